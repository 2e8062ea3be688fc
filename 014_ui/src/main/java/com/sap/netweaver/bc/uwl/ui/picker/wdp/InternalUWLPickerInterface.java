/*
 * Acts as the interface controller of the picker component. It builds a context whose three child
 * nodes are mapped to nodes of the component controller, and it forwards each of three operations
 * to UWLPickerInterface. Callers reach those operations in two ways: by number, through
 * wdGetMethodMap and wdInvokeMethod, or directly through the External object, which also
 * implements IExternalUWLCustomPicker. The delegate reaches the component controller through
 * wdGetUWLPickerController, which looks it up by the name "UWLPicker" on each call.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.netweaver.bc.uwl.ui.picker.UWLPickerInterface;
import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController;

import java.util.HashMap;
import java.util.Map;

/**
 * InternalUWLPickerInterface: the interface controller of the component "UWLPicker", which
 * implements the component interface UWLCustomPicker. Its context maps the component
 * controller's Settings, SelectedPeople and ErrorMessages (all attributes).
 */
public class InternalUWLPickerInterface extends GCIInterfaceController implements IGCIExternalControllerDelegate {

	private static final long serialVersionUID = -2716209455106310127L;

	/**
	 * Framework-side controller; it is returned as the API, used for the component lookup and used
	 * as the base of External.
	 */
	private final IGCIExternalController wdAlterEgo;

	private final UWLPickerInterface delegate;

	/**
	 * One value node "Context" with no attributes of its own and three children. Each child is
	 * mapped by path to the node of the same name under UWLPicker, with cardinality zero to one
	 * and an empty attribute list.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
			null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {
					GCIContext.createMappedNode("Settings", null, CMICardinality.ZERO_TO_ONE, ".UWLPicker.Settings", true,
							true, new IGCIAttributeInfo[0], null),
					GCIContext.createMappedNode("SelectedPeople", null, CMICardinality.ZERO_TO_ONE,
							".UWLPicker.SelectedPeople", true, true, new IGCIAttributeInfo[0], null),
					GCIContext.createMappedNode("ErrorMessages", null, CMICardinality.ZERO_TO_ONE,
							".UWLPicker.ErrorMessages", true, true, new IGCIAttributeInfo[0], null) });

	private final DataNode contextNode;

	public InternalUWLPickerInterface(final IGCIExternalController alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// A plain DataNode with no parent, built before the delegate so it exists when the
		// delegate receives this controller.
		contextNode = new DataNode(infoContext, (Node) null);
		delegate = new UWLPickerInterface(this);
	}

	public IWDNode wdGetContext() {
		return contextNode;
	}

	public IWDController wdGetAPI() {
		return wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	public IPublicUWLPicker wdGetUWLPickerController() {
		// The controller is looked up by name on every call rather than cached; the cast assumes
		// the object registered as "UWLPicker" implements IPublicUWLPicker.
		return (IPublicUWLPicker) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPicker");
	}

	/**
	 * A capacity of 4 with load factor 1.0 holds the three entries without rehashing. The map is
	 * filled once in the static block and returned as it is, so its numbers must match the cases
	 * in wdInvokeMethod.
	 */
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(4, 1.0F);

	static {
		// Each number is a case label of wdInvokeMethod; for example, "validateEnteredPeople" maps
		// to 1, which calls delegate.validateEnteredPeople().
		wdMethodMap.put("setLabelText", 0);
		wdMethodMap.put("validateEnteredPeople", 1);
		wdMethodMap.put("initializePeopleSelection", 2);
	}

	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		switch (methodNr) {
		case 0:
			// Only method 0 reads args: args[0] must be a String or null, otherwise a
			// ClassCastException is thrown, and an empty array gives
			// ArrayIndexOutOfBoundsException.
			delegate.setLabelText((String) args[0]);
			break;
		case 1:
			delegate.validateEnteredPeople();
			break;
		case 2:
			delegate.initializePeopleSelection();
			break;
		default:
			// A number outside 0 to 2, such as 3 or -1, ends here.
			throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}
		// All three operations are void, so a successful call always returns null.
		return null;
	}

	public IWDExternalControllerInterface wdCastTo(Class targetInterface) {
		// Always throws; this controller gives no other external interface by cast.
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}

	private External wdExternalInterface;

	public IWDExternalControllerInterface wdGetExternalInterface() {
		// Built on the first request and reused afterwards.
		if (wdExternalInterface == null)
			wdExternalInterface = new External();
		return wdExternalInterface;
	}

	/**
	 * Because it implements both the picker's own external interface and IExternalUWLCustomPicker,
	 * a component that knows only the custom picker type can call the same three operations.
	 */
	private class External extends GCIExternalControllerInterface implements IExternalUWLPickerInterface,
			IExternalUWLCustomPicker {

		External() {
			super(wdAlterEgo);
		}

		public IWDExternalController wdGetAPI() {
			// The cast assumes the framework-side controller also implements
			// IWDExternalController.
			return (IWDExternalController) wdAlterEgo;
		}

		public void setLabelText(String text) {
			// These methods call the delegate directly, without the method map, and end in the
			// same delegate methods as wdInvokeMethod.
			delegate.setLabelText(text);
		}

		public void validateEnteredPeople() {
			delegate.validateEnteredPeople();
		}

		public void initializePeopleSelection() {
			delegate.initializePeopleSelection();
		}
	}
}
