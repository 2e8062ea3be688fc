/*
 * Content whose metadata can be replaced after creation, with a flag recording that this happened.
 * Each setContentMetadata call swaps the inherited contentMetadata field and raises the flag.
 * getContentMetadataUpdatedState reads the flag, and resetContentMetadataUpdatedState clears it
 * once the caller has handled the change.
 */
package com.sap.netweaver.bc.rf.common.content;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;

import java.io.InputStream;

/**
 * Implements a Mutable Content based on an InputStream.
 * 
 */
public class MutableContent extends com.sap.netweaver.bc.rf.common.content.Content implements
      com.sap.netweaver.bc.rf.common.content.IMutableContent {

   /**
    * Starts false under every constructor, so new content never counts as changed until
    * setContentMetadata runs.
    */
   private boolean contentMetadataUpdatedState = false;

   public MutableContent(InputStream inputStream, IContentMetadata contentMetadata) {

      super(inputStream, contentMetadata);
   }

   public MutableContent(InputStream inputStream, String mediaType, long contentLength, String encoding, String language) {

      super(inputStream, mediaType, contentLength, encoding, language);
   }

   public MutableContent(InputStream inputStream, String mediaType, long contentLength) {

      super(inputStream, mediaType, contentLength);
   }

   /**
    * {@inheritDoc}
    */
   public void setContentMetadata(IContentMetadata contentMetadata) throws ResourceException {

      // Save the content metadata updated state...
      this.contentMetadataUpdatedState = true;

      // ... and set content metadata
      this.contentMetadata = contentMetadata;
   }

   /**
    * {@inheritDoc}
    */
   public boolean getContentMetadataUpdatedState() {

      return this.contentMetadataUpdatedState;
   }

   /**
    * {@inheritDoc}
    */
   public void resetContentMetadataUpdatedState() {

      // Only the flag is cleared; the replaced metadata stays in place.
      this.contentMetadataUpdatedState = false;
   }
}
