package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateViewPersonalizationFacade;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * This is the wrapper class for IPrivateViewPersonalizationFacade
 * This class act as a facade for handling events from individual View Controllers
 */
public class ViewPersonalizationFacade implements Serializable {
	/**
	 * Fixed serialization id; the facade is held in session state, so changing it breaks
	 * deserialization of stored instances.
	 */
	private static final long serialVersionUID = 8121288617545510158L;

	/**
	 * The logging location is keyed to UWLControlCenterConfiguration, not to this class, so its
	 * output appears under the component's category.
	 */
	private static final Location logger = Location.getLocation(UWLControlCenterConfiguration.class);

	/**
	 * Generated private interface used to fire the outbound plugs; every navigation in this facade
	 * goes through it.
	 */
	private final IPrivateViewPersonalizationFacade wdThis; 
	private final IPrivateViewPersonalizationFacade.IContextNode wdContext;

	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	/**
	 * Requestor ids
	 */
	private static final String NAVIGATIONNODE = "NavigationNode";
	/**
	 * Requestor ids compared by exact string match; a requestor passing any other value gets no
	 * outbound plug fired.
	 */
	private static final String CUSTOMATTRIBUTES = "CustomAttributes";

	// identifies the view that requested the personalization
	private String mRequestorID;
	
	//configuration name or the namespace
	private String mConfigName;

	
	//reference of the service helper class
	private ServiceHelper sh = new ServiceHelper();

	/**
	 * This is the contructor for ViewPersonalizationFacade
	 * All the views belonging to the view personalization are wrapped under this class
	 * @param wdThis object of IPrivateViewPersonalizationFacade
	 */
	public ViewPersonalizationFacade(IPrivateViewPersonalizationFacade wdThis) {
		// All four references are taken once at construction and never change, so the controller
		// must be fully initialized before this constructor runs.
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	//@@begin javadoc:wdDoInit()
   /** Hook method called to initialize controller. */
	//@@end
	public void wdDoInit() {
		//@@begin wdDoInit()
	  //@@end
	}

	//@@begin javadoc:wdDoExit()
   /** Hook method called to clean up controller. */
	//@@end
	public void wdDoExit() {
		//@@begin wdDoExit()
	  //@@end
	}

	//@@begin javadoc:wdDoModifyView(IPrivateViewPersonalizationFacade.IContextNode wdContext, IWDView view, boolean firstTime)
   /** Hook method called to modify the contents of generated view. */
	//@@end
	public static void wdDoModifyView(IPrivateViewPersonalizationFacade wdThis, IPrivateViewPersonalizationFacade.IContextNode wdContext, IWDView view, boolean firstTime) {
		//@@begin wdDoModifyView(IPrivateViewPersonalizationFacade.IContextNode wdContext, IWDView view, boolean firstTime)
	  //@@end
	}

	//@@begin javadoc:wdOnContextMenu(ContextMenuEvent)
   /** Hook method called when a context menu is requested. */
	//@@end
	public final void wdOnContextMenu(IWDContextMenuManager manager, IWDContextMenuEvent contextMenuEvent) {
		//@@begin wdOnContextMenu(ContextMenuEvent)
	  //@@end
	}

	//@@begin javadoc:wdDoBeforeAction(IWDBeforeAction)
   /** Hook method called before action is processed. */
	//@@end
	public void wdDoBeforeAction(IWDBeforeAction action) {
		//@@begin wdDoBeforeAction(IWDBeforeAction)
	  //@@end
	}

	//@@begin javadoc:onPlugFromViewPersonalization(ServerEvent, UWLView)
   /** Declared validating event handler. */
	//@@end
	public void onPlugFromViewPersonalization(IWDCustomEvent wdEvent, UWLView view) {
		//@@begin onPlugFromViewPersonalization(ServerEvent, UWLView)
		if (mRequestorID.equals(NAVIGATIONNODE)){
			// mRequestorID is set only in onPlugFromRequestorView, so this handler must run after
			// it; otherwise the equals call throws NullPointerException.
			wdThis.wdFirePlugToNavigationNode(view);
		}else if (mRequestorID.equals(CUSTOMATTRIBUTES)){
			// Custom attribute requestors continue to system selection rather than returning
			// directly, and receive the same view object.
			wdThis.wdFirePlugToSelectSystems(view);
		}
		
	  //@@end
	}

	//@@begin javadoc:onPlugFromRequestorView(ServerEvent, String, UWLView, boolean, String, String)
   /** Declared validating event handler. */
	//@@end
	public void onPlugFromRequestorView(IWDCustomEvent wdEvent,
String viewId, UWLView view, boolean adminUser,
String requestorID,
String configNameSpace) {
		//@@begin onPlugFromRequestorView(ServerEvent, String, UWLView, boolean, String, String)
		
			mRequestorID = requestorID;
			// The namespace is stored here but not read anywhere else in this class.
			mConfigName = configNameSpace;
			// Requestor and namespace are recorded before firing, because the later return plugs
			// branch on the stored requestor id.
			wdThis.wdFirePlugToViewPersonalization(viewId, view, adminUser);
		
	  //@@end
	}

	//@@begin javadoc:onPlugFromViewPersonalizationBack(ServerEvent)
   /** Declared validating event handler. */
	//@@end
	public void onPlugFromViewPersonalizationBack(IWDCustomEvent wdEvent) {
		//@@begin onPlugFromViewPersonalizationBack(ServerEvent)
		if (mRequestorID.equals(NAVIGATIONNODE)){
			// Same rule as the forward plug: without a prior onPlugFromRequestorView call this
			// throws, and an unknown id does nothing.
			wdThis.wdFirePlugGoBackToNavigationNodes();
		}else if (mRequestorID.equals(CUSTOMATTRIBUTES)){
			wdThis.wdFirePlugGoBackToCustomAttributes();
		}
		
	  //@@end
	}

	static {
		// The identifier string is logged as is when the class loads, once per class loader.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

}
