/*
 * Controls a status popup that lists the substitution result for each system. wdDoInit loads the
 * labels and clears the refresh flag. wdDoModifyView sizes the table and shows the retry column
 * only when some entry is repairable and the interface settings allow it. onActionRetry rebuilds
 * the substitution from context, calls reconnect for the selected row, updates that row and sets
 * refresh. onActionCloseWindow hands the rows back to the calling list view, but only after a
 * retry, and then destroys the popup window.
 */
package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.IUWLSubstitutionManager;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateSubstitutionStatus;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPublicUWLSubstitutionInterface;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.SubstitutionMessages;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @keywords substitution, ui, status
 */
public class SubstitutionStatus implements Serializable {

	private static final long serialVersionUID = 7767055691725427670L;

	private static final Location logger = Location.getLocation(UWLSubstitution.class);

	private final IPrivateSubstitutionStatus.IContextNode wdContext;

	private final IPrivateSubstitutionStatus wdThis;

	private final IWDViewController wdControllerAPI;

	private final IWDComponent wdComponentAPI;

	/**
	 * Set in wdDoInit; onActionRetry needs it for the user locale.
	 */
	private ServiceHelper uwlService;
	
	public SubstitutionStatus(IPrivateSubstitutionStatus wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit() {
		uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
		
		IPrivateSubstitutionStatus.IDisplayTextElement e = wdContext.createDisplayTextElement();
		Locale locale = uwlService.getUserLocale();
		e.setHeaderStatus(SubstitutionMessages.lookUpTextByKey("ssTableHeader", locale,
				null));
		e.setSystem(SubstitutionMessages.lookUpTextByKey("ssSystem", locale,
				null));
		e.setStatus(SubstitutionMessages.lookUpTextByKey("ssStatus", locale,
				null));
		e.setMessage(SubstitutionMessages.lookUpTextByKey("ssMessage", locale,
				null));
		e.setClose(SubstitutionMessages.lookUpTextByKey("ssClose", locale,
				null));
		e.setRetry(SubstitutionMessages.lookUpTextByKey("ssRetry", locale,
				null));

		this.wdContext.nodeDisplayText().addElement(e);
		// Only onActionRetry sets refresh to true, and onActionCloseWindow uses it to decide
		// whether the rows are passed back.
		this.wdContext.currentContextElement().setRefresh(false);
	}

	public void wdDoExit() {
	}

	public static void wdDoModifyView(IPrivateSubstitutionStatus wdThis, IPrivateSubstitutionStatus.IContextNode wdContext, IWDView view,boolean firstTime) {
		// The table shows one row per status entry, at least one row.
		if (wdContext.nodeSubstitutionStatus() != null
				&& wdContext.nodeSubstitutionStatus().size() > 0) {
			// For three status entries the table gets 3 rows; an empty or absent node still gets 1
			// row.
			wdContext.currentContextElement().setRows(wdContext.nodeSubstitutionStatus().size());				
		}
		else {
			wdContext.currentContextElement().setRows(1);
		}
		IWDButton b= (IWDButton)view.getElement("Button2");
		// The button's visibility follows the visibility attribute of each status element, which
		// onActionRetry updates.
		b.bindVisible("SubstitutionStatus.visibility");

		
		// This will ensure that the retry column will appear only when there are some repairable entries.
		IPrivateSubstitutionStatus.ISubstitutionStatusNode node = wdContext.nodeSubstitutionStatus();
		IPrivateSubstitutionStatus.ISubstitutionStatusElement element=null;
		boolean repairable=false;
		
		// The scan stops at the first repairable entry, since a single one is enough to show the
		// column.
		for(int i=0;i<node.size();i++){
			element = node.getSubstitutionStatusElementAt(i);
			if( element.getRepairable()){
				repairable=true;
				break;
			}
		}
		
		IWDTableColumn column = (IWDTableColumn)view.getElement("Column4");
		// The showRetry flag allows to hide the retry column.
		boolean showRetry = wdThis.wdGetUWLSubstitutionInterfaceController()
					.wdGetContext().currentContextElement().getShowRetry();		
		
		// All three conditions must hold: for example, a repairable entry with showRetry true
		// still hides the column when create/delete display is NONE.
		if(repairable && showRetry &&
		   wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement()
		   		.getDisplayCreateDeleteInSubstitution()!=WDVisibility.NONE){
			column.setVisible(WDVisibility.VISIBLE);
		}else{
			column.setVisible(WDVisibility.NONE);
		}
	}

	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent contextMenuEvent) {
	}

	public void wdDoBeforeAction(IWDBeforeAction beforeAction) {
	}

	/**
	 * Close the window on the click of the button and refresh the calling
	 * list view.
	 */
	public void onActionCloseWindow(IWDCustomEvent wdEvent) {		
		// Without a retry the list stays empty and the list view is told refresh is false.
		List statusList = new ArrayList();
		// After a retry the current status entries are passed back to the
		// calling list view.
		if(this.wdContext.currentContextElement().getRefresh()){
			IPrivateSubstitutionStatus.ISubstitutionStatusNode node = wdContext.nodeSubstitutionStatus();
			for (int i=0;i<node.size();i++){
				IPrivateSubstitutionStatus.ISubstitutionStatusElement element = node.getSubstitutionStatusElementAt(i);
				// Each context row becomes a domain status object built from its error code,
				// message, provider id and system.
				com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus substitutionStatus = new com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus(element.getErrorCode(),element.getMessage(),element.getProviderId(),element.getSystem());
				statusList.add(substitutionStatus);
			}
		}
		// The calling list view is taken from the dialog data of the interface controller; the
		// window is destroyed only after the list view has been refreshed.
		SubstitutionListView listView = this.wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext()
					.currentInputDialogDataElement().getCallingBackClass();
		listView.refresh(statusList, this.wdContext.currentContextElement().getRefresh());		
		this.wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext().currentInputDialogDataElement().getWindowHandler().destroyInstance();
		
	}
	
	/**
	 * Retry the substitution that failed. Depending on the response update the same
	 * on the status screen.
	 */ 
	public void onActionRetry(IWDCustomEvent wdEvent) {
		// The manager and the UWL context come from the interface controller context, not from
		// uwlService.
		IPublicUWLSubstitutionInterface.IContextNode cNode = wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext();		
		IUWLSubstitutionManager manager = cNode.currentContextElement().getSubstitutionManager();
		UWLContext uwlContext = cNode.currentContextElement().getUWLContext();

		String system = wdContext.currentSubstitutionStatusElement().getSystem();
		String id = wdContext.currentSubstitutionStatusElement().getProviderId();
		String profileId = wdContext.currentSubstitutionElement().getProfileId();
		String tobeSub = wdContext.currentSubstitutionElement().getUserId();
		// Integer.parseInt throws NumberFormatException if the mode is not a decimal integer
		// string.
		int subMode = Integer.parseInt(wdContext.currentSubstitutionElement().getMode());
		Date startDate = wdContext.currentSubstitutionElement().getStartDate();
		boolean enabled = wdContext.currentSubstitutionElement().getSwitchedOn();

		// The substitution is rebuilt from the current substitution element, together with the
		// provider id and system of the selected status row.
		com.sap.netweaver.bc.uwl.substitution.Substitution subs = new com.sap.netweaver.bc.uwl.substitution.Substitution(id,system,profileId,tobeSub,subMode,startDate,null,enabled);
		com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus status = manager.reconnect(uwlContext,subs);
		// The message is always replaced with the message of the reconnect result.
		wdContext.currentSubstitutionStatusElement().setMessage(status.getErrorMessage());
		// the retry button stays visible only if the entry can be reconnected

		if( status.isReConnectable() )
			wdContext.currentSubstitutionStatusElement().setVisibility(WDVisibility.VISIBLE);
		else
			wdContext.currentSubstitutionStatusElement().setVisibility(WDVisibility.NONE);
		Locale loc = uwlService.getUserLocale();
		// The status text is overwritten only on success; otherwise the earlier status stays in
		// place.
		String text = TextMessageKey.lookUpTextByKey("Successfull",loc,
		"Successful....");
		if( status.isSuccess() ) {
			wdContext.currentSubstitutionStatusElement().setStatus(text);			
		}
		// The new error code is stored so that onActionCloseWindow passes it back.
		wdContext.currentSubstitutionStatusElement().setErrorCode(status.getErrorCode());
		// Marks the popup as changed, so closing it passes the rows to the list view.
		wdContext.currentContextElement().setRefresh(true);
	}

	static {
		// Logs the revision id string at info level once, when the class is loaded.
		final String RCSc = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(RCSc);
	}
}
