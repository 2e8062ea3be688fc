package com.sap.netweaver.bc.uwl;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A work item of a user as a connector delivers it and the cache keeps it: where it comes from
 * (connector, system, external ID), whom it belongs to, its standard fields, its custom attributes
 * ({@link Attribute} by name), its attachments and its flags.
 * <p>
 * The flags read and launched are the user's own actions on the item and are stored apart from the
 * others; hollow (only the header is known, details are fetched on demand), shared (one item seen by
 * several users), escalated, declinable, locked and required action are kept together as an int
 * that the cache stores ({@link #internalGetFlags()}). Incomplete (a detail could not be fetched)
 * and "business object attributes filled" only live as long as the object.
 */
public class Item implements Serializable, Comparable {
	/**
	 * Kept fixed: a changed value makes items serialized earlier unreadable.
	 */
	static final long serialVersionUID = 1L;

	/** The attachments of an item that has none. */
	public static final Attachment[] EMPTY_ATTACHMENTS = new Attachment[0];

	/**
	 * Bit values of the int the cache stores. Each must stay a distinct power of two and keep its
	 * value, or stored flags are read back as other flags.
	 */
	private static final int FLAG_HOLLOW = 1;
	private static final int FLAG_SHARED = 2;
	private static final int FLAG_ESCALATED = 4;
	private static final int FLAG_DECLINABLE = 8;
	private static final int FLAG_LOCKED = 16;
	private static final int FLAG_REQUIRED_ACTION = 32;

	/** -1 until the item has a key of its own (the accessors draw one from the sequence then). */
	private long internalId = -1;
	private String connectorId;
	private String systemId;
	private String externalId;
	private String userId;
	private int attachmentCount;
	private int memoCount;
	private Date createdDate;
	private String creatorId;
	private Date dueDate;
	private String externalObjectId;
	private String externalType;
	private String itemType;
	private PriorityEnum priority;
	private StatusEnum status;
	private String subject;
	private String description;
	private String appContext;
	private String processor;
	private String executionUrl;
	private Date expiryDate;
	private Date completedDate;
	private Date forwardedDate;
	private Date futureDate;
	private String forwardedBy;
	private String escalatedBy;
	private String substitutedFor;
	private String subProcessId;
	private String parentItemId;
	private Attachment[] attachments;
	/**
	 * Insertion order: getAttributeNames lists names in the order they were added, and replacing
	 * an attribute keeps its place.
	 */
	private Map attributes = new LinkedHashMap();
	private int flags;
	private boolean read;
	private boolean launched;
	private boolean incomplete;
	private boolean boAttributesFilled;

	/**
	 * The memo count starts at 0, the attachments at null (not fetched) and all flags off; the
	 * description and the other fields are set afterwards.
	 */
	public Item(String connectorId, String systemId, String externalId, String userId, int attachmentCount,
			Date createdDate, String creatorId, Date dueDate, String externalObjectId, String externalType,
			String itemType, PriorityEnum priority, StatusEnum status, String subject) {
		this.connectorId = connectorId;
		this.systemId = systemId;
		this.externalId = externalId;
		this.userId = userId;
		this.attachmentCount = attachmentCount;
		this.createdDate = createdDate;
		this.creatorId = creatorId;
		this.dueDate = dueDate;
		this.externalObjectId = externalObjectId;
		this.externalType = externalType;
		this.itemType = itemType;
		this.priority = priority;
		this.status = status;
		this.subject = subject;
	}

	// ---- identity

	/** The ID the cache gave the item, 0 before it was cached. */
	public long getInternalId() {
		return internalId;
	}

	public void setInternalId(long internalId) {
		this.internalId = internalId;
	}

	public String getConnectorId() {
		return connectorId;
	}

	public String getSystemId() {
		return systemId;
	}

	public String getExternalId() {
		return externalId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUser(String userId) {
		this.userId = userId;
	}

	// ---- fields

	public int getAttachmentCount() {
		return attachmentCount;
	}

	public void setAttachmentCount(int attachmentCount) {
		this.attachmentCount = attachmentCount;
	}

	public int getMemoCount() {
		return memoCount;
	}

	public void setMemoCount(int memoCount) {
		this.memoCount = memoCount;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getExternalObjectId() {
		return externalObjectId;
	}

	public void setExternalObjectId(String externalObjectId) {
		this.externalObjectId = externalObjectId;
	}

	public String getExternalType() {
		return externalType;
	}

	public void setExternalType(String externalType) {
		this.externalType = externalType;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public PriorityEnum getPriority() {
		return priority;
	}

	public void setPriority(PriorityEnum priority) {
		this.priority = priority;
	}

	public StatusEnum getStatus() {
		return status;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** The application context (portal application) the item was cached for. */
	public String getAppContext() {
		return appContext;
	}

	public void setAppContext(String appContext) {
		this.appContext = appContext;
	}

	public String getProcessor() {
		return processor;
	}

	public void setProcessor(String processor) {
		this.processor = processor;
	}

	public String getExecutionUrl() {
		return executionUrl;
	}

	public void setExecutionUrl(String executionUrl) {
		this.executionUrl = executionUrl;
	}

	/** When the cache drops the item, or null for never. */
	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Date getCompletedDate() {
		return completedDate;
	}

	public void setCompletedDate(Date completedDate) {
		this.completedDate = completedDate;
	}

	public Date getForwardedDate() {
		return forwardedDate;
	}

	public void setForwardedDate(Date forwardedDate) {
		this.forwardedDate = forwardedDate;
	}

	/** The date until which the item is put aside (resubmission). */
	public Date getFutureDate() {
		return futureDate;
	}

	public void setFutureDate(Date futureDate) {
		this.futureDate = futureDate;
	}

	public String getForwardedBy() {
		return forwardedBy;
	}

	public void setForwardedBy(String forwardedBy) {
		this.forwardedBy = forwardedBy;
	}

	public String getEscalatedBy() {
		return escalatedBy;
	}

	public void setEscalatedBy(String escalatedBy) {
		this.escalatedBy = escalatedBy;
	}

	/** The user this item's user substitutes for it, or null for the user's own item. */
	public String getSubstitutedFor() {
		return substitutedFor;
	}

	public void setSubstitutedFor(String substitutedFor) {
		this.substitutedFor = substitutedFor;
	}

	/** The external ID of the process this item started, or null. */
	public String getSubProcessId() {
		return subProcessId;
	}

	public void setSubProcessId(String subProcessId) {
		this.subProcessId = subProcessId;
	}

	public boolean hasSubProcess() {
		// An empty ID counts as no subprocess.
		return subProcessId != null && subProcessId.length() > 0;
	}

	/** The ID of the item whose process this item belongs to, or null. */
	public String getParentItemId() {
		return parentItemId;
	}

	public void setParentItemId(String parentItemId) {
		this.parentItemId = parentItemId;
	}

	// ---- attachments

	/** The attachment headers, or null as long as they were not fetched. */
	public Attachment[] getAttachments() {
		return attachments;
	}

	public void setAttachments(Attachment[] attachments) {
		this.attachments = attachments;
	}

	public boolean isAttachmentHeaderFilled() {
		// null means not fetched; an empty array such as EMPTY_ATTACHMENTS means fetched, with
		// none.
		return attachments != null;
	}

	// ---- custom attributes

	/** The attributes by name; the live map. */
	public Map getAttributes() {
		return attributes;
	}

	public String[] getAttributeNames() {
		// A new array on each call, in insertion order; changing it does not touch the map.
		return (String[]) attributes.keySet().toArray(new String[attributes.size()]);
	}

	public Attribute getAttribute(String name) {
		return (Attribute) attributes.get(name);
	}

	/** The value of the named attribute, or null if the item has no such attribute. */
	public Object getAttributeValue(String name) {
		Attribute a = getAttribute(name);
		// Also null when the attribute exists but its value is null, so this cannot tell the two
		// cases apart.
		return a == null ? null : a.getValue();
	}

	/** Adds an attribute, replacing one of the same name. */
	public void addAttribute(Attribute attribute) {
		// The key is the attribute's own name; a null attribute throws NullPointerException.
		attributes.put(attribute.getName(), attribute);
	}

	/** Adds the attributes of a map of name to {@link Attribute}, replacing those of the same names. */
	public void addAttributes(Map attributesByName) {
		// The values must be Attribute objects: getAttribute casts them and throws
		// ClassCastException on anything else.
		attributes.putAll(attributesByName);
	}

	public void removeAttribute(String name) {
		attributes.remove(name);
	}

	// ---- the user's actions

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public boolean isLaunched() {
		return launched;
	}

	public void setLaunched(boolean launched) {
		this.launched = launched;
	}

	/** Not yet read. */
	public boolean isUnRead() {
		return !read;
	}

	/** The item has the status NEW (as the cache counts new items). */
	public boolean isNew() {
		// false for a null status.
		return StatusEnum.NEW.equals(status);
	}

	// ---- flags

	private boolean flag(int f) {
		return (flags & f) != 0;
	}

	private void flag(int f, boolean on) {
		// Example: flags 5 (hollow and escalated) with escalated cleared gives 5 & ~4 = 1.
		flags = on ? flags | f : flags & ~f;
	}

	public boolean isHollow() {
		return flag(FLAG_HOLLOW);
	}

	public void setHollow(boolean hollow) {
		flag(FLAG_HOLLOW, hollow);
	}

	public boolean isShared() {
		return flag(FLAG_SHARED);
	}

	/** Marks the item as one shared by several users. */
	public void setShared() {
		// Only internalSetFlags can clear this flag again.
		flag(FLAG_SHARED, true);
	}

	public boolean isEscalated() {
		return flag(FLAG_ESCALATED);
	}

	public void setEscalated(boolean escalated) {
		flag(FLAG_ESCALATED, escalated);
	}

	public boolean isDeclinable() {
		return flag(FLAG_DECLINABLE);
	}

	public void setDeclinable(boolean declinable) {
		flag(FLAG_DECLINABLE, declinable);
	}

	public boolean isLocked() {
		return flag(FLAG_LOCKED);
	}

	public void setLocked(boolean locked) {
		flag(FLAG_LOCKED, locked);
	}

	/** The item needs a further step (e.g. a required secondary method) before it completes. */
	public boolean hasRequiredAction() {
		return flag(FLAG_REQUIRED_ACTION);
	}

	public void setRequiredAction(boolean requiredAction) {
		flag(FLAG_REQUIRED_ACTION, requiredAction);
	}

	/** The persistent flags (hollow, shared, escalated, declinable, locked, required action) as the cache stores them. */
	public int internalGetFlags() {
		return flags;
	}

	public void internalSetFlags(int flags) {
		// Overwrites all six flags at once. Read, launched, incomplete and the business object
		// flag live outside this int and stay as they are.
		this.flags = flags;
	}

	/** A detail of the item could not be fetched from the back end. */
	public boolean isIncomplete() {
		return incomplete;
	}

	public void internalSetIncomplete(boolean incomplete) {
		this.incomplete = incomplete;
	}

	public boolean internalIsBOAttributesFilled() {
		return boAttributesFilled;
	}

	public void internalSetBOAttributesFilled(boolean filled) {
		this.boAttributesFilled = filled;
	}

	/** Orders by the cache key, so rows are updated and deleted in key order (no deadlocks between writers). */
	public int compareTo(Object o) {
		// Long.compare instead of subtraction, which could overflow for IDs far apart. Items not
		// yet given a key compare equal. A non-Item argument throws ClassCastException.
		return Long.compare(internalId, ((Item) o).internalId);
	}

	public String toString() {
		return "Item[" + internalId + ", " + connectorId + ", " + systemId + ", " + externalId + ", " + userId + "]";
	}
}
