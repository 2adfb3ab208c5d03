// Example client: searches the PERSON service of example/seed.sql through the running server.
// Run: java -cp "$CP" SearchExample FIELD VALUE [FIELD VALUE ...]
// (a VALUE ending in * searches by prefix)
import norvora.core.impl.SearchServiceConnector;
import norvora.core.impl.util.QueryBuilder;
import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraField;
import norvora.core.struct.SearchServerResults;
import norvora.util.exception.AppRuntimeException;

public class SearchExample {

  public static void main(final String[] args) throws Exception {
    final QueryBuilder builder = new QueryBuilder("PERSON");
    // Arguments are taken in FIELD VALUE pairs; an odd last argument is ignored.
    for (int i = 0; i + 1 < args.length; i += 2) {
      // A trailing * is stripped: "Smi*" searches prefix "Smi", and a lone "*" searches an empty
      // prefix.
      if (args[i + 1].endsWith("*")) {
        builder.addStandardPrefixTerm(args[i], args[i + 1].substring(0, args[i + 1].length() - 1));
      } else {
        builder.addStandardTerm(args[i], args[i + 1]);
      }
    }
    // Requests every field of the service, so each hit prints all of them.
    builder.includeAllFieldsInService();
    try {
      final SearchServerResults results = SearchServiceConnector.search(builder.getQuery());
      System.out.println(results.documents.dtls.size() + " hit(s)");
      for (final NorvoraDocument doc : results.documents.dtls) {
        final StringBuilder line = new StringBuilder();
        for (final NorvoraField field : doc.fields.dtls) {
          line.append(field.name).append('=').append(field.value).append("  ");
        }
        System.out.println(line);
      }
    } catch (final AppRuntimeException e) {
      System.out.println(e.getMessage());
    }
  }
}
