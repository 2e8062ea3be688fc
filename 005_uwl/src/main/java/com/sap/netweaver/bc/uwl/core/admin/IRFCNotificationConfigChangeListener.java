/*
 * Declares a configuration-change listener that also receives RFC connection settings. One
 * callback covers the backend side, with system, client, gateway, logon group and network settings
 * plus a JCo destination. The other covers the frontend side, with deployment, key and path
 * details.
 */
package com.sap.netweaver.bc.uwl.core.admin;

import com.sap.conn.jco.JCoDestination;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IConfigChangeListener;

import java.rmi.RemoteException;

import javax.naming.NamingException;

public interface IRFCNotificationConfigChangeListener extends
    IConfigChangeListener {

  public void configureRFCBackend(String systemId, String client, String gwHost,
      String logonGroup, String secureNetworkConnection,
      String gwService, JCoDestination destination) throws NamingException;

  public void configureRFCFrontend(String preamble, String backendType,
      boolean deployMode, int componentCount, String ks, String host,
      String message, String instance, String version, String applicationKey,
      String path_name) throws RemoteException,
      NamingException, UWLException;

}
