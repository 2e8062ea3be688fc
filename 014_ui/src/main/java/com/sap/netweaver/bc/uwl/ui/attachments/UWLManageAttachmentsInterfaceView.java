package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLManageAttachmentsInterfaceView;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Starts the UWL (Universal work list) manage attachment window.
 */
public class UWLManageAttachmentsInterfaceView implements Serializable {

    private static final long serialVersionUID = -6317796303246636523L;
	private static final Location logger = Location.getLocation(UWLManageAttachments.class);
    private static final String CS_ID    = "$Id$";
    static {
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(CS_ID);
    }

    private final IPrivateUWLManageAttachmentsInterfaceView     wdThis;
    private final IWDViewController    wdControllerAPI;
    private final IWDComponent         wdComponentAPI;

    public UWLManageAttachmentsInterfaceView(final IPrivateUWLManageAttachmentsInterfaceView wdThis) {
        this.wdThis        = wdThis;
        this.wdControllerAPI  = wdThis.wdGetAPI();
        this.wdComponentAPI   = wdControllerAPI.getComponent();
    }
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //
    //   P L U G  H A N D L I N G     /      A C T I O N S
    //  _________________________/  /   ___________________________
    //  \                       /   /  /                          /
    //   \_____________________/   /  /___________________________/

    /**
     * Plug for event handler method.
     * Called when plug plugDefault() is raised.
     * Reads the request parameters and starts the attachment manager.
     * @param wdEvent Encapsulates all data for plug plugDefault()
     */
    public void onPlugDefault(IWDCustomEvent wdEvent) {
        // Request parameters are read from the current request, so this plug only makes sense when
        // the component is started by a URL call.
        PropertyHelper adapter = new PropertyHelper();
    	/* get request parameters */
    	String id = adapter.getRequestParameter("sap_uwl_selecteditem");
    	String newWindo = adapter.getRequestParameter("isnewwindow");
    	String excludeNotesFlag = adapter.getRequestParameter("excludeNotes");

    	// The flags accept "yes", "true" or "1" in any case; any other value, including a missing
    	// parameter, leaves them false.
    	boolean bIsNewWindow = false;
    	if( "yes".equalsIgnoreCase(newWindo) ||
    			"true".equalsIgnoreCase(newWindo) || "1".equalsIgnoreCase(newWindo))
    	{
    		bIsNewWindow = true;
    	}
    	boolean bIsExcludeNotes = false;
    	if( "yes".equalsIgnoreCase(excludeNotesFlag) ||
    			"true".equalsIgnoreCase(excludeNotesFlag) || "1".equalsIgnoreCase(excludeNotesFlag))
    	{
    		bIsExcludeNotes = true;
    	}

    	// A missing or blank item id is ignored and the manager is not started; a non-numeric id
    	// throws NumberFormatException from Long.parseLong.
    	if ( null != id && id.trim().length() > 0 )
    	{
    		// The item is passed as null here, so the controller has to load it from the id alone.
    		wdThis.wdGetUWLManageAttachmentsController().StartManager(Long.parseLong(id), null, bIsNewWindow, bIsExcludeNotes);
    	}
    }

    /**
     * Plug for event handler method.
     * Called when plug startManager() is raised.
     * @param wdEvent Encapsulates all data for plug startManager()
     * @param item the UWL item
     * @param id the item id
     */
    public void onPlugStartManager(IWDCustomEvent wdEvent, final Item item, final long id) {

    	// Starting from another component always opens inline and always excludes notes, unlike
    	// the URL plug where both are request flags.
    	wdThis.wdGetUWLManageAttachmentsController().StartManager(id, item, false, true);
    }
}
