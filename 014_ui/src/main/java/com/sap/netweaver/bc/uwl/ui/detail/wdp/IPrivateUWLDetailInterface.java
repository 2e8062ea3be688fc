/*
 * Adds to the detail interface controller's public interface an action-handler enumeration with a
 * private constructor, plus two factories that bind new actions to its values, with or without an
 * explicit name.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLDetailInterface extends IPublicUWLDetailInterface {

	public final class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private static final long serialVersionUID = -8610079868209905391L;

		private WDActionEventHandler(String name, boolean isDefault, Object[] parameters) {
			super(name, isDefault, parameters);
		}
	}

	public IWDAction wdCreateAction(WDActionEventHandler handler, String description);

	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String description);

}
