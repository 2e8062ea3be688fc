package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.util.Properties;

/**
 * The information about classes published externally.
 * 
 */
class ExternalMetaInfo {

    private Properties classes;
    private ILogHandler log;

    public ExternalMetaInfo(ILogHandler logger) {        
        this.classes = new Properties();
        log = logger;
    }

    /**
     * Returns whether a class or package is published externally. This is true
     * if it is listed in the loaded external classes as well as if it is from
     * the core framework.
     */
    public boolean isExternalClass(String packageAndClass) {

        String value = this.classes.getProperty(packageAndClass);
        if (value != null) {
            if (!"both".equals(value)) { //$JL-EQUALS$
                // Any other value is logged but still counts as external.
                this.log.logMessage("externalClasses.properties only supports entries with =both, not " + value,  null);
            }
            return true;

        }

        // entire framework packages are external

        if (packageAndClass.startsWith("java.") == true) {
            return true;
        }
        if (packageAndClass.startsWith("javax.") == true) {
            return true;
        }
        if (packageAndClass.startsWith("antlr.") == true) {
            return true;
        }
        if (packageAndClass.startsWith("org.") == true) {
            return true;
        }

        return false;
    }



    /**
     * Load the information about a code state which determines the classes that
     * are external.
     */
    public void addFolder(String tempDir, String remoteDir, IAssumptions assumptions) {
        // The assumptions passed in are ignored; a new checker with no central reference directory
        // is used instead.
        IAssumptions assump = new AssumptionsChecker();

        assump.setCentralRefDir(null);
        Properties prop = APIDiffUtil.loadProcessedClasses(tempDir, remoteDir, "externalClasses.properties",
                this.log, assump, true);
        // Entries from several folders add up, and a later folder overwrites equal keys.
        this.classes.putAll(prop);
    }

    public int getSize() {
        int result = this.classes.size();
        return result;
    }
}
