package com.sap.netweaver.bc.uwl;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Date;

/***************************************************************************************************************************
 * All the exceptions from the UWL are handled using this class. Technically
 * there is only one exception in UWL framework. All the other exceptions if any
 * shall be wrapped using this exception.
 * 
 *  
 **************************************************************************************************************************
 */
public class UWLException extends Exception {

    private static final ErrorMessages errorMessages = ErrorMessages.getInstance();

    /** Category of the error */
    private int category = 0;

    /** Unique ID for this exception */
    private String uwlExceptionID = new Date().toString();

    /** error code, defaulting to 0 */
    private int code = 0;

    /** Reference to the exception that should be wrapped */
    private Throwable originalException;

    /** Serial version */
    static final long serialVersionUID = 1;

    /**
     * Create the exception with a message, the code is used to lookup the message. Add the text that is going to be added
     * to the message.
     * 
     * 
     * @param category
     * @param code
     * @param message
     */
    public UWLException(int category, int code, String message) {
        // The category is not stored by this constructor, so it stays 0.
        super(errorMessages.getMessage(code, message));
        this.code = code;
    }

    /**
     * Construct an exception class using the code 0 and the message provided.
     * 
     * @param category
     *            code
     * @param message
     */
    public UWLException(int category, String message) {
        this(category, 0, message);
    }

    /**
     * Create the exception from Throwable Throwable will be the root of the resulting excpetion
     * 
     * @param original
     *            Throwable
     */
    public UWLException(int category, Throwable original) {
        // No superclass message is set here; getMessage builds its text from the wrapped
        // exception.
        originalException = original;
        this.category = category;
    }

    /**
     * Create the exception from Throwable Throwable will be the root of the resulting excpetion
     * 
     * @param original
     *            Throwable
     */
    public UWLException(int category, int code, Throwable original) {
        originalException = original;
        this.code = code;
        this.category = category;
    }

    /**
     * Create the exception from a category and subordinate code. The message is looked up in
     * {@link ErrorMessages}.
     * 
     * @param category
     *            int
     * @param code
     *            int
     */
    public UWLException(int category, int code) {
        // The category is used for the message lookup but is not stored in the field.
        super(errorMessages.getMessage(category, code));
        this.code = code;
    }

    public Throwable getOriginalException() {
        return originalException;
    }

    /**
     * Prints the exception id, the original exception stack trace and this stack trace.
     */
    public void printStackTrace() {
        // Printing only the ID line is synchronised; the two traces that follow can interleave
        // with output from other threads.
        synchronized (System.err) {
            System.err.println(getUwlExceptionID());
        }
        if (originalException != null) {
            originalException.printStackTrace();
        }
        super.printStackTrace();
    }

    /**
     * @param stream
     *            PrintStream
     */
    public void printStackTrace(PrintStream stream) {
        stream.println(getUwlExceptionID());
        if (originalException != null) {
            originalException.printStackTrace(stream);
        }
        super.printStackTrace(stream);
    }

    /** Prints the stack trace to a printwriter */
    public void printStackTrace(PrintWriter writer) {
        writer.println(getUwlExceptionID());
        if (originalException != null) {
            originalException.printStackTrace(writer);
        }
        super.printStackTrace(writer);
    }

    public String getMessage() {
        String messageID = getUwlExceptionID() + System.getProperty("line.separator");
        if (originalException != null) {
            // For a wrapped exception, the text is the category's base message followed by the
            // wrapped class and message.
            return messageID + errorMessages.getMessage(category, 0) + ":" + originalException.getClass().getName() + ":"
                    + originalException.getMessage();
        } else {
            return messageID + super.getMessage();
        }

    }

    public String getLocalizedMessage() {
        String messageID = getUwlExceptionID() + System.getProperty("line.separator");
        if (originalException != null) {
            return messageID + errorMessages.getMessage(category, 0) + ":" + originalException.getClass().getName() + ":"
                    + originalException.getLocalizedMessage();
        } else {
            // Unlike getMessage, this path does not prefix the exception ID.
            return super.getLocalizedMessage();
        }
    }

    public int getCode() {
        return code;
    }

    public String getUwlExceptionID() {
        return uwlExceptionID;
    }

}
