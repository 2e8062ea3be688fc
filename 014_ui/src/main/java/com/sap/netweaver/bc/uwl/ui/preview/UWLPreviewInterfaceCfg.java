package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateUWLPreviewInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPublicUWLPreviewInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

//
// CLASS UWLPreviewInterfaceCfg
//
public class UWLPreviewInterfaceCfg implements Serializable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 6599445614974446042L;
	
	/**
	 * Logs under the location shared by the preview package.
	 */
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
	//@@begin javadoc:UWLPreviewInterfaceCfg()
	/** Declared component */
	//@@end
	private final IPrivateUWLPreviewInterfaceCfg wdThis;
	
	//@@begin javadoc:UWLPreviewInterfaceCfg()
	/** Declared context */
	//@@end
	private final IPublicUWLPreviewInterfaceCfg.IContextNode wdContext;
	
	//@@begin javadoc:UWLPreviewInterfaceCfg()
	/** Reference to own WDAPI object */
	//@@end
	private final IWDController wdControllerAPI;
	
	//@@begin javadoc:UWLPreviewInterfaceCfg()
	/**
	 * Reference to the WDAPI of the component that declares this controller.
	 * Via this interface the controller gets access to messaging, logging,
	 * personalization or the message handling for the contextual help. */
	//@@end
	private final IWDComponent wdComponentAPI;
	
	//@@begin javadoc:UWLPreviewInterfaceCfg()
	/** Constructor. Do not modify or call. */
	//@@end
	public UWLPreviewInterfaceCfg(final IPrivateUWLPreviewInterfaceCfg wdThis)
	{
		// The context is stored even though no method of this controller reads it yet.
		this.wdThis        = wdThis;
		this.wdContext     = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		// The component API comes through the controller API, so both refer to the same component.
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	
	/**
	 * Runs once per class load and logs the source-control id string.
	 */
	static
	{
	  //@@begin javadoc:UWLPreviewInterfaceCfg()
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

}
