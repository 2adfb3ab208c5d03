// Example client: invokes a facade method on the running server, with no argument or with
// the key of one search service, e.g.
//   norvora.core.intf.AdminOptimizeOnlineSearchServices.optimizeOnlineSearchServices
//   norvora.core.intf.DataBaseIndexPersist.persistIndex PERSON
// Run: java -cp "$CP" InvokeExample METHOD [SERVICE]
import norvora.core.impl.SearchServiceConnector;
import norvora.core.struct.SearchServiceKey;

public class InvokeExample {

  public static void main(final String[] args) throws Exception {
    final SearchServiceKey key = new SearchServiceKey();
    // The empty id is never used: the key is passed only when SERVICE is given.
    key.searchServiceId = args.length > 1 ? args[1] : "";
    // With SERVICE the key is the method's only argument; without it the method gets no arguments
    // at all.
    SearchServiceConnector.getSearchServerMethod().invoke(args[0],
      args.length > 1 ? new Object[] {key } : new Object[0]);
    System.out.println("Invoked " + args[0]);
  }
}
