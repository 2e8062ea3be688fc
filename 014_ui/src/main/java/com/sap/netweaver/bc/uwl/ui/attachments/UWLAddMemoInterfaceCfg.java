package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLAddMemoInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLAddMemoInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * UWLAddMemoInterfaceCfg is the configuration interface controller of component UWLAddMemo.
 */
public class UWLAddMemoInterfaceCfg implements Serializable
{
	private static final long serialVersionUID = 7313541907556564646L;
	/**
	 * Logs under the UWLAddMemo location, shared with the other controllers of this component.
	 */
	private static final Location logger=Location.getLocation(UWLAddMemo.class); 
	
    /**
     * The instance of the private interface controller of this controller.
     */
    private final IPrivateUWLAddMemoInterfaceCfg wdThis;

    /**
     * The context of this controller.
     */
    private final IPublicUWLAddMemoInterfaceCfg.IContextNode wdContext;
    
    private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

    static {
      final String id = "$Id$";
      com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id) ; 
    }

    /**
     * The constructor.
     * @param privateUWLAddMemoInterfaceCfg the instance of the private interface controller 
     */
    public UWLAddMemoInterfaceCfg(IPrivateUWLAddMemoInterfaceCfg privateUWLAddMemoInterfaceCfg)
    {
        this.wdThis = privateUWLAddMemoInterfaceCfg;
        // The context is read once here; wdThis is final, so it never changes afterwards.
        this.wdContext = this.wdThis.wdGetContext();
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
