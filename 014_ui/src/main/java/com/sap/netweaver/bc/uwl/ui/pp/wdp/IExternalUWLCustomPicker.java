/*
 * Declares the external controller interface of a people picker, through which a caller sets the
 * label text, initializes the people selection and validates the people entered. The nested WD
 * helper lets callers test a generic external controller interface and convert it to this type by
 * delegating to GCIComponentHelper.
 */
package com.sap.netweaver.bc.uwl.ui.pp.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalUWLCustomPicker extends IWDExternalControllerInterface {

  public IWDExternalController wdGetAPI();

  public void setLabelText(String text);
  public void validateEnteredPeople();
  public void initializePeopleSelection();

  static final class WD {

    private WD() {}

    public static IExternalUWLCustomPicker cast(IWDExternalControllerInterface ctrlInterface) {
      return (IExternalUWLCustomPicker)GCIComponentHelper.castTo(ctrlInterface, IExternalUWLCustomPicker.class);
    }

    /**
     * A null interface is answered with false before the helper is asked.
     */
    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
      if (ctrlInterface == null) return false;
      return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalUWLCustomPicker.class);
    }
  }
}
