package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigurationInfo;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IMessageUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateDisplay;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TableSorter;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDModifiableBinaryType;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

// #region DocComment
/**
 * This view lists the UWL configurations and shows the XML of the selected one, with download and delete of
 * configurations.
 */
// #endregion
public class Display implements java.io.Serializable {

	/**
	 * Lists configurations in a table; deletion is two steps, through confirm mode.
	 */
	private static final long serialVersionUID = -7272600811185551143L;

	/**
	 * Logged under the UWLConfigurationAdmin location.
	 */
	private static final com.sap.tc.logging.Location logger = Location.getLocation(UWLConfigurationAdmin.class);

	/*
	 * The current api, controller, and context are available as final members for convenience.
	 */
	private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateDisplay wdThis;
	private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateDisplay.IContextNode wdContext;
	private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI;

	private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;

	public Display(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateDisplay wdThis) {
		this.wdThis = wdThis;
		this.wdContext = this.wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Sets the DTD download name and type before loading its bytes, so the download link always
	 * carries the name uwl_configuration.dtd.
	 */
	public void wdDoInit() {
		final IPrivateDisplay.IContextElement elem = wdContext.currentContextElement();
		final IWDAttributeInfo attInfo = wdContext.getNodeInfo().getAttribute("dtdFile");
		final IWDModifiableBinaryType binaryType = (IWDModifiableBinaryType) attInfo.getModifiableSimpleType();
		binaryType.setFileName("uwl_configuration.dtd");
		binaryType.setMimeType(WDWebResourceType.DOC);
		// Starts in display mode with any confirmation text cleared.
		enableConfirmMode(false);
		try {
			// getBytes() uses the platform's default charset; a failure is reported as a warning
			// and leaves dtdFile unset.
			elem.setDtdFile(sh.getDtd().getBytes());
		} catch (Exception ex) {
			reportException(ex);
		}
	}

	// #region DocComment
	/**
	 * Implement this method to perform cleanup logic when the controller instance is destroyed. If you need to perform
	 * preparation logic upon creation of the controller instance, add this logic to the (overriding) default
	 * constructor of the private controller class in the dictionary so that it is only executed once and at the proper
	 * time.
	 */
	// #endregion
	public void wdDoExit() {
	}

	// #region DocComment
	/**
	 * This hook method can be used to execute additional preparation logic just before a view is rendered. On the
	 * first rendering the table sorter is set up and the table filled, afterwards the table is refreshed when new
	 * configurations exist.
	 */
	// #endregion
	public static void wdDoModifyView(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateDisplay wdThis,
			com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateDisplay.IContextNode wdContext,
			com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
		// #region WDIGNORE
		if (firstTime == true) {
			// The first rendering creates the sorter for "configTable" and fills the table; later
			// renderings only refresh when the count grew.
			final IWDTable table = (IWDTable) view.getElement("configTable");
			wdContext.currentContextElement().setTableSorter(
					new TableSorter(table, wdThis.wdGetSortedAction(), null));
			wdThis.onActionRefreshDisplay(null);
		} else {
			wdThis.onActioncheckAndRefresh(null);
		}

		// #endregion

	}

	// #region DocComment
	/**
	 * Default event which is generated if the user right-clicks in the browser. To enable, set property isNative to
	 * true. This is a client-side event with a mandatory server-side processing.
	 */
	// #endregion
	public final void wdOnContextMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager contextMenuManager,
			com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
		// #region WDIGNORE
		// #endregion
	}

	public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
		// #region WDIGNORE
		// #endregion
	}

	public void onPlugtoDisplay(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		// #region WDIGNORE
		// #endregion
	}

	public void onActiononDownload(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {

		wdThis.wdFirePlugFromDisplay();
	}

	/*
	 * Ask for confirmation before deleting the chosen configuration
	 */
	public void onActiononDelete(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {

		// There is no current element when the table is empty, and then nothing happens.
		final IPrivateDisplay.IConfigurationsElement element = wdContext.currentConfigurationsElement();
		if (element != null) {
			String name = element.getName();
			// remember for the confirmation step
			wdContext.currentContextElement().setConfigToDelete(name);

			// The name fills the first placeholder of the BACK_UP_CONFIGURATION text.
			final Object parms[] = new String[1];
			parms[0] = name;
			final String message = wdComponentAPI.getTextAccessor()
					.getText(IMessageUWLConfigurationAdmin.BACK_UP_CONFIGURATION, parms);
			wdContext.currentContextElement().setConfirmationText(message);
			enableConfirmMode(true);
		}
	}

	/*
	 * Carry out delete
	 */
	public void onActiononDeleteOk(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		// onActiononDeleteOk deletes the name stored by onActiononDelete, not the current row,
		// which may have changed in between.
		final IPrivateDisplay.IContextElement elem = wdContext.currentContextElement();
		// remove any displayed XML
		elem.setXmlText(null);
		// The name is null if the delete was cancelled or already done, and then only confirm mode
		// is left.
		String name = wdContext.currentContextElement().getConfigToDelete();
		if (name != null) {
			try {
				// The name is cleared only after a successful delete; on failure it stays set,
				// while confirm mode is still turned off.
				sh.deleteConfiguration(name);
				final String message = wdComponentAPI.getTextAccessor()
						.getText(IMessageUWLConfigurationAdmin.SUCCESSFUL_CONFIGURATION_DELETION)
						+ " " + name;
				wdComponentAPI.getMessageManager().reportSuccess(message);
				// clear for next time
				wdContext.currentContextElement().setConfigToDelete(null);
				onActionRefreshDisplay(wdEvent);
			} catch (UWLException ex) {
				reportException(ex);
			}
		}
		enableConfirmMode(false);
	}

	/*
	 * Cancel the pending delete
	 */
	public void onActiononDeleteCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		wdContext.currentContextElement().setConfigToDelete(null);
		enableConfirmMode(false);
	}

	/*
	 * When user choses to filter further
	 */
	public void onActionFilter(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		onActionRefreshDisplay(wdEvent);
	}

	/*
	 * When user selects a new Configuration
	 */
	public void onActionSelectionChanged(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		updateDisplayXML(wdEvent);
	}

	/*
	 * Sort the Configurations in the table on the basis of the column header that has been clicked.
	 */
	public void onActionSorted(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		// The sorter reorders the node in place.
		wdContext.currentContextElement().getTableSorter()
				.sort(wdEvent, wdContext.nodeConfigurations());
		// any sorting will disturb the lead selection and therefore it has to be reset to the
		// first position
		wdContext.nodeConfigurations().setLeadSelection(0);
	}

	/*
	 * Fill in the contents of the large table at the top of the view and update the view
	 */
	public void onActionRefreshDisplay(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		// Any failure becomes a warning; the table may then be left invalidated and empty.
		try {
			fillConfigurations();
			updateDisplayXML(wdEvent);
		} catch (Exception ex) {
			wdThis.wdGetAPI().getComponent().getMessageManager()
					.reportWarning(sh.interpretUwlException(ex));
		}
	}

	/*
	 * Refresh the view only when more configurations exist than are currently shown
	 */
	public void onActioncheckAndRefresh(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		// Only growth triggers a refresh; a delete made elsewhere (the same count or fewer) leaves
		// stale rows until an explicit refresh.
		try {
			int oldSize = wdContext.nodeConfigurations().size();
			int newSize = sh.getNumberOfConfigurations();
			if (newSize > oldSize) {
				onActionRefreshDisplay(wdEvent);
			}
		} catch (Exception ex) {
			wdThis.wdGetAPI().getComponent().getMessageManager()
					.reportWarning(sh.interpretUwlException(ex));
		}
	}

	private ServiceHelper sh = new ServiceHelper();

	/** Logs the version information for this class. */
	static {
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	// Pull in configurations from system and refresh the view.
	private void fillConfigurations() throws UWLException {
		// The selected index is saved before invalidate clears the node, so the selection can be
		// restored afterwards.
		int index = 0;
		if (!wdContext.nodeConfigurations().isEmpty()) {
			index = wdContext.currentConfigurationsElement().index();
		}
		wdContext.nodeConfigurations().invalidate();
		ConfigurationInfo[] confs = sh.getConfigurations();
		String filterText = wdContext.currentContextElement().getFilterConfigName();
		// Blank or whitespace-only filter text shows every configuration.
		if ((filterText != null) && (filterText.trim().length() > 0)) {
			// filter on name as requested
			filterText = filterText.toLowerCase(Locale.ENGLISH);
			final ArrayList tmpList = new ArrayList(confs.length);
			for (int i = 0; i < confs.length; i++) {
				final ConfigurationInfo info = confs[i];
				final String name = info.getName().toLowerCase(Locale.ENGLISH);
				if (name.indexOf(filterText) >= 0) {
					tmpList.add(info);
				}
			}

			// move the results into the original place
			confs = new ConfigurationInfo[tmpList.size()];
			tmpList.toArray(confs);
		}
		// Visible rows are capped at 10: 25 configurations show 10 rows, 3 show 3.
		final int visibleRows = (confs.length > 10) ? 10 : confs.length;
		wdContext.currentContextElement().setNoOfRows(visibleRows);

		// Shown in UTC with a 12-hour clock and AM/PM marker, for example "2001.02.03 04:05:06
		// PM".
		final SimpleDateFormat dateFormatter = DateFilterEnum.getUtcFormatter("yyyy.MM.dd hh:mm:ss a",
				Locale.getDefault());

		final IPrivateDisplay.IConfigurationsNode node = wdContext.nodeConfigurations();
		ConfigurationInfo one;
		for (int i = 0; i < confs.length; i++) {
			one = confs[i];
			final IPrivateDisplay.IConfigurationsElement element = wdContext.createConfigurationsElement();
			element.setName(one.getName());
			element.setPriority(sh.mapPriority(one.getOwner()));
			element.setRemarks(one.getErrorMessage());
			element.setZip(one.isZip());
			element.setModified(dateToString(one.getModifiedDate(), dateFormatter));
			node.addElement(element);
		}
		// select old element
		if (!wdContext.nodeConfigurations().isEmpty()) {
			// If the old index is past the shortened list, such as after a filter or a delete, the
			// node's default selection stays.
			if (index < wdContext.nodeConfigurations().size()) {
				wdContext.nodeConfigurations().moveTo(index);
			}
		}
	}

	/*
	 * Convert Date into something interpretable by an internatonalized user
	 */
	private static String dateToString(Date d, SimpleDateFormat dateFormatter) {
		if (d == null) {
			return null;
		}
		return dateFormatter.format(d);
	}

	/*
	 * Show the XML content of the currently selected configuration
	 */
	private void updateDisplayXML(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		String xml = null;
		// With no row selected the XML area is cleared.
		final IPrivateDisplay.IConfigurationsElement element = wdContext.currentConfigurationsElement();
		if (element != null) {
			String name = element.getName();
			try {
				xml = sh.getXml(name, element.getZip());
			} catch (UWLException ex) {
				reportException(ex);
			}
		}
		wdContext.currentContextElement().setXmlText(xml);
	}

	/*
	 * Switch between the confirmation area and the normal display.
	 */
	private void enableConfirmMode(boolean b) {
		final IPrivateDisplay.IContextElement ce = wdContext.currentContextElement();
		if (!b) {
			ce.setConfirmationText(null);
		}
		if (b) {
			ce.setConfirmVisible(WDVisibility.VISIBLE);
		} else {
			ce.setConfirmVisible(WDVisibility.NONE);
		}
		ce.setDisplayMode(!b);
		ce.setConfirmMode(b);
	}

	private void reportException(Exception ex) {
		wdComponentAPI.getMessageManager().reportWarning(sh.interpretUwlException(ex));
	}
}
