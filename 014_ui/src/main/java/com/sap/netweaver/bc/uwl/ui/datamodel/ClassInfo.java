/*
 * Supplies CMI class metadata built up at run time: callers register named, typed properties, and
 * the class reports them back by name or in registration order. Each property is held as an inner
 * PropertyInfo that points back to its owning ClassInfo. Relation roles, settings, options, model
 * and structure type are reported as absent or empty, or their setters throw
 * UnsupportedOperationException.
 */
package com.sap.netweaver.bc.uwl.ui.datamodel;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IStructure;
import com.sap.tc.cmi.metadata.CMISetting;
import com.sap.tc.cmi.metadata.CMISettingDefinition;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.cmi.metadata.ICMIModelInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class ClassInfo
implements ICMIModelClassInfo, Serializable {
	private final String name;
	/**
	 * Maps property name to PropertyInfo. LinkedHashMap keeps registration order, so
	 * getPropertyInfos and iteratePropertyInfos list properties in the order addPropertyInfo first
	 * saw their names.
	 */
	private final Map properties = new LinkedHashMap();
		
	public ClassInfo(final String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public ICMIModelInfo getModelInfo() {
		return null;
	}
	
	public void addPropertyInfo(final String name, final IDataType type, final boolean readOnly) {
		// Registering a name that already exists replaces its PropertyInfo, but LinkedHashMap
		// leaves a re-put key at its original position.
		properties.put(name, new PropertyInfo(name, type, readOnly));
	}
	
	public Collection getPropertyInfos() {
		// Read-only view over the map's values, so callers cannot remove properties through it,
		// while later registrations still show up in it.
		return Collections.unmodifiableCollection(properties.values());
	}
	
	public Iterator iteratePropertyInfos() {
		return getPropertyInfos().iterator();
	}
	
	public ICMIModelClassPropertyInfo getPropertyInfo(final String name) {
		// Returns null for a name that was never registered.
		return (ICMIModelClassPropertyInfo) properties.get(name);
	}
	
	public IStructure getStructureType() {
		return null;
	}

	public Collection getSourceRoleInfos() {
		return Collections.EMPTY_LIST;
	}
	
	public Iterator iterateSourceRoleInfos() {
		return getSourceRoleInfos().iterator();
	}
	
	public ICMIRelationRoleInfo getTargetRoleInfo(final String targetRoleName) {
		return null;
	}
		
	public ICMIModelClassInfo getRelatedModelClassInfo(final String targetRoleName) {
		return null;
	}

	public boolean isGeneric() {
		return true;
	}
	
	public CMISetting getSetting(final CMISettingDefinition settingDef) {
		return null;
	}
	
	public void setSetting(final CMISettingDefinition settingDef, final String value) {
		throw new UnsupportedOperationException();
	}
	
	public Map getSettings() {
		return null;
	}
	
	public boolean supports(final String option) {
		return false;
	}

	public Collection supportedOptions() {
		return null;
	}
	
	public void addSupportedOption(final String option) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * A non-static inner class, so each instance carries its enclosing ClassInfo, which
	 * getModelClassInfo returns; a property is tied to the class that created it.
	 */
	private class PropertyInfo
	implements ICMIModelClassPropertyInfo, Serializable {
		private final String name;
		private final IDataType type;
		private final boolean readOnly;
		
		private PropertyInfo(final String name, final IDataType type, final boolean readOnly) {
			this.name = name;
			this.type = type;
			this.readOnly = readOnly;
		}
		
		public ICMIModelClassInfo getModelClassInfo() {
			return ClassInfo.this;
		}

		public IDataType getDataType() {
			return type;
		}

		public boolean isReadOnly() {
			return readOnly;
		}

		public String getName() {
			return name;
		}
		
		public CMISetting getSetting(final CMISettingDefinition settingDef) {
			return null;
		}
		
		public void setSetting(final CMISettingDefinition settingDef, final String value) {
			throw new UnsupportedOperationException();
		}
		
		public Map getSettings() {
			return null;
		}
		
		public boolean supports(final String option) {
			return false;
		}

		public Collection supportedOptions() {
			return null;
		}
		
		public void addSupportedOption(final String option) {
			throw new UnsupportedOperationException();
		}
	}
}
