/*
 * Defines the Web Dynpro view controller for the forward dialog. It declares the view's context
 * node tree, registers four actions and builds the UI element tree. It sends all lifecycle calls,
 * event handlers, view modification, context-menu calls and before-action checks to a
 * UWLForwardView delegate. The constructor sets up the pieces in a fixed order: the alter ego,
 * then the root context node, then the delegate, then the named actions. wdDoInit subscribes to
 * the initializeForwardSettings event of UWLForwardInterface, and wdDoExit unsubscribes with the
 * same arguments. Incoming handler names are matched as strings in wdInvokeEventHandler and passed
 * to the delegate method of the same name.
 */
package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.netweaver.bc.uwl.ui.forward.UWLForwardView;
import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDateNavigator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileUpload;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFormattedTextEdit;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLabelDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.List;

/**
 * Acts as the framework-facing side of the view. It implements IPrivateUWLForwardView for typed
 * context and action access and IGCIViewDelegate for the runtime callbacks. The real behaviour
 * sits in the UWLForwardView instance held in delegate.
 */
public class InternalUWLForwardView extends GCIViewController implements IPrivateUWLForwardView, IGCIViewDelegate
{
  /**
   * Fixed serialization id. Changing it makes previously serialized instances fail to deserialize
   * against this class.
   */
  private static final long serialVersionUID = -6980681590422243079L;
  /**
   * Framework view object that this controller wraps. Every action lookup, element creation,
   * localized text lookup and component lookup in this class goes through it. It is set once in
   * the constructor, before anything that uses it.
   */
  private final IGCIView      wdAlterEgo;
  /**
   * Receives every lifecycle and event call. It is created in the constructor only after
   * wdInitContextNode, so the root context node already exists when UWLForwardView's constructor
   * receives this controller.
   */
  private final UWLForwardView   delegate;

//-- context attributes
  IGCINodeInfo infoControls = GCIContext.createValueNode("Controls", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { 
    //-- attributes
    GCIContext.createAttribute("userSearchInput", "ddic:com.sap.dictionary.string", null, null, false, null),
    GCIContext.createAttribute("StartDate", "ddic:com.sap.dictionary.date", null, null, false, null),
    GCIContext.createAttribute("FollowupDateString", "ddic:com.sap.dictionary.string", null, null, false, null),
    GCIContext.createAttribute("FollowUpDate", "java:java.util.Date", null, null, false, null),
    GCIContext.createAttribute("ActionName", "ddic:com.sap.dictionary.string", null, null, false, null),
    GCIContext.createAttribute("userNoteInput", "ddic:com.sap.ide.webdynpro.uielementdefinitions.FormattedText", null, null, false, null)
    }, null);
  
  /**
   * Value node for the forward request parameters: the list of item ids, the configured Action
   * object, and two flags named for showing the note and follow-up sections. No element in this
   * class binds to it. The onInitializeForwardSettings event carries an itemIds list and an
   * actionId string, which the delegate receives.
   */
  IGCINodeInfo infoSettings = GCIContext.createValueNode("Settings", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { 
    //-- attributes
    GCIContext.createAttribute("itemIds", "java:java.util.List", null, null, false, null),
    GCIContext.createAttribute("action", "java:com.sap.netweaver.bc.uwl.config.Action", null, null, false, null),
    GCIContext.createAttribute("displayUserNote", "ddic:com.sap.dictionary.boolean", null, null, false, null),
    GCIContext.createAttribute("displayFollowup", "ddic:com.sap.dictionary.boolean", null, null, false, null)
    }, null);
  
  /**
   * Mapped node that takes its data from the ErrorMessages node of the UWLForward controller.
   * MessageText maps to the attribute of the same name there, so renaming it on either side breaks
   * the mapping.
   */
  IGCINodeInfo infoErrorMessages = GCIContext.createMappedNode("ErrorMessages", null, CMICardinality.ZERO_TO_ONE, ".UWLForward.ErrorMessages", true, true, new IGCIAttributeInfo[] { 
    //-- attributes
    GCIContext.createMappedAttribute("MessageText", "MessageText", false)
    }, null);
  
  /**
   * Mapped node mirroring the PPSettings node of the UWLForward controller. Each of its fourteen
   * attributes maps one-to-one to a same-named attribute there. Adding or renaming an attribute
   * needs the matching change in that controller's context.
   */
  IGCINodeInfo infoPPSettings = GCIContext.createMappedNode("PPSettings", null, CMICardinality.ZERO_TO_ONE, ".UWLForward.PPSettings", true, true, new IGCIAttributeInfo[] { 
    //-- attributes
    GCIContext.createMappedAttribute("AutomaticValidationDialog", "AutomaticValidationDialog", false),
    GCIContext.createMappedAttribute("Cols", "Cols", false),
    GCIContext.createMappedAttribute("DuplicatePeopleSelection", "DuplicatePeopleSelection", false),
    GCIContext.createMappedAttribute("Enabled", "Enabled", false),
    GCIContext.createMappedAttribute("MessageVisible", "MessageVisible", false),
    GCIContext.createMappedAttribute("MultipleSelection", "MultipleSelection", false),
    GCIContext.createMappedAttribute("Required", "Required", false),
    GCIContext.createMappedAttribute("Rows", "Rows", false),
    GCIContext.createMappedAttribute("SearchForUsers", "SearchForUsers", false),
    GCIContext.createMappedAttribute("SearchForGroups", "SearchForGroups", false),
    GCIContext.createMappedAttribute("SearchForRoles", "SearchForRoles", false),
    GCIContext.createMappedAttribute("Size", "Size", false),
    GCIContext.createMappedAttribute("Valid", "Valid", false),
    GCIContext.createMappedAttribute("Width", "Width", false)
    }, null);
  
  /**
   * Mapped node for the selected people list, taken from the UWLForward controller. It is declared
   * with cardinality MANY, so it can hold several entries, each with DisplayName, ID and Type.
   */
  IGCINodeInfo infoSelectedPeople = GCIContext.createMappedNode("SelectedPeople", null, CMICardinality.MANY, ".UWLForward.SelectedPeople", true, true, new IGCIAttributeInfo[] { 
    //-- attributes
    GCIContext.createMappedAttribute("DisplayName", "DisplayName", false),
    GCIContext.createMappedAttribute("ID", "ID", false),
    GCIContext.createMappedAttribute("Type", "Type", false)
    }, null);
  
  /**
   * Value node whose binary attachmentData is bound to FileUpload1. An uploaded file's content
   * lands here.
   */
  IGCINodeInfo infoAttachment = GCIContext.createValueNode("Attachment", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { 
    //-- attributes
    GCIContext.createAttribute("attachmentData", "ddic:com.sap.dictionary.binary", null, null, false, null)
    }, null);
  
  /**
   * Root node with cardinality ONE. Its own attribute inSeperateWindow is mapped from the
   * UWLForwardInterface controller, and the six nodes above are its children. Field initializers
   * run in textual order, so this declaration must stay below the child node fields. Otherwise the
   * children array would hold nulls.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { 
    //-- attributes
    GCIContext.createMappedAttribute("inSeperateWindow", ".UWLForwardInterface.inSeperateWindow", false)
    }, new IGCINodeInfo[] { 
    //-- children
    infoControls,
    infoSettings,
    infoErrorMessages,
    infoPPSettings,
    infoSelectedPeople,
    infoAttachment 
    });
	
  /**
   * Typed root context node. It stays null until wdInitContextNode runs in the constructor.
   * wdGetRootNode and wdGetContext both return this one instance.
   */
  private IPrivateUWLForwardView.IContextNode contextNode;
  /**
   * Wraps infoContext as a root node with no parent Node. Field initializers run only after
   * super(alterEgo) returns, so this must not run from the superclass constructor. It is called
   * from this class's constructor, once the info fields are set.
   */
  private void wdInitContextNode() {
    contextNode = new IPrivateUWLForwardView.IContextNode(this, (IGCINodeInfo)infoContext, (Node)null);
  }
	
  /**
   * Returns the root node through the generic IWDNode type expected by the framework. wdGetContext
   * returns the same object typed as IContextNode.
   */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }
	
  public IPrivateUWLForwardView.IContextNode wdGetContext() {
    return contextNode;
  }

  // actions
  public IWDAction wdGetSubmitAction() {
    // Looks up the action registered under "Submit" in the constructor. Each of the four getters
    // depends on its name matching a createAction call there exactly.
    return wdAlterEgo.getAction("Submit");
  }
  public IWDAction wdGetCancelAction() {
    return wdAlterEgo.getAction("Cancel");
  }
  public IWDAction wdGetChooseDateAction() {
    return wdAlterEgo.getAction("ChooseDate");
  }
  public IWDAction wdGetDateSelectionAction() {
    return wdAlterEgo.getAction("DateSelection");
  }
  
  /**
   * Registers an action without a name, so it cannot be found later through getAction by name. The
   * last argument is null here, whereas the constructor passes an empty string.
   */
  public IWDAction wdCreateAction(IPrivateUWLForwardView.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  /**
   * Same as wdCreateAction but with a caller-chosen name, so the action can also be fetched later
   * by getAction(name).
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLForwardView.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  
  /**
   * Sets up the controller in this order: the superclass, then the alter ego, then the context
   * root, then the delegate, then the actions. The delegate receives this controller while the
   * four named actions are not yet registered, so its constructor runs before those actions can be
   * fetched through the alter ego.
   */
  public InternalUWLForwardView(IGCIView alterEgo) {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLForwardView(this);
    // create actions
		wdAlterEgo.createAction("Submit", IPrivateUWLForwardView.WDActionEventHandler.SUBMIT, "", "");
		wdAlterEgo.createAction("Cancel", IPrivateUWLForwardView.WDActionEventHandler.CANCEL, "", "");
		wdAlterEgo.createAction("ChooseDate", IPrivateUWLForwardView.WDActionEventHandler.CHOOSE_DATE, "", "");
		wdAlterEgo.createAction("DateSelection", IPrivateUWLForwardView.WDActionEventHandler.DATE_SELECTION, "", "");
	}
	
  /**
   * Exposes the alter ego as the public view controller API. It is the same object used internally
   * for all framework calls.
   */
  public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}
	
  /**
   * Links the initializeForwardSettings event of the UWLForwardInterface controller to the handler
   * name onInitializeForwardSettings, which wdInvokeEventHandler recognises. The subscription is
   * made before the delegate's own init runs.
   */
  public void wdDoInit() {
    wdAlterEgo.subscribeSelfToEvent("onInitializeForwardSettings", null, "UWLForwardInterface", "initializeForwardSettings");
    delegate.wdDoInit();
	}

  /**
   * Undoes the subscription made in wdDoInit using identical arguments. Any change to the handler,
   * controller or event name must be made in both places.
   */
  public void wdDoExit() {
    wdAlterEgo.unsubscribeSelfFromEvent("onInitializeForwardSettings", null, "UWLForwardInterface", "initializeForwardSettings");
    delegate.wdDoExit();
	}

  /**
   * Dispatches framework event callbacks by exact, case-sensitive handler name. Each match calls
   * the delegate and returns null. For example, "onActionCancel" reaches
   * delegate.onActionCancel(event), while "onactioncancel" falls through to the exception.
   */
  public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws NoSuchMethodException {
    if ("onActionSubmit".equals(handlerName)) {
      delegate.onActionSubmit(event);
      return null;
    }
    else if ("onActionCancel".equals(handlerName)) {
      delegate.onActionCancel(event);
      return null;
    }
    else if ("onInitializeForwardSettings".equals(handlerName)) {
      // Reads the event parameters named itemIds (as a List) and actionId (as a String). These
      // names must match the parameters declared on the initializeForwardSettings event for the
      // values to arrive.
      delegate.onInitializeForwardSettings((com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent)event, (List)event.getObject("itemIds", List.class), (String)event.getString("actionId"));
      return null;
    }
    else if ("onActionChooseDate".equals(handlerName)) {
      delegate.onActionChooseDate(event);
      return null;
    }
    else if ("onActionDateSelection".equals(handlerName)) {
      delegate.onActionDateSelection(event);
      return null;
    }
    else {
      // Reached for any handler name not listed above. The message combines the requested handler
      // name with the event's own name.
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }
  }

  /**
   * Event handler wrapper method for onActionSubmit.
   * @param wdEvent Event object.
   */
  public void onActionSubmit(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
    delegate.onActionSubmit(wdEvent);
  }

  /**
   * Event handler wrapper method for onActionCancel.
   * @param wdEvent Event object.
   */
  public void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
    delegate.onActionCancel(wdEvent);
  }

  /**
   * Event handler wrapper method for onInitializeForwardSettings.
   * @param wdEvent Event object.
   */
  public void onInitializeForwardSettings(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,List _itemIds,String _actionId) {
    // Forwards the item ids and action id exactly as given by the caller, unlike the dispatcher
    // path, which reads them from the event object.
    delegate.onInitializeForwardSettings(wdEvent,_itemIds,_actionId);
  }

  /**
   * Event handler wrapper method for onActionChooseDate.
   * @param wdEvent Event object.
   */
  public void onActionChooseDate(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
    delegate.onActionChooseDate(wdEvent);
  }

  /**
   * Event handler wrapper method for onActionDateSelection.
   * @param wdEvent Event object.
   */
  public void onActionDateSelection(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
    delegate.onActionDateSelection(wdEvent);
  }

  /**
  * Controller public interface wrapper for controller UWLForwardInterface.
  */
  public IPublicUWLForwardInterface wdGetUWLForwardInterfaceController() {
    // Fetches a controller's public interface from the component by name and casts it. If the
    // object registered under that name is of another type, the cast throws ClassCastException.
    // The three methods below follow the same pattern.
    return (IPublicUWLForwardInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLForwardInterface");
  }

  /**
  * Controller public interface wrapper for controller UWLForwardInterfaceView.
  */
  public IPublicUWLForwardInterfaceView wdGetUWLForwardInterfaceViewController() {
    return (IPublicUWLForwardInterfaceView)wdAlterEgo.getComponentGCI().getPublicInterface("UWLForwardInterfaceView");
  }

  /**
  * Controller public interface wrapper for controller UWLForward.
  */
  public IPublicUWLForward wdGetUWLForwardController() {
    return (IPublicUWLForward)wdAlterEgo.getComponentGCI().getPublicInterface("UWLForward");
  }

  /**
  * Controller public interface wrapper for controller UWLService.
  */
  public IPublicUWLService wdGetUWLServiceController() {
    return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
  }

  public IExternalUWLCustomPicker wdGetUWLCustomPickerInterface() {
    // Gets the interface controller of the UWLCustomPicker component usage and casts it to the
    // picker's external interface type. It performs the same usage lookup as the method below it.
    return (IExternalUWLCustomPicker)wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPicker").getInterfaceController();
  }

  public IWDComponentUsage wdGetUWLCustomPickerComponentUsage() {
    // Returns the UWLCustomPicker usage itself, so callers can manage that usage rather than only
    // calling its interface.
    return wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPicker");
  }

  
  
  /**
   * Builds the whole view: a root container 600px wide with a grid layout holding the message area
   * first and the user action container below it. Children are placed in the order they are added,
   * so reordering the addChild calls moves the sections.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    _RootUIElementContainer.setWidth("600px");
    {
      IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
      _RootUIElementContainer__Layout.setCellPadding(2);
      _RootUIElementContainer__Layout.setCellSpacing(2);
      {
        // Message area at the top of the root container, left-aligned with a little bottom and
        // left padding.
        IWDMessageArea _MessageArea1 = (IWDMessageArea)wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea1");
        {
          IWDGridData _MessageArea1__LayoutData = (IWDGridData)_MessageArea1.createLayoutData(IWDGridData.class);
          _MessageArea1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _MessageArea1__LayoutData.setPaddingBottom("7px");
          _MessageArea1__LayoutData.setPaddingLeft("3px");
        }
        _RootUIElementContainer.addChild(_MessageArea1);
      }
      {
        _RootUIElementContainer.addChild(wdCreateUITreeForUserActionContainer());
      }
    }
    return _RootUIElementContainer;
  }
  
  /**
   * Stacks the six dialog sections, in order: header, user selection, follow-up, note, attachment
   * and buttons. Their order on screen follows the order of the addChild calls. The grid layout
   * gets no explicit column count here.
   */
  private IWDUIElement wdCreateUITreeForUserActionContainer() {
    IWDTransparentContainer _UserActionContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "UserActionContainer");
    {
      IWDGridData _UserActionContainer__LayoutData = (IWDGridData)_UserActionContainer.createLayoutData(IWDGridData.class);
      _UserActionContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      _UserActionContainer__LayoutData.setPaddingLeft("3px");
      _UserActionContainer__LayoutData.setPaddingRight("3px");
    }
    {
      IWDGridLayout _UserActionContainer__Layout = (IWDGridLayout)_UserActionContainer.createLayout(IWDGridLayout.class);
      {
        _UserActionContainer.addChild(wdCreateUITreeForHeaderContainer());
      }
      {
        _UserActionContainer.addChild(wdCreateUITreeForUserSelectionContainer());
      }
      {
        _UserActionContainer.addChild(wdCreateUITreeForFollowupArea());
      }
      {
        _UserActionContainer.addChild(wdCreateUITreeForUserNoteSection());
      }
      {
        _UserActionContainer.addChild(wdCreateUITreeForAttachmentContainer());
      }
      {
        _UserActionContainer.addChild(wdCreateUITreeForTransparentContainer1());
      }
    }
    return _UserActionContainer;
  }

  /**
   * Two-column header with an emphasized label and a title text, both filled from localized texts.
   * The label points at the id "HeaderTitle", which must match the text view's id below.
   */
  private IWDUIElement wdCreateUITreeForHeaderContainer() {
    IWDTransparentContainer _HeaderContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "HeaderContainer");
    {
      IWDGridData _HeaderContainer__LayoutData = (IWDGridData)_HeaderContainer.createLayoutData(IWDGridData.class);
      _HeaderContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      _HeaderContainer__LayoutData.setPaddingBottom("15px");
      _HeaderContainer__LayoutData.setPaddingLeft("7px");
    }
    {
      IWDGridLayout _HeaderContainer__Layout = (IWDGridLayout)_HeaderContainer.createLayout(IWDGridLayout.class);
      _HeaderContainer__Layout.setColCount(2);
      {
        IWDLabel _Label2 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label2");
        _Label2.setDesign(WDLabelDesign.valueOf("emphasized"));
        _Label2.setLabelFor("HeaderTitle");
        _Label2.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.HeaderContainer.Label2.text"));
        {
          IWDGridData _Label2__LayoutData = (IWDGridData)_Label2.createLayoutData(IWDGridData.class);
          _Label2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _Label2__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
          _Label2__LayoutData.setWidth("100px");
        }
        _HeaderContainer.addChild(_Label2);
      }
      {
        IWDTextView _HeaderTitle = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "HeaderTitle");
        _HeaderTitle.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.HeaderContainer.HeaderTitle.text"));
        {
          IWDGridData _HeaderTitle__LayoutData = (IWDGridData)_HeaderTitle.createLayoutData(IWDGridData.class);
          _HeaderTitle__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
        _HeaderContainer.addChild(_HeaderTitle);
      }
    }
    return _HeaderContainer;
  }
  
  /**
   * Two-column section with a 100px-wide label cell and ViewContainerUIElement1 beside it. That
   * element is a slot for an embedded view, and nothing is assigned to it in this class.
   */
  private IWDUIElement wdCreateUITreeForUserSelectionContainer() {
    IWDTransparentContainer _UserSelectionContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "UserSelectionContainer");
    {
      IWDGridData _UserSelectionContainer__LayoutData = (IWDGridData)_UserSelectionContainer.createLayoutData(IWDGridData.class);
      _UserSelectionContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      _UserSelectionContainer__LayoutData.setPaddingBottom("3px");
      _UserSelectionContainer__LayoutData.setPaddingLeft("7px");
    }
    {
      IWDGridLayout _UserSelectionContainer__Layout = (IWDGridLayout)_UserSelectionContainer.createLayout(IWDGridLayout.class);
      _UserSelectionContainer__Layout.setColCount(2);
      {
        IWDLabel _Label1 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label1");
        _Label1.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.UserSelectionContainer.Label1.text"));
        {
          IWDGridData _Label1__LayoutData = (IWDGridData)_Label1.createLayoutData(IWDGridData.class);
          _Label1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _Label1__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
          _Label1__LayoutData.setWidth("100px");
        }
        _UserSelectionContainer.addChild(_Label1);
      }
      {
        IWDViewContainerUIElement _ViewContainerUIElement1 = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement1");
        {
          IWDGridData _ViewContainerUIElement1__LayoutData = (IWDGridData)_ViewContainerUIElement1.createLayoutData(IWDGridData.class);
          _ViewContainerUIElement1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
        _UserSelectionContainer.addChild(_ViewContainerUIElement1);
      }
    }
    return _UserSelectionContainer;
  }
  
  /**
   * Three-column follow-up grid. Row one is the description spanning all three columns. Row two is
   * the label, the date field and the choose button. Row three is the date navigator, again
   * spanning three columns. Changing the column count would shift which elements share a row.
   */
  private IWDUIElement wdCreateUITreeForFollowupArea() {
    IWDTransparentContainer _FollowupArea = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "FollowupArea");
    {
      IWDGridData _FollowupArea__LayoutData = (IWDGridData)_FollowupArea.createLayoutData(IWDGridData.class);
      _FollowupArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      _FollowupArea__LayoutData.setPaddingBottom("3px");
      _FollowupArea__LayoutData.setPaddingLeft("7px");
    }
    {
      IWDGridLayout _FollowupArea__Layout = (IWDGridLayout)_FollowupArea.createLayout(IWDGridLayout.class);
      _FollowupArea__Layout.setColCount(3);
      {
        IWDTextView _FollowupDescription = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "FollowupDescription");
        _FollowupDescription.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.FollowupArea.FollowupDescription.text"));
        _FollowupDescription.setWrapping(true);
        // The description starts hidden, with visibility none, and nothing in this class makes it
        // visible.
        _FollowupDescription.setVisible(WDVisibility.valueOf("none"));
        {
          IWDGridData _FollowupDescription__LayoutData = (IWDGridData)_FollowupDescription.createLayoutData(IWDGridData.class);
          _FollowupDescription__LayoutData.setColSpan(3);
          _FollowupDescription__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _FollowupDescription__LayoutData.setPaddingBottom("3px");
        }
        _FollowupArea.addChild(_FollowupDescription);
      }
      {
        IWDLabel _FollowUpLabel = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "FollowUpLabel");
        _FollowUpLabel.setLabelFor("FollowupDateInput");
        _FollowUpLabel.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.FollowupArea.FollowUpLabel.text"));
        {
          IWDGridData _FollowUpLabel__LayoutData = (IWDGridData)_FollowUpLabel.createLayoutData(IWDGridData.class);
          _FollowUpLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _FollowUpLabel__LayoutData.setPaddingLeft("3px");
          _FollowUpLabel__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
        }
        _FollowupArea.addChild(_FollowUpLabel);
      }
      {
        IWDInputField _FollowupDateInput = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "FollowupDateInput");
        // Disabled, so the user cannot type a date. The field only shows whatever is stored in
        // Controls.FollowupDateString.
        _FollowupDateInput.setEnabled(false);
        _FollowupDateInput.bindValue("Controls.FollowupDateString");
        {
          IWDGridData _FollowupDateInput__LayoutData = (IWDGridData)_FollowupDateInput.createLayoutData(IWDGridData.class);
          _FollowupDateInput__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _FollowupDateInput__LayoutData.setPaddingLeft("15px");
          _FollowupDateInput__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
        }
        _FollowupArea.addChild(_FollowupDateInput);
      }
      {
        // Fires the ChooseDate action registered in the constructor. Its empty tooltip is set
        // explicitly.
        IWDButton _ChooseDateButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "ChooseDateButton");
        _ChooseDateButton.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.FollowupArea.ChooseDateButton.text"));
        _ChooseDateButton.setTooltip("");
        _ChooseDateButton.setOnAction(wdAlterEgo.getAction("ChooseDate"));
        {
          IWDGridData _ChooseDateButton__LayoutData = (IWDGridData)_ChooseDateButton.createLayoutData(IWDGridData.class);
          _ChooseDateButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _ChooseDateButton__LayoutData.setPaddingLeft("3px");
          _ChooseDateButton__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
          _ChooseDateButton__LayoutData.setWidth("80%");
        }
        _FollowupArea.addChild(_ChooseDateButton);
      }
      {
        // The calendar's first shown date follows Controls.StartDate. Picking a day fires the
        // DateSelection action, which the dispatcher sends to delegate.onActionDateSelection.
        IWDDateNavigator _DateNavigator1 = (IWDDateNavigator)wdAlterEgo.createElement(IWDDateNavigator.class, "DateNavigator1");
        _DateNavigator1.bindStartsWith("Controls.StartDate");
        _DateNavigator1.setOnDaySelect(wdAlterEgo.getAction("DateSelection"));
        {
          IWDGridData _DateNavigator1__LayoutData = (IWDGridData)_DateNavigator1.createLayoutData(IWDGridData.class);
          _DateNavigator1__LayoutData.setColSpan(3);
          _DateNavigator1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _DateNavigator1__LayoutData.setPaddingTop("7px");
        }
        _FollowupArea.addChild(_DateNavigator1);
      }
    }
    return _FollowupArea;
  }
  
  /**
   * Two-column note section with a 100px label cell and a formatted text editor of 250 by 100
   * pixels bound to Controls.userNoteInput.
   */
  private IWDUIElement wdCreateUITreeForUserNoteSection() {
    IWDTransparentContainer _UserNoteSection = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "UserNoteSection");
    {
      IWDGridData _UserNoteSection__LayoutData = (IWDGridData)_UserNoteSection.createLayoutData(IWDGridData.class);
      _UserNoteSection__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      _UserNoteSection__LayoutData.setPaddingBottom("3px");
      _UserNoteSection__LayoutData.setPaddingLeft("7px");
    }
    {
      IWDGridLayout _UserNoteSection__Layout = (IWDGridLayout)_UserNoteSection.createLayout(IWDGridLayout.class);
      _UserNoteSection__Layout.setColCount(2);
      {
        IWDLabel _UserNoteLabel = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "UserNoteLabel");
        _UserNoteLabel.setLabelFor("userNoteInput");
        _UserNoteLabel.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.UserNoteSection.UserNoteLabel.text"));
        {
          IWDGridData _UserNoteLabel__LayoutData = (IWDGridData)_UserNoteLabel.createLayoutData(IWDGridData.class);
          _UserNoteLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _UserNoteLabel__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
          _UserNoteLabel__LayoutData.setWidth("100px");
        }
        _UserNoteSection.addChild(_UserNoteLabel);
      }
      {
        // The element id is lower-case "userNoteInput". The label above points at the same id.
        IWDFormattedTextEdit _userNoteInput = (IWDFormattedTextEdit)wdAlterEgo.createElement(IWDFormattedTextEdit.class, "userNoteInput");
        _userNoteInput.setHeight("100px");
        _userNoteInput.setWidth("250px");
        _userNoteInput.bindValue("Controls.userNoteInput");
        {
          IWDGridData _userNoteInput__LayoutData = (IWDGridData)_userNoteInput.createLayoutData(IWDGridData.class);
          _userNoteInput__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
        }
        _UserNoteSection.addChild(_userNoteInput);
      }
    }
    return _UserNoteSection;
  }
  
  /**
   * Two-column attachment section. FileUpload1 stores uploaded content in
   * Attachment.attachmentData, and the label's labelFor must match the id "FileUpload1".
   */
  private IWDUIElement wdCreateUITreeForAttachmentContainer() {
    IWDTransparentContainer _AttachmentContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "AttachmentContainer");
    {
      IWDGridData _AttachmentContainer__LayoutData = (IWDGridData)_AttachmentContainer.createLayoutData(IWDGridData.class);
      _AttachmentContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      _AttachmentContainer__LayoutData.setPaddingBottom("3px");
      _AttachmentContainer__LayoutData.setPaddingLeft("7px");
    }
    {
      IWDGridLayout _AttachmentContainer__Layout = (IWDGridLayout)_AttachmentContainer.createLayout(IWDGridLayout.class);
      _AttachmentContainer__Layout.setColCount(2);
      {
        IWDLabel _Label3 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label3");
        _Label3.setLabelFor("FileUpload1");
        _Label3.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.AttachmentContainer.Label3.text"));
        {
          IWDGridData _Label3__LayoutData = (IWDGridData)_Label3.createLayoutData(IWDGridData.class);
          _Label3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _Label3__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
          _Label3__LayoutData.setWidth("100px");
        }
        _AttachmentContainer.addChild(_Label3);
      }
      {
        IWDFileUpload _FileUpload1 = (IWDFileUpload)wdAlterEgo.createElement(IWDFileUpload.class, "FileUpload1");
        _FileUpload1.setWidth("320px");
        _FileUpload1.bindData("Attachment.attachmentData");
        {
          IWDGridData _FileUpload1__LayoutData = (IWDGridData)_FileUpload1.createLayoutData(IWDGridData.class);
          _FileUpload1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
          _FileUpload1__LayoutData.setVAlign(WDCellVAlign.valueOf("top"));
        }
        _AttachmentContainer.addChild(_FileUpload1);
      }
    }
    return _AttachmentContainer;
  }
  
  /**
   * Button row in a flow layout, so the buttons sit side by side. OK is emphasized and fires
   * Submit, and Cancel fires Cancel. The 3px right padding on OK separates the two.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer1() {
    IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
    {
      IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData(IWDGridData.class);
      _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      _TransparentContainer1__LayoutData.setPaddingBottom("3px");
      _TransparentContainer1__LayoutData.setPaddingLeft("7px");
    }
    {
      IWDFlowLayout _TransparentContainer1__Layout = (IWDFlowLayout)_TransparentContainer1.createLayout(IWDFlowLayout.class);
      {
        IWDButton _OKButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "OKButton");
        _OKButton.setDesign(WDButtonDesign.valueOf("emphasized"));
        _OKButton.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.TransparentContainer1.OKButton.text"));
        _OKButton.setOnAction(wdAlterEgo.getAction("Submit"));
        {
          IWDFlowData _OKButton__LayoutData = (IWDFlowData)_OKButton.createLayoutData(IWDFlowData.class);
          _OKButton__LayoutData.setPaddingRight("3px");
        }
        _TransparentContainer1.addChild(_OKButton);
      }
      {
        IWDButton _CancelButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "CancelButton");
        _CancelButton.setText(wdAlterEgo.getLocalizedText("view.UWLForwardView.UserActionContainer.TransparentContainer1.CancelButton.text"));
        _CancelButton.setOnAction(wdAlterEgo.getAction("Cancel"));
        {
          // Creates flow layout data for the cancel button without setting any property, so it
          // keeps the layout's defaults.
          IWDFlowData _CancelButton__LayoutData = (IWDFlowData)_CancelButton.createLayoutData(IWDFlowData.class);
        }
        _TransparentContainer1.addChild(_CancelButton);
      }
    }
    return _TransparentContainer1;
  }
  
  
  
  /**
   * Unlike the other calls here, view modification goes to a static UWLForwardView method, with
   * this controller and its context passed in explicitly.
   */
  public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
    UWLForwardView.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
	/**
	 * Marked final so subclasses cannot replace it. The untyped manager argument is cast to
	 * IWDContextMenuManager before being handed to the delegate, so any other type fails the cast.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
    delegate.wdOnContextMenu((IWDContextMenuManager)(contextMenuManager), event);
  }
	
  //========================================================================
  // generic methods called by Web Dynpro runtime framework: 
  //========================================================================
  
  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
    // Passes the before-action validation object to the delegate, which decides what checks run
    // before an action is handled.
    delegate.wdDoBeforeAction(validation);
  }
  
}
