package com.sap.netweaver.bc.rf.common.content;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;

/**
 * Interface for Content with the provision to modify content metadata.
 * 
 */
public interface IMutableContent extends IContent {

   /**
    * Sets the content metadata to a new state. This can affect Properties of a Resource, so the implementer of this
    * Content is responsible to preserve consistency.
    * 
    * @param newContentMetadata
    *           The new content metadata to be set to the Content instance.
    */
   public void setContentMetadata(IContentMetadata newContentMetadata) throws ResourceException;

   /**
    * Returns indication if the content metadata is updated and can therefore be considered as changed.
    * 
    * @return Indication if a change of metadata has started.
    */
   public boolean getContentMetadataUpdatedState();

   /**
    * Resets the content metadata updated state.
    */
   public void resetContentMetadataUpdatedState();
}
