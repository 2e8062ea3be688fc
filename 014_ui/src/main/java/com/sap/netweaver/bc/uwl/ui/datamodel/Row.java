/*
 * Wraps one UWL work item as a generic CMI model object whose attributes are computed on request.
 * getAttributeValue resolves a name to a display attribute of the view, directly or through the
 * part after its first underscore, and asks the matching data retriever from RetrieverDelegater.
 * On top of that it applies rules for row emphasis, tooltips, colours, image visibility, cell
 * menus, link types, enable flags and boolean columns. Radio button selection and boolean flags
 * are the only writable state, and they live on the Row itself. Class metadata is one static
 * ClassInfo listing fixed read-only properties.
 */
package com.sap.netweaver.bc.uwl.ui.datamodel;

import com.sap.dictionary.runtime.DdDictionaryPool;
import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IBroker;
import com.sap.dictionary.runtime.IDataType;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.IDataRetriever;
import com.sap.netweaver.bc.uwl.ui.control.retriever.RetrieverDelegater;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Row 
implements ICMIGenericModelClass, Serializable {

  private static Location location = Location.getLocation(Row.class.getName());
	
	/**
	 * Shared by every Row and filled once by the static initializer below.
	 */
	private static final ClassInfo classInfo = new ClassInfo (Row.class.getName());
	private final ServiceHelper uwlService;
	
	private static void initClassInfo() {		
		try {			
			// Data types come from a dictionary broker for the CMI class loader and the default
			// locale; every property below is registered read-only.
			IBroker broker = DdDictionaryPool.getInstance().createBroker(ICMIGenericModelClass.class.getClassLoader(), Locale.getDefault());						
            IDataType stringType = broker.getPredefinedSimpleType(String.class);						
            IDataType itemType = broker.getPredefinedSimpleType(Item.class);
            broker.getPredefinedSimpleType(Map.class);	
 						
            classInfo.addPropertyInfo("item", itemType, true); 
			classInfo.addPropertyInfo("subject", stringType, true);

			classInfo.addPropertyInfo("itemType", stringType, true);
			classInfo.addPropertyInfo("appContext", stringType, true);
			classInfo.addPropertyInfo("internalId", stringType, true);
			classInfo.addPropertyInfo("externalId", stringType, true);
			classInfo.addPropertyInfo("externalType", stringType, true);
			classInfo.addPropertyInfo("externalObjectId", stringType, true);
			classInfo.addPropertyInfo("connectorId", stringType, true);
			classInfo.addPropertyInfo("systemId", stringType, true);
			classInfo.addPropertyInfo("executionUrl", stringType, true);
			
		} catch(DdException e) {
			// Thrown from the static initializer, so loading Row fails.
			throw new RuntimeException(e.toString(), e);
		}
	}

	// column id -> data mapping key, built on first request
	private Map dataMappingKeys = null;	
	
	/**
	 * Set through setAttributeValue and returned unchanged by getAttributeValue.
	 */
	private String selectedRadioButtonKey;


	/**
	 * Holds Boolean values written through setAttributeValue under any name other than
	 * selectedRadioButtonKey; getAttributeValue returns them in place of computed values for that
	 * name, except for item and internalId.
	 */
	private Map checkBoxFlags = new HashMap();

	static {
		// Java runs static initializers in textual order, so classInfo above is already assigned
		// here; moved above that line, initClassInfo would find classInfo null.
		initClassInfo();
	}

	private final UWLView view;
	private final Item item;
	private final String internalId;
	private final String appContext;
	private final String itemType;
	
	public Row (
		Item item, 
		UWLView view, 
		ServiceHelper uwlService) {
		
        this.item = item;
        // item must not be null; its numeric id is kept here as a decimal string, while
        // getAttributeValue("internalId") returns it as a Long.
        this.internalId = Long.toString(item.getInternalId());
		this.appContext = item.getAppContext();
		this.itemType = item.getItemType();
		this.view = view;
		this.uwlService = uwlService;
	}
	
	public Item getItem() {
		return item;
	}
    
	public String getInternalId() {
		return internalId;
	}
    
	public String getAppContext() {
		return appContext;
	}

	public String getConnectorId() {
		return item.getConnectorId();
	}
	
	public String getSystemId() {
		return item.getSystemId();
	}
	
	public String getExternalId() {
		return item.getExternalId();
	}
	public String getExecutionUrl() {
		return item.getExecutionUrl();
	}
    
    public String getExternalObjectId() {
        return item.getExternalObjectId();
    }
    
    public String getExternalType() {
        return item.getExternalType();
    }
	
	public String getItemType() {
		return itemType;
	}
	
	public String getSubject() {
		// Goes through the view's subject display attribute and its retriever, so the result
		// depends on the view, not only on the item.
		return (String)getAttributeValue("subject");
	}
	
	public boolean addRelatedModelObject(String targetRoleName, ICMIModelClass o) {
		throw new UnsupportedOperationException();
	}

	public ICMIModelClassInfo associatedModelClassInfo() {
		return classInfo;
	}

	/**
	 * view must be non-null for every name except item and internalId, because the display
	 * attribute lookup runs before the other checks.
	 */
	public Object getAttributeValue(String name) {
		if (name.equals("item")) {			
			return getItem();
		}		
		if (name.equals("internalId")) {
			return new Long(item.getInternalId());
		}
		
		String attributeName = name;
		DisplayAttribute attribute = view.getDisplayAttribute(attributeName);
		// Falls back to the part after the first underscore, so tooltip_subject looks up subject;
		// a name that starts with an underscore is not split.
		if (name.indexOf("_") > 0 && attribute == null) {			
			attributeName = name.substring(name.indexOf("_") + 1);
			attribute = view.getDisplayAttribute(attributeName);
		}					
		
        IDataRetriever dataRetriever = null;
        if (attribute != null) {
            try {
                // A retriever failure is only logged; the branches below then treat the attribute
                // as having no retriever.
                dataRetriever = RetrieverDelegater.getInstance().getRetriever(uwlService, attribute, view);
            } catch (UWLException e) {
                Logger.logException(location, Logger.UWL_UI, e);
            }
        }

        
        Object returnData = null;
        
        if (name.equals("selectedRadioButtonKey")) return selectedRadioButtonKey;
        if (checkBoxFlags.containsKey(name)) return checkBoxFlags.get(name);

        if (name.equals("dataMappingKey")) {
            if (dataMappingKeys != null) return dataMappingKeys;
            
            dataMappingKeys = new HashMap();
            try {                
                // Each configured attribute is cast to DisplayAttribute, and any other Attribute
                // type throws ClassCastException.
                Attribute at[] = view.getDisplayAttributes().getAttributes();                              
                DisplayAttribute allAttributes[] = new DisplayAttribute[at.length];                
                for (int i = 0; i < at.length; i++) {
                    allAttributes[i] = (DisplayAttribute)at[i];
                }               
                IDataRetriever dataRetrievers[] = RetrieverDelegater.getInstance().getRetrievers(uwlService, allAttributes, view);  
                if (dataRetrievers == null) return returnData;                
                for (int i = 0; i < dataRetrievers.length; i++) {
                    String columnId = dataRetrievers[i].getColumnId();
                    String mappingKey = dataRetrievers[i].getDataMappingKey(item);
                    // Columns whose retriever gives no key for this item are left out of the map.
                    if (mappingKey != null) {
                        dataMappingKeys.put(columnId, mappingKey);
                    }
                }               
                return dataMappingKeys;
            } catch (UWLException e) {
                Logger.logException(location, Logger.UWL_UI, e);
                return returnData;
            }
        }
		
        if (name.equals("row_design")) {			
            boolean newAsBold = view.isEmphasizedItemsNew();
            boolean unreadAsBold = view.isEmphasizedItemsUnread();
            // Each flag counts only if the view enables it: a new item under newAsBold or an
            // unread item under unreadAsBold is EMPHASIZED, and any other row is STANDARD.
            if (newAsBold && item.isNew()) {
            	returnData = WDTextViewDesign.EMPHASIZED;
            } else if (unreadAsBold && item.isUnRead()) {
            	returnData = WDTextViewDesign.EMPHASIZED;            	
            }
            if (returnData != null) return returnData;
            return WDTextViewDesign.STANDARD;
        }
		
        if (name.startsWith("tooltip_")) {
            if (dataRetriever != null) {
                returnData = dataRetriever.getTooltip(item);
            }
        } else if (name.startsWith("color_")) {            
            if (dataRetriever != null) {
                returnData = dataRetriever.getColor(item);
            }            
        } else if (name.startsWith("imageVisibleKey_")) {
            returnData = WDVisibility.VISIBLE;
            // The image is hidden only when accessibility is required and the retriever's data is
            // the marker string compared here; otherwise it stays VISIBLE.
            if (dataRetriever != null && uwlService.requiresAccessibility()) {
				Object data = dataRetriever.getData(item);
				if (data instanceof String && "AccessiblilityHideImage".equals((String)data)) {
					returnData = WDVisibility.NONE;
				}            	
            }
        } else if (name.startsWith("cellMenuId_")) {
            if (dataRetriever != null) {
				Object data = dataRetriever.getData(item);
                String columnId = dataRetriever.getColumnId();
            	// A progress column with no data gets the literal NULL, the subject column or a
            	// retriever with menu items gets the item's internal id, and other cells get null.
            	if (data == null && "progress".equals(columnId)) {
            		returnData = "NULL";
                }
            	else if ("subject".equals(columnId) || dataRetriever.hasMenuItems()) {
            		returnData = Long.toString(item.getInternalId());
            	}            	         
            }            
        } else if (name.startsWith("linkType_")) {
        	if (dataRetriever != null)
        		returnData =  dataRetriever.getLinkType(item);
        }
        else if (name.startsWith("enableFlagKey")) {
            boolean subprocessRunning = uwlService.isSubProcessRunning(item);
            return new Boolean(!subprocessRunning);
        }
        else {
            if (dataRetriever != null) {
            	returnData =  dataRetriever.getData(item);             
            }            
            if (returnData instanceof String && "AccessiblilityHideImage".equals(returnData)) {
            	// The marker string becomes an empty string when accessibility is not required,
            	// and is passed through when it is.
            	if (!uwlService.requiresAccessibility()) { 	
            		returnData =  "";
            	}            	
            } else if ((returnData instanceof Number) && "attachmentCount".equals(name)) {
            	// An attachment count of 0 or less becomes null, so 0 gives null and 3 stays 3.
            	if (((Number)returnData).intValue() <= 0) { 
            		returnData =  null;
            	}            	
            }   
            else {           
	            // Boolean columns yield true only for a String equal to true ignoring case, such
	            // as TRUE; any other value, including a Boolean or null, yields false.
	            if (dataRetriever != null && dataRetriever.isOfTypeBoolean()) {
	                Boolean b = new Boolean(false);
	                if (returnData instanceof String) {
	                    boolean test = "true".equalsIgnoreCase((String)returnData);
	                    if (test) {
	                        b = new Boolean(true);
	                    }                   
	                }               	                
	                return b;
	            }
            }
        }        
        return returnData;
 	}

	public ICMIModelClass getRelatedModelObject(String targetRoleName) {
		// Relation reads and writes below throw IllegalArgumentException naming the role;
		// addRelatedModelObject above throws UnsupportedOperationException instead.
		throw new IllegalArgumentException(targetRoleName);
	}

	public Collection getRelatedModelObjects(String targetRoleName) {
		throw new IllegalArgumentException(targetRoleName);
	}

	public boolean removeRelatedModelObject(String targetRoleName, ICMIModelClass o) {
		throw new IllegalArgumentException(targetRoleName);
	}

	public void setAttributeValue(String name, Object value) {		
		// A radio key value must be a String; Boolean values are stored under any other name, and
		// any other value throws IllegalArgumentException.
		if (name.equals("selectedRadioButtonKey")) {			
			selectedRadioButtonKey = (String)value;
		} else if (value instanceof Boolean) {	
			checkBoxFlags.put(name, value);
		} else {
			throw new IllegalArgumentException(name);
		}
	}

	public void setRelatedModelObject(String targetRoleName, ICMIModelClass o) {
		throw new IllegalArgumentException(targetRoleName);		
	}

	public void setRelatedModelObjects(String targetRoleName, Collection col) {
		throw new IllegalArgumentException(targetRoleName);
	}

	public ICMIModel associatedModel() {
		return null;
	}
}
