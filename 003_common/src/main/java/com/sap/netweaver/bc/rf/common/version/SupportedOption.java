/*
 * Fixed set of eleven versioning option constants. Each is created once through the private
 * constructor with a numeric id from 1 to 11 and a description, both handed to the base
 * SupportedOption class. The class is final and its constructor private, so these constants are
 * the only instances.
 */
package com.sap.netweaver.bc.rf.common.version;

/**
 * The superclass is written with its full package name because it shares its simple name with this
 * class.
 */
public final class SupportedOption
    extends com.sap.netweaver.bc.rf.common.support.SupportedOption {

    public static final SupportedOption VERSIONING = new SupportedOption(1, "Versioning");

    public static final SupportedOption VERSION_CONTROL = new SupportedOption(2, "Version Control");

    public static final SupportedOption VERSIONED_COLLECTIONS = new SupportedOption(3, "Versioned Collection");

    public static final SupportedOption VERSIONED_PROPERTIES = new SupportedOption(4, "Versioned Properties");

    public static final SupportedOption VERSIONED_LINKS = new SupportedOption(5, "Versioned Links");

    public static final SupportedOption VERSION_HISTORY_RESOURCES = new SupportedOption(6, "Version History Resoucres");

    public static final SupportedOption VERSION_LABELS = new SupportedOption(7, "Version Labels");

    public static final SupportedOption VERSION_WORKING_RESOURCE = new SupportedOption(8, "Version Working Resource");

    public static final SupportedOption VERSION_UPDATE_FROM = new SupportedOption(9, "Version Update From");

    public static final SupportedOption VERSION_WORKSPACES = new SupportedOption(10, "Version Workspaces");

    public static final SupportedOption VERSION_CREATE_WORKSPACE = new SupportedOption(11, "Version Create Workspace");

    /**
     * Private, so only the constants above can be created. The id and description are stored by
     * the superclass.
     */
    private SupportedOption(int id, String description) {
        super(id, description);
    }
}
