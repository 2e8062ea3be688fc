/*
 * Defines the typed controller interface and context classes for a view that lists item type
 * conflicts in a four-level context tree. The root holds two counters, a visibility value and a
 * temp number; under it sits ConflictInfo, under that ItemTypes, and under each item type its
 * Configurations. Every node and element keeps the same InternalItemTypeConflictsView delegate,
 * whose info fields decide which typed class createNode and doCreateElement build. The delegate
 * also computes the two calculated counters and fills ItemTypes and Configurations through supply
 * functions when those nodes are read. The root's shortcut accessors walk down the chain,
 * returning null or throwing ContextException when a level has no node.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateItemTypeConflictsView {
	/**
	 * Identifies the onActionload handler of the ItemTypeConflictsView view within the
	 * TroubleShoot component; the handler name matches both the LOAD constant and the onActionload
	 * method declared below.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONLOAD = new GCIEventHandlerId("onActionload", "ItemTypeConflictsView", "com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShoot");
	public IWDViewController wdGetAPI();
	public IContextNode wdGetContext();
	public void onActionload(IWDCustomEvent wdEvent);
	public IWDAction wdGetLoadAction();
	public IWDAction wdCreateAction(final WDActionEventHandler handler, final String name);
	public IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String name, final String label);
	/**
	 * Enumeration of this view's action handlers; the private constructor limits the constants to
	 * the ones declared here.
	 */
	static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = 8978989016445868350L;
		/**
		 * The one action handler, registered as validating (true) and taking no parameters.
		 */
		public static final WDActionEventHandler LOAD = new WDActionEventHandler("onActionload", true, WDActionEventHandler.NO_PARAMETERS);
		private WDActionEventHandler(final String name, boolean isValidating, Object[] parameterInfos) {
			super(name, isValidating, parameterInfos);
		}
	}
	/**
	 * Root context node; each typed accessor below casts the framework's untyped node or element
	 * to the matching class from this interface.
	 */
	static class IContextNode extends DataNode {
		private static final long serialVersionUID = -4320239055658364893L;
		/**
		 * Delegate shared with every node and element built from this one; it supplies the node
		 * info objects and the data callbacks.
		 */
		private InternalItemTypeConflictsView gen_delegate;

		IContextNode(final InternalItemTypeConflictsView delegate, final IGCINodeInfo info, final Node parentNode) {
			super(info, parentNode);
			gen_delegate = delegate;
		}

		/**
		 * Picks the typed node class by comparing info with the delegate's info fields by identity
		 * (==), not equals, so only those exact info objects get a typed node; any other info
		 * falls back to DataNode's default.
		 */
		protected Node createNode(final IGCINodeInfo info, final Node parentNode, final NodeElement parentElement) {
			if (info == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, info, parentNode);
			}
			else if (info == gen_delegate.infoConflictInfo) {
				return new IConflictInfoNode(gen_delegate, info, parentNode);
			}
			else if (info == gen_delegate.infoItemTypes) {
				return new IItemTypesNode(gen_delegate, info, parentNode);
			}
			else if (info == gen_delegate.infoConfigurations) {
				return new IConfigurationsNode(gen_delegate, info, parentNode);
			}
			else {
				return super.createNode(info, parentNode, parentElement);
			}
		}

		/**
		 * Same identity dispatch as createNode, but for elements; the attribute argument is passed
		 * on only in the fallback case.
		 */
		protected NodeElement doCreateElement(final IGCINodeInfo info, final Object attribute) {
			if (info == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, info);
			}
			else if (info == gen_delegate.infoConflictInfo) {
				return new IConflictInfoElement(gen_delegate, info);
			}
			else if (info == gen_delegate.infoItemTypes) {
				return new IItemTypesElement(gen_delegate, info);
			}
			else if (info == gen_delegate.infoConfigurations) {
				return new IConfigurationsElement(gen_delegate, info);
			}
			else {
				return super.doCreateElement(info, attribute);
			}
		}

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
		 * A null element clears the node by binding an empty list; otherwise the node is bound to
		 * a one-element list holding it.
		 */
		public void bind(final IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

		public IConflictInfoNode nodeConflictInfo() {
			return (IConflictInfoNode) getChildNode(gen_delegate.infoConflictInfo);
		}

		public IConflictInfoElement currentConflictInfoElement() {
			return (IConflictInfoElement) nodeConflictInfo().getCurrentElement();
		}

		/**
		 * Builds the element through doCreateElement with the ConflictInfo info directly, so it is
		 * not added to any node; createAndAddConflictInfoElement instead adds it to the
		 * ConflictInfo child node.
		 */
		public IConflictInfoElement createConflictInfoElement() {
			return (IConflictInfoElement) doCreateElement(gen_delegate.infoConflictInfo, null);
		}

		public IConflictInfoElement createAndAddConflictInfoElement() {
			return (IConflictInfoElement) nodeConflictInfo().createAndAddElement();
		}

		/**
		 * Walks root to ConflictInfo to ItemTypes; a null ConflictInfo node yields null rather
		 * than an exception, so callers must check the result.
		 */
		public IItemTypesNode nodeItemTypes() {
			IConflictInfoNode t = nodeConflictInfo();
			return t != null ? t.nodeItemTypes() : null;
		}

		public IItemTypesElement currentItemTypesElement() {
			IItemTypesNode t = nodeItemTypes();
			return t != null ? t.currentItemTypesElement() : null;
		}

		/**
		 * Unlike the node getters, the create methods throw ContextException when the node is
		 * absent, passing this node and the name "ItemTypes" into the message placeholders {0} and
		 * {1}.
		 */
		public IItemTypesElement createItemTypesElement() {
			IItemTypesNode t = nodeItemTypes();
			if (t == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "ItemTypes");
			}
			return (IItemTypesElement) t.createElement();
		}

		public IItemTypesElement createAndAddItemTypesElement() {
			IItemTypesNode t = nodeItemTypes();
			if (t == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "ItemTypes");
			}
			return (IItemTypesElement) t.createAndAddElement();
		}

		/**
		 * Goes two levels down through nodeItemTypes, so a null at either the ConflictInfo or
		 * ItemTypes level ends as null here.
		 */
		public IConfigurationsNode nodeConfigurations() {
			IItemTypesNode t = nodeItemTypes();
			return t != null ? t.nodeConfigurations() : null;
		}

		public IConfigurationsElement currentConfigurationsElement() {
			IConfigurationsNode t = nodeConfigurations();
			return t != null ? t.currentConfigurationsElement() : null;
		}

		/**
		 * Throws the same ContextException as createItemTypesElement, naming "Configurations",
		 * when any level on the path to that node is missing.
		 */
		public IConfigurationsElement createConfigurationsElement() {
			IConfigurationsNode t = nodeConfigurations();
			if (t == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Configurations");
			}
			return (IConfigurationsElement) t.createElement();
		}

		public IConfigurationsElement createAndAddConfigurationsElement() {
			IConfigurationsNode t = nodeConfigurations();
			if (t == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Configurations");
			}
			return (IConfigurationsElement) t.createAndAddElement();
		}
	} /* IContextNode */

	/**
	 * Root element with four named attributes: indices 0 and 1 are routed through wdGetCalculated
	 * and wdSetCalculated to the delegate, while index 2 (visibility) and index 3 (temp) use the
	 * element's own getters and setters.
	 */
	static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = 915408747565952304L;
		private InternalItemTypeConflictsView gen_delegate;

		IContextElement(final InternalItemTypeConflictsView delegate, final IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		public static final String NUMBER_OF_ITEM_TYPES = "numberOfItemTypes";
		public static final String NUMBER_OF_CONFIGURATIONS = "numberOfConfigurations";
		public static final String CONFLICT_EXISTS = "conflictExists";
		public static final String TEMP = "temp";

		protected int wdGetStaticAttributeCount() {
			return 2;
		}

		/**
		 * Index 0 is the same index that wdGetCalculated maps to the delegate's
		 * getNumberOfItemTypes.
		 */
		public int getNumberOfItemTypes() {
			return this.gciGetInt(0);
		}

		public void setNumberOfItemTypes(int  value) {
			this.gciSetInt(0, value);
		}

		public int getNumberOfConfigurations() {
			return this.gciGetInt(1);
		}

		public void setNumberOfConfigurations(int  value) {
			this.gciSetInt(1, value);
		}

		/**
		 * The stored object is cast, so it must be a WDVisibility or null.
		 */
		public WDVisibility getConflictExists() {
			return (WDVisibility) this.gciGetObject(2);
		}

		public void setConflictExists(WDVisibility  value) {
			this.gciSetObject(2, value);
		}

		public int getTemp() {
			return this.gciGetInt(3);
		}

		public void setTemp(int  value) {
			this.gciSetInt(3, value);
		}

		/**
		 * Boxes the delegate's int: index 0 asks for the item type count, index 1 for the
		 * configuration count; any other index yields null.
		 */
		protected Object wdGetCalculated(final IGCIAttributeInfo attributeInfo) {
			switch(attributeInfo.getIndex()) {
			case 0:
				return new Integer(gen_delegate.getNumberOfItemTypes(this));
			case 1:
				return new Integer(gen_delegate.getNumberOfConfigurations(this));
			default:
				return null;
			}
		}

		/**
		 * The value is unboxed via Number.intValue, so any Number works, e.g. a Long 7 reaches the
		 * delegate as int 7; a null or non-Number value throws. Other indices go to the
		 * superclass.
		 */
		protected void wdSetCalculated(final IGCIAttributeInfo attributeInfo, final Object value) {
			switch(attributeInfo.getIndex()) {
			case 0:
				gen_delegate.setNumberOfItemTypes(this, ((Number) value).intValue());
				break;
			case 1:
				gen_delegate.setNumberOfConfigurations(this, ((Number) value).intValue());
				break;
			default:
				super.wdSetCalculated(attributeInfo, value);
				break;
			}
		}
	} /* IContextElement */

	/**
	 * ConflictInfo node, child of the root and parent of ItemTypes; it has no hasSupplyFunction
	 * override of its own.
	 */
	static class IConflictInfoNode extends DataNode {
		private static final long serialVersionUID = -4738947496162108291L;
		private InternalItemTypeConflictsView gen_delegate;

		IConflictInfoNode(final InternalItemTypeConflictsView delegate, final IGCINodeInfo info, final Node parentNode) {
			super(info, parentNode);
			gen_delegate = delegate;
		}

		public IConflictInfoElement createConflictInfoElement() {
			return (IConflictInfoElement) createElement();
		}

		public IConflictInfoElement createAndAddConflictInfoElement() {
			return (IConflictInfoElement) createAndAddElement();
		}

		public void bind(final IConflictInfoElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IConflictInfoElement currentConflictInfoElement() {
			return (IConflictInfoElement) getCurrentElement();
		}

		/**
		 * Returns the element at the given position, cast to IConflictInfoElement.
		 */
		public IConflictInfoElement getConflictInfoElementAt(final int index) {
			return (IConflictInfoElement) getElementAt(index);
		}

		public IItemTypesNode nodeItemTypes() {
			return (IItemTypesNode) getChildNode(gen_delegate.infoItemTypes);
		}
	} /* IConflictInfoNode */

	/**
	 * Element with one string attribute, ExternalType, at index 0.
	 */
	static class IConflictInfoElement extends DataNodeElement {
		private static final long serialVersionUID = -2828658167109812965L;
		private InternalItemTypeConflictsView gen_delegate;

		IConflictInfoElement(final InternalItemTypeConflictsView delegate, final IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		public static final String EXTERNAL_TYPE = "ExternalType";

		public String getExternalType() {
			return this.gciGetString(0);
		}

		public void setExternalType(String  value) {
			this.gciSetString(0, value);
		}
	} /* IConflictInfoElement */

	/**
	 * ItemTypes node, child of ConflictInfo and parent of Configurations.
	 */
	static class IItemTypesNode extends DataNode {
		private static final long serialVersionUID = -6517038589593030235L;
		private InternalItemTypeConflictsView gen_delegate;

		IItemTypesNode(final InternalItemTypeConflictsView delegate, final IGCINodeInfo info, final Node parentNode) {
			super(info, parentNode);
			gen_delegate = delegate;
		}

		public IItemTypesElement createItemTypesElement() {
			return (IItemTypesElement) createElement();
		}

		public IItemTypesElement createAndAddItemTypesElement() {
			return (IItemTypesElement) createAndAddElement();
		}

		public void bind(final IItemTypesElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IItemTypesElement currentItemTypesElement() {
			return (IItemTypesElement) getCurrentElement();
		}

		public IItemTypesElement getItemTypesElementAt(final int index) {
			return (IItemTypesElement) getElementAt(index);
		}

		/**
		 * Returning true makes the framework call doSupplyElements to fill this node.
		 */
		protected boolean hasSupplyFunction() {
			return true;
		}

		/**
		 * Hands the delegate this node plus the ConflictInfo element it hangs under, between trace
		 * markers named supplyItemTypes. The cast holds when the parent element was built by
		 * doCreateElement for the ConflictInfo info.
		 */
		protected void doSupplyElements() {
			traceStart("supplyItemTypes");
			gen_delegate.supplyItemTypes(this, (IConflictInfoElement) this.getParentElement());
			traceEnd("supplyItemTypes");
		}

		public IConfigurationsNode nodeConfigurations() {
			return (IConfigurationsNode) getChildNode(gen_delegate.infoConfigurations);
		}
	} /* IItemTypesNode */

	/**
	 * Element with one string attribute, ItemType, at index 0.
	 */
	static class IItemTypesElement extends DataNodeElement {
		private static final long serialVersionUID = 5108526254840391522L;
		private InternalItemTypeConflictsView gen_delegate;

		IItemTypesElement(final InternalItemTypeConflictsView delegate, final IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		public static final String ITEM_TYPE = "ItemType";

		public String getItemType() {
			return this.gciGetString(0);
		}

		public void setItemType(String  value) {
			this.gciSetString(0, value);
		}
	} /* IItemTypesElement */

	/**
	 * Configurations node, built under an ItemTypes element so each item type has its own
	 * configuration list.
	 */
	static class IConfigurationsNode extends DataNode {
		private static final long serialVersionUID = -3763766867729701933L;
		private InternalItemTypeConflictsView gen_delegate;

		IConfigurationsNode(final InternalItemTypeConflictsView delegate, final IGCINodeInfo info, final Node parentNode) {
			super(info, parentNode);
			gen_delegate = delegate;
		}

		public IConfigurationsElement createConfigurationsElement() {
			return (IConfigurationsElement) createElement();
		}

		public IConfigurationsElement createAndAddConfigurationsElement() {
			return (IConfigurationsElement) createAndAddElement();
		}

		public void bind(final IConfigurationsElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IConfigurationsElement currentConfigurationsElement() {
			return (IConfigurationsElement) getCurrentElement();
		}

		public IConfigurationsElement getConfigurationsElementAt(final int index) {
			return (IConfigurationsElement) getElementAt(index);
		}

		/**
		 * Returning true makes the framework call doSupplyElements to fill this node.
		 */
		protected boolean hasSupplyFunction() {
			return true;
		}

		/**
		 * Passes the owning IItemTypesElement to the delegate, so the supplied configurations
		 * belong to that one item type; the cast relies on the parent element being built by
		 * doCreateElement for the ItemTypes info.
		 */
		protected void doSupplyElements() {
			traceStart("supplyConfigurations");
			gen_delegate.supplyConfigurations(this, (IItemTypesElement) this.getParentElement());
			traceEnd("supplyConfigurations");
		}
	} /* IConfigurationsNode */

	/**
	 * Element with attributes at indices 0 to 3: three strings (Configuration, Priority,
	 * Principals) followed by the boolean isEffective.
	 */
	static class IConfigurationsElement extends DataNodeElement {
		private static final long serialVersionUID = -4844523386831690947L;
		private InternalItemTypeConflictsView gen_delegate;

		IConfigurationsElement(final InternalItemTypeConflictsView delegate, final IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		public static final String CONFIGURATION = "Configuration";
		public static final String PRIORITY = "Priority";
		public static final String PRINCIPALS = "Principals";
		public static final String IS_EFFECTIVE = "isEffective";

		public String getConfiguration() {
			return this.gciGetString(0);
		}

		public void setConfiguration(String  value) {
			this.gciSetString(0, value);
		}

		/**
		 * Priority is kept as a string, so ordering by it is text ordering unless the caller
		 * converts it.
		 */
		public String getPriority() {
			return this.gciGetString(1);
		}

		public void setPriority(String  value) {
			this.gciSetString(1, value);
		}

		public String getPrincipals() {
			return this.gciGetString(2);
		}

		public void setPrincipals(String  value) {
			this.gciSetString(2, value);
		}

		/**
		 * Reads the boolean at index 3, the last attribute of this element.
		 */
		public boolean getIsEffective() {
			return this.gciGetBoolean(3);
		}

		public void setIsEffective(boolean  value) {
			this.gciSetBoolean(3, value);
		}
	} /* IConfigurationsElement */

}
