package com.sap.netweaver.bc.uwl.ui.picker;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.IMessageUWLPicker;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLPicker;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPublicUWLPicker;
import com.sap.netweaver.bc.uwl.ui.utils.UserSelector;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * The Class UWLPicker is used to manage the events defined in the
 * Web Dynpro Component. It also supplies helper methods used by 
 * the view to display data.
 */	 	
public class UWLPicker implements Serializable {
	static {	
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	private static final long serialVersionUID = 6233242313300574570L;
	// The logger is used to write information to the log file.
	private static final Location logger = Location.getLocation(UWLPicker.class); 
	private final  IPrivateUWLPicker                       wdThis;       
	private final IPublicUWLPicker.IContextNode            wdContext;
	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	private static final String SEARCH_STRING = "DisplayUserList";
	private String labelText = "";
	/**
	 * The constructor.
	 * @param wdThis adapter object providing access to the controller of the view this UWLPicker belongs to.
	 */
	public UWLPicker(IPrivateUWLPicker wdThis) {
		this.wdThis = wdThis;
		this.wdContext =  wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	/**
	 * The method <code>wdDoInit</code> is called by the framework 
	 * when the controller is created as part of the lifecycle processes
	 * of the controller, and is implemented to perform controller specific initialization.
	 * initialize the default values for the configuration structure
	 *
	 */
	public void wdDoInit(){
		//add a new element to the settings node
		IPublicUWLPicker.ISettingsNode ppSettingsNode = this.wdContext.nodeSettings();
		// Invalidating first means repeated initialisation leaves exactly one settings element,
		// since addElement then adds it to an empty node.
		ppSettingsNode.invalidate();
		IPublicUWLPicker.ISettingsElement ppSettingsElement = ppSettingsNode.createSettingsElement();
		ppSettingsElement.setMessageVisible(true);
		ppSettingsElement.setAutomaticValidationDialog(true);
		// These defaults give a single, required user selection. Groups and roles are off, and
		// duplicates are not allowed.
		ppSettingsElement.setCols(25);
		ppSettingsElement.setDuplicatePeopleSelection(false);
		ppSettingsElement.setEnabled(true);
		ppSettingsElement.setRows(5);
		ppSettingsElement.setSize(50);
		ppSettingsElement.setSearchForGroups(false);
		ppSettingsElement.setSearchForRoles(false);
		ppSettingsElement.setSearchForUsers(true);
		ppSettingsElement.setRequired(true);
		ppSettingsElement.setMultipleSelection(false);
		ppSettingsNode.addElement(ppSettingsElement);
		//initialize the list field
		this.wdContext.currentContextElement().setDisplayUserList(null);
		this.wdContext.currentContextElement().setSkipValidation(false);
		// Adds one empty error message element so that the selection view can write its message
		// text into it.
		this.wdContext.nodeErrorMessages().addElement(this.wdContext.createErrorMessagesElement());
		
	}
	/**
	 * The method <code>wdDoExit</code> is called by the framework
	 * when the controller is destroyed as part of the lifecycle processes
	 * of the controller, and is implemented to perform controller specific cleanup.
	 */	 	
	public void wdDoExit(){
	}
	/**
	 * The method <code>wdDoPostProcessing</code> is called to assign default
	 * values to the context after every request before the controller is saved.
	 * The <code>isCurrentRoot</code> parameter indicates if it's the currently 
	 * active root controller.
	 * @param isCurrentRoot indicates whether this is the active root controller.
	 */	 
	public void wdDoPostProcessing(final boolean isCurrentRoot){
	}
	/**
	 * The method <code>wdDoBeforeNavigation</code> is called by the framework before 
	 * navigating from the component which this controller belongs to.
	 * The <code>isCurrentRoot</code> parameter indicates if it's the currently 
	 * active root controller.
	 * @param isCurrentRoot indicates whether this is the active root controller.
	 */
	public void wdDoBeforeNavigation(final boolean isCurrentRoot){
	}
	/**
	 * The method <code>wdDoApplicationStateChange</code> is called by the framework as notification on 
	 * state change events.  
	 * The <code>stateChangeInfo</code> parameter provides information of the state the application is 
	 * entering. This object can be then used to perform application flow control.
	 * @param stateChangeInfo object containing information on the state of the application.
	 * @param stateChangeReturn temporary lifecycle object for input and output with application agents.
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
	}
	/**
	 * Keeps the label for the people picker view of this component.
	 */
	public void setLabelText(String text){
		labelText = text;
	}
	public String getLabelText(){
		return labelText;
	}
	/**
	 * Parses the entered text into selected people and reports a message when the entry is empty,
	 * unresolved or ambiguous. When the text still matches the current selection exactly, no
	 * lookup is made. The settings node is read as it stands, so wdDoInit must have run first.
	 */
	public void validateEnteredPeople(){
//		the current text in the people selection text field
		String searchString=this.wdContext.currentContextElement().getDisplayUserList();
		
		int size=0;
		boolean error= false;
		IWDMessageManager msgMgr = this.wdComponentAPI.getMessageManager();
		final String attribute = SEARCH_STRING;
		IWDMessage message=IMessageUWLPicker.ENTRY__REQUIRED;
		
		if (searchString != null && searchString.trim().length()>0) { 
			IPublicUWLPicker.ISettingsElement se = this.wdContext.currentSettingsElement();
			boolean userSearch = se.getSearchForUsers();
			boolean roleSearch = se.getSearchForRoles();
			boolean groupSearch = se.getSearchForGroups();

			try {
				if (this.wdContext.nodeSettings().currentSettingsElement().getMultipleSelection()){
					boolean newEntry=true;
					// the entry is unchanged if every selected person is listed and nothing else is
					if ((this.wdContext.nodeSelectedPeople().size() > 0) &&(searchString.trim().length()>0)){
							// Each selected person's display name removes one matching token,
							// ignoring case, from the remaining text. For example, with "Ann; Bob"
							// and Ann and Bob selected, the text ends up empty and found is 2.
							String remainStrings=searchString;
							int found=0;
							for(int i=0; i<this.wdContext.nodeSelectedPeople().size(); i++){
								StringTokenizer st= new StringTokenizer(remainStrings, ";");
								IPublicUWLPicker.ISelectedPeopleElement element=this.wdContext.nodeSelectedPeople().getSelectedPeopleElementAt(i) ;
								boolean foundIt = false;
								StringBuffer nextString= new StringBuffer();
								while (st.hasMoreTokens()) {
									String testString= st.nextToken().trim();	
									// Only the first matching token is removed, so a name typed
									// twice leaves one copy behind, and the entry then counts as
									// new.
									if (foundIt == false && testString.equalsIgnoreCase(element.getDisplayName().trim()))
										foundIt =true;
									else { 
										if (nextString.length() > 0) {
											nextString.append(";");
										}
										nextString.append(testString);
									}
								}
								// Once one selected person is missing from the text, the remaining
								// ones are not checked, and the entry is treated as new.
								if (foundIt==false) 
									break;
								else {
									found++;
									remainStrings= nextString.toString();
								}
							}
							// Both conditions must hold. All selected people were found, and no
							// extra tokens are left over.
							if (found==this.wdContext.nodeSelectedPeople().size()&&remainStrings.trim().length()==0)
								newEntry=false;
					}
					if (newEntry){
						StringBuffer badList= new StringBuffer();
						// Fills the selected people node from the semicolon-separated text and
						// collects the names it could not resolve in badList.
						UserSelector.validateAndLoadMultiUsers(searchString, this.wdContext.nodeSelectedPeople() , null, badList, userSearch, roleSearch, groupSearch, this.wdComponentAPI.getTextAccessor());
						size = this.wdContext.nodeSelectedPeople().size();
						if (badList.length()>0) {
							error=true;
							StringTokenizer st= new StringTokenizer(badList.toString(), ";");
							// Only the first unresolved name is shown in the message.
							searchString=st.nextToken().trim();							
							message=IMessageUWLPicker.NO__ENTRY__FOUND__MESSAGE;
						}
						else {
							if (searchString.trim().length()==0||size==0) {
								error=true;	
								if (this.wdContext.currentSettingsElement().getRequired()) {
									message = IMessageUWLPicker.ENTRY__REQUIRED;
									searchString=null;
								}
								else
									error=false;
							}
						}
					}
				}
				else{
					boolean newEntry=true;
					// In single selection the entry counts as unchanged only if exactly one person
					// is selected and the text equals that person's display name, with case taken
					// into account.
					if (this.wdContext.nodeSelectedPeople().size()==1&& searchString.trim().length()>0)
                      {
                               //read the current SelectedPeopleElement from the controller-connector.
						IPublicUWLPicker.ISelectedPeopleElement cSelectedPeopleElement = this.wdContext.currentSelectedPeopleElement();
							
                              
                               //store Users name in a variable
                               String displayName = cSelectedPeopleElement.getDisplayName();                               
                               
                               //compare displayed name to the name entered in the Text Edit Box
                               if (displayName != null && displayName.equals(searchString))
                                               {
                            	   newEntry = false;
                                               }
                      }                      
					if (newEntry){
						// The return value is the number of matches. More than one match counts as
						// ambiguous, because only one person may be picked.
						size = UserSelector.searchForUsers(searchString, this.wdContext.nodeSelectedPeople(), userSearch, roleSearch, groupSearch, this.wdComponentAPI.getTextAccessor());
						if (size>1){
							error=true;
							message = IMessageUWLPicker.MULTIPLE__ENTRY__FOUND__MESSAGE;							
						}
						else{
							if (searchString.trim().length()==0&&this.wdContext.currentSettingsElement().getRequired()) {
								error=true;
								message = IMessageUWLPicker.ENTRY__REQUIRED;
								searchString=null;
							}
							else if (size==0&&searchString.trim().length()>=0) {
								error=true;
								message=IMessageUWLPicker.NO__ENTRY__FOUND__MESSAGE;
							}
						}
					}
				}
			}			
			catch (UMException e) {			
				// A user management failure reports a generic message but leaves error false. The
				// code further down then rebuilds the display list from whatever the node holds.
				logger.errorT(e.getMessage());
				logger.catching(e); 
				msgMgr.reportMessage(IMessageUWLPicker.GENERIC__ERROR,null);
				
			}
		}
		else {
			if (this.wdContext.currentSettingsElement().getRequired()) {
				message = IMessageUWLPicker.ENTRY__REQUIRED;
				error = true;
			}
		}
                    
        // The selection is cleared whenever an error occurs. With a search text the message is
        // global and may open the selection dialog. Without one, the message is attached to the
        // input field.
        if (error) {            
              this.wdContext.nodeSelectedPeople().invalidate();
              if (searchString!=null && searchString.trim().length()>0) {
            	  msgMgr.reportMessage(message, new Object[] { searchString });
            	  if (this.wdContext.currentSettingsElement().getAutomaticValidationDialog()){
            		  // Set before the event is fired so that the dialog view shows no second copy
            		  // of the same message.
            		  this.wdContext.currentContextElement().setSkipValidation(true);
            		  wdThis.wdFireEventDisplayPeopleSelectionDialog();
            	  }
              }
              else { 
            	  IWDAttributePointer attrPointer = this.wdContext.currentContextElement().getAttributePointer(attribute);
            	  msgMgr.reportContextAttributeMessage(attrPointer, message,null);
               }
        } else {
              // Rewrites the entry in normal form, with names separated by "; ". An empty node
              // gives an empty string.
              StringBuffer returnList= new StringBuffer();
              IPublicUWLPicker.ISelectedPeopleNode pn=this.wdContext.nodeSelectedPeople();
              if (!pn.isEmpty()) {
			 	for (int i=0; i < pn.size(); i++){
			 		if (i>0) {
			 			returnList.append("; ");
			 		}
			 		returnList.append(pn.getSelectedPeopleElementAt(i).getDisplayName()); 
			 	}
			 	
			 }
              this.wdContext.currentContextElement().setDisplayUserList(returnList.toString());                             
        }
        // The valid flag is always the opposite of error, including when a user management failure
        // occurred.
        this.wdContext.currentSettingsElement().setValid(!error);
	}
	/**
	 * Resolves the display names of the selected people and writes them
	 * to the displayed user list, revalidating the list if a lookup fails.
	 */
	public void initializePeopleSelection(){
		StringBuffer newList= new StringBuffer();
		boolean validate=false;
		if ( this.wdContext.nodeSelectedPeople().size()>0){						
			IUserFactory factory = UMFactory.getUserFactory();
			 for (int i=0;i<this.wdContext.nodeSelectedPeople().size();i++){
				 IPublicUWLPicker.ISelectedPeopleElement pe = this.wdContext.nodeSelectedPeople().getSelectedPeopleElementAt(i);
				 // The ID is used as a fallback, so a failed lookup still puts something in the
				 // list.
				 String displayName=pe.getID();
				 try {
					 String id=pe.getID();					 
					 IUser   user              = factory.getUser(id);
					 displayName = user.getDisplayName();
					 pe.setDisplayName(displayName);
					 // The type comes only from the ID prefix. Any other ID, including one that
					 // failed the lookup, is left as it was or typed as "User".
					 if(id.startsWith("ROLE"))											
						 pe.setType("Role");
					 else													
						 if(id.startsWith("GROUP"))
							 pe.setType("Group");
						 else
							 pe.setType("User");							
				 } catch (UMException e) {
					 logger.catching(e);
					 // One failed lookup causes the whole list to be revalidated below.
					 validate=true;
				 }
				 //add a ; delimiter in between the names if the list size is
					// greater than 0.
					if (newList.length() > 0) {
						newList.append(";");
					}
					// now add displayName
					newList.append(displayName);
			 }
		 }    
		if (validate){
			// The node is cleared first so that validateAndLoadMultiUsers can refill it from the
			// names just built.
			this.wdContext.nodeSelectedPeople().invalidate();
			boolean userSearch = this.wdContext.currentSettingsElement().getSearchForUsers();
			boolean roleSearch = this.wdContext.currentSettingsElement().getSearchForRoles();
			boolean groupSearch = this.wdContext.currentSettingsElement().getSearchForGroups();
			StringBuffer invalidNames = new StringBuffer(); 
			IWDTextAccessor textAccessor = this.wdThis.wdGetAPI().getComponent().getTextAccessor();			 
			try {
				 // Any names that cannot be resolved are collected in invalidNames but are not
				 // reported.
				 UserSelector.validateAndLoadMultiUsers(newList.toString(), this.wdContext.nodeSelectedPeople(), null, invalidNames, userSearch, roleSearch, groupSearch, textAccessor);
			 } catch (UMException e) {
				logger.catching(e);
				this.wdComponentAPI.getMessageManager().reportMessage(IMessageUWLPicker.GENERIC__ERROR,null);
				this.wdContext.currentContextElement().setDisplayUserList(newList.toString());
				return;
			 }		
			// The list is rebuilt from the refilled node with "; " separators, replacing the ";"
			// list built above.
			newList= new StringBuffer();
			IPublicUWLPicker.ISelectedPeopleNode pn=this.wdContext.nodeSelectedPeople();
			 if (!pn.isEmpty()) {
				 	for (int i=0; i < pn.size(); i++){
				 		if (i>0) {
				 			newList.append("; ");
				 		}
				 		newList.append(pn.getSelectedPeopleElementAt(i).getDisplayName()); 
				 	}
				 }
		}
		this.wdContext.currentContextElement().setDisplayUserList(newList.toString());			 	
		
}

}
