package com.sap.example.api;

/**
 * Example API, new version: a method more to implement.
 * @apidef external_api
 * @apiusage both
 */
public interface Handler {
	void handle(Channel channel);

	/**
	 * Added method that every implementation must now provide.
	 */
	void closed(Channel channel);
}
