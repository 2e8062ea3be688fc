/*
 * Tests the rules of the common resource layer: percent encoding and query lists, the URI
 * factory's refusals and reference resolution, Rid path arithmetic, property name checks and the
 * messages of resource exceptions. Each test builds its values through static factories and
 * constructors, so the tests share no state.
 */
package com.sap.netweaver.bc.rf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.MalformedURLException;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.exception.ResourceNotFoundException;
import com.sap.netweaver.bc.rf.common.property.PropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyNameInvalidException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sapportals.wcm.WcmException;

class RfCommonRulesTest {

	@Test
	void codecRoundTrips() {
		// The samples cover reserved characters, a bare percent sign, non-ASCII text including a
		// surrogate pair, and the empty string. Each one must survive both Encode and EncodePath.
		String[] samples = { "plain", "a b/c?d#e&f=g+h%i", "\u00fcber/\u20ac/\ud83d\ude00", "" };
		for (String s : samples) {
			assertEquals(s, UriCodec.Decode(UriCodec.Encode(s)), s);
			assertEquals(s, UriCodec.Decode(UriCodec.EncodePath(s)), s);
		}
		// EncodePath keeps the slashes but escapes the space and the question mark. Encode writes
		// ü as its two UTF-8 bytes, C3 BC.
		assertEquals("/a%20b/c%3Fd", UriCodec.EncodePath("/a b/c?d"));
		assertEquals("%C3%BC", UriCodec.Encode("\u00fc"));
		// A codec built for ISO-8859-1 writes the same ü as the single byte FC and decodes it
		// back.
		UriCodec latin1 = new UriCodec("ISO-8859-1");
		assertEquals("/%FC", latin1.encodePath("/\u00fc"));
		assertEquals("/\u00fc", latin1.decode("/%FC"));
		// Broken escapes, %zz and the truncated %4, are kept as literal text instead of failing
		// the decode.
		assertEquals("100%zz%4", UriCodec.Decode("100%zz%4"));

		UriQuery query = new UriQuery();
		query.add("na me", "x&y=z");
		query.add("flag", null);
		// set replaces the value of the existing entry in place, so "na me" keeps its first
		// position. flag, having no value, renders without an equals sign, and the plus in 1+1 is
		// escaped as %2B.
		query.set("na me", "1+1");
		assertEquals("na%20me=1%2B1&flag", query.toExternalForm());
		// Parsing skips the empty pair between the two ampersands, giving three entries. An
		// escaped %2B comes back as a literal plus, while a raw plus becomes a space.
		UriQuery back = UriQuery.valueOf(query.toExternalForm() + "&&sp=a+b");
		assertEquals(3, back.size());
		assertEquals("1+1", back.get(0).value);
		assertNull(back.get(1).value);
		assertEquals("a b", back.get(2).value);
		assertEquals("a b", Rid.getRid("/x?n=a+b&m").getQueryParameter().getProperty("n"));
	}

	@Test
	void malformedUrisAreRefused() throws Exception {
		// The refusals include a missing scheme, an empty scheme-specific part, scheme-relative
		// and relative references, a fragment, a non-numeric port, a space in a scheme or opaque
		// part, a truncated escape, a data URI without a comma or with invalid base64, and a short
		// lock token.
		String[] bad = { null, "http:", "mailto:", "//host/x", "/path", "http://host/x#frag", "http://host:x/",
				"http:relative", "bad scheme:x", "mailto:a b", "x:100%", "data:no-comma", "data:;base64,***",
				"opaquelocktoken:1234" };
		for (String s : bad) {
			assertThrows(MalformedURLException.class, () -> UriFactory.parseUri(s), s);
		}
		assertThrows(MalformedURLException.class, () -> UriFactory.parseHierarchicalUri("mailto:a@example.com"));

		// A reference with a scheme but no authority is still relative here. It resolves against
		// the base's directory /dir/ and keeps its fragment.
		IUriReference raw = UriFactory.parseUriReference("http:sub/file.html#top");
		assertFalse(raw.isAbsolute());
		IHierarchicalUri base = UriFactory.parseHierarchicalUri("http://host/dir/index.html");
		assertEquals("http://host/dir/sub/file.html#top", raw.resolveWith(base).toExternalForm());
		assertTrue(UriFactory.parseUri("data:text/plain;base64,SGk=") instanceof DataUri);
		assertTrue(UriFactory.parseUri("opaquelocktoken:f81d4fae-7dec-11d0-a765-00a0c91e6bf6/x") instanceof OpaqueLockTokenUri);
		// Resolving against an opaque mailto URI fails with IllegalArgumentException rather than
		// MalformedURLException.
		assertThrows(IllegalArgumentException.class,
				() -> UriFactory.parseUri("mailto:a@example.com").resolve(UriFactory.parseUriReference("other")));
	}

	@Test
	void ridParentAndChildRules() throws Exception {
		// name and parent drop the query of /a/b/c.txt?v=1, while removeRoot keeps it and strips
		// only the first segment.
		IRid rid = Rid.getRid("/a/b/c.txt?v=1");
		assertEquals("/a/b", rid.parent().toString());
		assertEquals("c.txt", rid.name().toString());
		assertEquals("txt", rid.extension());
		assertEquals("/a", rid.root().toString());
		assertEquals("/b/c.txt?v=1", rid.removeRoot().toString());
		// The parent of a single segment is / when the rid is absolute and empty when it is
		// relative.
		assertEquals("/", Rid.getRid("/a").parent().toString());
		assertEquals("", Rid.getRid("a").parent().toString());
		assertTrue(Rid.getRid("/ab").isAncestorOf(Rid.getRid("/ab/c")));
		// Ancestry compares whole segments, so /ab is no ancestor of /abc or of itself. A trailing
		// slash makes no difference, as the equality of /a/ and /a also shows.
		assertFalse(Rid.getRid("/ab").isAncestorOf(Rid.getRid("/abc")));
		assertFalse(Rid.getRid("/ab").isAncestorOf(Rid.getRid("/ab")));
		assertTrue(Rid.getRid("/ab").isAncestorOfOrSelf(Rid.getRid("/ab/")));
		assertEquals(Rid.getRid("/a/"), Rid.getRid("/a"));
		assertEquals("/a/b/x?q", Rid.getRid("/a/").add("/b/x?q").toString());
		// ../ from the directory /a/b of c.txt steps up to /a.
		assertEquals("/a/d.txt", ((Rid) rid).resolveRelativeRid("../d.txt").toString());
		// A single path segment may not contain a slash; x/y fails with WcmException.
		assertThrows(WcmException.class, () -> ((Rid) rid).addPathSegment("x/y"));
		assertEquals("/a%20b/c", Rid.getRid("/a b/c").encode().toString());
	}

	@Test
	void invalidPropertyNamesAreRefused() throws Exception {
		// The braced form {namespace}name yields the very same instance as the two-argument
		// factory.
		assertSame(PropertyName.getPropertyName("urn:x", "size"), PropertyName.getPropertyName("{urn:x}size"));
		// A space, an empty name, a null namespace and a closing brace in the name each fail with
		// a message that starts with Name constraint failed.
		for (String[] bad : new String[][] { { "urn:x", "two words" }, { "urn:x", "" }, { null, "n" }, { "urn:x", "a}b" } }) {
			PropertyNameInvalidException e = assertThrows(PropertyNameInvalidException.class,
					() -> PropertyName.getPropertyName(bad[0], bad[1]));
			assertTrue(e.getMessage().startsWith("Name constraint failed"), e.getMessage());
		}
		// An empty local part in braced form is an invalid property name. A closing brace without
		// an opening one is refused as an illegal argument instead.
		assertThrows(PropertyNameInvalidException.class, () -> PropertyName.getPropertyName("{urn:x}"));
		assertThrows(IllegalArgumentException.class, () -> PropertyName.getPropertyName("urn:x}size"));
	}

	@Test
	void resourceExceptionMessages() {
		IRid rid = Rid.getRid("/docs/a");
		// The {0} placeholder is filled with the rid's string form, and getRid returns the very
		// rid passed in.
		ResourceException plain = new ResourceException(rid, "{0} is missing", new Object[] { rid }, false);
		assertEquals("/docs/a is missing", plain.getMessage());
		assertSame(rid, plain.getRid());
		IllegalStateException cause = new IllegalStateException("disk full");
		// With a cause and no pattern, the message is the cause's toString.
		assertEquals(cause.toString(), new ResourceException(rid, cause, false).getMessage());
		// The key is looked up in the named message bundle for each locale requested, so English
		// and German give different sentences for the same arguments.
		ResourceException keyed = new ResourceNotFoundException(rid, new ResourceAccessor("com.sap.netweaver.bc.rf.common.example.messages"),
				"reference.outside", new Object[] { "x", "y" }, false) {
		};
		assertEquals("The reference x lies outside of y.", keyed.getLocalizedMessage(Locale.ENGLISH));
		assertEquals("Der Verweis x liegt au\u00dferhalb von y.", keyed.getLocalizedMessage(Locale.GERMAN));
		// A key missing from the bundle falls back to the key followed by its arguments in
		// brackets.
		assertEquals("no.such.key[1]", new ResourceNotFoundException(rid, new ResourceAccessor("com.sap.netweaver.bc.rf.common.example.messages"),
				"no.such.key", new Object[] { "1" }, false) {
		}.getLocalizedMessage(Locale.GERMAN));
	}
}
