package com.sap.tools.javadoc;

/**
 * Class representing a warning.
 * 
 */
public class Warning implements Comparable<Warning>{
    
    /**
     * line separator string. It is platform dependent
     */
    private static final String LINE_SEPARATOR = System
        .getProperty("line.separator");
    
    /**
     * Package name.
     */
    private String packageName;
    
    /**
     * Class name.
     */
    private String className;
    
    /**
     * Extension of the file where the error happened. It will be e.g. 'java'
     * for the class 'TestClass'
     */
    private String fileType;
    
    /**
     * Line number in the Java file where the strange things are happening
     */
    private String lineNumber;
    
    /**
     * Error message.
     */
    private String errorMessage;
    
    /**
     * the warning category as given by the configuration file
     */
    private WarningConfig warningConfig;
    
    /**
     * Constructor of this class. Sets all member variables and searches for the
     * warning category of the given message.
     * 
     * @param packageName
     *            Package name
     * @param classname
     *            Class name
     * @param fileType
     *            Extension of the file where the error happened. It will be e.g.
     *            'java' for the class 'TestClass'
     * @param lineNumber
     *            lineNumber
     * @param errorMessage
     *            Error message
     */
    public Warning(String packageName, String classname,
            String fileType, String lineNumber, String errorMessage) {
        this.packageName = packageName;
        this.className = classname;
        this.fileType = fileType;
        this.lineNumber = lineNumber;
        this.errorMessage = errorMessage;
        WarningCategorizer categorizer = WarningCategorizer.getInstance();
        // The category is looked up once at construction; a later createInstance call does not
        // change warnings already built.
        warningConfig = categorizer.getCategory(errorMessage);
    }
    
    /**
     * Getter for the package name.
     * 
     * @return package name
     */
    public String getPackageName() {
        return this.packageName;
    }
    
    /**
     * Getter for the class name.
     * 
     * @return class name
     */
    public String getClassName() {
        return this.className;
    }
    
    /**
     * returns the shortest possible name of the outer class of the class in
     * which the warning appeared. Note that if the item in which the warning is
     * contained is an interface or enumeration also this name is given.
     * @return shortest possible name of outer class
     */
    public String getOuterClassName() {
        // Only a '$' after the first character counts, so a name starting with '$' is treated as
        // having no outer class. "Outer$Inner$Deep" gives "Outer".
        int index = this.className.indexOf('$');
        if (index > 0) {
            return this.className.substring(0, index);
        }
        else return this.className;
    }

    /**
     * returns the shortest possible name of the inner class of the class in
     * which the warning appeared, if any. If input is not contained in an inner
     * class, an empty string is returned.
     * 
     * @return shortest possible name of inner class
     */
    public String getInnerClassName() {
        // Everything after the first '$' is returned, so "Outer$Inner$Deep" gives "Inner$Deep".
        int index = this.className.indexOf('$');
        if (index > 0) {
            return this.className.substring(index + 1);
        } else
            return "";
    }
    
    /**
     * Getter for the file type.
     * 
     * @return file type
     */
    public String getFileType() {
        return this.fileType;
    }
    
    /**
     * Getter for the line number.
     * 
     * @return line number
     */
    public String getLineNumber() {
        return this.lineNumber;
    }
    
    /**
     * Getter for the error message.
     * 
     * @return error message
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }
    
    /**
     * Gets the corresponding warning category
     * @return the warning category, wrapped in the warningConfig class
     */
    public WarningConfig getWarningCategory() {
        return this.warningConfig;
    }
    
    /** 
     * @see java.lang.Object#toString()
     */
    public String toString(){
        // Throws NullPointerException if the category link is null, which happens when a MESSAGE
        // had no LINK attribute.
        return this.warningConfig.getLink() + LINE_SEPARATOR + 
            "Class: "+ this.packageName + "." 
            + this.className + ":"
            + this.lineNumber + LINE_SEPARATOR + "ErrorMessage: " 
            + this.errorMessage;
    }

    /**
     * Compare method to allow sorting of warnings based on the link of their
     * warning category. Note that sorted in this project in a 
     * PriorityQueue using this metric to sort them is the raw implementation
     * of "get all warnings of the current metric"
     */
    public int compareTo(Warning warning) {
        // Ordering uses only the category link, so warnings of the same category compare as 0 even
        // when equals is false.
        int result = warningConfig.getLink().compareTo(warning.warningConfig.getLink());
        return result; 
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o){
        if (o instanceof Warning) {
            Warning w = (Warning) o;
            // All five string fields must be non-null here; the category is not part of equality.
            if (this.packageName.equals(w.getPackageName()) &&
                    this.className.equals(w.getClassName()) &&
                    this.fileType.equals(w.getFileType()) &&
                    this.lineNumber.equals(w.getLineNumber()) && 
                    this.errorMessage.equals(w.getErrorMessage())) {
                return true;
            }
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode(){
        // Sums the same fields equals compares, keeping hashCode consistent with equals.
        return this.packageName.hashCode()
                + this.className.hashCode()
                + this.fileType.hashCode()
                + this.lineNumber.hashCode()
                + this.errorMessage.hashCode();
    }
}
