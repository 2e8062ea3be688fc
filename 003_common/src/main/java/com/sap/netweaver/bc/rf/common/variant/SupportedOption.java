package com.sap.netweaver.bc.rf.common.variant;

/**
 * Final with a private constructor, so its two constants are the only instances; ids 100 and 101
 * stay apart from the base options 1 and 2.
 */
public final class SupportedOption
    extends com.sap.netweaver.bc.rf.common.support.SupportedOption {
    
    /**
     * Reaches the protected base constructor; keeping this one private stops further options from
     * being added outside this class.
     */
    private SupportedOption(final int id, final String description) {
        super(id, description);
    }

    /**
     * Resource's variant-data-content, dead and live properties.
     * This helps you to optimize the processing for variant as
     * it avoids extra calls for a resource's content or properties.
     */
    public static final SupportedOption VARIANT_RESOURCE_CONTENT_AND_PROPERTIES =
    	new SupportedOption(100, "VARIANT_RESOURCE_CONTENT_AND_PROPERTIES");
    
    /**
     * Collection's variant-data, dead and live properties together 
     * with collection-to-resource-link's properties.
     * This helps you to optimize the processing for ICollection and IVariantCollection.
     */
    public static final SupportedOption VARIANT_COLLECION_AND_LINK_PROPERTIES =
    	new SupportedOption(101, "VARIANT_COLLECION_AND_LINK_PROPERTIES");
}
