package norvora.core.base;

/**
 * Manages the creation and initialisation of a search context and also the
 * creation of a search job object.
 * 
 */

public abstract class SearchController implements
    norvora.core.intf.SearchController {

}
