package com.sap.netweaver.bc.rf.common.content;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;

import java.io.InputStream;

/**
 * The content of a resource: a stream of its bytes and the metadata that describe them.
 */
public class Content implements IContent {

   protected InputStream inputStream;

   protected IContentMetadata contentMetadata;

   public Content(InputStream inputStream, IContentMetadata contentMetadata) {

      this.inputStream = inputStream;
      this.contentMetadata = contentMetadata;
   }

   /**
    * Metadata without etag, expiry and modification date.
    */
   public Content(InputStream inputStream, String mediaType, long contentLength, String encoding, String language) {

      // ContentMetadata takes the length before the media type, the reverse of this constructor's
      // order.
      this(inputStream, new ContentMetadata(contentLength, mediaType, encoding, language, null, null, null));
   }

   public Content(InputStream inputStream, String mediaType, long contentLength) {

      // No encoding or language.
      this(inputStream, mediaType, contentLength, null, null);
   }

   public InputStream getInputStream() throws ResourceException {

      // The same stream is returned each time, so bytes read by one caller are gone for the next.
      return this.inputStream;
   }

   public IContentMetadata getContentMetadata() throws ResourceException {

      return this.contentMetadata;
   }
}
