package com.sap.netweaver.bc.uwl.core.connect.alerts;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IAttachmentConnector;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.resource.cci.MappedRecord;

/**
 * <p>Title: Universal Worklist</p>
 * <p>Description: Universal Worklist Connector for alerts </p>
 * 
 */

public final class AlertAttachConnector implements IAttachmentConnector{

	private Location location = Location.getLocation(AlertAttachConnector.class.getName());
	private String OBJECT_LINK_ACTION = "LaunchObjectLink";
	private String LAUNCH_IVIEW = "LaunchIView";
	private String LAUNCH_URL = "LaunchURL";
	/**
	 * Mime type that marks an attachment as a CRM object link, so setActivityContent can later
	 * recognise it and rebuild the object-link action instead of a launcher.
	 */
	private String OBJECT_LINK_TYPE = "CRMObjectLink";
	/**
	 * The two prefixes are compared with the upper-cased link, so a lower-case "pcd:" also selects
	 * the iView launcher.
	 */
	private String PCD_PREFIX = "PCD:";
	private String ROLES_PREFIX = "ROLES://";
	/**
	 * Null until the first entry call; once loaded, from configuration or as a placeholder, it is
	 * kept for the life of this instance.
	 */
	private Action baseAction;
	

	/**
	 * Item type under which the base action is configured.
	 */
	public static final String TEMPLATE_BASE_TYPE = "uwl.templateBase.alert";

	/**
	 * Name of the base action whose properties are copied into launcher actions.
	 */
	public static final String BASE_ACTION = "alertBaseAction";
        
        /**
         * Instance of itself
         */
        private static AlertAttachConnector instance;

	/**
	 * The unique ID of the Attachment Connector.
	 * 
	 * @return The id of the Attachment Connector.
	 */
	public String getId() {
		// The same literal is passed as the connector id of every Attachment created here.
		return "AlertAttachmentConnector";
	}
	private final BootStrap bootstrap;
	private IProviderConnector providerConnector;
	/**
	 * Create a new instance of <code>AlertAttachConnector</code>.
	 */
	public AlertAttachConnector(BootStrap spm, AlertConnector connector) {
            // Each construction overwrites the shared static, so getInstance returns the most
            // recently constructed connector, or null before any exists.
            instance = this;
            this.bootstrap = spm;
            this.providerConnector = connector;
        }

        public static AlertAttachConnector getInstance(){
            return instance;
        }
           
	public void populateAnAttachment(UWLContext parent, Item item, Attachment hollowAttachment) throws ConnectorException{
		if (baseAction == null){
			baseAction = this.bootstrap.getConfigurationManager(parent).getActionForItemType(TEMPLATE_BASE_TYPE, BASE_ACTION);
		}

		// The placeholder guarantees a non-null baseAction for the rest of the call when
		// configuration has no entry for the template type.
		if (baseAction == null) {
			baseAction = new Action(BASE_ACTION, "dummy", null, new Descriptions(""), false);
		}

		// Wrapping the single attachment in a one-element array lets setActivityContent take its
		// object-link branch when the mime type matches.
		Attachment[] oneAttachment = {
			hollowAttachment
		};
		this.setActivityContent(item, oneAttachment, parent);
	}

	/** 
	 * Get a list of attachment objects for the specified item
	 * 
	 * @param parent The <code>UWLContext</code> for the current request.
	 * @param item The <code>Item</code> for which the request has been made.
	 * @return A list of attachment objects.
	 */
	public List getAlertActivities(UWLContext parent, Item item) throws ConnectorException{
		if (this.baseAction == null){
			this.baseAction = this.bootstrap.getConfigurationManager(parent).getActionForItemType(TEMPLATE_BASE_TYPE, BASE_ACTION);
		}

		if (this.baseAction == null) {
			this.baseAction = new Action(BASE_ACTION, "dummy", null, new Descriptions(""), false);
		}
		String systemId = item.getSystemId();
		String ipGuiId = item.getExternalId();
		List attachments = new ArrayList();

		HashMap activities = null;

		Attribute att1 = item.getAttribute("ACTIVITYTEXT_1");
		Attribute att2 = item.getAttribute("OBJKEY_CRM_OBJECT_TYPE");

		// Regular activities are read when ACTIVITYTEXT_1 is cached, or when nothing is cached
		// yet; an item that only has OBJKEY_CRM_OBJECT_TYPE cached goes straight to the CRM
		// object-link path.
		if (att1 != null || (att1 == null && att2 == null)){
			activities = this.getRegularActivities(parent, item);
		}

		// No regular activities means the alert is treated as a CRM alert with one object-link
		// attachment.
		if (activities == null || activities.size() == 0){

			// Returns the column LINKNO
			String internalID = this.getCRMActivity(systemId, ipGuiId, parent);

			// Null covers both a backend without the CRM conversion function module and an alert
			// with no CRM activity rows.
			if (internalID == null){
				Logger.logItemWarning(this.location, Logger.CONNECTOR_ALERT,  ipGuiId, systemId, "No activity found for the item");
				return Collections.EMPTY_LIST;
			}

			// May call the backend and push the item if the object-type attributes are not cached
			// yet.
			Action attAction = this.createObjectLinkAction(parent, item);

			Attribute desc = item.getAttribute("CRM_DESCRIPTION");
			String descr = item.getSubject();
			if (desc != null){
				descr = desc.getStringValue();
			}

			// The attachment's internal id is the action name, which is the same fixed name for
			// every object-link attachment.
			Attachment attData = new Attachment("AlertAttachmentConnector", Attachment.TYPE_ACTION, descr, null, attAction.getName(), null, null, null, null, null, this.OBJECT_LINK_TYPE, 0);
			try{
				attData.setContent(attAction);
			} catch (UWLException e){
				Logger.logExceptionError(this.location, Logger.CONNECTOR_ALERT, e);
			}
			attachments.add(attData);
		} else {
			// HashMap iteration order is unspecified, so attachments do not necessarily come out
			// in link-number order.
			Iterator keys = activities.keySet().iterator();
			while (keys.hasNext()){
				String activityDescriptionKey = (String) keys.next();
				String activityURL = (String) activities.get(activityDescriptionKey);

				// Keys are built as description + "_" + linkno, so the text before the last
				// underscore is the description; "Approve_3" gives "Approve" and link 3.
				int separator = activityDescriptionKey.lastIndexOf('_');
				String activityDescription = activityDescriptionKey.substring(0, separator);
				// Everything after the last underscore is read as the link number.
				int linkno = Integer.parseInt(activityDescriptionKey.substring(separator + 1));

				Attachment attData = createAttachment(activityURL, activityDescription, linkno);

				if (this.location.beDebug()) {
					this.location.debugT("created alert attachment for system " + systemId + "; alert IP_GUID = " + ipGuiId + 
							"; activity URL " + activityURL + "; activity Description " + activityDescription);
				}
				attachments.add(attData);
			}
		}

		if (attachments.isEmpty())
			return Collections.EMPTY_LIST;
		else
			return attachments;

	}

	/**
	 * Fills content into existing attachments, either one object link or a set of URL/iView
	 * launchers identified by their internal ids.
	 */
	private void setActivityContent(Item item, Attachment[] hollowAttachment, UWLContext parent) throws ConnectorException{
		// The object-link branch applies only when exactly one attachment is passed and it carries
		// the object-link mime type; anything else is treated as launchers.
		if ((hollowAttachment.length == 1) &&this.OBJECT_LINK_TYPE.equals(hollowAttachment[0].getMimeType())){
			Action attAction = createObjectLinkAction(parent, item);

			try{
				hollowAttachment[0].setContent(attAction);
			} catch (UWLException e){
				Logger.logExceptionError(this.location, Logger.CONNECTOR_ALERT, e);
				if (this.location.beDebug()) {
					Logger.traceItem(this.location, item.getExternalId(), item.getSystemId(), "Error when setting content of Object Link Action");
				}
			}
		} else {
			// This may trigger the backend call and push in getRegularActivities if the item has
			// no cached activity attributes.
			HashMap activities = this.getRegularActivities(parent, item);

			for (int j = 0; j < hollowAttachment.length; j++) {
				String attachmentId = hollowAttachment[j].getInternalId();
				// The internal id is the launcher action's name: its prefix, the converted title and
				// the link number, so the link number is everything after the first two.
				String namePrefix = (attachmentId.startsWith(LAUNCH_IVIEW) ? LAUNCH_IVIEW : LAUNCH_URL) + Utils.convertCategory(hollowAttachment[j].getTitle().trim());
				// The title is trimmed before conversion, matching the trimmed description used
				// when the name was built; for a name of prefix, converted title and "3", the
				// remaining substring parses to 3.
				int linkno = Integer.parseInt(attachmentId.substring(namePrefix.length()));

				String activityDescription = hollowAttachment[j].getTitle();
				// The key uses the untrimmed title, matching keys that getRegularActivities builds
				// from the stored description.
				String activityURL = (String) activities.get(activityDescription + "_" + linkno);

				// Without a matching URL the attachment is left without content and only an error
				// is logged.
				if (activityURL == null) {
					Logger.logItemError(this.location,Logger.CONNECTOR_ALERT,  item.getExternalId(), item.getSystemId(), "No acivity URL found for " + activityDescription + " in populating hollow attachments");
				} else {
					Action attAction = createUrlOrIviewLauncherAction(activityDescription.trim(), activityURL.trim(), linkno);

					try {
						hollowAttachment[j].setContent(attAction);
					} catch (UWLException e){
						Logger.logExceptionError(this.location,Logger.CONNECTOR_ALERT,  e);
					}
				}
			}
		}
	}

	/**
	 * Calls SALRT_GET_ACTIVITIES for the alert and removes rows whose TEXT is empty or blank
	 * before returning the table.
	 */
	private IRecordSet callAlertActivitiesR3Function(String systemId, String ipguid, UWLContext cp) throws ConnectorException{

		Transaction conn = new Transaction(systemId, cp);

		MappedRecord out = null;

		try{

			MappedRecord inputParameters = conn.createInput();

			inputParameters.put("IP_GUID", ipguid);

			out = conn.executeFunction("SALRT_GET_ACTIVITIES");
		} finally{
			// The transaction is ended even when the call fails; in that case the exception
			// propagates and out is never read.
			conn.end();
		}


		IRecordSet resultingItems = (IRecordSet) out.get("ET_ACTIVITIES");

		try{
			// Rows are deleted while the table is being walked, so only rows with a description
			// remain.
			resultingItems.beforeFirst();
			while (resultingItems.next()){
				String tmp = resultingItems.getString("TEXT");
				
				if (tmp == null || tmp.trim().length() == 0){
					resultingItems.deleteRow();
				}
			}
		} catch (com.sapportals.connector.ConnectorException e){
			throw new ConnectorException(e.getLinkedException());
		}
		return resultingItems;
	}
	/**
	 * Returns the LINKNO of the first CRM activity of the alert, or null when none can be looked
	 * up.
	 */
	private String getCRMActivity(String systemId, String ipguid, UWLContext cp) throws ConnectorException{
		boolean newRelease = false;

		try{
			// A failed capability check is swallowed, so newRelease stays false and the method
			// returns null.
			newRelease = R3SystemInfo.hasFunctionModule(systemId, "AlertConnector", "CRM_PRT_BORTYPE2CRMOTYPE");
		} catch (com.sap.netweaver.bc.uwl.UWLException e){

		}

		// without the CRM function module there is no CRM activity to look up
		if (newRelease == false){
			return null;
		}

		Transaction conn = new Transaction(systemId, cp);

		MappedRecord out = null;

		try{

			MappedRecord inputParameters = conn.createInput();

			inputParameters.put("ALERT_GUID", ipguid);

			out = conn.executeFunction("CRM_PORTAL_GET_ACTIVITIES");
		} finally{
			conn.end();
		}

		IRecordSet resultingItems = (IRecordSet) out.get("ALERT_ACTIVITIES");

		try{
			// first() returning false means the activity table is empty.
			if (resultingItems.first() == false){
				return null;
			}
			// Get the LINKNO of the first LINK for this alert item
			resultingItems.first();
			// Only the first row is used, and callers only test the result for null.
			String internalID = resultingItems.getString("LINKNO");
			return internalID;
		} catch (com.sapportals.connector.ConnectorException e){
			throw new ConnectorException(e.getLinkedException());
		}
	}
	/** 
	 * @see com.sap.netweaver.bc.uwl.connect.IAttachmentConnector#populateAttachments(UWLContext, Item, Attachment[]))
	 */
	public void populateAttachments(UWLContext parent, Item item, Attachment[] hollowAttachments) throws ConnectorException{
		if (this.baseAction == null){
			this.baseAction = this.bootstrap.getConfigurationManager(parent).getActionForItemType(TEMPLATE_BASE_TYPE, BASE_ACTION);
		}

		if (this.baseAction == null) {
			this.baseAction = new Action(BASE_ACTION, "dummy", null, new Descriptions(""), false);
		}

		// baseAction is already loaded at this point even when there is nothing to populate.
		if (hollowAttachments == null || hollowAttachments.length == 0){
			return;
		}

		this.setActivityContent(item, hollowAttachments, parent);
	}


	private Attachment createAttachment(String activityURL, String activityDescription, int linkno){

		Action attAction = this.createUrlOrIviewLauncherAction(activityDescription.trim(), activityURL.trim(), linkno);

		// The internal id is the launcher action's name, which setActivityContent later parses to
		// recover the link number.
		Attachment attData = new Attachment("AlertAttachmentConnector", Attachment.TYPE_ACTION, activityDescription, null, attAction.getName());
		try{
			attData.setContent(attAction);
		} catch (UWLException e){
			Logger.logExceptionError(this.location, Logger.CONNECTOR_ALERT, e);
		}
		return attData;
	}

	private Action createUrlOrIviewLauncherAction(String activityDescr, String urlOrIview, int linkno){

		Action launcherAction = null;

		if (location.beDebug()) {
			location.debugT("Executing function AlertAttachConnector.createUrlOrIviewLauncherAction ");

		}

		String actionName = "";
		// A fixed English locale keeps the case-insensitive prefix test independent of the default
		// locale.
		String URL_OR_IVIEW_UC = urlOrIview.toUpperCase(Locale.ENGLISH);

		Map props = new HashMap();

		if (URL_OR_IVIEW_UC.startsWith(this.PCD_PREFIX) || URL_OR_IVIEW_UC.startsWith(this.ROLES_PREFIX)){
			// The name is LaunchIView plus the converted description plus the link number, which
			// keeps names unique per link.
			actionName = this.LAUNCH_IVIEW + Utils.convertCategory(activityDescr) + linkno;

			props.put("iview", urlOrIview); // mandatory attribute
			if (baseAction != null) {
				// putAll runs after the link is stored, so a base action property named "iview"
				// would replace it.
				props.putAll(baseAction.getPublicAndPrivateProperties());
			}

			launcherAction = new Action(actionName, "IViewLauncher", props, (Descriptions) null, false);

			if (location.beDebug()) {
				location.debugT("Action IVIEW_LAUNCHER successfully instantiated at AlertAttachConnector.createUrlOrIviewLauncherAction ");
			}
		} else{
			String correctUrl;
			try{
				new URL(urlOrIview);
				correctUrl = urlOrIview;
			} catch (MalformedURLException e){
				correctUrl = "http://" + urlOrIview;
			}
			actionName = this.LAUNCH_URL + Utils.convertCategory(activityDescr) + linkno;

			props.put("url", correctUrl); // mandatory attribute

			if (baseAction != null) {
				// As in the iView branch, a base property named "url" would override the computed
				// link.
				props.putAll(baseAction.getPublicAndPrivateProperties());
			}

			launcherAction = new Action(actionName, "UrlLauncher", props, (Descriptions) null, null, false, true, null, null);

			if (location.beDebug()) {
				location.debugT("Action URL_LAUNCHER successfully instantiated at AlertAttachConnector.createUrlOrIviewLauncherAction ");
			}
		}

		return launcherAction;
	}
	/**
	 * Returns a map from "description_linkno" to link URL, using the item's cached activity
	 * attributes and filling them from the backend first when absent.
	 */
	private HashMap getRegularActivities(UWLContext ctx, Item item) throws ConnectorException{
		HashMap ret = new HashMap();

		int linkno = 1;
		Attribute att1 = item.getAttribute("ACTIVITYTEXT_" + linkno);

		// The backend is queried only when ACTIVITYTEXT_1 is missing; otherwise the cached
		// attributes are trusted as they are.
		if (att1 == null){
			String systemId = item.getSystemId();
			String ipGuiId = item.getExternalId();
			IRecordSet resultingItems = this.callAlertActivitiesR3Function(systemId, ipGuiId, ctx);
			try{
				// An empty activity table returns an empty map without touching or pushing the
				// item.
				if (resultingItems.first() == false){
					return ret;
				}
				String activityDescription, activityURL;

				// rewind so that every activity row is read
				resultingItems.beforeFirst();

				while (resultingItems.next()){
					activityDescription = resultingItems.getString("TEXT");
					activityURL = resultingItems.getString("LINK");

					if (activityURL == null || activityURL.equals("")){
						// The logged number is that of the last activity read before this row.
						Logger.logItemError(location, Logger.CONNECTOR_ALERT,  ipGuiId, systemId, "activity URL is not specified for link " + (linkno - 1));
						// A row without a URL uses no link number, so the numbering stays
						// contiguous for the read loop below.
						continue;
					}

					// An activity without a description falls back to its URL as the display text.
					if (activityDescription == null || activityDescription.equals("")){
						activityDescription = activityURL;
					}
					item.addAttribute(Attribute.createAttribute("ACTIVITYTEXT_" + linkno,  activityDescription));
					item.addAttribute(Attribute.createAttribute("ACTIVITYLINK_" + linkno,  activityURL));
					linkno++;

				}
			} catch (com.sapportals.connector.ConnectorException e){
				throw new ConnectorException(e.getLinkedException());
			}

			// linkno above 1 means at least one activity was stored; pushing the item keeps the
			// attributes, so later calls skip the backend.
			if (linkno != 1){
				try{
					this.bootstrap.getPushChannel().updateItem(providerConnector, ctx, item);
				} catch (UWLException e1){
					Logger.logExceptionError(this.location, Logger.CONNECTOR_ALERT, e1);
				}
			}
		}

		// The read loop stops at the first missing ACTIVITYTEXT index, which is why numbering must
		// have no gaps.
		linkno = 1;

		att1 = item.getAttribute("ACTIVITYTEXT_" + linkno);
		while (att1 != null){
			String activityDescription = att1.getStringValue();
			// ACTIVITYLINK_n is read without a null check because the fill loop writes both
			// attributes of a link together.
			String activityURL = item.getAttribute("ACTIVITYLINK_" + linkno).getStringValue();
			// For example, text "Approve" at link 2 gives the key "Approve_2", which callers split
			// at the last underscore.
			ret.put(activityDescription + "_" + linkno, activityURL);
			linkno++;
			att1 = item.getAttribute("ACTIVITYTEXT_" + linkno);
		}

		return ret;
	}
	/**
	 * Reads the alert container and stores the CRM object type, method, key and description on the
	 * item, then pushes the updated item.
	 */
	private void updateObjectLinkAttributes(UWLContext ctx, Item item) throws ConnectorException{

		String systemId = item.getSystemId();
		String ipGuiId = item.getExternalId();

		if (this.location.beDebug()) {
			this.location.debugT("updateObjectLinkAttributes for system " + systemId + "; alert IP_GUID = " + ipGuiId);
		}

		Map crmContainerData = AlertAttributeConnector.getAlertContainerData(ctx, ipGuiId, systemId);

		String objType = (String) crmContainerData.get("OBJKEY_CRM_OBJECT_TYPE");
		// Without a CRM type in the container, the BOR object type is converted by calling
		// CRM_PRT_BORTYPE2CRMOTYPE.
		if (objType == null || objType.length() == 0){
			String borObjType = (String) crmContainerData.get("OBJKEY_BOR_OBJECT_TYPE");

			Transaction conn = new Transaction(systemId, ctx);

			MappedRecord out = null;

			try{

				MappedRecord inputParameters = conn.createInput();

				inputParameters.put("IM_BOR_TYPE", borObjType);

				out = conn.executeFunction("CRM_PRT_BORTYPE2CRMOTYPE");
			} finally{
				conn.end();
			}

			objType = (String) out.get("EX_CRM_OBJECT_TYPE");
		}

		// Failing to find a type after conversion is fatal, so callers never see the object-type
		// attribute missing after this returns.
		if (objType == null || objType.length() == 0){
			Logger.logItemError(this.location,Logger.CONNECTOR_ALERT,  ipGuiId, systemId, "CRM Object Type not found");
			throw new ConnectorException("CRM Object type is not specified in the container for the alert " + ipGuiId + " in system "
				+ systemId);
		}

		item.addAttribute(Attribute.createAttribute("OBJKEY_CRM_OBJECT_TYPE", objType));

		//Values in the items can be null 
		String objMethod = (String) crmContainerData.get("OBJKEY_METHOD");
		String objKey = (String) crmContainerData.get("OBJKEY_GUID");
		String descr = (String) crmContainerData.get("DESCRIPTION");

		// Empty container values are not stored, so later reads of these attributes see null and
		// leave the matching property out.
		if (descr != null && descr.length() != 0){
			item.addAttribute(Attribute.createAttribute("CRM_DESCRIPTION", descr));
		}

		if (objMethod != null && objMethod.length() != 0){
			item.addAttribute(Attribute.createAttribute("OBJKEY_METHOD", objMethod));
		}

		if (objKey != null && objKey.length() != 0){
			item.addAttribute(Attribute.createAttribute("OBJKEY_GUID", objKey));
		}

		if (this.location.beDebug()) {
			this.location.debugT("The are the following ObjectLinkAttributes for system " + systemId + "; alert IP_GUID = " + ipGuiId + ": CRM Object type " + objType + "; Method " + objMethod + "; Object Key " + objKey);
		}

		//update the Item
		try{
			// A push failure is only logged; the attributes stay on the in-memory item for this
			// request.
			this.bootstrap.getPushChannel().updateItem(providerConnector, ctx, item);
		} catch (UWLException e1){
			Logger.logExceptionError(this.location, Logger.CONNECTOR_ALERT, e1);
		}
	}
	/**
	 * Builds the object-link launcher action from the item's cached CRM attributes, fetching them
	 * first if the object type is absent.
	 */
	private Action createObjectLinkAction(UWLContext ctx, Item item) throws ConnectorException{

		Attribute att1 = item.getAttribute("OBJKEY_CRM_OBJECT_TYPE");
		// After the update the attribute is present, because updateObjectLinkAttributes either
		// adds it or throws.
		if ( att1 == null){
			this.updateObjectLinkAttributes(ctx, item);
			att1 = item.getAttribute("OBJKEY_CRM_OBJECT_TYPE");
		}
		String objType = att1.getStringValue();

		att1 = item.getAttribute("OBJKEY_METHOD");
		String objMethod = null;
		if (att1 != null){
			objMethod = att1.getStringValue();
		}

		att1 = item.getAttribute("OBJKEY_GUID");
		String objKey = null;
		if (att1 != null){
			objKey = att1.getStringValue();
		}

		// Create Action to launch an object link action and add it as an attachment
		Map props = new HashMap();
		// ObjectType is always set, while method and key are added only when the item carries
		// them.
		props.put("ObjectType", objType);

		if (objMethod != null){
			props.put("ObjectMethod", objMethod);
		}

		if (objKey != null){
			props.put("ObjectKey", objKey);
		}


		Action attAction = new Action(this.OBJECT_LINK_ACTION, "ObjectLinkLauncher", props, new Descriptions(""), false);

		return attAction;
	}
}
