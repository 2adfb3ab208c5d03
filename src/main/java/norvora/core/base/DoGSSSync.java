package norvora.core.base;

/**
 * <br>Manages the preparation process of the dataStore and index files that are
 * part of the GSS sync process. These files are generated on the source node,
 * copied to the destination nodes and applied to Norvora.
 * 
 */

public abstract class DoGSSSync implements norvora.core.intf.DoGSSSync {

}
