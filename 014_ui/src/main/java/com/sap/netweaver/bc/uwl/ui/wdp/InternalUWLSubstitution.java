/*
 * Binds a Web Dynpro custom controller to a UWLSubstitution delegate, passing wdDoInit and
 * wdDoExit straight through. The context holds a Substitution list that allows multiple selection.
 * Each element carries profile, user, mode, start and end dates, and switchedOn and delayed flags.
 * The constructor stores the alter ego, builds the context and then creates the delegate with this
 * instance. There are no custom event handlers, so wdInvokeEventHandler throws for every handler
 * name.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLSubstitution;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;

/**
 * Extends GCICustomController and implements IGCICustomControllerDelegate, so the lifecycle and
 * dispatch methods here are the ones the framework calls.
 */
public class InternalUWLSubstitution extends GCICustomController implements IPrivateUWLSubstitution, IGCICustomControllerDelegate {

  /** Serial Version UID **/
  private static final long serialVersionUID = -7382867790911024743L;

  /** The avatar for the WebDynpro controller which allows to access the API of myself from the application **/
  private final IGCICustomController wdAlterEgo;
  /**
   * Constructed last with this instance; it handles initialization and exit.
   */
  private final UWLSubstitution delegate; // custom controller implementation

  /** CMI death grip for node Substitution **/
  IGCINodeInfo infoSubstitution = GCIContext.createValueNode("Substitution", true, CMICardinality.MANY, CMICardinality.MANY, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("profileId", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("mode", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("startDate", "ddic:com.sap.dictionary.date", null, null, false, null),GCIContext.createAttribute("switchedOn", "ddic:com.sap.dictionary.boolean", null, null, false, null),GCIContext.createAttribute("endDate", "ddic:com.sap.dictionary.date", null, null, false, null),GCIContext.createAttribute("userId", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("delayed", "ddic:com.sap.dictionary.boolean", null, null, false, null),GCIContext.createAttribute("user", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("profileTitle", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);  //$NON-NLS-1$//$NON-NLS-2$
  /** CMI death grip for node Context **/
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{infoSubstitution});  //$NON-NLS-1$

  /**
   * Assigned once in the constructor through wdInitContextNode; both getters return this instance.
   */
  private IPublicUWLSubstitution.IContextNode contextNode; // Context
  private void wdInitContextNode() {
    // ----< Initialization of Context >----
    contextNode = new IPublicUWLSubstitution.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicUWLSubstitution.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Passes null as the name, so the action is unnamed; wdCreateNamedAction supplies
   * programmingModelName.
   */
  public IWDAction wdCreateAction(IPrivateUWLSubstitution.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  public IWDAction wdCreateNamedAction(IPrivateUWLSubstitution.WDActionEventHandler eventHandler, String programmingModelName, String text) {
    return wdAlterEgo.createAction(programmingModelName, eventHandler, text, null);
  }


  // ==============================================================================
  // Lifecycle and eventing methods
  // ==============================================================================
  public InternalUWLSubstitution(IGCICustomController alterEgo) {
    // The alter ego and context are set before the delegate is created with this, so the
    // delegate's constructor can rely on them.
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLSubstitution(this);
  }

  public IWDController wdGetAPI() {
    return wdAlterEgo;
  }


  public void wdDoInit() {
    delegate.wdDoInit();
  }



  public void wdDoExit() {
    delegate.wdDoExit();
  }




  /**
   * No handlers are defined for this controller, so every call ends in NoSuchMethodException with
   * the handler and event names.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName()); // $JL-EXC$
  }




}
