/*
 * Runs each command-line reference through one fixed pipeline against a single base URL. main
 * picks the locale, parses the base and passes every reference to show; a ResourceException thrown
 * for one reference is printed in that locale, and the loop goes on with the next. show parses and
 * resolves the reference, maps it to a rid and a derived child rid, then turns each query
 * parameter into a property via toProperty. Refusals are raised as ReferenceRejectedException,
 * whose texts come from the shared MESSAGES bundle by key.
 */
package com.sap.netweaver.bc.rf.common.example;

import com.sap.netweaver.bc.rf.common.IHierarchicalUri;
import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.IUriReference;
import com.sap.netweaver.bc.rf.common.Rid;
import com.sap.netweaver.bc.rf.common.UriFactory;
import com.sap.netweaver.bc.rf.common.UriQuery;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractPropertyException;
import com.sap.netweaver.bc.rf.common.property.IProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyName;
import com.sap.netweaver.bc.rf.common.property.booleantype.BooleanSingleValueProperty;
import com.sap.netweaver.bc.rf.common.property.inttype.IntSingleValueProperty;
import com.sap.netweaver.bc.rf.common.property.longtype.LongSingleValueProperty;
import com.sap.netweaver.bc.rf.common.property.stringtype.StringSingleValueProperty;
import com.sap.netweaver.bc.rf.common.security.Permission;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;

import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.Locale;

/**
 * Example of the common library: resolves URI references against a base URL, maps them to Rids
 * and back, turns their query parameters into typed properties and reports refused input as
 * localized ResourceExceptions.
 * <p>
 * Usage: <code>UriExample [-locale de] baseUrl reference...</code>
 */
public class UriExample {

	/**
	 * Messages are looked up here by key only when a locale is asked for, so the -locale choice
	 * made in main applies to every refusal.
	 */
	private static final ResourceAccessor MESSAGES = new ResourceAccessor("com.sap.netweaver.bc.rf.common.example.messages");

	/**
	 * A reference the example cannot handle; its text comes from the example's message bundle.
	 */
	static class ReferenceRejectedException extends ResourceException {
		ReferenceRejectedException(IRid rid, String key, Object[] args, Throwable rootCause) {
			// false keeps these expected refusals out of the trace on creation.
			super(rid, MESSAGES, key, args, rootCause, false);
		}
	}

	public static void main(String[] args) throws Exception {
		Locale locale = Locale.getDefault();
		int first = 0;
		// The option is honoured only as the first argument and only if a tag follows; e.g.
		// "-locale de base ref" gives first = 2.
		if (args.length > 1 && args[0].equals("-locale")) {
			locale = Locale.forLanguageTag(args[1]);
			first = 2;
		}
		// At least the base and one reference must remain after the option; otherwise the program
		// exits with status 2.
		if (args.length - first < 2) {
			System.err.println("usage: UriExample [-locale tag] baseUrl reference...");
			System.exit(2);
		}
		// A failure here is not caught and ends main, unlike a failure for a single reference.
		IHierarchicalUri base = UriFactory.parseHierarchicalUri(args[first]);
		System.out.println("base: " + base + " (root " + base.getRoot() + ")");
		for (int i = first + 1; i < args.length; i++) {
			try {
				// Only ResourceException is caught per reference; any other exception escapes
				// main.
				show(base, args[i]);
			} catch (ResourceException e) {
				System.out.println("  refused: " + e.getLocalizedMessage(locale));
			}
		}
		System.out.println("permission " + Permission.PERMISSION_READ_CONTENT.getName() + ": "
				+ Permission.PERMISSION_READ_CONTENT.getDescription(locale));
	}

	private static void show(IHierarchicalUri base, String reference) throws ResourceException {
		System.out.println("reference: " + reference);
		IUriReference ref;
		try {
			ref = UriFactory.parseUriReference(reference);
		} catch (MalformedURLException e) {
			// No rid exists yet, so the refusal names none.
			throw new ReferenceRejectedException(null, "reference.malformed", new Object[] { reference, e.getMessage() }, e);
		}
		// The reference's own fragment is carried over onto the resolved result.
		IUriReference resolved = ref.resolveWith(base);
		System.out.println("  resolved: " + resolved.toExternalForm()
				+ (ref.isAbsolute() ? " (absolute)" : " (relative)"));
		IRid rid = base.mapToResourceID(resolved);
		// A null rid is refused under key reference.outside, with the resolved text and the base
		// as arguments.
		if (rid == null) {
			throw new ReferenceRejectedException(null, "reference.outside", new Object[] { resolved.toExternalForm(), base }, null);
		}
		System.out.println("  rid: " + rid + "  parent: " + rid.parent() + "  name: " + rid.name()
				+ "  extension: " + rid.extension() + "  parameters: " + rid.getQueryParameter());
		Rid child = (Rid) rid.removeTrailingSlash().add("child");
		System.out.println("  child rid: " + child + "  under rid: " + rid.isAncestorOf(child) + "  uri: "
				+ base.mapToAbsoluteUri(child));
		// Each parameter name is combined with the base's external form to build the property
		// name.
		for (Iterator it = UriQuery.valueOf(resolved.getQuery()).iterator(); it.hasNext();) {
			UriQuery.Parameter p = (UriQuery.Parameter) it.next();
			try {
				IProperty property = toProperty(PropertyName.getPropertyName(base.toExternalForm(), p.name), p.value);
				System.out.println("  property " + property.getPropertyName().getLocalName() + " ("
						+ property.getType() + "): " + property.getValueAsString());
			} catch (AbstractPropertyException e) {
				// The first bad parameter refuses the whole reference and skips the parameters
				// after it; the rid is known by now and is named.
				throw new ReferenceRejectedException(rid, "parameter.invalid", new Object[] { p.name, e.getMessage() }, e);
			}
		}
	}

	/**
	 * Makes a property of the type the value reads as: int, long, boolean or else string.
	 */
	private static IProperty toProperty(IPropertyName name, String value) throws ResourceException {
		// A null value, a parameter written without a value, becomes boolean true.
		if (value == null) {
			return new BooleanSingleValueProperty(name, true);
		}
		// Only the exact lowercase words count as booleans; "TRUE" ends up as a string.
		if (value.equals("true") || value.equals("false")) {
			return new BooleanSingleValueProperty(name, Boolean.valueOf(value).booleanValue());
		}
		try {
			// "42" survives the int cast and gives an int; "3000000000" changes under the cast and
			// stays a long; "1.5" throws and gives a string.
			long l = Long.parseLong(value);
			return (l == (int) l) ? (IProperty) new IntSingleValueProperty(name, (int) l) : new LongSingleValueProperty(name, l);
		} catch (NumberFormatException e) {
			return new StringSingleValueProperty(name, value);
		}
	}
}
