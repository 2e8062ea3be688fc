/*
 * Has the same single-method contract as the external interface: wdGetAPI returns the controller
 * API and nothing else.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

public interface IExternalUWLCacheAdminInterfaceCfg 
{
  
  public IWDController wdGetAPI();
    	
}
