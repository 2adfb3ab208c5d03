package norvora.core.impl;

import norvora.core.struct.SearchServiceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * An incarnation of {@link ExtractReadMultiOperation} which, instead of
 * writing data to the staging DB, just adds the generated row keys to memory
 * for later use.
 *
 */
public final class ExtractReadMultiOperationForStreaming extends ExtractReadMultiOperation {

  // For converting details structs to a row key byte array
  private final SearchServiceMapperForStreaming mapper;

  // The current search service this instance relates to
  private final SearchServiceKey serviceId;

  /**
   * super(serviceId) still builds the parent's mapper, controller and result. post() is not
   * overridden, so the inherited post() still runs, with an empty result list.
   */
  public ExtractReadMultiOperationForStreaming(final SearchServiceKey serviceId) {

    super(serviceId);
    this.mapper = new SearchServiceMapperForStreaming();
    this.serviceId = serviceId;
  }

  /**
   * Overrides the default action of writing the row to the staging DB and
   * just stores its row key in memory.
   *
   * {@inheritDoc}
   */
  @Override
  public boolean operation(final Object keyStruct) throws AppException,
    InformationalException {

    // Get byte array based on object detail struct (Client, ClientDet etc)
    final byte[] rowKey = this.mapper.getRowKey(this.serviceId, keyStruct);
    // The key goes to DataBaseSearchExtractor, not to this instance's result. getResult()
    // therefore stays empty and no batch flush ever happens.
    DataBaseSearchExtractor.addKey(rowKey);

    // Always true; no record is rejected here.
    return true;
  }

  /**
   * Get a NEW instance of {@link ExtractReadMultiOperation} object. An
   * {@link ExtractReadMultiOperationForStreaming} object is returned.
   *
   * @param serviceId The search service
   * @return A new instance
   */
  public static ExtractReadMultiOperation newInstance(final SearchServiceKey serviceId) {

    // The return type is the parent type, so callers can treat streaming and staging extraction
    // alike.
    return new ExtractReadMultiOperationForStreaming(serviceId);
  }
}
