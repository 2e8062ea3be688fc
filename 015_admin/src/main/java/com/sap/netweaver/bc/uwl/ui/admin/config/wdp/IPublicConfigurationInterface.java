/*
 * Defines typed Web Dynpro context classes for a configuration interface whose root node holds one
 * child node, InputDialogData, which carries the inputs of a dialog. The root node's createNode
 * and doCreateElement compare the node info by identity against the delegate's infoContext and
 * infoInputDialogData fields and build the matching typed node or element. The casts in every
 * accessor here rely on those two factories. Callers reach the child through nodeInputDialogData,
 * then read or write its element's six attributes by position. Each node and element keeps the
 * InternalConfigurationInterface delegate passed at construction.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import java.util.Collections;

public interface IPublicConfigurationInterface extends com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IExternalConfigurationInterface
{
	public IContextNode wdGetContext();

	public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		IContextNode(InternalConfigurationInterface delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Uses reference equality, not equals, so only the exact info objects held by the
			// delegate select a typed class. Any other info falls through to the base DataNode
			// behaviour and yields an untyped node.
			if (nodeInfo == gen_delegate.infoContext)
			{ return new IContextNode(gen_delegate, nodeInfo, parentNode); }
			if (nodeInfo == gen_delegate.infoInputDialogData)
			{ return new IInputDialogDataNode(gen_delegate, nodeInfo, parentNode); }
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			// Must stay in step with createNode: each info that gets a typed node also needs its
			// typed element, or the element casts in the accessors below fail.
			if (nodeInfo == gen_delegate.infoContext)
			{ return new IContextElement(gen_delegate, nodeInfo); }
			if (nodeInfo == gen_delegate.infoInputDialogData)
			{ return new IInputDialogDataElement(gen_delegate, nodeInfo); }
			return super.doCreateElement(nodeInfo, reference);
		}

		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{
			return getContext();
		}

		public IContextElement createContextElement()
		{
			return (IContextElement)createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement)createAndAddElement();
		}

		public void bind(IContextElement element)
		{
			// A null element binds an empty list, which clears the node; otherwise the node is
			// bound to exactly that one element.
			bind((element==null) ? java.util.Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		public IInputDialogDataNode nodeInputDialogData()
		{
			// Looks the child up by the delegate's info object; the cast holds because createNode
			// returns IInputDialogDataNode for that info.
			return (IInputDialogDataNode)getChildNode(gen_delegate.infoInputDialogData);
		}

		public IInputDialogDataElement currentInputDialogDataElement()
		{
			return (IInputDialogDataElement)nodeInputDialogData().getCurrentElement();
		}

		public IInputDialogDataElement createInputDialogDataElement()
		{
			// Unlike createAndAddInputDialogDataElement, this builds the element straight from the
			// factory without adding it to the child node, so it stays detached until the caller
			// binds or adds it.
			return (IInputDialogDataElement)doCreateElement(gen_delegate.infoInputDialogData, null);
		}

		public IInputDialogDataElement createAndAddInputDialogDataElement()
		{
			// Goes through the child node, so the new element is added to that node's element
			// list.
			return (IInputDialogDataElement)nodeInputDialogData().createAndAddElement();
		}

		private InternalConfigurationInterface gen_delegate;

		private static final long serialVersionUID = 5025291616399048098L;
	}

	public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		IContextElement(InternalConfigurationInterface delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private InternalConfigurationInterface gen_delegate;

		private static final long serialVersionUID = -3088601255759002453L;
	}

	public class IInputDialogDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		IInputDialogDataNode(InternalConfigurationInterface delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IInputDialogDataElement createInputDialogDataElement()
		{
			return (IInputDialogDataElement)createElement();
		}

		public IInputDialogDataElement createAndAddInputDialogDataElement()
		{
			return (IInputDialogDataElement)createAndAddElement();
		}

		public void bind(IInputDialogDataElement element)
		{
			// Null binds an empty list and clears the child node; otherwise that element becomes
			// its only element.
			bind((element==null) ? java.util.Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IInputDialogDataElement currentInputDialogDataElement()
		{
			return (IInputDialogDataElement)getCurrentElement();
		}

		private InternalConfigurationInterface gen_delegate;

		private static final long serialVersionUID = 3417031890278668020L;
	}

	public class IInputDialogDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		IInputDialogDataElement(InternalConfigurationInterface delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * Each attribute lives in a positional slot: windowHandler 0, callingBackClass 1,
		 * deleteCache 2, deleteConfiguration 3, showDeleteConfig 4, methodName 5. The getter and
		 * setter of one attribute must use the same slot, and the string constants hold the
		 * attribute names.
		 */
		public static final String WINDOW_HANDLER = "windowHandler";

		public com.sap.tc.webdynpro.services.session.api.IWDWindow getWindowHandler()
		{
			// Reads slot 0 as a plain object and casts it back to IWDWindow; setWindowHandler is
			// the typed way to fill it.
			return (com.sap.tc.webdynpro.services.session.api.IWDWindow)gciGetObject(0);
		}

		public void setWindowHandler(com.sap.tc.webdynpro.services.session.api.IWDWindow value)
		{
			gciSetObject(0, value);
		}

		public static final String CALLING_BACK_CLASS = "callingBackClass";

		public Object getCallingBackClass()
		{
			// Slot 1 is untyped, so callers must cast the returned object to whatever they stored.
			return gciGetObject(1);
		}

		public void setCallingBackClass(Object value)
		{
			gciSetObject(1, value);
		}

		public static final String DELETE_CACHE = "deleteCache";

		public boolean getDeleteCache()
		{
			// Boolean slots 2 to 4 are read through gciGetBoolean, so they come back as primitives
			// and never as null.
			return gciGetBoolean(2);
		}

		public void setDeleteCache(boolean value)
		{
			gciSetBoolean(2, value);
		}

		public static final String DELETE_CONFIGURATION = "deleteConfiguration";

		public boolean getDeleteConfiguration()
		{
			return gciGetBoolean(3);
		}

		public void setDeleteConfiguration(boolean value)
		{
			gciSetBoolean(3, value);
		}

		public static final String SHOW_DELETE_CONFIG = "showDeleteConfig";

		public boolean getShowDeleteConfig()
		{
			return gciGetBoolean(4);
		}

		public void setShowDeleteConfig(boolean value)
		{
			gciSetBoolean(4, value);
		}

		public static final String METHOD_NAME = "methodName";

		public String getMethodName()
		{
			return (String)gciGetString(5);
		}

		public void setMethodName(String value)
		{
			gciSetString(5, value);
		}

		private InternalConfigurationInterface gen_delegate;

		private static final long serialVersionUID = -8559717709957059439L;
	}
}
