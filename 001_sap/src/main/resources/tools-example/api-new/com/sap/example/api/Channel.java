package com.sap.example.api;

/**
 * Example API, new version: send removed, close added, TIMEOUT final, Config constructor public.
 * @apidef external_api
 * @apiusage call
 */
public class Channel {
	/**
	 * Now final, so the field is no longer writable.
	 */
	public static final int TIMEOUT = 30;

	public void close() {
	}

	public static class Config {
		/**
		 * Public here; the old version has it protected.
		 */
		public Config(String[] names) {
		}
	}
}
