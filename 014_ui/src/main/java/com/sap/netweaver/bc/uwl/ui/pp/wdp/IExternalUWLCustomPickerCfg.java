/*
 * Declares an external controller interface whose own only member returns the controller API. The
 * nested WD helper tests a generic external controller interface and converts it to this type
 * through GCIComponentHelper.
 */
package com.sap.netweaver.bc.uwl.ui.pp.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalUWLCustomPickerCfg extends IWDExternalControllerInterface {

  public IWDExternalController wdGetAPI();

  static final class WD {
  
    private WD() {}
    
    /**
     * The helper does the conversion, and its result is then cast to this interface.
     */
    public static IExternalUWLCustomPickerCfg cast(IWDExternalControllerInterface ctrlInterface) {
      return (IExternalUWLCustomPickerCfg)GCIComponentHelper.castTo(ctrlInterface, IExternalUWLCustomPickerCfg.class);
    }
    
    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
      if (ctrlInterface == null) return false;
      return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalUWLCustomPickerCfg.class);
    }
  }
}
