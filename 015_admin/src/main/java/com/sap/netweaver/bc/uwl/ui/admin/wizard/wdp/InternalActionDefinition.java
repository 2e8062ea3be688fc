/*
 * Backs one wizard view in which a launch configuration for a task is defined: it declares the
 * view's context metadata, registers twelve named actions, builds the UI element tree and routes
 * framework callbacks. The root "Context" node carries single-valued form state and owns five
 * child nodes; UI elements bind to these by path, so context attributes and UI bindings must keep
 * matching names. Lifecycle hooks, the string-keyed dispatcher wdInvokeEventHandler and the typed
 * on* handlers all forward to one ActionDefinition delegate built with this controller. Actions,
 * element creation, localized texts and outbound navigation all go through the wdAlterEgo view
 * object, and the wdFirePlug* methods hand parameter maps to its navigate call.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.ActionDefinition;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLabelDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class InternalActionDefinition extends  GCIViewController implements IPrivateActionDefinition, IGCIViewDelegate
{

    /**
     * Java serialization compares this value when an instance is read back, so it stays fixed
     * unless the serialized fields change in an incompatible way.
     */
    private static final long serialVersionUID = -3784837665146167597L;

    /**
     * View-side counterpart set once in the constructor; every action registration and lookup,
     * element creation, localized text lookup, component lookup and navigation in this class goes
     * through it, and wdGetAPI hands it out as the view controller API.
     */
    private final IGCIView wdAlterEgo;
    
    /**
     * Receives this controller at construction and handles every lifecycle call, before-action
     * check, context menu and event that this class forwards; final, so all forwarding reaches the
     * same instance for the controller's lifetime.
     */
    private final ActionDefinition delegate;

    // context info instances

    IGCINodeInfo infoLaunchProperties = GCIContext.createValueNode(
        "LaunchProperties",
        true, 
        CMICardinality.MANY,
        CMICardinality.MANY, 
        true,
        // persistent value attribute infos
        null,
        // attribute infos
        new IGCIAttributeInfo[] { 
            GCIContext.createAttribute(
                "LAUNCHERTYPE",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "PROPERTYNAME",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "MANDATORY",
                "ddic:com.sap.dictionary.boolean",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "PROPERTYVALUE",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null)
        },
        // join infos
        (IGCINodeInfo[])null
    );

    /**
     * Holds Visibility-typed switches read by the UI tree built below: showAdvancedProperties
     * drives addDynPropContainer, FinishVisibility drives button_Finish, ToCustomizeVisibility
     * drives btn_ToCustAttr and AdvancedButtonVisibility drives button_Advanced, all through paths
     * of the form "ScreenManipulation.<attribute>".
     */
    IGCINodeInfo infoScreenManipulation = GCIContext.createValueNode(
        "ScreenManipulation",
        true, 
        CMICardinality.MANY,
        CMICardinality.ZERO_TO_ONE, 
        true,
        // persistent value attribute infos
        null,
        // attribute infos
        new IGCIAttributeInfo[] { 
            GCIContext.createAttribute(
                "showAdvancedProperties",
                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "advancedButtonText",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "FinishVisibility",
                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "ToCustomizeVisibility",
                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "AdvancedButtonVisibility",
                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                null,
                null,
                false,
                null)
        },
        // join infos
        (IGCINodeInfo[])null
    );

    /**
     * Child of Context with a single string attribute, StepName.
     */
    IGCINodeInfo infoStep = GCIContext.createValueNode(
        "Step",
        true, 
        CMICardinality.MANY,
        CMICardinality.ZERO_TO_ONE, 
        true,
        // persistent value attribute infos
        null,
        // attribute infos
        new IGCIAttributeInfo[] { 
            GCIContext.createAttribute(
                "StepName",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null)
        },
        // join infos
        (IGCINodeInfo[])null
    );

    /**
     * Declares the same three attribute names that the root Context node also declares; the UI
     * tree below binds them with unqualified paths ("DisplayMainContainer",
     * "DisplayErrorContainer", "ErrorMessage"), which address the root-level copies rather than
     * the ones in this node.
     */
    IGCINodeInfo infoError = GCIContext.createValueNode(
        "Error",
        true, 
        CMICardinality.MANY,
        CMICardinality.ZERO_TO_ONE, 
        true,
        // persistent value attribute infos
        null,
        // attribute infos
        new IGCIAttributeInfo[] { 
            GCIContext.createAttribute(
                "DisplayErrorContainer",
                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "DisplayMainContainer",
                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "ErrorMessage",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null)
        },
        // join infos
        (IGCINodeInfo[])null
    );

    /**
     * Row source for Table1 in dynProps_Container: PropertyName feeds InputField2,
     * ItemAttributePropValue is the selected key of DropDownByKey1, and PropertyValue feeds
     * InputField1, each bound through a "DynamicProperties.<attribute>" path.
     */
    IGCINodeInfo infoDynamicProperties = GCIContext.createValueNode(
        "DynamicProperties",
        true, 
        CMICardinality.MANY,
        CMICardinality.ZERO_TO_ONE, 
        true,
        // persistent value attribute infos
        null,
        // attribute infos
        new IGCIAttributeInfo[] { 
            GCIContext.createAttribute(
                "PropertyName",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "PropertyValue",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "ItemAttributePropValue",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null)
        },
        // join infos
        (IGCINodeInfo[])null
    );

    /**
     * Root node of the view context, declared with ONE for both cardinality arguments, unlike its
     * MANY-cardinality children. Its unqualified attributes are what most UI bindings refer to:
     * taskID and configurationName are shown read-only, selectedLauncher is the launcher drop-down
     * key, the Display* pair toggles the main and error containers, and the dynamicProperty*
     * attributes back the add-property group. Java runs field initializers in textual order, so
     * the five child node infos listed at the end must stay declared above this one; moving them
     * below would pass nulls here.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode(
        "Context",
        true, 
        CMICardinality.ONE,
        CMICardinality.ONE, 
        true,
        // persistent value attribute infos
        null,
        // attribute infos
        new IGCIAttributeInfo[] { 
            GCIContext.createAttribute(
                "taskID",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "selectedLauncher",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "returnToDetailView",
                "ddic:com.sap.dictionary.boolean",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "taskIDEditable",
                "ddic:com.sap.dictionary.boolean",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "configurationName",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "visibleRowCount",
                "ddic:com.sap.dictionary.integer",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "DisplayErrorContainer",
                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "DisplayMainContainer",
                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "ErrorMessage",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "dynamicPropertyName",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "dynamicPropertyValue",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "dynamicPropertyItemAttribute",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null),
            GCIContext.createAttribute(
                "dynamicPropertySelectedValueType",
                "ddic:com.sap.dictionary.string",
                null,
                null,
                false,
                null)
        },
        // join infos
        new IGCINodeInfo[] {
            infoLaunchProperties,
            infoScreenManipulation,
            infoStep,
            infoError,
            infoDynamicProperties        }
    );

    // context instances

    private IContextNode contextNode;

    // init context instances

    private void wdInitContextNode()
    {
        // Builds the root node from infoContext with no parent; the cast gives the null argument a
        // definite parameter type. Field initializers have already run by the time the constructor
        // calls this, so infoContext and its children exist.
        contextNode = new IContextNode(this, infoContext, (Node)null);
    }

    /**
     * Gives the framework the root node typed as IWDNode; wdGetContext returns the same object
     * with the more specific IContextNode type for callers that need its typed accessors.
     */
    public IWDNode wdGetRootNode()
    {
        return this.contextNode;
    }

    /**
     * Returns null only if called before wdInitContextNode has run inside the constructor.
     */
    public IContextNode wdGetContext()
    {
        return this.contextNode;
    }

    /**
     * Each wdGet...Action method looks the action up by name on every call instead of caching it,
     * so the string must match the name passed to createAction in the constructor exactly,
     * including case.
     */
    public IWDAction wdGetAddDynamicPropertyAction() 
    {
        return wdAlterEgo.getAction("AddDynamicProperty");
    }

    public IWDAction wdGetAddOrEditDynPropAction() 
    {
        return wdAlterEgo.getAction("AddOrEditDynProp");
    }

    public IWDAction wdGetDeleteDynPropAction() 
    {
        return wdAlterEgo.getAction("DeleteDynProp");
    }

    public IWDAction wdGetDeleteDynamicPropertyAction() 
    {
        return wdAlterEgo.getAction("DeleteDynamicProperty");
    }

    /**
     * Fired by DropDownByKey1 inside the DynamicProperties table when a row's item attribute
     * selection changes.
     */
    public IWDAction wdGetItemAttributeSelectedAction() 
    {
        return wdAlterEgo.getAction("ItemAttributeSelected");
    }

    /**
     * Fired by table_Properties1 when its lead selection moves to another LaunchProperties row.
     */
    public IWDAction wdGetPropertyRowSelectedAction() 
    {
        return wdAlterEgo.getAction("PropertyRowSelected");
    }

    public IWDAction wdGetToCustomAttributesAction() 
    {
        return wdAlterEgo.getAction("ToCustomAttributes");
    }

    /**
     * Note the lowercase first letter of "advancedProperties", which must match the name
     * registered in the constructor.
     */
    public IWDAction wdGetAdvancedPropertiesAction() 
    {
        return wdAlterEgo.getAction("advancedProperties");
    }

    public IWDAction wdGetCreateItemLaunchConfigurationAction() 
    {
        return wdAlterEgo.getAction("createItemLaunchConfiguration");
    }

    public IWDAction wdGetLauncherSelectedAction() 
    {
        return wdAlterEgo.getAction("launcherSelected");
    }

    public IWDAction wdGetToItemLaunchConfigurationAction() 
    {
        return wdAlterEgo.getAction("toItemLaunchConfiguration");
    }

    public IWDAction wdGetToListOfConfigurationsAction() 
    {
        return wdAlterEgo.getAction("toListOfConfigurations");
    }

    /**
     * Creates an unnamed action with the given handler and text, passing null for the name and the
     * final argument, unlike the constructor's registrations which pass empty strings; the
     * returned action cannot be found later through getAction by name.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
    {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }
    
    /**
     * Same as wdCreateAction but registers the action under the given name, so it can later be
     * looked up with wdAlterEgo.getAction(name).
     */
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * Construction order matters: super(alterEgo) runs first, then all context info field
     * initializers, then the steps below. The context node is created before the delegate, so
     * wdGetContext() is already non-null when ActionDefinition receives this controller.
     */
    public InternalActionDefinition (IGCIView alterEgo)
    {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        // The delegate is constructed before any action is registered, so any getAction lookup
        // performed while ActionDefinition is being constructed runs before the registrations that
        // follow.
        this.delegate = new ActionDefinition(this);
        // create actions
        wdAlterEgo.createAction("AddDynamicProperty", WDActionEventHandler.ADD_DYNAMIC_PROPERTY, "", "");
        // Each registration pairs a name with a WDActionEventHandler constant and passes empty
        // strings for the remaining arguments; the UI tree built later looks these actions up by
        // the same names to attach them to buttons, drop-downs and tables, so wdCreateUITree
        // depends on this constructor having completed.
        wdAlterEgo.createAction("AddOrEditDynProp", WDActionEventHandler.ADD_OR_EDIT_DYN_PROP, "", "");
        wdAlterEgo.createAction("DeleteDynProp", WDActionEventHandler.DELETE_DYN_PROP, "", "");
        wdAlterEgo.createAction("DeleteDynamicProperty", WDActionEventHandler.DELETE_DYNAMIC_PROPERTY, "", "");
        wdAlterEgo.createAction("ItemAttributeSelected", WDActionEventHandler.ITEM_ATTRIBUTE_SELECTED, "", "");
        wdAlterEgo.createAction("PropertyRowSelected", WDActionEventHandler.PROPERTY_ROW_SELECTED, "", "");
        wdAlterEgo.createAction("ToCustomAttributes", WDActionEventHandler.TO_CUSTOM_ATTRIBUTES, "", "");
        wdAlterEgo.createAction("advancedProperties", WDActionEventHandler.ADVANCED_PROPERTIES, "", "");
        wdAlterEgo.createAction("createItemLaunchConfiguration", WDActionEventHandler.CREATE_ITEM_LAUNCH_CONFIGURATION, "", "");
        wdAlterEgo.createAction("launcherSelected", WDActionEventHandler.LAUNCHER_SELECTED, "", "");
        wdAlterEgo.createAction("toItemLaunchConfiguration", WDActionEventHandler.TO_ITEM_LAUNCH_CONFIGURATION, "", "");
        wdAlterEgo.createAction("toListOfConfigurations", WDActionEventHandler.TO_LIST_OF_CONFIGURATIONS, "", "");
    }

    /**
     * Exposes wdAlterEgo as the view controller API; no wrapping or copying happens here.
     */
    public IWDViewController wdGetAPI()
    {
        return wdAlterEgo;
    }

    
    /**
     * Initialization is left entirely to the delegate; this controller adds nothing before or
     * after the call.
     */
    public void wdDoInit()
    {
        delegate.wdDoInit();
    }
    
    /**
     * Cleanup on exit is likewise left entirely to the delegate.
     */
    public void wdDoExit()
    {
        delegate.wdDoExit();
    }
    
    /**
     * Resolves a handler name to a delegate call by comparing it against fourteen fixed strings in
     * turn, twelve for actions and two for inbound plugs. Matched handlers always return null.
     * Parameters are read from the event by key and cast, so the key names here must match those
     * put on the event by whoever fires it. An unknown name falls through to a
     * NoSuchMethodException naming both the handler and the event.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
    {
        if ("onActiontoItemLaunchConfiguration".equals(handlerName))
        {
            // Unpacks the boolean "IsNew" and the "itemType" object, which getObject is asked to
            // return as ItemType and which is then cast, before passing both with the raw event to
            // the delegate.
            delegate.onActiontoItemLaunchConfiguration(event,event.getBoolean("IsNew"),(ItemType)event.getObject("itemType",ItemType.class));
            return null;
        }
        if ("onActioncreateItemLaunchConfiguration".equals(handlerName))
        {
            delegate.onActioncreateItemLaunchConfiguration(event);
            return null;
        }
        if ("onActionlauncherSelected".equals(handlerName))
        {
            delegate.onActionlauncherSelected(event);
            return null;
        }
        if ("onActionadvancedProperties".equals(handlerName))
        {
            delegate.onActionadvancedProperties(event);
            return null;
        }
        // Inbound plug handler rather than an action handler: it reads three parameters, "IsNew",
        // "IsCustomizeAttributesSelected" and "selectedItemType", in that order of the delegate's
        // signature.
        if ("onPlugFromSelectITemType".equals(handlerName))
        {
            delegate.onPlugFromSelectITemType(event,event.getBoolean("IsNew"),event.getBoolean("IsCustomizeAttributesSelected"),(ItemType)event.getObject("selectedItemType",ItemType.class));
            return null;
        }
        if ("onActionToCustomAttributes".equals(handlerName))
        {
            delegate.onActionToCustomAttributes(event);
            return null;
        }
        // Inbound plug handler that carries no extra parameters, so only the event itself is
        // forwarded.
        if ("onPlugFromCustomAttribute".equals(handlerName))
        {
            delegate.onPlugFromCustomAttribute(event);
            return null;
        }
        // The four dynamic-property handlers below come in two pairs,
        // AddDynamicProperty/DeleteDynamicProperty used by dynProps_Container and
        // AddOrEditDynProp/DeleteDynProp used by Group1, and each name reaches its own delegate
        // method.
        if ("onActionAddDynamicProperty".equals(handlerName))
        {
            delegate.onActionAddDynamicProperty(event);
            return null;
        }
        if ("onActionDeleteDynamicProperty".equals(handlerName))
        {
            delegate.onActionDeleteDynamicProperty(event);
            return null;
        }
        if ("onActionItemAttributeSelected".equals(handlerName))
        {
            delegate.onActionItemAttributeSelected(event);
            return null;
        }
        if ("onActionPropertyRowSelected".equals(handlerName))
        {
            delegate.onActionPropertyRowSelected(event);
            return null;
        }
        if ("onActionAddOrEditDynProp".equals(handlerName))
        {
            delegate.onActionAddOrEditDynProp(event);
            return null;
        }
        if ("onActionDeleteDynProp".equals(handlerName))
        {
            delegate.onActionDeleteDynProp(event);
            return null;
        }
        if ("onActionToListOfConfigurations".equals(handlerName))
        {
            delegate.onActionToListOfConfigurations(event);
            return null;
        }
        // Reached only when no branch above matched; event.getName() is read here to build the
        // message, so the event must be non-null on this path as well.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }


  
    /**
     * Handler for event toItemLaunchConfiguration of action
     * toItemLaunchConfiguration.
     */
    public void onActiontoItemLaunchConfiguration (IWDCustomEvent wdEvent, boolean _IsNew , ItemType _itemType) 
    {
        // Typed entry point with the same effect as the "onActiontoItemLaunchConfiguration" branch
        // of wdInvokeEventHandler, but taking the parameters already unpacked instead of reading
        // them from the event.
        delegate.onActiontoItemLaunchConfiguration(wdEvent, _IsNew, _itemType);
    }

    /**
     * Handler for event createItemLaunchConfiguration of action
     * createItemLaunchConfiguration.
     */
    public void onActioncreateItemLaunchConfiguration (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached from button_Finish through the createItemLaunchConfiguration
        // action.
        delegate.onActioncreateItemLaunchConfiguration(wdEvent);
    }

    /**
     * Handler for event launcherSelected of action launcherSelected.
     */
    public void onActionlauncherSelected (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached when the dropDown_ActionLaunher selection changes.
        delegate.onActionlauncherSelected(wdEvent);
    }

    /**
     * Handler for event advancedProperties of action advancedProperties.
     */
    public void onActionadvancedProperties (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached from button_Advanced.
        delegate.onActionadvancedProperties(wdEvent);
    }

    /**
     * Handler for event PlugFromSelectITemType of plugs to view
     * SelectITemType.
     */
    public void onPlugFromSelectITemType (IWDCustomEvent wdEvent, boolean _IsNew , boolean _IsCustomizeAttributesSelected , ItemType _selectedItemType) 
    {
        // Typed counterpart of the plug branch in wdInvokeEventHandler, receiving the three plug
        // parameters directly.
        delegate.onPlugFromSelectITemType(wdEvent, _IsNew, _IsCustomizeAttributesSelected, _selectedItemType);
    }

    /**
     * Handler for event ToCustomAttributes of action ToCustomAttributes.
     */
    public void onActionToCustomAttributes (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached from btn_ToCustAttr.
        delegate.onActionToCustomAttributes(wdEvent);
    }

    /**
     * Handler for event PlugFromCustomAttribute of plugs to view
     * CustomAttribute.
     */
    public void onPlugFromCustomAttribute (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; plug entry with no parameters beyond the event.
        delegate.onPlugFromCustomAttribute(wdEvent);
    }

    /**
     * Handler for event AddDynamicProperty of action AddDynamicProperty.
     */
    public void onActionAddDynamicProperty (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached from Button3 in dynProps_Container.
        delegate.onActionAddDynamicProperty(wdEvent);
    }

    /**
     * Handler for event DeleteDynamicProperty of action
     * DeleteDynamicProperty.
     */
    public void onActionDeleteDynamicProperty (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached from Button2 in dynProps_Container.
        delegate.onActionDeleteDynamicProperty(wdEvent);
    }

    /**
     * Handler for event ItemAttributeSelected of action
     * ItemAttributeSelected.
     */
    public void onActionItemAttributeSelected (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached from DropDownByKey1 in a DynamicProperties row.
        delegate.onActionItemAttributeSelected(wdEvent);
    }

    /**
     * Handler for event PropertyRowSelected of action PropertyRowSelected.
     */
    public void onActionPropertyRowSelected (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached on lead selection change in table_Properties1.
        delegate.onActionPropertyRowSelected(wdEvent);
    }

    /**
     * Handler for event AddOrEditDynProp of action AddOrEditDynProp.
     */
    public void onActionAddOrEditDynProp (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached from Button5 in Group1.
        delegate.onActionAddOrEditDynProp(wdEvent);
    }

    /**
     * Handler for event DeleteDynProp of action DeleteDynProp.
     */
    public void onActionDeleteDynProp (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached from Button4 in Group1.
        delegate.onActionDeleteDynProp(wdEvent);
    }

    /**
     * Handler for event toListOfConfigurations of action
     * toListOfConfigurations.
     */
    public void onActionToListOfConfigurations (IWDCustomEvent wdEvent) 
    {
        // Forwards unchanged; reached from button_Cancel.
        delegate.onActionToListOfConfigurations(wdEvent);
    }


    /**
     * Looks the component's public interface up by the fixed name "UWLControlCenterConfiguration"
     * on every call and casts it, so nothing is cached between calls.
     */
    public IPublicUWLControlCenterConfiguration wdGetUWLControlCenterConfigurationController()
    {
        return (IPublicUWLControlCenterConfiguration)wdAlterEgo.getComponentGCI().getPublicInterface("UWLControlCenterConfiguration");
    }

    
    

    /**
     * Builds the whole element tree and returns its root. The root uses a two-column grid and
     * every one of its four children spans both columns, so each takes a full row: road map first,
     * then the heading text, then the main container, then the error container. Because the tree
     * looks actions up by name, it can only be built after the constructor has registered them.
     */
    public IWDViewElement wdCreateUITree()
    {
        IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
        // Width given as a CSS-style percentage string relative to the surrounding area.
        _RootUIElementContainer.setWidth("70%");
        
        IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
        // Grid cells fill left to right in the order children are added; with two columns and a
        // column span of two on every child, four children yield four stacked rows.
        _RootUIElementContainer__Layout.setColCount(2);
        
        _RootUIElementContainer.addChild(wdCreateUITreeForContRoadMap());
        
        IWDTextView _DefaultTextView = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
        // The design is chosen by enum constant name; a name not defined by WDTextViewDesign would
        // make valueOf fail at build time of the tree.
        _DefaultTextView.setDesign(WDTextViewDesign.valueOf("header2"));
        // Text comes from the localized resource key rather than a literal, so translations are
        // picked up per user locale.
        _DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.DefaultTextView.text"));
        
        IWDGridData _DefaultTextView__LayoutData = (IWDGridData)_DefaultTextView.createLayoutData(IWDGridData.class);
        // Spanning both columns keeps the heading on its own row above the main container.
        _DefaultTextView__LayoutData.setColSpan(2);
        _DefaultTextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _DefaultTextView__LayoutData.setPaddingBottom("15px");
        _RootUIElementContainer.addChild(_DefaultTextView);
        
        _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
        
        _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer2());
        
        return _RootUIElementContainer;
    }
    
    /**
     * Wraps the road map in a flow-layout container that spans both root columns and aligns left.
     * The road map gets only an accessibility description and an empty tooltip here; its layout
     * data keeps the defaults.
     */
    private IWDUIElement wdCreateUITreeForContRoadMap()
    {
        IWDTransparentContainer _contRoadMap = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "contRoadMap");
        
        IWDGridData _contRoadMap__LayoutData = (IWDGridData)_contRoadMap.createLayoutData(IWDGridData.class);
        _contRoadMap__LayoutData.setColSpan(2);
        _contRoadMap__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        
        IWDFlowLayout _contRoadMap__Layout = (IWDFlowLayout) _contRoadMap.createLayout(IWDFlowLayout.class);
        
        IWDRoadMap _RoadMapNavigation = (IWDRoadMap)wdAlterEgo.createElement(IWDRoadMap.class, "RoadMapNavigation");
        // The accessibility description is also taken from a localized key.
        _RoadMapNavigation.setAccessibilityDescription(wdAlterEgo.getLocalizedText("view.ActionDefinition.contRoadMap.RoadMapNavigation.Property.accessibilityDescription.value"));
        _RoadMapNavigation.setTooltip("");
        
        IWDFlowData _RoadMapNavigation__LayoutData = (IWDFlowData)_RoadMapNavigation.createLayoutData(IWDFlowData.class);
        _contRoadMap.addChild(_RoadMapNavigation);
        return _contRoadMap;
    }

    /**
     * Main form panel, shown or hidden through the root attribute DisplayMainContainer. Its
     * two-column grid is not stretched horizontally and cells fill in the order children are
     * added: Label3 spans a whole row, then Label4/txtTaskID, Label5/txtconfigLabel and
     * Label6/dropDown_ActionLaunher each share a row, the gutter spans a row,
     * propertyTableContainer and addDynPropContainer share a row, buttonsContainer spans a row,
     * and dynProps_Container starts the next row.
     */
    private IWDUIElement wdCreateUITreeForTransparentContainer1()
    {
        IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
        _TransparentContainer1.setWidth("70%");
        // Bound to the same kind of Visibility attribute as TransparentContainer2's
        // DisplayErrorContainer, so the main form and the error panel can be switched
        // independently by setting the two root attributes.
        _TransparentContainer1.bindVisible("DisplayMainContainer");
        
        IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData(IWDGridData.class);
        _TransparentContainer1__LayoutData.setColSpan(2);
        _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer1__LayoutData.setPaddingBottom("7px");
        
        IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout)_TransparentContainer1.createLayout(IWDGridLayout.class);
        _TransparentContainer1__Layout.setColCount(2);
        _TransparentContainer1__Layout.setStretchedHorizontally(false);
        
        IWDLabel _Label3 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label3");
        _Label3.setDesign(WDLabelDesign.valueOf("light"));
        _Label3.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.Label3.text"));
        
        IWDGridData _Label3__LayoutData = (IWDGridData)_Label3.createLayoutData(IWDGridData.class);
        _Label3__LayoutData.setColSpan(2);
        _Label3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer1.addChild(_Label3);
        
        IWDLabel _Label4 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label4");
        _Label4.setDesign(WDLabelDesign.valueOf("light"));
        // The target must be the id of an element in this view, here the "txtTaskID" text view
        // created just below; renaming one without the other breaks the label association.
        _Label4.setLabelFor("txtTaskID");
        _Label4.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.Label4.text"));
        
        IWDGridData _Label4__LayoutData = (IWDGridData)_Label4.createLayoutData(IWDGridData.class);
        _Label4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer1.addChild(_Label4);
        
        IWDTextView _txtTaskID = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "txtTaskID");
        // Read-only display of the root taskID attribute; a text view offers no editing.
        _txtTaskID.bindText("taskID");
        
        IWDGridData _txtTaskID__LayoutData = (IWDGridData)_txtTaskID.createLayoutData(IWDGridData.class);
        _txtTaskID__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer1.addChild(_txtTaskID);
        
        IWDLabel _Label5 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label5");
        _Label5.setDesign(WDLabelDesign.valueOf("light"));
        _Label5.setLabelFor("txtconfigLabel");
        _Label5.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.Label5.text"));
        
        IWDGridData _Label5__LayoutData = (IWDGridData)_Label5.createLayoutData(IWDGridData.class);
        _Label5__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer1.addChild(_Label5);
        
        IWDTextView _txtconfigLabel = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "txtconfigLabel");
        // Read-only display of the root configurationName attribute.
        _txtconfigLabel.bindText("configurationName");
        
        IWDGridData _txtconfigLabel__LayoutData = (IWDGridData)_txtconfigLabel.createLayoutData(IWDGridData.class);
        _txtconfigLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer1.addChild(_txtconfigLabel);
        
        IWDLabel _Label6 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label6");
        _Label6.setDesign(WDLabelDesign.valueOf("light"));
        // Refers to the element id "dropDown_ActionLaunher" exactly as spelled below.
        _Label6.setLabelFor("dropDown_ActionLaunher");
        _Label6.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.Label6.text"));
        
        IWDGridData _Label6__LayoutData = (IWDGridData)_Label6.createLayoutData(IWDGridData.class);
        _Label6__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer1.addChild(_Label6);
        
        IWDDropDownByKey _dropDown_ActionLaunher = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "dropDown_ActionLaunher");
        // The drop-down shows the selected key stored in the root selectedLauncher attribute and
        // writes the user's choice back there.
        _dropDown_ActionLaunher.bindSelectedKey("selectedLauncher");
        // Choosing an entry fires the launcherSelected action registered in the constructor.
        _dropDown_ActionLaunher.setOnSelect(wdAlterEgo.getAction("launcherSelected"));
        
        IWDGridData _dropDown_ActionLaunher__LayoutData = (IWDGridData)_dropDown_ActionLaunher.createLayoutData(IWDGridData.class);
        _dropDown_ActionLaunher__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer1.addChild(_dropDown_ActionLaunher);
        
        // Spacer across both columns with 15px top padding and no rule; it starts with visibility
        // none, so it is not shown until something changes its visibility.
        IWDHorizontalGutter _gutterForSpace = (IWDHorizontalGutter)wdAlterEgo.createElement(IWDHorizontalGutter.class, "gutterForSpace");
        _gutterForSpace.setHasRule(false);
        _gutterForSpace.setVisible(WDVisibility.valueOf("none"));
        
        IWDGridData _gutterForSpace__LayoutData = (IWDGridData)_gutterForSpace.createLayoutData(IWDGridData.class);
        _gutterForSpace__LayoutData.setColSpan(2);
        _gutterForSpace__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _gutterForSpace__LayoutData.setPaddingTop("15px");
        _TransparentContainer1.addChild(_gutterForSpace);
        
        // These two children have no column span set, so in the two-column grid the property table
        // and the add-property container sit side by side in one row.
        _TransparentContainer1.addChild(wdCreateUITreeForPropertyTableContainer());
        
        _TransparentContainer1.addChild(wdCreateUITreeForAddDynPropContainer());
        
        // The buttons container spans both columns and so takes the next full row below the table
        // row.
        _TransparentContainer1.addChild(wdCreateUITreeForButtonsContainer());
        
        // Added last; it starts hidden, see wdCreateUITreeForDynProps_Container.
        _TransparentContainer1.addChild(wdCreateUITreeForDynProps_Container());
        
        return _TransparentContainer1;
    }

    /**
     * Error panel shown or hidden through the root attribute DisplayErrorContainer; it shows the
     * root ErrorMessage text above a single button.
     */
    private IWDUIElement wdCreateUITreeForTransparentContainer2()
    {
        IWDTransparentContainer _TransparentContainer2 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer2");
        _TransparentContainer2.bindVisible("DisplayErrorContainer");
        
        IWDGridData _TransparentContainer2__LayoutData = (IWDGridData)_TransparentContainer2.createLayoutData(IWDGridData.class);
        _TransparentContainer2__LayoutData.setColSpan(2);
        _TransparentContainer2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        
        IWDGridLayout _TransparentContainer2__Layout = (IWDGridLayout)_TransparentContainer2.createLayout(IWDGridLayout.class);
        
        IWDTextView _TextView2 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView2");
        _TextView2.bindText("ErrorMessage");
        
        IWDGridData _TextView2__LayoutData = (IWDGridData)_TextView2.createLayoutData(IWDGridData.class);
        _TextView2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TextView2__LayoutData.setPaddingBottom("15px");
        _TransparentContainer2.addChild(_TextView2);
        
        IWDButton _Button1 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button1");
        _Button1.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer2.Button1.text"));
        // Uses the same toItemLaunchConfiguration action as button_Back in the main panel, so both
        // buttons end up in the same handler.
        _Button1.setOnAction(wdAlterEgo.getAction("toItemLaunchConfiguration"));
        
        IWDGridData _Button1__LayoutData = (IWDGridData)_Button1.createLayoutData(IWDGridData.class);
        _Button1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _TransparentContainer2.addChild(_Button1);
        
        return _TransparentContainer2;
    }

    /**
     * Table of LaunchProperties rows showing four rows at a time, padded 15px above and below. The
     * name column uses a text view, so property names are read-only, while the value column uses
     * an input field bound to PROPERTYVALUE, so values are edited in place. Changing the lead row
     * fires PropertyRowSelected.
     */
    private IWDUIElement wdCreateUITreeForPropertyTableContainer()
    {
        IWDTransparentContainer _propertyTableContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "propertyTableContainer");
        
        IWDGridData _propertyTableContainer__LayoutData = (IWDGridData)_propertyTableContainer.createLayoutData(IWDGridData.class);
        _propertyTableContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _propertyTableContainer__LayoutData.setPaddingBottom("15px");
        _propertyTableContainer__LayoutData.setPaddingTop("15px");
        
        IWDFlowLayout _propertyTableContainer__Layout = (IWDFlowLayout) _propertyTableContainer.createLayout(IWDFlowLayout.class);
        
        IWDTable _table_Properties1 = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "table_Properties1");
        _table_Properties1.setVisibleRowCount(4);
        // Rows come from the LaunchProperties child node, one table row per node element; with no
        // elements the table shows no data rows.
        _table_Properties1.bindDataSource("LaunchProperties");
        _table_Properties1.setOnLeadSelect(wdAlterEgo.getAction("PropertyRowSelected"));
        
        IWDFlowData _table_Properties1__LayoutData = (IWDFlowData)_table_Properties1.createLayoutData(IWDFlowData.class);
        
        IWDTableColumn _PROPERTYNAME = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "PROPERTYNAME");
        IWDCaption _PROPERTYNAME_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "PROPERTYNAME_header");
        _PROPERTYNAME_header.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.propertyTableContainer.table_Properties1.Column.PROPERTYNAME.Header.text"));
        _PROPERTYNAME.setHeader(_PROPERTYNAME_header);
        
        IWDTextView _PROPERTYNAME_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "PROPERTYNAME_editor");
        // Cell paths are written relative to the context root with the data source node as prefix,
        // so each cell resolves to the attribute of its own row element.
        _PROPERTYNAME_editor.bindText("LaunchProperties.PROPERTYNAME");
        _PROPERTYNAME.setTableCellEditor(_PROPERTYNAME_editor);
        
        _table_Properties1.addColumn(_PROPERTYNAME);
        
        IWDTableColumn _PROPERTYVALUE = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "PROPERTYVALUE");
        IWDCaption _PROPERTYVALUE_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "PROPERTYVALUE_header");
        _PROPERTYVALUE_header.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.propertyTableContainer.table_Properties1.Column.PROPERTYVALUE.Header.text"));
        _PROPERTYVALUE.setHeader(_PROPERTYVALUE_header);
        
        IWDInputField _PROPERTYVALUE_editor = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "PROPERTYVALUE_editor");
        // Edits typed into this cell are written back to PROPERTYVALUE of the row's element.
        _PROPERTYVALUE_editor.bindValue("LaunchProperties.PROPERTYVALUE");
        _PROPERTYVALUE.setTableCellEditor(_PROPERTYVALUE_editor);
        
        _table_Properties1.addColumn(_PROPERTYVALUE);
        
        _propertyTableContainer.addChild(_table_Properties1);
        
        return _propertyTableContainer;
    }

    /**
     * Right-aligned container with 15px padding on three sides that holds only Group1; its
     * visibility follows ScreenManipulation.showAdvancedProperties, so the add/edit group appears
     * only when that attribute allows it.
     */
    private IWDUIElement wdCreateUITreeForAddDynPropContainer()
    {
        IWDTransparentContainer _addDynPropContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "addDynPropContainer");
        _addDynPropContainer.bindVisible("ScreenManipulation.showAdvancedProperties");
        
        IWDGridData _addDynPropContainer__LayoutData = (IWDGridData)_addDynPropContainer.createLayoutData(IWDGridData.class);
        _addDynPropContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("right"));
        _addDynPropContainer__LayoutData.setPaddingBottom("15px");
        _addDynPropContainer__LayoutData.setPaddingLeft("15px");
        _addDynPropContainer__LayoutData.setPaddingTop("15px");
        
        IWDGridLayout _addDynPropContainer__Layout = (IWDGridLayout)_addDynPropContainer.createLayout(IWDGridLayout.class);
        _addDynPropContainer__Layout.setColCount(2);
        
        _addDynPropContainer.addChild(wdCreateUITreeForGroup1());
        
        return _addDynPropContainer;
    }

    /**
     * Row of buttons in a flow layout, placed in the order added: Back, Cancel, Finish, Advanced,
     * ToCustAttr. Back and Cancel are always shown; Finish, Advanced and ToCustAttr each take
     * their visibility from a ScreenManipulation attribute.
     */
    private IWDUIElement wdCreateUITreeForButtonsContainer()
    {
        IWDTransparentContainer _buttonsContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "buttonsContainer");
        
        IWDGridData _buttonsContainer__LayoutData = (IWDGridData)_buttonsContainer.createLayoutData(IWDGridData.class);
        _buttonsContainer__LayoutData.setColSpan(2);
        _buttonsContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _buttonsContainer__LayoutData.setPaddingTop("15px");
        
        IWDFlowLayout _buttonsContainer__Layout = (IWDFlowLayout) _buttonsContainer.createLayout(IWDFlowLayout.class);
        
        IWDButton _button_Back = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "button_Back");
        _button_Back.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.buttonsContainer.button_Back.text"));
        // Back uses the toItemLaunchConfiguration action, the same one as the error panel's
        // button.
        _button_Back.setOnAction(wdAlterEgo.getAction("toItemLaunchConfiguration"));
        
        IWDFlowData _button_Back__LayoutData = (IWDFlowData)_button_Back.createLayoutData(IWDFlowData.class);
        _buttonsContainer.addChild(_button_Back);
        
        IWDButton _button_Cancel = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "button_Cancel");
        _button_Cancel.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.buttonsContainer.button_Cancel.text"));
        // Cancel uses the toListOfConfigurations action.
        _button_Cancel.setOnAction(wdAlterEgo.getAction("toListOfConfigurations"));
        
        IWDFlowData _button_Cancel__LayoutData = (IWDFlowData)_button_Cancel.createLayoutData(IWDFlowData.class);
        _buttonsContainer.addChild(_button_Cancel);
        
        IWDButton _button_Finish = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "button_Finish");
        _button_Finish.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.buttonsContainer.button_Finish.text"));
        // Finish is shown only as far as ScreenManipulation.FinishVisibility allows.
        _button_Finish.bindVisible("ScreenManipulation.FinishVisibility");
        // Finish fires createItemLaunchConfiguration.
        _button_Finish.setOnAction(wdAlterEgo.getAction("createItemLaunchConfiguration"));
        
        IWDFlowData _button_Finish__LayoutData = (IWDFlowData)_button_Finish.createLayoutData(IWDFlowData.class);
        _buttonsContainer.addChild(_button_Finish);
        
        IWDButton _button_Advanced = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "button_Advanced");
        _button_Advanced.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.buttonsContainer.button_Advanced.text"));
        // Shown according to ScreenManipulation.AdvancedButtonVisibility and fires the
        // advancedProperties action.
        _button_Advanced.bindVisible("ScreenManipulation.AdvancedButtonVisibility");
        _button_Advanced.setOnAction(wdAlterEgo.getAction("advancedProperties"));
        
        IWDFlowData _button_Advanced__LayoutData = (IWDFlowData)_button_Advanced.createLayoutData(IWDFlowData.class);
        _buttonsContainer.addChild(_button_Advanced);
        
        IWDButton _btn_ToCustAttr = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "btn_ToCustAttr");
        _btn_ToCustAttr.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.buttonsContainer.btn_ToCustAttr.text"));
        // Shown according to ScreenManipulation.ToCustomizeVisibility and fires the
        // ToCustomAttributes action.
        _btn_ToCustAttr.bindVisible("ScreenManipulation.ToCustomizeVisibility");
        _btn_ToCustAttr.setOnAction(wdAlterEgo.getAction("ToCustomAttributes"));
        
        IWDFlowData _btn_ToCustAttr__LayoutData = (IWDFlowData)_btn_ToCustAttr.createLayoutData(IWDFlowData.class);
        _buttonsContainer.addChild(_btn_ToCustAttr);
        
        return _buttonsContainer;
    }

    /**
     * Editable table over DynamicProperties rows plus delete and add buttons in a two-column grid.
     * The container starts with visibility none, so it stays hidden until something changes its
     * visibility.
     */
    private IWDUIElement wdCreateUITreeForDynProps_Container()
    {
        IWDTransparentContainer _dynProps_Container = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "dynProps_Container");
        _dynProps_Container.setVisible(WDVisibility.valueOf("none"));
        
        IWDGridData _dynProps_Container__LayoutData = (IWDGridData)_dynProps_Container.createLayoutData(IWDGridData.class);
        _dynProps_Container__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        
        IWDGridLayout _dynProps_Container__Layout = (IWDGridLayout)_dynProps_Container.createLayout(IWDGridLayout.class);
        _dynProps_Container__Layout.setColCount(2);
        
        IWDTable _Table1 = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "Table1");
        // One table row per element of the DynamicProperties node.
        _Table1.bindDataSource("DynamicProperties");
        
        IWDGridData _Table1__LayoutData = (IWDGridData)_Table1.createLayoutData(IWDGridData.class);
        // Spanning both columns puts the table on its own row, so Button2 and Button3 share the
        // row beneath it.
        _Table1__LayoutData.setColSpan(2);
        _Table1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Table1__LayoutData.setPaddingBottom("15px");
        _Table1__LayoutData.setPaddingTop("15px");
        
        IWDTableColumn _Column1 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Column1");
        IWDCaption _Column1_header1 = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Column1_header1");
        _Column1_header1.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.dynProps_Container.Table1.Column.Column1.Header.text"));
        _Column1.setHeader(_Column1_header1);
        
        IWDInputField _InputField2 = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "InputField2");
        _InputField2.bindValue("DynamicProperties.PropertyName");
        _Column1.setTableCellEditor(_InputField2);
        
        _Table1.addColumn(_Column1);
        
        IWDTableColumn _Column2 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Column2");
        IWDCaption _Column2_header1 = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Column2_header1");
        _Column2_header1.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.dynProps_Container.Table1.Column.Column2.Header.text"));
        _Column2.setHeader(_Column2_header1);
        
        IWDDropDownByKey _DropDownByKey1 = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownByKey1");
        // The drop-down's key lives in each row's ItemAttributePropValue, and a change fires
        // ItemAttributeSelected for that row.
        _DropDownByKey1.bindSelectedKey("DynamicProperties.ItemAttributePropValue");
        _DropDownByKey1.setOnSelect(wdAlterEgo.getAction("ItemAttributeSelected"));
        _Column2.setTableCellEditor(_DropDownByKey1);
        
        _Table1.addColumn(_Column2);
        
        IWDTableColumn _Column3 = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Column3");
        IWDCaption _Column3_header1 = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Column3_header1");
        _Column3_header1.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.dynProps_Container.Table1.Column.Column3.Header.text"));
        _Column3.setHeader(_Column3_header1);
        
        IWDInputField _InputField1 = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "InputField1");
        _InputField1.bindValue("DynamicProperties.PropertyValue");
        _Column3.setTableCellEditor(_InputField1);
        
        _Table1.addColumn(_Column3);
        
        _dynProps_Container.addChild(_Table1);
        
        IWDButton _Button2 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button2");
        _Button2.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.dynProps_Container.Button2.text"));
        // Button2 fires DeleteDynamicProperty and Button3 fires AddDynamicProperty, both looked up
        // by the names registered in the constructor.
        _Button2.setOnAction(wdAlterEgo.getAction("DeleteDynamicProperty"));
        
        IWDGridData _Button2__LayoutData = (IWDGridData)_Button2.createLayoutData(IWDGridData.class);
        _Button2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _dynProps_Container.addChild(_Button2);
        
        IWDButton _Button3 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button3");
        _Button3.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.dynProps_Container.Button3.text"));
        _Button3.setOnAction(wdAlterEgo.getAction("AddDynamicProperty"));
        
        IWDGridData _Button3__LayoutData = (IWDGridData)_Button3.createLayoutData(IWDGridData.class);
        _Button3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _dynProps_Container.addChild(_Button3);
        
        return _dynProps_Container;
    }

    /**
     * Form for entering one dynamic property, laid out in a two-column grid in the order children
     * are added: Label1/InputField3, then Label2 across both columns, then
     * RadioButton1/DropDownByKey2, RadioButton2/InputField4, and Button4/Button5. All inputs bind
     * to root-level dynamicProperty* attributes rather than to a table row.
     */
    private IWDUIElement wdCreateUITreeForGroup1()
    {
        IWDGroup _Group1 = (IWDGroup)wdAlterEgo.createElement(IWDGroup.class, "Group1");
        
        IWDGridData _Group1__LayoutData = (IWDGridData)_Group1.createLayoutData(IWDGridData.class);
        _Group1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        
        IWDGridLayout _Group1__Layout = (IWDGridLayout)_Group1.createLayout(IWDGridLayout.class);
        _Group1__Layout.setColCount(2);
        
        IWDLabel _Label1 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label1");
        // Points at "InputField3", the name field created next.
        _Label1.setLabelFor("InputField3");
        _Label1.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.addDynPropContainer.Group1.Label1.text"));
        
        IWDGridData _Label1__LayoutData = (IWDGridData)_Label1.createLayoutData(IWDGridData.class);
        _Label1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_Label1);
        
        IWDInputField _InputField3 = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "InputField3");
        _InputField3.bindValue("dynamicPropertyName");
        
        IWDGridData _InputField3__LayoutData = (IWDGridData)_InputField3.createLayoutData(IWDGridData.class);
        _InputField3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_InputField3);
        
        IWDLabel _Label2 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label2");
        _Label2.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.addDynPropContainer.Group1.Label2.text"));
        
        IWDGridData _Label2__LayoutData = (IWDGridData)_Label2.createLayoutData(IWDGridData.class);
        _Label2__LayoutData.setColSpan(2);
        _Label2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_Label2);
        
        IWDRadioButton _RadioButton1 = (IWDRadioButton)wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton1");
        _RadioButton1.setKeyToSelect("ItemAttribute");
        _RadioButton1.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.addDynPropContainer.Group1.RadioButton1.text"));
        // Both radio buttons bind their selected key to the same attribute, which makes them one
        // group: a value of "ItemAttribute" shows RadioButton1 as selected, "LiteralAttribute"
        // shows RadioButton2, and any other value selects neither.
        _RadioButton1.bindSelectedKey("dynamicPropertySelectedValueType");
        
        IWDGridData _RadioButton1__LayoutData = (IWDGridData)_RadioButton1.createLayoutData(IWDGridData.class);
        _RadioButton1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_RadioButton1);
        
        IWDDropDownByKey _DropDownByKey2 = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownByKey2");
        // Sits beside the ItemAttribute radio button and stores its choice in
        // dynamicPropertyItemAttribute.
        _DropDownByKey2.bindSelectedKey("dynamicPropertyItemAttribute");
        
        IWDGridData _DropDownByKey2__LayoutData = (IWDGridData)_DropDownByKey2.createLayoutData(IWDGridData.class);
        _DropDownByKey2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_DropDownByKey2);
        
        IWDRadioButton _RadioButton2 = (IWDRadioButton)wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton2");
        _RadioButton2.setKeyToSelect("LiteralAttribute");
        _RadioButton2.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.addDynPropContainer.Group1.RadioButton2.text"));
        _RadioButton2.bindSelectedKey("dynamicPropertySelectedValueType");
        
        IWDGridData _RadioButton2__LayoutData = (IWDGridData)_RadioButton2.createLayoutData(IWDGridData.class);
        _RadioButton2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_RadioButton2);
        
        IWDInputField _InputField4 = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "InputField4");
        // Sits beside the LiteralAttribute radio button and stores the typed value in
        // dynamicPropertyValue.
        _InputField4.bindValue("dynamicPropertyValue");
        
        IWDGridData _InputField4__LayoutData = (IWDGridData)_InputField4.createLayoutData(IWDGridData.class);
        _InputField4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_InputField4);
        
        IWDButton _Button4 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button4");
        _Button4.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.addDynPropContainer.Group1.Button4.text"));
        // Button4 fires DeleteDynProp and Button5 fires AddOrEditDynProp; 7px top padding on
        // Button4 applies only to its own cell.
        _Button4.setOnAction(wdAlterEgo.getAction("DeleteDynProp"));
        
        IWDGridData _Button4__LayoutData = (IWDGridData)_Button4.createLayoutData(IWDGridData.class);
        _Button4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Button4__LayoutData.setPaddingTop("7px");
        _Group1.addChild(_Button4);
        
        IWDButton _Button5 = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Button5");
        _Button5.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.addDynPropContainer.Group1.Button5.text"));
        _Button5.setOnAction(wdAlterEgo.getAction("AddOrEditDynProp"));
        
        IWDGridData _Button5__LayoutData = (IWDGridData)_Button5.createLayoutData(IWDGridData.class);
        _Button5__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        _Group1.addChild(_Button5);
        
        // The header is set on the group rather than added as a child, so it takes no grid cell
        // and does not shift the layout above.
        IWDCaption _Group1_Header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Group1_Header");
        _Group1_Header.setText(wdAlterEgo.getLocalizedText("view.ActionDefinition.TransparentContainer1.addDynPropContainer.Group1.Header.text"));
        _Group1.setHeader(_Group1_Header);
        
        return _Group1;
    }

    
    /**
     * Calls a static method on ActionDefinition, passing this controller and its context
     * explicitly, instead of going through the delegate instance used by the other hooks.
     */
    public void wdDoModifyView(IWDView view, boolean firstTime)
    {
        ActionDefinition.wdDoModifyView(this,wdGetContext(),view, firstTime);
    }

    /**
     * The manager arrives as Object and is cast; anything other than an IWDContextMenuManager
     * would raise a ClassCastException here before the delegate is reached.
     */
    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) 
    {
        this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
    }

    
    /**
     * Validation before an action runs is left entirely to the delegate.
     */
    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
        delegate.wdDoBeforeAction(validation);
    }

    /**
     * Navigates through the ToCustomAttributes outbound plug with two named parameters; the
     * boolean is boxed into the map, and the keys "IsNew" and "itemType" must match what the
     * receiving side reads.
     */
    public void wdFirePlugToCustomAttributes(boolean _IsNew, ItemType _itemType) {
        Map<String,Object> parameters = new HashMap<String,Object>();
        parameters.put("IsNew", _IsNew);
        parameters.put("itemType", _itemType);
        wdAlterEgo.navigate("ToCustomAttributes", parameters);
    }


    /**
     * Navigates with no parameters; the empty map from Collections.emptyMap is immutable, so
     * nothing can be added to it.
     */
    public void wdFirePlugToItemLaunchConfiguration() {
        Map<String,Object> parameters = Collections.emptyMap();
        wdAlterEgo.navigate("toItemLaunchConfiguration", parameters);
    }


    /**
     * Same parameterless navigation, through the toMainPage plug.
     */
    public void wdFirePlugToMainPage() {
        Map<String,Object> parameters = Collections.emptyMap();
        wdAlterEgo.navigate("toMainPage", parameters);
    }


    /**
     * Navigates through ToSummaryPage with the configuration name under the key
     * "ConfigurationName"; a null name is stored as a null value, since HashMap accepts nulls.
     */
    public void wdFirePlugToSummaryPage(String _ConfigurationName) {
        Map<String,Object> parameters = new HashMap<String,Object>();
        parameters.put("ConfigurationName", _ConfigurationName);
        wdAlterEgo.navigate("ToSummaryPage", parameters);
    }
}
