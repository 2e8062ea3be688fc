/*
 * Adds to the detail component's public interface an action-handler enumeration with a private
 * constructor, two factories that bind new actions to its values, and accessors for four component
 * usages. Those usages are custom user decision, forward, manage attachments and preview
 * component.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLDetail extends IPublicUWLDetail {

	public final class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private static final long serialVersionUID = 7532314339523694870L;

		private WDActionEventHandler(String name, boolean isDefault, Object[] parameters) {
			super(name, isDefault, parameters);
		}
	}

	public IWDAction wdCreateAction(WDActionEventHandler handler, String description);

	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String description);

	/**
	 * Each accessor returns the usage object for one embedded component by name.
	 */
	public IWDComponentUsage wdGetCustomUserDecisionComponentUsage();

	public IWDComponentUsage wdGetUWLForwardComponentUsage();

	public IWDComponentUsage wdGetUWLManageAttachmentsComponentUsage();

	public IWDComponentUsage wdGetUWLPreviewComponentComponentUsage();

}
