/*
 * Controller for the preview's subject heading. Its context holds a Data value node with one
 * string attribute, subject, and a StateInformation node mapped from
 * ".UWLPreview.StateInformation" that exposes excludeSections. wdCreateUITree builds a grid
 * container with one header-styled text view bound to Data.subject, so the heading shows whatever
 * the Subject delegate stores there. Lifecycle calls, view modification, context-menu and
 * before-action hooks go to Subject; no actions are registered, and any handler name passed to
 * wdInvokeEventHandler throws NoSuchMethodException.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.Subject;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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

public class InternalSubject extends GCIViewController
  implements IPrivateSubject,
             IGCIViewDelegate
{

  private static final long serialVersionUID = 1349303884288204104L;
  /**
   * Framework view object; element creation, action creation, the API returned by wdGetAPI and
   * component interface lookup all use it.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Holds the behavior; it is created after the context so it can use the context through this
   * controller.
   */
  private final Subject delegate;

  
  /**
   * Value node owned by this view, 0..1 with 0..1 selection, holding the subject text typed by the
   * dictionary string type; the text view binds to its only attribute.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode(
                                      "Data",
                                      true,
                                      CMICardinality.ZERO_TO_ONE,
                                      CMICardinality.ZERO_TO_ONE,
                                      true,
                                      null ,
                                      new IGCIAttributeInfo[] {
                                        GCIContext.createAttribute( "subject" , "ddic:com.sap.dictionary.string", null, null, false, null  ) ,
                                      },
                                      (IGCINodeInfo[])null
                                    );
  
  /**
   * Mapped from the UWLPreview controller's StateInformation node; only excludeSections is exposed
   * here, under the same name.
   */
  IGCINodeInfo infoStateInformation = GCIContext.createMappedNode(
                                      "StateInformation",
                                      null ,
                                      CMICardinality.ZERO_TO_ONE ,
                                      ".UWLPreview.StateInformation", 
                                      true ,
                                      true,
                                      new IGCIAttributeInfo[] {
                                        GCIContext.createMappedAttribute( "excludeSections" , "excludeSections" , false  ) ,
                                      },
                                      (IGCINodeInfo[])null
                                    );
  
  /**
   * Root with cardinality ONE and no attributes; declared after its two children because its
   * initializer reads those fields.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
                                      "Context",
                                      true,
                                      CMICardinality.ONE,
                                      CMICardinality.ONE,
                                      true,
                                      null ,
                                      (IGCIAttributeInfo[])null,
                                      new IGCINodeInfo[] {
                                        infoData,
                                        infoStateInformation,
                                      }
                                    );
  
  private IPrivateSubject.IContextNode contextNode;
  
  /**
   * Runs from the constructor after instance initializers have set infoContext; until then
   * wdGetRootNode and wdGetContext return null.
   */
  private void wdInitContextNode()
  {
    contextNode = new IPrivateSubject.IContextNode(this, infoContext, (Node)null);
  }

  @Override
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  @Override
  public IPrivateSubject.IContextNode wdGetContext()
  {
    return contextNode;
  }

  

  /**
   * Helpers for creating actions at run time; the first passes a null name, the second the
   * caller's name, and both pass null as the last argument.
   */
  public IWDAction wdCreateAction(
                                   WDActionEventHandler eventHandler,
                                   String text)
  {
    return wdAlterEgo.createAction (null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler,
                                   String name,
                                   String text)
  {
    return wdAlterEgo.createAction (name, eventHandler, text, null);
  }

 
 public InternalSubject(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    
    // Context first, then delegate, so the context node exists when Subject is constructed with
    // this controller.
    wdInitContextNode();

    this.delegate = new Subject(this);
  }

  @Override
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  @Override
  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }


  @Override
  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }
  
  /**
   * No handlers are declared, so every call fails; the message includes the handler name and the
   * event name.
   */
  @Override
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }  
  

  /**
   * Both accessors look up a component interface by name and cast it, throwing ClassCastException
   * if the object registered under that name is of another type.
   */
  public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController()
  {
    return (IPublicUWLPreviewInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreviewInterface");
  }
  
  public IPublicUWLPreview wdGetUWLPreviewController()
  {
    return (IPublicUWLPreview)wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreview");
  }
  


  @Override
  public IWDViewElement wdCreateUITree()
  {
     IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement (IWDTransparentContainer.class, "RootUIElementContainer");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    IWDTextView _DefaultTextView = (IWDTextView)wdAlterEgo.createElement (IWDTextView.class, "DefaultTextView");
    _DefaultTextView.setDesign(WDTextViewDesign.valueOf("header2"));
    // Binding by path means the text shown is Data.subject; if the Data node has no element, which
    // its 0..1 cardinality allows, there is no value to display.
    _DefaultTextView.bindText("Data.subject");
    // Grid data aligns the heading left with 3px top and 7px bottom padding in the root grid.
    IWDGridData _DefaultTextView__LayoutData = (IWDGridData)_DefaultTextView.createLayoutData(IWDGridData.class);
    _DefaultTextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _DefaultTextView__LayoutData.setPaddingBottom("7px");
    _DefaultTextView__LayoutData.setPaddingTop("3px");
    _RootUIElementContainer.addChild(_DefaultTextView);
    return _RootUIElementContainer; 
  

  }
    
  @Override
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Static hook that receives the controller and its typed context explicitly, rather than a
    // call on the delegate instance.
    Subject.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * Casts the framework's Object argument to the standard context-menu manager type before
   * forwarding; another type would throw ClassCastException.
   */
  @Override
  public final void wdOnContextMenu (Object contextMenuManager,
                                     com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
  {
    this.delegate.wdOnContextMenu ((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager)contextMenuManager,
                                   event);
  }

  @Override
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }
  
}
