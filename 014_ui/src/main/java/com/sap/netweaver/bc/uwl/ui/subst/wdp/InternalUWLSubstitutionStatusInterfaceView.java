package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitutionStatusInterfaceView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController;

public class InternalUWLSubstitutionStatusInterfaceView extends GCIInterfaceViewController implements IPrivateUWLSubstitutionStatusInterfaceView, IGCIViewDelegate {
   
   private static final long serialVersionUID = -2290743563213493241L;
   
  final private IGCIView wdAlterEgo;
  
  final private UWLSubstitutionStatusInterfaceView delegate;
  


  /**
    * Accessor for the context node 'Root'.
    * <br>
    * @generated
    */
  public IWDNode wdGetRootNode()
  {
    return null;   
  }

  /**
    * Creates a new WDAction instance for the given event handler.
    * <br>
    * @param eventHandlerObj The object on which the event handler method will be invoked.
    * @param eventHandlerMethod The name of the action's event handler method.
    * @generated
    */
  public IWDAction wdCreateAction(IPrivateUWLSubstitutionStatusInterfaceView.WDActionEventHandler eventHandlerObj, String eventHandlerMethod)
  {
     return wdAlterEgo.createAction(null, eventHandlerObj, eventHandlerMethod, null);
  }

  /**
    * Creates a new named WDAction instance for the given event handler.
    * <br>
    * @param actionName The name of the logical action property.
    * @param actionHandlerObj The object on which the action event handler method will be invoked.
    * @param actionHandlerMethod The name of the action's event handler method.
    * @generated
    */
  public IWDAction wdCreateNamedAction(IPrivateUWLSubstitutionStatusInterfaceView.WDActionEventHandler actionHandlerObj, java.lang.String actionName, java.lang.String actionHandlerMethod)
  {
     return wdAlterEgo.createAction(actionName, actionHandlerObj, actionHandlerMethod, null);
  }

  

  // constructor
  public InternalUWLSubstitutionStatusInterfaceView(IGCIView alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    delegate = new UWLSubstitutionStatusInterfaceView(this);  
  }


  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  public void wdDoInit()
  {
    
  }

  public void wdDoExit()
  {
    
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    if("onPlugDefault".equals(handlerName))
    {
      delegate.onPlugDefault(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  

  // eventhandler macro
  /**
   * <em>Defined by macro</em>.<br>
   * <br>
   * This event is raised when the view is coupled to the enclosing ViewContainer and plugged into the custom header. 
   * <br>
   * Implement this event handler by filling the body of this method. The edited code will survive regeneration. All other code will be overwritten.
   * <br>
   * @param wdEvent
   *          Event arguments. These arguments can be used to send additional information to event handling views.
   * @generated
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    delegate.onPlugDefault(wdEvent);
  }
  

  /**
  * You can act on modifications to the view by providing an implementation for 
  * <code>wdDoModifyView</code>.
  * <p>
  * If consistent view modification is enabled for a View A (Flag can be set in .wdview file) it is ensured,
  * that such a view A is modified whenever the state of the view tree changes where A is part of.
  * </p>
  * <p> 
  * The trigger for view modification is the change of a lock of a view, 
  * creation of a view or destruction of a view, whereby the lock is relevant for view modification
  * if it is controlled by another component than the one of the regarded view A.
  * </p>
  * <p>
  * If consistent view modification is enabled, then  wdDoModifyView will be called on all relevant view 
  * within this component. The call sequence follows a root to leafs sequence in the view tree.
  * </p>
  * <p>
  * The second view specifies the single view which is root of a still existing subtree whose state has changed or
  * which itself has been recently created or recently destroyed. The implementation is required to handle the 
  * modification of the very view that is instance of a controller (typically either setting corresponding 
  * visibility/editability properties or all properties on the page). Additionally, it shall configure all
  * embedded Windows for which this controller is responsible (typically by setting certain properties to certain
  * destinguishable values). If first parameter is true, then the modification has to comprise
  * the configuration of all embedded windows of the controlled view and furthermore all embedded views
  * that are not part of a controlled window.
  * </p>
  * <p>
  * Additionally, WebDynpro guarantees, that wdDoModifyView is called at the end of the request processing
  * for every instance of a view whose state (locks attached or detatched) or structure in the view tree
  * has change during the current request processing.
  * </p>
  * @param   view    The root of a moved subtree after an exclusive component had acquired or released
  *                  the lock on it. For all views of such subtree the framework calls wdModifyView.
  * @param   firstTime   True, iff the modification has to comprise the configuration of all embedded views
  *                      that are not part of a controlled window.
  */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
      
  }



  /**
  * You can act on imminent execution of an action by providing an implementation for 
  * <code>wdDoBeforeAction</code>.
  * <p> 
  * wdDoBeforeAction will be called during request processing BEFORE applications corresponding
  * action handling method is executed, but AFTER action result of following view is
  * evaluated.
  * </p>
  * <p>
  * The method can e.g. be used to programmatically provide or adapt the chosen action result (i.e. next 
  * view) - by accessing its parameter. This is especially useful when this action is executed due
  * to event processing (i.e the action has been 'wired' to an event) and thus the next view is determined
  * dynamically.
  * This method is the only place where the action result (i.e next view in the flow) of a instance of 
  * an event is available via  getActionResult().
  * </p>
  * <p> 
  * Moreover it can be checked, if all mandatory fields, to be filled by the UI for this request, are filled.
  * If not wdDoBeforeAction can cancel the action from being executed. 
  * [it can be SPECIFIED that mandatory field checking is run automatically prior to wdDoBeforeAction execution. Furthermore 
  * if mandatory field checking fails for a validation, framework will automaticaly turn the action execution of the 
  * validation to no-op (i.e. no exception is thrown which skips the remaining processing part).]
  * </p>
  * <p>
  * Additional checks of input consistency can be implemented and if they fail causing a certain error message
  * by calling appropiate messagemanager functions. If so, <code>validation.cancel()</code> should be called,
  * otherwise returned or forwarded view will be determined by associated inbound plug.
  * </p>
  * <p>
  * Please note that wdDoBeforeAction is also called prior to actions that are execute because of the 
  * usage of the back button.
  * <br> Also, if geContextValue is used with an action it's node binding is NOT automatically filled, you
  * have to fill the data from entry provided by getContextValue().
  * </p>
  * @param   validation    The validation that gets executed right after wdDoBeforeAction.
  */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    
  }

  /**
   * Embed the view into an undifferentiated UI container (for sub views, standalone only).
   * <em>May not be changed</em>
   * @generated
   */
  public IWDViewElement wdCreateUITree()
  {
    return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
  }

}
