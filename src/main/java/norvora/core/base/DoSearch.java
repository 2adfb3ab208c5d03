package norvora.core.base;

/**
 * Manages the GSS client search process.
 * 
 */

public abstract class DoSearch implements norvora.core.intf.DoSearch {

}
