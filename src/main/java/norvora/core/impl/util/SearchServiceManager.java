package norvora.core.impl.util;

import norvora.core.fact.GSSSyncGapFactory;
import norvora.core.fact.GSSSyncTimestampFactory;
import norvora.core.fact.SearchServiceFactory;
import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.PersistReadMultiOperation;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.impl.validations.CheckResults;
import norvora.core.impl.validations.ValidatorFactory;
import norvora.core.intf.GSSSyncGap;
import norvora.core.intf.GSSSyncTimestamp;
import norvora.core.intf.SearchService;
import norvora.core.intf.SearchServiceField;
import norvora.core.intf.SearchServiceRow;
import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraQuery;
import norvora.core.struct.GSSSyncTimestampDtls;
import norvora.core.struct.GSSSyncTimestampKey;
import norvora.core.struct.MaxLastWrittenWrapper;
import norvora.core.struct.NameAndServiceIDWrapper;
import norvora.core.struct.SearchServerSyncKey;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.SearchServiceIndex;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowCount;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.StartAndEndTimeWrapper;
import norvora.core.struct.StartAndEndTimeWrapperList;
import norvora.luceneadaptor.SearchAdaptor;
import norvora.luceneadaptor.indexmanager.docmanager.DocumentManager;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.lucene.store.FSDirectory;

/**
 * this class will be used to manage all the search services.
 * 
 */
public final class SearchServiceManager {

  /**
   * Cached search service entity object.
   */
  private static SearchService stSsObj;
  /**
   * This stores the list of search services available in memory
   */
  private static volatile Map<String, SearchAdaptor> stServices;

  /**
   * flag to check if startup was completed successfully
   */
  private static volatile boolean stStartupComplete;

  /**
   * flag to check if startup is in progress or not
   */
  private static volatile boolean stStartupInProgress;

  /**
   * This stores the Searchservicerow Dtls that have been accessed by the search
   * services once they are loaded. This avoids lot of database calls
   */
  private static volatile Map<String, SearchServiceFieldDtlsList> stCachedFieldsPerService;

  /**
   * This map stores the lastwritten in memory to avoid db calls often
   */
  private static volatile Map<String, DateTime> stMaxLastwritten;

  /**
   * This map stores where the lastwritten is only for optimizing purposes
   */
  private static volatile Map<String, Boolean> stOptimizeSync;

  /**
   * Extension of the per-service timestamp properties file
   */
  private static final String kPropertiesExtension = ".properties";

  /**
   * Key for the last-written value in the per-service properties file. Both writers load the file
   * first, so the two keys coexist.
   */
  private static final String kDbLastWritten = "dbLastWritten";
  
  /**
   * Key for the forced reindex value, kept in the same file as dbLastWritten.
   */
  private static final String kForcedReindexTimeStamp = "forcedReindexTimestamp";

  /**
   * Prevents instantiation.
   */
  private SearchServiceManager() {
    // do nothing
  }

  /**
   * creates a search server for the given name
   * 
   * @param name
   *          name of the search service
   * @return search adaptor
   * @throws AppException
   *           generic app exceptions
   * @throws InformationalException
   *           informative warnings or errors
   */
  public static SearchAdaptor createService(String name)
    throws AppException, InformationalException {
    final SearchService searchServObj = SearchServiceFactory.newInstance();
    final SearchServiceKey ssKey = new SearchServiceKey();

    ssKey.searchServiceId = name;
    final SearchServiceDtls dtls = searchServObj.read(ssKey, true);

    return createService(name, dtls.analyzer);
  }

  /**
   * creates a search adaptor instance for a given service name and analyzer
   * 
   * @param name
   *          name of the search service
   * @param analyzer
   *          analyzer object
   * @return search service
   */
  public static synchronized SearchAdaptor createService(String name, String analyzer) {

    if (stServices == null) {
      stServices = new HashMap<String, SearchAdaptor>();
    }

    // Replacing an adaptor also drops the cached max last written and the optimize hint. The next
    // getMaxLastWritten then reloads the value from the properties file.
    if (stServices.containsKey(name)) {
      // if already exists, close that one
      stServices.remove(name);
      clearMaxLastwritten(name);
    }
    final SearchAdaptor adaptor = SearchAdaptorFactory.getSearchAdaptor(
      analyzer, name);
    stServices.put(name, adaptor);

    // call the set analyzer method
    adaptor.setPerFieldAnalysis(AnalyzerInfo.instance());
    // done
    return adaptor;
  }

  /**
   * Clears the in memory data associated with max last written for the service
   * 
   * @param name
   */
  private static void clearMaxLastwritten(String name) {
    // The only caller is createService, which runs under the class lock.
    if (stMaxLastwritten != null) {
      stMaxLastwritten.remove(name);
    }
    if (stOptimizeSync != null) {
      stOptimizeSync.remove(name);
    }

  }

  /**
   * if service is already there gets that one, else creates a new one
   * 
   * @param query
   *          search query
   * @return search adaptor
   */
  public static SearchAdaptor getService(NorvoraQuery query) {

    final String ssName = query.searchServiceId;

    return getService(ssName);
  }

  /**
   * gets the search adaptor object for a particular name, to avoid exceptions,
   * it is suggested you call this only after a call to {@link
   * SearchServiceManager#createService(String, String)}
   * 
   * @param name
   *          name of the search service
   * @return returns the search adaptor object
   */
  public static synchronized SearchAdaptor getService(String name) {

    if (stServices == null) {
      stServices = new HashMap<String, SearchAdaptor>();
    }
    if (stServices.containsKey(name)) {
      return stServices.get(name);
    }

    try {
      // This re-enters the class lock through createService(name, analyzer). Any exception becomes
      // an AppRuntimeException, so this branch never returns null.
      return ((SearchServiceManager.createService(name)));
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
      // we never return null as we always create one if the service
      // does not exist
    }

  }

  /**
   * import all rows contained in the searchServiceRowDtlsList to the server.
   * db_lastwritten will be updated in this method
   * 
   * @param searchServiceId
   *          the search service id
   * @param rows
   *          all data from the tables required by the search service to be
   *          inserted into the search server
   * @throws AppException
   * @throws InformationalException
   * 
   */

  public static void importRowsToService(final String searchServiceId,
    final SearchServiceRowDtlsList rows) throws AppException,
      InformationalException {

    final SearchAdaptor service = getService(searchServiceId);
    final SearchService searchServiceObj = SearchServiceFactory.newInstance();
    final SearchServiceKey ssKey = new SearchServiceKey();
    ssKey.searchServiceId = searchServiceId;
    // get the search service from the database
    final SearchServiceDtls ssDtls = searchServiceObj
      .read(ssKey);

    int i;
    final int nrDocs = rows.dtls.size();
    // create an array
    final NorvoraDocument[] docs = new NorvoraDocument[rows.dtls.size()];

    // traverse through all the fields and their properties and create the
    // document and insert all of them
    if (nrDocs > 0) {
      // get the latest lastwritten of the rows
      DateTime rowLastWritten = getlatestLastWritten(rows);

      for (i = 0; i < nrDocs; i++) {
        final SearchServiceRowDtls currentRow = rows.dtls
          .item(i);
        final NorvoraDocument doc = DocumentCreator.createDocument(ssDtls,
          SearchServiceManager.getFieldsForService(searchServiceId),
          currentRow);
        docs[i] = doc;
      }

      // index the documents, then record the latest lastwritten in the cache
      service.updateDocument(docs);
      // This runs after updateDocument, so if indexing throws, the cached value and the persisted
      // timestamps keep their previous values.
      setMaxLastWritten(searchServiceId, rowLastWritten);
    }
    // now update the database itself saying what the last_written is
    // if the docs are indexed successfully, only then update this in
    // database
    if (DocumentManager.isJdbcType()) {
      // The persisted timestamp is the current time, not the latest lastWritten of the rows. It is
      // also written when rows is empty. Storage types other than JDBC and file persist nothing.
      searchServiceObj.setDbLastWritten(ssKey, GSSTime.getTime());
    } else if (DocumentManager.isFileType()) {
      try {
        DateTime newTimestamp = GSSTime.getTime();
        // The file is written before the database row, so an IOException here leaves the per-node
        // database row unchanged.
        setLastWrittenTimeStampToFile(ssKey.searchServiceId, newTimestamp);// Setting
                                                                           // the
                                                                           // lastwritten
                                                                           // to
                                                                           // the
                                                                           // properties
                                                                           // file
        setLastWrittenTimestampOnDB(ssKey.searchServiceId, newTimestamp);
      } catch (IOException ex) {
        throw new AppRuntimeException(ex);
      }
    }
  }

  /**
   * Method to set the nodename and lastwritten timestamp to DB
   * 
   * @param searchServiceId
   * @param newTimestamp
   * @throws AppException
   * @throws InformationalException
   */
  private static void setLastWrittenTimestampOnDB(String searchServiceId,
    DateTime newTimestamp) throws AppException, InformationalException {

    GSSSyncTimestamp tsEnt = GSSSyncTimestampFactory.newInstance();
    GSSSyncTimestampKey key = new GSSSyncTimestampKey();
    key.nodeName = getCurrentNodeName();
    // When there is no node name, no database row is written. The caller has already written the
    // properties file by then.
    if (key.nodeName == null) {
      // eg test environment # do not wants to do anything
      return;
    }
    key.searchServiceId = searchServiceId;
    NotFoundIndicator nfi = new NotFoundIndicator();
    // Read-then-insert-or-modify keeps one row per node name and search service.
    tsEnt.read(nfi, key, true);
    if (nfi.isNotFound()) {
      GSSSyncTimestampDtls dtls = new GSSSyncTimestampDtls();
      dtls.nodeName = key.nodeName;
      dtls.searchServiceId = key.searchServiceId;
      dtls.maxLastWritten = newTimestamp;
      tsEnt.insert(dtls);

    } else {
      MaxLastWrittenWrapper lwWrapper = new MaxLastWrittenWrapper();
      lwWrapper.maxLastWritten = newTimestamp;
      tsEnt.modifyMaxLastWritten(key, lwWrapper);
    }
  }

  /**
   * Works out the name of the current node.
   * 
   * @return The node name, or <code>null</code> if no node name could be
   *         determined (eg running in a test environment).
   */
  private static String getCurrentNodeName() {
    String vendor = Configuration.getASVendor();
    String result;
    // The vendor comparison ignores case.
    if ("IBM".equalsIgnoreCase(vendor)) {// websphere
      result = getWebsphereNodeName();

    } else if ("BEA".equalsIgnoreCase(vendor)) {// weblogic
      // This is null when the property is unset, and then the database timestamp write becomes a
      // no-op.
      result = java.lang.System.getProperty("weblogic.Name");
    } else {
      result = null;
    }
    return result;
  }

  /**
   * Use reflection to get the websphere node name.
   * 
   * <p>
   * This does the equivalent of:
   * <code>return com.ibm.websphere.runtime.ServerName.getFullName()</code>
   * where the code has to be invoked vai reflection as we cannot depend on the
   * Websphere libraries.
   * </p>
   * 
   * @return The websphere node name, or "WAS_node?" if it couldn't be found
   */
  private static String getWebsphereNodeName() {
    String className = "com.ibm.websphere.runtime.ServerName";
    String methodName = "getFullName";
    // Any reflection failure returns this fallback. Because it is not null, timestamps and gaps
    // are still written and read under this name.
    String result = "WAS_node?";

    try {
      Class serverNameClass = Class.forName(className);
      Class[] argClasses = new Class[0];
      Method method = serverNameClass.getMethod(methodName,
        argClasses);
      // invoke ignores the target for a static method, which is why null is passed here.
      Object obj = null; // static -ve
      Object[] args = null;// static -ve
      Object methodResult = method.invoke(obj, args);
      // A null result would become the text "null" here, because of the string concatenation.
      result = "" + methodResult;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  /**
   * Set the max last written in cache
   * 
   * @param serviceName
   *          name of search service
   * @param lastWritten
   *          last written field
   */
  private static synchronized void setMaxLastWritten(String serviceName, DateTime lastWritten) {

    if (stMaxLastwritten == null) {
      stMaxLastwritten = new HashMap<String, DateTime>();
    }

    DateTime curLastwritten;
    // i/p parameter
    NotFoundIndicator dummy = new NotFoundIndicator();
    // check whether this is the bigger one
    curLastwritten = getMaxLastWritten(serviceName, dummy);
    // curLastwritten comes from getMaxLastWritten, so on a cache miss it reflects the properties
    // file and is pulled back to the earliest sync gap start. For example, with 10:00 cached and a
    // gap starting at 09:00, a new value of 09:30 counts as later and replaces 10:00. A value
    // equal to the current one only sets the optimize hint to true, and an earlier value changes
    // nothing.
    if (curLastwritten == null || lastWritten.after(curLastwritten)) {
      setOptimizeSync(serviceName, false);
      // update
      stMaxLastwritten.put(serviceName, lastWritten);
    } else if (lastWritten.equals(curLastwritten)) {
      setOptimizeSync(serviceName, true);
    }
    // else ignore
  }

  /**
   * Get the last written for the service
   * 
   * @param serviceName
   *          name of the search service
   * @param gapsNotFound
   *          value to indicate if gaps were found for the given search service
   * @return last written of a service
   */
  public static synchronized DateTime getMaxLastWritten(String serviceName,
    NotFoundIndicator gapsNotFound) {

    DateTime result;

    if (stMaxLastwritten == null) {
      stMaxLastwritten = new HashMap<String, DateTime>();
    }

    result = stMaxLastwritten.get(serviceName);

    if (result == null) {
      // read the lastwritten from the properties file
      try {
        DateTime tStamp = getLastWrittenTimeStampFromFile(serviceName);
        stMaxLastwritten.put(serviceName, tStamp);
      } catch (IOException ex) {
        // A missing file does not reach this point, because it yields the 2007 default instead.
        // Only IOException or AppException returns null here, which skips the gap lookup and
        // leaves gapsNotFound unchanged.
        return null;
      } catch (AppException ex) {
        return null;
      }
      result = stMaxLastwritten.get(serviceName);
    }
    try {
      final StartAndEndTimeWrapperList gapsList = SearchServiceManager
        .getSyncGapsForService(serviceName);
      /*
       * Return a not found if there is no data in the gaps table.
       */
      gapsNotFound.setNotFound(gapsList.dtls.size() == 0);

      // Get sync Gaps for the service; the earliest gap start wins
      for (final StartAndEndTimeWrapper timeFrame : gapsList.dtls) {
        // The earliest gap start replaces the cached value, so callers resume from before any gap.
        // With 10:00 cached and gaps starting at 08:00 and 09:00, the result is 08:00.
        if ((null == result) || (timeFrame.startTime.before(result))) {
          result = timeFrame.startTime;
        }
      }

    } catch (AppException ex) {
      ex.printStackTrace();
      // A failed gap lookup returns null even when a cached value exists. setMaxLastWritten treats
      // null as no current value.
      result = null;
    } catch (InformationalException e) {
      result = null;
    }

    return result;
  }

  /**
   * Private inforemational method, which acts as a hint to the startup modules
   * 
   * @param serviceName
   * @param optimize
   *          if true, tells the startup, that gaps start and end already are
   *          same.
   */
  private static void setOptimizeSync(String serviceName, boolean optimize) {
    // This is reached only from setMaxLastWritten, which already holds the class lock.
    if (stOptimizeSync == null) {
      stOptimizeSync = new HashMap<String, Boolean>();
    }
    stOptimizeSync.remove(serviceName);

    stOptimizeSync.put(serviceName, optimize);
  }

  /**
   * if the startup sync, finds out that for this service, the gaps is already
   * optimized, then returns true, else false
   * 
   * @param serviceName
   *          name of search service
   * @return if true, already optimized, else false
   */
  public static synchronized boolean getOptimizeSync(String serviceName) {

    // Returns false for an unknown service, or when no hint has been set yet.
    boolean optimize = false;

    if (stOptimizeSync != null) {
      Boolean currVal = stOptimizeSync.get(serviceName);
      if (currVal != null) {
        optimize = currVal;
      }
    }
    return optimize;
  }

  /**
   * Tells whether startup has completed.
   * 
   * @return indicates if startup is complete
   */
  public static boolean isStartupComplete() {
    return stStartupComplete;
  }

  /**
   * Marks startup as in progress if it is not already.
   * 
   * @return <b>true</b> if we are the first client to call this method, and
   *         <b>false</b> otherwise.
   */
  public static synchronized boolean beginStartup() {
    boolean result = false;
    // This is a test-and-set under the class lock: only the first caller gets true until
    // setStartupComplete clears the flag.
    if (!stStartupInProgress) {
      stStartupInProgress = true;
      result = true;
    }
    return result;
  }

  /**
   * Sets the startup complete flag and clears the startup in progress flag.
   * 
   * @param startupComplete
   *          set startup complete
   */
  public static synchronized void setStartupComplete(boolean startupComplete) {
    stStartupComplete = startupComplete;
    // Clearing the in-progress flag lets a later beginStartup return true again, even after
    // setStartupComplete(false).
    stStartupInProgress = false;
  }

  /**
   * Returns the searchservicefield Dtlslist for this service. Assumes all the
   * fields information is in the cache from before, else will get the
   * information from the database. Once it gets it will cache it for later
   * queries
   * 
   * @param searchServiceId
   * @return the fields of the search service
   */
  public static synchronized SearchServiceFieldDtlsList getFieldsForService(
    String searchServiceId) {

    if (stCachedFieldsPerService == null) {
      stCachedFieldsPerService = new HashMap<String, SearchServiceFieldDtlsList>();
    }

    SearchServiceFieldDtlsList result = stCachedFieldsPerService
      .get(searchServiceId);

    if (result == null) {
      // get it from the database
      final SearchService ssObj = SearchServiceFactory.newInstance();
      try {
        result = ssObj.getFields(searchServiceId);
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      }
      // put into the cache
      stCachedFieldsPerService.put(searchServiceId, result);
    }
    return result;
  }

  /**
   * Init all the search service data.
   * 
   * @param serviceDtls
   *          service details
   * 
   * @throws AppException
   *           generic exception
   * @throws InformationalException
   *           informative warnings or errors
   */
  public static void initSearchServiceData(
    final SearchServiceDtls serviceDtls) throws AppException,
      InformationalException {
    final SearchAdaptor adaptor = SearchServiceManager
      .getService(serviceDtls.searchServiceId);
    if (adaptor != null) {
      final SearchServiceFieldDtlsList serviceFields =
      SearchServiceManager.getFieldsForService(serviceDtls.searchServiceId);
      try {
        // With no fields nothing is indexed, and the cached max last written is left unchanged.
        if (serviceFields.dtls.isEmpty()) {
          GSSLogger.warning(new LocalisableString(
            GSSTRACE.SS_MANAGER_INIT_DATA).arg(serviceDtls.searchServiceId)
            .getMessage());
        } else {

          final SearchService ssObj = SearchServiceFactory.newInstance();
          final SearchServiceRow ssrowObj = SearchServiceRowFactory
            .newInstance();

          final SearchServiceKey ssKey = new SearchServiceKey();
          ssKey.searchServiceId = serviceDtls.searchServiceId;

          final PersistReadMultiOperation rmOperation = new PersistReadMultiOperation(
            serviceDtls.searchServiceId);
          if (adaptor.isIndexDbInitialized()) {
            DateTime dbLastwritten;
            if (DocumentManager.isFileType()) {
              dbLastwritten = SearchServiceManager
                .getLastWrittenTimeStampFromFile(serviceDtls.searchServiceId);
            } else {
              dbLastwritten = ssObj.getDbLastWritten(ssKey);
            }
            // If dbLastwritten is null or zero, default to 1 Jan 2007
            if ((dbLastwritten == null)
              || dbLastwritten.equals(DateTime.kZeroDateTime)) {
              // getLastWrittenTimeStampFromFile already returns this same default for a missing
              // file or key. This check therefore mainly covers a null or zero value from the
              // database.
              dbLastwritten = DateTime.getDateTime("20070101");
            }

            /*
             * just call method getRowsChangedSince do not
             * use the returned gapList and LastWritten since that may
             * create inconsistence after startup as online transactions might
             * have updated the entities then. So disregard the return field and
             * simply call to keep the procedure logic the same.
             */
            final SearchServerSyncKey syncKey = new SearchServerSyncKey();
            syncKey.searchServiceId = serviceDtls.searchServiceId;
            syncKey.datetime = dbLastwritten;
            // The changed rows go to rmOperation. If this throws, neither setMaxLastWritten call
            // runs, and the exception is rethrown as an AppRuntimeException.
            ssrowObj.getRowsChangedSince(syncKey, rmOperation);

            /*
             * we have read everything upto now, so set lastwritten now.
             */
            // now set the lastwritten
            SearchServiceManager.setMaxLastWritten(serviceDtls.searchServiceId,
              GSSTime.getTime());
          } else {
            final SearchServiceIndex ssRowKey = new SearchServiceIndex();
            ssRowKey.searchServiceId = ssKey.searchServiceId;
            final SearchServiceRowCount rowCount = ssrowObj
              .getRowCount(ssRowKey);
            // An empty table skips the full read, but max last written is still set to now below.
            if (rowCount.count > 0) {
              ssrowObj.readmulti(ssKey, rmOperation);
            }
          }
          // This runs on both branches. On the initialized branch it follows the call above: an
          // equal timestamp sets the optimize hint to true, and a later one sets it to false.
          SearchServiceManager.setMaxLastWritten(serviceDtls.searchServiceId,
            GSSTime.getTime());
        }
      } catch (final AppException e) {
        throw new AppRuntimeException(e);
      } catch (final InformationalException e) {
        throw new AppRuntimeException(e);
      } catch (final IOException e) {
        throw new AppRuntimeException(e);
      }
    }
  }

  /**
   * Validates the managable entities specified in the validator list are valid
   * 
   * @param serviceId
   *          search service details
   * 
   * @throws AppException
   *           generic exceptions
   * @throws InformationalException
   *           informatively warnings or errors
   */
  public static void validate(final String serviceId) throws AppException,
    InformationalException {
    // The results are discarded, so this overload only signals failure by throwing.
    validate(serviceId, false);
  }

  /**
   * Validates the search service and its fields. Unless multiple results are
   * requested, the first failure is thrown as an exception.
   * 
   * 
   * @param serviceId
   *          search service properties
   * @param multiResult
   *          multiple results
   * @return returns the checkresults object
   * @throws AppException
   *           the first validation failure, if multiResult is false
   * @throws InformationalException
   *           informative warnings or errors
   */
  public static CheckResults validate(final String serviceId,
    boolean multiResult) throws AppException, InformationalException {
    final CheckResults results = new CheckResults();

    // Both validators add to the same results, service checks first. So with any service-level
    // failure, index 0 holds the first of those.
    new ValidatorFactory().create(SearchService.class, serviceId).validate(
      results);
    new ValidatorFactory().create(SearchServiceField.class, serviceId)
      .validate(results);

    // With multiResult true, every failure is returned and nothing is thrown. Otherwise only the
    // category and args of the first entry are thrown.
    if (!results.empty() && !multiResult) {
      final AppException appExe = new AppException(results.getCategoryEntry(0));
      for (String s : results.getArgs(0)) {
        appExe.arg(s);
      }
      throw appExe;
    }
    return results;
  }

  /**
   * calls optimize method for all the services available in the list
   */
  public static void optimizeServices() {

    // convert to array for iteration
    final SearchAdaptor[] adaptors = stServices.values().toArray(
      new SearchAdaptor[0]);
    // stServices must already have been created by createService or getService. The array is a
    // snapshot, so the loop does not iterate the live map.
    for (int i = 0; i < adaptors.length; i++) {
      adaptors[i].optimize();
    }
  }

  /**
   * Returns the cached search service object, creating it on first use.
   * 
   * @param serviceId
   *          service id
   * @return get the service object
   */
  public static SearchService getSearchService(String serviceId) {
    // serviceId is not used, so every caller shares one instance.
    if (stSsObj == null) {
      stSsObj = SearchServiceFactory.newInstance();
    }
    return stSsObj;
  }

  /**
   * Gets the maximum timestamp that we index from this list
   * 
   * @param rows
   *          list of rows as struc dtls
   * @return maximum ts for all rows that should be indexed
   */
  public static DateTime getlatestLastWritten(
    final SearchServiceRowDtlsList rows) {
    DateTime result = DateTime.kZeroDateTime;
    List<DateTime> lastWrittenList;
    lastWrittenList = new ArrayList<DateTime>(rows.dtls.size());

    int i = rows.dtls.size();
    SearchServiceRowDtls aRow;
    // collect the lastwritten of every row, then take the largest
    while (--i >= 0) {
      aRow = rows.dtls.item(i);
      lastWrittenList.add(aRow.lastWritten);
    }

    Collections.sort(lastWrittenList);
    // At least one row is required, because an empty list makes get(-1) throw. importRowsToService
    // calls this only when nrDocs > 0. After the sort the last element is the latest.
    result = lastWrittenList.get(lastWrittenList.size() - 1);

    return result;
  }

  /**
   * When we are running tests cases we need to clear up the static data used by
   * the search server to avoid influencing other tests.
   */
  public static void clearStaticsForTesting() {
    // Each map must already exist, because clear() is called without a null check.
    stCachedFieldsPerService.clear();
    stMaxLastwritten.clear();
    stServices.clear();
  }

  /**
   * Stores the last written record's timestamp for a search service. This
   * method fetches/creates a properties file for each search service in the
   * directory taken from configuration value
   * (norvora.searchserver.file.index.location) or, if not set, in the index
   * directory of the service, and writes the timestamp into it.
   * 
   * @param serviceName
   *          search service name
   * @param lastWritten
   *          timestamp to store
   * @throws IOException
   *           io exceptions
   * @throws AppException
   *           generic application exceptions
   */

  public static void setLastWrittenTimeStampToFile(String serviceName,
    DateTime lastWritten) throws IOException, AppException {

    Properties properties = new Properties();
    String indexLocation = Configuration
      .getProperty("norvora.searchserver.file.index.location");

    if (StringUtil.isNullOrEmpty(indexLocation)) {
      // Without a configured location, the file sits in the directory FSDirectory resolves for the
      // service name. For service S1 that gives S1/S1.properties.
      indexLocation = FSDirectory.open(new File(serviceName)).getDirectory()
        .getPath();
      indexLocation = new StringBuffer(indexLocation)
        .append(File.separatorChar).append(serviceName)
        .append(SearchServiceManager.kPropertiesExtension).toString();

    } else {
      // With location /idx and service S1, the path is /idx/S1/S1.properties.
      indexLocation = new StringBuffer(indexLocation)
        .append(File.separatorChar).append(serviceName)
        .append(File.separatorChar).append(serviceName)
        .append(SearchServiceManager.kPropertiesExtension).toString();

    }
    File searchServiceTimestampFile = new File(indexLocation);

    // An empty file is created so that load below succeeds on first use.
    if (!searchServiceTimestampFile.exists()) {
      if (!searchServiceTimestampFile.getParentFile().exists()) {
        searchServiceTimestampFile.getParentFile().mkdirs();
      }
      searchServiceTimestampFile.createNewFile();
    }

    // The existing properties are loaded first so that forcedReindexTimestamp, kept in the same
    // file, survives the rewrite.
    try (InputStream ssTsFileInputStream = new FileInputStream(
      searchServiceTimestampFile)) {

      properties.load(ssTsFileInputStream);

      properties.setProperty(kDbLastWritten,
        new Long(lastWritten.asLong()).toString());
    }

    // FileOutputStream truncates the file. The input stream has already been closed by the try
    // block above.
    try (OutputStream ssTsFileOutputStream = new FileOutputStream(
      searchServiceTimestampFile)) {
      properties.store(ssTsFileOutputStream, null);
    }

  }

  /**
   * Returns the last written record's timestamp for a search service. This
   * method reads the properties file of the search service in the directory
   * taken from configuration value (norvora.searchserver.file.index.location)
   * or, if not set, in the index directory of the service. If a timestamp is
   * found this method returns that timestamp or 1 Jan 2007 if no info is found
   * 
   * @param serviceName
   *          search service name
   * @throws IOException
   *           io exceptions
   * @throws AppException
   *           generic application exceptions
   * @return dateTime for the corrosponding search service
   */

  public static DateTime getLastWrittenTimeStampFromFile(String serviceName)
    throws IOException, AppException {
    // This default is returned when the file is missing or the key is absent or empty.
    DateTime dateTime = DateTime.getDateTime("20070101");
    String indexLocation = Configuration
      .getProperty("norvora.searchserver.file.index.location");

    if (StringUtil.isNullOrEmpty(indexLocation)) {
      indexLocation = FSDirectory.open(new File(serviceName)).getDirectory()
        .getPath();
      indexLocation = new StringBuffer(indexLocation)
        .append(File.separatorChar).append(serviceName)
        .append(SearchServiceManager.kPropertiesExtension).toString();

    } else {
      indexLocation = new StringBuffer(indexLocation)
        .append(File.separatorChar).append(serviceName)
        .append(File.separatorChar).append(serviceName)
        .append(SearchServiceManager.kPropertiesExtension).toString();

    }
    File searchServiceTimestampFile = new File(indexLocation);

    if (searchServiceTimestampFile.exists()) {
      Properties properties = new Properties();
      try (InputStream ssTsFileInputStream = new FileInputStream(
        searchServiceTimestampFile)) {
        properties.load(ssTsFileInputStream);
      }
      String lastWrittenTimeStamp = properties
        .getProperty(SearchServiceManager.kDbLastWritten);
      if (!StringUtil.isNullOrEmpty(lastWrittenTimeStamp)) {
        // A non-numeric value throws NumberFormatException, which is not caught here.
        dateTime = new DateTime(new Long(lastWrittenTimeStamp));
      }
    }

    return dateTime;
  }
  
  /**
   * This method update forcedReindexTimestamp value in the properties file.
   * fetches/creates a properties file for each search service in the directory
   * taken from configuration value (norvora.searchserver.file.index.location)
   * 
   * @param serviceName
   *          search service name
   * @param forcedReindexTimestamp
   *          timestamp to store
   * @throws IOException
   *           io exceptions
   * @throws AppException
   *           generic application exceptions
   */

  public static void setforcedReindexTimestampToFile(String serviceName,
	DateTime forcedReindexTimestamp) throws IOException, AppException {

	  Properties properties = new Properties();
	  String indexLocation = Configuration
	      .getProperty("norvora.searchserver.file.index.location");

	  // There is no fallback to the index directory, so a configured location is required. The
	  // parent directory must already exist, because createNewFile does not create it.
	  if (!StringUtil.isNullOrEmpty(indexLocation)) {
	    indexLocation = new StringBuffer(indexLocation)
	        .append(File.separatorChar).append(serviceName)
	        .append(File.separatorChar).append(serviceName)
	        .append(SearchServiceManager.kPropertiesExtension).toString();

	  }
	  File searchServiceTimestampFile = new File(indexLocation);

	  if (!searchServiceTimestampFile.exists()) {
	    searchServiceTimestampFile.createNewFile();
	  }

	  try (InputStream ssTsFileInputStream = new FileInputStream(
	      searchServiceTimestampFile)) {

	    properties.load(ssTsFileInputStream);

	    // The value is stored as the decimal string of asLong(), the same format the read methods
	    // parse back.
	    properties.setProperty(kForcedReindexTimeStamp,
	        new Long(forcedReindexTimestamp.asLong()).toString());
	  }

	  try (OutputStream ssTsFileOutputStream = new FileOutputStream(
	        searchServiceTimestampFile)) {
	    properties.store(ssTsFileOutputStream, null);
	  }

	}

/**
 * This method gets forcedReindexTimestamp from properties file. This method
 * reads the properties file of the search service in the directory
 * taken from configuration value (norvora.searchserver.file.index.location).
 * If a timestamp is found this method
 * returns that timestamp or 1 Jan 2007 if no info is found
 * 
 * @param serviceName
 *          search service name
 * @throws IOException
 *           io exceptions
 * @throws AppException
 *           generic application exceptions
 * @return dateTime for the corrosponding search service
 */

	public static DateTime getforcedReindexTimestampFromFile(String serviceName) throws IOException, AppException {
		DateTime dateTime = DateTime.getDateTime("20070101");
		String indexLocation = Configuration.getProperty("norvora.searchserver.file.index.location");

		// As with the setter, only the configured location is used to build the path.
		if (!StringUtil.isNullOrEmpty(indexLocation)) {
			indexLocation = new StringBuffer(indexLocation).append(File.separatorChar)
					.append(serviceName).append(File.separatorChar).append(serviceName)
					.append(SearchServiceManager.kPropertiesExtension).toString();
		}
		File searchServiceTimestampFile = new File(indexLocation);
		if (searchServiceTimestampFile.exists()) {
			Properties properties = new Properties();
			try (InputStream ssTsFileInputStream = new FileInputStream(searchServiceTimestampFile)) {
				properties.load(ssTsFileInputStream);
			}
			// This reads the forcedReindexTimestamp key from the file that also holds
			// dbLastWritten.
			String lastWrittenTimeStamp = properties.getProperty(SearchServiceManager.kForcedReindexTimeStamp);
			if (!StringUtil.isNullOrEmpty(lastWrittenTimeStamp)) {
				dateTime = new DateTime(new Long(lastWrittenTimeStamp));
			}
		}
		return dateTime;
	}

  /**
   * Gets the sync gaps of indexing failure for a searchService for currentNode.
   * 
   * @param searchServiceId
   *          search service id
   * @return the sync gaps of the service on the current node
   * @throws AppException
   *           generic exception
   * @throws InformationalException
   *           informative warnings or errors
   */
  private static StartAndEndTimeWrapperList getSyncGapsForService(
    String searchServiceId) throws AppException, InformationalException {
    final GSSSyncGap gapEnt = GSSSyncGapFactory.newInstance();
    final NameAndServiceIDWrapper key = new NameAndServiceIDWrapper();
    // Gaps are scoped to the current node name, which may be null outside WebSphere and WebLogic.
    key.nodeName = getCurrentNodeName();
    key.searchServiceId = searchServiceId;
    StartAndEndTimeWrapperList result = gapEnt
      .readByNodeNameAndService(key);
    return result;
  }

  /**
   * Removes all the sync gaps for a searchService (for currentNode).
   * 
   * @param searchServiceId
   *          search service name
   * @throws AppException
   *           generic exception
   * @throws InformationalException
   *           informative warnings or errors
   */
  public static void removeSyncGapsForService(String searchServiceId)
    throws AppException, InformationalException {
    final GSSSyncGap gapEnt = GSSSyncGapFactory.newInstance();
    final NameAndServiceIDWrapper key = new NameAndServiceIDWrapper();
    key.nodeName = getCurrentNodeName();
    key.searchServiceId = searchServiceId;
    // The key carries the current node name, so gaps recorded under other node names are kept.
    gapEnt.removeByNodeNameAndService(key);

  }

}
