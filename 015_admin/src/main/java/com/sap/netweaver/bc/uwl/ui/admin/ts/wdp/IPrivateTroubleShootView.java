/*
 * Typed access to the Web Dynpro context of a troubleshooting view. The context has a root node
 * with three child nodes: error messages, selected people and settings. Each typed element class
 * reads and writes its attributes by fixed slot index. The node classes compare node info objects
 * held by the delegate to decide which typed node or element to build. This lets the casts in the
 * navigation methods succeed. The interface also declares the exit event handler id, the action
 * factories and access to the embedding interface view controller.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Contract of the view controller: the API object, the typed context root, the exit handler, the
 * exit action getter and two action factories. The constant below names the handler "onActionExit"
 * for this view and its component; the EXIT action constant at the end uses the same string.
 */
public interface IPrivateTroubleShootView
{
  // <EventHandler>
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXIT = new GCIEventHandlerId("onActionExit", "TroubleShootView",
      "com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShoot");
  // </EventHandler>

  public abstract IWDViewController wdGetAPI();

  /**
   * The wdGetContext() method will return an object of a generated inner static class
   * that mirrors the structure of the context attached to 'this' controller.
   * That is: every node of mapped to this controller is represented by its own getter
   * method to navigate to its elements.
   */
  public abstract IPrivateTroubleShootView.IContextNode wdGetContext();

  /**
  * The custom event handler for the event 'onActionExit' of event type 'Action'.
  */
  public abstract void onActionExit(IWDCustomEvent wdEvent);

  /**
  * Returns the controller of the embedding 'TroubleShootInterfaceView' interface view.
  */
  public abstract IPublicTroubleShootInterfaceView wdGetTroubleShootInterfaceViewController();

  // method getter for action: exit
  public abstract IWDAction wdGetExitAction();

  /**
   * Both factories take a WDActionEventHandler constant, and EXIT is the only one defined here;
   * the named variant also takes an explicit name string.
   */
  public abstract IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String text);
  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String text, String name);

  // <ContextNode>
  public static class IContextNode extends DataNode
  {
    /**
     * The node is serializable through DataNode; changing this value makes earlier serialized
     * forms of the class incompatible under Java serialization.
     */
    private static final long serialVersionUID = -5141155224554085091L;
    /**
     * The delegate supplies the node info objects (infoContext, infoErrorMessages,
     * infoSelectedPeople, infoSettings) used as identity keys in createNode and doCreateElement.
     */
    private InternalTroubleShootView gen_delegate;

    /**
     * Package-private, so these nodes are built only by code in this package, such as createNode
     * below.
     */
    IContextNode( InternalTroubleShootView delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      // The superclass receives the info and parent before the delegate is stored, so nothing in
      // the superclass constructor can see gen_delegate.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    // picks the typed node class matching the node info
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    {
      // The check is reference equality, not equals: a branch matches only the very info instance
      // held by the delegate. An equal but distinct info object drops through to the generic
      // superclass node.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoErrorMessages)
      {
        return new IErrorMessagesNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoSelectedPeople)
      {
        return new ISelectedPeopleNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoSettings)
      {
        return new ISettingsNode(gen_delegate, nodeInfo, parentNode);
      }
      // Any info that matches none of the four branches gets the superclass's generic node, which
      // is not one of the typed node classes here.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    // picks the typed element class matching the node info
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
    {
      // Mirrors createNode branch for branch; a new child node needs a matching branch in both
      // methods, or its elements come back untyped.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoErrorMessages)
      {
        return new IErrorMessagesElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoSelectedPeople)
      {
        return new ISelectedPeopleElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoSettings)
      {
        return new ISettingsElement(gen_delegate, nodeInfo);
      }
      // Only this fallback uses the reference argument; each typed branch builds its element from
      // the info alone.
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * Creates a root element without adding it to this node; the cast holds because
     * doCreateElement maps infoContext to IContextElement.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind( IContextElement element )
    {
      // A null element binds the node to an empty list; any other element binds it to a
      // one-element list. Either way the node ends up bound to zero or one element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }

    // <ErrorMessages>
    public IErrorMessagesNode nodeErrorMessages()
    {
      // Looks up the child node by the delegate's info; the cast works because createNode built an
      // IErrorMessagesNode for exactly that info.
      return (IErrorMessagesNode) getChildNode(gen_delegate.infoErrorMessages);
    }

    public IErrorMessagesElement currentErrorMessagesElement()
    {
      return (IErrorMessagesElement) nodeErrorMessages().getCurrentElement();
    }

    public IErrorMessagesElement createErrorMessagesElement()
    {
      // Calls doCreateElement directly, not through the child node. The result is a typed element
      // that belongs to no node until it is added or bound. Compare
      // createAndAddErrorMessagesElement, which adds through the child node.
      return (IErrorMessagesElement) doCreateElement(gen_delegate.infoErrorMessages, null);
    }

    public IErrorMessagesElement createAndAddErrorMessagesElement()
    {
      // Goes through nodeErrorMessages(), so the new element is appended to the error messages
      // child node rather than to this root node.
      return (IErrorMessagesElement) nodeErrorMessages().createAndAddElement();
    }
    // </ErrorMessages>

    // <SelectedPeople>
    public ISelectedPeopleNode nodeSelectedPeople()
    {
      return (ISelectedPeopleNode) getChildNode(gen_delegate.infoSelectedPeople);
    }

    public ISelectedPeopleElement currentSelectedPeopleElement()
    {
      return (ISelectedPeopleElement) nodeSelectedPeople().getCurrentElement();
    }

    public ISelectedPeopleElement createSelectedPeopleElement()
    {
      // Same pattern as the error messages variant: a detached element built from
      // infoSelectedPeople.
      return (ISelectedPeopleElement) doCreateElement(gen_delegate.infoSelectedPeople, null);
    }

    public ISelectedPeopleElement createAndAddSelectedPeopleElement()
    {
      return (ISelectedPeopleElement) nodeSelectedPeople().createAndAddElement();
    }
    // </SelectedPeople>

    // <Settings>
    public ISettingsNode nodeSettings()
    {
      return (ISettingsNode) getChildNode(gen_delegate.infoSettings);
    }

    public ISettingsElement currentSettingsElement()
    {
      return (ISettingsElement) nodeSettings().getCurrentElement();
    }

    public ISettingsElement createSettingsElement()
    {
      // Detached settings element; it has no effect on the view's context until added or bound to
      // nodeSettings().
      return (ISettingsElement) doCreateElement(gen_delegate.infoSettings, null);
    }

    public ISettingsElement createAndAddSettingsElement()
    {
      return (ISettingsElement) nodeSettings().createAndAddElement();
    }
    // </Settings>
  }
  // </ContextNode>

  // <ContextElement>
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 5384461616711376210L;
    private InternalTroubleShootView gen_delegate;

    /**
     * The root element declares no attributes; it exists so that the root node yields typed
     * elements.
     */
    IContextElement( InternalTroubleShootView delegate, IGCINodeInfo info )
    {
      super(info);
      gen_delegate = delegate;
    }
  }
  // </ContextElement>

  // <ErrorMessagesNode>
  public static class IErrorMessagesNode extends DataNode
  {
    private static final long serialVersionUID = 3889943857707343788L;
    private InternalTroubleShootView gen_delegate;

    IErrorMessagesNode( InternalTroubleShootView delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Casts the superclass result to IErrorMessagesElement; the cast depends on the element that
     * createElement yields for this node's info.
     */
    public IErrorMessagesElement createErrorMessagesElement()
    {
      return (IErrorMessagesElement) createElement();
    }

    public IErrorMessagesElement createAndAddErrorMessagesElement()
    {
      return (IErrorMessagesElement) createAndAddElement();
    }

    public void bind( IErrorMessagesElement element )
    {
      // The null case maps to an empty list and a non-null element to a singleton, as in the root
      // node's bind.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IErrorMessagesElement currentErrorMessagesElement()
    {
      return (IErrorMessagesElement) getCurrentElement();
    }

    /**
     * Returns the element at the given position, cast to the typed element class.
     */
    public IErrorMessagesElement getErrorMessagesElementAt( int index )
    {
      return (IErrorMessagesElement) getElementAt(index);
    }
  }
  // </ErrorMessagesNode>

  // <ErrorMessagesElement>
  public static class IErrorMessagesElement extends DataNodeElement
  {
    private static final long serialVersionUID = 5095005398429642082L;
    private InternalTroubleShootView gen_delegate;

    IErrorMessagesElement( InternalTroubleShootView delegate, IGCINodeInfo info )
    {
      super(info);
      gen_delegate = delegate;
    }

    // <MessageText>
    public static final String MESSAGE_TEXT = "MessageText";

    public String getMessageText()
    {
      // MessageText is the only attribute of this element and uses slot 0. MESSAGE_TEXT holds the
      // attribute's name as a string.
      return gciGetString(0);
    }
    public void setMessageText( String value )
    {
      gciSetString(0, value);
    }
    // </MessageText>
  }
  // </ErrorMessagesElement>

  // <SelectedPeopleNode>
  public static class ISelectedPeopleNode extends DataNode
  {
    private static final long serialVersionUID = 3073023048967365972L;
    private InternalTroubleShootView gen_delegate;

    ISelectedPeopleNode( InternalTroubleShootView delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public ISelectedPeopleElement createSelectedPeopleElement()
    {
      return (ISelectedPeopleElement) createElement();
    }

    public ISelectedPeopleElement createAndAddSelectedPeopleElement()
    {
      return (ISelectedPeopleElement) createAndAddElement();
    }

    /**
     * Binds the node to zero or one person element, like the other bind methods.
     */
    public void bind( ISelectedPeopleElement element )
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISelectedPeopleElement currentSelectedPeopleElement()
    {
      return (ISelectedPeopleElement) getCurrentElement();
    }

    /**
     * Positional access to the selected people list, cast to the typed element.
     */
    public ISelectedPeopleElement getSelectedPeopleElementAt( int index )
    {
      return (ISelectedPeopleElement) getElementAt(index);
    }
  }
  // </SelectedPeopleNode>

  // <SelectedPeopleElement>
  public static class ISelectedPeopleElement extends DataNodeElement
  {
    private static final long serialVersionUID = -537411253063298785L;
    private InternalTroubleShootView gen_delegate;

    ISelectedPeopleElement( InternalTroubleShootView delegate, IGCINodeInfo info )
    {
      super(info);
      gen_delegate = delegate;
    }

    // <DisplayName>
    public static final String DISPLAY_NAME = "DisplayName";

    public String getDisplayName()
    {
      // DisplayName, ID and Type use slots 0, 1 and 2. Each getter and its setter must use the
      // same slot, or one attribute's value would be read back as another's.
      return gciGetString(0);
    }
    public void setDisplayName( String value )
    {
      gciSetString(0, value);
    }
    // </DisplayName>

    // <ID>
    public static final String ID = "ID";

    public String getID()
    {
      // Slot 1 holds the ID string; the ID constant gives its name.
      return gciGetString(1);
    }
    public void setID( String value )
    {
      gciSetString(1, value);
    }
    // </ID>

    // <Type>
    public static final String TYPE = "Type";

    public String getType()
    {
      // Slot 2 holds the Type string, the last attribute of this element.
      return gciGetString(2);
    }
    public void setType( String value )
    {
      gciSetString(2, value);
    }
    // </Type>
  }
  // </SelectedPeopleElement>

  // <SettingsNode>
  public static class ISettingsNode extends DataNode
  {
    private static final long serialVersionUID = 4210111695353984604L;
    private InternalTroubleShootView gen_delegate;

    ISettingsNode( InternalTroubleShootView delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public ISettingsElement createSettingsElement()
    {
      return (ISettingsElement) createElement();
    }

    public ISettingsElement createAndAddSettingsElement()
    {
      return (ISettingsElement) createAndAddElement();
    }

    public void bind( ISettingsElement element )
    {
      // A null element binds the settings node to an empty list; any other element binds it to
      // exactly that one element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISettingsElement currentSettingsElement()
    {
      return (ISettingsElement) getCurrentElement();
    }
  }
  // </SettingsNode>

  // <SettingsElement>
  public static class ISettingsElement extends DataNodeElement
  {
    private static final long serialVersionUID = 6248278942497271146L;
    private InternalTroubleShootView gen_delegate;

    ISettingsElement( InternalTroubleShootView delegate, IGCINodeInfo info )
    {
      super(info);
      gen_delegate = delegate;
    }

    // <AutomaticValidationDialog>
    public static final String AUTOMATIC_VALIDATION_DIALOG = "AutomaticValidationDialog";

    public boolean getAutomaticValidationDialog()
    {
      // The settings element has fourteen slots, 0 to 13, with mixed types. Ints are at 1 (Cols),
      // 7 (Rows) and 11 (Size), the string Width is at 13, and every other slot is a boolean. Each
      // accessor must call the gci method whose type matches its slot.
      return gciGetBoolean(0);
    }
    public void setAutomaticValidationDialog( boolean value )
    {
      gciSetBoolean(0, value);
    }
    // </AutomaticValidationDialog>

    // <Cols>
    public static final String COLS = "Cols";

    public int getCols()
    {
      // Slot 1 is read with gciGetInt; a boolean accessor on this slot would be a type mismatch.
      return gciGetInt(1);
    }
    public void setCols( int value )
    {
      gciSetInt(1, value);
    }
    // </Cols>

    // <DuplicatePeopleSelection>
    public static final String DUPLICATE_PEOPLE_SELECTION = "DuplicatePeopleSelection";

    public boolean getDuplicatePeopleSelection()
    {
      // Slot 2 is a boolean, sitting between the int slot 1 and the boolean slot 3.
      return gciGetBoolean(2);
    }
    public void setDuplicatePeopleSelection( boolean value )
    {
      gciSetBoolean(2, value);
    }
    // </DuplicatePeopleSelection>

    // <Enabled>
    public static final String ENABLED = "Enabled";

    public boolean getEnabled()
    {
      return gciGetBoolean(3);
    }
    public void setEnabled( boolean value )
    {
      gciSetBoolean(3, value);
    }
    // </Enabled>

    // <MessageVisible>
    public static final String MESSAGE_VISIBLE = "MessageVisible";

    public boolean getMessageVisible()
    {
      return gciGetBoolean(4);
    }
    public void setMessageVisible( boolean value )
    {
      gciSetBoolean(4, value);
    }
    // </MessageVisible>

    // <MultipleSelection>
    public static final String MULTIPLE_SELECTION = "MultipleSelection";

    public boolean getMultipleSelection()
    {
      return gciGetBoolean(5);
    }
    public void setMultipleSelection( boolean value )
    {
      gciSetBoolean(5, value);
    }
    // </MultipleSelection>

    // <Required>
    public static final String REQUIRED = "Required";

    public boolean getRequired()
    {
      return gciGetBoolean(6);
    }
    public void setRequired( boolean value )
    {
      gciSetBoolean(6, value);
    }
    // </Required>

    // <Rows>
    public static final String ROWS = "Rows";

    public int getRows()
    {
      // Rows is the second int slot, index 7, between the boolean slots 6 and 8.
      return gciGetInt(7);
    }
    public void setRows( int value )
    {
      gciSetInt(7, value);
    }
    // </Rows>

    // <SearchForUsers>
    public static final String SEARCH_FOR_USERS = "SearchForUsers";

    public boolean getSearchForUsers()
    {
      // Slots 8, 9 and 10 hold the three search flags for users, groups and roles, read in that
      // order.
      return gciGetBoolean(8);
    }
    public void setSearchForUsers( boolean value )
    {
      gciSetBoolean(8, value);
    }
    // </SearchForUsers>

    // <SearchForGroups>
    public static final String SEARCH_FOR_GROUPS = "SearchForGroups";

    public boolean getSearchForGroups()
    {
      return gciGetBoolean(9);
    }
    public void setSearchForGroups( boolean value )
    {
      gciSetBoolean(9, value);
    }
    // </SearchForGroups>

    // <SearchForRoles>
    public static final String SEARCH_FOR_ROLES = "SearchForRoles";

    public boolean getSearchForRoles()
    {
      return gciGetBoolean(10);
    }
    public void setSearchForRoles( boolean value )
    {
      gciSetBoolean(10, value);
    }
    // </SearchForRoles>

    // <Size>
    public static final String SIZE = "Size";

    public int getSize()
    {
      // Size is the third and last int slot, index 11.
      return gciGetInt(11);
    }
    public void setSize( int value )
    {
      gciSetInt(11, value);
    }
    // </Size>

    // <Valid>
    public static final String VALID = "Valid";

    public boolean getValid()
    {
      // Valid is the last boolean, at slot 12.
      return gciGetBoolean(12);
    }
    public void setValid( boolean value )
    {
      gciSetBoolean(12, value);
    }
    // </Valid>

    // <Width>
    public static final String WIDTH = "Width";

    public String getWidth()
    {
      // Width is at slot 13, the only string attribute in the settings element and the highest
      // index used.
      return gciGetString(13);
    }
    public void setWidth( String value )
    {
      gciSetString(13, value);
    }
    // </Width>
  }
  // </SettingsElement>

  // <Action>
  /**  Action Type Declaration of the 'exit' Action of the 'TroubleShootView' View.
  */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {

    private static final long serialVersionUID = 545373264028994016L;

    /**
     * Private, so the constants declared inside this class are the only handler values; here that
     * is EXIT alone.
     */
    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters )
    {
      // The superclass receives the handler name, a validating flag and the declared parameters.
      // EXIT passes "onActionExit", true and NO_PARAMETERS, so its name matches
      // WD_EVENTHANDLER_ON_ACTION_EXIT.
      super(value, isValidating, declaredParameters);
    }

    /**  Action Type Declaration. The 'exit-Action' Action. */
    public static final WDActionEventHandler EXIT = new WDActionEventHandler("onActionExit",                true, NO_PARAMETERS);
  }
  // </Action>
}
