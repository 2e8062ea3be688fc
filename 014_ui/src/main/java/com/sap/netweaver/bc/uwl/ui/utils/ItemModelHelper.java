/*
 * Builds and navigates the Web Dynpro context behind the item table, either as one flat data node
 * or as groups that each hold a data node. loadItemContext is the main path: it saves group
 * expansion, clears the row and group nodes, and adds the dynamic attributes. It then resolves the
 * view, combines the chosen filter with the column filters, and builds the query properties.
 * Finally it binds a paging row list to the data node or to each group, and publishes provider
 * connection status. Grouping is on whenever the session state has a selected sort group. In that
 * mode the navigation methods turn a flat row index into a group and a local row.
 */
package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.Expression;
import com.sap.netweaver.bc.uwl.config.ImageMapping;
import com.sap.netweaver.bc.uwl.config.UWLSortGroup;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.creators.AbstractComponentUtil;
import com.sap.netweaver.bc.uwl.ui.datamodel.NodeElementProxy;
import com.sap.netweaver.bc.uwl.ui.datamodel.PagingRowList;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLItem;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLItem;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMain;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView;
import com.sap.security.api.UMException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Helper Class to implement context on IItem Component IC Modelling the context for IItem
 * 
 */

class ItemModelHelper implements Serializable {

	private static final long serialVersionUID = -5405500864914530515L;

	/**
	 * Logging location shared by all instances; debug output and most exception logging go through
	 * it.
	 */
	private static Location location = Location.getLocation(ItemModelHelper.class.getName());

	/**
	 * Read once per instance, so a debug level changed later does not affect an existing helper.
	 */
	private final boolean bTraceDebug = location.beDebug();

	/**
	 * Item controller; updateConnectStatus, createQueryProperties and loadItemContext throw
	 * IllegalStateException unless it is an IPrivateUWLItem.
	 */
	protected final IPublicUWLItem wdThisItem;

	protected final IPublicUWLItem.IContextNode wdContextItem;

	/**
	 * Supplies the cached session state that decides grouping, plus the user locale, time zone,
	 * views and row selection events.
	 */
	protected final ServiceHelper uwlService;

	/**
	 * 
	 * @param wdThis - context of Item
	 */
	ItemModelHelper(
			IPublicUWLItem wdThis,
			IPublicUWLItem.IContextNode wdContext,
			ServiceHelper uwlService) {
		// References are stored as given, without null checks; the navigation methods test
		// wdContextItem for null, but loadItemContext does not.
		this.wdThisItem = wdThis;
		this.wdContextItem = wdContext;
		this.uwlService = uwlService;
	}

	/**
	 * Counts data rows only: in grouped mode it sums every group's data node, expanded or not, and
	 * adds no header rows. For example, groups of 3 and 2 rows give 5. A null context or missing
	 * node gives 0.
	 */
	public static int getNumberOfItems(
			IPublicUWLItem.IContextNode wdContextItem,
			ServiceHelper uwlService) {
		int numberOfItems = 0;
		if (isGroupingRequired(uwlService.getCachedSessionStateInformation())) {
			if ((wdContextItem != null) && (wdContextItem.nodeGroup() != null)) {
				int rowGroupingSize = wdContextItem.nodeGroup().size();
				for (int i = 0; i < rowGroupingSize; i++) {
					IPublicUWLItem.IGroupElement ge =
							wdContextItem.nodeGroup().getGroupElementAt(i);
					numberOfItems = numberOfItems + ge.nodeGroupDataNode().size();
				}
			}
		} else {
			if ((wdContextItem != null) && (wdContextItem.nodeDataNode() != null)) {
				numberOfItems = wdContextItem.nodeDataNode().size();
			}
		}
		return numberOfItems;
	}

	/**
	 * Uses the same numbering as the static getNumberOfItems: data rows only, every group
	 * included, no header rows. With groups of 3 and 2 rows, count 4 moves past the first group
	 * (offset 3) and checks row 1 of the second. An index past the end gives false.
	 */
	public boolean isSelected(int count) {
		if (isGroupingRequired(uwlService.getCachedSessionStateInformation())) {
			int offset = 0;
			if ((wdContextItem != null) && (wdContextItem.nodeGroup() != null)) {
				int rowGroupingSize = wdContextItem.nodeGroup().size();
				for (int i = 0; i < rowGroupingSize; i++) {
					IPublicUWLItem.IGroupElement ge =
							wdContextItem.nodeGroup().getGroupElementAt(i);
					if ((count - offset) < ge.nodeGroupDataNode().size()) {
						return ge.nodeGroupDataNode().isSelected(count - offset);
					}
					offset = offset + ge.nodeGroupDataNode().size();
				}
			}
		} else {
			if ((wdContextItem != null) && (wdContextItem.nodeDataNode() != null)) {
				return wdContextItem.nodeDataNode().isSelected(count);
			}
		}
		return false;
	}

	//This Method Should not be called for Empty Grouping Node
	public ModelNodeElement getFirstElement() {

		// In grouped mode, returns row 0 of the first group that is expanded and not empty, or
		// null if there is none. In flat mode it returns row 0 through getItemsElementAt, which is
		// null for an empty node.
		if (isGroupingRequired(uwlService.getCachedSessionStateInformation())) {

			if ((wdContextItem != null) && (wdContextItem.nodeGroup() != null)) {
				int rowGroupingSize = wdContextItem.nodeGroup().size();
				for (int i = 0; i < rowGroupingSize; i++) {
					IPublicUWLItem.IGroupElement ge =
							wdContextItem.nodeGroup().getGroupElementAt(i);
					if (ge.getExpanded() && (ge.nodeGroupDataNode().size() > 0))
						return ge.getGroupDataNodeElementAt(0);
				}
			}
		} else {
			return getItemsElementAt(0, false);
		}
		return null;
	}

	/**
	 * In grouped mode the flat index puts one header row before each group's rows; a header index
	 * returns null. A collapsed group takes only its header slot unless ignoreExpanded is true.
	 * For example, with expanded groups A (3 rows) and B (2 rows): row 0 is A's header (null), row
	 * 2 is A's row 1, row 4 is B's header (null), and row 5 is B's row 0.
	 */
	public ModelNodeElement getItemsElementAt(int row, boolean ignoreExpanded) {
		int count = row;
		if (isGroupingRequired(uwlService.getCachedSessionStateInformation())) {
			int offset = 0;

			if ((wdContextItem != null) && (wdContextItem.nodeGroup() != null)) {
				int rowGroupingSize = wdContextItem.nodeGroup().size();
				for (int i = 0; i < rowGroupingSize; i++) {
					// The header slot of group i is counted before its rows are tested.
					offset = offset + 1 /* filter delta when first element */;
					// A negative remainder means the index points at this group's header row.
					if ((0) > (count - offset))
						return null;
					IPublicUWLItem.IGroupElement ge =
							wdContextItem.nodeGroup().getGroupElementAt(i);
					if (ignoreExpanded || ge.getExpanded()) {
						if ((count - offset) < ge.nodeGroupDataNode().size()) {
							return ge.getGroupDataNodeElementAt(count - offset);
						}
						// Only groups that are counted (expanded, or all when ignoreExpanded) move
						// the offset past their rows.
						offset = offset + ge.nodeGroupDataNode().size();
					}
				}
			}
		} else {
			// In flat mode there are no header rows, so the index maps directly onto the data
			// node.
			if ((wdContextItem != null)
					&& (wdContextItem.nodeDataNode() != null)
					&& wdContextItem.nodeDataNode().size() > count) {
				return wdContextItem.nodeDataNode().getDataNodeElementAt(count);
			}
		}
		return null;
	}
	
	/**
	 * Resolves the row with collapsed groups skipped, in the same numbering as
	 * getNumberOfItems(false) and moveTo(int).
	 */
	public long getCurrentItemId(int row) {
		ModelNodeElement item = getItemsElementAt(row, false);
		return wdThisItem.getDataNodeId(item);
	}

	/**
	 * Follows lead selection: the current group, then that group's current data element. It
	 * returns null if the current group is collapsed or has no lead row. In flat mode it returns
	 * the data node's lead element.
	 */
	public ModelNodeElement getCurrentItemsElement() {
		if (isGroupingRequired(uwlService.getCachedSessionStateInformation())) {

			if ((wdContextItem != null) && (wdContextItem.nodeGroup() != null)) {
				int rowGroupingSize = wdContextItem.nodeGroup().size();
				if (rowGroupingSize > 0) {
					IPublicUWLItem.IGroupElement ge = wdContextItem.currentGroupElement();
					if ((ge != null) && ge.getExpanded() && (ge.currentGroupDataNodeElement() != null)) {
						return ge.currentGroupDataNodeElement();
					}
				}
			}
		} else {
			if ((wdContextItem != null) && (wdContextItem.nodeDataNode() != null)) {
				return wdContextItem.nodeDataNode().currentDataNodeElement();
			}
		}
		return null;
	}

	/**
	 * Returns the size of the flat index space used by getItemsElementAt. In grouped mode that is
	 * the counted data rows plus one header per group, even for collapsed groups. For example,
	 * group A expanded with 3 rows and group B collapsed with 2 give 3 + 2 = 5, or 7 when
	 * ignoreExpanded is true.
	 */
	public int getNumberOfItems(boolean ignoreExpanded) {
		int numberOfItems = 0;
		if (isGroupingRequired(uwlService.getCachedSessionStateInformation())) {
			if ((wdContextItem != null) && (wdContextItem.nodeGroup() != null)) {
				int rowGroupingSize = wdContextItem.nodeGroup().size();
				for (int i = 0; i < rowGroupingSize; i++) {
					IPublicUWLItem.IGroupElement ge =
							wdContextItem.nodeGroup().getGroupElementAt(i);
					if (ignoreExpanded || ge.getExpanded())
						numberOfItems = numberOfItems + ge.nodeGroupDataNode().size();
				}
				numberOfItems = numberOfItems + rowGroupingSize /* filter delta */;

			}
		} else {
			if ((wdContextItem != null) && (wdContextItem.nodeDataNode() != null)) {
				numberOfItems = wdContextItem.nodeDataNode().size();
			}
		}
		return numberOfItems;
	}

	/**
	 * Brings the model class metadata in line with the import node. It first asks the main
	 * interface controller to initialise the import node. It then registers each import attribute
	 * with NodeElementProxy. Finally it gives the flat data node and the group data node the
	 * proxy's model class info, adding any attribute they lack.
	 */
	private void addNewAttributesToModelNode() {

		//add attributes to the Import Node in the database layer
		if (wdThisItem instanceof IPrivateUWLItem) {
			((IPrivateUWLItem)wdThisItem).wdGetUWLMainInterfaceController().initImportNode();
		}

		//take all attributes in XML metadata and add to the model classes
		IWDNodeInfo nodeInfo = wdContextItem.nodeImportNode().getNodeInfo();
		// Attributes from the data node are merged into the import node info before it is
		// iterated, so they are registered with the proxy too.
		nodeInfo.addAttributesFromDataNode();
		Iterator iter = nodeInfo.iterateAttributes();
		IWDAttributeInfo attrInfo;
		while (iter.hasNext()) {
			attrInfo = (IWDAttributeInfo)iter.next();
			NodeElementProxy.addPropertyInfo(
					attrInfo.getName(),
					attrInfo.getDataType(),
					attrInfo.isReadOnly());
		}

		IWDNode dataNode = wdContextItem.nodeDataNode();
		IWDNodeInfo dataNodeInfo = dataNode.getNodeInfo();
		dataNodeInfo.setModelClassInfo(NodeElementProxy.getModelClassInfo());

		// A group element is created and added only to reach the group data node's info; this
		// leaves an element in the group node.
		IWDNode groupDataNode = wdContextItem.createAndAddGroupElement().nodeGroupDataNode();
		IWDNodeInfo groupDataNodeInfo = groupDataNode.getNodeInfo();
		groupDataNodeInfo.setModelClassInfo(NodeElementProxy.getModelClassInfo());

		Iterator iter1 = nodeInfo.iterateAttributes();
		IWDAttributeInfo newattrInfo;
		while (iter1.hasNext()) {
			newattrInfo = (IWDAttributeInfo)iter1.next();
			// Both adds are guarded, so running this on every load does not duplicate attributes.
			if (dataNodeInfo.getAttribute(newattrInfo.getName()) == null)
				dataNodeInfo.addAttribute(newattrInfo.getName(), newattrInfo.getDataType());
			if (groupDataNodeInfo.getAttribute(newattrInfo.getName()) == null)
				groupDataNodeInfo.addAttribute(newattrInfo.getName(), newattrInfo.getDataType());
		}

	}

	/**
	 * Format kinds returned by getFormatType; they decide how a group value becomes header text
	 * and whether a group filter uses a date key.
	 */
	private final static byte FORMAT_DEFAULT = 0;

	private final static byte FORMAT_STATUS = 1;

	private final static byte FORMAT_PRIORITY = 2;

	private final static byte FORMAT_DATE = 3;

	private final static byte FORMAT_USER = 4;
	
	/**
	 * Name checks come before type checks, so an attribute named status or priority keeps its enum
	 * formatting whatever its type. For example, a "dueDate" of type "datetime" gives FORMAT_DATE,
	 * and a custom attribute of type "people" gives FORMAT_USER.
	 */
	private byte getFormatType(String attributeName, String attributeType) {
		byte formatType = FORMAT_DEFAULT;
		if ("status".equals(attributeName)) {
			formatType = FORMAT_STATUS;
		} else if ("priority".equals(attributeName)) {
			formatType = FORMAT_PRIORITY;
		} else if (
				"date".equalsIgnoreCase(attributeType)
						|| "datetime".equalsIgnoreCase(attributeType)
						|| "time".equalsIgnoreCase(attributeType)) {
			formatType = FORMAT_DATE;
		} else if ("people".equalsIgnoreCase(attributeType)) {
			formatType = FORMAT_USER;
		}
		return formatType;
	}

	/**
	 * Starts from the raw group value and replaces it only on a match. Any of these keeps the raw
	 * value: no view, no display attribute, no matching status, priority or date enum, or a failed
	 * user lookup.
	 */
	private String getDisplayTextForAttribute(
			String groupValue,
			String attributeName,
			UWLView uwlview) {
		String displayText = groupValue;
		byte formatType = FORMAT_DEFAULT;
		if (uwlview != null) {
			DisplayAttribute da = uwlview.getDisplayAttribute(attributeName);
			if (da != null)
				formatType = getFormatType(attributeName, da.getType());
		}

		DateFilterEnum de = null;
		switch (formatType) {
			case FORMAT_STATUS :
				StatusEnum se = StatusEnum.getEnumFromInternalValue(groupValue);
				if (se != null)
					displayText = se.getText(uwlService.getUserLocale());

				break;
			case FORMAT_PRIORITY :
				PriorityEnum pe = PriorityEnum.getEnumFromKey(groupValue);
				if (pe != null)
					displayText = pe.getText(uwlService.getUserLocale());
				break;
			case FORMAT_DATE :

				de = DateFilterEnum.getEnumFromKey(groupValue);
				if (de != null)
					displayText = de.getText(uwlService.getUserLocale());
				break;
			case FORMAT_USER :
				// Looks the value up as a user ID in the logged-in user's user factory to get a
				// display name.
				try {
					displayText =
							ServiceHelper.getUserDisplayName(
									WDClientUser.getLoggedInClientUser().getSAPUser().getUserFactory().getUser(groupValue),
									groupValue);
				} catch (UMException e) {
					// A failed lookup keeps the raw ID as the header text, and the exception is
					// logged only when debug tracing is on.
					if (bTraceDebug)
						Logger.logException(location, Logger.UWL_UI, e);
				}
				break;
		}
		return displayText;
	}

	/**
	 * Appends to expressions the conditions that select one group's rows; uwlview is dereferenced,
	 * so it must not be null. A date-typed attribute whose value is a known date filter key
	 * compares against that enum's value. Any other value compares for equality with the
	 * attribute.
	 */
	private void createFilteringForGroup(
			ArrayList expressions,
			String groupValue,
			String attributeName,
			UWLView uwlview) {
		DisplayAttribute da = uwlview.getDisplayAttribute(attributeName);
		int formatType = 0;
		if (da != null)
			formatType = getFormatType(attributeName, da.getType());
		DateFilterEnum de = null;
		if (formatType == FORMAT_DATE)
			de = DateFilterEnum.getEnumFromKey(groupValue);

		if ((formatType == FORMAT_DATE) && (de != null)) {
			Expression ex =
					new Expression(attributeName, de.getValue(), ComparatorEnum.EQUAL_TO);
			expressions.add(ex);
		} else {
			//The ItemType Group
			//In this case the groupValue would be combination of itemType-itemSubType/Name
			Expression ex = null;
			//This case is for ItemType
			if (attributeName.startsWith("itemType")) {
				// For attribute names starting with "itemType", the group value is matched as a
				// prefix of the itemType attribute itself, whatever the exact attribute name.
				ex = new Expression("itemType", groupValue, ComparatorEnum.STARTS_WITH);
				expressions.add(ex);
			} else
				ex = new Expression(attributeName, groupValue, ComparatorEnum.EQUAL_TO);
			expressions.add(ex);
		}
	}

	/**
	 * Checks for the private controller before anything else. A null or empty list then returns
	 * and leaves the existing status rows as they are. Otherwise the node is invalidated and
	 * refilled with one element per ProviderStatus, and the client scope entry
	 * "UWLConnectionStatusData" is replaced. Since every call replaces the rows, grouped loading
	 * ends with the status list of the last query that returned one.
	 */
	private void updateConnectStatus(java.util.List statusList) {
		if (wdThisItem instanceof IPrivateUWLItem) {
			IPublicUWLMainInterface.IContextNode cNode =
					((IPrivateUWLItem)wdThisItem).wdGetUWLMainInterfaceController().wdGetContext();
			IPublicUWLMainInterface.IConnectionStatusNode node = cNode.nodeConnectionStatus();
			if (statusList == null || statusList.size() == 0)
				return;
			node.invalidate();
			int size = statusList.size();
			// Medium date and time, formatted in the user's time zone or else the JVM default; the
			// user locale is used only for the fallback status texts.
			DateFormat dateFormator  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
			TimeZone tz = uwlService.getUserTimeZone();
			Locale locale = uwlService.getUserLocale();
			if (tz == null)
				tz = TimeZone.getDefault();
			dateFormator.setTimeZone(tz);
			// A HashSet of HashMaps, so two providers with identical field values end up as one
			// entry.
			Set dataSet = new HashSet();
			for (int i = 0; i < size; i++) {
				Map data = new HashMap();
				ProviderStatus ps = (ProviderStatus)statusList.get(i);
				IPublicUWLMainInterface.IConnectionStatusElement e =
						cNode.createConnectionStatusElement();
				String message = ps.getCode();
				// A blank provider code is replaced by a localised success or failure text. The
				// status column shows that text, and the message column shows the provider
				// message.
				if (ps.isSuccess() && (message == null || message.trim().length() == 0))
					message = TextMessageKey.Successfull_msg.getTextMessage(locale);
				else if (!ps.isSuccess() && (message == null || message.trim().length() == 0))
					message = TextMessageKey.Failure_msg.getTextMessage(locale);
				
				e.setSystemId(ps.getSystemName());
				data.put("UWLConnectionSystemKey", ps.getSystemName());
				
				e.setMessage(ps.getMessage());
				data.put("UWLConnectionMessageKey", ps.getMessage());
				
				e.setStatus(message);
				data.put("UWLConnectionStatusKey", message);
				
				e.setAccessDate(dateFormator.format(ps.getCreatedDate()));
				data.put("UWLConnectionAccessDateKey", dateFormator.format(ps.getCreatedDate()));
				
				data.put("UWLConnectorTypeKey",ps.getConnectorName());

				
				e.setError(!ps.isSuccess());
				dataSet.add(data);
				node.addElement(e);
			}
			SessionTimeoutListener.getClientScope().put("UWLConnectionStatusData",dataSet);
		} else {
			throw new IllegalStateException("This method could not access the IPrivateUWLItem");
		}
	}

	/**
	 * Builds the query from main controller state, item state and session state: configuration
	 * group, paging window, sort keys and directions, and the user whose items are read. Side
	 * effects include storing the fetch size in the item state and allowing or blocking backend
	 * connections. It may also store a default sort direction or reset substitution state in the
	 * session.
	 */
	private QueryProperties createQueryProperties(
			UWLView view,
			String sortColumn,
			String sortDirection,
			String configureGroup) {
		QueryProperties qp = new QueryProperties();

		// A blank configuration group is passed as null rather than as an empty string.
		if (configureGroup == null || configureGroup.trim().length() == 0)
			qp.setConfigurationGroup(null);
		else
			qp.setConfigurationGroup(configureGroup);

		if (this.wdThisItem instanceof IPrivateUWLItem) {
			IPublicUWLMain.IStateInformationElement sie =
					((IPrivateUWLItem)this.wdThisItem).wdGetUWLMainController().wdGetContext().currentStateInformationElement();

			boolean displayPreview = sie.getDisplayPreview();
			boolean expandTable =
					((IPrivateUWLItem)this.wdThisItem).wdGetUWLMainController().wdGetContext().currentStateInformationElement().getExpandTableAreaWhenPreviewOff();
			boolean isPersonalized = view.isPersonalized();
			int initialRowSize = sie.getInitialRowCount();
			int expandedRowSize = sie.getExpandedRowCount();
			int viewRowSize = view.getVisbleRowSize();
			String selectionMode = view.getSelectionMode();

			// The expanded row count is chosen only when the preview is off, table expansion is
			// on, and the selection mode is set and not "NONE".
			boolean useExpandedRowSize =
					(!displayPreview)
							&& (expandTable)
							&& (selectionMode != null && !selectionMode.equalsIgnoreCase("NONE"));

			int displaySize =
					AbstractComponentUtil.numberOfRowsToDisplay(
							isPersonalized,
							useExpandedRowSize,
							initialRowSize,
							expandedRowSize,
							viewRowSize);

			WDSessionStateInfo ssi = ServiceHelper.getSessionStateInformation();
			//Get the item State Information
			IPublicUWLItem.IStateInformationElement _itemStateInfo =
					wdContextItem.currentStateInformationElement();
			//persist fetch item size to be used during populating the cache for refresh operations
			_itemStateInfo.setFetchItemSize(displaySize);
			// Check to avoid BackEnd Connection
			boolean delayConnection = _itemStateInfo.getDelayLoading();

			// The session's delay flag is only ever cleared here, never set.
			if (!delayConnection) {
				ssi.setDelayConnectionTime(false);
			}
			uwlService.setAllowBackEndConnections(!delayConnection);
			//Set the number of rows to be fetched from the backend to be maximum of what we can
			//display on the screen
			int startingRow = _itemStateInfo.getCurrentStartingRow();

			// A negative stored starting row is clamped to 0 before it is used as the first item
			// number.
			if (startingRow < 0)
				startingRow = 0;
			qp.setStartingItemNumber(startingRow);
			qp.setMaxNumberOfItemsToFetch(displaySize);

			// sel stays null when no sort group is selected or the view does not define the
			// selected one.
			String selSortGroup = ssi.getSelectedSortGroup();
			String sel = null;
			if (selSortGroup != null && view.getSortGroup(selSortGroup) != null) {
				sel = view.getSortGroup(selSortGroup).getSortAttributeName();
			}

			String selDirection =
					ssi.getSelectedSortGroupDirection();
			// Without a sort group, any stored group direction is ignored.
			if(sel == null)
			 selDirection=null;
			boolean[] asc = view.getSortOrder(sel);
			// With a sort group but no stored direction, the view's first sort order decides the
			// direction, which is written back to the session.
			if(sel!=null && selDirection==null && asc.length>0) {
				selDirection=(asc[0]? "asc":"desc");
				ssi.setSelectedSortGroupDirection(selDirection);
			}
			String[] sortColumns = view.getSortColumnNames(sel);

			// if one of the column names is select, then overwrite ascending value
			if ((sortColumn != null) && (sortColumn.trim().length() > 0)) {
				// The user-clicked column goes into slot 1, or into slot 2 when a sort group with
				// more than one column is active, so the group attribute stays first. For example,
				// sel set with columns ["priority","dueDate"] and a click on "subject" gives
				// ["priority","subject"]. With no sel and ["dueDate"], the result is a fresh
				// ["subject"]. Clicking the current first column changes only its direction.
				int changeSortColumn= 1;
				if ((sortColumns == null || sortColumns.length == 0)
						|| !sortColumns[0].equals(sortColumn)) {
					if (sel != null && sortColumns.length > 1)
						changeSortColumn= 2;
					else {
						sortColumns = new String[changeSortColumn];
						asc = new boolean[changeSortColumn];
					}
					sortColumns[changeSortColumn - 1] = sortColumn;
				}

				// A direction array too short for the chosen slot is replaced by a new one whose
				// first entry is ascending.
				if ((asc == null) || (asc.length < changeSortColumn)) {
					asc = new boolean[changeSortColumn];
					asc[0] = true;
				}
				
				// Only the exact value "desc" sorts descending; anything else, including null,
				// sorts ascending.
				if (sortDirection != null
						&& "desc".equals(sortDirection))
					asc[changeSortColumn- 1] = false;
				else
					asc[changeSortColumn- 1] = true;
			}
			
			// With several sort keys, the stored group direction always decides the first key,
			// even after a column click.
			if ((asc.length > 1) && selDirection != null) {
				if ("desc".equals(selDirection))
					asc[0] = false;
				else
					asc[0] = true;
			}
			
			if ((sortColumns != null) && sortColumns.length > 0) {
				//strip the "Icon" suffix from the column names
				for(int i=0; i < sortColumns.length; i++) {
					// Column IDs ending in "Icon" sort on their base attribute; for example,
					// "priorityIcon" becomes "priority".
					if(sortColumns[i].endsWith("Icon"))
						sortColumns[i] = sortColumns[i].substring(0,sortColumns[i].length() - 4);
				}
				qp.setSortBy(sortColumns);
				if (asc != null)
					qp.setSortAscending(asc);
			}

			// The substituted user is considered only when a selection other than "MyItems" exists
			// and substituted users are displayed. "UserItems" keeps the chosen user only if they
			// are still a substitute; any other such selection leaves userId null.
			String selection = ssi.getSubstitutionRadioButtonSelection();
			String userId = null;
			if (selection != null
					&& !"MyItems".equalsIgnoreCase(selection)
					&& ((IPrivateUWLItem)this.wdThisItem).wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().getDisplaySubstitutedUsers()) {
				if ("UserItems".equalsIgnoreCase(selection)) {
					userId = ssi.getSubstitutionUserId();
					Set userSet = uwlService.getSubstitutionUsers();
					if (!userSet.contains(userId)) {
						userId = null;
						//if the user is not in the substitution list reset his selection and would default to My Items
						ssi.resetSubstitutionState();
					}
				}
			} else {
				// In every other case the query runs for the logged-in user; if that ID cannot be
				// read, the error is logged and userId stays null.
				try {
					userId = uwlService.getUserContext().getUserId();
				} catch (UWLException e) {
					Logger.logException(location, Logger.UWL_UI, e);
				}
			}
			qp.setSubstitutedUser(userId);
		} else {
			throw new IllegalStateException("This method could not access the IPrivateUWLItem");
		}

		return qp;

	}

	/*currently we assume the attributes in attribute node is consistent with what in Display Attribute
	node in view context*/
	private void createDynamicAttribute(
			IWDNodeInfo nodeInfo,
			IPublicUWLView.IContextNode viewContext,
			IWDNodeInfo controllNodeInfo) {
		// Adds the per-row attributes the table needs to the row node info. These are fixed
		// helpers plus, for each display attribute in the view context, a value attribute and its
		// companion tooltip, image, link, flag, menu and colour attributes. A Filter_ attribute is
		// also added on the controls node for each one. Every add is guarded by an existence
		// check, so repeated loads only add what is missing.
		if (bTraceDebug)
			location.debugT(Logger.UWL_UI, "createDynamicAttribute called");
		
		if (nodeInfo.getAttribute("selectedRadioButtonKey") == null)
			nodeInfo.addValueAttribute(
					"selectedRadioButtonKey",
					"ddic:com.sap.dictionary.string");
		
		if (nodeInfo.getAttribute("dataMappingKey") == null)
			nodeInfo.addValueAttribute("dataMappingKey", "java.lang.Object");

		IPublicUWLView.IDisplayAttributeNode da = viewContext.nodeDisplayAttribute();
		//row design AttributeNode - it will a dummy node which will hold the RowObject Ref
		if (nodeInfo.getAttribute("row_design") == null)
			nodeInfo.addValueAttribute("row_design", "java.lang.Object");
		int size = da.size();
		String name, type;
		UWLView uwlview = null;
		// If the view cannot be resolved, the error is logged and FilterHelper is called with a
		// null view.
		try {
			uwlview = uwlService.getView(viewContext.currentUWLViewElement().getId());
		} catch (UWLException e) {
			Logger.logException(location, Logger.UWL_UI, e);
		}
		Locale locale = uwlService.getUserLocale();
		for (int i = 0; i < size; i++) {
			IPublicUWLView.IDisplayAttributeElement daElement = da.getDisplayAttributeElementAt(i);
			name = daElement.getId();
			type = daElement.getType();
			boolean hasMenus = daElement.getHasMenu();
			// The subject column always gets a cell menu attribute, whatever its configuration
			// says.
			if("subject".equals(name)) hasMenus = true;
			// Filter attributes are created and initialised only once, so a value entered later
			// survives reloads; createAdvanceFilters reads these values.
			if (controllNodeInfo.getAttribute("Filter_" + name) == null) {
				controllNodeInfo.addValueAttribute(
						"Filter_" + name,
						"ddic:com.sap.dictionary.string");
				FilterHelper.initializeAttribute(
						controllNodeInfo.getAttribute("Filter_" + name),
						daElement,
						wdThisItem.wdGetAPI().getContext(),
						uwlview,
						locale);
			}
			// Enable Flag for image		
			if (nodeInfo.getAttribute("enableFlagKey" + name) == null)
				nodeInfo.addValueAttribute("enableFlagKey" + name, "ddic:com.sap.dictionary.boolean");

			if (nodeInfo.getAttribute(name) == null) {
				if (bTraceDebug)
					location.debugT(Logger.UWL_UI, "Add ValueAttribute" + name);

				nodeInfo.addValueAttribute(name, convertToDataDictionaryType(type));
			}
			if (nodeInfo.getAttribute("tooltip_" + name) == null)

				nodeInfo.addValueAttribute("tooltip_" + name, "ddic:com.sap.dictionary.string");

			if (nodeInfo.getAttribute("imageVisibleKey_" + name) == null)
				nodeInfo.addValueAttribute("imageVisibleKey_" + name, "java.lang.Object");

			if (nodeInfo.getAttribute("linkType_" + name) == null)
				nodeInfo.addValueAttribute("linkType_" + name, "java.lang.Object");

			// Menu-enabled columns get a cellMenuId_ attribute, dueDate gets a color_ attribute,
			// and progress indicators get both whatever their menu setting.
			if (hasMenus
				&& (nodeInfo.getAttribute("cellMenuId_" + name) == null))

				nodeInfo.addValueAttribute("cellMenuId_" + name, "ddic:com.sap.dictionary.string");
				
			if ("dueDate".equals(name)
				&& nodeInfo.getAttribute("color_" + name) == null)
				nodeInfo.addValueAttribute("color_" + name, "java.lang.Object");
				
			if ("progressindicator".equals(type)) {
				if (nodeInfo.getAttribute("color_" + name) == null)
					nodeInfo.addValueAttribute("color_" + name, "java.lang.Object");
				if (nodeInfo.getAttribute("cellMenuId_" + name) == null)
					nodeInfo.addValueAttribute("cellMenuId_" + name, "ddic:com.sap.dictionary.string");
			}
		}
	}

	/**
	 * Maps view attribute types to dictionary types. Progress indicators and percentages become
	 * integer, radio buttons and checkboxes become boolean, and anything else, including null,
	 * becomes string.
	 */
	private String convertToDataDictionaryType(String type) {
		String ddt = "ddic:com.sap.dictionary.string";
		 if ("progressindicator".equals(type))
			ddt = "ddic:com.sap.dictionary.integer";
		else if ("int".equals(type))
			ddt = "ddic:com.sap.dictionary.integer";
		else if ("double".equals(type))
			ddt = "ddic:com.sap.dictionary.double";
		else if ("percentage".equals(type))
			ddt = "ddic:com.sap.dictionary.integer";
		else if ("radiobutton".equals(type))
			ddt = "ddic:com.sap.dictionary.boolean";
		else if ("checkbox".equals(type))
			ddt = "ddic:com.sap.dictionary.boolean";
		return ddt;
	}
	
	/**
	 * The selected filter string is an index into the view's predefined filters. For example, "2"
	 * with three filters picks the third. A non-numeric value is logged and yields null, as does a
	 * negative or out-of-range index.
	 */
	private CompoundExpression createUserFilter(UWLView view, String userFilter) {
		CompoundExpression filter = null;
		if(userFilter != null) {
			int filterIndex = -1;
			try {
				filterIndex = Integer.parseInt(userFilter.trim());
			}catch(Exception e) {
				Logger.logException(location, Logger.UWL_UI, e);
			}
			if(filterIndex >= 0) {
				CompoundExpression[] filterList = view.getFilters();
				if( filterList.length > filterIndex)
					filter = filterList[filterIndex];
			}
		}
		return filter;
	}
	
	/**
	 * Sets the query's from-date relative to now for the view's time range; other range types
	 * leave no from-date. The calendar uses the user locale, which also fixes the first day of the
	 * week.
	 */
	private void setUpQueryRange(QueryProperties qp, UWLView view, Locale locale, CompoundExpression filter) {
		DateFilterEnum enumRange = view.getQueryTimeRange();
		Date qDate = null;
		Calendar cal = new GregorianCalendar(locale);
		switch (enumRange.getType()){
		case 6: // last week
			if (bTraceDebug)
				location.debugT(Logger.UWL_UI, "Use I_LAST_WEEK startdate");
			int fdw = cal.getFirstDayOfWeek();
			int dow = cal.get(Calendar.DAY_OF_WEEK);
			// Steps back to the start of the current week and then one more week, keeping the time
			// of day. For example, with Monday (2) first and today Wednesday (4), the offset is
			// -(2) - 7 = -9 days. The +7 keeps the modulo non-negative, as with Sunday (1): (1 - 2
			// + 7) % 7 = 6.
			int beginOffsetInDays = 0 - ((dow - fdw + 7) % 7);
		    beginOffsetInDays -= 7;
		    cal.add(Calendar.DAY_OF_MONTH, beginOffsetInDays);
			qDate = cal.getTime();
			break;
		case 11: // last month
			if (bTraceDebug)
				location.debugT(Logger.UWL_UI, "Use I_LAST_MONTH startdate");
			cal.add(Calendar.MONTH, -1);
			qDate = cal.getTime();
			break;
		case 15: // last 3 months
			if (bTraceDebug)
				location.debugT(Logger.UWL_UI, "Use I_LAST_3_MONTHS startdate");
			cal.add(Calendar.MONTH, -3);
			qDate = cal.getTime();
			break;
		case 20: // last year
			if (bTraceDebug)
				location.debugT(Logger.UWL_UI, "Use I_LAST_YEAR startdate");
			cal.add(Calendar.YEAR, -1);
			qDate = cal.getTime();
			break;
		default:
			break;
		}
		if (qDate != null)
			qp.setFromDate(qDate);
	}
	
	/**
	 * Grouping is on exactly when a sort group is selected; a null state means flat mode. Callers
	 * pass either the cached state or ServiceHelper's current one.
	 */
	public static boolean isGroupingRequired(WDSessionStateInfo ssi) {
		if (ssi == null)
			return false;
		boolean groupingRequired = ssi.getSelectedSortGroup() != null;
		return groupingRequired;
	}

	/**
	 * Sets lead selection for a flat index in the numbering of getItemsElementAt(row, false).
	 * Group selection is cleared first, and an index of 0 or less is treated as 1. A header
	 * position selects that group's first row. For example, with expanded groups of 3 and 2 rows,
	 * loc 4 lands on the second group's header and selects its row 0. An index past the end moves
	 * nothing.
	 */
	private void moveTo(int loc) {		
		if (isGroupingRequired(ServiceHelper.getSessionStateInformation())) {
			int offset = 0;
			if ((wdContextItem != null) && (wdContextItem.nodeGroup() != null)) {
				IPublicUWLItem.IGroupNode gn = wdContextItem.nodeGroup(); 
				gn.clearSelection();
				if(loc <= 0) loc = 1;
				int rowGroupingSize = gn.size();
				for (int i = 0; i < rowGroupingSize; i++) {
					offset = offset + 1 /* filter delta when first element */;
					int row = loc - offset;
					IPublicUWLItem.IGroupElement ge =
							gn.getGroupElementAt(i);
					if (ge.getExpanded()) {
						IPublicUWLItem.IGroupDataNodeNode gdn = ge.nodeGroupDataNode(); 
						int subNodeSize = gdn.size();
						if (row < subNodeSize) {
							if(row >= 0)
								gdn.moveTo(row);
							else
								gdn.moveTo(0);
							// The group itself becomes the lead too, so getCurrentItemsElement
							// follows it.
							if(!gn.isSelected(i))gn.moveTo(i);							
							return ;
						}
						offset = offset + subNodeSize;
					}
				}
			}
		}else{
			// In flat mode an index outside the data node leaves lead selection unchanged.
			if (wdContextItem.nodeDataNode() != null
					&& wdContextItem.nodeDataNode().size() > loc) {
					wdContextItem.nodeDataNode().moveTo(loc);
			}
		}		
	}
	
	/**
	 * Searches only the current page for the item ID, from the stored starting row up to the
	 * smaller of row count and start plus fetch size. For example, start 0, fetch size 10 and 5
	 * rows scan rows 0 to 4. It then fires a selection event for whatever row is current. An ID
	 * not found leaves the previous lead selection in place.
	 */
	public void moveTo(long currentItemId, boolean indicateNewRowSelection) {
		IPublicUWLItem.IStateInformationElement _itemStateInfo =
				wdContextItem.currentStateInformationElement();
		//must be non ignore expanded
		boolean ignoreExpanded = false; 
		int size = getNumberOfItems(ignoreExpanded);
		int start = _itemStateInfo.getCurrentStartingRow();
		int end = Math.min(size, start + _itemStateInfo.getFetchItemSize());
		for (int i = start; i < end; i++) {
			long testId = wdThisItem.getDataNodeId(getItemsElementAt(i,ignoreExpanded)); 
			if (testId == currentItemId) {  
				moveTo(i);
				break;
			}
		}
		// A new row selection clears the session's selected item ID to -1, but only when there are
		// rows.
		if (indicateNewRowSelection && size > 0)
			uwlService.getCachedSessionStateInformation().setSelectedItemId(-1L);
		ModelNodeElement me = getCurrentItemsElement();		
		if (size > 0 && me != null)
			uwlService.fireSelectedRowEvent((Item) me.getAttributeValue("item"));
		else
			uwlService.fireSelectedRowEvent(null);
	}
	
	/**
	 * Returns the number of data rows loaded, summed over the groups when grouping. It returns 0
	 * when the selected view cannot be resolved, after the nodes have already been cleared and the
	 * attributes added. It throws if the controller is not the private item interface.
	 */
	public int loadItemContext(IPublicUWLView.IContextNode uwlViewContext) {
		if (bTraceDebug)
			location.debugT(Logger.UWL_UI, "loadItemContext called");
		IPublicUWLItem.IRowNode node = wdContextItem.nodeRow();
		Locale locale = uwlService.getUserLocale();
		if (wdThisItem instanceof IPrivateUWLItem) {
			IPublicUWLMainInterface.IStateInformationElement _stateInfo =
					((IPrivateUWLItem)wdThisItem).wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();

			IPublicUWLItem.IControlsElement controlElement =
					wdContextItem.currentControlsElement();
			// Resetting the rebuild flag marks the table as rebuilt by this load.
			controlElement.setForceRebuildTable(false);
			//Obtain the saved-state information
			WDSessionStateInfo ssi = uwlService.getCachedSessionStateInformation();
			// Expanded states are saved from the old group headers before invalidation, so they
			// can be restored by header text further down.
			if (isGroupingRequired(ssi))
				saveCurrentGroupingStatus(wdContextItem.nodeGroup(),ssi);
			//reset the current node
			node.invalidate();

			// Each group's data node is cleared before the group node itself is invalidated.
			for (int i = 0; i < wdContextItem.nodeGroup().size(); i++) {
				IPublicUWLItem.IGroupElement ge = wdContextItem.nodeGroup().getGroupElementAt(i);
				ge.nodeGroupDataNode().invalidate();
			}
			wdContextItem.nodeGroup().invalidate();

			IWDNodeInfo nodeInfo = node.getNodeInfo();
			createDynamicAttribute(
					nodeInfo,
					uwlViewContext,
					wdContextItem.nodeControls().getNodeInfo());
			//add new attributes to the model node
			this.addNewAttributesToModelNode();
			//Use the selected view to set the columns of the table
			String viewId = _stateInfo.getSelectedViewId();
			UWLView view;
			try {
				view = uwlService.getView(viewId);
			} catch (UWLException e) {
				Logger.logException(location, Logger.UWL_UI, e);
				return 0;
			}

			// The chosen predefined filter and the column filters are combined. When both exist
			// they are wrapped in one compound expression that carries the chosen filter's display
			// names.
			CompoundExpression filter = createUserFilter(view,controlElement.getSelectedFilter());
			CompoundExpression advancedFilters = controlElement.getAdvancedFilter();
			advancedFilters = createAdvanceFilters(view);
			if(filter == null && advancedFilters != null)
				filter = advancedFilters;
			else if(filter != null && advancedFilters != null) {
				ArrayList filtersList = new ArrayList(2);
				filtersList.add(filter);
				filtersList.add(advancedFilters);
				filter = new CompoundExpression(null, filtersList, filter.getDisplayNames(), false);
			}
			
			String itemType = _stateInfo.getItemType();
			boolean forceRefresh = _stateInfo.getForceRefresh();
			_stateInfo.setForceRefresh(false); //Reset the force refresh flag - used to circumvent the cache
			
			String sortColumnName = controlElement.getSelectedSortColumn();
			QueryProperties qp = createQueryProperties(view,sortColumnName,controlElement.getSelectedSortColumnDirection(),_stateInfo.getConfigureGroup());
			// Must be called after QueryProperties setting StartingRow
			if(view.getQueryTimeRange() != null)
				setUpQueryRange(qp,view,locale,filter);
			
			// These are read back from the query only for the debug trace.
			int displaySize = qp.getMaxNumberOfItemsToFetch();
			int startingRow = qp.getStartingItemNumber();

			if (bTraceDebug) {
				location.debugT(Logger.UWL_UI, "Query Object setup: ");
				location.debugT(Logger.UWL_UI, "--> Group " + qp.getConfigurationGroup());
				location.debugT(Logger.UWL_UI, "--> MaxNumber " + displaySize);
				location.debugT(Logger.UWL_UI, "--> StartNumber " + startingRow);
				location.debugT(Logger.UWL_UI, "--> FromDate " + qp.getFromDate());
				location.debugT(Logger.UWL_UI, "--> SortBy " + qp.getSortBy());
				location.debugT(Logger.UWL_UI, "--> SortAscending " + qp.getSortAscending());
				location.debugT(Logger.UWL_UI, "--> filters " + filter);
			}
			int numberOfRows = 0;
			boolean possibleOutOFDate = false;
			// Grouped loading first asks the backend for the distinct values of the group
			// attribute; if that fails, the list stays empty and no groups are built.
			if (isGroupingRequired(ssi)) {
				List groupList = Collections.EMPTY_LIST;
				String sel = ssi.getSelectedSortGroup();

				UWLSortGroup sortGroup = view.getSortGroup(sel);
				String attributeName = sortGroup.getSortAttributeName();
				// Query the backend to get the values for the column

				try {
					groupList = uwlService.getAttributeListForView(view,qp, filter, attributeName);
				} catch (UWLException e) {
					Logger.logException(location, Logger.UWL_UI, e);
				}
				int size = groupList.size();
				IPublicUWLItem.IGroupElement g = wdContextItem.currentGroupElement();
				boolean addElement = false;
				// When grouping by item type, the first sort key is dropped and the later keys and
				// directions move up by one. For example, ["itemType","subject"] with [true,false]
				// becomes ["subject"] with [false,false]; the direction array keeps its length.
				boolean image = attributeName.startsWith("itemType");
				if(image) {
					String[] sort = qp.getSortBy();
					boolean[] direction = qp.getSortAscending();
					if(sort != null && sort.length > 1) {
						String[] newSort = new String[sort.length -1];
						for( int j=1; j < sort.length; j++) {
							newSort[j-1] = sort[j];
							direction[j-1] = direction[j];
						}
						qp.setSortBy(newSort);
						qp.setSortAscending(direction);
					}
				}
				
				// g is the current group element at first, and a new element otherwise. It is
				// cleared only after a group gets rows, so an element whose query came back empty
				// is reused for the next value. Only newly created elements are added to the node,
				// and only once they have rows.
				for (int i = 0; i < size; i++) {
					if (g == null) {
						g = wdContextItem.createGroupElement();
						addElement = true;
					}
					String groupValue = (String)groupList.get(i);
					String text = null;
					String imagePath = null;
					String tooltip = null;
					DisplayAttribute attribute = view.getDisplayAttribute(attributeName);
					// Plain groups get formatted text from getDisplayTextForAttribute. Item-type
					// or image-mapped groups take image, tooltip and short text from the mapping,
					// with the tooltip standing in for a blank short text. Item-type groups
					// without a mapping keep null text.
					if(!image &&
						(attribute == null || attribute.getImageMapping() == null)) {
						text = getDisplayTextForAttribute(groupValue,attributeName,view);
						tooltip = text;
					} else {	
						String imageKey = groupValue;	
						if ("isEscalated".equals(groupValue))
							imageKey = "isEscalated";
						if(attribute != null && attribute.getImageMapping() != null) {
							imagePath = dataMappingImage(attribute, imageKey, locale);
							tooltip = dataMappingTooltip(attribute, imageKey, locale,true);
							text = dataMappingShortText(attribute, imageKey, locale);
							if(text == null || text.trim().length() == 0)
								text = tooltip;
						}
					}
					g.setGroupHeader(text);
					g.setImagePath(imagePath);
					g.setTooltip(tooltip);
					//set the expanded state of the GroupElement based on the session state information
					Object expanded = ssi.getGroupExpandedState().get(text);
					if (expanded instanceof Boolean) {
						boolean isExpanded = ((Boolean)expanded).booleanValue();
						g.setExpanded(isExpanded);
					} else {
						g.setExpanded(true);
					}

					ArrayList expressions = new ArrayList();
					createFilteringForGroup(expressions, groupValue, attributeName, view);
					
					ArrayList compoundExpressions = null;
					if(filter != null) {
						compoundExpressions = new ArrayList();
						compoundExpressions.add(filter);
					}
					// createFilteringForGroup always adds an expression, so a blank group value
					// takes the first branch. There the attribute is also compared to "NULL", and
					// both conditions are nested, flagged true, next to the user filter.
					if(groupValue == null || groupValue.trim().length() == 0) {
						if(expressions.size() > 0) {
							//(date is null and filter is null) or filter is null
							expressions.add(
											new Expression(attributeName,
											"NULL",
											ComparatorEnum.EQUAL_TO));
							CompoundExpression ce = new CompoundExpression(
														expressions,
														null,
														null,
														true);
							if(compoundExpressions == null) compoundExpressions = new ArrayList();
							compoundExpressions.add(ce);
							expressions = null;
						} else {
							// date is null
							expressions.add(
											new Expression(attributeName,
											"NULL",
											ComparatorEnum.EQUAL_TO));
						}
					}
					
					// forceRefresh is passed only to the first group's query, so the cache is
					// bypassed once per load rather than once per group.
					CompoundExpression ce = new CompoundExpression(expressions,compoundExpressions,null,false);
					PagingRowList newQueryList = new PagingRowList(view, qp, ce,controlElement.getFilterInput(),itemType,forceRefresh && i == 0, uwlService);
					int sizeOfQuery = newQueryList.size();
					// Groups whose query returns no rows are not shown. Shown headers get a count
					// suffix, such as "Priority: High (3 Items)", with the singular text for one
					// row.
					if (sizeOfQuery > 0) {
						if (addElement) {
							wdContextItem.nodeGroup().addElement(g);
						}
						g.nodeGroupDataNode().bind(newQueryList);
						numberOfRows = numberOfRows + sizeOfQuery;
						String itemString = sizeOfQuery > 1 ? 
													TextMessageKey.Items.getTextMessage(locale) : TextMessageKey.Item.getTextMessage(locale);
						String groupText = sortGroup.getShortText(locale);
						g.setGroupHeader(
										groupText +
										": " +
										text +
										" ("+
										sizeOfQuery +
										" " +
										itemString +
										")");
						g.setTooltip(
										groupText +
										": " +
										tooltip +
										" ("+
										sizeOfQuery +
										" " +
										itemString +
										")");
						g = null;
					}
					// Once any group's list reports possibly outdated data, the flag stays set for
					// the whole load.
					if(!possibleOutOFDate)
						possibleOutOFDate = newQueryList.isPossiblyOutDated();
					updateConnectStatus(newQueryList.getStatusList());
				}
			} else {
				/// No grouping
				
				PagingRowList newQueryList =
						new PagingRowList(view, qp, filter, controlElement.getFilterInput(), itemType, forceRefresh, uwlService);
				wdContextItem.nodeDataNode().bind(newQueryList);
				numberOfRows = newQueryList.size();
				possibleOutOFDate = newQueryList.isPossiblyOutDated();
				updateConnectStatus(newQueryList.getStatusList());
			}

			//If we are loading this component based on a timer to deliver items from one
			//more system, simply return back the number of rows but do not
			//display any message on the UI about no elements found
			int delayTime = _stateInfo.getDelayOnOutdated();

			// When data may be outdated and a delay is set, a delayed provider load is scheduled
			// unless one is already pending, and no "no items" message appears. Otherwise a
			// message is reported for zero rows, the delay is cleared, and the view's item types
			// are recorded as having shown their message.
			if (possibleOutOFDate && delayTime>0) {
				if(_stateInfo.getDelayProviderOnLoadDuration() <= 0)
					_stateInfo.setDelayProviderOnLoadDuration(delayTime);
			} else {
				if(numberOfRows <=0)
					((IPrivateUWLItem)this.wdThisItem).wdGetUWLMainInterfaceController().reportMessage(TextMessageKey.no_item_found.getTextMessage(locale));
				_stateInfo.setDelayProviderOnLoadDuration(0);
				
				//message displayed
				ServiceHelper.getSessionStateInformation().setMessageDisplayed(view.getItemTypes());
			}
			return numberOfRows;
		} else {
			throw new IllegalStateException("This method could not access the IPrivateUWLItem");
		}
	}
	
	/**
	 * Builds a filter from the non-blank Filter_ values of the view's column attributes. Codes 1
	 * to 6 and 11 compare for equality, and code 7 is skipped. Other codes use contains, except
	 * code 9 for users. Returns null when no value yields an expression.
	 */
	private CompoundExpression createAdvanceFilters(UWLView view) {
		DisplayAttribute[] da = view.getDisplayAttributesWhichHaveColumns();
		ArrayList fl = new ArrayList();
		ArrayList f2 = null;
		for(int i=0; i < da.length; i++) {
			String attributeName = da[i].getId();
			if(wdContextItem.nodeControls().getNodeInfo().getAttribute("Filter_" + attributeName) != null) {
				String value = (String) wdContextItem.currentControlsElement().getAttributeValue("Filter_" + attributeName);

				if (value !=null && value.trim().length() > 0) {
					// The view is passed as null, so the image-mapped code 8 never comes back here
					// and image columns fall to the contains branch.
					int code = getFilterCode(da[i], null);
					switch(code) {
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
						case 11:
							fl.add(new Expression(attributeName,value,ComparatorEnum.EQUAL_TO));
							break;
						case 9: {
							// user attribute: match the found user ids or the typed-in text
							if(f2 == null) f2 = new ArrayList();
							ArrayList userExpressions = new ArrayList();
							try {
								// For user columns, each user ID found by the search matches
								// exactly. A second part matches values that do not start with
								// "USER." and contain the typed text. Both parts are combined in
								// one compound expression flagged true.
								String[] userIds = (String[]) UserSelector.searchForUsers(value);
								if(userIds != null) {
									for(int index=0;index < userIds.length;index++)
											userExpressions.add(new Expression(attributeName,userIds[index],ComparatorEnum.EQUAL_TO));											
								}
							} catch (UMException e) {
								// A failed user search is logged and leaves only the typed-text
								// condition.
								Logger.logException(location,Logger.UWL_UI,e);
							}
							ArrayList typedInUser = new ArrayList();
							typedInUser.add(new Expression(attributeName, "USER.", ComparatorEnum.NOT_STARTS_WITH));
							typedInUser.add(new Expression(attributeName, value, ComparatorEnum.CONTAINS));
							
							ArrayList typedInUserCE =  new ArrayList();
							typedInUserCE.add(new CompoundExpression(typedInUser,null,null,false));
							
							f2.add(new CompoundExpression(userExpressions,typedInUserCE,null,true));
							break;
						}
						case 7: {
							break;
						}
						default: {
							fl.add(new Expression(attributeName,value,ComparatorEnum.CONTAINS));
							break;
						}
					}
				}
			}
		}
		if(fl.size() > 0 || (f2!= null && f2.size() > 0))
			return new CompoundExpression(fl,f2,null,false);
		else
			return null;
	}
	
	/**
	 * Later checks override earlier ones. Attribute IDs with a fixed meaning set codes 1 to 6 and
	 * 11, and a memo or attachment count returns 7 at once. Any remaining date-like type gives 6,
	 * and an image mapping gives 8 only when a view is given. For example, "dueDate" gives 4, a
	 * custom "people" attribute gives 9, and a custom "date" attribute gives 6.
	 */
	public int getFilterCode(DisplayAttribute de, UWLView view) {
		String type = de.getType();
		int code = 0;
		String id = de.getId();
		// 7: memo/attachment count, 9: user, 8: image mapped, 0: default
		if ("memoCount".equals(id)
				|| "attachmentCount".equals(id))
			code = 7;
		if ("creatorId".equals(id)
				|| "processor".equals(id)
				|| "people".equalsIgnoreCase(type))
			code = 9;

		if ("category".equals(id))
			code = 1;
		else if ("priority".equals(id))
			code = 2;
		else if ("status".equals(id))
			code = 3;
		else if ("dueDate".equals(id))
			code = 4;
		else if ("createdDate".equals(id))
			code = 5;
		else if ("expiryDate".equals(id))
			code = 6;
		else if ("progress".equals(id))
			code = 11;
		if(code == 7) return code;
		if (code == 0
				&& ("date".equalsIgnoreCase(type)
						|| "datetime".equalsIgnoreCase(type)
						|| "time".equalsIgnoreCase(type)))
			code = 6;

		ImageMapping map = null;
		if(code == 0 && view != null) {
			map = view.getDisplayAttribute(id).getImageMapping();
			if(map != null)
				code = 8;
		}
		return code;
	}

	/**
	 * Returns an image path for the key, or null. Null results come from a null key, no mapping or
	 * entry, a "string"-typed attribute, a blank image name, or a name ending in "1x1.gif". Bare
	 * names are placed under "images/": "flag.gif" becomes "images/flag.gif", while "x/flag.gif"
	 * is unchanged.
	 */
	private String dataMappingImage(DisplayAttribute attribute, String dataMappingKey, Locale locale) {

		if (bTraceDebug)
			location.debugT(Logger.UWL_UI, "Getting data Mapping for key " + dataMappingKey);
		String data = null;
		if (dataMappingKey == null)
			return null;

		if (bTraceDebug)
			location.debugT(Logger.UWL_UI, "Look up mapping in Attribute " + attribute.getName());
		ImageMapping dm = attribute.getImageMapping();
		String type = attribute.getType();
		if (dm != null) {
			ImageMapping.ImageMap dmap = dm.getImageMap(dataMappingKey);
			if (dmap != null && !"string".equalsIgnoreCase(type)) {
				String imageName = dmap.getImageName();
				if (imageName != null
						&& imageName.trim().length() > 0)
					data = imageName;

				if (data != null)
					if (data.indexOf("/") < 0)
						data = "images/" + data;
				if (data != null && data.endsWith("1x1.gif"))
					data = null;
			}
			if (bTraceDebug)
				location.debugT(Logger.UWL_UI, "Mapping returned " + data);

		}
		return data;
	}

	/**
	 * Returns the mapped long text for the key. When useShortTextIfLongEmpty is set, a blank long
	 * text falls back to the short text. With no mapping or entry it returns null.
	 */
	private String dataMappingTooltip(DisplayAttribute attribute, String dataMappingKey, Locale locale,boolean useShortTextIfLongEmpty) {
		if (bTraceDebug)
			location.debugT(Logger.UWL_UI, "Look up tooltip mapping for  " + dataMappingKey);
		ImageMapping dm = attribute.getImageMapping();
		String data = null;
		if (dm != null) {
			ImageMapping.ImageMap dmap = dm.getImageMap(dataMappingKey);
			if(dmap != null) {
				data = dmap.getLongText(locale);
				if (bTraceDebug)
					location.debugT(Logger.UWL_UI, "Tooltip Mapping returned " + data);
				if(useShortTextIfLongEmpty && (data == null || data.trim().length() == 0)) {
					data = dmap.getShortText(locale);
				}
			}
		}
		return data;
	}
	
	/**
	 * Returns the mapped short text for the key, or null when the attribute has no mapping or the
	 * key has no entry.
	 */
	private String dataMappingShortText(DisplayAttribute attribute, String dataMappingKey, Locale locale) {
		if (bTraceDebug)
			location.debugT(Logger.UWL_UI, "Look up short text mapping for  " + dataMappingKey);
		ImageMapping dm = attribute.getImageMapping();
		String data = null;
		if (dm != null) {			
			ImageMapping.ImageMap dmap = dm.getImageMap(dataMappingKey);
			if(dmap != null)
				data = dmap.getShortText(locale);
		}
		return data;
	}
	
	/**
	 * Replaces the saved expanded states with those of the current groups, keyed by header text.
	 * The text between the first ':' and the last '(' is trimmed, for example "Priority: High (3
	 * Items)" gives "High". A header without a '(' after its ':' is only trimmed.
	 */
	private void saveCurrentGroupingStatus(IPublicUWLItem.IGroupNode node, WDSessionStateInfo ssi) {
		Map groupState = ssi.getGroupExpandedState();
		// States of groups that no longer exist are dropped here, so the map only ever holds the
		// last displayed groups.
		groupState.clear();
		if(node != null && node.size() > 0) {
			for(int i=0;i < node.size();i++) {
				IPublicUWLItem.IGroupElement ge = node.getGroupElementAt(i);
				String gh = ge.getGroupHeader();
				if(gh !=null) {
					int a = gh.indexOf(":");
					int b = gh.lastIndexOf("(");
					// Also applies when there is no ':' (index -1), so "High (3 Items)" gives
					// "High".
					if (b > a)
						gh = gh.substring(a+1,b);
					gh = gh.trim();
				}
				groupState.put(gh, new Boolean(ge.getExpanded()));
			}
		}
	}
	
	/**
	 * Walks forward from the first group until it reaches an expanded one, making that group the
	 * lead. Whether grouping is on is read from ServiceHelper's current session state.
	 */
	public void setDefaultLeadSelectionGroup() {
		if (isGroupingRequired(ServiceHelper.getSessionStateInformation())) {
			IPublicUWLItem.IGroupNode node = wdContextItem.nodeGroup();
			if(node != null && node.size() > 0) {
				node.moveFirst();
				for(int i=0;i < node.size();i++) {
					IPublicUWLItem.IGroupElement ge = node.getGroupElementAt(i);
					if(ge.getExpanded()) break;
					node.moveNext();
				}
			}
		}
	}
}
