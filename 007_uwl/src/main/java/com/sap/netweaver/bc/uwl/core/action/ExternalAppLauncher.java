package com.sap.netweaver.bc.uwl.core.action;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This object will launch external applications by URL.
 *
 */
public class ExternalAppLauncher extends AbstractLauncher implements IActionHandler {

    public static final String URL = "url";
    public static final String URL_PARAMETER = "forcedURL";

    /* The IVIEW that will launch the external URL */
    public static final String URL_LAUNCHER_IVIEW =
                    "ROLES://portal_content/com.sap.pct/every_user/general/iViews/"+
                    "com.sap.netweaver.bc.uwl.iviews/"+
                    "com.sap.netweaver.bc.uwl.uwlURLLaunch";


    public ExternalAppLauncher(){
        super();

        // The base url is sent as the URL itself, so it must not also be appended as a parameter.
        unwantedParams.add(URL);
    }


    public String getId() {
        return "UrlLauncher";
    }

    public String getUrl(
        UWLContext context,
        Item item,
        Action action,
        Map properties)
        throws UWLException {

        /* Get The URL*/
        String url = (String)properties.get("url");

        /* Validate the URL */
        if ((url==null) || (url.equals(""))){
            // A missing or empty url is rejected before any decoding is attempted.
            throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.NO_URL_SPECIFIED);
        }

        /*
         * No need to insert the dynamic properties as they were inserted
         * in the parameters.
         */

        /* Reform the URL (We want the parameters to be encoded) */
        url = URLDecoder.decode(url);
        url = reformUrl(url);

        String start = "?";
        int custom = url.indexOf("?");
        if (custom >=0) {

            // If the url already has a query string, dynamic parameters continue it with "&".
            start = "&";
        }

        /* Create the dynamic parameters*/
        StringBuffer buff = new StringBuffer();
        synchronized (buff) {

            //Add the dynamic parameters that did not insert to the parameters.
            Iterator names = properties.keySet().iterator();
            try {
                while (names.hasNext()) {
                    String propertyName = (String) names.next();

                    /* should we skip this property? */
                    if (unwantedParams.contains(propertyName)) {
                        continue;
                    }

                    /* Append the parameter */
                    buff.append(propertyName);
                    buff.append("=");
                    /* Trim the parameter */
                    buff.append(URLEncoder.encode(
                        ((String) properties.get(propertyName)).trim(),
                        "UTF-8")
                        );
                    buff.append("&");
                }
            }
            catch (UnsupportedEncodingException e) {
                /* No Dynamic Parameters */
            }
        }
        String dynamicParams = buff.toString();
        if(dynamicParams.length() > 0){
            // Drops the trailing "&". For example, "a=1&b=2&" becomes "a=1&b=2".
            dynamicParams = dynamicParams.substring(0, dynamicParams.length()-1);
            url += start + dynamicParams;
        }

        // A new window without the portal frame gets the raw url. In every other case the url is
        // wrapped in the launcher iView.
        if (action.openInNewWindow() && !action.isOpenInNewWindowWithPortalFrame()){

            /*
             * Open in new window without portal frame
             * No need to open IVIEW
             */
            return url;
        }

        /* Encode The Url */
        String encodedUrl = null;
        try {
            encodedUrl = URLEncoder.encode(url, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            encodedUrl = url;
        }

        /*
         * Create The URL for the iview
         */
        return URL_LAUNCHER_IVIEW +
                             "?" + URL_PARAMETER + "=" + encodedUrl;
    }

    /**
     * Reforms a url.
     * 
     * @param url - the url to be reformed.
     * @return the reformed url (encoded)
     * @throws UWLException
     */
    private String reformUrl(String url) throws UWLException {
        int questionIndex = url.indexOf("?");
        if (questionIndex == -1) {
            return url; /* No need to encode if no parameters exists */
        }
        StringBuffer ret = new StringBuffer();
        try {
            ret.append(url.substring(0, questionIndex));
            String parameterString = url.substring(questionIndex + 1);
            StringTokenizer mainTokenizer = new StringTokenizer(parameterString,
                            "&");
            int counter = 1;
            while (mainTokenizer.hasMoreTokens()) {
                String parameter = mainTokenizer.nextToken();
                int indx = parameter.indexOf('=');
                // A parameter without '=' makes indexOf return -1, so substring(0, -1) throws; the
                // catch turns this into UWLException(CAT_CONNECTOR, NO_URL_SPECIFIED).
                String key = parameter.substring(0, indx);
                String value = parameter.substring(indx + 1);
                // The first parameter is prefixed with "?" and the rest with "&".
                if (counter == 1) {
                    ret = ret.append("?");
                } else {
                    ret = ret.append("&");
                }
                ret.append(key);
                ret.append("=");
                ret.append(URLEncoder.encode(value, "UTF-8"));
                counter++;
            }
            return ret.toString();
        } catch (Exception e) {
            throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.NO_URL_SPECIFIED);
        }
    }
    
    @Override
    public boolean needsItemValidation() {
    	return false;
    }

}
