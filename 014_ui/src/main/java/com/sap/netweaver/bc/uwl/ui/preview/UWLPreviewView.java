package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateUWLPreviewView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

//
// CLASS UWLPreviewView
//
public class UWLPreviewView implements Serializable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1100318721663607536L;

	/**
	 * The logging location shared by all preview controllers; displayPreview reports caught
	 * exceptions here.
	 */
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
	//@@begin javadoc:UWLPreviewView()
	/** Declared component */
	//@@end
	private final IPrivateUWLPreviewView wdThis;
	
	//@@begin javadoc:UWLPreviewView()
	/** Declared context */
	//@@end
	private final IPrivateUWLPreviewView.IContextNode wdContext;
	
	//@@begin javadoc:UWLPreviewView()
	/** Reference to own WDAPI object */
	//@@end
	private final IWDViewController wdControllerAPI;
	
	//@@begin javadoc:UWLPreviewView()
	/**
	 * Reference to the WDAPI of the component that declares this controller.
	 * Via this interface the controller gets access to messaging, logging,
	 * personalization or the message handling for the contextual help. */
	//@@end
	private final IWDComponent wdComponentAPI;
	
	//@@begin javadoc:UWLPreviewView()
	/** Constructor. Do not modify or call. */
	//@@end
	public UWLPreviewView(final IPrivateUWLPreviewView wdThis)
	{
		// The context is taken once; the later calls rely on the current controls and data
		// elements existing.
		this.wdThis        = wdThis;
		this.wdContext     = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		// The component reference comes from the same controller API object.
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	
	/**
	 * Logs the source-control id once per class load.
	 */
	static
	{
	  //@@begin javadoc:UWLPreviewView()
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
	
    	wdContext.currentControlsElement().setDisplayAttachments(true);
    	// Only attachments are on at start; memos and history stay hidden until set otherwise.
    	wdContext.currentControlsElement().setDisplayMemos(false);
    	wdContext.currentControlsElement().setDisplayHistory(false);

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

	//@@begin javadoc:wdDoModifyView()
	/** Hook method called to modify a view just before rendering. */
	//@@end
	public static void wdDoModifyView(final IPrivateUWLPreviewView wdThis, final IPrivateUWLPreviewView.IContextNode wdContext, final IWDView view, final boolean firstTime)
	{
		//@@begin wdDoModifyView(
		//@@end
		
		//@@begin wdDoModifyView)
		//@@end
	}
	
	/**
	 * No entries are added, so the framework's default context menu applies.
	 */
	public final void wdOnContextMenu(
			IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
		//@@begin wdOnContextMenu(ID:62b25f18ed31518ca3416a34b8b89029)

		//@@end
	}

	//@@begin javadoc:wdDoBeforeAction()
	/** Hook method called to validate input data. */
	//@@end
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		//@@begin wdDoBeforeAction(
		//@@end
	
		//@@begin wdDoBeforeAction)
		//@@end	
	}

	//@@begin javadoc:displayPreview(wdEvent)
	/** Event handler for loading the preview display. */
	//@@end
	public void displayPreview(IWDCustomEvent wdEvent, Item uwlItem, UWLView view, String currentNavId)
	{
	  //@@begin displayPreview(IWDCustomEvent)

		// Need to find the right view for this item
		UWLView tmpView = null;
		// A failed lookup is only logged; the view passed in is then used instead.
		try {
			// With no item there is nothing to look up, so the passed view is used.
			if (uwlItem != null) {
			  tmpView = wdThis.wdGetUWLServiceController().getUWLServiceHelper().
					getViewForItemType(uwlItem);
			}
		} catch (UWLException e) {
			// The exception is logged and not rethrown, so the preview still displays.
			logger.catching(e);
		}
		
		// The item-type view is kept only when it is found and is not the generic "DefaultView";
		// otherwise the caller's view is used.
		if ((tmpView == null) || ("DefaultView".equals(tmpView.getName()))) {
			tmpView = view; 
		}
		
		//Adding to context uwl item and view
		wdContext.currentDataElement().setUwlItem(uwlItem);
		// The resolved view and the caller's main view are stored separately, because the two may
		// differ.
		wdContext.currentDataElement().setUwlView(tmpView);
		wdContext.currentDataElement().setMainUwlView(view);
		wdContext.currentDataElement().setCurrentNavId(currentNavId);
		
		// The delay flag set before the event fired is read from the interface controller's
		// context.
		boolean delayPreview = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().
		      currentControlsElement().getDelayPreview();
		      
		
		// The user decision is given the caller's view, not the resolved tmpView.
		wdThis.wdGetCustomUserDecisionInterface().displayUserDecision(
									uwlItem, view, delayPreview);
		// The plug fires only after the context and user decision data are set, so the target view
		// sees the new item.
		wdThis.wdFirePlugStartUserDecisionDisplay();
		  //@@end
	}

	//@@begin javadoc:resetPreview(wdEvent)
	/** Event handler for resetting the preview. */
	//@@end
	public void resetPreview(IWDCustomEvent wdEvent)
	{
	  //@@begin resetPreview(IWDCustomEvent)
		wdThis.wdFirePlugStartUserDecisionDisplay();
	  //@@end
	}

	//@@begin javadoc:onPlugReturnToCaller(wdEvent)
	/** Event handler for incoming event "onReturnToCaller". */
	//@@end
	public void onPlugReturnToCaller(IWDCustomEvent wdEvent)
	{
	  //@@begin onPlugReturnToCaller(IWDCustomEvent)

			
		wdThis.wdGetUWLCustomPreviewInterfaceViewController().wdFirePlugOnReturnToCaller(null);	
	   //@@end
	}

}
