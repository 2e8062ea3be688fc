package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLAddMemoInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.services.sal.adapter.api.IWDWebContextAdapter;
import com.sap.tc.webdynpro.services.sal.adapter.api.WDWebContextAdapter;

import java.io.Serializable;

/**
 * UWLAddMemoInterfaceView is the interface view controller of component UWLAddMemo.
 */
public class UWLAddMemoInterfaceView implements Serializable
{
	private static final long serialVersionUID = 5361313857160406610L;
	private static final Location logger=Location.getLocation(UWLAddMemo.class);

    static {
      final String id = "$Id$";
      com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id) ; 
    }
    
    /**
     * The instance of the private interface controller of this controller.
     */
    private final IPrivateUWLAddMemoInterfaceView wdThis;
    
    private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
    /**
     * The constructor.
     * @param privateUWLAddMemoInterfaceView the instance of the private interface controller 
     */
    public UWLAddMemoInterfaceView(IPrivateUWLAddMemoInterfaceView privateUWLAddMemoInterfaceView)
    {
        this.wdThis = privateUWLAddMemoInterfaceView;
        this.wdControllerAPI=wdThis.wdGetAPI();
		this.wdComponentAPI=wdThis.wdGetAPI().getComponent();
        
    }
    
    
    /**
     * Handler of the inbound plug "default".
     * Reads the UWL item id and the new window flag from the request
     * and starts the memo manager for that item.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent )
    {
//    	Call back for portal navigation here
    	IWDWebContextAdapter adapter = WDWebContextAdapter.getWebContextAdapter();
    	// The item id comes from the request; with no id, nothing starts and the data element
    	// keeps its earlier state.
    	String uwlItemId = adapter.getRequestParameter("sap_uwl_selecteditem"); 
    	String isNewWindow = adapter.getRequestParameter("isnewwindow");
    	// Only yes, true or 1 in any case means a new window; a missing or other value means
    	// false.
    	boolean bIsNewWindow=((isNewWindow!=null)&&("yes".equalsIgnoreCase(isNewWindow)||"true".equalsIgnoreCase(isNewWindow)||"1".equalsIgnoreCase(isNewWindow)));
    	
    	if (uwlItemId != null && uwlItemId.trim().length() > 0)
    	{
    		// Long.parseLong throws NumberFormatException for a non-numeric id, which is not
    		// caught here.
    		wdThis.wdGetUWLAddMemoController().StartManager(Long.parseLong(uwlItemId),null,bIsNewWindow);
    	}    	
    }



    
    /**
     * Handler of the plug "StartManager".
     * Starts the memo manager for the given item.
     */
    public void onPlugStartManager(IWDCustomEvent wdEvent, Item inputItem, long uwlItemId )
    {
    	 // Plug starts always pass false, so the cancel button stays visible.
    	 wdThis.wdGetUWLAddMemoController().StartManager(uwlItemId,inputItem,false);
    }
        

}
