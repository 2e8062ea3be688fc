package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *
 * Provides common utilities for all the classes in package
 * com.sap.netweaver.bc.uwl.core.config or any other.
 *
 *
 */
public class Utility {
	private Utility() {
		// preventing instantiation of utility class
	}

	/**
	 * A helper source to serialize a <b>String</b> object
	 *
	 * @param oos
	 *            ObjectOutputStream to which the data is written
	 * @param data
	 *            String object which is has to be serialized
	 * @throws IOException
	 *             Throws if exception occurs during serialization
	 */
	public static void serialize(ObjectOutputStream oos, String data) throws IOException {

		// A leading marker byte of 0 or 1 tells deserializeString whether a UTF payload follows;
		// the null and empty string therefore stay distinct on the wire.
		if (data == null) {
			oos.writeByte(0);
		} else {
			oos.writeByte(1);
			oos.writeUTF(data);
		}
	}

	/**
	 * A helper source to serialize a <b>long</b> object
	 *
	 * @param oos
	 *            ObjectOutputStream to which the data is written
	 * @param data
	 *            long object which is has to be serialized
	 * @throws IOException
	 *             Throws if exception occurs during serialization
	 */
	public static void serialize(ObjectOutputStream oos, long data) throws IOException {
		// Longs travel as decimal text through the String format, e.g. -42 is written as marker 1
		// then writeUTF("-42"), so deserializeLong must be used to read them back.
		String stringValue = Long.toString(data);

		serialize(oos, stringValue);
	}

	/**
	 * A helper source to deserialize a <b>long</b> object
	 *
	 * @param ois
	 *            ObjectInputStream from which the data is coming
	 * @return long object
	 * @throws IOException
	 *             Throws if exception occurs during deserialization
	 */
	public static long deserializeLong(ObjectInputStream ois) throws IOException {
		// A null marker yields 0, so a stored null and a stored 0 read back the same.
		long value = 0;

		String stringValue = deserializeString(ois);
		if (stringValue != null) {
			try {
				value = Long.parseLong(stringValue);
			} catch (Exception e) {
				// Parse failures are rethrown as IOException so callers handle a malformed number
				// like any other damaged stream.
				throw new IOException(e.getMessage());
			}
		}

		return value;
	}

	/**
	 * A helper source to deserialize a <b>String</b> object
	 *
	 * @param ois
	 *            ObjectInputStream from which the data is coming
	 * @return String object
	 * @throws IOException
	 *             Throws if exception occurs during deserialization
	 */
	public static String deserializeString(ObjectInputStream ois) throws IOException {
		String str = null;
		// Any marker other than 0 or 1 means the stream is out of step with what serialize wrote,
		// and is reported rather than guessed.
		byte b = ois.readByte();

		if (b == 0) { // null
			return null;
		} else if (b == 1) { // non-null string
			str = ois.readUTF();
			return str;
		}
		throw new IOException("deserializeString(): damaged blob");
	}

	/**
	 * A helper source to serialize a <b>boolean</b> object
	 *
	 * @param oos
	 *            ObjectOutputStream to which the data is written
	 * @param data
	 *            boolean object
	 * @throws IOException
	 *             Throws if exception occurs during serialization
	 */
	public static void serialize(ObjectOutputStream oos, boolean data) throws IOException {
		// Same 0/1 encoding as the string marker; deserializeBoolean rejects any other byte.
		byte b = 0;

		if (data) {
			b = 1;
		}
		oos.writeByte(b);
	}

	public static boolean deserializeBoolean(ObjectInputStream ois) throws IOException {
		byte b = ois.readByte();
		if (b == 0)
			return false;
		else if (b == 1) {
			return true;
		}
		throw new IOException("deserializeBoolean(): damaged blob");
	}

	/**
	 * This function will check whether the passed String is null or empty, if
	 * empty then throws SAXException
	 *
	 * @param elementParsing
	 *            Represents the element which is being parsed
	 * @param value
	 *            String which needs to be checked
	 * @throws SAXException
	 *             Checked Exception that can be thrown by this method
	 */
	public static void checkEmpty(String elementParsing, String attribute, String value) throws SAXException {
		checkEmpty(elementParsing, attribute, value, null);
	}

	/**
	 * This function will check whether the passed String is null or empty, if
	 * empty then throws SAXException
	 *
	 * @param elementParsing
	 *            Represents the element which is being parsed
	 * @param value
	 *            String which needs to be checked
	 * @throws SAXException
	 *             Checked Exception that can be thrown by this method
	 */
	public static void checkEmpty(String elementParsing, String attribute, String value, String mesg)
			throws SAXException {
		// Both null and a zero-length value are rejected; whitespace-only text passes.
		if (value != null && value.length() != 0) {
			return;
		} else {
			throw new SAXException(" Parsing near (" + elementParsing + "): attribute " + attribute
					+ "  has Value as NULL key:" + mesg);
		}
	}


	/**
	 * This function will throw the sax exception saying that an element is
	 * present at the wrong place in the incoming xml
	 *
	 * @param parentType
	 *            It represents just after which node the SAX exception has
	 *            occurred.
	 * @param which
	 *            This element is about which caused as cause for Exception
	 * @throws SAXException
	 *             Always thrown by this method
	 */
	public static void throwUnknownElement(String parentType, String which) throws SAXException {
		// Always throws; callers use it as the default branch for unexpected child elements.
		throw new SAXException(" Parsing near (" + parentType + "), and (" + which + ") present at wrong place ");
	}

	/**
	 * Skipping null keeps the attribute absent instead of writing an empty one.
	 */
	static void fillNonNull(Element e, String attrName, String value) {
		if (value != null)
			e.setAttribute(attrName, value);
	}


	static String getReferenceBundle(Attributes attrs) {
		String refBundle = attrs.getValue("referenceBundle");

		if (refBundle != null) {
			// Blank or whitespace-only values become null, so callers only have to test for null.
			refBundle = refBundle.trim();
			if (refBundle.length() == 0)
				refBundle = null;
		}

		return refBundle;
	}

	static void setReferenceBundle(Element e, String refBundle) {
		// Mirrors getReferenceBundle: an empty name is never written out.
		if (refBundle == null || refBundle.length() <= 0)
			return;
		e.setAttribute("referenceBundle", refBundle);
	}
	static ResourceBundle loadResourceBundle(String refBundle, Locale locale, ClassLoader cl) {
		// The resourcebundle is to be searched in the following strategy
		// 1. First try through a normal ResourceBundle.getBundle() api
		// 2. Try to look up using the classloader of MessageBundle
		// 3. Try to look up using the passed classloader
		ResourceBundle ret = null;
                                        // A null locale falls back to the JVM default so every
                                        // lookup below gets a real locale.
                                        if(locale == null)
                                                locale = Locale.getDefault(); 
                   try {
                ret = ResourceBundle.getBundle(refBundle, locale);
                                                } catch (MissingResourceException ex) {
						  try {
                                                 // The second attempt uses the loader that holds
                                                 // MessageBundle, for bundles not visible to the
                                                 // default lookup.
                                                 ret = ResourceBundle.getBundle(refBundle, locale,MessageBundle.class.getClassLoader());
                                                        } catch (MissingResourceException e) {
							   ret = null;
                                                        }
                                                }
                                                   if (ret==null) {
		try {
			// The caller's loader is the last resort; any failure here leaves null, so callers
			// must handle a null return.
			ret = ResourceBundle.getBundle(refBundle, locale, cl);
		} catch (Exception e) {
		}
                                                 }
		return ret;
	}

	static ResourceBundle refreshAndloadResourceBundle(String refBundle, Locale locale, ClassLoader cl) {
		final Class rbClass = java.util.ResourceBundle.class;
		try {
			// The reflective field lookup may fail on runtimes that lack or hide this field; the
			// catch below logs it and continues with a normal load.
			final Field rbCacheList = rbClass.getDeclaredField("cacheList");
			if (rbCacheList != null) {
				synchronized(rbCacheList) {
					rbCacheList.setAccessible(true);
					// Clear the cache of ResourceBundle in Java SE so that the bundle is
					// loaded again instead of being returned from the cache
					Map cache = (Map)rbCacheList.get(ResourceBundle.class);
					// Emptying the cache forces the next getBundle call to reread the bundle files
					// instead of returning a cached copy.
					cache.clear();
				}
			}
		}
		catch (Exception ex) {
			SimpleLogger.traceThrowable(Severity.ERROR, Location.getLocation(Utility.class), "Error while trying to access the private variable cacheList from Java's ResourceBundle class using reflection.", ex);
			// ignore it as the fields may not be accessible at all
		}
		// Now we can load the ResourceBundle using Java SDK functions
		return loadResourceBundle(refBundle, locale, cl);
	}

}
