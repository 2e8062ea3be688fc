package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IMessageUWLControlCenterConfiguration;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateAddNewNavigationNode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Wizard page that adds a tab to the navigation the wizard edits: the tab's name, tooltip and
 * visibility, and the entries of its drop-down (each a child node). Save adds the tab with its
 * children to the first-level node the navigation page shows (the root's child Main) and goes
 * back; Cancel goes back unchanged.
 */
public class AddNewNavigationNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private final IPrivateAddNewNavigationNode wdThis;
	private final IPrivateAddNewNavigationNode.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	/** the node the new tab is added to */
	private NavigationNode rootNode;

	public AddNewNavigationNode(IPrivateAddNewNavigationNode wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit() {
		clear();
	}

	public void wdDoExit() {
	}

	public static void wdDoModifyView(IPrivateAddNewNavigationNode wdThis,
			IPrivateAddNewNavigationNode.IContextNode wdContext, IWDView view, boolean firstTime) {
	}

	public void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}

	/** Entered from the navigation page with the root node; the new tab goes to its child Main. */
	public void onPlugEnterAddNode(IWDCustomEvent wdEvent, NavigationNode navigationNode) {
		rootNode = childWithId(navigationNode, "Main");
		clear();
	}

	public void onActionAddEntryForDropDown(IWDCustomEvent wdEvent) {
		IPrivateAddNewNavigationNode.IChildNAvNodesElement e = wdContext.createChildNAvNodesElement();
		e.setVisibleBydefault(true);
		wdContext.nodeChildNAvNodes().addElement(e);
		wdContext.nodeChildNAvNodes().setLeadSelection(wdContext.nodeChildNAvNodes().size() - 1);
		wdContext.currentContextElement().setNumberOfChildren(wdContext.nodeChildNAvNodes().size());
	}

	public void onActionDeleteSelectedDropDown(IWDCustomEvent wdEvent) {
		IPrivateAddNewNavigationNode.IChildNAvNodesElement e = wdContext.currentChildNAvNodesElement();
		if (e == null) {
			warn(IMessageUWLControlCenterConfiguration.PROVIDE__SELECTION);
			return;
		}
		wdContext.nodeChildNAvNodes().removeElement(e);
		wdContext.currentContextElement().setNumberOfChildren(wdContext.nodeChildNAvNodes().size());
	}

	/**
	 * Adds the tab and its drop-down entries to the node Main. The tab needs a name that gives an id
	 * not yet used below that node, and every entry a name.
	 */
	public void onActionSave(IWDCustomEvent wdEvent) {
		IPrivateAddNewNavigationNode.IContextElement ce = wdContext.currentContextElement();
		String name = trim(ce.getTabDisplayName());
		if (name == null) {
			warn(IMessageUWLControlCenterConfiguration.PROVIDE__TAB__NAME);
			return;
		}
		String id = idOf(name);
		if (id.length() == 0 || rootNode == null || childWithId(rootNode, id) != null) {
			warn(IMessageUWLControlCenterConfiguration.PROVIDE__CORECT__TAB__NAME);
			return;
		}
		NavigationNode tab = node(id, name, ce.getTooltip(), ce.getTabVisible(), rootNode);
		IPrivateAddNewNavigationNode.IChildNAvNodesNode entries = wdContext.nodeChildNAvNodes();
		for (int i = 0; i < entries.size(); i++) {
			IPrivateAddNewNavigationNode.IChildNAvNodesElement e = entries.getChildNAvNodesElementAt(i);
			String entryName = trim(e.getDisplayName());
			if (entryName == null) {
				warn(IMessageUWLControlCenterConfiguration.PROVIDE__DROPDOWN__NAME);
				return;
			}
			tab.addChild(node(id + "_" + idOf(entryName), entryName, e.getToolTip(), e.getVisibleBydefault(), tab));
		}
		rootNode.addChild(tab);
		wdThis.wdFirePlugToNNConfiguration();
	}

	public void onActionCancel(IWDCustomEvent wdEvent) {
		wdThis.wdFirePlugToNNConfiguration();
	}

	private void clear() {
		IPrivateAddNewNavigationNode.IContextElement ce = wdContext.currentContextElement();
		ce.setTabDisplayName("");
		ce.setTooltip("");
		ce.setTabVisible(true);
		wdContext.nodeChildNAvNodes().invalidate();
		ce.setNumberOfChildren(0);
	}

	/** a node named name; its tooltip, if any, is its long description in the default locale */
	private static NavigationNode node(String id, String name, String tooltip, boolean visible, NavigationNode parent) {
		NavigationNode n = new NavigationNode(id);
		Descriptions d = new Descriptions(name);
		if (trim(tooltip) != null)
			d.add(Locale.getDefault().toString(), name, trim(tooltip));
		n.setDisplayName(d);
		n.setVisible(visible);
		n.setChildren(new ArrayList());
		n.setParent(parent);
		return n;
	}

	private static NavigationNode childWithId(NavigationNode parent, String id) {
		if (parent.getChildren() == null)
			return null;
		for (Iterator i = parent.getChildren().iterator(); i.hasNext();) {
			NavigationNode n = (NavigationNode) i.next();
			if (id.equals(n.getId()))
				return n;
		}
		return null;
	}

	/** the letters and digits of a display name */
	private static String idOf(String name) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < name.length(); i++)
			if (Character.isLetterOrDigit(name.charAt(i)))
				sb.append(name.charAt(i));
		return sb.toString();
	}

	private static String trim(String s) {
		return s == null || s.trim().length() == 0 ? null : s.trim();
	}

	private void warn(IWDMessage message) {
		wdComponentAPI.getMessageManager().reportWarning(wdComponentAPI.getTextAccessor().getText(message));
	}
}
