/*
 * Acts as the component controller for managing attachments: it declares a context whose Data node
 * holds a cached attachment list, the work item and two flags, and forwards lifecycle hooks and
 * the StartManager call to a UWLManageAttachments delegate. The context node is created before the
 * delegate in the constructor. No event handlers are routed here, so any dispatch by name fails.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachments;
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

public class InternalUWLManageAttachments
  extends GCIComponentController
  implements IPrivateUWLManageAttachments,
  IGCIComponentDelegate
{
  private static final long serialVersionUID = -6974219253103104775L;
  private final IGCIComponent wdAlterEgo;
  private final UWLManageAttachments delegate;
  /**
   * Value node "Data" whose attributes are typed as a Java List, an Item, and two dictionary
   * booleans for the new-window and note-exclusion flags.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("cachedAttachments", "java:java.util.List", null, null, false, null), GCIContext.createAttribute("UWLItem", "java:com.sap.netweaver.bc.uwl.Item", null, null, false, null), GCIContext.createAttribute("isOpenInNewWindow", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("isNoteExcluded", "ddic:com.sap.dictionary.boolean", null, null, false, null) }, (IGCINodeInfo[])null);
  /**
   * Root node with cardinality ONE; it must stay below infoData because field initializers run in
   * order and the child array reads that field.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] { this.infoData });
  private IPublicUWLManageAttachments.IContextNode contextNode;
  
  private void wdInitContextNode()
  {
    this.contextNode = new IPublicUWLManageAttachments.IContextNode(this, this.infoContext, (Node)null);
  }
  





  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }
  
  public IPublicUWLManageAttachments.IContextNode wdGetContext()
  {
    return this.contextNode;
  }
  
  public IWDAction wdCreateAction(IPrivateUWLManageAttachments.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateUWLManageAttachments.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  



  public InternalUWLManageAttachments(IGCIComponent alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    // Initializes the context before building the delegate, so wdGetContext is not null if the
    // delegate's constructor reads it.
    wdInitContextNode();
    this.delegate = new UWLManageAttachments(this);
  }
  
  public IWDComponent wdGetAPI()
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
  
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    this.delegate.wdDoPostProcessing(isCurrentRoot);
  }
  
  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    this.delegate.wdDoBeforeNavigation(isCurrentRoot);
  }
  
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
  {
    this.delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }
  
  /**
   * Passes the item id, item and both flags straight to the delegate; this class stores none of
   * them itself.
   */
  public void StartManager(long _itemId, Item _item, boolean _isOpenInNewWindow, boolean _isNoteExcluded)
  {
    this.delegate.StartManager(_itemId, _item, _isOpenInNewWindow, _isNoteExcluded);
  }
  
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // No handler names are recognized here, so every call throws, naming both the handler and the
    // event.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  
  public IPublicUWLService wdGetUWLServiceController()
  {
    // Looks up the component's public interface under "UWLService" and casts it, which throws
    // ClassCastException if another type is registered there.
    return (IPublicUWLService)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
  }
}
