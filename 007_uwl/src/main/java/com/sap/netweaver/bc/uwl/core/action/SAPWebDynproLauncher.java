package com.sap.netweaver.bc.uwl.core.action;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * An action handler to launch SAP Web Dynpro applications
 */
public class SAPWebDynproLauncher extends AbstractLauncher implements IActionHandler {
    
    /**
     * Keys read from the properties and, when non-blank, copied into the URL under the same names.
     */
    private static final String APPLICATION_PARAMS = "ApplicationParameter";
    private static final String SAP_CSF_DEV = "sap_csf_dev";
    private static final String SAP_CSF_TRACE = "sap_csf_trace";
    private static final String SAP_CSF_TRANSMISSION = "sap_csf_transmission";
    private static final String DEBUG_MODE = "DebugMode";
    private static final String IVIEW_NAME = "com.sap.netweaver.bc.uwl.uwlSapWebDynproLaunch";

    /**
     * Every key that getUrl writes as its own query parameter is listed here so the
     * DynamicParameter loop leaves it out; an omitted entry would appear twice in the URL.
     */
    public SAPWebDynproLauncher() {
        unwantedParams.add("WebDynproDeployableObject");
        unwantedParams.add("WebDynproApplication");
        unwantedParams.add(APPLICATION_PARAMS);
        unwantedParams.add("DynamicParameter");
        unwantedParams.add(SAP_CSF_DEV);
        unwantedParams.add(SAP_CSF_TRACE);
        unwantedParams.add(SAP_CSF_TRANSMISSION); 
        unwantedParams.add(DEBUG_MODE); 
    }

    /**
     * Get the action handler's ID
     * 
     * @return The ID
     */
    public String getId() {
        return "SAPWebDynproLauncher";
    }

	private static Location location = Location
			.getLocation(SAPWebDynproLauncher.class.getName());
	
    /**
     * Get the URL of a Web Dynpro application and insert the necessary parameters
     * 
     * @param context The context
     * @param item The item
     * @param action The action
     * @param properties The properties
     * @return The URL
     * @see IActionHandler#getUrl(UWLContext, Item, Action, Map)
     */
    @Override
    public String getUrl(UWLContext context, Item item, Action action, Map properties) throws UWLException {

        // An explicit System property takes precedence; the fallbacks apply only when it is
        // missing or blank after trimming.
        String system = (String) properties.get("System");
        if (system != null)
        	system = system.trim();

        String workitemId = null;
        if (item != null) {
        	workitemId = item.getExternalId();
        	if (system == null || system.equals("")) {
	        	// The service properties manager maps the item's system and connector IDs to a Web
	        	// Dynpro system, falling back to the item's system ID when it returns null or
	        	// blank.
	        	system = SingletonsManager.getServicePropertiesManagerStatic().getWDSystem(item.getSystemId(), item.getConnectorId());
	        	if (system == null || system.equals(""))
	        		system = item.getSystemId();
        	}
        } else {
        	// With no item, system_id fills in a missing System and work_id supplies the work item
        	// ID, which may remain null and later show up as wi_id=null.
        	if (system == null || system.equals("")) {
        		system = (String) properties.get("system_id");
	        	if (system != null)
	        		system = system.trim();
        	}
        	
        	workitemId = (String) properties.get("work_id");
        	if (workitemId != null)
        		workitemId = workitemId.trim();
        }
  
        // Only null counts as missing here; a blank value is accepted. The warning is logged with
        // the system and work item ID already resolved above.
        String WebObj = (String) properties.get("WebDynproDeployableObject");
        if (WebObj != null)
        	WebObj = WebObj.trim();
        else {
        	String msg = ErrorMessages.staticGetMessageArgs(ErrorMessages.Codes.MISSING_REQUIRED_PROPERTY,
        			new String[] { "WebDynproDeployableObject", "SAPWebDynproLauncher" });
            Logger.logItemWarning(location, Logger.CONNECTOR,workitemId,system,msg);
        	throw new UWLException(ErrorMessages.CAT_CONNECTOR, msg);
        }

        String WebApp = (String) properties.get("WebDynproApplication");
        if (WebApp != null)
        	WebApp = WebApp.trim();
        else {
        	String msg = ErrorMessages.staticGetMessageArgs(ErrorMessages.Codes.MISSING_REQUIRED_PROPERTY,
        			new String[] { "WebDynproApplication", "SAPWebDynproLauncher" });
            Logger.logItemWarning(location, Logger.CONNECTOR,workitemId,system,msg);
        	throw new UWLException(ErrorMessages.CAT_CONNECTOR, msg);
        }
            
        String ApplicationParameter = (String) properties.get(APPLICATION_PARAMS);
        if (ApplicationParameter != null)
        	ApplicationParameter = ApplicationParameter.trim();

        String DynamicParameter = (String) properties.get("DynamicParameter");
        if (DynamicParameter != null)
        	DynamicParameter = DynamicParameter.trim();
        
        String sap_csf_dev = (String) properties.get(SAP_CSF_DEV);
        if (sap_csf_dev != null)
        	sap_csf_dev = sap_csf_dev.trim();
        
        String sap_csf_trace = (String) properties.get(SAP_CSF_TRACE);
        if (sap_csf_trace != null)
        	sap_csf_trace = sap_csf_trace.trim();
        
        String sap_csf_transmission = (String) properties.get(SAP_CSF_TRANSMISSION);
        if (sap_csf_transmission != null)
        	sap_csf_transmission = sap_csf_transmission.trim();
        
        String DebugMode = (String) properties.get(DEBUG_MODE); 
        if (DebugMode != null)
        	DebugMode = DebugMode.trim();
        
        // system may still be null here when there is no item and neither System nor system_id is
        // set, giving INVALID_PARAMETER.
        if (system == null || WebObj == null || WebApp == null) {
        	throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.INVALID_PARAMETER);
        }
 
        @SuppressWarnings("rawtypes")
		Iterator names = properties.keySet().iterator();

        // Gathers each remaining property as name=encodedValue&, then wi_id, then the raw
        // DynamicParameter; e.g. Foo="a b", item 42 and DynamicParameter x=1 yield
        // Foo=a+b&wi_id=42&x=1.
        StringBuffer dynamicParams = new StringBuffer();
        synchronized (dynamicParams) {

        	// The try surrounds the whole loop, so an UnsupportedEncodingException stops
        	// collecting further properties, but wi_id and DynamicParameter are still appended
        	// afterwards.
        	try {
	        	while (names.hasNext()) {
	        		String propertyName = (String)names.next();
	        		if (unwantedParams.contains(propertyName))
	        			continue;
	                	dynamicParams.append(propertyName)
	                    				.append("=")
	                    				.append(URLEncoder.encode(((String)properties.get(propertyName)).trim(),"UTF-8"))
	                				.append("&");
	            }
            } catch (UnsupportedEncodingException ignore) {
            }
            dynamicParams.append("wi_id=").append(workitemId); // Add the ID of the work item            
            if (DynamicParameter != null && !DynamicParameter.equals(""))
            	dynamicParams.append("&").append(DynamicParameter);
            
        }

        StringBuffer url = new StringBuffer("ROLES://");           

        synchronized (url) {
        	try {
               // System goes in unencoded while every other value is URL-encoded.
               url.append(IVIEW_PATH_NEW).append(IVIEW_NAME);
               url.append("?").append("System").append("=").append(system);
               url.append("&").append("WebDynproDeployableObject").append("=").append(URLEncoder.encode(WebObj,"UTF-8"));
               url.append("&").append("WebDynproApplication").append("=").append(URLEncoder.encode(WebApp,"UTF-8"));
               
               // Each optional value is added only when present and non-blank after trimming.
               if (ApplicationParameter != null && !ApplicationParameter.equals("")) 
               	  url.append("&").append(APPLICATION_PARAMS).append("=").append(URLEncoder.encode(ApplicationParameter,"UTF-8"));
               if (sap_csf_dev != null && !sap_csf_dev.equals(""))
               	  url.append("&").append(SAP_CSF_DEV).append("=").append(URLEncoder.encode(sap_csf_dev,"UTF-8"));
               if (sap_csf_trace != null && !sap_csf_trace.equals(""))
               	  url.append("&").append(SAP_CSF_TRACE).append("=").append(URLEncoder.encode(sap_csf_trace,"UTF-8"));
               if (sap_csf_transmission != null && !sap_csf_transmission.equals(""))
               	  url.append("&").append(SAP_CSF_TRANSMISSION).append("=").append(URLEncoder.encode(sap_csf_transmission,"UTF-8"));
               if (DebugMode != null && !DebugMode.equals(""))
               	  url.append("&").append(DEBUG_MODE).append("=").append(URLEncoder.encode(DebugMode,"UTF-8"));

	           // The collected string is encoded as one value, so Foo=a+b&wi_id=42 becomes
	           // DynamicParameter=Foo%3Da%2Bb%26wi_id%3D42 and its separators do not split the
	           // outer query string.
	           url.append("&").append("DynamicParameter").append("=").append(URLEncoder.encode(dynamicParams.toString(),"UTF-8"));
           } catch (UnsupportedEncodingException ignore) {
           }
           
        }
        location.debugT("URL for WebDynpro application is " + url);        
        return url.toString();
    }

}
