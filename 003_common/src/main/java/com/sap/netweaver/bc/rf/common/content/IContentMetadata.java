package com.sap.netweaver.bc.rf.common.content;

import java.util.Date;

/**
 * Interface for Content Metadata.
 */
public interface IContentMetadata {

   /**
    * @return The content length in bytes.
    */
   public long getContentLength();

   /**
    * @return The media type associated with the Content.
    */
   public String getContentType();

   /**
    * @return The encoding on the Content.
    */
   public String getContentEncoding();

   /**
    * @return The language the Content is written in.
    */
   public String getContentLanguage();

   /**
    * @return The entity tag associated with the Content.
    */
   public String getETag();

   /**
    * @return The date and time at which the Content expires.
    */
   public Date getExpires();

   /**
    * @return The date and time at which the Content was last modified.
    */
   public Date getLastModified();
}
