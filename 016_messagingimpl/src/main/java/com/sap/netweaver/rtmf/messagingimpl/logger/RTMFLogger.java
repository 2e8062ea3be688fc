package com.sap.netweaver.rtmf.messagingimpl.logger;

import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogController;

import java.text.MessageFormat;

/**
 * This class performs the tracing done throughout RTMF. This class should be the one performing and the only one performing tracing
 * thus if needed can be replaced by other implementation of the logging. This class acts as a layer on top of the concrete logger
 * used, thus if/when needed the logging can be done with different underlying logging mechanism. It allows differetiating between
 * trace / info /warning / error / fatal traces.
 */
public class RTMFLogger {
    /** DEBUG - defining level of trace */
    public static final int DEBUG	= 100;
    /** PATH - defining level of trace */
    public static final int PATH	= 200;
    /** INFO - defining level of trace */
    public static final int INFO	= 300;
    /** WARNING - defining level of trace */
    public static final int WARNING	= 400;
    /** ERROR - defining level of trace */
    public static final int ERROR	= 500;
    /** FATAL - defining level of trace */
    public static final int FATAL	= 600;
    /** RTMF's LOG - used at several methods */
    public static final int LOG_TYPE   = 0;
    /** RTMF's TRACES - used at several methods */
    public static final int TRACE_TYPE = 1;

    /** RTMF's location */
    private static Location ms_location = Location.getLocation("com.sap.netweaver.rtmf");
    /** RTMF's category */
    private static Category ms_category = Category.getCategory(Category.APPLICATIONS, "rtmf");


    /**
     * Empty parameters array used when a message has no parameters.
     */
    private static Object[] nullParametersArray = null;

    // ==============================================
    // APIs
    // ==============================================
    /**
     * Returns <tt>true</tt> if the log (LOG_TYPE) or trace (otherwise) is in the given severity level.
     * 
     * @param severity The severity level for which to be checked, e.g. PATH, DEBUG, WARNING, etc.
     * @param logType the type of logging to be used. e.g. LOG_TYPE, TRACE_TYPE
     * @return Return <tt>true</tt> if current is in the given severity level , <tt>false</tt> otherwise.
     */
    public static boolean isInSeverityLevel (int severity , int logType) {
        // Traces use the location; only LOG_TYPE switches the check to the category, so any other
        // logType value means trace.
        LogController tmp_Logger = ms_location;

        if (LOG_TYPE == logType) {
            tmp_Logger = ms_category;
        }
        return isInSeverityLevel (severity , tmp_Logger);
    }

    /**
     * Specific beTPath administration - Returns <tt>true</tt> if current is in PATH severity level.
     * 
     * @return Return <tt>true</tt> if current is in PATH severity level , <tt>false</tt> otherwise.
     */
    public static boolean beTPath () {
        return ms_location.bePath ();
    }

    /**
     * Specific beTDebug administration - Returns <tt>true</tt> if current is in DEBUG severity level.
     * 
     * @return Return <tt>true</tt> if current is in DEBUG severity level , <tt>false</tt> otherwise.
     */
    public static boolean beTDebug () {
        return ms_location.beDebug ();
    }

    /**
     * Specific beTinfo administration - Returns <tt>true</tt> if current is in INFO severity level.
     * 
     * @return Return <tt>true</tt> if current is in INFO severity level , <tt>false</tt> otherwise.
     */
    public static boolean beTinfo () {
        return ms_location.beInfo ();
    }

    /**
     * Specific beTWarning administration - Returns <tt>true</tt> if current is in WARNING severity level.
     * 
     * @return Return <tt>true</tt> if current is in WARNING severity level , <tt>false</tt> otherwise.
     */
    public static boolean beTWarning () {
        return ms_location.beWarning ();
    }

    /**
     * Specific beTError administration - Returns <tt>true</tt> if current is in ERROR severity level.
     * 
     * @return Return <tt>true</tt> if current is in ERROR severity level , <tt>false</tt> otherwise.
     */
    public static boolean beTError () {
        return ms_location.beError ();
    }

    /**
     * Specific beTFatal administration - Returns <tt>true</tt> if current is in FATAL severity level.
     * 
     * @return Return <tt>true</tt> if current is in FATAL severity level , <tt>false</tt> otherwise.
     */
    public static boolean beTFatal () {
        return ms_location.beFatal ();
    }

    /**
     * A private helper method for 'isInSeverityLevel' APIs, making the checking of logging/tracing the same for both traces /
     * logs. Returns <tt>true</tt> if current is in severity level defined by the given LogController.
     * 
     * @param severity The severity level for which to be checked, e.g. PATH, DEBUG, WARNING, etc.
     * @return Return <tt>true</tt> if current is in severity level defined by the given LogController , <tt>false</tt> otherwise.
     */
    private static boolean isInSeverityLevel (int severity , LogController control) {
        boolean inSeverity = false;

        // A severity outside the six constants is reported as not enabled instead of failing.
        switch (severity) {
            case DEBUG :
                inSeverity = control.beDebug ();
                break;

            case PATH :
                inSeverity = control.bePath ();
                break;

            case INFO :
                inSeverity = control.beInfo ();
                break;

            case WARNING :
                inSeverity = control.beWarning ();
                break;

            case ERROR :
                inSeverity = control.beError ();
                break;

            case FATAL :
                inSeverity = control.beFatal ();
                break;
            default :
                break;
        }

        return inSeverity;
    }

    /**
     * Used to add dynamic parameters in traces, e.g. used when tracing a caught exception.
     * 
     * @param message The message to be traced.
     * @param parameters The dynamic information/paramters to be added to the base message defined
     */
    private static String addParamsToMessage (String message , Object[] parameters) {
        // The result message, additing all the regular parameters and dynamic
        // ones
        String resultMsg = MessageFormat.format (message, parameters);

        return resultMsg;
    }

    // ====================================================================
    // methods to handle logging/tracing

    /**
     * Trace the given message, according to the given Level, always preceded by the 'pattern' including the given parameters.
     * 
     * @param callingMethod A string containing the name of the calling Method
     * @param severity determines which severity-level the trace will belong to. All traces have to be belong to one of these
     *        Levels: PATH, DEBUG ; INFO ; WARNING ; ERROR ; FATAL
     * @param parameters A string containing information that can be printed on a Trace, e.g. message ID
     * @param message A string containing information that can be printed on a Trace
     */
    public static void trace (int severity , String callingMethod , Object[] parameters , String message) {
        // An unknown severity writes nothing; note PATH and DEBUG here use the location's own path
        // and debug levels.
        switch (severity) {
            case PATH :
                ms_location.pathT (callingMethod, message, parameters);
                break;

            case DEBUG :
                ms_location.debugT (callingMethod, message, parameters);
                break;

            case INFO :
                ms_location.infoT (callingMethod, message, parameters);
                break;

            case WARNING :
                ms_location.warningT (callingMethod, message, parameters);
                break;

            case ERROR :
                ms_location.errorT (callingMethod, message, parameters);
                break;

            case FATAL :
                ms_location.fatalT (callingMethod, message, parameters);
                break;

            default :
                break;
        }
    }

    /**
     * The same as the 'trace' method, but without the 'parameters' parameter.
     * 
     * @param callingMethod A string containing the name of the calling Method
     * @param severity determines which severity-level the trace will belong to. All traces have to be belong to one of these
     *        Levels: PATH, DEBUG / INFO / WARNING / ERROR / FATAL
     * @param message A string containing information that can be printed on a Trace
     */
    public static void trace (int severity , String callingMethod , String message) {
        // Passes a null parameters array, which is the shared empty value for messages without
        // placeholders.
        trace (severity, callingMethod, nullParametersArray, message);
    }

    /**
     * The same as the 'trace' method, but with single String parameter.
     * 
     * @param callingMethod A string containing the name of the calling Method
     * @param severity determines which severity-level the trace will belong to. All traces have to be belong to one of these
     *        Levels: PATH, DEBUG / INFO / WARNING / ERROR / FATAL
     * @param strParam the single string parameter to be traced
     * @param message A string containing information that can be printed on a Trace
     */
    public static void trace (int severity , String callingMethod , String strParam , String message) {
        Object[] param = new Object[] { strParam };

        trace (severity, callingMethod, param, message);
    }

    /**
     * The variant of the 'trace' method, but with integer parameter which is converted to a String, in order to be traced.
     * 
     * @param callingMethod A string containing the name of the calling Method
     * @param intParam the single int parameter to be traced
     * @param message A string containing information that can be printed on a Trace
     */
    public static void trace (int severity , String callingMethod , int intParam , String message) {
        // The int is passed as its String form, for example 13 becomes "13", to fill a {0}
        // placeholder in the message.
        Object[] param = new Object[] { String.valueOf (intParam) };

        trace (severity, callingMethod, param, message);
    }

    /**
     * The variant of the 'trace' method, but with single float parameter which is converted to a String, in order to be traced.
     * 
     * @param callingMethod A string containing the name of the calling Method
     * @param floatParam the single float parameter to be traced
     * @param message A string containing information that can be printed on a Trace
     */
    public static void trace (int severity , String callingMethod , float floatParam , String message) {
        Object[] param = new Object[] { String.valueOf (floatParam) };

        trace (severity, callingMethod, param, message);
    }

    /**
     * The variant of the 'trace' method, but with single boolean parameter which is converted to a String, in order to be traced.
     * 
     * @param callingMethod A string containing the name of the calling Method
     * @param boolParam the single boolean parameter to be traced
     * @param message A string containing information that can be printed on a Trace
     */
    public static void trace (int severity , String callingMethod , boolean boolParam , String message) {
        Object[] param = new Object[] { String.valueOf (boolParam) };

        trace (severity, callingMethod, param, message);
    }

    /**
     * Log the given message, according to the given Level, always preceded by the 'pattern' including the given parameters.
     * Only INFO, WARNING, ERROR and FATAL are logged.
     * 
     * @param severity determines which Level the LogWriter entry will have.
     * @param callingMethod A string containing the name of the calling Method
     * @param message A string containing information that can be printed on a Trace
     * @param parameters A string containing information that can be printed on a Trace,like meesage type or message id
     */
    public static void log (int severity , String callingMethod , Object[] parameters , String message) {
        // Only INFO, WARNING, ERROR and FATAL reach the category log; DEBUG and PATH are silently
        // dropped here.
        switch (severity) {
            case INFO :
                ms_category.infoT (ms_location, message, parameters);
                break;

            case WARNING :
                ms_category.warningT (ms_location, message, parameters);
                break;

            case ERROR :
                ms_category.errorT (ms_location, message, parameters);
                break;

            case FATAL :
                ms_category.fatalT (ms_location, message, parameters);
                break;

            default :
                break;
        }
    }

    /**
     * The same as the 'log' method, but without the 'parameters' parameter.
     * 
     * @param callingMethod A string containing the name of the calling Method
     * @param severity determines which Level the LogWriter entry will have.
     * @param message A string containing information that can be printed on a Trace
     */
    public static void log (int severity , String callingMethod , String message) {
        // The level check is made before building the parameter array, so disabled log levels cost
        // no allocation.
        if (isInSeverityLevel (severity, LOG_TYPE)) {
            log (severity, callingMethod, nullParametersArray, message);
        }
    }

    /**
     * The same as the 'log' method, but with single String parameter.
     * 
     * @param callingMethod A string containing the name of the calling Method
     * @param severity determines which Level the LogWriter entry will have.
     * @param strParam the single string parameter to be traced
     * @param message A string containing information that can be printed on a Trace
     */
    public static void log (int severity , String callingMethod , String strParam , String message) {
        if (isInSeverityLevel (severity, LOG_TYPE)) {
            Object[] param = new Object[] { strParam };

            log (severity, callingMethod, param, message);
        }
    }

    /**
     * The same as the 'log' method, but with single int parameter.
     * 
     * @param callingMethod A string containing the name of the calling Method
     * @param severity determines which Level the LogWriter entry will have.
     * @param intParam the single int parameter to be traced
     * @param message A string containing information that can be printed on a Trace
     */
    public static void log (int severity , String callingMethod , int intParam , String message) {
        if (isInSeverityLevel (severity, LOG_TYPE)) {
            Object[] param = new Object[] { String.valueOf (intParam) };

            log (severity, callingMethod, param, message);
        }
    }

    // ======================================================================
    // methods to handle exception logging

    /**
     * Trace the caught exception, according to the given Severity, always preceded by the 'pattern' including the given parameters.
     * 
     * @param severity determines which Level the trace entry will have.
     * @param callingMethod A string containing the name of the calling Method
     * @param strParam the single string parameter to be traced at the method's parameters array
     * @param message A string containing information that can be printed on a Trace
     * @param e the exception caught to be logged next to the given message
     */
    public static void traceException (int severity , String callingMethod , String strParam , String message , Exception e) {
        Object[] param = new Object[] { strParam };

        traceException (severity, callingMethod, param, message, e);
    }

    /**
     * Trace the caught exception, according to the given Severity, always preceded by the 'pattern' including the given parameters.
     * 
     * @param severity determines which Level the trace entry will have.
     * @param callingMethod A string containing the name of the calling Method
     * @param parameters A string containing information that can be printed on a Trace,like message type or message id
     * @param message A string containing information that can be printed on a Trace
     * @param e the exception caught to be logged next to the given message
     */
    public static void traceException (int severity , String callingMethod , Object[] parameters , String message , Exception e) {
        // The severity int is passed straight through to the logging API, so it must be one of the
        // constants above.
        ms_location.traceThrowableT (severity, callingMethod, message, parameters, e);
    }

    /**
     * Trace the caught exception, according to the given Severity, always preceded by the 'pattern' including the given parameters.
     * 
     * @param severity determines which Level the trace entry will have.
     * @param callingMethod A string containing the name of the calling Method
     * @param message A string containing information that can be printed on a Trace
     * @param e the exception caught to be logged next to the given message
     */
    public static void traceException (int severity , String callingMethod , String message , Exception e) {
        traceException (severity, callingMethod, nullParametersArray, message, e);
    }

    /**
     * Logs the caught exception, according to the given Severity, always preceded by the 'pattern' including the given parameters.
     * 
     * @param severity determines which Level the LogWriter entry will have.
     * @param callingMethod A string containing the name of the calling Method
     * @param parameters A string containing information that can be printed on a Trace,like message type or message id
     * @param message A string containing information that can be printed on a Trace
     * @param e the exception caught to be logged next to the given message
     */
    public static void logException (int severity , String callingMethod , Object[] parameters , String message , Exception e) {
        // Unlike log, this variant does no severity check first and passes the location as the
        // log's source.
        ms_category.logThrowableT (severity, ms_location, callingMethod, message, parameters, e);
    }
}
