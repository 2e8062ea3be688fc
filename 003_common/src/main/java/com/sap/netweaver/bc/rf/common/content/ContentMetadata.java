package com.sap.netweaver.bc.rf.common.content;

import java.util.Date;

/**
 * The Content Metatdata class for read-only Content metadata specification
 */
public class ContentMetadata implements IContentMetadata {

   // Content metadata information
   private long contentLength;
   /**
    * All fields are set only in the constructors and have no setters, so an instance never changes
    * after construction.
    */
   private String contentType;
   private String contentEncoding;
   private String contentLanguage;
   private String eTag;
   private Date expires;
   private Date lastModified;

   /**
    * Constructor for ContentMetadata, which creates ContentMetadata from original content metadata and a modified
    * etag.
    * 
    * @param orgContentMetadata
    *           Original content metadata.
    * @param eTag
    *           Modified etag.
    */
   public ContentMetadata(IContentMetadata orgContentMetadata, String eTag) {

      // Copies every value except the etag from the original; a null original fails here with a
      // NullPointerException.
      this.contentLength = orgContentMetadata.getContentLength();
      this.contentType = orgContentMetadata.getContentType();
      this.contentEncoding = orgContentMetadata.getContentEncoding();
      this.contentLanguage = orgContentMetadata.getContentLanguage();
      this.eTag = eTag;
      this.expires = orgContentMetadata.getExpires();
      this.lastModified = orgContentMetadata.getLastModified();
   }

   /**
    * Constructor for ContentMetadata, which creates ContentMetadata from original content metadata and a modified
    * content length.
    * 
    * @param orgContentMetadata
    *           Original content metadata.
    * @param contentLength
    *           Modified content length.
    */
   public ContentMetadata(IContentMetadata orgContentMetadata, long contentLength) {

      // Only the length is replaced, so the original etag is kept and may no longer match the new
      // content.
      this.contentLength = contentLength;
      this.contentType = orgContentMetadata.getContentType();
      this.contentEncoding = orgContentMetadata.getContentEncoding();
      this.contentLanguage = orgContentMetadata.getContentLanguage();
      this.eTag = orgContentMetadata.getETag();
      this.expires = orgContentMetadata.getExpires();
      this.lastModified = orgContentMetadata.getLastModified();
   }

   /**
    * Constructor for ContentMetadata, which creates ContentMetadata from original content metadata and a modified etag
    * and last modified.
    * 
    * @param orgContentMetadata
    *           Original content metadata.
    * @param eTag
    *           Modified etag.
    * @param lastModified
    *           Modified last activity.
    */
   public ContentMetadata(IContentMetadata orgContentMetadata, String eTag, Date lastModified) {

      // The length stays the same while the etag and last modified date are replaced, as after a
      // rewrite of equal size.
      this.contentLength = orgContentMetadata.getContentLength();
      this.contentType = orgContentMetadata.getContentType();
      this.contentEncoding = orgContentMetadata.getContentEncoding();
      this.contentLanguage = orgContentMetadata.getContentLanguage();
      this.eTag = eTag;
      this.expires = orgContentMetadata.getExpires();
      this.lastModified = lastModified;
   }

   /**
    * Constructor for ContentMetadata, which creates ContentMetadata
    * 
    * @param orgContentMetadata
    *           Original content metadata.
    * @param contentLength
    *           Modified content length.
    * @param eTag
    *           Modified etag.
    * @param lastModified
    *           Modified last activity.
    */
   public ContentMetadata(IContentMetadata orgContentMetadata, long contentLength, String eTag, Date lastModified) {

      // Only the type, encoding, language and expiry values are taken from the original metadata.
      this.contentLength = contentLength;
      this.contentType = orgContentMetadata.getContentType();
      this.contentEncoding = orgContentMetadata.getContentEncoding();
      this.contentLanguage = orgContentMetadata.getContentLanguage();
      this.eTag = eTag;
      this.expires = orgContentMetadata.getExpires();
      this.lastModified = lastModified;
   }

   /**
    * Constructor for ContentMetadata, which creates ContentMetadata
    * 
    * @param contentLength
    *           Content length.
    * @param contentType
    *           Content type.
    * @param contentEncoding
    *           Content encoding.
    * @param contentLanguage
    *           Content language.
    * @param eTag
    *           e-tag.
    * @param expires
    *           Expires.
    * @param lastModified
    *           Last modified.
    */
   public ContentMetadata(long contentLength, String contentType, String contentEncoding, String contentLanguage,
         String eTag, Date expires, Date lastModified) {

      // Stores every value as given, with no checks; any string or date may be null.
      this.contentLength = contentLength;
      this.contentType = contentType;
      this.contentEncoding = contentEncoding;
      this.contentLanguage = contentLanguage;
      this.eTag = eTag;
      this.expires = expires;
      this.lastModified = lastModified;
   }

   /**
    * Gets the content length.
    * 
    * @return Content length.
    */
   public long getContentLength() {

      // Returns whatever length was supplied; a negative value is not rejected.
      return contentLength;
   }

   /**
    * Gets the content type.
    * 
    * @return Content type.
    */
   public String getContentType() {

      return contentType;
   }

   /**
    * Gets the content encoding.
    * 
    * @return Content encoding.
    */
   public String getContentEncoding() {

      return contentEncoding;
   }

   /**
    * Gets the content language.
    * 
    * @return Content language.
    */
   public String getContentLanguage() {

      return contentLanguage;
   }

   /**
    * Gets the e-tag.
    * 
    * @return E-Tag.
    */
   public String getETag() {

      return this.eTag;
   }

   /**
    * Gets the expires.
    * 
    * @return Expires.
    */
   public Date getExpires() {

      // The Date objects are returned by reference, not copied, so a caller that changes one also
      // changes this metadata.
      return expires;
   }

   /**
    * Gets the last modified information.
    * 
    * @return Last modified information.
    */
   public Date getLastModified() {

      return lastModified;
   }
}
