package com.sap.netweaver.bc.rf.common.property.inttype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.IMutableProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;

import java.util.Properties;

/**
 * Int single-value property whose value and attributes can be changed after construction.
 */
public class MutableIntSingleValueProperty extends IntSingleValueProperty
    implements IMutableProperty {

    /**
     * Constructs a mutable copy of an <code>int</code> single-value property.
     * <p>
     *
     * @param prop the IntSingleValueProperty to copy.
     * @throws ResourceException programming error
     */
    public MutableIntSingleValueProperty(IntSingleValueProperty prop)
        throws ResourceException {

        // The copy keeps the source's attributes object as returned, so attribute edits here may
        // also reach the source. Bundles are not copied and are passed as null.
        super(
            prop.getPropertyName(), prop.getValue(),
            prop.getAttributes(), prop.getFlags(), null);
    }

    /**
     * Constructs a single-value <code>int</code> property.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @throws ResourceException programming error
     */
    public MutableIntSingleValueProperty(IPropertyName propName, int value)
        throws ResourceException {

        super(propName, value, null, 0, null);
    }

    /**
     * Constructs a single-value <code>int</code> property.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @param attributes property attributes
     * @throws ResourceException programming error
     */
    public MutableIntSingleValueProperty(
        IPropertyName propName,
        int value,
        Properties attributes)
        throws ResourceException {

        super(propName, value, attributes, 0, null);
    }

    /**
     * Constructs a single-value <code>int</code> property
     * with the specified property flags.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public MutableIntSingleValueProperty(
        IPropertyName propName,
        int value,
        int flags)
        throws ResourceException {

        super(propName, value, null, flags, null);
    }

    /**
     * Constructs a single-value <code>int</code> property
     * with the specified property attributes and flags.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @param attributes property attributes
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public MutableIntSingleValueProperty(
        IPropertyName propName,
        int value,
        Properties attributes,
        int flags)
        throws ResourceException {

        super(propName, value, attributes, flags, null);
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Replaces the whole attribute set, and null is accepted. The later attribute methods treat
     * null as having no attributes.
     */
    public void setAttributes(Properties attributes)
        throws ResourceException {

        this.attributes = attributes;
    }

    /**
     * Empties the current set in place, so anyone else holding the same Properties object sees it
     * cleared. A null set stays null.
     */
    public void clearAttributes()
        throws ResourceException {

        if (attributes != null) {
            attributes.clear();
        }
    }

    /**
     * Reads the attributes field directly and returns null both when the name is absent and when
     * there are no attributes.
     */
    @Override
    public String getAttribute(String attributeName)
        throws ResourceException {

        if (attributes != null) {
            return attributes.getProperty(attributeName);
        }

        return null;
    }

    /**
     * Creates the set the first time it is needed, so this works after construction with null
     * attributes or after clearing to null.
     */
    public void setAttribute(String attributeName, String attributeValue)
        throws ResourceException {

        if (attributes == null) {
            attributes = new Properties();
        }

        attributes.setProperty(attributeName, attributeValue);
    }

    /**
     * Does nothing when there are no attributes or the name is absent.
     */
    public void removeAttribute(String attributeName)
        throws ResourceException {

        if (attributes != null) {
            attributes.remove(attributeName);
        }
    }

}
