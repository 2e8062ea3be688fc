package com.sap.netweaver.bc.rf.common.content;

/**
 * All content supported options.
 * 
 */
public final class SupportedOption extends com.sap.netweaver.bc.rf.common.support.SupportedOption {

   /**
    * Indication if get content is supported.
    */
   public static final SupportedOption GET_CONTENT = new SupportedOption(1, "Get Content");

   /**
    * Indication if content update is supported.
    */
   public static final SupportedOption UPDATE_CONTENT = new SupportedOption(2, "Update Content");

   /**
    * The constructor is private, so GET_CONTENT and UPDATE_CONTENT are the only instances; their
    * ids 1 and 2 are unique only within this class.
    */
   private SupportedOption(int id, String description) {

      super(id, description);
   }
}
