/*
 * Keeps a fixed table of error texts, indexed by code, plus a table of category labels, and turns
 * a code into a message string. One instance is created eagerly, and the static helpers delegate
 * to it. Each lookup first replaces an out-of-range category with the default category and an
 * out-of-range code with the blank entry at index 0, so a lookup never throws on a bad index. The
 * nested Codes constants are the array positions of the texts, and the three getMessage overloads
 * differ only in how they fill {n} placeholders.
 */
package com.sap.netweaver.bc.uwl;

import java.text.MessageFormat;

/**
 * This class holds error message texts.
 */
public final class ErrorMessages
{

    /**
     * Created when the class initializes. The constructor is private, so this is the only
     * instance. The codes array is an instance field, so it is already filled here even though it
     * is declared at the end of the class.
     */
    private static ErrorMessages instance = new ErrorMessages();

    /**
     * Each category constant is an index into cats; for example, CAT_CACHE (2) selects "Cache".
     */
    public final static int CAT_DEFAULT    = 0;
    public final static int CAT_DATABASE   = 1;
    public final static int CAT_CACHE      = 2;
    public final static int CAT_CONFIGURATION = 3;
    public final static int CAT_CONNECTOR  = 4;
    public final static int CAT_ITEM = 5;
    public final static int CAT_UM = 6;
    public final static int CAT_KM = 7;
    public final static int CAT_ADMIN = 8;
    public final static int CAT_PORTAL = 9;
    public final static int CAT_SUBSTITUTION = 10;

    /**
     * The order of these labels must match the CAT_ constants, because getMessage(cat, code)
     * indexes this array directly.
     */
    private String [] cats = {"Default", "Database", "Cache", "Configuration", "Connector",
                              "Item", "UM", "KM", "Admin", "Portal", "Substitution"};

    private ErrorMessages() {
    }

    public static ErrorMessages getInstance()
    {
        return instance;
    }

    /**
     * Prefixes the raw text with the category label in parentheses and never formats it, so any
     * {0} placeholder stays literal. For example, (CAT_CACHE, 1) gives "(Cache) Item is missing
     * from the UWL persistent cache ", with no space added after ")" because every text already
     * starts with one.
     */
    public String getMessage(int cat, int code) {

        // An unknown category, such as 11 or -1, is labelled "Default" instead of throwing.
        if (cat < 0 || cat >= cats.length) {
            cat = CAT_DEFAULT;
        }

        // An unknown code maps to index 0, whose text is a single space.
        if (code < 0 || code >= this.codes.length) {
            code = 0;
        }

        return "(" + this.cats[cat] + ")" + this.codes[code];
    }

    /**
     * Formats the template with MessageFormat, so {n} is replaced by args[n]. For example, code 37
     * with args {"T1", "S1"} gives " Transaction T1 does not exist in system S1".
     */
    public String getMessage(int code, Object[] args) {

        if (code < 0 || code >= codes.length) {
            code = 0;
        }

        String result = codes[code];
        // When args is null, the template is returned with its placeholders unfilled.
        if (args != null) {
            result = MessageFormat.format(result, args);
        }
        return result;
    }


    /**
     * Single-argument variant: the argument is either put into the template's placeholder or
     * appended after a colon.
     */
    public String getMessage(int code, String arg) {

        if (code < 0 || code >= codes.length) {
            code = 0;
        }

        String result = codes[code];
        if (arg != null)
        {
            // indexOf returns -1 when there is no brace. The test is "> 0", which is enough
            // because every template begins with a space, so a brace is never at position 0.
            if (result.indexOf('{') > 0)
            {
                // For example, code 2 with "x/y" gives " Invalid attachment content type : x/y ".
                result = MessageFormat.format(result, arg);
            }
            else
            {
                // For a template without a placeholder, code 63 with "timeout" gives " Error
                // returned from provider:timeout".
                result = result + ":" + arg;
            }
        }
        return result;
    }

    /**
     * Static shortcut through the single instance. It uses the brace-or-colon rule of the String
     * overload.
     */
    public static String staticGetMessage(int code, String arg) {
        return instance.getMessage(code, arg);
    }

    /**
     * Static shortcut through the single instance to the array overload, which always uses
     * MessageFormat when args is non-null.
     */
    public static String staticGetMessageArgs(int code, Object[] args) {
        return instance.getMessage(code, args);
    }



    /**
     * Get number of registered error codes
     * @return number of codes
     */
    public int getNumCodes() {
        // Includes the blank entry at index 0, so the count is one more than the highest code: 65
        // for codes 0 to 64.
        return this.codes.length;
    }

    /**
     * This class defines symbolic names for standard error codes. Note that these numbers are
     * the index in the array codes.
     */
    public static final class Codes
    {

        /**
         * Numbering starts at 1 because index 0 is the blank fallback entry. Each value must equal
         * the position of its text in codes; for example, TRANSACTION_NOT_FOUND (37) selects the
         * text with {0} and {1}. Adding a message means appending a text to codes and adding a
         * constant here with the new index.
         */
        public static final int ITEM_NOT_FOUND = 1;
        public static final int INVALID_ATTACHMENT_CONTENT_TYPE = 2;
        public static final int INVALID_UM_PRINCIPAL = 3;
        public static final int INIT_FAILED = 4;
        public static final int INVALID_ITEM_TYPE = 5;
        public static final int NO_REGISTRATION_FOUND = 6;
        public static final int INVALID_SESSION = 7;
        public static final int INVALID_PARAMETER = 8;
        public static final int ITEM_IS_INVALID = 9;
        public static final int DUPLICATE_REGISTRATION_FOUND = 10;
        public static final int FILE_NOT_FOUND = 11;
        public static final int NAMESPACE_NOT_FOUND = 12;
        public static final int NOT_SUPPORTED_OPERATION = 13;
        public static final int UNKNOWN_TEMPLATE = 14;
        public static final int NO_BO_DATA_AVAILABLE = 15;
        public static final int NO_BO_ID_AVAILABLE = 16;
        public static final int NO_BO_TYPE_AVAILABLE = 17;
        public static final int INVALID_SORT_KEY = 18;
        public static final int NO_PORTAL_COMPONENT_SPECIFIED = 19;
        public static final int NO_XHANDLER_SPECIFIED = 20;
        public static final int NO_URL_SPECIFIED = 21;
        public static final int INVALID_LENGTH_SPECIFIED = 22;
        public static final int INVALID_INTEGRATOR = 23;
        public static final int NO_SYSTEMS_CONFIGURED = 24;
        public static final int FATAL_DB_ERROR = 25;
        public static final int DISPLAY_NAME_NOT_FOUND = 26;
        public static final int DUPLICATE_ID_FOUND = 27;
        public static final int CONFIGURATION_PLUGIN_NOT_FOUND = 28;
        public static final int BAD_BO_EXTRA_PARAMS = 29;
        public static final int CORRUPTED_CRM_CONTEXT_SERVICE = 30;
        public static final int CRM_CONTEXT_SERVICE_NOT_INSTALLED = 31;
        public static final int NULL_TIMEZONE_VALUE = 32;
        public static final int NULL_DATE_CONVERSION = 33;
        public static final int CONCURRENT_POOL_ENTRY_ACCESS = 34;
        public static final int JCO_PROBLEM_GETTING_POOL_ENTRY = 35;
        /**
         * Codes whose comments list {n} arguments need a formatting getMessage overload; the
         * category overload leaves the braces in place.
         */
        public static final int JCO_FUNCTION_NOT_FOUND = 36;  // {0} function template name
        public static final int TRANSACTION_NOT_FOUND = 37;   // {0} transaction name; {1} system name
        public static final int JCO_FUNCTION_NO_RC = 38;   // {0} function name
        public static final int JCO_FUNCTION_NO_ERROR_MESSAGE = 39;   // {0} function name
        public static final int INVALID_OBJECT_LOOKUP = 40;
        /**
         * Its text has no placeholder, so the single-String overload appends any argument after a
         * colon.
         */
        public static final int INTERNAL_ERROR = 41; // generic internal error message
        public static final int TX_EXISTENCE_NOT_VERIFIED = 42; // {0} transaction name; {1} system name
        public static final int RESOURCE_KEY_TOO_LONG = 43;
        public static final int NULL_EXCEPTION_MESSAGE = 44;
        public static final int MISSING_USER_MAPPING = 45; // missing user mapping for processing item
        public static final int BACKEND_FM_ERROR = 46; // error message from backend function
        public static final int ITEM_NOT_COMPLETED_BACKEND = 47;
        public static final int NULL_MIMETYPE_ATTACH = 48;
        public static final int OLD_BACKEND_UNSUPPORT = 49; // feature not supported by old backend version
        public static final int MISSING_REQUIRED_PROPERTY = 50; // required property not specified
        public static final int ABAPCLASS_NOT_FOUND = 51;   // {0} class name; {1} system name
        public static final int ABAPCLASS_EXISTENCE_NOT_VERIFIED = 52;   // {0} class name; {1} system name
        public static final int INVALID_BACKEND_TIMESTAMP = 53;   // {0} last modified timestamp
        public static final int NO_SUBSTITUTION_SUPPORT = 54;      // {0} system name
        public static final int UNKNOWN_SUBSTITUTION_PROFILE = 55; // {0} profileId
        public static final int NO_SUBSTITUTION_ON_OFF_SUPPORT = 56;
        public static final int SUBSTITUTION_ALREADY_EXIST = 57;
        public static final int NO_DATE_SUPPORT_FOR_SUBSTITUTION = 58;
        public static final int JCO_CONNECTION_PROBLEM = 59;
        public static final int INCOMPATIBLE_PORTALUSER = 60; // {0} PortalUser
        public static final int SUBPROFILE_NOT_SUPPORTED = 61;
        public static final int MULTIPLE_SUBPROFILE_NOT_SUPPORTED = 62;
        /**
         * Its text has no placeholder, so a String argument is appended after a colon.
         */
        public static final int ERROR_FROM_PROVIDER = 63;
        /**
         * The last code. Its index, 64, is the final position in codes, and any larger code falls
         * back to index 0.
         */
        public static final int SUB_NOT_FOUND = 64;   // {0} system name;
    }

    private final String codes[] = {
            " ",
            /*  1 */ " Item is missing from the UWL persistent cache ",
            /*  2 */ " Invalid attachment content type : {0} ",
            /*  3 */ " Invalid UM Principal :{0}",
            /*  4 */ " Initialization of UWL Service failed because of :{0}",
            /*  5 */ " Invalid item type {0} used for the item ",
            /*  6 */ " Connector with id {0} is not registered with UWL",
            /*  7 */ " Logged in users context or session doesn't exist ",
            /*  8 */ " Invalid argument or value or null used ",
            /*  9 */ " Item is no more valid for the user ",
            /* 10 */ " Duplicate Registrations Found. Id {0} already registered. ",
            /* 11 */ " Unable to read File : {0} ",
            /* 12 */ " Configuration with name {0} doesn't exist ",
            /* 13 */ " Operation {0} is not supported ",
            /* 14 */ " Template used to launch SAP MiniApp not found",
            /* 15 */ " No business object data available to generate object link",
            /* 16 */ " No business object id available to generate object link",
            /* 17 */ " No business object type available to generate object link",
            /* 18 */ " Sorting is not allowed on attribute {0}",
            /* 19 */ " No portal component (either an IView or a Page) specified ",
            /* 20 */ " No X-Handler url specified ",
            /* 21 */ " No URL specified ",
            /* 22 */ " Length of the attribute exceeds the allowable length limits",
            /* 23 */ " Invalid Application Integrator",
            /* 24 */ " There are no connectors and systems configured for UWL in the KM Configuration page",
            /* 25 */ " Fatal database related error occurred",
            /* 26 */ " Display name not found for {0}",
            /* 27 */ " Duplicate id found for element {0}",
            /* 28 */ " KM Configuration Plug-in {0} not found ",
            /* 29 */ " Extra parameter key is empty or null. Cannot generate object link",
            /* 30 */ " Corrupted CRM context service. Class {0} not found ",
            /* 31 */ " CRM Context service has not been installed",
            /* 32 */ " Null timezone value for conversion",
            /* 33 */ " Cannot convert a null date",
            /* 34 */ " Concurrent access problem in getting pool entry",
            /* 35 */ " JCO problem in getting pool entry",
            /* 36 */ " JCO Function template {0} not found in system ",
            /* 37 */ " Transaction {0} does not exist in system {1}",
            /* 38 */ " Backend function {0} does not support error return code",
            /* 39 */ " Backend function {0} does not provide error message",
            /* 40 */ " Failed to retrieve object list for item",
            /* 41 */ " Internal error. ",
            /* 42 */ " Cannot verify existence of transaction {0} in system {1}",
            /* 43 */ " Length of key in resource bundle cannot exceed 32 characters: ",
            /* 44 */ " Unknown null message of exception type: ",
            /* 45 */ " Double check for missing user mapping ",
            /* 46 */ " Error message from backend function: ",
            /* 47 */ " Item cannot be completed in the backend. Status remains: ",
            /* 48 */ " Mime type {0} for attachment cannot be resolved ",
            /* 49 */ " This function is not supported by backend release older than {0} ",
            /* 50 */ " Required property {0} is not specified for {1}",
            /* 51 */ " ABAP class {0} does not exist in system {1}",
            /* 52 */ " Cannot verify existence of ABAP class {0} in system {1}",
            /* 53 */ " Invalid timestamp {0} from backend system",
            /* 54 */ " System {0} does not support substitution API ",
            /* 55 */ " Internal error: Unknown substitution profile Id <{0}>",
            /* 56 */ " Substitution switch on and off feature not supported ",
            /* 57 */ " Substitution rule already exists for assignee <{0}>",
            /* 58 */ " Date range definition for substitution rule not supported",
            /* 59 */ " No connection can be established: ",
            /* 60 */ " Invalid portal user id <{0}> for backend system",
            /* 61 */ " Substitution profile <{0}> not supported",
            /* 62 */ " Multiple substitution profiles not supported",
            /* 63 */ " Error returned from provider",
            /* 64 */ " Substitution rule is not defined in system {0} "
    };
}
