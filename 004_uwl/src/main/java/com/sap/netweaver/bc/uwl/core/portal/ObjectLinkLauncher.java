package com.sap.netweaver.bc.uwl.core.portal;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetObjects;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.ObjectLink;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.ObjectLinkException;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.resource.cci.MappedRecord;

/**
 * Launcher to launch a business object.
 */
public class ObjectLinkLauncher implements IActionHandler {
	/**
	 * Object type configuration parameter name. The value of this parameter is
	 * the type name of the business object.
	 */
	public static final String OBJECT_TYPE = "ObjectType";

	/**
	 * Object method configuration parameter name. The value of this parameter
	 * is the method to invoke on the business object.
	 */
	public static final String OBJECT_METHOD = "ObjectMethod";

	/**
	 * Object key configuration parameter name. The value of this parameter
	 * specifies the object instance of a business object.
	 */
	public static final String OBJECT_KEY = "ObjectKey";

	/**
	 * Target system parameter name. The value of this parameter specifies the
	 * system used instead of the item's system.
	 */
	public static final String TARGET_SYSTEM = "TargetSystem";

	/**
	 * Fallback action parameter name. The value of this parameter specifies the
	 * fallback action to be executed if the request to generate a business
	 * object link fails.
	 */
	public static final String FALLBACK_ACTION = "FallbackAction";

	/**
	 * Special confirm request parameter name. If the value of this parameter is
	 * not empty, a WebFlow item is completed implicitly by UWL when its link is
	 * generated.
	 */
	public static final String SPECIAL_CONFIRM = "SpecialConfirm";

	/**
	 * Business object display mode parameter name. If the launcher is
	 * configured with a non-empty value for this parameter, a link displaying
	 * the business object is generated. No parameter "SpecialConfirm" will be
	 * processed.
	 */
	public static final String DISPLAY_MODE = "BObjectDisplay";

	/**
	 * Supplies the push channel, provider connectors and item manager used to update, remove and
	 * relaunch items.
	 */
	private final BootStrap serviceHelper;
	
	/**
	 * Window and ordering settings and the configured system_id and work_id are launcher settings,
	 * not business object URL parameters.
	 */
	private Set unwantedParams = new HashSet();

	public ObjectLinkLauncher(BootStrap bs) {
		unwantedParams.add("openInNewWindow");
		unwantedParams.add("newWindowFeatures");
		unwantedParams.add("newWindowName");
		unwantedParams.add("display_order_priority");
		unwantedParams.add("system_id");
		unwantedParams.add("work_id");
		serviceHelper = bs;
	}

	public String getId() {
		return "ObjectLinkLauncher";
	}

	private static Location location = Location.getLocation(ObjectLinkLauncher.class.getName());
	
	/**
	 * Get the url to execute or display the business object.
	 */
	public String getUrl(UWLContext context, Item item, Action a, Map properties)
			throws UWLException {
		
		// A present but empty BObjectDisplay value still selects the execution link.
		boolean isObjDisplay = properties.containsKey(DISPLAY_MODE) && !"".equals((String)properties.get(DISPLAY_MODE));

		String objectKey = (String) properties.get(OBJECT_KEY);
		if (objectKey != null) objectKey = objectKey.trim();
		String system = (String) properties.get("system_id");
		if (system != null) system = system.trim();
		String workitemId = (String) properties.get("work_id");
		if (workitemId != null) workitemId = workitemId.trim();
		
		String connectorId = null;
		// Item values override the configured work_id and system_id; a configured ObjectKey is
		// kept and only filled from the item when missing.
		if(item != null) {

			workitemId = item.getExternalId();
			system = item.getSystemId();
			connectorId = item.getConnectorId();
			
			if (objectKey == null)
				objectKey = item.getExternalObjectId();
			
			// Only WebFlow items have their leading object read from the backend; the found key is
			// stored on the item so later calls skip this lookup.
			if (objectKey == null && "WebFlowConnector".equals(connectorId)){
				try{
					if(location.beDebug() ) {
						location.debugT("No object instance key initialized for item < " + workitemId + "> yet");
					}
					WapiGetObjects wgo = new WapiGetObjects(context, system, workitemId);
					objectKey = wgo.getLeadingObjectId();
					
					if (objectKey == null){
						if(location.beInfo() ) {
							location.infoT("No object instance key available for item " + workitemId);
						}
					}else{
						item.setExternalObjectId(objectKey);
						serviceHelper.getPushChannel().updateItem(serviceHelper.getProviderConnector(item.getConnectorId()), context, item);
					}
				}catch (ConnectorException e) {
					if(location.beInfo() ) {
						location.infoT("Item < " + workitemId + "> has no object instance");
					}
				}catch (UWLException e){
					if(location.beInfo() ) {
						location.infoT("Object id for item " + workitemId + "is retrieved, but not updated for the item");
					}
				}
			}
		}

		String url = null;
		if (isObjDisplay) {
			url = getObjDisplayLink(context, connectorId, item, system, workitemId, objectKey);
		}
		else {
			url = getObjExecLink(context, connectorId, item, system, workitemId, objectKey, properties);
		}
		return url;
	}

	/**
	 * Get URL to display business object.
	 */
	private String getObjDisplayLink(UWLContext context, String connectorId, Item item, String system, String workitemId, 
			String objectKey) throws UWLException {
		// Display links always need an item, for its subject and connector.
		if(item == null) {
			throw new UWLException(4, "Null item to retrieve business object link");
		}
		
		if (objectKey == null){
			if(location.beDebug() ) {
				location.debugT("Item <" + workitemId + "> has no leading object. No business object link generated");
			}
			return null;
		}
		
		if (!"WebFlowConnector".equals(connectorId))
			throw new UWLException(4, "Object display not supported for connector " + connectorId);
		
		WapiGetObjects wgo = new WapiGetObjects(context, system, workitemId);
		String genLink = null;
		try {
			// Newer backends build the link from type, key and category; older ones from the
			// leading object value alone.
			if( BackendInfo.supportNewObjectStructure(system, context) )
				genLink = ObjectLink.getWFObjectLink(serviceHelper, wgo.getLeadingObjectType(), objectKey,wgo.getLeadingObjectCategory(), system, item.getSubject(),
						context, item);
			else
				genLink = ObjectLink.getWFObjectLink(wgo.getLeadingObjectValue(), system, item.getSubject(), context); 
		} catch (ObjectLinkException e) {
			throw new UWLException(4, e);
		} catch (ConnectorException e) {
			throw new UWLException(4, e);
		}

		if(location.beDebug() ) {
			location.debugT("Generated BO link for objectKey <" + objectKey + "> of item <" + workitemId + ">: " + genLink);
		}
		return genLink;		
	}
	
	/**
	 * Get URL for the execution of a business object.
	 */
	private String getObjExecLink(UWLContext context, String connectorId, Item item, String system, String workitemId, 
			String objectKey, Map properties) throws UWLException {
		
		// Launcher configuration parameters that must not reach the business object URL as extra
		// parameters.
		Set localUnwantedParams = new HashSet();
		localUnwantedParams.add(OBJECT_TYPE);
		localUnwantedParams.add(OBJECT_METHOD);
		localUnwantedParams.add(OBJECT_KEY);
		localUnwantedParams.add(TARGET_SYSTEM);
		localUnwantedParams.add(FALLBACK_ACTION);
		localUnwantedParams.add(SPECIAL_CONFIRM);
		localUnwantedParams.add(DISPLAY_MODE);
		
		String objectType = (String) properties.get(OBJECT_TYPE);	
	    if (objectType != null) objectType = objectType.trim();
	    String objectMethod = (String) properties.get(OBJECT_METHOD);
	    if (objectMethod != null) objectMethod = objectMethod.trim();
	    String targetSys = (String) properties.get(TARGET_SYSTEM);	
	    if (targetSys != null) targetSys = targetSys.trim();
	    // A configured TargetSystem, unless null, replaces the item's system for the link and for
	    // the status update.
	    if (targetSys != null) system = targetSys;
	    String specialConfirm = (String) properties.get(SPECIAL_CONFIRM);
	    if (specialConfirm != null) {
	    	specialConfirm = specialConfirm.trim();   // handling of "" or "   " should be the same
	    	if ("".equals(specialConfirm) )
		    	specialConfirm = null;
	    }
	    
		try {
	        // ObjectType is the only mandatory setting; the warning is logged before the exception
	        // so the item and system are recorded.
	        if (objectType == null) {
				String msg = ErrorMessages.staticGetMessageArgs(50, new String[]{OBJECT_TYPE,"ObjectLinkLauncher"});
	            Logger.logItemWarning(location, Logger.CONNECTOR, workitemId, system, msg);
	            
				throw new UWLException(4, msg);				
	        }
	        
	        if(location.beDebug() ) {
	        	    location.debugT("Use CRM OBN for item execution");
	        }

			HashMap moreParams = new HashMap();

			// Collects the business object execution url parameters and handle them accordingly.
			Iterator names = properties.keySet().iterator();
			while (names.hasNext()) {
				String propertyName = (String) names.next();
								
				if (unwantedParams.contains(propertyName))
					continue;
	
				if (localUnwantedParams.contains(propertyName))
					continue;
				
				// copy the dynamic properties into the map for the BO url
				String value = ((String)properties.get(propertyName)).trim();
				moreParams.put(propertyName, value);
					
			}
			// A configured _sapwiid wins; otherwise the work item id is added, possibly as null
			// when neither item nor work_id gives one.
			String outDatedParamWiid = "_sapwiid";		// outdated workitem id parameter, added unless already configured
	        if (!moreParams.containsKey(outDatedParamWiid)) {
			    moreParams.put(outDatedParamWiid, workitemId);
			}

			String genLink = ObjectLink.getLink(objectType, objectKey, objectMethod, system, moreParams, context);

			if(location.beDebug() ) {
		        	    location.debugT("Generated bsp link for objectKey <" + objectKey + ">" + " of item <" + workitemId + ">: " + genLink);
	        }

			// The item is completed only after the link was built, so a link failure never
			// completes it.
			if (specialConfirm != null) {

			    if (location.beDebug()) {
					location.debugT("Item < " + workitemId + "> need to be completed implicity by UWL with ObjectLinkLauncher");
				}
        	    // Only WebFlow items can be completed here; other connectors just log and still
        	    // get the link.
        	    if ("WebFlowConnector".equals(connectorId)) {
				    Transaction t = new Transaction(system, context);
				    try {
					MappedRecord inputParameters = t.createInput();
	
					inputParameters.put("WORKITEM_ID", workitemId);
					inputParameters.put("STATUS", "COMMITTED");
					// The status is set to COMMITTED in the backend before the item is removed
					// from UWL.
					t.executeFunction("SAP_WAPI_SET_WORKITEM_STATUS");

					// the item is completed in the backend, so remove it from UWL
					serviceHelper.getPushChannel().deleteItem(serviceHelper.getProviderConnector("WebFlowConnector"), context, item);
	
					} catch (ConnectorException e) {
					    Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, system, "Item cannot be completed by UWL with ObjectLinkLauncher. Ignored.", e);
				    } catch (UWLException e) {
					    Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, system, "Item cannot be removed in UWL with ObjectLinkLauncher. Ignored. Click Refresh", e);
				    } catch (Exception e) {
					    Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, system, "Internal error when completing item by UWL with ObjectLinkLauncher.", e);
				    } finally {
					    // The transaction is ended on every path, including failures.
					    t.end();
				    }
	        	} 
        	    else {
	        	    Logger.CONNECTOR.infoT(location,"Not supported by provider <" + connectorId + ": Item < " + workitemId
							+ "> to be completed implicity by UWL with ObjectLinkLauncher. Ignored.");
        	    }
		    }
			
			return genLink;

	    }catch(ObjectLinkException e) {
	    	
			// Both fallbacks need the item's internal id, so without an item the link error is
			// rethrown.
			if (item == null) {
				throw new UWLException(4, "Errors: Null item and " + e.getMessage());
			}
			
	    	// exception at ObjectLinkLauncher side
			// but fallback solution can still be possible
			String fallBackActionName = (String) properties.get(FALLBACK_ACTION);
			if (fallBackActionName != null)
				fallBackActionName = fallBackActionName.trim();
			
			// A configured, non-blank fallback action takes precedence over the WebFlow default.
			if (null != fallBackActionName && !"".equals(fallBackActionName)) {
			    if(location.beDebug() ) {
		        	    location.debugT("Use fallback solution for webflow item object navigation");
				}
			    Logger.logItemExceptionWarning(location, Logger.CONNECTOR,  workitemId, system, "BSP blueprint for workitem cannot be generated. Fallback action <"
						+ fallBackActionName + "> is triggered instead.", e);
				return serviceHelper.getItemManager(context).getActionUrl(context, item.getInternalId(), fallBackActionName);
			} 
			else {
				
				Logger.logItemExceptionWarning(location, Logger.CONNECTOR, workitemId, system, "No fallback action configured.", e);
				
				// WebFlow items without a configured fallback always fall back to launchSAPAction.
				if( "WebFlowConnector".equals(connectorId) ) { // default fallback: launch the SAP action of the item
					Logger.CONNECTOR_WEBFLOW.warningT(location,
							"Provide default fallback SAP Action launching for webflow item");
					
					return serviceHelper.getItemManager(context).getActionUrl(context, item.getInternalId(), "launchSAPAction");
				}
				
				// no fallback action configured and not a WebFlow item, just throw
				throw new UWLException(4, e);
			}
			
		} 
	} 
	

	/**
	 * Holds an object type, key and optional method; the two-argument form leaves the method null.
	 */
	public static class ObjLinkBasics {
		private String mObjType = null;
		private String mObjKey = null;
		private String mObjMethod = null;

		public ObjLinkBasics(String objType, String objKey) {
			this(objType, objKey, null);
		}

		public ObjLinkBasics(String objType, String objKey, String objMethod) {
			mObjType = objType;
			mObjKey = objKey;
			mObjMethod = objMethod;
		}

		public String getObjType() {
			return mObjType;
		}

		public String getObjKey() {
			return mObjKey;
		}

		public String getObjMethod() {
			return mObjMethod;
		}					
	}

	public boolean needsItemValidation() {
		return false;
	}

	public boolean isLauncher() {
		return true;
	}
	
	public ProviderStatus performAction(UWLContext context, Item item, Action action, Map properties)
		throws ConnectorException  {
        throw new ConnectorException(13 ," performAction() ");
    }
}
