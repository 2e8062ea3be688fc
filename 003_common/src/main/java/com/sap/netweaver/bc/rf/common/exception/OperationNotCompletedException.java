/*
 * Carries, next to the usual ResourceException data, whatever result an operation had built before
 * it stopped and a list of the throwables gathered along the way. Every constructor first hands
 * its message, format arguments, root cause, accessor and key, or prebuilt ResourceMessage, plus a
 * log flag, to the ResourceException constructor of the same shape. It then stores the two extra
 * values exactly as given. The first group of constructors takes an IRid, and the second group has
 * the same shapes without it and passes null as the rid. Catchers read the stored values back
 * through the two getters.
 */
package com.sap.netweaver.bc.rf.common.exception;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

import java.util.List;

/**
 * Exception thrown to indicate that an operation was not completed successfully. 
 * Partially computed results may be available.
 */
public class OperationNotCompletedException extends ResourceException {

	/**
	 * Whatever the failing operation had built so far, typed as Object so any result shape fits;
	 * no constructor checks it, so it may be null, and callers must cast it to whatever type the
	 * throwing code put there.
	 */
	private Object partiallyComputedResult;
    /**
     * Raw List holding the failures collected during the operation; the reference is kept, not
     * copied, so later changes the creator makes to that list show through getThrowables(). No
     * constructor checks for null or for element types.
     */
    private List throwables;

    /**
     * Value given to the superclass as logExceptionOnCreation by every constructor that takes no
     * flag of its own; being true, those constructors always pass true, while the overloads with a
     * boolean parameter let the caller pass false.
     */
    private static final boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Smallest form with a rid: the superclass gets no message or cause, only the rid and the
     * default flag.
     */
    public OperationNotCompletedException(IRid rid, Object partiallyComputedResult, List throwables) {
    	// Java runs the superclass constructor before the field assignments below, so anything
    	// ResourceException does while constructing sees both fields still null.
    	super(rid, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Same as the rid-only form, but the caller supplies the flag instead of the default true.
     */
    public OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, boolean logExceptionOnCreation) {
        super(rid, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Wraps a lower-level Throwable as root cause; that cause is separate from the throwables
     * list, which is only stored here and never handed to the superclass.
     */
    public OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, Throwable rootCause) {
        super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Root cause with an explicit flag; the rid, cause and flag go to the superclass in that
     * order.
     */
    public OperationNotCompletedException(
                IRid rid,
                Object partiallyComputedResult, List throwables, 
                Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Literal message text with the default flag true.
     */
    public OperationNotCompletedException(
    		IRid rid, Object partiallyComputedResult, List throwables, String message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Message and args go to the superclass together; how args relate to the message is left to
     * ResourceException.
     */
    public OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                String message, Object[] args) {
        super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Message plus root cause, default flag.
     */
    public OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                String message, Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Fullest text-based form with a rid and the default flag: message, args and cause all
     * forwarded.
     */
    public OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                String message, Object[] args, Throwable rootCause) {
        super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * From here to the protected forms, each public constructor repeats an earlier shape but takes
     * the flag from the caller.
     */
    public OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                String message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    public OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                String message, Object[] args, boolean logExceptionOnCreation) {
        super(rid, message, args, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    public OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                String message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Fullest public text-based form with a rid; every superclass argument, including the flag,
     * comes from the caller.
     */
    public OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, args, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Constructors from here take a ResourceAccessor and key in place of literal text; they are
     * protected, so only subclasses and classes in this package can call them.
     */
    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key) {
        super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Accessor and key plus args, default flag.
     */
    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Object[] args) {
        super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
        super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Accessor, key, args and cause with the default flag; the explicit-flag twin follows further
     * down.
     */
    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {
        super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Accessor-and-key forms with an explicit flag start here, mirroring the four above.
     */
    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Fullest accessor-based form with a rid: every superclass argument comes from the caller.
     */
    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Prebuilt ResourceMessage forms, also protected; the message object goes to the superclass
     * unchanged.
     */
    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, ResourceMessage message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceMessage message, Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceMessage message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Last rid-taking form: prebuilt message, cause and explicit flag.
     */
    protected OperationNotCompletedException(
                IRid rid, Object partiallyComputedResult, List throwables, 
                ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }
    
    // delegating empty rid
    
    public OperationNotCompletedException(Object partiallyComputedResult, List throwables) {
    	// Every constructor in this group passes null in the IRid position, so whatever
    	// ResourceException does with a null rid applies to all of them; otherwise this mirrors
    	// the rid-only form.
    	super(null, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Rid-less counterpart of the explicit-flag form, letting the caller pass false instead of
     * true.
     */
    public OperationNotCompletedException(Object partiallyComputedResult, List throwables, boolean logExceptionOnCreation) {
        super(null, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Root cause without a rid, default flag.
     */
    public OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, Throwable rootCause) {
        super(null, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    public OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                Throwable rootCause, boolean logExceptionOnCreation) {
        super(null, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * The null fills the IRid parameter and the message keeps second place, matching the
     * rid-taking text constructors.
     */
    public OperationNotCompletedException(
    		Object partiallyComputedResult, List throwables, String message) {
        super(null, message, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Message and args without a rid, default flag.
     */
    public OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                String message, Object[] args) {
        super(null, message, args, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    public OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                String message, Throwable rootCause) {
        super(null, message, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Message, args and cause without a rid, default flag.
     */
    public OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                String message, Object[] args, Throwable rootCause) {
        super(null, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Rid-less forms with an explicit flag start here, paired with the four defaults above.
     */
    public OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                String message, boolean logExceptionOnCreation) {
        super(null, message, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    public OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                String message, Object[] args, boolean logExceptionOnCreation) {
        super(null, message, args, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    public OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                String message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(null, message, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Rid-less counterpart of the fullest text-based constructor; every other superclass argument
     * comes from the caller.
     */
    public OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(null, message, args, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Protected rid-less forms using a ResourceAccessor and key; like their rid-taking twins they
     * are open only to subclasses and this package.
     */
    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key) {
        super(null, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Object[] args) {
        super(null, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
        super(null, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {
        super(null, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Accessor-and-key forms with an explicit flag and no rid.
     */
    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
        super(null, resourceAccessor, key, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {
        super(null, resourceAccessor, key, args, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {
        super(null, resourceAccessor, key, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(null, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Rid-less ResourceMessage forms, the last constructors in the class.
     */
    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, ResourceMessage message) {
        super(null, message, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceMessage message, Throwable rootCause) {
        super(null, message, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceMessage message, boolean logExceptionOnCreation) {
        super(null, message, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }

    /**
     * Last constructor: null rid, prebuilt message, cause and explicit flag.
     */
    protected OperationNotCompletedException(
                Object partiallyComputedResult, List throwables, 
                ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(null, message, rootCause, logExceptionOnCreation);
        this.partiallyComputedResult = partiallyComputedResult;
        this.throwables = throwables;
    }
    
    
    /**
     * Returns the same object the constructor received, possibly null; nothing is copied, so
     * changes a catcher makes to a mutable result are visible to anyone else holding it.
     */
    public Object getPartiallyComputedResult() {
        return partiallyComputedResult;
    }

    /**
     * Returns the stored list itself, not a copy, and possibly null; the list is raw, so callers
     * must cast each element and should not assume any element type.
     */
    public List getThrowables() {
        return throwables;
    }

}
