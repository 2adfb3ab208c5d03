// Example application: writes a change to its Person table and hands it to
// SearchController in the same transaction, then runs one client sync tick
// (TimerFactory, SSSyncTask) so that the running server indexes it at once.
// Run: java -cp "$CP" ChangeExample insert|modify|remove ID [NAME CITY YYYYMMDD]
import java.text.SimpleDateFormat;

import example.PersonDtls;
import example.PersonFactory;
import norvora.core.impl.SearchController;
import norvora.core.impl.timer.ISSTimer;
import norvora.core.impl.timer.SSSyncTask;
import norvora.core.impl.timer.TimerFactory;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

public class ChangeExample {

  public static void main(final String[] args) throws Exception {
    final PersonDtls person = new PersonDtls();
    person.personId = args[1];
    // Only insert and modify pass NAME CITY YYYYMMDD; with fewer arguments, as for remove, the row
    // keeps its default fields and only the ID is set.
    if (args.length > 4) {
      person.name = args[2];
      person.city = args[3];
      person.dateOfBirth = new Date(new SimpleDateFormat("yyyyMMdd").parse(args[4]).getTime());
    }
    final PersonFactory.Key key = new PersonFactory.Key();
    key.personId = args[1];
    // The table write and the SearchController call share this transaction, so both commit
    // together or neither does.
    TransactionInfo.getInfo().begin();
    if (args[0].equals("insert")) {
      PersonFactory.newInstance().insert(person);
      new SearchController().insert(person, "Person");
    } else if (args[0].equals("modify")) {
      PersonFactory.newInstance().modify(key, person);
      new SearchController().modify(person, "Person");
    } else {
      PersonFactory.newInstance().markDeleted(key);
      new SearchController().remove(key, "Person");
    }
    TransactionInfo.getInfo().commit();
    final ISSTimer timer = TimerFactory.getTimer("example");
    // The 60000 ms period is far longer than the 3 s wait below, so at most one sync tick runs
    // before the timer is stopped.
    timer.start(60000, new SSSyncTask());
    Thread.sleep(3000);
    timer.stop("example");
    System.exit(0);
  }
}
