/*
 * Defines a view controller that offers one file for download together with a back button, and
 * hands all of its own work to a Download object created with this controller. The view context is
 * a single root element with two attributes: binary downloadData and string downloadCaption. The
 * file download element in the UI tree binds to those two attributes. The constructor builds the
 * context first, then the delegate, then registers the onBack action that the back button uses.
 * Leaving the view goes through wdFirePlugBackToDisplay, which navigates along the "backToDisplay"
 * plug.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.Download;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileDownload;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.Map;

public class InternalDownload extends GCIViewController implements
		IPrivateDownload, IGCIViewDelegate {

	private static final long serialVersionUID = -4605412091928352765L;

	/**
	 * Framework-side view object through which this controller looks up and creates actions and UI
	 * elements, reads localized texts and navigates.
	 */
	private final IGCIView wdAlterEgo;

	/**
	 * Receives every lifecycle hook and event handler call made on this controller; created once
	 * in the constructor and never replaced.
	 */
	private final Download delegate;

	/**
	 * Metadata for the root context node. Cardinality ONE/ONE means the node always holds exactly
	 * one element, and there are no child nodes. The two attribute names must stay identical to
	 * the strings passed to bindData and bindText in wdCreateUITree.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
			CMICardinality.ONE, CMICardinality.ONE, true,
			null,
			new IGCIAttributeInfo[] {
					GCIContext.createAttribute("downloadData",
							"ddic:com.sap.dictionary.binary", null, null,
							false, null),
					GCIContext.createAttribute("downloadCaption",
							"ddic:com.sap.dictionary.string", null, null,
							false, null), }, (IGCINodeInfo[]) null);

	private IPrivateDownload.IContextNode contextNode;

	private void wdInitContextNode() {
		// Wraps the node metadata in a typed context node; the null argument gives it no parent
		// node, so it becomes the root returned by wdGetRootNode and wdGetContext.
		this.contextNode = new IPrivateDownload.IContextNode(this, infoContext,
				(Node) null);
	}

	/**
	 * Returns the context element for the GUI model.
	 * 
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPrivateDownload.IContextNode wdGetContext() {
		return this.contextNode;
	}

	/**
	 * Returns the standard action for onBack.
	 * 
	 */
	public IWDAction wdGetOnBackAction() {
		// Returns the action registered under "onBack" in the constructor; the name here, in the
		// constructor and in wdCreateUITree must agree.
		return wdAlterEgo.getAction("onBack");
	}

	/**
	 * Returns an action with the specified event handler and text. The ID of
	 * the created action is undefined.
	 * 
	 */
	public IWDAction wdCreateAction(
			IPrivateDownload.WDActionEventHandler eventHandler, String text) {
		// Passing null as the ID lets the framework assign one, so the action can only be used
		// through the returned reference.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/**
	 * Returns a named action with the specified ID, event handler and text.
	 * 
	 */
	public IWDAction wdCreateNamedAction(
			IPrivateDownload.WDActionEventHandler eventHandler, String name,
			String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalDownload(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// The context is built before the Download delegate is constructed, so anything the
		// delegate's constructor reads through wdGetContext already exists.
		wdInitContextNode();
		delegate = new Download(this);
		// Registers the action whose localized text comes from the "action.Download.onBack" key;
		// the back button created in wdCreateUITree looks it up by this name.
		wdAlterEgo.createAction("onBack", IPrivateDownload.WDActionEventHandler.ON_BACK, wdAlterEgo
				.getLocalizedText("action.Download.onBack"), "");
	}

	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * Called by the framework to initialize the view
	 * controller.
	 * 
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	/**
	 * Called by the framework to cleanup the view
	 * controller.
	 * 
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Called by the framework to invoke the event handler
	 * 
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
			throws NoSuchMethodException {
		// Dispatch is a plain string comparison on the handler name; each match forwards to the
		// delegate and returns null.
		if ("onPlugtoDownload".equals(handlerName)) {
			delegate.onPlugtoDownload(event);
			return null;
		}
		if ("onActiononBack".equals(handlerName)) {
			delegate.onActiononBack(event);
			return null;
		}
		// Any other handler name is rejected, and the message names both the handler and the
		// event.
		throw new NoSuchMethodException("Eventhandler " + handlerName
				+ " not found for event " + event.getName());
	}

	/**
	 * The framework dispatches events to this hook method according to the event
	 * binding.
	 * 
	 */
	public void onPlugtoDownload(IWDCustomEvent wdEvent) {
		delegate.onPlugtoDownload(wdEvent);
	}

	/**
	 * The framework dispatches events to this hook method according to the event
	 * binding.
	 * 
	 */
	public void onActiononBack(IWDCustomEvent wdEvent) {
		delegate.onActiononBack(wdEvent);
	}

	/**
	 * Returns controller instance of UWLConfigurationAdmin used in this component
	 */
	public IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController() {

		// Looks up the used controller's public interface by its registered name; the cast fails
		// if the object registered under that name has another type.
		IPublicUWLConfigurationAdmin wdUsedControllerPublicControler = (IPublicUWLConfigurationAdmin) wdAlterEgo
				.getComponentGCI().getPublicInterface(
						"UWLConfigurationAdmin");

		return wdUsedControllerPublicControler;
	}

	/**
	 * Call the framework to create the UI Element tree for the layout
	 *  RootUIElementContainer
	 * 
	 */
	public IWDViewElement wdCreateUITree() {
		IWDViewElement root = null;

		{
			// Root container with a grid layout using cell padding and spacing of 1 and no column
			// count set. The file download element is added first and the back button second, both
			// left-aligned.
			IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo
					.createElement(IWDTransparentContainer.class,
							"RootUIElementContainer");
			{
				IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer
						.createLayout(IWDGridLayout.class);
				_RootUIElementContainer__Layout.setCellPadding(1);
				_RootUIElementContainer__Layout.setCellSpacing(1);
			}

			{
				IWDFileDownload _FileDownload0 = (IWDFileDownload) wdAlterEgo
						.createElement(IWDFileDownload.class, "FileDownload0");
				// Binds the downloaded bytes and the link text to the root context attributes, so
				// whatever the delegate stores in them is what the user receives and sees.
				_FileDownload0.bindData("downloadData");
				_FileDownload0.bindText("downloadCaption");
				{
					IWDGridData _FileDownload0__LayoutData = (IWDGridData) _FileDownload0
							.createLayoutData(IWDGridData.class);
					_FileDownload0__LayoutData.setHAlign(WDCellHAlign
							.valueOf("left"));
				}
				_RootUIElementContainer.addChild(_FileDownload0);
			}

			{
				IWDButton _Button1 = (IWDButton) wdAlterEgo.createElement(
						IWDButton.class, "Button1");
				_Button1.setText(wdAlterEgo
						.getLocalizedText("view.Download.Button1.text"));
				_Button1.setTooltip(wdAlterEgo
						.getLocalizedText("view.Download.Button1.tooltip"));
				// Uses the action created in the constructor, which runs before the framework asks
				// for the UI tree.
				_Button1.setOnAction(wdAlterEgo.getAction("onBack"));
				{
					IWDGridData _Button1__LayoutData = (IWDGridData) _Button1
							.createLayoutData(IWDGridData.class);
					_Button1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				}
				_RootUIElementContainer.addChild(_Button1);
			}
			root = _RootUIElementContainer;
		}

		return root;
	}

	public void wdDoModifyView(final IWDView view, final boolean firstTime) {
		// Passes this controller and its context to a static method of Download; the view and
		// firstTime flag are passed through unchanged.
		Download.wdDoModifyView(this, this.wdGetContext(), view,
				firstTime);
	}

	/**
	 * All control IWDContextMenu objects trigger this event.
	 * 
	 */
	public final void wdOnContextMenu(Object contextMenuManager,
			IWDContextMenuEvent event) {
		// The framework hands the manager as an Object, and the cast requires it to be an
		// IWDContextMenuManager.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}

	public void wdFirePlugBackToDisplay() {
		// Navigation carries no parameters, so an empty immutable map is passed.
		Map<String, Object> parameters = Collections.emptyMap();
		this.wdAlterEgo.navigate("backToDisplay", parameters);
	}
}
