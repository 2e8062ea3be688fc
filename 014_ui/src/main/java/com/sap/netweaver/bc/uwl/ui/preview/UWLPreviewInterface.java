package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateUWLPreviewInterface;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPublicUWLPreviewInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

//
// CLASS UWLPreviewInterface
//
public class UWLPreviewInterface implements Serializable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 8854237612136269662L;

	/**
	 * The location shared by all preview controllers.
	 */
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
	//@@begin javadoc:UWLPreviewInterface()
	/** Declared component */
	//@@end
	private final IPrivateUWLPreviewInterface wdThis;
	
	//@@begin javadoc:UWLPreviewInterface()
	/** Declared context */
	//@@end
	private final IPublicUWLPreviewInterface.IContextNode wdContext;
	
	//@@begin javadoc:UWLPreviewInterface()
	/** Reference to own WDAPI object */
	//@@end
	private final IWDController wdControllerAPI;
	
	//@@begin javadoc:UWLPreviewInterface()
	/**
	 * Reference to the WDAPI of the component that declares this controller.
	 * Via this interface the controller gets access to messaging, logging,
	 * personalization or the message handling for the contextual help. */
	//@@end
	private final IWDComponent wdComponentAPI;
	
	//@@begin javadoc:UWLPreviewInterface()
	/** Constructor. Do not modify or call. */
	//@@end
	public UWLPreviewInterface(final IPrivateUWLPreviewInterface wdThis)
	{
		// The context and API references are taken once from the framework handle.
		this.wdThis        = wdThis;
		this.wdContext     = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	
	/**
	 * Logs the source-control id once per class load.
	 */
	static
	{
	  //@@begin javadoc:UWLPreviewInterface()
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
	
    	this.wdContext.nodeData().addElement(this.wdContext.createDataElement());
    	// Each node gets exactly one element here, so the current-element calls made later by the
    	// views have something to return.
    	this.wdContext.nodeControls().addElement(this.wdContext.createControlsElement());
		// The input dialog data node gets its single element in the same way.
		this.wdContext.nodeInputDialogData().addElement(wdContext.createInputDialogDataElement());	
		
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
	 * Fire Reset method for Preview
	 * 
	 */
	public void resetPreviewView() {
		//@@begin resetPreviewView(ID:12ecc6444c2b67406bafbc63220344fe)

		this.wdThis.wdFireEventResetPreview();
			
		//@@end
	}

	/**
	 * Main Method to display the user decision
	 * 
	 * @param uwlItem
	 * @param view
	 * @param currentNavId
	 * @param delayPreview
	 */
	public void displayPreviewInformation(Item uwlItem, UWLView view,
			String currentNavId, boolean delayPreview) {
		//@@begin displayPreviewInformation(ID:d0e9dfc37e964b0320689a8d77fb79e)

		// Fire Event for display
        wdContext.currentControlsElement().setDelayPreview(delayPreview);

        // The delayPreview argument is stored as the flag before the
        // event fires, and the view reads it back from this context.
        wdThis.wdFireEventLoadPreviewDisplay(uwlItem, view, currentNavId);
		
		//@@end
	}

}
