/*
 * Keeps four registries keyed by id: provider connectors, provider substitution managers,
 * attribute access connectors and attachment connectors. Each register method rejects an id
 * already held by an object of a different class name with UWLException(3, 10, id) and otherwise
 * puts the new object, so the same class under the same id replaces the earlier instance. Provider
 * connectors and substitution managers also keep an array snapshot that every change sets to null
 * and the getRegistered methods rebuild on demand. Only those two kinds have synchronized
 * mutators; the other two maps are read and written without locks.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.IAttachmentConnector;
import com.sap.netweaver.bc.uwl.connect.IAttributeAccessConnector;
import com.sap.netweaver.bc.uwl.connect.IAttributeRetrievalConnector;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.db.ItemConstraints;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;

import java.util.HashMap;

public class Registrations {
	
	private HashMap providerConnectors;
	
	private HashMap substitutionManagers;
	/**
	 * A null value marks the snapshot as stale. Volatile lets unsynchronized readers see a reset
	 * made by a mutator.
	 */
	private volatile IProviderConnector[] ipConnectorArray;
	private volatile IProviderSubstitutionManager[] substManagersArray;
	
	private HashMap boAccessConnector;
	private HashMap attachmentConnectors;
	
	public Registrations() {
		init();
	}
	
	private void init() {
		this.providerConnectors = new HashMap(3);
		this.substitutionManagers = new HashMap(2);
		// Starting at null makes the first read build the array, which is empty if nothing has
		// been registered.
		this.ipConnectorArray = null;
		this.substManagersArray = null;
		this.boAccessConnector = new HashMap(3);
		this.attachmentConnectors = new HashMap(3);
	}
	
	public synchronized void registerProviderConnector(IProviderConnector providerConnector) throws UWLException {
		final String id = providerConnector.getId();
		ItemConstraints.checkConnector(id);
		
		// Example: "A" held by class X; another X instance under "A" overwrites it, while a Y
		// under "A" throws.
		if (this.providerConnectors.containsKey(id) &&
				!this.providerConnectors.get(id).getClass().getName().equals(providerConnector.getClass().getName())) {
			throw new UWLException(3, 10, id);
		}
		
		this.providerConnectors.put(id, providerConnector);
		// The reset happens after the put, so the next reader rebuilds an array that includes the
		// new connector.
		synchronized(Registrations.class) {
			this.ipConnectorArray = null;	
		}		
	}
	
	/**
	 * Removes whatever is stored under the connector's id, whatever its class. An unknown id
	 * changes nothing in the map but still resets the snapshot.
	 */
	public synchronized void unRegisterProviderConnector(IProviderConnector providerConnector) {
		this.providerConnectors.remove(providerConnector.getId());
		this.ipConnectorArray = null;
	}
	
	public synchronized void unRegisterProviderConnector(String providerId) {
		this.providerConnectors.remove(providerId);
		this.ipConnectorArray = null;
	}	
	
	/**
	 * Fast retrieval operation without synchronization. Performed on a cached copy of the registrations. 
	 * The cached copy is reinitialized (synchronized) on registration changes and therefor "real-time" up-to-date.
	 * @return the registered provider connectors.
	 */
	public IProviderConnector[] getRegisteredProviderConnectors() {
		// Rebuilds under this object's lock, the same lock the synchronized mutators hold, so the
		// map is not changed while it is copied. Two threads that both see null each build a full
		// copy. Callers share the returned cached array.
		if (this.ipConnectorArray == null) {
			synchronized(this) {
				// The array is sized to the map, so toArray fills it in place.
				IProviderConnector[] connectors = new IProviderConnector[this.providerConnectors.size()];
				this.ipConnectorArray = 
					(IProviderConnector[])this.providerConnectors.values().toArray(connectors);
			}				
		}
		
		return this.ipConnectorArray;
	}
	
	/**
	 * Reads the map without locking. An unknown id gives null.
	 */
	public IProviderConnector getProviderConnector(String id) {
		return (IProviderConnector)this.providerConnectors.get(id);
	}
	
	/**
	 * Unlike the register check, which compares class names, this compares Class objects, so a
	 * same-named class from another class loader counts as not registered. A null connector or
	 * unknown id gives false.
	 */
	public boolean isConnectorRegistered(IProviderConnector connector) {
		return connector != null &&
			this.providerConnectors.containsKey(connector.getId()) &&
			this.providerConnectors.get(connector.getId()).getClass().equals(connector.getClass());
	}		
	
	public boolean isSubstitutionMgrRegistered(IProviderSubstitutionManager substMgr) {
		return substMgr != null &&
			this.substitutionManagers.containsKey(substMgr.getId()) &&
			this.substitutionManagers.get(substMgr.getId()).getClass().equals(substMgr.getClass());
	}	
	
	public void registerAttributeAccessConnector(IAttributeAccessConnector connector) 
		throws UWLException {
		final String id = connector.getId();
		ItemConstraints.checkConnector(id);
		
		if (this.boAccessConnector.containsKey(id) &&
				!this.boAccessConnector.get(id).getClass().getName().equals(connector.getClass().getName())) {
			throw new UWLException(3, 10, id);
		}		
		this.boAccessConnector.put(id, connector);
	}

	/**
	 * Uses the given id instead of the connector's own, so one connector can be stored under
	 * several ids.
	 */
	public void registerAttributeAccessConnector(String id, IAttributeAccessConnector connector) 
		throws UWLException {
		ItemConstraints.checkConnector(id);
		
		if (this.boAccessConnector.containsKey(id) &&
				!this.boAccessConnector.get(id).getClass().getName().equals(connector.getClass().getName())) {
			throw new UWLException(3, 10, id);
		}		
		this.boAccessConnector.put(id, connector);
	}	
	
	public IAttributeRetrievalConnector getAttributeRetrievalConnector(String sourceId) {
		// An unknown id gives null. The cast throws ClassCastException if the stored connector
		// does not implement IAttributeRetrievalConnector.
		return (IAttributeRetrievalConnector)getAttributeAccessConnector(sourceId);
	}
	
	public IAttributeAccessConnector getAttributeAccessConnector(String sourceId) {
		return (IAttributeAccessConnector)this.boAccessConnector.get(sourceId);
	}
	
	public void registerAttachmentConnector(IAttachmentConnector attachmentConnector)
		throws UWLException {
		final String id = attachmentConnector.getId();
        ItemConstraints.checkConnector(id);
        
        if (this.attachmentConnectors.containsKey(id) &&
				!this.attachmentConnectors.get(id).getClass().getName().equals(attachmentConnector.getClass().getName())) {
        	throw new UWLException(3, 10, id);
        }		
		this.attachmentConnectors.put(attachmentConnector.getId(), attachmentConnector);
	}
	
	public IAttachmentConnector getAttachmentConnector(String id) {
		return (IAttachmentConnector)this.attachmentConnectors.get(id);
	}
	
	public void registerAttachmentConnector(String id, IAttachmentConnector attachmentConnector)
		throws UWLException {
        ItemConstraints.checkConnector(id);
        
        if (this.attachmentConnectors.containsKey(id) &&
				!this.attachmentConnectors.get(id).getClass().getName().equals(attachmentConnector.getClass().getName())) {
        	throw new UWLException(3, 10, id);
        }		
		this.attachmentConnectors.put(id, attachmentConnector);
	}	

	/**
	 * Unlike the connector registrations, the id is not passed through
	 * ItemConstraints.checkConnector here.
	 */
	public synchronized void registerProviderSubstitutionMgr(IProviderSubstitutionManager providerSubstitutionManager) 
		throws UWLException {
		final String id = providerSubstitutionManager.getId();
		
		if (this.substitutionManagers.containsKey(id) &&
				!this.substitutionManagers.get(id).getClass().getName().equals(providerSubstitutionManager.getClass().getName())) {
			throw new UWLException(3, 10, id);
		}		 
		
		this.substitutionManagers.put(id, providerSubstitutionManager);
		
		synchronized(Registrations.class) {			
			this.substManagersArray = null;
		}
	}
	
	/**
	 * Fast retrieval operation without synchronization. Performed on a cached copy of the registrations. 
	 * The cached copy is reinitialized (synchronized) on registration changes and therefor "real-time" up-to-date.
	 * @return the registered provider substitution managers.
	 */	
	public IProviderSubstitutionManager[] getRegisteredProviderSubstitutionMgrs() {
		// Same lazy rebuild as for provider connectors: a null snapshot is rebuilt under this
		// object's lock from the current map values.
		if (this.substManagersArray == null) {
			synchronized(this) {
				IProviderSubstitutionManager[] managers = new IProviderSubstitutionManager[this.substitutionManagers.size()];
				this.substManagersArray = (IProviderSubstitutionManager[])this.substitutionManagers.values().toArray(managers);
			}
		}
		
		return this.substManagersArray;
	}
	
	public IProviderSubstitutionManager getProviderSubstitutionMgr(String id) {
		return (IProviderSubstitutionManager)this.substitutionManagers.get(id);
	}	

}
