package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * External Context Interface of the component "UWLPicker".
 */
public interface IExternalUWLPickerInterface extends IWDExternalControllerInterface {
	/**
	 * Returns the external API of this external controller.
	 */
	public IWDExternalController wdGetAPI();

	/**
	 * Holder for static helpers only; the private constructor keeps it from being instantiated.
	 */
	public final static class WD {

		private WD() {
			// no instances
		}

		/**
		 * Casts the external controller interface to IExternalUWLPickerInterface interface
		 */
		public final static IExternalUWLPickerInterface cast(IWDExternalControllerInterface ctrlInterface) {
			// Goes through GCIComponentHelper instead of a plain Java cast, so the result depends
			// on that helper's rules for controller interfaces.
			return (IExternalUWLPickerInterface)GCIComponentHelper.castTo(ctrlInterface, IExternalUWLPickerInterface.class);
		}

		/**
		 * Checks wether the external controller interface is instance of IExternalUWLPickerInterface interface
		 */
		public final static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null interface is reported as not matching instead of being passed on to the
			// helper.
			if (ctrlInterface == null) {
				return false;
			}
			// Same type check that cast relies on, so callers can test with this before casting.
			return GCIComponentHelper.isInstanceOf(ctrlInterface,IExternalUWLPickerInterface.class);
		}

	}

}
