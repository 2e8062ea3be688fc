package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

/**
 * The public interface generated for the view.
 */
public interface IPublicUWLAddMemoInterfaceView
{
	
  	/**
  	 * Fires the outbound "Done" plug of the view.
  	 */
  	void wdFirePlugDone();
	
	public IWDViewController wdGetAPI();
}
