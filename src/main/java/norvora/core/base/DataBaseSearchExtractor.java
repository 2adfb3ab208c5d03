package norvora.core.base;

/**
 * This class provides methods for extract date from the database that is required to populate
 * the OOS index
 * 
 */

public abstract class DataBaseSearchExtractor implements
    norvora.core.intf.DataBaseSearchExtractor {

}
