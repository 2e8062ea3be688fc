/*
 * Builds a Web Dynpro context tree and passes lifecycle calls and the loadView and personalizeView
 * operations to a UWLView delegate. The root "Context" node holds a single-element UWLView node
 * and two multi-element lists, DisplayAttribute and AdditionalDisplayAttributes. The framework
 * controller passed to the constructor does the rest: it creates actions, exposes the component
 * that locates the UWLService controller, and fires the initializationComplete event. The
 * constructor must build the context before the delegate, so the tree already exists when the
 * delegate receives this controller.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.ui.personalize.UWLView;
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

import java.util.Collections;
import java.util.Map;

public class InternalUWLView extends  GCICustomController implements IPrivateUWLView, IGCICustomControllerDelegate {

  private static final long serialVersionUID = -1627987311816075625l;

  /**
   * The framework-side controller this class wraps. It is set once in the constructor and is used
   * for creating actions, for wdGetAPI, and for reaching the component.
   */
  private final IGCICustomController wdAlterEgo;

  /**
   * Receives every lifecycle and operation call below. It is created last in the constructor, so
   * it is constructed with a controller whose context is already built.
   */
  private final UWLView delegate;

  /**
   * Allows at most one element (ZERO_TO_ONE) of flat attributes. Each attribute is typed either by
   * a dictionary type ("ddic:") or by a Java class ("java:"). The list-valued settings are
   * ArrayList attributes rather than child nodes, and "uwlView" holds the whole configuration
   * object.
   */
  IGCINodeInfo infoUWLView = 
    GCIContext.createValueNode( "UWLView", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute( "width", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "id", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "text", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "tooltip", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "visibleRowSize", "ddic:com.sap.dictionary.integer", null, null, false, null ),
        GCIContext.createAttribute( "headerVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
        GCIContext.createAttribute( "footerVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
        GCIContext.createAttribute( "displayOnlyDefinedAttributes", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
        GCIContext.createAttribute( "owner", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "columnOrder", "java:java.util.ArrayList", null, null, false, null ),
        GCIContext.createAttribute( "sortColumns", "java:java.util.ArrayList", null, null, false, null ),
        GCIContext.createAttribute( "tableNavigationMode", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "tableDesign", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "selectionMode", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "itemTypes", "java:java.util.ArrayList", null, null, false, null ),
        GCIContext.createAttribute( "filters", "java:java.util.ArrayList", null, null, false, null ),
        GCIContext.createAttribute( "defaultFilter", "java:java.lang.Object", null, null, false, null ),
        GCIContext.createAttribute( "actionRef", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "globalActions", "java:java.util.ArrayList", null, null, false, null ),
        GCIContext.createAttribute( "refreshRate", "ddic:com.sap.dictionary.integer", null, null, false, null ),
        GCIContext.createAttribute( "indicateDueDateSevere", "ddic:com.sap.dictionary.long", null, null, false, null ),
        GCIContext.createAttribute( "indicateDueDateWarning", "ddic:com.sap.dictionary.long", null, null, false, null ),
        GCIContext.createAttribute( "queryTimeRange", "java:java.lang.Object", null, null, false, null ),
        GCIContext.createAttribute( "sortDirection", "java:java.util.ArrayList", null, null, false, null ),
        GCIContext.createAttribute( "globalActionPosition", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "emphasizedItemsUnread", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
        GCIContext.createAttribute( "uwlView", "java:com.sap.netweaver.bc.uwl.config.UWLView", null, null, false, null ),
      }, (IGCINodeInfo[])null );

  /**
   * A multi-element (MANY) node, so it can hold any number of elements, each carrying these
   * sixteen attributes. It has no child nodes.
   */
  IGCINodeInfo infoDisplayAttribute = 
    GCIContext.createValueNode( "DisplayAttribute", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute( "id", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "text", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "width", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "tooltip", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "type", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "actionRef", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "format", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "properties", "java:java.lang.Object", null, null, false, null ),
        GCIContext.createAttribute( "sortable", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
        GCIContext.createAttribute( "actions", "java:java.util.ArrayList", null, null, false, null ),
        GCIContext.createAttribute( "vAlign", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "hAlign", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "maxTextWidth", "ddic:com.sap.dictionary.integer", null, null, false, null ),
        GCIContext.createAttribute( "displayHeader", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
        GCIContext.createAttribute( "hasMenu", "ddic:com.sap.dictionary.boolean", null, null, false, null ),
        GCIContext.createAttribute( "menuItemCollection", "java:com.sap.netweaver.bc.uwl.config.MenuItemCollection", null, null, false, null ),
      }, (IGCINodeInfo[])null );
      
  /**
   * A multi-element list of id/text pairs, with no child nodes.
   */
  IGCINodeInfo infoAdditionalDisplayAttributes = 
    GCIContext.createValueNode( "AdditionalDisplayAttributes", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute( "id", "ddic:com.sap.dictionary.string", null, null, false, null ),
        GCIContext.createAttribute( "text", "ddic:com.sap.dictionary.string", null, null, false, null ),
      }, (IGCINodeInfo[])null );
      
  /**
   * Field initializers run in textual order, so this root must be declared after the three child
   * infos, or it would receive nulls. The root has exactly one element (ONE), no attributes of its
   * own, and those three children.
   */
  IGCINodeInfo infoContext = 
    GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
        (IGCIAttributeInfo[])null, new IGCINodeInfo[] {
          infoUWLView,
          infoDisplayAttribute,
          infoAdditionalDisplayAttributes
        } );

  /**
   * Assigned once during construction. Both getters return this same object.
   */
  private IPublicUWLView.IContextNode contextNode;

  /**
   * A null parent makes the node the context root. This runs after the instance field
   * initializers, so infoContext is already set here.
   */
  private void wdInitContextNode() {
    contextNode = new IPublicUWLView.IContextNode(this, this.infoContext, (Node)null);
  }

  /**
   * Returns the same object as wdGetContext, typed for the framework instead of the typed context.
   */
  @Override
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicUWLView.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Passes a null name, so the action is unnamed. Use wdCreateNamedAction when the action must be
   * addressable by name.
   */
  public IWDAction wdCreateAction( WDActionEventHandler eventHandler, String text ) {
    return wdAlterEgo.createAction( null, eventHandler, text, null );
  }

  public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String name, String text ) {
    return wdAlterEgo.createAction( name, eventHandler, text, null );
  }

  /**
   * Java runs super() first, then the info field initializers, then this body. The context
   * therefore uses finished infos, and the delegate is created only after the context exists.
   */
  public InternalUWLView( IGCICustomController alterEgo ) {
    super( alterEgo );
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLView( this );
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

  public void loadView( final String _viewId ) {
    delegate.loadView( _viewId );
  }
  
  public void personalizeView( final com.sap.netweaver.bc.uwl.config.UWLView _view ) {
    delegate.personalizeView( _view );
  }

  /**
   * No event handlers are registered, so every handler name throws. The message calls
   * event.getName(), which means a null event raises NullPointerException instead.
   */
  public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event )
    throws NoSuchMethodException {
      throw new NoSuchMethodException( "Eventhandler " + handlerName + " not found for event " + event.getName() );
  }

  /**
   * Looks up the component's public interface registered as "UWLService" and casts it. An object
   * of another type there causes a ClassCastException.
   */
  public IPublicUWLService wdGetUWLServiceController() {
      return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface( "UWLService" );
  }

  /**
   * Fires initializationComplete from the "UWLView" controller with no parameters. The map is the
   * shared immutable empty map.
   */
  public void wdFireEventInitializationComplete() {
    final Map<String,Object> parameters = Collections.emptyMap();
    wdAlterEgo.getComponentGCI().fireEvent( "UWLView", "initializationComplete", parameters );
  }
}
