package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLManageAttachmentsView;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDModifiableBinaryType;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * View controller that lists an item's attachments and lets the user upload new ones or remove
 * their own.
 */
public class UWLManageAttachmentsView implements Serializable {

	private static final long serialVersionUID = 366980319064352928L;
	private static final Location logger   = Location.getLocation(UWLManageAttachments.class);
	private static final String CS_ID      = "$Id$";
	static {
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(CS_ID);
	}

	private final IPrivateUWLManageAttachmentsView            wdThis;
	private final IPrivateUWLManageAttachmentsView.IContextNode    wdContext;
	private final IWDViewController      wdControllerAPI;
	private final IWDComponent           wdComponentAPI;
	private ServiceHelper					uwlService;
	private Action							uwlAction;
	private Map								properties;


	public UWLManageAttachmentsView(final IPrivateUWLManageAttachmentsView wdThis) {
		this.wdThis		= wdThis;
		this.wdContext			= wdThis.wdGetContext();
		this.wdControllerAPI 	= wdThis.wdGetAPI();
		this.wdComponentAPI		= wdControllerAPI.getComponent();
	}


	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
	   	//add the data element into upload element
	   	wdContext.nodeUploadControl().addElement(wdContext.createUploadControlElement());
	    // This attribute info and binaryType are only looked up here and not kept;
	    // onActionUploadFile looks them up again.
	    IWDAttributeInfo attInfo  = wdContext.nodeUploadControl().getNodeInfo().getAttribute("data");
	    IWDModifiableBinaryType binaryType = (IWDModifiableBinaryType) attInfo.getModifiableSimpleType();

		// The helper comes from the service controller, so that controller must be initialised
		// before this view.
		uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
	}


	/**
	 * Event handler method. Called on exiting controller.
	 */
	public void wdDoExit() {
		return;
	}


	/**
	 * Access method hook for wdModifyView. This may be used to modify the
	 * internals of the the view. For example build some UI Elements into a
	 * Layout Container, etc.
	 */
	public static void wdDoModifyView(final IPrivateUWLManageAttachmentsView wdThis, 
			final IPrivateUWLManageAttachmentsView.IContextNode wdContext, final IWDView view, final boolean firstTime) {

		// The view is rebuilt on every round trip, so all enabling and disabling below starts from
		// the defaults each time.
		view.resetView();
		
		IWDUIElement done = (IWDUIElement) view.getElement("CancelButton");
		if (wdContext.currentDataElement().getIsOpenInNewWindow()) {
			done.setVisible(WDVisibility.NONE);
		}

		/*get UWL item*/
		Item item = wdContext.currentDataElement().getUWLItem();
		// Without an item both actions are disabled and the list and title are left untouched.
		if ( null == item )
		{
			wdThis.wdGetRemoveAction().setEnabled(false);
			wdThis.wdGetUploadFileAction().setEnabled(false);
			return;
		}

		/*Set attachment title*/
		String args[] = new String[1];
		args[0] = item.getSubject();
		IWDTextView header = (IWDTextView) view.getElement("ManagerAttachmentHeader");
		String title = header.getText();
		// The header text is used as a MessageFormat pattern with the item subject as argument
		// {0}; a literal quote or brace in the text changes the result.
		title = MessageFormat.format(title, (Object[])args);
		header.setText(title);

		/* Save the last selected row*/
		int selectedRow = -1;
		// The selected row index is saved before invalidate clears the node, so the selection can
		// be restored after the rows are rebuilt.
		if ( wdContext.nodeExistingAttachments().size() > 0 )
				selectedRow = wdContext.currentExistingAttachmentsElement().index();

		/*Get attachment list*/
		wdContext.nodeExistingAttachments().invalidate();

		/* The attachments are cached in the controller context. */ 
		List attachments = wdContext.currentDataElement().getCachedAttachments();
		
		/*Check if we need to exclude the notes attachment*/
		boolean bExcludeNotes = true;
		if( !wdContext.currentDataElement().getIsNoteExcluded() )
			bExcludeNotes = false;

		// Attachments are filtered once and cached; ConfirmEvent clears the cache so the next
		// render rebuilds it from the reloaded item.
		if ( attachments == null) {

			Attachment[] list = item.getAttachments();
			/*filter the attachments and only add the available attachments*/
			if ( null != list && list.length > 0 )
			{
				attachments = new ArrayList();
				for ( int i = 0; i < list.length; ++i ) {
					// When notes are excluded, types 10 and 3 are dropped; with notes included
					// every attachment is kept.
					if ( !bExcludeNotes ||  (
							list[i].getType() != Attachment.TYPE_MEMO &&
							list[i].getType() != Attachment.TYPE_RAW_DATA ) )
						attachments.add(list[i]);
				}
			}
			// An item with no attachments caches null, so the filter runs again on every render
			// until the item has some.
			wdContext.currentDataElement().setCachedAttachments(attachments);
		}

		/*Get the action Remove Attachment detail*/
		boolean disableRemove = false;
		
		if (attachments == null) {

			disableRemove =true;
			
		} else {

			// Type 11 attachments are skipped, so row indexes in the table can differ from indexes
			// in the attachments list.
			for ( int i = 0; i < attachments.size(); i++ ) {

				Attachment aItem = (Attachment)attachments.get(i);


				/*Filtering some attachments*/
				if(	aItem.getType() == Attachment.TYPE_ACTION )
					continue;

				/*Create existing attachments element*/
				IPrivateUWLManageAttachmentsView.IExistingAttachmentsElement e = wdContext.createExistingAttachmentsElement();

				e.setAttachmentId(aItem.getInternalId());
				e.setSubject(getAttachmentTitle(aItem));

				int filesize = aItem.getFileSize();
				// Sizes above 1024 are shown in whole KB, for example 5000 becomes "4 KB"; smaller
				// positive sizes show the raw number without a unit and zero leaves the size
				// empty.
				if ( filesize > 1024 )
					e.setSize(Integer.toString(filesize/1024) + " KB");
				else if ( filesize > 0)
					e.setSize(Integer.toString(filesize));

				String author = aItem.getAuthor();
				if ( null != author )
				{
					try
					{
						// The stored author is a user id; it is replaced by a display name when
						// the user can be found, and otherwise stays unchanged.
						IUser pUser = WDClientUser.getLoggedInClientUser().getSAPUser().getUserFactory().getUser(author);

						if ( null != pUser ) {
							author = ServiceHelper.getUserDisplayName(pUser, pUser.getDisplayName());
						}

					}
					catch (UMException ex)
					{
						// A lookup failure is only logged at debug level and the raw author id is
						// still shown.
						logger.debugT("Getting user(" + author + ") failure " + ex.getMessage());
					}

					e.setFrom(author);
				}

				String fileExt = aItem.getFileExtension();
				if ( null != fileExt) {
					// Locale.ENGLISH keeps upper-casing independent of the server default locale.
					fileExt = fileExt.toUpperCase(Locale.ENGLISH);
				}
				e.setFileExtension(fileExt);
				e.setFilename(aItem.getFileName());
				wdContext.nodeExistingAttachments().addElement(e);
			}

			/* Set the selected row */
			int numAttachmentElement = wdContext.nodeExistingAttachments().size();
			if ( selectedRow > -1 && selectedRow < numAttachmentElement){
				wdContext.nodeExistingAttachments().moveTo(selectedRow);
			}
			
			if ( numAttachmentElement <= 0)
			{
				disableRemove = true;
			}
			else //all elements added properly
			{
				// The table row index is mapped to the attachments list index by counting the
				// attachments that were not skipped as type 11.
				int rowIndex = wdContext.nodeExistingAttachments().getCurrentElement().index();
				int currIndex = -1;
				while ( rowIndex >= 0 ) {
					currIndex++;
					if ( ((Attachment)attachments.get(currIndex)).getType() != Attachment.TYPE_ACTION )
						rowIndex--;
				}
				

				/*verify if removeAttachment is valid action
				 * 1. remove attachment action is valid
				 * 2. if object type attachment, no action or not
				 * 3. if required reading or not
				 * 4. if the attachment is owned by the current user
				 */
				if ( wdThis.wdGetUWLServiceController().getUWLServiceHelper().getActionForItem(item, "removeAttachment") == null )
				{
					if ( logger.beDebug() )
						logger.debugT("Remove action not supported for this item " + item.getInternalId());
					disableRemove = true;
				}
				else if  ( ((Attachment)attachments.get(currIndex)).getType() == Attachment.TYPE_OBJLINK ) {
					if ( logger.beDebug() )
						logger.debugT("Remove action not allowed for object type attachment: " + item.getInternalId());
					disableRemove = true;
				}
				else if ( ((Attachment)attachments.get(currIndex)).isRequiredReading() ) {
					if ( logger.beDebug() )
						logger.debugT("Remove action not allowed for required reading attachment: " + item.getInternalId());
					disableRemove = true;
				}
				else if (  !(WDClientUser.getLoggedInClientUser().getSAPUser().getUniqueID()).equals(((Attachment)attachments.get(currIndex)).getAuthor()) ) {
					if ( logger.beDebug() )
						logger.debugT("Remove action not allowed for attachment owned by others: " + item.getInternalId());
					disableRemove = true;
				}

			}
		}

		if ( disableRemove ) {
			IWDUIElement button = (IWDUIElement)view.getElement("RemoveButton");
			button.setEnabled(false);
		}

		/*Verify the upload action*/
		if ( wdThis.wdGetUWLServiceController().getUWLServiceHelper().getActionForItem(item, "uploadAttachment") ==  null ) {
			if ( logger.beDebug() )
				logger.debugT("Upload action not supported for this item " + item.getInternalId());
			IWDUIElement button = (IWDUIElement)view.getElement("Upload");
			button.setEnabled(false);
			button = (IWDUIElement)view.getElement("FileUpload1");
			button.setEnabled(false);
		}
	}
	
	/**
	 * Event handler method for context menu events.
	 *
	 * @param contextMenuManager The context menu manager passed from engine
	 * @param event Encapsulates all the data for this event
	 */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
	}

	/**
	 * Hook method called pre event handling by the framework.
	 *
	 * @param validation
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}

	//++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	//
	//   P L U G  H A N D L I N G     /     A C T I O N S
	//  _________________________/   /    ___________________________
	//  \                       /    /     /                          /
	//   \_____________________/    /     /___________________________/

	/**
	 * Event handler for action Cancel.
	 *
	 * @param  wdEvent Event object containing all event relevant data. For more
	 *         information see the java documentation of
	 *         com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent.
	 */
	public void onActionCancel(IWDCustomEvent wdEvent) {

		/*Reset inline upload control*/
		wdContext.currentUploadControlElement().setData(null);		

		wdThis.wdGetUWLManageAttachmentsInterfaceViewController().wdFirePlugDone();
	}

	/**
	 * Event handler for action Remove.
	 * Removes the attachment from one work item/task
	 *
	 * @param  wdEvent Event object containing all event relevant data. For more
	 *         information see the java documentation of
	 *         com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent.
	 */
	public void onActionRemove(IWDCustomEvent wdEvent) {

		/*Get atachment id*/
		String attachmentId = wdContext.currentExistingAttachmentsElement().getAttachmentId();
		// properties is a field because ConfirmEvent runs later, from the dialog, and reads what
		// this handler stored.
		properties	= new HashMap();

		Locale locale   = uwlService.getUserLocale();

		/*Get the current item*/
		Item item = wdContext.currentDataElement().getUWLItem();
		long id	  = item.getInternalId();

		/*Get the action Remove Attachment detail*/
		uwlAction = uwlService.getActionForItem(item, "removeAttachment");
		if ( null == uwlAction )
		{
			if ( logger.beInfo() )
				logger.infoT("Action (removeAttachment) is not valid for this item " + id);

			wdComponentAPI.getMessageManager().reportWarning(
					TextMessageKey.INVALID_ACTION.getTextMessage(locale));
			return;
		}
		else
		{
			if ( bDebug )
			{
				log("Indicate attachmentId (" + attachmentId + ") to remove from item " + id);
			}
			properties.put("attachmentId", attachmentId);
			// Removal happens only once the user confirms; the dialog calls ConfirmEvent, which
			// uses uwlAction and properties set here.
			displayConfirmDialog(TextMessageKey.CONFIRM_REMOVAL.getTextMessage(locale),locale);
		}
	}

	/**
	 * Event handler for action UploadFile.
	 *	Adds the attachment into one work item/task
	 *
	 * @param  wdEvent Event object containing all event relevant data. For more
	 *         information see the java documentation of
	 *         com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent.
	 */
	public void onActionUploadFile(IWDCustomEvent wdEvent) {

		/*Get the current item*/
		Item item = wdContext.currentDataElement().getUWLItem();
		long id	  = item.getInternalId();

		/*Get the action Upload Attachment detail*/
		uwlAction = uwlService.getActionForItem(item, "uploadAttachment");
		if ( null == uwlAction )
		{
			if ( logger.beInfo() )
				logger.infoT("Action (uploadAttachment) is not valid for this item " + id);
			wdComponentAPI.getMessageManager().reportWarning(
						TextMessageKey.INVALID_ACTION.getTextMessage(uwlService.getUserLocale()));
			return;
		}


		// Each upload starts with a fresh property map so no leftover attachmentId from a previous
		// remove is sent.
		properties	= new HashMap();

		/*get attached file name*/
		IWDAttributeInfo attInfo  = wdContext.nodeUploadControl().getNodeInfo().getAttribute("data");
		IWDModifiableBinaryType binaryType = (IWDModifiableBinaryType) attInfo.getModifiableSimpleType();
		String fileName = binaryType.getFileName();
		String mimeType	= binaryType.getMimeType().getHtmlMime();

		/*Check fileName valid or not*/
		if ( fileName ==  null || fileName.trim().length() == 0 )
		{
			// An empty or blank file name ends the upload silently without any message.
			return;
		}

		/*get content of file*/
		byte[] fileContext = wdContext.currentUploadControlElement().getData();
		if ( fileContext ==  null || fileContext.length == 0 )
		{
			return;
		}

		/*Add file name into properties*/
		if( bDebug )
				log("Indicate fileName (" + fileName + ") to be added to item " + id);

		properties.put("fileName", fileName);
		properties.put("fileMimeType", mimeType);
		properties.put("content", fileContext);

		// Upload needs no confirmation, so ConfirmEvent is called directly with this event.
		ConfirmEvent(wdEvent);

		// The uploaded data is cleared after the action so the same content is not sent again.
		wdContext.currentUploadControlElement().setData(null);
	}

	/**
	 * Event handler for the cancel choice of the confirmation dialog.
	 *
	 * @param  wdEvent Event object containing all event relevant data. For more
	 *         information see the java documentation of
	 *         com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent.
	 */
	public void CancelEvent(IWDCustomEvent wdEvent) {
	}

	/**
	 * Event handler for the confirm choice of the confirmation dialog.
	 * Executes the pending action on the current item.
	 *
	 * @param  wdEvent Event object containing all event relevant data. For more
	 *         information see the java documentation of
	 *         com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent.
	 */
	public void ConfirmEvent(IWDCustomEvent wdEvent) {

		// uwlAction is null until a remove or upload handler has found a valid action, so nothing
		// runs before that.
		if ( uwlAction != null )
		{
			long[] itemIds	= new long[1];
			itemIds[0] = wdContext.currentDataElement().getUWLItem().getInternalId();

			UWLActionControl ac = new UWLActionControl(uwlAction, uwlService, wdComponentAPI.getWindowManager());

			// Execute the action passing in the item ID and other properties required
			// then get the associate item
			Item item;
			try
			{
				if ( bDebug )
					logger.debugT("Excute action (" +uwlAction.getName() + ")");

				ProviderStatus[] s = ac.excuteAction(itemIds, properties);

				if ( null != s )
				{
					StringBuffer message = new StringBuffer();
					boolean error = false;

					for ( int i = 0; i < s.length; i ++ )
					{
						// One failed status turns the whole result into a warning; all provider
						// messages are joined without a separator.
						if ( s[i].isSuccess() == false)
							error = true;
						message.append(s[i].getMessage());
					}

					if ( error )
						wdComponentAPI.getMessageManager().reportWarning(message.toString());
					else
						wdComponentAPI.getMessageManager().reportSuccess(message.toString());
				}
			}
			catch ( UWLException e )
			{
				ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());

				wdComponentAPI.getMessageManager().reportWarning(error.createGenericErrorMessage(e));
				logger.catching(e);
				// On failure the item is not reloaded and the cached list is kept.
				return;
			}

			/* Refresh the task */
			item	= uwlService.forceReloadOfItem(itemIds[0]);
			wdContext.currentDataElement().setUWLItem(item);
			// Clearing the cache makes the next render rebuild the list from the reloaded item.
			wdContext.currentDataElement().setCachedAttachments(null);
		}
	}

	/**
	 * Event handler for action RowSelection.
	 *
	 * @param  wdEvent Event object containing all event relevant data. For more
	 *         information see the java documentation of
	 *         com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent.
	 */
	public void onActionRowSelection(IWDCustomEvent wdEvent) {
	}

	// Private methods
    //************************************************************************

    /**
     * Displays the confirmation dialog.
     *
     * @param	text	Text string to be displayed in the confirmation window.
     * @param	locale	User locale.
     */
    private void displayConfirmDialog(String text, Locale locale)
    {
        IWDConfirmationDialog confirm;
        // The handlers are looked up by name, so renaming ConfirmEvent or CancelEvent breaks the
        // dialog.
        IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo().findInEventHandlers("ConfirmEvent");

        confirm = wdComponentAPI.getWindowManager().createConfirmationWindow(text, eConfirm, TextMessageKey.YES.getTextMessage(locale));

        IWDEventHandlerInfo eCancel = wdControllerAPI.getControllerInfo().findInEventHandlers("CancelEvent");

        confirm.addChoice(eCancel, TextMessageKey.NO.getTextMessage(locale));
        confirm.open();
    }

    /**
     * Returns the title of the attachment, falling back to its file name
     * and then to its description.
     */
    private static String getAttachmentTitle(final Attachment attachment)
    {
        // A null title falls back to the file name, then to the description, which may itself be
        // null.
        String title = attachment.getTitle();
        if (title != null)
            return title;
        if (attachment.getFileName() != null)
            return attachment.getFileName();
        return attachment.getDescription();
    }
    
    // ****************************** LOGGER *******************************

	private final boolean bDebug       = logger.beDebug();

	/**
	 * bDebug is read once when the instance is created, so later changes to the log level are not
	 * seen by this instance.
	 */
	private void log(String m) {
		if (bDebug) {
		    logger.debugT (m);
		}
	}
}
