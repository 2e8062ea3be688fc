package com.sap.netweaver.bc.uwl;

import com.sap.netweaver.bc.uwl.config.Action;

import java.io.Serializable;
import java.util.Date;

/** Provide information of attachment. It could be an URL, or
 *  note, or raw document.
 */

public class Attachment implements Serializable 
{

	/**
	 * Attachment is an URL type.
	 */
	public static final int TYPE_URL = 0;

	/**
	 * Attachment is a text-only memo. It has no MIME type.
	 */
	public static final int TYPE_TEXT = 1;

	/**
	 * Attachment is a document with MIME type.
	 */
	public static final int TYPE_MIME_DATA = 2;

	/**
	 * Attachment is a document without MIME type.
	 */
	public static final int TYPE_RAW_DATA = 3;

	/**
	 * Attachment is a document without any MIME type and document size. 
	 * "Location of the data is known, but the underlying data has to be fetched first."
	 */
	public static final int TYPE_UNKNOWN_DATA = 4;

	/**
	 * Attachments with any errors.
	 */

	public static final int TYPE_ERROR = 5;

	/**
	 * Attachment is a link object
	 */
	public static final int TYPE_OBJLINK = 6;

	/**
	 * Attachment is a navigation type object
	 */
	public static final int TYPE_OBJNAVIG = 7;
	
	/**
	 * Attachment is an unsupported type object
	 */
	public static final int TYPE_UNSUPPORTED = 8;

	/**
	 * Attachment is an unsupported type object
	 */
	public static final int TYPE_UNSUPPORTED_OLDSYS = 9;

	/**
	 * Memo.
	 */
	public static final int TYPE_MEMO = 10;

	/**
	 * Action type.
	 */

	public static final int TYPE_ACTION = 11;

	private String mAttachmentConnectorID;
	private int mType;
	private String mTitle;
    private String mAuthor;
	private String mDescription;
	private String mInternalID;
	private Date   mTimeCreated;
	private PriorityEnum mPriority;
	private Object mContent;

	private int mFileSize; 
	private String mFileName;
	private String mExtension;
	private String mMimeType;
	
	/**
	 * Whether reading this attachment is required.
	 */
	private boolean requiredReading = false;
	
	/**
	 * Constructor for TYPE_URL and TYPE_TEXT.
	 * @param  internalID - attachment internal ID 
	 * @param type  - attachment type (TYPE_URL or TYPE_TEXT)
	 * @param title - title of the attachment
	 */
	public Attachment(String attachmentConnectorID,String internalID, int type, String title)
	{
		// Delegates with the argument order changed: this constructor takes internalID before
		// type, the next one takes it last. Description becomes null.
		this(attachmentConnectorID, type, title, null, internalID);
	}

	/**
	 * Constructor for TYPE_URL and TYPE_TEXT.
	 * @param type  - attachment type (TYPE_URL or TYPE_TEXT)
	 * @param title - title of the attachment
	 * @param description - description
	 * @param internalID - attachment internal ID
	 */
	public Attachment(String attachmentConnectorID, int type, String title, String description, String internalID)
	{
		this(attachmentConnectorID, type, title, description, internalID, null, null, null);
	}
    
	/**
	 * Constructor for TYPE_URL and TYPE_TEXT.
	 * @param type  - attachment type (TYPE_URL or TYPE_TEXT)
	 * @param title - title of the attachment
	 * @param description - description
	 * @param internalID - attachment internal ID
	 * @param author - author
	 * @param timeCreated - created time
	 * @param priority - priority
	 */
	public Attachment(String attachmentConnectorID, int type, String title, String description, String internalID,  
                           String author, Date timeCreated, PriorityEnum priority)
	{
		// Passes -1 as file size to mean "not available". File name, extension and MIME type stay
		// null, except for the data types handled in the full constructor.
		this(attachmentConnectorID, type, title, description, internalID,  
                 author, timeCreated, priority, null, null, null, -1);
	}

	/**
	 * Constructor for TYPE_MIME_DATA.
	 * @param type  - attachment type  (TYPE_MIME_DATA)
	 * @param title - title of the attachment
	 * @param description - description
	 * @param internalID - attachment internal ID
	 * @param author - author
	 * @param timeCreated - created time
	 * @param priority - priority
	 * @param fileName - original filename (optional)
	 * @param extension - file extension (optional)
	 * @param mimeType - MIME type (optional)
	 * @param fileSize - file size (optional), -1 if not available.
	 */
	public Attachment(String attachmentConnectorID, int type, String title, String description, String internalID,  
			                   String author, Date timeCreated, PriorityEnum priority, 
			                   String fileName, String extension, String mimeType, int fileSize)
	{
		// The type is stored as given and not checked against the TYPE_* range. getTypeDesc
		// returns "?" for values outside 0..11.
		mAttachmentConnectorID = attachmentConnectorID;		
		mType = type;
		mTitle = title;
		mDescription = description;
		mInternalID = internalID;
		mAuthor = author;
		mTimeCreated = timeCreated;
		mPriority = priority;
		mFileName = fileName;
		// For MIME, raw and unknown data types a missing file name becomes "", so getFileName
		// never returns null right after construction for these types. A later setFileName(null)
		// or setName(null) can still store null.
		if (mFileName == null
		    && (type == TYPE_MIME_DATA || type == TYPE_RAW_DATA || type == TYPE_UNKNOWN_DATA))
			mFileName = "";
		mExtension = extension;
		mMimeType =mimeType;
		mFileSize = fileSize;
	}

	
	/**
	 * Get ConnectorId
	 * @return ConnectorId
	 */
	public String getConnectorId()
	{
		return mAttachmentConnectorID;
	}	
	
	/**
	 * Get attachment type
	 * @return attachment type
	 */
	public int getType()
	{
		return mType;
	}

	/**
	 * Set attachment type
	 * WARNING: This method must be used carefully!
	 * @param attachmentType new attachment type
	 *
	 */
	public void setType(int attachmentType) {
		// Changing the type does not recheck content already set. An Action stored under
		// TYPE_ACTION stays even after the type changes.
		mType = attachmentType;
	}

	/**
	 * Get attachment type description.
	 * @return attachment type description
	 */
	public String getTypeDesc()
	{
		return getAttachmentTypeDesc(mType);
	}

	/**
	 * Get attachment title
	 * @return attachment title
	 */
	public String getTitle()
	{
		return mTitle;
	}
    
	/**
	 * Get attachment author
	 * @return attachment author
	 */
	public String getAuthor()
	{
		return mAuthor;
	}

 	/**
	 * Get attachment description.
	 * @return attachment description
	 */
	public String getDescription()
	{
		return mDescription;
	}
    
    /**
	 * Get attachment created time
	 * @return attachment created time
	 */
	public Date getCreatedTime()
	{
		return mTimeCreated;
	}

	/**
	 * Get attachment priority.
	 * @return attachment priority
	 */
	public PriorityEnum getPriority()
	{
		return mPriority;
	}

	/** 
	 * Get attachment internal ID.
	 *
	 * @return attachment internal ID - can be null
	 */
	public String getInternalId()
	{
		return mInternalID;
	}
	
 	/**
	 * Get file size.
	 * @return file size. -1, if not available.
	 */
	public int getFileSize()
	{
		return mFileSize;
	}

 	/**
	 * Get original filename of the document behind this attachment.
	 * @return original filename. May be null, if not available.
	 */
	public String getFileName()
	{
		return mFileName;
	}

	/**
	 * getName - Exists only for API compatibility reasons. See getFileName() for details. 
	 * @return fileName. 
	 */
	public String getName() 
	{
		return mFileName; 
	}
	
 	/**
	 * Get file extension of the document behind this attachment.
	 * @return extension without "." (e.g. "doc"). May be null, if not available.
	 */
	public String getFileExtension()
	{
		return mExtension;
	}
	
	 /**
	  * Set file extension of the document behind this attachment. 
	  * @param ext file extension without "." (e.g. "doc"). May be null, if not available.
	  */
		private void setFileExtension(String ext)//will be used by the API function to set the extension
	{
		mExtension = ext;
	}

 	/**
	 * Get MIME type of the document behind this attachment.
	 * @return MIME type. May be null, if not available. 
	 */
	public String getMimeType()
	{
		return mMimeType;
	}

	/**
	 * Set filename. See getFileName() for details.
	 * @param fileName Filename
	 */
	public final void setFileName(String fileName) 
	{
		mFileName = fileName;
	}

	/**
	 * setName - Exists only for API compatibility reasons.  
	 * Method is equal to setFileName. See getFileName() for details.
	 * Depending on the type of caller eithe setName or setFileName may be used. 
	 * @param name FileName. 
	 */
	public final void setName(String name) 
	{
		mFileName = name;
	}

	/**
	 * Set the content of the attachment.
	 * @param content the content. Must be null, a java.lang.String or byte[];
	 * for TYPE_ACTION it may also be an Action. A byte[] is copied.
	 * @throws UWLException if the content is of any other kind.
	 */
		
	public void setContent(Object content) throws UWLException
	{
		// Null is checked first, so the getClass call in the final branch never sees null. A
		// byte[] is cloned, so later changes to the caller's array do not reach the attachment.
		if (content==null || content instanceof String )
			mContent = content;
		else if(content instanceof byte[])
			mContent = ((byte[])content).clone(); 
		else if(TYPE_ACTION == mType && content instanceof Action)
			// Whenever you extend this method with other content than byte[] or String, then
			// please make a defensive copy of the object.
			mContent = content; 
		else			
			throw (new UWLException(5,2,content.getClass().getName()));
	}

	/**
	 * Get content.
	 * @return content. A java.lang.String, a copy of the byte[], an Action,
	 * or null if no content is set.
	 */
	public Object getContent()
	{

		// Each call returns a new clone of byte[] content, so callers cannot change the stored
		// bytes. Any other stored kind yields null.
		if( mContent == null)
		{
			return null;
		}
		if( mContent instanceof String )
		{
			return mContent;	
		}
		if( mContent instanceof byte[] )
		{
			return ((byte[])mContent).clone();
		}
		if( mContent instanceof Action)
		{
			return mContent;
		}
		return null;
	}
	
	/**
	 * @return true if the attachment is of type TYPE_MEMO, TYPE_RAW_DATA or TYPE_TEXT
	 */
	public boolean isMemo()
	{
		// TYPE_MEMO, TYPE_RAW_DATA and TYPE_TEXT all count as memo. TYPE_MIME_DATA does not.
		return (   mType == TYPE_MEMO
		        || mType == TYPE_RAW_DATA
		        || mType == TYPE_TEXT);
	}
	
	/**
	 * Creates a new upload attachment. If title is null, then title is set to filename.
	 * @param title of the attachment
	 * @param filename filename of the attachment
	 * @param fileExtension Attachment extension
	 * @param content Content. An exception will be thrown
	 * 					if the content is not accepted by setContent.
	 * @param type Attachment type
	 * @return The upload attachment.
	 * @throws UWLException in case of error
	 */
	public static Attachment createForUpload(String title, String filename,String fileExtension, Object content, int type) throws UWLException 
	{
		// If both title and filename are null, the title stays null.
		if (title == null) {
			title = filename;
		}
		// Connector ID, description and internal ID are null. The type is fixed here, before
		// setContent, so Action content is accepted when type is TYPE_ACTION.
		Attachment newAtt =  new Attachment(null, type, title, null, null);
		// This overwrites the "" default from the constructor, so a null filename is stored as
		// null even for data types.
		newAtt.setFileName(filename);
		newAtt.setFileExtension(fileExtension);
		// Content is set last. If it is rejected, the UWLException propagates and no attachment is
		// returned.
		newAtt.setContent(content);
		return newAtt;
	}

  /** Attachment type descriptions for corresponding attachment types.
	 */

	private static final String attachmentTypeDesc[] =
	{
		" URL type ", " Text note type ", " Document with mime type ", " Raw document without mime type ", " Unknown document data type (data available) ", " Internal error ", " Object Link type ", " Object Navigation type ",
		  " Unsupported type ", " Unsupported by old system ", " Memo ", " Action "
	};

	/** Returns attachment type description for the specified type.
	 * @param attachmentType type of the attachment
	 */

	private static String getAttachmentTypeDesc(int attachmentType) 
	{
		 // The array index equals the TYPE_* value, 0 to 11. A new type constant needs its text
		 // appended at the matching position, otherwise it reads as "?". The texts carry leading
		 // and trailing spaces.
		 return attachmentType >= 0 && attachmentType < attachmentTypeDesc.length ? attachmentTypeDesc[attachmentType] : "?";
	}


	/**
	 * Defaults to false and is not set by any constructor.
	 */
	public boolean isRequiredReading()
	{
		return requiredReading;
	}

	
	public void setRequiredReading(boolean b)
	{
		requiredReading = b;
	}
}
