package com.sap.netweaver.bc.uwl.core.action;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * This object will launch SAP applications that have a defined integrator.
 *
 */
public class SAPAppLauncher extends AbstractLauncher implements IActionHandler {

    public static final String INTEGRATOR = "SAPIntegrator";

    public String getId() {
        return "SAPAppLauncher";
    }

    public String getUrl(UWLContext context, Item item, Action action, Map properties) throws UWLException {

        String integrator = null;
        StringBuffer dynamicParams = new StringBuffer();

        String startChar = "";
        Iterator names = properties.keySet().iterator();
        synchronized (dynamicParams) {
            try {
                while (names.hasNext()) {
                    String propertyName = (String) names.next();

                    // The integrator is taken out of the parameters and becomes the base of the
                    // URL.
                    if (propertyName.equals(INTEGRATOR)){

                        /*
                         * Remember the integrator.
                         * Do not append the integrator to the parameters
                         */
                        integrator = ((String)properties.get(propertyName)).trim();
                        continue;
                    }

                    /* should we skip this proeprty? */
                    if (unwantedParams.contains(propertyName)) {
                        continue;
                    }

                    /* Append the parameter */
                    dynamicParams.append(startChar);
                    dynamicParams.append(propertyName);
                    dynamicParams.append("=");
                    /* Trim the parameter */
                    dynamicParams.append(URLEncoder.encode(((String) properties.get(propertyName)).trim(), "UTF-8"));

                    startChar = "&";
                }
            }
            catch (UnsupportedEncodingException e) {
                /* No Dynamic Parameters */
            }
        }
        if (integrator != null) {

            /*
             * If need be (user gives pcd:... or portal_content/), add the
             * ROLES:// prefix to the integrator.
             */
            String lowerCaseTest = integrator.toLowerCase(Locale.ENGLISH);
            if (lowerCaseTest.startsWith("pcd:")) {
                integrator = "ROLES://" + integrator.substring(4);
            }
            else if (lowerCaseTest.startsWith("portal_content")) {
                integrator = "ROLES://" + integrator;
            }
            /*
             * If the integrator is not an ROLES URL, then the transaction will
             * not launch, so an error is thrown.
             */
            lowerCaseTest = integrator.toLowerCase(Locale.ENGLISH);
             if (!lowerCaseTest.startsWith("ROLES://".toLowerCase(Locale.ENGLISH))) {
                throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.INVALID_INTEGRATOR);
            }
            // If nothing remains after filtering, the result ends with a bare "?".
            return integrator + "?" + dynamicParams.toString();
        }
        else {
            throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.INVALID_INTEGRATOR);
        }
    }

}
