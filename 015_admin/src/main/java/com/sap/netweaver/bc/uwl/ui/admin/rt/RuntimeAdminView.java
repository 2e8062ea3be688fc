/*
 * Shows runtime state of the work list on one view: pull channels with their users and errors,
 * plus items pushed by the work list session. wdDoInit creates a UWLListener, which registers
 * itself as the session's event listener, and stores it in application scope under ID. Each
 * wdDoModifyView call and each refresh action run rebuildTheContext. That method refills the
 * pull-channel node from ServiceHelper, sets a status text and then calls addODIMessage.
 * addODIMessage looks the listener up again by ID and lists its collected items.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt;

import com.sap.netweaver.bc.uwl.IUWLEventListener;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.IPullChannel;
import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.netweaver.bc.uwl.ui.admin.rt.wdp.IPrivateRuntimeAdminView;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class RuntimeAdminView implements Serializable {
	private final static long serialVersionUID = 8336755574424751566L;

	private static final Location logger = Location.getLocation(RuntimeAdmin.class);
	private final IPrivateRuntimeAdminView wdThis;

	private final IPrivateRuntimeAdminView.IContextNode wdContext;

	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public RuntimeAdminView(IPrivateRuntimeAdminView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

	}

	/**
	 * The listener is reached later only through the application scope variable, because the
	 * static methods below have no instance to hold it in.
	 */
	public void wdDoInit() {
		//@@begin wdDoInit()
		UWLListener uwlListener = new UWLListener();
		ServiceHelper.setApplicationScopeVariable(ID, uwlListener);
		//@@end
	}

	public void wdDoExit() {
		//@@begin wdDoExit()
		//@@end
	}

	/**
	 * firstTime is not checked, so the whole context is rebuilt on every view modification, not
	 * only on the first one.
	 */
	public static void wdDoModifyView(IPrivateRuntimeAdminView wdThis, IPrivateRuntimeAdminView.IContextNode wdContext, IWDView view, boolean firstTime) {
		//@@begin wdDoModifyView()
		rebuildTheContext(wdContext, wdThis);
		//@@end
	}

	/**
	*  Method declaration for context menu  
	*/
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
		//@@begin wdOnContextMenu(ServerEvent)
		//@@end
	}

	/**
	  *  Method called by the framework before all ActionHandlerMethods will be invoked. You 
	  *  can, for example implement a check for any authorization within this 
	  *  method.
	  */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		//@@begin wdDoBeforeAction(BeforeActionEvent)
		//@@end
	}

	/**
	 * Runs the same rebuild as wdDoModifyView, using this instance's context and controller.
	 */
	public void onActiononRefresh(IWDCustomEvent wdEvent) {
		//@@begin onActiononRefresh(ServerEvent)
		rebuildTheContext(wdContext, wdThis);
		//@@end
	}

	/**
	 * Inner, non-static class, so each listener also holds a reference to the RuntimeAdminView
	 * that created it.
	 */
	class UWLListener implements IUWLEventListener {

	    public UWLListener() {
	        
	            // Register with the current UWL session
	            ServiceHelper sh = new ServiceHelper();
	            UWLContext context = sh.getUWLContext();
	            // allItems is assigned by its field initializer before this body runs, so an event
	            // that arrives right after registration already finds a collection.
	            context.getSession().setEventListener(this);
	    	
	    }

	    private ItemCollection allItems = new ItemCollection();

	    /** 
	     * Called by the UWL session after new items are retrieved.
	     */
	    public void onNewItemsRetrieved(IUWLSession uwlSession, String itemType, ItemCollection newItems) {

	        // New items are added first; past 50 items only the last 50 are kept.
	        allItems.addAll(newItems);        
	        if(allItems.size() > 50){
	            allItems.subSet(allItems.size() - 50, 50);
	        }
	    }

	    // Return the accumulated items received so far.
	    public ItemCollection getAllItems() {
	        return allItems;
	    }
	}

	
	private static void addODIMessage(IPrivateRuntimeAdminView.IContextNode wdContext, IPrivateRuntimeAdminView wdThis)
	{
		// The node is emptied before it is refilled, so repeated rebuilds do not stack up
		// duplicate rows.
		wdContext.nodeOdiChannel().invalidate();
		// get UWLListener, it will be null if it has not been initialized yet.
		UWLListener listener = (UWLListener) ServiceHelper.getApplicationScopeVariable(ID);
		// When no listener has been stored, the node has already been emptied, so the view shows
		// an empty item list.
		if (listener ==null) return;
		
		ItemCollection all = listener.getAllItems();
		
		// The loop counts down: with size 3 it reads indices 2, 1 and 0, so the item added last
		// becomes the first row.
		int size = all.size();
		
		// newest items first
		while(size > 0){
			size--;
			Item one = all.get(size);
			IPrivateRuntimeAdminView.IOdiChannelElement elem = wdContext.createOdiChannelElement();
			// The external id and connector id are joined with no separator, e.g. "A1" and "C9"
			// give "A1C9".
			elem.setItemInfo(one.getExternalId() + one.getConnectorId());
			elem.setSubject(one.getSubject());
			wdContext.nodeOdiChannel().addElement(elem);
		}
	}
	
	
	
	/**
	 * Key under which the listener is stored in, and later read from, application scope.
	 */
	public  static String ID ="sample.tmp.uwl.listener";
	/**
	 * Refills the pull-channel node, one element per channel with nested user and error rows, then
	 * sets a status text and finally refreshes the item list through addODIMessage.
	 */
	private static void rebuildTheContext(IPrivateRuntimeAdminView.IContextNode wdContext, IPrivateRuntimeAdminView wdThis) {
		ServiceHelper sh = new ServiceHelper();
		wdContext.nodePullChannel().invalidate();
		// The current context element is captured here and receives the status text once the
		// channel part has finished or failed.
		IPrivateRuntimeAdminView.IContextElement e = wdContext.currentContextElement();
		wdContext.nodePullChannel().invalidate();
		String message = null; 
		try {
			// If fetching the channels or any later call throws UWLException, the loop stops;
			// channels added so far stay in the node and the catch block sets the message.
			List list = sh.getPullChannels();
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				IPullChannel element = (IPullChannel) iter.next();

				IPrivateRuntimeAdminView.IPullChannelElement pc = wdContext.createPullChannelElement();
				// The element is added to the node before its fields are filled; later setters
				// change the element that is already in the node.
				wdContext.nodePullChannel().addElement(pc);
				pc.setId(element.getId());
				pc.setSystem(element.getSystem());
				pc.setConnector(element.getConnector().getId());
				// Both times are formatted with Date.toLocaleString, which uses the server's
				// default locale and time zone.
				pc.setLastPullTime(element.getLastUwlSynchronizationTime().toLocaleString());
				pc.setCreationTime(element.getCreationTime().toLocaleString());
				List userInfos =element.getUserInfos();
				int size = userInfos.size();
				// The user count is stored directly, in addition to one nested row per user below.
				pc.setNumberOfUsers(size);
				for (int i = 0; i < size; i++) {
					UserInfo one = (UserInfo) userInfos.get(i);
					IPrivateRuntimeAdminView.IUsersInfoElement ui = wdContext.createUsersInfoElement();
					String name = one.getUser().getUniqueName();
					if (name == null) name = one.getUserId();
					// The back-end user is added in parentheses, e.g. unique name "u1" and
					// back-end user "B1" give "u1(B1)".
					name += ( "(" + one.getBackEndUser() + ")");
					ui.setId(name);
					Locale loc = one.getLocale();
					// Users without a stored locale are shown with the server's default locale.
					if (loc ==null)
						loc = Locale.getDefault();
					ui.setLocale(loc.toString());
					pc.nodeUsersInfo().addElement(ui);
					
				}
				
				String[] excp = element.getAccumulatedExceptions();
				// A null array means the channel has no errors; each string otherwise becomes one
				// nested error row.
				if (excp != null)
				   {
					for (int i = 0; i < excp.length; i++) {
						String msg = excp[i];
						IPrivateRuntimeAdminView.IErrorMessagesElement er = wdContext.createErrorMessagesElement();
						er.setText(msg);
						pc.nodeErrorMessages().addElement(er);
					}
					
					
				   }

			}

			// Status text on success is a fixed prefix followed by the current server time.
			message = " Running Channels as of : " + new Date().toLocaleString();
		} catch (UWLException ex) {
			// On failure the status text comes from ServiceHelper's reading of the exception, and
			// the raw exception message is also shown as a warning through the component's message
			// manager.
			message = sh.interpretUwlException(ex);
			IWDMessageManager messageMgr = wdThis.wdGetAPI().getComponent().getMessageManager();
			messageMgr.reportWarning(ex.getMessage());
		}
		
		// Both the success path and the catch path have assigned message by this point.
		e.setCurrentTimeTxt(message);
		
		// The item list is refreshed last and runs even after a UWLException, because the
		// exception is caught above.
		addODIMessage(wdContext, wdThis);
	}
	
	//@@begin others
	//@@end
}
