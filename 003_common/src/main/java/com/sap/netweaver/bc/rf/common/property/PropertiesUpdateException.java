/*
 * Reports a failed update of several properties at once. Beside the namespace rid and the message,
 * it carries a list of the property names involved and a map of the update results. The
 * constructors mirror the superclass variants: a plain or formatted message, a resource bundle key
 * read through a ResourceAccessor, or a ready ResourceMessage, each with an optional root cause
 * and logging flag. Each forwards the message arguments to super and then assigns both fields.
 * Variants without shouldLog pass LOG_EXCEPTION_ON_CREATION, which is true, and getPropertyNames
 * and getResults return the same objects that were passed in.
 */
package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

import java.util.List;
import java.util.Map;

/**
 * This exception is raised when a collection of properties cannot be updated. It carries
 * the names of the properties and the results of the update.
 *
 * @see com.sap.netweaver.bc.rf.common.property.PropertyUpdateType
 */
public class PropertiesUpdateException
    extends ResourceException {

    // ----------------------------------- [definitions] ------------------------------------------
    private static final boolean LOG_EXCEPTION_ON_CREATION = true;

    // ------------------------------------ [private fields] --------------------------------------
    private final Map results;
    /**
     * Both fields are final and every constructor assigns them, so they keep the caller's List and
     * Map references for the exception's lifetime; neither is copied or checked for null.
     */
    private final List propNames;

    // ---------------------------------- [public methods] ----------------------------------------
    //  No Resource Bundle... Use user-supplied message
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results) {
        // The fields are set only after super returns, so both are still null during the
        // ResourceException constructor, including any logging that constructor does on creation.
        super(namespaceRid, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    /**
     * Forwards the caller's shouldLog in place of the fixed true used by the form above.
     */
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, boolean shouldLog) {
        super(namespaceRid, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    /**
     * rootCause goes to the superclass together with the rid, and the names and results are stored
     * as in every other constructor.
     */
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, Throwable rootCause) {
        super(namespaceRid, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, rootCause, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    /**
     * userMessage is finished text, while the next form takes a format and its arguments as
     * separate values.
     */
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, String userMessage) {
        super(namespaceRid, userMessage, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    /**
     * The format and its arguments are handed over as a pair, and building the text from them is
     * left to ResourceException.
     */
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, String messageFormat, Object[] messageArguments) {
        super(namespaceRid, messageFormat, messageArguments, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, String userMessage, Throwable rootCause) {
        super(namespaceRid, userMessage, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, String messageFormat, Object[] messageArguments, Throwable rootCause) {
        super(namespaceRid, messageFormat, messageArguments, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    /**
     * Plain-message form with the logging choice left to the caller.
     */
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, String userMessage, boolean shouldLog) {
        super(namespaceRid, userMessage, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, String messageFormat, Object[] messageArguments, boolean shouldLog) {
        super(namespaceRid, messageFormat, messageArguments, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, String userMessage, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, userMessage, rootCause, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    /**
     * The fullest public form, combining format, arguments, cause and logging choice.
     */
    public PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, String messageFormat, Object[] messageArguments, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, messageFormat, messageArguments, rootCause, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    //  Use Resource Bundle...
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceAccessor resourceBundleAccess, String messageKey) {
        // Protected, so only subclasses and classes in this package can build the exception from a
        // message key read through resourceBundleAccess.
        super(namespaceRid, resourceBundleAccess, messageKey, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceAccessor resourceBundleAccess, String messageKey, Object[] messageArguments) {
        // messageArguments travel with the key to the superclass unchanged.
        super(namespaceRid, resourceBundleAccess, messageKey, messageArguments, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceAccessor resourceBundleAccess, String messageKey, Throwable rootCause) {
        super(namespaceRid, resourceBundleAccess, messageKey, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceAccessor resourceBundleAccess, String messageKey, Object[] messageArguments, Throwable rootCause) {
        super(namespaceRid, resourceBundleAccess, messageKey, messageArguments, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    /**
     * Bundle-key form with the caller's shouldLog in place of LOG_EXCEPTION_ON_CREATION.
     */
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceAccessor resourceBundleAccess, String messageKey, boolean shouldLog) {
        super(namespaceRid, resourceBundleAccess, messageKey, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceAccessor resourceBundleAccess, String messageKey, Object[] messageArguments, boolean shouldLog) {
        super(namespaceRid, resourceBundleAccess, messageKey, messageArguments, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceAccessor resourceBundleAccess, String messageKey, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, resourceBundleAccess, messageKey, rootCause, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    /**
     * The fullest bundle-based form: key, arguments, cause and logging choice.
     */
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceAccessor resourceBundleAccess, String messageKey, Object[] messageArguments, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, resourceBundleAccess, messageKey, messageArguments, rootCause, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    //  No Resource Bundle... Use supplied ResourceMessage
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceMessage resourceMessage) {
        // Also protected; takes a prebuilt ResourceMessage instead of a key and an accessor.
        super(namespaceRid, resourceMessage, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceMessage resourceMessage, Throwable rootCause) {
        super(namespaceRid, resourceMessage, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propNames = propNames;
        this.results = results;
    }
    
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceMessage resourceMessage, boolean shouldLog) {
        super(namespaceRid, resourceMessage, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    /**
     * The fullest ResourceMessage form, with both a cause and the logging choice.
     */
    protected PropertiesUpdateException(IRid namespaceRid, List propNames, Map results, ResourceMessage resourceMessage, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, resourceMessage, rootCause, shouldLog);
        this.propNames = propNames;
        this.results = results;
    }
    
    
    // PropertyNames ----------------------------------------------------------
    
    /**
	 * Returns a List of property names
	 *
     * @return a List of property names
     */
	public List getPropertyNames() {
		// Returns the caller's List itself rather than a copy, so later changes made through
		// either reference show up in both places.
		return propNames;
	}
	
    
    // Results -----------------------------------------------------------------------------------
    
    /**
	 * Returns a Map of the operation's results.
	 *
     * @return a Map of the operation's results.
     */
	public Map getResults() {
		// Returns the results Map in the same way, with no copy made; it is null if the
		// constructor was given null.
		return results;
	}
}
