/*
 * Drives the first wizard step, where the user picks the item type to work on: an existing
 * configuration, an existing task ID, or a new configuration name with a new task ID. wdDoInit
 * fills two dropdown value sets from the UWL configuration manager and records them in
 * mConfigurations (dropdown key to configuration name) and mTaskIDandItemType (task ID to item
 * type), which the action handlers later read for lookups and duplicate checks. onPlugFromMainPage
 * stores the two mode flags and rebuilds the road map with 1, 2, 4 or 5 steps. Each handler checks
 * the selection, then fires the action launcher or custom attributes plug according to those
 * flags. getUWLConfigurationAdmin must run before mConfigManager is read, because it is the method
 * that assigns that field.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CacheSettings;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IMessageUWLControlCenterConfiguration;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateSelectItemTypeView;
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
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class represents the controller of the view <code>SelectItemTypeView</code> of the web dynpro component <code>UWLControlCenterConfiguration</code>.
 */
public class SelectItemTypeView implements Serializable {

	private static final long serialVersionUID = -6953506766249000455L;

    // ================================================================================
    // Private default variables
    // ================================================================================

    /** This web dynpro variable contains the instance of the current controller. It is also the implementation of the IPrivateSelectItemTypeView interface. */
    private final IPrivateSelectItemTypeView wdThis;
    /** This variable represents the root context node of the current view. It is also the implementation of the IPrivateSelectItemTypeView.IContextNode interface. */
    private final IPrivateSelectItemTypeView.IContextNode wdContext;
    /** This variable allows access to the root (the children and the properties) of the current view controller. */
    private final IWDViewController wdControllerAPI;
    /** This variable allows access to the root (the children and the properties) of the current component controller. */
    private final IWDComponent wdComponentAPI;
    
    /**
     * The location is taken from the UWLControlCenterConfiguration class, so the errorT messages
     * from the clone and configuration manager failures are logged under that component's
     * location.
     */
    private static final Location logger = Location.getLocation(
            UWLControlCenterConfiguration.class);

    // ================================================================================
    // Controller methods
    // ================================================================================

    /**
     * Constructor.
     * @param wdThis The implemented IPrivateSelectItemTypeView interface.
     */
    public SelectItemTypeView(IPrivateSelectItemTypeView wdThis) {
        this.wdThis = wdThis;
        // The context, controller API and component API are cached once here, and every handler
        // reaches the message manager and text accessor through them.
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }


    /**
     * Initializes the controller by filling the configuration and task ID value sets.
     * This method is automatically called during the initialization of the controller.
     */
    public void wdDoInit() {
        // The modifiable type of the selectedConfiguration attribute owns the value set that the
        // configuration dropdown shows, so entries put into it become selectable keys with display
        // texts.
        ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("selectedConfiguration");
        IModifiableSimpleValueSet values = (IModifiableSimpleValueSet) myType.getSVServices().getModifiableSimpleValueSet();
        ServiceHelper sh = new ServiceHelper();
        try {
    		// The order matters: if fillConfigurations throws, fillTaskIDs is skipped, because
    		// both share one catch, and the task ID dropdown then gets neither entries nor the -1
    		// placeholder.
    		fillConfigurations(sh, values);
    		fillTaskIDs();
		} catch (Exception ex) {
			// Any exception is turned into a user message by ServiceHelper.interpretUwlException
			// and reported on the component's message manager, so initialization ends without
			// rethrowing.
			wdThis.wdGetAPI().getComponent().getMessageManager().reportException(sh.interpretUwlException(ex), false);
		}
        
    }

    /**
     * This method is automatically called during the exit of the controller.
     */
    public void wdDoExit() {
    }

    /**
	 * This method is automatically called during the modification of the view.
	 * This method is automatically called during rendering phase also.
	 * 
	 * @param wdThis
	 *            The implemented IPrivateSelectItemTypeView interface.
	 * @param wdContext
	 *            The root context node of the current view. It is also the implementation of the
	 *            IPrivateSelectItemTypeView.IContextNode interface.
	 * @param view
	 *            The current view of the current view controller.
	 * @param firstTime
	 *            To see if this method was called during initialization or during update phase of the request processing.
	 * 
	 */
	public static void wdDoModifyView(IPrivateSelectItemTypeView wdThis, IPrivateSelectItemTypeView.IContextNode wdContext, IWDView view, boolean firstTime) {
		// Guarded by firstTime so that the StepElement element with Step1 set to "Step1" is
		// created once, on the first rendering, and not added again on every later modification.
		if (firstTime) {
			
			wdContext.createStepElementElement().setStep1("Step1");
		}
	}

    /**
     * Event handler method for the event <b>onContextMenu</b>. The method is called during the event handling process of the phase "Request Processing".
     * @param contextMenuManager The context menu manager reference.
     * @param event The object including the references of UI elements and the context where the event has been fired.
     */
    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
    }

    /**
     * Called before an action is handled; no validation is done here.
     * 
     * @param validation -
     */
    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }

    // ================================================================================
    // PlugIn methods
    // ================================================================================

    // ---- PlugIn -fromActionDefinition - onPlugfromActionDefinition -----------------------

    /**
     * Fired when navigating back from the action definition view.
     * 
     */
    public void onPlugfromActionDefinition(IWDCustomEvent wdEvent) {
    }

    // ================================================================================
    // Action methods
    // ================================================================================

    // ---- Action -toActionDefinition - onActiontoActionDefinition -----------------------

    /**
     * Fired by the corresponding context node itself if the action is raised.
     * 
     */
    public void onActiontoActionDefinition(IWDCustomEvent wdEvent) {
    	// onActionExistingConfSelected and onActionExistingTaskIDSelected set this to
    	// "ExistingConfiguration" or "ExistingTaskID"; any other non-empty value is handled as the
    	// new-configuration path below.
    	String selectedFunctionality = wdContext.currentContextElement().getSelectedFunctionality();

    	// With no choice made, only a warning is shown and no plug fires, so the wizard stays on
    	// this step.
    	if(selectedFunctionality == null || selectedFunctionality.equals("")) {
            
    		wdThis.wdGetAPI().getComponent().getMessageManager()
			.reportWarning(
					wdThis.wdGetAPI().getComponent().getTextAccessor()
							.getText(IMessageUWLControlCenterConfiguration.PROVIDE__SELECTION));
            return;
    	}
    	
    	if(selectedFunctionality.equals("ExistingConfiguration")) {
    		// A null event is passed; neither delegated handler reads its event argument, so they
    		// behave the same as when raised from the UI.
    		onActionsetSelectedConfiguration(null);
    	} else if(selectedFunctionality.equals("ExistingTaskID")) {
    		onActionTaskIDSelected(null);
    	} else {
	      	// The new-configuration path needs both inputs; each missing one gives its own warning
	      	// and stops before anything is built.
	      	String newConfigurationName = wdContext.currentContextElement().getNewConfigurationName();
	       	String newTaskID = wdContext.currentContextElement().getNewTaskID();
	       	
            if (newConfigurationName == null || newConfigurationName.equals("")) {
                wdThis.wdGetAPI().getComponent().getMessageManager()
                        .reportWarning(
                                wdThis.wdGetAPI().getComponent().getTextAccessor()
                                        .getText(IMessageUWLControlCenterConfiguration.PROVIDE__CONFIG__NAME));
                return ;
            }      		
            if (newTaskID == null || newTaskID.equals("")) {
                wdThis.wdGetAPI().getComponent().getMessageManager()
                        .reportWarning(
                                wdThis.wdGetAPI().getComponent().getTextAccessor()
                                        .getText(IMessageUWLControlCenterConfiguration.PROVIDE__TASKID));
                return ;
            }
            // Task IDs are unique against every item type collected by fillTaskIDs; for example,
            // if an item type already has external type TS100, entering TS100 gives
            // EXISTS__TASKID.
            if(mTaskIDandItemType.keySet().contains(newTaskID)) {
                wdThis.wdGetAPI().getComponent().getMessageManager()
                        .reportWarning(
                                wdThis.wdGetAPI().getComponent().getTextAccessor()
                                        .getText(IMessageUWLControlCenterConfiguration.EXISTS__TASKID));
                return ;
            }
            // Names are compared only against mConfigurations, which holds just the non-shipped
            // configurations whose first item type has criteria, so a name missing from that map
            // passes this check.
            if(mConfigurations.values().contains(newConfigurationName)) {
                wdThis.wdGetAPI().getComponent().getMessageManager()
                        .reportWarning(
                                wdThis.wdGetAPI().getComponent().getTextAccessor()
                                        .getText(IMessageUWLControlCenterConfiguration.EXISTS__CONFIG__NAME));
                return ;
            }
        	
    		//Create a new item type here..
    		String uri = newTaskID;
			String signature = null; 
			String protocol = "WebFlowConnector";
    		// The new task ID becomes the criteria's external type, with a null signature and the
    		// WebFlowConnector protocol, which is also passed as the item type's connector.
    		ItemTypeCriteria itemCriteria = new ItemTypeCriteria(uri, signature, protocol);
    		String internalExecutionMode = null;
            CacheSettings cs = null;
            Action[] actions = null;
            String defaultAction = "defaultAction";
            // Names are derived from the task ID: for TS100 the item name is uwl.task.TS100 and
            // the namespace is uwl.task.TS100_view.
            String itemName = "uwl.task." + newTaskID;
            String namespace = itemName + "_view";
            com.sap.netweaver.bc.uwl.config.CustomAttributes[] customAttributes = null;
            // Custom attributes, actions, cache settings and execution mode stay null here, with
            // only the default action name set.
            ItemType itemType =  new ItemType(itemName, protocol, 
    												itemCriteria, 
    												customAttributes, 
    												actions, 
    												defaultAction , 
    												cs, 
    												namespace, 
    												internalExecutionMode);

    		//fire appropriate plug
            if (IsItemLaunchSelected) {
                if (IsCustomizeAttributesSelected) {
                	wdThis.wdFirePlugToActionLauncher(true, true, itemType);
                } else {
                	wdThis.wdFirePlugToActionLauncher(true, false, itemType);
                }
            } else {
                if (IsCustomizeAttributesSelected) {
                	wdThis.wdFirePlugToCustomAttributes(true, itemType);
                }
            }        	
        }
    }

    // ---- Action -setSelectedConfiguration - onActionsetSelectedConfiguration -----------------------

    /**
     * Fired by the corresponding context node itself if the action is raised.
     * 
     */
    public void onActionsetSelectedConfiguration(IWDCustomEvent wdEvent) {

    	// The value is a key from the configuration value set: "0", "1", ... from
    	// fillConfigurations, or the "-1" placeholder.
    	String selectedConfiguration = wdContext.currentContextElement().getSelectedConfiguration();
        if(selectedConfiguration.equals("-1")) {
        	// Only a configuration-based state is cleared, so an earlier task ID choice keeps its
        	// state when the placeholder is picked here.
        	if(mActionToBePerformed == CONFIGURATION_SELECTED) {
        		mActionToBePerformed = NOTHING_SELECTED;        		
        	}
            
            wdThis.wdGetAPI().getComponent().getMessageManager()
			.reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor()
					.getText(IMessageUWLControlCenterConfiguration.INVALID__SELECTION));
            return;
        }
        mActionToBePerformed = CONFIGURATION_SELECTED;
        
        IUWLConfigurationAdmin configAdmin = null;
        ItemType selectedItemType = null;
        // Called for its side effect of refreshing mConfigManager, which the next line reads; the
        // returned admin is not used further here.
        configAdmin = getUWLConfigurationAdmin();
        
        // The dropdown key is turned back into a configuration name through mConfigurations before
        // the root is loaded; a null root ends the action silently.
        ConfigurationRoot mConfigRoot = mConfigManager.getConfigurationRoot((String)mConfigurations.get(selectedConfiguration));
        if (mConfigRoot == null){
            return;
        }
        
        // Clearing the task ID and new-entry inputs leaves only one way of choosing active in the
        // context.
        wdContext.currentContextElement().setSelectedTaskID("-1");
        wdContext.currentContextElement().setNewConfigurationName("");
        wdContext.currentContextElement().setNewTaskID("");
        
        Map itemTypes = mConfigRoot.getItemTypesMap();
		// A configuration without item types gives NO__ITEM__FOUND and no navigation.
		if (itemTypes.isEmpty()){
			wdComponentAPI
					.getMessageManager()
					.reportWarning(
							wdThis
									.wdGetAPI()
									.getComponent()
									.getTextAccessor()
									.getText(IMessageUWLControlCenterConfiguration.NO__ITEM__FOUND));
			return;
		}
		// The configuration's namespace is stored as the selected configuration name for the
		// following views.
		wdContext.currentContextElement().setSelectedConfigurationName(mConfigRoot.getNamespace());
		
		// No item type is handed on here, and IsNew is false, so the next view gets only the
		// configuration name set in the context.
		fireAppropriatePlugs(null, false);
    }

    // ---- Action -operationCancelled - onActionoperationCancelled -----------------------

    /**
     * Fired by the corresponding context node itself if the action is raised.
     * 
     */
    public void onActionoperationCancelled(IWDCustomEvent wdEvent) {

        // Cancelling only navigates back; the flags, maps and inputs of this view are kept.
        wdThis.wdFirePlugToMainPage();
    }

    /**
     * Inbound plug from the main page. The two flags are kept in fields because
     * onActiontoActionDefinition and fireAppropriatePlugs read them later to choose the outbound
     * plug.
     */
    public void onPlugFromMainPage(IWDCustomEvent wdEvent, boolean IsItemLaunchSelected, boolean IsCustomizeAttributesSelected) {

    	this.IsItemLaunchSelected = IsItemLaunchSelected;
    	this.IsCustomizeAttributesSelected = IsCustomizeAttributesSelected;

    	// The header text is built by appending one text for each chosen mode to the first header
    	// text.
    	String chosenOperation = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
        		IMessageUWLControlCenterConfiguration.ACTION__SELECTION__HEADER__1);
        
    	// Step count by mode: launch only gives 2, launch with customizing gives 5, customizing
    	// only gives 4, neither leaves 1. For launch and customize both true it becomes 2, then 5,
    	// and the later check keeps 5 because 5 is not below 4.
    	int numberOfSteps = 1;
    	
        if(IsItemLaunchSelected) {
        	numberOfSteps = 2;
        	
        	chosenOperation += wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
            		IMessageUWLControlCenterConfiguration.ACTION__SELECTION__HEADER__2) + " ";
        	
            if(IsCustomizeAttributesSelected) {
            	chosenOperation += wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
                		IMessageUWLControlCenterConfiguration.ACTION__SELECTION__HEADER__3) + " ";
            	numberOfSteps = 5;
            }
        }
        
        // This check runs whether or not item launch is selected, so HEADER_4 is appended in both
        // customizing cases, after HEADER_3 when both flags are set.
        if(IsCustomizeAttributesSelected) {
        	chosenOperation += wdThis.wdGetAPI().getComponent().getTextAccessor().getText(
            		IMessageUWLControlCenterConfiguration.ACTION__SELECTION__HEADER__4);
        	if(numberOfSteps < 4) {
        		numberOfSteps = 4;
        	}
        }
        wdContext.currentContextElement().setChosenOperations(chosenOperation);
        
        IWDTextAccessor textAccessor = wdComponentAPI.getTextAccessor();

        // The view controller is cast to IWDView and kept in an instance field. The road map element
        // is looked up through it by its ID.
        mView = (IWDView)wdControllerAPI;
        /* Road Map */
        IWDRoadMap roadMap = (IWDRoadMap)mView.getElement("RoadMapNavigationSelect");
        int numberSelectedStep = 1;
        
        roadMap.setAccessibilityDescription(textAccessor.getText("ACC_DESC_ROADMAP")); 
        // All steps are removed first so that entering this view again from the main page does not
        // add a second set of steps.
        roadMap.removeAllSteps();
        for (int i = 0; i < numberOfSteps; i++) {
            IWDRoadMapStep step = (IWDRoadMapStep) mView.createElement(IWDRoadMapStep.class, null); 
            // Steps are named "1" to numberOfSteps.
            String stepName = "" + (i+1);
            step.setName(stepName);
            // Tooltip keys are set only for the 2, 4 and 5 step layouts; in the single-step case
            // the step gets no tooltip.
            if(numberOfSteps == 2) {
            	if(i == 0) {
            		step.setTooltip(textAccessor.getText("ITEM_TYPE"));
            	}
            	if(i == 1) {
            		step.setTooltip(textAccessor.getText("ACTION_DEFINITION"));
            	}
            }
            if(numberOfSteps == 4) {
            	if(i == 0) {
            		step.setTooltip(textAccessor.getText("ITEM_TYPE"));
            	}
            	if(i == 1) {
            		step.setTooltip(textAccessor.getText("SELECT_SYSTEM"));
            	}
            	if(i == 2) {
            		step.setTooltip(textAccessor.getText("ATTRIBUTES"));
            	}
            	if(i == 3) {
            		step.setTooltip(textAccessor.getText("PERSONALIZE"));
            	}
            }
            if(numberOfSteps == 5) {
            	if(i == 0) {
            		step.setTooltip(textAccessor.getText("ITEM_TYPE"));
            	}
            	if(i == 1) {
            		step.setTooltip(textAccessor.getText("ACTION_DEFINITION"));
            	}
            	if(i == 2) {
            		step.setTooltip(textAccessor.getText("SELECT_SYSTEM"));
            	}
            	if(i == 3) {
            		step.setTooltip(textAccessor.getText("ATTRIBUTES"));
            	}
            	if(i == 4) {
            		step.setTooltip(textAccessor.getText("PERSONALIZE"));
            	}
            }
            step.setType(WDRoadMapStepType.STANDARD);
            step.setEnabled(true);
            roadMap.addStep(step);
        }
        // numberOfSteps is at least 1, so a first step always exists to be selected.
        IWDRoadMapStep stepSelected = roadMap.getSteps()[0];
        roadMap.setSelectedStep(stepSelected.getId());
    }    
    
    // ---- Action -TaskIDSelected - onActionTaskIDSelected -----------------------

    /**
     * Fired by the corresponding context node itself if the action is raised.
     * 
     */
    public void onActionTaskIDSelected(IWDCustomEvent wdEvent) {
    	// The value is a task ID key from the value set built by fillTaskIDs, or the "-1"
    	// placeholder.
    	String selectedTaskID = wdContext.currentContextElement().getSelectedTaskID();
        if(selectedTaskID == null || selectedTaskID.equals("-1")) {
        	
        	// Only a task-ID-based state is cleared, which mirrors the check in
        	// onActionsetSelectedConfiguration.
        	if(mActionToBePerformed == TASKID_SELECTED) {
        		mActionToBePerformed = NOTHING_SELECTED;
        	}
            wdThis.wdGetAPI().getComponent().getMessageManager()
			.reportWarning(wdThis.wdGetAPI().getComponent().getTextAccessor()
					.getText(IMessageUWLControlCenterConfiguration.INVALID__SELECTION));
            return;
        }

        
        // Resetting the configuration dropdown and the new-entry inputs keeps only the task ID
        // choice active.
        wdContext.currentContextElement().setSelectedConfiguration("-1");
        wdContext.currentContextElement().setNewConfigurationName("");
        wdContext.currentContextElement().setNewTaskID("");
        
        mActionToBePerformed = TASKID_SELECTED;
        // The wizard goes on with the object returned by clone() and not with the instance held in
        // mTaskIDandItemType, so later edits go to mCopiedItemType.
        ItemType selectedItemType = (ItemType)mTaskIDandItemType.get(selectedTaskID);
        try {
        	mCopiedItemType = (ItemType) selectedItemType.clone();
        	// The item type's namespace is shown as the selected configuration name, and the item
        	// type is handed on with IsNew set to false.
        	wdContext.currentContextElement().setSelectedConfigurationName(mCopiedItemType.getNamespace());
        	fireAppropriatePlugs(mCopiedItemType, false);
		} catch (CloneNotSupportedException e) {
			String message = wdThis.wdGetAPI()
            							.getComponent()
                            			.getTextAccessor()
                            			.getText(IMessageUWLControlCenterConfiguration.CLONE__NOT__SUPPORTED);
			logger.errorT(message);			
		}
    }    
    
    /**
     * Choosing to enter a new configuration puts both dropdowns back on their "-1" placeholders.
     */
    public void onActionEnterNewConfiguration(IWDCustomEvent wdEvent) {
        
        wdContext.currentContextElement().setSelectedTaskID("-1");
        wdContext.currentContextElement().setSelectedConfiguration("-1");
     
    }
    
    public void onActionExistingConfSelected(IWDCustomEvent wdEvent) {
        // Sets the exact literal that onActiontoActionDefinition compares against to take the
        // existing-configuration path.
        wdContext.currentContextElement().setSelectedFunctionality("ExistingConfiguration");
    }

    public void onActionExistingTaskIDSelected(IWDCustomEvent wdEvent) {
        // Sets the literal that routes onActiontoActionDefinition to onActionTaskIDSelected.
        wdContext.currentContextElement().setSelectedFunctionality("ExistingTaskID");
    }
	
    /**
     * Dispatch: launch with customize fires the action launcher with true, launch alone fires it
     * with false, customize alone fires custom attributes, and neither fires nothing.
     */
    private void fireAppropriatePlugs(ItemType copiedItemType, boolean IsNew) {
        if (IsItemLaunchSelected) {
            if (IsCustomizeAttributesSelected) {
            	wdThis.wdFirePlugToActionLauncher(IsNew, true, copiedItemType);
            } else {
            	wdThis.wdFirePlugToActionLauncher(IsNew, false, copiedItemType);
            }
        } else {
            if (IsCustomizeAttributesSelected) {
            	wdThis.wdFirePlugToCustomAttributes(IsNew, copiedItemType);
            }
        }        	
	}
	
    private void fillTaskIDs() {
        // The task ID dropdown is backed by the SelectedTaskID attribute type, so its keys and
        // display texts are both the task IDs.
        ISimpleTypeModifiable myType = (ISimpleTypeModifiable) wdControllerAPI
                .getContext().getModifiableTypeOf("SelectedTaskID");
        IModifiableSimpleValueSet values = (IModifiableSimpleValueSet) myType.getSVServices()
                .getModifiableSimpleValueSet();

        IUWLConfigurationAdmin configAdmin = null;
        // Called so that mConfigManager is set before getAllItemTypes is read below.
        configAdmin = getUWLConfigurationAdmin();

		/* Use configuration Manager to get all itemTypes */
        Map itemTypesMap = mConfigManager.getAllItemTypes();
        Collection itemTypes = itemTypesMap.values();
        Iterator iter = itemTypes.iterator(); 
        
        while(iter.hasNext()) {
            ItemType itemType = (ItemType)iter.next();
            
            // Item types without criteria or without an external type are skipped; a task ID
            // shared by two item types keeps only the one put last, in both the map and the value
            // set.
            if(itemType.getCriteria() != null) {
                String taskID = itemType.getCriteria().getExternallType();
                
                if(taskID != null) {
        			mTaskIDandItemType.put(taskID, itemType);
                    values.put(taskID, taskID);
                }
            }
        }

        /* add a default entry if values is empty */
		if (itemTypes.size() == 0) {
			values.put("-1", wdThis.wdGetAPI().getComponent().getTextAccessor()
                    .getText(IMessageUWLControlCenterConfiguration.NO__CONFIGS));
		} else {
			values.put("-1", wdThis.wdGetAPI().getComponent().getTextAccessor()
                    .getText(IMessageUWLControlCenterConfiguration.SELECT__TASKID));

		}
		// Starting on "-1" means that onActionTaskIDSelected warns until a real task ID is chosen.
		wdContext.currentContextElement().setSelectedTaskID("-1");
	}
	
    /**
     * Dropdown keys are the strings "0", "1", ..., and mConfigurations maps each key back to its
     * configuration name.
     */
    private void fillConfigurations(ServiceHelper sh, IModifiableSimpleValueSet values) throws UWLException {
        IUWLService service = null;
        ItemType itemType = null;
        sh.getConfigurations();
        // A local configuration manager is used only to list the non-shipped configurations; each
        // root is loaded through mConfigManager, which getUWLConfigurationAdmin sets inside the
        // loop.
        IWDClientUser user = WDClientUser.getLoggedInClientUser();
        UWLContext uwlContext = new UWLContext();
        uwlContext.setUser(user.getSAPUser());
        // get service
        Object o = WDPortalUtils.getServiceReference("UniversalWorklistService");
        // If the service reference is not an IUWLService, no entries and no "-1" placeholder are
        // added, and the selection is left unset.
        if (o instanceof IUWLService) {
            service = (IUWLService) o;

            IUWLConfigurationManager configManager = service.getConfigurationManager(uwlContext);

            // find all configurations that are not shipped
            Set configurationsNotShipped = configManager.getConfigurationsNotShipped();
            // i is raised only for listed entries, so keys stay consecutive; with three
            // configurations and the second skipped, the keys are "0" and "1".
            int i = 0;
            for (Iterator iter = configurationsNotShipped.iterator(); iter.hasNext();) {
                itemType = null;

                String conf = (String)iter.next();

                IUWLConfigurationAdmin configAdmin = null;
				configAdmin = getUWLConfigurationAdmin();

                // A missing root skips only this entry.
                ConfigurationRoot mConfigRoot = mConfigManager.getConfigurationRoot(conf);
                if (mConfigRoot == null)
                    continue;

                Map itemTypes = mConfigRoot.getItemTypesMap();
                Set keys = itemTypes.keySet();
                
                // Only the first item type in the map's key iteration order decides whether the
                // configuration is listed.
                if(keys.iterator().hasNext()) {
                	itemType = (ItemType)itemTypes.get(keys.iterator().next());
                }
                
                // A configuration is listed only if that item type exists and has criteria.
                if(itemType != null && itemType.getCriteria() != null) {
                    values.put("" + i ,conf);
                    mConfigurations.put("" + i, conf);
                    i++;
                }
            
            }
            
            /* add a default entry if values is empty */
            if (configurationsNotShipped.size() == 0) {
                values.put("-1", wdThis.wdGetAPI().getComponent().getTextAccessor()
                        .getText(IMessageUWLControlCenterConfiguration.NO__CONFIGS));
            } else {
                values.put("-1", wdThis.wdGetAPI().getComponent().getTextAccessor()
                        .getText(IMessageUWLControlCenterConfiguration.SELECT__CONFIG));

            }
            // Starting on "-1" makes onActionsetSelectedConfiguration warn until a real
            // configuration is picked.
            wdContext.currentContextElement().setSelectedConfiguration("-1");
            
        }
    }
	
    /**
     * Besides returning the config admin, this method assigns mConfigManager, which other methods
     * read right after calling it. On a UWLException the message is logged and mConfigManager
     * keeps its earlier value. It returns null when the service reference is not an IUWLService.
     */
    private IUWLConfigurationAdmin getUWLConfigurationAdmin() {
        IUWLService service = null;
        IWDClientUser user = WDClientUser.getLoggedInClientUser();
        UWLContext uwlContext = new UWLContext();
        uwlContext.setUser(user.getSAPUser());
        // get service
        Object o = WDPortalUtils.getServiceReference("UniversalWorklistService");
        if (o instanceof IUWLService) {
            service = (IUWLService) o;
            try {
				mConfigManager = service.getConfigurationManager(uwlContext);            	
            } catch (UWLException e) {
            	String message = wdThis
								.wdGetAPI()
								.getComponent()
				                .getTextAccessor()
				                .getText(IMessageUWLControlCenterConfiguration.ERROR__GETTING__UWLCONFIGMANAGER);
            	logger.errorT(message);
            }
            return mConfigManager.getConfigAdmin(uwlContext);
        }
        return null;
    }

	/**
	 * Task ID to ItemType, filled by fillTaskIDs; read by onActionTaskIDSelected and by the
	 * duplicate task ID check.
	 */
	private Map mTaskIDandItemType = new HashMap();
    /**
     * Dropdown key ("0", "1", ...) to configuration name, filled by fillConfigurations; read for
     * lookups and the duplicate name check.
     */
    private Map mConfigurations = new HashMap();
        
    /**
     * Mode flags set by onPlugFromMainPage; together they choose the outbound plug and the road
     * map length.
     */
    private boolean IsItemLaunchSelected;
    private boolean IsCustomizeAttributesSelected;
	/**
	 * Assigned only by getUWLConfigurationAdmin and read right after each call to it.
	 */
	IUWLConfigurationManager mConfigManager;
    /**
     * Copy of the chosen task's item type that is handed to the next view.
     */
    private ItemType mCopiedItemType;
    
	/* Road Map */
	private IWDView mView;    
    /**
     * Holds NOTHING_SELECTED, CONFIGURATION_SELECTED or TASKID_SELECTED; each selection handler
     * sets it and clears only its own value on an invalid choice.
     */
    private int mActionToBePerformed;
    private final int NOTHING_SELECTED = 0;
    private final int CONFIGURATION_SELECTED = 1;
    private final int TASKID_SELECTED = 2;
    
	static {
		// Logs this literal id string at info level once, when the class is loaded.
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
}
