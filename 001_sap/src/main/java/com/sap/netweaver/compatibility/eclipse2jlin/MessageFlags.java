package com.sap.netweaver.compatibility.eclipse2jlin;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Turns one delta of an Eclipse API compatibility report into the data the writers need: type,
 * member signature with simple type names ("foo(String, int)"), kind of change, flag, modifiers,
 * priority; drops deltas that do not concern clients according to the usage of the API.
 */
public class MessageFlags {

	/** Names of the delta flags the compatibility checks know. */
	private static final Map<Integer, String> FLAG_NAMES = new HashMap<Integer, String>();
	static {
		FLAG_NAMES.put(5, "CHECKED_EXCEPTION");
		FLAG_NAMES.put(8, "CONSTRUCTOR");
		FLAG_NAMES.put(9, "CONTRACTED_SUPERCLASS_SET");
		FLAG_NAMES.put(10, "CONTRACTED_SUPERINTERFACES_SET");
		FLAG_NAMES.put(11, "DECREASE_ACCESS");
		FLAG_NAMES.put(12, "ENUM_CONSTANT");
		FLAG_NAMES.put(16, "FIELD");
		FLAG_NAMES.put(22, "INCREASE_ACCESS");
		FLAG_NAMES.put(25, "METHOD");
		FLAG_NAMES.put(30, "NON_ABSTRACT_TO_ABSTRACT");
		FLAG_NAMES.put(31, "NON_FINAL_TO_FINAL");
		FLAG_NAMES.put(33, "NON_STATIC_TO_STATIC");
		FLAG_NAMES.put(38, "STATIC_TO_NON_STATIC");
		FLAG_NAMES.put(46, "TYPE");
		FLAG_NAMES.put(47, "TYPE_ARGUMENTS");
		FLAG_NAMES.put(56, "TYPE_VISIBILITY");
	}

	/**
	 * Index-aligned with PRIMITIVE_NAMES: the letter at position i maps to PRIMITIVE_NAMES[i],
	 * e.g. 'J' at 5 gives "long".
	 */
	private static final String PRIMITIVES = "BCDFIJSZV";
	private static final String[] PRIMITIVE_NAMES = { "byte", "char", "double", "float", "int", "long", "short", "boolean", "void" };

	private MessagePriority _priorities;
	private IUsageOfAPI _usage;
	private boolean _ignoreMissingClasses;

	public MessageFlags(MessagePriority priorities, IUsageOfAPI usage, boolean ignoreMissingClasses) {
		_priorities = priorities;
		_usage = usage;
		_ignoreMissingClasses = ignoreMissingClasses;
	}

	/**
	 * One converted message; the writers read the three public fields directly.
	 */
	public static class Data {
		public final String _flagsString;
		public final int _prio;
		public final String _message;
		private String typeName;
		private String completeSignature;
		private String changeKind;
		private String elementType;
		private String elementName;
		private String modifiers;
		private String returnType;
		private int flag;
		private boolean suppressed = false;

		Data(String flagsString, int prio, String message) {
			_flagsString = flagsString;
			_prio = prio;
			_message = message;
		}

		/** "a.b.Outer$Inner" */
		public String getTypeName() {
			return typeName;
		}

		/** type name, then the member: "a.b.C.foo(String, int)", "a.b.C.FIELD"; the type name alone for the type */
		public String getCompleteSignature() {
			return completeSignature;
		}

		/** "added", "changed" or "removed" */
		public String getChangeKind() {
			return changeKind;
		}

		/** "class", "interface", "method", "constructor", "field", ... */
		public String getElementType() {
			return elementType;
		}

		/** the element the change is about: an exception, a type argument, else the member itself */
		public String getElementName() {
			return elementName;
		}

		/** java modifiers of the element ("public abstract"), "default" for none */
		public String getModifiers() {
			return modifiers;
		}

		/** simple name of a method's return type, null for other elements */
		public String getReturnType() {
			return returnType;
		}

		public int getFlag() {
			return flag;
		}

		public String getFlagDescription() {
			String name = FLAG_NAMES.get(flag);
			return name != null ? name : "FLAG_" + flag;
		}

		public boolean getSuppressed() {
			return suppressed;
		}

		public void setSuppressed(boolean value) {
			suppressed = value;
		}

		/** the documentation of this kind of change, an anchor on the given page */
		public String getWikiURL(String base) {
			if (base == null) {
				return null;
			}
			return base + "#" + _flagsString;
		}
	}

	/**
	 * @param attr the attributes of a delta element: type_name, key, kind, flags, element_type,
	 *            compatible, message, newModifiers / oldModifiers
	 * @param arguments the message arguments of the delta
	 * @return null if the delta is no message for clients under the rules and API usage
	 */
	public Data convert(Attributes attr, List<String> arguments) {
		String typeName = attr.getValue("type_name");
		String kind = attr.getValue("kind");
		String flagsS = attr.getValue("flags");
		// These three attributes are required. A delta without them aborts the whole conversion
		// with an exception.
		if (typeName == null || kind == null || flagsS == null) {
			throw new RuntimeException("delta without type_name, kind or flags");
		}
		String changeKind = kind.toLowerCase();
		// A non-numeric flags value throws NumberFormatException.
		int flag = Integer.parseInt(flagsS);
		String elementType = attr.getValue("element_type");
		// "METHOD_ELEMENT_TYPE" gives "method". A missing element_type gives "".
		elementType = elementType == null ? "" : elementType.replace("_ELEMENT_TYPE", "").toLowerCase();
		String compatibleS = attr.getValue("compatible");
		// Without a compatible attribute, only removals count as incompatible.
		boolean compatible = compatibleS == null ? !"removed".equals(changeKind) : Boolean.parseBoolean(compatibleS);

		String key = attr.getValue("key");
		String member = null;
		String returnType = null;
		// A key with '(' is a method descriptor: "foo(Ljava/lang/String;I)V" gives member
		// "foo(String, int)" and return type "void".
		if (key != null && key.indexOf('(') >= 0) {
			int open = key.indexOf('(');
			int close = key.indexOf(')');
			String name = key.substring(0, open);
			// Constructors take the simple class name: "<init>(I)V" in "a.b.C" gives "C(int)".
			if (name.equals("<init>")) {
				name = simpleName(typeName);
			}
			StringBuilder params = new StringBuilder();
			int pos = open + 1;
			// Each appendType call consumes one parameter descriptor and returns the position
			// after it.
			while (pos < close) {
				if (params.length() > 0) {
					params.append(", ");
				}
				pos = appendType(key, pos, params);
			}
			member = name + "(" + params + ")";
			if (close + 1 < key.length()) {
				StringBuilder ret = new StringBuilder();
				appendType(key, close + 1, ret);
				returnType = ret.toString();
			}
		} else if (key != null && key.length() > 0 && !key.equals(typeName)) {
			member = key;
		}

		// The usage maps use dotted nested names and member signatures without spaces, e.g.
		// "a.b.Outer.Inner" and "run(String,int)".
		String dottedType = typeName.replace('$', '.');
		IUsageOfAPI.CodeClasses usage = _usage.getUsage(dottedType, member == null ? null : member.replace(" ", ""));
		// Unknown classes are dropped only with ignoreMissingClasses. Otherwise they pass without
		// any usage filter.
		if (usage == null && _ignoreMissingClasses) {
			return null;
		}
		if (usage != null) {
			// These changes only hurt subclasses: additions, NON_ABSTRACT_TO_ABSTRACT (30), and
			// NON_FINAL_TO_FINAL (31) except on fields. NONE drops everything, CALL drops these,
			// INHERIT and ALL keep all.
			boolean onlyInheritance = "added".equals(changeKind) || flag == 30 || (flag == 31 && !"field".equals(elementType));
			if (!usage.isInherit() && (onlyInheritance || !usage.isCall())) {
				return null;
			}
		}
		int prio = _priorities.getPriority(changeKind, compatible);
		// 0 means no message, e.g. an addition under EHP rules.
		if (prio == 0) {
			return null;
		}

		String completeSignature = member == null ? typeName : typeName + "." + member;
		// E.g. "25.removed.method". getWikiURL also uses it as the anchor.
		String flagsString = flag + "." + changeKind + "." + elementType;
		String message = attr.getValue("message");
		if (message == null) {
			message = "The " + elementType + " " + completeSignature + " has been " + changeKind;
		}
		Data data = new Data(flagsString, prio, message);
		data.typeName = typeName;
		data.completeSignature = completeSignature;
		data.changeKind = changeKind;
		data.elementType = elementType;
		data.flag = flag;
		data.returnType = returnType;
		// The last message argument names the element, e.g. the exception or type argument
		// concerned.
		if (arguments != null && !arguments.isEmpty()) {
			data.elementName = arguments.get(arguments.size() - 1);
		} else {
			data.elementName = member == null ? typeName : member;
		}
		// A removed element only has its old modifiers. "modifiers" is the fallback for either
		// kind.
		String modifiersS = attr.getValue("removed".equals(changeKind) ? "oldModifiers" : "newModifiers");
		if (modifiersS == null) {
			modifiersS = attr.getValue("modifiers");
		}
		// E.g. 1025 gives "public abstract". 0 gives "", which is stored as "default".
		String modifiers = modifiersS == null ? "" : Modifier.toString(Integer.parseInt(modifiersS));
		data.modifiers = modifiers.length() == 0 ? "default" : modifiers;
		return data;
	}

	/** "a.b.Outer$Inner" gives "Inner" */
	private static String simpleName(String name) {
		// Cuts at the last '.', '/' or '$'. With none of them, pos is -1 and the whole name is
		// returned.
		int pos = Math.max(name.lastIndexOf('.'), Math.max(name.lastIndexOf('/'), name.lastIndexOf('$')));
		return name.substring(pos + 1);
	}

	/**
	 * Appends the simple name of the type descriptor at pos ("[Ljava/lang/String;" gives "String[]",
	 * type arguments are left out) and returns the position after it.
	 */
	private static int appendType(String desc, int pos, StringBuilder out) {
		int dims = 0;
		// Each leading '[' is one array dimension, appended as "[]" after the name.
		while (desc.charAt(pos) == '[') {
			dims++;
			pos++;
		}
		char c = desc.charAt(pos);
		pos++;
		// These letters start a name that runs to ';', e.g. "TE;" gives "E".
		if (c == 'L' || c == 'T' || c == 'Q') {
			StringBuilder raw = new StringBuilder();
			int depth = 0;
			// Type arguments are skipped by depth, so a ';' inside "<...>" does not end the name:
			// "Ljava/util/List<Ljava/lang/String;>;" gives "List". The loop stops on the closing
			// ';'.
			for (char d = desc.charAt(pos); depth > 0 || d != ';'; d = desc.charAt(++pos)) {
				if (d == '<') {
					depth++;
				} else if (d == '>') {
					depth--;
				} else if (depth == 0) {
					raw.append(d);
				}
			}
			// Step past the closing ';'.
			pos++;
			out.append(simpleName(raw.toString()));
		} else {
			// Any other letter is not a valid descriptor and aborts the conversion.
			int index = PRIMITIVES.indexOf(c);
			if (index < 0) {
				throw new RuntimeException("invalid type in key " + desc);
			}
			out.append(PRIMITIVE_NAMES[index]);
		}
		for (int i = 0; i < dims; i++) {
			out.append("[]");
		}
		return pos;
	}
}
