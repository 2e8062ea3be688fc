package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLManageAttachmentsInterface;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLManageAttachmentsInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * UWLManageAttachmentsInterface is the interface controller of component UWLManageAttachments.
 */
public class UWLManageAttachmentsInterface implements Serializable
{
	private static final long serialVersionUID = 1078069467109945200L;
	/**
	 * Shares the UWLManageAttachments location, so interface and component controller logs appear
	 * under the same category.
	 */
	private static final Location logger=Location.getLocation(UWLManageAttachments.class);

    static {
      final String id = "$Id$";
      com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id) ; 
    }
    
    /**
     * The instance of the private interface controller of this controller.
     */
    private final IPrivateUWLManageAttachmentsInterface wdThis;

    /**
     * The context of this controller.
     */
    private final IPublicUWLManageAttachmentsInterface.IContextNode wdContext;
    
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
    /**
     * The constructor.
     * @param privateUWLManageAttachmentsInterface the instance of the private interface controller 
     */
    public UWLManageAttachmentsInterface(IPrivateUWLManageAttachmentsInterface privateUWLManageAttachmentsInterface)
    {
        this.wdThis = privateUWLManageAttachmentsInterface;
        this.wdContext = this.wdThis.wdGetContext();
        // The API handles are cached at construction and stay fixed afterwards.
        this.wdControllerAPI=wdThis.wdGetAPI();
		this.wdComponentAPI=wdThis.wdGetAPI().getComponent();
        
    }

    public void wdDoInit()
    {
    	
    }

    public void wdDoExit()
    {
    }
        

}
