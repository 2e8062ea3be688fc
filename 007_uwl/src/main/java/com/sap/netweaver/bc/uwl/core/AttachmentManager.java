package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.IAttachmentConnector;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * This Class handles the Manage Attachment Service functionality.
 * 
 *
 */
public abstract class AttachmentManager extends BaseItemManager
{

    /**
     * Getting an instance of an AttachmentManager.
     */
	 public AttachmentManager(SingletonsManager manager) {
         super(manager);
     }


	private static Location location = Location.getLocation( AttachmentManager.class.getName() ) ;
	private final boolean bLogWarning= location.beWarning();
    

    /**
     * Getting an array of Attachments(without Content).
     *
     * @param   context    a Context.
     * @param   item       the item to get the attachments for.
     * 
     * @return an array of Attachments.
     * 
     * @exception UWLException in case of failure.
     */
    public Attachment[] getAttachmentHeaders( UWLContext context,Item item ) throws UWLException
    {
    	//we would want attachment headers even if non were retrived from the backend
 
        updateAttachmentHeaders( context,item, false );
    
        return item.getAttachments();
     }

    /**
     * Updates the attachment headers of an item.
     *
     * @param   context    a Context.
     * @param   item       the item to update the attachments for.
     * @param suppressException if true no exception will be trown from this method
     * @throws UWLException
     */	
	protected final void updateAttachmentHeaders( UWLContext context, Item item, boolean suppressException ) throws UWLException
    {
        // A null item is rejected with code 5, or ignored when the caller asked for no exceptions.
        if( item == null )
        {
        	if(suppressException)
        		return ;
        	else
				throw new UWLException(ErrorMessages.CAT_ITEM, ErrorMessages.Codes.ITEM_NOT_FOUND);
        }

        // Headers already set on the item are kept as they are, so neither the cache nor the
        // connector is asked again.
        if (item.isAttachmentHeaderFilled())
        	return;

        // The cache is tried before the provider connector; a null result means nothing is cached
        // for this item.
        Attachment[] hdr = cacheManager.getItemAttachments(item);

        if( hdr == null)
        {
        	boolean debug = location.beDebug();
        	
        	IProviderConnector connector = getProviderConnectorForItem( item );

			// Without a context, or when back-end calls are not allowed, a remote connector is not
			// called; the item is only marked incomplete and gets an empty header array below.
			if ( connector.needsRemoteConnection(item.getSystemId()) && 
													( context== null || context.isBackEndConnectionsAllowed() == false ) )
			{
				//just SET the attachments to incomplete like we do with attributes.
				item.internalSetIncomplete(true);
			}
			else
			{
        	try
			{
                // get attachments from connectors, validate
                if (debug) Logger.beginSubComponentMonitoring(context,"EP:KM:UWL.service.getAttachmentHeaders");
                // The connector's result is read as non-null, since the loop below indexes it
                // directly.
                hdr = connector.getAttachmentHeaders( context,item);
                // A header with a null or empty file name takes its title as file name, so every
                // header has a name to show.
                for(int attNum=0; attNum < hdr.length; ++attNum) {
                	if((hdr[ attNum ].getFileName() == null) || (hdr[ attNum ].getFileName().equals("")))
                      hdr[ attNum ].setFileName(hdr[ attNum ].getTitle());
                  }
                
                //set the new attach men=>cache and update internal tbl
				cacheManager.onAttachmentsRetreived(item, hdr);
				
			}
			catch (UWLException ex)
			{
				Logger.logException( location, Logger.CONNECTOR,ex);
				// When exceptions are suppressed, the item keeps whatever attachments it had,
				// because setAttachments below is skipped.
				if(suppressException)
	        		return ;
        		else
        			throw ex;
			}
			catch (Exception ex)
			{
				Logger.logException( location, Logger.CONNECTOR,ex);
        		if(suppressException)
	        		return ;
        		else
        			throw new UWLException(ErrorMessages.CAT_ITEM, ex);
			}
			finally
			{
				// Monitoring ends in finally so a begin is always paired with an end, even on
				// failure.
				if (debug) Logger.endSubComponentMonitoring(context,"EP:KM:UWL.service.getAttachmentHeaders");
			}
			}
        }
        
        
        // A missing result becomes the shared empty array, so getAttachmentHeaders never returns
        // null once this line is reached.
        if( hdr == null )
            hdr = Item.EMPTY_ATTACHMENTS;
                
        item.setAttachments( hdr ); // maybe a 0-length array;				
    }


	/**
	 * Populate _ONE_ attachment.
	 * 
	 * @param context
	 * @param item
	 * @param hollowAttachment
	 * 
	 * @exception UWLException in case of failure.
	 */
	public void populateAttachmentContent( UWLContext context, Item item, Attachment hollowAttachment ) throws UWLException
	{
        IProviderConnector pconnector = getProviderConnectorForItem( item );

		// Unlike the header path, a null context does not block the back-end call here; only an
		// explicit disallow stops it.
		if ( pconnector.needsRemoteConnection(item.getSystemId()) && 
								context != null && context.isBackEndConnectionsAllowed() == false )
		{
			//just SET the attachments to incomplete like we do with attributes.
			item.internalSetIncomplete(true);
			location.debugT(" No connection to the back end allowed in this call");
			return;
		}
		
		
		// The attachment's connector id, not the item's, selects the connector that fills the
		// content.
		String connectorId = hollowAttachment.getConnectorId();
		
        // get attachment connector by id
        if( connectorId == null )
        {
            throw new UWLException( ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.INVALID_PARAMETER );
        }
        
        IAttachmentConnector connector = registrations.getAttachmentConnector( connectorId );

        if( connector == null )
        {
            throw new UWLException( ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.NO_REGISTRATION_FOUND, connectorId );
        }
        
        // get and set attachment content per callback connector
        connector.populateAnAttachment( context, item, hollowAttachment );		
	}
	
	/**
	 * Populate attachments _CONTENT_ of a hollow item - LAZY - on request- 
	 *  Pass in at least one Attachment that for sure belongs to thus item but did not filled _CONTENT_.
	 * 
	 * @param context
	 * @param item
	 * @param hollowAttachments
	 * 
	 * @exception UWLException in case of failure.
	 */
	public void populateAttachmentContents( UWLContext context, Item item, Attachment[] hollowAttachments ) 
														throws UWLException
	{	
        IProviderConnector pconnector = getProviderConnectorForItem( item );

		if ( pconnector.needsRemoteConnection(item.getSystemId()) && 
								context != null && context.isBackEndConnectionsAllowed() == false )
		{
			item.internalSetIncomplete(true);
			location.debugT(" No connection to the back end allowed in this call");
			return;
		}

		
		// Null or empty input does nothing, but only after the back-end check above, which may
		// still mark the item incomplete.
		if( hollowAttachments == null || hollowAttachments.length == 0 )
		{
			return;
		}
		
		
		int size = hollowAttachments.length;

		
		boolean bAllSameConnector = true;
		
		/* try optimization - check whether all headers have the same connector id, to populate them in one call */
		for (int i = 0; i < size-1; i++) {
			Attachment one = hollowAttachments[i];
			String connectorId = one.getConnectorId();
			
			if (connectorId.equals(hollowAttachments[i+1].getConnectorId()) == false){
				bAllSameConnector = false;
				break;
			}
		}
		
		
		
		
		/* EASY or HARD ? */
		if(bAllSameConnector == true){
			/* EASY */
			String connectorId = hollowAttachments[0].getConnectorId();
			
			/* the attachment connector for same id !!! */
			IAttachmentConnector connector = registrations.getAttachmentConnector(connectorId);
			
			if( connector == null ){
	            throw new UWLException( ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.NO_REGISTRATION_FOUND, connectorId );
			}
			
			connector.populateAttachments(context, item, hollowAttachments);
			
		}else{
			/* HARD(er) */
			Map connectorsToHeaders = new HashMap();
			String connectorId = null;
			
	        // Attachments are grouped by connector id, keeping their input order inside each
	        // group; a null id throws code 4, 8 before any connector runs.
	        for(int i = 0; i < size; i++) {
				Attachment one = hollowAttachments[i];
				connectorId = one.getConnectorId();
				if( connectorId == null){
					throw new UWLException( ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.INVALID_PARAMETER );
				}
	        	
	        	List list = (List) connectorsToHeaders.get(connectorId);
	        	if(list == null){
	        		list = new ArrayList(size);
	        		connectorsToHeaders.put(connectorId,list);
	        	}
	        	list.add(one);
	        }
	        
			// The groups are handed out in HashMap order, so the order of connector calls is not
			// fixed, and one missing connector stops the rest.
			for(Iterator it = connectorsToHeaders.keySet().iterator() ; it.hasNext() ;) {
				connectorId = (String) it.next();
				
				/* the attachment connector for same id !!! */
				IAttachmentConnector connector = registrations.getAttachmentConnector(connectorId);
				
				if( connector == null ){
		            throw new UWLException( ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.NO_REGISTRATION_FOUND, connectorId );
				}

				List list = (List) connectorsToHeaders.get(connectorId);
				Attachment[] tmp = new Attachment[list.size()];
				list.toArray(tmp);

				connector.populateAttachments(context, item, tmp);
			}
		}
   					
        
	}


	
	/**
     * get one attachment
     * @param context
     * @param itemId
     * @param internalAttachmentId
     * @return the populated attachment, or null if none matches
     */
    public Attachment getPopulatedAttachment( UWLContext context, long itemId, String internalAttachmentId) throws UWLException
    {
    // A null id returns null before the item is loaded.
    if (internalAttachmentId == null)
        return null;
    
    // The item is loaded with attachments filled, so its headers can be searched by internal id.
    Item item = getItemByUwlId(context, itemId,false,false,true);
	
    Attachment[] attachs = item.getAttachments();
    Attachment attachment = null;
    // The first attachment with a matching internal id wins.
    for (int i = 0 ; i < attachs.length; i++){
        if (internalAttachmentId.equals(attachs[i].getInternalId())) {
            attachment = attachs[i];
            break;
        }
    }
    
    if (attachment != null){
        populateAttachmentContent( context, item, attachment );
    }
    return attachment;
    }
	

    public abstract Item getItemByUwlId(UWLContext context, long itemId,boolean skipIncomplete,boolean fillAttributes,boolean fillAttachments) throws UWLException;
    

}
