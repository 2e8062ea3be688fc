package com.sap.netweaver.bc.uwl.tes;

import java.util.Locale;

/**
 * Starts tasks and shows referenced business objects.
 */
public interface IPtnTEService {
    /**
     * Start a new task
     * 
     * @param boName Business object name
     * @param boKey BO Key
     * @param locale A Locale object to be used for error messages
     * @return A new ITaskStartResult, that can be used to navigate to it
     */
    ITaskStartResult startTask(String boName, String boKey, Locale locale);

    /**
     * Show a referenced business object
     * 
     * @param boName Business object name
     * @param boKey BO Key
     * @param locale A Locale object to be used for error messages
     * @return An IRefBOInfo describing the referenced business object
     */
    IRefBOInfo showRefBo(String boName, String boKey, Locale locale);
}
