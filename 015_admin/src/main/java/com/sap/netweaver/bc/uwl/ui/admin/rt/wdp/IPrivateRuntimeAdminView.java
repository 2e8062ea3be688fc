/*
 * Gives the view code typed access to its context tree and declares the view's refresh action and
 * handler. The root IContextNode holds currentTimeTxt and two child node types: PullChannel, whose
 * elements each own a UsersInfo and an ErrorMessages child node, and OdiChannel. Every wrapper
 * keeps a reference to an InternalRuntimeAdminView whose info fields identify each node's
 * metadata. createNode and doCreateElement compare against those fields to pick the wrapper class
 * to build, and the typed casts elsewhere rely on that choice. Paths through PullChannel follow
 * its lead-selected element, so its grandchildren can be reached only while PullChannel has a
 * current element.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

/**
 * Private part of view interface
 */
public interface IPrivateRuntimeAdminView
{

  /**
   * Identifies the refresh handler by method name, view name and fully qualified component name;
   * the first string is the same name that ON_REFRESH and onActiononRefresh use.
   */
  public final static com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_REFRESH = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActiononRefresh", "RuntimeAdminView", "com.sap.netweaver.bc.uwl.ui.admin.rt.RuntimeAdmin");
  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();
  /**
   * Returns the typed root node, the entry point for every read and write of this view's context.
   */
  public IContextNode wdGetContext();
  /**
   * Handler linked to ON_REFRESH and to the handler id above through the shared name
   * onActiononRefresh.
   */
  public void onActiononRefresh(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent __event__);
  /**
   * Builds an action for a handler constant such as ON_REFRESH; the named variant on the next line
   * also takes a correlation value.
   */
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateAction(final WDActionEventHandler eventHandler, final String actionName);
  public  com.sap.tc.webdynpro.progmodel.api.IWDAction  wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionName, final String correlationValue);

  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetOnRefreshAction();

  /**
   * Node Context: wrapper class for node Context that implements the node interface IContextNode
   */
  static public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    /**
     * Controller whose info fields identify each child node and element type in createNode,
     * doCreateElement and the navigation methods below.
     */
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IContextNode(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      // Attaches the node to a parent node; PullChannel and OdiChannel use the same form, while
      // UsersInfo and ErrorMessages take a parent element instead.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = -5608304798300187571L;

    /**
     * Called when a child node is built; it maps node info to a typed wrapper by reference
     * identity, not by equality, so only the exact info objects held by gen_delegate match.
     */
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
    {
      if (nodeInfo == gen_delegate.infoContext)
      { 
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoPullChannel)
      { 
        return new IPullChannelNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoUsersInfo)
      { 
        // UsersInfo and ErrorMessages are attached to parentElement, not parentNode, so each
        // PullChannel element gets its own child node and its own list of users and messages.
        return new IUsersInfoNode(gen_delegate, nodeInfo, parentElement);
      }
      else if (nodeInfo == gen_delegate.infoErrorMessages)
      { 
        return new IErrorMessagesNode(gen_delegate, nodeInfo, parentElement);
      }
      else if (nodeInfo == gen_delegate.infoOdiChannel)
      { 
        return new IOdiChannelNode(gen_delegate, nodeInfo, parentNode);
      }
      else
      { 
        // Info not held by gen_delegate gets the framework's untyped node.
        return super.createNode(nodeInfo, parentNode, parentElement);
      }
    }

    /**
     * Same identity dispatch for elements; reference is passed on only to the fallback, so the
     * typed elements ignore it.
     */
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, java.lang.Object reference)
    {
      if (nodeInfo == gen_delegate.infoContext)
      { 
        return new IContextElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoPullChannel)
      { 
        return new IPullChannelElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoUsersInfo)
      { 
        return new IUsersInfoElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoErrorMessages)
      { 
        return new IErrorMessagesElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoOdiChannel)
      { 
        return new IOdiChannelElement(gen_delegate, nodeInfo);
      }
      else 
      { 
        return super.doCreateElement(nodeInfo, reference);
      }
    }

    // API methods
    public IWDContext wdGetAPI()
    {
      return(IWDContext)getContext();
    }

    /**
     * createElement builds an element without adding it; createAndAddElement in the next method
     * also appends it to this node.
     */
    public IContextElement createContextElement()
    {
      return(IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement()

    { 
      return(IContextElement)createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // A null element binds an empty list and any other element a one-element list, so afterwards
      // the node holds no element or exactly the given one.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return(IContextElement)getCurrentElement();
    }

    /**
     * Reads the PullChannel child directly from this node with no lead-selection step, since
     * createNode attaches it to the node itself.
     */
    public IPullChannelNode nodePullChannel()

    {
      return(IPullChannelNode)getChildNode(gen_delegate.infoPullChannel);
    }

    public IPullChannelElement currentPullChannelElement()

    { 
      // Returns PullChannel's lead-selected element, with no null check on the child node.
      return (IPullChannelElement)nodePullChannel().getCurrentElement();
    }

    public IPullChannelElement createPullChannelElement()

    { 
      // Builds a detached PullChannel element straight from the node info through doCreateElement,
      // without going through the child node, so it is not added anywhere.
      return (IPullChannelElement)doCreateElement(gen_delegate.infoPullChannel, null);
    }

    public IPullChannelElement createAndAddPullChannelElement()

    { 
      // Unlike the method above, this goes through the child node and appends the new element to
      // it.
      return (IPullChannelElement)(nodePullChannel().createAndAddElement());
    }

    /**
     * Reaches UsersInfo through PullChannel's lead-selected element, since each PullChannel
     * element owns its own UsersInfo node.
     */
    public IUsersInfoNode nodeUsersInfo()

    { 
      IPullChannelNode parent;
      parent = nodePullChannel();
      // Guards a missing PullChannel node; a missing lead selection is handled one level down in
      // IPullChannelNode.nodeUsersInfo, which also returns null.
      if (parent == null)
      {
        return null;
      }
      // Delegates to IPullChannelNode.nodeUsersInfo, which applies the lead-selection check.
      return(IUsersInfoNode)parent.nodeUsersInfo();
    }

    public IUsersInfoElement currentUsersInfoElement()

    { 
      IUsersInfoNode node = nodeUsersInfo();
      // Null means there is no lead-selected PullChannel element, and it is passed on instead of
      // thrown.
      return node != null ? node.currentUsersInfoElement() : null;
    }

    public IUsersInfoElement createUsersInfoElement()

    { 
      IUsersInfoNode node = nodeUsersInfo();
      // Unlike the current-element getter, creation needs a target node, so a missing lead
      // selection on PullChannel raises ContextException naming this node and usersInfo.
      if (node == null) 
      {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "usersInfo");
      }
      // Creates a UsersInfo element for the node under the lead-selected PullChannel element,
      // without adding it.
      return (IUsersInfoElement)node.createElement();
    }

    public IUsersInfoElement createAndAddUsersInfoElement()

    { 
      IUsersInfoNode node = nodeUsersInfo();
      if (node == null) 
      {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "usersInfo");
      }
      // Creates the element and appends it to the UsersInfo node of the lead-selected PullChannel
      // element.
      return (IUsersInfoElement)node.createAndAddElement();
    }

    /**
     * Same lead-selection path as nodeUsersInfo, but to the ErrorMessages child.
     */
    public IErrorMessagesNode nodeErrorMessages()

    { 
      IPullChannelNode parent;
      parent = nodePullChannel();
      if (parent == null)
      {
        return null;
      }
      return(IErrorMessagesNode)parent.nodeErrorMessages();
    }

    public IErrorMessagesElement currentErrorMessagesElement()

    { 
      IErrorMessagesNode node = nodeErrorMessages();
      // Null means there is no lead-selected PullChannel element; only the create methods turn
      // that case into an exception.
      return node != null ? node.currentErrorMessagesElement() : null;
    }

    public IErrorMessagesElement createErrorMessagesElement()

    { 
      IErrorMessagesNode node = nodeErrorMessages();
      if (node == null) 
      {
        // Thrown when PullChannel has no lead-selected element, so there is no ErrorMessages node
        // to create into.
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "errorMessages");
      }
      return (IErrorMessagesElement)node.createElement();
    }

    public IErrorMessagesElement createAndAddErrorMessagesElement()

    { 
      IErrorMessagesNode node = nodeErrorMessages();
      if (node == null) 
      {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "errorMessages");
      }
      return (IErrorMessagesElement)node.createAndAddElement();
    }

    public IOdiChannelNode nodeOdiChannel()

    {
      // OdiChannel, like PullChannel, is a direct child of the root node, so no lead-selection
      // step applies.
      return(IOdiChannelNode)getChildNode(gen_delegate.infoOdiChannel);
    }

    public IOdiChannelElement currentOdiChannelElement()

    { 
      // No null check: this assumes the OdiChannel child node exists.
      return (IOdiChannelElement)nodeOdiChannel().getCurrentElement();
    }

    public IOdiChannelElement createOdiChannelElement()

    { 
      // Builds a detached OdiChannel element from the node info; it is not added to the OdiChannel
      // node.
      return (IOdiChannelElement)doCreateElement(gen_delegate.infoOdiChannel, null);
    }

    public IOdiChannelElement createAndAddOdiChannelElement()

    { 
      return (IOdiChannelElement)(nodeOdiChannel().createAndAddElement());
    }
  }

  /**
   * Node Context: wrapper class for node element Context that implements element interface IContextElement
   */
  static public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IContextElement(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = -2623338268206294565L;

    // Attribute accessors
    public static final String CURRENT_TIME_TXT = "currentTimeTxt";


 
    /**
     * Reads the single attribute at index 0; the index, not the CURRENT_TIME_TXT constant, selects
     * the value.
     */
    public java.lang.String getCurrentTimeTxt()
    {
      return (java.lang.String)(gciGetString(0));
    }

    public void setCurrentTimeTxt(java.lang.String value)
    {
      // Writes the string at index 0, the same slot getCurrentTimeTxt reads.
      gciSetString(0, value);
    }
  }

  /**
   * Node Context.PullChannel: wrapper class for node PullChannel that implements the node interface IPullChannelNode
   */
  static public class IPullChannelNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IPullChannelNode(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = 6405779825820673818L;

    // API methods
    public IPullChannelElement createPullChannelElement()
    {
      return(IPullChannelElement)createElement();
    }

    public IPullChannelElement createAndAddPullChannelElement()

    { 
      return(IPullChannelElement)createAndAddElement();
    }

    public void bind(IPullChannelElement element)
    {
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }

    public IPullChannelElement currentPullChannelElement()
    {
      return(IPullChannelElement)getCurrentElement();
    }

    public IPullChannelElement getPullChannelElementAt(int index)
    {
      return(IPullChannelElement)getElementAt(index);
    }

    public IUsersInfoNode nodeUsersInfo()

    { 
      IPullChannelElement parent;
      // Uses the lead-selected element; a node with no current element yields null rather than an
      // exception.
      parent = currentPullChannelElement();
      if (parent == null)
      {
        return null;
      }
      return(IUsersInfoNode)parent.nodeUsersInfo();
    }

    /**
     * Index variant that picks the PullChannel element by position instead of by lead selection,
     * so callers can reach any row's UsersInfo; for example, index 2 gives the third element's
     * node.
     */
    public IUsersInfoNode nodeUsersInfo(int index)

    { 
      IPullChannelElement parent;
      parent = (IPullChannelElement)getElementAt(index);
      if (parent == null)
      {
        return null;
      }
      return(IUsersInfoNode)parent.nodeUsersInfo();
    }

    public IErrorMessagesNode nodeErrorMessages()

    { 
      IPullChannelElement parent;
      // Same lead-selection rule as nodeUsersInfo: no current PullChannel element means null.
      parent = currentPullChannelElement();
      if (parent == null)
      {
        return null;
      }
      return(IErrorMessagesNode)parent.nodeErrorMessages();
    }

    public IErrorMessagesNode nodeErrorMessages(int index)

    { 
      IPullChannelElement parent;
      // Picks the PullChannel element by index, so each element's own ErrorMessages list can be
      // read without moving the lead selection.
      parent = (IPullChannelElement)getElementAt(index);
      if (parent == null)
      {
        return null;
      }
      return(IErrorMessagesNode)parent.nodeErrorMessages();
    }
  }

  /**
   * Node Context.PullChannel: wrapper class for node element PullChannel that implements element interface IPullChannelElement
   */
  static public class IPullChannelElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    /**
     * Controller whose infoUsersInfo and infoErrorMessages identify this element's two child
     * nodes.
     */
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IPullChannelElement(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = 5243059748423123730L;

    // Attribute accessors
    public static final String ID = "id";
    /**
     * Name constants for the attributes; the getters and setters read by index, in the order ID 0,
     * SYSTEM 1, CONNECTOR 2, LAST_PULL_TIME 3, NUMBER_OF_USERS 4, CREATION_TIME 5.
     */
    public static final String SYSTEM = "system";
    public static final String CONNECTOR = "connector";
    public static final String LAST_PULL_TIME = "lastPullTime";
    /**
     * The only non-string attribute here; its constant keeps the capitalised name NumberOfUsers,
     * unlike the others.
     */
    public static final String NUMBER_OF_USERS = "NumberOfUsers";
    public static final String CREATION_TIME = "creationTime";


 
    public java.lang.String getId()
    {
      return (java.lang.String)(gciGetString(0));
    }

    public void setId(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public java.lang.String getSystem()
    {
      return (java.lang.String)(gciGetString(1));
    }

    public void setSystem(java.lang.String value)
    {
      gciSetString(1, value);
    }

    public java.lang.String getConnector()
    {
      return (java.lang.String)(gciGetString(2));
    }

    public void setConnector(java.lang.String value)
    {
      gciSetString(2, value);
    }

    public java.lang.String getLastPullTime()
    {
      return (java.lang.String)(gciGetString(3));
    }

    public void setLastPullTime(java.lang.String value)
    {
      gciSetString(3, value);
    }

    public int getNumberOfUsers()
    {
      // Index 4 is read with gciGetInt, so this attribute carries a primitive int rather than a
      // string.
      return gciGetInt(4);
    }

    public void setNumberOfUsers(int value)
    {
      // Writes slot 4 as an int, matching getNumberOfUsers.
      gciSetInt(4, value);
    }

    public java.lang.String getCreationTime()
    {
      return (java.lang.String)(gciGetString(5));
    }

    public void setCreationTime(java.lang.String value)
    {
      // Slot 5 is the last attribute; creation time is stored as a string, not as a date.
      gciSetString(5, value);
    }

    // API methods
    public IUsersInfoNode nodeUsersInfo()

    {
      // Fetches this element's own UsersInfo child through wdGetChildNode, so two PullChannel
      // elements have separate user lists.
      return(IUsersInfoNode)wdGetChildNode(gen_delegate.infoUsersInfo);
    }

    public IUsersInfoElement currentUsersInfoElement()

    { 
      // Reads the lead-selected user of this element's own list, whichever PullChannel element is
      // lead-selected.
      return (IUsersInfoElement)nodeUsersInfo().getCurrentElement();
    }

    public IUsersInfoElement getUsersInfoElementAt(int index)

    { 
      // Index access into this element's users; for example, index 0 is the first user of this
      // channel only.
      return (IUsersInfoElement)nodeUsersInfo().getElementAt(index);
    }

    public IErrorMessagesNode nodeErrorMessages()

    {
      // Fetches this element's own ErrorMessages child, so messages stay per PullChannel element.
      return(IErrorMessagesNode)wdGetChildNode(gen_delegate.infoErrorMessages);
    }

    public IErrorMessagesElement currentErrorMessagesElement()

    { 
      // Lead-selected message within this element's own list; there is no null check on the child
      // node.
      return (IErrorMessagesElement)nodeErrorMessages().getCurrentElement();
    }

    public IErrorMessagesElement getErrorMessagesElementAt(int index)

    { 
      return (IErrorMessagesElement)nodeErrorMessages().getElementAt(index);
    }

  }

  /**
   * Node Context.PullChannel.UsersInfo: wrapper class for node UsersInfo that implements the node interface IUsersInfoNode
   */
  static public class IUsersInfoNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IUsersInfoNode(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.NodeElement parent)
    {
      // The parent is a NodeElement, matching createNode, which attaches UsersInfo to a
      // PullChannel element.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = -8586677392309769455L;

    // API methods
    public IUsersInfoElement createUsersInfoElement()
    {
      return(IUsersInfoElement)createElement();
    }

    public IUsersInfoElement createAndAddUsersInfoElement()

    { 
      return(IUsersInfoElement)createAndAddElement();
    }

    public void bind(IUsersInfoElement element)
    {
      // Binding a null element empties this UsersInfo node; otherwise the node holds only that
      // user.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }

    public IUsersInfoElement currentUsersInfoElement()
    {
      return(IUsersInfoElement)getCurrentElement();
    }

    public IUsersInfoElement getUsersInfoElementAt(int index)
    {
      return(IUsersInfoElement)getElementAt(index);
    }
  }

  /**
   * Node Context.PullChannel.UsersInfo: wrapper class for node element UsersInfo that implements element interface IUsersInfoElement
   */
  static public class IUsersInfoElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IUsersInfoElement(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = -2482406469352476229L;

    // Attribute accessors
    public static final String ID = "id";
    /**
     * Getters and setters use index 0 for id and 1 for locale; locale is kept as a plain string.
     */
    public static final String LOCALE = "locale";


 
    public java.lang.String getId()
    {
      return (java.lang.String)(gciGetString(0));
    }

    public void setId(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public java.lang.String getLocale()
    {
      return (java.lang.String)(gciGetString(1));
    }

    public void setLocale(java.lang.String value)
    {
      // Writes slot 1, the same slot getLocale reads.
      gciSetString(1, value);
    }
  }

  /**
   * Node Context.PullChannel.ErrorMessages: wrapper class for node ErrorMessages that implements the node interface IErrorMessagesNode
   */
  static public class IErrorMessagesNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IErrorMessagesNode(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.NodeElement parent)
    {
      // Attached to a PullChannel element, like UsersInfo, so each element carries its own
      // messages.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = -3182008067080524853L;

    // API methods
    public IErrorMessagesElement createErrorMessagesElement()
    {
      return(IErrorMessagesElement)createElement();
    }

    public IErrorMessagesElement createAndAddErrorMessagesElement()

    { 
      return(IErrorMessagesElement)createAndAddElement();
    }

    public void bind(IErrorMessagesElement element)
    {
      // A null element clears this element's message list; otherwise the list becomes that one
      // message.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }

    public IErrorMessagesElement currentErrorMessagesElement()
    {
      return(IErrorMessagesElement)getCurrentElement();
    }

    public IErrorMessagesElement getErrorMessagesElementAt(int index)
    {
      return(IErrorMessagesElement)getElementAt(index);
    }
  }

  /**
   * Node Context.PullChannel.ErrorMessages: wrapper class for node element ErrorMessages that implements element interface IErrorMessagesElement
   */
  static public class IErrorMessagesElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IErrorMessagesElement(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = 4839220713900086466L;

    // Attribute accessors
    public static final String TEXT = "text";


 
    public java.lang.String getText()
    {
      // The only attribute, text, sits at index 0.
      return (java.lang.String)(gciGetString(0));
    }

    public void setText(java.lang.String value)
    {
      gciSetString(0, value);
    }
  }

  /**
   * Node Context.OdiChannel: wrapper class for node OdiChannel that implements the node interface IOdiChannelNode
   */
  static public class IOdiChannelNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IOdiChannelNode(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      // Attached to the root node, since createNode passes parentNode here.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = 1499506545963758376L;

    // API methods
    public IOdiChannelElement createOdiChannelElement()
    {
      return(IOdiChannelElement)createElement();
    }

    public IOdiChannelElement createAndAddOdiChannelElement()

    { 
      return(IOdiChannelElement)createAndAddElement();
    }

    public void bind(IOdiChannelElement element)
    {
      // Null empties the OdiChannel node; otherwise it holds only the given element.
      bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }

    public IOdiChannelElement currentOdiChannelElement()
    {
      return(IOdiChannelElement)getCurrentElement();
    }

    public IOdiChannelElement getOdiChannelElementAt(int index)
    {
      // Returns the OdiChannel element at that position in this node.
      return(IOdiChannelElement)getElementAt(index);
    }
  }

  /**
   * Node Context.OdiChannel: wrapper class for node element OdiChannel that implements element interface IOdiChannelElement
   */
  static public class IOdiChannelElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    private InternalRuntimeAdminView gen_delegate;

    // constructor 
    IOdiChannelElement(InternalRuntimeAdminView delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo)
    {
      super(nodeInfo);
      gen_delegate = delegate;
    }

	private static final long serialVersionUID = -3990836073708275437L;

    // Attribute accessors
    public static final String ITEM_INFO = "itemInfo";
    /**
     * Getters and setters use index 0 for itemInfo and 1 for subject.
     */
    public static final String SUBJECT = "subject";


 
    public java.lang.String getItemInfo()
    {
      return (java.lang.String)(gciGetString(0));
    }

    public void setItemInfo(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public java.lang.String getSubject()
    {
      return (java.lang.String)(gciGetString(1));
    }

    public void setSubject(java.lang.String value)
    {
      // Writes slot 1, which getSubject reads.
      gciSetString(1, value);
    }
  }

  /**
   * Since Java has no real enum types, use this class to define action event handlers 
   */
  final static public class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {

    /**
     * The private constructor means handler values exist only as the constants declared in this
     * class, here ON_REFRESH.
     */
    private WDActionEventHandler(final String value, boolean isValidating, final Object[] declaredParameters)
    { 
      super(value, isValidating, declaredParameters);
    }

	private static final long serialVersionUID = -8938712822124458047L;

    /**
     * Refresh handler: its name matches WD_EVENTHANDLER_ON_ACTIONON_REFRESH and onActiononRefresh,
     * true marks it as validating, and NO_PARAMETERS means it declares no parameters.
     */
    public final static WDActionEventHandler ON_REFRESH = new WDActionEventHandler("onActiononRefresh", true, NO_PARAMETERS);
  }

}
