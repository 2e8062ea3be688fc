/*
 * Declares the typed private API of the ActionDefinition view controller: event handler ids,
 * action and plug-handler signatures, outbound plug fire methods, action getters, and typed
 * classes for the view context's nodes and elements. The root IContextNode compares node info
 * objects held by an InternalActionDefinition delegate, by identity, to decide which typed node or
 * element class to build for itself and its five child nodes. The typed accessors further down
 * cast their results to those classes. Each element class reads and writes its attributes by fixed
 * numeric slot through the inherited gci accessors, while the string constants name the same
 * attributes. Action handlers appear three times, as event handler ids, as WDActionEventHandler
 * constants and as wdGet…Action getters, and the three lists stay matched by handler name.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * The nested node and element classes are public, but their constructors are package-private.
 * Outside code therefore receives typed instances from the factory methods of IContextNode and
 * cannot construct them directly.
 */
public interface IPrivateActionDefinition
  {
    /**
     * Each id combines three strings: a handler method name, the view name ActionDefinition and
     * the component's fully qualified name. The first string must match a method declared below
     * exactly, case included; here it is onActiontoItemLaunchConfiguration with a lower-case t.
     */
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONTO_ITEM_LAUNCH_CONFIGURATION = new GCIEventHandlerId("onActiontoItemLaunchConfiguration", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONCREATE_ITEM_LAUNCH_CONFIGURATION = new GCIEventHandlerId("onActioncreateItemLaunchConfiguration", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONLAUNCHER_SELECTED = new GCIEventHandlerId("onActionlauncherSelected", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONADVANCED_PROPERTIES = new GCIEventHandlerId("onActionadvancedProperties", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    /**
     * This id and the one for onPlugFromCustomAttribute belong to plug handlers, not actions.
     * Neither has a WDActionEventHandler constant or a wdGet…Action getter, so only twelve of the
     * fourteen ids correspond to actions.
     */
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_SELECT_I_TEM_TYPE = new GCIEventHandlerId("onPlugFromSelectITemType", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TO_CUSTOM_ATTRIBUTES = new GCIEventHandlerId("onActionToCustomAttributes", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_CUSTOM_ATTRIBUTE = new GCIEventHandlerId("onPlugFromCustomAttribute", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    /**
     * Two similar pairs follow: AddDynamicProperty/DeleteDynamicProperty here and
     * AddOrEditDynProp/DeleteDynProp two lines down. Each of the four has its own id, enum
     * constant and getter, so they are four separate actions.
     */
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD_DYNAMIC_PROPERTY = new GCIEventHandlerId("onActionAddDynamicProperty", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DELETE_DYNAMIC_PROPERTY = new GCIEventHandlerId("onActionDeleteDynamicProperty", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ITEM_ATTRIBUTE_SELECTED = new GCIEventHandlerId("onActionItemAttributeSelected", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_PROPERTY_ROW_SELECTED = new GCIEventHandlerId("onActionPropertyRowSelected", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD_OR_EDIT_DYN_PROP = new GCIEventHandlerId("onActionAddOrEditDynProp", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DELETE_DYN_PROP = new GCIEventHandlerId("onActionDeleteDynProp", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
    /**
     * This is the last action id. Its handler appears last in the handler list and also last among
     * the action getters.
     */
    final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TO_LIST_OF_CONFIGURATIONS = new GCIEventHandlerId("onActionToListOfConfigurations", "ActionDefinition", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

    // get the controller public access API
    public IWDViewController wdGetAPI();

    /**
     * Typed root node of the view context. It holds one IContextElement per element and parents
     * five child nodes: launch properties, screen manipulation, step, error and dynamic
     * properties. The casts in its child accessors are valid only because createNode and
     * doCreateElement build the matching typed classes.
     */
    public class IContextNode
      extends DataNode
      {
        private static final long serialVersionUID = 7357310673981167718L;
        /**
         * Supplies the info objects that createNode and doCreateElement compare against. It is set
         * once, in the constructor, and passed unchanged to every node and element these factories
         * build.
         */
        private InternalActionDefinition gen_delegate;

        IContextNode( InternalActionDefinition delegate,
                      final IGCINodeInfo nodeInfo,
                      final Node parentNode )
          {
            // Java requires the superclass call first, so the node is registered with its info and
            // parent before the delegate is stored.
            super( nodeInfo, parentNode );
            gen_delegate = delegate;
          }

        /**
         * Picks a typed node class by reference identity (==) of nodeInfo against the delegate's
         * info fields, tested in a fixed order. For example, a nodeInfo that is the same object as
         * infoStep fails the first three tests and returns an IStepNode. A structurally equal but
         * distinct info object would not match.
         */
        protected Node createNode( final IGCINodeInfo nodeInfo,
                                   final Node parentNode,
                                   final NodeElement parentElement )
          {
            // The root's own info is matched as well, so a node built from infoContext is again an
            // IContextNode carrying the same delegate.
            if( nodeInfo == gen_delegate.infoContext ) {
              return new IContextNode( gen_delegate,
                                nodeInfo,
                                parentNode );
            }
            if( nodeInfo == gen_delegate.infoLaunchProperties ) {
              return new ILaunchPropertiesNode( gen_delegate,
                                nodeInfo,
                                parentNode );
            }
            if( nodeInfo == gen_delegate.infoScreenManipulation ) {
              return new IScreenManipulationNode( gen_delegate,
                                nodeInfo,
                                parentNode );
            }
            if( nodeInfo == gen_delegate.infoStep ) {
              return new IStepNode( gen_delegate,
                                nodeInfo,
                                parentNode );
            }
            if( nodeInfo == gen_delegate.infoError ) {
              return new IErrorNode( gen_delegate,
                                nodeInfo,
                                parentNode );
            }
            if( nodeInfo == gen_delegate.infoDynamicProperties ) {
              return new IDynamicPropertiesNode( gen_delegate,
                                nodeInfo,
                                parentNode );
            }
            // Any info matching none of the six tests falls through to the superclass. A node
            // created this way is none of the typed classes in this interface, and the typed casts
            // must not be applied to it.
            return super.createNode( nodeInfo, parentNode, parentElement );
          }

        /**
         * Mirrors createNode for elements, using the same six identity tests in the same order.
         * Each typed element is built from only the delegate and the info, so the reference
         * argument has an effect only on the fallback path.
         */
        protected NodeElement doCreateElement( final IGCINodeInfo nodeInfo,
                                               final Object reference )
          {
            if( nodeInfo == gen_delegate.infoContext ) {
              return new IContextElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoLaunchProperties ) {
              return new ILaunchPropertiesElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoScreenManipulation ) {
              return new IScreenManipulationElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoStep ) {
              return new IStepElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoError ) {
              return new IErrorElement( gen_delegate, nodeInfo );
            }
            if( nodeInfo == gen_delegate.infoDynamicProperties ) {
              return new IDynamicPropertiesElement( gen_delegate, nodeInfo );
            }
            // Unknown infos keep the superclass behaviour, and this is the only place the
            // reference argument is passed on.
            return super.doCreateElement( nodeInfo, reference );
          }
        /**
         * Returns the owning context through the inherited getContext. Callers therefore reach the
         * context API from the node without holding the controller.
         */
        public IWDContext wdGetAPI()
          {
            return getContext();
          }

        /**
         * Casts the result of the inherited createElement. The cast holds because doCreateElement
         * above returns an IContextElement for the root info.
         */
        public IContextElement createContextElement()
          {
            return (IContextElement) createElement();
          }

        /**
         * Same cast as createContextElement, but through createAndAddElement, so the new element
         * is also added to this node.
         */
        public IContextElement createAndAddContextElement()
          {
            return (IContextElement) createAndAddElement();
          }

        /**
         * Adapts a single element to the list-based bind. A null argument passes
         * Collections.EMPTY_LIST, and any other element passes a one-item list holding just that
         * element; for example, bind(e) passes [e].
         */
        public void bind( IContextElement nodeElement )
          {
            bind( nodeElement == null ? Collections.EMPTY_LIST :
                  Collections.singletonList( nodeElement ) );
          }

        /**
         * Casting null in Java yields null, so when getCurrentElement returns null this method
         * returns null rather than throwing.
         */
        public IContextElement currentContextElement()
          {
            return (IContextElement) getCurrentElement();
          }

        /**
         * Finds the child node by its info object from the delegate. The cast to
         * ILaunchPropertiesNode holds because createNode built that child from the same info.
         */
        public ILaunchPropertiesNode nodeLaunchProperties()
          {
            return (ILaunchPropertiesNode) getChildNode( gen_delegate.infoLaunchProperties );
          }

        /**
         * Shortcut for nodeLaunchProperties() followed by the child's getCurrentElement, with the
         * same cast the child class applies in currentLaunchPropertiesElement.
         */
        public ILaunchPropertiesElement currentLaunchPropertiesElement()
          {
            return (ILaunchPropertiesElement) nodeLaunchProperties().getCurrentElement();
          }

        /**
         * Calls doCreateElement on this root node with the child's info, so the element gets the
         * right type but no add call is made. To create the element and add it to the child node,
         * use createAndAddLaunchPropertiesElement.
         */
        public ILaunchPropertiesElement createLaunchPropertiesElement()
          {
         // the input reference is a no-op for this element implementation
            return (ILaunchPropertiesElement) doCreateElement( gen_delegate.infoLaunchProperties, (Object) null );
          }

        /**
         * Goes through the child node rather than this one, so the new element lands among the
         * launch property rows, not among the root elements.
         */
        public ILaunchPropertiesElement createAndAddLaunchPropertiesElement()
          {
            return (ILaunchPropertiesElement) nodeLaunchProperties().createAndAddElement();
          }

        public IScreenManipulationNode nodeScreenManipulation()
          {
            // Same lookup pattern as nodeLaunchProperties. The cast depends on createNode having
            // matched infoScreenManipulation.
            return (IScreenManipulationNode) getChildNode( gen_delegate.infoScreenManipulation );
          }

        public IScreenManipulationElement currentScreenManipulationElement()
          {
            return (IScreenManipulationElement) nodeScreenManipulation().getCurrentElement();
          }

        /**
         * Creates a typed element through this node's doCreateElement without an add call. To add
         * the element as well, use createAndAddScreenManipulationElement.
         */
        public IScreenManipulationElement createScreenManipulationElement()
          {
         // the input reference is a no-op for this element implementation
            return (IScreenManipulationElement) doCreateElement( gen_delegate.infoScreenManipulation, (Object) null );
          }

        public IScreenManipulationElement createAndAddScreenManipulationElement()
          {
            return (IScreenManipulationElement) nodeScreenManipulation().createAndAddElement();
          }

        public IStepNode nodeStep()
          {
            // Lookup by infoStep. The resulting IStepNode holds the step rows, each with a single
            // StepName attribute.
            return (IStepNode) getChildNode( gen_delegate.infoStep );
          }

        public IStepElement currentStepElement()
          {
            return (IStepElement) nodeStep().getCurrentElement();
          }

        /**
         * Like the other create…Element shortcuts here, this builds an IStepElement and does not
         * add it to nodeStep().
         */
        public IStepElement createStepElement()
          {
         // the input reference is a no-op for this element implementation
            return (IStepElement) doCreateElement( gen_delegate.infoStep, (Object) null );
          }

        public IStepElement createAndAddStepElement()
          {
            return (IStepElement) nodeStep().createAndAddElement();
          }

        public IErrorNode nodeError()
          {
            // Lookup by infoError. Its element type repeats three attribute names of the root
            // element at other slot numbers.
            return (IErrorNode) getChildNode( gen_delegate.infoError );
          }

        public IErrorElement currentErrorElement()
          {
            return (IErrorElement) nodeError().getCurrentElement();
          }

        public IErrorElement createErrorElement()
          {
         // the input reference is a no-op for this element implementation
            return (IErrorElement) doCreateElement( gen_delegate.infoError, (Object) null );
          }

        public IErrorElement createAndAddErrorElement()
          {
            return (IErrorElement) nodeError().createAndAddElement();
          }

        /**
         * Lookup by infoDynamicProperties. This is the last of the five children that createNode
         * recognises.
         */
        public IDynamicPropertiesNode nodeDynamicProperties()
          {
            return (IDynamicPropertiesNode) getChildNode( gen_delegate.infoDynamicProperties );
          }

        public IDynamicPropertiesElement currentDynamicPropertiesElement()
          {
            return (IDynamicPropertiesElement) nodeDynamicProperties().getCurrentElement();
          }

        /**
         * Builds a typed IDynamicPropertiesElement through this root node's factory and does not
         * add it to the child node.
         */
        public IDynamicPropertiesElement createDynamicPropertiesElement()
          {
         // the input reference is a no-op for this element implementation
            return (IDynamicPropertiesElement) doCreateElement( gen_delegate.infoDynamicProperties, (Object) null );
          }

        /**
         * Appends through the child node, so the new row joins the dynamic property rows rather
         * than the root.
         */
        public IDynamicPropertiesElement createAndAddDynamicPropertiesElement()
          {
            return (IDynamicPropertiesElement) nodeDynamicProperties().createAndAddElement();
          }
      } // IContextNode

    public IContextNode wdGetContext();

    /**
     * Outbound plug carrying the isNew flag and an ItemType. These are the same two values that
     * onActiontoItemLaunchConfiguration receives after its event argument.
     */
    void wdFirePlugToCustomAttributes( final boolean isNew, final ItemType itemType );
    void wdFirePlugToItemLaunchConfiguration();
    /**
     * Takes no arguments, as does wdFirePlugToItemLaunchConfiguration just above it.
     */
    void wdFirePlugToMainPage();
    /**
     * The only plug here with a String argument, which passes a single item id.
     */
    void wdFirePlugToSummaryPage( final java.lang.String ItemID );

    /**
     * Handler for the TO_ITEM_LAUNCH_CONFIGURATION action. That enum entry declares IsNew as
     * boolean and itemType as ItemType, the same order as the two arguments after wdEvent.
     */
    void onActiontoItemLaunchConfiguration( final IWDCustomEvent wdEvent, final boolean isNew, final ItemType itemType );
    void onActioncreateItemLaunchConfiguration( final IWDCustomEvent wdEvent );
    void onActionlauncherSelected( final IWDCustomEvent wdEvent );
    void onActionadvancedProperties( final IWDCustomEvent wdEvent );
    /**
     * Plug handler, not an action. Besides isNew and itemType it takes returnToDetailView, which
     * shares its name with the root element's boolean attribute in slot 2.
     */
    void onPlugFromSelectITemType( final IWDCustomEvent wdEvent, final boolean isNew, final boolean returnToDetailView, final ItemType itemType );
    void onActionToCustomAttributes( final IWDCustomEvent wdEvent );
    /**
     * Second plug handler. It takes only the event, unlike onPlugFromSelectITemType, which takes
     * three further arguments.
     */
    void onPlugFromCustomAttribute( final IWDCustomEvent wdEvent );
    void onActionAddDynamicProperty( final IWDCustomEvent wdEvent );
    void onActionDeleteDynamicProperty( final IWDCustomEvent wdEvent );
    /**
     * Action handler with no declared parameters; its enum constant is ITEM_ATTRIBUTE_SELECTED
     * with NO_PARAMETERS.
     */
    void onActionItemAttributeSelected( final IWDCustomEvent wdEvent );
    void onActionPropertyRowSelected( final IWDCustomEvent wdEvent );
    void onActionAddOrEditDynProp( final IWDCustomEvent wdEvent );
    void onActionDeleteDynProp( final IWDCustomEvent wdEvent );
    /**
     * Last action handler. Its enum constant and getter complete the twelve actions.
     */
    void onActionToListOfConfigurations( final IWDCustomEvent wdEvent );

    /**
     * Element of the root node with thirteen attributes in slots 0 to 12. Eight are String (0, 1,
     * 4, 8, 9, 10, 11, 12), two are boolean (2, 3), one is int (5) and two are WDVisibility (6,
     * 7).
     */
    public class IContextElement
      extends DataNodeElement
      {
        private static final long serialVersionUID = -347062718680828705L;
        private InternalActionDefinition gen_delegate;
        /**
         *  Attribute.
         */
        public static final java.lang.String TASK_ID = "taskID";
        /**
         *  Attribute.
         */
        public static final java.lang.String SELECTED_LAUNCHER = "selectedLauncher";
        /**
         *  Attribute.
         */
        public static final java.lang.String RETURN_TO_DETAIL_VIEW = "returnToDetailView";
        /**
         *  Attribute.
         */
        public static final java.lang.String TASK_ID_EDITABLE = "taskIDEditable";
        /**
         *  Attribute.
         */
        public static final java.lang.String CONFIGURATION_NAME = "configurationName";
        /**
         *  Attribute.
         */
        public static final java.lang.String VISIBLE_ROW_COUNT = "visibleRowCount";
        /**
         *  Attribute.
         */
        public static final java.lang.String DISPLAY_ERROR_CONTAINER = "DisplayErrorContainer";
        /**
         *  Attribute.
         */
        public static final java.lang.String DISPLAY_MAIN_CONTAINER = "DisplayMainContainer";
        /**
         *  Attribute.
         */
        public static final java.lang.String ERROR_MESSAGE = "ErrorMessage";
        /**
         *  Attribute.
         */
        public static final java.lang.String DYNAMIC_PROPERTY_NAME = "dynamicPropertyName";
        /**
         *  Attribute.
         */
        public static final java.lang.String DYNAMIC_PROPERTY_VALUE = "dynamicPropertyValue";
        /**
         *  Attribute.
         */
        public static final java.lang.String DYNAMIC_PROPERTY_ITEM_ATTRIBUTE = "dynamicPropertyItemAttribute";
        /**
         *  Attribute.
         */
        public static final java.lang.String DYNAMIC_PROPERTY_SELECTED_VALUE_TYPE = "dynamicPropertySelectedValueType";

        /**
         * Package-private, so instances come from IContextNode.doCreateElement rather than from
         * callers of this interface.
         */
        IContextElement( InternalActionDefinition delegate,
                         final IGCINodeInfo info )
          {
            super( info );
            gen_delegate = delegate;
          }

        /**
         *  Getter method for attribute 'taskID'
         *  Alias for gciGetString( 0 )
         */
        public java.lang.String getTaskID()
          {
            // Reads by slot position, not by the TASK_ID name. The slot and the name are kept in
            // step only by hand, so reordering attributes means updating every index in this
            // class.
            return gciGetString( 0 );
          }

        /**
         *  Setter method for attribute 'taskID'
         *  Alias for gciSetString( 0, value )
         */
        public void setTaskID( final java.lang.String value )
          { 
            // Writes by the same slot as getTaskID. A wrong index here would store the value under
            // a different attribute without any error.
            gciSetString( 0, value );
          }

        /**
         *  Getter method for attribute 'selectedLauncher'
         *  Alias for gciGetString( 1 )
         */
        public java.lang.String getSelectedLauncher()
          {
            return gciGetString( 1 );
          }

        /**
         *  Setter method for attribute 'selectedLauncher'
         *  Alias for gciSetString( 1, value )
         */
        public void setSelectedLauncher( final java.lang.String value )
          { 
            gciSetString( 1, value );
          }

        /**
         *  Getter method for attribute 'returnToDetailView'
         *  Alias for gciGetBoolean( 2 )
         */
        public boolean getReturnToDetailView()
          {
            // A boolean slot returns a Java primitive, so this getter cannot return null.
            return gciGetBoolean( 2 );
          }

        /**
         *  Setter method for attribute 'returnToDetailView'
         *  Alias for gciSetBoolean( 2, value )
         */
        public void setReturnToDetailView( final boolean value )
          { 
            gciSetBoolean( 2, value );
          }

        /**
         *  Getter method for attribute 'taskIDEditable'
         *  Alias for gciGetBoolean( 3 )
         */
        public boolean getTaskIDEditable()
          {
            // Slot 3 sits next to returnToDetailView in slot 2. Swapping these two indices would
            // still compile, because both slots are boolean.
            return gciGetBoolean( 3 );
          }

        /**
         *  Setter method for attribute 'taskIDEditable'
         *  Alias for gciSetBoolean( 3, value )
         */
        public void setTaskIDEditable( final boolean value )
          { 
            gciSetBoolean( 3, value );
          }

        /**
         *  Getter method for attribute 'configurationName'
         *  Alias for gciGetString( 4 )
         */
        public java.lang.String getConfigurationName()
          {
            // Slot 4 returns to String after the two boolean slots. The types in this class are
            // interleaved rather than grouped.
            return gciGetString( 4 );
          }

        /**
         *  Setter method for attribute 'configurationName'
         *  Alias for gciSetString( 4, value )
         */
        public void setConfigurationName( final java.lang.String value )
          { 
            gciSetString( 4, value );
          }

        /**
         *  Getter method for attribute 'visibleRowCount'
         *  Alias for gciGetInt( 5 )
         */
        public int getVisibleRowCount()
          {
            // Slot 5 is the only int attribute in this element and is returned as a primitive.
            return gciGetInt( 5 );
          }

        /**
         *  Setter method for attribute 'visibleRowCount'
         *  Alias for gciSetInt( 5, value )
         */
        public void setVisibleRowCount( final int value )
          { 
            gciSetInt( 5, value );
          }

        /**
         *  Getter method for attribute 'DisplayErrorContainer'
         *  Alias for gciGetObject( 6 )
         */
        public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDisplayErrorContainer()
          {
            // gciGetObject returns Object, so the cast throws ClassCastException if slot 6 holds
            // anything other than a WDVisibility. A null slot passes the cast and is returned as
            // null.
            return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject( 6 );
          }

        /**
         *  Setter method for attribute 'DisplayErrorContainer'
         *  Alias for gciSetObject( 6, value )
         */
        public void setDisplayErrorContainer( final com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
          { 
            // The same attribute name exists in IErrorElement at slot 0. The code here reads and
            // writes only this element's own slot 6.
            gciSetObject( 6, value );
          }

        /**
         *  Getter method for attribute 'DisplayMainContainer'
         *  Alias for gciGetObject( 7 )
         */
        public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDisplayMainContainer()
          {
            // Slot 7 is the second visibility value. The same name sits at slot 1 in
            // IErrorElement, which is one reason indices must not be copied between the two
            // classes.
            return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject( 7 );
          }

        /**
         *  Setter method for attribute 'DisplayMainContainer'
         *  Alias for gciSetObject( 7, value )
         */
        public void setDisplayMainContainer( final com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
          { 
            gciSetObject( 7, value );
          }

        /**
         *  Getter method for attribute 'ErrorMessage'
         *  Alias for gciGetString( 8 )
         */
        public java.lang.String getErrorMessage()
          {
            // ErrorMessage is slot 8 here but slot 2 in IErrorElement.
            return gciGetString( 8 );
          }

        /**
         *  Setter method for attribute 'ErrorMessage'
         *  Alias for gciSetString( 8, value )
         */
        public void setErrorMessage( final java.lang.String value )
          { 
            gciSetString( 8, value );
          }

        /**
         *  Getter method for attribute 'dynamicPropertyName'
         *  Alias for gciGetString( 9 )
         */
        public java.lang.String getDynamicPropertyName()
          {
            // Slots 9 to 11 have counterparts by name in IDynamicPropertiesElement: PropertyName
            // at 0, PropertyValue at 1 and ItemAttributePropValue at 2. No code here copies values
            // between them.
            return gciGetString( 9 );
          }

        /**
         *  Setter method for attribute 'dynamicPropertyName'
         *  Alias for gciSetString( 9, value )
         */
        public void setDynamicPropertyName( final java.lang.String value )
          { 
            gciSetString( 9, value );
          }

        /**
         *  Getter method for attribute 'dynamicPropertyValue'
         *  Alias for gciGetString( 10 )
         */
        public java.lang.String getDynamicPropertyValue()
          {
            return gciGetString( 10 );
          }

        /**
         *  Setter method for attribute 'dynamicPropertyValue'
         *  Alias for gciSetString( 10, value )
         */
        public void setDynamicPropertyValue( final java.lang.String value )
          { 
            gciSetString( 10, value );
          }

        /**
         *  Getter method for attribute 'dynamicPropertyItemAttribute'
         *  Alias for gciGetString( 11 )
         */
        public java.lang.String getDynamicPropertyItemAttribute()
          {
            // Corresponds by name to ItemAttributePropValue in slot 2 of the dynamic property
            // rows, not to a slot with the same index.
            return gciGetString( 11 );
          }

        /**
         *  Setter method for attribute 'dynamicPropertyItemAttribute'
         *  Alias for gciSetString( 11, value )
         */
        public void setDynamicPropertyItemAttribute( final java.lang.String value )
          { 
            gciSetString( 11, value );
          }

        /**
         *  Getter method for attribute 'dynamicPropertySelectedValueType'
         *  Alias for gciGetString( 12 )
         */
        public java.lang.String getDynamicPropertySelectedValueType()
          {
            // Slot 12 is the last attribute of this element. Unlike slots 9 to 11, it has no
            // counterpart among the dynamic property row attributes.
            return gciGetString( 12 );
          }

        /**
         *  Setter method for attribute 'dynamicPropertySelectedValueType'
         *  Alias for gciSetString( 12, value )
         */
        public void setDynamicPropertySelectedValueType( final java.lang.String value )
          { 
            gciSetString( 12, value );
          }
      } // IContextElement

    /**
     * Child node for launch property rows. Unlike IContextNode, it overrides neither createNode
     * nor doCreateElement and adds only typed wrappers around inherited calls.
     */
    public class ILaunchPropertiesNode
      extends DataNode
      {
        private static final long serialVersionUID = -1504114424536759081L;
        private InternalActionDefinition gen_delegate;

        ILaunchPropertiesNode( InternalActionDefinition delegate,
                               final IGCINodeInfo nodeInfo,
                               final Node parentNode )
          {
            super( nodeInfo, parentNode );
            gen_delegate = delegate;
          }

        /**
         * Casts the inherited createElement result to the row type. The cast presumes element
         * creation for this node yields ILaunchPropertiesElement.
         */
        public ILaunchPropertiesElement createLaunchPropertiesElement()
          {
            return (ILaunchPropertiesElement) createElement();
          }

        public ILaunchPropertiesElement createAndAddLaunchPropertiesElement()
          {
            return (ILaunchPropertiesElement) createAndAddElement();
          }

        /**
         * Same null-to-empty-list adaptation as the root node's bind. bind(null) passes an empty
         * list, and bind(e) passes a list holding only e.
         */
        public void bind( ILaunchPropertiesElement nodeElement )
          {
            bind( nodeElement == null ? Collections.EMPTY_LIST :
                  Collections.singletonList( nodeElement ) );
          }

        public ILaunchPropertiesElement currentLaunchPropertiesElement()
          {
            return (ILaunchPropertiesElement) getCurrentElement();
          }

        /**
         * Positional access over the node's rows. With three rows, index 0 is the first and index
         * 2 the last; an out-of-range index behaves as getElementAt does.
         */
        public ILaunchPropertiesElement getLaunchPropertiesElementAt( final int index )
          {
            return (ILaunchPropertiesElement) getElementAt( index );
          }
      } // ILaunchPropertiesNode

    /**
     * One launch property row with four attributes in slots 0 to 3. Three are String; MANDATORY is
     * a boolean in slot 2. Each name constant equals its attribute name in upper case.
     */
    public class ILaunchPropertiesElement
      extends DataNodeElement
      {
        private static final long serialVersionUID = 292314615596019744L;
        private InternalActionDefinition gen_delegate;
        /**
         *  Attribute.
         */
        public static final java.lang.String LAUNCHERTYPE = "LAUNCHERTYPE";
        /**
         *  Attribute.
         */
        public static final java.lang.String PROPERTYNAME = "PROPERTYNAME";
        /**
         *  Attribute.
         */
        public static final java.lang.String MANDATORY = "MANDATORY";
        /**
         *  Attribute.
         */
        public static final java.lang.String PROPERTYVALUE = "PROPERTYVALUE";

        ILaunchPropertiesElement( InternalActionDefinition delegate,
                                  final IGCINodeInfo info )
          {
            super( info );
            gen_delegate = delegate;
          }

        /**
         *  Getter method for attribute 'LAUNCHERTYPE'
         *  Alias for gciGetString( 0 )
         */
        public java.lang.String getLAUNCHERTYPE()
          {
            // Slot 0 stores the launcher type as a String.
            return gciGetString( 0 );
          }

        /**
         *  Setter method for attribute 'LAUNCHERTYPE'
         *  Alias for gciSetString( 0, value )
         */
        public void setLAUNCHERTYPE( final java.lang.String value )
          { 
            gciSetString( 0, value );
          }

        /**
         *  Getter method for attribute 'PROPERTYNAME'
         *  Alias for gciGetString( 1 )
         */
        public java.lang.String getPROPERTYNAME()
          {
            return gciGetString( 1 );
          }

        /**
         *  Setter method for attribute 'PROPERTYNAME'
         *  Alias for gciSetString( 1, value )
         */
        public void setPROPERTYNAME( final java.lang.String value )
          { 
            gciSetString( 1, value );
          }

        /**
         *  Getter method for attribute 'MANDATORY'
         *  Alias for gciGetBoolean( 2 )
         */
        public boolean getMANDATORY()
          {
            // The only non-String slot in this row. It returns a primitive boolean and so cannot
            // be null.
            return gciGetBoolean( 2 );
          }

        /**
         *  Setter method for attribute 'MANDATORY'
         *  Alias for gciSetBoolean( 2, value )
         */
        public void setMANDATORY( final boolean value )
          { 
            gciSetBoolean( 2, value );
          }

        /**
         *  Getter method for attribute 'PROPERTYVALUE'
         *  Alias for gciGetString( 3 )
         */
        public java.lang.String getPROPERTYVALUE()
          {
            // The value sits at slot 3, after MANDATORY, not directly after the name at slot 1.
            return gciGetString( 3 );
          }

        /**
         *  Setter method for attribute 'PROPERTYVALUE'
         *  Alias for gciSetString( 3, value )
         */
        public void setPROPERTYVALUE( final java.lang.String value )
          { 
            gciSetString( 3, value );
          }
      } // ILaunchPropertiesElement

    /**
     * Child node for screen-state values. Like the other child nodes, it adds typed wrappers only.
     */
    public class IScreenManipulationNode
      extends DataNode
      {
        private static final long serialVersionUID = -1228387818434736265L;
        private InternalActionDefinition gen_delegate;

        IScreenManipulationNode( InternalActionDefinition delegate,
                                 final IGCINodeInfo nodeInfo,
                                 final Node parentNode )
          {
            super( nodeInfo, parentNode );
            gen_delegate = delegate;
          }

        public IScreenManipulationElement createScreenManipulationElement()
          {
            return (IScreenManipulationElement) createElement();
          }

        public IScreenManipulationElement createAndAddScreenManipulationElement()
          {
            return (IScreenManipulationElement) createAndAddElement();
          }

        public void bind( IScreenManipulationElement nodeElement )
          {
            bind( nodeElement == null ? Collections.EMPTY_LIST :
                  Collections.singletonList( nodeElement ) );
          }

        public IScreenManipulationElement currentScreenManipulationElement()
          {
            return (IScreenManipulationElement) getCurrentElement();
          }

        /**
         * Index-based typed read, with the same semantics as getElementAt for out-of-range
         * indices.
         */
        public IScreenManipulationElement getScreenManipulationElementAt( final int index )
          {
            return (IScreenManipulationElement) getElementAt( index );
          }
      } // IScreenManipulationNode

    /**
     * Holds five attributes: WDVisibility values in slots 0, 2, 3 and 4, and the advanced button
     * text as a String in slot 1. Despite its name, showAdvancedProperties holds a WDVisibility,
     * not a boolean.
     */
    public class IScreenManipulationElement
      extends DataNodeElement
      {
        private static final long serialVersionUID = 5662502293434313074L;
        private InternalActionDefinition gen_delegate;
        /**
         *  Attribute.
         */
        public static final java.lang.String SHOW_ADVANCED_PROPERTIES = "showAdvancedProperties";
        /**
         *  Attribute.
         */
        public static final java.lang.String ADVANCED_BUTTON_TEXT = "advancedButtonText";
        /**
         *  Attribute.
         */
        public static final java.lang.String FINISH_VISIBILITY = "FinishVisibility";
        /**
         *  Attribute.
         */
        public static final java.lang.String TO_CUSTOMIZE_VISIBILITY = "ToCustomizeVisibility";
        /**
         *  Attribute.
         */
        public static final java.lang.String ADVANCED_BUTTON_VISIBILITY = "AdvancedButtonVisibility";

        IScreenManipulationElement( InternalActionDefinition delegate,
                                    final IGCINodeInfo info )
          {
            super( info );
            gen_delegate = delegate;
          }

        /**
         *  Getter method for attribute 'showAdvancedProperties'
         *  Alias for gciGetObject( 0 )
         */
        public com.sap.tc.webdynpro.progmodel.api.WDVisibility getShowAdvancedProperties()
          {
            // Object slot cast to WDVisibility. A null value is returned as null, and a value of
            // another type throws ClassCastException.
            return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject( 0 );
          }

        /**
         *  Setter method for attribute 'showAdvancedProperties'
         *  Alias for gciSetObject( 0, value )
         */
        public void setShowAdvancedProperties( final com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
          { 
            gciSetObject( 0, value );
          }

        /**
         *  Getter method for attribute 'advancedButtonText'
         *  Alias for gciGetString( 1 )
         */
        public java.lang.String getAdvancedButtonText()
          {
            // The only String among these slots, placed between visibility slots 0 and 2, so the
            // slot types are not contiguous.
            return gciGetString( 1 );
          }

        /**
         *  Setter method for attribute 'advancedButtonText'
         *  Alias for gciSetString( 1, value )
         */
        public void setAdvancedButtonText( final java.lang.String value )
          { 
            gciSetString( 1, value );
          }

        /**
         *  Getter method for attribute 'FinishVisibility'
         *  Alias for gciGetObject( 2 )
         */
        public com.sap.tc.webdynpro.progmodel.api.WDVisibility getFinishVisibility()
          {
            return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject( 2 );
          }

        /**
         *  Setter method for attribute 'FinishVisibility'
         *  Alias for gciSetObject( 2, value )
         */
        public void setFinishVisibility( final com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
          { 
            gciSetObject( 2, value );
          }

        /**
         *  Getter method for attribute 'ToCustomizeVisibility'
         *  Alias for gciGetObject( 3 )
         */
        public com.sap.tc.webdynpro.progmodel.api.WDVisibility getToCustomizeVisibility()
          {
            return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject( 3 );
          }

        /**
         *  Setter method for attribute 'ToCustomizeVisibility'
         *  Alias for gciSetObject( 3, value )
         */
        public void setToCustomizeVisibility( final com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
          { 
            gciSetObject( 3, value );
          }

        /**
         *  Getter method for attribute 'AdvancedButtonVisibility'
         *  Alias for gciGetObject( 4 )
         */
        public com.sap.tc.webdynpro.progmodel.api.WDVisibility getAdvancedButtonVisibility()
          {
            // Slot 4 is the last of this element's attributes.
            return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject( 4 );
          }

        /**
         *  Setter method for attribute 'AdvancedButtonVisibility'
         *  Alias for gciSetObject( 4, value )
         */
        public void setAdvancedButtonVisibility( final com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
          { 
            gciSetObject( 4, value );
          }
      } // IScreenManipulationElement

    /**
     * Child node for step rows, with the same wrapper set as the other child nodes.
     */
    public class IStepNode
      extends DataNode
      {
        private static final long serialVersionUID = 9045241722327851454L;
        private InternalActionDefinition gen_delegate;

        IStepNode( InternalActionDefinition delegate,
                   final IGCINodeInfo nodeInfo,
                   final Node parentNode )
          {
            super( nodeInfo, parentNode );
            gen_delegate = delegate;
          }

        public IStepElement createStepElement()
          {
            return (IStepElement) createElement();
          }

        public IStepElement createAndAddStepElement()
          {
            return (IStepElement) createAndAddElement();
          }

        public void bind( IStepElement nodeElement )
          {
            bind( nodeElement == null ? Collections.EMPTY_LIST :
                  Collections.singletonList( nodeElement ) );
          }

        public IStepElement currentStepElement()
          {
            return (IStepElement) getCurrentElement();
          }

        public IStepElement getStepElementAt( final int index )
          {
            return (IStepElement) getElementAt( index );
          }
      } // IStepNode

    /**
     * Step row with one String attribute, StepName, in slot 0.
     */
    public class IStepElement
      extends DataNodeElement
      {
        private static final long serialVersionUID = -1017473413252610161L;
        private InternalActionDefinition gen_delegate;
        /**
         *  Attribute.
         */
        public static final java.lang.String STEP_NAME = "StepName";

        IStepElement( InternalActionDefinition delegate,
                      final IGCINodeInfo info )
          {
            super( info );
            gen_delegate = delegate;
          }

        /**
         *  Getter method for attribute 'StepName'
         *  Alias for gciGetString( 0 )
         */
        public java.lang.String getStepName()
          {
            return gciGetString( 0 );
          }

        /**
         *  Setter method for attribute 'StepName'
         *  Alias for gciSetString( 0, value )
         */
        public void setStepName( final java.lang.String value )
          { 
            gciSetString( 0, value );
          }
      } // IStepElement

    /**
     * Child node for error state, with the same typed wrappers as the other child nodes.
     */
    public class IErrorNode
      extends DataNode
      {
        private static final long serialVersionUID = -592791333733686289L;
        private InternalActionDefinition gen_delegate;

        IErrorNode( InternalActionDefinition delegate,
                    final IGCINodeInfo nodeInfo,
                    final Node parentNode )
          {
            super( nodeInfo, parentNode );
            gen_delegate = delegate;
          }

        public IErrorElement createErrorElement()
          {
            return (IErrorElement) createElement();
          }

        public IErrorElement createAndAddErrorElement()
          {
            return (IErrorElement) createAndAddElement();
          }

        public void bind( IErrorElement nodeElement )
          {
            bind( nodeElement == null ? Collections.EMPTY_LIST :
                  Collections.singletonList( nodeElement ) );
          }

        public IErrorElement currentErrorElement()
          {
            return (IErrorElement) getCurrentElement();
          }

        public IErrorElement getErrorElementAt( final int index )
          {
            return (IErrorElement) getElementAt( index );
          }
      } // IErrorNode

    /**
     * Holds two WDVisibility values in slots 0 and 1 and ErrorMessage in slot 2. The same names
     * sit at slots 6, 7 and 8 in IContextElement, so an index copied between the two classes
     * points at a different attribute.
     */
    public class IErrorElement
      extends DataNodeElement
      {
        private static final long serialVersionUID = -4088739243121736989L;
        private InternalActionDefinition gen_delegate;
        /**
         *  Attribute.
         */
        public static final java.lang.String DISPLAY_ERROR_CONTAINER = "DisplayErrorContainer";
        /**
         *  Attribute.
         */
        public static final java.lang.String DISPLAY_MAIN_CONTAINER = "DisplayMainContainer";
        /**
         *  Attribute.
         */
        public static final java.lang.String ERROR_MESSAGE = "ErrorMessage";

        IErrorElement( InternalActionDefinition delegate,
                       final IGCINodeInfo info )
          {
            super( info );
            gen_delegate = delegate;
          }

        /**
         *  Getter method for attribute 'DisplayErrorContainer'
         *  Alias for gciGetObject( 0 )
         */
        public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDisplayErrorContainer()
          {
            // Slot 0 here corresponds by name to slot 6 of the root element.
            return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject( 0 );
          }

        /**
         *  Setter method for attribute 'DisplayErrorContainer'
         *  Alias for gciSetObject( 0, value )
         */
        public void setDisplayErrorContainer( final com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
          { 
            gciSetObject( 0, value );
          }

        /**
         *  Getter method for attribute 'DisplayMainContainer'
         *  Alias for gciGetObject( 1 )
         */
        public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDisplayMainContainer()
          {
            return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject( 1 );
          }

        /**
         *  Setter method for attribute 'DisplayMainContainer'
         *  Alias for gciSetObject( 1, value )
         */
        public void setDisplayMainContainer( final com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
          { 
            gciSetObject( 1, value );
          }

        /**
         *  Getter method for attribute 'ErrorMessage'
         *  Alias for gciGetString( 2 )
         */
        public java.lang.String getErrorMessage()
          {
            // ErrorMessage is a String, read from slot 2.
            return gciGetString( 2 );
          }

        /**
         *  Setter method for attribute 'ErrorMessage'
         *  Alias for gciSetString( 2, value )
         */
        public void setErrorMessage( final java.lang.String value )
          { 
            gciSetString( 2, value );
          }
      } // IErrorElement

    /**
     * Child node for dynamic property rows, which hold name, value and item-attribute Strings.
     */
    public class IDynamicPropertiesNode
      extends DataNode
      {
        private static final long serialVersionUID = -5617774108472930227L;
        private InternalActionDefinition gen_delegate;

        IDynamicPropertiesNode( InternalActionDefinition delegate,
                                final IGCINodeInfo nodeInfo,
                                final Node parentNode )
          {
            super( nodeInfo, parentNode );
            gen_delegate = delegate;
          }

        public IDynamicPropertiesElement createDynamicPropertiesElement()
          {
            return (IDynamicPropertiesElement) createElement();
          }

        public IDynamicPropertiesElement createAndAddDynamicPropertiesElement()
          {
            return (IDynamicPropertiesElement) createAndAddElement();
          }

        public void bind( IDynamicPropertiesElement nodeElement )
          {
            bind( nodeElement == null ? Collections.EMPTY_LIST :
                  Collections.singletonList( nodeElement ) );
          }

        public IDynamicPropertiesElement currentDynamicPropertiesElement()
          {
            return (IDynamicPropertiesElement) getCurrentElement();
          }

        /**
         * Positional typed read over the rows; for example, index 1 gives the second row.
         */
        public IDynamicPropertiesElement getDynamicPropertiesElementAt( final int index )
          {
            return (IDynamicPropertiesElement) getElementAt( index );
          }
      } // IDynamicPropertiesNode

    /**
     * Dynamic property row with three String attributes in slots 0 to 2. Their names match the
     * root element's editing fields in slots 9 to 11.
     */
    public class IDynamicPropertiesElement
      extends DataNodeElement
      {
        private static final long serialVersionUID = -8022449943084968695L;
        private InternalActionDefinition gen_delegate;
        /**
         *  Attribute.
         */
        public static final java.lang.String PROPERTY_NAME = "PropertyName";
        /**
         *  Attribute.
         */
        public static final java.lang.String PROPERTY_VALUE = "PropertyValue";
        /**
         *  Attribute.
         */
        public static final java.lang.String ITEM_ATTRIBUTE_PROP_VALUE = "ItemAttributePropValue";

        IDynamicPropertiesElement( InternalActionDefinition delegate,
                                   final IGCINodeInfo info )
          {
            super( info );
            gen_delegate = delegate;
          }

        /**
         *  Getter method for attribute 'PropertyName'
         *  Alias for gciGetString( 0 )
         */
        public java.lang.String getPropertyName()
          {
            // PropertyName is slot 0 here but slot 9 as dynamicPropertyName in the root element.
            return gciGetString( 0 );
          }

        /**
         *  Setter method for attribute 'PropertyName'
         *  Alias for gciSetString( 0, value )
         */
        public void setPropertyName( final java.lang.String value )
          { 
            gciSetString( 0, value );
          }

        /**
         *  Getter method for attribute 'PropertyValue'
         *  Alias for gciGetString( 1 )
         */
        public java.lang.String getPropertyValue()
          {
            return gciGetString( 1 );
          }

        /**
         *  Setter method for attribute 'PropertyValue'
         *  Alias for gciSetString( 1, value )
         */
        public void setPropertyValue( final java.lang.String value )
          { 
            gciSetString( 1, value );
          }

        /**
         *  Getter method for attribute 'ItemAttributePropValue'
         *  Alias for gciGetString( 2 )
         */
        public java.lang.String getItemAttributePropValue()
          {
            // The third row attribute corresponds by name to the root element's
            // dynamicPropertyItemAttribute.
            return gciGetString( 2 );
          }

        /**
         *  Setter method for attribute 'ItemAttributePropValue'
         *  Alias for gciSetString( 2, value )
         */
        public void setItemAttributePropValue( final java.lang.String value )
          { 
            gciSetString( 2, value );
          }
      } // IDynamicPropertiesElement

    /**
     * Typed enumeration of the twelve actions. Each constant gives a handler method name, true for
     * the isValidating flag and its declared parameters; all but TO_ITEM_LAUNCH_CONFIGURATION use
     * NO_PARAMETERS.
     */
    final public static class WDActionEventHandler
      extends GCIActionEventHandlerEnum
      {
        private static final long serialVersionUID = 6933931027004021766L;

        /**
         * The handler name string must equal the method declared above, for example
         * onActionAddDynamicProperty, or the constant names a handler that does not exist.
         */
        public final static WDActionEventHandler ADD_DYNAMIC_PROPERTY = new WDActionEventHandler( "onActionAddDynamicProperty", true, NO_PARAMETERS );
        public final static WDActionEventHandler ADD_OR_EDIT_DYN_PROP = new WDActionEventHandler( "onActionAddOrEditDynProp", true, NO_PARAMETERS );
        public final static WDActionEventHandler DELETE_DYN_PROP = new WDActionEventHandler( "onActionDeleteDynProp", true, NO_PARAMETERS );
        public final static WDActionEventHandler DELETE_DYNAMIC_PROPERTY = new WDActionEventHandler( "onActionDeleteDynamicProperty", true, NO_PARAMETERS );
        public final static WDActionEventHandler ITEM_ATTRIBUTE_SELECTED = new WDActionEventHandler( "onActionItemAttributeSelected", true, NO_PARAMETERS );
        public final static WDActionEventHandler PROPERTY_ROW_SELECTED = new WDActionEventHandler( "onActionPropertyRowSelected", true, NO_PARAMETERS );
        public final static WDActionEventHandler TO_CUSTOM_ATTRIBUTES = new WDActionEventHandler( "onActionToCustomAttributes", true, NO_PARAMETERS );
        /**
         * The handler string keeps the lower-case a of onActionadvancedProperties, matching the
         * declared method and the id constant.
         */
        public final static WDActionEventHandler ADVANCED_PROPERTIES = new WDActionEventHandler( "onActionadvancedProperties", true, NO_PARAMETERS );
        public final static WDActionEventHandler CREATE_ITEM_LAUNCH_CONFIGURATION = new WDActionEventHandler( "onActioncreateItemLaunchConfiguration", true, NO_PARAMETERS );
        public final static WDActionEventHandler LAUNCHER_SELECTED = new WDActionEventHandler( "onActionlauncherSelected", true, NO_PARAMETERS );
        /**
         * Parameters are given as name and type-name pairs: IsNew of boolean and itemType of the
         * ItemType class. They appear in the same order as the extra arguments of
         * onActiontoItemLaunchConfiguration.
         */
        public final static WDActionEventHandler TO_ITEM_LAUNCH_CONFIGURATION = new WDActionEventHandler( "onActiontoItemLaunchConfiguration", true, new Object[]{new String[] {"IsNew","boolean"},new String[] {"itemType","com.sap.netweaver.bc.uwl.config.ItemType"}} );
        public final static WDActionEventHandler TO_LIST_OF_CONFIGURATIONS = new WDActionEventHandler( "onActionToListOfConfigurations", true, NO_PARAMETERS );

        /**
         * Private, so the twelve constants above are the only instances; new actions need a new
         * constant here.
         */
        private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
          {
            super( value, isValidating, declaredParameters );
          }
      }

    /**
     * Returns the public API of the component controller named in the third string of every event
     * handler id.
     */
    public IPublicUWLControlCenterConfiguration wdGetUWLControlCenterConfigurationController();

    /**
     * The twelve getters from here on correspond one to one to the twelve WDActionEventHandler
     * constants.
     */
    public IWDAction wdGetAddDynamicPropertyAction();

    public IWDAction wdGetAddOrEditDynPropAction();

    public IWDAction wdGetDeleteDynPropAction();

    public IWDAction wdGetDeleteDynamicPropertyAction();

    public IWDAction wdGetItemAttributeSelectedAction();

    public IWDAction wdGetPropertyRowSelectedAction();

    public IWDAction wdGetToCustomAttributesAction();

    public IWDAction wdGetAdvancedPropertiesAction();

    public IWDAction wdGetCreateItemLaunchConfigurationAction();

    public IWDAction wdGetLauncherSelectedAction();

    /**
     * Getter for the only action whose constant declares parameters, IsNew and itemType.
     */
    public IWDAction wdGetToItemLaunchConfigurationAction();

    /**
     * The last getter, matching TO_LIST_OF_CONFIGURATIONS and onActionToListOfConfigurations.
     */
    public IWDAction wdGetToListOfConfigurationsAction();

    /**
     *  see {@link #wdCreateNamedAction(WDActionEventHandler, String, String)}
     */
    public IWDAction wdCreateAction( final WDActionEventHandler eventHandler,
                                     final String text );
                                     
    /**
     *  Creates a new action with the given alias and text.
     *  @param eventHandler The event handler describing the action
     *  @param alias Name of the action usable within this view controller
     *  @param text The text of the action shown to the user
     */
    public IWDAction wdCreateNamedAction( final WDActionEventHandler eventHandler,
                                          final String alias,
                                          final String text );
  } // IPrivateActionDefinition
