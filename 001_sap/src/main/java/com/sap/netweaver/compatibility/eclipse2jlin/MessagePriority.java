package com.sap.netweaver.compatibility.eclipse2jlin;

/**
 * Priority of an API change under the compatibility rules of the shipment it goes into:
 * 1 severe, 2 high, 3 low, 4 log only, 0 no message. An incompatible change is severe under every
 * rule; a compatible one is the more serious the smaller the shipment.
 */
public class MessagePriority {

	/**
	 * The constructor arguments are the priority of an addition, then of any other compatible
	 * change.
	 */
	public enum CompatibilityRules {
		/** enhancement package: new API is allowed, other compatible changes are logged */
		EHP_COMPATIBILITY(0, 4),
		/** support package: every compatible change is a low priority message */
		SP_COMPATIBILITY(3, 3),
		/** patch: no API change is expected at all */
		PATCH_COMPATIBILITY(2, 2);

		private final int addedPrio;
		private final int changedPrio;

		private CompatibilityRules(int addedPrio, int changedPrio) {
			this.addedPrio = addedPrio;
			this.changedPrio = changedPrio;
		}

		/**
		 * Accepts the enum name or its short form ("EHP", "SP", "PATCH"), in any case.
		 */
		public static CompatibilityRules init(String value) {
			if (value != null) {
				for (CompatibilityRules rules : values()) {
					String name = rules.name();
					// The short form is the name up to the first '_', so every constant name needs
					// one.
					if (name.equalsIgnoreCase(value) || name.substring(0, name.indexOf('_')).equalsIgnoreCase(value)) {
						return rules;
					}
				}
			}
			// Null or unmatched input throws.
			throw new RuntimeException("unknown compatibility rules " + value);
		}
	}

	private CompatibilityRules _rules;

	public MessagePriority(CompatibilityRules rules) {
		_rules = rules;
	}

	/**
	 * @param changeKind "added", "changed" or "removed"
	 * @param compatible whether existing clients still compile and run
	 */
	public int getPriority(String changeKind, boolean compatible) {
		// Incompatible changes get 1 under every rule and for every kind.
		if (!compatible) {
			return 1;
		}
		if ("added".equals(changeKind)) {
			return _rules.addedPrio;
		}
		// Used for "changed", "removed" and any other kind.
		return _rules.changedPrio;
	}
}
