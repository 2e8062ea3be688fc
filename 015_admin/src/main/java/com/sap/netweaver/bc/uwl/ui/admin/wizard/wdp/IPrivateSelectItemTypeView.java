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

public interface IPrivateSelectItemTypeView
{
  // ---- do not change ------- Start --------
  
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGFROM_ACTION_DEFINITION = new GCIEventHandlerId("onPlugfromActionDefinition", "SelectItemTypeView", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONTO_ACTION_DEFINITION = new GCIEventHandlerId("onActiontoActionDefinition", "SelectItemTypeView", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONSET_SELECTED_CONFIGURATION = new GCIEventHandlerId("onActionsetSelectedConfiguration", "SelectItemTypeView", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONOPERATION_CANCELLED = new GCIEventHandlerId("onActionoperationCancelled", "SelectItemTypeView", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_MAIN_PAGE = new GCIEventHandlerId("onPlugFromMainPage", "SelectItemTypeView", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TASK_ID_SELECTED = new GCIEventHandlerId("onActionTaskIDSelected", "SelectItemTypeView", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ENTER_NEW_CONFIGURATION = new GCIEventHandlerId("onActionEnterNewConfiguration", "SelectItemTypeView", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXISTING_CONF_SELECTED = new GCIEventHandlerId("onActionExistingConfSelected", "SelectItemTypeView", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXISTING_TASK_ID_SELECTED = new GCIEventHandlerId("onActionExistingTaskIDSelected", "SelectItemTypeView", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  // ---- do not change ------- Finish -------

  IWDViewController wdGetAPI();

  IContextNode wdGetContext();

  /**
   * The two flags and the item type are passed on as the plug's parameters. withNewConfiguration
   * tells the target whether the selection refers to a new configuration rather than an existing
   * one.
   */
  void wdFirePlugToActionLauncher(boolean withSelection, boolean withNewConfiguration, ItemType itemType);

  /**
   * This carries no new-configuration flag, unlike wdFirePlugToActionLauncher.
   */
  void wdFirePlugToCustomAttributes(boolean withSelection, ItemType itemType);

  void wdFirePlugToMainPage();

  void onPlugfromActionDefinition(IWDCustomEvent wdCustomEvent );

  void onActiontoActionDefinition(IWDCustomEvent wdCustomEvent );

  void onActionsetSelectedConfiguration(IWDCustomEvent wdCustomEvent );

  void onActionoperationCancelled(IWDCustomEvent wdCustomEvent );

  /**
   * This plug handler takes two extra boolean parameters beyond the event, unlike the other
   * handlers here. Any fire call that reaches it must supply both of them.
   */
  void onPlugFromMainPage(IWDCustomEvent wdCustomEvent,boolean flag, boolean newConfiguration);

  void onActionTaskIDSelected(IWDCustomEvent wdCustomEvent );

  void onActionEnterNewConfiguration(IWDCustomEvent wdCustomEvent );

  void onActionExistingConfSelected(IWDCustomEvent wdCustomEvent );

  void onActionExistingTaskIDSelected(IWDCustomEvent wdCustomEvent );

  IPublicUWLControlCenterConfiguration wdGetUWLControlCenterConfigurationController();

  IWDAction wdGetToActionDefinitionAction();

  IWDAction wdGetSetSelectedConfigurationAction();

  IWDAction wdGetOperationCancelledAction();

  IWDAction wdGetTaskIDSelectedAction();

  IWDAction wdGetEnterNewConfigurationAction();

  IWDAction wdGetExistingConfSelectedAction();

  IWDAction wdGetExistingTaskIDSelectedAction();

  /**
   * The action is created without an explicit name. Use wdCreateNamedAction when the action must
   * be found again by name.
   */
  IWDAction wdCreateAction(WDActionEventHandler nodeAction, String actionTitle );

  IWDAction wdCreateNamedAction(WDActionEventHandler nodeAction, String actionName, String actionTitle );

  /**
   * Enumeration of event handlers for actions
   */
  final class
  WDActionEventHandler extends GCIActionEventHandlerEnum {
    /**
     * Changing this value makes previously serialized instances of the enum fail to deserialize.
     */
    private static final long serialVersionUID = 5100300205825712994L;
    /** @see IPrivateSelectItemTypeView#onActiontoActionDefinition */
    public static final WDActionEventHandler TO_ACTION_DEFINITION = new WDActionEventHandler("onActiontoActionDefinition", true, WDActionEventHandler.NO_PARAMETERS);
    /** @see IPrivateSelectItemTypeView#onActionsetSelectedConfiguration */
    public static final WDActionEventHandler SET_SELECTED_CONFIGURATION = new WDActionEventHandler("onActionsetSelectedConfiguration", true, WDActionEventHandler.NO_PARAMETERS);
    /** @see IPrivateSelectItemTypeView#onActionoperationCancelled */
    public static final WDActionEventHandler OPERATION_CANCELLED = new WDActionEventHandler("onActionoperationCancelled", true, WDActionEventHandler.NO_PARAMETERS);
    /** @see IPrivateSelectItemTypeView#onActionTaskIDSelected */
    public static final WDActionEventHandler TASK_ID_SELECTED = new WDActionEventHandler("onActionTaskIDSelected", true, WDActionEventHandler.NO_PARAMETERS);
    /** @see IPrivateSelectItemTypeView#onActionEnterNewConfiguration */
    public static final WDActionEventHandler ENTER_NEW_CONFIGURATION = new WDActionEventHandler("onActionEnterNewConfiguration", true, WDActionEventHandler.NO_PARAMETERS);
    /** @see IPrivateSelectItemTypeView#onActionExistingConfSelected */
    public static final WDActionEventHandler EXISTING_CONF_SELECTED = new WDActionEventHandler("onActionExistingConfSelected", true, WDActionEventHandler.NO_PARAMETERS);
    /** @see IPrivateSelectItemTypeView#onActionExistingTaskIDSelected */
    public static final WDActionEventHandler EXISTING_TASK_ID_SELECTED = new WDActionEventHandler("onActionExistingTaskIDSelected", true, WDActionEventHandler.NO_PARAMETERS);

    /**
     * The constructor is private so that the constants above are the only instances. Code can then
     * compare handlers by identity.
     */
    private WDActionEventHandler(String name, boolean inputValidation, Object[] parameters) {
      super(name, inputValidation, parameters);
    }
  }

  /**
   * Class representing "STEP_ELEMENT" node of context "CONTEXT"
   */
  class IStepElementNode extends DataNode
  {
    /**
     * Changing this value breaks deserialization of node instances that were serialized before the
     * change.
     */
    private static final long serialVersionUID = 7158123543400770246L;

    private InternalSelectItemTypeView gen_delegate;

    /**
     * Constructor. Should not be used explicitly.
     * @param delegate generated class representing a delegate of current controller/component/custom controller 
     * @param nodeInfo IGCINodeInfo object representing metadata of current data node
     * @param parent parent node in the hierarchy
     */
    IStepElementNode(InternalSelectItemTypeView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      // The delegate is kept because createNode and doCreateElement in the context node look up
      // its info objects. The node and the delegate must therefore share the same info instances.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Creates an element of node CONTEXT.STEP_ELEMENT.
     * @return created element
     */
    public IStepElementElement createStepElementElement()
    {
      // The element is created for this node but not added to it. It stays invisible to
      // getElementAt and to the lead selection until it is bound or added.
      return (IStepElementElement)createElement();
    }

    /**
     * Creates an element of node CONTEXT.STEP_ELEMENT and adds it to the node.
     * @return created element
     */
    public IStepElementElement createAndAddStepElementElement()
    {
      // The element is appended to the node's element list.
      return (IStepElementElement)createAndAddElement();
    }

    /**
     * Binds a singleton element to the current node. If the input parameter is null an
     * empty set is bound to the node.
     * @param element the element to bind to the node
     */
    public void bind(IStepElementElement element)
    {
      // Passing null clears the node by binding an empty list. A non-null element becomes the
      // node's single element and replaces any elements bound before.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Gets the bound element for node CONTEXT.STEP_ELEMENT.
     * @return current item of the node
     */
    public IStepElementElement currentStepElementElement()
    {
      // The cast holds only for elements made by this node's factory, which always yields
      // IStepElementElement for this node info.
      return (IStepElementElement)getCurrentElement();
    }

    /**
     * Gets an element of node CONTEXT.STEP_ELEMENT at a given index.
     * @return item of the node at a desired position
     * @param index position of the item
     */
    public IStepElementElement getStepElementElementAt(int index)
    {
      // The index counts the elements currently held by the node, starting at 0.
      return (IStepElementElement)getElementAt(index);
    }
  } 

  /**
   * Class representing element for node CONTEXT.STEP_ELEMENT
   */
  class IStepElementElement extends DataNodeElement
  {
    private static final long serialVersionUID = 5520698941473995058L;

    private InternalSelectItemTypeView gen_delegate;

    /**
     * Constructor.
     * Should not be called explicitly.
     * @param delegate generated class representing a delegate of current controller/component/custom controller 
     * @param info IGCINodeInfo object representing metadata of current element's node
     */
    IStepElementElement(InternalSelectItemTypeView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    /** 
     * Constant representing "CONTEXT.STEP_ELEMENT.STEP1" attribute.
     */    
    public static final String STEP1 = "Step1";
    /** 
     * Getter for attribute CONTEXT.STEP_ELEMENT.STEP1.
     * @return current attribute value
     *
     * @c:contextAttributeDesc given in development repository: <i>STEP1</i> <br/><br/>
     *											SingleStep example: Step1
     */
    public String getStep1()
    {
      // The slot index is positional. Index 0 is Step1 and index 1 is Step2, in the order the
      // attributes are declared on the node info. Reordering attributes in the node metadata
      // without renumbering these calls makes getters read the wrong attribute silently, because
      // every slot here is a String.
      return gciGetString(0);
    }

    /**
     * Setter for attribute CONTEXT.STEP_ELEMENT.STEP1.
     * @param value current element: new value of attribute
     *
     * @c:contextAttributeDesc given in development repository: <i>STEP1</i> <br/><br/>
     *											SingleStep example: Step1
     */
    public void setStep1(String value)
    {
      gciSetString(0, value);
    }

    /** 
     * Constant representing "CONTEXT.STEP_ELEMENT.STEP2" attribute.
     */    
    public static final String STEP2 = "Step2";
    /** 
     * Getter for attribute CONTEXT.STEP_ELEMENT.STEP2.
     * @return current attribute value
     *
     * @c:contextAttributeDesc given in development repository: <i>STEP2</i> <br/><br/>
     *											SingleStep example: Step2
     */
    public String getStep2()
    {
      return gciGetString(1);
    }

    /**
     * Setter for attribute CONTEXT.STEP_ELEMENT.STEP2.
     * @param value current element: new value of attribute
     *
     * @c:contextAttributeDesc given in development repository: <i>STEP2</i> <br/><br/>
     *											SingleStep example: Step2
     */
    public void setStep2(String value)
    {
      gciSetString(1, value);
    }
  } 

  /**
   * Class representing "RADIO_BUTTON" node of context "CONTEXT"
   */
  class IRadioButtonNode extends DataNode
  {
    private static final long serialVersionUID = -5661999533646596467L;

    private InternalSelectItemTypeView gen_delegate;

    /**
     * Constructor. Should not be used explicitly.
     * @param delegate generated class representing a delegate of current controller/component/custom controller 
     * @param nodeInfo IGCINodeInfo object representing metadata of current data node
     * @param parent parent node in the hierarchy
     */
    IRadioButtonNode(InternalSelectItemTypeView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Creates an element of node CONTEXT.RADIO_BUTTON.
     * @return created element
     */
    public IRadioButtonElement createRadioButtonElement()
    {
      return (IRadioButtonElement)createElement();
    }

    /**
     * Creates an element of node CONTEXT.RADIO_BUTTON and adds it to the node.
     * @return created element
     */
    public IRadioButtonElement createAndAddRadioButtonElement()
    {
      return (IRadioButtonElement)createAndAddElement();
    }

    /**
     * Binds a singleton element to the current node. If the input parameter is null an
     * empty set is bound to the node.
     * @param element the element to bind to the node
     */
    public void bind(IRadioButtonElement element)
    {
      // A null argument leaves RADIO_BUTTON with no elements, so currentRadioButtonElement on this
      // node has nothing to return.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Gets the bound element for node CONTEXT.RADIO_BUTTON.
     * @return current item of the node
     */
    public IRadioButtonElement currentRadioButtonElement()
    {
      // The cast relies on doCreateElement in IContextNode mapping this node's info to
      // IRadioButtonElement.
      return (IRadioButtonElement)getCurrentElement();
    }

    /**
     * Gets an element of node CONTEXT.RADIO_BUTTON at a given index.
     * @return item of the node at a desired position
     * @param index position of the item
     */
    public IRadioButtonElement getRadioButtonElementAt(int index)
    {
      return (IRadioButtonElement)getElementAt(index);
    }
  } 

  /**
   * Class representing element for node CONTEXT.RADIO_BUTTON
   */
  class IRadioButtonElement extends DataNodeElement
  {
    private static final long serialVersionUID = 2623508764594607652L;

    private InternalSelectItemTypeView gen_delegate;

    /**
     * Constructor.
     * Should not be called explicitly.
     * @param delegate generated class representing a delegate of current controller/component/custom controller 
     * @param info IGCINodeInfo object representing metadata of current element's node
     */
    IRadioButtonElement(InternalSelectItemTypeView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    /** 
     * Constant representing "CONTEXT.RADIO_BUTTON.SELECTED_KEY" attribute.
     */    
    public static final String SELECTED_KEY = "SelectedKey";
    /** 
     * Getter for attribute CONTEXT.RADIO_BUTTON.SELECTED_KEY.
     * @return current attribute value
     *
     * @c:contextAttributeDesc given in development repository: <i>SELECTED_KEY</i> <br/><br/>
     * Attribute to find which radio button is currently selected.
     */
    public String getSelectedKey()
    {
      // SelectedKey is the only attribute of this node, so it sits at slot 0.
      return gciGetString(0);
    }

    /**
     * Setter for attribute CONTEXT.RADIO_BUTTON.SELECTED_KEY.
     * @param value current element: new value of attribute
     *
     * @c:contextAttributeDesc given in development repository: <i>SELECTED_KEY</i> <br/><br/>
     * Attribute to find which radio button is currently selected.
     */
    public void setSelectedKey(String value)
    {
      gciSetString(0, value);
    }
  } 

  /**
   * Class representing "CONTEXT" node of view "SelectItemTypeView"
   */
  class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 495824280825726816L;

    private InternalSelectItemTypeView gen_delegate;

    /**
     * Constructor. Should not be used explicitly.
     * @param delegate generated class representing a delegate of current controller/component/custom controller 
     * @param nodeInfo IGCINodeInfo object representing metadata of current data node
     * @param parent parent node in the hierarchy
     */
    IContextNode(InternalSelectItemTypeView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      // The delegate supplies the info objects that createNode and doCreateElement compare
      // against, so it must be set before any child node or element is created.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Node classes are chosen by identity against the delegate's node info objects, not by name
      // or equality. A child node added to this context without a matching branch here falls
      // through to the superclass. It would then come back as a plain node, and the casts in
      // nodeStepElement or nodeRadioButton style accessors would fail with a ClassCastException.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoStepElement)
      {
        return new IStepElementNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoRadioButton)
      {
        return new IRadioButtonNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      // This must stay in step with createNode above. Each info object that gets a typed node
      // needs a typed element here too, or the casts in createXxxElement and currentXxxElement
      // fail at run time.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoStepElement)
      {
        return new IStepElementElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoRadioButton)
      {
        return new IRadioButtonElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Gets the context this node belongs to.
     * @return the context API
     */
    public IWDContext wdGetAPI()
    {
      // This returns the context that owns this node, not a copy of the node.
      return getContext();
    }

    /**
     * Creates an element of node CONTEXT.
     * @return created element
     */
    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    /**
     * Creates an element of node CONTEXT and adds it to the node.
     * @return created element
     */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    /**
     * Binds a singleton element to the current node. If the input parameter is null an
     * empty set is bound to the node.
     * @param element the element to bind to the node
     */
    public void bind(IContextElement element)
    {
      // Binding null empties CONTEXT itself, which also removes access to its STEP_ELEMENT and
      // RADIO_BUTTON children.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Gets the bound element for node CONTEXT.
     * @return current item of the node
     */
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
    /**
     * Gets the sub node STEP_ELEMENT for the currently selected leaf.
     * @return sub node of <code>currentContextElement</code>
     */
    public IStepElementNode nodeStepElement()
    {
      // The child node is resolved relative to the current context element. Its contents follow
      // the lead selection of CONTEXT rather than being one fixed node.
      return (IStepElementNode)getChildNode(gen_delegate.infoStepElement);
    }

    /**
     * Gets the current Element of the field STEP_ELEMENT.
     * @return current item of the node
     */
    public IStepElementElement currentStepElementElement()
    {
      // If STEP_ELEMENT has no current element, the cast is applied to whatever getCurrentElement
      // returns. Callers should check the result before using it.
      return (IStepElementElement)nodeStepElement().getCurrentElement();
    }

    /**
     * Creates an element of node CONTEXT.STEP_ELEMENT.
     * @return created element
     */
    public IStepElementElement createStepElementElement()
    {
      // Unlike createAndAddStepElementElement, this builds the element straight from the info
      // object and does not attach it to any node. The caller must bind or add it before it shows
      // up in the context.
      return (IStepElementElement)doCreateElement(gen_delegate.infoStepElement, null);
    }

    /**
     * Creates an element of node CONTEXT.STEP_ELEMENT and adds it to the node.
     * @return created element
     */
    public IStepElementElement createAndAddStepElementElement()
    {
      // This goes through nodeStepElement, so the new element lands under the STEP_ELEMENT child
      // of whichever context element is current at call time.
      return (IStepElementElement)nodeStepElement().createAndAddElement();
    }

    /**
     * Gets the sub node RADIO_BUTTON for the currently selected leaf.
     * @return sub node of <code>currentContextElement</code>
     */
    public IRadioButtonNode nodeRadioButton()
    {
      return (IRadioButtonNode)getChildNode(gen_delegate.infoRadioButton);
    }

    /**
     * Gets the current Element of the field RADIO_BUTTON.
     * @return current item of the node
     */
    public IRadioButtonElement currentRadioButtonElement()
    {
      // The result depends on both the current CONTEXT element and the current element of its
      // RADIO_BUTTON child.
      return (IRadioButtonElement)nodeRadioButton().getCurrentElement();
    }

    /**
     * Creates an element of node CONTEXT.RADIO_BUTTON.
     * @return created element
     */
    public IRadioButtonElement createRadioButtonElement()
    {
      // The element is created detached, just as in createStepElementElement. It is not part of
      // RADIO_BUTTON until it is bound or added.
      return (IRadioButtonElement)doCreateElement(gen_delegate.infoRadioButton, null);
    }

    /**
     * Creates an element of node CONTEXT.RADIO_BUTTON and adds it to the node.
     * @return created element
     */
    public IRadioButtonElement createAndAddRadioButtonElement()
    {
      // The element is added to the RADIO_BUTTON child of the current context element. If the lead
      // selection changes between calls, elements can end up under different parents.
      return (IRadioButtonElement)nodeRadioButton().createAndAddElement();
    }

  } 

  /**
   * Class representing element for node CONTEXT
   */
  class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -2517076853549594437L;

    private InternalSelectItemTypeView gen_delegate;

    /**
     * Constructor.
     * Should not be called explicitly.
     * @param delegate generated class representing a delegate of current controller/component/custom controller 
     * @param info IGCINodeInfo object representing metadata of current element's node
     */
    IContextElement(InternalSelectItemTypeView delegate, IGCINodeInfo info)
    {
      // Elements keep the delegate passed in at creation, so all elements of one context share
      // that delegate's info objects.
      super(info);
      gen_delegate = delegate;
    }

    /** 
     * Constant representing "CONTEXT.SELECTED_CONFIGURATION" attribute.
     */    
    public static final String SELECTED_CONFIGURATION = "selectedConfiguration";
    /** 
     * Getter for attribute CONTEXT.SELECTED_CONFIGURATION.
     * @return current attribute value
     *
     * @c:contextAttributeDesc given in development repository: <i>SELECTED_CONFIGURATION</i> <br/><br/>
     * Used to choose which existing configuration to add new operations to.
     */
    public String getSelectedConfiguration()
    {
      // Slots 0 to 6 of this element map in order to selectedConfiguration, SelectedTaskID,
      // NewTaskID, NewConfigurationName, SelectedConfigurationName, ChosenOperations and
      // SelectedFunctionality. Adding or removing an attribute in the middle shifts every later
      // index, so all later getters and setters must be renumbered together.
      return gciGetString(0);
    }

    /**
     * Setter for attribute CONTEXT.SELECTED_CONFIGURATION.
     * @param value current element: new value of attribute
     *
     * @c:contextAttributeDesc given in development repository: <i>SELECTED_CONFIGURATION</i> <br/><br/>
     * Used to choose which existing configuration to add new operations to.
     */
    public void setSelectedConfiguration(String value)
    {
      gciSetString(0, value);
    }

    /** 
     * Constant representing "CONTEXT.SELECTED_TASK_ID" attribute.
     */    
    public static final String SELECTED_TASK_ID = "SelectedTaskID";
    /** 
     * Getter for attribute CONTEXT.SELECTED_TASK_ID.
     * @return current attribute value
     *
     * @c:contextAttributeDesc given in development repository: <i>SELECTED_TASK_ID</i> <br/><br/>
     * Used to choose the Task ID of which the user wants to work in add operation json.
     */
    public String getSelectedTaskID()
    {
      // SelectedTaskID, at slot 1, and NewTaskID, at slot 2, are separate attributes. Choosing an
      // existing task id and entering a new one never overwrite each other.
      return gciGetString(1);
    }

    /**
     * Setter for attribute CONTEXT.SELECTED_TASK_ID.
     * @param value current element: new value of attribute
     *
     * @c:contextAttributeDesc given in development repository: <i>SELECTED_TASK_ID</i> <br/><br/>
     * Used to choose the Task ID of which the user wants to work in add operation json.
     */
    public void setSelectedTaskID(String value)
    {
      gciSetString(1, value);
    }

    /** 
     * Constant representing "CONTEXT.NEW_TASK_ID" attribute.
     */    
    public static final String NEW_TASK_ID = "NewTaskID";
    /** 
     * Getter for attribute CONTEXT.NEW_TASK_ID.
     * @return current attribute value
     *
     * @c:contextAttributeDesc given in development repository: <i>NEW_TASK_ID</i> <br/><br/>
     * Used to set up the new Task ID for the configuration.
     */
    public String getNewTaskID()
    {
      return gciGetString(2);
    }

    /**
     * Setter for attribute CONTEXT.NEW_TASK_ID.
     * @param value current element: new value of attribute
     *
     * @c:contextAttributeDesc given in development repository: <i>NEW_TASK_ID</i> <br/><br/>
     * Used to set up the new Task ID for the configuration.
     */
    public void setNewTaskID(String value)
    {
      gciSetString(2, value);
    }

    /** 
     * Constant representing "CONTEXT.NEW_CONFIGURATION_NAME" attribute.
     */    
    public static final String NEW_CONFIGURATION_NAME = "NewConfigurationName";
    /** 
     * Getter for attribute CONTEXT.NEW_CONFIGURATION_NAME.
     * @return current attribute value
     *
     * @c:contextAttributeDesc given in development repository: <i>NEW_CONFIGURATION_NAME</i> <br/><br/>
     * User input for configuration name.
     */
    public String getNewConfigurationName()
    {
      // NewConfigurationName holds what the user typed. SelectedConfigurationName, at slot 4, is
      // kept separately, so the two can differ.
      return gciGetString(3);
    }

    /**
     * Setter for attribute CONTEXT.NEW_CONFIGURATION_NAME.
     * @param value current element: new value of attribute
     *
     * @c:contextAttributeDesc given in development repository: <i>NEW_CONFIGURATION_NAME</i> <br/><br/>
     * User input for configuration name.
     */
    public void setNewConfigurationName(String value)
    {
      gciSetString(3, value);
    }

    /** 
     * Constant representing "CONTEXT.SELECTED_CONFIGURATION_NAME" attribute.
     */    
    public static final String SELECTED_CONFIGURATION_NAME = "SelectedConfigurationName";
    /** 
     * Getter for attribute CONTEXT.SELECTED_CONFIGURATION_NAME.
     * @return current attribute value
     *
     * @c:contextAttributeDesc given in development repository: <i>SELECTED_CONFIGURATION_NAME</i> <br/><br/>
     * Used to store the name of the configuration.
     */
    public String getSelectedConfigurationName()
    {
      return gciGetString(4);
    }

    /**
     * Setter for attribute CONTEXT.SELECTED_CONFIGURATION_NAME.
     * @param value current element: new value of attribute
     *
     * @c:contextAttributeDesc given in development repository: <i>SELECTED_CONFIGURATION_NAME</i> <br/><br/>
     * Used to store the name of the configuration.
     */
    public void setSelectedConfigurationName(String value)
    {
      gciSetString(4, value);
    }

    /** 
     * Constant representing "CONTEXT.CHOSEN_OPERATIONS" attribute.
     */    
    public static final String CHOSEN_OPERATIONS = "ChosenOperations";
    /** 
     * Getter for attribute CONTEXT.CHOSEN_OPERATIONS.
     * @return current attribute value
     *
     * @c:contextAttributeDesc given in development repository: <i>CHOSEN_OPERATIONS</i> <br/><br/>
     * Used to state which operations the new actions must have.
     */
    public String getChosenOperations()
    {
      // ChosenOperations is held as one String, not as a list, so any grouping of several
      // operations has to be encoded within that string.
      return gciGetString(5);
    }

    /**
     * Setter for attribute CONTEXT.CHOSEN_OPERATIONS.
     * @param value current element: new value of attribute
     *
     * @c:contextAttributeDesc given in development repository: <i>CHOSEN_OPERATIONS</i> <br/><br/>
     * Used to state which operations the new actions must have.
     */
    public void setChosenOperations(String value)
    {
      gciSetString(5, value);
    }

    /** 
     * Constant representing "CONTEXT.SELECTED_FUNCTIONALITY" attribute.
     */    
    public static final String SELECTED_FUNCTIONALITY = "SelectedFunctionality";
    /** 
     * Getter for attribute CONTEXT.SELECTED_FUNCTIONALITY.
     * @return current attribute value
     */
    public String getSelectedFunctionality()
    {
      // SelectedFunctionality is the last slot, index 6. A new attribute added after it would take
      // index 7.
      return gciGetString(6);
    }

    /**
     * Setter for attribute CONTEXT.SELECTED_FUNCTIONALITY.
     * @param value current element: new value of attribute
     */
    public void setSelectedFunctionality(String value)
    {
      gciSetString(6, value);
    }
  } 

}
