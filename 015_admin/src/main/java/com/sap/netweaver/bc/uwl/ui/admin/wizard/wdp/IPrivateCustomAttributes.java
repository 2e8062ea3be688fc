/*
 * Declares the private controller API of the CustomAttributes view that belongs to the
 * UWLControlCenterConfiguration class. The API has identifiers for the view's twelve event
 * handlers, the outbound plugs it can fire, the handler methods, accessors for its seven actions,
 * and typed wrappers over its context. The context wrappers form a tree: wdGetContext returns an
 * IContextNode, which hands out three child nodes (AttributeInfo, UWLObjects,
 * AttributeInfoWebFlow), each paired with an element class whose getters and setters read and
 * write attribute slots by fixed index. Node and element construction is routed by comparing the
 * requested node info, by reference, against info objects held on the shared
 * InternalCustomAttributes delegate. Actions are bound to handlers through the
 * WDActionEventHandler constants passed to wdCreateAction or wdCreateNamedAction.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Implemented by the view controller; the constants and method signatures here must stay in step,
 * because each handler id names a method declared below by its exact string.
 */
public interface IPrivateCustomAttributes {
   //============== Constant Members ==============
   final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_PROCESS_TASK_ID = new GCIEventHandlerId( "onActionProcessTaskID", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CREATE_ITEM_TYPE_WITH_SELECTED_ATTR = new GCIEventHandlerId( "onActionCreateItemTypeWithSelectedAttr", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONADD_ELEMENT = new GCIEventHandlerId( "onActionaddElement", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONDELETE_ATTRIBUTE = new GCIEventHandlerId( "onActiondeleteAttribute", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   /**
    * The ids for plug handlers (onPlugFrom..., onPlugBack...) follow the same three-part pattern
    * as the action handler ids; only the handler signatures below tell them apart by their extra
    * plug parameters.
    */
   final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_VIEW_PERSONALIZATION = new GCIEventHandlerId( "onPlugFromViewPersonalization", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_ACTION_LAUNCHER = new GCIEventHandlerId( "onPlugFromActionLauncher", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_SELECT_ITEM_TYPE = new GCIEventHandlerId( "onPlugFromSelectItemType", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId( "onActionCancel", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BACK = new GCIEventHandlerId( "onActionBack", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_BACK_FROM_PERSONALIZATION = new GCIEventHandlerId( "onPlugBackFromPersonalization", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_SELECT_SYSTEMS__APPLY_SYSTEMS = new GCIEventHandlerId( "onPlugFromSelectSystems_ApplySystems", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );
   final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CREATE_BWF_ATTRIBUTE = new GCIEventHandlerId( "onActionCreateBWFAttribute", "CustomAttributes", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration" );

   //============== Predefined Methods ==============
   IWDViewController wdGetAPI();
   /**
    * Returns the typed root node, so callers can reach child nodes and typed elements without
    * casting the generic context themselves.
    */
   IContextNode wdGetContext();
   //====== wdFire plug methods =======
   void wdFirePlugToActionLauncher();
   /**
    * Fires the outbound plug to the customize-view target, passing the five values as plug
    * parameters in the declared order; parameter names are kept as declared, including the
    * capitalised SystemName.
    */
   void wdFirePlugToCustomizeView( String configurationName, UWLView pageContext, boolean createManually, String SystemName, String taskID );
   /**
    * The boolean is passed through as the plug's closeWindow parameter; what the receiving side
    * does with it is decided there.
    */
   void wdFirePlugToInitialScreen( boolean closeWindow );
   void wdFirePlugToListOfConfigurations();
   /**
    * Passes a single Name parameter to the summary page plug.
    */
   void wdFirePlugToSummaryPage( String Name );
   //====== Handler methods =======
   void onActionProcessTaskID( IWDCustomEvent wdEvent);
   void onActionCreateItemTypeWithSelectedAttr( IWDCustomEvent wdEvent);
   void onActionaddElement( IWDCustomEvent wdEvent);
   void onActiondeleteAttribute( IWDCustomEvent wdEvent);
   /**
    * Inbound plug handlers receive the plug parameters after the event, in the order the plug
    * declares them; pageContext carries a UWLView into this view.
    */
   void onPlugFromViewPersonalization( IWDCustomEvent wdEvent, UWLView pageContext);
   void onPlugFromActionLauncher( IWDCustomEvent wdEvent, boolean createNew, ItemType itemType);
   /**
    * clientContent is untyped (Object), so the handler must cast it to whatever the sending side
    * put in.
    */
   void onPlugFromSelectItemType( IWDCustomEvent wdEvent, boolean createNew, ItemType itemType, Object clientContent, boolean preferences);
   void onActionCancel( IWDCustomEvent wdEvent);
   void onActionBack( IWDCustomEvent wdEvent);
   void onPlugBackFromPersonalization( IWDCustomEvent wdEvent);
   /**
    * The longest plug signature: it carries the item type, the applyAll flag, the page context and
    * the system name together, so all of them arrive in one call.
    */
   void onPlugFromSelectSystems_ApplySystems( IWDCustomEvent wdEvent, boolean createNew, ItemType itemType, boolean applyAll, UWLView pageContext, String systemName);
   void onActionCreateBWFAttribute( IWDCustomEvent wdEvent);
   //============== Controller Accessor Methods ==============
   IPublicCustomAttributesController wdGetCustomAttributesControllerController();
   IPublicUWLControlCenterConfiguration wdGetUWLControlCenterConfigurationController();
   //============== Typed Action Accessor Methods ==============
   IWDAction wdGetProcessTaskIDAction();
   IWDAction wdGetCreateItemTypeWithSelectedAttrAction();
   /**
    * The add action is named AddAttribute but its handler constant ADD_ATTRIBUTE routes to
    * onActionaddElement, so a search by action name will not find the handler.
    */
   IWDAction wdGetAddAttributeAction();
   IWDAction wdGetDeleteAttributeAction();
   IWDAction wdGetCancelAction();
   IWDAction wdGetBackAction();
   IWDAction wdGetCreateBWFAttributeAction();
   //============== Typed Action Creator Methods ==============
   IWDAction wdCreateAction( WDActionEventHandler handler, String actionId );
   /**
    * Same as wdCreateAction, with an extra name for the action.
    */
   IWDAction wdCreateNamedAction( WDActionEventHandler handler, String actionId, String name );
   //============== Context Node Class ==============
   
   static class IContextNode extends DataNode {
      private static final long serialVersionUID = -2080700461979273017L;
      /**
       * Shared delegate whose info fields (infoContext, infoAttributeInfo, infoUWLObjects,
       * infoAttributeInfoWebFlow) are the keys used to pick which typed subclass to build.
       */
      private InternalCustomAttributes gen_delegate;
      
      /**
       * Package-private, so only code in this package creates root nodes; the delegate must be set
       * before the framework asks this node to create children or elements.
       */
      IContextNode( InternalCustomAttributes delegate, IGCINodeInfo nodeInfo, Node parent ){
         super( nodeInfo, parent );
         gen_delegate = delegate;
      }
      
      /**
       * Chooses the node subclass by reference identity of nodeInfo: for example, when the child
       * for infoAttributeInfo is built, this returns an IAttributeInfoNode, which is what makes
       * the cast in nodeAttributeInfo succeed. Infos that match none of the four fall through to
       * the untyped base behaviour.
       */
      protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement ){
         // Identity (==) rather than equals: only the exact info instances held by the delegate
         // match.
         if( nodeInfo == gen_delegate.infoContext ){
            return new IContextNode( gen_delegate, nodeInfo, parentNode );
         }
         if( nodeInfo == gen_delegate.infoAttributeInfo ){
            return new IAttributeInfoNode( gen_delegate, nodeInfo, parentNode );
         }
         if( nodeInfo == gen_delegate.infoUWLObjects ){
            return new IUWLObjectsNode( gen_delegate, nodeInfo, parentNode );
         }
         if( nodeInfo == gen_delegate.infoAttributeInfoWebFlow ){
            return new IAttributeInfoWebFlowNode( gen_delegate, nodeInfo, parentNode );
         }
         return super.createNode( nodeInfo, parentNode, parentElement );
      }

      /**
       * Parallel to createNode, but for elements: each known info yields its typed element class,
       * and the reference argument is not passed to the typed constructors, only to the base
       * fallback.
       */
      protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference ){
         if( nodeInfo == gen_delegate.infoContext ){
            return new IContextElement( gen_delegate, nodeInfo );
         }
         if( nodeInfo == gen_delegate.infoAttributeInfo ){
            return new IAttributeInfoElement( gen_delegate, nodeInfo );
         }
         if( nodeInfo == gen_delegate.infoUWLObjects ){
            return new IUWLObjectsElement( gen_delegate, nodeInfo );
         }
         if( nodeInfo == gen_delegate.infoAttributeInfoWebFlow ){
            return new IAttributeInfoWebFlowElement( gen_delegate, nodeInfo );
         }
         return super.doCreateElement( nodeInfo, reference );
      }

      /**
       * Exposes the generic context API for callers that need framework operations the typed
       * methods do not wrap.
       */
      public IWDContext wdGetAPI() {
         return getContext();
      }

      //====  Node 'context' ====
      public IContextElement createContextElement() {
         // The cast holds because this node's info is infoContext, for which doCreateElement
         // returns an IContextElement; a node built with another info would fail here.
         return (IContextElement)createElement();
      }

      public IContextElement createAndAddContextElement() {
         return (IContextElement)createAndAddElement();
      }

      public void bind( IContextElement element ) {
         // A null element binds an empty list, leaving the node with no elements; otherwise the
         // node is bound to exactly this one element, replacing its collection.
         bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
      }

      public IContextElement currentContextElement() {
         return (IContextElement)getCurrentElement();
      }

      //====  Nested subnode 'AttributeInfo' ====
      public IAttributeInfoNode nodeAttributeInfo(){
         // Looks the child up by the delegate's info; the cast relies on createNode having built
         // it as IAttributeInfoNode.
         return (IAttributeInfoNode)getChildNode( gen_delegate.infoAttributeInfo );
      }
      public IAttributeInfoElement currentAttributeInfoElement(){
         // Shortcut for the lead-selected element of the AttributeInfo child node.
         return (IAttributeInfoElement)nodeAttributeInfo().getCurrentElement();
      }
      public IAttributeInfoElement createAttributeInfoElement() {
         // Builds the element through this node's doCreateElement with a null reference, so the
         // element is created but not added to the child node; the caller must add or bind it.
         // Contrast createAndAddAttributeInfoElement below.
         return (IAttributeInfoElement)doCreateElement( gen_delegate.infoAttributeInfo, null );
      }
      public IAttributeInfoElement createAndAddAttributeInfoElement() {
         // Creates the element through the child node itself and adds it there in one step.
         return (IAttributeInfoElement)nodeAttributeInfo().createAndAddElement();
      }
      //====  Nested subnode 'UWLObjects' ====
      public IUWLObjectsNode nodeUWLObjects(){
         // Same lookup pattern as nodeAttributeInfo, keyed on infoUWLObjects.
         return (IUWLObjectsNode)getChildNode( gen_delegate.infoUWLObjects );
      }
      public IUWLObjectsElement currentUWLObjectsElement(){
         return (IUWLObjectsElement)nodeUWLObjects().getCurrentElement();
      }
      public IUWLObjectsElement createUWLObjectsElement() {
         // Creates but does not add, just like createAttributeInfoElement.
         return (IUWLObjectsElement)doCreateElement( gen_delegate.infoUWLObjects, null );
      }
      public IUWLObjectsElement createAndAddUWLObjectsElement() {
         return (IUWLObjectsElement)nodeUWLObjects().createAndAddElement();
      }
      //====  Nested subnode 'AttributeInfoWebFlow' ====
      public IAttributeInfoWebFlowNode nodeAttributeInfoWebFlow(){
         // Same lookup pattern, keyed on infoAttributeInfoWebFlow.
         return (IAttributeInfoWebFlowNode)getChildNode( gen_delegate.infoAttributeInfoWebFlow );
      }
      public IAttributeInfoWebFlowElement currentAttributeInfoWebFlowElement(){
         return (IAttributeInfoWebFlowElement)nodeAttributeInfoWebFlow().getCurrentElement();
      }
      public IAttributeInfoWebFlowElement createAttributeInfoWebFlowElement() {
         // Creates a detached element; it belongs to no node until added or bound.
         return (IAttributeInfoWebFlowElement)doCreateElement( gen_delegate.infoAttributeInfoWebFlow, null );
      }
      public IAttributeInfoWebFlowElement createAndAddAttributeInfoWebFlowElement() {
         // Creates and adds to the AttributeInfoWebFlow child node in one call.
         return (IAttributeInfoWebFlowElement)nodeAttributeInfoWebFlow().createAndAddElement();
      }
   }
   //============== Context Element Class ==============
   
   static class IContextElement extends DataNodeElement {
      private static final long serialVersionUID = -2863566114883288549L;
      /**
       * Held for symmetry with the node classes; the accessors in this class read slots directly
       * and do not use it.
       */
      private InternalCustomAttributes gen_delegate;
      
      /**
       * Element attribute values live in indexed slots; the index used by each accessor below must
       * match the attribute's position in this element's node info.
       */
      IContextElement( InternalCustomAttributes delegate, IGCINodeInfo info ){
         super( info );
         gen_delegate = delegate;
      }
      
      //==== Attribute 'taskID_deprecated' ====
   	  public final static String TASK_ID__DEPRECATED = "taskID_deprecated";

      public String getTaskID_deprecated(){
         // Slot 0 holds the taskID_deprecated string; the slot indices in this class run 0 to 11
         // with no gaps, one per attribute constant.
         return gciGetString( 0 );
      }
      public void setTaskID_deprecated( String value ){
         gciSetString( 0, value );
      }
      
      //==== Attribute 'createCustAttrManually' ====
   	  public final static String CREATE_CUST_ATTR_MANUALLY = "createCustAttrManually";

      public WDVisibility getCreateCustAttrManually(){
         // Stored as a plain object slot and cast back to WDVisibility, so a value of another type
         // stored in slot 1 would fail here with a ClassCastException.
         return (WDVisibility)gciGetObject( 1 );
      }
      public void setCreateCustAttrManually( WDVisibility value ){
         gciSetObject( 1,value );
      }
      
      //==== Attribute 'abapbor_attributeVisible' ====
   	  public final static String ABAPBOR__ATTRIBUTE_VISIBLE = "abapbor_attributeVisible";

      public WDVisibility getAbapbor_attributeVisible(){
         // Slot 2, another visibility value, read and written the same way as slot 1.
         return (WDVisibility)gciGetObject( 2 );
      }
      public void setAbapbor_attributeVisible( WDVisibility value ){
         gciSetObject( 2,value );
      }
      
      //==== Attribute 'ConfigurationName' ====
   	  public final static String CONFIGURATION_NAME = "ConfigurationName";

      public String getConfigurationName(){
         // Slot 3 holds the configuration name string.
         return gciGetString( 3 );
      }
      public void setConfigurationName( String value ){
         gciSetString( 3, value );
      }
      
      //==== Attribute 'VisibleRowCount' ====
   	  public final static String VISIBLE_ROW_COUNT = "VisibleRowCount";

      public int getVisibleRowCount(){
         // Slot 4 is typed int, so it is read with gciGetInt rather than as an object.
         return gciGetInt( 4 );
      }
      public void setVisibleRowCount( int value ){
         gciSetInt( 4, value );
      }
      
      //==== Attribute 'systemName' ====
   	  public final static String SYSTEM_NAME = "systemName";

      public String getSystemName(){
         // Slot 5 holds the system name string.
         return gciGetString( 5 );
      }
      public void setSystemName( String value ){
         gciSetString( 5, value );
      }
      
      //==== Attribute 'businessObject_deprecated' ====
   	  public final static String BUSINESS_OBJECT__DEPRECATED = "businessObject_deprecated";

      public String getBusinessObject_deprecated(){
         return gciGetString( 6 );
      }
      public void setBusinessObject_deprecated( String value ){
         gciSetString( 6, value );
      }
      
      //==== Attribute 'DisplayBWFAttributePane' ====
   	  public final static String DISPLAY_BWF_ATTRIBUTE_PANE = "DisplayBWFAttributePane";

      public WDVisibility getDisplayBWFAttributePane(){
         // Slot 7 holds the visibility of the BWF attribute pane, handled like the other
         // WDVisibility slots.
         return (WDVisibility)gciGetObject( 7 );
      }
      public void setDisplayBWFAttributePane( WDVisibility value ){
         gciSetObject( 7,value );
      }
      
      //==== Attribute 'BWFAttrName' ====
   	  public final static String BWF_ATTR_NAME = "BWFAttrName";

      public String getBWFAttrName(){
         // Slots 8 to 10 hold the name, type and display name of a BWF attribute, kept as three
         // separate strings.
         return gciGetString( 8 );
      }
      public void setBWFAttrName( String value ){
         gciSetString( 8, value );
      }
      
      //==== Attribute 'BWFAttrType' ====
   	  public final static String BWF_ATTR_TYPE = "BWFAttrType";

      public String getBWFAttrType(){
         return gciGetString( 9 );
      }
      public void setBWFAttrType( String value ){
         gciSetString( 9, value );
      }
      
      //==== Attribute 'BWFAttrDisplayName' ====
   	  public final static String BWF_ATTR_DISPLAY_NAME = "BWFAttrDisplayName";

      public String getBWFAttrDisplayName(){
         return gciGetString( 10 );
      }
      public void setBWFAttrDisplayName( String value ){
         gciSetString( 10, value );
      }
      
      //==== Attribute 'ManualAttributesRowCount' ====
   	  public final static String MANUAL_ATTRIBUTES_ROW_COUNT = "ManualAttributesRowCount";

      public int getManualAttributesRowCount(){
         // Slot 11 is the second int slot, next to VisibleRowCount in slot 4.
         return gciGetInt( 11 );
      }
      public void setManualAttributesRowCount( int value ){
         gciSetInt( 11, value );
      }
      
   }
   
   //============== AttributeInfo Node Class ==============
   
      static class IAttributeInfoNode extends DataNode {
         private static final long serialVersionUID = -3173874522855821365L;
         /**
          * Stored but unused by the methods of this node class.
          */
         private InternalCustomAttributes gen_delegate;
         
         IAttributeInfoNode( InternalCustomAttributes delegate, IGCINodeInfo nodeInfo, Node parent ){
            super( nodeInfo, parent );
            gen_delegate = delegate;
         }

         public IAttributeInfoElement createAttributeInfoElement() {
            // The cast depends on the element factory producing IAttributeInfoElement for this
            // node's info.
            return (IAttributeInfoElement)createElement();
         }

         public IAttributeInfoElement createAndAddAttributeInfoElement() {
            return (IAttributeInfoElement)createAndAddElement();
         }

         //==== Bind a element to current context node ====
         public void bind( IAttributeInfoElement element ) {
            // Same null-to-empty-list rule as the root bind: null clears the node, otherwise
            // exactly one element remains.
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
         }

         public IAttributeInfoElement currentAttributeInfoElement() {
            return (IAttributeInfoElement)getCurrentElement();
         }

         public IAttributeInfoElement getAttributeInfoElementAt( int index ) {
            // Typed access by position; the index range and out-of-range behaviour are those of
            // getElementAt.
            return (IAttributeInfoElement)getElementAt( index );
         }
      }
   
      //============== AttributeInfo Element Class ==============
   
      static class IAttributeInfoElement extends DataNodeElement {
         /**
          * Six slots, 0 to 5: a selection flag then five strings; IAttributeInfoWebFlowElement
          * repeats this same layout.
          */
         private static final long serialVersionUID = 7337920632595786662L;
         private InternalCustomAttributes gen_delegate;
         
         IAttributeInfoElement( InternalCustomAttributes delegate, IGCINodeInfo info ){
            super( info );
            gen_delegate = delegate;
         }
         
         //==== Attribute 'isSelected' ====
   	     public final static String IS_SELECTED = "isSelected";

         public boolean getIsSelected(){
            // Slot 0 is the only boolean slot in this element.
            return gciGetBoolean( 0 );
         }
         public void setIsSelected( boolean value ){
            gciSetBoolean( 0, value );
         }
         
         //==== Attribute 'attributeName' ====
   	     public final static String ATTRIBUTE_NAME = "attributeName";

         public String getAttributeName(){
            // Slots 1 to 3 carry the attribute's name, type and description.
            return gciGetString( 1 );
         }
         public void setAttributeName( String value ){
            gciSetString( 1, value );
         }
         
         //==== Attribute 'attributeType' ====
   	     public final static String ATTRIBUTE_TYPE = "attributeType";

         public String getAttributeType(){
            return gciGetString( 2 );
         }
         public void setAttributeType( String value ){
            gciSetString( 2, value );
         }
         
         //==== Attribute 'attributeDescription' ====
   	     public final static String ATTRIBUTE_DESCRIPTION = "attributeDescription";

         public String getAttributeDescription(){
            return gciGetString( 3 );
         }
         public void setAttributeDescription( String value ){
            gciSetString( 3, value );
         }
         
         //==== Attribute 'SelectedAttributeType' ====
   	     public final static String SELECTED_ATTRIBUTE_TYPE = "SelectedAttributeType";

         public String getSelectedAttributeType(){
            // Slot 4 is a separate string from attributeType in slot 2, so the two can differ.
            return gciGetString( 4 );
         }
         public void setSelectedAttributeType( String value ){
            gciSetString( 4, value );
         }
         
         //==== Attribute 'attributeSource' ====
   	     public final static String ATTRIBUTE_SOURCE = "attributeSource";

         public String getAttributeSource(){
            // Slot 5 records the attribute's source as a string.
            return gciGetString( 5 );
         }
         public void setAttributeSource( String value ){
            gciSetString( 5, value );
         }
         
      }
   
      //============== UWLObjects Node Class ==============
   
      static class IUWLObjectsNode extends DataNode {
         private static final long serialVersionUID = 394447913427312288L;
         /**
          * Stored but unused by the methods of this node class.
          */
         private InternalCustomAttributes gen_delegate;
         
         IUWLObjectsNode( InternalCustomAttributes delegate, IGCINodeInfo nodeInfo, Node parent ){
            super( nodeInfo, parent );
            gen_delegate = delegate;
         }

         public IUWLObjectsElement createUWLObjectsElement() {
            return (IUWLObjectsElement)createElement();
         }

         public IUWLObjectsElement createAndAddUWLObjectsElement() {
            return (IUWLObjectsElement)createAndAddElement();
         }

         //==== Bind a element to current context node ====
         public void bind( IUWLObjectsElement element ) {
            // Binding null leaves the node with no element, so later getters such as
            // currentUWLObjectsElement find nothing to return.
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
         }

         public IUWLObjectsElement currentUWLObjectsElement() {
            return (IUWLObjectsElement)getCurrentElement();
         }

         public IUWLObjectsElement getUWLObjectsElementAt( int index ) {
            // Typed positional access, as in the other node classes.
            return (IUWLObjectsElement)getElementAt( index );
         }
      }
   
      //============== UWLObjects Element Class ==============
   
      static class IUWLObjectsElement extends DataNodeElement {
         /**
          * Holds service and configuration objects in four object slots, 0 to 3, so they can be
          * passed around inside the context; each getter casts to its declared interface type.
          */
         private static final long serialVersionUID = 2645573778438843684L;
         private InternalCustomAttributes gen_delegate;
         
         IUWLObjectsElement( InternalCustomAttributes delegate, IGCINodeInfo info ){
            super( info );
            gen_delegate = delegate;
         }
         
         //==== Attribute 'configurationManager' ====
   	     public final static String CONFIGURATION_MANAGER = "configurationManager";

         public IUWLConfigurationManager getConfigurationManager(){
            // Slot 0 is cast to IUWLConfigurationManager; anything else stored there would fail on
            // read.
            return (IUWLConfigurationManager)gciGetObject( 0 );
         }
         public void setConfigurationManager( IUWLConfigurationManager value ){
            gciSetObject( 0,value );
         }
         
         //==== Attribute 'configurationAdmin' ====
   	     public final static String CONFIGURATION_ADMIN = "configurationAdmin";

         public IUWLConfigurationAdmin getConfigurationAdmin(){
            // Slot 1, cast to IUWLConfigurationAdmin.
            return (IUWLConfigurationAdmin)gciGetObject( 1 );
         }
         public void setConfigurationAdmin( IUWLConfigurationAdmin value ){
            gciSetObject( 1,value );
         }
         
         //==== Attribute 'uwlContext' ====
   	     public final static String UWL_CONTEXT = "uwlContext";

         public UWLContext getUwlContext(){
            // Slot 2 holds the UWLContext.
            return (UWLContext)gciGetObject( 2 );
         }
         public void setUwlContext( UWLContext value ){
            gciSetObject( 2,value );
         }
         
         //==== Attribute 'uwlService' ====
   	     public final static String UWL_SERVICE = "uwlService";

         public IUWLService getUwlService(){
            // Slot 3 holds the IUWLService.
            return (IUWLService)gciGetObject( 3 );
         }
         public void setUwlService( IUWLService value ){
            gciSetObject( 3,value );
         }
         
      }
   
      //============== AttributeInfoWebFlow Node Class ==============
   
      static class IAttributeInfoWebFlowNode extends DataNode {
         private static final long serialVersionUID = -7122109418464570183L;
         /**
          * Stored but unused by the methods of this node class.
          */
         private InternalCustomAttributes gen_delegate;
         
         IAttributeInfoWebFlowNode( InternalCustomAttributes delegate, IGCINodeInfo nodeInfo, Node parent ){
            super( nodeInfo, parent );
            gen_delegate = delegate;
         }

         public IAttributeInfoWebFlowElement createAttributeInfoWebFlowElement() {
            // The cast depends on doCreateElement mapping infoAttributeInfoWebFlow to
            // IAttributeInfoWebFlowElement.
            return (IAttributeInfoWebFlowElement)createElement();
         }

         public IAttributeInfoWebFlowElement createAndAddAttributeInfoWebFlowElement() {
            return (IAttributeInfoWebFlowElement)createAndAddElement();
         }

         //==== Bind a element to current context node ====
         public void bind( IAttributeInfoWebFlowElement element ) {
            // Same single-element or empty bind rule as the other nodes.
            bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
         }

         public IAttributeInfoWebFlowElement currentAttributeInfoWebFlowElement() {
            return (IAttributeInfoWebFlowElement)getCurrentElement();
         }

         public IAttributeInfoWebFlowElement getAttributeInfoWebFlowElementAt( int index ) {
            // Typed positional access into this node's element list.
            return (IAttributeInfoWebFlowElement)getElementAt( index );
         }
      }
   
      //============== AttributeInfoWebFlow Element Class ==============
   
      static class IAttributeInfoWebFlowElement extends DataNodeElement {
         /**
          * Same six-slot layout as IAttributeInfoElement; the classes are separate so each node
          * returns its own element type.
          */
         private static final long serialVersionUID = 1912364802628931928L;
         private InternalCustomAttributes gen_delegate;
         
         IAttributeInfoWebFlowElement( InternalCustomAttributes delegate, IGCINodeInfo info ){
            super( info );
            gen_delegate = delegate;
         }
         
         //==== Attribute 'isSelected' ====
   	     public final static String IS_SELECTED = "isSelected";

         public boolean getIsSelected(){
            // Slot 0, the selection flag.
            return gciGetBoolean( 0 );
         }
         public void setIsSelected( boolean value ){
            gciSetBoolean( 0, value );
         }
         
         //==== Attribute 'attributeName' ====
   	     public final static String ATTRIBUTE_NAME = "attributeName";

         public String getAttributeName(){
            // Slots 1 to 3: name, type and description strings.
            return gciGetString( 1 );
         }
         public void setAttributeName( String value ){
            gciSetString( 1, value );
         }
         
         //==== Attribute 'attributeType' ====
   	     public final static String ATTRIBUTE_TYPE = "attributeType";

         public String getAttributeType(){
            return gciGetString( 2 );
         }
         public void setAttributeType( String value ){
            gciSetString( 2, value );
         }
         
         //==== Attribute 'attributeDescription' ====
   	     public final static String ATTRIBUTE_DESCRIPTION = "attributeDescription";

         public String getAttributeDescription(){
            return gciGetString( 3 );
         }
         public void setAttributeDescription( String value ){
            gciSetString( 3, value );
         }
         
         //==== Attribute 'SelectedAttributeType' ====
   	     public final static String SELECTED_ATTRIBUTE_TYPE = "SelectedAttributeType";

         public String getSelectedAttributeType(){
            // Slot 4 is kept apart from attributeType in slot 2.
            return gciGetString( 4 );
         }
         public void setSelectedAttributeType( String value ){
            gciSetString( 4, value );
         }
         
         //==== Attribute 'attributeSource' ====
   	     public final static String ATTRIBUTE_SOURCE = "attributeSource";

         public String getAttributeSource(){
            // Slot 5, the attribute source string.
            return gciGetString( 5 );
         }
         public void setAttributeSource( String value ){
            gciSetString( 5, value );
         }
         
      }
   
      //============== Typesafe Event Handler Enum ==============
      final static class WDActionEventHandler extends GCIActionEventHandlerEnum{
         /**
          * A closed set of handler constants: the constructor is private and the class is final,
          * so only the seven instances below can exist.
          */
         private static final long serialVersionUID = -3327237180868080757L;
         
         /**
          * Each constant names its handler method, is marked validating (true) and declares no
          * parameters; the names match the seven action accessors above.
          */
         public static final WDActionEventHandler PROCESS_TASK_ID = new WDActionEventHandler( "onActionProcessTaskID", true, NO_PARAMETERS );
         public static final WDActionEventHandler CREATE_ITEM_TYPE_WITH_SELECTED_ATTR = new WDActionEventHandler( "onActionCreateItemTypeWithSelectedAttr", true, NO_PARAMETERS );
         /**
          * The constant is named ADD_ATTRIBUTE but points at onActionaddElement; renaming either
          * side breaks the link.
          */
         public static final WDActionEventHandler ADD_ATTRIBUTE = new WDActionEventHandler( "onActionaddElement", true, NO_PARAMETERS );
         public static final WDActionEventHandler DELETE_ATTRIBUTE = new WDActionEventHandler( "onActiondeleteAttribute", true, NO_PARAMETERS );
         public static final WDActionEventHandler CANCEL = new WDActionEventHandler( "onActionCancel", true, NO_PARAMETERS );
         public static final WDActionEventHandler BACK = new WDActionEventHandler( "onActionBack", true, NO_PARAMETERS );
         public static final WDActionEventHandler CREATE_BWF_ATTRIBUTE = new WDActionEventHandler( "onActionCreateBWFAttribute", true, NO_PARAMETERS );
         /**
          * Passes the handler name, the validating flag and the declared parameters unchanged to
          * the base enum.
          */
         private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters ){
            super( value, isValidating, declaredParameters );
         }
      }

}
