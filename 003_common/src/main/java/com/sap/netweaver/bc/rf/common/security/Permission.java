package com.sap.netweaver.bc.rf.common.security;

import com.sap.netweaver.bc.rf.util.flyweight.FlyWeight;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * This class models a permission concept. A permission is known by its token
 * which is returned via {@link #getName}. The permission concept allows for
 * both <code>human readable</code> and <code>localized</code> descriptions.
 * <br>
 * For the predefined permissions the fully qualified name will be of the form
 * {@link #PERMISSION_NAMESPACE}{@link #getLocalName}.
 * These permissions are the standard permissions for nodes. The respective
 * description can be requested with {@link #getDescription}.
 * <br>
 * For <code>localized</code> descriptions users should create
 * <code>ResourceBundles</code> following java's standard for localization.
 * For an <code>Permission</code> instance both its name and its locale
 * determine the textual resource to be returned with a call to
 * {@link #getDescription(Locale)}.
 */
public class Permission extends FlyWeight implements IPermission, Cloneable, Serializable {
    /////////////////////////////////////////////
    // static declarations
    /////////////////////////////////////////////

    /** Resource bundle for predefined permission descriptions; set before the constants below, whose constructor reads it */
    private static ResourceBundles PREDEFINED_RESOURCEBUNDLE =
        ResourceBundles.getBundle("com.sap.netweaver.bc.rf.common.security.permissions");

    /**
     * Permission to read content of leaf nodes.
     */
    public static final IPermission PERMISSION_READ_CONTENT = new Permission("leaf_read_content");
    
    /**
     * Permission to read properties of leaf nodes.
     */
    public static final IPermission PERMISSION_READ_PROPERTIES = new Permission("leaf_read_properties");
    
    /**
     * Permission to write content of leaf nodes.
     */
    public static final IPermission PERMISSION_WRITE_CONTENT = new Permission("leaf_write_content");
    
    /**
     * Permission to write properties of leaf nodes.
     */
    public static final IPermission PERMISSION_WRITE_PROPERTIES = new Permission("leaf_write_properties");
    
    /**
     * Permission to delete leaf nodes.
     */
    public static final IPermission PERMISSION_DELETE = new Permission("leaf_delete");
    
    /**
     * Permission to list children.
     */
    public static final IPermission PERMISSION_LIST = new Permission("node_list_children");
    
    /**
     * Permission to create child nodes.
     */
    public static final IPermission PERMISSION_CREATE = new Permission("node_create_child");

    /**
     * Permission to read collection properties.
     */
    public static final IPermission PERMISSION_READ_NODE_PROPERTIES = new Permission("node_read_properties");
    /**
     * Permission to write collection properties.
     */
    public static final IPermission PERMISSION_WRITE_NODE_PROPERTIES = new Permission("node_write_properties");
    /**
     * Permission to delete collection nodes.
     */
    public static final IPermission PERMISSION_DELETE_NODE = new Permission("node_delete");

    /**
     * Debugging logger.
     */
    private static Location logger = Location.getLocation(Permission.class);

    /** Default namespace prefix for all permissions. */
    private static final String PERMISSION_NAMESPACE = "http://sapportals.com/xmlns/cm";



    /////////////////////////////////////////////
    // member declarations
    /////////////////////////////////////////////

    /**
     * The name of this permission, a fully qualified name.
     */
    protected final String name;
    
    /**
     * The local name of this permission. This is the part of the name without the leading {@link #PERMISSION_NAMESPACE}.
     * If this permission was created from a fully qualified name this will be <code>null</code> and the name is to be found at
     * {@link #name}.
     */
    protected final String localName;
    
    /** The resource bundles in which descriptions etc. for this permission are to be found. */
    private transient ResourceBundles resourceBundles;

    /////////////////////////////////////////////
    // constructors
    /////////////////////////////////////////////

    /**
     * Protected constructor for creating a permission from the given {@link ResourceBundles}. This constructor
     * is for <code>Permission</code> instances with a fully qualified name from a <em>foreign</em>
     * namespace.
     * @param fullName the fully qualified permission name to create, e.g.
     *          <code>http://some/namespace/readContent</code>
     * @param resourceBundles the resource bundles in which this permission is found
     */
    protected Permission(String fullName, ResourceBundles resourceBundles) {
        // The false flag goes to the FlyWeight base together with the full name, which serves as
        // the flyweight id.
        super(fullName, false);
        // Permissions built from a full name have no local name; getLocalName returns null for
        // them.
        this.localName = null;
        // The name is read back from the flyweight id so name and registry key are one and the
        // same string.
        this.name = (String) getFlyWeightId();
        this.resourceBundles = resourceBundles;
    }

    /**
     * Private constructor for creating a permission from the given localName.
     * This constructor is for <code>Permission</code> instances to be defined
     * in {@link #PERMISSION_NAMESPACE}.
     * @param localName the local part of the permission name to create, e.g.
     *          <code>readContent</code>. The full name is {@link #PERMISSION_NAMESPACE}
     *          directly followed by the local name.
     */
    private Permission(String localName) {
        // The full name is the namespace directly followed by the local name, with no separator
        // added, so the local name must supply any needed delimiter.
        super(PERMISSION_NAMESPACE + localName, false);
        this.localName = localName;
        this.name = (String) getFlyWeightId();
        // Predefined permissions always look up descriptions in the shared predefined bundle.
        this.resourceBundles = PREDEFINED_RESOURCEBUNDLE;
    }

    /////////////////////////////////
    //
    /////////////////////////////////

    /**
     * Returns the fully qualified name of this permission.
     *
     * @return the name of this permission
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the human readable description for this permission,
     * or its name if no description is found.
     *
     * @return the description
     */
    public String getDescription() {
        String description = null;

        try {
            // resourceBundles is transient, so after deserialization it is null and the method
            // falls back to the name.
            if (resourceBundles == null)
                description = null;
            else {
                // The existence check avoids the lookup for unknown keys; a
                // MissingResourceException can still occur and is only logged.
                if (resourceBundles.exists(name)) {
                    description = resourceBundles.getString(name);
                }
            }
        } catch (MissingResourceException mre) {
            logger.warningT("getDescription(137)", "Requested description on permission named " +
                name + " but found no valid description despite a given resource bundle!");
        }

        // Never returns null: the permission name stands in whenever no description was found.
        if (description == null)
            return name;
        else
            return description;
    }

    /**
     * Returns the localized description for this permission,
     * or its name if no description is found.
     *
     * @param locale the locale the description is asked for
     * @return the localized description
     * @see #getDescription()
     */
    public String getDescription(Locale locale) {
        String description = null;

        try {
            // Same null handling as getDescription(); a transient field left null after
            // deserialization yields the name.
            if (resourceBundles == null)
                description = null;
            else {
                if (resourceBundles.exists(name)) {
                    description = resourceBundles.getString(name, locale);
                }
            }
        } catch (MissingResourceException mre) {
            // locale.getDisplayName() is only called on this warning path; a null locale would
            // throw here instead of being logged.
            logger.warningT("getDescription(165)", "Requested localized description (" +
                locale.getDisplayName() + ") on permission named " +
                name + " but found no valid description despite a given resource bundle!");
        }

        // Never returns null: the permission name stands in whenever no localized description was
        // found.
        if (description == null)
            return name;
        else
            return description;
    }



    /////////////////////////////////
    // language interface
    /////////////////////////////////

    /** @see Object#toString */
    public String toString() {
        return name;
    }

    /** @see Object#hashCode */
    public final int hashCode() {
        // Consistent with equals because each name maps to one flyweight instance, so equal
        // objects share a name.
        return name.hashCode();
    }

    /** @see Object#equals */
    public final boolean equals(Object obj) {
        // an extremely fast method, utilizing the FlyWeight-property
        return this == obj;
    }

    /** @see Object#clone */
    public final Object clone() {
        // since our objects are unmodifiable, they can share one instance together:
        // this class functions as some kind of 'fly weight'
        return this;
    }

    /////////////////////////////////
    // static methods: for creation
    /////////////////////////////////

    /** Returns the permission flyweight registered for the given fully qualified name.
     */
    public static IPermission getPermission(String fullName) {
        // Looks the name up in the Permission flyweight registry; the constants above register
        // themselves when this class is initialized.
        return (IPermission) getFlyWeightInherited(Permission.class, fullName);
    }

    /**
     * Null for permissions created from a fully qualified name, otherwise the part after the
     * namespace.
     */
    public String getLocalName() {
        return localName;
    }
}
