package example;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.ExtractReadMultiOperation;
import norvora.core.impl.ExtractReadMultiOperationForStreaming;
import norvora.core.impl.Mapper;
import norvora.core.impl.StreamableMapper;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.SearchServiceRowKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Example application: the Mapper of search service PERSON (SearchService.mapperName).
 * The index fields are read from the PersonDtls that the application hands over;
 * for the extractor a person's row key is its numeric personId.
 */
public final class PersonMapper implements StreamableMapper {

  public static Mapper newInstance() {
    return new PersonMapper();
  }

  @Override
  public List<?> getObjectList(final SearchServiceKey serviceId, final Object dtl) {
    // Each object list holds exactly the handed-over object, so get(0) in getExtKey is that
    // PersonDtls.
    return Collections.singletonList(dtl);
  }

  @Override
  public String getExtKey(final SearchServiceKey serviceId, final List<?> dtlsList) {
    return ((PersonDtls) dtlsList.get(0)).personId;
  }

  /** Every field is a PersonDtls field, which the search server reads itself. */
  @Override
  public Object getFieldValue(final SearchServiceKey serviceId, final List<?> set,
    final SearchServiceFieldDtls fieldDtls) {
    // Returns null for every field.
    return null;
  }

  /** Marks the person's staging row deleted. */
  @Override
  public void remove(final SearchServiceKey serviceId, final Object dtl)
    throws AppException, InformationalException {
    // Here dtl is a PersonFactory.Key, as ChangeExample passes to SearchController.remove, not a
    // PersonDtls.
    final SearchServiceRowKey rowKey = new SearchServiceRowKey();
    // Service id and personId are joined with no separator, e.g. "PERSON" + "42" gives "PERSON42".
    rowKey.objRowId = serviceId.searchServiceId + ((PersonFactory.Key) dtl).personId;
    SearchServiceRowFactory.newInstance().delete(rowKey);
  }

  /** Hands the key of every Person row to the extractor. */
  @Override
  public SearchServiceRowDtlsList mapToStagingDb(final SearchServiceKey serviceId)
    throws AppException, InformationalException {
    // readAll hands every Person row, deleted ones too, to this operation, and the operation's
    // result is returned.
    final ExtractReadMultiOperation keys = ExtractReadMultiOperationForStreaming.newInstance(serviceId);
    PersonFactory.newInstance().readAll(keys);
    return keys.getResult();
  }

  @Override
  public byte[] getRowKey(final SearchServiceKey ssKey, final Object searchData) {
    // personId must parse as a long or this throws NumberFormatException. "42" gives 8 big-endian
    // bytes ending in 0x2A. readRow reverses this, so "007" comes back as "7".
    return ByteBuffer.allocate(8).putLong(Long.parseLong(((PersonDtls) searchData).personId)).array();
  }

  @Override
  public Object readRow(final SearchServiceKey ssKey, final byte[] rowKey)
    throws AppException, InformationalException {
    final PersonFactory.Key key = new PersonFactory.Key();
    key.personId = String.valueOf(ByteBuffer.wrap(rowKey).getLong());
    return PersonFactory.newInstance().read(key);
  }
}
