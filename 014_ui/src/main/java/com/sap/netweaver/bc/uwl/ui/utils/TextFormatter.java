package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.tc.webdynpro.progmodel.api.IWDFormattedText;
import com.sap.tc.webdynpro.progmodel.api.WDFormattedTextFactory;

/**
 * Turns item texts (descriptions, notes) into formatted text for display: text that is already
 * markup is kept; plain text is escaped and its line breaks kept.
 */
public class TextFormatter {

	public static IWDFormattedText createFormattedText(String text) {
		if (text == null)
			text = "";
		String trimmed = text.trim();
		// Only the trimmed text is tested for markup, so "  <b>x</b> " is passed on as XHTML,
		// trimmed. Plain text is escaped in full, with its outer spaces kept.
		if (trimmed.startsWith("<") && trimmed.endsWith(">"))
			return WDFormattedTextFactory.createFromXHTML(trimmed);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			// A '\r' is dropped, so "a\r\nb" gives "a<br/>b" with a single break, not two.
			case '\r':
				break;
			case '\n':
				sb.append("<br/>");
				break;
			default:
				sb.append(c);
			}
		}
		return WDFormattedTextFactory.createFromXHTML(sb.toString());
	}
}
