/*
 * Configuration controller for the component, holding the generated private interface, context and
 * API handles, which are fetched once in the constructor. Its init and exit hooks do nothing, and
 * like the other controllers it logs the revision keyword once when the class is loaded.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLMainInterfaceCfg 
        implements Serializable 
{


  private static final long serialVersionUID = 3015354339990248340L;
  private final IPrivateUWLMainInterfaceCfg wdThis;   
  @SuppressWarnings("unused")
  private final IPublicUWLMainInterfaceCfg.IContextNode wdContext; 
  @SuppressWarnings("unused")
  private final IWDController wdControllerAPI; 
  @SuppressWarnings("unused")
  private final IWDComponent wdComponentAPI;  
  
  private final static Location logger = Location.getLocation(UWLMain.class);

  static {
    String revision = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(revision);  
   
  }
 

  public UWLMainInterfaceCfg(IPrivateUWLMainInterfaceCfg wdThis) 
  {
    this.wdThis = wdThis;  
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI =  wdThis.wdGetAPI().getComponent();
  }

   
  public void wdDoInit()
  {  
  }

  
  public void wdDoExit()
  { 
  } 

}
