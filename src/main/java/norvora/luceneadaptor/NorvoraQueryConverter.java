package norvora.luceneadaptor;

import norvora.core.impl.search.datatypes.DateConverter;
import norvora.core.impl.search.datatypes.DateTimeConverter;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.NorvoraQuery;
import norvora.core.struct.NorvoraTerm;
import norvora.core.struct.DateRangeTerm;
import norvora.core.struct.DateTerm;
import norvora.core.struct.DateTimeRangeTerm;
import norvora.core.struct.DateTimeTerm;
import norvora.core.struct.StandardTerm;
import norvora.message.GSSQUERYVALIDATION;
import norvora.util.resources.StringUtil;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.PhraseQuery;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TermRangeQuery;
import org.apache.lucene.util.Version;

/**
 * Used to generate a lucene query from a Norvora query.
 *
 */
public final class NorvoraQueryConverter {

  /** 
   * Prevents instantiation. 
   */
  private NorvoraQueryConverter() {
  }

  /**
   * Constructs a lucene query that will be used to retrieve the correct
   * documents from the lucene index. The type of query to create depends on the
   * contents of the norvoraQueryHelper object.
   * 
   * @param analyzer The analyzer we use for the query needs to correspond to
   * the analyzer used when the index was built.
   * @param norvoraQueryHelper The NorvoraQueryHelper object that helps interpret
   * the Structs that composes the query.
   * @param metadata used to determine if a field is indexed or tokenized.
   * @return Query The lucene query to search the index with. The query type
   * returned depends on whether the norvoraQueryHelper contains Norvora Terms or a
   * Query.text.
   * @throws InvalidQuery Thrown if query is invalid.
   */
  protected static Query getLuceneQuery(final Analyzer analyzer,
      final NorvoraQueryHelper norvoraQueryHelper, final SearchMetadata metadata)
      throws InvalidQuery {

    Query resultQuery;

    NorvoraQuery norvoraQuery = norvoraQueryHelper.getQuery();

    // if no raw query text is given, build the query from the individual terms
    if (StringUtil.isNullOrEmpty(norvoraQuery.text)) {

      NorvoraTerm[] terms = norvoraQueryHelper.getTerms();

      BooleanQuery resultBooleanQuery = new BooleanQuery();
      resultQuery = resultBooleanQuery;

      BooleanQuery.setMaxClauseCount(Integer.MAX_VALUE);

      // This HashSet stores the fields for which we have 'mustField' NorvoraTerm types seen,
      // and hence for which a SHOULD aggregate BooleanQuery has been created
      HashSet<String> mustForFieldsSeen = new HashSet<String>();

      try {
        // For each NorvoraTerm
        for (int i = 0; i < terms.length; i++) {
          NorvoraTerm cTerm = terms[i];
          Occur occurs = Occur.MUST;
          occurs = getOccurs(cTerm);

          if (needToAddFieldMustSubquery(cTerm, mustForFieldsSeen)) {
            Query resultSubquery = addFieldMustSubquery(cTerm, analyzer,
                norvoraQueryHelper, metadata);
            resultBooleanQuery.add(resultSubquery, Occur.MUST);
            mustForFieldsSeen.add(getFieldName(cTerm));
          } else if (!(cTerm.occurs.equals("mustField"))) {
            // the term is not a 'mustField' term - add it directly to the BooleanQuery with its own occurs
            addSubquery(cTerm, resultBooleanQuery, analyzer, norvoraQueryHelper,
                metadata, occurs);
          }
        }

      } catch (InvalidQueryInternal e) {
        if (e.getCause() != null) {
          throw new InvalidQuery(norvoraQuery, e.getCause());
        } else {
          throw new InvalidQuery(norvoraQuery, e.getMessage());
        }
      }

    } else {

      QueryParser parser = new QueryParser(Version.LUCENE_36,
          norvoraQuery.defaultFieldInText, analyzer);

      try {
        resultQuery = parser.parse(norvoraQuery.text);

      } catch (ParseException e) {
        try {
          // if we get a parse exception then try to fix the query text 
          String text = processText(norvoraQuery.text);
          resultQuery = parser.parse(text);
        } catch (ParseException e2) {
          throw new InvalidQuery(norvoraQuery, e);
        }
      }
    }

    GSSLogger.infoAlways(resultQuery.toString());

    return resultQuery;
  }

  /**
   * Simple parser to correct field search values in raw query text: every
   * value following a ':' that is not already quoted is wrapped in double
   * quotes up to the first whitespace or ')' character.
   * 
   * @param text
   *          the raw query text
   * @return the query text with the field values quoted
   */
  public static String processText(String text) {

    StringBuffer buffer = new StringBuffer("");

    StringTokenizer tokenizer = new StringTokenizer(text, ":");

    if (tokenizer.hasMoreTokens()) {
      buffer.append(tokenizer.nextToken());
    }
    String currentToken;

    while (tokenizer.hasMoreTokens()) {

      // the token following the ':'
      currentToken = tokenizer.nextToken();

      if (currentToken.startsWith("\"") || currentToken.startsWith("'")) {
        buffer.append(":" + currentToken);
      } else {
        int l = getEndOfFieldValue(currentToken);
        String param = currentToken.substring(0, l);
        String rest = currentToken.substring(l, currentToken.length());
        buffer.append(":\"" + param + "\"" + rest);
      }
    }

    return buffer.toString();
  }

  /**
   * Finds the end of a field value, which is marked by the first ')' or
   * whitespace character.
   * 
   * @param input
   *          the input to parse
   * @return location of the first ')' or whitespace character, or the length
   *         of the input if there is none
   */
  private static int getEndOfFieldValue(String input) {

    int i = 0;
    boolean foundIt = false;

    char c;

    while ((i < input.length()) && !foundIt) {
      c = input.charAt(i);
      foundIt = (c == ')') || Character.isWhitespace(c);
      i++;
    }

    // step back onto the terminating character
    if (foundIt) {
      i--;
    }

    return i;
  }

  /**
   * Adds the lucene query for a NorvoraTerm to the given boolean query.
   *
   * @param cTerm the term to add a query for
   * @param resultQuery the boolean query to add the query to
   * @param analyzer global text analyzer used for search.
   * @param cq The query from the searcher interface
   * @param metadata used to determine if a field is indexed or tokenized.
   * @param occurs how the query occurs in the boolean query
   * @throws InvalidQueryInternal Thrown if query is invalid.
   */
  private static void addSubquery(final NorvoraTerm cTerm,
      final BooleanQuery resultQuery, final Analyzer analyzer,
      final NorvoraQueryHelper cq, final SearchMetadata metadata, Occur occurs)
      throws InvalidQueryInternal {

    if (isDateQuery(cTerm)) {
      DateTerm term = cTerm.dtTerm;
      TermQuery dateQuery = getDateQuery(term);
      resultQuery.add(dateQuery, occurs);
    } else if (isDateTimeQuery(cTerm)) {
      DateTimeTerm term = cTerm.dateTimeTerm;
      TermQuery dateQuery = getDateTimeQuery(term);
      resultQuery.add(dateQuery, occurs);
    } else if (isStandardQuery(cTerm)) {
      StandardTerm term = cTerm.stdTerm;
      addStandardQuery(term, analyzer, resultQuery, metadata, occurs);
    } else if (isDateRangeQuery(cTerm)) {
      DateRangeTerm term = cTerm.dateRangeTerm;
      TermRangeQuery rangeQuery = getDateRangeQuery(term, analyzer);
      resultQuery.add(rangeQuery, occurs);
    } else if (isDateTimeRangeQuery(cTerm)) {
      DateTimeRangeTerm term = cTerm.dateTimeRangeTerm;
      TermRangeQuery rangeQuery = getDateTimeRangeQuery(term, analyzer);
      resultQuery.add(rangeQuery, occurs);
    }
  }

  /**
   * Returns true if cTerm is a query for a field of Norvora date type.
   * 
   * @param cTerm Norvora representation of the boolean clause
   * @return true if cTerm is a query for a field of Norvora date type.
   */
  private static boolean isDateQuery(final NorvoraTerm cTerm) {
    return cTerm.termType.equals("date");
  }

  /**
   * Returns true if cTerm is a query for a field of Norvora datetime type.
   * 
   * @param cTerm Norvora representation of the boolean clause
   * @return true if cTerm is a query for a field of Norvora datetime type.
   */
  private static boolean isDateTimeQuery(final NorvoraTerm cTerm) {
    return cTerm.termType.equals("datetime");
  }

  /**
   * Returns true if cTerm is a query for a field of Norvora standard type.
   * 
   * @param cTerm Norvora representation of the boolean clause
   * @return true if cTerm is a query for a field of Norvora standard type.
   */
  private static boolean isStandardQuery(final NorvoraTerm cTerm) {
    return cTerm.termType.equals("standard");
  }

  /**
   * Returns true if cTerm is a query for a field of Norvora dateRange type.
   * 
   * @param cTerm Norvora representation of the boolean clause
   * @return true if cTerm is a query for a field of Norvora dateRange type.
   */
  private static boolean isDateRangeQuery(final NorvoraTerm cTerm) {
    return cTerm.termType.equals("date_range");
  }

  /**
   * Returns true if cTerm is a query for a field of Norvora dateTimeRange type.
   * 
   * @param cTerm Norvora representation of the boolean clause
   * @return true if cTerm is a query for a field of Norvora dateTimeRange type.
   */
  private static boolean isDateTimeRangeQuery(final NorvoraTerm cTerm) {
    return cTerm.termType
        .equals("dtimerange");
  }

  /**
   * Returns the name of the field the term searches.
   * 
   * @param cTerm the NorvoraTerm to get the field name for
   * @return cTerm's field name, or an empty string for an unknown term type
   */
  private static String getFieldName(final NorvoraTerm cTerm) {
    String result = "";

    if (isDateQuery(cTerm)) {
      result = cTerm.dtTerm.field;
    } else if (isStandardQuery(cTerm)) {
      result = cTerm.stdTerm.field;
    } else if (isDateRangeQuery(cTerm)) {
      result = cTerm.dateRangeTerm.field;
    } else if (isDateTimeQuery(cTerm)) {
      result = cTerm.dateTimeTerm.field;
    } else if (isDateTimeRangeQuery(cTerm)) {
      result = cTerm.dateTimeRangeTerm.field;
    }

    return result;
  }

  /**
   * Constructs a boolean query, subquery, containing a SHOULD clause for every
   * 'mustField' term that searches the same field as the given term.
   * 
   * @param term the term whose field is to be matched.
   * 
   * @param analyzer Our analyzer to tokenise text in the boolean field with.
   * 
   * @param cq The query from the searcher interface
   * 
   * @param metadata used to determine if a field is indexed or tokenized.
   * 
   * @return subquery Is added to a boolean query in getLuceneQuery.
   * @throws InvalidQueryInternal Thrown if query is invalid.
   */
  private static Query addFieldMustSubquery(final NorvoraTerm term,
      final Analyzer analyzer, final NorvoraQueryHelper cq,
      final SearchMetadata metadata) throws InvalidQueryInternal {

    BooleanQuery subquery = new BooleanQuery();

    String fieldName = getFieldName(term);

    NorvoraTerm[] terms = cq.getTerms();
    for (int i = 0; i < terms.length; i++) {
      NorvoraTerm currentTerm = terms[i];
      String currentFieldName = getFieldName(currentTerm);
      if (currentTerm.occurs.equals("mustField")
          && currentFieldName.equals(fieldName)) {
        addSubquery(currentTerm, subquery, analyzer, cq, metadata, Occur.SHOULD);
      }

    }

    return subquery;
  }

  /**
   * Returns true if term is a 'mustField' term whose field has not been seen
   * yet, in which case a field subquery needs to be constructed.
   * 
   * @param term the term to check
   * @param mustForFieldsSeen the fields for which a subquery already exists
   * @return true if a field subquery needs to be constructed for term
   */
  private static boolean needToAddFieldMustSubquery(
      final NorvoraTerm term, final HashSet<String> mustForFieldsSeen) {

    // a must subquery of all terms with the same field name is only built
    // for the first term of this name encountered
    boolean result = false;

    if (term.occurs.equals("mustField")) {
      result = !(mustForFieldsSeen.contains(getFieldName(term)));
    }
    return result;
  }

  /**
   * Helper method; constructs a subquery for a standard term and adds it to
   * the result query.
   * @param term the standard term
   * @param analyzer the analyzer created from index building.
   * @param resultQuery the result query to add the standard term query.
   * @param metadata used to determine if a field is indexed or tokenized.
   * @param occurs how the query occurs in the result query
   * @throws InvalidQueryInternal Thrown if query is invalid.
   */
  private static void addStandardQuery(final StandardTerm term,
      final Analyzer analyzer, final BooleanQuery resultQuery,
      final SearchMetadata metadata, Occur occurs) throws InvalidQueryInternal {

    if (term.isPrefixSearch) {
      Query prefixq = getPrefixQuery(term, analyzer, metadata);
      resultQuery.add(prefixq, occurs);
    } else if (isWildcardQuery(term.value)) {
      Query wildq = getWildcardQuery(term, analyzer, metadata);
      resultQuery.add(wildq, occurs);
    } else if (isTermQuery(term, analyzer)) {
      TermQuery termq = getTermQuery(term, analyzer, metadata);
      resultQuery.add(termq, occurs);
    } else if (isPhraseQuery(term, analyzer)) {
      PhraseQuery phraseq = getPhraseQuery(term, analyzer, metadata);
      resultQuery.add(phraseq, occurs);
    }

  }

  /**
   * Returns the corresponding Lucene term query.
   *
   * @param term the term to get a term query for
   * @param analyzer global text analyzer used for search.
   * @param metadata used to determine if a field is indexed or tokenized.
   *
   * @return the corresponding Lucene term query, or null if the value yields
   * no token.
   */
  private static TermQuery getTermQuery(final StandardTerm term,
      final Analyzer analyzer, final SearchMetadata metadata) {

    if (!metadata.isFieldTokenized(term.field)) {
      // The index field contains raw data - do not tokenise
      return new TermQuery(new Term(term.field, term.value));
    } else {
      // The index field is tokenized - tokenise to compare to the search value
      // Parse the text field into a token - make sure not to use StringTokenizer here
      TokenStream source = analyzer.tokenStream(term.field, new StringReader(
          term.value));
      CharTermAttribute termAtt = source
          .addAttribute(CharTermAttribute.class);

      try {
        if (source.incrementToken()) {
          // Get the single expected token from a Term query
          return new TermQuery(new Term(term.field, termAtt.toString()));
        }
      } catch (IOException e) {
        throw new NorvoraSearchFault(e);
      }

      return null;
    }
  }

  /**
   * Returns the corresponding Lucene term query.
   * @param term the term for which we're getting the TermQuery
   * @return the corresponding Lucene term query.
   */
  private static TermQuery getDateQuery(final DateTerm term) {
    // ensure that the value is converted in the same format that it's indexed in     
    DateConverter converter = new DateConverter();

    return new TermQuery(new Term(term.field, converter
        .getAsString(term.value)));
  }

  /**
   * Returns the corresponding Lucene term query.
   * @param term the term for which we're getting the TermQuery
   * @return the corresponding Lucene term query.
   */
  private static TermQuery getDateTimeQuery(final DateTimeTerm term) {
    // ensure that the value is converted in the same format that it's indexed in 
    DateTimeConverter converter = new DateTimeConverter();

    return new TermQuery(new Term(term.field, converter
        .getAsString(term.value)));
  }

  /**
   * Returns the corresponding Lucene phrase query.
   * @param term to construct a phrase query with
   * @param analyzer global text analyzer used for search.
   * @param metadata used to determine if a field is indexed or tokenized.
   * @return the corresponding Lucene phrase query.
   */
  private static PhraseQuery getPhraseQuery(final StandardTerm term,
      final Analyzer analyzer, final SearchMetadata metadata) {
    PhraseQuery pq = new PhraseQuery();
    if (metadata.isFieldTokenized(term.field)) {
      // Handle a phrase, searching a tokenized field
      List<Token> tokens = getTokens(term, analyzer);
      for (Token token : tokens) {
        pq.add(new Term(term.field, getTermText(token)));
      }
    } else {
      // Handle a phrase, searching a non-tokenized field
      pq.add(new Term(term.field, term.value));
    }
    return pq;
  }

  /**
   * Returns the wildcard query for a term, parsed with the lucene query
   * parser. Wildcard queries are only supported on tokenized fields.
   *
   * @param term the term for which we're getting the Wildcard query
   * @param analyzer global text analyzer used for search.
   * @param metadata - used to determine if a field is indexed or tokenized.
   * @return the corresponding Lucene wildcard query.
   * @throws InvalidQueryInternal Thrown if the field is not tokenized or the
   * value cannot be parsed.
   */
  private static Query getWildcardQuery(final StandardTerm term,
      final Analyzer analyzer, final SearchMetadata metadata)
      throws InvalidQueryInternal {

    if (!metadata.isFieldTokenized(term.field)) {
      // WildCard query not supported for a non-tokenized field
      throw new InvalidQueryInternal(
          GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_UNTOKENIZED_WILDCARD
              .getMessageText());

    } else {
      // WildCard query support for a tokenized field - parse string to query
      QueryParser queryParser = new QueryParser(Version.LUCENE_36, term.field,
          analyzer);

      try {
        return queryParser.parse(term.value);
      } catch (ParseException e) {
        throw new InvalidQueryInternal(e);
      }
    }
  }

  /**
   * Returns the corresponding Lucene date range query.
   *
   * @param term the term for which we're getting the date range query
   * @param analyzer global text analyzer used for search.
   * @return the corresponding Lucene date range query.
   */
  private static TermRangeQuery getDateRangeQuery(final DateRangeTerm term,
      final Analyzer analyzer) {
    // ensure that the dates are converted in the same format that we indexed them in
    DateConverter converter = new DateConverter();
    String value1 = null;
    String value2 = null;

    if ((term.beginDate != null) && (!term.beginDate.equals(Date.kZeroDate))) {
      // advance begin date to ensure exclusivity when needed
      if (term.isExclusiveBegin) {
        term.beginDate = term.beginDate.addDays(1);
      }
      value1 = converter.getAsString(term.beginDate);
    }

    if ((term.endDate != null) && (!term.endDate.equals(Date.kZeroDate))) {
      // move end date back to ensure exclusivity when needed
      if (term.isExclusiveEnd) {
        term.endDate = term.endDate.addDays(-1);
      }
      value2 = converter.getAsString(term.endDate);
    }

    if (term.isExclusive) {
      return new TermRangeQuery(term.field, value1, value2, false, false);
    } else {
      return new TermRangeQuery(term.field, value1, value2, true, true);
    }
  }

  /**
   * Returns the corresponding Lucene dateTime range query.
   *
   * @param term the term for which we're getting the dateTime range query
   * @param analyzer global text analyzer used for search.
   * @return the corresponding Lucene dateTime range query.
   */
  private static TermRangeQuery getDateTimeRangeQuery(
      final DateTimeRangeTerm term, final Analyzer analyzer) {
    // ensure that the dateTimes are converted in the same format that we indexed them in
    DateTimeConverter converter = new DateTimeConverter();
    String value1 = null;
    String value2 = null;

    if ((term.beginDate != null)
        && (!term.beginDate.equals(DateTime.kZeroDateTime))) {
      // advance begin date to ensure exclusivity when needed
      if (term.isExclusiveBegin) {
        term.beginDate = term.beginDate.addTime(0, 0, 1);
      }
      value1 = converter.getAsString(term.beginDate);
    }

    if ((term.endDate != null)
        && (!term.endDate.equals(DateTime.kZeroDateTime))) {
      // move end date back to ensure exclusivity when needed
      if (term.isExclusiveEnd) {
        term.endDate = term.endDate.addTime(0, 0, -1);
      }
      value2 = converter.getAsString(term.endDate);
    }

    if (term.isExclusive) {
      return new TermRangeQuery(term.field, value1, value2, false, false);
    } else {
      return new TermRangeQuery(term.field, value1, value2, true, true);
    }
  }

  /**
   * Returns the prefix query for a term whose isPrefixSearch flag is set. For
   * a tokenized field each token of the value becomes a required prefix
   * query.
   *
   * @param term the term for which we're getting the prefix query
   * @param analyzer global text analyzer used for search.
   * @param metadata - used to determine if a field is indexed or tokenized.
   * @return the corresponding Lucene prefix query.
   * @throws InvalidQueryInternal Thrown if the value yields no token.
   */
  private static Query getPrefixQuery(final StandardTerm term,
      final Analyzer analyzer, final SearchMetadata metadata)
      throws InvalidQueryInternal {

    if (!metadata.isFieldTokenized(term.field)) {
      // The index field contains raw data - use the value as it is
      return new PrefixQuery(new Term(term.field, term.value));
    } else {
      List<Token> tokens = getTokens(term, analyzer);

      if (tokens.size() == 1) {
        // For the non-phrase prefix query, simply return this token
        return new PrefixQuery(new Term(term.field, getTermText(tokens.get(0))));
      } else if (tokens.size() == 0) {
        throw new InvalidQueryInternal(
            GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_EMPTY_TERM.getMessageText());
      } else {
        // For the prefix phrase, we must create a must query using each
        // token as a prefix query
        BooleanQuery bq = new BooleanQuery();
        for (int i = tokens.size(); --i >= 0;) {
          String tokenTermText = getTermText(tokens.get(i));

          Query query = new PrefixQuery(new Term(term.field, tokenTermText));
          bq.add(query, Occur.MUST);
        }

        return bq;
      }
    }
  }

  /**
   * Checks if the String represented by term is a phrase query (which is
   * defined as having at least 2 values).
   * @param term the term to check
   * @param analyzer our global analyser for this search.
   * @return true if the String represented by cTerm is a phrase query.
   */
  private static boolean isPhraseQuery(final StandardTerm term,
      final Analyzer analyzer) {

    List<Token> tokens = getTokens(term, analyzer);
    return tokens.size() > 1;
  }

  /**
   * Helper method testing whether the String entry is a standard Lucene term
   * query.
   * @param term the term to check
   * @param analyzer our global analyser for this search.
   * @return true if the String entry will result in a Lucene term query.
   */
  private static boolean isTermQuery(final StandardTerm term,
      final Analyzer analyzer) {
    List<Token> tokens = getTokens(term, analyzer);
    return tokens.size() == 1;
  }

  /**
   * Characters that mark a query string as a wildcard query.
   */
  private final static char[] kWildcards = { '*', '?' };

  /**
   * Returns true if the String entry contains any of the wildcard characters
   * represented by kWildCards.
   * @param text The String to check for the existence of kWildCards in.
   * @return true if it is a wildcard query, false otherwise.
   */
  private static boolean isWildcardQuery(final String text) {
    if (text != null) {
      for (int i = 0; i < kWildcards.length; i++) {
        if (text.lastIndexOf(kWildcards[i]) != -1) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Tokenizes the value of a term with the analyzer for the term's field.
   * @param term the term whose value is to be tokenized.
   * @param analyzer global text analyzer used for search.
   * @return List of tokens from the phrase.
   */
  private static List<Token> getTokens(final StandardTerm term,
      final Analyzer analyzer) {

    TokenStream source = analyzer.tokenStream(term.field, new StringReader(
        term.value));

    List<Token> tokens = new ArrayList<Token>();
    String termStr;
    CharTermAttribute termAtt = source.addAttribute(CharTermAttribute.class);

    try {
      while (source.incrementToken()) {
        termStr = new String(termAtt.buffer(), 0, termAtt.length());
        Token curToken = new Token(termStr, 0, termStr.length());
        tokens.add(curToken);
      }
    } catch (IOException e) {
      throw new NorvoraSearchFault(e);
    }

    return tokens;
  }

  /**
   * Maps the occurs string of a NorvoraTerm to the lucene Occur enum.
   * 
   * @param cTerm Norvora representation of the boolean clause
   * @return Occur representation of the boolean clause (MUST, SHOULD or
   * MUST_NOT)
   */
  private static Occur getOccurs(
      final NorvoraTerm cTerm) {

    Occur result = Occur.MUST;
    String occurs = cTerm.occurs;
    if (occurs.equals("should")) {
      result = Occur.SHOULD;
    } else if (occurs.equals("must_not")) {
      result = Occur.MUST_NOT;
    }
    return result;
  }

  /**
   * Used only in this file; gets the text from a Lucene Token
   * @param token the token from which to extract the text
   * @return the text held by token
   */
  private static String getTermText(final Token token) {
    String termText = null;

    if ((token != null) && (token.buffer() != null)) {
      termText = new String(token.buffer(), 0, token.length());
    }

    return termText;
  }

  /**
   * Internal exception for an invalid query, converted to InvalidQuery by
   * getLuceneQuery.
   */
  private static class InvalidQueryInternal extends Exception {

    static final long serialVersionUID = 0x0;

    /**
     * Normal exception constructor.
     * 
     * @param e the error to construct the exception with.
     */
    public InvalidQueryInternal(Throwable e) {
      super(e);
    }

    /**
     * Alternate exception constructor.
     * 
     * @param msg the message to construct the exception with.
     */
    public InvalidQueryInternal(String msg) {
      super(msg);
    }

  }
}
