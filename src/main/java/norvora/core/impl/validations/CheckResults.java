package norvora.core.impl.validations;

import norvora.util.message.CatEntry;

import java.util.ArrayList;

/**
 * Used to report the results of a collection of checks.
 */
public class CheckResults {

  /**
   * results and args are parallel lists. Entry i of args holds the message arguments for entry i
   * of results. Every add appends to both, so their sizes stay equal.
   */
  private final ArrayList<CatEntry> results;

  private final ArrayList<String[]> args;

  /**
   * Constructor
   */
  public CheckResults() {

    results = new ArrayList<CatEntry>();
    args = new ArrayList<String[]>();

  }

  /**
   * Add a new result to the collection.
   *
   * @param result Result to add.
   * @param args2 Arguments to pass to the CatEntry when displaying the message.
   */
  public void add(final CatEntry result, final String... args2) {

    results.add(result);
    // When add is called with no arguments, args2 is an empty array.
    args.add(args2);
  }

  /**
   * Returns a flag determining if there are any results.
   *
   * @return A flag determining if there are any results.
   */
  public boolean empty() {

    return results.size() == 0;
  }

  /**
   * Get the CatCategory entry at the specified index
   *
   * @param index The index to retrieve the CatCategory entry from.
   * @return The CatCategory entry.
   */
  public CatEntry getCategoryEntry(final int index) {

    // The index must be in 0..size()-1, or ArrayList throws IndexOutOfBoundsException.
    return results.get(index);
  }

  public String[] getArgs(final int index) {

    return args.get(index);
  }

  /**
   * Gets the number of elements in this result set.
   *
   * @return The number of elements in this result set.
   */
  public int size() {

    return results.size();
  }

}
