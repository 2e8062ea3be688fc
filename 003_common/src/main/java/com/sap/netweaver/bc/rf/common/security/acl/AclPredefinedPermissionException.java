package com.sap.netweaver.bc.rf.common.security.acl;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Thrown to indicate that access is forbidden on predefined permissions.
 * 
 */
public class AclPredefinedPermissionException extends AclException {
   /**
    * Logging on creation is the default for every overload without a logOnCreation argument. This
    * mirrors AclPersistenceException but is a separate constant, so the two can be changed
    * independently.
    */
   private final static boolean LOG_EXCEPTION_ON_CREATION = true;

   /**
    * Creates AclPredefinedPermissionException with the specified RID.
    * 
    * @param rid Reource ID
    */
   public AclPredefinedPermissionException(IRid rid) {
      // Raised when an operation tries to change a predefined permission, which IAclPermission
      // says the application may not alter.
      super(rid, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID.
    * 
    * @param rid Reource ID
    * @param logOnCreation Flag for logging on creation
    */
   public AclPredefinedPermissionException(IRid rid, boolean logOnCreation) {
      // Pass false when the caller expects this refusal and logging it would only be noise.
      super(rid, logOnCreation);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause.
    *
    * @param rid Resource ID
    * @param rootCause Root cause exception
    */
   public AclPredefinedPermissionException(IRid rid, Throwable rootCause) {
      // The cause is kept for diagnosis; the refusal itself is still reported as a predefined
      // permission error.
      super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause.
    *
    * @param rid Resource ID
    * @param rootCause Root cause exception
    * @param logOnCreation Flag for logging on creation
    */
   public AclPredefinedPermissionException(IRid rid, Throwable rootCause, boolean logOnCreation) {
      super(rid, rootCause, logOnCreation);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param message message
    */
   public AclPredefinedPermissionException(IRid rid, String message) {
      // The literal message is forwarded as is; localized text goes through the ResourceAccessor
      // overloads.
      super(rid, message, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and message.
    * 
    * @param rid Resource ID
    * @param message message
    * @param messageArgs message arguments
    */
   public AclPredefinedPermissionException(IRid rid, String message, Object[] messageArgs) {
      // messageArgs is handed to AclException unchanged, and filling the message from it happens
      // there.
      super(rid, message, messageArgs, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param rootCause Root cause exception
    */
   public AclPredefinedPermissionException(IRid rid, String message, Throwable rootCause) {
      super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param messageArgs message arguments
    * @param rootCause Root cause exception
    */
   public AclPredefinedPermissionException(IRid rid, String message, Object[] messageArgs,
         Throwable rootCause) {
      // The argument order matches the AclException signature: message, arguments, cause, then the
      // default flag.
      super(rid, message, messageArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param logOnCreation Flag for logging on creation
    */
   public AclPredefinedPermissionException(IRid rid, String message, boolean logOnCreation) {
      super(rid, message, logOnCreation);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and message.
    * 
    * @param rid Resource ID
    * @param message message
    * @param messageArgs message arguments
    * @param logOnCreation Flag for logging
    */
   public AclPredefinedPermissionException(IRid rid, String message, Object[] messageArgs, boolean logOnCreation) {
      super(rid, message, messageArgs, logOnCreation);
   }
   
   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param rootCause Root cause exception
    * @param logOnCreation Flag for logging on creation
    */
   public AclPredefinedPermissionException(IRid rid, String message, Throwable rootCause, boolean logOnCreation) {
      super(rid, message, rootCause, logOnCreation);
   }
   
   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message message
    * @param messageArgs message arguments
    * @param rootCause Root cause exception
    */
   public AclPredefinedPermissionException(IRid rid, String message, Object[] messageArgs,
         Throwable rootCause, boolean logOnCreation) {
      // This public overload exposes every option; the shorter ones are shorthand for it with the
      // default logging flag.
      super(rid, message, messageArgs, rootCause, logOnCreation);
   }   

   /**
    * Creates AclPredefinedPermissionException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceAccessor resourceAccessor, String key) {
      // Protected, so only subclasses or callers in this package can supply a resource bundle
      // accessor and a key.
      super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param messageArgs message arguments
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Object[] messageArgs) {
      super(rid, resourceAccessor, key, messageArgs, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param rootCause Root cause exception
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Throwable rootCause) {
      super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param rootCause Root cause exception
    * @param messageArgs message arguments
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Object[] messageArgs, Throwable rootCause) {
      // messageArgs comes before rootCause, which is the reverse of the order in the javadoc.
      super(rid, resourceAccessor, key, messageArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceAccessor resourceAccessor, String key,
         boolean logOnCreation) {
      super(rid, resourceAccessor, key, logOnCreation);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param messageArgs message arguments
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Object[] messageArgs, boolean logOnCreation) {
      super(rid, resourceAccessor, key, messageArgs, logOnCreation);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param rootCause Root cause exception
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Throwable rootCause, boolean logOnCreation) {
      super(rid, resourceAccessor, key, rootCause, logOnCreation);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param resourceAccessor resource accessor
    * @param key resource key
    * @param rootCause Root cause exception
    * @param messageArgs message arguments
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceAccessor resourceAccessor, String key,
         Object[] messageArgs, Throwable rootCause, boolean logOnCreation) {
      // The fullest key-based form, to which each other key-based overload corresponds except for
      // the default flag.
      super(rid, resourceAccessor, key, messageArgs, rootCause, logOnCreation);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message resource message
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceMessage message) {
      // A prebuilt ResourceMessage replaces both the literal message and the key-based forms.
      super(rid, message, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message resource message
    * @param rootCause Root cause exception
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceMessage message, Throwable rootCause) {
      super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message resource message
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceMessage message, boolean logOnCreation) {
      super(rid, message, logOnCreation);
   }

   /**
    * Creates AclPredefinedPermissionException with the specified RID and cause and message.
    *
    * @param rid Resource ID
    * @param message resource message
    * @param rootCause Root cause exception
    * @param logOnCreation Flag for logging on creation
    */
   protected AclPredefinedPermissionException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logOnCreation) {
      // Forwards all four values unchanged; no checks are made here.
      super(rid, message, rootCause, logOnCreation);
   }
}
