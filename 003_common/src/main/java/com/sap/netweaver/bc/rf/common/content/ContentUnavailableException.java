package com.sap.netweaver.bc.rf.common.content;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Exception class which shall be thrown if content is unavailable.
 * 
 */
public class ContentUnavailableException extends ResourceException {

   /**
    * Constructors without an explicit logging flag use this value, so such exceptions are logged
    * when they are created.
    */
   private static final boolean LOG_EXCEPTION_ON_CREATION = true;

   /**
    * Constructor of ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    */
   public ContentUnavailableException(IRid rid) {

      // Takes only the rid; everything else uses the superclass defaults, with logging on.
      super(rid, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param logExceptionOnCreation
    *           Containts flag, which determines if exception shall be logged during creation.
    */
   public ContentUnavailableException(IRid rid, boolean logExceptionOnCreation) {

      // Pass false to throw this exception without logging it on creation.
      super(rid, logExceptionOnCreation);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param rootCause
    *           Contains the root cause of the Exception.
    */
   public ContentUnavailableException(IRid rid, Throwable rootCause) {

      // Keeps the root cause and logs on creation.
      super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param rootCause
    *           Contains the root cause of the Exception.
    * @param logExceptionOnCreation
    *           Containts flag, which determines if exception shall be logged during creation.
    */
   public ContentUnavailableException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {

      // A root cause with an explicit logging flag.
      super(rid, rootCause, logExceptionOnCreation);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param exceptionMessage
    *           Contains the fault message identifying the Exception
    */
   public ContentUnavailableException(IRid rid, String exceptionMessage) {

      // The message is passed on as given.
      super(rid, exceptionMessage, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param exceptionMessage
    *           Contains the fault message identifying the Exception.
    * @param messageArguments
    *           Format arguments of the fault message identifying the Exception.
    */
   public ContentUnavailableException(IRid rid, String exceptionMessage, Object[] messageArguments) {

      // The arguments are used to format the message.
      super(rid, exceptionMessage, messageArguments, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param exceptionMessage
    *           Contains the fault message identifying the Exception.
    * @param rootCause
    *           Contains the root cause of the Exception.
    */
   public ContentUnavailableException(IRid rid, String exceptionMessage, Throwable rootCause) {

      // A message with a root cause.
      super(rid, exceptionMessage, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param exceptionMessage
    *           Contains the fault message identifying the Exception.
    * @param messageArguments
    *           Format arguments of the fault message identifying the Exception.
    * @param rootCause
    *           Contains the root cause of the Exception.
    */
   public ContentUnavailableException(IRid rid, String exceptionMessage, Object[] messageArguments, Throwable rootCause) {

      // Message, arguments and root cause, logged on creation by default.
      super(rid, exceptionMessage, messageArguments, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param exceptionMessage
    *           Contains the fault message identifying the Exception.
    * @param logExceptionOnCreation
    *           Containts flag, which determines if exception shall be logged during creation.
    */
   public ContentUnavailableException(IRid rid, String exceptionMessage, boolean logExceptionOnCreation) {

      // A message with an explicit logging flag.
      super(rid, exceptionMessage, logExceptionOnCreation);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param exceptionMessage
    *           Contains the fault message identifying the Exception.
    * @param messageArguments
    *           Format arguments of the fault message identifying the Exception.
    * @param logExceptionOnCreation
    *           Containts flag, which determines if exception shall be logged during creation.
    */
   public ContentUnavailableException(IRid rid, String exceptionMessage, Object[] messageArguments,
         boolean logExceptionOnCreation) {

      // Message and arguments with an explicit logging flag.
      super(rid, exceptionMessage, messageArguments, logExceptionOnCreation);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param exceptionMessage
    *           Contains the fault message identifying the Exception.
    * @param rootCause
    *           Contains the root cause of the Exception.
    * @param logExceptionOnCreation
    *           Containts flag, which determines if exception shall be logged during creation.
    */
   public ContentUnavailableException(IRid rid, String exceptionMessage, Throwable rootCause, boolean logExceptionOnCreation) {

      // Message and root cause with an explicit logging flag.
      super(rid, exceptionMessage, rootCause, logExceptionOnCreation);
   }

   /**
    * Constructor for instances of type ContentUnavailableException.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param exceptionMessage
    *           Contains the fault message identifying the Exception.
    * @param messageArguments
    *           Format arguments of the fault message identifying the Exception.
    * @param rootCause
    *           Contains the root cause of the Exception.
    * @param logExceptionOnCreation
    *           Containts flag, which determines if exception shall be logged during creation.
    */
   public ContentUnavailableException(IRid rid, String exceptionMessage, Object[] messageArguments, Throwable rootCause,
         boolean logExceptionOnCreation) {

      // Every public argument together.
      super(rid, exceptionMessage, messageArguments, rootCause, logExceptionOnCreation);
   }

   /**
    * Constructor of Exception with resource accessor which provides a key to access the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param resourceAccessor
    *           resource accessor to access the message
    * @param key
    *           key of the message in the resource accessor
    */
   protected ContentUnavailableException(IRid rid, ResourceAccessor resourceAccessor, String key) {

      // Protected, so only subclasses and classes in this package can build the message from an
      // accessor and key.
      super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor of Exception with resource accessor which provides a key to access the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param resourceAccessor
    *           resource accessor to access the message
    * @param key
    *           key of the message in the resource accessor
    * @param args
    *           format arguments for the detail message
    */
   protected ContentUnavailableException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args) {

      // The accessor form with format arguments.
      super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor of Exception with resource accessor which provides a key to access the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param resourceAccessor
    *           resource accessor to access the message
    * @param key
    *           key of the message in the resource accessor
    * @param rootCause
    *           root cause of the exception
    */
   protected ContentUnavailableException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause) {

      // The accessor form with a root cause.
      super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor of Exception with resource accessor which provides a key to access the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param resourceAccessor
    *           resource accessor to access the message
    * @param key
    *           key of the message in the resource accessor
    * @param args
    *           format arguments for the detail message
    * @param rootCause
    *           root cause of the exception
    */
   protected ContentUnavailableException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args,
         Throwable rootCause) {

      // The accessor form with arguments and a root cause.
      super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor of Exception with resource accessor which provides a key to access the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param resourceAccessor
    *           resource accessor to access the message
    * @param key
    *           key of the message in the resource accessor
    * @param logExceptionOnCreation
    *           flag indicating if exception shall be logged during creation
    */
   protected ContentUnavailableException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {

      // The accessor form with an explicit logging flag.
      super(rid, resourceAccessor, key, logExceptionOnCreation);
   }

   /**
    * Constructor of Exception with resource accessor which provides a key to access the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param resourceAccessor
    *           resource accessor to access the message
    * @param key
    *           key of the message in the resource accessor
    * @param args
    *           format arguments for the detail message
    * @param logExceptionOnCreation
    *           flag indicating if exception shall be logged during creation
    */
   protected ContentUnavailableException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args,
         boolean logExceptionOnCreation) {

      // The accessor form with arguments and a logging flag.
      super(rid, resourceAccessor, key, args, logExceptionOnCreation);
   }

   /**
    * Constructor of Exception with resource accessor which provides a key to access the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param resourceAccessor
    *           resource accessor to access the message
    * @param key
    *           key of the message in the resource accessor
    * @param rootCause
    *           root cause of the exception
    * @param logExceptionOnCreation
    *           flag indicating if exception shall be logged during creation
    */
   protected ContentUnavailableException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause,
         boolean logExceptionOnCreation) {

      // The accessor form with a root cause and a logging flag.
      super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
   }

   /**
    * Constructor of Exception with resource accessor which provides a key to access the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param resourceAccessor
    *           resource accessor to access the message
    * @param key
    *           key of the message in the resource accessor
    * @param args
    *           format arguments for the detail message
    * @param rootCause
    *           root cause of the exception
    * @param logExceptionOnCreation
    *           flag indicating if exception shall be logged during creation
    */
   protected ContentUnavailableException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args,
         Throwable rootCause, boolean logExceptionOnCreation) {

      // Every accessor argument together.
      super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
   }

   /**
    * Constructor of Exception with resource message which provides the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param message
    *           detail message of the exception
    */
   protected ContentUnavailableException(IRid rid, ResourceMessage message) {

      // Takes a prepared resource message; protected like the accessor forms.
      super(rid, message, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor of Exception with resource message which provides the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param message
    *           detail message of the exception
    * @param rootCause
    *           root cause of the exception
    */
   protected ContentUnavailableException(IRid rid, ResourceMessage message, Throwable rootCause) {

      // A prepared message with a root cause.
      super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
   }

   /**
    * Constructor of Exception with resource message which provides the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param message
    *           detail message of the exception
    * @param logExceptionOnCreation
    *           flag indicating if exception shall be logged during creation
    */
   protected ContentUnavailableException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation) {

      // A prepared message with an explicit logging flag.
      super(rid, message, logExceptionOnCreation);
   }

   /**
    * Constructor of Exception with resource message which provides the detail message.
    * 
    * @param rid
    *           Containts resource identifier of content.
    * @param message
    *           detail message of the exception
    * @param rootCause
    *           root cause of the exception
    * @param logExceptionOnCreation
    *           flag indicating if exception shall be logged during creation
    */
   protected ContentUnavailableException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {

      // A prepared message with a root cause and a logging flag.
      super(rid, message, rootCause, logExceptionOnCreation);
   }
}
