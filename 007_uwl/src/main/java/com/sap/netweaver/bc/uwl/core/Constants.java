/*
 * Shared constants and test-mode setup helpers for the core package.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.UWLException;

public class Constants {

    public static final String SESSION_KEY = "com.sap.netweaver.bc.uwl.core.HttpSessionTimeoutListener"; 
            
    

    /**
     * A null, empty or "*" connector name all mean every connector.
     */
    public static boolean isAllConnectors(String connector) {
        return connector == null || "*".equals(connector) || connector.length() == 0;
    }

    private static String UWL_PROPERTIES = "uwl.properties";

    public static String getUwlProperties() {
        return UWL_PROPERTIES;
    }

    public static void initTest(String path, String propertiesFile, String connector) throws UWLException {
        // Set before test mode starts, so from then on getUwlProperties returns the test file. The
        // connector is then added to the service properties manager.
        UWL_PROPERTIES = propertiesFile;

        SingletonsManager sgm = SingletonsManager.initTestMode(path);
        ServicePropertiesManager spm = sgm.getServicePropertiesManager();
        spm.addConnector(connector);
    }
    
    public static final String TIME_OUT_CODE = "timeout";
    
}
