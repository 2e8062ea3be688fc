package com.sap.tools.javadoc;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * This class categorizes warnings by matching their messages against the
 * regular expressions read from an XML configuration file.
 */
public class WarningCategorizer {

	/**
	 * The regex map is static, so every instance, including one replaced by createInstance, shares
	 * the same entries; entries from earlier configurations are never removed.
	 */
	private static WarningCategorizer _instance = null;
	// map of regular expressions and corresponding WarningConfig elements.
	// Warnings matching a regex are categorized.
	private static Map<String, WarningConfig> regExMap = new HashMap<String, WarningConfig>();

	private WarningCategorizer(File configuration) {
		if (configuration != null) {
			this.fillRegExMap(configuration);
		}
	}

	/**
	 * creates the singleton instance of WarningCategorizer
	 * 
	 * @param configuration the XML configuration file
	 */
	public static void createInstance(File configuration) {
		_instance = new WarningCategorizer(configuration);
	}

	/**
	 * Gets an instance of WarningCategorizer.
	 * 
	 * @return singleton instance of this class
	 */
	public static WarningCategorizer getInstance() {
		if (_instance == null) {
			// Without a configuration every warning falls into the unknown category.
			System.err.println("no instance of WarningCategorizer created so far. Add parameter jlinconfig to build file");
			_instance = new WarningCategorizer(null);
		}
		return _instance;
	}

	/**
	 * Method to add a WarningConfig object and a corresponding regular
	 * expression to the map.
	 * 
	 * @param regEx
	 *            regular expression of a warning message
	 * @param category
	 *            WarningConfig object
	 */
	public void addMessage(String regEx, WarningConfig category) {
		regExMap.put(regEx, category);	
	}
	
	/**
	 * function to fill the regExMap with regExes and all corresponding WarningConfig objects
	 * 
	 * @param configuration path to xml file
	 */
	private void fillRegExMap(File configuration) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser;
		try {
			// external entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser = factory.newSAXParser();
			HandlerConfig handler = new HandlerConfig(this);
			parser.parse(configuration, handler);
		} catch (ParserConfigurationException e) {
			// Parse failures are only logged; entries added before the failure remain in the map.
			System.out.println("Failed to parse configuration file: " + configuration.getAbsolutePath());
			e.printStackTrace();
		} catch (SAXException e) {
			System.out.println("Failed to parse configuration file: " + configuration.getAbsolutePath());
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("Failed to parse configuration file: " + configuration.getAbsolutePath());			
			e.printStackTrace();
		}
	}
	
	
	/**
	 * method, which retrieves a WarningConfig object containing the category to which a warning belongs
	 * 
	 * @param errorMessage the warning message to be classified
	 * @return the WarningConfig object instance of a warning's category 
	 */
	public WarningConfig getCategory(String errorMessage) {
		
		// Do a sequential search on all reg-exes of the configuration file;
		// the first match determines the category
		Collection<String> keySet = regExMap.keySet();
		WarningConfig result = WarningConfig.getNull();
		
		// HashMap iteration order is unspecified, so when several patterns match, which one wins
		// is not defined by file order.
		for (String key : keySet) {
			// String.matches needs the whole message to match the pattern, not just a part of it.
			if (errorMessage.matches(key)){
				result = regExMap.get(key);
				break;
			}
		}
		
		return result;
	}
}
