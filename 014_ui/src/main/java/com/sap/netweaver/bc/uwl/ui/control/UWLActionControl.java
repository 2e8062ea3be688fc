/*
 * Runs one configured work-list action for one or more items from the Web Dynpro screens, and
 * turns its outcome into status messages or a navigation. A control resolves its Action once, in
 * the constructor. userSelectionOrNoteRequired and handleRedirectAction may later swap that action
 * for another and supply the extra properties for it. The core excuteAction then takes one of
 * three routes: a handler-driven UI launch, a URL launch through launchUrl (portal navigation or
 * an external browser window), or execution through the service helper. Empty status messages are
 * filled in with localized defaults. The static methods serve preview attachments and the table's
 * per-row selection columns, and they build further controls to do the actual work.
 */
package com.sap.netweaver.bc.uwl.ui.control;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.GroupAction;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.ui.creators.AbstractComponentUtil;
import com.sap.netweaver.bc.uwl.ui.creators.AttachmentCreator;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDescriptionAttachments;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.FilterHelper;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ModelHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigation;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationHistoryMode;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowManager;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDWindowFeature;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Holds one resolved action and the item it was resolved for. The action field is mutable:
 * userSelectionOrNoteRequired and handleRedirectAction can replace it, and every later call then
 * acts on the replacement.
 */
public class UWLActionControl implements Serializable{
	
	private static final long serialVersionUID = -5405500864914530515L;
	
	private static final String TYPE_KEY = "type";
	private static final String ID_PARAM = "id";
	private static final String ASSIGNED_TO = "assignedTo";
	private static final String ACTION_HANDLER_ID = "UWLAction";
	/**
	 * These action names, together with REFRESH_DETAIL, RETURN_TO_UWL and a few literal names, are
	 * the only actions still allowed while a sub-process runs for the first item.
	 * SUB_PROCESS_ONLY_ACTION is compared with the action's display_order_priority property, not
	 * with its name.
	 */
	private static final String RELATIVE_ROOM_ACTION = "relatedroom";
	private static final String SUB_PROCESS_ONLY_ACTION = "uwlSubprocessRunningOnly";
	private static final String REFRESH_DETAIL = "refreshDetail";
	private static final String RETURN_TO_UWL = "uwlReturnToTable";
	/**
	 * Property of a redirect action that names the real action to run. handleRedirectAction drops
	 * it when it copies the remaining properties across.
	 */
	private static final String ACTION_NAME_PROPERTY = "actionName";
	
	/**
	 * Placeholder action name for selection columns without an action reference; such columns are not executed.
	 */
	private static final String SKIP_ACTION = "_uwlSkipOpenAction";
	
	/**
	 * The suffix to be added to the action name if we need to remember the action executed at runtime.
	 */
	public static final String USER_DECISION_SUFFIX_KEY = "_UWL_ACTUAL_ACTION";

	private static Location location = Location.getLocation(UWLActionControl.class.getName());;
	/**
	 * Captured once per instance at construction, so a later change of the debug level does not
	 * affect an existing control. launchUrl and the static methods query location.beDebug() on
	 * every call instead.
	 */
	private final boolean bTraceDebug = location.beDebug();

	private Action action;
	private final ServiceHelper uwlService;
	/**
	 * Set to -1 when the control is built from an Action directly. handleRedirectAction redirects
	 * only when this is >= 0, and handleActionFromPopupMenu runs the action for this single id.
	 */
	final long actionItemId;
	private final IWDWindowManager windowManager; 
    /**
     * Stays null until userSelectionOrNoteRequired redirects to the user-input action. It is then
     * replaced by a map holding UWLActionId and, for several items, UWLItemIdList. The
     * one-argument excuteAction passes it on, and handleRedirectAction returns it when no redirect
     * applies.
     */
    private Map properties = null;
	
	/**
	 * Resolves the item's default action. The result may be null, in which case excuteAction
	 * answers with a single INVALID_ACTION failure.
	 */
	public UWLActionControl(long itemId, ServiceHelper uwlService, IWDWindowManager windowManager){
		super();
		this.uwlService = uwlService;
        action = uwlService.getActionDefaultForItem(itemId);
        actionItemId = itemId;
        this.windowManager = windowManager;
        
        if (bTraceDebug && action != null) {
            location.debugT(Logger.UWL_UI, "Handle Default Item Action " + action.getName());
        }
    }
	
	/**
	 * Resolves the named action for the given item. An unknown name leaves the action null, with
	 * the same INVALID_ACTION result on execution.
	 */
	public UWLActionControl(String actionName, long itemId, ServiceHelper uwlService, IWDWindowManager windowManager) {
		super();
        action = uwlService.getActionForItem(itemId, actionName);
        this.uwlService = uwlService;
        actionItemId = itemId;
        this.windowManager = windowManager;
        
        if (bTraceDebug && action != null) {
            location.debugT(Logger.UWL_UI, "Handle Action " + action.getName());
        }
	}

	/**
	 * Wraps an already resolved action with no item (id -1), so handleRedirectAction will never
	 * redirect this control.
	 */
	public UWLActionControl(Action action, ServiceHelper uwlService, IWDWindowManager windowManager) {
		super();
        this.action = action;
        this.uwlService = uwlService;
        actionItemId = -1;
        this.windowManager = windowManager;
        
        if (bTraceDebug && action != null) {
            location.debugT(Logger.UWL_UI, "Handle Action " + action.getName());
        }
	}
	
	/**
	 * An action counts as UI-handled only when its handler string equals "UIActionHandler". A null
	 * action is never UI-handled.
	 */
	public boolean isUIAction() {
		if (action != null && "UIActionHandler".equals(action.getHandler())) {
			return true;
		} else {
			return false;
		}
	}
	
    /**
     * Same check without the user-decision-note test, so only the placeholder properties can
     * trigger a redirect.
     */
    public boolean userSelectionOrNoteRequired(long[] itemIds) {
        return userSelectionOrNoteRequired(itemIds, false);
    }
	
    /**
     * Checks if any parameters need user input and/or notes and redirect user in such case
     * @param itemIds
     * @param checkForUserDecisionNote 
     * @return
     */
	public boolean userSelectionOrNoteRequired(long[] itemIds, boolean checkForUserDecisionNote){
        boolean redirectToUserSelectionView = false;
		if(action != null){
            Map params = action.getProperties(true);
            Iterator it = params.keySet().iterator();
            String dataValue;
            // Scans the property values and stops at the first one that is one of the four input
            // placeholders. For example, a property whose value is "${users}" ends the loop with a
            // redirect needed.
            while (it.hasNext()) {
                String key = (String) it.next();
                dataValue = (String) params.get(key);
                
                if ("${user}".equals(dataValue)) {
                    redirectToUserSelectionView = true;
                    if (bTraceDebug) {
                        location.debugT(Logger.UWL_UI, "User selection required for action " + action.getName());
                    }
                    break;
                }
                if ("${users}".equals(dataValue)) {
                    redirectToUserSelectionView = true;
                    if (bTraceDebug) {
                        location.debugT(Logger.UWL_UI, "Multi User selection required for action " + action.getName());
                    }
                    break;
                }
                if ("${usernote}".equals(dataValue)) {
                    redirectToUserSelectionView = true;
                    if (bTraceDebug) {
                        location.debugT(Logger.UWL_UI, "User note indicated for action " + action.getName());
                    }
                    break;
                }
                if ("${followupdate}".equals(dataValue)) {
                    redirectToUserSelectionView = true;
                    if (bTraceDebug) {
                        location.debugT(Logger.UWL_UI, "Follow up date required for action " + action.getName());
                    }
                    break;
                }
            }
        }
		// The note test runs only when no placeholder matched and the caller asked for it. A
		// GroupAction answers through isUserNoteNeeded; any other action needs a non-blank
		// UserDecisionNote property.
		if (!redirectToUserSelectionView && checkForUserDecisionNote) {
		    if (action instanceof GroupAction) {
		        GroupAction groupAction = (GroupAction) action;
		        if (groupAction.isUserNoteNeeded()) {
		            redirectToUserSelectionView = true;
		        }
		    } else if (action != null) {
		        String attachmentNote = action.getProperty("UserDecisionNote");
		        if (attachmentNote != null && attachmentNote.trim().length() > 0) {
		            redirectToUserSelectionView = true;
		        }
		    }
		}
		
        // A redirect can only be prepared when there is at least one item, because the user-input
        // action "uwlUserAction" is looked up for the first item. If that lookup fails, the method
        // falls through and just returns the flag.
        if (redirectToUserSelectionView && itemIds != null && itemIds.length > 0) {
			Action userAction = uwlService.getActionForItem(itemIds[0], "uwlUserAction");
			if (userAction != null) {
			    // Replaces any earlier map, keeping the original action's name so that the
			    // user-input action knows what to run afterwards.
			    properties = new HashMap();
			    properties.put("UWLActionId", action.getName());
				if (itemIds.length > 1) {
				    // Each id gets a leading comma, so items {5, 7} give ",5,7". The list is added
				    // only for more than one item.
				    StringBuffer items = new StringBuffer();
				    for (int i = 0; i < itemIds.length; i++) {
				        items.append(",").append(itemIds[i]);
				    }
				    properties.put("UWLItemIdList", items.toString());
				}
                // Computed before the swap, because afterwards getName would report the user
                // action. After a redirect the method returns true only when the original action
                // is named "forward" (any case), and false for every other action even though the
                // action has been replaced.
                boolean returnValue = "forward".equalsIgnoreCase(action.getName());
				// From here on, excuteAction runs the user-input action with the properties map
				// built above.
				action = userAction;
				return returnValue;
			}
		}
		if (bTraceDebug) {
	        location.debugT(Logger.UWL_UI, "Redirect to User selection view is " + redirectToUserSelectionView);
        }
		return redirectToUserSelectionView;
	}

    public ProviderStatus[] excuteAction(long[] itemIds) throws UWLException {
        // Uses the properties field, which is null unless userSelectionOrNoteRequired prepared a
        // redirect.
        return excuteAction(itemIds, properties);
    }
    
	public ProviderStatus[] excuteAction(long[] itemIds, Map properties) throws UWLException {
		// With lookupActionFromName true, a plain execution goes to the service's array overload
		// and covers every item.
		return excuteAction(itemIds, properties, true);
	}
	
	private ProviderStatus[] excuteAction(long[] itemIds, Map properties, boolean lookupActionFromName) throws UWLException {
		ProviderStatus[] status = null;
		// A missing action yields one localized INVALID_ACTION failure without calling the
		// service.
		if(action == null){
			status = new ProviderStatus[1];
			status[0] = new ProviderStatus(false, null, TextMessageKey.INVALID_ACTION.getTextMessage(uwlService.getUserLocale()), null, null);
			return status;
		}
		
		//Check to make sure this is not a sub-process running that can only execute a few actions some will still work like view detail, view similar, return to table 
		if(itemIds != null && itemIds.length > 0 && itemIds[0] > -1 && uwlService.isSubProcessRunning(uwlService.getItemById(itemIds[0]))){
			// The check looks only at the first item, and only when its id is not negative. Any
			// action that is neither one of these names nor marked with SUB_PROCESS_ONLY_ACTION
			// gets a single SUB_PROCESS_RUNNING failure.
			if(! (("viewDetail".equals(action.getName())) || ("viewSimilar".equals(action.getName())) || RETURN_TO_UWL.equals(action.getName()) || REFRESH_DETAIL.equals(action.getName())
					|| "viewHistory".equals(action.getName()) || SUB_PROCESS_ONLY_ACTION.equals(action.getProperty("display_order_priority"))
					|| RELATIVE_ROOM_ACTION.equals(action.getName()) || "defaultGlobalWizard".equals(action.getName()))){
				status = new ProviderStatus[1];
				status[0] = new ProviderStatus(
						false, null, 
						TextMessageKey.SUB_PROCESS_RUNNING.getTextMessage(uwlService.getUserLocale()), 
						null, null);
				return status;
			}
		}
		
		// Only the first item id is used for the handler lookup, the URL, the launch marking and
		// the single-id execution. With no items it stays -1.
		long id = -1;
		if(itemIds != null && itemIds.length > 0){
			id = itemIds[0];
		}
		// A handler supplied by the service takes precedence over both launching and executing.
		// Its status is returned as is, or as null, and the default messages below are never
		// filled in for it.
		IActionHandler actionHandler = uwlService.getActionHandler(id, action);
		if(actionHandler != null){
			status = new ProviderStatus[1];
			status[0] = uwlService.launchUIAction(id, action, actionHandler, properties);
			if(status[0] != null){
				return status;
			}else{
				return null;
			}
		}
		
		final boolean isActionLaunchable = uwlService.isActionLaunchable(action, id);
		if(isActionLaunchable){
			String url, windowName, windowFeature;
			
			if(bTraceDebug){
				location.debugT(Logger.UWL_UI, "Launch Action");
			}
			// The URL is built with the extra properties. When no URL comes back, the method logs
			// a warning and returns a single BAD_URL failure.
			url = uwlService.getActionUrl(action, id, properties);

			if(url == null){
				location.warningT(Logger.UWL_UI, "No url returned for the action " + action.getName());
				ProviderStatus error = new ProviderStatus(false, null, TextMessageKey.BAD_URL.getTextMessage(uwlService.getUserLocale()), null, null);
				status = new ProviderStatus[1];
				status[0] = error;
				return status;
			}
			
			windowName = action.getNewWindowName();
			windowFeature = action.getNewWindowFeatures();

			boolean openInNewWindow = action.openInNewWindow();
			
			String test = url.toUpperCase(Locale.ENGLISH);
			if (test.startsWith("EPCM.")) {
				//Strip the EPCM call around the URL and keep only its (quoted) argument
				if (bTraceDebug) {
					location.debugT(Logger.UWL_UI, "URL has EPCM prefix, need to remove. ");
				}
				int startPos = url.indexOf("(");
				int lastPos = url.lastIndexOf(")");
				// Only a URL with an opening parenthesis after position 0 and a later closing one
				// is unwrapped. For example, EPCM.x('a?p=1') becomes a?p=1. Anything else keeps
				// its prefix unchanged.
				if (startPos > 0 && startPos < lastPos) {
					url = url.substring(startPos + 1, lastPos).trim();
					if (url.startsWith("'") || url.startsWith("\"")) {
						url = url.substring(1);
					}
					if (url.endsWith("'") || url.endsWith("\"")) {
						url = url.substring(0, url.length()-1);
					}
				}
				if (bTraceDebug) {
					location.debugT(Logger.UWL_UI, "URL after removing EPCM is " + url);
				}
			}
			
			// An explicitly configured navigation mode wins, matched case-insensitively. Any other
			// non-blank value means SHOW_INPLACE. Without one, the portal-frame flag gives
			// SHOW_EXTERNAL_PORTAL, not opening a new window gives SHOW_INPLACE, and otherwise
			// SHOW_EXTERNAL stays.
			WDPortalNavigationMode mode = WDPortalNavigationMode.SHOW_EXTERNAL;
			String navModeStr = action.getWdPortalNavigationMode();
			if (navModeStr != null && navModeStr.trim().length() > 0) {
				if ("SHOW_HIDDEN".equalsIgnoreCase(navModeStr)) {
					mode = WDPortalNavigationMode.SHOW_HIDDEN;
				} else if ("SHOW_EXTERNAL".equalsIgnoreCase(navModeStr)) {
					mode = WDPortalNavigationMode.SHOW_EXTERNAL;
				} else if ("SHOW_EXTERNAL_PORTAL".equalsIgnoreCase(navModeStr)) {
					mode = WDPortalNavigationMode.SHOW_EXTERNAL_PORTAL;
				} else if ("SHOW_HEADERLESS_PORTAL".equalsIgnoreCase(navModeStr)) {
					mode = WDPortalNavigationMode.SHOW_HEADERLESS_PORTAL;
				} else {
					mode = WDPortalNavigationMode.SHOW_INPLACE;
				}
			} else if (action.isOpenInNewWindowWithPortalFrame()) {
				mode = WDPortalNavigationMode.SHOW_EXTERNAL_PORTAL;
			} else if (!openInNewWindow) {
				mode = WDPortalNavigationMode.SHOW_INPLACE;
			} else if (windowName == null || windowName.trim().length() == 0) {
				windowName = "";
			}
			
			String parameters = null;
			// Splits at the first '?': "a/b?x=1&y=2" gives the URL "a/b" and the parameters
			// "x=1&y=2". A '?' at position 0 is not split off.
			int pos = url.indexOf("?");
			if (pos > 0) {
				parameters = url.substring(pos + 1);
				url = url.substring(0, pos);
			}
			
			// Launching an item marks it as launched. For a webflow item on a system with
			// real-time refresh, the item is also registered for notifications. The hollow item
			// may be null, and then that step is skipped.
			if(id > -1){
				uwlService.markItemAsLaunched(id);
				
				Item item = uwlService.getHollowItem(id);
				if(item != null && uwlService.isWebflowItem(item)){
					if(uwlService.isRealTimeRefreshOnForSystem(item.getSystemId())){
						uwlService.registerNotification(item);
					}
				}
			}
			
			// The "com.sap.km.viewContent" action and URLs beginning with "http" are treated as
			// resources. launchUrl repeats the http test on its own.
			boolean isResource;
			if (action != null && "com.sap.km.viewContent".equals(action.getName())) {
				isResource = true;
			} else if (url != null && url.toLowerCase(Locale.ENGLISH).startsWith("http")) {
				isResource = true;
			} else {
				isResource = false;
			}
			// The launch route never assigns status, so a launched URL returns null and gets no
			// filled-in messages.
			launchUrl(url, mode, windowFeature, windowName, parameters, true, isResource);
		} else {
			if(bTraceDebug){
				location.debugT(Logger.UWL_UI, "Execute Action");
			}
			if (lookupActionFromName) {
				status = uwlService.executeAction(action, itemIds, properties);
			} else {
				// The single-id service overload receives only itemIds[0], so this path needs a
				// non-empty array.
				status = uwlService.executeAction(action, itemIds[0], properties);
			}
		}
		// Only statuses with a blank message are changed. When the action has a non-blank long
		// text in the user locale, the Command_ texts are formatted with it as {0}; otherwise the
		// generic Action_ texts are used. For example, the long text "Approve" fills {0} of
		// Command_Successfull.
		if(status != null && status.length > 0){
			int statusSize = status.length;
			Locale locale = uwlService.getUserLocale();
			String[] args = new String[1];
			args[0] = action.getLongText(locale);
			for(int i = 0; i < statusSize; i++){
				ProviderStatus one = status[i];
				if(one != null){
					String message = one.getMessage();
					if(message == null || message.trim().length() == 0){
						String msg;
						if(one.isSuccess()){
							if(args[0] == null || args[0].trim().length() == 0){
								msg = TextMessageKey.Action_Successfull.getTextMessage(locale);
							}else{
								msg = TextMessageKey.Command_Successfull.getTextMessage(locale);
								msg = MessageFormat.format(msg, (Object[])args);
							}
						}else{
							if(args[0] == null || args[0].trim().length() == 0){
								msg = TextMessageKey.Action_Failure.getTextMessage(locale);
							}else{
								msg = TextMessageKey.Command_Failure.getTextMessage(locale);
								msg = MessageFormat.format(msg, (Object[])args);
							}
						}
						one.setMessage(msg);
					}
				}
			}
		}
		return status;
	}
	
	/**
	 * Passes isResource as false, although launchUrl still treats any target beginning with "http"
	 * as a resource.
	 */
	public void launchUrl(String navigationTarget, WDPortalNavigationMode mode, String windowFeatures, String windowName, String parameter, boolean useSAPLauncher) throws UWLException {
		launchUrl(navigationTarget, mode, windowFeatures, windowName, parameter, useSAPLauncher, false); 
	}
	
	public void launchUrl(String navigationTarget, WDPortalNavigationMode mode, String windowFeatures, String windowName, String parameter, boolean useSAPLauncher, boolean isResource) throws UWLException {
		try{
			// Any target beginning with "http", in any case, is forced to count as a resource,
			// whatever the caller passed.
			if (navigationTarget != null && navigationTarget.toLowerCase(Locale.ENGLISH).startsWith("http")) {
				isResource = true;
			}
			String test = navigationTarget.toUpperCase(Locale.ENGLISH);
			String dynamicParameter = null;
			String contextUrl = null;
			// Splits the query on '&'. Pieces starting with "DynamicParameter" contribute their
			// value after "DynamicParameter=", URL-decoded as UTF-8, to dynamicParameter; all
			// other pieces are rejoined into parameter. For example,
			// "a=1&DynamicParameter=x%3D2%26y%3D3&b=4" gives the parameter "a=1&b=4" and the
			// dynamicParameter "x=2&y=3". Without a query both stay null.
			if (parameter != null) {
				 String[] splittedParameters = parameter.split("&");
				 parameter = "";
				 dynamicParameter = "";
				 for (int i = 0; i < splittedParameters.length; i++) {
					 if (splittedParameters[i].startsWith("DynamicParameter")) {
					     if (!dynamicParameter.equals("")) {
					         dynamicParameter += "&";
					     }
					     try {
	                        dynamicParameter += URLDecoder.decode(splittedParameters[i].substring("DynamicParameter=".length()),"UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // If decoding fails, the exception is logged and that piece is simply
                            // dropped from dynamicParameter.
                            Logger.logException(location, Logger.UWL_UI, e);
                        }
					 } else {
	                        if (!parameter.equals("")) {
	                            parameter += "&";
	                        }
					     parameter += splittedParameters[i]; 
					 }
				 }
			}
			// OBN targets always use the launcher and carry every parameter as business
			// parameters. A resource is opened in a non-modal external window when a window
			// manager exists, and otherwise goes to navigateAbsolute without the launcher, passing
			// its query as the context URL. Every other target gets the launcher and merged
			// business parameters.
			if (isResource || test.startsWith("OBN")) {
				if (test.startsWith("OBN")) { 
					useSAPLauncher = true;
					// The decoded dynamic parameters come first: "x=2" and "a=1" give "x=2&a=1".
					// Without dynamic parameters the plain query is used alone, which may be "" or
					// null.
					if (dynamicParameter != null && !"".equals(dynamicParameter.trim()) ) {
						dynamicParameter = dynamicParameter + "&" + parameter;
					} else {
						dynamicParameter = parameter;
					}
					// Cleared so that OBN navigation sends no launcher parameters.
					parameter = null;
				}
				else if (windowManager != null) {
					if (parameter != null) {
						navigationTarget = navigationTarget + "?" + parameter;
					}
					if (location.beDebug()) {
						location.debugT(Logger.UWL_UI, "Open external browser with url " + navigationTarget);
					}
					// Only this route rebuilds the full URL with its query and applies the
					// "no"/"0" window features. The navigation mode and window name are ignored
					// here.
					IWDWindow wd = windowManager.createNonModalExternalWindow(navigationTarget, "");
					if (windowFeatures != null) {
						removeWindowFeatures(wd, windowFeatures);
					}
					wd.show();
					// Returns without portal navigation, because the external window already shows
					// the target.
					return;
				} else {
					useSAPLauncher = false;
					contextUrl = parameter;
				}
			} else {
				// The query is merged into the business parameters, but parameter itself is not
				// cleared, so the same text is also sent as launcherParameters.
				if (dynamicParameter != null && !"".equals(dynamicParameter.trim())) {
					dynamicParameter = dynamicParameter + "&" + parameter;
				} else {
				    dynamicParameter = parameter;
				}
				useSAPLauncher = true;
			}
			if (location.beDebug()) {
				location.debugT(Logger.UWL_UI, "Call navigateAbsolute with url " + navigationTarget);
			}
			// History is kept free of duplicates, no title is set, and the parameters go in the
			// URL rather than being posted.
			WDPortalNavigationHistoryMode historyMode = WDPortalNavigationHistoryMode.NO_DUPLICATIONS;
			String targetTitle = null;
			String businessParameters = dynamicParameter;
			String launcherParameters = parameter;
			boolean postParameters = false;
			WDPortalNavigation.navigateAbsolute(navigationTarget, mode, windowFeatures, windowName, historyMode, targetTitle, 
					contextUrl, businessParameters, launcherParameters, postParameters, useSAPLauncher);
		} catch(RuntimeException e){
			// Any runtime failure from the string handling or the navigation API is logged and
			// rethrown as a UWLException with code 9.
			Logger.logException(location, Logger.UWL_UI, e);
			throw new UWLException(9, e);
		}
	}
	
	private void removeWindowFeatures(IWDWindow wd, String features) {
		if (features == null) {
			return;
		}
		// The tokenizer also returns the delimiters, which drive a small state machine: ','
		// expects a key next and '=' expects a value next. The first token is read as a key. For
		// example, "location=no, toolbar=0,status=yes" removes only the address bar and the tool
		// bar.
		StringTokenizer st = new StringTokenizer(features, ",= ", true);
		boolean isKey = true;
		String key = null;
		String value = null;
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			if (item.equals(" ")) {
				//blanks between tokens are ignored
			} else if (item.equals(",")) {
				isKey = true;
			} else if (item.equals("=")) {
				isKey = false;
			} else if (isKey) {
				key = item;
			} else {
				value = item;
				// Only "no" or "0" removes a feature. Other values leave the window unchanged, and
				// unknown keys with those values are only logged at info level.
				if ("no".equalsIgnoreCase(value) || "0".equalsIgnoreCase(value)) {
					if ("location".equalsIgnoreCase(key)) {
						wd.removeWindowFeature(WDWindowFeature.ADDRESS_BAR);
					} else if ("menubar".equalsIgnoreCase(key)) {
						wd.removeWindowFeature(WDWindowFeature.MENU_BAR);
					} else if ("toolbar".equalsIgnoreCase(key)) {
						wd.removeWindowFeature(WDWindowFeature.TOOL_BAR);
					} else if ("status".equalsIgnoreCase(key)) {
						wd.removeWindowFeature(WDWindowFeature.STATUS_BAR);
					} else {
						location.infoT(Logger.UWL_UI, "Unsupported (WebDynpro) window feature " + key);
					}
				}
			}
		}
	}

	public String getActionName() {
		if(action != null){
			// Reports the current action, so after a redirect this is the replacement's name.
			return action.getName();
		}
		return null;
	}
	
	public boolean canReturnToDetailPage() {
		if(action != null){
			return action.isReturnToDetailViewAllowed();
		}
		// With no action, returning to the detail page is allowed.
		return true;
	}
	
	public boolean isConfirmRequired() {
		if(action != null){
			// Confirmation is required only when confirm descriptions exist and have a short text
			// for the user's locale.
			boolean confirm = action.getConfirmActionDescriptions() != null; 
			if(confirm)
			{
				if(action.getConfirmActionDescriptions().getShort(uwlService.getUserLocale()) == null)
				{
					confirm = false;
				}
				else if (bTraceDebug)
				{
					location.debugT(Logger.UWL_UI, "Confirm action required.");
				}
			}
			return confirm;
		}
		return false;
	}
	
	public String getConfirmActionText(){
		if(action != null && action.getConfirmActionDescriptions() != null){
			return action.getConfirmActionDescriptions().getNonNullShort(uwlService.getUserLocale());
		}
		// Returns an empty string when there is no action or it has no confirm descriptions.
		return "";
	}
	
	/**
	 * Handles a click on an attachment or action link in the preview. An action-type attachment
	 * with a launchable action, or else an explicit sapUrl, is launched as a URL. Otherwise a
	 * uwlActionId is executed, and otherwise the attachment is opened according to its type. Cases
	 * that none of these can serve end in one generic warning.
	 */
	public static void handleAttachmentAction(String attachmentId, String uwlActionId, String sapUrl, Item item, IWDComponent wdComponentAPI, ServiceHelper uwlService, IWDWindowManager windowManager, IPrivateDescriptionAttachments wdThis){
		if(location.beDebug()){
			location.debugT(Logger.UWL_UI, "handleAttachmentAction called " + uwlActionId + " sapUrl " + sapUrl);
		}
		
		boolean unableToHandle = false;
		WDPortalNavigationMode mode = WDPortalNavigationMode.SHOW_EXTERNAL;
		String windowName = null;
		String windowFeature = null;
		Action a = null;
		// An action-type attachment whose content is a launchable Action supplies the URL,
		// overriding the sapUrl argument, together with the window settings. Unlike excuteAction,
		// no configured navigation mode string is consulted here.
		if(attachmentId != null){
			try {
				Attachment test = uwlService.getAttachmentById(item.getInternalId(), attachmentId);
				if(test != null && test.getType() == Attachment.TYPE_ACTION){
					Object dataContent = test.getContent();
					if(dataContent instanceof Action){
						a = (Action)dataContent;
						if(uwlService.isActionLaunchable(a, item)){
							sapUrl = uwlService.getActionUrl(a, item, null);
							if(a.isOpenInNewWindowWithPortalFrame()){
								mode = WDPortalNavigationMode.SHOW_EXTERNAL_PORTAL;
							}else if (!a.openInNewWindow()) {
								mode = WDPortalNavigationMode.SHOW_INPLACE;
							}
							windowFeature = a.getNewWindowFeatures();
							windowName = a.getNewWindowName();
						}
					}
				}
			} catch (UWLException e) {
				ErrorHelper errorMsg = new ErrorHelper(wdComponentAPI.getTextAccessor());
				wdComponentAPI.getMessageManager().reportWarning(errorMsg.createGenericErrorMessage(e));
				Logger.logException(location, Logger.UWL_UI, e);
			}
		}
	
		// The attachment's action takes precedence over uwlActionId. When both are missing, the
		// control holds a null action, but it is then only used for launchUrl, which does not read
		// the action.
		UWLActionControl ac = null;
		if(a != null){
			ac = new UWLActionControl(a, uwlService, wdComponentAPI.getWindowManager());
		}else{
			ac = new UWLActionControl(uwlActionId, item.getInternalId(), uwlService, wdComponentAPI.getWindowManager());
		}
		// The explicit URL route splits off the query at the first '?'. Only the
		// "com.sap.km.viewContent" action marks it as a resource, apart from launchUrl's own http
		// test.
		if(sapUrl != null){
			int pos = sapUrl.indexOf("?");
			String parameters = null;
			if (pos > 0) {
				parameters = sapUrl.substring(pos + 1);
				sapUrl = sapUrl.substring(0, pos);
			}
			try {
				boolean isResource;
				if (a != null && "com.sap.km.viewContent".equals(a.getName())) {
					isResource = true;
				} else {
					isResource = false;
				}
				ac.launchUrl(sapUrl, mode, windowFeature, windowName, parameters, true, isResource);
			} catch (UWLException e) {
				ErrorHelper errorMsg = new ErrorHelper(wdComponentAPI.getTextAccessor());
				wdComponentAPI.getMessageManager().reportWarning(errorMsg.createGenericErrorMessage(e));
				Logger.logException(location, Logger.UWL_UI, e);
			}
		}else if(uwlActionId != null){
			long[] itemIds = new long[1];
			itemIds[0] = item.getInternalId();
			try {
				ProviderStatus[] status = (ProviderStatus[])ac.excuteAction(itemIds);
				if(status != null && status.length > 0 && status[0] != null){
					String message = status[0].getMessage();
					if (message != null && message.trim().length() > 0) {
						if (!status[0].isSuccess()) {
							wdComponentAPI.getMessageManager().reportWarning(message);
						} else {
							wdComponentAPI.getMessageManager().reportSuccess(message);
						}
					}
				}
			} catch (UWLException e) {
				ErrorHelper errorMsg = new ErrorHelper(wdComponentAPI.getTextAccessor());
				wdComponentAPI.getMessageManager().reportWarning(errorMsg.createGenericErrorMessage(e));
				Logger.logException(location, Logger.UWL_UI, e);
			}
		}else if(attachmentId != null){
			Attachment att = null;
			try {
				att = uwlService.getAttachmentById(item.getInternalId(), attachmentId);
			} catch (UWLException e) {
				String message = wdComponentAPI.getTextAccessor().getText("Attachment_Error");
				wdComponentAPI.getMessageManager().reportWarning(message);
				Logger.logException(location, Logger.UWL_UI, e);
			}
			if(att != null){
				switch (att.getType()){
					// For types 0 and 6 the content is taken as a String URL. A null URL falls
					// through to the generic unable-to-handle warning.
					case 0:
					case 6:
					{
						String url = (String)att.getContent();
						String parameters = null;
						if(url != null){
							WDPortalNavigationMode tempMode = null;
							//Well known url?
							if(url.startsWith("ROLES") && url.indexOf("com.sap.pct.crm") >= 0){
								tempMode = WDPortalNavigationMode.SHOW_EXTERNAL_PORTAL;
							}else{
								tempMode = WDPortalNavigationMode.SHOW_EXTERNAL;
								if (url.toUpperCase(Locale.ENGLISH).startsWith("OBN")) {
									int pos = url.indexOf("?");
									if (pos > 0) {
										parameters = url.substring(pos + 1);
										url = url.substring(0, pos);
									}
								}
							}
							try {
								// Document paths containing "com.sap.km.cm.docs" or "go/km/docs"
								// are also launched as resources.
								boolean isResource;
								if (a != null && "com.sap.km.viewContent".equals(a.getName())) {
									isResource = true;
								} else if (url != null && (url.indexOf("com.sap.km.cm.docs") > -1 || url.indexOf("go/km/docs") > -1)) {
									isResource = true;
								} else {
									isResource = false;
								}
								ac.launchUrl(url, tempMode, null, null, parameters, true, isResource);
							} catch (UWLException e) {
								ErrorHelper errorMsg = new ErrorHelper(wdComponentAPI.getTextAccessor());
								wdComponentAPI.getMessageManager().reportWarning(errorMsg.createGenericErrorMessage(e));
								Logger.logException(location, Logger.UWL_UI, e);
							}
							break;
						}
						unableToHandle = true;
						break;
					}case 2:
					case 4:
					{
						// Types 2 and 4 open the modal AttachmentDownloadPopup window, 100 by 50
						// and centered. The window handle, attachment, title and image are stored
						// in the current input dialog element before show(), so the popup finds
						// them there. Without a preview view the Attachment_Error warning is shown
						// instead.
						if (wdThis != null) {
							IWDWindowInfo statusInfo = (IWDWindowInfo)wdThis.wdGetUWLPreviewController().wdGetAPI().getComponent().getComponentInfo().findInWindows("AttachmentDownloadPopup");
							IWDWindow window = windowManager.createModalWindow(statusInfo);
							window.setWindowSize(100, 50);
							window.setWindowPosition(WDWindowPos.CENTER);
							wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentInputDialogDataElement().setWindowHandler(window);
							wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentInputDialogDataElement().setAttachment(att);
							wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentInputDialogDataElement().setTitle(AttachmentCreator.getAttachmentTitle(att));
							wdThis.wdGetUWLPreviewInterfaceController().wdGetContext().currentInputDialogDataElement().setImage(AttachmentCreator.getAttachmentImageName(att));
							window.show();
							break;
						} else {
							String message = wdComponentAPI.getTextAccessor().getText("Attachment_Error");
							wdComponentAPI.getMessageManager().reportWarning(message);
						}
						break;
					}
					// Type 5 is never opened and always produces the Attachment_Error warning.
					case 5:
					{
						String message = wdComponentAPI.getTextAccessor().getText("Attachment_Error");
						wdComponentAPI.getMessageManager().reportWarning(message);
						break;
					}
					default:{
						unableToHandle = true;
						break;
					}
				}
			}
		}else{
			// With no URL, no action id and no attachment id there is nothing to launch.
			unableToHandle = true;
		}
		
		if(unableToHandle){
			ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());
			// The generic message is built without an exception, so it carries no specific cause.
			wdComponentAPI.getMessageManager().reportWarning(error.createGenericErrorMessage(null));
		}
	}
	
	public boolean handleActionFromPopupMenu(IWDTextAccessor textAccessor, StringBuffer message){
		if(bTraceDebug){
			location.debugT(Logger.UWL_UI, "handleActionFromPopupMenu called ");
		}
		// A redirect may replace the action before execution, and the returned map becomes the
		// extra properties.
		Map additionalProperties = handleRedirectAction();
		try {
			long[] items = new long[1];
			items[0] = actionItemId;
			// Returns true when any status failed. The messages, deduplicated, are appended to the
			// caller's buffer.
			return excuteAction(message, items, additionalProperties);
		} catch (UWLException e) {
			Logger.logException(location, Logger.UWL_UI, e);
			ErrorHelper error = new ErrorHelper(textAccessor);
			message.append(error.createGenericErrorMessage(e));
			// An exception is turned into a generic message in the buffer and counts as an error.
			return true;
		}
	}
	
	public void handleActionFromTable(IPrivateUWLMainView wdThis, long[] items){
		if(bTraceDebug){
			location.debugT(Logger.UWL_UI, "handleActionFromTable called ");
		}
		// The redirect runs first, so the name and the UI-action test below apply to the real
		// action whenever one was found.
		Map additionalProperties = handleRedirectAction();
		String actionName = getActionName();
		
		ModelHelper modelHelper = new ModelHelper(wdThis, wdThis.wdGetContext(), wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper());
        if(isUIAction()){
			// The UI-handled actions are dispatched by name: submitting the selection columns, a
			// forced refresh that also rebuilds the table and resets the advanced filters, or
			// firing the view-detail plug. Any other name gets a generic error.
			if("submitUserDecisions".equals(actionName)){
				submitUserSelectionColumns(wdThis, modelHelper);
			}else if("refresh".equals(actionName)){
				wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().setForceRefresh(true);
				wdThis.wdGetContext().currentControlsElement().setForceRebuildTable(true);
				try {
					FilterHelper.resetAdvanceFilters(wdThis.wdGetContext().currentControlsElement(), 
							uwlService.getView(wdThis.wdGetContext().currentUWLViewElement().getId()), 
							wdThis.wdGetContext().nodeControls().getNodeInfo());
				} catch (UWLException e) {
					Logger.logException(location, Logger.UWL_UI, e);
				}
			}else if("viewDetail".equals(actionName)){
			    if(bTraceDebug){
			        location.debugT(Logger.UWL_UI, "Fire View Detail plug ");
			    }
                wdThis.wdFirePlugViewDetail();
			}else{
			    location.warningT(Logger.UWL_UI, "Unknown action " + actionName);
				ErrorHelper error = new ErrorHelper(wdThis.wdGetUWLMainInterfaceController().getTextAccessor());
				wdThis.wdGetUWLMainInterfaceController().reportError(error.createGenericErrorMessage(null));
			}
		}else{
			//Otherwise lauch or execute("perform") an action.
			try {
				//Handle some special cases
			    if (action != null) {
			        //Attribute Name, value
			        Map params = action.getProperties(true);
		            // Placeholder values are replaced under the same property key by the main
		            // controller's state: the excluded actions, attributes and sections (null
		            // becomes "") and the empty-attribute display flag (null becomes "false"). The
		            // map is created lazily. It may be the properties field that
		            // handleRedirectAction returned, in which case these entries are added to that
		            // shared map.
		            Iterator it = params.keySet().iterator();
		            while (it.hasNext()) {
		                String key = (String) it.next();
		                String dataValue = (String) params.get(key);
		                if ("${excludeActions}".equals(dataValue)) {
		                    String excludeList = wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getExcludeActions();
		                    if (excludeList == null) {
		                        excludeList = "";
		                    }
		                    if (additionalProperties == null) {
		                        additionalProperties = new HashMap();
		                    }
		                    additionalProperties.put(key, excludeList);
		                } else if ("${displayEmptyDisplayAttributes}".equals(dataValue)) {
		                    String displayFlag = wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getDisplayEmptyAttributes();
		                    if (displayFlag == null) {
		                        displayFlag = "false";
		                    }
		                    if (additionalProperties == null) {
		                        additionalProperties = new HashMap();
		                    }
	                        additionalProperties.put(key, displayFlag);
		                } else if ("${excludeDisplayAttributes}".equals(dataValue)) {
		                    String excludeList = wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getExcludeAttributes();
		                    if (excludeList == null) {
		                        excludeList = "";
		                    }
		                    if (additionalProperties == null) {
		                        additionalProperties = new HashMap();
		                    }
	                        additionalProperties.put(key, excludeList);
		                } else if ("${excludePreviewSections}".equals(dataValue)) {
		                    String excludeList = wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getExcludeSections();
		                    if (excludeList == null) {
		                        excludeList = "";
                            }
		                    if (additionalProperties == null) {
		                        additionalProperties = new HashMap();
		                    }
		                    additionalProperties.put(key, excludeList);
		                }
		            }
			    }
				if(bTraceDebug){
					location.debugT(Logger.UWL_UI, "excuteAction");
				}
				StringBuffer message = new StringBuffer();
				// Executes for all selected items through the array overload. A failure is
				// reported as a warning, and otherwise any non-empty text as a message.
				boolean error = excuteAction(message, items, additionalProperties);
				
				if (error) {
					wdThis.wdGetUWLMainInterfaceController().reportWarning(message.toString());
				} else if (message.length() > 0) {
					wdThis.wdGetUWLMainInterfaceController().reportMessage(message.toString());
				}
			} catch (UWLException e) {
				ErrorHelper error = new ErrorHelper(wdThis.wdGetUWLMainInterfaceController().getTextAccessor());
				wdThis.wdGetUWLMainInterfaceController().reportError(error.createGenericErrorMessage(e));
				Logger.logException(location, Logger.UWL_UI, e);
			}
		}
	}
	
	/**
	 * Gets a map with each entry is the column name and the list of items checked for the column.
	 * These items may not reflect all of the checked items in the table as only the visible rows are examined.
	 * @param wdThis - Object for the main view
	 * @param modelHelper
	 * @param ignoreError - if false then we return null on an error; if true we don't care
	 * @return
	 */
	public static Map getCurrentUserSelectionColumns(IPrivateUWLMainView wdThis, ModelHelper modelHelper, boolean ignoreError){
		IPrivateUWLMainView.IContextNode wdContext = wdThis.wdGetContext();
		IWDViewController wdControllerAPI = wdThis.wdGetAPI();
		IWDComponent wdComponentAPI = wdThis.wdGetAPI().getComponent();
		IWDView view = (IWDView) wdControllerAPI;
		// Without a current view there is no table to read, so the method returns null.
		if(wdContext.currentUWLViewElement() == null){
			return null;
		}
		String viewId = wdContext.currentUWLViewElement().getId();
		
		String tableId = AbstractComponentUtil.getValidId(viewId);
		// The table is found by an id derived from the view id. If it is not found, an empty map
		// is returned rather than null.
		IWDTable table = (IWDTable)view.getElement(tableId);
		Map itemToAction = new HashMap(); //item Id mapped back to the action string
		Map itemListArray = new HashMap(); //action string is used as key item list at that Index
		if(table != null){
			// Only the visible rows are examined, from the first visible row up to first plus
			// count, capped at the item count. For example, with first 10, count 20 and 25 items,
			// rows 10 to 24 are read.
			int start = table.getFirstVisibleRow();
            int end = table.getVisibleRowCount() + start;
            if(end > modelHelper.getNumberOfItems(false)){
                end = modelHelper.getNumberOfItems(false);
            }
            UWLView uwlView = null;
            try {
                uwlView = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper().getView(viewId);
			} catch (UWLException e1) {
			    Logger.logException(location, Logger.UWL_UI, e1);
				ErrorHelper errorHelper = new ErrorHelper(wdComponentAPI.getTextAccessor());
				wdThis.wdGetUWLMainInterfaceController().reportError(errorHelper.createGenericErrorMessage(e1));
				return null;
			}
			if(uwlView == null){
				return null;
			}
            // Each group-action display attribute is one selection column. A column without an
            // action reference is keyed as SKIP_ACTION.
            List displayAttributeList = uwlView.getDisplayAttributeForGroupAction();
			//Iterate through each of the columns
			int size = displayAttributeList.size();
			for(int i = 0; i < size; i++){
				DisplayAttribute da = (DisplayAttribute)displayAttributeList.get(i);
	            String actionName = da.getActionRef();
	            if ((actionName == null) || (actionName.trim().length() == 0)) {
	                actionName = SKIP_ACTION;
	            }
                Action globalAction = uwlView.getGlobalAction(actionName);
	            // When the view has a global action for the column, the column is keyed by that
	            // action's name, and the Action itself is stored under the name plus
	            // USER_DECISION_SUFFIX_KEY. The map therefore mixes List values with Action
	            // values, for example "approve" with a List and "approve_UWL_ACTUAL_ACTION" with
	            // an Action.
	            if (globalAction != null) {
	                actionName = globalAction.getName();
	                itemListArray.put(actionName + USER_DECISION_SUFFIX_KEY, globalAction);
	            }
	            List items = new ArrayList();
				// A radio-button column selects a row when the row's selectedRadioButtonKey equals
				// the attribute name. Any other column selects it when the attribute holds Boolean
				// true; non-Boolean values are ignored.
				boolean isRadioButtonType = "radiobutton".equals(da.getType());
				itemListArray.put(actionName, items);
				for(int j = start; j < end; j++){
					ModelNodeElement element = modelHelper.getItemsElementAt(j, false);
					Long id1 = null;
					if (isRadioButtonType) {
						String keyId = (String) element.getAttributeValue("selectedRadioButtonKey");
						if (keyId != null && keyId.equals(da.getName())) {
							id1 = new Long(wdThis.wdGetUWLItemController().getDataNodeId(element));
							items.add(id1);
						}
					} else {
						Object value = element.getAttributeValue(da.getName());
						if (value instanceof Boolean) {
							boolean apply = ((Boolean)value).booleanValue();
							if(apply){
								id1 = new Long(wdThis.wdGetUWLItemController().getDataNodeId(element));
								items.add(id1);
							}
						}
					}
					// An item that is already selected in an earlier column triggers a warning.
					// With ignoreError false the whole result becomes null; otherwise the item
					// stays in both lists.
					if(id1 != null && itemToAction.get(id1.toString()) != null){
						String msg = TextMessageKey.ONLY_ONE_SELECTION_ALLOWED.getTextMessage(wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper().getUserLocale());
						wdThis.wdGetUWLMainInterfaceController().reportWarning(msg);
						if(!ignoreError){
							return null;
						}
					}
					if (id1 != null) {
						itemToAction.put(id1.toString(), actionName);
					}
				}
			}
		}else{
			location.infoT(Logger.UWL_UI, "Unable to get Table " 
					+ tableId + " May be the first time called or page has been personalized.");
		}
		return itemListArray;
	}
	
	private void submitUserSelectionColumns(IPrivateUWLMainView wdThis, ModelHelper modelHelper){
		if(bTraceDebug){
			location.debugT(Logger.UWL_UI, "submitUserSelectionColumns called");
		}
		boolean error = false;
		boolean success = false;
		String eMsg = "";
		String sMsg = "";
		// A null result (no view, a lookup error or a double selection) ends the method before the
		// forced refresh is set.
		Map itemListArray = getCurrentUserSelectionColumns( wdThis,  modelHelper, false);
		if(itemListArray == null){
			return;
		}
		// Keys come in HashMap order, so the order in which columns execute is unspecified. The
		// Action entries under suffixed keys are skipped by the List test.
		Iterator it = itemListArray.keySet().iterator();
		while (it.hasNext()) {
			String actionName = (String) it.next();
			Object value = itemListArray.get(actionName);
			List items = null;
			Action userAction = null;
			if (value instanceof List) {
				items = (List)itemListArray.get(actionName);
				userAction = (Action)itemListArray.get(actionName + USER_DECISION_SUFFIX_KEY);
				if (items.size() > 0) {
					long[] itemIds = new long[items.size()];
					for (int k = 0; k < items.size(); k++) {
					    itemIds[k] = ((Long)items.get(k)).longValue();
					}
					UWLActionControl ac = null;
					// Without a global action, the column's action is resolved by name for the
					// first selected item. Otherwise the global action is wrapped directly.
					if(userAction == null){
						ac = new UWLActionControl(actionName, itemIds[0], wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(), windowManager);
					}else{
						ac = new UWLActionControl(userAction, wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(), windowManager);
					}
					// UI-handled actions and columns without an action reference are not executed.
					if (!ac.isUIAction() && !SKIP_ACTION.equals(actionName)) {
						try {
							// A global action runs once per item through the single-item path, so
							// the service's single-id overload is used. A resolved action runs
							// once for all items. Each run's messages are collected, separated by
							// spaces.
							if (userAction != null) {
								for (int k = 0; k < itemIds.length; k++) {
									StringBuffer message = new StringBuffer();
									if (ac.excuteAction(message, itemIds[k], null)) {
										error = true;
										eMsg += message.toString() + " ";
									} else {
										success = true;
										sMsg += message.toString() + " ";
									}
								}
							} else {
								StringBuffer message = new StringBuffer();
								if (ac.excuteAction(message, itemIds, null)) {
									eMsg += message.toString() + " ";
									error = true;
								} else {
									sMsg += message.toString() + " ";
									success = true;
								}
							}
						} catch (UWLException e) {
							// An exception is reported at once and sets neither flag, so if
							// nothing else succeeds the NO_SELECTION warning also appears.
							ErrorHelper errorMsg = new ErrorHelper(wdThis.wdGetUWLMainInterfaceController().getTextAccessor());
							wdThis.wdGetUWLMainInterfaceController().reportError(errorMsg.createGenericErrorMessage(e));
							Logger.logException(location, Logger.UWL_UI, e);
						}
					}
				}
			}
		}
		
		// Any failure shows only the collected error text. If nothing succeeded, for example
		// because every column was empty, NO_SELECTION is shown; otherwise the success text, if it
		// is non-blank.
		if(error){
			wdThis.wdGetUWLMainInterfaceController().reportError(eMsg);
		} else if (!success) {
			String msg = TextMessageKey.NO_SELECTION.getTextMessage(wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper().getUserLocale());
			wdThis.wdGetUWLMainInterfaceController().reportWarning(msg);
		} else if (sMsg != null && sMsg.trim().length() > 0) {
			wdThis.wdGetUWLMainInterfaceController().reportMessage(sMsg);
		}
		wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().setForceRefresh(true);
	}
	
	private boolean excuteAction(StringBuffer message, long item, Map additionalProperties) throws UWLException {
        boolean error = false;
        long[] items = new long[1];
        items[0] = item;
		// lookupActionFromName is false, so the core passes only this one id to the service's
		// single-id overload.
		ProviderStatus[] statuses = excuteAction(items, additionalProperties, false);
		if (statuses != null) {
            String statusMessage;
            String lastSuccessStatusMessage = "";
            String lastFailureStatusMessage = "";
            // A message equal to the last one of the same outcome is skipped. For example, failure
            // X, success Y, failure X gives "X; Y". Any failure makes the result true, even when
            // its message was skipped. Blank messages are never appended.
            for(int i = 0; i < statuses.length; i++){
                if(statuses[i] != null){
                    statusMessage = statuses[i].getMessage();
                    
                    //Suppress duplicate messages
                    if (!statuses[i].isSuccess()) {
                        error = true;
                        if (lastFailureStatusMessage != null && lastFailureStatusMessage.equals(statusMessage)) {
                            continue;
                        }
                        lastFailureStatusMessage = statusMessage;
                    } else {
                        if (lastSuccessStatusMessage != null && lastSuccessStatusMessage.equals(statusMessage)) {
                            continue;
                        }
                        lastSuccessStatusMessage = statusMessage;
                    }
                    
                    if(statusMessage != null && statusMessage.trim().length() > 0){
                        if(message.length() > 0){
                            message.append("; ");
                        }
                        message.append(statusMessage);
                    }else if(bTraceDebug && action != null){
                        location.debugT(Logger.UWL_UI, "No status message return for " + statuses[i].getSystemName() + " " + statuses[i].getConnectorName() + " for action " + action.getName());
                    }
                }
            }
		}
	    return error;
	}
	
    private boolean excuteAction(StringBuffer message, long[] items, Map additionalProperties) throws UWLException {
        boolean error = false;
        // Same merging as the single-item overload, but all items go to the service's array
        // overload.
        ProviderStatus[] statuses = excuteAction(items, additionalProperties);
        if (statuses != null) {
            String statusMessage;
            String lastSuccessStatusMessage = "";
            String lastFailureStatusMessage = "";
            for(int i = 0; i < statuses.length; i++){
                if(statuses[i] != null){
                    statusMessage = statuses[i].getMessage();
                    
                    //Suppress duplicate messages
                    if (!statuses[i].isSuccess()) {
                        error = true;
                        if (lastFailureStatusMessage != null && lastFailureStatusMessage.equals(statusMessage)) {
                            continue;
                        }
                        lastFailureStatusMessage = statusMessage;
                    } else {
                        if (lastSuccessStatusMessage != null && lastSuccessStatusMessage.equals(statusMessage)) {
                            continue;
                        }
                        lastSuccessStatusMessage = statusMessage;
                    }
                    
                    if(statusMessage != null && statusMessage.trim().length() > 0){
                        if(message.length() > 0){
                            message.append("; ");
                        }
                        message.append(statusMessage);
                    } else if(bTraceDebug && action != null){
                        location.debugT(Logger.UWL_UI, "No status message return for " + statuses[i].getSystemName() + " " + statuses[i].getConnectorName() + " for action " + action.getName());
                    }
                }
            }
        }
        return error;
    }
    
	/**
	 * Checks to see if the action should be redirected; and does so if required.
	 * Only checked for UI Handled actions.
	 * @return Map of the properties to pass to Action Call
	 */
	private Map handleRedirectAction(){
		// Only UI-handled actions whose name starts with "redirectAction" are redirected.
		if(action != null && isUIAction() && action.getName().startsWith("redirectAction")){
			String realActionName = action.getProperty(ACTION_NAME_PROPERTY);
			if(bTraceDebug){
				location.debugT(Logger.UWL_UI, "handleRedirectAction called " + action.getName() + " should call " + realActionName);
			}
			// Redirecting needs the property naming the real action and a real item id. Controls
			// built from an Action directly (id -1) never redirect.
			if(realActionName != null && actionItemId >= 0){
				Action realAction = uwlService.getActionForItem(actionItemId, realActionName);
				if(realAction != null){
					//Now replace properties with the old ones
					Map newActionProperties = new HashMap();
					// Every property of the redirect action except actionName is copied into a
					// fresh map, which becomes the extra properties for the real action. The
					// properties field is not used in this case.
					Map aProp = action.getProperties();
		            Iterator it = aProp.keySet().iterator();
		            while (it.hasNext()) {
		                String key = (String) it.next();
		                if(ACTION_NAME_PROPERTY.equals(key)){
		                	continue;
		                }
		                Object value = aProp.get(key);
		                newActionProperties.put(key, value);
		            }
					// The swap comes after the copy, because the copy reads from the redirect
					// action.
					action = realAction;
					return newActionProperties;
				}
			}
		}
		// Without a redirect, this returns the properties field, which is null unless
		// userSelectionOrNoteRequired filled it. Callers may add entries to this same map.
		return properties;
	}
}
