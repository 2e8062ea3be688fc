package com.sap.netweaver.bc.uwl.core.portal;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Constants;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.tc.logging.Location;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Launcher that starts a transaction of an SAP system in the SAP GUI launch iView. A configured
 * TCode (with an optional DynamicParameter) is started as it is; without one the item is a work
 * item and is executed, with SWNWIEX where the system has it, else with SWK1.
 */
public class SAPTransactionLauncher implements IActionHandler {

	/**
	 * Blank or whitespace-only values count as missing (see trimmed), so they fall through to the
	 * item or to the missing value error.
	 */
	public static final String TCODE = "TCode";
	public static final String DYNAMIC_PARAMETER = "DynamicParameter";

	/** the launch iView in the iView folder of the service settings, as for object links */
	private static final String IVIEW_NAME = "com.sap.netweaver.bc.uwl.uwlSapLaunch";
	private static final String WORKITEM_PARAMETER = "P_WI_ID";

	private static Location location = Location.getLocation(SAPTransactionLauncher.class.getName());

	private final BootStrap serviceHelper;

	public SAPTransactionLauncher(BootStrap bs) {
		serviceHelper = bs;
	}

	public String getId() {
		return "SAPTransactionLauncher";
	}

	public String getUrl(UWLContext context, Item item, Action a, Map properties) throws UWLException {
		String system = trimmed(properties, "system_id");
		String workitemId = trimmed(properties, "work_id");
		// Item values override the configured system_id and work_id.
		if (item != null) {
			// Even a null system ID of the item replaces the configured one and then ends in the
			// missing system_id error.
			system = item.getSystemId();
			workitemId = item.getExternalId();
		}
		if (system == null)
			throw new UWLException(4, ErrorMessages.staticGetMessageArgs(50, new String[] {"system_id", getId()}));

		String tcode = trimmed(properties, TCODE);
		String dynamicParameter = trimmed(properties, DYNAMIC_PARAMETER);
		// Without a configured TCode the link executes the work item, so its ID is then required.
		if (tcode == null) {
			if (workitemId == null)
				throw new UWLException(4, ErrorMessages.staticGetMessageArgs(50, new String[] {TCODE, getId()}));
			try {
				// A failing lookup in the system surfaces as UWLException code 4 wrapping the
				// ConnectorException.
				tcode = R3SystemInfo.hasTransaction(system, Constants.TX_ITEM_EXEC_DETAILS_NEW, context)
					? Constants.TX_ITEM_EXEC_DETAILS_NEW : Constants.TX_ITEM_EXEC_DETAILS;
			} catch (ConnectorException e) {
				throw new UWLException(4, e);
			}
			// This replaces any configured DynamicParameter. Example: work item 4711 gives
			// P_WI_ID=4711, which goes into the URL encoded as P_WI_ID%3D4711.
			dynamicParameter = WORKITEM_PARAMETER + "=" + workitemId;
		}

		StringBuffer url = new StringBuffer("ROLES://");
		// IVIEW_NAME is appended directly, so the folder path has to end with its own separator.
		url.append(serviceHelper.getPropertiesManager().getIViewFolderPath()).append(IVIEW_NAME);
		try {
			// Each value is encoded on its own, so an '&' or '=' inside it cannot split the query.
			url.append("?System=").append(URLEncoder.encode(system, "UTF-8"));
			url.append("&TCode=").append(URLEncoder.encode(tcode, "UTF-8"));
			// The parameters travel as one encoded value, and OkCode ONLI starts the transaction
			// with them at once.
			if (dynamicParameter != null)
				url.append("&DynamicParameter=").append(URLEncoder.encode(dynamicParameter, "UTF-8")).append("&OkCode=ONLI");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always there
		}
		// Guarded so the message is only built when debug tracing is on.
		if (location.beDebug())
			location.debugT("Transaction link for item <" + workitemId + "> of system " + system + ": " + url);
		return url.toString();
	}

	private static String trimmed(Map properties, String name) {
		String value = (String) properties.get(name);
		if (value == null)
			return null;
		value = value.trim();
		return value.length() == 0 ? null : value;
	}

	public boolean needsItemValidation() {
		return false;
	}

	public boolean isLauncher() {
		return true;
	}

	public ProviderStatus performAction(UWLContext context, Item item, Action action, Map properties)
		throws ConnectorException {
		// A launcher only supplies a URL (isLauncher returns true); this always throws with code
		// 13.
		throw new ConnectorException(13, " performAction() ");
	}
}
