package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;

/**
 * The caching settings of an item type: how long its items stay valid in the cache before they are
 * pulled again (refresh) and when they are dropped from the cache (expiry). Each has a type code:
 * 0 default, 1 session, 2 the given number of minutes, 3 final (never; expiry only).
 */
public final class CacheSettings implements Cloneable, Serializable {
	static final long serialVersionUID = 1L;

	/**
	 * The codes are not checked; an unknown code makes every test false, just as code 2 (minutes)
	 * does.
	 */
	private byte refreshType;
	private int refreshPeriod;
	private byte expiryType;
	private int expiryTime;

	/**
	 * Refresh period and expiry time are minutes and matter only with type code 2.
	 */
	public CacheSettings(byte refreshType, int refreshPeriod, byte expiryType, int expiryTime) {
		this.refreshType = refreshType;
		this.refreshPeriod = refreshPeriod;
		this.expiryType = expiryType;
		this.expiryTime = expiryTime;
	}

	/** Minutes between refreshes; meaningful only when no other refresh type applies. */
	public int getRefreshPeriod() {
		return refreshPeriod;
	}

	public boolean defaultRefresh() {
		return refreshType == 0;
	}

	public boolean sessionRefresh() {
		return refreshType == 1;
	}

	/** Minutes until expiry; meaningful only when no other expiry type applies. */
	public int getExpiryTime() {
		return expiryTime;
	}

	public boolean defaultExpiry() {
		return expiryType == 0;
	}

	public boolean sessionExpiry() {
		return expiryType == 1;
	}

	/**
	 * There is no final refresh; code 3 is tested only for expiry.
	 */
	public boolean finalExpiry() {
		return expiryType == 3;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
