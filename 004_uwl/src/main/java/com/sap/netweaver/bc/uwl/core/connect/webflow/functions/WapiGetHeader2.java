/*
 * Performs the same header lookups as WapiGetHeader but calls SAP_WAPI_GET_HEADER directly through
 * JCo. The JCo destination and function are created for the system under the WebFlowConnector
 * name, so no Transaction or UWLContext is needed. execute stores the WORKITEM_ATTRIBUTES
 * structure in wiData, and every getter returns null until that has succeeded. Failures go both to
 * the item trace and, with a message id, to the system log category. getCreatorId opens its own
 * destination and creates a new function object for each step up the WI_CHCKWI chain.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoStructure;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.SimpleLogger;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/***************************************************************************
* Wrapper class for function module SAP_WAPI_GET_HEADER
****************************************************************************
*/
public final class WapiGetHeader2
{
	/**
	 * Parameter names shared by the first call in execute and by the chain steps in getCreatorId.
	 */
	public static final String WORKITEM_ID         = "WORKITEM_ID";
	public static final String WORKITEM_ATTRIBUTES = "WORKITEM_ATTRIBUTES";

	// data structure for returned header data
	private JCoStructure wiData;

	// mapping routines object
	private R3Mapping r3Mapping     = R3Mapping.getInstance();

	// required context info for sys lookups
	private String system;
	private String workItemId;
	/**
	 * Replaced by each call to execute and to getCreatorId, each of which creates its own
	 * destination.
	 */
	private JCoDestination jCoDestination = null;

	// Trace state
	private static Location location = Location.getLocation(WapiGetHeader.class.getName());
	/**
	 * Every SimpleLogger entry in this class goes to the system category. Its trace location is
	 * the one named after WapiGetHeader.
	 */
	private static Category category = Category.SYSTEM;
	/**
	 * The component names are resolved once per instance from the class loader and passed to every
	 * SimpleLogger call.
	 */
	private final String DCName = LoggingUtilities.getDcNameByClassLoader((WapiGetHeader2.class).getClassLoader());
	private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);

	/**
	 * public constructor
	 */
	public WapiGetHeader2(String systemId)
	{
		this.system = systemId;
	}

	public void execute(String workItemID) throws ConnectorException
	{
		this.workItemId = workItemID;
		try
		{
			jCoDestination = R3SystemInfo.createJCoDestination(system, "WebFlowConnector");
			JCoFunction function = R3SystemInfo.createJCOFunction("SAP_WAPI_GET_HEADER", system, "WebFlowConnector");
			JCoParameterList ipList = function.getImportParameterList();
			ipList.setValue("WORKITEM_ID", workItemId);
			function.execute(jCoDestination);
			// The export structure can only be read after function.execute has returned.
			wiData = function.getExportParameterList().getStructure(WORKITEM_ATTRIBUTES);
		}
		catch (Exception e)
		{
			// Exceptions are logged but not rethrown. wiData therefore keeps its previous value,
			// which is null on a new object, and callers see the failure only as null results from
			// the getters.
			Logger.logException(location, Logger.CONNECTOR,e,"Problem occured while executing wapiGetHeader2.");
			SimpleLogger.log(500, category, location, DCName, CSNName, "EP.uwl.pl0010", 
					"Problem occure while executing wapiGetHeader2", new Object[] {});
		} 
	}

	public Date getDueDate()
	{
		if (wiData==null)
			return null;

		try
		{
			Date dueDate = wiData.getDate("WI_LED");
			String dueTimeStr  = wiData.getString("WI_LET");

			if (dueDate!=null)
			{
				// Same time handling as WapiGetHeader: "1430451234" becomes "14304500", while
				// shorter or null times are passed on unchanged.
				if (dueTimeStr != null && dueTimeStr.length() > 6)
				{
					dueTimeStr = dueTimeStr.substring(0,6);
					dueTimeStr = dueTimeStr.concat("00");
				}
				// The time zone is looked up by system id and connector name, since this class
				// holds no user context.
				TimeZone r3timeZone = R3SystemInfo.getTimeZone(system, "WebFlowConnector");
				dueDate = r3Mapping.convertWFDateTime(dueDate, dueTimeStr, r3timeZone);
			}
			return dueDate;
		}
		catch (Exception e)
		{
			String message = "Getting Due Date Failed";
			Logger.logItemWarning(location,Logger.CONNECTOR_WEBFLOW,this.workItemId,system,message);
			SimpleLogger.log(400, category, location, DCName, CSNName, "EP.uwl.pl0011", 
					"Getting Due Date for workitem <{0}> in system <{1}> failed", 
					new Object[] {workItemId, system});
			// Any failure in reading fields, looking up the time zone or converting is logged
			// twice and yields null.
			return null;
		}
	}

	public String getCreatorId(boolean hideInvalidUser)
	{
		if (wiData==null)
			return null;

		try
		{
			JCoStructure tmp = wiData;
			String backendCreatorId;

			// One destination is created per call and shared by every step of the chain.
			jCoDestination = R3SystemInfo.createJCoDestination(system, "WebFlowConnector");

			while (true)
			{
				String superordinateId = tmp.getString("WI_CHCKWI");
				if ("000000000000".equals(superordinateId))
				{
					backendCreatorId = tmp.getString("WI_CREATOR");

					String creatorId = r3Mapping.manageUserId(backendCreatorId, system);
					if (creatorId==null) 
					{
						// A creator id that is null or shorter than two characters throws, and the
						// catch returns null. Ids starting with US are retried without the prefix,
						// so "USABC1" is tried as "ABC1".
						String languagePrefix = backendCreatorId.substring(0,2);
						String subBackendCreatorId = backendCreatorId.substring(2);
						if (languagePrefix.equalsIgnoreCase("US")) 
							creatorId = r3Mapping.manageUserId(subBackendCreatorId, system);
						if (creatorId==null)
						{
							location.infoT("Cannot map backend creator id <" + backendCreatorId + "> to portal user id");
							SimpleLogger.log(400, category, location, DCName, CSNName, "EP.uwl.pl0038", 
									"Cannot map backend creator id <{0}> to portal user id", 
									new Object[] {backendCreatorId});
							if (hideInvalidUser) 
							{
								// The JVM default locale is used for the fallback text, because no
								// user locale is available here.
								creatorId = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", Locale.getDefault(), "WorkflowSystem");
							}
							else
								creatorId = backendCreatorId;
						}
					}
					return creatorId;
				}

				// iterate to the superordinate item to get its creator id
				JCoFunction function = R3SystemInfo.createJCOFunction("SAP_WAPI_GET_HEADER", system, "WebFlowConnector");
				JCoParameterList ipList = function.getImportParameterList();
				ipList.setValue(WORKITEM_ID, superordinateId);
				function.execute(jCoDestination);
				tmp = function.getExportParameterList().getStructure(WORKITEM_ATTRIBUTES);
			}
		}
		catch (Exception e)
		{
			String message = "Getting CreatorId" + " Failed";
			Logger.logItemWarning(location,Logger.CONNECTOR_WEBFLOW,this.workItemId,system,message);
			SimpleLogger.log(400, category, location, DCName, CSNName, "EP.uwl.pl0012", 
					"Getting CreatorID for workitem <{0}> in system <{1}> failed", 
					new Object[] {workItemId, system});
			return null;
		}
	}

	public String getProcessor(boolean useUserFormat)
	{
		if (wiData==null)
			return null;

		try {
			String wfProcessorId = wiData.getString("WI_AAGENT");
			String wfProcessorName = wiData.getString("WI_AA_NAME");

			String processor = r3Mapping.manageUserId(wfProcessorId, system);
			if (processor==null) {
				location.infoT("Cannot map backend processor id <" + wfProcessorId + "> to portal user id");
				SimpleLogger.log(300, category, location, DCName, CSNName, "EP.uwl.pl0013", 
						"Cannot map backend processor id <{0}> to portal user id", 
						new Object[] {wfProcessorId});
				// The fallback is the raw WI_AAGENT id when useUserFormat is true, and the
				// WI_AA_NAME text otherwise.
				processor = useUserFormat ? wfProcessorId : wfProcessorName;
			}
			return processor;
		}
		catch (Exception e)
		{
			String message = "Getting Processor" + " Failed";
			Logger.logItemWarning(location,Logger.CONNECTOR_WEBFLOW,this.workItemId,system,message);
			SimpleLogger.log(400, category, location, DCName, CSNName, "EP.uwl.pl0014", 
					"Getting processor for workitem <{0}> in system <{1}> failed", 
					new Object[] {workItemId, system});
			return null;
		}
	}


}
