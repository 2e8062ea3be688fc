package com.sap.netweaver.bc.rf.common.property;

/**
 * This class is provided as a convenience for the user to package up bits into an integer field.
 *
 * @see com.sap.netweaver.bc.rf.common.property.IProperty
 */

public final class PropertyFlags {

    // ---------------------------------------- [definitions] -------------------------------------
    public static final int REQUIRED_BIT_MASK = 0x001;
    /**
     * Each mask is a distinct single bit, so the flags combine without overlap. For example,
     * required and hidden give 0x001 + 0x008 = 0x009.
     */
    public static final int LIVE_BIT_MASK     = 0x002;
    public static final int READONLY_BIT_MASK = 0x004;
    public static final int HIDDEN_BIT_MASK   = 0x008;    

	// ----------------------------------- [public static methods] --------------------------------

	/**
	 * Construct a property flag using user-defined values. There is no check for validity of input.
	 *
	 * @param required the required bit
	 * @param live the live bit
	 * @param readOnly the read only bit
	 * @param hidden the hidden bit
	 * @return an int describing the property tags as <tt>required</tt>, <tt>live</tt>, <tt>hidden</tt>,
	 * and <tt>readonly</tt> bits.
	 * @see #isRequired(int)
	 * @see #isLive(int)
	 * @see #isHidden(int)
	 * @see #isReadOnly(int)
	 */
	public static final int constructFlags(final boolean required, final boolean live, final boolean readOnly, final boolean hidden) {
		// Addition works only because each mask is a different bit and is added at most once. For
		// example, all four flags give 1 + 2 + 4 + 8 = 15.
		int flags = 0;

        if (required) {
            flags += REQUIRED_BIT_MASK;
        }
		if (live) {
			flags += LIVE_BIT_MASK;
		}
		if (readOnly) {
            flags += READONLY_BIT_MASK;
        }
		if (hidden) {
            flags += HIDDEN_BIT_MASK;
        }
		return flags;
	}


    /**
     * @return the required bit of the property's flags field
     */
	public static final boolean isRequired(final int flags) {
		// Only the bit is tested, so bits outside the four masks are ignored. For example, the
		// value 0x011 still counts as required.
		return (flags & REQUIRED_BIT_MASK) != 0;
	}

    /**
     * @return the live bit of the property's flags field
     */
	public static final boolean isLive(final int flags) {
		return (flags & LIVE_BIT_MASK) != 0;
	}

    /**
     * @return the read-only bit of the property's flags field
     */
	public static final boolean isReadOnly(final int flags) {
        // & the flags field with a 0...0100 bitmask
        return (flags & READONLY_BIT_MASK) != 0;
	}

    /**
     * @return the hidden bit of the property's flags field
     */
	public static final boolean isHidden(final int flags) {
		return (flags & HIDDEN_BIT_MASK) != 0;
	}
}
