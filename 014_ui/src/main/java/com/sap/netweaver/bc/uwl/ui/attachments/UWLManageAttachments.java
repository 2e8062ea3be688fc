package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLManageAttachments;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLManageAttachments;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
 * UWLManageAttachments is the component controller of component UWLManageAttachments.
 */
public class UWLManageAttachments implements Serializable
{
	private static final long serialVersionUID = -1915620962613963097L;
	private static final Location logger=Location.getLocation(UWLManageAttachments.class);

    static {
      final String id = "$Id$";
      com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id) ; 
    }
    
    /**
     * The instance of the private interface controller of this controller.
     */
    private final IPrivateUWLManageAttachments wdThis;

    /**
     * The context of this controller.
     */
    private final IPublicUWLManageAttachments.IContextNode wdContext;
    
    private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;

    /**
     * The constructor.
     * @param privateUWLManageAttachmentsController the instance of the private interface controller 
     */
    public UWLManageAttachments(IPrivateUWLManageAttachments privateUWLManageAttachmentsController)
    {
        this.wdThis = privateUWLManageAttachmentsController;
        this.wdContext = this.wdThis.wdGetContext();
        this.wdControllerAPI=wdThis.wdGetAPI();
		this.wdComponentAPI=wdThis.wdGetAPI().getComponent();
        
    }

    /**
     * Creates the data element of the context.
     */ 
    public void wdDoInit() 
    {
    	// Creates the single data element that StartManager writes into.
    	wdContext.nodeData().addElement(wdContext.createDataElement());
    	
    }

	public void wdDoExit()
    {
    	
    }

    @SuppressWarnings("unused") public void  wdDoPostProcessing(boolean isCurrentRoot) {}         
	@SuppressWarnings("unused") public void  wdDoBeforeNavigation(boolean isCurrentRoot) {}    
	@SuppressWarnings("unused") public void  wdDoApplicationStateChange( IWDApplicationStateChangeInfo applicationStateChangeInfo, IWDApplicationStateChangeReturn applicationStateChangeReturn) {} 

    
	/**
	 * method intented to be called programmatically from the parent controller
	 * Starts an attachment manager dialog
	 */
	public void StartManager(long uwlItemId, Item inputItem, boolean isNewWindow, boolean isNoteExcluded) 
	{
		Item uwlItem = inputItem;
		
		if (uwlItem == null)
		{
			try {
				uwlItem = wdThis.wdGetUWLServiceController().getUWLServiceHelper().getItemById(uwlItemId);
			} catch (UWLException e) {
				ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
				String msg = error.createGenericErrorMessage(e);
				wdComponentAPI.getMessageManager().reportWarning(msg);
				logger.catching(e);
			}	
		}
		
		//Store the uwl item for use in the plug-in
		wdContext.currentDataElement().setUWLItem(uwlItem);
	
		// Clears any attachments cached for a previous item, so the list is built again for this
		// one.
		wdContext.currentDataElement().setCachedAttachments(null);
		wdContext.currentDataElement().setIsOpenInNewWindow(isNewWindow);
		wdContext.currentDataElement().setIsNoteExcluded(isNoteExcluded);
	}


}
