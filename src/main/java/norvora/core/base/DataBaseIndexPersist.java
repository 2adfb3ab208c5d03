package norvora.core.base;

/**
 * This class provides methods for managing the persistence (and deletion) of Optimize
 * Online Search (OOS) to / from the database.
 * 
 */

public abstract class DataBaseIndexPersist implements
    norvora.core.intf.DataBaseIndexPersist {

}
