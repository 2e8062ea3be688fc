package com.sap.netweaver.bc.uwl.admin;

/**
 * the result of registering a configuration.
 * The type is immutable
 * 
 *
 */
public final class RegistrationResult {

	/** the views that node does exist anymore, had a personalization associated with. */ 
	private String[] viewsThatHadPersonalizations;

	/** the id of the configuration that was registered */
	private String configuration;


	
	/**
	 * Returns the stored array itself, so a caller can change its elements.
	 */
	public String[] getViewsThatHadPersonalizations() {
		return viewsThatHadPersonalizations;
	}


	/**
	 * The getter name is kept as declared.
	 */
	public String getConfiguraton() {
		return configuration;
	}
	
	/**
	 * Arguments are in order (configuration id, views), the reverse of the field order.
	 */
	public RegistrationResult(String conf, String v[])
	{
		viewsThatHadPersonalizations = v;
		configuration=conf;
	}
	

}
