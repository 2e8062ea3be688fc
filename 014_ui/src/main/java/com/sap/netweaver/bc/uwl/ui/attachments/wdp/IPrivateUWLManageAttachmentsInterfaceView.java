/*
 * Declares what the attachments interface view's controller must offer: two plug handlers
 * identified by constants, access to the component controller, and action creation keyed by a
 * nested handler type.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateUWLManageAttachmentsInterfaceView extends IPublicUWLManageAttachmentsInterfaceView {

	/**
	 * Each id pairs a handler name with the view and interface names, and the first string equals
	 * the abstract method declared below, so renaming one means renaming both.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "UWLManageAttachmentsInterfaceView", "UWLManageAttachmentsInterface");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_MANAGER = new GCIEventHandlerId("onPlugStartManager", "UWLManageAttachmentsInterfaceView", "UWLManageAttachmentsInterface");

	public IPublicUWLManageAttachments wdGetUWLManageAttachmentsController();

	public IWDAction wdCreateAction(WDActionEventHandler handler, String id);
	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String id, String name);

	public abstract void onPlugDefault(IWDCustomEvent carrier);
	/**
	 * The work item and the application id arrive as plug parameters alongside the event carrier.
	 */
	public abstract void onPlugStartManager(IWDCustomEvent carrier, Item uwlItem, long uwlAppId);

	/**
	 * The private constructor allows only values declared inside this class, and none are declared
	 * here.
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private WDActionEventHandler(String name, boolean isValidating, Object[] parameters) {
			super(name, isValidating, parameters);
		}

		private static final long serialVersionUID = 2428245316579577220L;

	};



}
