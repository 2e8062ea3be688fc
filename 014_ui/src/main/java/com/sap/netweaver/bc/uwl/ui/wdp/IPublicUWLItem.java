/*
 * Declares the public contract of the UWLItem component controller and the typed accessor classes
 * for its Web Dynpro context tree. The root IContextNode builds every child node and element by
 * comparing the requested node info, by reference, with the info objects held by the shared
 * InternalUWLItem delegate, and the casts in all the typed accessors depend on that dispatch. Data
 * nodes keep their values in attribute slots addressed by position through the gci getters and
 * setters. Model nodes (Row, DataNode, GroupDataNode) wrap a model object instead, and every Row
 * accessor rejects writes. GroupDataNode hangs under each Group element, so code reaches it
 * through the Group lead selection.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.ui.datamodel.Row;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The public face of a component controller.
 */
public interface IPublicUWLItem {

	/**
	 * Shared static event identifier for initializationComplete, created once when the interface
	 * is loaded; the three strings give the event, the controller and the main component class.
	 */
	public static final IWDEventId WD_EVENT_INITIALIZATION_COMPLETE = new GCIEventId("initializationComplete", "UWLItem",
		"com.sap.netweaver.bc.uwl.ui.UWLMain");

	/**
	 * Returns the controller's framework API, which is separate from the typed root context that
	 * wdGetContext returns.
	 */
	IWDController wdGetAPI();

	/**
	 * Typed root node; its navigation and creation helpers are the entry points to every other
	 * accessor type declared here.
	 */
	IContextNode wdGetContext();

	/**
	 * Accessor class for context node "Context".
	 */
	static class IContextNode extends DataNode {

		private static final long serialVersionUID = 4246699232925513564L;

		/**
		 * Delegate whose info fields identify each node type. It is passed on to every node and
		 * element this root creates, so the whole tree compares against the same info instances.
		 */
		private InternalUWLItem gen_delegate;

		IContextNode(InternalUWLItem delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Factory hook the framework calls when a child node is needed. The exact info instance
		 * picks the typed subclass that the later casts expect.
		 */
		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Matching uses reference equality. Only the exact info instances held by the delegate
			// select a typed node; an equal but distinct info falls through to the generic node,
			// and a cast such as the one in nodeRow would then throw ClassCastException.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoStateInformation) {
				return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoControls) {
				return new IControlsNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoRow) {
				return new IRowNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoDataNode) {
				return new IDataNodeNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoImportNode) {
				return new IImportNodeNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoGroup) {
				return new IGroupNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoGroupDataNode) {
				// GroupDataNode is the only node built against the parent element rather than the
				// parent node, so a separate instance exists under each Group element.
				return new IGroupDataNodeNode(gen_delegate, nodeInfo, parentElement);
			}
			// Infos that match none of the eight known types get the framework's default node.
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Same reference dispatch as createNode, applied to elements. The reference argument is
		 * passed on only to the model and mapped types (Row, DataNode, ImportNode, GroupDataNode);
		 * pure data elements are built without it.
		 */
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoStateInformation) {
				return new IStateInformationElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoControls) {
				return new IControlsElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoRow) {
				return new IRowElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoDataNode) {
				return new IDataNodeElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoImportNode) {
				return new IImportNodeElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoGroup) {
				return new IGroupElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoGroupDataNode) {
				return new IGroupDataNodeElement(gen_delegate, nodeInfo, reference);
			}
			// Unknown infos get the framework's default element.
			return super.doCreateElement(nodeInfo, reference);
		}

		/**
		 * Access to the public API of the context.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}

		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * A null element clears the node by binding an empty list. Any other element is bound as a
		 * one-element list.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

		public IStateInformationNode nodeStateInformation() {
			// Looks the child up by the delegate's info. The cast holds because createNode built
			// that child as an IStateInformationNode.
			return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
		}

		public IStateInformationElement currentStateInformationElement() {
			return (IStateInformationElement) nodeStateInformation().getCurrentElement();
		}

		public IStateInformationElement createStateInformationElement() {
			// Builds a detached element by calling doCreateElement directly, without adding it to
			// the child node. createAndAddStateInformationElement, in contrast, goes through the
			// child node and adds the element there.
			return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
		}

		public IStateInformationElement createAndAddStateInformationElement() {
			// Delegates to the child node, so the new element becomes part of that node's element
			// list.
			return (IStateInformationElement) nodeStateInformation().createAndAddElement();
		}

		public IControlsNode nodeControls() {
			return (IControlsNode) getChildNode(gen_delegate.infoControls);
		}

		public IControlsElement currentControlsElement() {
			return (IControlsElement) nodeControls().getCurrentElement();
		}

		public IControlsElement createControlsElement() {
			// Detached element with no model reference, created the same way as
			// createStateInformationElement.
			return (IControlsElement) doCreateElement(gen_delegate.infoControls, null);
		}

		public IControlsElement createAndAddControlsElement() {
			return (IControlsElement) nodeControls().createAndAddElement();
		}

		public IRowNode nodeRow() {
			return (IRowNode) getChildNode(gen_delegate.infoRow);
		}

		public IRowElement currentRowElement() {
			return (IRowElement) nodeRow().getCurrentElement();
		}

		public IRowElement createRowElement(Row model) {
			// Passes the Row as the element reference, so the new element is backed by that model
			// object; the element is not added to the Row node.
			return (IRowElement) doCreateElement(gen_delegate.infoRow, model);
		}

		public IRowElement createAndAddRowElement() {
			return (IRowElement) nodeRow().createAndAddElement();
		}

		public IDataNodeNode nodeDataNode() {
			return (IDataNodeNode) getChildNode(gen_delegate.infoDataNode);
		}

		public IDataNodeElement currentDataNodeElement() {
			return (IDataNodeElement) nodeDataNode().getCurrentElement();
		}

		public IDataNodeElement createDataNodeElement(ICMIGenericModelClass model) {
			// The generic model object becomes the reference of a detached DataNode element.
			return (IDataNodeElement) doCreateElement(gen_delegate.infoDataNode, model);
		}

		public IDataNodeElement createAndAddDataNodeElement() {
			return (IDataNodeElement) nodeDataNode().createAndAddElement();
		}

		public IImportNodeNode nodeImportNode() {
			return (IImportNodeNode) getChildNode(gen_delegate.infoImportNode);
		}

		public IImportNodeElement currentImportNodeElement() {
			return (IImportNodeElement) nodeImportNode().getCurrentElement();
		}

		public IImportNodeElement createImportNodeElement(ICMIGenericModelClass model) {
			// Same pattern for the mapped ImportNode: the model goes in as the element reference,
			// and the element is not added.
			return (IImportNodeElement) doCreateElement(gen_delegate.infoImportNode, model);
		}

		public IImportNodeElement createAndAddImportNodeElement() {
			return (IImportNodeElement) nodeImportNode().createAndAddElement();
		}

		public IGroupNode nodeGroup() {
			return (IGroupNode) getChildNode(gen_delegate.infoGroup);
		}

		public IGroupElement currentGroupElement() {
			return (IGroupElement) nodeGroup().getCurrentElement();
		}

		public IGroupElement createGroupElement() {
			// Detached Group element without a model; it still has to be added to the Group node
			// before it takes part in navigation.
			return (IGroupElement) doCreateElement(gen_delegate.infoGroup, null);
		}

		public IGroupElement createAndAddGroupElement() {
			return (IGroupElement) nodeGroup().createAndAddElement();
		}

		public IGroupDataNodeNode nodeGroupDataNode() {
			// GroupDataNode has no fixed path from the root. It is resolved through the Group
			// node's lead selection, and a null at either step gives null here.
			IGroupNode parent = nodeGroup();
			return parent != null ? parent.nodeGroupDataNode() : null;
		}

		public IGroupDataNodeElement currentGroupDataNodeElement() {
			IGroupDataNodeNode parent = nodeGroupDataNode();
			// Returns null rather than throwing when no GroupDataNode can be reached.
			return parent != null ? parent.currentGroupDataNodeElement() : null;
		}

		public IGroupDataNodeElement createGroupDataNodeElement(ICMIGenericModelClass model) {
			IGroupDataNodeNode parent = nodeGroupDataNode();
			// Creating an element needs a concrete GroupDataNode instance, which exists only under
			// a selected Group element. Without one, this throws a ContextException naming this
			// node and GroupDataNode instead of returning null.
			if (parent == null) {
				throw new ContextException(
					"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
					this, "GroupDataNode");
			}
			// The new element belongs to the GroupDataNode of the currently selected Group only;
			// selecting another Group element gives a different target node.
			return (IGroupDataNodeElement) parent.createElement(model);
		}

		public IGroupDataNodeElement createAndAddGroupDataNodeElement() {
			IGroupDataNodeNode parent = nodeGroupDataNode();
			// Same precondition as createGroupDataNodeElement: a Group element must hold the lead
			// selection.
			if (parent == null) {
				throw new ContextException(
					"{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
					this, "GroupDataNode");
			}
			// Created and added under the selected Group's child node, with no model supplied by
			// this call.
			return (IGroupDataNodeElement) parent.createAndAddElement();
		}
	}

	/**
	 * Accessor class for context element "Context".
	 */
	public static class IContextElement extends DataNodeElement {

		private static final long serialVersionUID = 7869720304362941622L;

		private InternalUWLItem gen_delegate;

		IContextElement(InternalUWLItem delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
	}

	/**
	 * Accessor class for branch node "StateInformation".
	 */
	static class IStateInformationNode extends DataNode {

		private static final long serialVersionUID = 5839937933037392010L;

		private InternalUWLItem gen_delegate;

		/**
		 * The parent passed here is the root node, following the dispatch in
		 * IContextNode.createNode.
		 */
		IStateInformationNode(InternalUWLItem delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IStateInformationElement createStateInformationElement() {
			return (IStateInformationElement) createElement();
		}

		public IStateInformationElement createAndAddStateInformationElement() {
			return (IStateInformationElement) createAndAddElement();
		}

		/**
		 * Null clears the node; otherwise the node is bound to this single element.
		 */
		public void bind(IStateInformationElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IStateInformationElement currentStateInformationElement() {
			return (IStateInformationElement) getCurrentElement();
		}

		/**
		 * Typed element by position in the node's element list; the cast relies on every element
		 * of this node being created by the root's doCreateElement.
		 */
		public IStateInformationElement getStateInformationElementAt(int index) {
			return (IStateInformationElement) getElementAt(index);
		}
	}

	/**
	 * Accessor class for branch element "StateInformation".
	 */
	public static class IStateInformationElement extends DataNodeElement {

		private static final long serialVersionUID = 8571328397523734382L;

		private InternalUWLItem gen_delegate;

		IStateInformationElement(InternalUWLItem delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * Attribute names in slot order: currentStartingRow is slot 0, fetchItemSize 1,
		 * totalNumberOfItems 2 and delayLoading 3.
		 */
		public static final String CURRENT_STARTING_ROW = "currentStartingRow";
		public static final String FETCH_ITEM_SIZE = "fetchItemSize";
		public static final String TOTAL_NUMBER_OF_ITEMS = "totalNumberOfItems";
		public static final String DELAY_LOADING = "delayLoading";

		/**
		 * The integer is the attribute's position in the node's attribute list, not a value. The
		 * accessors below use positions 0 to 3, in the same order as the names above.
		 */
		public int getCurrentStartingRow() {
			return gciGetInt(0);
		}

		public void setCurrentStartingRow(int value) {
			gciSetInt(0, value);
		}

		public int getFetchItemSize() {
			return gciGetInt(1);
		}

		public void setFetchItemSize(int value) {
			gciSetInt(1, value);
		}

		public int getTotalNumberOfItems() {
			return gciGetInt(2);
		}

		public void setTotalNumberOfItems(int value) {
			gciSetInt(2, value);
		}

		/**
		 * Slot 3 is the only boolean slot of this element; the other three are ints.
		 */
		public boolean getDelayLoading() {
			return gciGetBoolean(3);
		}

		public void setDelayLoading(boolean value) {
			gciSetBoolean(3, value);
		}
	}

	/**
	 * Accessor class for branch node "Controls".
	 */
	static class IControlsNode extends DataNode {

		private static final long serialVersionUID = -9104734773290556031L;

		private InternalUWLItem gen_delegate;

		IControlsNode(InternalUWLItem delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IControlsElement createControlsElement() {
			return (IControlsElement) createElement();
		}

		public IControlsElement createAndAddControlsElement() {
			return (IControlsElement) createAndAddElement();
		}

		/**
		 * Same bind pattern as the other data nodes: null binds an empty list.
		 */
		public void bind(IControlsElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IControlsElement currentControlsElement() {
			return (IControlsElement) getCurrentElement();
		}

		/**
		 * Typed access by position; the cast relies on the root's dispatch for Controls elements.
		 */
		public IControlsElement getControlsElementAt(int index) {
			return (IControlsElement) getElementAt(index);
		}
	}

	/**
	 * Accessor class for branch element "Controls".
	 */
	public static class IControlsElement extends DataNodeElement {

		private static final long serialVersionUID = 3995005715184389868L;

		private InternalUWLItem gen_delegate;

		IControlsElement(InternalUWLItem delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * Names of the 22 attributes, declared in the order of the slot positions 0 to 21 used by
		 * the getters and setters below.
		 */
		public static final String TAB_ROW = "tabRow";
		public static final String FIRST_DROP_DOWN = "firstDropDown";
		public static final String SECOND_DROP_DOWN = "secondDropDown";
		public static final String FILTER_INPUT = "filterInput";
		public static final String SELECTED_SORT_COLUMN = "selectedSortColumn";
		public static final String FILTER_DROP_DOWN = "filterDropDown";
		public static final String SELECTED_SORT_COLUMN_DIRECTION = "selectedSortColumnDirection";
		public static final String FORCE_REBUILD_TABLE = "forceRebuildTable";
		public static final String SELECTED_FILTER = "selectedFilter";
		public static final String SELECTED_ITEM_ID = "selectedItemId";
		public static final String CURRENT_VIEW_ID = "currentViewId";
		public static final String ADVANCED_FILTER = "advancedFilter";
		public static final String FIRST_VISIBLE_ROW = "firstVisibleRow";
		public static final String TEMP_FILTER_INPUT = "tempFilterInput";
		public static final String TEMP_FILTER_DROP_DOWN = "tempFilterDropDown";
		public static final String TEMP_FIRST_DROP_DOWN = "tempFirstDropDown";
		public static final String DUE_DROP_DOWN = "dueDropDown";
		public static final String SENT_DROP_DOWN = "sentDropDown";
		public static final String SUBSTITUTION_FOR_ID = "substitutionForId";
		public static final String SUBSTITUTION_RADIO_BUTTON_SELECTION = "substitutionRadioButtonSelection";
		public static final String FOUND_ITEM = "foundItem";
		public static final String SORT_GROUP_DROP_DOWN = "sortGroupDropDown";

		/**
		 * Each getter and setter pair addresses one fixed slot; for example tabRow is slot 0 and
		 * sortGroupDropDown is slot 21. Reordering the attributes means renumbering every pair.
		 */
		public String getTabRow() {
			return gciGetString(0);
		}

		public void setTabRow(String value) {
			gciSetString(0, value);
		}

		public String getFirstDropDown() {
			return gciGetString(1);
		}

		public void setFirstDropDown(String value) {
			gciSetString(1, value);
		}

		public String getSecondDropDown() {
			return gciGetString(2);
		}

		public void setSecondDropDown(String value) {
			gciSetString(2, value);
		}

		public String getFilterInput() {
			return gciGetString(3);
		}

		public void setFilterInput(String value) {
			gciSetString(3, value);
		}

		public String getSelectedSortColumn() {
			return gciGetString(4);
		}

		public void setSelectedSortColumn(String value) {
			gciSetString(4, value);
		}

		public String getFilterDropDown() {
			return gciGetString(5);
		}

		public void setFilterDropDown(String value) {
			gciSetString(5, value);
		}

		public String getSelectedSortColumnDirection() {
			return gciGetString(6);
		}

		public void setSelectedSortColumnDirection(String value) {
			gciSetString(6, value);
		}

		/**
		 * Slot 7 is stored as a boolean, unlike the string slots around it.
		 */
		public boolean getForceRebuildTable() {
			return gciGetBoolean(7);
		}

		public void setForceRebuildTable(boolean value) {
			gciSetBoolean(7, value);
		}

		public String getSelectedFilter() {
			return gciGetString(8);
		}

		public void setSelectedFilter(String value) {
			gciSetString(8, value);
		}

		/**
		 * Slot 9 is read and written as a long.
		 */
		public long getSelectedItemId() {
			return gciGetLong(9);
		}

		public void setSelectedItemId(long value) {
			gciSetLong(9, value);
		}

		public String getCurrentViewId() {
			return gciGetString(10);
		}

		public void setCurrentViewId(String value) {
			gciSetString(10, value);
		}

		/**
		 * Slot 11 is an object attribute; the getter casts whatever value is stored there to
		 * CompoundExpression.
		 */
		public CompoundExpression getAdvancedFilter() {
			return (CompoundExpression) gciGetObject(11);
		}

		public void setAdvancedFilter(CompoundExpression value) {
			gciSetObject(11, value);
		}

		public String getFirstVisibleRow() {
			return gciGetString(12);
		}

		public void setFirstVisibleRow(String value) {
			gciSetString(12, value);
		}

		public String getTempFilterInput() {
			return gciGetString(13);
		}

		public void setTempFilterInput(String value) {
			gciSetString(13, value);
		}

		public String getTempFilterDropDown() {
			return gciGetString(14);
		}

		public void setTempFilterDropDown(String value) {
			gciSetString(14, value);
		}

		public String getTempFirstDropDown() {
			return gciGetString(15);
		}

		public void setTempFirstDropDown(String value) {
			gciSetString(15, value);
		}

		public String getDueDropDown() {
			return gciGetString(16);
		}

		public void setDueDropDown(String value) {
			gciSetString(16, value);
		}

		public String getSentDropDown() {
			return gciGetString(17);
		}

		public void setSentDropDown(String value) {
			gciSetString(17, value);
		}

		public String getSubstitutionForId() {
			return gciGetString(18);
		}

		public void setSubstitutionForId(String value) {
			gciSetString(18, value);
		}

		public String getSubstitutionRadioButtonSelection() {
			return gciGetString(19);
		}

		public void setSubstitutionRadioButtonSelection(String value) {
			gciSetString(19, value);
		}

		/**
		 * Slot 20 is the second boolean slot of this element.
		 */
		public boolean getFoundItem() {
			return gciGetBoolean(20);
		}

		public void setFoundItem(boolean value) {
			gciSetBoolean(20, value);
		}

		public String getSortGroupDropDown() {
			return gciGetString(21);
		}

		public void setSortGroupDropDown(String value) {
			gciSetString(21, value);
		}
	}

	/**
	 * Accessor class for branch node "Row".
	 */
	static class IRowNode extends DataNode {

		private static final long serialVersionUID = 7859386212025649334L;

		private InternalUWLItem gen_delegate;

		IRowNode(InternalUWLItem delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Wraps the given Row in a new element without adding it to the node.
		 */
		public IRowElement createRowElement(Row model) {
			return (IRowElement) createElement(model);
		}

		public IRowElement createAndAddRowElement() {
			return (IRowElement) createAndAddElement();
		}

		/**
		 * Element overload of bind: null clears the node.
		 */
		public void bind(IRowElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Model overload of bind: null binds an empty list; otherwise it binds a one-element list
		 * holding the Row itself rather than an element.
		 */
		public void bind(Row model) {
			bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
		}

		/**
		 * Creates the wrapping element from the Row first, then adds that element to the node.
		 */
		public void addElement(Row model) {
			addElement(createElement(model));
		}

		public IRowElement currentRowElement() {
			return (IRowElement) getCurrentElement();
		}

		/**
		 * Element at the given position, cast to the Row accessor type.
		 */
		public IRowElement getRowElementAt(int index) {
			return (IRowElement) getElementAt(index);
		}
	}

	/**
	 * Accessor class for branch element "Row".
	 */
	public static class IRowElement extends ModelNodeElement {

		private static final long serialVersionUID = -3324112409898615925L;

		private InternalUWLItem gen_delegate;

		IRowElement(InternalUWLItem delegate, IGCINodeInfo info, Object modelInstance) {
			// Casting the reference makes a non-Row reference fail at construction with
			// ClassCastException rather than on first read.
			super(info, (Row) modelInstance);
			gen_delegate = delegate;
		}

		/**
		 * Every attribute getter below goes through this method, so each read reaches the current
		 * Row object.
		 */
		public Row modelObject() {
			return (Row) model();
		}

		/**
		 * Eleven attribute names; their positions 0 to 10 are the indexes switched on in the wdGet
		 * and wdSet overrides below.
		 */
		public static final String ITEM = "item";
		public static final String SUBJECT = "subject";
		public static final String ITEM_TYPE = "itemType";
		public static final String CONNECTOR_ID = "connectorId";
		public static final String EXECUTION_URL = "executionUrl";
		public static final String EXTERNAL_ID = "externalId";
		public static final String EXTERNAL_OBJECT_ID = "externalObjectId";
		public static final String EXTERNAL_TYPE = "externalType";
		public static final String APP_CONTEXT = "appContext";
		public static final String SYSTEM_ID = "systemId";
		public static final String INTERNAL_ID = "internalId";

		/**
		 * Matches the eleven names above and the indexes 0 to 10 handled by the overrides.
		 */
		protected int wdGetStaticAttributeCount() {
			return 11;
		}

		/**
		 * Getters read straight from the backing Row on each call, so nothing is cached in the
		 * element.
		 */
		public Item getItem() {
			return modelObject().getItem();
		}

		/**
		 * Every setter of this element throws ContextException with the attribute name, because
		 * all eleven attributes are read only; their values come only from the Row.
		 */
		public void setItem(Item value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, ITEM);
		}

		public String getSubject() {
			return modelObject().getSubject();
		}

		public void setSubject(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, SUBJECT);
		}

		public String getItemType() {
			return modelObject().getItemType();
		}

		public void setItemType(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, ITEM_TYPE);
		}

		public String getConnectorId() {
			return modelObject().getConnectorId();
		}

		public void setConnectorId(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, CONNECTOR_ID);
		}

		public String getExecutionUrl() {
			return modelObject().getExecutionUrl();
		}

		public void setExecutionUrl(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, EXECUTION_URL);
		}

		public String getExternalId() {
			return modelObject().getExternalId();
		}

		public void setExternalId(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, EXTERNAL_ID);
		}

		public String getExternalObjectId() {
			return modelObject().getExternalObjectId();
		}

		public void setExternalObjectId(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, EXTERNAL_OBJECT_ID);
		}

		public String getExternalType() {
			return modelObject().getExternalType();
		}

		public void setExternalType(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, EXTERNAL_TYPE);
		}

		public String getAppContext() {
			return modelObject().getAppContext();
		}

		public void setAppContext(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, APP_CONTEXT);
		}

		public String getSystemId() {
			return modelObject().getSystemId();
		}

		public void setSystemId(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, SYSTEM_ID);
		}

		public String getInternalId() {
			return modelObject().getInternalId();
		}

		public void setInternalId(String value) {
			throw new ContextException("{0}: attribute {1} is read only.", this, INTERNAL_ID);
		}

		/**
		 * Generic read path, used when an attribute is addressed by its info rather than through a
		 * typed getter. Each index calls the same Row getter as the typed accessor; for example
		 * index 1 returns getSubject(). Any index outside 0 to 10 falls through to the superclass.
		 */
		@Override
		protected Object wdGetObject(IGCIAttributeInfo info) {
			switch (info.getIndex()) {
				case 0: {
					return modelObject().getItem();
				}
				case 1: {
					return modelObject().getSubject();
				}
				case 2: {
					return modelObject().getItemType();
				}
				case 3: {
					return modelObject().getConnectorId();
				}
				case 4: {
					return modelObject().getExecutionUrl();
				}
				case 5: {
					return modelObject().getExternalId();
				}
				case 6: {
					return modelObject().getExternalObjectId();
				}
				case 7: {
					return modelObject().getExternalType();
				}
				case 8: {
					return modelObject().getAppContext();
				}
				case 9: {
					return modelObject().getSystemId();
				}
				case 10: {
					return modelObject().getInternalId();
				}
			}
			return super.wdGetObject(info);
		}

		/**
		 * Generic write path. Indexes 0 to 10 all throw, so the read-only rule also holds when the
		 * framework writes by index; any other index goes to the superclass.
		 */
		@Override
		protected void wdSetObject(IGCIAttributeInfo info, Object value) {
			switch (info.getIndex()) {
				case 0: {
					throw new ContextException("{0}: attribute {1} is read only.", this, ITEM);
				}
				case 1: {
					throw new ContextException("{0}: attribute {1} is read only.", this, SUBJECT);
				}
				case 2: {
					throw new ContextException("{0}: attribute {1} is read only.", this, ITEM_TYPE);
				}
				case 3: {
					throw new ContextException("{0}: attribute {1} is read only.", this, CONNECTOR_ID);
				}
				case 4: {
					throw new ContextException("{0}: attribute {1} is read only.", this, EXECUTION_URL);
				}
				case 5: {
					throw new ContextException("{0}: attribute {1} is read only.", this, EXTERNAL_ID);
				}
				case 6: {
					throw new ContextException("{0}: attribute {1} is read only.", this, EXTERNAL_OBJECT_ID);
				}
				case 7: {
					throw new ContextException("{0}: attribute {1} is read only.", this, EXTERNAL_TYPE);
				}
				case 8: {
					throw new ContextException("{0}: attribute {1} is read only.", this, APP_CONTEXT);
				}
				case 9: {
					throw new ContextException("{0}: attribute {1} is read only.", this, SYSTEM_ID);
				}
				case 10: {
					throw new ContextException("{0}: attribute {1} is read only.", this, INTERNAL_ID);
				}
			}
			super.wdSetObject(info, value);
		}

		/**
		 * The string read path has no case for index 0 because item is an Item object, not a
		 * string; index 0 and any index above 10 go to the superclass.
		 */
		@Override
		protected String wdGetString(IGCIAttributeInfo info) {
			switch (info.getIndex()) {
				case 1: {
					return modelObject().getSubject();
				}
				case 2: {
					return modelObject().getItemType();
				}
				case 3: {
					return modelObject().getConnectorId();
				}
				case 4: {
					return modelObject().getExecutionUrl();
				}
				case 5: {
					return modelObject().getExternalId();
				}
				case 6: {
					return modelObject().getExternalObjectId();
				}
				case 7: {
					return modelObject().getExternalType();
				}
				case 8: {
					return modelObject().getAppContext();
				}
				case 9: {
					return modelObject().getSystemId();
				}
				case 10: {
					return modelObject().getInternalId();
				}
			}
			return super.wdGetString(info);
		}

		/**
		 * String writes to indexes 1 to 10 are rejected. Index 0 is not intercepted here and
		 * reaches the superclass, while object writes to it are rejected in wdSetObject.
		 */
		@Override
		protected void wdSetString(IGCIAttributeInfo info, String value) {
			switch (info.getIndex()) {
				case 1: {
					throw new ContextException("{0}: attribute {1} is read only.", this, SUBJECT);
				}
				case 2: {
					throw new ContextException("{0}: attribute {1} is read only.", this, ITEM_TYPE);
				}
				case 3: {
					throw new ContextException("{0}: attribute {1} is read only.", this, CONNECTOR_ID);
				}
				case 4: {
					throw new ContextException("{0}: attribute {1} is read only.", this, EXECUTION_URL);
				}
				case 5: {
					throw new ContextException("{0}: attribute {1} is read only.", this, EXTERNAL_ID);
				}
				case 6: {
					throw new ContextException("{0}: attribute {1} is read only.", this, EXTERNAL_OBJECT_ID);
				}
				case 7: {
					throw new ContextException("{0}: attribute {1} is read only.", this, EXTERNAL_TYPE);
				}
				case 8: {
					throw new ContextException("{0}: attribute {1} is read only.", this, APP_CONTEXT);
				}
				case 9: {
					throw new ContextException("{0}: attribute {1} is read only.", this, SYSTEM_ID);
				}
				case 10: {
					throw new ContextException("{0}: attribute {1} is read only.", this, INTERNAL_ID);
				}
			}
			super.wdSetString(info, value);
		}
	}

	/**
	 * Accessor class for branch node "DataNode".
	 */
	static class IDataNodeNode extends DataNode {

		private static final long serialVersionUID = 8314602639113766606L;

		private InternalUWLItem gen_delegate;

		IDataNodeNode(InternalUWLItem delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Wraps a generic model object in a new DataNode element without adding it.
		 */
		public IDataNodeElement createDataNodeElement(ICMIGenericModelClass model) {
			return (IDataNodeElement) createElement(model);
		}

		public IDataNodeElement createAndAddDataNodeElement() {
			return (IDataNodeElement) createAndAddElement();
		}

		public void bind(IDataNodeElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Model overload of bind: null clears the node; otherwise it binds a one-element list
		 * holding the model object.
		 */
		public void bind(ICMIGenericModelClass model) {
			bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
		}

		/**
		 * Creates the element from the model first, then adds it to the node.
		 */
		public void addElement(ICMIGenericModelClass model) {
			addElement(createElement(model));
		}

		public IDataNodeElement currentDataNodeElement() {
			return (IDataNodeElement) getCurrentElement();
		}

		public IDataNodeElement getDataNodeElementAt(int index) {
			return (IDataNodeElement) getElementAt(index);
		}
	}

	/**
	 * Accessor class for branch element "DataNode".
	 */
	public static class IDataNodeElement extends ModelNodeElement {

		private static final long serialVersionUID = -328391471574380833L;

		private InternalUWLItem gen_delegate;

		IDataNodeElement(InternalUWLItem delegate, IGCINodeInfo info, Object modelInstance) {
			// The reference must be a generic model class instance, or the cast fails at
			// construction.
			super(info, (ICMIGenericModelClass) modelInstance);
			gen_delegate = delegate;
		}

		/**
		 * Returns the backing model object; this element declares no typed attributes of its own.
		 */
		public ICMIGenericModelClass modelObject() {
			return (ICMIGenericModelClass) model();
		}
	}

	/**
	 * Accessor class for mapped node "ImportNode".
	 */
	static class IImportNodeNode extends MappedNode {

		private static final long serialVersionUID = 5592538934930127282L;

		private InternalUWLItem gen_delegate;

		/**
		 * Built like the data nodes, but as a MappedNode its elements point at elements of another
		 * context node, reachable through mappedImportNodeElement.
		 */
		IImportNodeNode(InternalUWLItem delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IImportNodeElement createImportNodeElement(ICMIGenericModelClass model) {
			return (IImportNodeElement) createElement(model);
		}

		public IImportNodeElement createAndAddImportNodeElement() {
			return (IImportNodeElement) createAndAddElement();
		}

		/**
		 * Null clears the node; otherwise it binds this single element.
		 */
		public void bind(IImportNodeElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Model overload: binds a one-element list holding the model object, or an empty list for
		 * null.
		 */
		public void bind(ICMIGenericModelClass model) {
			bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
		}

		/**
		 * Creates a mapped element from the model, then adds it.
		 */
		public void addElement(ICMIGenericModelClass model) {
			addElement(createElement(model));
		}

		public IImportNodeElement currentImportNodeElement() {
			return (IImportNodeElement) getCurrentElement();
		}

		public IImportNodeElement getImportNodeElementAt(int index) {
			return (IImportNodeElement) getElementAt(index);
		}
	}

	/**
	 * Accessor class for mapped element "ImportNode".
	 */
	public static class IImportNodeElement extends MappedNodeElement {

		private static final long serialVersionUID = -1441342818188853289L;

		private InternalUWLItem gen_delegate;

		IImportNodeElement(InternalUWLItem delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			gen_delegate = delegate;
		}

		/**
		 * Returns the element this one maps to, cast to the ImportNode element type of
		 * IPublicUWLMainInterface, so the cast relies on the mapping target being that node.
		 */
		public IPublicUWLMainInterface.IImportNodeElement mappedImportNodeElement() {
			return (IPublicUWLMainInterface.IImportNodeElement) wdGetMappedElement();
		}

		/**
		 * Model object of the element, cast to the generic model class.
		 */
		public ICMIGenericModelClass modelObject() {
			return (ICMIGenericModelClass) model();
		}
	}

	/**
	 * Accessor class for branch node "Group".
	 */
	static class IGroupNode extends DataNode {

		private static final long serialVersionUID = -1931120909081195353L;

		private InternalUWLItem gen_delegate;

		/**
		 * Group node under the root; each of its elements owns a separate GroupDataNode child.
		 */
		IGroupNode(InternalUWLItem delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IGroupElement createGroupElement() {
			return (IGroupElement) createElement();
		}

		public IGroupElement createAndAddGroupElement() {
			return (IGroupElement) createAndAddElement();
		}

		/**
		 * Null clears all Group elements, and with them every GroupDataNode instance that hangs
		 * under them.
		 */
		public void bind(IGroupElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IGroupElement currentGroupElement() {
			return (IGroupElement) getCurrentElement();
		}

		public IGroupElement getGroupElementAt(int index) {
			return (IGroupElement) getElementAt(index);
		}

		/**
		 * Child node under the Group lead selection; null when no Group element is current.
		 */
		public IGroupDataNodeNode nodeGroupDataNode() {
			IGroupElement parent = currentGroupElement();
			return parent != null ? parent.nodeGroupDataNode() : null;
		}

		/**
		 * Same lookup for the Group element at the given position instead of the lead selection.
		 */
		public IGroupDataNodeNode nodeGroupDataNode(int index) {
			IGroupElement parent = (IGroupElement) getElementAt(index);
			return parent != null ? parent.nodeGroupDataNode() : null;
		}
	}

	/**
	 * Accessor class for branch element "Group".
	 */
	public static class IGroupElement extends DataNodeElement {

		private static final long serialVersionUID = 7595498462301722262L;

		private InternalUWLItem gen_delegate;

		IGroupElement(InternalUWLItem delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		public IGroupDataNodeNode nodeGroupDataNode() {
			// Asks this element, not the node, for its child node, because each Group element has
			// its own GroupDataNode instance, created in createNode with the parent element.
			return (IGroupDataNodeNode) wdGetChildNode(gen_delegate.infoGroupDataNode);
		}

		public IGroupDataNodeElement currentGroupDataNodeElement() {
			// Goes straight to the child node's lead selection;
			// IContextNode.currentGroupDataNodeElement is the route from the root that returns
			// null when there is no GroupDataNode.
			return (IGroupDataNodeElement) nodeGroupDataNode().getCurrentElement();
		}

		public IGroupDataNodeElement getGroupDataNodeElementAt(int index) {
			// Element at the given position inside this Group element's own GroupDataNode.
			return (IGroupDataNodeElement) nodeGroupDataNode().getElementAt(index);
		}

		/**
		 * Attribute names in slot order 0 to 3: expanded is stored as a boolean, the other three
		 * as strings.
		 */
		public static final String EXPANDED = "expanded";
		public static final String GROUP_HEADER = "groupHeader";
		public static final String IMAGE_PATH = "imagePath";
		public static final String TOOLTIP = "tooltip";

		/**
		 * Slot 0 is boolean; the string slots 1 to 3 follow.
		 */
		public boolean getExpanded() {
			return gciGetBoolean(0);
		}

		public void setExpanded(boolean value) {
			gciSetBoolean(0, value);
		}

		public String getGroupHeader() {
			return gciGetString(1);
		}

		public void setGroupHeader(String value) {
			gciSetString(1, value);
		}

		public String getImagePath() {
			return gciGetString(2);
		}

		public void setImagePath(String value) {
			gciSetString(2, value);
		}

		public String getTooltip() {
			return gciGetString(3);
		}

		public void setTooltip(String value) {
			gciSetString(3, value);
		}
	}

	/**
	 * Accessor class for branch node "GroupDataNode".
	 */
	static class IGroupDataNodeNode extends DataNode {

		private static final long serialVersionUID = -5334423942439755859L;

		private InternalUWLItem gen_delegate;

		/**
		 * Takes the parent element rather than a parent node, matching the per-element creation in
		 * IContextNode.createNode.
		 */
		IGroupDataNodeNode(InternalUWLItem delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
			super(nodeInfo, parentElement);
			gen_delegate = delegate;
		}

		/**
		 * Wraps the model in a new element of this Group element's child node without adding it.
		 */
		public IGroupDataNodeElement createGroupDataNodeElement(ICMIGenericModelClass model) {
			return (IGroupDataNodeElement) createElement(model);
		}

		public IGroupDataNodeElement createAndAddGroupDataNodeElement() {
			return (IGroupDataNodeElement) createAndAddElement();
		}

		public void bind(IGroupDataNodeElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Model overload of bind: null clears this Group element's child node.
		 */
		public void bind(ICMIGenericModelClass model) {
			bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
		}

		/**
		 * Creates the element from the model, then adds it to this node only; other Group
		 * elements' nodes are unaffected.
		 */
		public void addElement(ICMIGenericModelClass model) {
			addElement(createElement(model));
		}

		public IGroupDataNodeElement currentGroupDataNodeElement() {
			return (IGroupDataNodeElement) getCurrentElement();
		}

		public IGroupDataNodeElement getGroupDataNodeElementAt(int index) {
			return (IGroupDataNodeElement) getElementAt(index);
		}
	}

	/**
	 * Accessor class for branch element "GroupDataNode".
	 */
	public static class IGroupDataNodeElement extends ModelNodeElement {

		private static final long serialVersionUID = 3100235968192602324L;

		private InternalUWLItem gen_delegate;

		IGroupDataNodeElement(InternalUWLItem delegate, IGCINodeInfo info, Object modelInstance) {
			// The reference must be a generic model class instance, or the cast fails when the
			// element is built.
			super(info, (ICMIGenericModelClass) modelInstance);
			gen_delegate = delegate;
		}

		/**
		 * Backing model object; the element declares no typed attributes.
		 */
		public ICMIGenericModelClass modelObject() {
			return (ICMIGenericModelClass) model();
		}
	}

	/**
	 * Declared with raw Map and Set types here and below, so entry types are not checked at
	 * compile time.
	 */
	boolean initalizeItemController(IPublicUWLView.IContextNode context, IWDView groupView, Map arguments,
		boolean flag);

	void initializeUserSubstititution(Set set);

	/**
	 * Takes any ModelNodeElement, so Row, DataNode, ImportNode-free model elements such as
	 * GroupDataNode elements all fit the parameter type.
	 */
	long getDataNodeId(ModelNodeElement modelNodeElement);

	/**
	 * The parameter is an element of the private view controller's context, not one of the
	 * accessor types in this interface.
	 */
	long getUWLItemId(IPrivateUWLMainView.IUWLItemElement itemElement);

}
