package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.utils.TableSorter;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Typed view of the Display view context: a root node 'Context' carrying view state, plus a mapped
 * child 'Configurations' that lists configurations.
 */
public interface IPrivateDisplay {

  /*****************************************************************************************
    Strongly typed context node for the root node 'Context'.
  *****************************************************************************************/

   public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
    {

      /**
       * Changing this value breaks deserialization of previously serialized instances.
       */
      private static final long serialVersionUID = -5931783805977725515L;

      private InternalDisplay gen_delegate;

      IContextNode(InternalDisplay delegate, IGCINodeInfo nodeInfo, Node parent)
      {
        super(nodeInfo, parent);
        gen_delegate = delegate;
      }

      protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
      {
        // Nodes are matched by identity against the InternalDisplay node infos. The typed casts in
        // the accessors rely on nodes having been made here.
        if (nodeInfo == gen_delegate.infoContext)
        {
          return new IContextNode(gen_delegate, nodeInfo, parentNode);
        }
        if (nodeInfo == gen_delegate.infoConfigurations)
        {
          return new IConfigurationsNode(gen_delegate, nodeInfo, parentNode);
        }
        // Unknown node infos get the untyped base node, and casting those to the typed classes
        // would fail.
        return super.createNode(nodeInfo, parentNode, parentElement);
      }

      protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
      {
        if (nodeInfo == gen_delegate.infoContext)
        {
          return new IContextElement(gen_delegate, nodeInfo);
        }
        // The Configurations element keeps the reference of the element it is mapped to. The root
        // element has none.
        if (nodeInfo == gen_delegate.infoConfigurations)
        {
          return new IConfigurationsElement(gen_delegate, nodeInfo, reference);
        }
        return super.doCreateElement(nodeInfo, reference);
      }

      public IWDContext wdGetAPI()
      {
        return getContext();
      }

      public IContextElement createContextElement()
      {
        return (IContextElement) this.createElement();
      }

      public IContextElement createAndAddContextElement()
      {
        return (IContextElement) createAndAddElement();
      }

      public void bind(IContextElement element)
      {
        // A null element binds an empty list and leaves no element in the node. Otherwise the node
        // holds exactly this one element.
        bind((element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element)));
      }

      public IContextElement currentContextElement()
      {
        return (IContextElement) getCurrentElement();
      }

      /**
       *
       * Returns the child node 'Configurations' from this node instance
       * @return Child node instance
       * @see #currentConfigurationsElement
       * @see #createConfigurationsElement
       */
      public IConfigurationsNode nodeConfigurations()
      {
        return (IConfigurationsNode)getChildNode(gen_delegate.infoConfigurations);
      }

      /**
       * @return The current element of the mapped node instance nodeConfigurations
       * @see #nodeConfigurations
       * @see #createConfigurationsElement
       */
      public IConfigurationsElement currentConfigurationsElement()
      {
        return (IConfigurationsElement) nodeConfigurations().getCurrentElement();
      }

      /**
       * @return A newly created element for the 'Configurations' node. If you want to add this newly
       *	created element to 'Configurations', please use the add method of the accordant node.
       * @see #nodeConfigurations
       * @see #currentConfigurationsElement
       */
      public IConfigurationsElement createConfigurationsElement()
      {
        // Built with a null reference and not added to any node. Use
        // createAndAddConfigurationsElement, or add it yourself, to make it part of
        // 'Configurations'.
        return (IConfigurationsElement) doCreateElement(gen_delegate.infoConfigurations, null);
      }

      /**
       * Creates an empty element and adds it to node <code>Configurations</code>
       * @return The created element.
       * @see #createConfigurationsElement
       * @see #nodeConfigurations
       */
      public IConfigurationsElement createAndAddConfigurationsElement() {
        // Creates and adds the element in one step, on the child node rather than on this root
        // node.
        return (IConfigurationsElement) nodeConfigurations().createAndAddElement();
      }

    }

    /**
     * Strongly typed context element for the node 'Context' of the enclosing view.
     */
   public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
    {

       private static final long serialVersionUID = 8260639037349807438L;

       private InternalDisplay gen_delegate;

       /**
        * Attribute name constants. Each string must match an attribute declared on the root node.
        */
       public static final String DTD_FILE = "dtdFile";
       public static final String XML_TEXT = "xmlText";
       public static final String NO_OF_ROWS = "noOfRows";
       public static final String CONFIRMATION_TEXT = "confirmationText";
       public static final String CONFIRM_MODE = "confirmMode";
       public static final String DISPLAY_MODE = "displayMode";
       public static final String CONFIRM_VISIBLE = "confirmVisible";
       public static final String CONFIG_TO_DELETE = "configToDelete";
       public static final String FILTER_CONFIG_NAME = "filterConfigName";
       public static final String TABLE_SORTER = "tableSorter";

      IContextElement(InternalDisplay delegate, IGCINodeInfo info)
      {
        super(info);
        gen_delegate = delegate;
      }

     // attribute index of dtdFile
     protected static final int ATTRIBUTE_________________DTD_FILE= 0;

     /**
      * @return attribute dtdFile of node Context
      */
     public byte[] getDtdFile() {
       // Stored as a plain object and cast back to byte[], so a value of another type set through
       // the generic API fails here.
       return (byte[]) gciGetObject(ATTRIBUTE_________________DTD_FILE);
     }
     /**
      * @param value the target value to set
      * @see #getDtdFile
      */
     public void setDtdFile(byte[] value) {
       gciSetObject(ATTRIBUTE_________________DTD_FILE, value);
     }
     // attribute index of xmlText
     protected static final int ATTRIBUTE______________________XML_TEXT= 1;

     /**
      * @return value of attribute xmlText of node Context
      */
     public String getXmlText() {
       return gciGetString(ATTRIBUTE______________________XML_TEXT);
     }
     /**
      * @param value the target value to set
      * @see #getXmlText
      */
     public void setXmlText(String value) {
       gciSetString(ATTRIBUTE______________________XML_TEXT, value);
     }
     // attribute index of noOfRows
     protected static final int ATTRIBUTE_____________________NO_OF_ROWS= 2;

     /**

      * @return value of attribute noOfRows of node Context
      */
     public int getNoOfRows() {
       // Read as a primitive int, so an unset value comes back as the primitive default rather
       // than null.
       return gciGetInt(ATTRIBUTE_____________________NO_OF_ROWS);
     }
     /**
      * @param value the target value to set
      * @see #getNoOfRows
      */
     public void setNoOfRows(int value) {
       gciSetInt(ATTRIBUTE_____________________NO_OF_ROWS, value);
     }
     // attribute index of confirmationText
     protected static final int ATTRIBUTE___________CONFIRMATION_TEXT= 3;

     /**
      * @return value of attribute confirmationText of node Context
      */
     public String getConfirmationText() {
       return gciGetString(ATTRIBUTE___________CONFIRMATION_TEXT);
     }
     /**
      * @param value the target value to set
      * @see #getConfirmationText
      */
     public void setConfirmationText(String value) {
       gciSetString(ATTRIBUTE___________CONFIRMATION_TEXT, value);
     }
     // attribute index of confirmMode
     protected static final int ATTRIBUTE______________CONFIRM_MODE= 4;

     /**

      * @return value of attribute confirmMode of node Context
      */
     public boolean getConfirmMode() {
       // confirmMode and displayMode are independent booleans. Nothing here keeps them exclusive.
       return gciGetBoolean(ATTRIBUTE______________CONFIRM_MODE);
     }
     /**
      * @param value the target value to set
      * @see #getConfirmMode
      */
     public void setConfirmMode(boolean value) {
       gciSetBoolean(ATTRIBUTE______________CONFIRM_MODE, value);
     }
     // attribute index of displayMode
     protected static final int ATTRIBUTE______________DISPLAY_MODE= 5;

     /**

      * @return value of attribute displayMode of node Context
      */
     public boolean getDisplayMode() {
       return gciGetBoolean(ATTRIBUTE______________DISPLAY_MODE);
     }
     /**
      * @param value the target value to set
      * @see #getDisplayMode
      */
     public void setDisplayMode(boolean value) {
       gciSetBoolean(ATTRIBUTE______________DISPLAY_MODE, value);
     }
     // attribute index of confirmVisible
     protected static final int ATTRIBUTE____________CONFIRM_VISIBLE= 6;

     /**

      * @return value of attribute confirmVisible of node Context
      */
     public WDVisibility getConfirmVisible() {
       // Visibility is held as an object attribute and cast to WDVisibility. Null is possible when
       // nothing was set.
       return (WDVisibility) gciGetObject(ATTRIBUTE____________CONFIRM_VISIBLE);
     }
     /**
      * @param value the target value to set
      * @see #getConfirmVisible
      */
     public void setConfirmVisible(WDVisibility value) {
       gciSetObject(ATTRIBUTE____________CONFIRM_VISIBLE, value);
     }
     // attribute index of configToDelete
     protected static final int ATTRIBUTE___________CONFIG_TO_DELETE= 7;

     /**
      * @return value of attribute configToDelete of node Context
      */
     public String getConfigToDelete() {
       return gciGetString(ATTRIBUTE___________CONFIG_TO_DELETE);
     }
     /**
      * @param value the target value to set
      * @see #getConfigToDelete
      */
     public void setConfigToDelete(String value) {
       gciSetString(ATTRIBUTE___________CONFIG_TO_DELETE, value);
     }
     // attribute index of filterConfigName
     protected static final int ATTRIBUTE__________FILTER_CONFIG_NAME= 8;

     /**
      * @return value of attribute filterConfigName of node Context
      */
     public String getFilterConfigName() {
       return gciGetString(ATTRIBUTE__________FILTER_CONFIG_NAME);
     }
     /**
      * @param value the target value to set
      * @see #getFilterConfigName
      */
     public void setFilterConfigName(String value) {
       gciSetString(ATTRIBUTE__________FILTER_CONFIG_NAME, value);
     }
     // attribute index of tableSorter
     protected static final int ATTRIBUTE________________TABLE_SORTER= 9;

     /**
      * @return attribute tableSorter of node Context
      */
     public TableSorter getTableSorter() {
       // The sorter is held as an object attribute in the context. Only the cast ties it to
       // TableSorter.
       return (TableSorter) gciGetObject(ATTRIBUTE________________TABLE_SORTER);
     }
     /**
      * @param value the target value to set
      * @see #getTableSorter
      */
     public void setTableSorter(TableSorter value) {
       gciSetObject(ATTRIBUTE________________TABLE_SORTER, value);
     }
    }

    /**
     * Strongly typed context node for the node 'Configurations'.
     */
    public static class IConfigurationsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
    {

      private static final long serialVersionUID = -5876426196618752395L;

      private InternalDisplay gen_delegate;

      IConfigurationsNode(InternalDisplay delegate, IGCINodeInfo nodeInfo, Node parent)
      {
        super(nodeInfo, parent);
        gen_delegate = delegate;
      }

      public IConfigurationsElement createConfigurationsElement()
      {
        return (IConfigurationsElement) this.createElement();
      }

      public IConfigurationsElement createAndAddConfigurationsElement()
      {
        return (IConfigurationsElement) createAndAddElement();
      }

      public void bind(IConfigurationsElement element)
      {
        bind((element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element)));
      }

      public IConfigurationsElement currentConfigurationsElement()
      {
        return (IConfigurationsElement) getCurrentElement();
      }

      /**
       * Index-based access into the bound elements. An index outside the node's size is handled by
       * the base getElementAt.
       */
      public IConfigurationsElement getConfigurationsElementAt(int index)
      {
        return (IConfigurationsElement) getElementAt(index);
      }

    }

    /**
     * Strongly typed mapped context element for the node 'Configurations' of the enclosing view.
     * <p/>
     * The element is mapped to an element of 'IPublicUWLConfigurationAdmin'.
     */
   public static class IConfigurationsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
    {

       private static final long serialVersionUID = -2787763919593409893L;

       private InternalDisplay gen_delegate;

       /**
        * Attribute name constants. These must match the attribute names on 'Configurations'.
        */
       public static final String NAME = "name";
       public static final String PRIORITY = "priority";
       public static final String REMARKS = "remarks";
       public static final String ZIP = "zip";
       public static final String MODIFIED = "modified";

      IConfigurationsElement(InternalDisplay delegate, IGCINodeInfo info, Object reference)
      {
        super(info, reference);
        gen_delegate = delegate;
      }

     /**
      * Returns the mapped element wrapped by this context element.
      * @return The wrapped mapped data element
      */
     public IPublicUWLConfigurationAdmin.IConfigurationElement mappedConfigurationElement()
     {
       // The mapped element is typed as IConfigurationElement, although this node is named
       // 'Configurations'. The cast holds only while that mapping is in place.
       return (IPublicUWLConfigurationAdmin.IConfigurationElement) this.wdGetMappedElement();
     }

     // attribute index of name
     protected static final int ATTRIBUTE____________________________NAME= 0;

     /**
      * @return attribute name of node configurations
      */
     public String getName() {
       return gciGetString(ATTRIBUTE____________________________NAME);
     }
     /**
      * @param value the target value to set
      * @see #getName
      */
     public void setName(String value) {
       gciSetString(ATTRIBUTE____________________________NAME, value);
     }
     // attribute index of priority
     protected static final int ATTRIBUTE__________________________PRIORITY= 1;

     /**
      * @return attribute priority of node configurations
      */
     public String getPriority() {
       // Priority is stored as a String, so it orders by text, not by numeric value.
       return gciGetString(ATTRIBUTE__________________________PRIORITY);
     }
     /**
      * @param value the target value to set
      * @see #getPriority
      */
     public void setPriority(String value) {
       gciSetString(ATTRIBUTE__________________________PRIORITY, value);
     }
     // attribute index of remarks
     protected static final int ATTRIBUTE__________________________REMARKS= 2;

     /**
      * @return attribute remarks of node configurations
      */
     public String getRemarks() {
       return gciGetString(ATTRIBUTE__________________________REMARKS);
     }
     /**
      * @param value the target value to set
      * @see #getRemarks
      */
     public void setRemarks(String value) {
       gciSetString(ATTRIBUTE__________________________REMARKS, value);
     }
     // attribute index of zip
     protected static final int ATTRIBUTE_____________________________ZIP= 3;

     /**

      * @return value of attribute zip of node configurations
      */
     public boolean getZip() {
       // Read as a primitive boolean, so an unset value yields false.
       return gciGetBoolean(ATTRIBUTE_____________________________ZIP);
     }
     /**
      * @param value the target value to set
      * @see #getZip
      */
     public void setZip(boolean value) {
       gciSetBoolean(ATTRIBUTE_____________________________ZIP, value);
     }
     // attribute index of modified
     protected static final int ATTRIBUTE______________________MODIFIED= 4;

     /**
      * @return attribute modified of node configurations
      */
     public String getModified() {
       // The modified value is held as a String, so no date parsing happens here.
       return gciGetString(ATTRIBUTE______________________MODIFIED);
     }
     /**
      * @param value the target value to set
      * @see #getModified
      */
     public void setModified(String value) {
       gciSetString(ATTRIBUTE______________________MODIFIED, value);
     }
    }

    //Constants identifying the EventHandlers.
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGTO_DISPLAY = new GCIEventHandlerId("onPlugtoDisplay", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_DOWNLOAD = new GCIEventHandlerId("onActiononDownload", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_DELETE = new GCIEventHandlerId("onActiononDelete", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_DELETE_OK = new GCIEventHandlerId("onActiononDeleteOk", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_DELETE_CANCEL = new GCIEventHandlerId("onActiononDeleteCancel", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FILTER = new GCIEventHandlerId("onActionFilter", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECTION_CHANGED = new GCIEventHandlerId("onActionSelectionChanged", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORTED = new GCIEventHandlerId("onActionSorted", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REFRESH_DISPLAY = new GCIEventHandlerId("onActionRefreshDisplay", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;
    /**
     * This handler name starts 'onActioncheck' with a lowercase c. The string must match the
     * method name exactly as declared below.
     */
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONCHECK_AND_REFRESH = new GCIEventHandlerId("onActioncheckAndRefresh", "Display", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");;


    /** Action event handlers of this view, with their validation flag and declared parameters **/
    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
    {

      private static final long serialVersionUID = 3336914591435780724L;

      /**
       * Every action here is validating and takes no declared parameters, so handlers receive no
       * event parameters from the action itself.
       */
      public final static WDActionEventHandler ON_DOWNLOAD = new WDActionEventHandler("onActiononDownload",true,WDActionEventHandler.NO_PARAMETERS);;
      public final static WDActionEventHandler ON_DELETE = new WDActionEventHandler("onActiononDelete",true,WDActionEventHandler.NO_PARAMETERS);;
      public final static WDActionEventHandler ON_DELETE_OK = new WDActionEventHandler("onActiononDeleteOk",true,WDActionEventHandler.NO_PARAMETERS);;
      public final static WDActionEventHandler ON_DELETE_CANCEL = new WDActionEventHandler("onActiononDeleteCancel",true,WDActionEventHandler.NO_PARAMETERS);;
      public final static WDActionEventHandler FILTER = new WDActionEventHandler("onActionFilter",true,WDActionEventHandler.NO_PARAMETERS);;
      public final static WDActionEventHandler SELECTION_CHANGED = new WDActionEventHandler("onActionSelectionChanged",true,WDActionEventHandler.NO_PARAMETERS);;
      public final static WDActionEventHandler SORTED = new WDActionEventHandler("onActionSorted",true,WDActionEventHandler.NO_PARAMETERS);;
      public final static WDActionEventHandler REFRESH_DISPLAY = new WDActionEventHandler("onActionRefreshDisplay",true,WDActionEventHandler.NO_PARAMETERS);;
      public final static WDActionEventHandler CHECK_AND_REFRESH = new WDActionEventHandler("onActioncheckAndRefresh",true,WDActionEventHandler.NO_PARAMETERS);;

      private WDActionEventHandler(String value, boolean isValidating, Object[]declaredParameters)
      {
        super(value,isValidating,declaredParameters);
      }
    }

    /**
     * Fires the outbound plug 'FromDisplay'. It is the only navigation this interface exposes.
     */
    public void wdFirePlugFromDisplay();

    public IWDViewController wdGetAPI();

    public IContextNode wdGetContext();

    public void onPlugtoDisplay(IWDCustomEvent wdEvent);

    public void onActiononDownload(IWDCustomEvent wdEvent);

    public void onActiononDelete(IWDCustomEvent wdEvent);

    public void onActiononDeleteOk(IWDCustomEvent wdEvent);

    public void onActiononDeleteCancel(IWDCustomEvent wdEvent);

    public void onActionFilter(IWDCustomEvent wdEvent);

    public void onActionSelectionChanged(IWDCustomEvent wdEvent);

    public void onActionSorted(IWDCustomEvent wdEvent);

    public void onActionRefreshDisplay(IWDCustomEvent wdEvent);

    /**
     * Must keep this exact spelling to stay paired with WD_EVENTHANDLER_ON_ACTIONCHECK_AND_REFRESH
     * and CHECK_AND_REFRESH.
     */
    public void onActioncheckAndRefresh(IWDCustomEvent wdEvent);

    public IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController();

    public IWDAction wdGetOnDownloadAction();

    public IWDAction wdGetOnDeleteAction();

    public IWDAction wdGetOnDeleteOkAction();

    public IWDAction wdGetOnDeleteCancelAction();

    public IWDAction wdGetFilterAction();

    public IWDAction wdGetSelectionChangedAction();

    public IWDAction wdGetSortedAction();

    public IWDAction wdGetRefreshDisplayAction();

    public IWDAction wdGetCheckAndRefreshAction();

    /**
     * Creates the action for the given action event handler.
     * @return The created action.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String actionName);

    /**
     * Creates the action for the given action event handler, with a description of the action as well.
     * @return The created action.
     */
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String namedActionDescription);

}
