package com.sap.netweaver.bc.uwl.ui.picker;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.InternalUWLPickerInterface;
import com.sap.tc.logging.Location;

import java.io.Serializable;

/**
 * Interface controller of the people picker: what a component that uses the picker (forward,
 * substitution, troubleshooting) calls through the picker interface; the work is done by the
 * component controller, whose settings, selected people and error messages the interface context
 * maps.
 */
public class UWLPickerInterface implements Serializable {

	private static final long serialVersionUID = 3581520633458165227L;

	private static final Location logger = Location.getLocation(UWLPicker.class);

	static {
		final String id = "$Id$"; //$NON-NLS-1$
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
	}

	private final InternalUWLPickerInterface wdThis;

	public UWLPickerInterface(InternalUWLPickerInterface wdThis) {
		this.wdThis = wdThis;
	}

	public void wdDoInit() {
	}

	public void wdDoExit() {
	}

	/** the label shown before the entry field */
	public void setLabelText(String text) {
		wdThis.wdGetUWLPickerController().setLabelText(text);
	}

	/** resolves the entered names into the selected people, reporting what cannot be resolved */
	public void validateEnteredPeople() {
		wdThis.wdGetUWLPickerController().validateEnteredPeople();
	}

	/** shows the people already selected by the caller in the entry field */
	public void initializePeopleSelection() {
		wdThis.wdGetUWLPickerController().initializePeopleSelection();
	}
}
