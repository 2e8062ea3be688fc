package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateSubject;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.Set;

//
// CLASS Subject
//
public class Subject implements Serializable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 8991829610230879038L;
	/**
	 * All controllers in this package log under the UWLPreview location, so their entries share
	 * one category.
	 */
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
	//@@begin javadoc:Subject()
	/** Declared component */
	//@@end
	private final IPrivateSubject wdThis;
	
	//@@begin javadoc:Subject()
	/** Declared context */
	//@@end
	private final IPrivateSubject.IContextNode wdContext;
	
	//@@begin javadoc:Subject()
	/** Reference to own WDAPI object */
	//@@end
	private final IWDViewController wdControllerAPI;
	
	//@@begin javadoc:Subject()
	/**
	 * Reference to the WDAPI of the component that declares this controller.
	 * Via this interface the controller gets access to messaging, logging,
	 * personalization or the message handling for the contextual help. */
	//@@end
	private final IWDComponent wdComponentAPI;
	
	//@@begin javadoc:Subject()
	/** Constructor. Do not modify or call. */
	//@@end
	public Subject(final IPrivateSubject wdThis)
	{
		// The context and both API references come from the framework handle once and are kept
		// final for the controller's lifetime.
		this.wdThis        = wdThis;
		this.wdContext     = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	
	/**
	 * Runs once per class load and writes the source-control id string to the Web Dynpro info log.
	 */
	static
	{
	  //@@begin javadoc:Subject()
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
	
    	this.wdContext.nodeData().addElement(wdContext.createDataElement());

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
	public static void wdDoModifyView(final IPrivateSubject wdThis, final IPrivateSubject.IContextNode wdContext, final IWDView view, final boolean firstTime)
	{
		//@@begin wdDoModifyView(
		//@@end

		view.resetView();
		
		//Get the UWL Item from the main prev controller through the preview interface controller
		Item item = wdThis.wdGetUWLPreviewInterfaceController().wdGetContext()
			.currentDataElement().getUwlItem();
		// Stays null when the section is excluded or no item is selected, so the bound subject
		// field is cleared rather than keeping a previous item's text.
		String subject = null;
		
		//The subject is only shown if its section is not excluded
		String excludeSections = wdThis.wdGetUWLPreviewInterfaceController()
			.wdGetContext().currentStateInformationElement().getExcludeSections();
		// The exclude list is read from the shared state element filled by UWLPreview at init, so
		// it reflects the application properties and request parameters resolved there.
		Set excludeSectionsSet = ActionHelper.createExcludeSetFromString(excludeSections, true);
		
		// Matching is against the literal key SUBJECT in the set built from the exclude string.
		if (!excludeSectionsSet.contains("SUBJECT"))
		{
			 // No item is selected before the first preview load or after a reset; the subject
			 // then stays null.
			 if (item != null)
			 {
			     subject = item.getSubject();
			 }
		}
		// Written on every render, because the view is reset first and the item may have changed
		// since the last pass.
		wdContext.currentDataElement().setSubject(subject);		  		    
		
		//@@begin wdDoModifyView)
		//@@end
	}

	/**
	 * Context menus are left to the framework default; this handler adds no entries.
	 */
	public final void wdOnContextMenu(
			IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
		//@@begin wdOnContextMenu(ID:0939e37089f1693b59a7582a0eaa287c)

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

}
