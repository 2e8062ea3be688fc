package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLAddMemo;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLAddMemo;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
 * UWLAddMemo is the component controller of component UWLAddMemo.
 */
public class UWLAddMemo implements Serializable
{
	private static final long serialVersionUID = 3357361032962894196L;
	private static final Location logger=Location.getLocation(UWLAddMemo.class);
	
    /**
     * The instance of the private interface controller of this controller.
     */
    private final IPrivateUWLAddMemo wdThis;

    /**
     * The context of this controller.
     */
    private final IPublicUWLAddMemo.IContextNode wdContext;
    
    private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;

    static {
      final String id = "$Id$";
      com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id) ; 
    }
    
    /**
     * The constructor.
     * @param privateUWLAddMemoController the instance of the private interface controller 
     */
    public UWLAddMemo(IPrivateUWLAddMemo privateUWLAddMemoController)
    {
        this.wdThis = privateUWLAddMemoController;
        this.wdContext = this.wdThis.wdGetContext();
        this.wdControllerAPI=wdThis.wdGetAPI();
		this.wdComponentAPI=wdThis.wdGetAPI().getComponent();
    }

    /**
     * Creates the data element of the context.
     */ 
    public void wdDoInit()
    {

    	// Creates the single data element, so currentDataElement() is non-null when StartManager
    	// runs.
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
	 * Starts a memo manager dialog
	 */
	public void StartManager(long uwlItemId, Item inputItem, boolean isNewWindow) 
	{
		Item uwlItem = inputItem;
		
		if (uwlItem == null)
		{
			try {
				uwlItem = wdThis.wdGetUWLService2Controller().getUWLServiceHelper().getItemById(uwlItemId);
			} catch (UWLException e) {
				ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
				String msg = error.createGenericErrorMessage(e);
				wdComponentAPI.getMessageManager().reportWarning(msg);
				logger.catching(e);
			}	
		}
		
		//Store the uwl item for use in the plug-in
		wdContext.currentDataElement().setUWLItem(uwlItem);
	
		// The flag is stored even when no item was found, so the view can still hide its cancel
		// button.
		wdContext.currentDataElement().setIsOpenInNewWindow(isNewWindow);
	}


}
