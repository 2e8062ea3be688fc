package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

/**
 * Static helpers that write exceptions both to a log category and to the trace location.
 */
public final class Logger {
    
    /**
     * Monitoring component name of UWL
     */
    public static final String UWL_NAME_FOR_MONITORING = "EP:KM:UWL";
    
    /**
     * Monitoring component name of UWL UI
     */
    public static final String UWL_MONITORING_COMPONENT_UI = "EP:KM:UWL.ui";
    
    /**
     * Monitoring component name of UWL UI Preview
     */
    public static final String UWL_MONITORING_COMPONENT_UI_PREVIEW = "EP:KM:UWL.ui.preview";

    /**
     * Monitoring component name of UWL UI Preview GetItem
     */
    public static final String UWL_MONITORING_COMPONENT_UI_PREVIEW_GETITEM = "EP:KM:UWL.ui.preview.getItem";

    /**
     * Monitoring component name of UWL UI Preview Attachments
     */
    public static final String UWL_MONITORING_COMPONENT_UI_PREVIEW_ATTACHMENTS = "EP:KM:UWL.ui.preview.attachments";
    
    /**
     * Monitoring component name of UWL UI Items
     */
    public static final String UWL_MONITORING_COMPONENT_UI_ITEMS = "EP:KM:UWL.ui.loadingitems";
    
    /**
     * Monitoring component name of UWL UI Items Loading Context
     */
    public static final String UWL_MONITORING_COMPONENT_UI_ITEMS_LOADING = "EP:KM:UWL.ui.loadingitems.loadcontext";

    /**
     * Monitoring component name of UWL UI Items Creating table
     */
    public static final String UWL_MONITORING_COMPONENT_UI_TABLE = "EP:KM:UWL.ui.creatingtable";

    /**
     * Monitoring component name of UWL UI Items Creating navigation
     */
    public static final String UWL_MONITORING_COMPONENT_UI_NAV = "EP:KM:UWL.ui.creatingnavigation";

    /**
     * Set by the constructor, so it holds the most recently created Logger.
     */
    private static Logger instance;

  /**
   * @param location
   * @param category
   * @param t
   * @param extraMessage
   */
    public static void logException(final Location location, final Category category, final Throwable t,
            final String extraMessage) {
        // for tracing
        if (extraMessage != null) {
            // The message is prefixed only when extraMessage is not null, giving for example
            // "loading items:java.lang.Exception".
            category.warningT(location, extraMessage + ":" + t.toString());
        } else {
            category.warningT(location, t.toString());
        }
        // for developers
        location.catching(t);
    }

    /**
     * @param location
     * @param category
     * @param t
     */
    public static void logException(final Location location, final Category category, final Throwable t) {
        // logging these errors, in two places, JUST for support team
        category.warningT(location, t.toString());
        location.catching(t); // JUST for developers
    }

    /**
     * @param location
     * @param category
     * @param t
     * @param extraMessage
     */
    public static void logExceptionWarning(final Location location, final Category category, final Throwable t,
            final String extraMessage) {
        // for tracing
        if (extraMessage != null) {
            // Same output as logException; both overloads log at warning level.
            category.warningT(location, extraMessage + ":" + t.toString());
        } else {
            category.warningT(location, t.toString());
        }
        // for developers
        location.catching(t);
    }

    /**
     * @param location
     * @param category
     * @param t
     */
    public static void logExceptionWarning(final Location location, final Category category, final Throwable t) {
        // logging these errors, in two places, JUST for support team
        category.warningT(location, t.toString());
        location.catching(t); // JUST for developers
    }

    /**
     * @param location
     * @param category
     * @param t
     * @param extraMessage
     */
    public static void logExceptionError(final Location location, final Category category, final Throwable t,
            final String extraMessage) {
        // for tracing
        if (extraMessage != null) {
            // Unlike the other helpers, this one logs at error severity.
            category.errorT(location, extraMessage + ":" + t.toString());
        } else {
            category.errorT(location, t.toString());
        }
        // for developers
        location.catching(t);
    }

    /**
     * @param location
     * @param category
     * @param t
     */
    public static void logExceptionError(final Location location, final Category category, final Throwable t) {
        // logging these errors, in two places, JUST for support team
        category.errorT(location, t.toString());
        location.catching(t); // JUST for developers
    }

    /**
     * Monitoring is not active; does nothing.
     */
    public static final void beginMonitoring(final UWLContext context) {
    }

    /**
     * Monitoring is not active; does nothing.
     */
    public static final void beginMonitoring(final UWLContext context, final String userId) {
    }
    
    /**
     * Monitoring is not active; does nothing.
     */
    public static final void endMonitoring(final UWLContext context) {
    }

    /**
     * Monitoring is not active; does nothing.
     */
    public static void beginSubComponentMonitoring(final UWLContext context, String subComponentName) {
  }
 
    /**
     * Monitoring is not active; does nothing.
     */
    public static void endSubComponentMonitoring(final UWLContext context, String subComponentName) {
  }

    /**
     * Monitoring is not active; does nothing.
     * @param context
     * @param subComponentName
     * @param text
     */
    public static void monitorAction(final UWLContext context, String subComponentName, final String text) {
}

    
    /**
     * These fields are initialized after the monitoring constants but before any static method can
     * run, because class initialization finishes first.
     */
    private static Category uwlRootCat = Category.getCategory(Category.APPLICATIONS, "uwl");
    private static Location uwlRootLoc = Location.getLocation("com.sap.netweaver.bc.uwl.ui");
    public final static Category UWL_UI = Category.getCategory(uwlRootCat, "ui");
    
    private static final String UWL = "UWL";
    
    public Logger() {
        instance = this;
    }

    /**
     * Only the message is logged, with no separator after the prefix; a throwable without a
     * message prints as "UWLnull".
     */
    public static void portalLog(Throwable t) {
        // JUST for support team
        uwlRootCat.errorT(uwlRootLoc, UWL + t.getMessage() );
    }

    
    public static void portalLog(String s) {
        // JUST for support team
        uwlRootCat.errorT(uwlRootLoc, UWL + s );
    }
}
