/*
 * Declares the contract of the Web Dynpro view controller behind UWLPersonalizeView: event handler
 * ids and action handler descriptors that tie UI actions to handler methods, the controllers and
 * actions it must expose, and typed wrappers over its context tree. The root node class,
 * IContextNode, builds every child node and element by comparing the requested node info, by
 * identity, with the info objects held on an InternalUWLPersonalizeView delegate, so each child
 * gets its matching typed class. Each element class reads and writes its attributes by fixed
 * position through the gci accessors. Its name constants list the attributes in that same position
 * order, so the node info, the constants and the accessor indices must stay aligned.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * The abstract methods are the operations a class implementing this view must supply. The nested
 * static classes are the typed context wrappers reached from wdGetContext.
 */
public interface IPrivateUWLPersonalizeView
{

	/**
	 * Each id pairs a handler method name with the view name UWLPersonalizeView and the
	 * component's qualified name. The first string spells the matching abstract method below
	 * exactly, e.g. onActionAddColumn, so renaming a handler means changing both.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD_COLUMN = new GCIEventHandlerId(
			"onActionAddColumn", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD_NEW_FILTER = new GCIEventHandlerId(
			"onActionAddNewFilter", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD_TO_NAV = new GCIEventHandlerId(
			"onActionAddToNav", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel",
			"UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	/**
	 * This handler's method takes an extra int columnIndex, declared again in
	 * WDActionEventHandler.COLUMN_SELECTION.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_COLUMN_SELECTION = new GCIEventHandlerId(
			"onActionColumnSelection", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DELETE = new GCIEventHandlerId("onActionDelete",
			"UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DELETE_FILTER = new GCIEventHandlerId(
			"onActionDeleteFilter", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DUPLICATE = new GCIEventHandlerId(
			"onActionDuplicate", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	/**
	 * This handler's method receives two Strings, key and DropDownId, in that order.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FILTER_COLUMN_SELECTION = new GCIEventHandlerId(
			"onActionFilterColumnSelection", "UWLPersonalizeView",
			"com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	/**
	 * This handler's method receives a single String key.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MAKE_DEFAULT_FILTER = new GCIEventHandlerId(
			"onActionMakeDefaultFilter", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MOVE_LEFT = new GCIEventHandlerId(
			"onActionMoveLeft", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MOVE_RIGHT = new GCIEventHandlerId(
			"onActionMoveRight", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REMOVE_COLUMN = new GCIEventHandlerId(
			"onActionRemoveColumn", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REMOVE_FROM_NAV = new GCIEventHandlerId(
			"onActionRemoveFromNav", "UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_RENAME = new GCIEventHandlerId("onActionRename",
			"UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_RESTORE = new GCIEventHandlerId("onActionRestore",
			"UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SAVE = new GCIEventHandlerId("onActionSave",
			"UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	/**
	 * viewLoaded, CancelEvent and ConfirmEvent have ids and handler methods but no
	 * WDActionEventHandler constant, so no action from wdCreateAction can point at them.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_VIEW_LOADED = new GCIEventHandlerId("viewLoaded",
			"UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	/**
	 * The id strings keep the method names' leading capitals, CancelEvent and ConfirmEvent, which
	 * differ from the onAction prefix the other handlers use.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL_EVENT = new GCIEventHandlerId("CancelEvent",
			"UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_CONFIRM_EVENT = new GCIEventHandlerId("ConfirmEvent",
			"UWLPersonalizeView", "com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_RENAME_DISPLAY_ATTRIBUTE = new GCIEventHandlerId(
			"onActionRenameDisplayAttribute", "UWLPersonalizeView",
			"com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");

	/**
	 * Returns the framework view controller API for this view.
	 */
	public abstract IWDViewController wdGetAPI();

	/**
	 * Returns the root context typed as IContextNode; child nodes are reached from it through
	 * nodeColumnSelection, nodeControls, nodeDisplayAttribute, nodeEditInformation, nodeUWLView
	 * and nodeControl.
	 */
	public abstract IContextNode wdGetContext();

	/**
	 * These setup and refresh methods take no arguments and return nothing, so their effect shows
	 * only in the context nodes and controllers the implementation touches.
	 */
	public abstract void initializeControls();

	public abstract void initializeDisplayAttributes();

	public abstract void initializeViewContext();

	public abstract void loadAdditionalColumns();

	public abstract void updateColumnProperty();

	public abstract void updateTableColumns();

	/**
	 * Handlers that take only wdEvent correspond to the constants built with NO_PARAMETERS.
	 */
	public abstract void onActionAddColumn(IWDCustomEvent wdEvent);

	public abstract void onActionAddNewFilter(IWDCustomEvent wdEvent);

	public abstract void onActionAddToNav(IWDCustomEvent wdEvent);

	public abstract void onActionCancel(IWDCustomEvent wdEvent);

	/**
	 * columnIndex must keep the name and int type declared for COLUMN_SELECTION, since those
	 * declared parameters describe this signature.
	 */
	public abstract void onActionColumnSelection(IWDCustomEvent wdEvent, int columnIndex);

	public abstract void onActionDelete(IWDCustomEvent wdEvent);

	public abstract void onActionDeleteFilter(IWDCustomEvent wdEvent);

	public abstract void onActionDuplicate(IWDCustomEvent wdEvent);

	/**
	 * key and DropDownId match, in order, the two java.lang.String pairs declared for
	 * FILTER_COLUMN_SELECTION.
	 */
	public abstract void onActionFilterColumnSelection(IWDCustomEvent wdEvent, String key, String DropDownId);

	/**
	 * key matches the single String parameter declared for MAKE_DEFAULT_FILTER.
	 */
	public abstract void onActionMakeDefaultFilter(IWDCustomEvent wdEvent, String key);

	public abstract void onActionMoveLeft(IWDCustomEvent wdEvent);

	public abstract void onActionMoveRight(IWDCustomEvent wdEvent);

	public abstract void onActionRemoveColumn(IWDCustomEvent wdEvent);

	public abstract void onActionRemoveFromNav(IWDCustomEvent wdEvent);

	public abstract void onActionRename(IWDCustomEvent wdEvent);

	public abstract void onActionRestore(IWDCustomEvent wdEvent);

	public abstract void onActionSave(IWDCustomEvent wdEvent);

	/**
	 * These three handlers are listed among the event handler ids but have no action getter below.
	 */
	public abstract void viewLoaded(IWDCustomEvent wdEvent);

	public abstract void CancelEvent(IWDCustomEvent wdEvent);

	public abstract void ConfirmEvent(IWDCustomEvent wdEvent);

	public abstract void onActionRenameDisplayAttribute(IWDCustomEvent wdEvent);

	/**
	 * Each accessor returns the public interface of another controller this view works with.
	 */
	public abstract IPublicUWLPersonalizeInterface wdGetUWLPersonalizeInterfaceController();

	public abstract IPublicUWLPersonalizeInterfaceView wdGetUWLPersonalizeInterfaceViewController();

	public abstract IPublicUWLPersonalize wdGetUWLPersonalizeController();

	public abstract IPublicUWLService wdGetUWLServiceController();

	public abstract IPublicUWLView wdGetUWLViewController();

	/**
	 * There are 18 action getters, one for each WDActionEventHandler constant, each returning the
	 * action for the handler of the same name.
	 */
	public abstract IWDAction wdGetAddColumnAction();

	public abstract IWDAction wdGetAddNewFilterAction();

	public abstract IWDAction wdGetAddToNavAction();

	public abstract IWDAction wdGetCancelAction();

	public abstract IWDAction wdGetColumnSelectionAction();

	public abstract IWDAction wdGetDeleteAction();

	public abstract IWDAction wdGetDeleteFilterAction();

	public abstract IWDAction wdGetDuplicateAction();

	public abstract IWDAction wdGetFilterColumnSelectionAction();

	public abstract IWDAction wdGetMakeDefaultFilterAction();

	public abstract IWDAction wdGetMoveLeftAction();

	public abstract IWDAction wdGetMoveRightAction();

	public abstract IWDAction wdGetRemoveColumnAction();

	public abstract IWDAction wdGetRemoveFromNavAction();

	public abstract IWDAction wdGetRenameAction();

	public abstract IWDAction wdGetRestoreAction();

	public abstract IWDAction wdGetSaveAction();

	public abstract IWDAction wdGetRenameDisplayAttributeAction();

	/**
	 * The handler argument can only be one of the 18 constants in WDActionEventHandler, because
	 * that class's constructor is private and the class is final.
	 */
	public abstract IWDAction wdCreateAction(WDActionEventHandler wdEventHandler,
			String actionName);

	/**
	 * Like wdCreateAction, but it also takes a referencedActionName alongside the new action's
	 * name.
	 */
	public abstract IWDAction wdCreateNamedAction(
			WDActionEventHandler wdEventHandler, String actionName,
			String referencedActionName);

	/**
	 * Fixed set of action handlers. Each constant carries the handler method name, the
	 * isValidating flag and the declared parameters as name/type pairs passed to
	 * GCIActionEventHandlerEnum.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = 3906055766994889836L;
		/**
		 * Every constant here passes true for isValidating.
		 */
		public static final WDActionEventHandler ADD_COLUMN = new WDActionEventHandler("onActionAddColumn", true,
				NO_PARAMETERS);
		public static final WDActionEventHandler ADD_NEW_FILTER = new WDActionEventHandler("onActionAddNewFilter", true,
				NO_PARAMETERS);
		public static final WDActionEventHandler ADD_TO_NAV = new WDActionEventHandler("onActionAddToNav", true,
				NO_PARAMETERS);
		public static final WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel", true, NO_PARAMETERS);
		/**
		 * Parameters are an Object array of two-element String arrays, name then type; here there
		 * is one pair, columnIndex of type int.
		 */
		public static final WDActionEventHandler COLUMN_SELECTION = new WDActionEventHandler("onActionColumnSelection",
				true, new Object[] { new String[] { "columnIndex", "int"} });
		public static final WDActionEventHandler DELETE = new WDActionEventHandler("onActionDelete", true, NO_PARAMETERS);
		public static final WDActionEventHandler DELETE_FILTER = new WDActionEventHandler("onActionDeleteFilter", true,
				NO_PARAMETERS);
		public static final WDActionEventHandler DUPLICATE = new WDActionEventHandler("onActionDuplicate", true,
				NO_PARAMETERS);
		/**
		 * Two pairs, key then DropDownId, both java.lang.String; their order must match the
		 * handler method's parameter order.
		 */
		public static final WDActionEventHandler FILTER_COLUMN_SELECTION = new WDActionEventHandler(
				"onActionFilterColumnSelection", true, new Object[] { new String[] { "key", "java.lang.String"},
						new String[] { "DropDownId", "java.lang.String"} });
		public static final WDActionEventHandler MAKE_DEFAULT_FILTER = new WDActionEventHandler(
				"onActionMakeDefaultFilter", true, new Object[] { new String[] { "key", "java.lang.String"} });
		public static final WDActionEventHandler MOVE_LEFT = new WDActionEventHandler("onActionMoveLeft", true, NO_PARAMETERS);
		public static final WDActionEventHandler MOVE_RIGHT = new WDActionEventHandler("onActionMoveRight", true,
				NO_PARAMETERS);
		public static final WDActionEventHandler REMOVE_COLUMN = new WDActionEventHandler("onActionRemoveColumn", true,
				NO_PARAMETERS);
		public static final WDActionEventHandler REMOVE_FROM_NAV = new WDActionEventHandler("onActionRemoveFromNav",
				true, NO_PARAMETERS);
		public static final WDActionEventHandler RENAME = new WDActionEventHandler("onActionRename", true, NO_PARAMETERS);
		public static final WDActionEventHandler RESTORE = new WDActionEventHandler("onActionRestore", true, NO_PARAMETERS);
		public static final WDActionEventHandler SAVE = new WDActionEventHandler("onActionSave", true, NO_PARAMETERS);
		public static final WDActionEventHandler RENAME_DISPLAY_ATTRIBUTE = new WDActionEventHandler(
				"onActionRenameDisplayAttribute", true, NO_PARAMETERS);

		/**
		 * Private, so no handler exists beyond the constants above; the three values go unchanged
		 * to the superclass.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}
	}

	/**
	 * Element of the column selection node, holding one String attribute.
	 */
	public static class IColumnSelectionElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = 5937722374599272010L;
		/**
		 * Attribute name for generic, name-based context calls; the typed accessors below use
		 * position 0 for the same attribute.
		 */
		public static final String COLUMN1 = "column1";

		/**
		 * Package-private; IContextNode.doCreateElement creates it when the node info is
		 * infoColumnSelection.
		 */
		IColumnSelectionElement(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * Reads position 0, which must be the column1 attribute's position in this node's info.
		 */
		public String getColumn1()
		{
			return gciGetString(0);
		}

		public void setColumn1(String value)
		{
			gciSetString(0, value);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Holds IColumnSelectionElement entries. Unlike the Controls, DisplayAttribute,
	 * EditInformation and UWLView nodes, it has no indexed getter.
	 */
	public static class IColumnSelectionNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		private static final long serialVersionUID = 8795935466383640670L;

		IColumnSelectionNode(InternalUWLPersonalizeView delegate,
				com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IColumnSelectionElement createColumnSelectionElement()
		{
			return (IColumnSelectionElement) createElement();
		}

		public IColumnSelectionElement createAndAddColumnSelectionElement()
		{
			return (IColumnSelectionElement) createAndAddElement();
		}

		/**
		 * A null element binds an empty list, leaving the node with no elements. Otherwise it
		 * binds a one-element list, so the node holds exactly that element.
		 */
		public void bind(IColumnSelectionElement element)
		{
			bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}

		/**
		 * The cast holds only while the node's elements are IColumnSelectionElement instances, as
		 * doCreateElement produces for this node info.
		 */
		public IColumnSelectionElement currentColumnSelectionElement()
		{
			return (IColumnSelectionElement) getCurrentElement();
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Element type of the root context; it declares no attributes of its own.
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = -1767313133740974361L;

		IContextElement(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Root node. Besides its own element, it builds every child node and element type of this view
	 * through the two factory overrides below.
	 */
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		private static final long serialVersionUID = 8741186768855331486L;

		IContextNode(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,
				com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Picks the node class by node info, e.g. infoControls yields IControlsNode and
		 * infoControl yields the mapped IControlNode. An info matching none of the seven falls to
		 * super.createNode.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,
				com.sap.tc.webdynpro.progmodel.context.Node parentNode,
				com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// The check uses ==, so nodeInfo must be the very object held by the delegate; an
			// equal but distinct info would miss every branch.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoColumnSelection)
			{
				return new IColumnSelectionNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoControls)
			{
				return new IControlsNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoDisplayAttribute)
			{
				return new IDisplayAttributeNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoEditInformation)
			{
				return new IEditInformationNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoUWLView)
			{
				return new IUWLViewNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoControl)
			{
				return new IControlNode(gen_delegate, nodeInfo, parentNode);
			}
			else
			{
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		/**
		 * Mirrors createNode for elements. Both methods must cover the same seven infos, or a node
		 * would get elements of another class and the casts in the typed accessors would fail.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(
				com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoColumnSelection)
			{
				return new IColumnSelectionElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoControls)
			{
				return new IControlsElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoDisplayAttribute)
			{
				return new IDisplayAttributeElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoEditInformation)
			{
				return new IEditInformationElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoUWLView)
			{
				return new IUWLViewElement(gen_delegate, nodeInfo);
			}
			// Only this branch passes reference on, because IControlElement extends
			// MappedNodeElement, whose constructor takes it. The other element types are built
			// without it.
			if (nodeInfo == gen_delegate.infoControl)
			{
				return new IControlElement(gen_delegate, nodeInfo, reference);
			}
			else
			{
				return super.doCreateElement(nodeInfo, reference);
			}
		}

		/**
		 * Returns the framework context this node belongs to.
		 */
		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		/**
		 * The cast relies on doCreateElement returning IContextElement for infoContext.
		 */
		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Same null handling as the other bind overloads: null binds an empty list, anything else
		 * a singleton list.
		 */
		public void bind(IContextElement element)
		{
			bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

		/**
		 * Looks up the child by its node info. The cast holds because createNode builds
		 * IColumnSelectionNode for that info.
		 */
		public IColumnSelectionNode nodeColumnSelection()
		{
			return (IColumnSelectionNode) getChildNode(gen_delegate.infoColumnSelection);
		}

		/**
		 * Goes through the child node, so it returns that node's current element rather than one
		 * from this root.
		 */
		public IColumnSelectionElement currentColumnSelectionElement()
		{
			return (IColumnSelectionElement) nodeColumnSelection().getCurrentElement();
		}

		/**
		 * Calls doCreateElement directly with a null reference, which only constructs the element.
		 * It is not added to any node; createAndAddColumnSelectionElement appends one instead.
		 */
		public IColumnSelectionElement createColumnSelectionElement()
		{
			return (IColumnSelectionElement) doCreateElement(gen_delegate.infoColumnSelection, null);
		}

		/**
		 * Delegates to the child node, which both creates and adds the element.
		 */
		public IColumnSelectionElement createAndAddColumnSelectionElement()
		{
			return (IColumnSelectionElement) nodeColumnSelection().createAndAddElement();
		}

		/**
		 * Same lookup pattern as nodeColumnSelection, keyed by infoControls.
		 */
		public IControlsNode nodeControls()
		{
			return (IControlsNode) getChildNode(gen_delegate.infoControls);
		}

		public IControlsElement currentControlsElement()
		{
			return (IControlsElement) nodeControls().getCurrentElement();
		}

		/**
		 * The element is built but not added; call createAndAddControlsElement, or add it to
		 * nodeControls yourself, for it to appear in the node.
		 */
		public IControlsElement createControlsElement()
		{
			return (IControlsElement) doCreateElement(gen_delegate.infoControls, null);
		}

		public IControlsElement createAndAddControlsElement()
		{
			return (IControlsElement) nodeControls().createAndAddElement();
		}

		/**
		 * Child node keyed by infoDisplayAttribute; createNode gives it the IDisplayAttributeNode
		 * class.
		 */
		public IDisplayAttributeNode nodeDisplayAttribute()
		{
			return (IDisplayAttributeNode) getChildNode(gen_delegate.infoDisplayAttribute);
		}

		public IDisplayAttributeElement currentDisplayAttributeElement()
		{
			return (IDisplayAttributeElement) nodeDisplayAttribute().getCurrentElement();
		}

		/**
		 * The element is built detached, like the other create methods on this root.
		 */
		public IDisplayAttributeElement createDisplayAttributeElement()
		{
			return (IDisplayAttributeElement) doCreateElement(gen_delegate.infoDisplayAttribute, null);
		}

		public IDisplayAttributeElement createAndAddDisplayAttributeElement()
		{
			return (IDisplayAttributeElement) nodeDisplayAttribute().createAndAddElement();
		}

		/**
		 * Child node keyed by infoEditInformation.
		 */
		public IEditInformationNode nodeEditInformation()
		{
			return (IEditInformationNode) getChildNode(gen_delegate.infoEditInformation);
		}

		public IEditInformationElement currentEditInformationElement()
		{
			return (IEditInformationElement) nodeEditInformation().getCurrentElement();
		}

		public IEditInformationElement createEditInformationElement()
		{
			return (IEditInformationElement) doCreateElement(gen_delegate.infoEditInformation, null);
		}

		public IEditInformationElement createAndAddEditInformationElement()
		{
			return (IEditInformationElement) nodeEditInformation().createAndAddElement();
		}

		/**
		 * Child node keyed by infoUWLView.
		 */
		public IUWLViewNode nodeUWLView()
		{
			return (IUWLViewNode) getChildNode(gen_delegate.infoUWLView);
		}

		public IUWLViewElement currentUWLViewElement()
		{
			return (IUWLViewElement) nodeUWLView().getCurrentElement();
		}

		public IUWLViewElement createUWLViewElement()
		{
			return (IUWLViewElement) doCreateElement(gen_delegate.infoUWLView, null);
		}

		public IUWLViewElement createAndAddUWLViewElement()
		{
			return (IUWLViewElement) nodeUWLView().createAndAddElement();
		}

		/**
		 * Child node keyed by infoControl; it is a mapped node, unlike the five data nodes above.
		 */
		public IControlNode nodeControl()
		{
			return (IControlNode) getChildNode(gen_delegate.infoControl);
		}

		public IControlElement currentControlElement()
		{
			return (IControlElement) nodeControl().getCurrentElement();
		}

		/**
		 * Passes a null reference to doCreateElement, so the IControlElement returned here is
		 * built with a null reference for its MappedNodeElement superclass.
		 */
		public IControlElement createControlElement()
		{
			return (IControlElement) doCreateElement(gen_delegate.infoControl, null);
		}

		public IControlElement createAndAddControlElement()
		{
			return (IControlElement) nodeControl().createAndAddElement();
		}

		/**
		 * Supplies the node info objects that createNode, doCreateElement and the node accessors
		 * compare and look up by; it is set once in the constructor.
		 */
		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Mapped element. It is constructed with a reference object, and mappedControlElement returns
	 * the element it maps to, cast to the public UWLPersonalize type.
	 */
	public static class IControlElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
	{

		private static final long serialVersionUID = -2755448003581623397L;
		/**
		 * Names for positions 0 and 1, the two boolean attributes of this element.
		 */
		public static final String IS_ADMIN_USER = "isAdminUser";
		public static final String IS_OPEN_IN_NEW_WINDOW = "isOpenInNewWindow";

		IControlElement(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info,
				Object reference)
		{
			super(info, reference);
			gen_delegate = delegate;
		}

		/**
		 * The cast assumes the mapped element is an IPublicUWLPersonalize.IControlElement; any
		 * other type raises ClassCastException.
		 */
		public IPublicUWLPersonalize.IControlElement mappedControlElement()
		{
			return (IPublicUWLPersonalize.IControlElement) wdGetMappedElement();
		}

		/**
		 * Boolean at position 0; gciGetBoolean requires the attribute there to be declared
		 * boolean.
		 */
		public boolean getIsAdminUser()
		{
			return gciGetBoolean(0);
		}

		public void setIsAdminUser(boolean value)
		{
			gciSetBoolean(0, value);
		}

		/**
		 * Boolean at position 1.
		 */
		public boolean getIsOpenInNewWindow()
		{
			return gciGetBoolean(1);
		}

		public void setIsOpenInNewWindow(boolean value)
		{
			gciSetBoolean(1, value);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Mapped counterpart of the data nodes; its elements are IControlElement instances, and it has
	 * no indexed getter.
	 */
	public static class IControlNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
	{

		private static final long serialVersionUID = 1815961907898207384L;

		IControlNode(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,
				com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * The cast relies on doCreateElement returning IControlElement for infoControl.
		 */
		public IControlElement createControlElement()
		{
			return (IControlElement) createElement();
		}

		public IControlElement createAndAddControlElement()
		{
			return (IControlElement) createAndAddElement();
		}

		public void bind(IControlElement element)
		{
			bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}

		public IControlElement currentControlElement()
		{
			return (IControlElement) getCurrentElement();
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Holds 32 attributes at positions 0 to 31. Most are Strings; headerVisible, footerVisible,
	 * filter1 and adminUser are booleans.
	 */
	public static class IControlsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = 394874355123183264L;
		/**
		 * Constants follow position order: SORT_DIRECTION1 is 0, AVAILABLE_ATTRIBUTES 3,
		 * VISIBLE_ROW_SIZE 9, ADMIN_USER 31. Inserting an attribute into the node info shifts
		 * every later index in the accessors below.
		 */
		public static final String SORT_DIRECTION1 = "sortDirection1";
		public static final String SORT_DIRECTION2 = "sortDirection2";
		public static final String SORT_DIRECTION3 = "sortDirection3";
		public static final String AVAILABLE_ATTRIBUTES = "availableAttributes";
		public static final String V_ALIGNMENT = "vAlignment";
		public static final String H_ALIGNMENT = "hAlignment";
		public static final String SORT_COLUMN1 = "sortColumn1";
		public static final String SORT_COLUMN2 = "sortColumn2";
		public static final String SORT_COLUMN3 = "sortColumn3";
		/**
		 * visibleRowSize, refreshRate and the two indicateDueDate attributes are Strings here but
		 * int or long in IUWLViewElement, so copying between the two nodes needs parsing or
		 * formatting.
		 */
		public static final String VISIBLE_ROW_SIZE = "visibleRowSize";
		public static final String REFRESH_RATE = "refreshRate";
		public static final String QUERY_DATE_RANGE = "queryDateRange";
		public static final String TABLE_DESIGN = "tableDesign";
		public static final String INDICATE_DUE_DATE_WARNING = "indicateDueDateWarning";
		public static final String INDICATE_DUE_DATE_SEVERE = "indicateDueDateSevere";
		public static final String HEADER_VISIBLE = "headerVisible";
		public static final String FOOTER_VISIBLE = "footerVisible";
		public static final String NEW_FILTER_NAME = "newFilterName";
		public static final String FILTER_COLUMN1 = "filterColumn1";
		public static final String FILTER_COLUMN2 = "filterColumn2";
		public static final String FILTER_COMPARE1 = "filterCompare1";
		public static final String FILTER_COMPARE2 = "filterCompare2";
		public static final String FILTER_INPUT1 = "filterInput1";
		public static final String FILTER_INPUT2 = "filterInput2";
		public static final String DEFAULT_FILTER = "defaultFilter";
		public static final String FILTER_OPERATOR = "filterOperator";
		public static final String FILTER1 = "filter1";
		public static final String DATA_TYPE = "dataType";
		public static final String DATE_FORMAT = "dateFormat";
		public static final String FILTER_STR_INPUT1 = "filterStrInput1";
		public static final String FILTER_STR_INPUT2 = "filterStrInput2";
		public static final String ADMIN_USER = "adminUser";

		IControlsElement(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * sortDirection1 to 3 sit at positions 0 to 2 and sortColumn1 to 3 at 6 to 8, so sort pair
		 * n uses direction n-1 and column n+5, e.g. pair 2 uses 1 and 7.
		 */
		public String getSortDirection1()
		{
			return gciGetString(0);
		}

		public void setSortDirection1(String value)
		{
			gciSetString(0, value);
		}

		public String getSortDirection2()
		{
			return gciGetString(1);
		}

		public void setSortDirection2(String value)
		{
			gciSetString(1, value);
		}

		public String getSortDirection3()
		{
			return gciGetString(2);
		}

		public void setSortDirection3(String value)
		{
			gciSetString(2, value);
		}

		/**
		 * availableAttributes is a single String at position 3, not a list.
		 */
		public String getAvailableAttributes()
		{
			return gciGetString(3);
		}

		public void setAvailableAttributes(String value)
		{
			gciSetString(3, value);
		}

		public String getVAlignment()
		{
			return gciGetString(4);
		}

		public void setVAlignment(String value)
		{
			gciSetString(4, value);
		}

		public String getHAlignment()
		{
			return gciGetString(5);
		}

		public void setHAlignment(String value)
		{
			gciSetString(5, value);
		}

		public String getSortColumn1()
		{
			return gciGetString(6);
		}

		public void setSortColumn1(String value)
		{
			gciSetString(6, value);
		}

		public String getSortColumn2()
		{
			return gciGetString(7);
		}

		public void setSortColumn2(String value)
		{
			gciSetString(7, value);
		}

		public String getSortColumn3()
		{
			return gciGetString(8);
		}

		public void setSortColumn3(String value)
		{
			gciSetString(8, value);
		}

		/**
		 * Position 9, stored as text; a caller needing a number must parse it.
		 */
		public String getVisibleRowSize()
		{
			return gciGetString(9);
		}

		public void setVisibleRowSize(String value)
		{
			gciSetString(9, value);
		}

		public String getRefreshRate()
		{
			return gciGetString(10);
		}

		public void setRefreshRate(String value)
		{
			gciSetString(10, value);
		}

		public String getQueryDateRange()
		{
			return gciGetString(11);
		}

		public void setQueryDateRange(String value)
		{
			gciSetString(11, value);
		}

		public String getTableDesign()
		{
			return gciGetString(12);
		}

		public void setTableDesign(String value)
		{
			gciSetString(12, value);
		}

		public String getIndicateDueDateWarning()
		{
			return gciGetString(13);
		}

		public void setIndicateDueDateWarning(String value)
		{
			gciSetString(13, value);
		}

		public String getIndicateDueDateSevere()
		{
			return gciGetString(14);
		}

		public void setIndicateDueDateSevere(String value)
		{
			gciSetString(14, value);
		}

		/**
		 * Position 15 is read with gciGetBoolean, so its declared type must be boolean even though
		 * its neighbours are Strings.
		 */
		public boolean getHeaderVisible()
		{
			return gciGetBoolean(15);
		}

		public void setHeaderVisible(boolean value)
		{
			gciSetBoolean(15, value);
		}

		public boolean getFooterVisible()
		{
			return gciGetBoolean(16);
		}

		public void setFooterVisible(boolean value)
		{
			gciSetBoolean(16, value);
		}

		public String getNewFilterName()
		{
			return gciGetString(17);
		}

		public void setNewFilterName(String value)
		{
			gciSetString(17, value);
		}

		/**
		 * Filter fields come in pairs: column 18 and 19, compare 20 and 21, input 22 and 23, and
		 * the separate string inputs 29 and 30.
		 */
		public String getFilterColumn1()
		{
			return gciGetString(18);
		}

		public void setFilterColumn1(String value)
		{
			gciSetString(18, value);
		}

		public String getFilterColumn2()
		{
			return gciGetString(19);
		}

		public void setFilterColumn2(String value)
		{
			gciSetString(19, value);
		}

		public String getFilterCompare1()
		{
			return gciGetString(20);
		}

		public void setFilterCompare1(String value)
		{
			gciSetString(20, value);
		}

		public String getFilterCompare2()
		{
			return gciGetString(21);
		}

		public void setFilterCompare2(String value)
		{
			gciSetString(21, value);
		}

		public String getFilterInput1()
		{
			return gciGetString(22);
		}

		public void setFilterInput1(String value)
		{
			gciSetString(22, value);
		}

		public String getFilterInput2()
		{
			return gciGetString(23);
		}

		public void setFilterInput2(String value)
		{
			gciSetString(23, value);
		}

		/**
		 * defaultFilter is a String at position 24 here, while IUWLViewElement keeps an untyped
		 * Object under the same name.
		 */
		public String getDefaultFilter()
		{
			return gciGetString(24);
		}

		public void setDefaultFilter(String value)
		{
			gciSetString(24, value);
		}

		public String getFilterOperator()
		{
			return gciGetString(25);
		}

		public void setFilterOperator(String value)
		{
			gciSetString(25, value);
		}

		/**
		 * filter1 at position 26 is a boolean, though its name resembles the String filter fields.
		 */
		public boolean getFilter1()
		{
			return gciGetBoolean(26);
		}

		public void setFilter1(boolean value)
		{
			gciSetBoolean(26, value);
		}

		public String getDataType()
		{
			return gciGetString(27);
		}

		public void setDataType(String value)
		{
			gciSetString(27, value);
		}

		public String getDateFormat()
		{
			return gciGetString(28);
		}

		public void setDateFormat(String value)
		{
			gciSetString(28, value);
		}

		public String getFilterStrInput1()
		{
			return gciGetString(29);
		}

		public void setFilterStrInput1(String value)
		{
			gciSetString(29, value);
		}

		public String getFilterStrInput2()
		{
			return gciGetString(30);
		}

		public void setFilterStrInput2(String value)
		{
			gciSetString(30, value);
		}

		/**
		 * adminUser at position 31 belongs to this node; IControlElement keeps its own isAdminUser
		 * at position 0 of a different node.
		 */
		public boolean getAdminUser()
		{
			return gciGetBoolean(31);
		}

		public void setAdminUser(boolean value)
		{
			gciSetBoolean(31, value);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Holds IControlsElement entries and adds indexed access through getControlsElementAt.
	 */
	public static class IControlsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		private static final long serialVersionUID = 1097170338987875568L;

		IControlsNode(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,
				com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IControlsElement createControlsElement()
		{
			return (IControlsElement) createElement();
		}

		public IControlsElement createAndAddControlsElement()
		{
			return (IControlsElement) createAndAddElement();
		}

		public void bind(IControlsElement element)
		{
			bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}

		public IControlsElement currentControlsElement()
		{
			return (IControlsElement) getCurrentElement();
		}

		/**
		 * index goes straight to getElementAt with no range check here.
		 */
		public IControlsElement getControlsElementAt(int index)
		{
			return (IControlsElement) getElementAt(index);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Holds 15 attributes at positions 0 to 14. properties is an Object, actions an ArrayList,
	 * maxTextWidth an int, and sortable and displayHeader booleans.
	 */
	public static class IDisplayAttributeElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = 3512396897779285260L;
		public static final String ID = "id";
		public static final String TEXT = "text";
		public static final String WIDTH = "width";
		public static final String TOOLTIP = "tooltip";
		public static final String TYPE = "type";
		public static final String ACTION_REF = "actionRef";
		public static final String FORMAT = "format";
		public static final String PROPERTIES = "properties";
		public static final String SORTABLE = "sortable";
		public static final String ACTIONS = "actions";
		public static final String V_ALIGN = "vAlign";
		public static final String H_ALIGN = "hAlign";
		public static final String MAX_TEXT_WIDTH = "maxTextWidth";
		public static final String DISPLAY_HEADER = "displayHeader";
		/**
		 * Unlike the other names, SELECTED is spelled with a capital S, so name-based calls must
		 * use "Selected" exactly.
		 */
		public static final String SELECTED = "Selected";

		IDisplayAttributeElement(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * id sits at position 0 here, but IUWLViewElement keeps id at 1 and width at 0, so
		 * positions cannot be reused between the two classes.
		 */
		public String getId()
		{
			return gciGetString(0);
		}

		public void setId(String value)
		{
			gciSetString(0, value);
		}

		public String getText()
		{
			return gciGetString(1);
		}

		public void setText(String value)
		{
			gciSetString(1, value);
		}

		public String getWidth()
		{
			return gciGetString(2);
		}

		public void setWidth(String value)
		{
			gciSetString(2, value);
		}

		public String getTooltip()
		{
			return gciGetString(3);
		}

		public void setTooltip(String value)
		{
			gciSetString(3, value);
		}

		public String getType()
		{
			return gciGetString(4);
		}

		public void setType(String value)
		{
			gciSetString(4, value);
		}

		public String getActionRef()
		{
			return gciGetString(5);
		}

		public void setActionRef(String value)
		{
			gciSetString(5, value);
		}

		public String getFormat()
		{
			return gciGetString(6);
		}

		public void setFormat(String value)
		{
			gciSetString(6, value);
		}

		/**
		 * Returns the stored value uncast; callers decide its type.
		 */
		public Object getProperties()
		{
			return gciGetObject(7);
		}

		public void setProperties(Object value)
		{
			gciSetObject(7, value);
		}

		public boolean getSortable()
		{
			return gciGetBoolean(8);
		}

		public void setSortable(boolean value)
		{
			gciSetBoolean(8, value);
		}

		/**
		 * Casts to ArrayList. Values set through setActions read back without trouble, but another
		 * object stored at position 9 by name would raise ClassCastException here.
		 */
		public java.util.ArrayList getActions()
		{
			return (java.util.ArrayList) gciGetObject(9);
		}

		public void setActions(java.util.ArrayList value)
		{
			gciSetObject(9, value);
		}

		public String getVAlign()
		{
			return gciGetString(10);
		}

		public void setVAlign(String value)
		{
			gciSetString(10, value);
		}

		public String getHAlign()
		{
			return gciGetString(11);
		}

		public void setHAlign(String value)
		{
			gciSetString(11, value);
		}

		/**
		 * int at position 12, read with gciGetInt.
		 */
		public int getMaxTextWidth()
		{
			return gciGetInt(12);
		}

		public void setMaxTextWidth(int value)
		{
			gciSetInt(12, value);
		}

		public boolean getDisplayHeader()
		{
			return gciGetBoolean(13);
		}

		public void setDisplayHeader(boolean value)
		{
			gciSetBoolean(13, value);
		}

		/**
		 * Selected is a String at position 14, not a boolean.
		 */
		public String getSelected()
		{
			return gciGetString(14);
		}

		public void setSelected(String value)
		{
			gciSetString(14, value);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Holds IDisplayAttributeElement entries, with indexed access through
	 * getDisplayAttributeElementAt.
	 */
	public static class IDisplayAttributeNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		private static final long serialVersionUID = -8127645065411351311L;

		IDisplayAttributeNode(InternalUWLPersonalizeView delegate,
				com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IDisplayAttributeElement createDisplayAttributeElement()
		{
			return (IDisplayAttributeElement) createElement();
		}

		public IDisplayAttributeElement createAndAddDisplayAttributeElement()
		{
			return (IDisplayAttributeElement) createAndAddElement();
		}

		public void bind(IDisplayAttributeElement element)
		{
			bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}

		public IDisplayAttributeElement currentDisplayAttributeElement()
		{
			return (IDisplayAttributeElement) getCurrentElement();
		}

		/**
		 * index is passed through unchanged; bounds are left to getElementAt.
		 */
		public IDisplayAttributeElement getDisplayAttributeElementAt(int index)
		{
			return (IDisplayAttributeElement) getElementAt(index);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Four attributes: viewName and viewId are Strings at 0 and 3, isDirty and isPersonalized
	 * booleans at 1 and 2.
	 */
	public static class IEditInformationElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = -7198582210746738631L;
		public static final String VIEW_NAME = "viewName";
		public static final String IS_DIRTY = "isDirty";
		public static final String IS_PERSONALIZED = "isPersonalized";
		public static final String VIEW_ID = "viewId";

		IEditInformationElement(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		public String getViewName()
		{
			return gciGetString(0);
		}

		public void setViewName(String value)
		{
			gciSetString(0, value);
		}

		/**
		 * Boolean at position 1.
		 */
		public boolean getIsDirty()
		{
			return gciGetBoolean(1);
		}

		public void setIsDirty(boolean value)
		{
			gciSetBoolean(1, value);
		}

		public boolean getIsPersonalized()
		{
			return gciGetBoolean(2);
		}

		public void setIsPersonalized(boolean value)
		{
			gciSetBoolean(2, value);
		}

		public String getViewId()
		{
			return gciGetString(3);
		}

		public void setViewId(String value)
		{
			gciSetString(3, value);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Holds IEditInformationElement entries with indexed access.
	 */
	public static class IEditInformationNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		private static final long serialVersionUID = 2630067685291458084L;

		IEditInformationNode(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,
				com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IEditInformationElement createEditInformationElement()
		{
			return (IEditInformationElement) createElement();
		}

		public IEditInformationElement createAndAddEditInformationElement()
		{
			return (IEditInformationElement) createAndAddElement();
		}

		public void bind(IEditInformationElement element)
		{
			bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}

		public IEditInformationElement currentEditInformationElement()
		{
			return (IEditInformationElement) getCurrentElement();
		}

		public IEditInformationElement getEditInformationElementAt(int index)
		{
			return (IEditInformationElement) getElementAt(index);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Holds 25 attributes at positions 0 to 24, mixing Strings, booleans, an int, longs,
	 * ArrayLists and untyped Objects.
	 */
	public static class IUWLViewElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = -281206757885274049L;
		/**
		 * The order begins with WIDTH, then ID and TEXT, unlike IDisplayAttributeElement; each
		 * accessor below uses the position of its own constant.
		 */
		public static final String WIDTH = "width";
		public static final String ID = "id";
		public static final String TEXT = "text";
		public static final String TOOLTIP = "tooltip";
		public static final String VISIBLE_ROW_SIZE = "visibleRowSize";
		public static final String HEADER_VISIBLE = "headerVisible";
		public static final String FOOTER_VISIBLE = "footerVisible";
		public static final String DISPLAY_ONLY_DEFINED_ATTRIBUTES = "displayOnlyDefinedAttributes";
		public static final String OWNER = "owner";
		public static final String COLUMN_ORDER = "columnOrder";
		public static final String SORT_COLUMNS = "sortColumns";
		public static final String TABLE_NAVIGATION_MODE = "tableNavigationMode";
		public static final String TABLE_DESIGN = "tableDesign";
		public static final String SELECTION_MODE = "selectionMode";
		public static final String ITEM_TYPES = "itemTypes";
		public static final String FILTERS = "filters";
		public static final String DEFAULT_FILTER = "defaultFilter";
		public static final String ACTION_REF = "actionRef";
		public static final String GLOBAL_ACTIONS = "globalActions";
		public static final String REFRESH_RATE = "refreshRate";
		public static final String INDICATE_DUE_DATE_SEVERE = "indicateDueDateSevere";
		public static final String INDICATE_DUE_DATE_WARNING = "indicateDueDateWarning";
		public static final String QUERY_TIME_RANGE = "queryTimeRange";
		public static final String SORT_DIRECTION = "sortDirection";
		public static final String SELECTED_COLUMN = "selectedColumn";

		IUWLViewElement(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		public String getWidth()
		{
			return gciGetString(0);
		}

		public void setWidth(String value)
		{
			gciSetString(0, value);
		}

		public String getId()
		{
			return gciGetString(1);
		}

		public void setId(String value)
		{
			gciSetString(1, value);
		}

		public String getText()
		{
			return gciGetString(2);
		}

		public void setText(String value)
		{
			gciSetString(2, value);
		}

		public String getTooltip()
		{
			return gciGetString(3);
		}

		public void setTooltip(String value)
		{
			gciSetString(3, value);
		}

		/**
		 * int at position 4, whereas IControlsElement keeps visibleRowSize as a String.
		 */
		public int getVisibleRowSize()
		{
			return gciGetInt(4);
		}

		public void setVisibleRowSize(int value)
		{
			gciSetInt(4, value);
		}

		public boolean getHeaderVisible()
		{
			return gciGetBoolean(5);
		}

		public void setHeaderVisible(boolean value)
		{
			gciSetBoolean(5, value);
		}

		public boolean getFooterVisible()
		{
			return gciGetBoolean(6);
		}

		public void setFooterVisible(boolean value)
		{
			gciSetBoolean(6, value);
		}

		public boolean getDisplayOnlyDefinedAttributes()
		{
			return gciGetBoolean(7);
		}

		public void setDisplayOnlyDefinedAttributes(boolean value)
		{
			gciSetBoolean(7, value);
		}

		public String getOwner()
		{
			return gciGetString(8);
		}

		public void setOwner(String value)
		{
			gciSetString(8, value);
		}

		/**
		 * columnOrder, sortColumns, itemTypes, filters, globalActions and sortDirection are all
		 * cast to ArrayList on read, so whatever is stored there must be an ArrayList.
		 */
		public java.util.ArrayList getColumnOrder()
		{
			return (java.util.ArrayList) gciGetObject(9);
		}

		public void setColumnOrder(java.util.ArrayList value)
		{
			gciSetObject(9, value);
		}

		public java.util.ArrayList getSortColumns()
		{
			return (java.util.ArrayList) gciGetObject(10);
		}

		public void setSortColumns(java.util.ArrayList value)
		{
			gciSetObject(10, value);
		}

		public String getTableNavigationMode()
		{
			return gciGetString(11);
		}

		public void setTableNavigationMode(String value)
		{
			gciSetString(11, value);
		}

		public String getTableDesign()
		{
			return gciGetString(12);
		}

		public void setTableDesign(String value)
		{
			gciSetString(12, value);
		}

		public String getSelectionMode()
		{
			return gciGetString(13);
		}

		public void setSelectionMode(String value)
		{
			gciSetString(13, value);
		}

		public java.util.ArrayList getItemTypes()
		{
			return (java.util.ArrayList) gciGetObject(14);
		}

		public void setItemTypes(java.util.ArrayList value)
		{
			gciSetObject(14, value);
		}

		public java.util.ArrayList getFilters()
		{
			return (java.util.ArrayList) gciGetObject(15);
		}

		public void setFilters(java.util.ArrayList value)
		{
			gciSetObject(15, value);
		}

		/**
		 * Untyped Object at position 16, returned without a cast.
		 */
		public Object getDefaultFilter()
		{
			return gciGetObject(16);
		}

		public void setDefaultFilter(Object value)
		{
			gciSetObject(16, value);
		}

		public String getActionRef()
		{
			return gciGetString(17);
		}

		public void setActionRef(String value)
		{
			gciSetString(17, value);
		}

		public java.util.ArrayList getGlobalActions()
		{
			return (java.util.ArrayList) gciGetObject(18);
		}

		public void setGlobalActions(java.util.ArrayList value)
		{
			gciSetObject(18, value);
		}

		/**
		 * refreshRate and the two indicateDueDate attributes at 19 to 21 are longs read with
		 * gciGetLong.
		 */
		public long getRefreshRate()
		{
			return gciGetLong(19);
		}

		public void setRefreshRate(long value)
		{
			gciSetLong(19, value);
		}

		public long getIndicateDueDateSevere()
		{
			return gciGetLong(20);
		}

		public void setIndicateDueDateSevere(long value)
		{
			gciSetLong(20, value);
		}

		public long getIndicateDueDateWarning()
		{
			return gciGetLong(21);
		}

		public void setIndicateDueDateWarning(long value)
		{
			gciSetLong(21, value);
		}

		/**
		 * queryTimeRange is an untyped Object at position 22.
		 */
		public Object getQueryTimeRange()
		{
			return gciGetObject(22);
		}

		public void setQueryTimeRange(Object value)
		{
			gciSetObject(22, value);
		}

		/**
		 * A single ArrayList here, while IControlsElement splits sort directions into three String
		 * attributes.
		 */
		public java.util.ArrayList getSortDirection()
		{
			return (java.util.ArrayList) gciGetObject(23);
		}

		public void setSortDirection(java.util.ArrayList value)
		{
			gciSetObject(23, value);
		}

		/**
		 * selectedColumn is the last attribute, at position 24.
		 */
		public String getSelectedColumn()
		{
			return gciGetString(24);
		}

		public void setSelectedColumn(String value)
		{
			gciSetString(24, value);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

	/**
	 * Holds IUWLViewElement entries with indexed access through getUWLViewElementAt.
	 */
	public static class IUWLViewNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		private static final long serialVersionUID = -2279378667540809209L;

		IUWLViewNode(InternalUWLPersonalizeView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,
				com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IUWLViewElement createUWLViewElement()
		{
			return (IUWLViewElement) createElement();
		}

		public IUWLViewElement createAndAddUWLViewElement()
		{
			return (IUWLViewElement) createAndAddElement();
		}

		public void bind(IUWLViewElement element)
		{
			bind(element == null ? Collections.emptyList() : Collections.singletonList(element));
		}

		public IUWLViewElement currentUWLViewElement()
		{
			return (IUWLViewElement) getCurrentElement();
		}

		/**
		 * index is passed through unchanged to getElementAt.
		 */
		public IUWLViewElement getUWLViewElementAt(int index)
		{
			return (IUWLViewElement) getElementAt(index);
		}

		private InternalUWLPersonalizeView gen_delegate;
	}

}
