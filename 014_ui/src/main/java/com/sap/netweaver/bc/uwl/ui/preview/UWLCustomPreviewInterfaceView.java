package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateUWLCustomPreviewInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

//
// CLASS UWLCustomPreviewInterfaceView
//
public class UWLCustomPreviewInterfaceView implements Serializable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -6547485880748784475L;
	//logger
	private static final Location logger = Location.getLocation(UWLPreview.class);
	//@@begin javadoc:UWLCustomPreviewInterfaceView()
	/** Declared component */
	//@@end
	private final IPrivateUWLCustomPreviewInterfaceView wdThis;
	
	//@@begin javadoc:UWLCustomPreviewInterfaceView()
	/** Reference to own WDAPI object */
	//@@end
	private final IWDViewController wdControllerAPI;
	
	//@@begin javadoc:UWLCustomPreviewInterfaceView()
	/**
	 * Reference to the WDAPI of the component that declares this controller.
	 * Via this interface the controller gets access to messaging, logging,
	 * personalization or the message handling for the contextual help. */
	//@@end
	private final IWDComponent wdComponentAPI;
	
	//@@begin javadoc:UWLCustomPreviewInterfaceView()
	/** Constructor. Do not modify or call. */
	//@@end
	public UWLCustomPreviewInterfaceView(final IPrivateUWLCustomPreviewInterfaceView wdThis)
	{
		// This view has no context of its own, so only the controller and component APIs are kept.
		this.wdThis        = wdThis;
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	
	/**
	 * Logs the source-control id once per class load to the Web Dynpro info location.
	 */
	static
	{
	  //@@begin javadoc:UWLCustomPreviewInterfaceView()
	  String sSccId = "$Id$";
	  //@@end
	  Location.getLocation("ID.com.sap.tc.webdynpro").infoT(sSccId);
	}

	/**
	 * Default inbound plug handler; entering the view by this plug needs no setup, so the body is
	 * left empty.
	 */
	public void onPlugDefault( IWDCustomEvent wdEvent )
	{
	  //@@begin onPlugDefault(ID:b7a75700d52deecc69b550fd93f9d)

	  //@@end
	}

}
