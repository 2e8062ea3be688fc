package com.sap.netweaver.bc.rf.common.content;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;

import java.io.InputStream;

/**
 * Interface for Content.
 */
public interface IContent {

   /**
    * Gets a java.io.InputStream with the content binary data.
    * 
    * @return The <code>java.io.InputStream</code> with content binary data.
    */
   public InputStream getInputStream() throws ResourceException;

   /**
    * Gets the Content metadata.
    * 
    * @return The <code>IContentMetadata</code> of Content.
    */
   public IContentMetadata getContentMetadata() throws ResourceException;
}
