/*
 * Typed access to the people picker view's context and action. IContextNode is the root node. Its
 * createNode and doCreateElement choose the node or element class by comparing each node info, by
 * identity, with the info objects held by the InternalUWLPeoplePickerView delegate. The
 * ErrorMessages, SelectedPeople and Settings children are mapped nodes whose elements lead to
 * IPublicUWLPicker elements, while the root element keeps two unmapped attributes of its own.
 * Every getter and setter works on one attribute slot by a fixed index. The view has a single
 * validating action whose name ties it to onActionShowFindPeopleView.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateUWLPeoplePickerView 
{
  /**
   * Root element with plain data: the display string sits in slot 0 and the window object in slot
   * 1.
   */
  static public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -7938275927301444727L;
    private InternalUWLPeoplePickerView gen_delegate;

    public static final String DISPLAY_USER_LIST = "DisplayUserList";

    /**
     * Reads slot 0; setDisplayUserList writes the same index, and if the two numbers ever differed
     * the pair would work on different attributes.
     */
    public java.lang.String getDisplayUserList()
    {
      return gciGetString(0);
    }

    public void setDisplayUserList(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public static final String WINDOW_HANDLER = "windowHandler";

    public com.sap.tc.webdynpro.services.session.api.IWDWindow getWindowHandler()
    {
      // gciGetObject returns a plain Object, so this cast holds as long as slot 1 is written
      // through setWindowHandler, which accepts only an IWDWindow.
      return (com.sap.tc.webdynpro.services.session.api.IWDWindow) gciGetObject(1);
    }

    public void setWindowHandler(com.sap.tc.webdynpro.services.session.api.IWDWindow value)
    {
      gciSetObject(1, value);
    }

    /**
     * Package-private, so the element is built inside this package, as doCreateElement does when
     * it passes the delegate along.
     */
    IContextElement(InternalUWLPeoplePickerView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

  } // End of IContextElement

  /**
   * Root node; its two overrides decide which class backs each node and element built beneath it.
   */
  static public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 8332923354503587278L;
    private InternalUWLPeoplePickerView gen_delegate;

    /**
     * Matches nodeInfo by reference, not by name, against the four info fields of gen_delegate.
     * For example, the info object equal to infoSettings yields an ISettingsNode, and an info
     * matching none of the four falls through to super.createNode.
     */
    protected Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoErrorMessages)
      {
        return new IErrorMessagesNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoSelectedPeople)
      {
        return new ISelectedPeopleNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoSettings)
      {
        return new ISettingsNode(gen_delegate, nodeInfo, parentNode);
      }

      return super.createNode(nodeInfo, parentNode, parentElement);
    } // end of createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)


    /**
     * Uses the same identity dispatch for elements. The root element ignores reference, while the
     * three mapped elements pass it on to MappedNodeElement.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoErrorMessages)
      {
        return new IErrorMessagesElement(gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == gen_delegate.infoSelectedPeople)
      {
        return new ISelectedPeopleElement(gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == gen_delegate.infoSettings)
      {
        return new ISettingsElement(gen_delegate, nodeInfo, reference);
      }

      return super.doCreateElement(nodeInfo, reference);
    }


    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list, which leaves the node with no elements; any other
     * element is bound as a one-element list.
     */
    public void bind(IContextElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }


    /**
     * Looks the child node up by its info object on every call, so this accessor and the ones
     * below reach whichever child node currently sits under this root.
     */
    public IErrorMessagesNode nodeErrorMessages()
    {
      return (IErrorMessagesNode) getChildNode(gen_delegate.infoErrorMessages);
    }
    public IErrorMessagesElement currentErrorMessagesElement()
    {
      return (IErrorMessagesElement) nodeErrorMessages().getCurrentElement();
    }
    /**
     * Unlike createAndAddErrorMessagesElement, this calls this node's own doCreateElement with a
     * null reference, and the new element is not added to the child node. The same holds for the
     * SelectedPeople and Settings create methods below.
     */
    public IErrorMessagesElement createErrorMessagesElement()
    {
      return (IErrorMessagesElement) doCreateElement(gen_delegate.infoErrorMessages, null);
    }
    public IErrorMessagesElement createAndAddErrorMessagesElement()
    {
      return (IErrorMessagesElement) nodeErrorMessages().createAndAddElement();
    }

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
      return (ISelectedPeopleElement) doCreateElement(gen_delegate.infoSelectedPeople, null);
    }
    public ISelectedPeopleElement createAndAddSelectedPeopleElement()
    {
      return (ISelectedPeopleElement) nodeSelectedPeople().createAndAddElement();
    }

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
      return (ISettingsElement) doCreateElement(gen_delegate.infoSettings, null);
    }
    public ISettingsElement createAndAddSettingsElement()
    {
      return (ISettingsElement) nodeSettings().createAndAddElement();
    }

    IContextNode(InternalUWLPeoplePickerView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  } // End of IContextNode
  /**
   * Error message element whose data come through the mapped element; slot 0 holds the message
   * text.
   */
  static public class IErrorMessagesElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -9022340673672817855L;
    private InternalUWLPeoplePickerView gen_delegate;

    /**
     * The cast expects the mapping origin to be an IPublicUWLPicker.IErrorMessagesElement; an
     * element of any other type there would throw ClassCastException.
     */
    public IPublicUWLPicker.IErrorMessagesElement mappedErrorMessagesElement()
    {
      return (IPublicUWLPicker.IErrorMessagesElement) wdGetMappedElement();
    }

    public static final String MESSAGE_TEXT = "MessageText";

    public java.lang.String getMessageText()
    {
      return gciGetString(0);
    }

    public void setMessageText(java.lang.String value)
    {
      gciSetString(0, value);
    }

    IErrorMessagesElement(InternalUWLPeoplePickerView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }

  } // End of IErrorMessagesElement

  /**
   * Typed list node for error messages; each method only casts what the MappedNode base returns.
   */
  static public class IErrorMessagesNode extends MappedNode
  {
    private static final long serialVersionUID = 6361337401037558298L;
    private InternalUWLPeoplePickerView gen_delegate;

    public IErrorMessagesElement createErrorMessagesElement()
    {
      return (IErrorMessagesElement) createElement();
    }

    public IErrorMessagesElement createAndAddErrorMessagesElement()
    {
      return (IErrorMessagesElement) createAndAddElement();
    }

    public void bind(IErrorMessagesElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IErrorMessagesElement currentErrorMessagesElement()
    {
      return (IErrorMessagesElement) getCurrentElement();
    }

    /**
     * The index goes straight to getElementAt, so range handling is that of the base node.
     */
    public IErrorMessagesElement getErrorMessagesElementAt(int index)
    {
      return (IErrorMessagesElement) getElementAt(index);
    }

    IErrorMessagesNode(InternalUWLPeoplePickerView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  } // End of IErrorMessagesNode
  /**
   * Selected person entry with three string slots: display name at 0, ID at 1 and type at 2.
   */
  static public class ISelectedPeopleElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 4546718237031438588L;
    private InternalUWLPeoplePickerView gen_delegate;

    /**
     * The cast expects the mapping origin to be an IPublicUWLPicker.ISelectedPeopleElement.
     */
    public IPublicUWLPicker.ISelectedPeopleElement mappedSelectedPeopleElement()
    {
      return (IPublicUWLPicker.ISelectedPeopleElement) wdGetMappedElement();
    }

    public static final String DISPLAY_NAME = "DisplayName";

    public java.lang.String getDisplayName()
    {
      return gciGetString(0);
    }

    public void setDisplayName(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public static final String ID = "ID";

    public java.lang.String getID()
    {
      return gciGetString(1);
    }

    public void setID(java.lang.String value)
    {
      gciSetString(1, value);
    }

    public static final String TYPE = "Type";

    public java.lang.String getType()
    {
      return gciGetString(2);
    }

    public void setType(java.lang.String value)
    {
      gciSetString(2, value);
    }

    ISelectedPeopleElement(InternalUWLPeoplePickerView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }

  } // End of ISelectedPeopleElement

  /**
   * Like IErrorMessagesNode, this node gives access by index, which ISettingsNode does not.
   */
  static public class ISelectedPeopleNode extends MappedNode
  {
    private static final long serialVersionUID = 5899246542743305098L;
    private InternalUWLPeoplePickerView gen_delegate;

    public ISelectedPeopleElement createSelectedPeopleElement()
    {
      return (ISelectedPeopleElement) createElement();
    }

    public ISelectedPeopleElement createAndAddSelectedPeopleElement()
    {
      return (ISelectedPeopleElement) createAndAddElement();
    }

    public void bind(ISelectedPeopleElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISelectedPeopleElement currentSelectedPeopleElement()
    {
      return (ISelectedPeopleElement) getCurrentElement();
    }

    public ISelectedPeopleElement getSelectedPeopleElementAt(int index)
    {
      return (ISelectedPeopleElement) getElementAt(index);
    }

    ISelectedPeopleNode(InternalUWLPeoplePickerView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  } // End of ISelectedPeopleNode
  /**
   * Settings element whose slots 0 to 13 mix booleans, ints and one string. Each accessor pairs
   * its slot with the typed gci call for that slot, for example gciGetInt for Cols at 1 but
   * gciGetBoolean for DuplicatePeopleSelection at 2.
   */
  static public class ISettingsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -928215222889842481L;
    private InternalUWLPeoplePickerView gen_delegate;

    public IPublicUWLPicker.ISettingsElement mappedSettingsElement()
    {
      return (IPublicUWLPicker.ISettingsElement) wdGetMappedElement();
    }

    public static final String AUTOMATIC_VALIDATION_DIALOG = "AutomaticValidationDialog";

    public boolean getAutomaticValidationDialog()
    {
      return gciGetBoolean(0);
    }

    public void setAutomaticValidationDialog(boolean value)
    {
      gciSetBoolean(0, value);
    }

    public static final String COLS = "Cols";

    public int getCols()
    {
      return gciGetInt(1);
    }

    public void setCols(int value)
    {
      gciSetInt(1, value);
    }

    public static final String DUPLICATE_PEOPLE_SELECTION = "DuplicatePeopleSelection";

    public boolean getDuplicatePeopleSelection()
    {
      return gciGetBoolean(2);
    }

    public void setDuplicatePeopleSelection(boolean value)
    {
      gciSetBoolean(2, value);
    }

    public static final String ENABLED = "Enabled";

    public boolean getEnabled()
    {
      return gciGetBoolean(3);
    }

    public void setEnabled(boolean value)
    {
      gciSetBoolean(3, value);
    }

    public static final String MESSAGE_VISIBLE = "MessageVisible";

    public boolean getMessageVisible()
    {
      return gciGetBoolean(4);
    }

    public void setMessageVisible(boolean value)
    {
      gciSetBoolean(4, value);
    }

    public static final String MULTIPLE_SELECTION = "MultipleSelection";

    public boolean getMultipleSelection()
    {
      return gciGetBoolean(5);
    }

    public void setMultipleSelection(boolean value)
    {
      gciSetBoolean(5, value);
    }

    public static final String REQUIRED = "Required";

    public boolean getRequired()
    {
      return gciGetBoolean(6);
    }

    public void setRequired(boolean value)
    {
      gciSetBoolean(6, value);
    }

    public static final String ROWS = "Rows";

    public int getRows()
    {
      return gciGetInt(7);
    }

    public void setRows(int value)
    {
      gciSetInt(7, value);
    }

    /**
     * The three search flags take slots 8, 9 and 10 in the order users, groups, roles.
     */
    public static final String SEARCH_FOR_USERS = "SearchForUsers";

    public boolean getSearchForUsers()
    {
      return gciGetBoolean(8);
    }

    public void setSearchForUsers(boolean value)
    {
      gciSetBoolean(8, value);
    }

    public static final String SEARCH_FOR_GROUPS = "SearchForGroups";

    public boolean getSearchForGroups()
    {
      return gciGetBoolean(9);
    }

    public void setSearchForGroups(boolean value)
    {
      gciSetBoolean(9, value);
    }

    public static final String SEARCH_FOR_ROLES = "SearchForRoles";

    public boolean getSearchForRoles()
    {
      return gciGetBoolean(10);
    }

    public void setSearchForRoles(boolean value)
    {
      gciSetBoolean(10, value);
    }

    public static final String SIZE = "Size";

    public int getSize()
    {
      return gciGetInt(11);
    }

    public void setSize(int value)
    {
      gciSetInt(11, value);
    }

    public static final String VALID = "Valid";

    public boolean getValid()
    {
      return gciGetBoolean(12);
    }

    public void setValid(boolean value)
    {
      gciSetBoolean(12, value);
    }

    /**
     * Width is the only string attribute of this element and is read from slot 13.
     */
    public static final String WIDTH = "Width";

    public java.lang.String getWidth()
    {
      return gciGetString(13);
    }

    public void setWidth(java.lang.String value)
    {
      gciSetString(13, value);
    }

    ISettingsElement(InternalUWLPeoplePickerView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }

  } // End of ISettingsElement

  /**
   * Offers create, bind and current-element access but, unlike the other two child nodes, no
   * getter by index.
   */
  static public class ISettingsNode extends MappedNode
  {
    private static final long serialVersionUID = -2368565945832274693L;
    private InternalUWLPeoplePickerView gen_delegate;

    public ISettingsElement createSettingsElement()
    {
      return (ISettingsElement) createElement();
    }

    public ISettingsElement createAndAddSettingsElement()
    {
      return (ISettingsElement) createAndAddElement();
    }

    public void bind(ISettingsElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISettingsElement currentSettingsElement()
    {
      return (ISettingsElement) getCurrentElement();
    }

    ISettingsNode(InternalUWLPeoplePickerView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
  } // End of ISettingsNode
  /**
   * Type-safe set of this view's action handlers. The constructor is private, so handlers can be
   * declared only as constants inside this class.
   */
  static public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 129379866945901440L;
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
    /**
     * Validating handler with no parameters; its name string equals the onActionShowFindPeopleView
     * method declared below.
     */
    public static final WDActionEventHandler SHOW_FIND_PEOPLE_VIEW   = new WDActionEventHandler("onActionShowFindPeopleView", true, WDActionEventHandler.NO_PARAMETERS);
  }

  /**
   * Identifies the handler by its method name, the view name and the component path.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SHOW_FIND_PEOPLE_VIEW = new GCIEventHandlerId(
      "onActionShowFindPeopleView", "UWLPeoplePickerView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");
  public void onActionShowFindPeopleView(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

  public IPublicUWLCustomPicker wdGetUWLCustomPickerController();
  public IPublicUWLPicker wdGetUWLPickerController();

  IWDAction wdGetShowFindPeopleViewAction();

  public IWDViewController wdGetAPI();
  /**
   * Root of the node tree above; nodeSettings, nodeSelectedPeople and nodeErrorMessages reach the
   * mapped children from here.
   */
  public IContextNode wdGetContext();
  /**
   * Both factories take a handler constant from WDActionEventHandler and an id; the named variant
   * also takes a display name.
   */
  public IWDAction wdCreateAction(WDActionEventHandler wDActionEventHandler,String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wDActionEventHandler,String id,String displayName);
}
