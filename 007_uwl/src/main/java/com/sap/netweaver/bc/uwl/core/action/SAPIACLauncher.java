package com.sap.netweaver.bc.uwl.core.action;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.tc.logging.Location;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * This object will launch SAP IAC applications.
 */
public final class SAPIACLauncher extends AbstractLauncher implements IActionHandler
{

	private static final String IVIEW_NAME = "com.sap.netweaver.bc.uwl.uwlLaunchIAC";
	public static final String APPLICATION_PARAMETER   = "ApplicationParameter";
	public static final String SYSTEM = "System";

	/**
	 * Default Constructor
	 */
	public SAPIACLauncher()
	{
		super();

        /* The IAC Launcher should not have the following parameters send */
		unwantedParams.add("IAC");
		unwantedParams.add(APPLICATION_PARAMETER);
		unwantedParams.add(SYSTEM);
	}

	public String getId()
	{
		return "SAPIACLauncher";
	}

	private static Location location =
	  Location.getLocation(com.sap.netweaver.bc.uwl.core.action.SAPIACLauncher.class.getName());

	public String getUrl(
						 UWLContext context,
						 Item item,
						 Action action,
						 Map properties)
		throws UWLException
	{

		/********************* Validate IAC parameter *********************/
		String iac = (String)properties.get("IAC");
		if (iac != null) {

			  /*
				  * TRIM THE IAC PARAMETER as it should not have
				  * spaces at the end
			 */
			iac = iac.trim();
		}

		/********************* Validate system_id parameter (System) *********************/
		String system = (String)properties.get(SYSTEM);
		if (system != null) {

			  /*
				  * TRIM THE SYSTEM_ID PARAMETER as it should not have
				  * spaces at the end
			 */
			system = system.trim();
		}
		String workitemId = null;

		/**
		 * If item!=null then:
		 * 1. Workitem ID = Item.getExternalID
		 * 2. system id = Item.getSystemId
		 * else we should look for system ID and workitem IS in the Properties.
		 */
		if (item != null)
		{
			workitemId = item.getExternalId();
			// The item's system id is used only when the System property is missing or empty.
			if ((system == null) || (system.equals("")))
			{

				  /*
					  * If System is null OR equal to ""
				 */
				system = item.getSystemId();
				if (system != null) {
					system = system.trim();
				}
			}
		}
		else
		{
			if ((system == null) || (system.equals("")))
			{

				  /*
					  * If System is null OR equal to ""
				 */
				system = (String)properties.get("system_id");
				if (system != null) {
					system = system.trim();
				}
			}
			workitemId = (String)properties.get("work_id");
			if (workitemId != null) {

				  /*
					  * TRIM THE WORKITEM PARAMETER as it should not
					  * have spaces at the end
				 */
				workitemId = workitemId.trim();
			}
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
		// IAC is the only required property. A null system is written as the text "null".
		if (iac != null)
		{


			/* Create the URL to be called */
			StringBuffer url = new StringBuffer("ROLES://");

			url.append(IVIEW_PATH_NEW).append(IVIEW_NAME);
			url.append("?"+SYSTEM+"=").append(system);
			// IAC and System are appended unencoded; all other values are URL encoded.
			url.append("&IAC=").append(iac);

			try
            {
			   if (ApplicationParameter == null || ApplicationParameter.equals(""))
			   {
				// With no ApplicationParameter, the default passes "~okcode=cont" together with
				// the work item id.
				url.append("&"+APPLICATION_PARAMETER+"=").
				  append(URLEncoder.encode("~okcode=cont&wi_id="+workitemId, "UTF-8"));
			   }
			   else
			   {
				   url.append("&"+APPLICATION_PARAMETER+"=").append(URLEncoder.encode(ApplicationParameter, "UTF-8"));

			   }
			   Iterator names = properties.keySet().iterator();

			   // The remaining properties are appended after ApplicationParameter; those in
			   // unwantedParams, including IAC and System, are skipped.
			   while (names.hasNext())
			   {
				   String propertyName = (String)names.next();

				   /* should we skip this proeprty? */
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
			if (location.beDebug()) {
				location.debugT("URL for launching IAC is " + url);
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
