/*
 * Reports no backend systems and ignores configuration: initBackedSystems returns an empty map,
 * and initProperties does nothing.
 */
package com.sap.netweaver.bc.uwl.core.portal;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.core.IKMConfigurationProxy;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;

public final class KMConfigurationProxy implements IKMConfigurationProxy {

	public Map initBackedSystems() throws UWLException {
		return Collections.EMPTY_MAP;
	}

	public void initProperties(Properties confProps) throws UWLException {
	}
}
