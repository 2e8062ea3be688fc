/*
 * Gives code outside the component a single entry point, wdGetAPI, which returns the underlying
 * Web Dynpro controller API.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

public interface IExternalUWLCacheAdminInterface 
{
  
  public IWDController wdGetAPI();
    	
}
