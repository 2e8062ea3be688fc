/*
 * Closed set of content metadata kinds: NONE plus one constant for each field of IContentMetadata.
 * ContentMetadataMismatchException carries one of these to name the field that did not match.
 */
package com.sap.netweaver.bc.rf.common.content;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * The enumeration for possible metadata types of Content.
 */
public final class ContentMetadataType extends EnumWithDescription {

   public static final ContentMetadataType NONE = new ContentMetadataType(1, "None");

   public static final ContentMetadataType CONTENTLENGTH = new ContentMetadataType(2, "ContentLength");

   public static final ContentMetadataType CONTENTTYPE = new ContentMetadataType(3, "ContentType");

   public static final ContentMetadataType CONTENTENCODING = new ContentMetadataType(4, "ContentEncoding");

   public static final ContentMetadataType CONTENTLANGUAGE = new ContentMetadataType(5, "ContentLanguage");

   public static final ContentMetadataType ETAG = new ContentMetadataType(6, "ETag");

   public static final ContentMetadataType EXPIRES = new ContentMetadataType(7, "Expires");

   public static final ContentMetadataType LASTMODIFIED = new ContentMetadataType(8, "LastModified");

   /**
    * The constructor is private, so these eight constants are the only instances; ids run from 1
    * for NONE to 8 for LASTMODIFIED.
    */
   private ContentMetadataType(int id, String description) {

      super(id, description, false);
   }

}
