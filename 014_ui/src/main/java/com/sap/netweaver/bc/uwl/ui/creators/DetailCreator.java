package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.IDataRetriever;
import com.sap.netweaver.bc.uwl.ui.control.retriever.RetrieverDelegater;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLItem;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDProgressIndicator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDLayout;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class creates the dynamic UIElements used on the item detail display
 */
public class DetailCreator extends AbstractComponentUtil {

	// Constants
	private static final String TYPE_KEY = "type";
	private static final String ID_PARAM = "id";	
	
	private static final String ASSIGNED_TO = "processor";	
	private static final String ACTION_HANDLER_ID = "UWLAction";
	private static final String RELATIVE_ROOM_ACTION = "relatedroom";
	private static final String SUB_PROCESS_ONLY_ACTION = "uwlSubprocessRunningOnly";
	private static final String REFRESH_DETAIL = "refreshDetail";
	private static final String RETURN_TO_UWL = "uwlReturnToTable";
	
	private final ServiceHelper uwlService;

    private static Location location = Location.getLocation(DetailCreator.class.getName());
    private final boolean bTraceDebug = location.beDebug();
    
    private static final short ALL_TASK_DISPLAY = 1;
    private static final short ALL_COMPLETED_DISPLAY = ALL_TASK_DISPLAY + 1;
    /**
     * The value 5 makes this the fifth entry of displayBTMDisplayColumnList, which holds the
     * notification columns.
     */
    private static final short NOTIFICATION_TASK_DISPLAY = ALL_TASK_DISPLAY + 4; //Notification='uwl.notification.btm...'
	public DetailCreator(ServiceHelper uwlService, IWDView view, boolean appendMenus) {
		super(null, null, view, uwlService.getUserLocale());
		this.uwlService = uwlService;
	}		

	/**
	 * This creates the subject area with the text and the status icon
	 * 
	 * @param ie  The data node that represents the row being displayed
	 * @return The transparent container
	 */
	public IWDTransparentContainer createSubject(IPublicUWLItem.IDataNodeElement ie ) {
		// Add title
		IWDTransparentContainer subjectContainer = (IWDTransparentContainer)createElement( IWDTransparentContainer.class, "SubjectArea", null );
		
		IWDGridData subjectLayoutData = (IWDGridData )subjectContainer.createLayoutData( IWDGridData.class );
		subjectLayoutData.setPaddingLeft("3px");
		subjectLayoutData.setPaddingBottom("3px");									
		subjectLayoutData.setVAlign( WDCellVAlign.MIDDLE );
		
		subjectContainer.createLayout( IWDFlowLayout.class );
				
		if (ie.node().getNodeInfo().getAttribute("statusIcon") != null ) {
			String icon = ie.getAttributeAsText("statusIcon");
			String tooltip = null;
			
			if (ie.node().getNodeInfo().getAttribute("tooltip_statusIcon") != null) {
				tooltip = ie.getAttributeAsText("tooltip_statusIcon");
			}
			subjectContainer.addChild( createImage("Status_Icon", tooltip, icon ) );
		}
			
		IWDTextView text = addValue( subjectContainer, "subjectValue", (String)ie.getAttributeValue("subject"), null, WDTextViewDesign.EMPHASIZED, false );
		IWDGridData textLayoutData = (IWDGridData)text.getLayoutData();
				
		// The extra padding is applied only when a status icon precedes the text.
		if ( subjectContainer.numberOfChildren() > 1 ) {
			textLayoutData.setPaddingLeft("6px");
			textLayoutData.setVAlign( WDCellVAlign.MIDDLE );
		}		
		return subjectContainer;
	}
	
	/**
	 * This creates only the return action
	 * 
	 * @param itemId The identifier of the item
	 * @return The transparent container used to hold the available  actions
	 */
	public IWDTransparentContainer createReturnActionOnly(long itemId) {
		// If the lookup fails, item stays null and a warning is reported. The action lookup below
		// still runs with the null item.
		Item item = null;
		try {
			item = uwlService.getItemById( itemId );						
		}
		catch (UWLException e) {
			Logger.logException(location, Logger.UWL_UI, e);
			getMessageManager().reportWarning( e.getMessage() );			
		}
		
		IWDTransparentContainer actionBar = (IWDTransparentContainer)createElement( IWDTransparentContainer.class, "ActionBar", null );
		
		IWDGridData actionBarLayoutData = (IWDGridData )actionBar.createLayoutData( IWDGridData.class );
		actionBarLayoutData.setCellBackgroundDesign( WDCellBackgroundDesign.FILL2 );		
		actionBarLayoutData.setPaddingLeft("3px");
		actionBarLayoutData.setPaddingTop("1px");
		actionBarLayoutData.setPaddingBottom("1px");		
		actionBarLayoutData.setVAlign( WDCellVAlign.MIDDLE );
		actionBarLayoutData.setHAlign( WDCellHAlign.LEFT );
		actionBarLayoutData.setWidth("98%");
		
		actionBar.createLayout( IWDFlowLayout.class );
						
		Action uwlAction = uwlService.getActionForItem( item, RETURN_TO_UWL );
		if(uwlAction!=null)
		{		
			String actionName = RETURN_TO_UWL;
			Map actionParameters = new HashMap();
			actionParameters.put( ID_PARAM, actionName);									
			String text = getShortText(uwlAction,locale);
			String tooltip = getLongText( uwlAction,locale);
			IWDUIElement element = createButtonAction(actionName,text,tooltip, ACTION_HANDLER_ID, actionParameters);											
			actionBar.addChild(element);
		}																						
			
		return actionBar;
	}
	
	/**
	 * This creates the actions available for this item
	 * 
	 * @param itemId The identifier of the item for which the actions need to be listed
	 * @param excludeActionList Actions that need to be excluded
	 * @return The transparent container used to hold the available  actions
	 */
	public IWDTransparentContainer createAvaiableActions(long itemId, Set excludeActionList) {
		Item item = null;
		try {
			item = uwlService.getItemById( itemId );						
		}
		catch (UWLException e) {
			Logger.logException(location, Logger.UWL_UI, e);
			getMessageManager().reportWarning( e.getMessage() );
			// Callers must handle a null container when the item cannot be loaded.
			return null;
		}
		
		IWDTransparentContainer actionBar = (IWDTransparentContainer)createElement( IWDTransparentContainer.class, "ActionBar", null );
		
		IWDGridData actionBarLayoutData = (IWDGridData )actionBar.createLayoutData( IWDGridData.class );
		actionBarLayoutData.setCellBackgroundDesign( WDCellBackgroundDesign.FILL1 );		
		actionBarLayoutData.setPaddingLeft("3px");
		actionBarLayoutData.setPaddingTop("1px");
		actionBarLayoutData.setPaddingBottom("1px");		
		actionBarLayoutData.setVAlign( WDCellVAlign.MIDDLE );
		actionBarLayoutData.setHAlign( WDCellHAlign.LEFT );
		
		
		actionBar.createLayout( IWDFlowLayout.class );
		
		createAvaiableActions(actionBar, item,excludeActionList);
		return actionBar;
	}
		
	/**
	 * This creates the actions available for this item
	 * 
	 * @param actionBar parent container holding the button for the available action
	 * @param item The item for which the actions need to be listed
	 * @param excludeActionList Actions that need to be excluded
	 */
	public void createAvaiableActions(IWDTransparentContainer actionBar, Item item, Set excludeActionList) {
	
		// Get all the actions for the item
		List actions = uwlService.getAllActionsForItemInDisplayOrder( item,excludeActionList);		
		
		// Create the buttons for each
		boolean subprocessRunning = false;
		// A null item is treated as having no running subprocess. Note that viewSimilar still
		// dereferences item.
		if (item != null) {	
			subprocessRunning = uwlService.isSubProcessRunning( item );
		}
		for( int i = 0; i < actions.size(); i++ ) {
			Action uwlAction = (Action)actions.get(i);
			
			String actionName = uwlAction.getName();
			String actionHandler = uwlAction.getHandler();		
			
			// Don't display the group OR UserDecisionHandler OR...
			if (	uwlAction.isGroupAction() ||
					"UserDecisionHandler".equalsIgnoreCase(actionHandler) ||
					"uwlExcludeAction".equals(actionHandler) ||
					"launchUserDecision".equals(actionName))
					continue;

			// Don't display the nicely formatted ones...
			String groupName = uwlAction.getGroupName();			
			// These actions are left out here because createCanAlsoDoLinks renders the
			// "youCanAlsoDo" group as links.
			if ("youCanAlsoDo".equals(groupName)) {
				continue;
			}
				
			String type = uwlAction.getProperty( TYPE_KEY );
			boolean createLink = false;
			
			if ( type != null && type.equalsIgnoreCase("link") ) {
				createLink = true;
			}				
			
			// Create the item
			Map actionParameters = new HashMap();
			actionParameters.put( ID_PARAM, actionName);
			String text = getShortText(uwlAction,locale);
			String tooltip = getLongText( uwlAction,locale);
			
			// See if view similar, so add type to title!
			if ( "viewSimilar".equals(actionName) ) {	
				String[] args = new String[1];
				UWLView itemView = null;
				try {
					itemView = uwlService.getViewForItemType(item.getItemType());
				} catch (UWLException e1) {
					Logger.logException(location, Logger.UWL_UI, e1);
				}
				if (itemView!=null) {							
					args[0] = itemView.getShortText(locale);
				}
				else {
					// A single blank keeps the MessageFormat placeholder from showing as "{0}"
					// when no view is found for the item type.
					args[0] = " ";
				}
				
				text = MessageFormat.format(text,args);											
			}
							
			IWDUIElement element = null;
			if (createLink) {										
				element = createLinkAction(actionName,text,tooltip, ACTION_HANDLER_ID, actionParameters);				
			}
			else {
				element = createButtonAction(actionName,text,tooltip, ACTION_HANDLER_ID, actionParameters);				
			}
			
			// Disable if subprocess is running and actions not for "subprocess only"							
			String displayPriority = (String)uwlAction.getProperty("display_order_priority");			
			// While a subprocess runs, only navigation, refresh, history, related-room actions and
			// those marked subprocess-only by display_order_priority stay enabled. Every other
			// action is shown but disabled.
			if (subprocessRunning && !"viewDetail".equals(actionName) && !"viewSimilar".equals(actionName) && 
				!RETURN_TO_UWL.equals(actionName) && !REFRESH_DETAIL.equals(actionName) && !"viewHistory".equals(actionName) && 
				!SUB_PROCESS_ONLY_ACTION.equals(displayPriority) && !RELATIVE_ROOM_ACTION.equals(actionName) ) {
				element.setEnabled(false);
			}
			
			actionBar.addChild(element);								
		}		
	}
				
	/**
	 * This creates the user defined attributes for the item
	 * 
	 * @param rootContainer The root container used to hold the child elements
	 * @param uwlView The view instance for this item
	 * @param item The item instance being displayed
	 */
	public void createAttributeDetails(IWDTransparentContainer rootContainer, UWLView uwlView, Item item, boolean standardLabels,
									   Set excludeActions, Set excludeAttributes, boolean displayEmptyLabels )  {			
		// Get the item types
		short btmDisplayAttribute = 0;
		
		String[] itemTypes = new String[1];
		if (item != null) {
			itemTypes[0] = item.getItemType();
		}
		else {
			itemTypes[0] = "uwl.task";
		}
					
		if ( itemTypes != null ) {
			for( int i = 0; i < itemTypes.length; i++ ) {
				// This is a completed task
				if ( itemTypes[i].startsWith("uwl.completedtask.btm") ) {
					btmDisplayAttribute = ALL_COMPLETED_DISPLAY;
					break;
				}
			
				// This is a BTM task
				else if ( itemTypes[i].startsWith("uwl.task.btm") || itemTypes[i].indexOf(".btm") > 0 ) {
					btmDisplayAttribute = ALL_TASK_DISPLAY;
					
					if (item != null && item.getItemType().startsWith("uwl.notification.btm")) {
						btmDisplayAttribute = NOTIFICATION_TASK_DISPLAY;
					}
					break;
				}
			}
		}
		
		boolean BTMDisplay = (btmDisplayAttribute > 0);		
		
		// Get the display attribute order and create the retriever collection
		List attributeOrder = createDisplayAttributeOrder( uwlView,btmDisplayAttribute,excludeAttributes);
		
		
		// This stays empty if building the retrievers fails. Every attribute is then skipped, so
		// no attributes are displayed.
		Map itemLoaders = Collections.EMPTY_MAP;
		
		//Need to filter out those attributes that are linked with action, because retrievers for them
		//must not be built, and if not filtered several trace messages per attribute will be put into trace.
		String[] attrNames = uwlView.getDisplayAttributes().getAttributeNames();
		List dList = new ArrayList();
		
		for (int i = 0; i < attrNames.length; i++)
		{
			DisplayAttribute da = uwlView.getDisplayAttribute(attrNames[i]);
			if ((da.getActionRef() == null) || ("people".equals(da.getType())))
			{
				dList.add(da);
			}
		}
		
		try {
			DisplayAttribute[] attr = new DisplayAttribute[dList.size()];
			// The presized array is filled in place, so the map is built only from the filtered
			// attributes.
			attr = (DisplayAttribute[])(DisplayAttribute[])dList.toArray(attr);
			itemLoaders = RetrieverDelegater.getInstance().buildRetrieversMap( uwlService, attr, uwlView );
		} catch (UWLException e) {
			Logger.logException(location, Logger.UWL_UI, e );
			location.warningT(Logger.UWL_UI ,"Unable to get retrievers " + e.getMessage());
		}
				
		boolean multiColumnDisplay = false;
		
		IWDLayout layout = rootContainer.getLayout();
		int gridColumnSize = 1;
		
		if (layout instanceof IWDGridLayout) {
			gridColumnSize = ((IWDGridLayout)layout).getColCount();
			
			if (gridColumnSize > 1) {
				multiColumnDisplay = true;
			}
		}		
		
		// For each display attribute create it!
		int attrSize = attributeOrder.size();
	
		// For accessibility don't hide images/icons
		boolean requiresAccessibility = uwlService.requiresAccessibility(); 
		
		for( int i = 0; i < attrSize; i++ ) {
			String attributeName = (String)attributeOrder.get(i);			
			DisplayAttribute da = uwlView.getDisplayAttribute(attributeName);
			
			if (da == null) {
				if (bTraceDebug) {
					location.infoT("Display Attribute (" + attributeName + ") not found in view" + uwlView.getName());
				}
				continue;
			}
						
			// Get the text for the label
			String attributeText = da.getShortText(locale);
			
			if ( attributeText == null || attributeText.trim().length() == 0 ) {
				attributeText = attributeName;
			} 
					
			// Get the loader for this attribute 
			IDataRetriever loader = (IDataRetriever)itemLoaders.get(attributeName);					
			
			boolean hideImage = false;
			if ( loader != null ) {
				
				// Get the display data
				String value = loader.getDataAsString( item );				
			
				if (value == null) { value = ""; }
				
				// This marker value is an image that is hidden under accessibility mode. It stays
				// as an invisible element so that its label still has a target. Without
				// accessibility mode it is blanked, so the empty-value rule above drops the
				// attribute.
				if ("AccessiblilityHideImage".equals(value)) {
					if (requiresAccessibility) {
						hideImage = true;
					}
					else {
						value = ""; // blank out and continue
					}
				}
				
				// When empty labels are not shown, attributes with a blank value, a 1x1.gif
				// placeholder or a hidden image are skipped. Because of operator precedence, a
				// blank substitutedFor or escalatedBy is skipped even when empty labels are shown.
				if ( !displayEmptyLabels && ( hideImage || value.trim().length() == 0 || value.endsWith("1x1.gif") ) ||
					 value.trim().length() == 0 && ( "substitutedFor".equals(attributeName) || "escalatedBy".equals(attributeName) ) ) 
				{
					continue;
				}
				
				// For non-BTM items the creator is shown with the created date and the
				// processor with the due date, so they are not displayed on their own
				if ( !BTMDisplay && ( ( "creatorId".equals(attributeName) && uwlView.getDisplayAttribute("createdDate") != null )  ||
					 "processor".equals(attributeName) && uwlView.getDisplayAttribute("dueDate") != null ) ) {								
					continue;
				}
				
				// Display the label and data
				String type = uwlView.getDisplayAttribute(attributeName).getType();
				boolean hasMenu = false;
				IWDTransparentContainer container = rootContainer;
				IWDLabel label = null;

				 
				IWDUIElement element = null;
				boolean hasArrayOfData = loader.hasArrayOfData(item);
				boolean setColSpanValue = false;
														
				// Wider permissible length for strings
				if (!hasArrayOfData && value.length() > 60)
				{
					setColSpanValue = true;
					// A long single value has to start at the beginning of a grid row. Blank text
					// views fill the current row until the child count is a multiple of the column
					// count. For example, with 4 columns and 6 children, 2 fillers are added. This
					// keeps the label and its column-spanning value on one row.
					while (rootContainer.numberOfChildren() % gridColumnSize != 0)
					{	
						IWDTextView textView = (IWDTextView)createElement( IWDTextView.class, "EmptyBuffer_", Integer.toString(rootContainer.numberOfChildren()) );
						textView.setText(" ");
						textView.createLayoutData( IWDGridData.class );	
						rootContainer.addChild(textView);
					}
				}					
				
				// Create and add the label
				if ( standardLabels  ) {
					label = addStandardLabel(rootContainer, attributeName, attributeText );								
				}
				else {
					addLabel(rootContainer, attributeName, attributeText, WDTextViewDesign.HEADER4 );	
				}
                                   				
				IDataRetriever subloader = null;				
				
				// In a non-BTM display the array-or-single decision for createdDate and dueDate
				// comes from the joined person attribute, not from the date itself.
				if (!BTMDisplay) {
					if ( "createdDate".equals(attributeName) ) {						
						subloader = (IDataRetriever)itemLoaders.get("creatorId");
						
						if (subloader != null) {
							hasArrayOfData = subloader.hasArrayOfData( item );
						}
					}
					else if ( "dueDate".equals(attributeName) ) {
						subloader = (IDataRetriever)itemLoaders.get(ASSIGNED_TO);
						
						if (subloader != null) {
							hasArrayOfData = subloader.hasArrayOfData( item );
						}
					}																
				}
				
				// Get the data
				if (!hasArrayOfData) {
					
					String subValue = null;
					if (!BTMDisplay) {
						if ( "createdDate".equals(attributeName) ) {
							if (subloader != null) {
								subValue = subloader.getDataAsString( item );
							}
						}
						else if ( "dueDate".equals(attributeName) ) {
							if (subloader != null) {
								subValue = subloader.getDataAsString( item );
							}
						}
					}							
					
					if ( (value != null) && (value.trim().length() > 0) && "people".equals(type) && 
							(uwlView.getDisplayAttribute(attributeName).getActionRef() != null) ) {
						element = addLink(container, attributeName,value,loader.getTooltip( item ), uwlView.getDisplayAttribute(attributeName).getActionRef() );
					}
					else if ( "image".equals(type) ) {
						element = addImage(container, attributeName,value,loader.getTooltip( item ), !multiColumnDisplay );
						
						if (hideImage) {
							( (IWDImage)element).setVisible( WDVisibility.NONE );
						}						
					}
					else if ( "progressindicator".equals(type)) {
						element = addProgress(container, attributeName, loader.getDataAsNumber(item), loader.getColor( item ), !multiColumnDisplay );
						
						if (element instanceof IWDProgressIndicator) {
							( (IWDProgressIndicator)element).setWidth("125px");
						}
					}
					else if ( subValue != null && subValue.trim().length() > 0) {
						// Combine the value with the sub value in one text
						String combinedText = value;
						
						// The "by" word is added only in a multi-column grid. In a single column
						// the sub value is appended directly to the value.
						if (multiColumnDisplay) {
							combinedText += " " + TextMessageKey.Author_by.getTextMessage(locale) + " ";
						}
						combinedText += subValue;
						element = addValue(container, attributeName,combinedText, loader.getColor( item ), WDTextViewDesign.STANDARD, !multiColumnDisplay );										
					}												
					else {
						element = addValue( container, attributeName, value, loader.getColor( item ), WDTextViewDesign.STANDARD, !multiColumnDisplay );
						
						if (setColSpanValue && gridColumnSize > 1) {
							( (IWDGridData)( (IWDTextView)element).getLayoutData()).setColSpan(gridColumnSize - 1);
						}
					}
					
					if (hasMenu) {
						if (element instanceof IWDTextView) {
							( (IWDTextView)element ).setMenu( createMenu(uwlService, attributeName,"HandlePopMenu", loader.getMenuItemCollection(),item,excludeActions,null, true) );
						}
						else if (element instanceof IWDProgressIndicator) {
							( (IWDProgressIndicator)element).setMenu( createMenu(uwlService, attributeName,"HandlePopMenu", loader.getMenuItemCollection(), item,excludeActions,null, true) );
						}
						else if (element instanceof IWDImage) {
							( (IWDImage)element).setMenu( createMenu(uwlService, attributeName,"HandlePopMenu", loader.getMenuItemCollection(), item, excludeActions,null, true) );
						}
					}
				}
				else { // Array of values
					if ( multiColumnDisplay ) {
						// In a multi-column grid, an array of values gets its own nested
						// container. The values then stack within one grid cell instead of
						// spreading across the parent grid's cells.
						container = (IWDTransparentContainer)createElement( IWDTransparentContainer.class, "CombinedArea", attributeName );
						container.createLayoutData( IWDGridData.class );												
						container.createLayout( IWDGridLayout.class );
						rootContainer.addChild(container);							
					}					

					Object[] data = null;

					
					if (!BTMDisplay) {
						if ( "createdDate".equals(attributeName) ) {
							if (subloader != null) {
								data = subloader.getArrayOfData( item );
							}					
							
							String displayName = loader.getDataAsString( item );
							
							element = addValue( container, combineWithUnderscore(attributeName, "createDateData" ), displayName, loader.getColor(item), WDTextViewDesign.STANDARD, false );					
						}
						else if ( "dueDate".equals(attributeName) ) {
							if (subloader != null) {
								data = subloader.getArrayOfData( item );
							}					
							
							String displayName = loader.getDataAsString( item );
							
							element = addValue( container, combineWithUnderscore(attributeName, "dueDateData"), displayName, loader.getColor(item), WDTextViewDesign.STANDARD, false );					
						}
						else {
							data = loader.getArrayOfData( item );
						}
						
					}
					else {
						data = loader.getArrayOfData( item );
					}							
						
					if (data != null) {
						
						int size = data.length;
						for( int j = 0; j < size; j++ ) {
							String displayName = data[j].toString();
							// Only the last value of a single-column list passes true for the
							// final addValue argument. In a multi-column grid that argument is
							// always false.
							boolean lastItem = ( j == (size - 1) );
							
							if (multiColumnDisplay ) {
								lastItem = false;
							}
							element = addValue( container, combineWithUnderscore(attributeName,Integer.toString(j)), displayName, loader.getColor(item), WDTextViewDesign.STANDARD, lastItem );
						}
					}
				}				
				
				// Make the label associated with the value!
				if ( label != null && element != null) {
					// The label is linked only when standard labels are used, because addLabel's
					// result is not kept.
					label.setLabelFor( element.getId() );
				}				
			}
		}	
	}
	
	//displayed fields for task rooms
	private static final String[] displayTaskColumns = {
	      "creatorId"
	      ,ASSIGNED_TO
	      , "createdDate"
	      , "priority"
	      , "dueDate"
		  , "status"
		  , "responsible"
		  , "unitResponsible"
	};
	
	//displayed fields for notification rooms
	private static final String[] displayNotificationTaskColumns = {
	      "creatorId"
	      ,ASSIGNED_TO
	      , "createdDate"
	      , "priority"
	      , "expiryDate"
		  , "status"
		  , "responsible"
		  , "unitResponsible"
	};
	
	//displayed fields for completed rooms
	private static final String[] displayCompletedColumns = {
	      "creatorId"
	      ,ASSIGNED_TO
	      , "dueDate"
	      , "priority"
	      , "completedDate"
		  , "status"
		  , "responsible"
		  , "unitResponsible"
	};
	
	//displayed fields for delegated request rooms
	private static final String[] displayDelegatedRequestColumns = {
	      "creatorId"
	      , "priority"
	      , "status"
		  , "createdDate"
	      , "dueDate"
	      , ASSIGNED_TO
	      , "refBoName"
	};
	
	//displayed fields for delegated forward rooms
	private static final String[] displayDelegatedForwardColumns = {
	      "creatorId"
	      , ASSIGNED_TO
	      , "priority"
	      , "status"
	      , "forwardedDate"
		  , "createdDate"
	      , "dueDate"
	      , ASSIGNED_TO
	      , "refBoName"
	};
	
	// Attribute orders
	private static final String[][] displayBTMDisplayColumnList = {
		displayTaskColumns,
		displayCompletedColumns,
		displayDelegatedRequestColumns,
		displayDelegatedForwardColumns,
		displayNotificationTaskColumns,
	};
	
	/**
	 * This returns the display attribute names in the desired order
	 * 
	 * @param uwlView The view instance for this item
	 * @param btmDisplayColumns The BTM display type, 0 to use the view's column order
	 * @param excludeAttributes The set of attributes to exclude
	 * @return The list of attribute names to display
	 */
	private List createDisplayAttributeOrder(UWLView uwlView, int btmDisplayColumns,Set excludeAttributes) {
			
		// Create the column display order		
		List attributes = new ArrayList();
		
		Set excludeSet = new HashSet();		
		excludeSet.add("internalId");
		excludeSet.add("connectorId");
		excludeSet.add("appContext");
		excludeSet.add("externalId");
		excludeSet.add("systemId");
		excludeSet.add("memoCount");
		excludeSet.add("attachmentCount");
		excludeSet.add("subject");
		excludeSet.add("description");
		excludeSet.add("statusIcon");
		excludeSet.add("detailIcon");
		excludeSet.add("itemTypeIcon");
		excludeSet.add("isLaunched");
			
		// Item Display
		String[] columnAttribute = null;
		// A value of 0 takes the view's own column order. Values 1 to 5 pick a row of
		// displayBTMDisplayColumnList. For example, NOTIFICATION_TASK_DISPLAY (5) picks index 4,
		// the notification columns. A value above the list length falls back to the view order. A
		// negative value would throw an index exception here.
		switch( btmDisplayColumns ) {
			case 0: // Use the display order
				columnAttribute = uwlView.getColumnOrder();
				break;
				
			default: // BTM display
				// The tables are 1-based: ALL_TASK_DISPLAY (1) maps to index 0 and
				// ALL_COMPLETED_DISPLAY (2) maps to index 1.
				if ( btmDisplayColumns <= displayBTMDisplayColumnList.length) {
						columnAttribute = displayBTMDisplayColumnList[btmDisplayColumns - 1];
				}
				else {
					columnAttribute = uwlView.getColumnOrder();
				}
				break;
		}		
		
		// For each display attribute create it! Note: Attributes with actions not displayed	
		// unless they are of type "people"
		for( int i = 0; i < columnAttribute.length; i++ ) {
			if (excludeSet.contains(columnAttribute[i]) || excludeAttributes.contains(columnAttribute[i]) ) {
				continue;
			}
			DisplayAttribute da = uwlView.getDisplayAttribute(columnAttribute[i]);
			// Don't display lines assigned to actions!
			boolean addAttribute = (da != null && ( da.getActionRef() == null || da.getActionRef().trim().length() == 0) );			
			
			if (!addAttribute && da != null && "people".equals( da.getType() )) {
				addAttribute = true;
			}
			
			if ( addAttribute ) {			
				attributes.add( columnAttribute[i] );
				// An added name joins excludeSet. This means the second pass over the custom
				// attributes, and any repeated name in the column order, never adds the same
				// attribute twice.
				excludeSet.add( columnAttribute[i] );
			}
		}
		
		// Don't forget the custom ones! (using the default display order)
		if ( btmDisplayColumns == 0 ) {
			columnAttribute = uwlView.getDisplayAttributes().getAttributeNames();
			
			for( int i = 0; i < columnAttribute.length; i++ ) {
				if (excludeSet.contains(columnAttribute[i]) || excludeAttributes.contains(columnAttribute[i])) {
					continue;
				}
				DisplayAttribute da = uwlView.getDisplayAttribute(columnAttribute[i]);
				// Don't display lines assigned to actions!
				boolean addAttribute = (da != null && ( da.getActionRef() == null || da.getActionRef().trim().length() == 0) );
				
				if (!addAttribute && da != null && "people".equals( da.getType() )) {
					addAttribute = true;
				}
				
				if ( addAttribute ) {
					attributes.add( columnAttribute[i] );
					excludeSet.add( columnAttribute[i] );
				}
			}								
		}		
		
		return attributes;
	}	
	/**
	 * This creates the link - You can Also Do
	 * 
	 * @param container The container to house the links
	 * @param item The item for which the actions need to be listed
	 * @param excludeActionSet Actions that need to be excluded
	 */
	public void createCanAlsoDoLinks(IWDTransparentContainer container, Item item, Set excludeActionSet) {
		
		// Get all the links
		List actionList = uwlService.getActionByGroup("youCanAlsoDo", item,excludeActionSet );
				
		// No links available
		boolean subProcessRunning = uwlService.isSubProcessRunning( item );		
		if ( actionList == null || actionList.isEmpty() ) {		
			return;			
		}
		
		// Create the links
		int size = actionList.size();
		
		for( int i = 0; i < size; i++ ) {
			Action uwlAction = null;	
			
			uwlAction = (Action)actionList.get(i);
			if (uwlAction == null) continue;
						
			String actionName = uwlAction.getName();
		
			if  (excludeActionSet.contains(actionName) ) {
				continue;
			}
			
			// Create the item
			Map actionParameters = new HashMap();
			actionParameters.put( ID_PARAM, actionName);
			String text = getShortText(uwlAction,locale);
			String tooltip = getLongText( uwlAction,locale);
			
			// See if view similar, so add type to title!
			if ( "viewSimilar".equals(actionName) ) {	
				String[] args = new String[1];
				UWLView itemView = null;
				try {
					itemView = uwlService.getViewForItemType(item.getItemType());
				} catch (UWLException e1) {
					Logger.logException(location, Logger.UWL_UI, e1);
				}
				if (itemView!=null) {							
					args[0] = itemView.getShortText(locale);
				}
				else {
					args[0] = " ";
				}
				
				text = MessageFormat.format(text,args);											
			}
							
			IWDLinkToAction  element = createLinkAction(actionName,text,tooltip,ACTION_HANDLER_ID, actionParameters);
			
			// While a subprocess runs, a link stays enabled only if it is a UIActionHandler action
			// other than manageAttachments, or if it is viewHistory.
			boolean enableAction = !subProcessRunning || ("UIActionHandler".equals(uwlAction.getHandler()) && !"manageAttachments".equals(actionName));
			
			if (!enableAction && ("viewHistory".equals(actionName))) {
				enableAction = true;
			}
			
			// While a subprocess is running only UI handler actions and the history stay enabled
			element.setEnabled( enableAction );
			
			container.addChild(element);											
		}	
	}		
}
