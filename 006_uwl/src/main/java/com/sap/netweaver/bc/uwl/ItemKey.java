package com.sap.netweaver.bc.uwl;

/**
 * Identifies an item from outside the cache: the user it belongs to, the connector and system that
 * provide it and its ID in that system.
 */
public final class ItemKey {
	private final String userId;
	private final String connector;
	private final String systemId;
	private final String externalId;

	public ItemKey(String userId, String connector, String systemId, String externalId) {
		this.userId = userId;
		this.connector = connector;
		this.systemId = systemId;
		this.externalId = externalId;
	}

	public String getUserId() {
		return userId;
	}

	public String getConnector() {
		return connector;
	}

	public String getSystemId() {
		return systemId;
	}

	public String getExternalId() {
		return externalId;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ItemKey)) {
			return false;
		}
		ItemKey k = (ItemKey) o;
		// A null part matches only null.
		return same(userId, k.userId) && same(connector, k.connector) && same(systemId, k.systemId)
				&& same(externalId, k.externalId);
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public int hashCode() {
		// Null parts turn into the text "null" and '|' separates the parts; keys that are equal
		// always hash alike.
		return ("" + userId + '|' + connector + '|' + systemId + '|' + externalId).hashCode();
	}

	public String toString() {
		return "ItemKey[" + userId + ", " + connector + ", " + systemId + ", " + externalId + "]";
	}
}
