/*
 * Looks up how clients may use an API class or member in two maps: class names map to a usage, and
 * keys of the form class#member map to a member's own usage. A member without its own entry falls
 * back to its class; a null class map answers ALL for every class.
 */
package com.sap.netweaver.compatibility.eclipse2jlin;

import java.util.Map;

/**
 * Usage of API classes and members kept in two maps; without maps (null) nothing is restricted
 * and every class counts as known.
 */
public class UsageOfAPI implements IUsageOfAPI {

	private Map<String, CodeClasses> _classUsage;
	private Map<String, CodeClasses> _elementUsage;

	public UsageOfAPI(Map<String, CodeClasses> classUsage, Map<String, CodeClasses> elementUsage) {
		_classUsage = classUsage;
		_elementUsage = elementUsage;
	}

	public void addUsageClass(String packageAndClass, CodeClasses usage) {
		_classUsage.put(packageAndClass, usage);
	}

	public void addUsageElement(String packageAndClass, String element, CodeClasses usage) {
		// With "a.b.C" and "run(String,int)" the key is "a.b.C#run(String,int)".
		_elementUsage.put(packageAndClass + "#" + element, usage);
	}

	public CodeClasses getUsage(String packageAndClass) {
		if (_classUsage == null) {
			return CodeClasses.ALL;
		}
		return _classUsage.get(packageAndClass);
	}

	public CodeClasses getUsage(String packageAndClass, String element) {
		CodeClasses result = null;
		if (_elementUsage != null && element != null) {
			result = _elementUsage.get(packageAndClass + "#" + element);
		}
		if (result == null) {
			result = getUsage(packageAndClass);
		}
		return result;
	}
}
