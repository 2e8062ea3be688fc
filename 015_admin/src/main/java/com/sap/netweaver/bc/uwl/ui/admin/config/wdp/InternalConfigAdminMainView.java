/*
 * Connects a Web Dynpro view to the ConfigAdminMainView class. The constructor builds a
 * one-element context holding a uwlSystemsUrl string, registers the Exit and tShoot actions, and
 * creates the delegate. Init, exit, before-action, context-menu and modify-view callbacks are all
 * forwarded to ConfigAdminMainView. wdCreateUITree builds a grid-laid root holding a message area,
 * a header text, two label-and-link rows whose links fire Exit and tShoot, a padded spacer and a
 * view container. Event handler names from the framework are matched by exact string to the two
 * delegate handlers.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.ConfigAdminMainView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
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
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Acts both as the typed private API handed to ConfigAdminMainView and as the view delegate that
 * the framework calls back into.
 */
public class InternalConfigAdminMainView
  extends GCIViewController
  implements
    IPrivateConfigAdminMainView,
    IGCIViewDelegate
{

  private static final long serialVersionUID = 5417988104247119058L;

  /**
   * The framework-side view that owns this view's actions, UI elements and localized texts. Every
   * lookup by action name and every element creation goes through it.
   */
  private final IGCIView wdAlterEgo;

  /**
   * Receives every lifecycle and event callback; it is built with this object so it can reach the
   * context and actions.
   */
  private final ConfigAdminMainView delegate;

  /**
   * Root node metadata with exactly one element (min and max are ONE), one string attribute
   * uwlSystemsUrl and no child nodes. As a field initializer it runs before the constructor body,
   * so wdInitContextNode can already use it.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context",// name
    true,// isSingleton
    CMICardinality.ONE,// min
    CMICardinality.ONE,// max
    true,// writable member
    null,// metadata
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "uwlSystemsUrl",// name
        "ddic:com.sap.dictionary.string",// ref
        null,// value converter
        null,// value converter properties
        false,// isMandatory
        null)// metadata
    },// attributes
    (IGCINodeInfo[]) null);// child nodes

  private IContextNode contextNode;

  /**
   * Builds the root node from infoContext with no context reference. wdGetRootNode and
   * wdGetContext both return this same node.
   */
  private void wdInitContextNode()
  {
    // choice nodes
    // foundation node
    contextNode = new IContextNode(
      this,// view controller
      infoContext,// node info
      (Node) null);// context reference
  }

  @Override
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  @Override
  public IContextNode wdGetContext()
  {
    return contextNode;
  }

  @Override
  public IWDAction wdGetExitAction()
  {
    // Finds the action only because the constructor registered it under exactly "Exit". The link
    // in the first transparent container looks it up by the same name.
    return wdAlterEgo.getAction("Exit");
  }

  @Override
  public IWDAction wdGetTShootAction()
  {
    return wdAlterEgo.getAction("tShoot");
  }

  @Override
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    // Creates an unnamed action with no icon; wdCreateNamedAction differs only in passing a name.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  @Override
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalConfigAdminMainView(IGCIView alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate is created after the context node and alter ego are set, so during its own
    // construction it can already reach both through this.
    delegate = new ConfigAdminMainView(this);
    // Registers the Exit action with empty text and icon. Its name must match the getAction
    // lookups in wdGetExitAction and wdCreateUITreeForTransparentContainer1.
    wdAlterEgo.createAction(
      "Exit",// actionName
      WDActionEventHandler.EXIT,// eventHandler
      "",// text
      "");// iconName
    wdAlterEgo.createAction(
      "tShoot",// actionName
      WDActionEventHandler.T_SHOOT,// eventHandler
      "",// text
      "");// iconName
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdGetAPI()
   */
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdDoInit()
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdDoExit()
   */
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdInvokeEventHandler(String,IWDCustomEvent)
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // The handler name is compared by exact string. For example, "onActionExit" runs
    // delegate.onActionExit and returns null, while any other name falls through to the exception
    // below.
    if ("onActionExit".equals(handlerName))
    {
      delegate.onActionExit(event);
      return null;
    }
    if ("onActiontShoot".equals(handlerName))
    {
      delegate.onActiontShoot(event);
      return null;
    }
    // Reached when neither handler name matched; the message includes both the handler name and
    // the event name.
    throw new NoSuchMethodException(
      "Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Direct entry point reaching the same delegate method as the "onActionExit" branch of
   * wdInvokeEventHandler.
   */
  public void onActionExit(IWDCustomEvent wdEvent)
  {
    delegate.onActionExit(wdEvent);
  }

  public void onActiontShoot(IWDCustomEvent wdEvent)
  {
    delegate.onActiontShoot(wdEvent);
  }

  @Override
  public IPublicUWLConfigurationAdminInterfaceView wdGetUWLConfigurationAdminInterfaceViewController()
  {
    // Looks up the component's public interface registered as "UWLConfigurationAdminInterfaceView"
    // and casts it. The cast throws ClassCastException if something else is registered under that
    // name.
    return (IPublicUWLConfigurationAdminInterfaceView) wdAlterEgo.getComponentGCI().getPublicInterface(
      "UWLConfigurationAdminInterfaceView");
  }

  @Override
  public IWDViewElement wdCreateUITree()
  {
    // The root container holds the whole view, and its children appear in the order they are added
    // below.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(
      IWDTransparentContainer.class,
      // element name
      "RootUIElementContainer");

    // Once the root has a grid layout, every direct child needs IWDGridData, which is why each
    // child below creates grid layout data.
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);

    IWDMessageArea _MessageArea1 = (IWDMessageArea) wdAlterEgo.createElement(IWDMessageArea.class,
    // element name
      "MessageArea1");

    IWDGridData _MessageArea1__LayoutData = (IWDGridData) _MessageArea1.createLayoutData(IWDGridData.class);
    _MessageArea1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_MessageArea1);

    IWDTextView _TextView1_0 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class,
    // element name
      "TextView1_0");
    {
      // The text is read from the localized text key, so the header follows the user's language.
      _TextView1_0.setDesign(WDTextViewDesign.valueOf("header1"));
      _TextView1_0.setText(wdAlterEgo.getLocalizedText("view.ConfigAdminMainView.TextView1_0.text"));
      IWDGridData _TextView1_0__LayoutData = (IWDGridData) _TextView1_0.createLayoutData(IWDGridData.class);
      _TextView1_0__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    }
    _RootUIElementContainer.addChild(_TextView1_0);

    // The first row links to Exit and the second to tShoot; both helper methods return finished
    // containers ready to add.
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());

    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer2());

    // A spacer whose 7px top and bottom padding separates the link rows from the view container.
    IWDInvisibleElement _InvisibleElement1_5 = (IWDInvisibleElement) wdAlterEgo.createElement(IWDInvisibleElement.class,
    // element name
      "InvisibleElement1_5");
    {
      IWDGridData _InvisibleElement1_5__LayoutData = (IWDGridData) _InvisibleElement1_5.createLayoutData(IWDGridData.class);
      _InvisibleElement1_5__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      _InvisibleElement1_5__LayoutData.setPaddingBottom("7px");
      _InvisibleElement1_5__LayoutData.setPaddingTop("7px");
    }
    _RootUIElementContainer.addChild(_InvisibleElement1_5);

    // The view container element that holds embedded views in this view.
    IWDViewContainerUIElement _ConfigViewContainer = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class,
    // element name
      "ConfigViewContainer");

    IWDGridData _ConfigViewContainer__LayoutData = (IWDGridData) _ConfigViewContainer.createLayoutData(IWDGridData.class);
    _ConfigViewContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_ConfigViewContainer);
    return _RootUIElementContainer;
  }

  /**
   * Builds a flow-laid row: a label followed by the link that fires Exit.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer1()
  {
    IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class,
    // element name
      "TransparentContainer1");
    IWDGridData _TransparentContainer1__LayoutData = (IWDGridData) _TransparentContainer1.createLayoutData(IWDGridData.class);
    _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));

    // With a flow layout, children sit side by side, so each child takes IWDFlowData rather than
    // grid data.
    IWDFlowLayout _TransparentContainer1__Layout = (IWDFlowLayout) (Object) _TransparentContainer1.createLayout(IWDFlowLayout.class);

    IWDLabel _Label = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class,
    // element name
      "Label");
    {
      // ID of the labelled UI element
      _Label.setLabelFor("LinkToAction1");
      _Label.setText(wdAlterEgo.getLocalizedText("view.ConfigAdminMainView.TransparentContainer1.Label.text"));
      IWDFlowData _Label__LayoutData = (IWDFlowData) _Label.createLayoutData(IWDFlowData.class);
    }
    _TransparentContainer1.addChild(_Label);

    IWDLinkToAction _LinkToAction1 = (IWDLinkToAction) wdAlterEgo.createElement(IWDLinkToAction.class,
    // element name
      "LinkToAction1");
    {
      _LinkToAction1
        .setText(wdAlterEgo.getLocalizedText("view.ConfigAdminMainView.TransparentContainer1.LinkToAction1.text"));
      // Binds the link to the Exit action registered in the constructor; a click reaches
      // onActionExit through wdInvokeEventHandler.
      _LinkToAction1.setOnAction(wdAlterEgo.getAction("Exit"));
      IWDFlowData _LinkToAction1__LayoutData = (IWDFlowData) _LinkToAction1.createLayoutData(IWDFlowData.class);
    }
    _TransparentContainer1.addChild(_LinkToAction1);

    return _TransparentContainer1;
  }

  /**
   * Same structure as the first row, but the label points at LinkToAction2 and the link fires
   * tShoot.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer2()
  {
    IWDTransparentContainer _TransparentContainer2 = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class,
    // element name
      "TransparentContainer2");
    IWDGridData _TransparentContainer2__LayoutData = (IWDGridData) _TransparentContainer2.createLayoutData(IWDGridData.class);
    _TransparentContainer2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));

    IWDFlowLayout _TransparentContainer2__Layout = (IWDFlowLayout) (Object) _TransparentContainer2.createLayout(IWDFlowLayout.class);

    IWDLabel _Label1 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class,
    // element name
      "Label1");
    {
      // ID of the labelled UI element
      _Label1.setLabelFor("LinkToAction2");
      _Label1.setText(wdAlterEgo.getLocalizedText("view.ConfigAdminMainView.TransparentContainer2.Label1.text"));
      IWDFlowData _Label1__LayoutData = (IWDFlowData) _Label1.createLayoutData(IWDFlowData.class);
    }
    _TransparentContainer2.addChild(_Label1);

    IWDLinkToAction _LinkToAction2 = (IWDLinkToAction) wdAlterEgo.createElement(IWDLinkToAction.class,
    // element name
      "LinkToAction2");
    {
      _LinkToAction2
        .setText(wdAlterEgo.getLocalizedText("view.ConfigAdminMainView.TransparentContainer2.LinkToAction2.text"));
      // The tShoot action must already exist, which the constructor ensures before any UI tree is
      // built.
      _LinkToAction2.setOnAction(wdAlterEgo.getAction("tShoot"));
      IWDFlowData _LinkToAction2__LayoutData = (IWDFlowData) _LinkToAction2.createLayoutData(IWDFlowData.class);
    }
    _TransparentContainer2.addChild(_LinkToAction2);

    return _TransparentContainer2;
  }

  /**
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdDoModifyView(IWDView,
   *      boolean)
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Calls the static ConfigAdminMainView.wdDoModifyView rather than the delegate instance,
    // passing this controller and its context explicitly.
    ConfigAdminMainView.wdDoModifyView(this, wdGetContext(),// Context
      view,// iWDView
      firstTime);// isFirstTime
  }

  /**
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdOnContextMenu(IWDContextMenuManager,IWDContextMenuEvent)
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    // The manager arrives as Object and is cast here; a different type raises ClassCastException.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdDoBeforeAction(IWDBeforeAction)
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }
}
