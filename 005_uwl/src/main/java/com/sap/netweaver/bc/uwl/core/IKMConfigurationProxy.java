/*
 * Interface with two calls: one fills a given Properties object, one returns a Map.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.UWLException;

import java.util.Map;
import java.util.Properties;

public interface IKMConfigurationProxy { 

	public void initProperties(Properties props) throws UWLException;

	public Map initBackedSystems() throws UWLException;

}
