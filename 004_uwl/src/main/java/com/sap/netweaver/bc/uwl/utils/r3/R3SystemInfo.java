/*
 * Fetches facts about backend systems over RFC and caches them in static maps: release, time zone,
 * logical system id, whether a transaction, function module or ABAP OO class exists, and the
 * offset between the backend clock and the local clock. Two call paths exist: JCo destinations
 * named "destination$connectorType", with one function repository cached per destination, and
 * Transaction objects built from an IUser or UWLContext. Each getter first reads its map, then
 * locks that same map and checks again before calling the backend, so normally only one backend
 * call is made per key. Many failures also store a placeholder value, and it stays cached until an
 * add or remove method replaces it.
 */
package com.sap.netweaver.bc.uwl.utils.r3;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.resource.cci.MappedRecord;

public class R3SystemInfo {
  /**
   * Backend time zone code per destination, trimmed; "" is stored after a failed or malformed
   * read.
   */
  private static HashMap mSystTimeZone = new HashMap();
  /**
   * Transaction existence per key made by plain concatenation of destination and transaction code,
   * e.g. "ERP" + "SU01" gives "ERPSU01"; only definite answers are stored.
   */
  private static HashMap mSystTX = new HashMap();
  /**
   * Release string per destination; "" is stored after a failed read.
   */
  private static HashMap mSystRel = new HashMap();
  /**
   * Logical system id per destination; null is stored after a failed read.
   */
  private static HashMap mSystLogicalId = new HashMap();
  /**
   * Function module existence per destination + module name key; the JCo and Transaction overloads
   * of hasFunctionModule both read and fill it.
   */
  private static HashMap mSystFMExist = new HashMap();
  /**
   * Offset in milliseconds, backend time minus local time at the moment of the first read, per
   * destination; it is never refreshed.
   */
  private static HashMap mSystTimeDiff = new HashMap();
  /**
   * ABAP class existence per destination + class name key; the connector type is not part of the
   * key.
   */
  private static HashMap mSystOOClassExist = new HashMap();
  private static final Location location = Location.getLocation(R3SystemInfo.class.getName());

  private static final String POOL_NAME_PREFIX = "UWLPool_";
  private static final String CONNECTION_MODE = "CONNECTION_MODE";
  private static final String DIRECT_CONNECTION = "DIRECT_CONNECTION";
  private static final String JCO_CLIENT_R3NAME = "jco.client.r3name";

  /**
   * JCoRepository per plain destination name; the connector type used on the first call decides
   * which repository is kept for that destination.
   */
  private static HashMap mSystemRepositories = new HashMap();


  /**
   * Looks up the JCo destination registered as destination + "$" + connectorType, e.g. "ERP" and
   * "X" give "ERP$X", and caches its repository on the first call. It is synchronized on the
   * class, as is createJCOFunction. Any failure is logged and rethrown as a plain Exception that
   * carries only a message, not the original exception as its cause.
   */
  public static synchronized JCoDestination createJCoDestination(String destination, String connectorType) 
  throws Exception
  {
    JCoDestination jCoDestination = null;
    try {
      jCoDestination = JCoDestinationManager.getDestination(destination + "$" + connectorType);
      
      // If the repository for system is not stored in hash table - store the destination's repository
      if (!mSystemRepositories.containsKey(destination))
      {
        JCoRepository currentRepository = jCoDestination.getRepository();
        mSystemRepositories.put(destination, currentRepository);
      }
    } 
    catch(Exception ex)
    {
      Logger.logException(location, Logger.CONNECTOR, ex, 
            "Problem occured while creating JCO client for destination: " + destination);

      if (location.beDebug()) {
        location.debugT("Problem occured while creating JCO client for destination: " + destination +
                        " in R3SystemInfo.createJCOClient!");
      }
      throw new Exception("Problem occured while creating JCO client for destination: " + destination);
    }
    return jCoDestination;
  }


  /**
   * Performs the same lookup and caching as createJCoDestination, but does not return the
   * destination. It has no lock of its own and is only called from createJCOFunction, which
   * already holds the class lock.
   */
  private static void createRepository(String destination, String connectorType) 
  throws Exception
  {
    try {
      JCoDestination jCoDestination = JCoDestinationManager.getDestination(destination + "$" + connectorType);
      if (!mSystemRepositories.containsKey(destination))
      {
        JCoRepository currentRepository = jCoDestination.getRepository();
        mSystemRepositories.put(destination, currentRepository);
      }
    }
    catch(Exception ex)
    {
      Logger.logException(location, Logger.CONNECTOR, ex, 
                "Problem occured while creating JCO client repository for destination: " + destination);

      if (location.beDebug()) {
        location.debugT("Problem occured while creating JCO client repository for destination: " + destination +
                        " in R3SystemInfo.createRepository!");
      }
      throw new Exception("Problem occured while creating JCO client repository for destination: " + destination);
    }
      
  }


  /**
   * Builds a new JCoFunction from the cached repository's template for the given name. If the
   * repository is not cached yet, it is filled first through createRepository. It returns null
   * when the repository has no template for the name, and the JCo overload of hasFunctionModule
   * reads that null as "module does not exist". Lookup errors are logged and rethrown as a plain
   * Exception.
   */
  public static synchronized JCoFunction createJCOFunction(String name, String destination, String connectorType) 
  throws Exception
  {
    JCoFunction function = null;
    try
    {
      if (!(mSystemRepositories.containsKey(destination)))
      {
        createRepository(destination, connectorType);
      }
 
      JCoRepository mRepository = (JCoRepository) mSystemRepositories.get(destination);
      // Upper-casing with Locale.ENGLISH keeps the name independent of the default locale; in a
      // Turkish locale, for example, "i" would otherwise become a dotted capital I.
      JCoFunctionTemplate ft = mRepository.getFunctionTemplate(name.toUpperCase(Locale.ENGLISH));
      if (ft == null)
      {
        return null;
      }
      function = ft.getFunction();
    }
    catch (Exception ex)
    {
      Logger.logException(location, Logger.CONNECTOR, ex, 
                "Problem retrieving JCO.Function object while reading R3 system information.");

      if (location.beDebug()) {
        location.debugT("Problem retrieving JCO.Function: " + name + 
                        " in R3SystemInfo.createFunction!");
      }
      throw new Exception("Problem retrieving JCO.Function object object while reading R3 system information.");
    }
    return function;
  }


  /**
   * Runs RPY_EXISTENCE_CHECK_TRAN with NAME set to the transaction code. A normal return caches
   * TRUE. An ABAP exception whose key contains NOT_EXIST caches FALSE. Any other error is logged
   * and thrown without caching, so the next call asks the backend again.
   */
  public static boolean hasTransaction(String pDest, String pTxCode, UWLContext cp) throws ConnectorException {
    if (mSystTX.containsKey(pDest + pTxCode)) {
      return ((Boolean) mSystTX.get(pDest + pTxCode)).booleanValue();
    }

    // The second check inside the lock stops two threads that both missed the first check from
    // each calling the backend.
    synchronized (mSystTX) {
      if (mSystTX.containsKey(pDest + pTxCode)) {
        return ((Boolean) mSystTX.get(pDest + pTxCode)).booleanValue();
      }
      else {
        String jcoExcKey = null;
        Transaction t = new Transaction(pDest, cp);
        try {
          MappedRecord inputParameters = t.createInput();
          inputParameters.put("NAME", pTxCode);
          t.executeFunction("RPY_EXISTENCE_CHECK_TRAN");              
        } catch (ConnectorException e) {
          Throwable oe = e.getOriginalException();
          if (oe instanceof AbapException)
          {
            jcoExcKey = ((AbapException) oe).getKey();
            // This is a substring match on the ABAP exception key, so any key that contains
            // NOT_EXIST counts as a definite "no".
            if (jcoExcKey.indexOf("NOT_EXIST") >= 0) {
              if (location.beInfo()) {
                String infoMsg = 
                    ErrorMessages.staticGetMessageArgs(37, 
                                                       new Object [] {pTxCode, pDest});
                location.infoT(infoMsg);
              }
              mSystTX.put(pDest + pTxCode, Boolean.FALSE);
              return false;
            }
          }
          String errMsg = 
              ErrorMessages.staticGetMessageArgs(42, 
                                                 new Object [] {pTxCode, pDest});
          Logger.logExceptionWarning(location, Logger.R3, e, errMsg);
          throw e;
        } 
        catch (Exception e) {
          String errMsg = 
              ErrorMessages.staticGetMessageArgs(42, 
                                                 new Object [] {pTxCode, pDest});
          Logger.logExceptionWarning(location, Logger.R3, e, " Internal error: " + errMsg);
          throw new ConnectorException(42, e.toString());
        } finally {
          // The transaction is ended on every exit path, including the early return false above.
          t.end(); 
        }
        // This is reached only when executeFunction returned without throwing.
        mSystTX.put(pDest + pTxCode, Boolean.TRUE);
        return true;
      }
    }
  }

  /**
   * Reads SAPRELEASE from BDL_GET_SAPRELEASE through a Transaction built for the user. Any
   * exception is logged, "" is cached and "" is returned, so a failed system is not queried again
   * unless addSystRelease overwrites the entry. A null SAPRELEASE is cached as null and returned
   * as null. The transaction is ended after the lock on mSystRel is released.
   */
  public static String getSystRelease(String pDest, IUser wfUser) {
    if (mSystRel.containsKey(pDest)) {
      return (String) mSystRel.get(pDest);
    }
    String rel = "";
    Transaction t = null;
    try {
      synchronized (mSystRel) {
        if (mSystRel.containsKey(pDest)) {
          return (String) mSystRel.get(pDest);
        }
        else {
          t = new Transaction(pDest, wfUser, null);
          MappedRecord out = t.executeFunction("BDL_GET_SAPRELEASE");
          rel = (String) out.get("SAPRELEASE");
          mSystRel.put(pDest, rel);
        }
      }
    } catch (Exception e) {
        Logger.logExceptionWarning(location, Logger.R3, 
                                   e, "Error in getting release version for system " + pDest);
        mSystRel.put(pDest, "");
    } finally {
        if (t != null) {
          t.end(); 
        }
      }
    return rel;
  }


  /**
   * Works like the IUser overload, but builds the Transaction from the UWLContext; both overloads
   * share mSystRel.
   */
  public static String getSystRelease(String pDest, UWLContext cp) {
    if (mSystRel.containsKey(pDest)) {
      return (String) mSystRel.get(pDest);
    }
    String rel = "";
    Transaction t = null;
    try {
      synchronized (mSystRel) {
        if (mSystRel.containsKey(pDest)) {
          return (String) mSystRel.get(pDest);
        }
        else {
          t = new Transaction(pDest, cp);
          MappedRecord out = t.executeFunction("BDL_GET_SAPRELEASE");
          rel = (String) out.get("SAPRELEASE");
          mSystRel.put(pDest, rel);
        }
      }
    } catch (Exception e) {
        Logger.logExceptionWarning(location, Logger.R3, 
                                   e, "Error in getting release version for system " + pDest);
        mSystRel.put(pDest, "");
    } finally {
        if (t != null) {
          t.end(); 
        }
      }
    return rel;
  }


  /**
   * Seeds or overwrites the cached release, so getSystRelease returns that value without a backend
   * call.
   */
  public static synchronized void addSystRelease(String pDest, String pRelease) 
  {
    mSystRel.put(pDest, pRelease);
  }


  /**
   * Turns a backend time zone code into a Java TimeZone through Constants.SAP_TZ_MAP. It returns
   * null and logs a warning when the code is null, empty or not in the map.
   */
  private static TimeZone getStdTimeZone(String pTimeZone) {
    if ((pTimeZone == null) || "".equals(pTimeZone)) {
      Logger.R3.warningT(location, "Empty or null time zone value from backend");
      return null;
    }
    
    if (Constants.SAP_TZ_MAP.containsKey(pTimeZone)) {
      return TimeZone.getTimeZone((String) Constants.SAP_TZ_MAP.get(pTimeZone));
    }
    
    Logger.R3.warningT(location, "Invalid time zone value from backend: " + pTimeZone);
    return null;
  }
  
  /**
   * Reads the time zone code through the Transaction path, then maps it.
   */
  public static TimeZone getTimeZone(String pDest, IUser wfUser) {
    return getStdTimeZone(getTimeZoneStr(pDest, wfUser));
  }

  /**
   * Delegates to the IUser overload with the context's user.
   */
  public static TimeZone getTimeZone(String pDest, UWLContext cp) {
    return getTimeZone(pDest, cp.getUser());
  }


  /**
   * Reads the time zone code through the JCo path, then maps it.
   */
  public static TimeZone getTimeZone(String pDest, String pConnType) {
    return getStdTimeZone(getTimeZoneStr(pDest, pConnType));
  }

  /**
   * Reads table TTZCU with RFC_READ_TABLE and takes characters 3 to 8 of the WA field of the first
   * DATA row. For example, the 11-character row "800CET   XX" gives substring(3,9) = "CET   ",
   * which is trimmed to "CET". Any exception, including a null function from a missing template,
   * caches and returns "". It shares mSystTimeZone with the IUser overload.
   */
  public static String getTimeZoneStr(String pDest, String connType) 
  {

    JCoDestination jCoDestination = null;
    JCoFunction function = null;

    if (mSystTimeZone.containsKey(pDest)) {
      return (String) mSystTimeZone.get(pDest);
    }
    String tz = "";
    synchronized (mSystTimeZone) {
      if (mSystTimeZone.containsKey(pDest)) {
        return (String) mSystTimeZone.get(pDest);
      }
      else {
        try {
          // The destination is created first, so its repository is cached before createJCOFunction
          // looks up the template.
          jCoDestination = createJCoDestination(pDest, connType);
          function = createJCOFunction("RFC_READ_TABLE", pDest, connType);
          JCoParameterList ipList = function.getImportParameterList();
          ipList.setValue("QUERY_TABLE", "TTZCU");

          function.execute(jCoDestination);
          JCoTable itab = function.getExportParameterList().getTable("DATA");
          itab.firstRow();
          String tzStr = itab.getString("WA");
          // Rows of 9 characters or fewer are treated as invalid; only longer rows are cut.
          if (tzStr.length() > 9) {
            tz = tzStr.substring(3, 9);
            mSystTimeZone.put(pDest, tz.trim());
          }
          else {
            Logger.R3.warningT(location, "Invalid timezone data <" + tzStr + 
                                 "> from system " + pDest);
            tz = "";
            mSystTimeZone.put(pDest, tz);
          }
        } catch (ConnectorException e) {
            mSystTimeZone.put(pDest, tz);
            Logger.logExceptionWarning(location, Logger.R3, 
                                       e, "Error in getting timezone data for system " + pDest);
        } catch (Exception e1)
        {
          mSystTimeZone.put(pDest, tz);
          Logger.logExceptionWarning(location, Logger.R3, 
                                     e1, "Error in getting timezone data for system " + pDest);
        }
      }
    }
    return tz.trim();
  }

  /**
   * Uses the same TTZCU read and the same character cut as the JCo overload, but runs it through a
   * Transaction and reads the rows as an IRecordSet. Only the two ConnectorException types are
   * caught and cached as "". Any other runtime exception leaves the map unchanged and propagates,
   * though the transaction is still ended.
   */
  public static String getTimeZoneStr(String pDest, IUser wfUser) {
    if (mSystTimeZone.containsKey(pDest)) {
      return (String) mSystTimeZone.get(pDest);
    }
    String tz = "";
    synchronized (mSystTimeZone) {
      if (mSystTimeZone.containsKey(pDest)) {
        return (String) mSystTimeZone.get(pDest);
      }
      else {
        Transaction t = new Transaction(pDest, wfUser, null);
        try {
          MappedRecord inputParameters = t.createInput();
          inputParameters.put("QUERY_TABLE", "TTZCU");

          MappedRecord out = t.executeFunction("RFC_READ_TABLE");  
          IRecordSet itab = (IRecordSet) out.get("DATA");
          itab.first();
          String tzStr = itab.getString("WA");
          if (tzStr.length() > 9) {
            tz = tzStr.substring(3, 9);
            mSystTimeZone.put(pDest, tz.trim());
          }
          else {
            Logger.R3.warningT(location, "Invalid timezone data <" + tzStr + 
                                 "> from system " + pDest);
            tz = "";
            mSystTimeZone.put(pDest, tz);
          }
        } catch (ConnectorException e) {
            mSystTimeZone.put(pDest, tz);
            Logger.logExceptionWarning(location, Logger.R3, 
                                       e, "Error in getting timezone data for system " + pDest);
          } catch (com.sapportals.connector.ConnectorException e1)
          {
            mSystTimeZone.put(pDest, tz);
            Logger.logExceptionWarning(location, Logger.R3, 
                                       e1, "Error in getting timezone data for system " + pDest);
          }  finally {
            t.end(); 
          }

      }
    }
    return tz.trim();
  }

  /**
   * Seeds or overwrites the cached logical id, so getSystLogicalId returns it without a backend
   * call.
   */
  public static synchronized void addSystLogicalId(String pDest, String logicalId) 
  {
    mSystLogicalId.put(pDest, logicalId);
  }
  
  /**
   * Reads LOGSYS from USER_NAME_GET and caches it. The Transaction is created before the lock, so
   * it is built and ended even when the second check finds the value already cached. After a
   * failure null is cached, so the failing call returns "" but later calls return null.
   */
  public static String getSystLogicalId(String pDest, UWLContext cp) 
  {
    if (mSystLogicalId.containsKey(pDest)) {
      return (String) mSystLogicalId.get(pDest);
    }
    String logicalId = "";
    Transaction t = null;
    try {
      t = new Transaction(pDest, cp);
      synchronized (mSystLogicalId) {
        if (mSystLogicalId.containsKey(pDest)) {
          return (String) mSystLogicalId.get(pDest);
        }
        else {
          MappedRecord out = t.executeFunction("USER_NAME_GET");
          logicalId = (String) out.get("LOGSYS");
          Logger.R3.infoT(location, "Reading and storing system logical id <" + logicalId + 
                          "> for system " + pDest + " by user " + out.get("USER_NAME"));
          mSystLogicalId.put(pDest, logicalId);
        }
      }
    } catch (Exception e) {
        Logger.logExceptionWarning(location, Logger.R3, 
                                   e, "Error in getting system logical id for system " + pDest);
        mSystLogicalId.put(pDest, null);
    } finally {
        if (t != null) {
          t.end(); 
        }
    }
    return logicalId;
  }
  
  
  /**
   * Runs RPY_EXISTENCE_CHECK_CLAS with NAME set to the class name. A normal return caches TRUE. An
   * exception whose text contains NOT_EXIST caches FALSE. Other errors are logged and rethrown as
   * ConnectorException without caching. The JCo calls made inside this method take the class lock
   * while mSystOOClassExist is held.
   */
  public static boolean hasAbapClass(String pDest, String pConnType, String pClassName) throws ConnectorException {
    String searchKey = (pDest + pClassName);

    JCoDestination jCoDestination = null;
    JCoFunction function = null;

    if (location.beDebug()) {
      location.debugT("Check if the backend system has the ABAP OO class: " + pClassName + 
                      " defined. (Connector type: " + pConnType + ")");
    }

    if (mSystOOClassExist.containsKey(searchKey)) 
    {
      return ((Boolean) mSystOOClassExist.get(searchKey)).booleanValue();
    }
    synchronized (mSystOOClassExist) {
      if (mSystOOClassExist.containsKey(searchKey)) 
      {
        return ((Boolean) mSystOOClassExist.get(searchKey)).booleanValue();
      }
      try
      {
        jCoDestination = createJCoDestination(pDest, pConnType);
        function = createJCOFunction("RPY_EXISTENCE_CHECK_CLAS", pDest, pConnType);

        JCoParameterList ipList = function.getImportParameterList();
        ipList.setValue("NAME", pClassName);

        function.execute(jCoDestination); 
        mSystOOClassExist.put(searchKey, Boolean.TRUE);
        if (location.beDebug()) {
          location.debugT("ABAP OO class: " + pClassName + " found.");
        }
        return true;
      }
      catch (Exception e) 
      {
        // The match is on the exception's toString text, not on an ABAP key, so it also catches
        // wrapped exceptions whose message contains NOT_EXIST.
        if (e.toString().indexOf("NOT_EXIST") >= 0) {
          
          if (location.beInfo()) {
            String infoMsg = ErrorMessages.staticGetMessageArgs(51, 
                                                                new Object [] {pClassName, pDest});
            location.infoT(infoMsg);
          }
          mSystOOClassExist.put(searchKey, Boolean.FALSE);
          return false;
        }
        else {
          String errMsg = 
              ErrorMessages.staticGetMessageArgs(52, 
                                                 new Object [] {pClassName, pDest});
          Logger.logExceptionWarning(location, Logger.R3, e, errMsg);
          if (e instanceof ConnectorException) {
            throw ((ConnectorException) e);
          }
          else {
            throw new ConnectorException(e);
          }
        }
      } 
    }
  }


  /**
   * Drops the cached class answer, so the next hasAbapClass call asks the backend again.
   */
  public static void removeABAPClass(String pDest, String pClassName) {
    String searchKey = (pDest + pClassName);
    synchronized (mSystOOClassExist) {
      mSystOOClassExist.remove(searchKey);
     }
  }
  /**
   * Drops the cached function module answer for both hasFunctionModule paths, since they share the
   * key.
   */
  public static void removeFunctionModule(String pDest, String pFunctionName) {
    String searchKey = (pDest + pFunctionName);
    synchronized (mSystFMExist) {
      mSystFMExist.remove(searchKey);
     }
  }


  /**
   * Answers from the cache if possible; otherwise it delegates to the IUser overload with the
   * context's user.
   */
  public static boolean hasFunctionModule(String pDest, String pFunctionName, UWLContext cp) throws ConnectorException {

    String searchKey = (pDest + pFunctionName);
    if (mSystFMExist.containsKey(searchKey)) {
      return ((Boolean) mSystFMExist.get(searchKey)).booleanValue();
    }

    return hasFunctionModule(pDest, pFunctionName, cp.getUser());
  }

  /**
   * Decides existence from repository metadata alone: a template that is found means TRUE, and a
   * null template means FALSE. Either answer is cached, and the function is never executed. Any
   * exception is logged and wrapped in a ConnectorException, and nothing is cached.
   */
  public static boolean hasFunctionModule(String pDest, String pConnType, String pFunctionName) 
      throws ConnectorException {
    String searchKey = (pDest + pFunctionName);
    JCoDestination jCoDestination = null;

    if (location.beDebug()) {
      location.debugT("Check if the backend system " + pDest + "has the function module: " + 
                      pFunctionName + " defined. (Connector type: " + pConnType + ")");
    }
    if (mSystFMExist.containsKey(searchKey)) {
      return ((Boolean) mSystFMExist.get(searchKey)).booleanValue();
    }
    synchronized (mSystFMExist) {
      if (mSystFMExist.containsKey(searchKey)) {
        return ((Boolean) mSystFMExist.get(searchKey)).booleanValue();
      } else {
        try
        {
          // The returned destination is not used afterwards; the call ensures that the repository
          // for this destination is cached before the template lookup.
          jCoDestination = createJCoDestination(pDest, pConnType);
          JCoFunction function = createJCOFunction(pFunctionName, pDest, pConnType);
          boolean ret = (function != null ? true : false);
          if (ret == false) {
            mSystFMExist.put(searchKey, Boolean.FALSE);
            return false;
          }
          if (location.beDebug()) 
          {
            location.debugT("Function module: " + pFunctionName + " found.");
          }
          mSystFMExist.put(searchKey, Boolean.TRUE);
          return true;
        } catch (Exception e) {
            Logger.logExceptionWarning(location, Logger.R3, e, 
                                       "Exception in verifying existence of function module <" + 
                                            pFunctionName + "> for system " + pDest);
            throw new ConnectorException(e);
          }
      }
    }
  }

/**
  Method that calls transaction to check if the function module exists in R3.
 **/
  public static boolean hasFunctionModule(String pDest, String pFunctionName, IUser wfUser) 
      throws ConnectorException {
    // Asks the backend through Transaction.hasFunctionModule. A ConnectorException is logged and
    // rethrown without caching, and the transaction is ended in every case. Because this overload
    // shares mSystFMExist with the JCo overload, a result cached by either one answers both.
    String searchKey = (pDest + pFunctionName);
    if (mSystFMExist.containsKey(searchKey)) {
      return ((Boolean) mSystFMExist.get(searchKey)).booleanValue();
    }
    synchronized (mSystFMExist) {
      if (mSystFMExist.containsKey(searchKey)) {
        return ((Boolean) mSystFMExist.get(searchKey)).booleanValue();
      } else {
        Transaction t = new Transaction(pDest, wfUser, null);
        try {
          boolean ret = t.hasFunctionModule(pFunctionName);
          // FALSE is cached before the finally block ends the transaction and the method returns.
          if (ret == false) {
            mSystFMExist.put(searchKey, Boolean.FALSE);
   
            return false;
          }

        } 
        catch (ConnectorException e) {
            Logger.logExceptionWarning(location, Logger.R3, 
                                       e, "Error in verifying existence of function module <" + 
                                            pFunctionName + "> for system " + pDest);
            throw e;
          } finally {
            t.end(); 
          }
        mSystFMExist.put(searchKey, Boolean.TRUE);
       
        return true;
      }
    }
  }


  /**
   * Calls MSS_GET_SY_DATE_TIME, combines SAPDATE and SAPTIME in the backend time zone through
   * R3Mapping, and caches the result minus the local clock. For example, if the backend time
   * converts to 10:00:05 while the local clock reads 10:00:00, 5000 is cached. A null date throws
   * ConnectorException code 4 without caching. Other exceptions, such as a missing template,
   * return 0 and are not cached. Locks are taken in this order: mSystTimeDiff, then mSystTimeZone,
   * then the class.
   */
  private static long getSystemPortalTimeDiff(String dest, String connectorType)
      throws ConnectorException {

    JCoDestination jCoDestination = null;
    JCoFunction function = null;

    if (mSystTimeDiff.containsKey(dest)) {
      return ((Long) mSystTimeDiff.get(dest)).longValue();
    }
    try {
      synchronized (mSystTimeDiff) {
        if (mSystTimeDiff.containsKey(dest)) {
          return ((Long) mSystTimeDiff.get(dest)).longValue();
        }
        else {         
          jCoDestination = createJCoDestination(dest, connectorType);
          function = createJCOFunction("MSS_GET_SY_DATE_TIME", dest, connectorType);
          function.execute(jCoDestination);

          Date currDate = function.getExportParameterList().getDate("SAPDATE");
          Date currTime = function.getExportParameterList().getDate("SAPTIME");

          if (location.beDebug()) {
            location.debugT("R3SystemInfo portal time different returned, current date: " + currDate);
            location.debugT("R3SystemInfo portal time different returned, current time: " + currTime);
          }

          if (currDate == null) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, "getCurrSystemTime()", 
                                              "Empty current date retrieved from backend " + dest);
            throw new ConnectorException(4, 
                                         "Empty current date value retrieved from <" + dest + ">");
          }

          // This can be null when the backend code is empty or unmapped; it is passed on to
          // convertWFDateTime as it is.
          TimeZone tz = getTimeZone(dest, connectorType);
          Date currTimeR3 = R3Mapping.getInstance().convertWFDateTime(currDate, currTime, tz);
          
          long timeDiff = currTimeR3.getTime() - System.currentTimeMillis();
          mSystTimeDiff.put(dest, new Long(timeDiff));
          if (location.beDebug()) {
            location.debugT("R3SystemInfo portal time different: " + timeDiff);
          }
          return timeDiff;
        }
      }
    } 
    catch (ConnectorException e) {
      Logger.logExceptionWarning(location, Logger.R3, 
                                 e, "Error in getting current timestamp for system " + dest +
                                    " (Connector type: " + connectorType + ")");
      throw e;
    }
    catch (Exception e)
    {
      Logger.logExceptionWarning(location, Logger.R3, 
                                                 e, "Exception in current date retrieval for system " + dest +
                                    " (Connector type: " + connectorType + ")");
      return 0;
    }
  }


  /**
   * Works like the JCo overload, but runs MSS_GET_SY_DATE_TIME through a Transaction. Only
   * ConnectorException is caught here; other exceptions reach getCurrSystemTime, which falls back
   * to the local time. The transaction is ended in finally once the lock on mSystTimeDiff is
   * released.
   */
  private static long getSystemPortalTimeDiff(String dest, IUser wfUser)
      throws ConnectorException {
    if (mSystTimeDiff.containsKey(dest)) {
      return ((Long) mSystTimeDiff.get(dest)).longValue();
    }
    Transaction t = null;
    try {
      synchronized (mSystTimeDiff) {
        if (mSystTimeDiff.containsKey(dest)) {
          return ((Long) mSystTimeDiff.get(dest)).longValue();
        }
        else {         
          t = new Transaction(dest, wfUser, null);
          MappedRecord out = t.executeFunction("MSS_GET_SY_DATE_TIME");
          Date currDate = (java.util.Date) out.get("SAPDATE");
          Date currTime = (java.util.Date) out.get("SAPTIME");
          if (currDate == null) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, "getCurrSystemTime()", 
                                              "Empty current date retrieved from backend " + dest);
            throw new ConnectorException(4, 
                                         "Empty current date value retrieved from <" + dest + ">");
          }

          TimeZone tz = getTimeZone(dest, wfUser);
          Date currTimeR3 = R3Mapping.getInstance().convertWFDateTime(currDate, currTime, tz);
          long timeDiff = currTimeR3.getTime() - System.currentTimeMillis();
          mSystTimeDiff.put(dest, new Long(timeDiff));
          return timeDiff;
        }
      }
    } 
    catch (ConnectorException e) {
      Logger.logExceptionWarning(location, Logger.R3, 
                                 e, "Error in getting current timestamp for system " + dest);
      throw e;
    }
    finally {
        if (t != null) {
          t.end(); 
        }
    }
  }

  /**
   * Adds the cached offset to the current local time, e.g. a local time of 10:00:00 plus 5000
   * gives 10:00:05. Any failure falls back to the plain local time, so the method never throws and
   * never returns null.
   */
  public static Date getCurrSystemTime(String dest, String connectorType)
  {
    try {
      long timeDiff = getSystemPortalTimeDiff(dest, connectorType);
      if (location.beDebug()) {
        location.debugT("Current system time returned: " + new Date(System.currentTimeMillis() + timeDiff));
      }
      return new Date(System.currentTimeMillis() + timeDiff);
    }
    catch (Exception e) {
      Logger.logExceptionWarning(location, Logger.R3, 
                                 e, "Error while retrieving time different. Returning current portal time as best alternative");
      return new Date(System.currentTimeMillis());
    }
  }
  

  /**
   * Works the same way through the IUser path; any failure returns the plain local time.
   */
  public static Date getCurrSystemTime(String dest, IUser wfUser)
  {
    try {
      long timeDiff = getSystemPortalTimeDiff(dest, wfUser);
      return new Date(System.currentTimeMillis() + timeDiff);
    }
    catch (Exception e) {
        Logger.logExceptionWarning(location, Logger.R3, 
                                   e, "Returning current portal time as best alternative");
        return new Date(System.currentTimeMillis());
    }
  }
  
    
}
