package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * An action that can be performed on an item: its name, the handler (action handler or launcher)
 * that performs it, its properties (parameters for the handler; values may hold dynamic parts
 * "${item.xxx}" / "${context.xxx}" filled in when the action runs), its texts and how it is
 * launched (new window, portal frame, window name and features, Web Dynpro navigation mode).
 */
public class Action implements Cloneable, Serializable {
	static final long serialVersionUID = 1L;

	/** The name of the action an item type launches by default when it names none. */
	public static final String DEFAULT_ACTION = "defaultAction";

	/** Marks the start of a dynamic part in a property value. */
	private static final String DYNAMIC_MARK = "${";

	private String name;
	private String handler;
	private Map properties;
	private Descriptions displayNames;
	private String referenceBundle;
	private boolean groupAction;
	private boolean openInNewWindow;
	private boolean openInNewWindowWithPortalFrame;
	private String newWindowName;
	private String newWindowFeatures;
	private String wdPortalNavigationMode;
	/**
	 * The only option that is on by default; the other flags start false and the strings null.
	 */
	private boolean returnToDetailViewAllowed = true;
	private String groupName;
	private boolean defaultGroupAction;
	private CompoundExpression validityCriteria;
	private Descriptions confirmActionDescriptions;
	private boolean shared;

	public Action(String name, String handler, Map properties, Descriptions displayNames, boolean groupAction) {
		// referenceBundle is null here, so the texts are the action's own.
		this(name, handler, properties, displayNames, null, groupAction);
	}

	/**
	 * @param referenceBundle the name of the shared descriptions the texts come from, or null when
	 *            they are the action's own
	 * @param groupAction true for an action performed on a group of items (a decision)
	 */
	public Action(String name, String handler, Map properties, Descriptions displayNames, String referenceBundle,
			boolean groupAction) {
		this.name = name;
		this.handler = handler;
		// A given map is used as is, not copied, so the caller's later changes show in the action;
		// a null map becomes an empty one.
		this.properties = properties == null ? new HashMap() : properties;
		this.displayNames = displayNames;
		this.referenceBundle = referenceBundle;
		this.groupAction = groupAction;
	}

	public Action(String name, String handler, Map properties, Descriptions displayNames, String referenceBundle,
			boolean groupAction, boolean openInNewWindow, String newWindowName, String newWindowFeatures) {
		this(name, handler, properties, displayNames, referenceBundle, groupAction);
		// Portal frame, navigation mode and group settings stay at their defaults here and are set
		// afterwards through their setters.
		this.openInNewWindow = openInNewWindow;
		this.newWindowName = newWindowName;
		this.newWindowFeatures = newWindowFeatures;
	}

	public String getName() {
		return name;
	}

	public String getHandler() {
		return handler;
	}

	/** All properties of the action (never null); the live map. */
	public Map getProperties() {
		return properties;
	}

	/**
	 * The properties whose values hold a dynamic part ("${...}") when dynamic is true, or the others
	 * when it is false; a new map.
	 */
	public Map getProperties(boolean dynamic) {
		Map ret = new HashMap();
		for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			// Only String values can be dynamic; any other value goes to the static set. A "${"
			// anywhere counts, with or without a closing brace. Example: subject="Re
			// ${item.subject}" and mode="1" split into subject (dynamic) and mode (static); true
			// and false together cover every property exactly once.
			boolean isDynamic = e.getValue() instanceof String && ((String) e.getValue()).indexOf(DYNAMIC_MARK) >= 0;
			if (isDynamic == dynamic) {
				ret.put(e.getKey(), e.getValue());
			}
		}
		return ret;
	}

	/**
	 * All properties, as they are written back to the configuration. The configuration has no
	 * property hidden from the handler, so this is the same map as {@link #getProperties()}.
	 */
	public Map getPublicAndPrivateProperties() {
		return properties;
	}

	/** The value of a property as text, or null. */
	public String getProperty(String key) {
		Object v = properties.get(key);
		// A value that is not a String comes back through toString(), e.g. an Integer 3 as "3".
		return v == null ? null : v.toString();
	}

	public Descriptions getDisplayNames() {
		return displayNames;
	}

	/** The short text for the locale, or "" when the action has no texts. */
	public String getShortText(Locale locale) {
		return displayNames == null ? "" : displayNames.getNonNullShort(locale);
	}

	/** The long text for the locale, or "" when the action has no texts. */
	public String getLongText(Locale locale) {
		return displayNames == null ? "" : displayNames.getNonNullLong(locale);
	}

	public String getReferenceBundle() {
		return referenceBundle;
	}

	public boolean isGroupAction() {
		return groupAction;
	}

	public boolean openInNewWindow() {
		return openInNewWindow;
	}

	public void setOpenInNewWindow(boolean openInNewWindow) {
		this.openInNewWindow = openInNewWindow;
	}

	public boolean isOpenInNewWindowWithPortalFrame() {
		return openInNewWindowWithPortalFrame;
	}

	public void setOpenInNewWindowWithPortalFrame(boolean withPortalFrame) {
		this.openInNewWindowWithPortalFrame = withPortalFrame;
	}

	public String getNewWindowName() {
		return newWindowName;
	}

	public void setNewWindowName(String newWindowName) {
		this.newWindowName = newWindowName;
	}

	public String getNewWindowFeatures() {
		return newWindowFeatures;
	}

	public void setNewWindowFeatures(String newWindowFeatures) {
		this.newWindowFeatures = newWindowFeatures;
	}

	public String getWdPortalNavigationMode() {
		return wdPortalNavigationMode;
	}

	public void setWdPortalNavigationMode(String mode) {
		this.wdPortalNavigationMode = mode;
	}

	public boolean isReturnToDetailViewAllowed() {
		return returnToDetailViewAllowed;
	}

	public void setReturnToDetailViewAllowed(boolean allowed) {
		this.returnToDetailViewAllowed = allowed;
	}

	/** The name of the group of actions this one is shown in, or null. */
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public boolean isDefaultGroupAction() {
		return defaultGroupAction;
	}

	public void setDefaultGroupAction(boolean defaultGroupAction) {
		this.defaultGroupAction = defaultGroupAction;
	}

	/** The condition an item must meet for the action to be offered, or null for always. */
	public CompoundExpression getValidityCriteria() {
		return validityCriteria;
	}

	public void setValidityCriteria(CompoundExpression validityCriteria) {
		this.validityCriteria = validityCriteria;
	}

	/** The texts of the confirmation asked before the action runs, or null for none. */
	public Descriptions getConfirmActionDescriptions() {
		return confirmActionDescriptions;
	}

	public void setConfirmActionDescriptions(Descriptions descriptions) {
		this.confirmActionDescriptions = descriptions;
	}

	/** true for an action defined once for the configuration and referenced by item types. */
	public boolean isShared() {
		return shared;
	}

	public void setShared(boolean shared) {
		this.shared = shared;
	}

	/** A copy whose properties can be changed without touching this action. */
	public Object clone() {
		try {
			Action a = (Action) super.clone();
			// Only the properties map is copied, and that shallowly; the texts, the validity
			// criteria and the confirmation texts stay shared with the original.
			a.properties = new HashMap(properties);
			return a;
		} catch (CloneNotSupportedException e) {
			// Cannot happen, as Action implements Cloneable.
			throw new IllegalStateException(e.toString());
		}
	}
}
