package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.controller.ServiceHelper;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sapportals.portal.prt.component.AbstractPortalComponent;
import com.sapportals.portal.prt.component.IPortalComponentContext;
import com.sapportals.portal.prt.component.IPortalComponentProfile;
import com.sapportals.portal.prt.component.IPortalComponentRequest;
import com.sapportals.portal.prt.component.IPortalComponentResponse;
import com.sapportals.portal.prt.pom.IEvent;
import com.sapportals.portal.prt.pom.INode;
import com.sapportals.portal.prt.runtime.PortalRuntime;
import com.sapportals.portal.prt.runtime.PortalRuntimeException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Portal component that hands the Universal Worklist over to a WebDynpro child node, which it
 * creates in doOnNodeReady and includes in doContent.
 */
public class UWLMain extends AbstractPortalComponent {
	private static final String AMP = "&";
	private static final String EQUAL = "=";
	public static final String PCD_ = "pcd:";

	public static final String APPLICATION_PARAMETER = "ApplicationParameter";
	public static final Category CATEGORY = Category.getCategory("/uwl/ui");
	public static final String DYNAMIC_PARAMETER = "DynamicParameter";

	// parameter names read from the request or the iView properties
	private final static String inParameters[] = { 
			"sap_uwl_viewname", "RelatedId", "sap_uwl_app_context",
			"displayPreview", "displaySupport", "useNavigationId", 
			"navigationStyle", "showSearchOption", "configureGroup",
			"delayProviderOnLoadDuration", "excludeActionList",
			"displaySubstitutedUsers", "delayLoadingPreview", "showUWLTray",
			"displayStatus", "initialRowSize", "expandedRowSize",
			"dynamicViewSize", "displayOptionsMenu", "excludePreviewSections", 
			"excludeDisplayAttributes", "displayEmptyDisplayAttributes",
			"delayItemOutdated", "autoForceRefresh", "substitutionHeader",
			"setTableReadOnly" };
	// WebDynpro parameter names, matching inParameters by index
	private final static String outParameters[] = { 
			"sap_uwl_viewname", "sap_uwl_app_context", "sap_uwl_app_context",
			"displayPreview", "displaySupportInformation", "useNavigationId",
			"navigationStyle", "showSearchOption", "configureGroup",
			"delayProviderOnLoadDuration", "excludeActions",
			"displaySubstitutedUsers", "delayLoadingPreview",
			"displayWindowTray", "displayStatus", "initialRowSize",
			"expandedRowSize", "dynamicViewSize", "displayWindowTray",
			"excludePreviewSections", "excludeDisplayAttributes",
			"displayEmptyDisplayAttributes", "delayItemOutdated",
			"autoForceRefresh", "substitutionHeader", "setTableReadOnly" };

	private static Location location = Location.getLocation(UWLMain.class
			.getName());

	/**
	 * Evaluated once per instance, so a change to the trace level made later is not picked up by
	 * this instance.
	 */
	private final boolean bTraceInfo = location.beInfo();

	/**
	 * Includes the content of the WebDynpro child node into the response.
	 * 
	 * @param rq -
	 *            IPortalComponentRequest
	 * @param rp -
	 *            IPortalComponentResponse
	 */
	private void redirectToWebDynpro(IPortalComponentRequest rq, IPortalComponentResponse rp) {
		INode myNode = rq.getNode();
		if (myNode.hasChildNodes()) {
			if (bTraceInfo)
				location.debugT(CATEGORY, "Include child node content in the repsonse: " + myNode.getFirstChild().getNodeName());
			// Only the first child is included, which is the node added in doOnNodeReady; any
			// further children are ignored.
			rp.include(rq, myNode.getFirstChild());
		}
		else
			throw new PortalRuntimeException("Failed to load Universal Worklist! Server side include of the application integrator failed!");
	}

	/**
	 * Renders the WebDynpro child node.
	 * 
	 * @param rq -
	 *            IPortalComponentRequest
	 * @param rp -
	 *            IPortalComponentResponse
	 */
	protected void doContent(IPortalComponentRequest rq, IPortalComponentResponse rp) {
		this.redirectToWebDynpro(rq, rp);
	}

	// nothing to prepare before the content is rendered
	protected void doBeforeContent(IPortalComponentRequest rq,
			IEvent e) {
	}

	/**
	 * Map iView parameters to WebDynpro parameters and create a sub node for WebDynpro iView
	 * 
	 * @param rq request
	 * @param e event
	 */
	protected void doOnNodeReady(final IPortalComponentRequest rq, IEvent e) {
	
		IUWLService uwlService = (IUWLService)PortalRuntime.getRuntimeResources().getService("UniversalWorklistService");
		// Default folder, used when the properties manager returns a null or blank folder path.
		String iViewPath = "pcd:portal_content/every_user/general/uwl/";
		// initialize uwl context; failures are only logged
		UWLContext uwlContext = null;
		try {
			uwlContext = ServiceHelper.getInstance().initializeUserContext(rq);
		} catch (UWLException e1) {
			if (location.beDebug()) 
				location.debugT(CATEGORY, "Error during initialization of user context " + e1.getMessage());
		}
		String path = uwlService.getPropertiesManager().getIViewFolderPath();
		if((path!=null) && (path.trim().length()>0)) {
			// Prefixes a configured path without "pcd:", so "a/b/" becomes "pcd:a/b/". The path
			// must end with a separator because the iView name is appended directly.
			if(path.startsWith(PCD_))
				iViewPath = path;
			else
				iViewPath = PCD_+ path;
		} 
		String iViewID = iViewPath + "com.sap.netweaver.bc.uwl.uwlSapWebDynproLaunch";
		if (bTraceInfo)
			location.debugT(CATEGORY, "Get component context of " + iViewID);
		IPortalComponentContext newCtx = rq.getComponentContext(iViewID);
		INode myNode = rq.getNode();
		IPortalComponentProfile myProfile = rq.getComponentContext().getProfile();
		INode newNode = myNode.getPortalNode().createComponentNode(iViewID, newCtx);
		// The child node is given the mode and the locale of this node so that it renders the same
		// way.
		newNode.setNodeMode(myNode.getNodeMode());
		myNode.addChildNode(newNode);
		Object myLocale = myNode.getValue("com.sapportals.portal.prt.component.IPortalComponentRequest.getLocale");
		if (myLocale != null)
			newNode.putValue(	"com.sapportals.portal.prt.component.IPortalComponentRequest.getLocale", myLocale);

		// list of parameters that were gathered from content node and command line
		Set passedParameters = new HashSet();
		// brief mode selects the overview application
		boolean breifMode = "true".equals(myProfile.getProperty("briefMode")) ;
		String applicationNameSpace = null;
		String applicationName = null;
		// "briefMode" is not passed on to the child node
		passedParameters.add("briefMode");
		if(breifMode) {
			applicationNameSpace = "sap.com/tc~kmc~bc.uwl.ui~wd_ui";
			applicationName = "OverView";
		} else {
			applicationNameSpace = "sap.com/tc~kmc~bc.uwl.ui~wd_ui";
			applicationName = "UWL";
		}
		newNode.putValue("WebDynproApplication", applicationName);
		newNode.putValue("WebDynproDeployableObject", applicationNameSpace);
		newNode.putValue("System", "SAP_LocalSystem");
		// for FPN requests the launch parameters are also handed back as "returnToConsumerParameters"

		boolean isFPN = isFPN(rq);		
		// Built in the same "name=value&name=value" form as the application parameters, without
		// URL encoding.
		StringBuffer returnToConsumerParams = new StringBuffer();
		if(isFPN) {
			returnToConsumerParams.append("WebDynproApplication").append(EQUAL).append(applicationName);
			returnToConsumerParams.append(AMP);
			returnToConsumerParams.append("WebDynproDeployableObject").append(EQUAL).append(applicationNameSpace);
			returnToConsumerParams.append(AMP);
			returnToConsumerParams.append("System").append(EQUAL).append("SAP_LocalSystem");
		}
		// create dynamic parameters that will be used as application parameters for web dyn launch page 			
		String dynamicParameters = createDynamicParameters(rq, passedParameters);

		// Never null in practice, because createDynamicParameters always returns a string, even an
		// empty one.
		if(dynamicParameters!=null) {
			if(location.beDebug())
				location.debugT(CATEGORY, "Set application parameters: " + dynamicParameters);
			newNode.putValue("ApplicationParameter", dynamicParameters);
			if(isFPN) {
				// pass the same value to "cross-portal navigation" property
				newNode.putValue("DynamicParameter", dynamicParameters);
				passedParameters.add("DynamicParameter");
			} 
		}
		Enumeration params = rq.getServletRequest().getParameterNames();
		while(params.hasMoreElements()) {
			String param = (String)params.nextElement();
			String value = rq.getParameter(param);
			// skip parameters that were already passed in the ApplicationParameter property
			if(passedParameters.contains(param)) {
				if(location.beDebug())
					location.debugT(CATEGORY, "Skip parameter: " + param + " with value: " + value);
				continue;
			}
			newNode.putValue(param, value);
			if(location.beDebug())
				location.debugT(CATEGORY, "Put parameter: " + param + " with value: " + value);
			// Marks the name as passed, so each parameter name is put only once.
			passedParameters.add(param);
		}
		if(isFPN) {
			if(location.beDebug())
				location.debugT(CATEGORY, "returnToConsumerParameters are: " + returnToConsumerParams.toString());
			newNode.putValue("returnToConsumerParameters", returnToConsumerParams.toString());
		}				
	}

	/**
	 * Scans the command line and iView parameters for UWL relevant parameters and builds the "dynamic" parameter string.
	 * The names of the included parameters are added to passedParameters so they can be skipped later.
	 * 
	 * @param rq request
	 * @param passedParameters list of parameter names that were included into "dynamic parameters"
	 * @return the dynamic parameter string
	 */
	private String createDynamicParameters(IPortalComponentRequest rq, Set passedParameters) {
		IPortalComponentProfile profile = rq.getComponentContext().getProfile();
		StringBuffer dynamicParams = new StringBuffer();
		// The buffer is local to this call, so this lock is held by only one thread.
		synchronized (dynamicParams) {
			UWLContext uwlContext = null;
			String sessionId = null;
			try {
				uwlContext = ServiceHelper.getInstance().initializeUserContext(rq);
				// initializeUserContext returns null when the request has no user, and sessionId
				// then stays null.
				if (uwlContext != null)
					sessionId = uwlContext.getSession().getId();
			} catch (UWLException e1) {
				if (location.beDebug()) 
					location.debugT(CATEGORY, "Error during initialization of user context " + e1.getMessage());
			}
			try {
				// A null sessionId is passed as an empty value.
				dynamicParams.append("uwlSessionId").append(EQUAL).append(URLEncoder.encode(sessionId != null ? sessionId : "", "UTF-8"));
				dynamicParams.append(AMP);
				dynamicParams.append("ivew_pcd_id").append(EQUAL).append(rq.getComponentContext().getContextName());
				dynamicParams.append(AMP);
				dynamicParams.append("pcdLocation").append(EQUAL).append(URLEncoder.encode("portal_content/com.sap.pct/every_user/general/iViews/com.sap.netweaver.bc.uwl.iviews/com.sap.netweaver.bc.uwl.uwl_iview", "UTF-8"));				
			} catch (UnsupportedEncodingException ex) {
				if (location.beDebug()) 
					location.debugT(CATEGORY, "Error during URL Encoding " + ex.getMessage());
			}
			// inParameters and outParameters are parallel arrays, so inParameters[i] maps to
			// outParameters[i] and both arrays must stay the same length and in the same order.
			for (int i = 0; i < inParameters.length; i++) {
				// request parameters take precedence
				String value = rq.getParameter(inParameters[i]);
				// if not found, try to obtain it from the iView properties
				if (value == null) {
					value = profile.getProperty(inParameters[i]);
				}

				if (value != null && value.trim().length() > 0) {
					// Increments i so that outParameters[i] becomes "sap_uwl_app_context". The
					// loop's own i++ then skips inParameters entry "sap_uwl_app_context" entirely,
					// so RelatedId wins whenever it has a value.
					if ("RelatedId".equals(inParameters[i])) {
						// RelatedId is passed as sap_uwl_app_context; the following entry is skipped
						i = i + 1;
					} else if ("displayOptionsMenu".equals(inParameters[i])) {
						// displayOptionsMenu is passed inverted
						if ("true".equalsIgnoreCase(value)) {
							// Any value other than "true", ignoring case, is sent as "true". For
							// example, "no" becomes "true".
							value = "false";
						} else {
							value = "true";
						}
					}
					// Each entry is preceded by "&", so the result looks like
					// "uwlSessionId=...&...&pcdLocation=...&sap_uwl_viewname=x". If the encoding
					// fails for an entry, only its name is left out while its "&" remains.
					dynamicParams.append(AMP);
					try {
						dynamicParams.append(outParameters[i]).append(EQUAL)
								.append(URLEncoder.encode(value.trim(), "UTF-8"));
					} catch (UnsupportedEncodingException ex) {
						if (location.beDebug()) 
							location.debugT(CATEGORY, "Error during URL Encoding " + ex.getMessage());
					}
					// add the parameter name to the list of processed
					passedParameters.add(outParameters[i]);
				}
			}
		}
		return dynamicParams.toString();

	}

	
	/**
	 * Checks if the current request is a request for Federated Portal Navigation (FPN). A request counts as FPN if the
	 * producer id or the consumer base URL parameter has a non-empty value.
	 * 
	 * @param rq -
	 *            IPortalComponentRequest
	 * 
	 * @return boolean true if it is, false otherwise
	 */
	private boolean isFPN(final IPortalComponentRequest rq) {
		String producerID = rq.getParameter("sap-pp-producerid");
		String consumerBaseURL = rq.getParameter("sap-pp-consumerBaseURL");

		// The check is on length, not on trim(), so a value made only of blanks still counts as
		// FPN.
		return (producerID != null && producerID.length() != 0) || (consumerBaseURL != null && consumerBaseURL.length() != 0);
	}
}
