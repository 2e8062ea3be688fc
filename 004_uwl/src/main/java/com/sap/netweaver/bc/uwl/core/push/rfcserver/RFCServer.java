/*
 * Hooks the worklist into the portal RFC engine and dispatches incoming calls by function name.
 * init must run first. It takes the push channel and properties manager from the service and finds
 * the RFC engine under the first of three service keys that resolves. It registers UWL_PUSH_ITEMS
 * and, when the WebFlowConnector has a notification listener, the notification function, both
 * routed to UniversalWorklistService. handleRequest sends push calls to a new UwlPushItems and
 * notification calls to the webflow listener. Any other name gets a ConnectorException.
 */
package com.sap.netweaver.bc.uwl.core.push.rfcserver;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.admin.InternalRFCNotificationListener;
import com.sap.netweaver.bc.uwl.core.connect.webflow.WebflowConnector;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;
import com.sapportals.portal.prt.service.IServiceContext;
import com.sapportals.portal.prt.service.rfc.IRFCEngineService;

import javax.resource.cci.MappedRecord;

public final class RFCServer {
    public final static String UWL_API = "UWL_PUSH_ITEMS";	

	private static Location location = Location.getLocation(RFCServer.class.getName());
    private IPushChannel uwlReceiver = null;
    /**
     * Registered only when the webflow connector supplies a notification listener.
     */
    private static final String BWF_NOTIFICATION_API_NAME = "SUWL_NOTIF_PUBLISH";
    private IPropertiesManager spManager;
    private InternalRFCNotificationListener bwfListener = null;

	public void init(IServiceContext context, IUWLService uwlService) throws UWLException {
		uwlReceiver = uwlService.getPushChannel();
		spManager = uwlService.getPropertiesManager();

		IRFCEngineService service = null;
		// Keys are tried in order. A null result or an exception moves on to the next key, and the
		// loop stops at the first non-null service.
		String[] possibleKeys = {"com.sap.portal.runtime.application.rfcengine.com.sap.portal.runtime.application.rfcengine.RFCEngine", "com.sap.portal.runtime.application.rfcengine","com.sap.portal.runtime.application.rfcengine.RFCEngine"};
		for(int i=0; i<possibleKeys.length;i++){
			String possibleKey = possibleKeys[i];
			try{
				service = (IRFCEngineService)context.getService(possibleKey);
				// ok then loop will break else it will check if others exist 
				if(service != null) {
					break;
				}
			} catch(Exception ex){
				// try the next key
			}  
		}
		// Without an engine nothing is registered and only a warning is logged, so init still
		// returns normally.
		if(service != null) {
		    service.setFunctionCallListenerJRA( UWL_API,"UniversalWorklistService");    
		    
		    //set listener for Bwf
		    WebflowConnector bwfConnector = (WebflowConnector)BootStrap.getInstance().getProviderConnector("WebFlowConnector");
		    if(bwfConnector != null) {
		    	// Kept because handleRequest forwards notification calls straight to this
		    	// listener.
		    	bwfListener = (InternalRFCNotificationListener) bwfConnector.getNotificationListener();
		    	if(bwfListener != null) {
		    	    service.setFunctionCallListenerJRA(BWF_NOTIFICATION_API_NAME,"UniversalWorklistService");    
		    	}
		    }
		}
		else
		    Logger.CONNECTOR.warningT(location, " RFC Engine Service not found");
		
	}
	
   /**
     * Dispatches an incoming RFC function call
     */
    
    public MappedRecord handleRequest(MappedRecord request, MappedRecord response) throws Throwable {

        String name = request.getRecordName();
        if(UWL_API.equals(name)) {
    	    // A new handler is built for each call, holding only the channel and manager captured
    	    // in init.
    	    UwlPushItems pusher = new UwlPushItems(uwlReceiver,spManager); 
    	    return pusher.handleRequest(request, response);
        } else if(BWF_NOTIFICATION_API_NAME.equals(name)) {
        	return bwfListener.handleNotification(request,response);
        }
        else {
			// An unknown function name is raised as an error to the caller rather than ignored.
			throw new ConnectorException(" Function " + name + " not supported by UWL "); 
        }
    }
}
