/*
 * Wraps the Web Dynpro context of the UWL main interface in typed node and element classes, so
 * callers use named getters and setters instead of generic context calls. The root IContextNode
 * compares each IGCINodeInfo by identity with the info objects held on the shared
 * InternalUWLMainInterface delegate. That comparison decides which wrapper class to build for each
 * child node and element, and the framework default is used when nothing matches. Mapped nodes and
 * elements (connection status, state information, import node) receive a reference object at
 * creation, while data nodes hold their own values. Element accessors read and write attributes by
 * numeric slot, and each element's name constants are declared in the same order as those slots.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface IPublicUWLMainInterface extends IExternalUWLMainInterface
{
   /**
    * Returns the typed root node, through which all child nodes of this interface context are
    * reached.
    */
   public IContextNode wdGetContext();

   /**
    * Root node of the interface context: it acts as the factory that turns node infos into the
    * typed wrappers below, and it offers shortcuts that reach each child node through its info
    * object on the delegate.
    */
   public static class IContextNode extends DataNode 
   {
      /**
       * Fixed serialization id, so serialized instances of this class stay compatible as long as
       * the value is kept.
       */
      private static final long serialVersionUID = -1809265322645248153L;
      /**
       * Delegate shared by every wrapper built from this node; its info fields are the keys that
       * createNode and doCreateElement match against.
       */
      private InternalUWLMainInterface gen_delegate;
      /**
       * Package-private, so only code in this package can build the root node, and it always does
       * so together with a delegate.
       */
      IContextNode(InternalUWLMainInterface delegate, IGCINodeInfo nodeInfo, Node parent) 
      {
         super(nodeInfo, parent);
         gen_delegate = delegate;
      }

      /**
       * Called by the framework when it needs a child node. The checks use == on the info object,
       * not equals, so a match requires the exact instance stored on the delegate. The first
       * matching branch wins. For example, passing gen_delegate.infoImportNode yields an
       * IImportNodeNode. An info that matches none of the fields falls through to the DataNode
       * default, and casts such as those in nodeImportNode would then fail with
       * ClassCastException.
       */
      protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) 
      {
         // The root info is matched as well, so a node built for it is again an IContextNode bound
         // to the same delegate.
         if (nodeInfo == gen_delegate.infoContext) 
         {
            return new IContextNode(gen_delegate, nodeInfo, parentNode);
         }
         if (nodeInfo == gen_delegate.infoConnectionStatus) 
         {
            return new IConnectionStatusNode(gen_delegate, nodeInfo, parentNode);
         }
         if (nodeInfo == gen_delegate.infoStateInformation) 
         {
            return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
         }
         if (nodeInfo == gen_delegate.infoInputDialogData) 
         {
            return new IInputDialogDataNode(gen_delegate, nodeInfo, parentNode);
         }
         if (nodeInfo == gen_delegate.infoInitialization) 
         {
            return new IInitializationNode(gen_delegate, nodeInfo, parentNode);
         }
         if (nodeInfo == gen_delegate.infoImportNode) 
         {
            return new IImportNodeNode(gen_delegate, nodeInfo, parentNode);
         }
         if (nodeInfo == gen_delegate.infoForwardWindowData) 
         {
            return new IForwardWindowDataNode(gen_delegate, nodeInfo, parentNode);
         }
         if (nodeInfo == gen_delegate.infoExternalPropertyHelper) 
         {
            return new IExternalPropertyHelperNode(gen_delegate, nodeInfo, parentNode);
         }
         return super.createNode(nodeInfo, parentNode, parentElement);
      }

      /**
       * Element factory keyed the same way as createNode. Only the branches for the mapped kinds
       * (connection status, state information, import node) forward the reference argument.
       * Data-node elements ignore it because they store their own attribute values. Unmatched
       * infos fall back to the DataNodeElement default.
       */
      protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) 
      {
         if (nodeInfo == gen_delegate.infoContext) 
         {
            return new IContextElement(gen_delegate, nodeInfo);
         }
         if (nodeInfo == gen_delegate.infoConnectionStatus) 
         {
            return new IConnectionStatusElement(gen_delegate, nodeInfo, reference);
         }
         if (nodeInfo == gen_delegate.infoStateInformation) 
         {
            return new IStateInformationElement(gen_delegate, nodeInfo, reference);
         }
         if (nodeInfo == gen_delegate.infoInputDialogData) 
         {
            return new IInputDialogDataElement(gen_delegate, nodeInfo);
         }
         if (nodeInfo == gen_delegate.infoInitialization) 
         {
            return new IInitializationElement(gen_delegate, nodeInfo);
         }
         if (nodeInfo == gen_delegate.infoImportNode) 
         {
            // For the import node the reference is the model object:
            // createImportNodeElement(model) passes its ICMIGenericModelClass through here.
            return new IImportNodeElement(gen_delegate, nodeInfo, reference);
         }
         if (nodeInfo == gen_delegate.infoForwardWindowData) 
         {
            return new IForwardWindowDataElement(gen_delegate, nodeInfo);
         }
         if (nodeInfo == gen_delegate.infoExternalPropertyHelper) 
         {
            return new IExternalPropertyHelperElement(gen_delegate, nodeInfo);
         }
         return super.doCreateElement(nodeInfo, reference);
      }

      /**
       * Exposes the framework IWDContext behind this node for calls that the typed wrapper does
       * not offer.
       */
      public IWDContext wdGetAPI() 
      {
         return getContext(); 
      }

      public IContextElement createContextElement() 
      {
         return (IContextElement) createElement();
      }

      /**
       * Creates an element through the inherited factory path, which ends in doCreateElement with
       * the root info, and also appends it to this node.
       */
      public IContextElement createAndAddContextElement() 
      {
         return (IContextElement) createAndAddElement();
      }

      /**
       * Replaces the node's element collection. A null argument binds an empty list, leaving the
       * node with no elements. A non-null argument binds a one-element list, so the given element
       * becomes the only one.
       */
      public void bind(IContextElement element) 
      {
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }

      /**
       * The cast assumes the current element came from doCreateElement with the root info; any
       * other element type raises ClassCastException.
       */
      public IContextElement currentContextElement() 
      {
         return (IContextElement) getCurrentElement();
      }

      /**
       * Looks up the child through the delegate's info instance; the cast holds because createNode
       * builds an IConnectionStatusNode for that exact info.
       */
      public IConnectionStatusNode nodeConnectionStatus() 
      {
         return (IConnectionStatusNode) getChildNode(gen_delegate.infoConnectionStatus);
      }

      /**
       * Goes through nodeConnectionStatus() first, so it reflects the child node's lead selection,
       * not anything on the root.
       */
      public IConnectionStatusElement currentConnectionStatusElement() 
      {
         return (IConnectionStatusElement) nodeConnectionStatus().getCurrentElement();
      }

      /**
       * Calls doCreateElement directly with a null reference. The result is a detached element of
       * the child type and is not added to the child node. Use createAndAddConnectionStatusElement
       * to attach it instead.
       */
      public IConnectionStatusElement createConnectionStatusElement() 
      {
         return (IConnectionStatusElement) doCreateElement(gen_delegate.infoConnectionStatus, null);
      }

      /**
       * Unlike the create variant above, this delegates to the child node itself, so the new
       * element is appended to that node's collection.
       */
      public IConnectionStatusElement createAndAddConnectionStatusElement() 
      {
         return (IConnectionStatusElement) nodeConnectionStatus().createAndAddElement();
      }

      public IStateInformationNode nodeStateInformation() 
      {
         return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
      }

      public IStateInformationElement currentStateInformationElement() 
      {
         return (IStateInformationElement) nodeStateInformation().getCurrentElement();
      }

      /**
       * Same detached pattern as the connection-status variant: a null reference, and the element
       * is not added to any node.
       */
      public IStateInformationElement createStateInformationElement() 
      {
         return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
      }

      public IStateInformationElement createAndAddStateInformationElement() 
      {
         return (IStateInformationElement) nodeStateInformation().createAndAddElement();
      }

      public IInputDialogDataNode nodeInputDialogData() 
      {
         return (IInputDialogDataNode) getChildNode(gen_delegate.infoInputDialogData);
      }

      public IInputDialogDataElement currentInputDialogDataElement() 
      {
         return (IInputDialogDataElement) nodeInputDialogData().getCurrentElement();
      }

      /**
       * Input dialog data is a data node, so the null reference is ignored by doCreateElement; the
       * element is still returned unattached.
       */
      public IInputDialogDataElement createInputDialogDataElement() 
      {
         return (IInputDialogDataElement) doCreateElement(gen_delegate.infoInputDialogData, null);
      }

      public IInputDialogDataElement createAndAddInputDialogDataElement() 
      {
         return (IInputDialogDataElement) nodeInputDialogData().createAndAddElement();
      }

      public IInitializationNode nodeInitialization() 
      {
         return (IInitializationNode) getChildNode(gen_delegate.infoInitialization);
      }

      public IInitializationElement currentInitializationElement() 
      {
         return (IInitializationElement) nodeInitialization().getCurrentElement();
      }

      /**
       * Returns an unattached initialization element; createAndAddInitializationElement is the
       * variant that places it in the child node.
       */
      public IInitializationElement createInitializationElement() 
      {
         return (IInitializationElement) doCreateElement(gen_delegate.infoInitialization, null);
      }

      public IInitializationElement createAndAddInitializationElement() 
      {
         return (IInitializationElement) nodeInitialization().createAndAddElement();
      }

      public IImportNodeNode nodeImportNode() 
      {
         return (IImportNodeNode) getChildNode(gen_delegate.infoImportNode);
      }

      public IImportNodeElement currentImportNodeElement() 
      {
         return (IImportNodeElement) nodeImportNode().getCurrentElement();
      }
      
      /**
       * Unlike the other create shortcuts, this takes the model object and passes it as the
       * element's reference, so the element wraps that model instance. The element is not added to
       * the import node.
       */
      public IImportNodeElement createImportNodeElement(ICMIGenericModelClass model)
       {
          return (IImportNodeElement) doCreateElement(gen_delegate.infoImportNode,model);
       }

      /**
       * Appends through the child node without a model argument, so the new element gets whatever
       * reference the node's default createAndAddElement supplies.
       */
      public IImportNodeElement createAndAddImportNodeElement() 
      {
         return (IImportNodeElement) nodeImportNode().createAndAddElement();
      }

      public IForwardWindowDataNode nodeForwardWindowData() 
      {
         return (IForwardWindowDataNode) getChildNode(gen_delegate.infoForwardWindowData);
      }

      public IForwardWindowDataElement currentForwardWindowDataElement() 
      {
         return (IForwardWindowDataElement) nodeForwardWindowData().getCurrentElement();
      }

      /**
       * Detached forward-window element built straight from the delegate's info; attach it with
       * the child node's bind or add methods if needed.
       */
      public IForwardWindowDataElement createForwardWindowDataElement() 
      {
         return (IForwardWindowDataElement) doCreateElement(gen_delegate.infoForwardWindowData, null);
      }

      public IForwardWindowDataElement createAndAddForwardWindowDataElement() 
      {
         return (IForwardWindowDataElement) nodeForwardWindowData().createAndAddElement();
      }

      public IExternalPropertyHelperNode nodeExternalPropertyHelper() 
      {
         return (IExternalPropertyHelperNode) getChildNode(gen_delegate.infoExternalPropertyHelper);
      }

      public IExternalPropertyHelperElement currentExternalPropertyHelperElement() 
      {
         return (IExternalPropertyHelperElement) nodeExternalPropertyHelper().getCurrentElement();
      }

      /**
       * Detached helper element; only createAndAddExternalPropertyHelperElement puts it into the
       * child node.
       */
      public IExternalPropertyHelperElement createExternalPropertyHelperElement() 
      {
         return (IExternalPropertyHelperElement) doCreateElement(gen_delegate.infoExternalPropertyHelper, null);
      }

      public IExternalPropertyHelperElement createAndAddExternalPropertyHelperElement() 
      {
         return (IExternalPropertyHelperElement) nodeExternalPropertyHelper().createAndAddElement();
      }

   }

   /**
    * Element type of the root node. It declares no attributes of its own here, so it only gives
    * the root a distinct element class.
    */
   public static class IContextElement extends DataNodeElement 
   {
      private static final long serialVersionUID = 3786739727555408172L;
      /**
       * Stored at construction and passed on from the owning node; the shown code does not read it
       * further in this class.
       */
      private InternalUWLMainInterface gen_delegate;
      IContextElement(InternalUWLMainInterface delegate, IGCINodeInfo info) 
      {
         super(info);
         gen_delegate = delegate;
      }
   }

   /**
    * Typed wrapper for the connection status child. As a MappedNode, its data comes from the node
    * it is mapped to rather than being held locally.
    */
   public static class IConnectionStatusNode extends MappedNode 
   {
      private static final long serialVersionUID = -4835406132930107587L;
      private InternalUWLMainInterface gen_delegate;
      IConnectionStatusNode(InternalUWLMainInterface delegate, IGCINodeInfo nodeInfo, Node parent) 
      {
         super(nodeInfo, parent);
         gen_delegate = delegate;
      }

      /**
       * The inherited createElement ends in the root's doCreateElement branch for this info, which
       * is why the cast to IConnectionStatusElement holds.
       */
      public IConnectionStatusElement createConnectionStatusElement() 
      {
         return (IConnectionStatusElement) createElement();
      }

      public IConnectionStatusElement createAndAddConnectionStatusElement() 
      {
         return (IConnectionStatusElement) createAndAddElement();
      }

      /**
       * Same null-to-empty and single-element semantics as the root bind: a null argument clears
       * the node's collection, and otherwise the node holds exactly this element.
       */
      public void bind(IConnectionStatusElement element) 
      {
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }

      public IConnectionStatusElement currentConnectionStatusElement() 
      {
         return (IConnectionStatusElement) getCurrentElement();
      }

      /**
       * Positional access; the index must fall within the node's current element count, and range
       * handling is left to getElementAt.
       */
      public IConnectionStatusElement getConnectionStatusElementAt(int index) 
      {
         return (IConnectionStatusElement) getElementAt(index);
      }

   }

   /**
    * One connection status entry with five attributes in slots 0 to 4. The name constants below
    * are declared in slot order, so SYSTEM_ID is slot 0 and ERROR is slot 4.
    */
   public static class IConnectionStatusElement extends MappedNodeElement 
   {
      private static final long serialVersionUID = 1264103439772635528L;
      private InternalUWLMainInterface gen_delegate;
      /**
       * Attribute names as strings, for generic context calls that address attributes by name
       * instead of by slot.
       */
      public static final String SYSTEM_ID = "systemId";
      public static final String STATUS = "status";
      public static final String ACCESS_DATE = "accessDate";
      public static final String MESSAGE = "message";
      public static final String ERROR = "error";
      IConnectionStatusElement(InternalUWLMainInterface delegate, IGCINodeInfo info, Object reference)
      {
         super(info, reference);
         gen_delegate = delegate;
      }


      /**
       * Returns the origin element this mapped element reads through, typed as the element class
       * of IPublicUWLMain.
       */
      public IPublicUWLMain.IConnectionStatusElement mappedConnectionStatusElement() 
      {
         return (IPublicUWLMain.IConnectionStatusElement) wdGetMappedElement();
      }

      /**
       * Reads slot 0, which matches SYSTEM_ID in the constant order.
       */
      public String getSystemId() 
      {
         return gciGetString(0);
      }

      public void setSystemId(String value) 
      {
         gciSetString(0, value);
      }

      public String getStatus() 
      {
         return gciGetString(1);
      }

      public void setStatus(String value) 
      {
         gciSetString(1, value);
      }

      /**
       * The access date is stored and returned as a String, not a date type, so any formatting or
       * parsing happens outside this class.
       */
      public String getAccessDate() 
      {
         return gciGetString(2);
      }

      public void setAccessDate(String value) 
      {
         gciSetString(2, value);
      }

      public String getMessage() 
      {
         return gciGetString(3);
      }

      public void setMessage(String value) 
      {
         gciSetString(3, value);
      }

      /**
       * Slot 4 is read as a primitive boolean through gciGetBoolean, matching ERROR.
       */
      public boolean getError() 
      {
         return gciGetBoolean(4);
      }

      public void setError(boolean value) 
      {
         gciSetBoolean(4, value);
      }

   }
      
   /**
    * Mapped wrapper for the state information child. It has no indexed getter, so callers reach
    * its elements through the current element or the inherited methods.
    */
   public static class IStateInformationNode extends MappedNode 
   {
      private static final long serialVersionUID = 8369633865640666158L;
      private InternalUWLMainInterface gen_delegate;
      IStateInformationNode(InternalUWLMainInterface delegate, IGCINodeInfo nodeInfo, Node parent) 
      {
         super(nodeInfo, parent);
         gen_delegate = delegate;
      }
      
      public IStateInformationElement createStateInformationElement() 
      {
         return (IStateInformationElement) createElement();
      }

      public IStateInformationElement createAndAddStateInformationElement() 
      {
         return (IStateInformationElement) createAndAddElement();
      }

      /**
       * Binding null empties the node, and binding an element makes it the only one, as with the
       * other typed bind overloads.
       */
      public void bind(IStateInformationElement element) 
      {
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }

      public IStateInformationElement currentStateInformationElement() 
      {
         return (IStateInformationElement) getCurrentElement();
      }

   }
   
   /**
    * Mapped element holding 29 attributes in slots 0 to 28, of mixed types: long, String, int and
    * boolean. Each constant is declared in the same order as its slot. For example, FORCE_REFRESH
    * is the sixth constant and is read by getForceRefresh via gciGetBoolean(5).
    */
   public static class IStateInformationElement extends MappedNodeElement 
   {
      private static final long serialVersionUID = -2653330918527290149L;
      private InternalUWLMainInterface gen_delegate;
      public static final String SELECTED_ITEM_ID = "selectedItemId";
      public static final String SELECTED_VIEW_ID = "selectedViewId";
      public static final String APP_CONTEXT = "appContext";
      public static final String CONFIGURE_GROUP = "configureGroup";
      public static final String SELECTED_NAVIGATION_ID = "selectedNavigationId";
      public static final String FORCE_REFRESH = "forceRefresh";
      public static final String ITEM_TYPE = "itemType";
      public static final String DEFAULT_NAVIGATION_ID = "defaultNavigationId";
      public static final String DEFAULT_VIEW_ID = "defaultViewId";
      public static final String EXCLUDE_ACTIONS = "excludeActions";
      public static final String DELAY_PROVIDER_ON_LOAD_DURATION = "delayProviderOnLoadDuration";
      public static final String DISPLAY_PREVIEW = "displayPreview";
      public static final String NAVIGATION_STYLE = "navigationStyle";
      public static final String DISPLAY_SUPPORT_INFORMATION = "displaySupportInformation";
      public static final String DETAIL_COMPONENT_NAME = "detailComponentName";
      public static final String PREVIEW_COMPONENT_NAME = "previewComponentName";
      public static final String DISPLAY_SUBSTITUTED_USERS = "displaySubstitutedUsers";
      public static final String DELAY_LOADING_PREVIEW = "delayLoadingPreview";
      public static final String DISPLAY_TRAY = "displayTray";
      public static final String EXPAND_TABLE_AREA_WHEN_PREVIEW_OFF = "expandTableAreaWhenPreviewOff";
      public static final String RUNTIME_ERROR = "runtimeError";
      public static final String DISPLAY_CONNECTION_TYPE = "displayConnectionType";
      public static final String EXCLUDE_ATTRIBUTES = "excludeAttributes";
      public static final String EXCLUDE_SECTIONS = "excludeSections";
      public static final String DISPLAY_EMPTY_ATTRIBUTES = "displayEmptyAttributes";
      public static final String DELAY_ON_OUTDATED = "delayOnOutdated";
      public static final String AUTO_FORCE_REFRESH = "autoForceRefresh";
      public static final String SUBSTITUTION_HEADER = "substitutionHeader";
      public static final String IS_TABLE_READ_ONLY="isTableReadOnly";
      IStateInformationElement(InternalUWLMainInterface delegate, IGCINodeInfo info, Object reference)
      {
         super(info, reference);
         gen_delegate = delegate;
      }

      /**
       * Typed access to the origin element behind this mapping, cast to the IPublicUWLMain element
       * class.
       */
      public IPublicUWLMain.IStateInformationElement mappedStateInformationElement() 
      {
         return (IPublicUWLMain.IStateInformationElement) wdGetMappedElement();
      }

      /**
       * Slot 0 holds a long, the only long-typed attribute in this element.
       */
      public long getSelectedItemId() 
      {
         return gciGetLong(0);
      }

      public void setSelectedItemId(long value) 
      {
         gciSetLong(0, value);
      }

      public String getSelectedViewId() 
      {
         return gciGetString(1);
      }

      public void setSelectedViewId(String value) 
      {
         gciSetString(1, value);
      }

      public String getAppContext() 
      {
         return gciGetString(2);
      }

      public void setAppContext(String value) 
      {
         gciSetString(2, value);
      }

      public String getConfigureGroup() 
      {
         return gciGetString(3);
      }

      public void setConfigureGroup(String value) 
      {
         gciSetString(3, value);
      }

      public String getSelectedNavigationId() 
      {
         return gciGetString(4);
      }

      public void setSelectedNavigationId(String value) 
      {
         gciSetString(4, value);
      }

      /**
       * Slot 5 is a primitive boolean, so callers always receive true or false and never null.
       */
      public boolean getForceRefresh() 
      {
         return gciGetBoolean(5);
      }

      public void setForceRefresh(boolean value) 
      {
         gciSetBoolean(5, value);
      }

      public String getItemType() 
      {
         return gciGetString(6);
      }

      public void setItemType(String value) 
      {
         gciSetString(6, value);
      }

      public String getDefaultNavigationId() 
      {
         return gciGetString(7);
      }

      public void setDefaultNavigationId(String value) 
      {
         gciSetString(7, value);
      }

      public String getDefaultViewId() 
      {
         return gciGetString(8);
      }

      public void setDefaultViewId(String value) 
      {
         gciSetString(8, value);
      }

      public String getExcludeActions() 
      {
         return gciGetString(9);
      }

      public void setExcludeActions(String value) 
      {
         gciSetString(9, value);
      }

      /**
       * Slot 10 holds an int duration; the shown code sets no unit or range and stores whatever
       * value is given.
       */
      public int getDelayProviderOnLoadDuration() 
      {
         return gciGetInt(10);
      }

      public void setDelayProviderOnLoadDuration(int value) 
      {
         gciSetInt(10, value);
      }

      public boolean getDisplayPreview() 
      {
         return gciGetBoolean(11);
      }

      public void setDisplayPreview(boolean value) 
      {
         gciSetBoolean(11, value);
      }
      
      public String getNavigationStyle() 
      {
          return gciGetString(12);
      }

      public void setNavigationStyle(String value) 
      {
          gciSetString(12, value);
      }
 
      public boolean getDisplaySupportInformation() 
      {
          return gciGetBoolean(13);
      }
    
      public void setDisplaySupportInformation(boolean value) 
      {
          gciSetBoolean(13, value);
      }

      public String getDetailComponentName() 
      {
          return gciGetString(14);
      }

      public void setDetailComponentName(String value) 
      {
          gciSetString(14, value);
      }

      public String getPreviewComponentName() 
      {
          return gciGetString(15);
      }

      public void setPreviewComponentName(String value) 
      {
          gciSetString(15, value);
      }

      public boolean getDisplaySubstitutedUsers() 
      {
          return gciGetBoolean(16);
      }
    
      public void setDisplaySubstitutedUsers(boolean value) 
      {
          gciSetBoolean(16, value);
      }

      /**
       * Slot 17 is an int, as in slot 10; getDelayLoadingPreview returns the stored number
       * unchanged.
       */
      public int getDelayLoadingPreview() 
      {
          return gciGetInt(17);
      }

      public void setDelayLoadingPreview(int value) 
      {
          gciSetInt(17, value);
      }
      
      public boolean getDisplayTray() 
      {
          return gciGetBoolean(18);
      }
    
      public void setDisplayTray(boolean value) 
      {
          gciSetBoolean(18, value);
      }

      public boolean getExpandTableAreaWhenPreviewOff() 
      {
          return gciGetBoolean(19);
      }
    
      public void setExpandTableAreaWhenPreviewOff(boolean value) 
      {
          gciSetBoolean(19, value);
      }

      public boolean getRuntimeError() 
      {
          return gciGetBoolean(20);
      }
    
      public void setRuntimeError(boolean value) 
      {
          gciSetBoolean(20, value);
      }

      public String getDisplayConnectionType() 
      {
          return gciGetString(21);
      }

      public void setDisplayConnectionType(String value) 
      {
          gciSetString(21, value);
      }

      public String getExcludeAttributes() 
      {
          return gciGetString(22);
      }

      public void setExcludeAttributes(String value) 
      {
          gciSetString(22, value);
      }

      public String getExcludeSections() 
      {
          return gciGetString(23);
      }

      public void setExcludeSections(String value) 
      {
          gciSetString(23, value);
      }

      /**
       * Slot 24 is read with gciGetString, so this attribute is a String even though the other
       * display flags around it are booleans.
       */
      public String getDisplayEmptyAttributes() 
      {
          return gciGetString(24);
      }

      public void setDisplayEmptyAttributes(String value) 
      {
          gciSetString(24, value);
      }

      /**
       * Slot 25 is an int read through gciGetInt.
       */
      public int getDelayOnOutdated() 
      {
        return gciGetInt(25);
      }
    
      public void setDelayOnOutdated(int value) 
      {
          gciSetInt(25, value);
      }
      
      public boolean getAutoForceRefresh() 
      {
          return gciGetBoolean(26);
      }
    
      public void setAutoForceRefresh(boolean value) 
      {
          gciSetBoolean(26, value);
      }

      public String getSubstitutionHeader() 
      {
          return gciGetString(27);
      }
    
      public void setSubstitutionHeader(String value) 
      {
          gciSetString(27, value);
      }
      
      /**
       * Slot 28 is the last attribute and matches IS_TABLE_READ_ONLY, the final constant declared.
       */
      public boolean getIsTableReadOnly()
      {
          return gciGetBoolean(28);
      }

      public void setIsTableReadOnly(boolean value)
      {
          gciSetBoolean(28, value);
      }
  }
         
   /**
    * Data node for input dialog state; it holds its own element values and is not mapped.
    */
   public static class IInputDialogDataNode extends DataNode 
   {
      private static final long serialVersionUID = 7686384608562238806L;
      private InternalUWLMainInterface gen_delegate;
      IInputDialogDataNode(InternalUWLMainInterface delegate, IGCINodeInfo nodeInfo, Node parent) 
      {
         super(nodeInfo, parent);
         gen_delegate = delegate;
      }

      public IInputDialogDataElement createInputDialogDataElement() 
      {
         return (IInputDialogDataElement) createElement();
      }

      public IInputDialogDataElement createAndAddInputDialogDataElement() 
      {
         return (IInputDialogDataElement) createAndAddElement();
      }

      public void bind(IInputDialogDataElement element) 
      {
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }

      public IInputDialogDataElement currentInputDialogDataElement() 
      {
         return (IInputDialogDataElement) getCurrentElement();
      }

      /**
       * Index-based access; the cast expects every element in this node to have been created by
       * the root's doCreateElement for this info.
       */
      public IInputDialogDataElement getInputDialogDataElementAt(int index) 
      {
         return (IInputDialogDataElement) getElementAt(index);
      }

   }

   /**
    * Input dialog state with seven attributes in slots 0 to 6, in constant order. Slots 3 and 4
    * hold arbitrary objects, the window and a callback target, which a dialog's confirm handling
    * can use.
    */
   public static class IInputDialogDataElement extends DataNodeElement 
   {
      private static final long serialVersionUID = 7873419473716257462L;
      private InternalUWLMainInterface gen_delegate;
      public static final String LABEL = "label";
      public static final String INPUT_STRING = "inputString";
      public static final String TOOLTIP = "tooltip";
      public static final String WINDOW_HANDLER = "windowHandler";
      public static final String CALLING_BACK_CLASS = "callingBackClass";
      public static final String CALL_BACK_EVENT_ON_OK = "callBackEventOnOK";
      public static final String DIALOG_IS_ACTIVE = "dialogIsActive";
      IInputDialogDataElement(InternalUWLMainInterface delegate, IGCINodeInfo info) 
      {
         super(info);
         gen_delegate = delegate;
      }

      public String getLabel() 
      {
         return gciGetString(0);
      }

      public void setLabel(String value) 
      {
         gciSetString(0, value);
      }

      public String getInputString() 
      {
         return gciGetString(1);
      }

      public void setInputString(String value) 
      {
         gciSetString(1, value);
      }

      public String getTooltip() 
      {
         return gciGetString(2);
      }

      public void setTooltip(String value) 
      {
         gciSetString(2, value);
      }

      /**
       * Slot 3 is stored as a plain object and cast to IWDWindow on read, so a value of another
       * type set through generic calls would fail here with ClassCastException.
       */
      public IWDWindow getWindowHandler() 
      {
         return (IWDWindow) gciGetObject(3);
      }

      public void setWindowHandler(IWDWindow value) 
      {
         gciSetObject(3, value);
      }

      /**
       * Slot 4 returns whatever object was stored; no type is enforced.
       */
      public Object getCallingBackClass() 
      {
         return (Object) gciGetObject(4);
      }

      public void setCallingBackClass(Object value) 
      {
         gciSetObject(4, value);
      }

      /**
       * The event to raise on OK is held by name as a String in slot 5.
       */
      public String getCallBackEventOnOK() 
      {
         return gciGetString(5);
      }

      public void setCallBackEventOnOK(String value) 
      {
         gciSetString(5, value);
      }

      /**
       * Slot 6 is a primitive boolean flag.
       */
      public boolean getDialogIsActive() 
      {
         return gciGetBoolean(6);
      }

      public void setDialogIsActive(boolean value) 
      {
         gciSetBoolean(6, value);
      }
   }

   /**
    * Data node holding initialization flags; access is through its single current element or by
    * index.
    */
   public static class IInitializationNode extends DataNode 
   {
      private static final long serialVersionUID = 7299000934921851558L;
      private InternalUWLMainInterface gen_delegate;
      IInitializationNode(InternalUWLMainInterface delegate, IGCINodeInfo nodeInfo, Node parent) 
      {
          super(nodeInfo, parent);
          gen_delegate = delegate;
      }

      public IInitializationElement createInitializationElement() 
      {
         return (IInitializationElement) createElement();
      }

      public IInitializationElement createAndAddInitializationElement() 
      {
         return (IInitializationElement) createAndAddElement();
      }

      public void bind(IInitializationElement element) 
      {
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }

      public IInitializationElement currentInitializationElement() 
      {
         return (IInitializationElement) getCurrentElement();
      }

      public IInitializationElement getInitializationElementAt(int index) 
      {
         return (IInitializationElement) getElementAt(index);
      }

   }

   /**
    * Three attributes in slots 0 to 2: two booleans and the String in FOCUS_ELEMENT.
    */
   public static class IInitializationElement extends DataNodeElement 
   {
      private static final long serialVersionUID = -3458546322798084085L;
      private InternalUWLMainInterface gen_delegate;
      public static final String SKIP_INITIALIZATION = "skipInitialization";
      public static final String SKIP_DO_MODIFY_METHOD = "skipDoModifyMethod";
      public static final String FOCUS_ELEMENT = "focusElement";
      IInitializationElement(InternalUWLMainInterface delegate, IGCINodeInfo info) 
      {
         super(info);
         gen_delegate = delegate;
      }

      public boolean getSkipInitialization() 
      {
         return gciGetBoolean(0);
      }

      public void setSkipInitialization(boolean value) 
      {
         gciSetBoolean(0, value);
      }

      public boolean getSkipDoModifyMethod() 
      {
         return gciGetBoolean(1);
      }

      public void setSkipDoModifyMethod(boolean value) 
      {
         gciSetBoolean(1, value);
      }

      public String getFocusElement() 
      {
         return gciGetString(2);
      }

      public void setFocusElement(String value) 
      {
         gciSetString(2, value);
      }

   }

   /**
    * Mapped node whose elements wrap CMI model objects. Besides element binding, it can bind or
    * add model objects directly.
    */
   public static class IImportNodeNode extends MappedNode 
   {
      private static final long serialVersionUID = 1509558358177271592L;
      private InternalUWLMainInterface gen_delegate;
      IImportNodeNode(InternalUWLMainInterface delegate, IGCINodeInfo nodeInfo, Node parent) 
      {
         super(nodeInfo, parent);
         gen_delegate = delegate;
      }

      /**
       * Passes the model to the inherited createElement, which creates the element around that
       * model instance. The element is not added to the node.
       */
      public IImportNodeElement createImportNodeElement(ICMIGenericModelClass model) 
      {
         return (IImportNodeElement) createElement(model);
      }

      public IImportNodeElement createAndAddImportNodeElement() 
      {
         return (IImportNodeElement) createAndAddElement();
      }

      public void bind(IImportNodeElement element) 
      {
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }

      /**
       * Overload that takes a model object rather than an element. A null model empties the node,
       * and a non-null model makes the node hold exactly that one model.
       */
      public void bind(ICMIGenericModelClass model) 
      {
         bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
      }

      /**
       * Wraps the model in a new element first and then adds that element, so callers never handle
       * the element object themselves.
       */
      public void addElement(ICMIGenericModelClass model) 
      {
         addElement(createElement(model));
      }

      public IImportNodeElement currentImportNodeElement() 
      {
         return (IImportNodeElement) getCurrentElement();
      }

      public IImportNodeElement getImportNodeElementAt(int index) 
      {
         return (IImportNodeElement) getElementAt(index);
      }

   }

   /**
    * Element whose only content is the wrapped model object; it declares no attribute slots.
    */
   public static class IImportNodeElement extends MappedNodeElement 
   {
      private static final long serialVersionUID = 314808227931257376L;
      private InternalUWLMainInterface gen_delegate;
      IImportNodeElement(InternalUWLMainInterface delegate, IGCINodeInfo info, Object reference)
      {
         super(info, reference);
         gen_delegate = delegate;
      }

      /**
       * Returns the model that this element was created around, cast to ICMIGenericModelClass.
       */
      public ICMIGenericModelClass modelObject()
      {
         return (ICMIGenericModelClass) model();
      }
   }

   /**
    * Data node carrying what a forward action needs; its elements are created locally, not mapped.
    */
   public static class IForwardWindowDataNode extends DataNode 
   {
      private static final long serialVersionUID = 5041950440897978274L;
      private InternalUWLMainInterface gen_delegate;
      IForwardWindowDataNode(InternalUWLMainInterface delegate, IGCINodeInfo nodeInfo, Node parent) 
      {
         super(nodeInfo, parent);
         gen_delegate = delegate;
      }

      public IForwardWindowDataElement createForwardWindowDataElement() 
      {
         return (IForwardWindowDataElement) createElement();
      }

      public IForwardWindowDataElement createAndAddForwardWindowDataElement() 
      {
         return (IForwardWindowDataElement) createAndAddElement();
      }

      public void bind(IForwardWindowDataElement element) 
      {
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }

      public IForwardWindowDataElement currentForwardWindowDataElement() 
      {
         return (IForwardWindowDataElement) getCurrentElement();
      }

      public IForwardWindowDataElement getForwardWindowDataElementAt(int index) 
      {
         return (IForwardWindowDataElement) getElementAt(index);
      }

   }

   /**
    * Three attributes in slots 0 to 2. The selection list and the window are stored as objects,
    * and the action id is stored as a String.
    */
   public static class IForwardWindowDataElement extends DataNodeElement 
   {
      private static final long serialVersionUID = -4867628926078464451L;
      private InternalUWLMainInterface gen_delegate;
      public static final String SELECTION_LIST = "selectionList";
      public static final String UWL_ACTION_ID = "uwlActionId";
      public static final String WINDOW_HANDLER = "windowHandler";
      IForwardWindowDataElement(InternalUWLMainInterface delegate, IGCINodeInfo info) 
      {
         super(info);
         gen_delegate = delegate;
      }

      /**
       * Slot 0 is cast to a raw List on read; element types inside the list are not checked here.
       */
      public List getSelectionList() 
      {
         return (List) gciGetObject(0);
      }

      public void setSelectionList(List value) 
      {
         gciSetObject(0, value);
      }

      public String getUwlActionId() 
      {
         return gciGetString(1);
      }

      public void setUwlActionId(String value) 
      {
         gciSetString(1, value);
      }

      /**
       * Slot 2 is cast to IWDWindow on read; storing another type through generic calls would fail
       * here with ClassCastException.
       */
      public IWDWindow getWindowHandler() 
      {
         return (IWDWindow) gciGetObject(2);
      }

      public void setWindowHandler(IWDWindow value) 
      {
         gciSetObject(2, value);
      }

   }

   /**
    * Data node holding one helper element with a map-valued attribute.
    */
   public static class IExternalPropertyHelperNode extends DataNode 
   {
      private static final long serialVersionUID = 3023778592031600532L;
      private InternalUWLMainInterface gen_delegate;
      IExternalPropertyHelperNode(InternalUWLMainInterface delegate, IGCINodeInfo nodeInfo, Node parent) 
      {
         super(nodeInfo, parent);
         gen_delegate = delegate;
      }

      public IExternalPropertyHelperElement createExternalPropertyHelperElement() 
      {
         return (IExternalPropertyHelperElement) createElement();
      }

      public IExternalPropertyHelperElement createAndAddExternalPropertyHelperElement() 
      {
         return (IExternalPropertyHelperElement) createAndAddElement();
      }

      public void bind(IExternalPropertyHelperElement element) 
      {
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
      }

      public IExternalPropertyHelperElement currentExternalPropertyHelperElement() 
      {
         return (IExternalPropertyHelperElement) getCurrentElement();
      }

   }

   /**
    * Single attribute in slot 0, matching ADAPTER.
    */
   public static class IExternalPropertyHelperElement extends DataNodeElement 
   {
      private static final long serialVersionUID = 8160447499297750158L;
      private InternalUWLMainInterface gen_delegate;
      public static final String ADAPTER = "adapter";
      IExternalPropertyHelperElement(InternalUWLMainInterface delegate, IGCINodeInfo info) 
      {
         super(info);
         gen_delegate = delegate;
      }

      /**
       * Returns the stored Map itself as a raw type, so whatever the caller does to it affects the
       * value held in the context.
       */
      public Map getAdapter() 
      {
         return (Map) gciGetObject(0);
      }

      public void setAdapter(Map value) 
      {
         gciSetObject(0, value);
      }

   }

}
