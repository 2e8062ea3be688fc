/*
 * Builds an overview screen that lays out the UWL navigation tree as icon-and-link entries in two
 * half-width columns, and turns a click on a link into navigation to the main view. Before each
 * render, wdDoModifyView asks the UWLNavigation controller to reload its NavigationNode context
 * for the current navigation id, group and app context, resets the view and rebuilds every element
 * from that tree. Each link passes its node's view id to onActionHandleLink. That handler copies
 * the selection, group, app context and matching parameters into the main state element and the
 * session state, then fires the plug to the main view. Element names are derived from node ids,
 * and an element already present under a name is reused rather than created again.
 */
package com.sap.netweaver.bc.uwl.ui.brief;

import com.sap.dictionary.runtime.IDataType;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IMessageOverView;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateOverViewView;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPublicUWLNavigation;
import com.sap.netweaver.bc.uwl.ui.creators.AbstractComponentUtil;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceManagerHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.utils.WDSessionStateInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the controller handles taken from the generated wdThis for the instance methods; the
 * layout builders are static and receive wdThis, the context and the view as arguments instead.
 */
public class OverViewView implements Serializable {

	private static final long serialVersionUID = -8777709919362943903L;
    private static final Location logger = Location.getLocation(OverView.class);
	
	private final IPrivateOverViewView wdThis;
	private final IPrivateOverViewView.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
	/**
	 * Left padding given to every nested child container, so each deeper level of the tree sits
	 * 10px further right than its parent.
	 */
	private static final String INDENT_SIZE = "10px"; 
	
	//UWL item related key
	private static final String PCD_ = "pcd:";
	private static final String AMP = "&";
	private static final String EQUAL = "=";

	//WebDynpro related key
	private static final String WEB_DYNPRO_APP = "WebDynproApplication";
	private static final String WEB_DYNPRO_OBJ = "WebDynproDeployableObject";
	private static final String WEB_DYNPRO_SYSTEM = "System";
	private static final String DYNAMIC_PARAMS = "DynamicParameter";
	private static final String IVIEW_NAME = "com.sap.netweaver.bc.uwl.uwlSapWebDynproLaunch";
	private static final String WebDynpro_UWL_UI_NameSpace = "sap.com/tc~kmc~bc.uwl.ui~wd_ui";
	private static final String LAUNCH_WEBDYNPRO = "launchWebDynproUI";
	private static final String LOCAL_SYSTEM = "SAP_LocalSystem";
	private static final String UWL_UI_WebDynpro_APPLICATION_NAME = "UWL";
	private static final String PORTAL_IVIEW_PATH = "portal_content/every_user/general/uwl/";

	/**
	 * Keys are either navigation node ids or item-type prefixes such as "uwl.task", and both kinds
	 * map to an image base name, so createImage finds a name from whichever key it has; "default"
	 * is the fallback key.
	 */
	private static final Map imageMapping;
	
	static {
			String id = "$Id$"; //$NON-NLS-1$
	        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
	        
	        imageMapping = new HashMap();
	        imageMapping.put("uwl.task", "CombinedTask"); //$NON-NLS-1$ //$NON-NLS-2$
	        imageMapping.put("CombinedTask", "CombinedTask"); //$NON-NLS-1$ //$NON-NLS-2$
	        imageMapping.put("uwl.alert", "alert2"); //$NON-NLS-1$ //$NON-NLS-2$
	        imageMapping.put("alert2", "alert2"); //$NON-NLS-1$ //$NON-NLS-2$
	        imageMapping.put("uwl.notification", "notification2"); //$NON-NLS-1$ //$NON-NLS-2$
	        imageMapping.put("notification2", "notification2"); //$NON-NLS-1$ //$NON-NLS-2$
	        imageMapping.put("uwl.request", "CombinedTracking"); //$NON-NLS-1$ //$NON-NLS-2$
	        imageMapping.put("uwl.completedrequest", "CombinedTracking"); //$NON-NLS-1$ //$NON-NLS-2$
	        imageMapping.put("CombinedTracking", "CombinedTracking"); //$NON-NLS-1$ //$NON-NLS-2$
	        imageMapping.put("default", "defaultIcon"); //$NON-NLS-1$ //$NON-NLS-2$	        
	}

	/**
	 * The handles are final, so an instance stays bound to the one generated controller it was
	 * created with.
	 */
	public OverViewView(IPrivateOverViewView wdThis) 
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	//@@begin javadoc:wdDoInit()
	/** Initializer method */
	//@@end
	public void wdDoInit()
	{
		//@@begin wdDoInit()
		//@@end
	}

	//@@begin javadoc:wdDoExit()
	/** Cleanup method */
	//@@end
	public void wdDoExit()
	{
		//@@begin wdDoExit()
		//@@end
	}

	//@@begin javadoc:wdDoModifyView(IWDView)
	/**
	 * Called by framework before rendering the UI. 
	 */
	//@@end
	public static void wdDoModifyView(IPrivateOverViewView wdThis, IPrivateOverViewView.IContextNode wdContext, IWDView view, boolean firstTime)
	{
		//@@begin wdDoModifyView(IWDView)
		wdThis.wdGetUWLNavigationController().loadNavigation(wdContext.currentStateInformationElement().getSelectedNavigationId(), 
				wdContext.currentStateInformationElement().getConfigureGroup(), wdContext.currentStateInformationElement().getAppContext());
		
		// Returns the view to its designed state, so the layout below is built fresh from the
		// just-loaded nodes instead of being added beside the previous render's elements.
		view.resetView();
		createOverviewLayout(wdThis, wdContext, view);
		//Timer setting.
		int timer = wdContext.currentQueryInfoElement().getTimer();
		// The skip-loading message is shown only when the query timer is positive and equals the
		// outdated delay; for example, timer 300 with delay 300 reports the text in the user's
		// locale, while a timer of 0 never does.
		if (timer > 0 && timer == wdContext.currentStateInformationElement().getDelayOnOutdated()) {
			ServiceHelper uwlService = new ServiceHelper();
			String message = TextMessageKey.SKIP_LOADING.getTextMessage(uwlService.getUserLocale());
			wdThis.wdGetAPI().getComponent().getMessageManager().reportSuccess(message);
		} 				
		//@@end
	}



	//@@begin javadoc:wdOnContextMenu(IWDContextMenuManager, IWDContextMenuEvent)
	/** A Context Menu is associated with a UI Element of this view. */
	//@@end
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
	{
		//@@begin wdOnContextMenu(IWDContextMenuManager, IWDContextMenuEvent)
		//@@end
	}



	//@@begin javadoc:wdDoBeforeAction(IWDBeforeAction)
	/** Declared validation method */
	//@@end
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		//@@begin wdDoBeforeAction(IWDBeforeAction)
		//@@end
	}



	//@@begin javadoc:onActionHandleLink(ServerEvent)
	/** Declared action */
	//@@end
	public void onActionHandleLink(IWDCustomEvent wdEvent, String viewId)
	{
		//@@begin onActionHandleLink(ServerEvent)
		IPrivateOverViewView.IUWLMainStateInformationElement element = wdContext.currentUWLMainStateInformationElement();
		// Node info of the main state element, used below to pass on only parameters that name an
		// existing attribute.
		IWDNodeInfo info = element.node().getNodeInfo();
		
		element.setSelectedViewId(viewId);
		element.setSelectedNavigationId(wdContext.currentStateInformationElement().getSelectedNavigationId());
		
		// Initialize
		WDSessionStateInfo ssi = ServiceManagerHelper.getSessionStateInformation();
		
		Map adapter = wdThis.wdGetOverViewController().wdGetContext().currentNavParamsElement().getAdapter();
		
		IWDApplication app = wdComponentAPI.getApplication();
		IWDApplicationInfo appInfo = app.getApplicationInfo();
		// Defaults come from the application properties, except the app context, which is read
		// from the OverView controller's NavParams adapter map.
		String defaultStartNavId = appInfo.getApplicationProperty("useNavigationId").getValue(); //$NON-NLS-1$
		String defaultStartView = appInfo.getApplicationProperty("sap_uwl_viewname").getValue(); //$NON-NLS-1$
		String defaultGroup = appInfo.getApplicationProperty("configureGroup").getValue(); //$NON-NLS-1$
		String defaultAppContext = (String) adapter.get("sap_uwl_app_context");
		
		// Both branches end with the same selected view and navigation id; a session state that
		// does not match the application defaults is first re-initialized with them.
		if (ssi.isValid(defaultStartView, defaultStartNavId, defaultAppContext, defaultGroup)) {
			ssi.setSelectedViewId(viewId);
			ssi.setSelectedNavigationId(wdContext.currentStateInformationElement().getSelectedNavigationId());
		} else {
			ssi.initialize(defaultStartView, defaultStartNavId, defaultAppContext, defaultGroup);
			ssi.setSelectedViewId(viewId);
			ssi.setSelectedNavigationId(wdContext.currentStateInformationElement().getSelectedNavigationId());
		}

		String group = wdContext.currentStateInformationElement().getConfigureGroup();
		// Group and app context are copied only when non-blank, so a blank value leaves the main
		// element's existing value in place.
		if (group != null && group.trim().length() > 0) {
			element.setConfigureGroup(group);
		}
		String appContext = wdContext.currentStateInformationElement().getAppContext();
		if (appContext != null && appContext.trim().length() > 0) {
			element.setAppContext(appContext);
		}
		
		// Extra parameters from the context element are passed to the main state element after
		// filtering; a null map skips this step.
		Map parameters = wdContext.currentContextElement().getParameters();
		if(parameters != null){
		     Iterator it = parameters.keySet().iterator();
			 while (it.hasNext()){
				 String key = (String)it.next();
				 // Skips the four keys already handled above and any key with no matching
				 // attribute, and then any non-String or blank value; for example,
				 // {"sap_uwl_viewname":"x","priority":"3"} with an Integer priority attribute sets
				 // only priority to 3.
				 if (!"sap_uwl_viewname".equals(key)
					 && !"useNavigationId".equals(key)
					 && !"configureGroup".equals(key)
					 && !"sap_uwl_app_context".equals(key)
					 && info.getAttribute(key) != null) { // pass only those which exist in context
					Object o = parameters.get(key);
					String value=null;
					if (o instanceof String) {
						value=(String)o;
					}
					if(value == null || value.trim().length() == 0){
						continue;
					}
					setNavigationParameters(element, key, value);
				 }
			 }
		}
		
		// The NavParams adapter is stored in the external property helper before the plug fires.
		wdContext.currentExternalPropertyHelperElement().setAdapter(wdContext.currentNavParamsElement().getAdapter());
		wdThis.wdFirePlugToMain();
		
		//@@end
	}



	//@@begin javadoc:onActionTimerRefresh(ServerEvent)
	/** Declared action */
	//@@end
	public void onActionTimerRefresh_1(IWDCustomEvent wdEvent)
	{
		//@@begin onActionTimerRefresh(ServerEvent)
		int timeOut = 300;
		// Sets the query timer to 300; the next wdDoModifyView compares this value with the
		// outdated delay to decide whether to report the skip-loading message.
		wdContext.currentQueryInfoElement().setTimer(timeOut);
		//@@end
	}
	
	/**
	 * Converts the text to the attribute's dictionary type, chosen by type name ignoring case:
	 * Integer/Int and Long are parsed, and a parse failure such as "abc" is logged and leaves the
	 * attribute unchanged. Boolean.valueOf gives true only for "true" in any case. String is set
	 * as is, and any other type name is ignored.
	 */
	private void setNavigationParameters(IPrivateOverViewView.IUWLMainStateInformationElement element, String key,
			String value) {
		IDataType dt = element.node().getNodeInfo().getAttribute(key).getDataType();
		if ("Integer".equalsIgnoreCase(dt.getName()) || "Int".equalsIgnoreCase(dt.getName())) {
			try {
				element.setAttributeValue(key, Integer.valueOf(value));
			} catch (NumberFormatException ex) {
	            logger.catching(ex);
			}
		} else if ("Long".equalsIgnoreCase(dt.getName())) {
			try {
				element.setAttributeValue(key, Long.valueOf(value));
			} catch (NumberFormatException ex) {
	            logger.catching(ex);
			}
		} else if ("Boolean".equalsIgnoreCase(dt.getName())) {
			element.setAttributeValue(key, Boolean.valueOf(value));
		} else if ("String".equalsIgnoreCase(dt.getName())) {
			element.setAttributeValue(key, value);
		}
	}
	
	/**
	 * Creates two half-width grid containers of two columns each inside the designed
	 * "TransparentContainer", so each navigation node fills one row of image plus link block.
	 */
	private static void createOverviewLayout(IPrivateOverViewView wdThis, IPrivateOverViewView.IContextNode wdContext,
			IWDView view) {
		IPublicUWLNavigation.IContextNode pn = wdThis.wdGetUWLNavigationController().wdGetContext();
		IPublicUWLNavigation.INavigationNodeNode navNode = pn.nodeNavigationNode();
		
		int size = navNode.size();
		
		//	Get the container uielibelement 
		IWDTransparentContainer _Container = (IWDTransparentContainer)view.getElement("TransparentContainer"); //$NON-NLS-1$
		
	    IWDTransparentContainer _LeftTransparentContainer = (IWDTransparentContainer)createElement(view,IWDTransparentContainer.class, "LeftTransparentContainerArea"); //$NON-NLS-1$
	    //Set the width of left side  to 50%
	    _LeftTransparentContainer.setWidth("50%"); //$NON-NLS-1$
	    
	    //Layout data for LeftTransparentContainer
	    IWDGridData _LeftTransparentContainer__LayoutData = (IWDGridData)_LeftTransparentContainer.createLayoutData(IWDGridData.class);	    	
	    _LeftTransparentContainer__LayoutData.setHAlign(WDCellHAlign.LEFT);
	    _LeftTransparentContainer__LayoutData.setWidth("50%"); //$NON-NLS-1$
	    //Layout for LeftTransparentContainer
	    IWDGridLayout _LeftTransparentContainer__Layout = (IWDGridLayout)_LeftTransparentContainer.createLayout(IWDGridLayout.class);
	    _LeftTransparentContainer__Layout.setColCount(2);
	    _Container.addChild(_LeftTransparentContainer);
	   
	    //Container on the right side of Overview screen
	    IWDTransparentContainer _RightTransparentContainer = (IWDTransparentContainer)createElement(view,IWDTransparentContainer.class, "RightTransparentContainerArea"); //$NON-NLS-1$
	    _RightTransparentContainer.setWidth("50%"); //$NON-NLS-1$
	    //Layout data for RightTransparentContainer
	    IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_RightTransparentContainer.createLayoutData(IWDGridData.class);	    	
	    //Align element to left side
	    _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.LEFT);
	    _TransparentContainer1__LayoutData.setWidth("50%"); //$NON-NLS-1$
	    //Layout for RightTransparentContainer
	    IWDGridLayout _RightTransparentContainer__Layout = (IWDGridLayout)_RightTransparentContainer.createLayout(IWDGridLayout.class);
	    _RightTransparentContainer__Layout.setColCount(2);
	    //Add Right container
	    _Container.addChild(_RightTransparentContainer);
	    
	    // One ServiceHelper is shared by every createImage call of this render.
	    ServiceHelper uwlService = new ServiceHelper();

	    //Load all navigation nodes alternately into the left and right container
	    for(int i=0; i<size; i++){
	    	// Even indexes go left and odd go right, so for five nodes 0, 2 and 4 are on the left
	    	// and 1 and 3 on the right.
	    	IWDTransparentContainer _LoadArea = (i%2 == 0) ? _LeftTransparentContainer : _RightTransparentContainer;
	    	IPublicUWLNavigation.INavigationNodeElement navElement = navNode.getNavigationNodeElementAt(i); 
	    	_LoadArea.addChild(createImage(navElement, view, uwlService));
	    	_LoadArea.addChild(createLinks(navElement, wdThis, view));
	    }
	}
	
	/**
	 * Picks the image name first from the node id. If the node names a view that the service
	 * returns, the prefix of that view's first item type overrides it. The prefix is cut at the
	 * first dot found from index 4 on, which skips the dot at index 3: "uwl.task.x" yields
	 * "uwl.task" and so "CombinedTask". A prefix missing from the map yields null and so the
	 * default image. A view lookup failure is logged and keeps the node-id name.
	 */
	private static IWDUIElement createImage(IPublicUWLNavigation.INavigationNodeElement navElement, IWDView view, ServiceHelper uwlService) {
	    //Add images to view
	    String navId = navElement.getId();
	    IWDImage _Image = (IWDImage)createElement(view, IWDImage.class, "Image_" + navId); //$NON-NLS-1$
	    String imageName = (String)imageMapping.get(navElement.getId());
	    String viewId = navElement.getUseViewId();
	    if (viewId != null && viewId.trim().length() > 0) {
			UWLView uwlView = null;
			try {
				uwlView = uwlService.getView(viewId);
			} catch (UWLException e) {
	            logger.catching(e);
			} 
			if (uwlView != null) {
				String[] itemTypes = uwlView.getItemTypes();
				if (itemTypes != null && itemTypes.length > 0) {
					String test = itemTypes[0];
					int pos = test.indexOf(".", 4); //$NON-NLS-1$
					// A type with no dot from index 4 on gives -1, so the name found from the node
					// id is kept.
					if (pos > 0) {
						test = test.substring(0, pos);
						imageName = (String)imageMapping.get(test);
					}
				}
			}
	    }
	    // Neither the node id nor the item-type prefix matched, so "defaultIcon" is used.
	    if (imageName == null) {
	    	imageName = (String)imageMapping.get("default"); //$NON-NLS-1$
	    }
	    // The image path is images/<name>.gif, and the same file name serves as alt text.
	    _Image.setSource("images/" + imageName + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
	    _Image.setAlt(imageName + ".gif"); //$NON-NLS-1$
	    IWDGridData _Image__LayoutData = (IWDGridData)_Image.createLayoutData(IWDGridData.class);
	    _Image__LayoutData.setHAlign(WDCellHAlign.CENTER);
	    _Image__LayoutData.setPaddingLeft("3px"); //$NON-NLS-1$   
	    _Image__LayoutData.setPaddingRight("3px"); //$NON-NLS-1$
	    _Image__LayoutData.setPaddingBottom("6px"); //$NON-NLS-1$
	    _Image__LayoutData.setVAlign(WDCellVAlign.TOP);
	    
	    return _Image;
	}
	
	/**
	 * Builds one node's block: its own link when the node has a view, a text with the localized
	 * task-info label and the short text, and, when there are children, an indented container
	 * holding the whole subtree.
	 */
	private static IWDUIElement createLinks(IPublicUWLNavigation.INavigationNodeElement navElement, IPrivateOverViewView wdThis, IWDView view) {
		//For each node
		String elementName = navElement.getId();
	    IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)createElement(view, IWDTransparentContainer.class, "TransparentContainer_" + elementName); //$NON-NLS-1$
	    //1. container for the top level node
	    _TransparentContainer1.setWidth("98%"); //$NON-NLS-1$
	    IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData(IWDGridData.class);
	    //align to left
	    _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.LEFT);
	    _TransparentContainer1__LayoutData.setWidth("98%"); //$NON-NLS-1$
	    _TransparentContainer1__LayoutData.setPaddingBottom("6px"); //$NON-NLS-1$
	    IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout)_TransparentContainer1.createLayout(IWDGridLayout.class);
	    
	    //2. link of the top level node
	    IWDUIElement link = createLink(navElement, view, "top"); //$NON-NLS-1$
		if (link != null) {
		    _TransparentContainer1.addChild(link);
		}    	    

	    //3. task info for the top level link
	    IWDTextView _TextView = (IWDTextView)createElement(view, IWDTextView.class, "TextView_" + elementName);   //$NON-NLS-1$
	    // Text is the localized TASK__INFO text, one space, then the node's short text.
	    _TextView.setText(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageOverView.TASK__INFO) + " " + navElement.getShortText()); //$NON-NLS-1$
	    IWDGridData _TextView__LayoutData = (IWDGridData)_TextView.createLayoutData(IWDGridData.class);
	    _TextView__LayoutData.setHAlign(WDCellHAlign.LEFT);
	    _TransparentContainer1.addChild(_TextView);
	    
	    //For each ChildNodes 
	    int children = navElement.nodeChildren().size();
	    if (children > 0) {
		    //4. sub task area (transparent container)
		    IWDTransparentContainer _ChildTransparentContainer1 = (IWDTransparentContainer)createElement(view, IWDTransparentContainer.class, "MainTransparentContainer_" + elementName); //$NON-NLS-1$
		    IWDGridData _ChildTransparentContainer1__LayoutData = (IWDGridData)_ChildTransparentContainer1.createLayoutData(IWDGridData.class);
		    _ChildTransparentContainer1__LayoutData.setHAlign(WDCellHAlign.LEFT);
		    _ChildTransparentContainer1__LayoutData.setPaddingLeft(INDENT_SIZE);
		    IWDGridLayout _ChildTransparentContainer1__Layout = (IWDGridLayout)_ChildTransparentContainer1.createLayout(IWDGridLayout.class);
		    //Add the sub task container to the node's container
		    _TransparentContainer1.addChild(_ChildTransparentContainer1);
		    for(int i=0; i<children; i++){
		    	// Each child's id seed is the node id plus the child index; for node "A", child 0
		    	// gets "A0", so its link becomes "Link_A0_<childId>".
		    	createChildrenLink(navElement.getChildrenElementAt(i), view, _ChildTransparentContainer1, elementName+i);
		    }
	    }
	    return _TransparentContainer1;
	}
	
	/**
	 * Recursively adds a node's link (if it has a view) and then one indented container per child,
	 * so each level is padded a further INDENT_SIZE. A null node adds nothing.
	 */
	private static void createChildrenLink(IPublicUWLNavigation.INavigationNodeElement navElement, IWDView view, IWDTransparentContainer _TransparentContainer1, String parentId) {
		if(navElement == null){
			return;
		}
		//If a view is assigned display link
    	IWDUIElement link = createLink(navElement, view, parentId);
		if (link != null) {
		    //Add link as first children of TransparentContainer
		    _TransparentContainer1.addChild(link);
		}        
    	//if we have children navigation nodes to be displayed.
	    int children = navElement.nodeChildren().size();
	    for(int i=0; i<children; i++){
	    	// Names grow with each level: parent seed, node id and child index, for example
	    	// "A0_B_1", so a nested element's name carries its whole path.
	    	StringBuffer elementId = new StringBuffer(parentId).append("_").append(navElement.getId()).append("_").append(i); //$NON-NLS-1$ //$NON-NLS-2$
	    	//Indented transparent container for the next level
	    	IWDTransparentContainer _ChildTransparentContainer1 = (IWDTransparentContainer)createElement(view, IWDTransparentContainer.class, "ChildTransparentContainer_" + elementId.toString()); //$NON-NLS-1$
	    	IWDGridData _ChildTransparentContainer1__LayoutData = (IWDGridData)_ChildTransparentContainer1.createLayoutData(IWDGridData.class);
	    	_ChildTransparentContainer1__LayoutData.setHAlign(WDCellHAlign.LEFT);
	    	_ChildTransparentContainer1__LayoutData.setPaddingLeft(INDENT_SIZE);
	    	IWDGridLayout _ChildTransparentContainer1__Layout = (IWDGridLayout)_ChildTransparentContainer1.createLayout(IWDGridLayout.class);
	    	//Next level added to the current one
	    	_TransparentContainer1.addChild(_ChildTransparentContainer1);
	    	//Create task for given level nodes.
	    	createChildrenLink(navElement.getChildrenElementAt(i), view, _ChildTransparentContainer1, elementId.toString());
	    }
	}
	
	/**
	 * Returns null for nodes without a view id, so callers add nothing. Otherwise it returns a
	 * link bound to the HandleLink action, and its "viewId" parameter becomes the viewId argument
	 * of onActionHandleLink.
	 */
	private static IWDUIElement createLink(IPublicUWLNavigation.INavigationNodeElement navElement, IWDView view, String parentId) {
		//If a view is assigned display link, otherwise return null
		String viewName = navElement.getUseViewId();
		if (viewName != null && viewName.trim().length() > 0) {
			String id = parentId + "_" + navElement.getId(); //$NON-NLS-1$
		    IWDLinkToAction link = (IWDLinkToAction)createElement(view, IWDLinkToAction.class, "Link_" + id); //$NON-NLS-1$
		    link.setText(navElement.getText());
		    link.setTooltip(navElement.getTooltip());
		    //set action to HandleLink
		    IWDAction action = view.getAction("HandleLink"); //$NON-NLS-1$
		    link.setOnAction(action);
		    //Add parameters 
		    link.mappingOfOnAction().addParameter("viewId", viewName); //$NON-NLS-1$
		    return link;
		}
		return null;
	}
	
	/**
	 * Builds the element name from getValidId's result with ':' and '-' replaced by '_'. An
	 * element already registered under that name is returned instead of a new one, so the same key
	 * always gives the same element.
	 */
	private static IWDViewElement createElement(IWDView view, Class arg, String key) {
	    String name = AbstractComponentUtil.getValidId(key).replace(':', '_');
	    name = name.replace('-', '_');
		IWDViewElement element = view.getElement(name);
		if (element == null) {
			element = view.createElement(arg, name);
		}
		return element;
	}

}
