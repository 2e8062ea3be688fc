/*
 * Fills and shows a work-item preview view with the item's description, its attachments split into
 * a required-reading table and an ordinary attachment table, and an extra "other" area. The
 * constructor caches the view controller's context and APIs. The static wdDoModifyView gets the
 * controller and context as arguments and rebuilds both attachment context nodes from the item
 * held by the preview interface controller each time it is called, keeping the previous selection
 * by attachment id. The stream methods and action handlers later read attachment ids from those
 * nodes and look the attachment up again through the UWL service helper. Which sections appear
 * depends on an exclude-sections string in the state information element.
 */
package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.creators.AttachmentCreator;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IMessageUWLPreview;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDescriptionAttachments;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextFormatter;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDFormattedText;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDResourceFactory;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.Serializable;
import java.util.Set;

public class DescriptionAttachments implements Serializable {

    private static final long serialVersionUID = -4918928059812397603L;

    private static final Location logger = Location.getLocation(UWLPreview.class);

    /**
     * Generated private interface of the view controller; the constructor and the instance methods
     * reach the context, the preview interface controller and the UWL service controller through
     * it.
     */
    private final IPrivateDescriptionAttachments wdThis;

    private final IPrivateDescriptionAttachments.IContextNode wdContext;
    private final IWDViewController wdControllerAPI;
    private final IWDComponent wdComponentAPI;
   
     
    /**
     * Logging location named after this class, set in the second static block; used by the stream
     * methods for warnings and exception logging.
     */
    private static Location location;
    /**
     * Caps the visible row count of both tables, for example 8 attachments give a table size of
     * min(5, 8) = 5, while 3 attachments give 3.
     */
    private static final int MAX_VISIBLE_TABLE_ROWS = 5;
    /**
     * Put into the varKey attribute of URL-type attachment elements, which get no download
     * resource.
     */
    private static final String URL_VAR_KEY = "URL"; //$NON-NLS-1$
 
    
    static {
        String id = "$Id$";
        // Runs once when the class is loaded and writes the identifier string at info level to a
        // fixed logging location.
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    static {
        location = Location.getLocation(DescriptionAttachments.class.getName());
    } 

    /* ==========================================================================*/

    public DescriptionAttachments(IPrivateDescriptionAttachments wdThis) {
        // The context and APIs are taken from wdThis once; later methods rely on these final
        // fields instead of asking again.
        this.wdThis = wdThis;
        wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();

        // The component API supplies the message manager, text accessor and window manager used by
        // the action handlers and getInputStreamFor.
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /* ==========================================================================*/

    // called at component creation time. do not use to initialize model data, this
    // information
    // can change during component lifetime
    public void wdDoInit() {
        // create data elements for input binding
        wdContext.nodeData().addElement(wdContext.createDataElement());
    }

    /* ==========================================================================*/

    // called at component destruction time.
    public void wdDoExit() {
    }

    /* ==========================================================================*/

    // This custom method is called within a UI element to adjust GUI properties.
    // Depending on the needs, modification of the following UI properties can be
    // implemented:
    // - Visibility
    // - Enableness
    // - Modifyability
    // It is called lazily at runtime, it modifies the current view's UI. It may be
    // called multiple times on the same UI, make sure
    // that no logic is run that should better be executed once only.
    public static void wdDoModifyView(IPrivateDescriptionAttachments wdThis,
                                      IPrivateDescriptionAttachments.IContextNode wdContext,
                                      IWDView view,
                                      boolean firstTime) {

        // The service helper is handed to AttachmentCreator and supplies the user locale used to
        // format author and date text.
        ServiceHelper uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
        
        // determine excludeSections
        Set excludeSections = ActionHelper.createExcludeSetFromString(
          wdContext.currentStateInformationElement().getExcludeSections(), true);
        // Each section is excluded by a keyword in the exclude set; "DESCRIPTION" hides the
        // description and "ATTACHMENTS" further below hides both tables and the other area.
        boolean displayDescription = !excludeSections.contains("DESCRIPTION");
        
        // The item can be null, and then the description and attachment sections are both hidden.
        Item item = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentDataElement().getUwlItem();

        String text = null;
        IWDFormattedText formattedText = null;       
        
        IWDLabel label1 = (IWDLabel) view.getElement("AttLabel1");
        // Binds the attachment label to the attachment table element.
        label1.setLabelFor("AttachmentTable1");
              
        if (item != null && displayDescription) {
          text = item.getDescription();
          // If memos are selected for display but the item has zero memos, the display switches to
          // attachments so that an empty memo view is not shown.
          if (wdContext.currentControlsElement().getDisplayMemos() == true) {
            if (item.getMemoCount() == 0) {
              wdContext.currentControlsElement().setDisplayMemos(false);
              wdContext.currentControlsElement().setDisplayAttachments(true);
            }

          }
        }
        // Description Text Area
        if (text != null && text.trim().length() != 0 && displayDescription) {
          // The description is shown only when it has visible characters, for example "   " trims
          // to length 0 and hides the section.
          IWDTransparentContainer container =
            (IWDTransparentContainer) view.getElement("DescriptionSection");
          container.setVisible(WDVisibility.VISIBLE);
          formattedText = TextFormatter.createFormattedText(text);
          // TextFormatter turns the raw description into formatted text, which the view reads from
          // the data element.
          wdContext.currentDataElement().setDescription(formattedText);
        } else {
          IWDTransparentContainer container =
            (IWDTransparentContainer) view.getElement("DescriptionSection");
          container.setVisible(WDVisibility.NONE);
        }
        
        //Attachment
        IWDTransparentContainer container = (IWDTransparentContainer) view.getElement("AttachmentContainer");
        // Both flags stay false unless attachments are found, which keeps the tables hidden.
        boolean makeAttachmentsVisible = false;
        boolean makeRequiredReadingVisible = false;
        // Stays null when attachments are excluded, the item is null or its connector id is
        // "BTMConnector"; the other area is then left empty.
        AttachmentCreator ac = null;  
        IPrivateDescriptionAttachments.IRequiredReadingAttachmentNode requiredReadingAttachmentNode = wdContext.nodeRequiredReadingAttachment();
        IPrivateDescriptionAttachments.IAttachmentDataNode attachmentDataNode = wdContext.nodeAttachmentData();
        
        boolean displayAttachments =! excludeSections.contains("ATTACHMENTS");
              
        // if there's an item
        if (displayAttachments && item != null && !item.getConnectorId().equalsIgnoreCase("BTMConnector") ) {
          // We need to create an attachment creator to access the methods for
          // attachments
          ac = new AttachmentCreator(wdContext, uwlService, wdThis.wdGetAPI().getComponent().getMessageManager(), wdThis.wdGetAPI().getComponent().getTextAccessor(), view, uwlService.getUserLocale(), true);

          // get the list of attachments
          Attachment[] ats = ac.getAttachmentTypes(AttachmentCreator.ATTACHMENT_TYPE_LIST, item);
    
          // With no attachment array both nodes are left untouched and both tables are hidden, but
          // the attachment container is still shown.
          if (ats != null) {
            // The selected ids are read before the nodes are invalidated, because invalidating
            // discards the elements and their lead selection.
            String currentAttachmenId = null;
            String requiredAttachmentId = null;  
      
            // get the contexts reference for any currently selected attachments
            if (attachmentDataNode.size() > 0) {
              currentAttachmenId = wdContext.currentAttachmentDataElement().getAttachmentId();
            } 
            if (requiredReadingAttachmentNode.size() > 0) {
              requiredAttachmentId = wdContext.currentRequiredReadingAttachmentElement().getAttachmentId();              
            }
            //Clean context
            attachmentDataNode.invalidate();
            // Clearing both nodes means that repeated calls of this method replace the rows
            // instead of adding duplicates.
            requiredReadingAttachmentNode.invalidate();    
                  
            for (int i=0; i<ats.length; i++) {
              
              // Each attachment goes into exactly one of the two nodes, chosen by its
              // required-reading flag.
              boolean requiredReading = ats[i].isRequiredReading();
                  
              // Resource type and file name are computed for every attachment, but only non-URL
              // attachments use them.
              WDWebResourceType type = ac.getWebResourceType(ats[i]);
              String fileName = ac.getFileName(ats[i]);     
                          
                 //Fill into context
              
              // check if we have a URL attachment
              int attType = ats[i].getType();
              // Type codes 0, 5, 6 and 7 are handled as URL attachments, which get the URL var key
              // instead of a download resource.
              boolean isUrl = (attType == 0 || 
              							   attType == 6 ||
              							   attType == 7 ||
              							   attType == 5)  ? true : false ;
              
              if (requiredReading) {
                
                IPrivateDescriptionAttachments.IRequiredReadingAttachmentElement requiredReadingElement = wdContext.createRequiredReadingAttachmentElement();
                // The element is added to its node before its attributes are set; its attribute
                // pointer is taken afterwards for the resource.
                requiredReadingAttachmentNode.addElement(requiredReadingElement);                   
                
                requiredReadingElement.setTitle(AttachmentCreator.getAttachmentTitle(ats[i]));              
                // The required-reading node names this attribute Icons, while the ordinary
                // attachment node below uses Icon.
                requiredReadingElement.setIcons(AttachmentCreator.getAttachmentImageName(ats[i]));                 
                requiredReadingElement.setOther(ac.getAuthorAndFileInfo(ats[i]));      
                requiredReadingElement.setAttachmentId(ats[i].getInternalId()); 
                
                requiredReadingElement.setAuthor(ac.getAuthorDisplayName(ats[i]));
                requiredReadingElement.setCreateDate(ac.getCreateDateDisplay(ats[i]));
                
                if (isUrl) {
                 	requiredReadingElement.setVarKey(URL_VAR_KEY);                            	 	
                } else {	  
           
                    // The resource is bound to this attribute of the element through an attribute
                    // pointer, so the file content is read from it on demand instead of being
                    // loaded while the table is built.
                    String attributeId = "onDemandStream";                
                    IWDAttributePointer attributePointer = requiredReadingElement.
                                                getAttributePointer(attributeId);            
                    IWDResource resource = 
                         WDResourceFactory.createResource(attributePointer, fileName, type);            
                    requiredReadingElement.setResource(resource);  
                }              
              } else {
                
                 // Ordinary attachments are filled in the same way as required-reading ones, into
                 // the attachment data node.
                 IPrivateDescriptionAttachments.IAttachmentDataElement dataElement = wdContext.createAttachmentDataElement();
                 attachmentDataNode.addElement(dataElement);                   
               
                 dataElement.setTitle(AttachmentCreator.getAttachmentTitle(ats[i]));              
                 dataElement.setIcon(AttachmentCreator.getAttachmentImageName(ats[i]));                 
                 dataElement.setOther(ac.getAuthorAndFileInfo(ats[i]));      
                 dataElement.setAttachmentId(ats[i].getInternalId()); 
                
                 dataElement.setAuthor(ac.getAuthorDisplayName(ats[i]));
                 dataElement.setCreateDate(ac.getCreateDateDisplay(ats[i]));
                
                 if (isUrl) {
                 	dataElement.setVarKey(URL_VAR_KEY);                            	 	
                 } else {	             
                  
                   String attributeId = "onDemandStream";                
                   IWDAttributePointer attributePointer = dataElement.getAttributePointer(attributeId);            
                   IWDResource resource = WDResourceFactory.createResource(attributePointer, fileName, type);            
                   dataElement.setResource(resource);  
                 }         
              } 
            }
            
            // Restores the earlier selection, for example if id "A2" now sits at index 1 the lead
            // selection moves to 1; if the id is gone, the selection stays where the refill left
            // it.
            int maxIndex = attachmentDataNode.size();
            makeAttachmentsVisible = (maxIndex > 0);
            if (currentAttachmenId != null) {
              //find in context
              for (int i=0; i<maxIndex; i++) {
                String id = attachmentDataNode.getAttachmentDataElementAt(i).getAttachmentId();
                if (currentAttachmenId.equals(id) ) {
                  // moveTo takes the element's own index, which for this loop is the same as i.
                  attachmentDataNode.moveTo(attachmentDataNode.
                      getAttachmentDataElementAt(i).index());
                  break;
                }
              }
            }
            
            // The same selection restore, applied to the required-reading node.
            maxIndex = requiredReadingAttachmentNode.size();
            makeRequiredReadingVisible = (maxIndex > 0);
            if (requiredAttachmentId != null) {
              for (int i=0; i<maxIndex; i++) {
                String id = requiredReadingAttachmentNode.getRequiredReadingAttachmentElementAt(i).getAttachmentId();
                if (requiredAttachmentId.equals(id) ) {
                  requiredReadingAttachmentNode.moveTo(requiredReadingAttachmentNode.
                      getRequiredReadingAttachmentElementAt(i).index());
                  break;
                }
              }
            }
          }
          
          // RequiredReading TableView
         IWDTable reqReadTable = (IWDTable) view.getElement("ReqAttachTable");
          // The label is shown and hidden together with its table, so no label appears for an
          // empty table.
          IWDLabel reqLabel = (IWDLabel) view.getElement("ReqLabel1");
          if (makeRequiredReadingVisible) {             
            reqReadTable.setVisible(WDVisibility.VISIBLE);
            reqLabel.setVisible(WDVisibility.VISIBLE);
            int size = requiredReadingAttachmentNode.size();
            // The table size is the row count up to MAX_VISIBLE_TABLE_ROWS.
            wdContext.currentDataElement().setRequiredReadingTableSize(Math.min(MAX_VISIBLE_TABLE_ROWS,size));
          } else {
            reqReadTable.setVisible(WDVisibility.NONE);
            reqLabel.setVisible(WDVisibility.NONE);
          }
          
          // AttachmentDataContext TableView
          IWDTable attTable = (IWDTable) view.getElement("AttachmentTable1");
          IWDLabel attLabel = (IWDLabel) view.getElement("AttLabel1");
          
          if (makeAttachmentsVisible) {            
            attTable.setVisible(WDVisibility.VISIBLE);
            attLabel.setVisible(WDVisibility.VISIBLE);
            int size = attachmentDataNode.size();
            wdContext.currentDataElement().setAttachmentTableSize(Math.min(MAX_VISIBLE_TABLE_ROWS,size)); 
          } else {
            attTable.setVisible(WDVisibility.NONE);
            attLabel.setVisible(WDVisibility.NONE);
          }
          // The container is shown whenever an attachment lookup ran, even if both tables ended up
          // hidden.
          container.setVisible(WDVisibility.VISIBLE);          
        } else {
          // Hidden when attachments are excluded, there is no item, or the item comes from the
          // "BTMConnector" connector.
          container.setVisible(WDVisibility.NONE);          
        }
        
        // Other Section
        container = (IWDTransparentContainer) view.getElement("OtherArea");
        // Old children are removed first because this method can run several times on the same
        // view, and without this the other-section controls would pile up.
        container.destroyAllChildren();
        if (displayAttachments && ac != null) {
          ac.createOtherSection(container, item);
        }
        
        // OtherContainer is shown only when createOtherSection added at least one child to
        // OtherArea.
        if (container.numberOfChildren() != 0 && displayAttachments) {
          container = (IWDTransparentContainer) view.getElement("OtherContainer");
          container.setVisible(WDVisibility.VISIBLE);  
        }else {
          container = (IWDTransparentContainer) view.getElement("OtherContainer");
          container.setVisible(WDVisibility.NONE);
        }
        
        
      }

    

    /* ==========================================================================*/

    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
    }

    /* ==========================================================================*/

    // This custom method is called BEFORE the business logic associated with an
    // event. Implementing this custom
    // method, tasks like logging etc. can be implemented.
    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }

    /* ==========================================================================*/

    public IWDInputStream getAttachmentDataOnDemandStream(
        IPrivateDescriptionAttachments.IAttachmentDataElement element) {
      
      // Returns null after logging if the service lookup throws UWLException; failures inside
      // getInputStreamFor are reported there.
      IWDInputStream stream = null;
      try {
        long itemId = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentDataElement().getUwlItem().getInternalId();
        // The attachment is fetched again by item id and the element's attachment id; the context
        // element keeps only the id, not the content.
        Attachment att = wdThis.wdGetUWLServiceController().getUWLServiceHelper().getAttachmentById(itemId, element.getAttachmentId());
        stream = getInputStreamFor(att, itemId, element.getAttachmentId());
      } catch (UWLException e) {
        Logger.logException(location, Logger.UWL_UI, e);
      }
      return stream;
    }

    /* ==========================================================================*/

    public IWDInputStream getRequiredReadingAttachmentOnDemandStream(
        IPrivateDescriptionAttachments.IRequiredReadingAttachmentElement element) {
      // Works like getAttachmentDataOnDemandStream, but reads the id from a required-reading
      // element.
      IWDInputStream stream = null;
      try {
        long itemId = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentDataElement().getUwlItem().getInternalId();
        
        Attachment att = wdThis.wdGetUWLServiceController().getUWLServiceHelper().getAttachmentById(itemId, element.getAttachmentId());
        stream = getInputStreamFor(att, itemId, element.getAttachmentId());
      } catch (UWLException e) {
        Logger.logException(location, Logger.UWL_UI, e);
      }
      return stream;
    }

    /* ==========================================================================*/

    public void onActionHandleUWLAttachment(IWDCustomEvent wdEvent, String id, String uwlActionId, String sapUrl) {
      // Here the attachment id, UWL action id and URL arrive as event parameters, unlike the two
      // table handlers below.
      Item item = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentDataElement().getUwlItem();
        
      UWLActionControl.handleAttachmentAction(id,uwlActionId,sapUrl,item,
          wdComponentAPI,wdThis.wdGetUWLServiceController().getUWLServiceHelper(),
          wdComponentAPI.getWindowManager(),wdThis);
        
    }


    /* ==========================================================================*/

    public void onActionHandleUWLAttachmentTable(IWDCustomEvent wdEvent) {
      Item item = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentDataElement().getUwlItem();
      // The id comes from the current lead selection of the attachment node, and the action id and
      // URL are passed as null.
      String id = wdContext.currentAttachmentDataElement().getAttachmentId();
      
      UWLActionControl.handleAttachmentAction(id,null,null,item,
         wdComponentAPI,wdThis.wdGetUWLServiceController().getUWLServiceHelper(),
         wdComponentAPI.getWindowManager(),wdThis);
      
    }
 
    /* ==========================================================================*/

    public void onActionHandleUWLRequiredReadingAttachment(IWDCustomEvent wdEvent) {
      Item item = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentDataElement().getUwlItem();
      // Uses the lead selection of the required-reading node, which wdDoModifyView restored by
      // attachment id.
      String id = wdContext.currentRequiredReadingAttachmentElement().getAttachmentId();

      
      UWLActionControl.handleAttachmentAction(id,null,null,item,
        wdComponentAPI,wdThis.wdGetUWLServiceController().getUWLServiceHelper(),
        wdComponentAPI.getWindowManager(),wdThis);  
    }
    
    /**
     * Creates and returns an inputstream for an attachment
     * @param att Attachment
     * @param itemId id of the item the attachment belongs to
     * @param attachmentId attachments id
     * @return stream
     */
    private IWDInputStream getInputStreamFor(Attachment att, long itemId, String attachmentId) {
      // Turns the attachment content into bytes: a byte array is used as it is, while a String or
      // char array is encoded with the platform default charset through getBytes; any other type
      // is reported as an error.
      IWDInputStream stream = null;
      // The error text is looked up once and reused on every failure path.
      String error = 
        wdComponentAPI.getTextAccessor().getText(IMessageUWLPreview.ATTACHMENT__ERROR);
      try {
        if(att != null) {
          Object o = att.getContent();     
          byte[] data = null;
          if (o instanceof byte[]) {
            data = (byte[]) o;
          } else if (o instanceof String) {
            data = ((String)o).getBytes();
          } else if (o instanceof char[]) {
            String contextdata = new String((char[])o);
            data = contextdata.getBytes();
          } else {
            // Content of an unsupported type leaves data null, so no stream is created.
            location.warningT(Logger.UWL_UI, "Unsupported Attachment content type returned for "+itemId+ ") "+attachmentId);
            wdComponentAPI.getMessageManager().reportException(error, true);     
          }
            
          if(data != null) {                        
            stream = WDResourceFactory.createInputStream(data);
            // A null stream from the factory is reported with the same error text.
            if(stream == null) {
                wdComponentAPI.getMessageManager().reportException(error, true);
            } 
          }
        } else {
          // A null attachment from the lookup is logged with its item and attachment ids before
          // the error is reported.
          location.warningT(Logger.UWL_UI, "No Attachment found for ("+itemId+") "+attachmentId);
          wdComponentAPI.getMessageManager().reportException(error, true);
        }
      } catch (Exception ioExp) {
        // Every exception, runtime ones included, is logged and reported instead of being passed
        // up to the caller.
        Logger.logException(location, Logger.UWL_UI, ioExp);
        wdComponentAPI.getMessageManager().reportException(error, true);
      }
      // Interrupts request processing when errors were reported above through reportException;
      // otherwise the stream is returned.
      wdComponentAPI.getMessageManager().raisePendingException();
      return stream;
    }  
}
