/*
 * Adds to the detail interface configuration controller's public interface an action-handler
 * enumeration with a private constructor, plus two factories that bind new actions to its values,
 * with or without a name.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLDetailInterfaceCfg extends IPublicUWLDetailInterfaceCfg {

	public final class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private static final long serialVersionUID = -5415967435256141011L;

		private WDActionEventHandler(String name, boolean isDefault, Object[] parameters) {
			super(name, isDefault, parameters);
		}
	}

	public IWDAction wdCreateAction(WDActionEventHandler handler, String description);

	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String description);

}
