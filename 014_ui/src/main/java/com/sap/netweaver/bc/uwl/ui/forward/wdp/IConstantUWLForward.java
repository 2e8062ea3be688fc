package com.sap.netweaver.bc.uwl.ui.forward.wdp;

/**
 * Constant interface of controller 'UWLForward'.
 * <p>
 * Do <strong>NOT</strong> implement this interface.
 */
public interface IConstantUWLForward {

	// ====== Constants ====== 
}
