/*
 * Implements a Web Dynpro view controller for a preview panel that shows a formatted description,
 * an empty slot for an embedded notes view, two read-only attachment tables (required-reading
 * attachments and ordinary attachments) and a header plus an empty grid area. The controller wraps
 * a framework view object and sends almost every lifecycle hook, action handler, stream request
 * and callback to a DescriptionAttachments instance. The context metadata is built first and the
 * delegate second, and only then are the three named actions registered. The UI tree binds its
 * elements to context paths such as "AttachmentData.Title" and finds its actions by the same names
 * the constructor registers, so the names in the context, the tree and the constructor must stay
 * in step.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.DescriptionAttachments;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileDownload;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFormattedTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableStandardCell;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLabelDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Serves as the framework-facing controller: the framework calls it through the IGCIViewDelegate
 * and IPrivateDescriptionAttachments methods, and it hands the work to the DescriptionAttachments
 * instance it owns.
 */
public class InternalDescriptionAttachments extends GCIViewController implements IPrivateDescriptionAttachments, IGCIViewDelegate {
   private static final long serialVersionUID = -3607085721939046477L;
   /**
    * The framework view this controller wraps; all element creation, action registration and
    * lookup, localized text and component interface lookups go through it.
    */
   private final IGCIView wdAlterEgo;
   /**
    * Holds the application logic; it is created once in the constructor and every forwarding
    * method below uses this single instance.
    */
   private final DescriptionAttachments delegate;

   /**
    * Builds the context before creating the delegate, so wdGetContext and wdGetRootNode already
    * return a non-null node while the DescriptionAttachments constructor runs with this
    * controller.
    */
   public InternalDescriptionAttachments(IGCIView alterEgo) {
      super(alterEgo);
      this.wdAlterEgo = alterEgo;
      this.wdInitContextNode();
      this.delegate = new DescriptionAttachments(this);
      // Registers the three actions under fixed names; the getter methods below and the link
      // editors in wdCreateUITreeForAttachmentTableContainer look them up by these exact strings,
      // so a renamed action has to be renamed in every lookup as well.
      this.wdAlterEgo.createAction("HandleUWLAttachment", IPrivateDescriptionAttachments.WDActionEventHandler.HANDLE_UWL_ATTACHMENT, "", "");
      this.wdAlterEgo.createAction("HandleUWLAttachmentTable", IPrivateDescriptionAttachments.WDActionEventHandler.HANDLE_UWL_ATTACHMENT_TABLE, "", "");
      this.wdAlterEgo.createAction("HandleUWLRequiredReadingAttachment", IPrivateDescriptionAttachments.WDActionEventHandler.HANDLE_UWL_REQUIRED_READING_ATTACHMENT, "", "");
   }

   /**
    * Exposes the wrapped view itself as the public controller API.
    */
   public IWDViewController wdGetAPI() {
      return this.wdAlterEgo;
   }

   /**
    * Forwards initialization to the delegate, which was created in the constructor, so the
    * delegate exists by the time this is called.
    */
   public void wdDoInit() {
      this.delegate.wdDoInit();
   }

   /**
    * Forwards the exit hook so the delegate can release whatever it set up in wdDoInit.
    */
   public void wdDoExit() {
      this.delegate.wdDoExit();
   }

   /**
    * Returns the delegate's stream for one AttachmentData element; that node declares its
    * onDemandStream attribute as an unbuffered IWDInputStream, so the content comes from the
    * delegate and is not kept as a plain value.
    */
   public IWDInputStream getAttachmentDataOnDemandStream(IPrivateDescriptionAttachments.IAttachmentDataElement element) {
      IWDInputStream result = this.delegate.getAttachmentDataOnDemandStream(element);
      return result;
   }

   /**
    * Does the same for a RequiredReadingAttachment element; the stream comes from the delegate's
    * required-reading method, not from the ordinary attachment one.
    */
   public IWDInputStream getRequiredReadingAttachmentOnDemandStream(IPrivateDescriptionAttachments.IRequiredReadingAttachmentElement element) {
      IWDInputStream result = this.delegate.getRequiredReadingAttachmentOnDemandStream(element);
      return result;
   }

   /**
    * Dispatches a framework event by comparing the handler name with three fixed strings; a match
    * calls the delegate and returns null, and any other name throws NoSuchMethodException with
    * both the handler name and the event name in the message. Only the HandleUWLAttachment branch
    * reads event parameters; the other two pass the whole event on.
    */
   public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
      if("onActionHandleUWLAttachment".equals(handlerName)) {
         // Reads the parameters named id, uwlActionId and sapUrl as strings from the event, in the
         // order the delegate method expects them.
         this.delegate.onActionHandleUWLAttachment(event, event.getString("id"), event.getString("uwlActionId"), event.getString("sapUrl"));
         return null;
      } else if("onActionHandleUWLAttachmentTable".equals(handlerName)) {
         this.delegate.onActionHandleUWLAttachmentTable(event);
         return null;
      } else if("onActionHandleUWLRequiredReadingAttachment".equals(handlerName)) {
         this.delegate.onActionHandleUWLRequiredReadingAttachment(event);
         return null;
      } else {
         throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
      }
   }

   /**
    * Typed entry point with the same effect as the first branch of wdInvokeEventHandler, for
    * callers that already have the three parameter values.
    */
   public void onActionHandleUWLAttachment(IWDCustomEvent wdEvent, String id, String uwlActionId, String sapUrl) {
      this.delegate.onActionHandleUWLAttachment(wdEvent, id, uwlActionId, sapUrl);
   }

   public void onActionHandleUWLAttachmentTable(IWDCustomEvent wdEvent) {
      this.delegate.onActionHandleUWLAttachmentTable(wdEvent);
   }

   public void onActionHandleUWLRequiredReadingAttachment(IWDCustomEvent wdEvent) {
      this.delegate.onActionHandleUWLRequiredReadingAttachment(wdEvent);
   }

   /**
    * Returns the same root node as wdGetContext, typed only as a generic IWDNode.
    */
   public IWDNode wdGetRootNode() {
      return this.contextNode;
   }

   /**
    * Finds the component's public interface registered as "UWLPreviewInterface" and casts it; the
    * Controls context node maps its attributes from this controller under the path
    * ".UWLPreviewInterface.Controls".
    */
   public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController() {
      return (IPublicUWLPreviewInterface)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreviewInterface");
   }

   /**
    * Finds the "UWLPreview" public interface; the StateInformation node maps excludeSections from
    * this controller.
    */
   public IPublicUWLPreview wdGetUWLPreviewController() {
      return (IPublicUWLPreview)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreview");
   }

   public IPrivateDescriptionAttachments.IContextNode wdGetContext() {
      return this.contextNode;
   }

   /**
    * Finds the "UWLService" public interface; unlike the two above, no context node of this view
    * maps from it.
    */
   public IPublicUWLService wdGetUWLServiceController() {
      return (IPublicUWLService)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
   }

   public IWDAction wdGetHandleUWLAttachmentAction() {
      return this.wdAlterEgo.getAction("HandleUWLAttachment");
   }

   public IWDAction wdGetHandleUWLAttachmentTableAction() {
      return this.wdAlterEgo.getAction("HandleUWLAttachmentTable");
   }

   public IWDAction wdGetHandleUWLRequiredReadingAttachmentAction() {
      return this.wdAlterEgo.getAction("HandleUWLRequiredReadingAttachment");
   }

   /**
    * Creates an action with a null name and the given handler and text, unlike
    * wdCreateNamedAction, which passes a name; both pass null as the last argument, where the
    * constructor passes empty strings.
    */
   public IWDAction wdCreateAction(IPrivateDescriptionAttachments.WDActionEventHandler eventHandler, String text) {
      return this.wdAlterEgo.createAction(null, eventHandler, text, null);
   }

   public IWDAction wdCreateNamedAction(IPrivateDescriptionAttachments.WDActionEventHandler eventHandler, String name, String text) {
      return this.wdAlterEgo.createAction(name, eventHandler, text, null);
   }

   /**
    * Assembles the root container, whose children are laid out in the order they are added:
    * description section, notes view container, attachment container, then the other container.
    * Changing the order of the addChild calls changes the order of the sections on screen.
    */
   public IWDViewElement wdCreateUITree() {
      IWDTransparentContainer rootContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
      IWDGridLayout rootLayout = (IWDGridLayout)rootContainer.createLayout(IWDGridLayout.class);
      rootContainer.addChild(this.wdCreateUITreeForDescriptionSection());
      // An empty view container that another view can be embedded into; no method here places any
      // content in it.
      IWDViewContainerUIElement notesContainer = (IWDViewContainerUIElement)this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElementNotes");
      IWDGridData notesLayoutData = (IWDGridData)notesContainer.createLayoutData(IWDGridData.class);
      // Looks up the enum constant by its name, so the string must match a defined alignment value
      // exactly.
      notesLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      notesLayoutData.setWidth("100%");
      rootContainer.addChild(notesContainer);
      rootContainer.addChild(this.wdCreateUITreeForAttachmentContainer());
      rootContainer.addChild(this.wdCreateUITreeForOtherContainer());
      return rootContainer;
   }

   /**
    * Builds a two-column section with the description label in the first cell and the formatted
    * text view bound to Data.description in the second.
    */
   private IWDUIElement wdCreateUITreeForDescriptionSection() {
      IWDTransparentContainer descriptionSection = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "DescriptionSection");
      IWDGridData descriptionSectionLayoutData = (IWDGridData)descriptionSection.createLayoutData(IWDGridData.class);
      descriptionSectionLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      descriptionSectionLayoutData.setPaddingBottom("7px");
      // Gives the section 98% of the parent width, while the attachment container below uses 96%.
      descriptionSectionLayoutData.setWidth("98%");
      IWDGridLayout descriptionSectionLayout = (IWDGridLayout)descriptionSection.createLayout(IWDGridLayout.class);
      descriptionSectionLayout.setColCount(2);
      IWDLabel descriptionLabel = (IWDLabel)this.wdAlterEgo.createElement(IWDLabel.class, "DescriptionLabel");
      // Links the label to the text view by its element ID, so renaming the "FormattedTextView"
      // element means changing this string too.
      descriptionLabel.setLabelFor("FormattedTextView");
      descriptionLabel.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.DescriptionSection.DescriptionLabel.text"));
      IWDGridData descriptionLabelLayoutData = (IWDGridData)descriptionLabel.createLayoutData(IWDGridData.class);
      descriptionLabelLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      // Keeps the label column at 10% width so the description text takes most of the row.
      descriptionLabelLayoutData.setWidth("10%");
      descriptionSection.addChild(descriptionLabel);
      IWDFormattedTextView formattedTextView = (IWDFormattedTextView)this.wdAlterEgo.createElement(IWDFormattedTextView.class, "FormattedTextView");
      // Binds to the description attribute of the Data node, which is typed as FormattedText, so
      // the element shows formatted text rather than a plain string.
      formattedTextView.bindText("Data.description");
      IWDGridData formattedTextViewLayoutData = (IWDGridData)formattedTextView.createLayoutData(IWDGridData.class);
      formattedTextViewLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      descriptionSection.addChild(formattedTextView);
      return descriptionSection;
   }

   /**
    * Wraps the attachment tables in a three-column grid at 96% width; the only child is the table
    * container built below.
    */
   private IWDUIElement wdCreateUITreeForAttachmentContainer() {
      IWDTransparentContainer attachmentContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "AttachmentContainer");
      attachmentContainer.setWidth("96%");
      IWDGridData attachmentContainerLayoutData = (IWDGridData)attachmentContainer.createLayoutData(IWDGridData.class);
      attachmentContainerLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      attachmentContainerLayoutData.setPaddingBottom("7px");
      attachmentContainerLayoutData.setWidth("96%");
      IWDGridLayout attachmentContainerLayout = (IWDGridLayout)attachmentContainer.createLayout(IWDGridLayout.class);
      attachmentContainerLayout.setColCount(3);
      attachmentContainer.addChild(this.wdCreateUITreeForAttachmentTableContainer());
      return attachmentContainer;
   }

   /**
    * Builds a header text view in header3 style followed by the empty other area; this method
    * neither sets nor binds the header's text.
    */
   private IWDUIElement wdCreateUITreeForOtherContainer() {
      IWDTransparentContainer otherContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "OtherContainer");
      IWDGridData otherContainerLayoutData = (IWDGridData)otherContainer.createLayoutData(IWDGridData.class);
      otherContainerLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      otherContainerLayoutData.setPaddingBottom("7px");
      IWDGridLayout otherContainerLayout = (IWDGridLayout)otherContainer.createLayout(IWDGridLayout.class);
      IWDTextView otherLabel = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "OtherLabel");
      otherLabel.setDesign(WDTextViewDesign.valueOf("header3"));
      IWDGridData otherLabelLayoutData = (IWDGridData)otherLabel.createLayoutData(IWDGridData.class);
      otherLabelLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      otherContainer.addChild(otherLabel);
      otherContainer.addChild(this.wdCreateUITreeForOtherArea());
      return otherContainer;
   }

   /**
    * Stacks a label and a table for required-reading attachments, then a label and a table for
    * ordinary attachments. Both tables are transparent, read-only, have no selection, no footer
    * and 60% width, and each has four columns: icon, title, creation date and author. They differ
    * in data source, row-count attribute, action and the icon attribute name.
    */
   private IWDUIElement wdCreateUITreeForAttachmentTableContainer() {
      IWDTransparentContainer tableContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "AttachmentTableContainer");
      tableContainer.setWidth("100%");
      IWDGridData tableContainerLayoutData = (IWDGridData)tableContainer.createLayoutData(IWDGridData.class);
      tableContainerLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      IWDGridLayout tableContainerLayout = (IWDGridLayout)tableContainer.createLayout(IWDGridLayout.class);
      IWDLabel reqLabel = (IWDLabel)this.wdAlterEgo.createElement(IWDLabel.class, "ReqLabel1");
      reqLabel.setDesign(WDLabelDesign.valueOf("emphasized"));
      reqLabel.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.ReqLabel1.text"));
      IWDGridData reqLabelLayoutData = (IWDGridData)reqLabel.createLayoutData(IWDGridData.class);
      reqLabelLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      tableContainer.addChild(reqLabel);
      IWDTable reqAttachTable = (IWDTable)this.wdAlterEgo.createElement(IWDTable.class, "ReqAttachTable");
      reqAttachTable.setAccessibilityDescription(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.ReqAttachTable.Property.accessibilityDescription.value"));
      reqAttachTable.setDesign(WDTableDesign.valueOf("transparent"));
      reqAttachTable.setFooterVisible(false);
      reqAttachTable.setGridMode(WDTableGridMode.valueOf("none"));
      reqAttachTable.setReadOnly(true);
      reqAttachTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
      reqAttachTable.setWidth("60%");
      // Gives the table one row per element of the RequiredReadingAttachment node; when the node
      // has no elements, the table shows no data rows.
      reqAttachTable.bindDataSource("RequiredReadingAttachment");
      // Takes the number of visible rows from the integer Data.requiredReadingTableSize, so that
      // value, not the element count, decides how many rows are shown at once.
      reqAttachTable.bindVisibleRowCount("Data.requiredReadingTableSize");
      IWDGridData reqAttachTableLayoutData = (IWDGridData)reqAttachTable.createLayoutData(IWDGridData.class);
      reqAttachTableLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      reqAttachTableLayoutData.setPaddingBottom("7px");
      IWDTableColumn reqIconColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column");
      IWDCaption reqIconHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Header2");
      reqIconHeader.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.ReqAttachTable.Column.Column.Header.text"));
      reqIconColumn.setHeader(reqIconHeader);
      IWDImage reqIconImage = (IWDImage)this.wdAlterEgo.createElement(IWDImage.class, "Image");
      // Binds the image to the attribute named icons; the AttachmentData node uses the singular
      // name icon for the same purpose.
      reqIconImage.bindSource("RequiredReadingAttachment.icons");
      reqIconImage.bindTooltip("RequiredReadingAttachment.Title");
      reqIconColumn.setTableCellEditor(reqIconImage);
      reqAttachTable.addColumn(reqIconColumn);
      IWDTableColumn reqTitleColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column1");
      reqTitleColumn.setHAlign(WDTableColumnHAlign.valueOf("left"));
      // Marks the title column as sorted descending; this method attaches no sort action to the
      // table, so the marker alone does not reorder rows.
      reqTitleColumn.setSortState(WDTableColumnSortDirection.valueOf("down"));
      reqTitleColumn.setWidth("60%");
      // Lets each row's varKey choose how the title cell is drawn. A row whose varKey is "URL"
      // uses the link variant below, which fires HandleUWLRequiredReadingAttachment; a row with
      // any other varKey, for example "DOC", falls back to the column's cell editor, the file
      // download bound to Resource.
      reqTitleColumn.bindSelectedCellVariant("RequiredReadingAttachment.varKey");
      IWDCaption reqTitleHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Header");
      reqTitleHeader.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.ReqAttachTable.Column.Column1.Header.text"));
      reqTitleColumn.setHeader(reqTitleHeader);
      IWDTableStandardCell reqLinkCell = (IWDTableStandardCell)this.wdAlterEgo.createElement(IWDTableStandardCell.class, "TableStandardCell1");
      // The key the row's varKey must equal for this link cell to be shown instead of the download
      // editor.
      reqLinkCell.setVariantKey("URL");
      IWDLinkToAction reqLink = (IWDLinkToAction)this.wdAlterEgo.createElement(IWDLinkToAction.class, "LinkToAction1");
      reqLink.setImageSource("");
      reqLink.bindText("RequiredReadingAttachment.Title");
      // Looks up the action registered in the constructor; a clicked link in this table goes
      // through the onActionHandleUWLRequiredReadingAttachment path.
      reqLink.setOnAction(this.wdAlterEgo.getAction("HandleUWLRequiredReadingAttachment"));
      reqLinkCell.setEditor(reqLink);
      reqTitleColumn.addCellVariant(reqLinkCell);
      IWDFileDownload reqDownload = (IWDFileDownload)this.wdAlterEgo.createElement(IWDFileDownload.class, "FileDownload1");
      reqDownload.setTarget("_BLANK");
      reqDownload.setWrapping(true);
      reqDownload.setImageSource("");
      // Binds the download to the row's Resource attribute, so the file offered is whatever
      // resource the delegate stored in that element.
      reqDownload.bindResource("RequiredReadingAttachment.Resource");
      reqDownload.bindText("RequiredReadingAttachment.Title");
      IWDGridData reqDownloadLayoutData = (IWDGridData)reqDownload.createLayoutData(IWDGridData.class);
      reqDownloadLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      // Sets the fallback editor used for every row whose varKey does not match a cell variant.
      reqTitleColumn.setTableCellEditor(reqDownload);
      reqAttachTable.addColumn(reqTitleColumn);
      IWDTableColumn reqDateColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column2");
      IWDCaption reqDateHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Column2_header");
      reqDateHeader.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.ReqAttachTable.Column.Column2.Header.text"));
      reqDateColumn.setHeader(reqDateHeader);
      IWDTextView reqDateText = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView");
      // Shows createDate as stored; the attribute is a string, so any date formatting has to
      // happen before the value is put into the context.
      reqDateText.bindText("RequiredReadingAttachment.createDate");
      reqDateColumn.setTableCellEditor(reqDateText);
      reqAttachTable.addColumn(reqDateColumn);
      IWDTableColumn reqAuthorColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column4");
      IWDCaption reqAuthorHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Column4_header");
      reqAuthorHeader.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.ReqAttachTable.Column.Column4.Header.text"));
      reqAuthorColumn.setHeader(reqAuthorHeader);
      IWDTextView reqAuthorText = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView1");
      // Shows the author string as stored in the element.
      reqAuthorText.bindText("RequiredReadingAttachment.author");
      reqAuthorColumn.setTableCellEditor(reqAuthorText);
      reqAttachTable.addColumn(reqAuthorColumn);
      tableContainer.addChild(reqAttachTable);
      // Label heading the second table, styled as emphasized like the required-reading label.
      IWDLabel attLabel = (IWDLabel)this.wdAlterEgo.createElement(IWDLabel.class, "AttLabel1");
      attLabel.setDesign(WDLabelDesign.valueOf("emphasized"));
      attLabel.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.AttLabel1.text"));
      IWDGridData attLabelLayoutData = (IWDGridData)attLabel.createLayoutData(IWDGridData.class);
      attLabelLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      tableContainer.addChild(attLabel);
      // Builds the ordinary attachment table in the same way as the required-reading one, but
      // bound to AttachmentData and Data.attachmentTableSize, with no sort marker on its title
      // column.
      IWDTable attachmentTable = (IWDTable)this.wdAlterEgo.createElement(IWDTable.class, "AttachmentTable1");
      attachmentTable.setAccessibilityDescription(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.AttachmentTable1.Property.accessibilityDescription.value"));
      attachmentTable.setDesign(WDTableDesign.valueOf("transparent"));
      // Sets the table's first visible row index to 0, so the first AttachmentData element
      // starts out in view.
      attachmentTable.setFirstVisibleRow(0);
      attachmentTable.setFooterVisible(false);
      attachmentTable.setGridMode(WDTableGridMode.valueOf("none"));
      attachmentTable.setReadOnly(true);
      attachmentTable.setSelectionMode(WDTableSelectionMode.valueOf("none"));
      attachmentTable.setWidth("60%");
      // Gives the table one row per AttachmentData element; that node's cardinality is MANY.
      attachmentTable.bindDataSource("AttachmentData");
      // Takes the number of visible rows from Data.attachmentTableSize, which is kept apart from
      // the count for the required-reading table.
      attachmentTable.bindVisibleRowCount("Data.attachmentTableSize");
      IWDGridData attachmentTableLayoutData = (IWDGridData)attachmentTable.createLayoutData(IWDGridData.class);
      attachmentTableLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      attachmentTableLayoutData.setPaddingBottom("7px");
      IWDTableColumn iconColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column5");
      IWDCaption iconHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Header3");
      iconHeader.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.AttachmentTable1.Column.Column5.Header.text"));
      iconHeader.setTooltip("");
      iconColumn.setHeader(iconHeader);
      IWDImage iconImage = (IWDImage)this.wdAlterEgo.createElement(IWDImage.class, "Image1");
      // Binds the image to the singular icon attribute of AttachmentData.
      iconImage.bindSource("AttachmentData.icon");
      iconImage.bindTooltip("AttachmentData.Title");
      iconColumn.setTableCellEditor(iconImage);
      attachmentTable.addColumn(iconColumn);
      IWDTableColumn titleColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column3");
      titleColumn.setHAlign(WDTableColumnHAlign.valueOf("left"));
      titleColumn.setWidth("60%");
      // Uses the same varKey rule as the required-reading table: "URL" selects the link that fires
      // HandleUWLAttachmentTable, and any other value falls back to the file download.
      titleColumn.bindSelectedCellVariant("AttachmentData.varKey");
      IWDCaption titleHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Header1");
      titleHeader.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.AttachmentTable1.Column.Column3.Header.text"));
      titleColumn.setHeader(titleHeader);
      IWDTableStandardCell linkCell = (IWDTableStandardCell)this.wdAlterEgo.createElement(IWDTableStandardCell.class, "TableStandardCell2");
      linkCell.setVariantKey("URL");
      IWDLinkToAction link = (IWDLinkToAction)this.wdAlterEgo.createElement(IWDLinkToAction.class, "LinkToAction2");
      link.setImageSource("");
      link.bindText("AttachmentData.Title");
      // Attaches the table action, so clicks here reach onActionHandleUWLAttachmentTable and not
      // the required-reading handler.
      link.setOnAction(this.wdAlterEgo.getAction("HandleUWLAttachmentTable"));
      linkCell.setEditor(link);
      titleColumn.addCellVariant(linkCell);
      IWDFileDownload download = (IWDFileDownload)this.wdAlterEgo.createElement(IWDFileDownload.class, "FileDownload2");
      download.setTarget("_BLANK");
      download.setWrapping(true);
      download.setImageSource("");
      // Binds the fallback download to each row's Resource attribute.
      download.bindResource("AttachmentData.Resource");
      download.bindText("AttachmentData.Title");
      IWDGridData downloadLayoutData = (IWDGridData)download.createLayoutData(IWDGridData.class);
      downloadLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      // Sets the default editor for rows whose varKey is not "URL".
      titleColumn.setTableCellEditor(download);
      attachmentTable.addColumn(titleColumn);
      IWDTableColumn dateColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column6");
      IWDCaption dateHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Column6_header");
      dateHeader.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.AttachmentTable1.Column.Column6.Header.text"));
      dateColumn.setHeader(dateHeader);
      IWDTextView dateText = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView2");
      // Shows createDate as a plain string, as in the first table.
      dateText.bindText("AttachmentData.createDate");
      dateColumn.setTableCellEditor(dateText);
      attachmentTable.addColumn(dateColumn);
      IWDTableColumn authorColumn = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column7");
      IWDCaption authorHeader = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Column7_header");
      authorHeader.setText(this.wdAlterEgo.getLocalizedText("view.DescriptionAttachments.AttachmentContainer.AttachmentTableContainer.AttachmentTable1.Column.Column7.Header.text"));
      authorColumn.setHeader(authorHeader);
      IWDTextView authorText = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView3");
      // Shows the author string as stored in each AttachmentData element.
      authorText.bindText("AttachmentData.author");
      authorColumn.setTableCellEditor(authorText);
      attachmentTable.addColumn(authorColumn);
      tableContainer.addChild(attachmentTable);
      return tableContainer;
   }

   /**
    * Creates a three-column grid with 2 px cell padding and 2 px cell spacing; it is returned with
    * no children.
    */
   private IWDUIElement wdCreateUITreeForOtherArea() {
      IWDTransparentContainer otherArea = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "OtherArea");
      IWDGridData otherAreaLayoutData = (IWDGridData)otherArea.createLayoutData(IWDGridData.class);
      otherAreaLayoutData.setHAlign(WDCellHAlign.valueOf("left"));
      otherAreaLayoutData.setPaddingBottom("3px");
      IWDGridLayout otherAreaLayout = (IWDGridLayout)otherArea.createLayout(IWDGridLayout.class);
      otherAreaLayout.setCellPadding(2);
      otherAreaLayout.setCellSpacing(2);
      otherAreaLayout.setColCount(3);
      return otherArea;
   }

   /**
    * Unlike the other hooks, calls a static method on DescriptionAttachments and passes this
    * controller, the context, the view and the first-time flag instead of using the delegate
    * instance.
    */
   public void wdDoModifyView(IWDView view, boolean firstTime) {
      DescriptionAttachments.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
   }

   /**
    * Casts the untyped manager to IWDContextMenuManager before forwarding, so passing any other
    * type raises ClassCastException here; being final, no subclass can change this routing.
    */
   public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
      this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
   }

   /**
    * Forwards the pre-action validation hook to the delegate unchanged.
    */
   public void wdDoBeforeAction(IWDBeforeAction validation) {
      this.delegate.wdDoBeforeAction(validation);
   }

   /**
    * Metadata for each context node, assigned once in wdInitContextNode; infoContext must be
    * created last because it refers to the other five.
    */
   IGCINodeInfo infoData;
   IGCINodeInfo infoControls;
   IGCINodeInfo infoAttachmentData;
   IGCINodeInfo infoRequiredReadingAttachment;
   IGCINodeInfo infoStateInformation;
   IGCINodeInfo infoContext;
   /**
    * The typed root context node, returned by both wdGetContext and wdGetRootNode.
    */
   private IPrivateDescriptionAttachments.IContextNode contextNode;

   // Builds the context metadata tree and its root node.
   private void wdInitContextNode() {
      // Defines Data as a node of at most one element that holds the two integer row counts bound
      // as the tables' visible row counts and the formatted description text.
      this.infoData = GCIContext.createValueNode("Data", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("requiredReadingTableSize", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("attachmentTableSize", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("description", "ddic:com.sap.ide.webdynpro.uielementdefinitions.FormattedText", null, null, false, null)}, (IGCINodeInfo[])null);
      // Defines Controls as a mapped node whose four attributes map to the same-named attributes
      // at ".UWLPreviewInterface.Controls", so their values are shared with that controller rather
      // than stored only in this view.
      this.infoControls = GCIContext.createMappedNode("Controls", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.Controls", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("displayAttachments", "displayAttachments", false), GCIContext.createMappedAttribute("attachmentList", "attachmentList", false), GCIContext.createMappedAttribute("currentItemId", "currentItemId", false), GCIContext.createMappedAttribute("displayMemos", "displayMemos", false)}, (IGCINodeInfo[])null);
      // Defines AttachmentData with cardinality MANY; apart from onDemandStream, which is an
      // unbuffered IWDInputStream, and Resource, all attributes are strings, and Title, icon,
      // Resource, varKey, createDate and author are the names the second table binds.
      this.infoAttachmentData = GCIContext.createValueNode("AttachmentData", true, CMICardinality.MANY, CMICardinality.MANY, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("onDemandStream", "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("Title", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("icon", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("other", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Resource", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource", null, null, false, null), GCIContext.createAttribute("attachmentId", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("varKey", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("createDate", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("author", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("documentType", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);
      // Defines RequiredReadingAttachment with the same attributes as AttachmentData except that
      // the icon attribute is named icons; its second cardinality argument is ZERO_TO_ONE where
      // AttachmentData passes MANY.
      this.infoRequiredReadingAttachment = GCIContext.createValueNode("RequiredReadingAttachment", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("onDemandStream", "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream", null, null, true, WDBufferMode.UNBUFFERED), GCIContext.createAttribute("attachmentId", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("icons", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("other", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Resource", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource", null, null, false, null), GCIContext.createAttribute("Title", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("varKey", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("author", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("createDate", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("documentType", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);
      // Defines StateInformation as a mapped node that takes excludeSections from
      // ".UWLPreview.StateInformation".
      this.infoStateInformation = GCIContext.createMappedNode("StateInformation", null, CMICardinality.ZERO_TO_ONE, ".UWLPreview.StateInformation", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("excludeSections", "excludeSections", false)}, (IGCINodeInfo[])null);
      // Creates the root node info with cardinality ONE and the five node infos as children; it
      // relies on those fields being set by the lines above, so moving this call earlier would
      // pass null children.
      this.infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{this.infoData, this.infoControls, this.infoAttachmentData, this.infoRequiredReadingAttachment, this.infoStateInformation});
      // Builds the root context node from that metadata with a null parent, making it the top of
      // this view's context.
      this.contextNode = new IPrivateDescriptionAttachments.IContextNode(this, this.infoContext, (Node)null);
   }
}
