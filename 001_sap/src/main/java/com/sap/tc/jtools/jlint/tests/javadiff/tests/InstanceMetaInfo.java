package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The Class InstanceMetaInfo.
 */
public abstract class InstanceMetaInfo implements Serializable{

    /** The host name. */
    private String hostName = "undefined";
    
    /** The project name. */
    private String projectName = "unknown";

    /** The package and class. */
    private String packageAndClass = null;
    
    /** The is test. */
    private boolean isTest;
    
    /** The is api. */
    private boolean isAPI;

    /** The Constant serialVersionUID. */
    private final static long serialVersionUID = 7L;

    /**
     * Instantiates a new instance meta info.
     *
     * @param packageAndClassName the package and class name
     * @param hostname the hostname
     * @param projectname the projectname
     */
    private InstanceMetaInfo(final String packageAndClassName, final String hostname, final String projectname) {
        this.hostName = hostname;
        this.projectName = projectname;
        this.packageAndClass = packageAndClassName;
        this.isAPI = false;
        this.isTest = false;
    }

    /**
     * Instantiates a new instance meta info.
     *
     * @param packageAndClassName the package and class name
     * @param hostname the hostname
     * @param projectname the projectname
     * @param dummy the dummy
     */
    protected InstanceMetaInfo(final String packageAndClassName, final String hostname, final String projectname, final int dummy) {
        // The int parameter only selects this constructor; its value is ignored.
        this(packageAndClassName, hostname, projectname);
    }

    /**
     * Merge instance meta info.
     *
     * @param other the other
     * @return the map
     */
    Map<Properties, String> mergeInstanceMetaInfo(final InstanceMetaInfo other) {
        // Mismatch messages are returned keyed by their parameters, with the message code as
        // value, rather than being logged here.
        final Map<Properties, String> result = new HashMap<Properties, String>();

        // Merging is only defined for the same class; a different name is a hard failure, not a
        // reported message.
        if (!this.packageAndClass.equals(other.packageAndClass)) {
            throw new RuntimeException(
                "Inconsistent " +
                this.packageAndClass + " " +
                other.packageAndClass);
        }

        // adopt the other project name if this one is unknown, report a mismatch otherwise
        if (!projectName.equals(other.projectName)) {
            // "unknown" is the default project name, so a known name always wins over it and no
            // message is produced.
            if (projectName.equals("unknown")) {
                projectName = other.projectName;
            } else if (!other.projectName.equals("unknown")) {
                // Both names are known and differ; this name is kept and the conflict is reported
                // as apidiff.29.
                final Properties properties = new Properties();
                properties.setProperty("packageAndClass", this.packageAndClass);
                properties.setProperty("OldProject", projectName);
                properties.setProperty("NewProject", other.projectName);
                result.put(properties, "apidiff.29");
            }
        }

        // Flags only accumulate: once either side is API or test, the merged info stays so.
        this.isAPI = this.isAPI || other.isAPI;
        this.isTest = this.isTest || other.isTest;

        return result;
    }

    /**
     * Process api flags.
     *
     * @param packageAndClass
     *            the fully qualified name of the class
     * @param messageList the message list
     */
    void processAPIFlags(final String packageAndClass, final Map<Properties, String> messageList) {
        // does nothing
    }

    /**
     * Checks if is API.
     *
     * @return true, if is API
     */
    public boolean isAPI() {
        return this.isAPI;
    }

    /**
     * Checks if is test.
     *
     * @return true, if is test
     */
    public boolean isTest() {
        return this.isTest;
    }

    /**
     * Gets the host name.
     *
     * @return the host name
     */
    public String getHostName() {
        return this.hostName;
    }

    /**
     * Gets the project name.
     *
     * @return the project name
     */
    public String getProjectName() {
        return this.projectName;
    }

    /**
     * Gets the package and class.
     *
     * @return the package and class
     */
    public String getPackageAndClass() {
        return this.packageAndClass;
    }

    /**
     * Belongs to this project.
     *
     * @param currentProjectName the current project name
     * @return true, if successful
     */
    public boolean belongsToThisProject(final String currentProjectName) {
        return this.projectName.equals(currentProjectName);
    }

    /**
     * Sets the checks if is external api.
     *
     * @param value the new checks if is external api
     */
    public void setIsExternalAPI(final boolean value) {

        // A false value never clears the flag; the flag can only be switched on.
        if (value) {
            this.isAPI = true;
        }
    }
    
    /**
     * Sets the checks if is test.
     *
     * @param value the new checks if is test
     */
    public void setIsTest(final boolean value) {
        // As with the API flag, passing false leaves an already set flag unchanged.
        if (value) {
            this.isTest = true;
        }
    }

    /**
     * Contains the same info.
     *
     * @param meta the meta
     * @return true, if successful
     */
    public boolean containsTheSameInfo(final InstanceMetaInfo meta) {
        if (meta == null) {
            return false;
        }

        // Host name is not compared, so infos from different hosts can count as equal.
        if (!projectName.equals(meta.projectName)) {
            return false;
        }

        if (!packageAndClass.equals(meta.packageAndClass)) {
            return false;
        }

        if (isAPI != meta.isAPI) {
            return false;
        }

        if (isTest != meta.isTest) {
            return false;
        }

        return true;
    }
    
    /**
     * Check for differences.
     *
     * @param meta the meta
     * @param report the report
     * @return true, if successful
     */
    public boolean checkForDifferences(final InstanceMetaInfo meta, final StringBuffer report){
        if (meta == null) {
            report.append("Corresponding InstanceMetaInfo about " + packageAndClass + " class in generated file is missing!\n");
            return false;
        }
        
        // Field differences are collected first so the header is only written when at least one
        // field differs.
        String strreport = "";
        boolean result = true;
        
        if (!projectName.equals(meta.projectName)) {
            strreport += "Differences in project name -\nexpected: " + projectName + " | generated: " + meta.projectName + "\n";
            result = false;
        }

        if (!packageAndClass.equals(meta.packageAndClass)) {
            strreport += "Differences in package and class -\nexpected: " + packageAndClass + " | generated: " + meta.packageAndClass + "\n";
            result = false;
        }

        if (isAPI != meta.isAPI) {
            strreport += "Different isAPI flags - expected: " + isAPI + " | generated: " + meta.isAPI + "\n";
            result = false;
        }

        if (isTest != meta.isTest) {
            strreport += "Different isTest flags - expected: " + isTest + " | generated: " + meta.isTest + "\n";
            result = false;
        }
        
        if(!result){
            strreport = "Differences in InstanceMetaInfo about " + this.packageAndClass + " class in expected and generated files:\n" + strreport; 
            report.append(strreport);
        }

        return result;
    }

}
