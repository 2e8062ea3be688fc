package com.sap.netweaver.bc.rf.common.content;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Exception class which is thrown if a content metadata mismatch occurs.
 * 
 */
public class ContentMetadataMismatchException extends ResourceException {

   /**
    * Every constructor without an explicit logging flag uses this value, so such exceptions are
    * logged when they are created.
    */
   private static final boolean LOG_EXCEPTION_ON_CREATION = true;

   /**
    * Names the single metadata field that did not match; every constructor sets it, but a null
    * value is not rejected.
    */
   private ContentMetadataType contentMetadataType;

   /**
    * Constructor of ContentMetadataMismatchException.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType) {

      // The superclass must be called first, so the metadata type can only be stored after it.
      super(rid, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of ContentMetadataMismatchException.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType,
         boolean logExceptionOnCreation) {

      // Callers can switch off the default logging on creation by passing false here.
      super(rid, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of ContentMetadataMismatchException.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param rootCause
    *           Cause of the Exception.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, Throwable rootCause) {

      // Keeps the root cause and logs on creation by default.
      super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of ContentMetadataMismatchException.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param rootCause
    *           Cause of the Exception.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, Throwable rootCause,
         boolean logExceptionOnCreation) {

      // Combines the root cause with an explicit logging flag; the metadata type handling is the
      // same as in every other constructor.
      super(rid, rootCause, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with message.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Exception message.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, String message) {

      // The message is handed to the superclass as given.
      super(rid, message, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with message and arguments.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Exception message.
    * @param args
    *           Message arguments.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, String message,
         Object[] args) {

      // The arguments are passed on with the message.
      super(rid, message, args, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with message and root cause.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Exception message.
    * @param rootCause
    *           Cause of the Exception.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, String message,
         Throwable rootCause) {

      // Message and root cause are both passed on, and logging stays on by default.
      super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with message, arguments and root cause.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Exception message.
    * @param args
    *           Message arguments.
    * @param rootCause
    *           Cause of the Exception.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, String message,
         Object[] args, Throwable rootCause) {

      // The most complete public form without a logging flag, so this exception is logged on
      // creation.
      super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with message and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Exception message.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, String message,
         boolean logExceptionOnCreation) {

      // Use this form to throw the exception with a plain message without logging it.
      super(rid, message, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with message, arguments and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Exception message.
    * @param args
    *           Message arguments.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, String message,
         Object[] args, boolean logExceptionOnCreation) {

      // Message arguments with an explicit logging flag.
      super(rid, message, args, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with message, root cause and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Exception message.
    * @param rootCause
    *           Cause of the Exception.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, String message,
         Throwable rootCause, boolean logExceptionOnCreation) {

      // Message, root cause and an explicit logging flag.
      super(rid, message, rootCause, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with message, arguments, root cause and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Exception message.
    * @param args
    *           Message arguments.
    * @param rootCause
    *           Cause of the Exception.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   public ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, String message,
         Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {

      // Every public argument together; each value is passed on unchanged.
      super(rid, message, args, rootCause, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource accessor and key.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param resourceAccessor
    *           Non null. Resource accessor to access the message.
    * @param key
    *           Non null. Key of the message in the resource accessor.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType,
         ResourceAccessor resourceAccessor, String key) {

      // These constructors are protected, so only subclasses and classes in this package can build
      // the message from an accessor and key; both must be non null.
      super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource accessor, key and arguments.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param resourceAccessor
    *           Non null. Resource accessor to access the message.
    * @param key
    *           Non null. Key of the message in the resource accessor.
    * @param args
    *           Optional. Message arguments.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType,
         ResourceAccessor resourceAccessor, String key, Object[] args) {

      // The arguments are optional and go to the superclass together with the key.
      super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource accessor, key and root cause.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param resourceAccessor
    *           Non null. Resource accessor to access the message.
    * @param key
    *           Non null. Key of the message in the resource accessor.
    * @param rootCause
    *           Optional. Cause of the Exception.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType,
         ResourceAccessor resourceAccessor, String key, Throwable rootCause) {

      // The root cause is optional; the exception is logged on creation by default.
      super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource accessor, key, arguments and root cause.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param resourceAccessor
    *           Non null. Resource accessor to access the message.
    * @param key
    *           Non null. Key of the message in the resource accessor.
    * @param args
    *           Optional. Message arguments.
    * @param rootCause
    *           Optional. Cause of the Exception.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType,
         ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {

      // Accessor, key, arguments and root cause, logged on creation by default.
      super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource accessor, key and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param resourceAccessor
    *           Non null. Resource accessor to access the message.
    * @param key
    *           Non null. Key of the message in the resource accessor.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType,
         ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {

      // The protected accessor form with an explicit logging flag.
      super(rid, resourceAccessor, key, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource accessor, key , arguments and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param resourceAccessor
    *           Non null. Resource accessor to access the message.
    * @param key
    *           Non null. Key of the message in the resource accessor.
    * @param args
    *           Optional. Message arguments.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType,
         ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {

      // Adds message arguments to the accessor form with a logging flag.
      super(rid, resourceAccessor, key, args, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource accessor, key, and root cause and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param resourceAccessor
    *           Non null. Resource accessor to access the message.
    * @param key
    *           Non null. Key of the message in the resource accessor.
    * @param rootCause
    *           Optional. Cause of the Exception.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType,
         ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {

      // Adds a root cause to the accessor form with a logging flag.
      super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource accessor, key , arguments, root cause and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param resourceAccessor
    *           Non null. Resource accessor to access the message.
    * @param key
    *           Non null. Key of the message in the resource accessor.
    * @param args
    *           Optional. Message arguments.
    * @param rootCause
    *           Optional. Cause of the Exception.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType,
         ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {

      // Every accessor argument together with an explicit logging flag.
      super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource message.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Resource message.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, ResourceMessage message) {

      // Takes a prepared resource message; protected like the accessor constructors.
      super(rid, message, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource message and root cause.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Resource message.
    * @param rootCause
    *           Cause of the Exception.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, ResourceMessage message,
         Throwable rootCause) {

      // A prepared message with a root cause, logged on creation by default.
      super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource message and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Resource message.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, ResourceMessage message,
         boolean logExceptionOnCreation) {

      // A prepared message with an explicit logging flag.
      super(rid, message, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Constructor of Exception with resource message, root cause and logging flag.
    * 
    * @param rid
    *           Resource Identifier of the resource in which the metadata mismatch occurred.
    * @param contentMetadataType
    *           Content metadata type which should be changed.
    * @param message
    *           Resource message.
    * @param rootCause
    *           Cause of the Exception.
    * @param logExceptionOnCreation
    *           Flag indicating if exception shall be logged during creation.
    */
   protected ContentMetadataMismatchException(IRid rid, ContentMetadataType contentMetadataType, ResourceMessage message,
         Throwable rootCause, boolean logExceptionOnCreation) {

      // A prepared message with a root cause and an explicit logging flag.
      super(rid, message, rootCause, logExceptionOnCreation);

      this.contentMetadataType = contentMetadataType;
   }

   /**
    * Returns the content metadata type which did not match.
    * 
    * @return Content metadata type which should be changed; may be null.
    */
   public ContentMetadataType getContentMetadataType() {
      return this.contentMetadataType;
   }
}
