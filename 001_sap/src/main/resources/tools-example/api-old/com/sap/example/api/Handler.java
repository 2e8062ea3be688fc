package com.sap.example.api;

/** Example API, old version. */
public interface Handler {
	/**
	 * The only method here; the new version adds closed.
	 */
	void handle(Channel channel);
}
