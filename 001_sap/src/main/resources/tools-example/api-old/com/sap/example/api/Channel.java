/*
 * Public class with a non-final constant, a send method and a nested Config with a protected
 * constructor.
 */
package com.sap.example.api;

/** Example API, old version. */
public class Channel {
	public static int TIMEOUT = 30;

	public void send(String text, int times) {
	}

	public static class Config {
		protected Config(String[] names) {
		}
	}
}
