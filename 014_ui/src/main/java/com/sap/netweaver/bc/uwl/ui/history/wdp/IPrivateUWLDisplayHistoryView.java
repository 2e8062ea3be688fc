/*
 * Declares the typed private side of a view whose context holds workflow log entries, step log
 * entries, label texts, a display flag and mapped item data. It exposes the view controller, the
 * typed root context node, three other controllers and two action factories. The root node
 * compares each node info by identity against infos held in the shared
 * InternalUWLDisplayHistoryView delegate and builds a matching typed node or element class, which
 * is what lets the accessors cast their results. Element classes read and write attributes through
 * numbered gci slots, and string constants name the same attributes in the same order. Data is the
 * one mapped node; its elements wrap a reference to an element typed by IPublicUWLDisplayHistory.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.sql.Date;
import java.util.Collections;

/**
 * Methods here hand out the view's controller API, its typed root context and the public
 * interfaces of three other controllers declared beside this one.
 */
public interface IPrivateUWLDisplayHistoryView
{

  /**
   * Generic controller API of the view, for calls the typed methods below do not cover.
   */
  public IWDViewController wdGetAPI();

  /**
   * Root of the typed context tree; every node and element accessor for the child nodes starts
   * from the object returned here.
   */
  public IContextNode wdGetContext();

  /**
   * These three accessors return the public interface of the interface view controller and of two
   * more controllers, typed so callers need no casts.
   */
  public IPublicUWLDisplayHistoryInterfaceView wdGetUWLDisplayHistoryInterfaceViewController();

  public IPublicUWLDisplayHistory wdGetUWLDisplayHistoryController();

  public IPublicUWLService wdGetUWLServiceController();

  /**
   * Typed enum of action event handlers for this view; the constructor is private, so only the
   * class itself can create values, each with a name, a validating flag and its declared
   * parameters.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }

    private static final long serialVersionUID = 6206701186016691306L;
  }

  /**
   * Creates an action tied to one handler value, with the given name.
   */
  public IWDAction wdCreateAction(WDActionEventHandler handler, String name);

  /**
   * Variant of wdCreateAction that also takes a namespace string alongside the name.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String namespace);

  /**
   * Typed root node; it also builds the typed subclasses for its child nodes and their elements,
   * so every cast in the accessors below depends on createNode and doCreateElement returning those
   * classes.
   */
  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    IContextNode(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info, Node parent)
    {
      super(info, parent);
      // The delegate holds the node info objects that createNode and doCreateElement compare
      // against, and every child node or element built here gets the same delegate.
      this.gen_delegate = delegate;
    }

    @Override
    protected Node createNode(IGCINodeInfo info, Node parent, NodeElement element)
    {
      // Infos are compared by reference, not by name, so the info must be the very object stored
      // on the delegate; an info that matches none of the six falls through to the base class and
      // gets an untyped node.
      if (info == gen_delegate.infoContext)
      {
        // The root info itself is in the list, so a root node built this way is also typed.
        return new IContextNode(gen_delegate, info, parent);
      }
      else if (info == gen_delegate.infoControls)
      {
        return new IControlsNode(gen_delegate, info, parent);
      }
      else if (info == gen_delegate.infoWFLogNode)
      {
        return new IWFLogNodeNode(gen_delegate, info, parent);
      }
      else if (info == gen_delegate.infoStepLogNode)
      {
        return new IStepLogNodeNode(gen_delegate, info, parent);
      }
      else if (info == gen_delegate.infoTranslatedText)
      {
        return new ITranslatedTextNode(gen_delegate, info, parent);
      }
      else if (info == gen_delegate.infoData)
      {
        return new IDataNode(gen_delegate, info, parent);
      }
      return super.createNode(info, parent, element);
    }

    @Override
    protected NodeElement doCreateElement(IGCINodeInfo info, Object reference)
    {
      // Same identity dispatch as createNode, this time choosing the element class for the node
      // info.
      if (info == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, info);
      }
      else if (info == gen_delegate.infoControls)
      {
        return new IControlsElement(gen_delegate, info);
      }
      else if (info == gen_delegate.infoWFLogNode)
      {
        return new IWFLogNodeElement(gen_delegate, info);
      }
      else if (info == gen_delegate.infoStepLogNode)
      {
        return new IStepLogNodeElement(gen_delegate, info);
      }
      else if (info == gen_delegate.infoTranslatedText)
      {
        return new ITranslatedTextElement(gen_delegate, info);
      }
      else if (info == gen_delegate.infoData)
      {
          // Only Data elements keep the reference, because they are mapped elements built around
          // another element; the other five types are built from the info alone and ignore it.
          return new IDataElement(gen_delegate, info, reference);
      }
      return super.doCreateElement(info, reference);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
    {
      // Generic context this node belongs to, for calls the typed methods do not cover.
      return getContext();
    }

    public IContextElement createContextElement()
    {
      // The cast holds because doCreateElement returns an IContextElement for the root info.
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // A null element binds an empty list and so leaves the node with zero elements; any other
      // element binds a one-element list, so the node then holds exactly that element.
      super.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }

    public IControlsNode nodeControls()
    {
      // Looks up the child node by the delegate's info; createNode has already made it an
      // IControlsNode, so the cast holds.
      return (IControlsNode) getChildNode(gen_delegate.infoControls);
    }

    public IControlsElement currentControlsElement()
    {
      // Reads the current element of the child node, not of the root, so it follows selection in
      // the Controls node.
      return (IControlsElement) nodeControls().getCurrentElement();
    }

    public IControlsElement createControlsElement()
    {
      // Calls doCreateElement directly with a null reference, which only constructs an
      // IControlsElement for the child info; nothing adds it to the Controls node.
      return (IControlsElement) doCreateElement(gen_delegate.infoControls, null);
    }

    public IControlsElement createAndAddControlsElement()
    {
      // Goes through the child node, so the new element is added there, unlike
      // createControlsElement above.
      return (IControlsElement) nodeControls().createAndAddElement();
    }

    /**
     * The WFLogNode, StepLogNode, TranslatedText and Data accessors below repeat the Controls
     * pattern: look up the child by the delegate's info, read its current element, construct a
     * detached element, or create and add one in the child node.
     */
    public IWFLogNodeNode nodeWFLogNode()
    {
      return (IWFLogNodeNode) getChildNode(gen_delegate.infoWFLogNode);
    }

    public IWFLogNodeElement currentWFLogNodeElement()
    {
      return (IWFLogNodeElement) nodeWFLogNode().getCurrentElement();
    }

    public IWFLogNodeElement createWFLogNodeElement()
    {
      return (IWFLogNodeElement) doCreateElement(gen_delegate.infoWFLogNode, null);
    }

    public IWFLogNodeElement createAndAddWFLogNodeElement()
    {
      return (IWFLogNodeElement) nodeWFLogNode().createAndAddElement();
    }

    public IStepLogNodeNode nodeStepLogNode()
    {
      return (IStepLogNodeNode) getChildNode(gen_delegate.infoStepLogNode);
    }

    public IStepLogNodeElement currentStepLogNodeElement()
    {
      return (IStepLogNodeElement) nodeStepLogNode().getCurrentElement();
    }

    public IStepLogNodeElement createStepLogNodeElement()
    {
      return (IStepLogNodeElement) doCreateElement(gen_delegate.infoStepLogNode, null);
    }

    public IStepLogNodeElement createAndAddStepLogNodeElement()
    {
      return (IStepLogNodeElement) nodeStepLogNode().createAndAddElement();
    }

    public ITranslatedTextNode nodeTranslatedText()
    {
      return (ITranslatedTextNode) getChildNode(gen_delegate.infoTranslatedText);
    }

    public ITranslatedTextElement currentTranslatedTextElement()
    {
      return (ITranslatedTextElement) nodeTranslatedText().getCurrentElement();
    }

    public ITranslatedTextElement createTranslatedTextElement()
    {
      return (ITranslatedTextElement) doCreateElement(gen_delegate.infoTranslatedText, null);
    }

    public ITranslatedTextElement createAndAddTranslatedTextElement()
    {
      return (ITranslatedTextElement) nodeTranslatedText().createAndAddElement();
    }

    public IDataNode nodeData()
    {
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement) nodeData().getCurrentElement();
    }

    public IDataElement createDataElement()
    {
      // For Data the reference passed is null, so the detached IDataElement is built with no
      // mapped element behind it.
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement) nodeData().createAndAddElement();
    }
    private static final long serialVersionUID = 5564132262056029362L;
    /**
     * Set only in the constructor, and passed on to every node and element this root creates.
     */
    private InternalUWLDisplayHistoryView gen_delegate;
  }

  /**
   * Element type of the root node; it declares no attributes of its own.
   */
  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {

    IContextElement(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

    private static final long serialVersionUID = 845683939407183312L;
    private InternalUWLDisplayHistoryView gen_delegate;
  }

  /**
   * Typed node for Controls; its elements carry the single displayHistory flag.
   */
  public static class IControlsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    IControlsNode(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info, Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    public IControlsElement createControlsElement()
    {
      return (IControlsElement) createElement();
    }

    public IControlsElement createAndAddControlsElement()
    {
      return (IControlsElement) createAndAddElement();
    }

    public void bind(IControlsElement element)
    {
      // Same bind rule as the root: null clears the node, otherwise it holds just this element.
      super.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IControlsElement currentControlsElement()
    {
      return (IControlsElement) getCurrentElement();
    }
    private static final long serialVersionUID = -5157799037137856995L;
    private InternalUWLDisplayHistoryView gen_delegate;
  }

  /**
   * Element with one boolean attribute in slot 0.
   */
  public static class IControlsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    IControlsElement(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

    public boolean getDisplayHistory()
    {
      // Slot numbers in these element classes follow the order of the name constants at the end of
      // each class, so slot 0 here is the attribute named by DISPLAY_HISTORY.
      return gciGetBoolean(0);
    }

    public void setDisplayHistory(boolean value)
    {
      gciSetBoolean(0, value);
    }
    private static final long serialVersionUID = 7610807273234954646L;
    private InternalUWLDisplayHistoryView gen_delegate;
    /**
     * Attribute name for code that addresses the value by name instead of through the typed getter
     * and setter.
     */
    public static final java.lang.String DISPLAY_HISTORY = "displayHistory";
  }

  /**
   * List node of workflow log entries; besides current element and bind it also offers indexed
   * access.
   */
  public static class IWFLogNodeNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    IWFLogNodeNode(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info, Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    public IWFLogNodeElement createWFLogNodeElement()
    {
      return (IWFLogNodeElement) createElement();
    }

    public IWFLogNodeElement createAndAddWFLogNodeElement()
    {
      return (IWFLogNodeElement) createAndAddElement();
    }

    public void bind(IWFLogNodeElement element)
    {
      // Binding one element replaces the whole list with that element; null leaves the list empty.
      super.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IWFLogNodeElement currentWFLogNodeElement()
    {
      return (IWFLogNodeElement) getCurrentElement();
    }

    public IWFLogNodeElement getWFLogNodeElementAt(int index)
    {
      // No bounds check is done here; the index goes straight to getElementAt and the result is
      // cast to the typed element.
      return (IWFLogNodeElement) getElementAt(index);
    }
    private static final long serialVersionUID = -909694861291551025L;
    private InternalUWLDisplayHistoryView gen_delegate;
  }

  /**
   * One workflow log entry: six string attributes in slots 0 to 5 and a due date object in slot 6.
   */
  public static class IWFLogNodeElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    IWFLogNodeElement(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

    public java.lang.String getTitle()
    {
      // Slots run in constant order: Title 0, CreatedTime 1, CreatedBy 2, Status 3, Priority 4,
      // CompletedTime 5, DueDate 6; changing one number without the matching constant would read
      // another attribute.
      return gciGetString(0);
    }

    public void setTitle(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public java.lang.String getCreatedTime()
    {
      // The time is held as text, so whatever code fills it decides the format.
      return gciGetString(1);
    }

    public void setCreatedTime(java.lang.String value)
    {
      gciSetString(1, value);
    }

    public java.lang.String getCreatedBy()
    {
      return gciGetString(2);
    }

    public void setCreatedBy(java.lang.String value)
    {
      gciSetString(2, value);
    }

    public java.lang.String getStatus()
    {
      return gciGetString(3);
    }

    public void setStatus(java.lang.String value)
    {
      gciSetString(3, value);
    }

    public java.lang.String getPriority()
    {
      return gciGetString(4);
    }

    public void setPriority(java.lang.String value)
    {
      gciSetString(4, value);
    }

    public java.lang.String getCompletedTime()
    {
      return gciGetString(5);
    }

    public void setCompletedTime(java.lang.String value)
    {
      gciSetString(5, value);
    }

    public Date getDueDate()
    {
      // The stored object is cast to java.sql.Date, so a value of another type placed in slot 6 by
      // untyped code throws ClassCastException here; a null value passes the cast and is returned
      // as null.
      return (Date) gciGetObject(6);
    }

    public void setDueDate(Date value)
    {
      gciSetObject(6, value);
    }
    private static final long serialVersionUID = -228852866107880641L;
    private InternalUWLDisplayHistoryView gen_delegate;
    /**
     * Names of the same attributes, listed in slot order.
     */
    public static final java.lang.String TITLE = "Title";
    public static final java.lang.String CREATED_TIME = "CreatedTime";
    public static final java.lang.String CREATED_BY = "CreatedBy";
    public static final java.lang.String STATUS = "Status";
    public static final java.lang.String PRIORITY = "Priority";
    public static final java.lang.String COMPLETED_TIME = "CompletedTime";
    public static final java.lang.String DUE_DATE = "DueDate";
  }

  /**
   * List node of step log entries, with the same create, bind, current and indexed accessors as
   * the workflow log node.
   */
  public static class IStepLogNodeNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    IStepLogNodeNode(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info, Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    public IStepLogNodeElement createStepLogNodeElement()
    {
      return (IStepLogNodeElement) createElement();
    }

    public IStepLogNodeElement createAndAddStepLogNodeElement()
    {
      return (IStepLogNodeElement) createAndAddElement();
    }

    public void bind(IStepLogNodeElement element)
    {
      super.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IStepLogNodeElement currentStepLogNodeElement()
    {
      return (IStepLogNodeElement) getCurrentElement();
    }

    public IStepLogNodeElement getStepLogNodeElementAt(int index)
    {
      // Like the workflow log node, the index is passed on unchecked and the element cast to the
      // typed class.
      return (IStepLogNodeElement) getElementAt(index);
    }
    private static final long serialVersionUID = -8321075848289869519L;
    private InternalUWLDisplayHistoryView gen_delegate;
  }

  /**
   * One step log entry with eleven attributes in slots 0 to 10; besides the step values it holds a
   * text color, an alignment and a tooltip typed for display.
   */
  public static class IStepLogNodeElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    IStepLogNodeElement(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

    public java.lang.String getExecutedTime()
    {
      // Slots here are numbered independently of IWFLogNodeElement: Title is slot 5 in this class
      // but slot 0 there, and Status is 4 here but 3 there, so slot numbers cannot be copied
      // between the two types.
      return gciGetString(0);
    }

    public void setExecutedTime(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public java.lang.String getCreatedTime()
    {
      return gciGetString(1);
    }

    public void setCreatedTime(java.lang.String value)
    {
      gciSetString(1, value);
    }

    public Date getDueDate()
    {
      // Slot 2 is cast to java.sql.Date, as the workflow log element does for its due date in slot
      // 6.
      return (Date) gciGetObject(2);
    }

    public void setDueDate(Date value)
    {
      gciSetObject(2, value);
    }

    public java.lang.String getPriority()
    {
      return gciGetString(3);
    }

    public void setPriority(java.lang.String value)
    {
      gciSetString(3, value);
    }

    public java.lang.String getStatus()
    {
      return gciGetString(4);
    }

    public void setStatus(java.lang.String value)
    {
      gciSetString(4, value);
    }

    public java.lang.String getTitle()
    {
      return gciGetString(5);
    }

    public void setTitle(java.lang.String value)
    {
      gciSetString(5, value);
    }

    public java.lang.String getProcessor()
    {
      // Slot 6 holds the processor text for the step.
      return gciGetString(6);
    }

    public void setProcessor(java.lang.String value)
    {
      gciSetString(6, value);
    }

    public java.lang.String getResult()
    {
      return gciGetString(7);
    }

    public void setResult(java.lang.String value)
    {
      gciSetString(7, value);
    }

    public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor getTextColor()
    {
      // Slot 8 holds a semantic text color object from the standard UI element API; the cast
      // throws if untyped code stores another type there.
      return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor) gciGetObject(8);
    }

    public void setTextColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor value)
    {
      gciSetObject(8, value);
    }

    public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment getAlign()
    {
      // Slot 9 holds an input field alignment value, read with the same kind of cast.
      return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment) gciGetObject(9);
    }

    public void setAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment value)
    {
      gciSetObject(9, value);
    }

    public java.lang.String getTooltip()
    {
      // Slot 10 is the last one, matching TOOLTIP at the end of the constants.
      return gciGetString(10);
    }

    public void setTooltip(java.lang.String value)
    {
      gciSetString(10, value);
    }
    private static final long serialVersionUID = -3599945774735667085L;
    private InternalUWLDisplayHistoryView gen_delegate;
    /**
     * Names in slot order, from EXECUTED_TIME at 0 to TOOLTIP at 10.
     */
    public static final java.lang.String EXECUTED_TIME = "ExecutedTime";
    public static final java.lang.String CREATED_TIME = "CreatedTime";
    public static final java.lang.String DUE_DATE = "DueDate";
    public static final java.lang.String PRIORITY = "Priority";
    public static final java.lang.String STATUS = "Status";
    public static final java.lang.String TITLE = "Title";
    public static final java.lang.String PROCESSOR = "Processor";
    public static final java.lang.String RESULT = "Result";
    public static final java.lang.String TEXT_COLOR = "TextColor";
    public static final java.lang.String ALIGN = "Align";
    public static final java.lang.String TOOLTIP = "Tooltip";
  }

  /**
   * Node for label texts, with create, bind, current and indexed access like the log nodes.
   */
  public static class ITranslatedTextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    ITranslatedTextNode(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info, Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    public ITranslatedTextElement createTranslatedTextElement()
    {
      return (ITranslatedTextElement) createElement();
    }

    public ITranslatedTextElement createAndAddTranslatedTextElement()
    {
      return (ITranslatedTextElement) createAndAddElement();
    }

    public void bind(ITranslatedTextElement element)
    {
      super.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ITranslatedTextElement currentTranslatedTextElement()
    {
      return (ITranslatedTextElement) getCurrentElement();
    }

    public ITranslatedTextElement getTranslatedTextElementAt(int index)
    {
      return (ITranslatedTextElement) getElementAt(index);
    }
    private static final long serialVersionUID = -9112988182402297471L;
    private InternalUWLDisplayHistoryView gen_delegate;
  }

  /**
   * Fifteen string attributes in slots 0 to 14, all read and written with gciGetString and
   * gciSetString.
   */
  public static class ITranslatedTextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {
    ITranslatedTextElement(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info)
    {
      super(info);
      this.gen_delegate = delegate;
    }

    public java.lang.String getTHistoryData()
    {
      // Slots follow the constant order: tHistoryData 0, tWorkflow 1, tSteps 2, and so on through
      // tSubProcessTooltip at 14.
      return gciGetString(0);
    }

    public void setTHistoryData(java.lang.String value)
    {
      gciSetString(0, value);
    }

    public java.lang.String getTWorkflow()
    {
      return gciGetString(1);
    }

    public void setTWorkflow(java.lang.String value)
    {
      gciSetString(1, value);
    }

    public java.lang.String getTSteps()
    {
      return gciGetString(2);
    }

    public void setTSteps(java.lang.String value)
    {
      gciSetString(2, value);
    }

    public java.lang.String getTTitle()
    {
      return gciGetString(3);
    }

    public void setTTitle(java.lang.String value)
    {
      gciSetString(3, value);
    }

    public java.lang.String getTCreatedBy()
    {
      return gciGetString(4);
    }

    public void setTCreatedBy(java.lang.String value)
    {
      gciSetString(4, value);
    }

    public java.lang.String getTCreatedAt()
    {
      return gciGetString(5);
    }

    public void setTCreatedAt(java.lang.String value)
    {
      gciSetString(5, value);
    }

    public java.lang.String getTProcessedBy()
    {
      return gciGetString(6);
    }

    public void setTProcessedBy(java.lang.String value)
    {
      gciSetString(6, value);
    }

    public java.lang.String getTPriority()
    {
      return gciGetString(7);
    }

    public void setTPriority(java.lang.String value)
    {
      gciSetString(7, value);
    }

    /**
     * The due date label is a string here, unlike the due date values in the log elements, which
     * are Date objects.
     */
    public java.lang.String getTDueDate()
    {
      return gciGetString(8);
    }

    public void setTDueDate(java.lang.String value)
    {
      gciSetString(8, value);
    }

    public java.lang.String getTExecutedAt()
    {
      return gciGetString(9);
    }

    public void setTExecutedAt(java.lang.String value)
    {
      gciSetString(9, value);
    }

    public java.lang.String getTStatus()
    {
      return gciGetString(10);
    }

    public void setTStatus(java.lang.String value)
    {
      gciSetString(10, value);
    }

    public java.lang.String getTCompletedTime()
    {
      return gciGetString(11);
    }

    public void setTCompletedTime(java.lang.String value)
    {
      gciSetString(11, value);
    }

    public java.lang.String getTResult()
    {
      return gciGetString(12);
    }

    public void setTResult(java.lang.String value)
    {
      gciSetString(12, value);
    }

    public java.lang.String getTMainProcessTooltip()
    {
      // Slots 13 and 14 hold the two tooltip texts, the last two attributes.
      return gciGetString(13);
    }

    public void setTMainProcessTooltip(java.lang.String value)
    {
      gciSetString(13, value);
    }

    public java.lang.String getTSubProcessTooltip()
    {
      return gciGetString(14);
    }

    public void setTSubProcessTooltip(java.lang.String value)
    {
      gciSetString(14, value);
    }
    private static final long serialVersionUID = -2074689003573171001L;
    private InternalUWLDisplayHistoryView gen_delegate;
    /**
     * Attribute names listed in slot order.
     */
    public static final java.lang.String T_HISTORY_DATA = "tHistoryData";
    public static final java.lang.String T_WORKFLOW = "tWorkflow";
    public static final java.lang.String T_STEPS = "tSteps";
    public static final java.lang.String T_TITLE = "tTitle";
    public static final java.lang.String T_CREATED_BY = "tCreatedBy";
    public static final java.lang.String T_CREATED_AT = "tCreatedAt";
    public static final java.lang.String T_PROCESSED_BY = "tProcessedBy";
    public static final java.lang.String T_PRIORITY = "tPriority";
    public static final java.lang.String T_DUE_DATE = "tDueDate";
    public static final java.lang.String T_EXECUTED_AT = "tExecutedAt";
    public static final java.lang.String T_STATUS = "tStatus";
    public static final java.lang.String T_COMPLETED_TIME = "tCompletedTime";
    public static final java.lang.String T_RESULT = "tResult";
    public static final java.lang.String T_MAIN_PROCESS_TOOLTIP = "tMainProcessTooltip";
    public static final java.lang.String T_SUB_PROCESS_TOOLTIP = "tSubProcessTooltip";
  }

  /**
   * The only node here built on MappedNode; its elements wrap a reference to another element,
   * which mappedDataElement returns as the IPublicUWLDisplayHistory type.
   */
  public static class IDataNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
  {

    IDataNode(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info, Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    public IDataElement createDataElement()
    {
      return (IDataElement) createElement();
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement) createAndAddElement();
    }

    public void bind(IDataElement element)
    {
      // Same bind rule: null binds an empty list, any other element binds a one-element list.
      super.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement) getCurrentElement();
    }

    public IDataElement getDataElementAt(int index)
    {
      // Index passed on unchecked, result cast to IDataElement.
      return (IDataElement) getElementAt(index);
    }
    private static final long serialVersionUID = -8678488096971689503L;
    private InternalUWLDisplayHistoryView gen_delegate;
  }

  /**
   * Mapped element: the constructor hands the reference from doCreateElement to the base class.
   */
  public static class IDataElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
  {
    IDataElement(InternalUWLDisplayHistoryView delegate, IGCINodeInfo info, Object reference)
    {
      super(info, reference);
      this.gen_delegate = delegate;
    }

    public IPublicUWLDisplayHistory.IDataElement mappedDataElement()
    {
      // Returns the wrapped element cast to the public controller's Data element type; the cast
      // holds only when the reference came from that type, and it is null for elements created
      // with a null reference.
      return (IPublicUWLDisplayHistory.IDataElement) wdGetMappedElement();
    }

    public com.sap.netweaver.bc.uwl.Item getUWLItem()
    {
      // Slot 0 holds the work item object and is cast to Item on read.
      return (com.sap.netweaver.bc.uwl.Item) gciGetObject(0);
    }

    public void setUWLItem(com.sap.netweaver.bc.uwl.Item value)
    {
      gciSetObject(0, value);
    }

    public boolean getIsOpenInNewWindow()
    {
      // Slot 1 is a boolean flag kept beside the item.
      return gciGetBoolean(1);
    }

    public void setIsOpenInNewWindow(boolean value)
    {
      gciSetBoolean(1, value);
    }
    private static final long serialVersionUID = -7496927193742069783L;
    private InternalUWLDisplayHistoryView gen_delegate;
    /**
     * Attribute names in slot order: UWLItem at 0 and isOpenInNewWindow at 1.
     */
    public static final java.lang.String UWL_ITEM = "UWLItem";
    public static final java.lang.String IS_OPEN_IN_NEW_WINDOW = "isOpenInNewWindow";
  }

}
