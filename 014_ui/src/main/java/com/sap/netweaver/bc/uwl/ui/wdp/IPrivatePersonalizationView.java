/*
 * Declares the private contract of the PersonalizationView view: a typed root node and element, a
 * Controls child node mapped to an element of the UWLItem controller, an action-handler type, ids
 * for five inbound plug handlers, and the view's plug, handler and controller-access operations.
 * The root IContextNode's createNode and doCreateElement check the node info by reference against
 * the delegate's infoContext and infoControls to decide which typed class to build. The typed
 * helpers then cast what the base node returns. Controls elements carry three string attributes,
 * selectedSortColumn, selectedSortColumnDirection and selectedFilter, which are stored by position
 * rather than by name.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Private interface of the WebDynpro Java view PersonalizationView.
 */
public interface IPrivatePersonalizationView {

  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    /**
     * serialVersionUID for serialization.
     */
    private static final long serialVersionUID = -2258499585090775801L;

    /**
     * Delegate to the view implementation.
     */
    private InternalPersonalizationView gen_delegate;

    IContextElement( InternalPersonalizationView delegate, final IGCINodeInfo info ) {
      super(info);

      this.gen_delegate = delegate;
    }

  }

  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    /**
     * serialVersionUID for serialization.
     */
    private static final long serialVersionUID = -6387871977572558107L;

    /**
     * Delegate to the view implementation.
     */
    private InternalPersonalizationView gen_delegate;

    IContextNode( InternalPersonalizationView delegate, final IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parent ) {
      super(nodeInfo, parent);

      // The delegate supplies infoContext and infoControls, the two node infos that the dispatch
      // methods and the Controls helpers compare against.
      this.gen_delegate = delegate;
    }

    @Override
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode( final IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parentNode, final com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement ) {
      // Each branch compares references, so only the exact info instances held by the delegate get
      // typed nodes, and any other info goes to DataNode's default.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == this.gen_delegate.infoControls) {
        // Controls nodes are built as IControlsNode, a MappedNode, so their elements mirror
        // elements held by another controller instead of storing values locally.
        return new IControlsNode(this.gen_delegate, nodeInfo, parentNode);
      }

      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement( final IGCINodeInfo nodeInfo, final Object reference ) {
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextElement(this.gen_delegate, nodeInfo);
      }
      else if (nodeInfo == this.gen_delegate.infoControls) {
        // The reference object is passed on to the mapped element, which uses it as the element it
        // maps to; the root element ignores the reference.
        return new IControlsElement(this.gen_delegate, nodeInfo, reference);
      }

      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI() {
      return this.getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) this.createAndAddElement();
    }

    public void bind( final IContextElement element ) {
      // A null element binds an empty list; otherwise the root holds exactly this one element.
      this.bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    public IControlsNode nodeControls() {
      // Looks up the child by the delegate's infoControls; the cast relies on createNode having
      // built that child as IControlsNode.
      return (IControlsNode) this.getChildNode(this.gen_delegate.infoControls);
    }

    public IControlsElement currentControlsElement() {
      // Goes through nodeControls, so the result is the lead element of the Controls child, not of
      // the root.
      return (IControlsElement) this.nodeControls().getCurrentElement();
    }

    public IControlsElement createControlsElement() {
      // Unlike createAndAddControlsElement, this calls doCreateElement directly with a null
      // reference, so the new element is not added to the Controls node and maps to no element.
      return (IControlsElement) doCreateElement(this.gen_delegate.infoControls, null);
    }

    public IControlsElement createAndAddControlsElement() {
      // Creates the element through the Controls child node itself and adds it there, so it
      // appears in that node's element list.
      return (IControlsElement) this.nodeControls().createAndAddElement();
    }

  }

  public class IControlsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

    /**
     * serialVersionUID for serialization.
     */
    private static final long serialVersionUID = 3614838386474243148L;

    /**
     * Delegate to the view implementation.
     */
    private InternalPersonalizationView gen_delegate;

    IControlsElement( InternalPersonalizationView delegate, final IGCINodeInfo info, final Object reference ) {
      super(info, reference);

      // The delegate is kept with each Controls element; its attribute accessors below use only
      // their positional slot.
      this.gen_delegate = delegate;
    }

    public IPublicUWLItem.IControlsElement mappedControlsElement() {
      // Returns the element of the UWLItem controller that this element is mapped to; the cast
      // assumes the mapping targets that controller's Controls node.
      return (IPublicUWLItem.IControlsElement) this.wdGetMappedElement();
    }

    /**
     * Attribute names are exposed as constants so callers can address attributes by name, while
     * the accessors below use fixed positions.
     */
    public static final String SELECTED_SORT_COLUMN = "selectedSortColumn";

    public String getSelectedSortColumn() {
      // Slots are positional: 0 holds selectedSortColumn, 1 its direction and 2 the filter, and
      // each getter and setter pair must use the same index.
      return gciGetString(0);
    }

    public void setSelectedSortColumn( final String value ) {
      gciSetString(0, value);
    }

    public static final String SELECTED_SORT_COLUMN_DIRECTION = "selectedSortColumnDirection";

    public String getSelectedSortColumnDirection() {
      return gciGetString(1);
    }

    public void setSelectedSortColumnDirection( final String value ) {
      // Slot 1, paired with getSelectedSortColumnDirection; changing only one of the two indices
      // would make the pair read and write different attributes.
      gciSetString(1, value);
    }

    public static final String SELECTED_FILTER = "selectedFilter";

    public String getSelectedFilter() {
      return gciGetString(2);
    }

    public void setSelectedFilter( final String value ) {
      // Slot 2, the last of the three string attributes of a Controls element.
      gciSetString(2, value);
    }

  }

  public class IControlsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

    /**
     * serialVersionUID for serialization.
     */
    private static final long serialVersionUID = -6735048982903254715L;

    /**
     * Delegate to the view implementation.
     */
    private InternalPersonalizationView gen_delegate;

    IControlsNode( InternalPersonalizationView delegate, final IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parent ) {
      // Controls nodes are children of the root node, and the parent is handed to MappedNode so
      // the node is attached there.
      super(nodeInfo, parent);

      this.gen_delegate = delegate;
    }

    public IControlsElement createControlsElement() {
      return (IControlsElement) this.createElement();
    }

    public IControlsElement createAndAddControlsElement() {
      return (IControlsElement) this.createAndAddElement();
    }

    public void bind( final IControlsElement element ) {
      // A null element binds an empty list, leaving Controls empty; otherwise Controls holds
      // exactly this one element.
      this.bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IControlsElement currentControlsElement() {
      return (IControlsElement) getCurrentElement();
    }

    public IControlsElement getControlsElementAt( final int index ) {
      // Casts the element at the given position; the cast relies on all Controls elements being
      // IControlsElement.
      return (IControlsElement) this.getElementAt(index);
    }

  }

  /**
   * Action event handlers of this view.
   */
  public final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /**
     * serialVersionUID for serialization.
     */
    private static final long serialVersionUID = 3850257957270550188L;

    /**
     * Private constructor, so no handler values can be made from outside; this view declares none
     * in the class body.
     */
    private WDActionEventHandler( final String value, final boolean isValidating, final Object[] declaredParameters ) {
      super(value, isValidating, declaredParameters);
    }

  }

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_PERSONALIZATION = new GCIEventHandlerId("onPlugStartPersonalization", "PersonalizationView", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_CANCEL_PERSONALIZE = new GCIEventHandlerId("onPlugCancelPersonalize", "PersonalizationView", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_SAVE_VIEW = new GCIEventHandlerId("onPlugSaveView", "PersonalizationView", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  /**
   * The handler name onPlugdeleteView, with a lower-case d, matches the onPlugdeleteView method
   * below exactly.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGDELETE_VIEW = new GCIEventHandlerId("onPlugdeleteView", "PersonalizationView", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_RESTORE_VIEW = new GCIEventHandlerId("onPlugRestoreView", "PersonalizationView", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

  IContextNode wdGetContext();

  /**
   * The return plug carries three values to the main view: the user task, the activity sequence id
   * and the definition id.
   */
  void wdFirePlugReturnToMain( String usertask, long activitySequenceId, String definitionId );

  /**
   * Starts personalization of the given UWLView for a user task; the flag selects whether the
   * personalization applies to all users.
   */
  void wdFirePlugStartPersonalizationOfView( String usertask, UWLView view, boolean personalizeForAll );

  void onPlugStartPersonalization( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

  void onPlugCancelPersonalize( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

  /**
   * The save, delete and restore handlers each receive the affected UWLView along with the event.
   */
  void onPlugSaveView( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, UWLView view );

  void onPlugdeleteView( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, UWLView view );

  void onPlugRestoreView( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, UWLView view );

  /**
   * Gives access to the UWLItem controller, the controller whose Controls elements
   * mappedControlsElement returns.
   */
  IPublicUWLItem wdGetUWLItemController();

  IPublicUWLMainInterface wdGetUWLMainInterfaceController();

  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( WDActionEventHandler evenhandler, String name );

  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( WDActionEventHandler evenhandler, String name, String programmname );

}
