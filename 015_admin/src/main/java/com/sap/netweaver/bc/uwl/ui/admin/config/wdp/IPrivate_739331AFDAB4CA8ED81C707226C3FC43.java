/*
 * Declares a view API whose context has only a root node and a root element without attributes,
 * plus factory methods that create actions from a WDActionEventHandler. The root node builds its
 * typed node and element by comparing node info by identity with the delegate's infoContext field.
 * Any other info falls back to the DataNode defaults. WDActionEventHandler declares no constants
 * here.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

public interface IPrivate_739331AFDAB4CA8ED81C707226C3FC43
{

  /**
   * Use this method to retrieve an untyped API of the view in order to call its methods dynamically.
   */
  IWDViewController wdGetAPI();

  /**
   * Get Context of this Controller.
   */
  IContextNode wdGetContext();

  /**
   * Creates an action with the given event handler and id.
   */
  IWDAction wdCreateAction( WDActionEventHandler eventHandler, String id );

  /**
   * Creates an action with the given event handler, id, and default text.
   */
  IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String id, String defaultText );

  /**
   * Node Context
   */

  public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 2931894571303701780L;
    /**
     * Delegate whose infoContext field identifies the root level in createNode and
     * doCreateElement.
     */
    private Internal_739331AFDAB4CA8ED81C707226C3FC43 gen_delegate;
    IContextNode( final Internal_739331AFDAB4CA8ED81C707226C3FC43 delegate, final IGCINodeInfo nodeInfo, final Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }

    /**
     * Any nodeInfo other than infoContext is left to DataNode, so only the root level gets the
     * typed node class.
     */
    protected Node createNode( final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement )
    {
      if( nodeInfo == gen_delegate.infoContext )
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      return super.createNode( nodeInfo, parentNode, parentElement );
    }

    protected NodeElement doCreateElement( final IGCINodeInfo nodeInfo, final Object reference )
    {
      if( nodeInfo == gen_delegate.infoContext )
        return new IContextElement( gen_delegate, nodeInfo );
      return super.doCreateElement( nodeInfo, reference );
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * The cast depends on doCreateElement returning an IContextElement for the root info.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    /**
     * A null element binds an empty list and leaves the node without elements; otherwise the given
     * element becomes the node's only element.
     */
    public void bind( final IContextElement element )
    {
      bind(  element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

  }

  /**
   * Declares no attributes, so this element holds nothing beyond what DataNodeElement provides.
   */
  public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 961796878695865008L;
    private Internal_739331AFDAB4CA8ED81C707226C3FC43 gen_delegate;
    IContextElement( final Internal_739331AFDAB4CA8ED81C707226C3FC43 delegate, final IGCINodeInfo info  )
    {
      super( info );
      gen_delegate = delegate;
    }

  }


  /**
   * With a private constructor and no constants, this class declares no handler values for
   * wdCreateAction or wdCreateNamedAction.
   */
  final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -2522032926803099845L;
    /**
     * Private constructor.
     */
    private WDActionEventHandler( final String name, boolean hasGUIEvents, final Object[] allowedEvents )
    {
      super( name, hasGUIEvents, allowedEvents );
    }

  }

}
