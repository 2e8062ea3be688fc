package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Descriptions;

/**
 * Called as callback when sub handler has been finished.
 */
public interface IDescriptionsParent {
	/**
	 * Called once the child handler has built the Descriptions; the implementation usually
	 * reinstalls itself as the reader's content handler.
	 */
	void done(Descriptions descriptions);
}
