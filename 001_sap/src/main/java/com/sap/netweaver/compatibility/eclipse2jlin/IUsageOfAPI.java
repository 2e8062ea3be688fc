package com.sap.netweaver.compatibility.eclipse2jlin;

/**
 * How clients may use an API class or member: call it, inherit from it, both or neither.
 */
public interface IUsageOfAPI {

	public enum CodeClasses {
		/**
		 * Each constant is a (call, inherit) pair. MessageFlags.convert drops every change for
		 * NONE, and only the inheritance-only changes for CALL.
		 */
		NONE(false, false), CALL(true, false), INHERIT(false, true), ALL(true, true);

		private final boolean call;
		private final boolean inherit;

		private CodeClasses(boolean call, boolean inherit) {
			this.call = call;
			this.inherit = inherit;
		}

		public boolean isCall() {
			return call;
		}

		public boolean isInherit() {
			return inherit;
		}

		/**
		 * Inverse of isCall/isInherit, e.g. (true, false) gives CALL.
		 */
		public static CodeClasses getValue(boolean call, boolean inherit) {
			for (CodeClasses value : values()) {
				if (value.call == call && value.inherit == inherit) {
					return value;
				}
			}
			// Not reachable: the four constants cover all four combinations of the two flags.
			throw new IllegalStateException();
		}
	}

	/**
	 * Usage of a class ("a.b.Outer.Inner"), null if the class is unknown.
	 */
	public CodeClasses getUsage(String packageAndClass);

	/**
	 * Usage of a member of a class: a field name or a signature like "run(String,int)"; a member
	 * without own entry has the usage of its class.
	 */
	public CodeClasses getUsage(String packageAndClass, String element);
}
