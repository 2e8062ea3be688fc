package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivate_8538242CFB1206AF7960BA95143C4736;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Web Dynpro view controller that adds no logic; every lifecycle hook is empty.
 */
public class _8538242CFB1206AF7960BA95143C4736 implements Serializable { 
	private static final long serialVersionUID = 7488813707728369638L; 
	
	/**
	 * Logs under the UWLPreview location, like the other preview views.
	 */
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
  	private final IPrivate_8538242CFB1206AF7960BA95143C4736 wdThis;
  	private final IPrivate_8538242CFB1206AF7960BA95143C4736.IContextNode wdContext;
  	private final IWDViewController wdControllerAPI;
  	private final IWDComponent wdComponentAPI;
	
	static {
		final String id = "$Id$"; //$NON-NLS-1$
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
	}
	
  	public _8538242CFB1206AF7960BA95143C4736(final IPrivate_8538242CFB1206AF7960BA95143C4736 wdThis) {
    	this.wdThis = wdThis;
    	this.wdContext = wdThis.wdGetContext();
    	this.wdControllerAPI = wdThis.wdGetAPI();
    	this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  	}
 
  	public void wdDoInit() {
  	}  
  		
  	public void wdDoExit() {
  	}  		
  		
 	/**
 	 * No UI is changed at rendering time; the view shows its layout as it stands.
 	 */
 	public static void wdDoModifyView(final IPrivate_8538242CFB1206AF7960BA95143C4736 wdThis, 
 									  final IPrivate_8538242CFB1206AF7960BA95143C4736.IContextNode wdContext, 
 									  final IWDView view,
                                      final boolean firstTime) {
	}
	
	/**
	 * Context menu events are accepted and ignored.
	 */
	public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager, 
									  final IWDContextMenuEvent event) {
		/*
		 * This method is called on any context menu activation event. 
		 * If you do not want to execute the same code for every context
		 * menu event, you can write a custom handler method in the 
		 * properties editor of the view. 
		 * If you want to create a customized context menu (manually or 
		 * or by copying the existing context menu into a local member 
		 * field and manipulating it) you have to cast the 'contextMenuManager'
		 * to the appropriate subtype depending on the UI element for which
		 * the context menu is opened (e.g. toolbar manager, column header
		 * manager etc.)
		 */
  	}

	public void wdDoBeforeAction(final IWDBeforeAction validation) {
	}
}
