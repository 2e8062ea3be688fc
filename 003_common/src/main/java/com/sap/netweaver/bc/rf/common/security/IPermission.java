package com.sap.netweaver.bc.rf.common.security;

import java.util.Locale;

/**
 * This interface models a permission concept. A permission is known by its token
 * which is returned via {@link #getName}. The permission concept allows for
 * both <code>human readable</code> and <code>localized</code> descriptions.
 * <br>
 * For the predefined permissions the fully qualified name is the permission
 * namespace followed by {@link #getLocalName}.
 * These permissions are the standard permissions for nodes. The respective
 * description can be requested with {@link #getDescription}.
 * <br>
 * For <code>localized</code> descriptions users should create
 * <code>ResourceBundles</code> following java's standard for localization.
 * For an <code>IPermission</code> instance both its name and its locale
 * determine the textual resource to be returned with a call to
 * {@link #getDescription(Locale)}.
 */
public interface IPermission
{
    /**
     * Returns the full qualified name of this permission.
     *
     * @return the name of this permission
     */
    public String getName();

    /**
     * Returns the human readable description for this permission.
     *
     * @return the description
     */
    public String getDescription();

    /**
     * Returns the localized description for this permission.
     *
     * @param locale the locale the description is asked for
     * @return the localized description
     * @see #getDescription()
     */
    public String getDescription(Locale locale);

    /**
     * Returns the local name of this permission. The local name is
     * the name of the permission without the leading permission namespace.
     *
     * @return the local name or <code>null</code> if this permission was created from a fully qualified name
     * @see #getName()
     */
    public String getLocalName();
}
