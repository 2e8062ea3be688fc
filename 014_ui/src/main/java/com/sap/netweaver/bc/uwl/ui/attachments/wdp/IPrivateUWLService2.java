/*
 * Adds action creation to the second service controller's public contract. Because its nested
 * handler type has a private constructor and no declared values, no handler instance can be
 * obtained from outside it.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLService2 extends IPublicUWLService2 {

	public IWDAction wdCreateAction(WDActionEventHandler handler, String id);
	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String id, String name);

	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private WDActionEventHandler(String name, boolean isValidating, Object[] parameters) {
			super(name, isValidating, parameters);
		}

		private static final long serialVersionUID = -858609083620939729L;

	};



}
