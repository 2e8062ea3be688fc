package com.sap.netweaver.bc.rf.common.security.acl;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Thrown to indicate persistence errors.
 * 
 */
public class AclPersistenceException extends AclException {
   /**
    * Every constructor that takes no logOnCreation argument passes this constant to AclException,
    * so persistence errors are logged on creation unless a caller opts out explicitly. Changing it
    * changes the default for all those overloads at once.
    */
   private final static boolean LOG_EXCEPTION_ON_CREATION = true;

   /**
    * Creates AclPersistenceException with the specified RID.
    * 
    * @param rid Reource ID
    */
   public AclPersistenceException(IRid rid) {
      // Uses the class default; the overload below lets the caller suppress logging for an
      // expected or already reported failure.
      super(rid, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID.
    * 
    * @param rid Reource ID
    * @param logOnCreation Flag for logging on creation
    */
   public AclPersistenceException(IRid rid, boolean logOnCreation) {
      super(rid, logOnCreation);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause.
    *
    * @param rid Resource ID
    * @param rootCause Root cause exception
    */
   public AclPersistenceException(IRid rid, Throwable rootCause) {
      // The root cause is handed to AclException unchanged, so the underlying storage error stays
      // reachable from this exception.
      super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause.
    *
    * @param rid Resource ID
    * @param rootCause Root cause exception
    * @param logOnCreation Flag for logging on creation
    */
   public AclPersistenceException(IRid rid, Throwable rootCause, boolean logOnCreation) {
      super(rid, rootCause, logOnCreation);
   }

   /**
    * Creates AclPersistenceException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param message message
    */
   public AclPersistenceException(IRid rid, String message) {
      // Plain message overloads carry literal text, while the ResourceAccessor overloads further
      // down resolve a key instead.
      super(rid, message, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and message.
    * 
    * @param rid Resource ID
    * @param message message
    * @param messageArgs message arguments
    */
   public AclPersistenceException(IRid rid, String message, Object[] messageArgs) {
      // messageArgs is passed through as given; how its entries fill the message is decided by
      // AclException.
      super(rid, message, messageArgs, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param rootCause Root cause exception
    */
   public AclPersistenceException(IRid rid, String message, Throwable rootCause) {
      super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param messageArgs message arguments
    * @param rootCause Root cause exception
    */
   public AclPersistenceException(IRid rid, String message, Object[] messageArgs,
         Throwable rootCause) {
      // Same parameter order as the superclass call: message, arguments, cause, then the logging
      // flag last.
      super(rid, message, messageArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param logOnCreation Flag for logging on creation
    */
   public AclPersistenceException(IRid rid, String message, boolean logOnCreation) {
      super(rid, message, logOnCreation);
   }

   /**
    * Creates AclPersistenceException with the specified RID and message.
    * 
    * @param rid Resource ID
    * @param message message
    * @param messageArgs message arguments
    * @param logOnCreation Flag for logging
    */
   public AclPersistenceException(IRid rid, String message, Object[] messageArgs, boolean logOnCreation) {
      super(rid, message, messageArgs, logOnCreation);
   }
   
   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param rootCause Root cause exception
    * @param logOnCreation Flag for logging on creation
    */
   public AclPersistenceException(IRid rid, String message, Throwable rootCause, boolean logOnCreation) {
      super(rid, message, rootCause, logOnCreation);
   }
   
   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param messageArgs message arguments
    * @param rootCause Root cause exception
    */
   public AclPersistenceException(IRid rid, String message, Object[] messageArgs,
         Throwable rootCause, boolean logOnCreation) {
      // Only this String overload lacks a logOnCreation javadoc entry, but the flag is still
      // forwarded as given.
      super(rid, message, messageArgs, rootCause, logOnCreation);
   }   

   /**
    * Creates AclPersistenceException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    */
   protected AclPersistenceException(IRid rid, ResourceAccessor resourceAccessor, String key) {
      // The accessor and key overloads are protected, so only subclasses and code in this package
      // can build the message from a resource key.
      super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param messageArgs message arguments
    */
   protected AclPersistenceException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Object[] messageArgs) {
      super(rid, resourceAccessor, key, messageArgs, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param rootCause Root cause exception
    */
   protected AclPersistenceException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Throwable rootCause) {
      super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param rootCause Root cause exception
    * @param messageArgs message arguments
    */
   protected AclPersistenceException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Object[] messageArgs, Throwable rootCause) {
      // The cause comes after messageArgs in both the signature and the super call, although the
      // javadoc lists them the other way round.
      super(rid, resourceAccessor, key, messageArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPersistenceException(IRid rid, ResourceAccessor resourceAccessor, String key,
         boolean logOnCreation) {
      super(rid, resourceAccessor, key, logOnCreation);
   }

   /**
    * Creates AclPersistenceException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param messageArgs message arguments
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPersistenceException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Object[] messageArgs, boolean logOnCreation) {
      super(rid, resourceAccessor, key, messageArgs, logOnCreation);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param rootCause Root cause exception
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPersistenceException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Throwable rootCause, boolean logOnCreation) {
      super(rid, resourceAccessor, key, rootCause, logOnCreation);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param rootCause Root cause exception
    * @param messageArgs message arguments
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPersistenceException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Object[] messageArgs, Throwable rootCause, boolean logOnCreation) {
      super(rid, resourceAccessor, key, messageArgs, rootCause, logOnCreation);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message resource message
    */
   protected AclPersistenceException(IRid rid, ResourceMessage message) {
      // A ResourceMessage arrives already built, so no key or argument list is needed here.
      super(rid, message, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message resource message
    * @param rootCause Root cause exception
    */
   protected AclPersistenceException(IRid rid, ResourceMessage message, Throwable rootCause) {
      super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message resource message
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPersistenceException(IRid rid, ResourceMessage message, boolean logOnCreation) {
      super(rid, message, logOnCreation);
   }

   /**
    * Creates AclPersistenceException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message resource message
    * @param rootCause Root cause exception
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPersistenceException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logOnCreation) {
      super(rid, message, rootCause, logOnCreation);
   }
}
