/*
 * Custom controller for substitution data: it declares the context layout, builds the typed root
 * node from it and hands the init and exit calls to a Substitution instance. The Substitution node
 * info, a list of rows with nine attributes, sits under the Context root as its only child. Action
 * creation and the controller API go to the framework alter ego passed to the constructor.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.Substitution;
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

public class InternalSubstitution extends GCICustomController implements IPrivateSubstitution, IGCICustomControllerDelegate
{
  private static final long serialVersionUID = 1799068022557241112L;
  private final IGCICustomController wdAlterEgo;

  private final Substitution delegate;

      

  /**
   * Must stay above infoContext: field initializers run in order, and infoContext puts this object
   * in its child array, which would hold null if the two were swapped. The order of attributes
   * here fixes each attribute's position.
   */
  IGCINodeInfo infoSubstitution = GCIContext.createValueNode( "Substitution", true,
                                                                         CMICardinality.MANY, CMICardinality.MANY,
                                                                         true, null, new IGCIAttributeInfo[]
      {
        GCIContext.createAttribute( "profileId", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute( "mode", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute( "startDate", "ddic:com.sap.dictionary.date", null, null, false, null),
        GCIContext.createAttribute( "switchedOn", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        GCIContext.createAttribute( "endDate", "ddic:com.sap.dictionary.date", null, null, false, null),
        GCIContext.createAttribute( "userId", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute( "delayed", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        GCIContext.createAttribute( "user", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute( "profileTitle", "ddic:com.sap.dictionary.string", null, null, false, null)
      }, null );
   

  /**
   * Root info with cardinality ONE; it has no attributes of its own (the null before the child
   * array) and the Substitution info as its only child.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
                                                                       null, new IGCINodeInfo[] {
                                                                          infoSubstitution,
                                                                       } );
    

  private IPublicSubstitution.IContextNode contextNode;

  /**
   * A null parent makes this node the root; it relies on infoContext, which field initialization
   * has already set by the time the constructor calls this.
   */
  private void wdInitContextNode()
  {
    this.contextNode = new IPublicSubstitution.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node)null);
  }

  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  public IPublicSubstitution.IContextNode wdGetContext()
  {
    return this.contextNode;
  }

      
      
  /**
   * Passes null as the action name; wdCreateNamedAction differs only by passing one.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }  

  /**
   * Order matters: the context node is built before the Substitution is created with this
   * controller, so that object sees a ready context.
   */
  public InternalSubstitution(IGCICustomController alterEgo)
  {
    super( alterEgo );
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new Substitution( this );
  }

  public IWDController wdGetAPI()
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

  /**
   * No handler names are mapped here, so every call throws, naming the handler and the event.
   */
  public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
  {
    throw new NoSuchMethodException( "Eventhandler " + handlerName + " not found for event " + event.getName() );
  }

}
