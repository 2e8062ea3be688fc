// Stand-in for the UI component framework: makes formatted text from XHTML.
package com.sap.tc.webdynpro.progmodel.api;

public final class WDFormattedTextFactory {
	private WDFormattedTextFactory() {
	}

	public static IWDFormattedText createFromXHTML(final String xhtml) {
		return new IWDFormattedText() {
			public String getSAPxmlText() {
				return xhtml;
			}

			public String toString() {
				return xhtml;
			}
		};
	}
}
