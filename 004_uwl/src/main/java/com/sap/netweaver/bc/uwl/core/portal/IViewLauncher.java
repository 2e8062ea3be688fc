package com.sap.netweaver.bc.uwl.core.portal;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.tc.logging.Location;
import com.sapportals.portal.prt.component.IPortalComponentRequest;
import com.sapportals.portal.prt.component.IPortalComponentURI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Launcher for PCD. Supports PCD iViews and pages.
 */
public class IViewLauncher implements IActionHandler {

	protected static final Location location = Location.getLocation(IViewLauncher.class.getName());
	
	private static final String USER_LANGUAGE = "langu";
	private static final String USER_ID = "uname";
	private static final String TASK_ID = "task";
	private static final String ITEM_ID = "item_id";
	private static final String SYSTEM = "destination";
	private static final String LOGSYS ="logsys";
	private static final String WI_ID = "wi_id";
    
   	public static final String IVIEW = "iview";
   	public static final String PAGE = "page";
   	public static final String IVIEWDYNPARAM = "iviewDynamicParameter";

	/**
	 * Property names left out of the query string. The constructor fills this set, and it is only
	 * checked for properties other than iviewDynamicParameter.
	 */
	private Set unwantedParams = new HashSet();
	

	public IViewLauncher() {
		unwantedParams.add("openInNewWindow");
		unwantedParams.add("newWindowFeatures");
		unwantedParams.add("newWindowName");
		unwantedParams.add("display_order_priority");
		unwantedParams.add("system_id");
		unwantedParams.add("work_id");
		unwantedParams.add(IVIEW);
		unwantedParams.add(PAGE);
		unwantedParams.add(IVIEWDYNPARAM);
	}

	public String getId() {
		return "IViewLauncher";
	}

	/**
	 * Get URL for call PCD iViews.
	 */
	public String getUrl(UWLContext ctx, Item item, Action a, Map properties)
			throws UWLException {
		
		Locale locale = ctx.getLocale();

		String iview = (String) properties.get(IVIEW);
		// A null or empty iview value both fall back to the page property.
		if (null==iview||iview.equals("")){
			// fall back to a configured page
			iview=(String)properties.get(PAGE);
		}
		
		// Neither key names a target, so no URL can be built.
		if (null == iview || iview.equals(""))
			throw new UWLException(4, 19);

		// Keeps any query string already in the target. For example, "a/b?x=1" gives iview "a/b"
		// and start "?x=1&", so the added parameters follow the existing ones.
		String start = "?";
		int custom = iview.indexOf("?");
		if (custom >= 0) {
			start = iview.substring(custom) + "&";
			iview = iview.substring(0, custom);
		}
	
		StringBuffer buff = new StringBuffer("");
		synchronized (buff) {
			// First start to collect application parameters
			Iterator names = properties.keySet().iterator();

			try {
				while (names.hasNext()) {
					String propertyName = (String) names.next();
					
					// The encoded value is appended on its own. Since there is no continue, it is
					// then also appended as a name=value pair below.
					if (IVIEWDYNPARAM.equalsIgnoreCase(propertyName)){
						buff.append(URLEncoder.encode(((String) properties.get(propertyName)).trim(), "UTF-8")).append("&");
					}else{		
				        // Unwanted
						if (unwantedParams.contains(propertyName))
							continue;
					}
					// Each value is cast to String and trimmed, and each pair ends with "&". The
					// language parameter or the trailing-ampersand removal closes the string.
					buff.append(propertyName).append("=").append(URLEncoder.encode(((String) properties.get(propertyName)).trim(), "UTF-8"))
							.append("&");
				}
			} catch (UnsupportedEncodingException e) {}			

			// Then add additional parameters for Connect and taskeditor iviews
			boolean appendDynamicParams =  ! properties.containsKey(WI_ID);   
			// A configured wi_id means the work item parameters are already present, so only the
			// trailing "&" is removed.
			if (appendDynamicParams) {
				String system = (String) properties.get("system_id");
				if (system != null)
					system = system.trim();
				String workitmeID = (String) properties.get("work_id");
				if (workitmeID != null)
					workitmeID = workitmeID.trim();
				String taskID = null;
				String itemID = null;

				// Item values replace the system_id and work_id properties. The item and task IDs
				// come only from the item.
				if (item != null) {
					system = item.getSystemId();
					workitmeID = item.getExternalId();
					taskID = item.getExternalType();
					itemID = "" + item.getInternalId();
				}
				
				String user ="";
				// For these connectors the portal user is mapped to a backend user for the item's
				// system. Otherwise the portal user ID is sent.
				if( item !=null && ("WebFlowConnector".equals(item.getConnectorId()) 
						|| "AlertConnector".equals(item.getConnectorId())
						|| item.getConnectorId().startsWith("GenericAbapConnector"))){
					user = R3Mapping.getInstance().convertToValidR3User(ctx.getUser(), system);
				}else{
					user = ctx.getUserId();
				}

				
				try {
					if (workitmeID != null)	buff.append(WI_ID).append("=").append(URLEncoder.encode(workitmeID, "UTF-8")).append("&");
					if (system != null)	buff.append(SYSTEM).append("=").append(URLEncoder.encode(system, "UTF-8")).append("&");
					if (itemID != null)	buff.append(ITEM_ID).append("=").append(URLEncoder.encode(itemID, "UTF-8")).append("&");
					if (taskID != null)	{
								buff.append(TASK_ID).append("=").append(URLEncoder.encode(taskID, "UTF-8")).append("&");
								// logsys receives the same value as task.
								buff.append(LOGSYS).append("=").append(URLEncoder.encode(taskID, "UTF-8")).append("&");
					}
					if (user != null) buff.append(USER_ID).append("=").append(URLEncoder.encode(user, "UTF-8")).append("&");
					

					// Added last with no trailing "&". For example, a German locale gives
					// "langu=DE".
					buff.append(USER_LANGUAGE).append("=").append(locale.getLanguage().toUpperCase(Locale.ENGLISH));
				} catch (UnsupportedEncodingException e) {
					// The failure is only logged, and the buffer keeps whatever was appended
					// before it.
					Logger.logException(location, Logger.CONNECTOR, e, "Problem occured while getting URL.");
				}
			} else {
				// remove trailing "&"
				if (buff.length() > 0)
					buff.deleteCharAt(buff.length() - 1);
			}
		}
		
		// robustness
		String lowerCaseTest = iview.toLowerCase(Locale.ENGLISH);
		if (lowerCaseTest.startsWith("pcd:"))
			iview = "ROLES://" + iview.substring(4);
		else if (lowerCaseTest.startsWith("portal_content"))
			iview = "ROLES://" + iview;
		else if (lowerCaseTest.startsWith("/portal_content"))
			iview = "ROLES://" + iview.substring(1);
				
		// handle iview
		lowerCaseTest = iview.toLowerCase(Locale.ENGLISH);
		if (lowerCaseTest.startsWith("ROLES://".toLowerCase(Locale.ENGLISH)))
			return iview + start + buff.toString();
					
		// only handle iviews
		Object request = ctx.getOriginRequest();
	    // Without a portal component request no URL can be formed, and null is returned.
	    if (request instanceof IPortalComponentRequest) {
	    	IPortalComponentURI uri = ((IPortalComponentRequest) request).createPortalComponentURI();
			uri.setContextName(iview);
	    	return uri.toString() + start + buff.toString();
	    }
				
		return null;
	}

	public boolean needsItemValidation() {
		return false;
	}

	public boolean isLauncher() {
		return true;
	}

	/**
	 * This handler only produces URLs, so executing an action directly always fails.
	 */
	public ProviderStatus performAction(UWLContext context, Item item, Action action,
			Map properties) throws ConnectorException {
			throw new ConnectorException(13 ," performAction() ");
		}
}
