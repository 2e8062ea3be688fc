package com.sap.netweaver.bc.rf.common.lock;

/**
 * Options supported by the Lock Capability.
 */
public final class SupportedOption extends com.sap.netweaver.bc.rf.common.support.SupportedOption {
    /**
     * Locking is supported.
     */
    public static final SupportedOption LOCK = new SupportedOption(1, "Lock");

    /**
     * Deep Locks (the Resource and its Sub-Resources) are supported.
     */
    public static final SupportedOption LOCK_DEEP = new SupportedOption(2, "Lock Deep");

    /**
     * Shallow Locks (only the Resource itself) are supported.
     */
    public static final SupportedOption LOCK_SHALLOW = new SupportedOption(3, "Lock Shallow");

    /**
     * Shared Locks are supported.
     */
    public static final SupportedOption LOCK_SHARED = new SupportedOption(4, "Lock Shared");

    /**
     * Exclusive Locks are supported.
     */
    public static final SupportedOption LOCK_EXCLUSIVE = new SupportedOption(5, "Lock Exclusive");

    /**
     * Read Locks are supported.
     */
    public static final SupportedOption LOCK_READ = new SupportedOption(6, "Lock Read");

    /**
     * Write Locks are supported.
     */
    public static final SupportedOption LOCK_WRITE = new SupportedOption(7, "Lock Write");

    /**
     * The constructor is private, so only the constants above exist. The ids 1 to 7 must stay
     * distinct within this class, because this class has the same simple name as its superclass
     * and is told apart from it only by its package.
     */
    private SupportedOption(final int id, final String description) {
        super(id, description);
    }

}
