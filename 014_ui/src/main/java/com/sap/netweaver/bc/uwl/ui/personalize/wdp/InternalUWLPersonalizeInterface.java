/*
 * Wraps a delegate object as the framework interface controller for the personalize component,
 * holding the controller's context and sending every call on to the delegate. The constructor
 * builds the context tree from node metadata, then creates the delegate with this wrapper as its
 * owner. Calls arrive in three ways, and all of them end at the same delegate methods: as direct
 * method calls, as numbered calls through wdInvokeMethod (looked up by name in wdMethodMap), or
 * through the lazily created External view. Actions are created through the framework-side
 * controller kept in wdAlterEgo.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalizeInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;

import java.util.HashMap;
import java.util.Map;

public class InternalUWLPersonalizeInterface extends GCIInterfaceController implements
    IPrivateUWLPersonalizeInterface, IGCIExternalControllerDelegate
{
  private static final long serialVersionUID = -7498126098388840471L;
  /**
   * Framework-side controller that this wrapper stands in for; action creation, the controller API
   * and lookups of sibling controllers all go through it.
   */
  private final IGCIExternalController wdAlterEgo;
  /**
   * Receives every lifecycle call and public method; it is created last in the constructor, so the
   * context already exists when it starts.
   */
  private final UWLPersonalizeInterface delegate; 
  /**
   * Metadata for a value node holding three string attributes plus a window handle, a callback
   * object and a callback event name. It must stay declared above infoContext, because field
   * initializers run in textual order and infoContext takes this node as its only child.
   */
  IGCINodeInfo infoInputDialogData = GCIContext.createValueNode("InputDialogData",
      true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
        GCIContext.createAttribute("label", "ddic:com.sap.dictionary.string", null, null,
            false, null),
        GCIContext.createAttribute("inputString", "ddic:com.sap.dictionary.string", null,
            null, false, null),
        GCIContext.createAttribute("tooltip", "ddic:com.sap.dictionary.string", null, null,
            false, null),
        GCIContext.createAttribute("windowHandler",
            "java:com.sap.tc.webdynpro.services.session.api.IWDWindow", null, null, false,
            null),
        GCIContext.createAttribute("callingBackClass", "java:java.lang.Object", null,
            null, false, null),
        GCIContext.createAttribute("callBackEventOnOK", "ddic:com.sap.dictionary.string",
            null, null, false, null),
      }, (IGCINodeInfo[])null);
  /**
   * Root metadata; it has no attributes of its own and has InputDialogData as its only child node.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
      true, CMICardinality.ONE, CMICardinality.ONE, true, null,
      (IGCIAttributeInfo[])null, new IGCINodeInfo[] { infoInputDialogData });
  private IPublicUWLPersonalizeInterface.IContextNode contextNode;

  /**
   * Called once from the constructor; until then wdGetRootNode and wdGetContext return null.
   */
  private void wdInitContextNode()
  {
    this.contextNode = new IPublicUWLPersonalizeInterface.IContextNode(this,
        this.infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }
  
  public IPublicUWLPersonalizeInterface.IContextNode wdGetContext()
  {
    return this.contextNode;
  }
  



  /**
   * Passes null for the action name; wdCreateNamedAction is the same call with a name supplied.
   */
  public IWDAction wdCreateAction(IPrivateUWLPersonalizeInterface.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateUWLPersonalizeInterface.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  public InternalUWLPersonalizeInterface(IGCIExternalController alterEgo) 
  {
    // super runs before this class's field initializers, so the node infos exist only after it
    // returns, and wdInitContextNode must come after it.
    super(alterEgo); 
    this.wdAlterEgo = alterEgo;

    wdInitContextNode();
    
    // Created after the context node so that a delegate reading the context through this finds it
    // already built.
    this.delegate = new UWLPersonalizeInterface(this);
  }

  public IWDController wdGetAPI()
  {
    return this.wdAlterEgo;
  }

  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }


  public IWDConfirmationDialog createConfirmWindow(String _prompt, IWDEventHandlerInfo _actionEvent, 
      String _actionPrompt)
  {
    return this.delegate.createConfirmWindow(_prompt, _actionEvent, _actionPrompt);
  }

  public IWDTextAccessor getTextAccessor()
  {
    return this.delegate.getTextAccessor();
  }

  public void reportError(String _message)
  {
    this.delegate.reportError(_message);
  }

  public void reportMessage(String _message)
  {
    this.delegate.reportMessage(_message);
  }

  public void reportWarning(String _message)
  {
    this.delegate.reportWarning(_message);
  }

  /**
   * No event handlers are declared here, so every name is rejected; the message reads
   * event.getName(), so a null event fails with NullPointerException instead.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Name-to-number table for the five public methods; a capacity of 5 with load factor 1 holds
   * them without resizing.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(5, 1f);

  static 
  {
    wdMethodMap.put("createConfirmWindow", 0);
    wdMethodMap.put("getTextAccessor", 1);
    wdMethodMap.put("reportError", 2);
    wdMethodMap.put("reportMessage", 3);
    wdMethodMap.put("reportWarning", 4);
  }

  public final Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap; 
  }

  /**
   * Dispatches on the numbers stored in wdMethodMap, casting args in the declared parameter order.
   * For example, 2 with {"x"} calls reportError("x") and returns null, while 1 returns the text
   * accessor. A number outside 0..4 throws NoSuchMethodException, and an args array that is too
   * short throws ArrayIndexOutOfBoundsException.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
  {
    Object result =  null; 
    switch (methodNr) {
      case 0: // createConfirmWindow
        result = this.delegate.createConfirmWindow((java.lang.String)args[0], (com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo)args[1], (java.lang.String)args[2]);
        break; 
      case 1: // getTextAccessor
        result = this.delegate.getTextAccessor();
        break; 
      case 2: // reportError
        this.delegate.reportError((java.lang.String)args[0]);
        break; 
      case 3: // reportMessage
        this.delegate.reportMessage((java.lang.String)args[0]);
        break; 
      case 4: // reportWarning
        this.delegate.reportWarning((java.lang.String)args[0]);
        break; 
      default: 
        throw new NoSuchMethodException("Internal Error in generated code: Method nr "+ methodNr + " not found.");
    }
    return result; 
  }

  /**
   * Looks up a sibling controller's public interface by name in the component and casts it; a
   * controller of another type registered under that name would fail the cast.
   */
  public IPublicUWLPersonalizeInterfaceView wdGetUWLPersonalizeInterfaceViewController()
  {
    return (IPublicUWLPersonalizeInterfaceView)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLPersonalizeInterfaceView");
  }
  public IPublicUWLPersonalize wdGetUWLPersonalizeController()
  {
    return (IPublicUWLPersonalize)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLPersonalize");
  }

  /**
   * Always throws, whatever the target interface.
   */
  public IWDExternalControllerInterface wdCastTo(Class targetInterface) {
      throw new UnsupportedOperationException("This method is currently only for post NW04 components");
  }


  /**
   * Created by wdGetExternalInterface on first request and reused afterwards.
   */
  private External wdExternalInterface;

  public IWDExternalControllerInterface wdGetExternalInterface() {
      if (null == wdExternalInterface){
          wdExternalInterface = new External();
      }
      return wdExternalInterface;
  }

  /**
   * Exposes only the five public methods to other components, each forwarding to the outer
   * instance so they share its delegate and context.
   */
  private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLPersonalizeInterface
  {
    public External()
    {
      super(InternalUWLPersonalizeInterface.this.wdAlterEgo);
    }

    public IWDConfirmationDialog createConfirmWindow(String _prompt, IWDEventHandlerInfo _actionEvent, 
        String _actionPrompt)
    {
      return InternalUWLPersonalizeInterface.this.createConfirmWindow(_prompt, _actionEvent, _actionPrompt);
    }

    public IWDTextAccessor getTextAccessor()
    {
      return InternalUWLPersonalizeInterface.this.getTextAccessor();
    }

    public void reportError(String _message)
    {
      InternalUWLPersonalizeInterface.this.reportError(_message);
    }

    public void reportMessage(String _message)
    {
      InternalUWLPersonalizeInterface.this.reportMessage(_message);
    }

    public void reportWarning(String _message)
    {
      InternalUWLPersonalizeInterface.this.reportWarning(_message);
    }

  }
}
