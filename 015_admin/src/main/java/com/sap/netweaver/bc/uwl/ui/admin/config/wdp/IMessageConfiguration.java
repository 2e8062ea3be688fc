/*
 * Collects the validation, warning and success messages of the configuration screen as typesafe
 * constants that controllers hand to the view instead of building messages from raw keys. Each
 * constant pairs a text key, scoped to the Configuration class, with a severity. Interface fields
 * are implicitly public, static and final, so each message is built once when the interface is
 * first initialized and is then shared by all callers.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.Configuration;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * Typesafe message class for propagation to the view.
 */
public interface IMessageConfiguration {

    /**
     * ERROR severity, like the five input checks that follow it.
     */
    public final static IWDMessage MISSING__INPUT = new GCIMessage(Configuration.class, "MISSING_INPUT", WDMessageType.ERROR);
    public final static IWDMessage INTEGER__REQUIRED = new GCIMessage(Configuration.class, "INTEGER_REQUIRED", WDMessageType.ERROR);
    public final static IWDMessage MUTUALY__EXCLUSIVE__INPUT = new GCIMessage(Configuration.class, "MUTUALY_EXCLUSIVE_INPUT", WDMessageType.ERROR);
    public final static IWDMessage INVALID__ROLE = new GCIMessage(Configuration.class, "INVALID_ROLE", WDMessageType.ERROR);
    public final static IWDMessage DUPLICATE__ENTRY = new GCIMessage(Configuration.class, "DUPLICATE_ENTRY", WDMessageType.ERROR);
    public final static IWDMessage INVALID__LENGTH = new GCIMessage(Configuration.class, "INVALID_LENGTH", WDMessageType.ERROR);
    /**
     * This constant and the next are warnings that differ only in their text key.
     */
    public final static IWDMessage DISABLE__CACHE__WITH__WEBFLOW = new GCIMessage(Configuration.class, "DISABLE_CACHE_WITH_WEBFLOW", WDMessageType.WARNING);
    public final static IWDMessage DISABLE__CACHE__NO__WEBFLOW = new GCIMessage(Configuration.class, "DISABLE_CACHE_NO_WEBFLOW", WDMessageType.WARNING);
    public final static IWDMessage ENABLE__DIRECT__CUSTOM__RETRIEVAL = new GCIMessage(Configuration.class, "ENABLE_DIRECT_CUSTOM_RETRIEVAL", WDMessageType.WARNING);
    /**
     * This constant returns to ERROR severity, unlike the warning about enabling direct custom
     * retrieval just above it.
     */
    public final static IWDMessage DIRECT__CUSTOM__RETRIEVAL__PERIOD__VALIDATION = new GCIMessage(Configuration.class, "DIRECT_CUSTOM_RETRIEVAL_PERIOD_VALIDATION", WDMessageType.ERROR);
    /**
     * Both SUCCESS messages share a key prefix, and the second key adds the cache-cleared case.
     */
    public final static IWDMessage SETTINGS__SAVED = new GCIMessage(Configuration.class, "SETTINGS_SAVED", WDMessageType.SUCCESS);
    public final static IWDMessage SETTINGS__SAVED__CACHE__CLEARED = new GCIMessage(Configuration.class, "SETTINGS_SAVED_CACHE_CLEARED", WDMessageType.SUCCESS);
    public final static IWDMessage ENABLE__CUSTOM__RETRIEVAL__NONSTANDARD = new GCIMessage(Configuration.class, "ENABLE_CUSTOM_RETRIEVAL_NONSTANDARD", WDMessageType.WARNING);
    /**
     * Both remaining constants carry ERROR severity.
     */
    public final static IWDMessage DIRECT__CUSTOM__RETRIEVAL__BACKEND__NO__CONNECTION = new GCIMessage(Configuration.class, "DIRECT_CUSTOM_RETRIEVAL_BACKEND_NO_CONNECTION", WDMessageType.ERROR);
    public final static IWDMessage REALTIME__REFRESH__BACKEND__VALIDATION = new GCIMessage(Configuration.class, "REALTIME_REFRESH_BACKEND_VALIDATION", WDMessageType.ERROR);
}
