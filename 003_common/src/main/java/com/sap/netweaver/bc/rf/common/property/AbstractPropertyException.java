/*
 * Reports a resource failure tied to one named property, carrying the property name beside the
 * namespace rid. Constructors fall into three groups: a plain message or a format with arguments,
 * a resource bundle key read through a ResourceAccessor, and a ready ResourceMessage, each
 * optionally with a root cause. Each passes its arguments unchanged to the matching
 * ResourceException constructor and then stores the property name for getPropertyName. Variants
 * without a shouldLog argument pass LOG_EXCEPTION_ON_CREATION, which is true.
 */
package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * AbstractPropertyException is a special case of ResourceException. In addition to the ResourceException
 * attributes, information about the property which causes the exception is added.
 *
 * @see com.sap.netweaver.bc.rf.common.exception.ResourceException
 */
public class AbstractPropertyException extends ResourceException {

	// Property ---------------------------------------------------------------
	private IPropertyName propertyName = null;
	
    // Attributes -------------------------------------------------------------
    private static final boolean LOG_EXCEPTION_ON_CREATION = true;

    // Methods ----------------------------------------------------------------  
    //  No Resource Bundle... Use user-supplied message
    public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName) {
        // propertyName is assigned only after super returns. It is therefore still null while the
        // ResourceException constructor runs, including any logging that constructor does on
        // creation.
        super(namespaceRid, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
	}
	
	/**
	 * Passes the caller's shouldLog through in place of the fixed true used by the shorter form
	 * above.
	 */
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, boolean shouldLog) {
        super(namespaceRid, shouldLog);
        this.propertyName = propertyName;
	}
	
	/**
	 * Adds the causing Throwable, handed to the superclass next to the rid, while the property
	 * name is stored as in every other constructor.
	 */
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, Throwable rootCause) {
        super(namespaceRid, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
	}
	
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, rootCause, shouldLog);
        this.propertyName = propertyName;	
    }
	
	/**
	 * userMessage is taken as finished text, while the next form takes a format and its arguments
	 * as separate values.
	 */
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, String userMessage) {
        super(namespaceRid, userMessage, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
	}
	
	/**
	 * messageFormat and messageArguments are handed over as a pair, and building the text from
	 * them is left to ResourceException.
	 */
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, String messageFormat, Object[] messageArguments) {
        super(namespaceRid, messageFormat, messageArguments, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
	}
	
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, String userMessage, Throwable rootCause) {
        super(namespaceRid, userMessage, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
	}
	
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, String messageFormat, Object[] messageArguments, Throwable rootCause) {
        super(namespaceRid, messageFormat, messageArguments, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
	}
	
	/**
	 * Plain-message form with the logging choice left to the caller instead of the fixed true.
	 */
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, String userMessage, boolean shouldLog) {
        super(namespaceRid, userMessage, shouldLog);
        this.propertyName = propertyName;
	}
	
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, String messageFormat, Object[] messageArguments, boolean shouldLog) {
        super(namespaceRid, messageFormat, messageArguments, shouldLog);
        this.propertyName = propertyName;
	}
	
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, String userMessage, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, userMessage, rootCause, shouldLog);
        this.propertyName = propertyName;
	}
	
	/**
	 * The fullest public form, combining format, arguments, cause and logging choice in one call.
	 */
	public AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, String messageFormat, Object[] messageArguments, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, messageFormat, messageArguments, rootCause, shouldLog);
        this.propertyName = propertyName;
	}
	
	//  Use Resource Bundle...
	protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceAccessor resourceBundleAccess, String messageKey) {
        // The bundle and ResourceMessage constructors are protected, so only subclasses and
        // classes in this package can build the exception from a message key or a ResourceMessage.
        super(namespaceRid, resourceBundleAccess, messageKey, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
	}
	
	protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceAccessor resourceBundleAccess, String messageKey, Object[] messageArguments) {
        // Supplies arguments for the message stored under messageKey; they go to the superclass
        // unchanged, together with the bundle accessor.
        super(namespaceRid, resourceBundleAccess, messageKey, messageArguments, LOG_EXCEPTION_ON_CREATION);
                this.propertyName = propertyName;
	}
	
	protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceAccessor resourceBundleAccess, String messageKey, Throwable rootCause) {
        super(namespaceRid, resourceBundleAccess, messageKey, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
	}
	
	protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceAccessor resourceBundleAccess, String messageKey, Object[] messageArguments, Throwable rootCause) {
        super(namespaceRid, resourceBundleAccess, messageKey, messageArguments, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
	}
	
	/**
	 * Bundle-key form with the caller's shouldLog in place of LOG_EXCEPTION_ON_CREATION.
	 */
	protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceAccessor resourceBundleAccess, String messageKey, boolean shouldLog) {
        super(namespaceRid, resourceBundleAccess, messageKey, shouldLog);
        this.propertyName = propertyName;
	}
	
	protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceAccessor resourceBundleAccess, String messageKey, Object[] messageArguments, boolean shouldLog) {
        super(namespaceRid, resourceBundleAccess, messageKey, messageArguments, shouldLog);
        this.propertyName = propertyName;
	}
	
	protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceAccessor resourceBundleAccess, String messageKey, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, resourceBundleAccess, messageKey, rootCause, shouldLog);
        this.propertyName = propertyName;
	}
	
	/**
	 * The fullest bundle-based form: key, arguments, cause and logging choice.
	 */
	protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceAccessor resourceBundleAccess, String messageKey, Object[] messageArguments, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, resourceBundleAccess, messageKey, messageArguments, rootCause, shouldLog);
        this.propertyName = propertyName;
	}
	
	//  No Resource Bundle... Use supplied ResourceMessage
	protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceMessage resourceMessage) {
        // Takes a prebuilt ResourceMessage instead of a key and an accessor, and otherwise follows
        // the same pattern of a super call followed by storing the name.
        super(namespaceRid, resourceMessage, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
    }
    
    protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceMessage resourceMessage, Throwable rootCause) {
        super(namespaceRid, resourceMessage, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.propertyName = propertyName;
    }
    
    protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceMessage resourceMessage, boolean shouldLog) {
        super(namespaceRid, resourceMessage, shouldLog);
        this.propertyName = propertyName;
    }
    
    /**
     * The fullest ResourceMessage form, with both a cause and the logging choice.
     */
    protected AbstractPropertyException(IRid namespaceRid, IPropertyName propertyName, ResourceMessage resourceMessage, Throwable rootCause, boolean shouldLog) {
        super(namespaceRid, resourceMessage, rootCause, shouldLog);
        this.propertyName = propertyName;
    }
    
	
	// Property ---------------------------------------------------------------
	
	/**
	 * @return the property name
	 */
	public IPropertyName getPropertyName() {
        // Returns the name exactly as it was passed to the constructor. It is null if the caller
        // gave null, because nothing in this class checks it.
        return propertyName;
    }
}
