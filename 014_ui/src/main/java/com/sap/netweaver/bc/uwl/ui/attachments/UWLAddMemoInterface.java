package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLAddMemoInterface;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLAddMemoInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * UWLAddMemoInterface is the interface controller of component UWLAddMemo.
 */
public class UWLAddMemoInterface implements Serializable
{
	private static final long serialVersionUID = -8084098461336472591L;
	/**
	 * This logger is the UWLAddMemo location, so its output appears under the component
	 * controller's category.
	 */
	private static final Location logger=Location.getLocation(UWLAddMemo.class);

    /**
     * The instance of the private interface controller of this controller.
     */
    private final IPrivateUWLAddMemoInterface wdThis;

    /**
     * The context of this controller.
     */
    private final IPublicUWLAddMemoInterface.IContextNode wdContext;
    
    private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

    static {
      // Logs the file's id marker once, when the class is loaded.
      final String id = "$Id$";
      com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id) ; 
    }

    /**
     * The constructor.
     * @param privateUWLAddMemoInterface the instance of the private interface controller 
     */
    public UWLAddMemoInterface(IPrivateUWLAddMemoInterface privateUWLAddMemoInterface)
    {
        this.wdThis = privateUWLAddMemoInterface;
        this.wdContext = this.wdThis.wdGetContext();
        // Both API handles are cached once here, because the private controller is fixed for this
        // instance's life.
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
