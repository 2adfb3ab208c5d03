package norvora.core.impl.util;

import java.util.ArrayList;

/*
 * This method takes an array of strings and concatenates them in to a comma separated list
 * where commas and plus characters are escaped with a plus prefix
 * e.g. ['a','b','c,','d+'] => "a,b,c+,,d++"
 */

/**
 * Serialize / Deseralise search service table indexed values
 * ('STRING_TO_INDEX' ) to comma separated string and back again.
 * 
 * 
 */
public final class CommaDelimitedString {
  /**
   * comma
   */
  private static final String kComma = ",";

  /**
   * plus escape char.
   */
  private static final String kEscape = "+";

  /**
   * double escape
   */
  private static final String kDoubleEscape = kEscape + kEscape;

  /**
   * Escaped sequence
   */
  private static final String kEscapedComma = kEscape + kComma;

  private CommaDelimitedString() {
  }

  /**
   * Create delimited string.
   * 
   * @param values
   *          values to delimeted.
   * @return result concatenated String
   */
  public static String createCommaDelimitedString(final String[] values) {
    // An empty array gives "". Empty values still take a slot, e.g. ['a','','b'] gives "a,,b".
    StringBuilder commaDelimitedString = new StringBuilder();
    // Concatenate each new string with a comma separator
    for (int i = 0; i < values.length; i++) {
      String escapedString = CommaDelimitedString.escape(values[i]);
      if (null != escapedString) {
        if (0 == i) {
          commaDelimitedString.append(escapedString);
        } else {
          commaDelimitedString.append(kComma).append(escapedString);
        }
      }
    }
    return commaDelimitedString.toString();
  }

  /**
   * Escape string.
   * 
   * @param input
   *          input string
   * @return escaped string
   */
  private static String escape(String input) {
    // Plus signs must be doubled before commas are escaped. In the other order, the plus put in
    // front of each comma would be doubled too. Example: "+," becomes "++," and then "+++,".
    String interimResult = escapeEscapes(input);
    String result = escapeCommas(interimResult);
    return result;
  }

  /**
   * Escape any string containing kEscape.
   * 
   * @param input
   *          string containing any plus characters
   * @return the input string with each plus character repeated
   */
  private static String escapeEscapes(String input) {
    return input.replace(kEscape, kDoubleEscape);
  }

  /**
   * Escape any string containing kComma
   * 
   * @param input
   *          string containing zero or more comma characters
   * @return result the input string with each comma prepended with an escape
   *         character
   */
  private static String escapeCommas(String input) {
    return input.replace(kComma, kEscapedComma);
  }

  /** Gets individual token strings from the data which are comma separated */
  public static String[] getTokens(String indexString) {
    // An empty input gives one empty token, not an empty array.
    String[] result = CommaDelimitedString.splitAtUnescapedCommas(indexString);

    for (int i = 0; i < result.length; i++) {
      // Commas must be unescaped before plus signs. For "+++," this order gives "++," and then
      // "+,". The reverse order would give "++," and leave the comma's escape behind.
      result[i] = CommaDelimitedString.unescapeCommas(result[i]);
      result[i] = CommaDelimitedString.unescapeEscapes(result[i]);
    }

    return result;
  }

  /**
   * Split the string on comma boundaries, discounting any commas that are
   * escaped by a preceding escape character. The escape character handling
   * means that an odd number of escape characters must precede the comma for
   * it not to be treated as a delimeter.
   * 
   * @param input
   *          The string containing any number of comma separated tokens
   * @return the tokens, still escaped
   */
  private static String[] splitAtUnescapedCommas(String input) {
    // The limit of -1 keeps trailing empty tokens, so "a," splits into "a" and "".
    String[] commaSplit = input.split(kComma, -1);

    if (commaSplit.length == 0) {
      return new String[0];
    } else {
      ArrayList<StringBuilder> unescapedCommaSplit = new ArrayList<StringBuilder>();
      // Unify the values we have wrongly interpreted as unescaped commas into
      // single strings
      StringBuilder accumulator = new StringBuilder(commaSplit[0]);

      for (int i = 1; i < commaSplit.length; i++) {
        // An odd run of plus signs means the comma split on here was escaped, so the pieces are
        // joined back with it. Example: "a,b,c+,,d++" yields "a", "b", "c+," and "d++".
        if (endsWithEscape(accumulator)) {
          accumulator.append(kComma).append(commaSplit[i]);
        } else {
          // End of unescaped comma split string
          unescapedCommaSplit.add(accumulator);

          accumulator = new StringBuilder(commaSplit[i]);
        }
      }

      unescapedCommaSplit.add(accumulator);

      Object[] objects = unescapedCommaSplit.toArray();
      String[] results = new String[objects.length];

      for (int i = 0; i < objects.length; i++) {
        results[i] = ((StringBuilder) objects[i]).toString();
      }

      return results;
    }
  }

  /**
   * Does the given string end with an odd number of escape characters.
   * 
   * @param input
   *          string
   * @return <code>true</code> if string ends with an odd number of escape
   *         characters <code>false</code> otherwise
   */
  private static boolean endsWithEscape(StringBuilder input) {
    int countEscapes = 0;

    if (input.length() == 0) {
      return false;
    }

    // Counts only the run of plus signs at the end. An even run consists of escaped plus signs and
    // does not escape the comma that follows.
    for (int i = input.length() - 1; (i >= 0)
      && (kEscape.charAt(0) == input.charAt(i)); i--) {
      countEscapes++;
    }

    return isOdd(countEscapes);
  }

  /**
   * From an input string which has been escaped we remove the escape characters
   * which preceed an escape character. Double escape mapped to single escape.
   * 
   * @param input
   *          string to be unescaped
   * @return the unescaped string
   */
  private static String unescapeEscapes(String input) {
    return input.replace(kDoubleEscape, kEscape);
  }

  /**
   * From an input string which has been escaped we remove the escape characters
   * which precede a comma character.
   * 
   * @param input
   *          the escaped string
   * @return the unescaped string
   */
  private static String unescapeCommas(String input) {
    String output = "";
    int escapeCounter = 0;

    for (int i = 0; i < input.length(); i++) {

      if (kComma.charAt(0) == input.charAt(i)) {

        // An odd run means its last plus escapes this comma, so that plus is dropped and the comma
        // is kept.
        if (isOdd(escapeCounter)) {
          // Remove the escape + this next comma
          output = output.substring(0, output.length() - 1) + kComma;
          // One escape has been removed
          escapeCounter = 0;
        }
      } else {

        if (kEscape.charAt(0) == input.charAt(i)) {
          escapeCounter++;
        } else {
          escapeCounter = 0;
        }

        output += input.charAt(i);
      }
    }

    return output;
  }

  /**
   * Is the given number an odd number ?
   * 
   * @param input
   *          the number to check for being odd.
   * @return <code>true</code> if odd <code>false</code> otherwise
   */
  private static boolean isOdd(int input) {
    return (input % 2 == 1) && (input != 0);
  }
}
