package com.sap.netweaver.bc.uwl.core.portal;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Launcher for object based navigation (OBN): the portal navigates to the target that the user's
 * roles assign to the business object ObjectName and its Operation in the System (the item's
 * system if none is configured). Other properties, such as ObjectValue and objectId, go along
 * as parameters.
 */
public class ObjectNavigationLauncher implements IActionHandler {

	public static final String OBJECT_NAME = "ObjectName";
	public static final String OPERATION = "Operation";
	public static final String SYSTEM = "System";

	/**
	 * Property names left out of the URL: window and ordering settings, the system and work ids,
	 * and the three names already written as BO parameters.
	 */
	private Set unwantedParams = new HashSet();

	public ObjectNavigationLauncher() {
		unwantedParams.add("openInNewWindow");
		unwantedParams.add("newWindowFeatures");
		unwantedParams.add("newWindowName");
		unwantedParams.add("display_order_priority");
		unwantedParams.add("system_id");
		unwantedParams.add("work_id");
		unwantedParams.add(OBJECT_NAME);
		unwantedParams.add(OPERATION);
		unwantedParams.add(SYSTEM);
	}

	public String getId() {
		return "ObjectNavigationLauncher";
	}

	public String getUrl(UWLContext context, Item item, Action a, Map properties) throws UWLException {
		String objectName = (String) properties.get(OBJECT_NAME);
		String operation = (String) properties.get(OPERATION);
		String system = (String) properties.get(SYSTEM);
		// An explicit System property takes precedence over the item's system. With neither,
		// BOSystem is left out entirely.
		if (system == null && item != null)
			system = item.getSystemId();
		// A blank or missing ObjectName or Operation is rejected with message 50, naming the
		// property and this launcher's id.
		if (objectName == null || objectName.trim().length() == 0)
			throw new UWLException(4, ErrorMessages.staticGetMessageArgs(50, new String[] {OBJECT_NAME, getId()}));
		if (operation == null || operation.trim().length() == 0)
			throw new UWLException(4, ErrorMessages.staticGetMessageArgs(50, new String[] {OPERATION, getId()}));

		StringBuffer url = new StringBuffer("OBN://");
		try {
			if (system != null)
				url.append("BOSystem=").append(URLEncoder.encode(system.trim(), "UTF-8")).append("&");
			url.append("BOName=").append(URLEncoder.encode(objectName.trim(), "UTF-8"));
			url.append("&BOOperation=").append(URLEncoder.encode(operation.trim(), "UTF-8"));
			Iterator names = properties.keySet().iterator();
			while (names.hasNext()) {
				String name = (String) names.next();
				Object value = properties.get(name);
				if (unwantedParams.contains(name) || value == null)
					continue;
				// Names are appended unencoded, in the map's key iteration order. For example,
				// ObjectValue "12 " becomes &ObjectValue=12.
				url.append("&").append(name).append("=").append(URLEncoder.encode(value.toString().trim(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always there
		}
		return url.toString();
	}

	public boolean needsItemValidation() {
		return false;
	}

	public boolean isLauncher() {
		return true;
	}

	public ProviderStatus performAction(UWLContext context, Item item, Action action, Map properties)
		throws ConnectorException {
		// This handler only produces URLs, so performAction always fails with code 13.
		throw new ConnectorException(13, " performAction() ");
	}
}
