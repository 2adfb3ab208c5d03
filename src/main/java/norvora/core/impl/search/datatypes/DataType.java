package norvora.core.impl.search.datatypes;

/**
 * Represents a data type
 */
public class DataType {
  
  /**
   * The type name.
   */
  private final String name;

  /**
   * Constructor
   * @param name the data type name
   */
  public DataType(String name){
    this.name=name;
  }
  
  /**
   * Get the type name
   * @return the type name
   */
  public String getName(){
    return name;
  }
  
  /**
   * Compares the type names of the two data types.
   */
  public boolean equals(DataType other) {
    // The comparison is case-sensitive. A null name throws NullPointerException here and in
    // hashCode.
    return name.equals(other.getName());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object other) {
    if (other instanceof DataType) {
      return equals((DataType)other);
    } else {
      return false;
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    // Kept consistent with equals so that equal names give equal hashes.
    return name.hashCode();
  }

}
