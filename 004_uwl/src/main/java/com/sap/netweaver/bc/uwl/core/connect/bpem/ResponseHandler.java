/*
 * Turns a BPEM XML feed read with a StAX pull parser into a UWL ConnectorResult. handle walks the
 * parser events and collects each element's character data in a shared buffer. When a known
 * element closes, the text is copied into a per-entry field. Each closing "entry" calls
 * prepareItemCreation, which parses the dates, hands off to addDeltaItem or addSnapshotItem by
 * request type, and then resets the per-entry state. When the document ends, the gathered
 * collections are wrapped into a delta, snapshot or partial result. handle does not clear the
 * collections or connectorResult at its start, so they persist across calls on one instance.
 */
package com.sap.netweaver.bc.uwl.core.connect.bpem;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Class handling BPEM query response.
 */
public class ResponseHandler implements Constants {

	/** Location for logging and tracing. */
    private static final Location LOGGER = Location.getLocation(ResponseHandler.class);

    /**
     * Character data of the element being read. It is emptied at every start and end tag, so it
     * only ever holds the text seen since the latest tag.
     */
    private StringBuffer text;
    /**
     * Checked in prepareItemCreation: "delta" builds per-user delta items, and any other value
     * builds snapshot-style items for snapshotUserName.
     */
    private String requestType;
    /**
     * Assigned only at END_DOCUMENT for the request types "delta", "snapshot" and "item". If it is
     * still null after parsing, handle falls back to an unknown result.
     */
    private ConnectorResult connectorResult;
    /**
     * Unique user name looked up in UME for every snapshot or item entry. Its unique ID becomes
     * both part of the item ID and the processor.
     */
    private String snapshotUserName;
    /**
     * Item type given to every snapshot or item entry. Delta entries pick their type from status
     * and assignment instead.
     */
    private String snapshotItemType;
    private String system;
    /** BPEM task attributes which are taken from the response */
    private String id;
    /**
     * Like id, this raw text is overwritten when its element closes and set back to null after
     * each entry. An entry lacking the element therefore gets null rather than the previous
     * entry's value.
     */
    private String summary;
    private String description;
    private String owner;
    private String status;
    private String priority;
    private String startedOn;
    private String completedOn;
    private String deadline;
    private String substitutedFor;
    /**
     * Parsed with Boolean.valueOf, so only the text "true" (any case) gives true. Reset to false
     * after each entry.
     */
    private boolean isAssigned;
    private boolean isEscalated;
    /**
     * Set from the text of any closing "updated" element, wherever it occurs, so the last one in
     * the feed wins. Stays null if that text cannot be parsed, and then becomes the delta result's
     * system timestamp as null.
     */
    private Date feedUpdated;
    /**
     * Delta items grouped by the UME unique ID of each affected user; each collection becomes that
     * user's delta.
     */
    private Map<String, ItemCollection> itemMap;
    /**
     * Assignments of the current entry's "user" elements, keyed by their id attribute. A repeated
     * id replaces the earlier one. The map is cleared after each entry.
     */
    private Map<String, InternalAssignment> affectedUsers;
    /**
     * Items of a snapshot or item query, created on the first item added. It falls back to
     * ItemCollection.EMPTY_COLLECTION at the end if no item was added.
     */
    private ItemCollection itemCollection;
    /**
     * For delta queries: UME unique ID to the full external item IDs that user should no longer
     * have. Passed on only if at least one removal was seen.
     */
    private Map<String, List<String>> usersToDeletedItemsMap;

    /**
     * Handles BPEM response.
     * @param pUserName User name of the user.
     * @param pRequestType Type of the request which has been sent.
     * @param pItemType Type of item(s) in the answer.
     * @param pSystem Name of the connector system.
     * @param providerStatus Status of the request.
     * @param is Response input stream.
     * @param factory XML parser factory to be used.
     * @return Result of the analyzed response.
     */
    public ConnectorResult handle(String pUserName, String pRequestType, String pItemType, String pSystem, ProviderStatus providerStatus, InputStream is, XMLInputFactory factory) {
        // Method signature used only for the entering and exiting trace records.
        final String SIGNATURE = "handle(String, String, String, String, ProviderStatus, InputStream, XMLInputFactory)";
        LOGGER.entering(SIGNATURE, new Object[] { pUserName, pRequestType, pItemType, pSystem, providerStatus, is, factory });
        this.snapshotUserName = pUserName;
        this.snapshotItemType = pItemType;
        this.system = pSystem;
        this.requestType = pRequestType;
        this.text = new StringBuffer();
        String errorMsg = null;
        try {
            final XMLStreamReader parser = factory.createXMLStreamReader(is);
            try {
                while (parser.hasNext()) {
                    int event = parser.next();
                    switch (event) {
                    case XMLStreamConstants.START_ELEMENT:
                        String elementName = parser.getLocalName();
                        // Drops any text gathered before this tag, such as whitespace between
                        // sibling elements.
                        this.text.setLength(0);
                        if ("user".equals(elementName)) {
                            // Affected user.
                            if (this.affectedUsers == null) {
                                this.affectedUsers = new HashMap<String, InternalAssignment>();
                            }
                            // Attributes id, assignment and substitutedFor are read without a
                            // namespace. The entry closes after its user elements, so every user
                            // of the entry is in the map when prepareItemCreation runs.
                            this.affectedUsers.put(parser.getAttributeValue(null, "id"), new InternalAssignment(parser.getAttributeValue(null, "assignment"), parser.getAttributeValue(null, "substitutedFor")));
                        }
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        elementName = parser.getLocalName();
                        if ("updated".equals(elementName)) {
                            // Date of last feed update.
                            this.feedUpdated = DateFormatRFC3339.parse(text.toString());
                            if (this.feedUpdated == null) {
                                //Error parsing the feed update date - log a warning
                                LOGGER.warningT("Error parsing the feed update date: {0}", new Object[] { text.toString() });
                            }
                        } else if ("entry".equals(elementName)) {
                            // All child elements of the entry have closed by now, so the per-entry
                            // fields hold that entry's values.
                            prepareItemCreation();
                        } else if ("id".equals(elementName)) {
                            this.id = text.toString();
                        } else if ("summary".equals(elementName)) {
                            this.summary = text.toString();
                        } else if ("content".equals(elementName)) {
                            this.description = text.toString();
                        } else if ("owner".equals(elementName)) {
                            this.owner = text.toString();
                        } else if ("status".equals(elementName)) {
                            this.status = text.toString();
                        } else if ("priority".equals(elementName)) {
                            this.priority = text.toString();
                        } else if ("isAssigned".equals(elementName)) {
                            // Boolean.valueOf returns a Boolean, which is auto-unboxed into the
                            // primitive field.
                            this.isAssigned = Boolean.valueOf(text.toString());
                        } else if ("isEscalated".equals(elementName)) {
                            this.isEscalated = Boolean.valueOf(text.toString());
                        } else if ("startedOn".equals(elementName)) {
                            this.startedOn = text.toString();
                        } else if ("completedOn".equals(elementName)) {
                            this.completedOn = text.toString();
                        } else if ("deadline".equals(elementName)) {
                            this.deadline = text.toString();
                        } else if ("substitutedFor".equals(elementName)) {
                            this.substitutedFor = text.toString();
                        }
                        // The buffer is cleared after every END_ELEMENT, matched or not, and again
                        // at every START_ELEMENT, so neither text from a closed child nor whitespace
                        // between elements is prepended to the next element's value.
                        this.text.setLength(0);
                        break;
                    // A parser may split one element's text into several CHARACTERS events, so
                    // chunks are appended rather than assigned.
                    case XMLStreamConstants.CHARACTERS:
                        String tmp = parser.getText();
                        if (tmp != null && tmp.length() != 0) {
                            this.text.append(tmp);
                        }
                        break;
                    case XMLStreamConstants.END_DOCUMENT:
                        // Response has been read - build the result object.
                        if ("delta".equals(pRequestType)) {
                            // Delta query.
                            if (this.itemMap == null) {
                                // An empty map still gives a valid delta result when the feed
                                // added nothing.
                                this.itemMap = new HashMap<String, ItemCollection>(0);
                            }
                            this.connectorResult = ConnectorResult.createMultiUserDeltaResult(this.itemMap, providerStatus);
                            // The feed's "updated" time becomes the system timestamp, which may be
                            // null if it was missing or unreadable.
                            this.connectorResult.setSystemTimestamp(feedUpdated);
                            this.connectorResult.setCompareGenericAttributes(true);
                            // Deletions are attached only when some user had a removing
                            // assignment.
                            if (this.usersToDeletedItemsMap != null) {
                                this.connectorResult.setUsersToDeletedItemsMap(this.usersToDeletedItemsMap);
                            }
                        } else if ("snapshot".equals(pRequestType)) {
                            // Snapshot query.
                            if (this.itemCollection == null) {
                                // A snapshot with no entries still yields a snapshot result, built
                                // on the empty collection.
                                this.itemCollection = ItemCollection.EMPTY_COLLECTION;
                            }
                            connectorResult = ConnectorResult.createSnapshotResult(itemCollection, providerStatus);
                            this.connectorResult.setCompareGenericAttributes(true);
                        } else if ("item".equals(pRequestType)) {
                            // Item query.
                            if (this.itemCollection == null) {
                                this.itemCollection = ItemCollection.EMPTY_COLLECTION;
                            }
                            // An item query yields a partial result instead of a snapshot, from
                            // the same kind of collection.
                            connectorResult = ConnectorResult.createPartialResult(itemCollection, providerStatus);
                            this.connectorResult.setCompareGenericAttributes(true);
                        }
                        break;
                    default:
                    }
                }
            } catch (XMLStreamException xmle) {
                // Parsing stops here. Because the result is only built at END_DOCUMENT, a
                // malformed feed reaches the fallback below unless an earlier call left a result.
                if (LOGGER.beError()) {
                    LOGGER.traceThrowableT(Severity.ERROR, "Error while parsing the response.", xmle);
                }
            } finally {
                try {
                    // Closing an XMLStreamReader does not close its input source, so the stream
                    // itself is closed in the outer finally.
                    parser.close();
                } catch (XMLStreamException xmse) {
                    if (LOGGER.beError()) {
                        LOGGER.traceThrowableT(Severity.ERROR, "Can't close the XML stream parser.", xmse);
                    }
                }
            }
        } catch (XMLStreamException xms) {
            if (LOGGER.beError()) {
                // If the reader cannot be created nothing is parsed, and the fallback below
                // produces the result.
                LOGGER.traceThrowableT(Severity.ERROR, "Can't create the XML stream parser.", xms);
            }
        } finally {
            try {
                // Runs on every path, so the caller's stream is always closed. A failure while
                // closing is ignored.
                is.close();
            } catch (IOException ignored) {
            }
        }
        // Covers parser errors and request types other than the three handled. The caller's
        // providerStatus object is marked unsuccessful and attached to an unknown result with no
        // items.
        if (connectorResult == null) {
            connectorResult = ConnectorResult.createUnknownResult(ItemCollection.EMPTY_COLLECTION);
            providerStatus.setSuccess(false);
            providerStatus.setMessage("Unexpected error occured: " + errorMsg);
            connectorResult.setStatus(providerStatus);
        }
        LOGGER.exiting(SIGNATURE, connectorResult);
        return connectorResult;
    }

    /**
     * Converts String to Locale.
     * @param aString String containing locale.
     * @return Locale instance.
     */
    public static Locale string2Locale(String aString) {
        // Null, empty or blank input gives the JVM default locale.
        if (aString == null || aString.trim().length() == 0) {
            return Locale.getDefault();
        }
        // Examples: "en_us" gives language "en", country "US"; "de" gives just "de"; "en_US_POSIX"
        // drops the third fragment. "_" splits to an empty array and returns the default.
        String[] fragments = aString.split("_");
        if (fragments.length == 0) {
            return Locale.getDefault();
        }
        if (fragments.length == 1) {
            return new Locale(fragments[0].toLowerCase(Locale.ENGLISH));
        }
        // Language is lower-cased and country upper-cased using English rules, so the system
        // locale cannot change the case mapping.
        return new Locale(fragments[0].toLowerCase(Locale.ENGLISH), fragments[1].toUpperCase(Locale.ENGLISH));
    }

    /**
     * Prepares item creation based on its representation in the response.
     */
    private void prepareItemCreation() {
        // Each date is parsed only if its element appeared. An unreadable date is logged and left
        // null, and the item is still created.
        Date startedOnDate = null;
        if (startedOn != null) {
            startedOnDate = DateFormatRFC3339.parse(startedOn);
            if (startedOnDate == null) {
                LOGGER.warningT("Error parsing the starting date of item {0}: {1}", new Object[] { id, startedOn });
            }
        }
        Date completedOnDate = null;
        if (completedOn != null) {
            // The completion date is computed for every entry, but only the snapshot path passes
            // it on.
            completedOnDate = DateFormatRFC3339.parse(completedOn);
            if (completedOnDate == null) {
                LOGGER.warningT("Error parsing the completion date of item {0}: {1}", new Object[] { id, completedOn });
            }
        }
        Date deadlineDate = null;
        if (deadline != null) {
            deadlineDate = DateFormatRFC3339.parse(deadline);
            if (deadlineDate == null) {
                LOGGER.warningT("Error parsing deadline of item {0}: {1}", new Object[] { id, deadline });
            }
        }
        // Delta entries fan out to one item per affected user. All other request types build a
        // single item for the snapshot user.
        if ("delta".equals(requestType)) {
            addDeltaItem(startedOnDate, deadlineDate);
        } else {
            addSnapshotItem(startedOnDate, completedOnDate, deadlineDate);
        }
        if (this.affectedUsers != null) {            
            // Emptied so the next entry's user elements start from nothing. The map object is kept
            // for reuse.
            this.affectedUsers.clear();
        }
        // Every per-entry field is reset, so a value from this entry cannot leak into the next
        // one.
        this.substitutedFor = null;
        this.deadline = null;
        this.completedOn = null;
        this.startedOn = null;
        this.priority = null;
        this.status = null;
        this.owner = null;
        this.description = null;
        this.summary = null;
        this.id = null;
        this.isAssigned = false;
        this.isEscalated = false;        
    }

    /**
     * Adds item for the snapshot query.
     * @param pStartedOn Item's date (<code>&lt;startedOn&gt;</code> BPEM element).
     * @param pCompletedOn Completion date of an item (<code>&lt;completedOn&gt;</code> BPEM element).
     * @param pDeadline Item's deadline (<code>&lt;deadline&gt;</code> BPEM element).
     */
    private void addSnapshotItem(Date pStartedOn, Date pCompletedOn, Date pDeadline) {
        try {
            // The snapshot user is looked up again for every entry. A UMException skips only this
            // entry, with a warning.
            IUser u = UMFactory.getUserFactory().getUserByUniqueName(snapshotUserName);            
            String ownerId = u.getUniqueID();
            // The external ID combines the task id and the snapshot user's unique ID. The
            // processor is that same user, not the feed's owner element.
            Item uwlItem = new Item("BPEMUWLConnector", this.system, Convertor.constructFullExternalItemID(id, ownerId), ownerId, 0, pStartedOn, null, pDeadline, null, null, snapshotItemType, Convertor.getUWLPriority(priority), Convertor.getUWLStatus(status), summary);
            uwlItem.setHollow(false);
            if (pCompletedOn != null) {
                uwlItem.setCompletedDate(pCompletedOn);
            }
            uwlItem.setDescription(description);
            uwlItem.setEscalated(isEscalated);
            uwlItem.setProcessor(ownerId);
            uwlItem.addAttribute(Attribute.createAttribute("isAssigned", isAssigned));
            uwlItem.addAttribute(Attribute.createAttribute("taskId", id));
            // True whenever a substitutedFor element was present, even with empty text, since only
            // null counts as absent.
            boolean isSubstituted = this.substitutedFor != null;
            uwlItem.addAttribute(Attribute.createAttribute("isSubstituted", isSubstituted));
            uwlItem.setSubstitutedFor(this.substitutedFor);
            // The user's locale and time zone are stored as attributes, with the JVM defaults used
            // when UME returns null.
            Locale l = u.getLocale();
            if (l == null) {
                l = Locale.getDefault();
            }
            uwlItem.addAttribute(Attribute.createAttribute("locale", l));
            TimeZone t = u.getTimeZone();
            if (t == null) {
                t = TimeZone.getDefault();
            }
            uwlItem.addAttribute(Attribute.createAttribute("timeZone", t.getID()));
            if (this.itemCollection == null) {
                this.itemCollection = new ItemCollection();
            }
            itemCollection.add(uwlItem);
        } catch (UMException ume) {
            LOGGER.warningT("Cannot match item processor {0} to UME user: {1}", new Object[] { snapshotUserName, ume.getMessage() });
        }
    }

    /**
     * Adds items for the delta query.
     * @param pStartedOn Item's date (<code>&lt;startedOn&gt;</code> BPEM element).
     * @param pDeadline Item's deadline (<code>&lt;deadline&gt;</code> BPEM element).
     */
    private void addDeltaItem(Date pStartedOn, Date pDeadline) {
        // Iterate over affected users first. There is one UWL entry per affected user.
        if (this.affectedUsers == null) {
            // An entry without any "user" elements adds and removes nothing.
            return;
        }
        Iterator<String> users = affectedUsers.keySet().iterator();
        while (users.hasNext()) {
            String userName = users.next();
            InternalAssignment internalAssignment = affectedUsers.get(userName);
            String assignment = internalAssignment.getAssignment();
            String sFor = internalAssignment.getSubestitutedFor();
            // Convert user name to user ID.
            IUser u = null;
            String userID = null;
            try {
                // A user that cannot be resolved is skipped with a warning. The other users of the
                // same entry are still processed.
                u = UMFactory.getUserFactory().getUserByUniqueName(userName);
                userID = u.getUniqueID();
            } catch (UMException ume) {
                LOGGER.warningT("Cannot match affected user {0} to UME user: {1}", new Object[] { userName, ume.getMessage() });
                continue;
            }
            // Assignment should be added in some cases, removed in other ones.
            boolean add = "unassigned".equals(assignment) || "selfassigned".equals(assignment) || "delegated".equals(assignment) || "substitutedUser".equals(assignment) || "substitutingUser".equals(assignment);
            boolean remove = "assigned".equals(assignment) || "excluded".equals(assignment) || "completedTask".equals(assignment) || "cancelededTask".equals(assignment);
            // The ID is made per user, so task T seen by users A and B gives two distinct IDs, one
            // in each user's collection or deletion list.
            String fullExternalItemID = Convertor.constructFullExternalItemID(id, userID);
            if (add) {
                if (this.itemMap == null) {
                    this.itemMap = new HashMap<String, ItemCollection>();
                }
                // Add entry.
                ItemCollection col = this.itemMap.get(userID);
                if (col == null) {
                    // Add collection for the user with this entry.
                    col = new ItemCollection();
                    this.itemMap.put(userID, col);
                }
                // Determine item type.
                String iType = "uwl.task.bpem";
                // The precedence is completed status, then delegated, then substitutedUser. For
                // example, status "completed" with assignment "delegated" gives
                // uwl.completedtask.bpem.
                if ("completed".equals(this.status)) {
                    iType = "uwl.completedtask.bpem";
                } else if ("delegated".equals(assignment)) {
                    iType = "uwl.forwardedtask.bpem";
                } else if ("substitutedUser".equals(assignment)) {
                    iType = "uwl.substituted.bpem";
                }
                // Create item.
                Item uwlItem = new Item("BPEMUWLConnector", this.system, fullExternalItemID, userID, 0, pStartedOn, null, pDeadline, null, null, iType, Convertor.getUWLPriority(priority), Convertor.getUWLStatus(status), summary);
                uwlItem.setHollow(false);
                uwlItem.setDescription(description);
                uwlItem.setEscalated(isEscalated);
                uwlItem.addAttribute(Attribute.createAttribute("isAssigned", isAssigned));
                uwlItem.addAttribute(Attribute.createAttribute("taskId", id));
                // Unlike the snapshot path, this flag follows the chosen item type, so it is true
                // only for assignment "substitutedUser".
                boolean isSubstituted = "uwl.substituted.bpem".equals(iType);
                uwlItem.addAttribute(Attribute.createAttribute("isSubstituted", isSubstituted));
                uwlItem.setSubstitutedFor(sFor);
                Locale l = u.getLocale();
                if (l == null) {
                    l = Locale.getDefault();
                }
                uwlItem.addAttribute(Attribute.createAttribute("locale", l));
                TimeZone t = u.getTimeZone();
                if (t == null) {
                    t = TimeZone.getDefault();
                }
                uwlItem.addAttribute(Attribute.createAttribute("timeZone", t.getID()));
                // The processor comes from the owner element. If the owner cannot be resolved, the
                // item is still added, without a processor.
                if (owner != null) {
                    // Translate the owner's user name to a user ID and set it as processor.
                    try {
                        IUser usr = UMFactory.getUserFactory().getUserByUniqueName(this.owner);
                        String ownerId = usr.getUniqueID();
                        uwlItem.setProcessor(ownerId);
                    } catch (UMException ume) {
                        LOGGER.warningT("Cannot match item processor {0} to UME user: {1}", new Object[] { this.owner, ume.getMessage() });
                    }
                }
                // Add item.
                col.add(uwlItem);
            } else if (remove) {
                // Removals are keyed like additions, by the affected user's unique ID.
                if (this.usersToDeletedItemsMap == null) {
                    this.usersToDeletedItemsMap = new HashMap<String, List<String>>();
                }
                List<String> del = this.usersToDeletedItemsMap.get(userID);
                if (del == null) {
                    del = new Vector<String>();
                    this.usersToDeletedItemsMap.put(userID, del);
                }
                // The contains check keeps each ID once per user, even if several entries remove
                // the same task.
                if (!del.contains(fullExternalItemID)) {
                    del.add(fullExternalItemID);
                }
            }
        }
    }

    /**
     * Internal helper class for passing assignment type and substituted user.
     */
    private class InternalAssignment {
        /**
         * Holds the assignment and substitutedFor attributes of one "user" element until its entry
         * closes and addDeltaItem reads them.
         */
        private String assignment;
        private String subestitutedFor;

        InternalAssignment(String pAssignment, String pSubestitutedFor) {
            this.assignment = pAssignment;
            this.subestitutedFor = pSubestitutedFor;
        }

        public String getAssignment() {
            return this.assignment;
        }

        public String getSubestitutedFor() {
            return this.subestitutedFor;
        }
    }
}
