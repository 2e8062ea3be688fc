/*
 * Typed access to a Web Dynpro context tree for the substitution interface. The root Context node
 * has one element holding the UWL context, the substitution manager and a retry flag, and three
 * child nodes: input-dialog data, per-system substitution status and substitution rows. The root
 * IContextNode picks the typed node or element class by comparing node info against the info
 * objects of the InternalUWLSubstitutionInterface it was given, and passes that same delegate to
 * everything it builds. Element classes keep values in attribute positions through the gci getters
 * and setters, and node classes cast the framework's create, bind and current-element results to
 * the typed elements.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.IUWLSubstitutionManager;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.ui.subst.SubstitutionListView;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.sql.Date;
import java.util.Collections;

public interface IPublicUWLSubstitutionInterface extends IExternalUWLSubstitutionInterface
{
  /**
   * Returns the typed root node; every child node and element is reached through it.
   */
  IContextNode wdGetContext();
  
  /**
   * Root node of the tree; besides its own element it offers shortcuts that reach into each child
   * node by that child's info object.
   */
  class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -1421918079550873033L;
    /**
     * Source of the node info objects that createNode and doCreateElement compare against; set
     * once in the constructor and handed on to every node and element built here.
     */
    private InternalUWLSubstitutionInterface gen_delegate = null;

    IContextNode(final InternalUWLSubstitutionInterface delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Chooses the node class by identity of nodeInfo, not by name, so only the exact info
     * instances held by the delegate get a typed node. Any other info falls back to the plain
     * superclass node, and the casts in nodeInputDialogData and the like would then fail.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode(gen_delegate, nodeInfo,parentNode);
      }
      if( nodeInfo == gen_delegate.infoInputDialogData )
      {
        return new IInputDialogDataNode(gen_delegate, nodeInfo,parentNode);
      }
      if( nodeInfo == gen_delegate.infoSubstitutionStatus )
      {
        return new ISubstitutionStatusNode(gen_delegate, nodeInfo,parentNode);
      }
      if( nodeInfo == gen_delegate.infoSubstitution )
      {
        return new ISubstitutionNode(gen_delegate, nodeInfo,parentNode);
      }
      else
      {
        return super.createNode(nodeInfo, parentNode, parentElement);
      }
    }
    /**
     * Mirrors createNode for elements: for example info identical to infoSubstitution yields an
     * ISubstitutionElement whose accessors use positions 0 to 8, and unknown info gets the
     * superclass element.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if( nodeInfo == gen_delegate.infoInputDialogData )
      {
        return new IInputDialogDataElement(gen_delegate, nodeInfo);
      }
      if( nodeInfo == gen_delegate.infoSubstitutionStatus )
      {
        return new ISubstitutionStatusElement(gen_delegate, nodeInfo);
      }
      if( nodeInfo == gen_delegate.infoSubstitution )
      {
        return new ISubstitutionElement(gen_delegate, nodeInfo);
      }
      else
      {
        return super.doCreateElement(nodeInfo, reference);
      }
    }

    /**
     * Hands out the framework context this node belongs to, for calls the typed wrapper does not
     * cover.
     */
    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * Creates an element for this node without inserting it; createAndAddContextElement below also
     * adds it to the node.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }
  
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }
  
    /**
     * A null element binds an empty list, leaving the node with no elements; otherwise the node is
     * bound to exactly this one element, replacing what it held.
     */
    public void bind(IContextElement element)
    {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }
  
    /**
     * Looks the child up by its info object; the cast holds because createNode built that child as
     * an IInputDialogDataNode.
     */
    public IInputDialogDataNode nodeInputDialogData()
    {
      return (IInputDialogDataNode) this.getChildNode(gen_delegate.infoInputDialogData );
    }
  
    /**
     * Fetches the child node first, so this returns the child's current element, not the root's.
     */
    public IInputDialogDataElement currentInputDialogDataElement()
    {
      return (IInputDialogDataElement) nodeInputDialogData().getCurrentElement();
    }
  
    /**
     * Calls doCreateElement on the root directly, so the element is only built and is not added to
     * the child node; createAndAddInputDialogDataElement goes through the child node and does add
     * it.
     */
    public IInputDialogDataElement createInputDialogDataElement()
    {
      return (IInputDialogDataElement) doCreateElement(gen_delegate.infoInputDialogData, null);
    }
  
    public IInputDialogDataElement createAndAddInputDialogDataElement()
    {
      return (IInputDialogDataElement) nodeInputDialogData().createAndAddElement();
    }
  
    public ISubstitutionStatusNode nodeSubstitutionStatus()
    {
      return (ISubstitutionStatusNode) this.getChildNode(gen_delegate.infoSubstitutionStatus );
    }
  
    public ISubstitutionStatusElement currentSubstitutionStatusElement()
    {
      return (ISubstitutionStatusElement) nodeSubstitutionStatus().getCurrentElement();
    }
  
    /**
     * Like createInputDialogDataElement, the element is built detached from the status node.
     */
    public ISubstitutionStatusElement createSubstitutionStatusElement()
    {
      return (ISubstitutionStatusElement) doCreateElement(gen_delegate.infoSubstitutionStatus, null);
    }
  
    public ISubstitutionStatusElement createAndAddSubstitutionStatusElement()
    {
      return (ISubstitutionStatusElement) nodeSubstitutionStatus().createAndAddElement();
    }
  
    public ISubstitutionNode nodeSubstitution()
    {
      return (ISubstitutionNode) this.getChildNode(gen_delegate.infoSubstitution );
    }
  
    public ISubstitutionElement currentSubstitutionElement()
    {
      return (ISubstitutionElement) nodeSubstitution().getCurrentElement();
    }
  
    public ISubstitutionElement createSubstitutionElement()
    {
      // Builds a detached substitution element; it stays outside the Substitution node until bound
      // or added there.
      return (ISubstitutionElement) doCreateElement(gen_delegate.infoSubstitution, null);
    }
  
    public ISubstitutionElement createAndAddSubstitutionElement()
    {
      return (ISubstitutionElement) nodeSubstitution().createAndAddElement();
    }
  }
  /**
   * Single element of the root node: position 0 holds the UWL context, 1 the substitution manager
   * and 2 the retry flag.
   */
  class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -4413322076893674685L;
    private InternalUWLSubstitutionInterface gen_delegate = null;
    IContextElement(final InternalUWLSubstitutionInterface delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

  
    /**
     * Attribute names, listed in the same order as the positions the accessors below use.
     */
    public static final String UWL_CONTEXT = "UWLContext";
    public static final String SUBSTITUTION_MANAGER = "SubstitutionManager";
    public static final String SHOW_RETRY = "showRetry";
    public UWLContext getUWLContext()
    {
      return (UWLContext) gciGetObject(0);
    }
    public void setUWLContext(UWLContext value)
    {
      gciSetObject(0, value);
    }
    public IUWLSubstitutionManager getSubstitutionManager()
    {
      return (IUWLSubstitutionManager) gciGetObject(1);
    }
    public void setSubstitutionManager(IUWLSubstitutionManager value)
    {
      gciSetObject(1, value);
    }
    public boolean getShowRetry()
    {
      return (boolean) gciGetBoolean(2);
    }
    public void setShowRetry(boolean value)
    {
      gciSetBoolean(2, value);
    }
  }
  
  /**
   * Typed wrapper for the input-dialog child node; besides create, bind and current access it
   * offers lookup by position.
   */
  class IInputDialogDataNode extends DataNode
  {
    private static final long serialVersionUID = -8577347005294776559L;
    private InternalUWLSubstitutionInterface gen_delegate = null;

    IInputDialogDataNode(final InternalUWLSubstitutionInterface delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

  
    public IInputDialogDataElement createInputDialogDataElement()
    {
      return (IInputDialogDataElement) createElement();
    }
  
    public IInputDialogDataElement createAndAddInputDialogDataElement()
    {
      return (IInputDialogDataElement) createAndAddElement();
    }
  
    public void bind(IInputDialogDataElement element)
    {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    public IInputDialogDataElement currentInputDialogDataElement()
    {
      return (IInputDialogDataElement) getCurrentElement();
    }
  
    /**
     * The index is a position in this node's element list, cast to the typed element.
     */
    public IInputDialogDataElement getInputDialogDataElementAt(int index)
    {
      return (IInputDialogDataElement) getElementAt(index);
    }
  }
  /**
   * Holds the window handle at position 0 and the SubstitutionListView to call back at position 1,
   * both as object slots.
   */
  class IInputDialogDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = -1222009833651089161L;
    private InternalUWLSubstitutionInterface gen_delegate = null;
    IInputDialogDataElement(final InternalUWLSubstitutionInterface delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

  
    public static final String WINDOW_HANDLER = "windowHandler";
    public static final String CALLING_BACK_CLASS = "callingBackClass";
    public IWDWindow getWindowHandler()
    {
      return (IWDWindow) gciGetObject(0);
    }
    public void setWindowHandler(IWDWindow value)
    {
      gciSetObject(0, value);
    }
    /**
     * Casts the stored object; since setCallingBackClass only takes a SubstitutionListView, values
     * set through it read back without a cast error.
     */
    public SubstitutionListView getCallingBackClass()
    {
      return (SubstitutionListView) gciGetObject(1);
    }
    public void setCallingBackClass(SubstitutionListView value)
    {
      gciSetObject(1, value);
    }
  }
  
  /**
   * Typed wrapper for the substitution-status child node, one element per status row, with lookup
   * by position.
   */
  class ISubstitutionStatusNode extends DataNode
  {
    private static final long serialVersionUID = 3349628742424215156L;
    private InternalUWLSubstitutionInterface gen_delegate = null;

    ISubstitutionStatusNode(final InternalUWLSubstitutionInterface delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

  
    public ISubstitutionStatusElement createSubstitutionStatusElement()
    {
      return (ISubstitutionStatusElement) createElement();
    }
  
    public ISubstitutionStatusElement createAndAddSubstitutionStatusElement()
    {
      return (ISubstitutionStatusElement) createAndAddElement();
    }
  
    public void bind(ISubstitutionStatusElement element)
    {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    public ISubstitutionStatusElement currentSubstitutionStatusElement()
    {
      return (ISubstitutionStatusElement) getCurrentElement();
    }
  
    public ISubstitutionStatusElement getSubstitutionStatusElementAt(int index)
    {
      return (ISubstitutionStatusElement) getElementAt(index);
    }
  }
  /**
   * One status row: positions 0 to 2 are strings for system, status and message, 3 the repairable
   * flag, 4 a WDVisibility object, 5 the provider id and 6 an int error code.
   */
  class ISubstitutionStatusElement extends DataNodeElement
  {
    private static final long serialVersionUID = -5871753116974923403L;
    private InternalUWLSubstitutionInterface gen_delegate = null;
    ISubstitutionStatusElement(final InternalUWLSubstitutionInterface delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

  
    /**
     * Attribute names in slot order, so SYSTEM names position 0 and ERROR_CODE position 6.
     */
    public static final String SYSTEM = "system";
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";
    public static final String REPAIRABLE = "repairable";
    public static final String VISIBILITY = "visibility";
    public static final String PROVIDER_ID = "providerId";
    public static final String ERROR_CODE = "errorCode";
    public String getSystem()
    {
      return (String) gciGetString(0);
    }
    public void setSystem(String value)
    {
      gciSetString(0, value);
    }
    public String getStatus()
    {
      return (String) gciGetString(1);
    }
    public void setStatus(String value)
    {
      gciSetString(1, value);
    }
    public String getMessage()
    {
      return (String) gciGetString(2);
    }
    public void setMessage(String value)
    {
      gciSetString(2, value);
    }
    public boolean getRepairable()
    {
      return (boolean) gciGetBoolean(3);
    }
    public void setRepairable(boolean value)
    {
      gciSetBoolean(3, value);
    }
    public WDVisibility getVisibility()
    {
      return (WDVisibility) gciGetObject(4);
    }
    public void setVisibility(WDVisibility value)
    {
      gciSetObject(4, value);
    }
    public String getProviderId()
    {
      return (String) gciGetString(5);
    }
    public void setProviderId(String value)
    {
      gciSetString(5, value);
    }
    /**
     * Read through the int slot accessor, unlike the string and object slots around it.
     */
    public int getErrorCode()
    {
      return (int) gciGetInt(6);
    }
    public void setErrorCode(int value)
    {
      gciSetInt(6, value);
    }
  }
  
  /**
   * Typed wrapper for the substitution rows; it has no typed lookup by position, so a caller
   * needing a row by index must use the inherited getElementAt and cast.
   */
  class ISubstitutionNode extends DataNode
  {
    private static final long serialVersionUID = 7073744918346159174L;
    private InternalUWLSubstitutionInterface gen_delegate = null;

    ISubstitutionNode(final InternalUWLSubstitutionInterface delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

  
    public ISubstitutionElement createSubstitutionElement()
    {
      return (ISubstitutionElement) createElement();
    }
  
    public ISubstitutionElement createAndAddSubstitutionElement()
    {
      return (ISubstitutionElement) createAndAddElement();
    }
  
    public void bind(ISubstitutionElement element)
    {
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    public ISubstitutionElement currentSubstitutionElement()
    {
      return (ISubstitutionElement) getCurrentElement();
    }
  }
  /**
   * One substitution row in nine positional slots: strings for profile id, mode, user id, user and
   * profile title, booleans for switchedOn and delayed, and date objects for start and end.
   */
  class ISubstitutionElement extends DataNodeElement
  {
    private static final long serialVersionUID = 554348440118529504L;
    private InternalUWLSubstitutionInterface gen_delegate = null;
    ISubstitutionElement(final InternalUWLSubstitutionInterface delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

  
    public static final String PROFILE_ID = "profileId";
    public static final String MODE = "mode";
    public static final String START_DATE = "startDate";
    public static final String SWITCHED_ON = "switchedOn";
    public static final String END_DATE = "endDate";
    public static final String USER_ID = "userId";
    public static final String DELAYED = "delayed";
    public static final String USER = "user";
    public static final String PROFILE_TITLE = "profileTitle";
    public String getProfileId()
    {
      return (String) gciGetString(0);
    }
    public void setProfileId(String value)
    {
      gciSetString(0, value);
    }
    public String getMode()
    {
      return (String) gciGetString(1);
    }
    public void setMode(String value)
    {
      gciSetString(1, value);
    }
    /**
     * The slot holds a java.sql.Date object; values written through setStartDate or setEndDate
     * always match this cast.
     */
    public Date getStartDate()
    {
      return (Date) gciGetObject(2);
    }
    public void setStartDate(Date value)
    {
      gciSetObject(2, value);
    }
    public boolean getSwitchedOn()
    {
      return (boolean) gciGetBoolean(3);
    }
    public void setSwitchedOn(boolean value)
    {
      gciSetBoolean(3, value);
    }
    public Date getEndDate()
    {
      return (Date) gciGetObject(4);
    }
    public void setEndDate(Date value)
    {
      gciSetObject(4, value);
    }
    public String getUserId()
    {
      return (String) gciGetString(5);
    }
    public void setUserId(String value)
    {
      gciSetString(5, value);
    }
    public boolean getDelayed()
    {
      return (boolean) gciGetBoolean(6);
    }
    public void setDelayed(boolean value)
    {
      gciSetBoolean(6, value);
    }
    public String getUser()
    {
      return (String) gciGetString(7);
    }
    public void setUser(String value)
    {
      gciSetString(7, value);
    }
    public String getProfileTitle()
    {
      return (String) gciGetString(8);
    }
    public void setProfileTitle(String value)
    {
      gciSetString(8, value);
    }
  }

}
