package com.sap.netweaver.bc.rf.util.flyweight;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base class for immutable objects of which exactly one instance exists per id and class. Each
 * instance registers itself under its class and its flyweight id when it is constructed; the
 * static lookups hand out the registered instance.
 */
public abstract class FlyWeight {

	/** class -> (flyweight id -> instance) */
	private static final Map registry = new HashMap();

	private final Object flyWeightId;

	/**
	 * Registers this instance under its class and the given id.
	 * 
	 * @param flyWeightId the id, not null
	 * @param unique if true an id already registered for the class is refused with an
	 *            IllegalArgumentException; if false the first registered instance stays the one
	 *            handed out and this instance is not registered
	 */
	protected FlyWeight(Object flyWeightId, boolean unique) {
		if (flyWeightId == null) {
			throw new IllegalArgumentException("flyweight id must not be null");
		}
		this.flyWeightId = flyWeightId;
		// All constructors and lookups lock the one static registry, so concurrent registrations
		// cannot lose entries.
		synchronized (registry) {
			// Keyed by the runtime class, so a subclass has its own id space and the same id in
			// two classes does not clash.
			Map ids = (Map) registry.get(getClass());
			if (ids == null) {
				ids = new HashMap();
				registry.put(getClass(), ids);
			}
			// A non-unique duplicate is still constructed but not registered. Lookups keep
			// returning the first instance, while the duplicate still equals it by class and id
			// unless equals is overridden.
			if (!ids.containsKey(flyWeightId)) {
				ids.put(flyWeightId, this);
			} else if (unique) {
				// Thrown before anything of this instance is stored, so a refused instance leaves
				// the registry unchanged.
				throw new IllegalArgumentException("flyweight " + getClass().getName() + " " + flyWeightId + " already exists");
			}
		}
	}

	public Object getFlyWeightId() {
		return flyWeightId;
	}

	/**
	 * Returns the instance registered for exactly the given class under the id, or null.
	 */
	protected static FlyWeight getFlyWeight(Class flyWeightClass, Object flyWeightId) {
		synchronized (registry) {
			Map ids = (Map) registry.get(flyWeightClass);
			return (ids == null) ? null : (FlyWeight) ids.get(flyWeightId);
		}
	}

	/**
	 * Returns the instance registered under the id for the given class or one of its subclasses,
	 * or null.
	 */
	protected static FlyWeight getFlyWeightInherited(Class flyWeightClass, Object flyWeightId) {
		synchronized (registry) {
			// The exact class wins. Among subclasses that hold the id, the one found first depends
			// on HashMap order.
			FlyWeight found = getFlyWeight(flyWeightClass, flyWeightId);
			for (Iterator i = registry.entrySet().iterator(); found == null && i.hasNext();) {
				Map.Entry entry = (Map.Entry) i.next();
				if (flyWeightClass.isAssignableFrom((Class) entry.getKey())) {
					found = (FlyWeight) ((Map) entry.getValue()).get(flyWeightId);
				}
			}
			return found;
		}
	}

	public int hashCode() {
		return flyWeightId.hashCode();
	}

	public boolean equals(Object obj) {
		return this == obj
				|| (obj != null && obj.getClass() == getClass() && flyWeightId.equals(((FlyWeight) obj).flyWeightId));
	}
}
