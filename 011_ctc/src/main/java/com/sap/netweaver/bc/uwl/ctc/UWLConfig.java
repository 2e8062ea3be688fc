package com.sap.netweaver.bc.uwl.ctc;

import com.sap.ctc.util.infra.BaseConfig;

/**
 * The abstract class for the UWL administration MBeans. It contains the
 * predefined resource bundle for UWL.
 */
public abstract class UWLConfig extends BaseConfig {
    /**
     * The constructor.
     */
    protected UWLConfig() {
        super();

        // The bundle is registered while the object is being built, so every subclass can look up
        // UWL texts, such as the registration messages, as soon as it exists.
        addResourceBundleName(getResourceBundleName());
    }

    /**
     * The method to get the resource bundle name for UWL.
     * 
     * @return Resource bundle name.
     */
    private String getResourceBundleName() {
        StringBuilder result;

        result = new StringBuilder();
        // The bundle name is built from this class's package, so the bundle must sit in the same
        // package as this class, even when a subclass lives in a sub-package.
        result.append(UWLConfig.class.getPackage().getName());
        result.append(".");
        result.append("UWLBundle");

        return result.toString();
    }
}
