package com.sap.netweaver.bc.uwl.ui.picker;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLSingleSelection;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPublicUWLSingleSelection;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * The Class UWLSingleSelection is used to manage the events defined in the
 * Web Dynpro Component. It also supplies helper methods used by 
 * the view to display data.
 */	 	
public class UWLSingleSelection implements Serializable {
	static {	
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	private static final long serialVersionUID = -7873980483409781431L;
	// The logger is used to write information to the log file.
	private static final Location logger = Location.getLocation(UWLPicker.class);      
	private final  IPrivateUWLSingleSelection                     wdThis; 
	private final  IPublicUWLSingleSelection.IContextNode         wdContext;
	/**
	 * Holds the window controller API, as opposed to the component API held below.
	 */
	private final IWDWindowController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	/**
	 * The constructor.
	 * @param wdThis adapter object providing access to the controller of the view this UWLSingleSelection belongs to.
	 */
	public UWLSingleSelection(IPrivateUWLSingleSelection wdThis) {
		this.wdThis = wdThis;
		this.wdContext =  wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	/**
	 * The method <code>wdDoInit</code> is called by the framework 
	 * when the controller is created as part of the lifecycle processes
	 * of the controller, and is implemented to perform controller specific initialization.
	 *
	 */
	public void wdDoInit(){
	}
	/**
	 * The method <code>wdDoExit</code> is called by the framework
	 * when the controller is destroyed as part of the lifecycle processes
	 * of the controller, and is implemented to perform controller specific cleanup.
	 */	 	
	public void wdDoExit(){
	}
	/**
	 * The method <code>wdDoModifyView</code> is called when the corresponding view is 
	 * rendered, and is implemented to modify the view elements before the data is sent
	 * to the client.
	 * In addition, this method can be implemented to check if the view elements are set 
	 * properly before sending it to the client browser, usually this method is implemented
	 * together with the <code>wdDoInit</code> method, for the purpose of validation.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
	}
	
	/**
	 * The method <code>wdDoBeforeAction</code> is called by the framework before
	 * the execution of an action. 
	 * @param validation interface providing access to the validation method valueExists().
	 * usually this method is implemented together with the <code>wdDoModifyView</code>
	 * method, for the purpose of validation. 
	 */	 	
	 public void wdDoBeforeAction(IWDBeforeAction validation) {
	 }
	 
}
