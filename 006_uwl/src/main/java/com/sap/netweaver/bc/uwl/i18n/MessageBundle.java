/*
 * Looks up localized message texts in named resource bundles and fills their placeholders when
 * arguments are given. getTextMessage takes a bundle base name, a locale and a key, and gets the
 * bundle through getBundle. getBundle loads each bundle once per name and locale display name and
 * keeps it in a shared static map. The key is then read and formatted with MessageFormat when
 * arguments are given. A missing bundle or key returns the key itself instead of throwing, and a
 * formatting failure returns the raw text. A static array also maps numeric error codes to bundle
 * keys for getKeyName.
 */
package com.sap.netweaver.bc.uwl.i18n;

import com.sap.netweaver.bc.uwl.ErrorMessages;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messagebundle gets the textual information for a message, localized according
 * to the given locale.
 */
public class MessageBundle {

    /**
     * Base names passed to getTextMessage as bundleName; ResourceBundle.getBundle resolves each
     * one to its locale-specific variant, such as one with a _de suffix for a German locale.
     */
    public static final String CONNECTOR_BUNDLE_NAME = "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages";
    public static final String UWL_CONFIG_BUNDLE_NAME = "com.sap.netweaver.bc.uwl.i18n.uwl_configuration";
    public static final String ENUM_DISPLAY_NAME_BUNDLE_NAME = "com.sap.netweaver.bc.uwl.i18n.EnumDisplayNames";

    /**
     * Keys to look up in the bundles above; every one is shorter than 32 characters, so the
     * truncation in getTextMessage leaves them unchanged.
     */
    public static final class KEYS {

        public static final String UNKNOWN_ACTION = "UnknownActionError";
        public static final String EMPTY_FORWARDED_USER = "NoForwardingUserError";
        public static final String NO_MULTIFORWARD_SUPPORT = "NoMultiForwardError";
        public static final String BACKEND_ERROR = "BackendError";
        public static final String INTERNAL_ERROR = "InternalError";

        public static final String SELFFORWARDING_NOT_ALLOWED = "SelfForwardingError";
        public static final String ALREADY_RECIPIENTS = "AlreadyRecipients";
        public static final String ALREADY_RECIPIENTS1 = "AlreadyRecipients1";
        public static final String ITEM_NOT_FORWARDED_TO_ALL = "ItemNotForwardedToAll";
        public static final String MISSING_PARAMETERS = "MissingParameters";
        public static final String UNKNOWN_PARAMETER = "UnknownParameter";
        public static final String ERROR_IN_FM = "ErrorInFunctionModule";
        public static final String WORKFLOW_SYSTEM = "WorkflowSystem";
        public static final String All_TASKS_TITLE = "AllTasksTitle";
        public static final String ALL_TASKS_DESC = "AllTasksDesc";
        public static final String INVALID_FUTURE_DATE = "InvalidFollowupDate";
        public static final String EMPTY_DATE = "EmptyDateSelected";
        public static final String EMPTY_FILE = "EmptyFileSelected";
        public static final String SUCCESS = "Success";
        public static final String ACTION_SUCCESS = "ActionSuccessful";
        public static final String NO_DELETION_ALLOWED = "NoDeletionAllowed";

        public static final String NO_SUBSTITUTION_SUPPORT = "NoSubSupport";
        public static final String UNKNOWN_SUBSTITUTION_PROFILE = "UnknownSubProfile";
        public static final String NO_SUBSTITUTION_ON_OFF_SUPPORT = "NoSubOnOffSupport";
        public static final String SUBSTITUTION_ALREADY_EXIST = "SubAlreadyExist";
        public static final String NO_DATE_SUPPORT_FOR_SUBSTITUTION = "NoDateRangeSupport";
        public static final String JCO_CONNECTION_PROBLEM = "ConnectionProblem";
        public static final String INCOMPATIBLE_PORTALUSER = "IncompatiablePortalUser";
        public static final String SUBPROFILE_NOT_SUPPORTED = "NoSubProfileSupport";
        public static final String MULTIPLE_SUBPROFILE_NOT_SUPPORTED = "NoMultiSubProfileSupport";
        public static final String ERROR_FROM_PROVIDER = "ErrorFromProvider";
        public static final String NO_ACTION_PERFORMED = "NoActionDone";
        public static final String CHECK_LOG_FILE = "CheckLogFile";

        public static final String SUB_NOT_FOUND = "SubNotFound";

        public static final String TIMEOUT = "Timeout";
        public static final String ALERT_LOCKED = "AlertLocked";
        public static final String ALERT_RECIPIENT_UNKNOWN = "AlertRecipientUnknown";
        public static final String ALERT_RECIPIENT_UNKNOWN_FORWARD = "AlertRecipientUnknownForward";
        public static final String ALERT_RECIPIENT_UNKNOWN_FORWARD1 = "AlertRecipientUnknownForward1";
        public static final String ALERT_UNKNOWN = "AlertUnknown";
        public static final String ALERT_RECIPIENT_EXISTS = "AlertRecipientExists";
        public static final String ALERT_NO_AUTHORIZATION = "AlertNoAuthorization";
        public static final String ALERT_ONLY_ONE_RECIPIENT = "AlertOnlyOneRecipient";
        public static final String ALERT_ESCALATION_RECIPIENT = "AlertEscalationRecipient";

        public static final String ITEM_FORWARDED_SUCCESSFULLY = "ItemForwardedSuccessfully";
        public static final String ITEM_NOT_FORWARDED = "ItemNotForwarded";
        public static final String ER_ERROR_FORWARD = "ERErrorForward";
        public static final String FORWARDED_SUCCESSFULLY = "ForwardedSuccessfully";
        public static final String PRIO_CHANGED_SUCCSESFULLY = "PrioChangedSuccsesfully";
        public static final String RESERVED_SUCCESSFULLY = "ReservedSuccessfully";
        public static final String REPLACED_SUCCESSFULLY = "ReplacedSuccessfully";
        public static final String DECLINED_SUCCESSFULLY = "DeclinedSuccessfully";
        public static final String RESUBMITTED_SUCCESSFULLY = "ResubmittedSuccessfully";
        public static final String END_RESUBMITTED_SUCCESSFULLY = "EndResubmittedSuccessfully";
        public static final String COMPLETED_SUCCESSFULLY = "CompletedSuccessfully";
        public static final String ATT_UPLOADED_SUCCESSFULLY = "AttUploadedSuccessfully";
        public static final String MEMO_ADDED_SUCCESSFULLY = "MemoAddedSuccessfully";
        public static final String ATT_REMOVED_SUCCESSFULLY = "AttRemovedSuccessfully";
        public static final String NOT_RESERVED = "NotReserved";
        public static final String NOT_REPLACED = "NotReplaced";
        public static final String NOT_DECLINED = "NotDeclined";
        public static final String NOT_COMPLETED = "NotCompleted";
        public static final String ATT_NOT_REMOVED = "AttNotRemoved";
        public static final String ATT_REMOVE_NOT_ALLOWED = "AttRemoveNotAllowed";
        public static final String ATT_UPLOAD_NOT_ALLOWED = "AttUploadNotAllowed";
        public static final String MEMO_ADD_NOT_ALLOWED = "MemoAddNotAllowed";
        public static final String INVALID_ATT_ID = "InvalidAttachmentId";

        public static final String SUBPROCESS_CREATED = "SubProcessCreated";
        public static final String SUBPROCESS_FINISHED = "SubProcessFinished";
        public static final String SUBPROCESS_CANCELLED = "SubProcessCancelled";
        public static final String SUBPROCESS_DATA_ABSENT = "NoSubProcessData";
        public static final String SUBPROCESSLOG_LOOKUP_ERROR = "ErrSubProcessLookup";
        public static final String SUBPROCESSLOG_ABSENT = "NoSubProcessLog";
        public static final String STEP_CREATED = "Created";

        public static final String NOTE_MANDATORY = "NoteIsMandatory";
    }

    /**
     * Indexed by error code; the length comes from ErrorMessages, so that count must exceed 63 for
     * the static block below to run, otherwise class initialization fails with an array index
     * error.
     */
    private static String[] keyNames = new String[ErrorMessages.getInstance().getNumCodes()];

    // maps error codes to their bundle keys
    static {
        // Only codes 54 to 63 get a key; every other slot stays null, so getKeyName returns null
        // for them.
        keyNames[54] = KEYS.NO_SUBSTITUTION_SUPPORT;
        keyNames[55] = KEYS.UNKNOWN_SUBSTITUTION_PROFILE;
        keyNames[56] = KEYS.NO_SUBSTITUTION_ON_OFF_SUPPORT;
        keyNames[57] = KEYS.SUBSTITUTION_ALREADY_EXIST;
        keyNames[58] = KEYS.NO_DATE_SUPPORT_FOR_SUBSTITUTION;
        keyNames[59] = KEYS.JCO_CONNECTION_PROBLEM;
        keyNames[60] = KEYS.INCOMPATIBLE_PORTALUSER;
        keyNames[61] = KEYS.SUBPROFILE_NOT_SUPPORTED;
        keyNames[62] = KEYS.MULTIPLE_SUBPROFILE_NOT_SUPPORTED;
        keyNames[63] = KEYS.ERROR_FROM_PROVIDER;
    }

    /**
     * Get text message for the given key.
     */
    public static String getTextMessage(String bundleName, Locale locale,
            String key) {
        // Passing null arguments makes the overload return the bundle text as stored, with any {0}
        // placeholders left in place.
        return getTextMessage(bundleName, locale, key, null);
    }

    /**
     * Get text message for the given key, formatted with the given arguments.
     */
    public static String getTextMessage(String bundleName, Locale locale,
            String key, Object[] args) {

        // Declared outside the try so the formatting handler can still return the text that was
        // read before MessageFormat failed.
        String textMessage = null;

        // Checked before any bundle is loaded, so a null key returns null even when bundleName is
        // also null.
        if (key == null) {
            return null;
        }

        try {
            // Runs before the key is shortened, so a missing bundle returns the full key from the
            // handler below; a null bundleName throws NullPointerException, which neither handler
            // catches.
            ResourceBundle bundle = getBundle(bundleName, locale);

            // keys are limited to 32 characters
            if (key.length() > 32) {
                // Example: a 40-character key becomes its first 32 characters, and a failed lookup
                // returns that shortened key.
                key = key.substring(0, 32);
            }

            // ResourceBundle.getString throws MissingResourceException when neither this bundle
            // nor its parent bundles hold the key.
            textMessage = bundle.getString(key);

            if (textMessage == null) {
                return key;
            }

            // if arguments are passed in, replace
            if ((args == null) || (args.length == 0)) {
                // Without arguments the text is returned untouched, so MessageFormat quoting rules
                // such as doubled apostrophes apply only when arguments are passed.
                return textMessage;
            } else {
                // Example: text "Forwarded to {0}" with args {"user1"} gives "Forwarded to user1";
                // the static format call formats numbers and dates with the default locale, not
                // with the locale parameter.
                return MessageFormat.format(textMessage, args);
            }
        } catch (MissingResourceException e) {
            // Bundle or key not found. Return the key.
            return key;
        } catch (IllegalArgumentException illegal) {
            // Message could not be formatted. Return the unformatted text.
            return textMessage;
        }
    }

    // caches ResourceBundles by bundle name and locale
    private static HashMap mBundleList = new HashMap();

    /**
     * Returns the cached bundle for the name and locale, loading and storing it on first use; a
     * failed load throws MissingResourceException and stores nothing, so the next call tries
     * again.
     */
    private static ResourceBundle getBundle(String bundle, Locale locale)
            throws MissingResourceException {
        ResourceBundle resourceBundle;

        // Thrown explicitly so a null name fails here rather than being joined into a cache key as
        // the text "null".
        if (bundle == null) {
            throw new NullPointerException();
        }

        // The default is read on every call, so changing the JVM default locale changes which
        // bundle a null locale gets.
        if (locale == null) {
            // Use default one
            locale = Locale.getDefault();
        }

        // The cache key is the bundle name followed by this display name, which is itself written
        // in the default locale, e.g. "German (Germany)" for Locale.GERMANY under an English
        // default.
        String localeName = locale.getDisplayName();

        //  first check, if ResourceBundle already exists in local storage
        if (mBundleList.containsKey(bundle + localeName)) {
            // Fast path that reads the map without taking the lock.
            return (ResourceBundle) mBundleList.get(bundle + localeName);
        }

        // get lock to make object in HashMap synchron
        synchronized (mBundleList) {

            // check, if Bundle is now exisitng
            if (mBundleList.containsKey(bundle + localeName)) {
                // Checked again under the lock so a caller that waited here reuses the bundle
                // stored by the caller ahead of it instead of loading it a second time.
                return (ResourceBundle) mBundleList.get(bundle + localeName);
            }

            // The standard lookup falls back from the requested locale through the default locale
            // to the base bundle.
            resourceBundle = ResourceBundle.getBundle(bundle, locale);

            // put this ResourceBundle to HashMap for buffering
            mBundleList.put(bundle + localeName, resourceBundle);

            return resourceBundle;
        }
    }

    /**
     * Returns the bundle key name registered for the given error code.
     */
    public static String getKeyName(int keyPosition) {
        // Codes without a registered key return null; a negative code, or one at or beyond the
        // array length, throws ArrayIndexOutOfBoundsException.
        return keyNames[keyPosition];
    }
}
