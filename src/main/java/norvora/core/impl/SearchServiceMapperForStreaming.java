package norvora.core.impl;

import norvora.core.impl.mapper.GetMapperImplementation;
import norvora.core.struct.SearchServiceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Delegates to the feed mapper only when it implements StreamableMapper. Otherwise both methods
 * return null, so callers must treat null as not streamable.
 */
public class SearchServiceMapperForStreaming extends SearchServiceMapper implements StreamableMapper {

  @Override
  public byte [] getRowKey(SearchServiceKey key, Object dtls)
      throws AppException, InformationalException {
    // Look for a mapper
    Mapper feedMapper = GetMapperImplementation.getMapperIfImplemented(key.searchServiceId);
        
    // If it is streamable, then get the row key.
    if (feedMapper instanceof StreamableMapper) {
      StreamableMapper sm = (StreamableMapper) feedMapper;
      
      return sm.getRowKey(key, dtls);
    } 

    return null;  
  
  }
  
  
  @Override
  public Object readRow(SearchServiceKey key, byte[] rowKey)
      throws AppException, InformationalException {

    // Look for a mapper
    Mapper feedMapper = GetMapperImplementation.getMapperIfImplemented(key.searchServiceId);

    // If it is streamable, then get the row.
    if (feedMapper instanceof StreamableMapper) {
      StreamableMapper sm = (StreamableMapper) feedMapper;

      return sm.readRow(key, rowKey);
    } 

    return null;
  }
}
