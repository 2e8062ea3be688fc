/*
 * Implements the component controller the framework calls into. It builds the context metadata and
 * hands every lifecycle callback, and the StartManager operation, to a UWLDisplayHistory delegate.
 * The metadata fields infoData and infoContext are set up by field initializers before the
 * constructor body runs. The constructor then builds the root context node from infoContext before
 * creating the delegate, so the context already exists when the delegate is constructed.
 * wdAlterEgo, the component object handed in by the framework, backs wdGetAPI, action creation and
 * the lookup of the UWLService controller by name.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.history.UWLDisplayHistory;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

/*

   Generated Code
   
*/
public class InternalUWLDisplayHistory
   extends GCIComponentController
   implements IPrivateUWLDisplayHistory, IGCIComponentDelegate
{

  private final IGCIComponent wdAlterEgo;  
  private final UWLDisplayHistory delegate; 

  	private static final long serialVersionUID = -307473238701253153L;

  /**
   * The Data node allows many elements and at most one selected element. Its three attributes are
   * declared in the order that gives IDataElement its indexes 0 for cachedAttachments, 1 for
   * UWLItem and 2 for isOpenInNewWindow.
   */
  IGCINodeInfo infoData = (IGCINodeInfo) GCIContext.createValueNode(
    "Data",
    true,
    CMICardinality.MANY,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute("cachedAttachments", "java:java.util.List", null, null, false, null), 
      GCIContext.createAttribute("UWLItem", "java:com.sap.netweaver.bc.uwl.Item", null, null, false, null), 
      GCIContext.createAttribute("isOpenInNewWindow", "ddic:com.sap.dictionary.boolean", null, null, false, null)
     },
    (IGCINodeInfo[]) null);

  /**
   * This must come after infoData, because field initializers run in source order and it lists
   * infoData as its only child. The root has cardinality ONE and no attributes of its own.
   */
  IGCINodeInfo infoContext = (IGCINodeInfo) GCIContext.createValueNode(
    "Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    (IGCIAttributeInfo[]) null,
    new IGCINodeInfo[] {
      infoData
     });

 	private IPublicUWLDisplayHistory.IContextNode contextNode;	
	private void wdInitContextNode()
	{
		// A null parent makes this node the root of the tree. The node keeps this controller so it
		// can match infoContext and infoData when it creates children and elements.
		contextNode = new IPublicUWLDisplayHistory.IContextNode(this, infoContext, (Node) null);
	}

   public IWDNode wdGetRootNode()
   {
      return contextNode;
   }

   public IPublicUWLDisplayHistory.IContextNode wdGetContext()
   {
      return contextNode;
   }
   public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
   {
      // Passing a null action name creates an unnamed action. wdCreateNamedAction differs only in
      // passing the name through.
      return wdAlterEgo.createAction(null, (eventHandler), text, null);
   }

   public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String text)
   {
      return wdAlterEgo.createAction(actionName, (eventHandler), text, null);
   }

  public InternalUWLDisplayHistory(IGCIComponent alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate is created last, after wdAlterEgo and contextNode are assigned, so anything it
    // reads from this controller during construction is already in place.
    delegate = new UWLDisplayHistory(this);
  }

   public IWDComponent wdGetAPI()
   {
      return wdAlterEgo;
   }

	public void wdDoInit() 
	{
		delegate.wdDoInit();
	}

	public void wdDoExit()
	{
		delegate.wdDoExit();
	}

	public void wdDoPostProcessing(boolean isRoot)
	{
		delegate.wdDoPostProcessing(isRoot);
	}

	public void wdDoBeforeNavigation(boolean isRoot)
	{
		delegate.wdDoBeforeNavigation(isRoot);
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
	{
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

    public Object wdInvokeEventHandler(String name, IWDCustomEvent wdEvent)
      throws NoSuchMethodException {
      // This controller declares no custom event handlers, so every name leads to
      // NoSuchMethodException. A null event would instead fail with NullPointerException when its
      // name is read.
      throw new NoSuchMethodException("Eventhandler " + name + " not found for event " + wdEvent.getName());
    }

    public void StartManager(long _itemId, Item _item, boolean _isOpenInNewWindow)
    {
        delegate.StartManager(_itemId, _item, _isOpenInNewWindow);
    }

    public IPublicUWLService wdGetUWLServiceController()
   {
      // Looks up the used controller by the name UWLService and casts it. The cast fails with
      // ClassCastException if the registered interface is of another type.
      return (IPublicUWLService)
         wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
   }

}
