package com.sap.netweaver.bc.uwl.core.action;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * This object will launch BSP applications that are based on BSP pages.
 */
public class SAPBSPLauncher extends AbstractLauncher implements IActionHandler {

    /**
     * Default Constructor
     */
    public SAPBSPLauncher() {
        super();

        /* The BSP Launcher should not have the following parameters send */
        unwantedParams.add("System");
        unwantedParams.add("CustomerNamespace");
        unwantedParams.add("Namespace");
        unwantedParams.add("DynamicParameter");
        unwantedParams.add("Application");
        unwantedParams.add("PageId");

    }

    private static final String IVIEW_NAME =
        "com.sap.netweaver.bc.uwl.uwlSapBSPLaunch";

    public String getId() {
        return "SAPBSPLauncher";
    }

    private static Location location =
        Location.getLocation(com.sap.netweaver.bc.uwl.core.action.SAPBSPLauncher.class.getName());
    public String getUrl(UWLContext context, Item item, Action action, Map properties) throws UWLException {
        /********************* Validate system_id parameter (System)*********************/
        String system = (String)properties.get("System");
        if (system != null) {

             /*
             * TRIM THE SYSTEM_ID PARAMETER as it should not have spaces at the end
             */
            system = system.trim();
        }
        String workitemId = null;
        /**
         * If item!=null then: 1. Workitem ID = Item.getExternalID 2. system id
         * = Item.getSystemId else we should look for system ID and workitem IS
         * in the Properties.
         */
        if (item != null) {
            workitemId = item.getExternalId();
             /* If System is null OR equal to "" */
            if (system==null || system.equals("")) {
                system = item.getSystemId();
            }
        }
        else {
             /* If System is null OR equal to "" */
            if (system == null || system.equals("")) {
                system = (String)properties.get("system_id");
                  /*
                  * TRIM THE SYSTEM_ID PARAMETER as it should not have spaces at the end
                 */
                if (system != null) {
                    system = system.trim();
                }
            }
            workitemId = (String)properties.get("work_id");
              /*
              * TRIM THE WORKITEM PARAMETER as it should not have spaces at the end
             */
            if (workitemId != null) {
                workitemId = workitemId.trim();
            }
        }

        /********************* Validate CustomerNamespace parameter (CustomerNamespace)*********************/
        String CustomerNamespace = (String)properties.get("CustomerNamespace");
        if (CustomerNamespace != null) {

            /*
            * TRIM CustomerNamespace.
            */
            CustomerNamespace = CustomerNamespace.trim();
        }
          else {
            // Both namespaces default to "sap" when the property is absent. A present but blank
            // value stays empty.
            CustomerNamespace = "sap";
        }

        /********************* Validate Namespace parameter (Namespace)*********************/
        String Namespace = (String)properties.get("Namespace");
        if (Namespace != null) {

            /*
            * TRIM Namespace.
            */
            Namespace = Namespace.trim();
        }
          else {
            Namespace = "sap";
        }

        /********************* Validate Application parameter (Application)*********************/
        String Application = (String)properties.get("Application");
        if (Application != null) {

            /*
            * TRIM Application.
            */
            Application = Application.trim();
        }
        else {
            // Application is the only required property; without it a warning is logged with
            // whatever workitem and system are known, and the call fails.
            String msg =
                ErrorMessages.staticGetMessageArgs(
                    ErrorMessages.Codes.MISSING_REQUIRED_PROPERTY,
                    new String[]{"Application", "SAPBSPLauncher"});
            Logger.logItemWarning(
                location,
                Logger.CONNECTOR,
                workitemId,
                system,
                msg);

            throw new UWLException(ErrorMessages.CAT_CONNECTOR, msg);
        }

        /********************* Validate PageId parameter (PageId)*********************/
        String PageId = (String)properties.get("PageId");
        if (PageId != null) {

            /*
             * TRIM PageId.
             * 
             */
            PageId = PageId.trim();
        }
        else {

            /*
             * If there is no PageId parameter then set PageId to
             * default.htm
             */
            PageId = "default.htm";
        }

        /********************* Validate DynamicParameter parameter (DynamicParameter)*********************/
        String DynamicParameter = (String)properties.get("DynamicParameter");
        if (DynamicParameter != null) {

            /*
            * TRIM DynamicParameter.
            */
            DynamicParameter = DynamicParameter.trim();
          }

        /* If there is no problem start launching the BSP Application */
        if ((system != null) &&
                 (CustomerNamespace != null) &&
                 (Namespace != null) &&
                 (Application != null) &&
                 (PageId != null)) {

            /* Create the dynamic parameters*/
            Iterator names = properties.keySet().iterator();
            StringBuffer dynamicParams = new StringBuffer();
            synchronized (dynamicParams) {
                try
                {
                    while (names.hasNext())
                    {
                        String propertyName = (String)names.next();

                        /* should we skip this proeprty? */
                        if (unwantedParams.contains(propertyName)) {
                            continue;
                        }

                        /* Append the parameter */
                        dynamicParams.append(propertyName).append("=").
                           append(URLEncoder.encode(((String)properties.get(propertyName)).trim(), "UTF-8")).append("&");
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                     /* No Dynamic Parameters */
                }
                // wi_id is always appended and is written as "wi_id=null" when no workitem id was
                // found. The DynamicParameter text is appended raw and is not encoded.
                dynamicParams.append("wi_id=").append(workitemId);
                if (DynamicParameter != null && !DynamicParameter.equals("")) {
                    dynamicParams.append("&").append(DynamicParameter);
                }
            }

            /* Create the URL to be called */
            StringBuffer url = new StringBuffer("ROLES://");
            try {
                synchronized (url) {
                    url.append(IVIEW_PATH_NEW).append(IVIEW_NAME);
                      // System is appended without URL encoding, unlike the other parameters.
                      url.append("?System=").append(system);
                    url.append("&CustomerNamespace=").append(URLEncoder.encode(CustomerNamespace, "UTF-8"));
                    url.append("&Namespace=").append(URLEncoder.encode(Namespace, "UTF-8"));
                    url.append("&Application=").append(URLEncoder.encode(Application, "UTF-8"));
                    url.append("&PageId=").append(URLEncoder.encode(PageId, "UTF-8"));
                    // The whole dynamic parameter string is encoded once more, so it travels as
                    // the value of a single DynamicParameter argument.
                    url.append("&DynamicParameter=").append(URLEncoder.encode(dynamicParams.toString(), "UTF-8"));
                }
            }
            catch (UnsupportedEncodingException e) {
                  /* No Prob it should be "UTF-8" (really bad fault) */
            }
            location.debugT("URL for BSP application is " + url);
            return url.toString();
        }
        else {

            /*
             * IF one of the needed parameters are null then throw
             * exception
             */
            throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.INVALID_PARAMETER);
        }
    }
    
    @Override
    public boolean needsItemValidation() {
    	return false;
    }

}
