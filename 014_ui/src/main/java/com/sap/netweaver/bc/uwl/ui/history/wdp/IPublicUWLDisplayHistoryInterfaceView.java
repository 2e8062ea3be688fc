/*
 * Exposes a view controller's API and a single wdFirePlugDone operation that takes no arguments
 * and returns nothing.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

/*

   Generated Code for Public Interface
   
*/
public interface IPublicUWLDisplayHistoryInterfaceView
{

	public IWDViewController wdGetAPI();
         
	void wdFirePlugDone();
        

}
