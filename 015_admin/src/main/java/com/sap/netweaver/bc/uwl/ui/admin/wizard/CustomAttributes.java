/*
 * Lets an administrator choose custom attributes for one UWL item type, or for every item type of
 * a configuration, and registers the result as a customer-owned configuration. An entry plug calls
 * doOnEnterPlugInitialization, which stores the target item type and configuration name. It then
 * fills two context tables through createItemTypeAndAttributes: attributes of object types looked
 * up per selected system, and container attributes entered by hand.
 * onActionCreateItemTypeWithSelectedAttr turns the checked rows into attribute sources, prepares
 * item types and a cloned view, and hands the view to personalization. The returning plugs
 * unregister and re-register the configuration using the shared fields mItemTypes, mNewItemType,
 * configurationNameForRegistration and configurationNameForView.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.DisplayAttributes;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IMessageUWLControlCenterConfiguration;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateCustomAttributes;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPublicCustomAttributesController;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel.ItemTypeUtils;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMapStep;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDRoadMapStepType;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Keeps wizard state in instance fields between plug calls, so the order of calls matters. An
 * entry plug must run before the create action, which reads mOriginalItemType, mConfigurationName
 * and mObjectType. The create action must run before the returning plugs, which read mItemTypes
 * and the two configuration names it sets.
 */
public class CustomAttributes implements java.io.Serializable {
	
    private static final long serialVersionUID = -9220453891916017663L;
    /**
     * Clone failures and configuration-service exceptions in this class are written here instead
     * of being shown to the user.
     */
    private static final Location logger = Location.getLocation( UWLControlCenterConfiguration.class );
	/**
	 * Generated controller of this view, used for plug firing, context element creation and access
	 * to the configuration controller's context.
	 */
	private final com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateCustomAttributes 		      wdThis;
	private final com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateCustomAttributes.IContextNode  wdContext;
	/*used to get access to wdp Accessor calls*/
	private final IWDViewController wdControllerAPI;
	private final IWDComponent      wdComponentAPI;

	
	/**
	 * Caches the context root and the controller and component APIs once, so wdThis must already
	 * be bound to its context when the view is constructed.
	 */
	public CustomAttributes(IPrivateCustomAttributes wdThis) {
		super();
		this.wdThis = wdThis;
		wdContext = wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	static {
		// Runs once when the class is loaded and writes this id string at info level to the named
		// location.
		final String id = "$Id$";
		Location loc = Location.getLocation("ID.com.sap.tc.webdynpro");
		loc.infoT(id);
	}

	/**
	 * Keys are the lower-case values stored in the SelectedAttributeType column and values are the
	 * labels shown in its drop-down. Saved types are lower-cased with the English locale before
	 * they are stored, so "String" selects the key "string". Every handler that builds the
	 * drop-down copies this map, so it must be filled before them.
	 */
	public void wdDoInit() {
		mAttributeTypes.put("string","String");
		mAttributeTypes.put("double","Double");
		mAttributeTypes.put("int","Int");
		mAttributeTypes.put("date","Date");		
		
	}

	public void wdDoExit() {

	}

	public static void wdDoModifyView(
			final com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateCustomAttributes wdThis,
			final com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateCustomAttributes.IContextNode wdContext,
			final com.sap.tc.webdynpro.progmodel.api.IWDView view,
			boolean firstTime) {


	}

	/**
	* Event handler method for the context menu request event.
	*
	* @param contextMenuManager IWDContextMenuManager interface to context menu manager
	* @param event <em>predefined</em> event object offering additional information 
	*/
	public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager, final IWDContextMenuEvent event ) {           


	}
     
	public void wdDoBeforeAction(final IWDBeforeAction validation) {

	}

	public void onActionProcessTaskID(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
	{
	
		
	}	
	
	/**
	 * Collects the checked rows of both tables and stops with a warning on the first blank field,
	 * on a repeated container name, or when nothing is checked. Otherwise it builds the attribute
	 * sources, prepares mItemTypes and the names used for registration, merges the selected
	 * attributes into a cloned view, and fires the personalization plug. Nothing is registered
	 * here; onPlugFromViewPersonalization does that when personalization returns.
	 */
	public void onActionCreateItemTypeWithSelectedAttr(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
	{
		// The table sizes, not the number of checked rows, decide later which sources are created.
		int sizeABAPBOR   = wdContext.nodeAttributeInfo().size();
		int sizeWebFlow = wdContext.nodeAttributeInfoWebFlow().size();
		
		List selectedAttributes = new ArrayList();
		List selectedAttributesWebFlow = new ArrayList();
		
		//ABAP BOR attributes
		for (int i = 0; i < sizeABAPBOR; i++)
		{
			IWDNodeElement element = wdContext.nodeAttributeInfo().getElementAt(i);
			// The isSelected attribute must hold a Boolean; the cast and unboxing fail on any
			// other value.
			boolean isChecked = ((Boolean)element.getAttributeValue("isSelected")).booleanValue();
			
			if ( isChecked ) 
			{
				String attributeName = element.getAttributeAsText("attributeName");
				String attributeType = element.getAttributeAsText("attributeType");
				String attributeDescription = element.getAttributeAsText("attributeDescription");
				
				// One blank name, type or description ends the whole action and discards
				// everything collected so far, so the user must complete or uncheck the row.
				if ( attributeName.trim().equals("") || attributeType.trim().equals("") || attributeDescription.trim().equals(""))
				{
					wdThis.wdGetAPI().getComponent().getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.PROVIDE__ATTR__DETAILS));
					return;
				}
				Attribute attr = new Attribute(attributeName, attributeType, attributeDescription);
				selectedAttributes.add(attr);
			}
		}
		
		//Manual creation of attributes
		for (int i = 0; i < sizeWebFlow; i++)
		{
			IWDNodeElement element = wdContext.nodeAttributeInfoWebFlow().getElementAt(i);
			boolean isChecked = ((Boolean)element.getAttributeValue("isSelected")).booleanValue();
			
			if ( isChecked ) 
			{
				String attributeName = element.getAttributeAsText("attributeName");
				// Container rows take their type from the drop-down column, whose keys come from
				// mAttributeTypes, for example "int", rather than from attributeType.
				String attributeType = element.getAttributeAsText("SelectedAttributeType");
				String attributeDescription = element.getAttributeAsText("attributeDescription");
				
				if ( attributeName.trim().equals("") || attributeType.trim().equals("") || attributeDescription.trim().equals(""))
				{
					wdThis.wdGetAPI().getComponent().getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.PROVIDE__ATTR__DETAILS));
					return;
				}
				boolean doNotAdd = false;
				// A name is compared, case-sensitively, only with container rows checked before
				// it. Two checked rows named "amount" stop the action with
				// PROVIDE__PROPER__ATTR__NAME, while "amount" and "Amount" both pass.
				if (selectedAttributesWebFlow.size() > 0)
				{
					Iterator iter = selectedAttributesWebFlow.iterator();
					while(iter.hasNext())
					{
						Attribute attribute = (Attribute)iter.next();
						if(attributeName.equals(attribute.getName()))
						{
							wdThis.wdGetAPI().getComponent().getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.PROVIDE__PROPER__ATTR__NAME));
							return;
						}
					}
				}
				Attribute attr = new Attribute(attributeName, attributeType, attributeDescription);
				selectedAttributesWebFlow.add(attr);
			}
		}		
		
		// Both lists are empty only when no row in either table is checked.
		if ((selectedAttributes.size() + selectedAttributesWebFlow.size()) == 0)
		{
			wdThis.wdGetAPI().getComponent().getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.PROVIDE__SELECTION));
			return;
		}
		
		com.sap.netweaver.bc.uwl.config.CustomAttributes attributes = null;
		com.sap.netweaver.bc.uwl.config.CustomAttributes attributesWebFlow = null;
			
		ArrayList tempCustAttrs = new ArrayList();
		int sizeCustomAttrSources = 0;
		// A source is created whenever its table has rows, even if none of them are checked, and
		// it then carries an empty list. The container source is added first, so it precedes the
		// object-type source in the array.
		if (sizeWebFlow > 0)
		{
			attributesWebFlow = new com.sap.netweaver.bc.uwl.config.CustomAttributes("WEBFLOW_CONTAINER", "externalId", "WebFlowContainer", selectedAttributesWebFlow);
			sizeCustomAttrSources++;
			tempCustAttrs.add(attributesWebFlow);
		}
		if (sizeABAPBOR > 0)
		{
			// mObjectType holds the value left by the last object-type lookup in
			// createItemTypeAndAttributes, so a single object type names this source.
			attributes = new com.sap.netweaver.bc.uwl.config.CustomAttributes("ABAP_BOR","externalObjectId", mObjectType, selectedAttributes);
			sizeCustomAttrSources++;
			tempCustAttrs.add(attributes);
		}
		
		com.sap.netweaver.bc.uwl.config.CustomAttributes[] customAttributes = new com.sap.netweaver.bc.uwl.config.CustomAttributes[tempCustAttrs.size()];
		customAttributes = (com.sap.netweaver.bc.uwl.config.CustomAttributes[])tempCustAttrs.toArray(customAttributes);

		// From here on selectedAttributes lists the object-type attributes followed by the
		// container attributes, and it drives the column merge below.
		selectedAttributes.addAll(selectedAttributesWebFlow);		
		
		// Each rebuilt criteria below keeps the external type and system id of the item type but
		// replaces its connector with this name.
		String connector = "WebFlowConnector";
		
		//Two Scenarios 1) Create new Item types
		//              2) Create view for only one item type
		
		ConfigurationRoot itemTypeConfigRoot = sh.getConfigAdmin().getConfigurationRoot(mConfigurationName);
		// Names of the item types that the prepared view will list; mItemTypes is emptied so that
		// it holds only this run's item types.
		HashSet supportedItemTypes = new HashSet();
		mItemTypes.clear();
		
		// Example: configuration "myconf" gives registration name "myconf.wiz" and view name
		// "myconf_view". A name already ending in ".wiz" is kept as the registration name, but its
		// view becomes "myconf.wiz_view".
		if (mForAllItemTypes)  //Need to add for all criteria
		{
			if (mConfigurationName.endsWith(".wiz") != true)
				configurationNameForRegistration = mConfigurationName + ".wiz";
			else
				configurationNameForRegistration = mConfigurationName;
			configurationNameForView = mConfigurationName + "_view";

			// Each item type of the configuration is cloned, so the configuration root's own
			// objects are not edited. mOriginalItemType ends as the last one visited, and a clone
			// failure stops the loop, keeping the clones already added.
			Iterator itemKeys = itemTypeConfigRoot.getItemTypesMap().keySet().iterator();
			
			while(itemKeys.hasNext())
			{
				
				String key =  (String)itemKeys.next();
				
				try {
					mOriginalItemType = (ItemType) itemTypeConfigRoot.getItemTypesMap().get(key);
					mNewItemType = (ItemType) ((ItemType) itemTypeConfigRoot.getItemTypesMap().get(key)).clone();
				} catch (CloneNotSupportedException e) {
					String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.CLONE__NOT__SUPPORTED);
					logger.errorT(message);
					break;
				}
				// The criteria is built from the uncloned original, so each clone keeps its own
				// external type and system id under the new connector.
				ItemTypeCriteria itemCriteria = new ItemTypeCriteria(mOriginalItemType.getCriteria().getExternallType(),mOriginalItemType.getCriteria().getSystemId(), connector);
				mNewItemType.setCustomAttributes(customAttributes);	
				mNewItemType.setCriteria(itemCriteria);
				mNewItemType.setViewName(configurationNameForView);
				mItemTypes.add(mNewItemType);
				supportedItemTypes.add(mNewItemType.getName());
			}
			// Clearing mNewItemType marks the "all item types" case. Below, the view name falls
			// back to DefaultView, and onPlugFromSelectSystems_ApplySystems renames every entry of
			// mItemTypes instead of one.
			mNewItemType = null;
		}
		else
		{
			// Example: configuration "myconf" and external type "T1" give registration name
			// "myconf.T1.wiz" and view name "T1_view".
			configurationNameForRegistration = mConfigurationName + "." + mOriginalItemType.getCriteria().getExternallType() + ".wiz";
			configurationNameForView = mOriginalItemType.getCriteria().getExternallType() + "_view";
			ItemTypeCriteria itemCriteria = new ItemTypeCriteria(mOriginalItemType.getCriteria().getExternallType(), mOriginalItemType.getCriteria().getSystemId(), connector);
			// In this branch the passed item type itself is edited, not a clone, so the object
			// handed in by the entry plug carries the new sources and criteria.
			mOriginalItemType.setCustomAttributes(customAttributes);
			mOriginalItemType.setCriteria(itemCriteria);
			mNewItemType = mOriginalItemType;
			
			// A new item type keeps its own view name, which replaces configurationNameForView,
			// and its name is not added to supportedItemTypes.
			if (isNewItemType)
			{
				mItemTypes.add(mNewItemType);
				configurationNameForView = mNewItemType.getViewName();
			}
			else
			{
				Iterator itemKeys = itemTypeConfigRoot.getItemTypesMap().keySet().iterator();
				//TODO: There can be more than one item types	
					
				while(itemKeys.hasNext())
				{
					String key = (String)itemKeys.next();
					if (!key.equals(mNewItemType.getName()))
					{
						try {
							ItemType it = (ItemType) ((ItemType) itemTypeConfigRoot.getItemTypesMap().get(key)).clone();
						} catch (CloneNotSupportedException e) {
							String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.CLONE__NOT__SUPPORTED);
							logger.errorT(message);
						}
					}
				}
				// An existing item type is pointed at the view name computed above and becomes the
				// only entry of mItemTypes.
				mNewItemType.setViewName(configurationNameForView);
				mItemTypes.add(mNewItemType);
				supportedItemTypes.add(mNewItemType.getName());
			}
		}
		
		// The view to edit is named after the single item type's view. With no item type, or an
		// item type without a view name, DefaultView is used.
		String viewName = null;
		if ( mNewItemType  != null )
			viewName = mNewItemType.getViewName();
		if ( viewName == null )
			viewName = "DefaultView";
		
		// If no view with this name exists yet, DefaultView is copied under the new name. The
		// name is set after the clone below.
		UWLView uwlView = sh.getConfigAdmin().getOriginalView(viewName, sh.getUWLContext());
		if (uwlView == null )
		{
			uwlView = sh.getConfigAdmin().getOriginalView("DefaultView", sh.getUWLContext());
		}
		
		try {
			// Cloning keeps the view returned by getOriginalView unchanged while its name, item
			// types and columns are edited below.
			uwlView = (UWLView)uwlView.clone();
		} catch (CloneNotSupportedException e) {
			String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.CLONE__NOT__SUPPORTED);
			logger.errorT(message);
		}
		
		uwlView.setName(viewName);
		uwlView.setItemTypes(supportedItemTypes);
		
		String[] displayedColumns = uwlView.getColumnsWhichHaveDisplayAttributes();
		DisplayAttributes displayAttributes = uwlView.getDisplayAttributes();
		// Counts the selected names that are not yet display attributes, to size the arrays.
		// Example: display attributes a and b, columns [a, b], selection b and c give a count of 1
		// and arrays of length 3.
		int sizeOfNewlySelectedAttributes = 0;
		Iterator iter = selectedAttributes.iterator();
		while (iter.hasNext())
		{
			Attribute attrSel = (Attribute)iter.next();
			boolean doNotAdd = false;
			for (int i = 0; i < displayAttributes.getAttributes().length; i++)
			{				
				if (attrSel.getName().equals(displayAttributes.getAttributes()[i].getName()))
				{
					doNotAdd = true;
					break;
				}
			}
			if (!doNotAdd)
				sizeOfNewlySelectedAttributes++;
		}
		
		// Existing columns are copied to the front; the tail slots receive the names of newly
		// added attributes in selection order.
		String[] newDisplayedColumns = new String[(uwlView.getColumnsWhichHaveDisplayAttributes().length) + sizeOfNewlySelectedAttributes];
		for (int i = 0; i < displayedColumns.length; i++)
		{
			newDisplayedColumns[i] = displayedColumns[i];
		}
		
		// toArray fills the first displayAttributes.size() slots and leaves the remaining slots
		// null for the attributes appended below.
		DisplayAttribute[] dArray = new DisplayAttribute[displayAttributes.size() + sizeOfNewlySelectedAttributes];
		dArray = (DisplayAttribute[]) displayAttributes.values().toArray(dArray);
		int initialSize = displayAttributes.size();
		int initialSizeFordisplayedColumns = displayedColumns.length;

		iter = selectedAttributes.iterator();
		while (iter.hasNext())
		{
			Attribute attr = (Attribute)iter.next();
			boolean doNotAdd = false;
			// A display attribute with the same name takes the selection's descriptions and type;
			// any other name is appended to both arrays. In the example, b is updated in place and
			// c lands at index 2 of both arrays. When the two sources share a name, the second
			// occurrence matches the element appended for the first, leaving a null slot that the
			// loops below skip.
			for( int j = 0; j < dArray.length; j++)
			{
				if (dArray[j] != null)
				{
					if (attr.getName().equals(dArray[j].getName()))
					{
						dArray[j].setDescriptions(attr.getDescriptions());
						dArray[j].setName(attr.getName());
						dArray[j].setType(attr.getType());
						doNotAdd = true;
						break;
					}
				}
			}
			if (!doNotAdd)
			{
				dArray[initialSize++] = new DisplayAttribute(attr.getName(), attr.getType(),attr.getDisplayName().getDefault());
				newDisplayedColumns[initialSizeFordisplayedColumns++] = attr.getName();	
			}
		}
		
		// Every name recorded in mDeletedAttributes by onActiondeleteAttribute is removed here
		// from the display attributes, and in the next loop from the column order.
		List finDAttributes = new ArrayList();
		for (int i = 0; i < dArray.length; i++)
		{
			if (dArray[i] == null)
				continue;
			boolean doNotAdd = false;
			iter = mDeletedAttributes.iterator();
			while(iter.hasNext())
			{
				Attribute attr = (Attribute)iter.next();
				if (attr.getName().equals(dArray[i].getName()))
				{
					doNotAdd = true;
					break;
				}
			}
			if (!doNotAdd)
				finDAttributes.add(dArray[i]);
		}
		
		DisplayAttribute[] finalDisplayAttributes = new DisplayAttribute[finDAttributes.size()];
		finalDisplayAttributes = (DisplayAttribute[])finDAttributes.toArray(finalDisplayAttributes);
		
		List finCOrder = new ArrayList();
		for (int i = 0; i < newDisplayedColumns.length; i++)
		{
			if (newDisplayedColumns[i] == null)
				continue;
			boolean doNotAdd = false;
			iter = mDeletedAttributes.iterator();
			while(iter.hasNext())
			{
				Attribute attr = (Attribute)iter.next();
				if (attr.getName().equals(newDisplayedColumns[i]))
				{
					doNotAdd = true;
					break;
				}
			}
			if (!doNotAdd)
				finCOrder.add(newDisplayedColumns[i]);
		}
		
		String[] finalColumnOrder = new String[finCOrder.size()];
		finalColumnOrder = (String[])finCOrder.toArray(finalColumnOrder);
		
		List newDisplayAttributes = Arrays.asList(finalDisplayAttributes);

		// The filtered display attributes and column order are written into the cloned view only,
		// which is what personalization receives.
		displayAttributes.setAttributes(newDisplayAttributes);
		uwlView.setDisplayAttributes(displayAttributes);
		uwlView.setColumnOrder(finalColumnOrder);
		
		// Registration is deferred; the view comes back through onPlugFromViewPersonalization,
		// which registers mItemTypes together with it.
		wdThis.wdFirePlugToCustomizeView(null, uwlView, true,"CustomAttributes","");
	}

	/**
	 * Appends a checked row with blank name and description and type "string". The create action
	 * therefore warns about this row until it is filled in or unchecked.
	 */
	public void onActionaddElement(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
	{
		IPrivateCustomAttributes.IAttributeInfoWebFlowElement node = wdContext.createAttributeInfoWebFlowElement();
		
		// The size is read before the element is added, so the increment below gives the new row
		// count that the table uses to show every row.
		int sizeOfManualAttributes = wdContext.nodeAttributeInfoWebFlow().size();

		node.setIsSelected(true);
		node.setAttributeName("");
		ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("attributeInfoWebFlow.SelectedAttributeType");
		// The drop-down's value set is refilled from mAttributeTypes on every call; putting an
		// existing key again replaces its label rather than adding a second entry.
		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		Object[] attributeTypes = mAttributeTypes.keySet().toArray();
		for ( int j = 0; j < attributeTypes.length; j++)
		{
			String attributeTypeKey = (String)attributeTypes[j];
			values.put(attributeTypeKey, (String)mAttributeTypes.get(attributeTypeKey));
		}
		node.setSelectedAttributeType("string");
		node.setAttributeType("");
		node.setAttributeDescription("");

		wdContext.nodeAttributeInfoWebFlow().addElement(node);

		sizeOfManualAttributes++;
		wdContext.currentContextElement().setManualAttributesRowCount(sizeOfManualAttributes);
		

		mNumberOfManualAttrAdded++;
	}
	
	/**
	 * Removes every checked container row; the same isSelected flag that marks rows for use in the
	 * create action marks them for deletion here.
	 */
	public void onActiondeleteAttribute(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
	{
		int size = wdContext.nodeAttributeInfoWebFlow().size();
		int sizeOfManualAttributes = size;
		IWDNodeElement element = null;
		List elementsMarkedForDeletion = new ArrayList();
		// Rows are collected before any is removed, because removing while indexing would shift
		// later rows down. With rows 0 and 1 checked, removing row 0 inside the loop would move
		// row 1 to index 0, and it would be skipped.
		for (int i = 0; i < size; i++)
		{
			element = wdContext.nodeAttributeInfoWebFlow().getElementAt(i);
			boolean isMarked = ((Boolean)element.getAttributeValue("isSelected")).booleanValue();
			
			if (isMarked)
			{
				elementsMarkedForDeletion.add(element);
				sizeOfManualAttributes--;
			}
		}

		Iterator iter = elementsMarkedForDeletion.iterator();
		while(iter.hasNext())
		{
			element = (IWDNodeElement)iter.next();
			String attributeName = element.getAttributeAsText("attributeName");
			// Only the name of the recorded Attribute is compared later, when the create action
			// drops matching display attributes and columns.
			String attributeType = element.getAttributeAsText("attributeType");
			String attributeDescription = element.getAttributeAsText("attributeDescription");
			
			Attribute attr = new Attribute(attributeName, attributeType, attributeDescription);
			mDeletedAttributes.add(attr);
			wdContext.nodeAttributeInfoWebFlow().removeElement(element);	
		}
		wdContext.currentContextElement().setManualAttributesRowCount(sizeOfManualAttributes);		
	}	
	
	/**
	 * Registers the wizard's item types together with the view returned from personalization and
	 * then fires the summary plug. The owner of the item types' configuration and the owner of the
	 * view's configuration decide whether the view is cloned and which registration name is used.
	 */
	public void onPlugFromViewPersonalization(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,com.sap.netweaver.bc.uwl.config.UWLView view)
	{
		Collection views = new ArrayList();
		try {
			IUWLConfigurationAdmin configAdmin = sh.getConfigAdmin();
			// A non-blank namespace on the single item type overrides the registration name when
			// the configuration root is chosen; in the all-item-types case mNewItemType is null
			// and the registration name is used.
			ConfigurationRoot configRootItem = configAdmin.getConfigurationRoot(configurationNameForRegistration);
			if ( ( mNewItemType != null  ) && 
					(( mNewItemType.getNamespace() !=null ) && 
							( !mNewItemType.getNamespace().trim().equals("")) )) 
				configRootItem = configAdmin.getConfigurationRoot(mNewItemType.getNamespace());			
			
			// Item types from a UWL-owned configuration. A view that also lives in a UWL-owned
			// configuration is cloned with owner "system", the wizard's view name and the
			// registration namespace. Otherwise the registration name is switched to the view's
			// own namespace.
			if ( (configRootItem != null) && ( configRootItem.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue() ) )
			{
				ConfigurationRoot configRootView = configAdmin.getConfigurationRoot(view.getNamespace());
				if (( configRootView != null) && (configRootView.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue()))
				{

						try {
							view = (UWLView)view.clone();
							view.setOwner("system");
							view.setName(configurationNameForView);
							view.setNameSpace(configurationNameForRegistration);
						} catch (CloneNotSupportedException e1) {
							logger.catching(e1);
							logger.warningT("Clone failure " + e1.getMessage());
						}		
				}
				else
				{
					configurationNameForRegistration = view.getNamespace();
				}
				
				views.add(view);
				
				// Every item type of the configuration points at the registered view.
				Iterator itemIter = mItemTypes.iterator();
				while (itemIter.hasNext())
					((ItemType)itemIter.next()).setViewName(view.getName());
				// Any registration under the chosen name is unregistered first, and then the name
				// is registered with mItemTypes, the view and owner CUSTOMER.
				boolean registered = configAdmin.isConfigurationRegistered(configurationNameForRegistration);
				if (registered)
				{
					configAdmin.unregisterConfiguration(sh.getUWLContext(), configurationNameForRegistration);
				}
				
				//Now we can register so simply use the collection mItemType which we already have 
				configAdmin.registerConfiguration(sh.getUWLContext(), configurationNameForRegistration, mItemTypes, views, null, ConfigurationRoot.IConfigurationOwner.CUSTOMER);
			}	
			else  //existing registration is of type customer
			{
				ConfigurationRoot configRootView = configAdmin.getConfigurationRoot(view.getNamespace());
				if (( configRootView != null ) && configRootView.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue())
				{
						try {
							view = (UWLView)view.clone();
							view.setOwner("system");
							view.setName(configurationNameForView);
						} catch (CloneNotSupportedException e1) {
							logger.catching(e1);
							logger.warningT("Clone failure " + e1.getMessage());
						}
				}
				view.setNameSpace(configurationNameForRegistration);
				
				views.add(view);
				boolean registered = configAdmin.isConfigurationRegistered(configurationNameForRegistration);
				if (registered)
				{
					configAdmin.unregisterConfiguration(sh.getUWLContext(), configurationNameForRegistration);
				}
				
				configAdmin.registerConfiguration(sh.getUWLContext(), configurationNameForRegistration, mItemTypes, views, null, ConfigurationRoot.IConfigurationOwner.CUSTOMER);
			}
			// Reached only when no UWLException was thrown; a failure is logged with the generic
			// message and no navigation is fired.
			wdThis.wdFirePlugToSummaryPage(configurationNameForRegistration);
		} catch (UWLException e) {
			logger.catching(e);
			logger.warningT(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.GENERIC__MESSAGE) + e.getMessage());
		}
	}	
	
	/**
	 * No systems are passed on this path, so mSelectedSystems keeps whatever the select-item-type
	 * plug stored earlier, or null. With null, the object-type lookup is skipped and the
	 * attributes are entered by hand.
	 */
	public void onPlugFromActionLauncher(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, boolean IsNew,com.sap.netweaver.bc.uwl.config.ItemType itemType)
	{
		mStep = FROM_ACTIONLAUNCHER;
		doOnEnterPlugInitialization(IsNew, itemType, false);
	}
	
	public void onPlugFromSelectItemType(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, boolean IsNew,com.sap.netweaver.bc.uwl.config.ItemType selectedItemType, java.lang.Object Systems, boolean WasActionDefitionSeleted)
	{
		mStep = FROM_SELECTITEMTYPE;
		// The Systems parameter must be a List of system id strings; createItemTypeAndAttributes
		// looks up object types for each of them in list order.
		mSelectedSystems = (List)Systems;
		
		doOnEnterPlugInitialization(IsNew, selectedItemType, WasActionDefitionSeleted);
	}
	
	public void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
	{
		wdThis.wdFirePlugToListOfConfigurations();
	}
	
	public void onActionBack(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
	{
		wdThis.wdFirePlugToInitialScreen(false);
	}
	
	public void onPlugBackFromPersonalization(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
	{
		
	}
	
	/**
	 * Applies the chosen system to the prepared item types, then registers them with the returned
	 * view exactly as onPlugFromViewPersonalization does. Here the view's item-type set is
	 * replaced by the renamed names whenever a change was made.
	 */
	public void onPlugFromSelectSystems_ApplySystems(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, boolean IsNew,com.sap.netweaver.bc.uwl.config.ItemType itemType, boolean isSystemIndependant, com.sap.netweaver.bc.uwl.config.UWLView view, java.lang.String selectedSystem)
	{	
		Collection views = new ArrayList();
		boolean changeValue = false;
		// Reads mOriginalItemType, so an entry plug and the create action must have run. In the
		// all-item-types case this is the last item type visited there.
		String currentSystemID = mOriginalItemType.getCriteria().getSystemId();
		// Decision table: no current system and system-independent means no change; no current
		// system with a chosen system means change; a current system made independent means
		// change; a current system means change only when selectedSystem differs from it.
		if (currentSystemID == null)
		{
			if (isSystemIndependant)
				changeValue = false;
			else
				changeValue = true;
		}
		else
		{
			 if (isSystemIndependant) 
				 changeValue = true;
			 else
			 {
				 if (currentSystemID.equals(selectedSystem))
					 changeValue = false;
				 else
					 changeValue = true;
			 }				
		}
		
		Set itemTypes = new HashSet();
		
		if (changeValue)
		{
			if ( mNewItemType != null ) //So we are dealing with only one item type otherwise it'll be null
			{
				String currentName = mNewItemType.getName();
				String changedName =  "";
				String changedSystemID = "";
				// Names end in ".<system>" when a system id is set. Example: "A.SYS1" made
				// system-independent becomes "A"; "A" with no current system and SYS2 becomes
				// "A.SYS2"; "A.SYS1" moved to SYS2 becomes "A.SYS2".
				if (isSystemIndependant)
				{
					changedName = currentName.substring(0,currentName.lastIndexOf("."));
					changedSystemID = null;
				}
				else
				{
					if (currentSystemID == null)
					{
						changedName = currentName + "." + selectedSystem;
						changedSystemID = selectedSystem;
					}
					else
					{
						changedName = currentName.substring(0,currentName.lastIndexOf(".")+1) + selectedSystem;
						changedSystemID = selectedSystem;
					}
				}
				

				// The new criteria keeps the external type and connector and carries only the
				// changed system id; a null id makes the item type system-independent.
				ItemTypeCriteria itemCriteria = new ItemTypeCriteria(mNewItemType.getCriteria().getExternallType(), changedSystemID, mNewItemType.getCriteria().getConnectorName());

				mNewItemType.setName(changedName);
				mNewItemType.setCriteria(itemCriteria);
				itemTypes.add(mNewItemType.getName());
			}
			else
			{
				// The item types are renamed in a copy that replaces mItemTypes, and their names
				// go into the set. After the loop mNewItemType points at the last element, so the
				// null check below no longer means "all item types".
				Set renamedItemTypes = new HashSet(mItemTypes);
				Iterator iter = renamedItemTypes.iterator();
				
				while(iter.hasNext())
				{
					mNewItemType = (ItemType)iter.next();
					String currentName = mNewItemType.getName();
					String changedName =  "";
					String changedSystemID = "";
					if (isSystemIndependant)
					{
						changedName = currentName.substring(0,currentName.lastIndexOf("."));
						changedSystemID = null;
					}
					else
					{
						if (currentSystemID == null)
						{
							changedName = currentName + "." + selectedSystem;
							changedSystemID = selectedSystem;
						}
						else
						{
							changedName = currentName.substring(0,currentName.lastIndexOf(".")+1) + selectedSystem;
							changedSystemID = selectedSystem;
						}
					}
					
					ItemTypeCriteria itemCriteria = new ItemTypeCriteria(mNewItemType.getCriteria().getExternallType(), changedSystemID, mNewItemType.getCriteria().getConnectorName());

					mNewItemType.setName(changedName);
					mNewItemType.setCriteria(itemCriteria);
					itemTypes.add(mNewItemType.getName());
				}
				mItemTypes = renamedItemTypes;	
			}
		}
		// Same owner-based registration as onPlugFromViewPersonalization, using the renamed item
		// types.
		try {
			IUWLConfigurationAdmin configAdmin = sh.getConfigAdmin();
			ConfigurationRoot configRootItem = configAdmin.getConfigurationRoot(configurationNameForRegistration);
			if ( ( mNewItemType != null  ) && 
			  (( mNewItemType.getNamespace() !=null ) && 
			  ( !mNewItemType.getNamespace().trim().equals("")) )) 
				configRootItem = configAdmin.getConfigurationRoot(mNewItemType.getNamespace());
			
			if ( (configRootItem != null) && ( configRootItem.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue() ) )
			{
				ConfigurationRoot configRootView = configAdmin.getConfigurationRoot(view.getNamespace());
				if (( configRootView != null) && (configRootView.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue()))
				{

						try {
							view = (UWLView)view.clone();
							view.setOwner("system");
							view.setName(configurationNameForView);
							view.setNameSpace(configurationNameForRegistration); 
							if (changeValue) {
								// The cast holds because itemTypes is created as a HashSet above.
								view.setItemTypes((java.util.HashSet)itemTypes);
							}
						} catch (CloneNotSupportedException e1) {
							logger.catching(e1);
							logger.warningT("Clone failure " + e1.getMessage());
						}		
				}
				else
				{
					configurationNameForRegistration = view.getNamespace();
				}
				
				views.add(view);
				boolean registered = configAdmin.isConfigurationRegistered(configurationNameForRegistration);
				if (registered)
				{
					configAdmin.unregisterConfiguration(sh.getUWLContext(), configurationNameForRegistration);
				}
				
				//Now we can register so simply use the collection mItemType which we already have 
				configAdmin.registerConfiguration(sh.getUWLContext(), configurationNameForRegistration, mItemTypes, views, null, ConfigurationRoot.IConfigurationOwner.CUSTOMER);
			}	
			else  //existing registration is of type customer
			{
				ConfigurationRoot configRootView = configAdmin.getConfigurationRoot(view.getNamespace());
				if (( configRootView != null ) && configRootView.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue())
				{
						try {
							view = (UWLView)view.clone();
							view.setOwner("system");
							view.setName(configurationNameForView);
							if (changeValue)
								view.setItemTypes((java.util.HashSet)itemTypes);
						} catch (CloneNotSupportedException e1) {
							String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.CLONE__NOT__SUPPORTED);
							logger.errorT(message);
						}
				}
				view.setNameSpace(configurationNameForRegistration);

				views.add(view);
				boolean registered = configAdmin.isConfigurationRegistered(configurationNameForRegistration);
				if (registered)
				{
					configAdmin.unregisterConfiguration(sh.getUWLContext(), configurationNameForRegistration);
				}
				configAdmin.registerConfiguration(sh.getUWLContext(), configurationNameForRegistration, mItemTypes, views, null, ConfigurationRoot.IConfigurationOwner.CUSTOMER);
			}
			wdThis.wdFirePlugToSummaryPage(configurationNameForRegistration);
		} catch (UWLException e) {
			logger.catching(e);
			logger.warningT(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.GENERIC__MESSAGE) + e.getMessage());
		}		
	}
	
	
	/**
	 * Shows the pane for adding further attributes; rows are only added through
	 * onActionaddElement.
	 */
	public void onActionCreateBWFAttribute(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
	{
		wdContext.currentContextElement().setDisplayBWFAttributePane(WDVisibility.VISIBLE);
	}
	
	/**
	 * A null itemType means "all item types of the configuration". The configuration name comes
	 * from the configuration controller's context: the new name for a new configuration, otherwise
	 * the selected one. The tables are filled before the road map is rebuilt.
	 */
	private void doOnEnterPlugInitialization(boolean IsNew, ItemType itemType, boolean wasActionDefSelected)
	{
		isNewItemType = IsNew;
		mOriginalItemType = itemType;
		mForAllItemTypes = (itemType == null);
		if (IsNew)
		{
			mConfigurationName = wdThis.wdGetUWLControlCenterConfigurationController().wdGetContext().currentContextElement().getNewConfigurationName();
		}
		else
			mConfigurationName = wdThis.wdGetUWLControlCenterConfigurationController().wdGetContext().currentContextElement().getSelectedConfigurationName();
			
		wdContext.currentContextElement().setConfigurationName(mConfigurationName);
		wdContext.currentContextElement().setDisplayBWFAttributePane(WDVisibility.NONE);
		createItemTypeAndAttributes(itemType);
		
		//Now initializing road map
		int numberOfsteps = 4;
		int currentStep = 3;
		if (wasActionDefSelected)
		{
			numberOfsteps = 5;
			currentStep = 4;
		}
		
		IWDTextAccessor textAccessor = wdComponentAPI.getTextAccessor();
		// This assumes the controller API object is also the view, and it stores the view in an
		// instance field.
		mView = (com.sap.tc.webdynpro.progmodel.api.IWDView)wdControllerAPI;
		IWDRoadMap roadMap = (IWDRoadMap)mView.getElement("RoadMapNavigation1");
		
		int numberSelectedStep = 2;
		roadMap.setTooltip(textAccessor.getText("TT_ROADMAP"));
		roadMap.setAccessibilityDescription(textAccessor.getText("ACC_DESC_ROADMAP"));
		
		// Steps are removed and recreated on every entry, so entering this view again does not add
		// duplicate steps; they are named "1" to the step count.
		roadMap.removeAllSteps();	
		for( int i = 0; i < numberOfsteps; i++) 
		{
			IWDRoadMapStep step = (IWDRoadMapStep)mView.createElement(IWDRoadMapStep.class, null);
			String stepName = "" + (i + 1);
			step.setName(stepName);
			if(numberOfsteps == 2)
			{
				if ( i == 0 )
				{
				 step.setTooltip(textAccessor.getText("ITEM_TYPE"));
				}
				if ( i == 1 )
				{
				 step.setTooltip(textAccessor.getText("ACTION_DEFINITION"));	
				}
			}
			if(numberOfsteps == 4)
			{
				if ( i == 0 )
				{
				 step.setTooltip(textAccessor.getText("ITEM_TYPE"));
				}
				if ( i == 1 )
				{
				 step.setTooltip(textAccessor.getText("SELECT_SYSTEM"));	
				}
				if ( i == 2 )
				{
				 step.setTooltip(textAccessor.getText("ATTRIBUTES"));
				}
				if ( i == 3 )
				{
				 step.setTooltip(textAccessor.getText("PERSONALIZE"));	
				}				
			}
			if(numberOfsteps == 5)
			{
				if ( i == 0 )
				{
				 step.setTooltip(textAccessor.getText("ITEM_TYPE"));
				}
				if ( i == 1 )
				{
				 step.setTooltip(textAccessor.getText("ACTION_DEFINITION"));	
				}
				if ( i == 2 )
				{
				 step.setTooltip(textAccessor.getText("SELECT_SYSTEM"));
				}
				if ( i == 3 )
				{
				 step.setTooltip(textAccessor.getText("ATTRIBUTES"));
				}
				if ( i == 4 )
				{
				 step.setTooltip(textAccessor.getText("PERSONALIZE"));	
				}				
			}			
			step.setType(WDRoadMapStepType.STANDARD);
			step.setEnabled(true);
			roadMap.addStep(step);
		}
		// currentStep is 1-based. With 5 steps it selects index 3, the step whose tooltip text is
		// ATTRIBUTES.
		IWDRoadMapStep stepSelected = roadMap.getSteps()[currentStep-1];
		roadMap.setSelectedStep(stepSelected.getId());
	}	
	
	/**
	 * Returns a clone of the first item type whose key contains taskID as a substring, in the
	 * map's iteration order. A failed clone is logged and the search goes on. Null is returned
	 * when no key matches or no configuration admin is available.
	 */
	private ItemType getItemType( String taskID )
	{
		IUWLConfigurationAdmin configAdmin = null;
		ItemType itemType = null;
		
		configAdmin = sh.getConfigAdmin();
		if (configAdmin == null)
			return null;
		Map itemTypes = sh.getConfigAdmin().getAllItemTypes();
		Set keys = itemTypes.keySet();
		Iterator iter = keys.iterator();
		while(iter.hasNext())
		{
			String key = (String)iter.next();
			if(key.indexOf(taskID) != -1)
			{
				ItemType it = (ItemType)itemTypes.get(key);
				try {
					return (ItemType) it.clone();
				} catch (CloneNotSupportedException e) {
					String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.CLONE__NOT__SUPPORTED);
					logger.errorT(message);
				}
			}
		}
		return null;
	}
	
	/**
	 * Adds to allAttributes, in place, each attribute of coll whose name is not already present,
	 * and returns the same collection. Example: names [a, b] merged with [b, c] give [a, b, c].
	 * allAttributes must therefore accept add.
	 */
	private Collection addUniqueAttributesFromCollection(Collection allAttributes, Collection coll)
	{
		Iterator iter = coll.iterator();
		while(iter.hasNext())
		{
			Attribute attr = (Attribute)iter.next();
			boolean found = false;
			Iterator iter1 = allAttributes.iterator();
			while(iter1.hasNext())
			{
				Attribute attr1 = (Attribute)iter1.next();
				if (attr1.getName().equals(attr.getName()))
				{
					found = true;
					break;
				}
			}
			if (!found)
				allAttributes.add(attr);
		}
		
		return allAttributes;
	}
	
	/**
	 * Fills the object-type table or the manual container table for the item type, or for every
	 * item type of mConfigurationName when itemType is null. It marks the attributes that existing
	 * item types already use, and sets isFromABAP_BOR and mObjectType, which the create action
	 * reads later.
	 */
	private void createItemTypeAndAttributes(ItemType itemType)
	{
		UWLContext uwlContext = sh.getUWLContext();
		Attribute[] originalAttributes = null;
		Attribute[] originalWebFlowAttr = null;
		com.sap.netweaver.bc.uwl.config.CustomAttributes[] customAttributes = null;
		Collection allAttributes = null;
		ConfigurationRoot itemTypeConfigRoot = sh.getConfigAdmin().getConfigurationRoot(mConfigurationName);
		HashSet itemTypes = new HashSet();
		
		if (itemType != null)
			itemTypes.add(itemType);
		else
		{
			Iterator itemKeys = itemTypeConfigRoot.getItemTypesMap().keySet().iterator();
			while(itemKeys.hasNext())
			{
				String key = (String)itemKeys.next();
				itemTypes.add(itemTypeConfigRoot.getItemTypesMap().get(key));
			}			
		}

		try {
			IWebflowConfigurationAdmin webFlowAdmin = sh.getWebflowConfigAdmin();
			String systemID = "";
			HashSet objectTypes = new HashSet();
			// Systems are tried in order, and for each one every item type is looked up. The loop
			// stops at the first system whose last lookup returned a non-blank object type.
			// Example: with S1 giving nothing and S2 giving an object type, the loop stops at S2
			// and S2 is shown as the system name.
			if (mSelectedSystems != null)
			{
				Iterator iter = mSelectedSystems.iterator();
				//the system name is only shown when one of the systems delivered an object type
				boolean objectTypeFound = false;
				while(iter.hasNext())
				{
					systemID = (String)iter.next();	
					Iterator innerIter = itemTypes.iterator();
					while (innerIter.hasNext())
					{				
						try {
							ItemType actualItemType = (ItemType)innerIter.next();
							mObjectType = webFlowAdmin.getObjectTypeFortaskID(actualItemType.getCriteria().getExternallType(), uwlContext, systemID );
							if (mObjectType != null && !mObjectType.equals(""))
								objectTypes.add(mObjectType);
						} catch (UWLException e) {
							// A failed lookup counts as "no object type" for that item type and is
							// logged at info level only.
							mObjectType = "";
							logger.catching(e);
							logger.infoT(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.GENERIC__MESSAGE) + e.getMessage());
						}
					}
					if (mObjectType != null && !mObjectType.equals(""))
					{
						objectTypeFound = true;
						break;
					}
				}
				
				if (objectTypeFound)
					wdContext.currentContextElement().setSystemName(systemID);
			}	
			
			
			// No object type was found, so attributes are entered by hand. For an existing item
			// type, the sources of all item types are concatenated, a null array counting as
			// empty, and only the attributes of the first source are reloaded.
			if (objectTypes.isEmpty())
			{
				isFromABAP_BOR = false;
				createAttributesManually();
				if (!isNewItemType)
				{
					if (mOriginalItemType != null)
						customAttributes = mOriginalItemType.getCustomAttributes();
					else
					{
						Iterator iter = itemTypes.iterator();
						while(iter.hasNext())
						{
							ItemType actualItemType = (ItemType)iter.next();
							if(customAttributes == null)
								customAttributes = actualItemType.getCustomAttributes();
							else
							{
								com.sap.netweaver.bc.uwl.config.CustomAttributes[] tempArray = actualItemType.getCustomAttributes();
								if (tempArray == null)
									tempArray = new com.sap.netweaver.bc.uwl.config.CustomAttributes[0];
								com.sap.netweaver.bc.uwl.config.CustomAttributes[] concatArray = new com.sap.netweaver.bc.uwl.config.CustomAttributes[tempArray.length + customAttributes.length];
								System.arraycopy(customAttributes,0,concatArray,0,customAttributes.length);
								System.arraycopy(tempArray,0,concatArray,customAttributes.length,tempArray.length);
								customAttributes = concatArray;	
							}
						}
					}

					if (customAttributes != null)
					{
						if (customAttributes[0].getAttributes().length > 0)
						{   
							Attribute[] allAttrs = customAttributes[0].getAttributes();
							allAttributes = Arrays.asList(allAttrs);
							originalAttributes = allAttrs;
						}
					}	
				}				
			}
			else
			{
				// Object-type mode: every object type found contributes its attributes, merged by
				// name, all fetched with the system id on which the lookup loop stopped.
				isFromABAP_BOR = true;
				wdContext.currentContextElement().setCreateCustAttrManually(WDVisibility.NONE);
				wdContext.currentContextElement().setAbapbor_attributeVisible(WDVisibility.VISIBLE);
				
				Object[] objectTypesArray = objectTypes.toArray();
				
				for (int i = 0; i < objectTypesArray.length; i++)
				{
					if (allAttributes == null)
					{
						allAttributes = webFlowAdmin.getAttributesForObjectType((String)objectTypesArray[i], uwlContext, systemID );
					}
					else
					{
						allAttributes = addUniqueAttributesFromCollection(allAttributes,webFlowAdmin.getAttributesForObjectType((String)objectTypesArray[i], uwlContext, systemID ));
					}
				}
				
				if (!isNewItemType)
				{
					
					if (mOriginalItemType != null)
						customAttributes = mOriginalItemType.getCustomAttributes();
					else
					{
						Iterator iter = itemTypes.iterator();
						while(iter.hasNext())
						{
							ItemType actualItemType = (ItemType)iter.next();
							if(customAttributes == null)
								customAttributes = actualItemType.getCustomAttributes();
							else
							{
								com.sap.netweaver.bc.uwl.config.CustomAttributes[] tempArray = actualItemType.getCustomAttributes();
								if (tempArray != null)
								{
									com.sap.netweaver.bc.uwl.config.CustomAttributes[] concatArray = new com.sap.netweaver.bc.uwl.config.CustomAttributes[tempArray.length + customAttributes.length];
									System.arraycopy(customAttributes,0,concatArray,0,customAttributes.length);
									System.arraycopy(tempArray,0,concatArray,customAttributes.length,tempArray.length);
									customAttributes = concatArray;	
								}
							}
						}
					}
					
					if (customAttributes != null)
					{
						if (customAttributes.length > 0)
						{
							for(int i = 0; i < customAttributes.length; i++)
							{
								// Only the first source named ABAP_BOR supplies the attributes
								// that are pre-checked below.
								if (customAttributes[i].getSource() != null && customAttributes[i].getSource().equals("ABAP_BOR")) 
								{
									originalAttributes = customAttributes[i].getAttributes();
									break;
								}
							}
						}
					}
				}
			}
			
			// Both tables are cleared and the row count is reset, so re-entering the view starts
			// from empty tables.
			wdContext.nodeAttributeInfo().invalidate();
			wdContext.nodeAttributeInfoWebFlow().invalidate();
			wdContext.currentContextElement().setVisibleRowCount(0);
			
			// Without an object type, saved attributes become checked manual rows. Each type is
			// lower-cased to match a drop-down key, and a blank description leaves the field
			// unset.
			if ((mObjectType == null) || (mObjectType.equals("")))
			{
				if (originalAttributes != null) 
				{				
					for(int i = 0; i < originalAttributes.length; i++)
					{
						IPrivateCustomAttributes.IAttributeInfoWebFlowElement nodeWebFlow = wdContext.createAttributeInfoWebFlowElement();

						nodeWebFlow.setIsSelected(true);
						nodeWebFlow.setAttributeName(originalAttributes[i].getName());
						nodeWebFlow.setAttributeType(originalAttributes[i].getType());
						nodeWebFlow.setAttributeSource("WEBFLOW_CONTAINER");	
						
						ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("attributeInfoWebFlow.SelectedAttributeType");
						IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
						Object[] attributeTypes = mAttributeTypes.keySet().toArray();
						for ( int j = 0; j < attributeTypes.length; j++)
						{
							String attributeTypeKey = (String)attributeTypes[j];
							values.put(attributeTypeKey, (String)mAttributeTypes.get(attributeTypeKey));
						}
						nodeWebFlow.setSelectedAttributeType(originalAttributes[i].getType().toLowerCase(Locale.ENGLISH));
						if ( ( originalAttributes[i].getDescriptions().getDefault() != null ) && (!originalAttributes[i].getDescriptions().getDefault().equals("")) )
						{
							nodeWebFlow.setAttributeDescription(originalAttributes[i].getDescriptions().getDefault());
						}						
						
						wdContext.nodeAttributeInfoWebFlow().addElement(nodeWebFlow);
					}
					wdContext.currentContextElement().setManualAttributesRowCount(originalAttributes.length);
				}
			}
			else if ( (allAttributes != null) && (originalAttributes != null) && (allAttributes.size() >= originalAttributes.length))
			{	
				Iterator iter = allAttributes.iterator();
				while(iter.hasNext())
				{
					IPrivateCustomAttributes.IAttributeInfoElement node = wdContext.createAttributeInfoElement();
					Attribute attribute = (Attribute)iter.next();
					if (!isNewItemType && originalAttributes != null)
					{
						for (int i = 0; i < originalAttributes.length; i++)
						{
							if (attribute.getName().equals(originalAttributes[i].getName()) && (attribute.getType().equals(originalAttributes[i].getType())))
							{
								attribute.setDescriptions(originalAttributes[i].getDescriptions());
								node.setIsSelected(true);
							}
						}
					}
					else
						node.setIsSelected(false);
					node.setAttributeName(attribute.getName());
					node.setAttributeType(attribute.getType());
					node.setAttributeSource("ABAP_BOR");
					if ( ( attribute.getDescriptions().getDefault() != null ) && (!attribute.getDescriptions().getDefault().equals("")) )
					{
						node.setAttributeDescription(attribute.getDescriptions().getDefault());
					}	
					wdContext.nodeAttributeInfo().addElement(node);
					int size = wdContext.nodeAttributeInfo().size();
					wdContext.currentContextElement().setVisibleRowCount(size);
				}
	
			} 
			else if ( (allAttributes != null) && (originalAttributes == null) )
			{
				Iterator iter = allAttributes.iterator();
				while(iter.hasNext())
				{
					Attribute attr = (Attribute)iter.next();
					IPrivateCustomAttributes.IAttributeInfoElement node = wdContext.createAttributeInfoElement();
					node.setIsSelected(false);
					node.setAttributeName(attr.getName());
					node.setAttributeType(attr.getType());
					node.setAttributeSource("ABAP_BOR");
					if ( ( attr.getDescriptions().getDefault() != null ) && (!attr.getDescriptions().getDefault().equals("")) )
					{
						node.setAttributeDescription(attr.getDescriptions().getDefault());
					}						
					wdContext.nodeAttributeInfo().addElement(node);
				}
				int size = wdContext.nodeAttributeInfo().size();
				wdContext.currentContextElement().setVisibleRowCount(size);		
			}
			// In object-type mode, container attributes saved in the first WEBFLOW_CONTAINER
			// source are also reloaded, as checked rows of the manual table.
			if (isFromABAP_BOR)
			{
				if (mOriginalItemType != null)
					customAttributes = mOriginalItemType.getCustomAttributes();
				else
				{
					Iterator iter = itemTypes.iterator();
					while(iter.hasNext())
					{
						ItemType actualItemType = (ItemType)iter.next();
						if(customAttributes == null)
							customAttributes = actualItemType.getCustomAttributes();
						else
						{
							com.sap.netweaver.bc.uwl.config.CustomAttributes[] tempArray = actualItemType.getCustomAttributes();
							if (tempArray != null)
							{
								com.sap.netweaver.bc.uwl.config.CustomAttributes[] concatArray = new com.sap.netweaver.bc.uwl.config.CustomAttributes[tempArray.length + customAttributes.length];
								System.arraycopy(customAttributes,0,concatArray,0,customAttributes.length);
								System.arraycopy(tempArray,0,concatArray,customAttributes.length,tempArray.length);
								customAttributes = concatArray;	
							}
						}
					}
				}					
				if (customAttributes != null){
					for(int i = 0; i < customAttributes.length; i++)
					{
						if (customAttributes[i].getSource() != null && customAttributes[i].getSource().equals("WEBFLOW_CONTAINER")) 
						{
							originalWebFlowAttr = customAttributes[i].getAttributes();
							break;
						}
					}
				}
				if (originalWebFlowAttr != null) {
					for(int j = 0; j < originalWebFlowAttr.length; j++)
					{
						IPrivateCustomAttributes.IAttributeInfoWebFlowElement nodeWebFlow = wdContext.createAttributeInfoWebFlowElement();
						
						nodeWebFlow.setIsSelected(true);
						nodeWebFlow.setAttributeName(originalWebFlowAttr[j].getName());
						nodeWebFlow.setAttributeType(originalWebFlowAttr[j].getType());
						nodeWebFlow.setAttributeSource("WEBFLOW_CONTAINER");	
						
						ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("attributeInfoWebFlow.SelectedAttributeType");
						IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
						Object[] attributeTypes = mAttributeTypes.keySet().toArray();
						for ( int k = 0; k < attributeTypes.length; k++)
						{
							String attributeTypeKey = (String)attributeTypes[k];
							values.put(attributeTypeKey, (String)mAttributeTypes.get(attributeTypeKey));
						}
						nodeWebFlow.setSelectedAttributeType(originalWebFlowAttr[j].getType().toLowerCase(Locale.ENGLISH));
						if ( ( originalWebFlowAttr[j].getDescriptions().getDefault() != null ) && (!originalWebFlowAttr[j].getDescriptions().getDefault().equals("")) )
						{
							nodeWebFlow.setAttributeDescription(originalWebFlowAttr[j].getDescriptions().getDefault());
						}					
						
						wdContext.nodeAttributeInfoWebFlow().addElement(nodeWebFlow);
					}
					wdContext.currentContextElement().setManualAttributesRowCount(originalWebFlowAttr.length);						

				}
			}
		} catch (UWLException e) {
			logger.catching(e);
			logger.warningT(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.GENERIC__MESSAGE) + e.getMessage());
		}
	}
	
	/**
	 * Switches the view to manual entry; object-type mode sets the opposite visibilities itself
	 * when it starts.
	 */
	private void createAttributesManually()
	{
		wdContext.currentContextElement().setCreateCustAttrManually(WDVisibility.VISIBLE);
		wdContext.currentContextElement().setAbapbor_attributeVisible(WDVisibility.NONE);
	}
	
	/**
	 * A new configuration is registered under the new name from the configuration controller. An
	 * existing one is looked up from the original item type through ItemTypeUtils, then
	 * unregistered and registered again. Afterwards the admin and context are added as an element
	 * of the UWLObjects node in the custom attributes controller's context.
	 */
	private void saveConfiguration(Collection uwlViews) throws UWLException
	{
		IUWLConfigurationAdmin configAdmin = sh.getConfigAdmin();
		UWLContext uwlContext = sh.getUWLContext();
		
		if (isNewItemType)	
		{
		    mConfigurationName = wdThis.wdGetUWLControlCenterConfigurationController().wdGetContext().currentContextElement().getNewConfigurationName();
		    configAdmin.registerConfiguration( uwlContext, mConfigurationName, mItemTypes, uwlViews, null, ConfigurationRoot.IConfigurationOwner.CUSTOMER );	
		}
		else
		{
			ItemTypeUtils itemUtils = new ItemTypeUtils();
			mConfigurationName = itemUtils.getConfiguration(mOriginalItemType);
			configAdmin.unregisterConfiguration(uwlContext, mConfigurationName);
			configAdmin.registerConfiguration(uwlContext, mConfigurationName, mItemTypes, uwlViews, null, ConfigurationRoot.IConfigurationOwner.CUSTOMER);		
		}
		
		IPublicCustomAttributesController.IUWLObjectsElement node = wdThis.wdGetCustomAttributesControllerController().wdGetContext().createUWLObjectsElement();
		node.setConfigurationAdmin(configAdmin);
		node.setUwlContext(uwlContext);
		wdThis.wdGetCustomAttributesControllerController().wdGetContext().nodeUWLObjects().addElement(node);		
	}

	
	/**
	 * Both names are overwritten by the create action before the returning plugs read them.
	 */
	private String configurationNameForRegistration = "uwl.wizard.registration";
	private String configurationNameForView = "uwl.wizard.view";
	
	private final String WEBFLOW_TASKID = "uwl.task.webflow";
	/**
	 * Set only by onPlugFromSelectItemType; while null, no object-type lookup takes place.
	 */
	private List mSelectedSystems;
	private ServiceHelper sh = new ServiceHelper();
	/**
	 * Filled by onActiondeleteAttribute, and read only by name when the create action filters
	 * display attributes and columns.
	 */
	private List mDeletedAttributes = new ArrayList();
	private boolean isNewItemType;
	private boolean mForAllItemTypes;
	/**
	 * True when object types were found; then saved container attributes are also reloaded into
	 * the manual table.
	 */
	private boolean isFromABAP_BOR;
	//In new case we need to create these item types and then give these item types to view
	private ItemType mNewItemType;
	private ItemType mOriginalItemType;
	/**
	 * Emptied at the start of each create action. onPlugFromSelectSystems_ApplySystems may replace
	 * it with a HashSet holding the renamed item types.
	 */
	private Collection mItemTypes = new ArrayList(); 
	private String mConfigurationName;
	/**
	 * Last object type returned by the lookup in createItemTypeAndAttributes; the create action
	 * names the ABAP_BOR source after it.
	 */
	private String mObjectType;
	private int mSizeOfManualAttributes;
	private int mStep;
	private int mNumberOfManualAttrAdded;
	private final int FROM_ACTIONLAUNCHER = 3;
	private final int FROM_SELECTITEMTYPE = 3;
	private com.sap.tc.webdynpro.progmodel.api.IWDView mView;
	private java.util.HashMap mAttributeTypes = new java.util.HashMap();
	
}
