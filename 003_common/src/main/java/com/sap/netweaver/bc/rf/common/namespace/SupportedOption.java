package com.sap.netweaver.bc.rf.common.namespace;

/**
 * The class SupportedOption defines static instances of supported functions of a repository.
 * The instances are used as enumerations.
 */
public final class SupportedOption
    extends com.sap.netweaver.bc.rf.common.support.SupportedOption {

    // ------------------------------------- [definitions] ----------------------------------------

    /**
     * SupportedOption.CREATE_RESOURCE -
     *     Indicates a repositories basic capability to create resources.
     */
    public static final SupportedOption CREATE_RESOURCE          = new SupportedOption(1,  "Create Resource");
    /**
     * SupportedOption.CREATE_COLLECTION -
     *     Indicates a repositories ability to create a collection resource.
     */
    public static final SupportedOption CREATE_COLLECTION        = new SupportedOption(2,  "Create Collection");
    /**
     * SupportedOption.DELETE -
     * 		Indicates a repositories default capability to delete resources.
     */
    public static final SupportedOption DELETE                   = new SupportedOption(3,  "Delete");
    /**
     * SupportedOption.DELETE_DEEP -
     * 		Indicates a repositories support for deep deletion of resources.
     */
    public static final SupportedOption DELETE_DEEP              = new SupportedOption(4,  "Delete Deep");
    /**
     * SupportedOption.COPY -
     * 		Indicates a repositories support for copying resources.
     */
    public static final SupportedOption COPY                     = new SupportedOption(5,  "Copy");
    /**
     * SupportedOption.COPY_DEEP -
     * 		Indicates a repositories support for copy deep operation for resources.
     */
    public static final SupportedOption COPY_DEEP                = new SupportedOption(6,  "Copy Deep");
    /**
     * SupportedOption.MOVE -
     *      Indicates a repositories support for moving resources.
     */
    public static final SupportedOption MOVE                     = new SupportedOption(7,  "Move");
    /**
     * SupportedOption.RENAME -
     * 		Indicates a repositories support for renaming resources.
     */
    public static final SupportedOption RENAME                   = new SupportedOption(8,  "Rename");
    /**
     * Each id is handed to the parent class with its description and must stay distinct from every
     * other option here, because the instances serve as enumeration values. The next free number
     * is 25.
     */
    public static final SupportedOption LINKING									 = new SupportedOption(9, "Linking");
    /**
     * The description "Resolve Links" differs from the constant name RESOLVES_LINKS. The
     * description is the text passed to the parent class, so renaming the constant does not change
     * it.
     */
    public static final SupportedOption RESOLVES_LINKS					 = new SupportedOption(10, "Resolve Links");
    /**
     * SupportedOption.INTERNAL_DYNAMIC_LINKS -
     * 		Indicates a repository's support for internal dynamic links.
     */
    public static final SupportedOption INTERNAL_DYNAMIC_LINKS = new SupportedOption(11, "Internal Dynamic Links");
    /**
     * SupportedOption.ORDERED_COLLECTIONS -
     * 		Indicates a repositories support for ordered collections.
     */
    public static final SupportedOption ORDERED_COLLECTIONS     = new SupportedOption(12, "Ordered Collections");
    /**
     * SupportedOption.FIND_RESOURCES_COLLECTION -
     * 		Indicates a repositories support for finding resources returned as a collection.
     */
    public static final SupportedOption FIND_RESOURCES_COLLECTION                 = new SupportedOption(13, "Find Resources Collection");
    /**
     * SupportedOption.FIND_RESOURCES_ITERATOR -
     * 		Indicates a repositories support for iterating over a search.
     */
    public static final SupportedOption FIND_RESOURCES_ITERATOR               = new SupportedOption(14, "Find Resources Iterator");
    /**
     * SupportedOption.FIND_RESOURCES_COLLECTION_OFFSET_LENGTH -
     * 		Indicates a repositories support for setting both the offset and length of a collection search.
     */
    public static final SupportedOption FIND_RESOURCES_COLLECTION_OFFSET_LENGTH = new SupportedOption(15, "Find Resources Collection Offset/Length Positioning");
    /**
     * SupportedOption.FIND_RESOURCES_COLLECTION_RESULTSTATE -
     * 		Indicates a repositories support for reusing the result state of a collection search.
     */
    public static final SupportedOption FIND_RESOURCES_COLLECTION_RESULTSTATE = new SupportedOption(16, "Find Resources Collection Resultstate Reuse");
    /**
     * SupportedOption.FIND_RESOURCES_ITERATOR_STARTINDEX_FETCHSIZE -
     * 		Indicates a repositories support for start index and fetch size hints in iterator based search.
     */
    public static final SupportedOption FIND_RESOURCES_ITERATOR_STARTINDEX_FETCHSIZE = new SupportedOption(17, "Find Resources Iterator Start index/fetch size Hint");
    /**
     * SupportedOption.FIND_BASIC_CHILDREN_RESOURCES -
     * 		Indicates a repositories basic capability to find the children of a resource.
     */
    public static final SupportedOption FIND_BASIC_CHILDREN_RESOURCES            = new SupportedOption(18, "Find Basic Children Resources");
    /**
     * SupportedOption.FIND_ADVANCED_CHILDREN_RESOURCES -
     * 		Indicates a repositories ability for advanced searches among the children of a resource.
     */
    public static final SupportedOption FIND_ADVANCED_CHILDREN_RESOURCES         = new SupportedOption(19, "Find Advanced Children Resources");
    /**
     * SupportedOption.FIND_ADVANCED_DEEP_RESOURCES -
     * 		Indicates a repositories support for advanced deep searches.
     */
    public static final SupportedOption FIND_ADVANCED_DEEP_RESOURCES             = new SupportedOption(20, "Find Advanced Deep Resources");
    /**
     * SupportedOption.FIND_ADVANCED_DEEP_VERSIONED_RESOURCES -
     * 		Indicates a repositories support for advanced deep searches on versioned resources.
     */
    public static final SupportedOption FIND_ADVANCED_DEEP_VERSIONED_RESOURCES   = new SupportedOption(21, "Find Advanced Deep Versioned Resources");
    /**
     * SupportedOption.COUNT_RESOURCES -
     * 		Indicates a repositories support for counting resources.
     */
    public static final SupportedOption COUNT_RESOURCES                          = new SupportedOption(22, "Count Resources");
    /**
     * SupportedOption.NON_HIERARCHICAL_NAMESPACE -
     * 		Indicates this resource factory/provider provides a non-hierarchical namespace.
     */
    public static final SupportedOption NON_HIERARCHICAL_NAMESPACE               = new SupportedOption(23, "Non-hierarchical Namespace");
    /**
     * SupportedOption.COPY_MOVE_EXTERNAL -
     *      Indicates a repositories support for copy or move operation from/to other repositories.
     */
    public static final SupportedOption COPY_MOVE_EXTERNAL = new SupportedOption(24, "Copy and move to other repository");

    // ---------------------------------- [private methods] ---------------------------------------
    private SupportedOption(int id, String description){
        // The constructor is private, so the constants above are the only instances this class can
        // produce. Callers compare against these fixed objects and do not create new options.
        super(id, description);
    }
}
