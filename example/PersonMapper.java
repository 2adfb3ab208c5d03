package example;

import java.util.Collections;
import java.util.List;

import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.Mapper;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.SearchServiceRowKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Example application: the Mapper of search service PERSON (SearchService.mapperName).
 * The index fields are read from the PersonDtls that the application hands over.
 */
public final class PersonMapper implements Mapper {

  public static Mapper newInstance() {
    return new PersonMapper();
  }

  @Override
  public List<?> getObjectList(final SearchServiceKey serviceId, final Object dtl) {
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
    return null;
  }

  /** Marks the person's staging row deleted. */
  @Override
  public void remove(final SearchServiceKey serviceId, final Object dtl)
    throws AppException, InformationalException {
    final SearchServiceRowKey rowKey = new SearchServiceRowKey();
    rowKey.objRowId = serviceId.searchServiceId + ((PersonFactory.Key) dtl).personId;
    SearchServiceRowFactory.newInstance().delete(rowKey);
  }

  /** Rows are staged through SearchController, never mapped in bulk. */
  @Override
  public SearchServiceRowDtlsList mapToStagingDb(final SearchServiceKey serviceId) {
    throw new UnsupportedOperationException("PERSON rows are staged through SearchController");
  }
}
