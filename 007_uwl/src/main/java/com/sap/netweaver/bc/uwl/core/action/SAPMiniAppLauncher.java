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
import java.util.Map;

/**
 * This object will launch SAP MiniApp templates.
 */
public final class SAPMiniAppLauncher extends AbstractLauncher implements IActionHandler
{

	private static final String IVIEW_NAME =
	  "com.sap.netweaver.bc.uwl.uwlSapMiniAppLaunch";
	public static final String APPLICATION_PARAMETER = "ApplicationParameter";

	/**
	 * Default Constructor
	 */
	public SAPMiniAppLauncher()
	{
		super();

        /* The MiniApp Launcher should not have the following parameters send */
		unwantedParams.add("Template");
		unwantedParams.add(APPLICATION_PARAMETER);
	}

	public String getId()
	{
		return "SAPMiniAppLauncher";
	}


	public String getUrl(
						 UWLContext context,
						 Item item,
						 Action action,
						 Map properties)
		throws UWLException
	{

		/********************* Validate Template parameter *********************/
		String template = (String)properties.get("Template");
		if (template != null) {

			  /*
				  * TRIM THE TEMPLATE PARAMETER as it should not have
				  * spaces at the end
			 */
			template = template.trim();
		}

		/********************* Validate system_id parameter (System) *********************/
		String system = (String)properties.get("system_id");
		if (system != null) {

			  /*
				  * TRIM THE SYSTEM_ID PARAMETER as it should not have
				  * spaces at the end
			 */
			system = system.trim();
		}
		String workitemId = null;
		workitemId = (String)properties.get("work_id");
		if (workitemId != null) {

			  /*
				  * TRIM THE WORKITEM PARAMETER as it should not have
				  * spaces at the end
			 */
			workitemId = workitemId.trim();
		}


		/********************* Validate ApplicationParameter parameter (ApplicationParameter) *********************/
		String ApplicationParameter  = (String)properties.get(APPLICATION_PARAMETER);
		if (ApplicationParameter != null) {

			/*
			 * TRIM ApplicationParameter.
			 *
			 */
			ApplicationParameter = ApplicationParameter.trim();
		}

		/* The item's work item id and system id take precedence over the properties */
		if (item != null)
		{
			workitemId = item.getExternalId();
			system = item.getSystemId();
		}

		// Template is the only required property. A missing system or workitem is written into the
		// URL as "null".
		if (template != null)
		{

			/* Create the URL to be called */
			StringBuffer url = new StringBuffer("ROLES://");

			url.append(IVIEW_PATH_NEW).append(IVIEW_NAME);
			url.append("?System=").append(system);
			url.append("&MiniApp=").append(template);

			try
			{
				if (ApplicationParameter == null || ApplicationParameter.equals(""))
				{


					// The default parameter is the same as in the IAC launcher: "~okcode=cont"
					// followed by the work item id.
					url.append("&ApplicationParameter=").
					  append(URLEncoder.encode("~okcode=cont&wi_id="+workitemId, "UTF-8"));
				}
				else
				{
					url.append("&ApplicationParameter=").append(URLEncoder.encode(ApplicationParameter, "UTF-8"));

				}
				Iterator names = properties.keySet().iterator();

				while (names.hasNext())
				{
					String propertyName = (String)names.next();

					/* should we skip this property? */
					if (unwantedParams.contains(propertyName)) {
						continue;
					}

					/* Append the parameter */
					url.append("&").append(propertyName).append("=").
					  append(URLEncoder.encode(((String)properties.get(propertyName)).trim(), "UTF-8"));

				}

			}
			catch (UnsupportedEncodingException e)
			{
				/* No Dynamic Parameters */
			}
			return url.toString();

		}
		else
		{

			/*
			 * IF one of the needed parameters are null then throw
			 * exception
			 */
			throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.UNKNOWN_TEMPLATE);
		}
	}
}
