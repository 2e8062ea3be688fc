package com.sap.tools.javadoc;

/**
 * class for storing warning category information as given by the principal configuration file
 * 
 */
public class WarningConfig {
	
	/**
	 * link of the warning category
	 */
	private String link;
	
	/**
	 * warning category priority
	 */
	private int prio;
	
	/**
	 * name of the test the category belongs to
	 */
	private String testName;
	
	/**
	 * key of the warning category
	 */
	private String key;
	
	/**
	 * the null element of the warning category
	 */
	private static WarningConfig nullElement = null;
	
	/**
	 * info about whether the message should be suppressed or not
	 */
	private boolean suppressMessage;
	
	
	/**
	 * constructor
	 * 
	 * @param name
	 * @param prio
	 * @param link
	 * @param key
	 * @param suppress
	 */
	public WarningConfig(String name, int prio, String link, String key, boolean suppress) {
		this.link = link;
		this.prio = prio;
		this.testName = name;
		this.key = key;
		this.suppressMessage = suppress;
	}
	
	/**
	 * retrieves the instance of the warning category of a warning whose error
	 * message could not be matched with any of the regular expressions in the
	 * configuration file
	 * 
	 * @return the WarningConfig instance for the "not-classified" warning category
	 */
	public static WarningConfig getNull() {
		// Lazily creates one shared instance with priority 3; getCategory returns it for unmatched
		// messages.
		if (nullElement == null) {
			nullElement = new WarningConfig("unknown", 3, "CATEGORY_UNKNOWN", "CATEGORY_UNKNOWN", false);
		}
		return nullElement;
	}
	
	/**
	 * @return prio of current warning category
	 */
	public String getPrio() {
		// Priority is returned as text, e.g. 3 becomes "3".
		return Integer.toString(this.prio);
	}
	
	/**
	 * @return link provided by current warning category
	 */
	public String getLink() {
		return this.link;
	}
	
	/**
	 * @return testName of current warning category
	 */
	public String getTestName() {
		return this.testName;
	}
	
	/**
	 * @return key of current warning category
	 */
	public String getKey() {
		return this.key;
	}
	
	/**
	 * getter for suppressMessage
	 * @return true if the message should be suppressed
	 */
	public boolean getSuppress() {
		return this.suppressMessage;
	}

}
