/*
 * Drives the action-definition step of a configuration wizard: the user picks a launcher, fills
 * its mandatory properties and adds or edits optional (dynamic) properties, and the code then
 * builds item types that carry this action and registers them as a configuration. wdDoInit must
 * run first, because it fills mLaunchers and creates node_ScreenManipulation, which later handlers
 * use directly. The inbound plug onPlugFromSelectITemType sets up the step: it records whether the
 * configuration is new and its name, fills the property table for the default launcher, gathers
 * item attributes into mItemAttributes, loads values from an existing item type and rebuilds the
 * road map. Later actions read and change the LaunchProperties context node.
 * validateFormAndCreateItemType turns that node into Action objects inside mItemTypes, and
 * saveConfiguration registers those item types.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IMessageUWLControlCenterConfiguration;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateActionDefinition;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel.CFGIViewLauncher;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel.CFGObjectNavigationLauncher;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel.CFGSAPAppLauncher;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel.CFGSAPWebDynproLauncher;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel.CFGUIActionHandler;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel.ChangeSummary;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel.Launcher;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel.Property;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMapStep;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDRoadMapStepType;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Contains the logic for the ActionDefinition wizard step
 * 
 *
 */
public class ActionDefinition implements Serializable {

    private static final long serialVersionUID = 5617653990005649330L;

	/**
     * Constructor
     * @param wdThis the private interface of the view controller 
     */
    public ActionDefinition( IPrivateActionDefinition wdThis )
    {
      // Stores the controller's context, public API and component API so the handlers need not
      // fetch them again; wdComponentAPI is used for message reporting and text lookup.
      this.wdThis = wdThis;
      this.wdContext = wdThis.wdGetContext();
      this.wdControllerAPI = wdThis.wdGetAPI();
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**  
     * Hook method called to initialize controller.
     */
    public void wdDoInit()
    {
		// Registers one configuration object per launcher, keyed by the handler name that stored
		// actions carry. populateValues looks stored handler names up in this map, so a handler
		// without an entry is shown as unsupported.
		mLaunchers.put("IViewLauncher",                 new CFGIViewLauncher());
		mLaunchers.put("ObjectNavigationLauncher",      new CFGObjectNavigationLauncher());
		mLaunchers.put("SAPAppLauncher",                new CFGSAPAppLauncher());
		mLaunchers.put("SAPWebDynproLauncher",          new CFGSAPWebDynproLauncher());
		mLaunchers.put("UIActionHandler",               new CFGUIActionHandler());
		
		// Copies the launcher keys into the value set of the selectedLauncher attribute, so the
		// dropdown shows each launcher's description while the context holds its key. Keys come
		// out in HashMap order, not in the order of the put calls above.
		ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf( "selectedLauncher" );
		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		Object[] configurations = mLaunchers.keySet().toArray();
		for (int i = 0; i < configurations.length; ++i) {
			String launcherKey = (String)configurations[i];
			values.put( launcherKey, ((Launcher)mLaunchers.get(launcherKey)).getDescription() );
		}
		
		// Creates the single element that holds the visibility flags for the advanced area and the
		// Finish and customize buttons, with the advanced area hidden at first.
		// onActionlauncherSelected and onPlugFromSelectITemType use node_ScreenManipulation
		// directly, so it must exist before either runs.
		node_ScreenManipulation = wdContext.createScreenManipulationElement();
		node_ScreenManipulation.setShowAdvancedProperties(WDVisibility.NONE);
		wdContext.nodeScreenManipulation().addElement(node_ScreenManipulation);
    }

    /**
     * Hook method called to cleanup controller.
     */
    public void wdDoExit ()
    {
    }
    
    /**
     * Hook method called by the framework immediately before rendering the tree of UI elements contained by the view.
     */
    public static void wdDoModifyView (
        IPrivateActionDefinition wdThis,
    	IPrivateActionDefinition.IContextNode wdContext,
        IWDView view,
        boolean firstTime)
    {
    }

  public final void wdOnContextMenu( IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event )
  {
  }

   public void wdDoBeforeAction(IWDBeforeAction validation)
   {
   }

  /**
   * This event will happen when user clicks on edit button to edit an existing ItemType
   */
  public void onActiontoItemLaunchConfiguration( IWDCustomEvent wdEvent,boolean IsNew,ItemType itemType )
  {
	  wdThis.wdFirePlugToItemLaunchConfiguration();
	  
  }

  /**
   * This method will be called when user clicks finish button to create an item type
   */
  public void onActioncreateItemLaunchConfiguration( IWDCustomEvent wdEvent )
  {
	if (validateFormAndCreateItemType()) {
	// The task ID is read from the context before saving; it holds whatever populateValues copied
	// from the item type's criteria, if anything.
	mTaskID = wdContext.currentContextElement().getTaskID();
	try {
    // If saving fails, the message is logged and shown as a warning and the method returns, so the
    // summary page is not reached.
    saveConfiguration();
	} catch (UWLException ex) {
	// Error creating or saving the configuration
	String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
	IMessageUWLControlCenterConfiguration.ERROR__WHILE__CONFIGREGISTRATION);
	logger.errorT(message);
	wdComponentAPI.getMessageManager().reportWarning(message);
	return;
	}	

	// Passes the configuration name to the summary page; saveConfiguration may already have
	// replaced it with the .wiz registration name.
	wdThis.wdFirePlugToSummaryPage(mSelectedConfiguration);
	
	} // end of validateFormAndCreateItemType()
	
  }

  /**
   * This method will be called when user selects a new launcher , for eg: SAP app launcher
   */
  public void onActionlauncherSelected( IWDCustomEvent wdEvent )
  {
	Launcher selectedLauncherInstance;
	// The table is rebuilt from the chosen launcher's mandatory properties when the configuration
	// is new or the launcher differs from the handler of the stored default action; picking that
	// handler again restores the stored values instead. Example: while editing an item type whose
	// default action uses SAPAppLauncher, switching to IViewLauncher rebuilds the table, and
	// switching back reloads the saved properties.
	if (isNewConfig || !wdContext.currentContextElement().getSelectedLauncher().equals(mDefaultHandler)) // new configuration or a handler other than the original one is selected
    {
		String selectedLauncher = wdContext.currentContextElement().getSelectedLauncher();
		selectedLauncherInstance =(Launcher) mLaunchers.get(selectedLauncher);
		List mandatoryProperties = selectedLauncherInstance.getMandatoryProperties();
		fillMandatoryTable(mandatoryProperties);
		// The change summary is reset and then given one entry naming the new launcher and the
		// item type, or the literal "Null type" when no item type was chosen.
		mChangeSummaryActionDefinition.reset();
		String[] args = new String[2];
		args[0] = selectedLauncher;
        if (mOriginalItemType != null) args[1] = mOriginalItemType.getName();
        else args[1] = "Null type";
        mChangeSummaryActionDefinition.addDescription(MessageFormat.format(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
		IMessageUWLControlCenterConfiguration.NEW__LAUNCHER),args));
	}
	else { // else the original handler is selected again
		// populateValues rebuilds both property tables from the stored default action and sets
		// mDefaultHandler again.
		populateValues(mOriginalItemType);// populate values
	}
	// UIActionHandler hides both the advanced button and the advanced area; any other launcher
	// only makes the button visible and leaves the area's visibility as it was.
	if (wdContext.currentContextElement().getSelectedLauncher().equals("UIActionHandler"))
	{// the UI action handler has no advanced properties
		node_ScreenManipulation.setAdvancedButtonVisibility(WDVisibility.NONE);
		node_ScreenManipulation.setShowAdvancedProperties(WDVisibility.NONE);	
	}
	else // if another handler is selected
		node_ScreenManipulation.setAdvancedButtonVisibility(WDVisibility.VISIBLE);
	
	// Refreshes the advanced fields from the current property row; the method returns early when
	// the table has no current row.
	onActionPropertyRowSelected(null);
  	
  }

  /**
   * This method is called when user clicks to see the advanced properties of a handler
   */
  public void onActionadvancedProperties( IWDCustomEvent wdEvent )
  {
	  // Opens the advanced area in add mode: the name, value and value type fields are cleared,
	  // and mIsAddNewDynProp makes onActionAddOrEditDynProp append a new row instead of changing
	  // the selected one. The value type ends as LiteralAttribute, so the free-text value field
	  // applies until the user switches to an item attribute.
	  IPrivateActionDefinition.IScreenManipulationElement node = wdContext.currentScreenManipulationElement();
	 node.setShowAdvancedProperties(WDVisibility.VISIBLE);
	  wdContext.currentContextElement().setDynamicPropertyName("");//set the advanced properties to blank
	  wdContext.currentContextElement().setDynamicPropertyValue("");//set the advanced properties to blank
	  wdContext.currentContextElement().setDynamicPropertySelectedValueType("");//set the advanced properties to blank
      mIsAddNewDynProp=true;	  
      wdContext.currentContextElement().setDynamicPropertySelectedValueType("LiteralAttribute");//literal value type by default

  }

  /**
   * This event will happen from the item type selection step
   */
  public void onPlugFromSelectITemType( IWDCustomEvent wdEvent,boolean IsNew,boolean IsCustomizeAttributesSelected,
                                        ItemType selectedItemType )
  {


	    IWDTextAccessor textAccessor;
	    IWDRoadMap roadMap; 
	    IWDRoadMapStep step;
	    int numberOfSteps = 2;
	    
	    // The controller API is cast to the view so road-map elements can be looked up and
	    // created; mView is transient and is set again each time this plug is entered.
	    mView = (IWDView)wdControllerAPI;
	    // isNewConfig picks the source of the configuration name here, and later decides whether
	    // saving registers a new configuration or replaces an existing one.
	    isNewConfig = IsNew;
	  	if (IsNew) {
		   mSelectedConfiguration = wdThis.wdGetUWLControlCenterConfigurationController().wdGetContext().currentContextElement().getNewConfigurationName();
	  	}
	  	else {
	  	   mSelectedConfiguration = wdThis.wdGetUWLControlCenterConfigurationController().wdGetContext().currentContextElement().getSelectedConfigurationName();
	  	}
	  	
	    // Resets the error container to hidden and the main container to visible, since
	    // populateValues hides the main container when a stored handler has no entry in
	    // mLaunchers.
	    wdContext.currentContextElement().setDisplayErrorContainer(WDVisibility.NONE);
	    wdContext.currentContextElement().setDisplayMainContainer(WDVisibility.VISIBLE);
	    if (wdContext.nodeLaunchProperties() != null)
  			wdContext.nodeLaunchProperties().invalidate();
	    // Each entry starts from IViewLauncher and its mandatory properties; populateValues below
	    // overrides this when an item type is given and its default action is found.
	    wdContext.currentContextElement().setSelectedLauncher("IViewLauncher");//intial default value of the common UWL Handlers
        node_ScreenManipulation.setAdvancedButtonVisibility(WDVisibility.VISIBLE);
        String selectedLauncher = wdContext.currentContextElement().getSelectedLauncher();
  		Launcher selectedLauncherInstance =(Launcher) mLaunchers.get(selectedLauncher);
  		List mandatoryProperties = selectedLauncherInstance.getMandatoryProperties();
  		fillMandatoryTable(mandatoryProperties);
  		
  		
  		// extracting all atrributes of this itemtype so that dynamic properties of the action can be filled
  		extractItemAttributes(selectedItemType);
  		// here populate all the fields if Edit is chosen
  		mOriginalItemType = selectedItemType; // this variable is used to alter the ItemType by adding the latest action
  		if (selectedItemType != null){
  			populateValues(selectedItemType);
  		}
        

	  if (node_ScreenManipulation == null) {
		     node_ScreenManipulation = wdContext.createScreenManipulationElement();
		   wdContext.nodeScreenManipulation().addElement(node_ScreenManipulation);
	  }
	    // Choosing to customize attributes replaces the Finish button with the button that leads
	    // to custom attributes, and gives the road map five steps instead of two.
	    if(IsCustomizeAttributesSelected)
	    {
		      node_ScreenManipulation.setFinishVisibility(WDVisibility.NONE);
			  node_ScreenManipulation.setToCustomizeVisibility(WDVisibility.VISIBLE);
			  numberOfSteps = 5;
	    }
	    else
	    {

	    	node_ScreenManipulation.setFinishVisibility(WDVisibility.VISIBLE);
	    	node_ScreenManipulation.setToCustomizeVisibility(WDVisibility.NONE);
	    	
	    }

		textAccessor = wdComponentAPI.getTextAccessor();
	    roadMap = (IWDRoadMap)mView.getElement("RoadMapNavigation");
	    // Index 1 is the second step, which is the action-definition step in both the two-step and
	    // the five-step road map.
	    int numberSelectedStep = 1;

		roadMap.setTooltip(textAccessor.getText("TT_ROADMAP"));
		roadMap.setAccessibilityDescription(textAccessor.getText("ACC_DESC_ROADMAP"));
	  	// Existing steps are removed first, so entering this plug again does not append a second
	  	// set.
	  	roadMap.removeAllSteps();
	    // Each step is named by its 1-based position, and its tooltip is chosen by the total step
	    // count. Example: with five steps, i=2 is named 3 and gets the SELECT_SYSTEM tooltip.
	    for(int i=0; i < numberOfSteps; i++) {
	    	step = (IWDRoadMapStep)(mView.createElement(IWDRoadMapStep.class, null));
	    	String stepName = ""+(i+1);
	    	step.setName(stepName);
	    	step.setType(WDRoadMapStepType.STANDARD);
	    	if(numberOfSteps==2){
	    	 if(i==0)
	    	     step.setTooltip(textAccessor.getText("ITEM_TYPE"));
	    	 if(i==1)
	    	     step.setTooltip(textAccessor.getText("ACTION_DEFINITION"));
	    	}
		        
	    	if(numberOfSteps==4){
	  	 	 if(i==0)
	         		step.setTooltip(textAccessor.getText("ITEM_TYPE"));
	  		 if(i==1)
	         		step.setTooltip(textAccessor.getText("SELECT_SYSTEM"));
	         if(i==2)
	                step.setTooltip(textAccessor.getText("ATTRIBUTES"));
	         if(i==3)
	         		step.setTooltip(textAccessor.getText("PERSONALIZE"));
	    	}
			
			if(numberOfSteps==5){
		 		 if(i==0)
		        		step.setTooltip(textAccessor.getText("ITEM_TYPE"));
		 		 if(i==1)
		     		    step.setTooltip(textAccessor.getText("ACTION_DEFINITION"));
		         if(i==2)
		        		step.setTooltip(textAccessor.getText("SELECT_SYSTEM"));
		         if(i==3)
		                step.setTooltip(textAccessor.getText("ATTRIBUTES"));
		         if(i==4)
		        		step.setTooltip(textAccessor.getText("PERSONALIZE"));
			}
			step.setEnabled(true);

		    roadMap.addStep(step);
	       }
	        	
	        IWDRoadMapStep stepSelected =  roadMap.getSteps()[numberSelectedStep];
	        //the action definition step is selected
	        roadMap.setSelectedStep(stepSelected.getId());

	        // Called after the table is filled so the advanced fields reflect the current row, if
	        // there is one.
	        onActionPropertyRowSelected(null);// for advanced properties selection
	        // Rebuilds the value set of the attribute dropdown from mItemAttributes; clear() first
	        // drops entries left from an earlier item type. The key "-1" is then added as a prompt
	        // and selected, and onActionAddOrEditDynProp refuses it as a real choice.
	        ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf( "dynamicPropertyItemAttribute" );
	        IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
	        values.clear();
	        Object[] attributeTypes = mItemAttributes.keySet().toArray();
	        for (int j = 0; j < attributeTypes.length; ++j) {
	        	String attributeTypeKey = (String)attributeTypes[j];
	        	String attribute = (String)mItemAttributes.get(attributeTypeKey);
	            values.put( attributeTypeKey, attribute );
	        }
	        values.put( "-1", wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.SELECT__ATTRIBUTE) );
	        wdContext.currentContextElement().setDynamicPropertyItemAttribute("-1");
	        
    

  }

  /**
   * This event will happen for adding custom atrributes to the itemtype of action launchers
   */
  public void onActionToCustomAttributes( IWDCustomEvent wdEvent )
  {

	if (validateFormAndCreateItemType()) {// first add the itemtype with the selected or created action to the list of created item types
		// Only the case with no item type chosen is saved before moving on. If the save fails, the
		// failure is reported and the wizard stays on this step.
		if (mOriginalItemType == null)// if creating a new configuration, we need to save changes in the configuration to store the action
		try {
		saveConfiguration(); // save configuraion
		// Records the saved name, which may now be the .wiz registration name, as the selected
		// configuration so the following step works on it.
		wdThis.wdGetUWLControlCenterConfigurationController().wdGetContext().currentContextElement().setSelectedConfigurationName(mSelectedConfiguration);
		} catch (UWLException e) {
		logger.errorT("UWL Wizard error: saving temporary configuration between Action Definition and Custom Attribute Definition steps has failed.");
		String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
		IMessageUWLControlCenterConfiguration.ERROR__WHILE__CONFIGREGISTRATION);
		wdComponentAPI.getMessageManager().reportWarning(message);
		return;
		}
		// Fires even when an item type was chosen and nothing was saved. mItemType is the item
		// type built for that choice, or null when the action went to every item type, because
		// validateFormAndCreateItemType clears it in that case.
		wdThis.wdFirePlugToCustomAttributes(isNewConfig,mItemType);//pass the latest ItemType to Custom Attributes Controller
	} // end of validateFormAndCreateItemType()
	
	
  }

  /**
   * This event will happen from the custom attribute definition screen.
   */
  public void onPlugFromCustomAttribute( IWDCustomEvent wdEvent )
  {
  }

 public void onActionAddDynamicProperty( IWDCustomEvent wdEvent )
  {
	// Adds a blank row to the DynamicProperties node and puts every entry of mItemAttributes into
	// the value set of that node's attribute dropdown; the value set is added to here, not
	// cleared.
	IPrivateActionDefinition.IDynamicPropertiesElement node = wdContext.createDynamicPropertiesElement();
    node.setPropertyName("");
    node.setPropertyValue("");
	ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf( "DynamicProperties.ItemAttributePropValue" );
	IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
	Object[] attributeTypes = mItemAttributes.keySet().toArray();
	for (int j = 0; j < attributeTypes.length; ++j) {
		String attributeTypeKey = (String)attributeTypes[j];
		values.put(attributeTypeKey,(String)mItemAttributes.get(attributeTypeKey) );
    }
	wdContext.nodeDynamicProperties().addElement(node);

  }

  public void onActionDeleteDynamicProperty( IWDCustomEvent wdEvent )
  {
	// The current row is removed only when the node has rows, so an empty table is left unchanged.
	if (wdContext.nodeDynamicProperties().size()>0){
	IWDNodeElement nodeDynProp = wdContext.currentDynamicPropertiesElement();
	wdContext.nodeDynamicProperties().removeElement(nodeDynProp);
	}

  }

 public void onActionItemAttributeSelected( IWDCustomEvent wdEvent )
  {
	 // Copies the attribute picked in the row's dropdown into that row's property value.
	 String selectedAttribute =wdContext.currentDynamicPropertiesElement().getItemAttributePropValue();
	 wdContext.currentDynamicPropertiesElement().setPropertyValue(selectedAttribute);
  }  
 
 public void onActionPropertyRowSelected( IWDCustomEvent wdEvent )
 {
	  // Reads the LaunchProperties node by name and returns early when it is missing or has no
	  // current row, as happens right after the table is emptied.
	  IWDNode nodeForDataPopulate = wdContext.wdGetAPI().getRootNode().getChildNode("LaunchProperties", -1);

	  if (nodeForDataPopulate == null || nodeForDataPopulate.getCurrentElement() == null) {
		  		return;
	  }
	  	  
	  String propertyName  = (String) nodeForDataPopulate.getCurrentElement().getAttributeValue("PROPERTYNAME");
	  String propertyValue = (String) nodeForDataPopulate.getCurrentElement().getAttributeValue("PROPERTYVALUE");
	  
	  IPrivateActionDefinition.IScreenManipulationElement node = wdContext.currentScreenManipulationElement();
	  // The three advanced fields are cleared first, so a mandatory row leaves them blank.
	  wdContext.currentContextElement().setDynamicPropertyItemAttribute("");
	  wdContext.currentContextElement().setDynamicPropertyName("");
	  wdContext.currentContextElement().setDynamicPropertyValue("");
	  boolean isDynPropAttribute=false;
	  
	  boolean isMandatory = ((Boolean)nodeForDataPopulate.getCurrentElement().getAttributeValue("MANDATORY")).booleanValue();
      // Only optional rows open the advanced area, in edit mode; mandatory rows hide it. The row
      // value is compared with the map's values, not its keys, to choose the value type. Example:
      // a view column status is stored as status to status, so a row valued status selects
      // ItemAttribute, while a row valued 42 selects LiteralAttribute and puts 42 in the value
      // field.
      if ( !isMandatory) {// dynamic property row is selected
    	  node.setShowAdvancedProperties(WDVisibility.VISIBLE);
    	  mIsAddNewDynProp=false;
    	  Object[] attributeTypes = mItemAttributes.keySet().toArray();
    	  for (int j = 0; j < attributeTypes.length; ++j) {
    		  	String attributeTypeKey = (String)attributeTypes[j];
    		  	String attribute = (String)mItemAttributes.get(attributeTypeKey);
    		  	if (attribute.equals(propertyValue)) isDynPropAttribute = true;
    	  }
        wdContext.currentContextElement().setDynamicPropertyItemAttribute(propertyValue);
        wdContext.currentContextElement().setDynamicPropertyName(propertyName);
        
        if (isDynPropAttribute){
                      wdContext.currentContextElement().setDynamicPropertySelectedValueType("ItemAttribute");
        }
        else{
        		  wdContext.currentContextElement().setDynamicPropertySelectedValueType("LiteralAttribute");
                      wdContext.currentContextElement().setDynamicPropertyValue(propertyValue);
        }

      }
      else{
    	  node.setShowAdvancedProperties(WDVisibility.NONE);
      }
 }
  
  public void onActionAddOrEditDynProp( IWDCustomEvent wdEvent )
  {
  
	// Checks run in order: a name is required, then, depending on the value type, either a real
	// attribute choice rather than the "-1" prompt or a non-empty literal value. The first failure
	// is reported as a warning and nothing in the table changes.
	String attrName = wdContext.currentContextElement().getDynamicPropertyName();
	if (attrName == null || attrName.equals("")){
		wdComponentAPI.getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
				IMessageUWLControlCenterConfiguration.PROVIDE__PROPERTY__NAME));
		return;
	}
	
	if (wdContext.currentContextElement().getDynamicPropertySelectedValueType().equals("ItemAttribute")) {
		if (wdContext.currentContextElement().getDynamicPropertyItemAttribute().equals("-1")){
			wdComponentAPI.getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
					IMessageUWLControlCenterConfiguration.SELECT__ATTRIBUTE__LIST));
			return;
		}
	} else {
		if (wdContext.currentContextElement().getDynamicPropertyValue()==null || wdContext.currentContextElement().getDynamicPropertyValue().equals("")){
			wdComponentAPI.getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
			IMessageUWLControlCenterConfiguration.PROVIDE__PROP__VAL));
			return;
		}
	}

	// The row count is read once; both duplicate checks below compare the name against every row,
	// mandatory ones included.
	wdContext.nodeLaunchProperties().iterateChildNodes();
    int size = wdContext.nodeLaunchProperties().size();
    
	// In add mode a name already in the table is refused; otherwise an optional row is appended
	// whose value is the attribute key or the literal text, depending on the value type.
	if(mIsAddNewDynProp){
        
            //ADD dynamic atrributes case
            //Set values in the promotable property fields
            // first iterating through the list to check whether the entered name exists or not
            int i;
            for (i = 0; i < size; i++ )
            {
                IWDNodeElement element = wdContext.nodeLaunchProperties().getElementAt(i);
                String propertyName = (String)element.getAttributeValue("PROPERTYNAME");
                if(propertyName.equals(attrName))
                {	
                    wdComponentAPI.getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
                    IMessageUWLControlCenterConfiguration.PROP__NAME__EXISTS));
                    return;
                }
            }        	
            IPrivateActionDefinition.ILaunchPropertiesElement node = wdContext.createLaunchPropertiesElement();
            node.setMANDATORY(false);
            node.setPROPERTYNAME(wdContext.currentContextElement().getDynamicPropertyName());
            //check the selected value type & accordingly retrieve data from the drop down of the literal depending on the selection
            if(wdContext.currentContextElement().getDynamicPropertySelectedValueType().equals("ItemAttribute")){
                node.setPROPERTYVALUE(wdContext.currentContextElement().getDynamicPropertyItemAttribute());
            }
            else
              node.setPROPERTYVALUE(wdContext.currentContextElement().getDynamicPropertyValue());
            wdContext.nodeLaunchProperties().addElement(node);
    }
        else
        {
            //EDIT dynamic atrribute case
            IWDNode nodeForDataPopulate = wdContext.wdGetAPI().getRootNode().getChildNode("LaunchProperties", -1);
            // In edit mode the selected row's current name is read so that keeping the same name
            // is not counted as a duplicate. Example: editing row a and keeping the name a passes,
            // while renaming a to b fails when a row b already exists.
            IWDNodeElement curElement = nodeForDataPopulate.getCurrentElement();
            String selectedPropertyName = null;
            if (curElement != null) {
                selectedPropertyName  = (String)curElement.getAttributeValue("PROPERTYNAME");
            }
                
            // check whether the entered name exists or not only if the name has been changed.
            if(!attrName.equals(selectedPropertyName)){
                int i;
                for (i = 0; i < size; i++ )
                {
                    IWDNodeElement element = wdContext.nodeLaunchProperties().getElementAt(i);
                    String propertyName = (String)element.getAttributeValue("PROPERTYNAME");
                    if(propertyName.equals(attrName))
                    {		
                        wdComponentAPI.getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
                        IMessageUWLControlCenterConfiguration.PROP__NAME__EXISTS));
                        return;
                    }
                }
            }
                
            // The current row is overwritten in place and stays optional.
            IPrivateActionDefinition.ILaunchPropertiesElement nodeDynProp = wdContext.currentLaunchPropertiesElement();
            nodeDynProp.setMANDATORY(false);
            nodeDynProp.setPROPERTYNAME(attrName);
            //check the selected value type & accordingly retrieve data from the drop down of the literal depending on the selection
            if(wdContext.currentContextElement().getDynamicPropertySelectedValueType().equals("ItemAttribute")){        	
               nodeDynProp.setPROPERTYVALUE(wdContext.currentContextElement().getDynamicPropertyItemAttribute());
            }
            else
        	  nodeDynProp.setPROPERTYVALUE(wdContext.currentContextElement().getDynamicPropertyValue());
        	}	
  }

  public void onActionDeleteDynProp( IWDCustomEvent wdEvent )
  {
	// Removes the current launch-property row, then resets the advanced fields from whichever row
	// becomes current; any exception is only logged.
	try{
		IWDNodeElement nodeDynProp = wdContext.currentLaunchPropertiesElement();
			wdContext.nodeLaunchProperties().removeElement(nodeDynProp);
		onActionPropertyRowSelected(null); // reset the text fields
		}
		catch(Exception e){
			logger.errorT(e+"\n"+e.getLocalizedMessage());}	
		
  }

public void onActionToListOfConfigurations( IWDCustomEvent wdEvent )
{
	// Leaves for the main page without saving anything.
	wdThis.wdFirePlugToMainPage();
}
  
  private void populateValues(ItemType itemType)
  {
	  // Does nothing for a null item type. Otherwise it sets the task ID, when criteria exist, and
	  // the configuration name, and then looks for the action named as the default.
	  if (itemType != null) {
		  Action actions[];
		  String defaultAction;
		  Action defaultActionObject;
		  Map properties;
		  Launcher selectedLauncherInstance;
		  List mandatoryProperties;
		  Iterator iter;
		  
		  if (itemType.getCriteria() != null) wdContext.currentContextElement().setTaskID(itemType.getCriteria().getExternallType());
		  wdContext.currentContextElement().setConfigurationName(mSelectedConfiguration);
		    actions = itemType.getActions();
		    defaultAction = itemType.getDefaultAction();
		    // Needs a non-empty action list and a non-empty default action name; otherwise both
		    // tables keep their current content.
		    if (actions != null && actions.length != 0 && defaultAction != null && !defaultAction.equals("")) {
			    // actions[0] is only a starting value: the method returns when no action carries
			    // the default name, so only a matching action goes on to be used.
			    defaultActionObject = actions[0];
			    boolean defaultFound = false;
			    for (int i = 0; i < actions.length; i++) {
			    	if (defaultAction.equals(actions[i].getName())) {
			    		defaultActionObject = actions[i];
			    		defaultFound = true;
				        break;
			    	}
			    }
			    if (!defaultFound) return; // error: default action is not on the list
			    // onActionlauncherSelected compares the selected launcher with mDefaultHandler to
			    // decide whether to restore these values.
			    mDefaultHandler = defaultActionObject.getHandler();
		        
				properties = defaultActionObject.getProperties();
				// populate values in properties table
		        
		        wdContext.currentContextElement().setSelectedLauncher(mDefaultHandler);
		        selectedLauncherInstance =(Launcher) mLaunchers.get(mDefaultHandler);
		        // A handler with no entry in mLaunchers shows only the error container, with a
		        // message formatted from the handler name and the task ID, and nothing else is
		        // filled.
		        if ( selectedLauncherInstance == null) { // selected handler is not supported and we have to display the information message and no other controls
		        	wdContext.currentContextElement().setDisplayErrorContainer(WDVisibility.VISIBLE);
		        	String[] args = new String[2];
		        	args[0] = mDefaultHandler;
		        	args[1] = wdContext.currentContextElement().getTaskID();
		        	wdContext.currentContextElement().setErrorMessage(MessageFormat.format(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
		            IMessageUWLControlCenterConfiguration.HANDLER__NOT__SUPPORTED),args));
		            wdContext.currentContextElement().setDisplayMainContainer(WDVisibility.NONE);
		        	return; //return as nothing can be done in this case
		        }
		        wdContext.currentContextElement().setDisplayErrorContainer(WDVisibility.NONE);
		        wdContext.currentContextElement().setDisplayMainContainer(WDVisibility.VISIBLE);
				// Builds one Property per stored entry, marked mandatory or not by the launcher.
				// The mandatory table then receives all of them, and the dynamic table receives
				// only the optional ones.
				mandatoryProperties = new ArrayList();
				iter = properties.keySet().iterator();
				while ( iter.hasNext()) {
					wdContext.createLaunchPropertiesElement();
		        	String propertyName  = (String)iter.next();
		        	String propertyValue = (String)properties.get(propertyName);
		        	boolean isMandatory  = selectedLauncherInstance.isPropertyMandatory(propertyName);
		        	Property prop = new Property(propertyName, isMandatory);
		        	prop.setPropertyValue(propertyValue);
		        	mandatoryProperties.add(prop);
				}
				fillMandatoryTable(mandatoryProperties);
				fillDynamicProperties(mandatoryProperties);
			}
	  }
  }
  

    /**
     * This method turns the launch-properties table into a name-to-value map. Any empty value
     * stops the whole method and returns false. It then clears mItemTypes and adds the newly
     * built item types to it.
     */
    private boolean  validateFormAndCreateItemType(){
	 
    	// A value equal to a key of mItemAttributes is wrapped as an item reference. Example: if
    	// subject is a key, the value subject becomes ${item.subject}, while the literal 42 stays
    	// 42.
    	Map props = new HashMap();
    	
		wdContext.nodeLaunchProperties().iterateChildNodes();
		int size = wdContext.nodeLaunchProperties().size();
		for (int i = 0; i < size; i++ )
		{
			IWDNodeElement element = wdContext.nodeLaunchProperties().getElementAt(i);
			((Boolean)element.getAttributeValue("MANDATORY")).booleanValue();
			String propertyValue = (String)element.getAttributeValue("PROPERTYVALUE");
			if (propertyValue == null || propertyValue.equals("")){
				wdComponentAPI.getMessageManager().reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
				IMessageUWLControlCenterConfiguration.PROVIDE__PROP__VAL) + (String)element.getAttributeValue("PROPERTYNAME") );
				return false;
			}
			else
				if (mItemAttributes.containsKey(propertyValue)){
					propertyValue="${item."+propertyValue+"}";
				}
			props.put((String)element.getAttributeValue("PROPERTYNAME"), propertyValue);
		}

		// mItemTypes is cleared only after every value has passed, so a failed check leaves the
		// previous list in place.
		mItemTypes.clear();
		Action[] copiedActions = null;
		
		//create new ItemType
		String defaultLauncher = wdContext.currentContextElement().getSelectedLauncher();
		
		
		// With a chosen item type the registration name is configuration, external type and .wiz
		// joined by dots. Example: configuration cfg with external type T1 gives cfg.T1.wiz.
		if (mOriginalItemType != null) 
		{
			//compute/extract the configuration name 
			configurationNameForRegistration = mSelectedConfiguration+"."+mOriginalItemType.getCriteria().getExternallType()+".wiz";
			String defaultAction = mOriginalItemType.getDefaultAction(); 
			// A new configuration gets a single action named defaultAction. An existing one keeps
			// every action in place and replaces only the default action with a new Action for the
			// selected launcher and form properties, copying over its new-window settings.
			if (isNewConfig) {
				  copiedActions = new Action[1];// only 1 action must be in the ItemType
				  copiedActions[0] = new Action("defaultAction", defaultLauncher, props, null,false);
				  defaultAction = copiedActions[0].getName();
			}
			else { // replace the default action in the itemtype's action list
				  Action orgActions[] = mOriginalItemType.getActions();
				  if (mOriginalItemType != null && orgActions != null) {
					  copiedActions = new Action[orgActions.length];
					  for (int i=0; i<orgActions.length; i++) {
						  if (!orgActions[i].getName().equals(defaultAction))
						  { copiedActions[i] = orgActions[i];
						  }
						  else {
							  copiedActions[i] = new Action(orgActions[i].getName(), defaultLauncher, props, null,false);
							  copiedActions[i].setNewWindowFeatures( orgActions[i].getNewWindowFeatures());
							  copiedActions[i].setOpenInNewWindow(orgActions[i].openInNewWindow());
							  defaultAction = orgActions[i].getName();
						  }
					  }
		          }
				  else  { // That should not happen if not new config is chosen
					  copiedActions = new Action[1];
					  copiedActions[0] = new Action("defaultAction", defaultLauncher, props, null,false);
				  }
			}
			// The new ItemType takes every other field from the original, so only the action list
			// and the default action differ.
			mItemType = new ItemType(mOriginalItemType.getName(), mOriginalItemType.getConnector(), mOriginalItemType.getCriteria(), mOriginalItemType.getCustomAttributes(),
					copiedActions, defaultAction, mOriginalItemType.getCacheSettings(), mOriginalItemType.getViewName(), mOriginalItemType.getExecutionMode());

			mItemTypes.add(mItemType);
		}
		else { //no itemtype selected, so the action is added to every itemtype of the configuration
			// The registration name is the configuration name plus .wiz, taken from the new or the
			// selected name according to isNewConfig.
			String mConfigurationName = "";
			if (isNewConfig) mConfigurationName = wdThis.wdGetUWLControlCenterConfigurationController().wdGetContext().currentContextElement().getNewConfigurationName();
		  	else {
		  		mConfigurationName = wdThis.wdGetUWLControlCenterConfigurationController().wdGetContext().currentContextElement().getSelectedConfigurationName();
		  	}
			configurationNameForRegistration = mConfigurationName+".wiz"; // no dependencies with itemtype are possible
			
			// Every item type of that configuration gets the action. For an existing configuration
			// it is appended after the earlier actions under the launcher name plus WizardAction,
			// for example IViewLauncherWizardAction, and becomes the default.
			ConfigurationRoot itemTypeConfigRoot = sh.getConfigAdmin().getConfigurationRoot(mConfigurationName);
			Iterator itemKeys = itemTypeConfigRoot.getItemTypesMap().keySet().iterator();
			while (itemKeys.hasNext()) {
	              String key = (String)itemKeys.next();
	              mOriginalItemType = (ItemType) itemTypeConfigRoot.getItemTypesMap().get(key);
				  String defaultAction = mOriginalItemType.getDefaultAction(); 	
				  if (isNewConfig) {
					  copiedActions = new Action[1];// only 1 action must be in the ItemType
					  copiedActions[0] = new Action("defaultAction", defaultLauncher, props, null,false);
					  defaultAction = copiedActions[0].getName();
				  }
				  else { // add a new action
					  // add a new action to the itemtype's action list
					  Action orgActions[] = mOriginalItemType.getActions();
					  if (mOriginalItemType != null && orgActions != null) {
						  copiedActions = new Action[orgActions.length+1];
						  for (int i=0; i<orgActions.length; i++) {
							 copiedActions[i] = orgActions[i];
						  }
						  copiedActions[copiedActions.length-1] = new Action(defaultLauncher+"WizardAction", defaultLauncher, props, null,false);
						  defaultAction = copiedActions[copiedActions.length-1].getName();
			          }
					  else  { // That should not happen if not new config is chosen
						  copiedActions = new Action[1];
						  copiedActions[0] = new Action("defaultAction", defaultLauncher, props, null,false);
					  }
				  }

			
				  mItemType = new ItemType(mOriginalItemType.getName(), mOriginalItemType.getConnector(), mOriginalItemType.getCriteria(), mOriginalItemType.getCustomAttributes(),
						copiedActions, defaultAction, mOriginalItemType.getCacheSettings(), mOriginalItemType.getViewName(), mOriginalItemType.getExecutionMode());
					mItemTypes.add(mItemType);
	
				}
			// Both fields are set to null after the loop, because mOriginalItemType served as the
			// loop variable; afterwards the no-item-type case holds again, and
			// onActionToCustomAttributes passes a null item type.
			mItemType = null;
			mOriginalItemType = null;
		}
		return true;
	}

    private void saveConfiguration() throws UWLException {
		// get configuration root, viewset for configuration 
		IUWLConfigurationAdmin configAdmin = sh.getConfigAdmin();
		// The root is read under the name held before any change, and its views and navigation are
		// carried into the new registration of an existing configuration.
		ConfigurationRoot configRoot = configAdmin.getConfigurationRoot(mSelectedConfiguration);
        UWLContext uwlContext = sh.getUWLContext();
        // A new configuration is registered with the built item types, an empty view list and no
        // navigation. An existing one is unregistered and registered again under a name ending in
        // .wiz.
        if (isNewConfig) {
		    configAdmin.registerConfiguration(uwlContext,mSelectedConfiguration,mItemTypes,Collections.EMPTY_LIST,
		    null,ConfigurationRoot.IConfigurationOwner.CUSTOMER);
        }
        else {
			// A name not yet ending in .wiz is replaced by the name computed in
			// validateFormAndCreateItemType, so the unregister and register calls use it. Example:
			// cfg becomes cfg.wiz, or cfg.T1.wiz when an item type was chosen.
			if (!mSelectedConfiguration.endsWith(".wiz")) mSelectedConfiguration = configurationNameForRegistration;
        	// replace the registered configuration, keeping its views and navigation
			configAdmin.unregisterConfiguration(uwlContext,mSelectedConfiguration);
            configAdmin.registerConfiguration(uwlContext,mSelectedConfiguration,mItemTypes,configRoot.getViewsMap().values(),
            configRoot.getNavigationRoot(),ConfigurationRoot.IConfigurationOwner.CUSTOMER);    	
        }
		    // The change summary records the name that was actually registered.
		    mChangeSummaryActionDefinition.addEffectedConfiguration(mSelectedConfiguration);
	}

    private void fillMandatoryTable(List mandatoryProperties){
    	
    	// Invalidating empties the LaunchProperties node before the rows are added back, so the
    	// table shows exactly the given list.
    	wdContext.nodeLaunchProperties().invalidate();
		Iterator iter = mandatoryProperties.iterator();
		while ( iter.hasNext()) {
			Property property = (Property)iter.next();
			IPrivateActionDefinition.ILaunchPropertiesElement node = wdContext.createLaunchPropertiesElement();
			// Mandatory values are shown as stored. For optional values an item reference is shown
			// as the bare attribute name, cut between the first dot and the first closing brace.
			// Example: ${item.subject} becomes subject.
			if ( property.isMadatory()) {
				node.setPROPERTYNAME(property.getPropertyName());
				node.setPROPERTYVALUE(property.getPropertyValue());
				node.setMANDATORY(true);
			} else {
				node.setPROPERTYNAME(property.getPropertyName());
				String prop = property.getPropertyValue();
				if (prop.startsWith("${item.")) prop = prop.substring(prop.indexOf(".")+1,prop.indexOf("}")); 
				node.setPROPERTYVALUE(prop);
				node.setMANDATORY(false);
			}
			wdContext.nodeLaunchProperties().addElement(node);
		}

    }
    
    private void fillDynamicProperties(List properties){
    	// Rebuilds the DynamicProperties node from optional entries only, removing ${item.}
    	// wrappers the same way fillMandatoryTable does and selecting the stripped name in each
    	// row's attribute dropdown.
    	wdContext.nodeDynamicProperties().invalidate();
		Iterator iter = properties.iterator();
		while ( iter.hasNext()) {
			IPrivateActionDefinition.IDynamicPropertiesElement node = wdContext.createDynamicPropertiesElement();
			Property property = (Property)iter.next();
			if ( !property.isMadatory()) {
				node.setPropertyName(property.getPropertyName());
				String prop = property.getPropertyValue();
				if (prop.startsWith("${item.")) prop = prop.substring(prop.indexOf(".")+1,prop.indexOf("}")); 
				node.setPropertyValue(prop);
				ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf( "DynamicProperties.ItemAttributePropValue" );
				IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
				Object[] attributeTypes = mItemAttributes.keySet().toArray();
				for (int j = 0; j < attributeTypes.length; ++j) {
					String attributeTypeKey = (String)attributeTypes[j];
				    values.put(attributeTypeKey,(String)mItemAttributes.get(attributeTypeKey) );
				}
				node.setItemAttributePropValue(prop);
				wdContext.nodeDynamicProperties().addElement(node);

			}
		}

    }



    private void extractItemAttributes(ItemType selectedItemType) {

   	
  	  com.sap.netweaver.bc.uwl.config.CustomAttributes custAttributes[];
  	  Attribute allAttrs[];
  	  String viewName = null;
  	  // The map is cleared first, so attributes from an earlier item type do not carry over.
  	  mItemAttributes.clear();
  	  if ( selectedItemType != null ) {
  		  custAttributes = selectedItemType.getCustomAttributes();
  		  // Only the first custom-attribute set is read, and an empty array is skipped.
  		  // Attributes map their name to their default description.
  		  if (custAttributes != null && custAttributes.length > 0 && custAttributes[0].getAttributes().length>0 ) {
	  		allAttrs = custAttributes[0].getAttributes();
	  		for (int i=0; i < allAttrs.length; i++) {
	  		mItemAttributes.put(allAttrs[i].getName(), allAttrs[i].getDescriptions().getDefault());
	  		}
  		  }
  		  viewName = selectedItemType.getViewName();
  	  }
  	  // Without an item type or view name, DefaultView is used. If the named view is not found,
  	  // DefaultView is tried, and if that is missing as well, only the custom attributes remain.
  	  if (viewName == null) viewName = "DefaultView"; // by default the default view is here
  	  UWLView uwlView = sh.getConfigAdmin().getOriginalView(viewName, sh.getUWLContext());
  	  if (uwlView == null) uwlView = sh.getConfigAdmin().getOriginalView("DefaultView", sh.getUWLContext());
  	  if (uwlView == null) return;
  	  String allColumns[] = uwlView.getColumnOrder(); // loading all column names
  	  // Column names map to themselves and overwrite any custom attribute with the same name,
  	  // replacing its description with the name.
  	  if (allColumns != null) {
  	      for (int i=0; i < allColumns.length; i++ ) {
  	    	  mItemAttributes.put(allColumns[i], allColumns[i]);
  	      }
  	  }
    }



  	/**
  	 * Builds a UWL context for the logged-in user, looks up the worklist service by name and
  	 * returns its configuration admin. It returns null when the reference is not an IUWLService,
  	 * and a failure to get the configuration manager is logged with a localized message.
  	 */
  	private IUWLConfigurationAdmin getUWLConfigurationAdmin() {
  		// get the portal component from the WDP Portal Utils class set the UWL context with
  		// the current user
    	IUWLService service = null;
        IWDClientUser user = WDClientUser.getLoggedInClientUser();
        UWLContext uwlContext = new UWLContext();
  		uwlContext.setUser(user.getSAPUser());
        Object o = WDPortalUtils.getServiceReference ("UniversalWorklistService");
        if (o instanceof IUWLService) {
            service = (IUWLService) o;
			try {
				mConfigManager = service.getConfigurationManager(uwlContext);
			} catch (UWLException e) {
	    			String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
	    			IMessageUWLControlCenterConfiguration.ERROR__GETTING__UWLCONFIGMANAGER);
	    			logger.errorT(message);
			}
    		return mConfigManager.getConfigAdmin(uwlContext);

        }
        return null;
        
    }
    
    
    
    /**
     * Maps attribute key to display text; extractItemAttributes fills it. It feeds the attribute
     * dropdowns and decides which property values become ${item.} references.
     */
    private HashMap  mItemAttributes 		= new HashMap();
    /**
     * Holds the visibility flags for the advanced area and the Finish and customize buttons;
     * wdDoInit creates it once.
     */
    private IPrivateActionDefinition.IScreenManipulationElement node_ScreenManipulation;
    private ServiceHelper sh 				= new ServiceHelper();
    /**
     * True when the wizard creates a new configuration; set each time the inbound plug is entered.
     */
    private boolean isNewConfig;
    /**
     * True for add mode and false for edit mode of the advanced property form.
     */
    private boolean mIsAddNewDynProp;
    /**
     * Handler of the stored default action, set by populateValues.
     */
    private String mDefaultHandler;                  
    private ConfigurationRoot mConfigRoot 	= null;
    private IUWLConfigurationManager mConfigManager;
    /**
     * Last item type built by validateFormAndCreateItemType; null after the action was added to
     * every item type.
     */
    private ItemType         mItemType;
    /**
     * Item type chosen in the previous step, or null; validateFormAndCreateItemType also uses it
     * as its loop variable and sets it to null afterwards.
     */
    private ItemType                 mOriginalItemType;
    /**
     * Maps launcher key to launcher configuration object; filled in wdDoInit.
     */
    private HashMap  mLaunchers = new HashMap();
    /***
     * Item types collected for registration.
     */
    private List     mItemTypes = new ArrayList();
    /**
     * Name of the configuration being edited; saveConfiguration may replace it with the .wiz
     * registration name.
     */
    String mSelectedConfiguration;
    String mTaskID;
    
    private static IWDViewElement mRootElement;
    private static String ADVANCED="Advanced";
    /**
     * Transient, so it is left out of serialization and is set again in onPlugFromSelectITemType
     * before use.
     */
    private transient IWDView mView;    
    /**
     * Global field for holding changes
     */
    private ChangeSummary mChangeSummaryActionDefinition = ChangeSummary.ACTIONLAUNCHER;
    /**
     * Name computed in validateFormAndCreateItemType for registering an existing configuration.
     */
    private String configurationNameForRegistration;

    /**
     * The private interface to this Web Dynpro view controller.
     * Allows access to the Web Dynpro context, to UI elements, etc.
     * Assigned within the constructor.
     */
    private final IPrivateActionDefinition wdThis;
  
    /**
     * The context of this Web Dynpro view controller.
     * Assigned within the constructor.
     */
    
    private final IPrivateActionDefinition.IContextNode wdContext;
  
    /**
     * The public interface to this Web Dynpro view controller.
     * Assigned within the constructor.
     */
    private final IWDViewController wdControllerAPI;
    
    /**
     * The public interface to the Web Dynpro component of this view controller.
     * Assigned within the constructor.
     */
    private final IWDComponent wdComponentAPI;
  	
    /**
     * Logs under the location of UWLControlCenterConfiguration rather than this class.
     */
    private static final Location logger = Location.getLocation(UWLControlCenterConfiguration.class);
    static {
       // Logs the id string once, when the class is initialized.
       String id ="$Id$";  //$NON-NLS-1$
       Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);  //$NON-NLS-1$
    }
}
