package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.Properties;

/**
 * This class represents one display attribute of an item type. It typically
 * will connect named and translated attributes to item attributes that can
 * be values provided by the connectors that implement the underlying data model.
 * Moreover, it typically serves as a link to actions.
 */
public final class DisplayAttribute extends Attribute implements Cloneable,
    Serializable {
	/**
	 * This method returns the identifier string for the display attribute.
	 * @return the unique identifier.
	 */
	public String getId() {
		return super.getName();
	}

	/**
	 * This method returns the type of the display attribute. The type is
	 * available from the superclass.
	 * @return the attribute type.
	 */
	public String getType() {
		return super.getType();
	}

	/**
	 * This method returns the actions this display attribute can trigger.
	 * @return the actions or <code>null</code>.
	 */
	public Action[] getActions() {
		return this.actions;
	}

	/**
	 * This method sets the actions that can be triggered using this display
	 * attribute.
	 * @param actions  the actions this attribute can trigger.
	 */
	public void setActions(Action[] actions) {
		this.actions = actions;

		// Once an attribute counts as a group action it stays one, even if new actions contain no
		// group action. This covers checkbox and radio button types set in the constructor.
		if (this.groupAction) {
			return;
		}

		if (actions != null) {
			for (int k = 0; k < actions.length; ++k) {
				// Any null element in a non-null array causes a NullPointerException here.
				if (actions[k].isGroupAction()) {
					this.groupAction = true;
					return;
				}
			}
		}
	}

	/**
	 * This method returns the properties of this display attribute.
	 * @return the properties.
	 */
	public Properties getProperties() {
		return this.properties;
	}

	/**
	 * This method returns the width string assigned to this attribute. Some
	 * style element can use it when taking layout decisions.
	 * @return the width.
	 */
	public String getWidth() {
		return this.width;
	}

	/**
	 * This method sets the properties of this display attribute to the values
	 * provided.
	 * @param properties  the properties.
	 */
	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	/**
	 * This method sets the width of this display attribute.
	 * @param width  the width value.
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * This method indicates whether or not one of the actions this display
	 * attribute can launch (or the display attribute type if that is a
	 * <code>CHECKBOX</code> or <code>RADIOBUTTON</code>) indicates that it
	 * should be treated as a group action.
	 * @return <code>true</code>, if this should be handled as a group action;
	 *         <code>false</code> otherwise.
	 */
	public boolean isGroupAction() {
		return this.groupAction;
	}

	/**
	 * This method indicates whether or not the display attribute shall be 
	 * sortable.
	 * @return <code>true</code> if the attribute shall be sortable, 
	 *         <code>false</code> otherwise.
	 */
	public boolean isSortable() {
		return this.sortable;
	}
	
	/**
	 * This method sets the sortable flag.
	 * @param sable indicator whether the attribute shall be sortable or not.
	 */
	public void setSortable(boolean sable) {
		this.sortable = sable;
	}

	/**
	 * This method returns the display format of the display attribute.
	 * @return the display format.
	 */
	public String getFormat() {
		return this.format;
	}

	/**
	 * This method sets the display format.
	 * @param format  the new display format.
	 */
	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * This method sets the new reference of this display attribute.
	 * @param actionRef the new actionref of this display attribute.
	 */
	public void setActionRef(String actionRef) {
		this.actionRef = actionRef;
	}

	/**
	 * This method retrieves the reference of this display attribute.
	 * @return attribute's reference.
	 */
	public String getActionRef() {
		return this.actionRef;
	}
	
	public Object clone() throws CloneNotSupportedException {
		// The properties and image mapping are copied. Actions, the menu item collection and the
		// action array stay shared with the original.
		final DisplayAttribute d = (DisplayAttribute)super.clone();

		if (d.properties != null) {
			d.properties = (Properties)d.properties.clone();
		}
		
		if (d.dataMapping != null) {
			d.dataMapping = (ImageMapping)d.dataMapping.clone();
		}
		
		// A clone never starts as global, even when the original was global.
		d.global = false;
		
		return d;
	}

	/**
	 * This method retrieves the horizontal alignment.
	 * @return horizontal alignment.
	 */
	public String getHAlign() {
		return this.hAlign;
	}
	
	/**
	 * This method retrieves the vertical alignment.
	 * @return vertical alignment.
	 */
	public String getVAlign() {
		return this.vAlign;
	}
	
	/**
	 * This method sets the horizontal alignment.
	 * @param hAlign the horizontal alignment
	 */
	public void setHAlign(String hAlign) {
		this.hAlign = hAlign;
	}
	
	/**
	 * This method sets the vertical alignment.
	 * @param vAlign the vertical alignment
	 */
	public void setVAlign(String vAlign) {
		this.vAlign = vAlign;
	}
	
	/**
	 * This method sets the default resource bundle
	 * @param unmanagedResourceBundle - resource bundle
	 */
	public void setReferenceBundle(String unmanagedResourceBundle){
		this.bundle = unmanagedResourceBundle;
	}
	
	/**
	 * This method retrieves the default resource bundle
	 * @return default reference resource bundle
	 */
	public String getReferenceBundle(){
		return this.bundle;
	}
	
	/**
	 * Returns a ImageMapping for the display attribute
	 * 
	 * @return ImageMapping for the display attribute
	 */
	public ImageMapping getImageMapping() {
		return dataMapping;
	}
	
	/**
	 * Set a ImageMapping for the display attribute
	 * 
	 * @param mapping the ImageMapping
	 */
	public void setImageMapping(ImageMapping mapping){
		this.dataMapping = mapping;
	}

	/**
	 * Get the MenuItemCollection for the DisplayAttribute.
	 * 
	 * @return the MenuItemCollection, or null if no Menu was defined.
	 */	
	public MenuItemCollection getMenuItemCollection() {
		return menuItemCollection;
	}
	
	/**
	 * Set the MenuItemCollecton that shall be used by an item view for a
	 * Menu display attribute.
	 * 
	 * @param collection the MenuItemCollecton to set.
	 */	
	public void setMenuItemCollection(MenuItemCollection collection) {
		this.menuItemCollection = collection;
	}

	/**
	 * Get the maximum text width.
	 * 
	 * @return the maximum text width.
	 */
	public int getMaxTextWidth() {
		return maxTextWidth;
	}
	
	/**
	 * Set the maximum text width.
	 * 
	 * @param maxTextWidth the maximum text width.
	 */
	public void setMaxTextWidth(int maxTextWidth) {
		this.maxTextWidth = maxTextWidth;
	}
	
	public boolean isGlobal() {
		return global;
	}
	
	public void setGlobal(boolean global) {
		this.global = global;
	}
	
	/**
	 * Indicates if the header of this display attribute shall be visible or not.
	 * 
	 * @return true if the header of the display attribute shall be displayed,
	 *         false otherwise
	 */
	public boolean isHeaderDisplayable() {
			return this.displayHeader;
	}

	/**
	 * @see #isHeaderDisplayable()
	 */
	public void setHeaderDisplayable(boolean displayHeader) {
		this.displayHeader = displayHeader;
	}
	
	public DisplayAttribute(String name, String typ, String dName) {
		super(name,typ,dName);
		// Checkbox and radio button attributes are group actions from creation, whatever actions
		// are set later, and the type match ignores case.
		groupAction = "CHECKBOX".equalsIgnoreCase(typ) ||
			"RADIOBUTTON".equalsIgnoreCase(typ);
	}

	private String actionRef;
	private String width;
	private boolean sortable = false;
	private String format;
	private Action[] actions = null;
	private Properties properties;
	private String vAlign = null;
	private String hAlign = null;
	private String bundle = null;
	private ImageMapping dataMapping = null;
	private MenuItemCollection menuItemCollection = null;
    static final long serialVersionUID = 1L;
	private int maxTextWidth = 0;
	private boolean groupAction = false;
	private boolean global = false;
	private boolean displayHeader = true;
}
