/*
 * Defines the typed context tree for the detail interface controller: a root node and two child
 * nodes, Data and StateInformation, each with its own element class. The root node's createNode
 * and doCreateElement overrides compare the requested node metadata by identity with the info
 * objects held on the delegate, then build the matching typed node or element. Any other metadata
 * falls back to the generic DataNode behaviour. Data elements hold a UWLView and an Item as object
 * attributes, and StateInformation elements hold a string view id and a long item id, each in an
 * indexed slot. The interface also exposes the typed root context and four typed event-firing
 * methods.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLDetailInterface extends IExternalUWLDetailInterface {

  // ---------------------------------------------------------------------------
  // Inner interfaces and classes
  // ---------------------------------------------------------------------------

  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    /**
     * Path to this element = "Context"
     **/
    private static final long serialVersionUID = 3099233145137742036L;
    /**
     * Controller that owns the node metadata; set once by the constructor and never reassigned
     * here.
     */
    private InternalUWLDetailInterface gen_delegate;

    /**
     * Package-private, so elements of this type are normally built by IContextNode.doCreateElement
     * rather than by outside callers.
     */
    IContextElement (InternalUWLDetailInterface delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }
  }

  /**
   * For the elements of this node, see the class {@link IContextElement}.
   */
  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    /**
     * Path to this node = "Context"
     **/
    private static final long serialVersionUID = 7002621737815929990L;
    private InternalUWLDetailInterface gen_delegate;

    IContextNode (InternalUWLDetailInterface delegate, IGCINodeInfo nodeInfo,
        com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected com.sap.tc.webdynpro.progmodel.context.Node createNode (IGCINodeInfo nodeInfo,
        com.sap.tc.webdynpro.progmodel.context.Node parentNode,
        com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement) {
      // The comparison is by reference (==), so only the exact info instances held on the delegate
      // yield typed nodes; any other info, even one describing the same structure, reaches
      // super.createNode.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == this.gen_delegate.infoData) {
        return new IDataNode(this.gen_delegate, nodeInfo, parentNode);
      } else if (nodeInfo == this.gen_delegate.infoStateInformation) {
        return new IStateInformationNode(this.gen_delegate, nodeInfo, parentNode);
      }
      // Metadata not recognised above gets the framework's untyped node, and casting such a node
      // to one of these typed classes would throw ClassCastException.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement (IGCINodeInfo nodeInfo,
        Object reference) {
      // Uses the same three-way identity dispatch as createNode, so each typed node gets elements
      // of its matching typed class.
      if (nodeInfo == this.gen_delegate.infoContext) {
        return new IContextElement(this.gen_delegate, nodeInfo);
      } else if (nodeInfo == this.gen_delegate.infoData) {
        return new IDataElement(this.gen_delegate, nodeInfo);
      } else if (nodeInfo == this.gen_delegate.infoStateInformation) {
        return new IStateInformationElement(this.gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public void bind (IContextElement element) {
      // Wraps the single element in a one-element list for the list-based bind; passing null binds
      // an empty list instead.
      this.bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IWDContext wdGetAPI () {
      return getContext();
    }

    public IContextElement createContextElement () {
      // The cast holds because doCreateElement returns an IContextElement whenever this node's
      // info is infoContext.
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement () {
      return (IContextElement) this.createAndAddElement();
    }

    public IContextElement currentContextElement () {
      return (IContextElement) getCurrentElement();
    }

    /**
     * For the elements of this node, see the class {@link IDataElement}.
     */
    public IDataNode nodeData () {
      // Looks the child up by the delegate's infoData; the cast is valid because createNode builds
      // an IDataNode for exactly that info.
      return (IDataNode) this.getChildNode(this.gen_delegate.infoData);
    }

    public IDataElement createDataElement () {
      // Builds the element directly through doCreateElement with a null reference, so it is not
      // added to the Data node; use createAndAddDataElement to create and add in one step.
      return (IDataElement) this.doCreateElement(this.gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement () {
      // Goes through the Data child node, so the new element is appended there and not to this
      // root node.
      return (IDataElement) this.nodeData().createAndAddElement();
    }

    public IDataElement currentDataElement () {
      return (IDataElement) this.nodeData().getCurrentElement();
    }

    /**
     * For the elements of this node, see the class {@link IStateInformationElement}.
     */
    public IStateInformationNode nodeStateInformation () {
      // Same lookup as nodeData, keyed by infoStateInformation and cast to the StateInformation
      // node type.
      return (IStateInformationNode) this.getChildNode(this.gen_delegate.infoStateInformation);
    }

    public IStateInformationElement createStateInformationElement () {
      // Like createDataElement, this creates a detached element that must still be added or bound
      // to the StateInformation node.
      return (IStateInformationElement) this.doCreateElement(this.gen_delegate.infoStateInformation, null);
    }

    public IStateInformationElement createAndAddStateInformationElement () {
      return (IStateInformationElement) this.nodeStateInformation().createAndAddElement();
    }

    public IStateInformationElement currentStateInformationElement () {
      return (IStateInformationElement) this.nodeStateInformation().getCurrentElement();
    }

  }

  /**
   * Element of the Data node, carrying the view definition and work item to show, stored as
   * untyped object attributes.
   */
  public static class IDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    /**
     * Path to this element = "Context.Data"
     **/
    private static final long serialVersionUID = -6058437711917205547L;
    private InternalUWLDetailInterface gen_delegate;
    /**
     * Constant for path element "uwlView".
     */
    public final static String UWL_VIEW = "uwlView";
    /**
     * Constant for path element "uwlItem".
     */
    public final static String UWL_ITEM = "uwlItem";

    IDataElement (InternalUWLDetailInterface delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }

    public Item getUwlItem () {
      // Slot 1 holds the item and slot 0 the view, so these indices must match the attribute order
      // in the Data node's metadata; a mismatch makes the cast throw ClassCastException.
      return (Item) this.gciGetObject(1);
    }

    public void setUwlItem (Item value) {
      this.gciSetObject(1, value);
    }

    public UWLView getUwlView () {
      // Reads slot 0 and casts it to UWLView; paired with setUwlView, which writes the same slot.
      return (UWLView) this.gciGetObject(0);
    }

    public void setUwlView (UWLView value) {
      this.gciSetObject(0, value);
    }
  }

  /**
   * For the elements of this node, see the class {@link IDataElement}.
   */
  public static class IDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    /**
     * Path to this node = "Context.Data"
     **/
    private static final long serialVersionUID = -3941519525168074093L;
    private InternalUWLDetailInterface gen_delegate;

    IDataNode (InternalUWLDetailInterface delegate, IGCINodeInfo nodeInfo,
        com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Null binds an empty list, leaving the Data node with no elements; otherwise the node holds
     * exactly this one element.
     */
    public void bind (IDataElement element) {
      this.bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement createDataElement () {
      // createElement only builds the element; it is not added to this node until added or bound.
      return (IDataElement) this.createElement();
    }

    public IDataElement createAndAddDataElement () {
      // Calls the superclass method directly, so the element is both created and appended to this
      // node in one step.
      return (IDataElement) super.createAndAddElement();
    }

    public IDataElement currentDataElement () {
      return (IDataElement) getCurrentElement();
    }
  }

  /**
   * Element of the StateInformation node, holding identifiers (view id and item id) rather than
   * the objects themselves.
   */
  public static class IStateInformationElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    /**
     * Path to this element = "Context.StateInformation"
     **/
    private static final long serialVersionUID = 2952516574563442452L;
    private InternalUWLDetailInterface gen_delegate;
    /**
     * Constant for path element "itemId".
     */
    public final static String ITEM_ID = "itemId";
    /**
     * Constant for path element "viewId".
     */
    public final static String VIEW_ID = "viewId";

    IStateInformationElement (InternalUWLDetailInterface delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }

    public long getItemId () {
      // Slot 1 is the long item id and slot 0 the string view id; these indices must follow the
      // attribute order in the StateInformation node's metadata.
      return this.gciGetLong(1);
    }

    public void setItemId (long value) {
      this.gciSetLong(1, value);
    }

    public String getViewId () {
      // Reads slot 0 as a String; setViewId writes the same slot.
      return this.gciGetString(0);
    }

    public void setViewId (String value) {
      this.gciSetString(0, value);
    }
  }

  /**
   * For the elements of this node, see the class {@link IStateInformationElement}.
   */
  public static class IStateInformationNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    /**
     * Path to this node = "Context.StateInformation"
     **/
    private static final long serialVersionUID = 78663528753326208L;
    private InternalUWLDetailInterface gen_delegate;

    IStateInformationNode (InternalUWLDetailInterface delegate, IGCINodeInfo nodeInfo,
        com.sap.tc.webdynpro.progmodel.context.Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public void bind (IStateInformationElement element) {
      // Same single-element bind as the other nodes: null yields an empty node, and any other
      // value replaces the contents with this one element.
      this.bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IStateInformationElement createStateInformationElement () {
      return (IStateInformationElement) this.createElement();
    }

    public IStateInformationElement createAndAddStateInformationElement () {
      // Uses the superclass method, so the element is created and appended to this node together.
      return (IStateInformationElement) super.createAndAddElement();
    }

    public IStateInformationElement currentStateInformationElement () {
      return (IStateInformationElement) getCurrentElement();
    }
  }

  // ---------------------------------------------------------------------------
  // Methods from interface UWLDetailInterface
  // ---------------------------------------------------------------------------
  public IContextNode wdGetContext ();

  // ---------------------------------------------------------------------------
  // Typed events
  // ---------------------------------------------------------------------------
  void wdFireEventLoadItemDisplay (Item item, UWLView view);

  /**
   * Typed event carrying an item and its view, parallel to wdFireEventLoadItemDisplay but for the
   * preview display.
   */
  void wdFireEventLoadPreviewDisplay (Item item, UWLView view);

  /**
   * Parameterless events; listeners receive no item or view data with the two reset events.
   */
  void wdFireEventResetDetail ();

  void wdFireEventResetPreview ();

}
