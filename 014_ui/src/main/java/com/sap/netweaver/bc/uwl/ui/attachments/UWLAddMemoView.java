/*
 * View controller of the add-memo dialog, working on the item stored in the component's data
 * element. wdDoInit creates the memo-control element and takes the service helper. wdDoModifyView
 * then sets up the buttons, the editor visibility and the header from that item.
 * onActionSubmitMemo looks up the uploadMemo action, puts fileName and content into the properties
 * field and calls ConfirmEvent. ConfirmEvent runs that action through UWLActionControl, reports
 * the combined statuses and reloads the item. Because uwlAction and properties are fields,
 * ConfirmEvent acts on whatever the most recent submit left there.
 */
package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLAddMemoView;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * UWLAddMemoView is the view controller for adding a memo to a UWL item.
 */
public class UWLAddMemoView implements Serializable
{
	private static final long serialVersionUID = -9102034503797770879L;
	/**
	 * The logger is bound to the component controller's class, so this view's messages appear
	 * under that location.
	 */
	private static final Location logger=Location.getLocation(UWLAddMemo.class);

    static {
      final String id = "$Id$";
      com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id) ; 
    }
    
    /**
     * The instance of the private interface controller of this controller.
     */
    private final IPrivateUWLAddMemoView wdThis;

    /**
     * The context of this controller.
     */
    private final IPrivateUWLAddMemoView.IContextNode wdContext;
    
    private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	/**
     * The constructor.
     * @param privateUWLAddMemoView the instance of the private interface controller 
     */
    public UWLAddMemoView(IPrivateUWLAddMemoView privateUWLAddMemoView)
    {
        this.wdThis = privateUWLAddMemoView;
        this.wdContext = this.wdThis.wdGetContext();
        this.wdControllerAPI=wdThis.wdGetAPI();
		this.wdComponentAPI=wdThis.wdGetAPI().getComponent();
    }

    /**
     * Creates the memo control element and gets the UWL service helper.
     */ 
    public void wdDoInit()
    {
    	// The memo-control node gets its single element here, and every later
    	// currentMemoControlElement call depends on it existing.
    	this.wdContext.nodeMemoControl().addElement(this.wdContext.createMemoControlElement());  
    	// uwlService is assigned only here, so submit and confirm need wdDoInit to have run first.
    	uwlService = this.wdThis.wdGetUWLService2Controller().getUWLServiceHelper(); 
    }

    public void wdDoExit()
    {
    }

   
    /**
     * modifies the view
     */
    @SuppressWarnings("unused") 
	public static void  wdDoModifyView(IPrivateUWLAddMemoView wdThis, IPrivateUWLAddMemoView.IContextNode wdContext, IWDView view, boolean firstTime)
    {
    	// Resetting first makes the visibility and header changes below apply from the view's
    	// initial state on each call, so the header pattern is formatted afresh instead of
    	// reformatting text that was already formatted.
    	view.resetView();
    	
    	//Hide cancel button in new window mode 
    	IWDUIElement cancel = (IWDUIElement)view.getElement("CancelButton");
    	// The flag comes from StartManager through the component's data node.
    	if (wdContext.currentDataElement().getIsOpenInNewWindow())
    	{
    		cancel.setVisible(WDVisibility.NONE);	
    	}
    	Item currentItem = wdContext.currentDataElement().getUWLItem();
    	
    	// With no item, for example after a failed lookup in StartManager, submit is disabled and
    	// the editors and header are left as they are.
    	if (currentItem == null)
    	{
    		wdThis.wdGetSubmitMemoAction().setEnabled(false);	
    		return;
    	}
    	
//    	 Set the memo visibility 
    	if (currentItem.getConnectorId().equals("WebFlowConnector"))
    	{
    			// WebFlowConnector items get the plain text editor and every other connector gets
    			// the rich text editor, so exactly one of the two is shown.
    			wdContext.currentMemoControlElement().setRichTextEditVisibility(WDVisibility.NONE);
    		wdContext.currentMemoControlElement().setTextEditVisibility(WDVisibility.VISIBLE);
    	}
    	else
    	{
    			wdContext.currentMemoControlElement().setRichTextEditVisibility(WDVisibility.VISIBLE);
    		wdContext.currentMemoControlElement().setTextEditVisibility(WDVisibility.NONE);
    	}
			
		// Set the item Subject 
		String[] args = new String[]{currentItem.getSubject()};
			
		// The header's design-time text serves as a MessageFormat pattern with the subject as {0};
		// a pattern "Memo for {0}" and the subject "Invoice" give "Memo for Invoice".
		IWDTextView s = (IWDTextView) view.getElement("AddMemoHeader");
			
		String title = s.getText();
		title = MessageFormat.format(title, args);
			
		s.setText(title);
	
    }
    
    @SuppressWarnings("unused") 
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent wdContextMenuEvent )
    {
    }

    public void wdDoBeforeAction(IWDBeforeAction action)
    {
    	
    }
    /**
     * Handling the Action Process when user click the cancel button.
     * Clears the memo input and fires the outbound plug "Done".
     */ 
    public void onActionCancel( IWDCustomEvent wdEvent )
    {
      // Clearing the inputs before firing Done means the next opening starts empty.
      wdContext.currentMemoControlElement().setData(null);
      wdContext.currentMemoControlElement().setTitle(null);
      wdThis.wdGetUWLAddMemoInterfaceViewController().wdFirePlugDone();
    }

    public void CancelEvent( IWDCustomEvent wdEvent )
    {
    	
    }

   	/**
   	 * uwlAction and properties are written by onActionSubmitMemo and read by ConfirmEvent.
   	 */
   	private ServiceHelper uwlService;   
  	private Action uwlAction;
  	private Map properties;

    /**
     * Executes the selected action on the current item, reports the result
     * and reloads the item.
     */ 
    public void ConfirmEvent( IWDCustomEvent wdEvent )
    {
    	// Nothing happens until a submit has found an action, and the action always runs on the
    	// current item alone.
    	if (uwlAction != null) { 		
    		long[] internalItemIds = new long[1];
    		internalItemIds[0] = wdContext.currentDataElement().getUWLItem().getInternalId();
    		UWLActionControl ac = new UWLActionControl(uwlAction, uwlService, wdComponentAPI.getWindowManager());
    		try {
    			if (bDebug) logger.debugT("Excute action (" + uwlAction.getName() + ")");
				ProviderStatus[] s = ac.excuteAction(internalItemIds,properties); 

				// Status messages are joined without a separator, and any single failure turns the
				// whole report into a warning; one success plus one failure gives a warning that
				// holds both messages.
				if (s != null) {
					StringBuffer message = new StringBuffer();
					boolean error = false;
					for (int i = 0; i < s.length; i++) {
						if (!s[i].isSuccess()) error = true;
						message.append(s[i].getMessage());
					}

					if (error) {
						wdComponentAPI.getMessageManager().reportWarning(
								message.toString());
					}
					else {
						wdComponentAPI.getMessageManager().reportSuccess(
								message.toString());
					}	
				}
			}
    		catch (UWLException e) {
    			ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
    			String msg = error.createGenericErrorMessage(e);
				wdComponentAPI.getMessageManager().reportWarning(msg);
				logger.catching(e);
				// Returning here skips the reload, so the stored item stays unchanged after an
				// exception.
				return;
    		}
    		//	Get the uwl item again
    		Item item = uwlService.forceReloadOfItem(internalItemIds[0]);
        	// Replacing the stored item after the call lets the view show the item's updated
        	// state.
        	wdContext.currentDataElement().setUWLItem(item);
    	}
    }

    /**
     * Uploads the entered memo to the current item.
     */    
    public void onActionSubmitMemo( IWDCustomEvent wdEvent )
    {	
    	// The item is taken to be non-null; when it is null, wdDoModifyView has already disabled
    	// this action.
    	Item item = wdContext.currentDataElement().getUWLItem();
    	long uwlItemId = item.getInternalId();
    	
		// A null result means uploadMemo is not offered for this item, and the user gets a warning
		// in their own locale.
		uwlAction = uwlService.getActionForItem(item, "uploadMemo");		
		if (uwlAction == null)
		{
			logger.infoT("Action (addMemo) is not valid for this item " +uwlItemId);
			wdComponentAPI.getMessageManager().reportWarning(TextMessageKey.INVALID_ACTION.getTextMessage(uwlService.getUserLocale()));
			return;
		}
		
		// properties is replaced on every submit, even when the empty-memo check below then
		// returns without confirming.
		properties = new HashMap();		
		String data = null;
		if (wdContext.currentMemoControlElement().getData() != null)
		{
			data = wdContext.currentMemoControlElement().getData().toString();
		}
			
		// Missing or empty memo text returns silently, with no message, and leaves the title as
		// entered.
		if (data == null || data.length() == 0){
			return;
		}
		
		String memoName = wdContext.currentMemoControlElement().getTitle();		

		if(memoName == null || memoName.length() == 0)
		{
			// A memo without a title is named "Memo_" followed by the current time in
			// Date.toString form.
			memoName = "Memo_" + new Date(System.currentTimeMillis());
		}
					
		if(bDebug) logger.debugT ("Memo (" + memoName + ") to be added to item <" +
			          item.getSubject() + ">");
						
					
		properties.put("fileName",memoName);
		properties.put("content",data);			
					
		// The memo is sent by passing the same event straight on to ConfirmEvent.
		this.ConfirmEvent(wdEvent);
		
		// The inputs are cleared even when the action reported failure or threw, because
		// ConfirmEvent catches UWLException and returns normally.
		wdContext.currentMemoControlElement().setData(null);
		wdContext.currentMemoControlElement().setTitle(null);
	}

    /**
     * bDebug is read once when the controller is created, so later changes to the log severity are
     * not picked up by this instance.
     */
    private final boolean bDebug=UWLAddMemoView.logger.beDebug();    
}
