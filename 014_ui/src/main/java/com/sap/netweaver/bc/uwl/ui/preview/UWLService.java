package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateUWLService;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPublicUWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

//
// CLASS UWLService
//
public class UWLService implements Serializable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 7784487023421689910L;
    /**
     * Logs under the location of the preview package.
     */
    private static final Location logger = Location.getLocation(UWLPreview.class);
	
	//@@begin javadoc:UWLService()
	/** Declared component */
	//@@end
	private final IPrivateUWLService wdThis;
	
	//@@begin javadoc:UWLService()
	/** Declared context */
	//@@end
	private final IPublicUWLService.IContextNode wdContext;
	/**
	 * Not final, because it is created in wdDoInit rather than in the constructor; it stays null
	 * until then.
	 */
	private ServiceHelper uwlService;
	
	//@@begin javadoc:UWLService()
	/** Reference to own WDAPI object */
	//@@end
	private final IWDController wdControllerAPI;
	
	//@@begin javadoc:UWLService()
	/**
	 * Reference to the WDAPI of the component that declares this controller.
	 * Via this interface the controller gets access to messaging, logging,
	 * personalization or the message handling for the contextual help. */
	//@@end
	private final IWDComponent wdComponentAPI;
	
	//@@begin javadoc:UWLService()
	/** Constructor. Do not modify or call. */
	//@@end
	public UWLService(final IPrivateUWLService wdThis)
	{
		// The context and API references are taken from the framework handle.
		this.wdThis         = wdThis;
		this.wdContext       = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		// The component is reached through the controller API.
		this.wdComponentAPI  = wdThis.wdGetAPI().getComponent();
	}
	
	/**
	 * Logs the source-control id once per class load.
	 */
	static
	{
	  //@@begin javadoc:UWLService()
	  String sSccId = "$Id$";
	  //@@end
	  Location.getLocation("ID.com.sap.tc.webdynpro").infoT(sSccId);
	}

	//@@begin javadoc:wdDoInit()
	/** Hook method called to initialize controller. */
	//@@end
	public void wdDoInit()
	{
		//@@begin wdDoInit(
		//@@end
		
		uwlService = new ServiceHelper();
		
		//@@begin wdDoInit)
		//@@end
	}

	//@@begin javadoc:wdDoExit()
	/** Hook method called to clean up controller. */
	//@@end
	public void wdDoExit()
	{
		//@@begin wdDoExit(
		//@@end
	
		//@@begin wdDoExit)
		//@@end
	}
	
	/**
	 * Delegates to the helper, so this must not be called before wdDoInit has run.
	 */
	public Locale getUserLocale() {
	    //@@begin getUserLocale(ID:4aaac6a6a71504a01e8edd8c879b488d)

		return uwlService.getUserLocale();
		
		//@@end
	}

	/**
	 * Expose a service Helper outside of WD controller
	 * 
	 * @return UWL Service object with plain JAVA
	 */
	public ServiceHelper getUWLServiceHelper() {
		//@@begin getUWLServiceHelper(ID:377c13b8d5188c569e2c6b5a7c1b304)

		return this.uwlService;

		//@@end
	}

}
