/*
 * Declares the private API of the ViewPersonalizationFacade view controller. It holds ids for
 * three inbound plug handlers, methods that fire outbound plugs or handle inbound ones, two action
 * factories, and typed wrappers for the root context. Each handler id is built from the handler's
 * method name, the controller name and the component's qualified name, so the first string must
 * stay equal to the matching onPlug method below. The root IContextNode builds IContextElement
 * instances for its own node info. That element class declares no attribute accessors, so this
 * context holds no data of its own.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateViewPersonalizationFacade
{

  /** Events */
  /** Plug : onPlugFromViewPersonalization */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_VIEW_PERSONALIZATION = new GCIEventHandlerId("onPlugFromViewPersonalization",
    "ViewPersonalizationFacade",
    "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  /** Plug : onPlugFromRequestorView */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_REQUESTOR_VIEW = new GCIEventHandlerId("onPlugFromRequestorView",
    "ViewPersonalizationFacade",
    "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
  /** Plug : onPlugFromViewPersonalizationBack */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_VIEW_PERSONALIZATION_BACK = new GCIEventHandlerId("onPlugFromViewPersonalizationBack",
    "ViewPersonalizationFacade",
    "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();
  public void wdFirePlugGoBackToCustomAttributes();
  public void wdFirePlugGoBackToNavigationNodes();
  public void wdFirePlugToCustomAttributes( com.sap.netweaver.bc.uwl.config.UWLView UWLView );// UWLView
  public void wdFirePlugToNavigationNode( com.sap.netweaver.bc.uwl.config.UWLView UWLView );// UWLView
  public void wdFirePlugToSelectSystems( com.sap.netweaver.bc.uwl.config.UWLView UWLView );// UWLView
  /**
   * Unlike the other outbound plugs, this one also sends a configuration name and an isNew flag
   * along with the view.
   */
  public void wdFirePlugToViewPersonalization( java.lang.String configurationName, com.sap.netweaver.bc.uwl.config.UWLView UWLView, boolean isNew );// ConfigurationName, UWLView, isNew
  public void onPlugFromViewPersonalization( IWDCustomEvent wdEvent, com.sap.netweaver.bc.uwl.config.UWLView UWLView );// UWLView
  /**
   * Has the widest payload of the inbound handlers: besides configuration name, view and isNew it
   * receives operation and parameter strings, and the interface places no limits on their values.
   */
  public void onPlugFromRequestorView( IWDCustomEvent wdEvent, java.lang.String configurationName, com.sap.netweaver.bc.uwl.config.UWLView UWLView, boolean isNew, java.lang.String operation, java.lang.String parameter );// ConfigurationName, UWLView, isNew, Operation, Parameter
  public void onPlugFromViewPersonalizationBack( IWDCustomEvent wdEvent );

  public IWDAction wdCreateAction( IPrivateViewPersonalizationFacade.WDActionEventHandler eventHandler, String description );
  /**
   * Same as wdCreateAction, except that the caller also fixes the action's name.
   */
  public IWDAction wdCreateNamedAction( IPrivateViewPersonalizationFacade.WDActionEventHandler eventHandler, String name, String description );

  /**
   * Handler type taken by both action factories; the constructor is private, so only code inside
   * this class can create instances.
   */
  static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {

    private static final long serialVersionUID = -2100876981616501945L;
    private WDActionEventHandler( final String actionName, final boolean client, final Object[] parameters )
    {
      super(actionName, client, parameters);
    }

  }

  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    private static final long serialVersionUID = 4334375407359059004L;

    /**
     * Supplies the infoContext object that createNode and doCreateElement compare against to
     * choose the typed wrapper.
     */
    private InternalViewPersonalizationFacade gen_delegate;

    /*package*/ IContextNode( final InternalViewPersonalizationFacade delegate, final IGCINodeInfo logicalNodeInfo, final Node parent )
    {
      super(logicalNodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected Node createNode( final IGCINodeInfo logicalNodeInfo, final Node parent, final NodeElement logicalParent )
    {
      // This is a reference comparison: only the delegate's own infoContext object yields an
      // IContextNode, and any other node info goes to the superclass.
      if (logicalNodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, logicalNodeInfo, parent);
      }
      //otherwise
      return super.createNode(logicalNodeInfo, parent, logicalParent);
    }

    protected NodeElement doCreateElement( final IGCINodeInfo logicalNodeInfo, final Object element )
    {
      if (logicalNodeInfo == gen_delegate.infoContext) {
        // Root elements are built as IContextElement here; the casts in createContextElement,
        // createAndAddContextElement and currentContextElement rely on this.
        return new IContextElement(gen_delegate, logicalNodeInfo);
      }
      //otherwise
      return super.doCreateElement(logicalNodeInfo, element);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
    {
      return this.getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) this.createAndAddElement();
    }

    public void bind( final IContextElement element )
    {
      // A null argument becomes an empty list, so bind(null) binds no elements rather than a list
      // holding null.
      this.bind((element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }

  }

  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {

    private static final long serialVersionUID = 392958205435063968L;

    /**
     * Receives the creating node's delegate through doCreateElement.
     */
    private InternalViewPersonalizationFacade gen_delegate;

    /*package*/IContextElement( final InternalViewPersonalizationFacade delegate, final IGCINodeInfo logicalNodeInfo )
    {
      super(logicalNodeInfo);
      this.gen_delegate = delegate;
    }

  }

}
