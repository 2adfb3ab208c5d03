package norvora.luceneadaptor;

/**
 * The index database has not yet been created
 */
public class IndexEmpty extends NorvoraSearchContingency {

	/**
	 * Changing this value stops instances serialized with the old value from deserializing.
	 */
	private static final long serialVersionUID = 1646259397764527610L;
}
