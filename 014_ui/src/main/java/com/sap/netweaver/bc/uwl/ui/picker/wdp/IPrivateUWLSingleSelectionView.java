/*
 * Defines the private contract of the single-selection picker view: three action handlers with
 * their event-handler ids, and typed wrappers over the view's context tree. The root IContextNode
 * is the factory for that tree. Its createNode and doCreateElement compare a node info by identity
 * with the delegate's info fields and build the matching typed node or element. The typed getters
 * on each node rely on that choice, because they cast what the framework returns. Each element
 * stores its attributes by position, and the positions follow the order in which the name
 * constants are declared.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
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
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.util.Collections;

public interface IPrivateUWLSingleSelectionView
{

  /**
   * Each id pairs a handler method name with the view name and the component class name, and the
   * name must match the WDActionEventHandler value and the interface method of the same name.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel", "UWLSingleSelectionView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SEARCH = new GCIEventHandlerId("onActionSearch", "UWLSingleSelectionView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_APPLY = new GCIEventHandlerId("onActionApply", "UWLSingleSelectionView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");
  
  /**
   * Gives the framework view-controller API, while wdGetContext returns the typed root of this
   * view's context.
   */
  public IWDViewController wdGetAPI();
  public IContextNode wdGetContext();
  public void onActionCancel(IWDCustomEvent wdEvent);
  public void onActionSearch(IWDCustomEvent wdEvent);
  public void onActionApply(IWDCustomEvent wdEvent);
  /**
   * Reach the component controller and the UWLSingleSelection controller this view uses, typed by
   * their public interfaces.
   */
  public IPublicUWLPicker wdGetUWLPickerController();
  public IPublicUWLSingleSelection wdGetUWLSingleSelectionController();
  /**
   * Return the three actions bound to the CANCEL, SEARCH and APPLY handlers below.
   */
  public IWDAction wdGetCancelAction();
  public IWDAction wdGetSearchAction();
  public IWDAction wdGetApplyAction();
  /**
   * Creates an action for one of the handler constants, with its text looked up by resourceKey;
   * the named variant also gives the action a name.
   */
  public IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String resourceKey);
  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String name, String resourceKey);
  
  
  /**
   * Enumerates the action handlers of this view; the private constructor means CANCEL, SEARCH and
   * APPLY are the only instances.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -1417999093258368457L;
    /**
     * The true argument marks each handler as validating, and NO_PARAMETERS declares that the
     * event passes no parameters to it.
     */
    public static final WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel", true, WDActionEventHandler.NO_PARAMETERS);
    public static final WDActionEventHandler SEARCH = new WDActionEventHandler("onActionSearch", true, WDActionEventHandler.NO_PARAMETERS);
    public static final WDActionEventHandler APPLY = new WDActionEventHandler("onActionApply", true, WDActionEventHandler.NO_PARAMETERS);

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }


  /**
   * Element of the SearchResult data node, holding seven String attributes at positions 0 to 6:
   * DisplayName, ID, Type, Image, FirstName, LastName and ImageTooltip.
   */
  public static class ISearchResultElement extends DataNodeElement
  {
    private static final long serialVersionUID = -2140932741606698425L;
    private InternalUWLSingleSelectionView gen_delegate;
    public final static String DISPLAY_NAME = "DisplayName";
    public final static String ID = "ID";
    public final static String TYPE = "Type";
    public final static String IMAGE = "Image";
    public final static String FIRST_NAME = "FirstName";
    public final static String LAST_NAME = "LastName";
    public final static String IMAGE_TOOLTIP = "ImageTooltip";

    ISearchResultElement(InternalUWLSingleSelectionView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
        
    /**
     * Position 0 is DisplayName, so this getter and setDisplayName must keep the same index as the
     * constant order above.
     */
    public String getDisplayName()
    {
      return gciGetString(0);
    }
    
    public void setDisplayName(String value)
    {
      gciSetString(0, value);
    }
        
    /**
     * ID sits at position 1; a mismatch here would make getID read DisplayName or Type instead.
     */
    public String getID()
    {
      return gciGetString(1);
    }
    
    public void setID(String value)
    {
      gciSetString(1, value);
    }
        
    public String getType()
    {
      return gciGetString(2);
    }
    
    public void setType(String value)
    {
      gciSetString(2, value);
    }
        
    /**
     * Image (3) and ImageTooltip (6) are plain Strings here, like the other attributes.
     */
    public String getImage()
    {
      return gciGetString(3);
    }
    
    public void setImage(String value)
    {
      gciSetString(3, value);
    }
        
    public String getFirstName()
    {
      return gciGetString(4);
    }
    
    public void setFirstName(String value)
    {
      gciSetString(4, value);
    }
        
    public String getLastName()
    {
      return gciGetString(5);
    }
    
    public void setLastName(String value)
    {
      gciSetString(5, value);
    }
        
    public String getImageTooltip()
    {
      return gciGetString(6);
    }
    
    public void setImageTooltip(String value)
    {
      gciSetString(6, value);
    }
  }


  /**
   * Typed wrapper over the SearchResult data node, which holds the result rows and also allows
   * indexed access to them.
   */
  public static class ISearchResultNode extends DataNode
  {
    private static final long serialVersionUID = 4278561877509867228L;
    private InternalUWLSingleSelectionView gen_delegate;
    
    ISearchResultNode(InternalUWLSingleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    /**
     * The cast assumes the element built for this node's info is an ISearchResultElement, which
     * IContextNode.doCreateElement builds for infoSearchResult; any other element type throws
     * ClassCastException.
     */
    public ISearchResultElement createSearchResultElement()
    {
      return (ISearchResultElement)createElement();
    }
    
    public ISearchResultElement createAndAddSearchResultElement()
    {
      return (ISearchResultElement)createAndAddElement();
    }

    /**
     * Null is bound as an empty list rather than passed on, and a non-null element is bound as a
     * one-element list.
     */
    public void bind(ISearchResultElement element) 
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public ISearchResultElement currentSearchResultElement()
    {
      return (ISearchResultElement)getCurrentElement();
    }
    
    /**
     * Indexed access to the result rows, used alongside the current element given by the node's
     * lead selection.
     */
    public ISearchResultElement getSearchResultElementAt(int index)
    {
      return (ISearchResultElement)getElementAt(index);
    }

  }


  /**
   * Element of the Settings node, mapped to the settings of the picker controller; it holds
   * fourteen attributes at positions 0 to 13 with mixed types.
   */
  public static class ISettingsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 6606768582895334874L;
    private InternalUWLSingleSelectionView gen_delegate;
    public final static String AUTOMATIC_VALIDATION_DIALOG = "AutomaticValidationDialog";
    public final static String COLS = "Cols";
    public final static String DUPLICATE_PEOPLE_SELECTION = "DuplicatePeopleSelection";
    public final static String ENABLED = "Enabled";
    public final static String MESSAGE_VISIBLE = "MessageVisible";
    public final static String MULTIPLE_SELECTION = "MultipleSelection";
    public final static String REQUIRED = "Required";
    public final static String ROWS = "Rows";
    public final static String SEARCH_FOR_USERS = "SearchForUsers";
    public final static String SEARCH_FOR_GROUPS = "SearchForGroups";
    public final static String SEARCH_FOR_ROLES = "SearchForRoles";
    public final static String SIZE = "Size";
    public final static String VALID = "Valid";
    public final static String WIDTH = "Width";

    ISettingsElement(InternalUWLSingleSelectionView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }
    
    /**
     * Returns the element this one is mapped to, cast to the picker controller's own Settings
     * element type.
     */
    public IPublicUWLPicker.ISettingsElement mappedSettingsElement()
    {
      return (IPublicUWLPicker.ISettingsElement)wdGetMappedElement();
    }
        
    public boolean getAutomaticValidationDialog()
    {
      return gciGetBoolean(0);
    }
    
    public void setAutomaticValidationDialog(boolean value)
    {
      gciSetBoolean(0, value);
    }
        
    /**
     * Cols (1), Rows (7) and Size (11) are read as ints, while every other setting except Width is
     * a boolean.
     */
    public int getCols()
    {
      return gciGetInt(1);
    }
    
    public void setCols(int value)
    {
      gciSetInt(1, value);
    }
        
    public boolean getDuplicatePeopleSelection()
    {
      return gciGetBoolean(2);
    }
    
    public void setDuplicatePeopleSelection(boolean value)
    {
      gciSetBoolean(2, value);
    }
        
    public boolean getEnabled()
    {
      return gciGetBoolean(3);
    }
    
    public void setEnabled(boolean value)
    {
      gciSetBoolean(3, value);
    }
        
    public boolean getMessageVisible()
    {
      return gciGetBoolean(4);
    }
    
    public void setMessageVisible(boolean value)
    {
      gciSetBoolean(4, value);
    }
        
    /**
     * Position 5; a view named single selection still carries this flag as it comes from the
     * mapped settings.
     */
    public boolean getMultipleSelection()
    {
      return gciGetBoolean(5);
    }
    
    public void setMultipleSelection(boolean value)
    {
      gciSetBoolean(5, value);
    }
        
    public boolean getRequired()
    {
      return gciGetBoolean(6);
    }
    
    public void setRequired(boolean value)
    {
      gciSetBoolean(6, value);
    }
        
    public int getRows()
    {
      return gciGetInt(7);
    }
    
    public void setRows(int value)
    {
      gciSetInt(7, value);
    }
        
    public boolean getSearchForUsers()
    {
      return gciGetBoolean(8);
    }
    
    public void setSearchForUsers(boolean value)
    {
      gciSetBoolean(8, value);
    }
        
    public boolean getSearchForGroups()
    {
      return gciGetBoolean(9);
    }
    
    public void setSearchForGroups(boolean value)
    {
      gciSetBoolean(9, value);
    }
        
    public boolean getSearchForRoles()
    {
      return gciGetBoolean(10);
    }
    
    public void setSearchForRoles(boolean value)
    {
      gciSetBoolean(10, value);
    }
        
    public int getSize()
    {
      return gciGetInt(11);
    }
    
    public void setSize(int value)
    {
      gciSetInt(11, value);
    }
        
    public boolean getValid()
    {
      return gciGetBoolean(12);
    }
    
    public void setValid(boolean value)
    {
      gciSetBoolean(12, value);
    }
        
    /**
     * Width is the only String among the settings and sits at the last position, 13.
     */
    public String getWidth()
    {
      return gciGetString(13);
    }
    
    public void setWidth(String value)
    {
      gciSetString(13, value);
    }
  }


  /**
   * Typed wrapper over the mapped Settings node; unlike the other child nodes it offers no indexed
   * access, only the current element.
   */
  public static class ISettingsNode extends MappedNode
  {
    private static final long serialVersionUID = 3452216482266421236L;
    private InternalUWLSingleSelectionView gen_delegate;
    
    ISettingsNode(InternalUWLSingleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public ISettingsElement createSettingsElement()
    {
      return (ISettingsElement)createElement();
    }
    
    public ISettingsElement createAndAddSettingsElement()
    {
      return (ISettingsElement)createAndAddElement();
    }

    public void bind(ISettingsElement element) 
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public ISettingsElement currentSettingsElement()
    {
      return (ISettingsElement)getCurrentElement();
    }

  }


  /**
   * Element of the SelectedPeople node, mapped to the picker controller's list, with DisplayName,
   * ID and Type as Strings at positions 0 to 2.
   */
  public static class ISelectedPeopleElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -6499594493938682971L;
    private InternalUWLSingleSelectionView gen_delegate;
    public final static String DISPLAY_NAME = "DisplayName";
    public final static String ID = "ID";
    public final static String TYPE = "Type";

    ISelectedPeopleElement(InternalUWLSingleSelectionView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }
    
    /**
     * Gives the origin element in the picker controller that this view element is mapped to.
     */
    public IPublicUWLPicker.ISelectedPeopleElement mappedSelectedPeopleElement()
    {
      return (IPublicUWLPicker.ISelectedPeopleElement)wdGetMappedElement();
    }
        
    public String getDisplayName()
    {
      return gciGetString(0);
    }
    
    public void setDisplayName(String value)
    {
      gciSetString(0, value);
    }
        
    public String getID()
    {
      return gciGetString(1);
    }
    
    public void setID(String value)
    {
      gciSetString(1, value);
    }
        
    public String getType()
    {
      return gciGetString(2);
    }
    
    public void setType(String value)
    {
      gciSetString(2, value);
    }
  }


  /**
   * Typed wrapper over the mapped SelectedPeople node, holding the chosen entries with indexed and
   * current-element access.
   */
  public static class ISelectedPeopleNode extends MappedNode
  {
    private static final long serialVersionUID = 2173117662105572472L;
    private InternalUWLSingleSelectionView gen_delegate;
    
    ISelectedPeopleNode(InternalUWLSingleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public ISelectedPeopleElement createSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)createElement();
    }
    
    public ISelectedPeopleElement createAndAddSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)createAndAddElement();
    }

    /**
     * Null is bound as an empty list, and a non-null element is bound as a one-element list.
     */
    public void bind(ISelectedPeopleElement element) 
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public ISelectedPeopleElement currentSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)getCurrentElement();
    }
    
    public ISelectedPeopleElement getSelectedPeopleElementAt(int index)
    {
      return (ISelectedPeopleElement)getElementAt(index);
    }

  }


  /**
   * Element of the mapped ErrorMessages node, holding a single String attribute, MessageText, at
   * position 0.
   */
  public static class IErrorMessagesElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 7282901948075362470L;
    private InternalUWLSingleSelectionView gen_delegate;
    public final static String MESSAGE_TEXT = "MessageText";

    IErrorMessagesElement(InternalUWLSingleSelectionView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      gen_delegate = delegate;
    }
    
    public IPublicUWLPicker.IErrorMessagesElement mappedErrorMessagesElement()
    {
      return (IPublicUWLPicker.IErrorMessagesElement)wdGetMappedElement();
    }
        
    public String getMessageText()
    {
      return gciGetString(0);
    }
    
    public void setMessageText(String value)
    {
      gciSetString(0, value);
    }
  }


  /**
   * Typed wrapper over the mapped ErrorMessages node; each element carries one message text.
   */
  public static class IErrorMessagesNode extends MappedNode
  {
    private static final long serialVersionUID = -2089647952289595193L;
    private InternalUWLSingleSelectionView gen_delegate;
    
    IErrorMessagesNode(InternalUWLSingleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public IErrorMessagesElement createErrorMessagesElement()
    {
      return (IErrorMessagesElement)createElement();
    }
    
    public IErrorMessagesElement createAndAddErrorMessagesElement()
    {
      return (IErrorMessagesElement)createAndAddElement();
    }

    public void bind(IErrorMessagesElement element) 
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IErrorMessagesElement currentErrorMessagesElement()
    {
      return (IErrorMessagesElement)getCurrentElement();
    }
    
    public IErrorMessagesElement getErrorMessagesElementAt(int index)
    {
      return (IErrorMessagesElement)getElementAt(index);
    }

  }


  /**
   * Element of the root context, holding SearchString and DisplayUserList as Strings, a window
   * object and the skipValidation flag.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -3529818109784768269L;
    private InternalUWLSingleSelectionView gen_delegate;
    public final static String SEARCH_STRING = "SearchString";
    public final static String DISPLAY_USER_LIST = "DisplayUserList";
    public final static String WINDOW_HANDLER = "windowHandler";
    public final static String SKIP_VALIDATION = "skipValidation";

    IContextElement(InternalUWLSingleSelectionView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
        
    public String getSearchString()
    {
      return gciGetString(0);
    }
    
    public void setSearchString(String value)
    {
      gciSetString(0, value);
    }
        
    /**
     * DisplayUserList is stored as a String at position 1, not as a boolean.
     */
    public String getDisplayUserList()
    {
      return gciGetString(1);
    }
    
    public void setDisplayUserList(String value)
    {
      gciSetString(1, value);
    }
        
    /**
     * The window is kept as a plain object at position 2 and cast back on read, so only
     * setWindowHandler should write it.
     */
    public IWDWindow getWindowHandler()
    {
      return (IWDWindow)gciGetObject(2);
    }
    
    public void setWindowHandler(IWDWindow value)
    {
      gciSetObject(2, value);
    }
        
    public boolean getSkipValidation()
    {
      return gciGetBoolean(3);
    }
    
    public void setSkipValidation(boolean value)
    {
      gciSetBoolean(3, value);
    }
  }


  /**
   * Root node of the view context; as a member of an interface the class is static even though the
   * keyword is absent.
   */
  public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -6355715978911820827L;
    private InternalUWLSingleSelectionView gen_delegate;
    
    IContextNode(InternalUWLSingleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Each branch compares node info by reference against the delegate's info fields; infos that
     * match none of them are built by the framework's default node type.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);

      if (nodeInfo == gen_delegate.infoErrorMessages)
        return new IErrorMessagesNode(gen_delegate, nodeInfo, parentNode);

      if (nodeInfo == gen_delegate.infoSelectedPeople)
        return new ISelectedPeopleNode(gen_delegate, nodeInfo, parentNode);

      if (nodeInfo == gen_delegate.infoSettings)
        return new ISettingsNode(gen_delegate, nodeInfo, parentNode);

      if (nodeInfo == gen_delegate.infoSearchResult)
        return new ISearchResultNode(gen_delegate, nodeInfo, parentNode);
			
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    
    /**
     * Data elements (root and SearchResult) take no reference, while the mapped elements are
     * handed the reference that links them to their origin element.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) 
    {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, nodeInfo);

      if (nodeInfo == gen_delegate.infoErrorMessages)
        return new IErrorMessagesElement(gen_delegate, nodeInfo, reference);

      if (nodeInfo == gen_delegate.infoSelectedPeople)
        return new ISelectedPeopleElement(gen_delegate, nodeInfo, reference);

      if (nodeInfo == gen_delegate.infoSettings)
        return new ISettingsElement(gen_delegate, nodeInfo, reference);

      if (nodeInfo == gen_delegate.infoSearchResult)
        return new ISearchResultElement(gen_delegate, nodeInfo);
          
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }
    
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    public void bind(IContextElement element) 
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
    
    /**
     * Looks up the child node by its info and casts it, which works because createNode built it as
     * an IErrorMessagesNode.
     */
    public IErrorMessagesNode nodeErrorMessages()
    {
      return (IErrorMessagesNode)getChildNode(gen_delegate.infoErrorMessages);
    }
    
    public IErrorMessagesElement currentErrorMessagesElement()
    {
      return (IErrorMessagesElement)nodeErrorMessages().getCurrentElement();
    }
    
    /**
     * Builds the element straight through the factory with a null reference and does not add it to
     * the child node, whereas createAndAddErrorMessagesElement adds it through that node.
     */
    public IErrorMessagesElement createErrorMessagesElement()
    {
      return (IErrorMessagesElement)doCreateElement(gen_delegate.infoErrorMessages, null);
    }
    
    public IErrorMessagesElement createAndAddErrorMessagesElement()
    {
      return (IErrorMessagesElement)nodeErrorMessages().createAndAddElement();
    }
        
    /**
     * Lookup and cast follow the same rule as nodeErrorMessages, relying on createNode for
     * infoSelectedPeople.
     */
    public ISelectedPeopleNode nodeSelectedPeople()
    {
      return (ISelectedPeopleNode)getChildNode(gen_delegate.infoSelectedPeople);
    }
    
    public ISelectedPeopleElement currentSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)nodeSelectedPeople().getCurrentElement();
    }
    
    /**
     * Like createErrorMessagesElement, this element has a null reference and is not added to the
     * node until the caller adds or binds it.
     */
    public ISelectedPeopleElement createSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)doCreateElement(gen_delegate.infoSelectedPeople, null);
    }
    
    public ISelectedPeopleElement createAndAddSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)nodeSelectedPeople().createAndAddElement();
    }
        
    /**
     * Settings follows the same lookup and cast rule as the other child nodes.
     */
    public ISettingsNode nodeSettings()
    {
      return (ISettingsNode)getChildNode(gen_delegate.infoSettings);
    }
    
    public ISettingsElement currentSettingsElement()
    {
      return (ISettingsElement)nodeSettings().getCurrentElement();
    }
    
    /**
     * Settings is a mapped node, yet this builds its element with a null reference.
     */
    public ISettingsElement createSettingsElement()
    {
      return (ISettingsElement)doCreateElement(gen_delegate.infoSettings, null);
    }
    
    public ISettingsElement createAndAddSettingsElement()
    {
      return (ISettingsElement)nodeSettings().createAndAddElement();
    }
        
    /**
     * SearchResult is a data child node reached through the same info lookup.
     */
    public ISearchResultNode nodeSearchResult()
    {
      return (ISearchResultNode)getChildNode(gen_delegate.infoSearchResult);
    }
    
    public ISearchResultElement currentSearchResultElement()
    {
      return (ISearchResultElement)nodeSearchResult().getCurrentElement();
    }
    
    /**
     * A SearchResult element built here has no reference argument, as doCreateElement gives data
     * elements none, and it belongs to no node until added.
     */
    public ISearchResultElement createSearchResultElement()
    {
      return (ISearchResultElement)doCreateElement(gen_delegate.infoSearchResult, null);
    }
    
    public ISearchResultElement createAndAddSearchResultElement()
    {
      return (ISearchResultElement)nodeSearchResult().createAndAddElement();
    }
        
  }

}
