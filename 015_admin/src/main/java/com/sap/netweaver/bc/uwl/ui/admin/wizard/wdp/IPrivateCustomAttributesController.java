/*
 * Extends the public controller interface with a private action-handler type, whose private
 * constructor stops new handlers being created outside the class, and two factories that build an
 * action from a handler and bundle key.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

public interface IPrivateCustomAttributesController extends IPublicCustomAttributesController{

	public final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum{
		private static final long serialVersionUID = 4239838529057155932L;		
		private WDActionEventHandler( String aId, boolean aValidating, Object[] aParameters ){
		    super(aId, aValidating, aParameters);
		}		
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(final WDActionEventHandler aEventHandler, String aBundleKey);

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(final WDActionEventHandler aEventHandler, String aBundleKey, String aLocalizedName);
}
