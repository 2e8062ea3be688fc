/*
 * Builds Web Dynpro UI rows for a work item's attachments, notes and action attachments inside a
 * grid container. Each section entry point filters the item's attachments by a list of numeric
 * type codes, then createDetailAttachmentComponent walks them up to a row limit. For each one it
 * builds a title, either a link or plain text, and addAttachment appends date and author/file-info
 * views, optionally followed by a separator and the note's loaded content. Whether a title becomes
 * a link, and which parameters the HandleUWLAttachment action receives, is decided per type code
 * in populateLinkInformation. The date format prepared in the constructor is shared by every row.
 * Static helpers derive icon path, title, resource type and download file name from attachment
 * fields.
 */
package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.ui.control.retriever.AbstractRetriever;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDescriptionAttachments;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateDisplayMemos;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextFormatter;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFormattedTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDFormattedText;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Class AttachmentCreator.
 * 
 */
public class AttachmentCreator extends AbstractComponentUtil {

    /**
     * Read only in getAttachmentTypes, and only when it is one of the two generated context node
     * types.
     */
    private final Node controlContext;

    /**
     * Supplies the user's time zone at construction and loads attachment content later for notes
     * and action attachments.
     */
    private final ServiceHelper uwlService;

    /**
     * Medium-style date format for the constructor's locale, set to the user's time zone; used for
     * every creation date this instance shows.
     */
    private DateFormat formator = null;
    
    

    /**
     * When true, addAttachment leaves the date cell blank and shows "by author (EXT size)" at 90%
     * width; when false it shows the date and " - author" instead.
     */
    private final boolean fullDetail;

    /** Default number of attachments displayed */
    private static final int DEFAULT_DISPLAY_NUMBER = 3;

    /**
     * Static so the static populateAttachments helper can log through it.
     */
    private static Location location = Location.getLocation(AttachmentCreator.class.getName());

    /**
     * Sampled once per instance; the debug-only traces in populateLinkInformation are written only
     * when it was true.
     */
    private final boolean bTraceDebug = location.beDebug();

    // File extension to Image name mapping
    private static final Map fileImageMapping = new HashMap();
    /**
     * Type codes compared with Attachment.getType() by matchList; filled once in the static block
     * below.
     */
    public static final List ATTACHMENT_TYPE_LIST = new ArrayList();
    public static final List NOTE_TYPE_LIST = new ArrayList();
    public static final List OTHER_TYPE_LIST = new ArrayList();

    /**
     * Fallback icon used when neither extension, file name nor MIME type maps to an image.
     */
    private static final String UNKNOWN_GIF = "unknown.gif";

    static {
        // Keys must stay lowercase because getAttachmentImageName lowercases the extension, and
        // also the MIME type, before looking them up here.
        fileImageMapping.put("wav", "audio.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        fileImageMapping.put("mov", "video.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        fileImageMapping.put("pdf", "pdf.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        fileImageMapping.put("xls", "spreadsheet.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        fileImageMapping.put("doc", "document.gif");
        fileImageMapping.put("rft", "document.gif");
        fileImageMapping.put("txt", "document.gif");
        fileImageMapping.put("gif", "image.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        fileImageMapping.put("bmp", "image.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        fileImageMapping.put("msg", "mail.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        fileImageMapping.put("ppt", "presentation.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        fileImageMapping.put("htm", "html.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        fileImageMapping.put("html", "html.gif");
        fileImageMapping.put("xml", "xml.gif");
        fileImageMapping.put("exe", "exe.gif"); //$NON-NLS-1$ //$NON-NLS-2$

        // Codes 0, 2, 4, 5, 6, 7, 8 and 9 form the attachments section; populateLinkInformation
        // turns 0, 6 and 7 into URL links, 2 and 4 into downloads, and gives 5, 8 and 9 no link.
        ATTACHMENT_TYPE_LIST.add(new Integer(0));
        ATTACHMENT_TYPE_LIST.add(new Integer(2));
        ATTACHMENT_TYPE_LIST.add(new Integer(4));
        ATTACHMENT_TYPE_LIST.add(new Integer(6));
        ATTACHMENT_TYPE_LIST.add(new Integer(7));
        ATTACHMENT_TYPE_LIST.add(new Integer(5));
        ATTACHMENT_TYPE_LIST.add(new Integer(8));
        ATTACHMENT_TYPE_LIST.add(new Integer(9));

        // Note codes; populateLinkInformation gives all three no active link.
        NOTE_TYPE_LIST.add(new Integer(10));
        NOTE_TYPE_LIST.add(new Integer(1));
        NOTE_TYPE_LIST.add(new Integer(3));

        // Code 11 marks an attachment whose loaded content is expected to be an Action.
        OTHER_TYPE_LIST.add(new Integer(11));
    }

    /**
     * Constructor AttachmentCreator.
     * 
     * @param wdControlContext -
     *            The control context
     * @param uwlHelper -
     *            service helper to UWL
     * @param messageManager -
     *            message manager
     * @param textAccessor -
     *            text accessor
     * @param wdView -
     *            wdView
     * @param locale -
     *            locale
     * @param fullDetail -
     *            show full author and file details
     */
    public AttachmentCreator(Node wdControlContext, ServiceHelper uwlHelper, IWDMessageManager messageManager,
            IWDTextAccessor textAccessor, IWDView wdView, Locale locale, boolean fullDetail) {
        // The superclass keeps messageManager, textAccessor and locale, which later methods read
        // as inherited fields.
        super(messageManager, textAccessor, wdView, locale);
        this.uwlService = uwlHelper;
        this.controlContext = wdControlContext;
        this.fullDetail = fullDetail;
        
        // Set up the date formator using the users timezone
        TimeZone tz = uwlHelper.getUserTimeZone();

        // Falls back to the JVM default zone when the helper reports none for the user.
        if (tz == null) {
            tz = TimeZone.getDefault();
        }

        formator = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        formator.setTimeZone(tz);
    }


    // returns the attachments of the item that match the given types
    public Attachment[] getAttachmentTypes(final List types, final Item item) {
        // Stays null when item is null, which makes the method return null.
        Attachment[] allAttachments = null;

        if (item != null) {
            IPrivateDescriptionAttachments.IControlsElement attachmentElement = null;
            IPrivateDisplayMemos.IControlsElement memoElement = null;
            long currentId = -1;

            if (controlContext instanceof IPrivateDescriptionAttachments.IContextNode) {
                attachmentElement = ((IPrivateDescriptionAttachments.IContextNode) controlContext)
                        .currentControlsElement();
                currentId = attachmentElement.getCurrentItemId();
            } else if (controlContext instanceof IPrivateDisplayMemos.IContextNode) {
                memoElement = ((IPrivateDisplayMemos.IContextNode) controlContext).currentControlsElement();
                currentId = memoElement.getCurrentItemId();
            }
            List currentList = null;
            // A null array from the item means no attachments, and the filter below then adds
            // nothing.
            allAttachments = item.getAttachments();
            if (allAttachments != null) {
                currentList = new ArrayList();

                int size = allAttachments.length;
                for (int i = 0; i < size; i++) {
                    currentList.add(allAttachments[i]);
                }
            }
        }
        // Keeps matches in the item's own order; e.g. types ATTACHMENT_TYPE_LIST and attachment
        // types [1, 0, 11] leave only the type-0 attachment.
        List ts = new ArrayList();
        if (allAttachments != null) {
            int size = allAttachments.length;
            for (int i = 0; i < size; i++) {
                if (matchList(types, allAttachments[i].getType())) {
                    ts.add(allAttachments[i]);
                }
            }
        }
        Attachment[] attachments = null;
        // No match yields null rather than an empty array, so callers must check for null.
        if (ts.size() > 0) {
            attachments = new Attachment[ts.size()];
            attachments = (Attachment[]) (Attachment[]) ts.toArray(attachments);
        }
        return attachments;
    }
    
    /**
     *  This method will try to return the best description of the attachment, i.e. the attachment 
     *  title if provided, otherwise the file name, otherwise the description
     *  @param attachment - the attachment
     *  @return String - the attachment title
     *  
     */
    public static String getAttachmentTitle(Attachment attachment) {
        // Checks only for null, so an empty title is returned as is; the description fallback may
        // itself be null.
        String title = attachment.getTitle();
        if (title != null)
            return title;
        if (attachment.getFileName() != null)
            return attachment.getFileName();
        return attachment.getDescription();
    }

    /**
     * 
     * @param attachment -
     *            The attachment to be displayed
     * @return String the display name of the attachment's author
     */
    public String getAuthorDisplayName(Attachment attachment) {
        // A missing author becomes a single space before being passed to
        // AbstractRetriever.getUserDisplayName.
        String author = attachment.getAuthor() == null ? " " : attachment.getAuthor();
        if (author != null)
            return AbstractRetriever.getUserDisplayName(author);
        return "";
    }

    /**
     * Get the createdTime display text
     * @param attachment
     * @return the formatted creation date, or a blank if there is none
     */
    public String getCreateDateDisplay(Attachment attachment) {
        // With no creation date a single space is returned, never an empty string.
        Date cDate = attachment.getCreatedTime();
        String createDate = " ";
        if (cDate != null)
            createDate = formator.format(cDate);
        return createDate;
    }

    /**
     *  Gets the image resource for the attachment.
     * @param attachment -
     * @return String
     */
    public static String getAttachmentImageName(Attachment attachment) {
        // An explicit file extension takes precedence over the suffix of the file name.
        String filename = attachment.getFileName();
        String extension = attachment.getFileExtension();

        String path = "images/";
        if (extension == null && filename == null) {
            return path + UNKNOWN_GIF;
        }

        // use part of the filename extension
        if (extension == null) {
            // pos > 0 means a name starting with its only dot, such as ".profile", gets "none",
            // which has no mapping; "report.final.PDF" yields "PDF", looked up as "pdf", giving
            // images/pdf.gif.
            int pos = filename.lastIndexOf(".");
            if (pos > 0) {
                extension = filename.substring(pos + 1);
            } else {
                extension = "none";
            }
        }

        String name = (String) fileImageMapping.get(extension.toLowerCase(Locale.ENGLISH));

        // Next, try to use the mime type information
        if (name == null && attachment.getMimeType() != null) {
            // The MIME type is lowercased and looked up in the same extension map, so it matches
            // only when it equals a key such as "pdf".
            name = (String) fileImageMapping.get(attachment.getMimeType().toLowerCase(
                    Locale.ENGLISH));
        }

        if (name == null) {
            return path + UNKNOWN_GIF;
        }

        return path + name;
    }    
    
    /**
     * @param _Grid
     * @param title
     * @param createDate
     * @param author
     * @param id
     * @param file_ext 
     * @param file_size 
     */
    private void addAttachment(IWDTransparentContainer _Grid, IWDUIElement title, String createDate, String author,
            String id, String file_ext, int file_size) {

        // Three children per attachment; the separator and note elsewhere use colSpan 3 to span
        // them.
        _Grid.addChild(title);

        // The section subKey, such as "memos_2", is passed as the id so each row's date view gets
        // its own suffix.
        IWDTextView date = (IWDTextView) this.createElement(IWDTextView.class, "AttachmentDate", id);
        date.setDesign(WDTextViewDesign.EMPHASIZED);
        date.createLayoutData(IWDGridData.class);
        
        if( fullDetail )
            date.setText("");
        else
            date.setText(createDate);
        
        _Grid.addChild(date);

        IWDTextView user = (IWDTextView) this.createElement(IWDTextView.class, "Author", id);

        user.setDesign(WDTextViewDesign.EMPHASIZED);

        // Blank or whitespace-only authors skip the display-name lookup.
        if (author != null && author.trim().length() > 0)
            author = AbstractRetriever.getUserDisplayName(author);
        
        if( fullDetail ) {
            ((IWDGridData) user.createLayoutData(IWDGridData.class)).setWidth("90%");
            String byStr = TextMessageKey.Author_by.getTextMessage(locale);
            StringBuffer fText = new StringBuffer();
            
            // Requiring more than one non-blank character keeps the single-space placeholder from
            // createDetailAttachmentComponent out of the text.
            if (author != null && author.trim().length() > 1)
                fText.append(" ").append(byStr).append(" ").append(author);
            
            String docExt = (file_ext != null) ? file_ext + " " : "";
            // Integer division: file_size 5000 with extension "pdf" gives " (PDF 4 KB)"; 800 gives
            // " (PDF 800)" with no unit; exactly 1024 gives " (PDF 1024)"; zero or negative adds
            // nothing.
            if(file_size > 1024 )
                fText.append(" (").append(docExt.toUpperCase(Locale.ENGLISH)).append(file_size / 1024).append(" KB").append(")");
            else
                if(file_size > 0 )
                    fText.append(" (").append(docExt.toUpperCase(Locale.ENGLISH)).append(file_size).append(")");
            user.setText(fText.toString());
        } else {
            ((IWDGridData) user.createLayoutData(IWDGridData.class)).setWidth("100%");
            // Compact mode uses a dash instead of the localized "by" text and never shows size.
            String byStr = " - ";
            StringBuffer fText = new StringBuffer();
            
            if (author != null && author.trim().length() > 1)
                fText.append(" ").append(byStr).append(" ").append(author);
            

            user.setText(fText.toString());
            user.setWidth("95%");
        }

        _Grid.addChild(user);
    }
    
    /**
     * Builds a text with the author and the file information of the attachment.
     * 
     * @param attachment
     *            The attachment information to build the text from, if any
     * @return String The formatted text, or null if there is no attachment
     */
    public String getAuthorAndFileInfo(final Attachment attachment) {
        // Returns null only for a null attachment; otherwise the text may be empty.
        if (attachment == null) {
            return null;
        }

        // Builds the same text as the full-detail branch of addAttachment, e.g. size 2048 and
        // extension "doc" give " <by> <name> (DOC 2 KB)" with the localized Author_by text.
        String author = attachment.getAuthor();
        int size = attachment.getFileSize();
        String fileExt = attachment.getFileExtension();

        if (author != null && author.trim().length() > 0)
            author = AbstractRetriever.getUserDisplayName(author);
        
        String byStr = TextMessageKey.Author_by.getTextMessage(locale);
        StringBuffer fText = new StringBuffer();
        
        if (author != null && author.trim().length() > 1)
            fText.append(" ").append(byStr).append(" ").append(author);
        

        String docExt = (fileExt != null) ? fileExt + " " : "";
        if(size > 1024 )
            fText.append(" (").append(docExt.toUpperCase(Locale.ENGLISH)).append(size / 1024).append(" KB").append(")");
        else
            if(size > 0 )
                fText.append(" (").append(docExt.toUpperCase(Locale.ENGLISH)).append(size).append(")");
        return fText.toString();
    }    

    /**
     *  Gets the browser resource type for the attachment. 
     * @param attachment -
     * @return WDWebResourceType
     */
    public WDWebResourceType getWebResourceType(Attachment attachment) {
        if( attachment == null )
            return WDWebResourceType.UNKNOWN;
        
        WDWebResourceType type = null;
        
        String fileExt = attachment.getFileExtension();
        String file = attachment.getFileName();
        
        // Defaults "file" and "txt"; a name without a dot gets the extension appended, while a
        // dotted name's own suffix replaces getFileExtension, so "scan.PNG" with extension "pdf"
        // gives "PNG".
        if (file == null)
            file = "file";
        if (fileExt == null)
            fileExt = "txt";
        String fileName = file;
        int pos = fileName.lastIndexOf(".");
        
        if (pos < 0)
            fileName  += "." + fileExt;
        else
            fileExt = fileName.substring(pos + 1);
        
        // First check for the MIME type
        String mimeType = attachment.getMimeType();
        // The MIME type is tried first; the extension is consulted only if that lookup gives null.
        if( mimeType != null)
            type = WDWebResourceType.getWebResourceTypeForHtmlMime(mimeType);
        
        // Next use the file extension
        if( type == null && fileExt.trim().length() > 0) 
            type = WDWebResourceType.getWebResourceTypeForFileExtension(fileExt);
        
        // Still nothing? Use unknown
        if( type == null )
            type = WDWebResourceType.UNKNOWN;

        return type;
    }
    
    /**
     *  Gets the file name for the attachment. 
     * @param attachment -
     * @return String
     */
    public String getFileName(Attachment attachment) {
        // With no attachment the name is "file.txt".
        if( attachment == null )
            return "file.txt";
        
        String fileExt =attachment.getFileExtension();
        String file = attachment.getFileName();
        if( file == null)
            file = "file";
        if( fileExt == null)
            fileExt = "txt";
        
        String fileName = file;
        // Unlike getWebResourceType, a name already containing a dot is returned unchanged; "memo"
        // with no extension becomes "memo.txt".
        int pos = fileName.lastIndexOf(".");
        
        if( pos < 0)
            fileName  += "." + fileExt;
        
        return fileName;
    }
    
    /**
     * method createAttachmentSection.
     * 
     * @param _Grid -
     *            container
     * @param item -
     *            the item
     */
    public void createAttachmentSection(IWDTransparentContainer _Grid, Item item) {
        Attachment[] attachments = getAttachmentTypes(ATTACHMENT_TYPE_LIST, item);

        int size = DEFAULT_DISPLAY_NUMBER;
        // -1 makes createDetailAttachmentComponent show every matched attachment, with title icons
        // and without note content.
        size = -1;

        createDetailAttachmentComponent(item, attachments, size, true, true, false, "Attachments",
                _Grid);
    }

    /**
     * method createMemoSection.
     * 
     * @param _Grid -
     *            container
     * @param item -
     *            the item
     * @param expandAll -
     *            boolean: expand notes
     * @param displaysize -
     *            maximum number of notes, -1 for all
     */
    public void createMemoSection(IWDTransparentContainer _Grid, Item item, boolean expandAll,
            int displaysize) {
        // displaysize passes straight through: -1 shows all notes, any other value caps the count.
        Attachment[] attachments = getAttachmentTypes(NOTE_TYPE_LIST, item);

        int size = displaysize;
        createDetailAttachmentComponent(item, attachments, size, true, false, expandAll, "memos",
                _Grid);
    }

    /**
     * method createOtherSection.
     * 
     * @param _Grid -
     *            container
     * @param item -
     *            the item
     */
    public void createOtherSection(IWDTransparentContainer _Grid, Item item) {
        Attachment[] attachments = getAttachmentTypes(OTHER_TYPE_LIST, item);
        // Action-type attachments are shown in full, as title links without icons and without note
        // content.
        createDetailAttachmentComponent(item, attachments, -1, true, false, false, "other", _Grid);
    }

    /**
     * Create Attachment Component
     * 
     * @param item -
     *            The item that this attachment belongs to
     * @param attachments -
     *            List of attachments to display
     * @param maxRows -
     *            The maximum number of attachments for this component
     * @param allowTitleLink -
     *            Flag indicating if a title link should be added
     * @param includeTitleIcon -
     *            Include an image icon in the link ( if documentLink, link always exists)
     * @param expandNoteDetail -
     *            Expand the notes to show detail of the note
     * @param sectionName -
     *            The name of the section name, used in generationg component ids
     * @param _Grid -
     *            container
     */
    private void createDetailAttachmentComponent(Item item, Attachment[] attachments, int maxRows,
            boolean allowTitleLink, boolean includeTitleIcon, boolean expandNoteDetail,
            String sectionName, IWDTransparentContainer _Grid) {

        // A null or empty array from getAttachmentTypes adds nothing to the grid.
        if (attachments != null && attachments.length > 0) {
            int aSize = attachments == null ? 0 : attachments.length;
            
            // -1 is the only "show all" sentinel; 0 or other negatives make maxLoop non-positive,
            // so no rows are added. maxRows 3 with 5 attachments shows 3; maxRows 10 with 2 shows
            // 2.
            if( maxRows == -1 )
                maxRows = aSize;
            
            int maxLoop = Math.min(maxRows, aSize);

            // Get either the passed max rows or the number of attachments
            for (int i = 0; i < maxLoop; i++) {
                Attachment attachment = attachments[i];
                IWDUIElement attachmentTitle = null;

				// subKey, e.g. "Attachments_0", is the id suffix for this row's text, date and
				// author views.
				StringBuffer subKey = new StringBuffer(sectionName).append("_").append(i);
			    if (allowTitleLink) {
			        attachmentTitle = createAttachmentTitleLink(attachment, item, includeTitleIcon, i);
			    } else {
                    // Plain emphasized title with a trailing " - " when the title is not blank.
                    IWDTextView _TextView = (IWDTextView) this.createElement(IWDTextView.class,
                            "TextView", subKey.toString());
                    _TextView.setDesign(WDTextViewDesign.EMPHASIZED);
			        String title = getAttachmentTitle(attachment);
                    if (title != null && title.trim().length() > 0)
                        title += " - ";
			        _TextView.setText(title);
			        attachmentTitle = _TextView;
			    }

				// The single-space placeholder for a missing author is filtered out by
				// addAttachment's length check.
				String author = attachment.getAuthor() == null ? " " : attachment.getAuthor();
				Date cDate = attachment.getCreatedTime();
				String createDate = " ";
				if (cDate != null)
					createDate = formator.format(cDate);
				String fileExtension = attachment.getFileExtension();
				// A separator goes before every expanded note except the first.
				if(i>0 && expandNoteDetail)
				{
					_Grid.addChild(createSeperator(i));
				}
				addAttachment(_Grid, attachmentTitle, createDate, author, subKey.toString(), fileExtension, attachment.getFileSize());
				if(expandNoteDetail)
				{
					// The note's content is loaded and appended below its row only when notes are
					// expanded.
					IWDFormattedTextView note = createNote(attachment, item);
					_Grid.addChild(note);
				}
			}
        }
    }
    
    private IWDHorizontalGutter createSeperator(int count){
    	// The id suffix is the row index alone.
    	IWDHorizontalGutter hg = (IWDHorizontalGutter) this.createElement(IWDHorizontalGutter.class, "NoteSeperator", ""+count);
    	((IWDGridData)hg.createLayoutData(IWDGridData.class)).setColSpan(3);
    	return hg;
    }
    
    private IWDFormattedTextView createNote(Attachment attachment, Item item) {
        // Key combines item and attachment internal ids; spaces become underscores before use as
        // an element id.
        StringBuffer bkey = new StringBuffer();
        synchronized (bkey) {
            bkey.append("Note_").append(item.getInternalId()).append("_").append(
                    attachment.getInternalId());
        }
        String key = bkey.toString().replace(' ', '_');

        IWDFormattedTextView note = (IWDFormattedTextView) this.createElement(
                IWDFormattedTextView.class, key, null);
        try {
            // If loading fails the UWLException is logged and the note is still returned, laid out
            // but without text.
            uwlService.populateAttachments(item, attachment);

            String data = (String) attachment.getContent();
            IWDFormattedText formattedText = TextFormatter.createFormattedText(data);
            note.setText(formattedText);
        } catch (UWLException e) {
            Logger.logException(location, Logger.UWL_UI, e);
        }

        // Spans all three cells of the attachment row, slightly indented.
        IWDGridData note__LayoutData = (IWDGridData) note.createLayoutData(IWDGridData.class);
        note__LayoutData.setColSpan(3);
        note__LayoutData.setPaddingLeft("9px");
        note__LayoutData.setPaddingBottom("3px");
        return note;
    }
      

    private IWDUIElement createAttachmentTitleLink(Attachment attachment, Item item,
            boolean includeTitleIcon, int location) {
        // The int parameter named location shadows the static logger field within this method and
        // supplies the row index in the key.
        StringBuffer bkey = new StringBuffer();
        synchronized (bkey) {
            bkey.append("Attachment").append(location).append("_").append(item.getInternalId()).append("_").append(
                    attachment.getInternalId());
        }
        String key = bkey.toString().trim().replace(' ', '_'); 

        StringBuffer urlLink = new StringBuffer();
        StringBuffer downLoadLink = new StringBuffer();
        IWDUIElement uiElement = null;
        Action action = populateLinkInformation(urlLink, downLoadLink, item, attachment);

        // Get a url to start the SAP Launcher
        String url = urlLink.toString();
        boolean useSAPLauncher = false;
        if (url.length() > 8) {
            String test = url.substring(0, 8).toUpperCase(Locale.ENGLISH);
            useSAPLauncher = test.startsWith("ROLES://"); //$NON-NLS-1$
        }

        // Any link source produces a HandleUWLAttachment link; "id" is always passed, "sapUrl" and
        // "uwlActionId" only when they apply.
        if (action != null || useSAPLauncher || urlLink.length() > 0 || downLoadLink.length() > 0) {
            Map actionParameters = new HashMap();
            actionParameters.put("id", attachment.getInternalId());
            if (useSAPLauncher)
                actionParameters.put("sapUrl", url);
            if (action != null) {
                actionParameters.put("uwlActionId", action.getName());
            }
            if (uiElement == null) {
                IWDLinkToAction la = createLinkAction(key, getAttachmentTitle(attachment), null,
                        "HandleUWLAttachment", actionParameters);
                if (includeTitleIcon) {
                    la.setImageSource(getAttachmentImageName(attachment));
                    la.setImageFirst(true);
                }
                uiElement = la;
            }
        }
        // Without link information the title falls back to emphasized text, keyed by the composed
        // key.
        if (uiElement == null) {
            IWDTextView _TextView = (IWDTextView) this.createElement(IWDTextView.class, key, null);
            _TextView.setDesign(WDTextViewDesign.EMPHASIZED);
            String title = getAttachmentTitle(attachment);
            if (title != null && title.trim().length() > 0)
                title += " - ";
            _TextView.setText(title);
            uiElement = _TextView;
        }

        return uiElement;
    }

    private Action populateLinkInformation(StringBuffer urlLink, StringBuffer downLoadLink,
            Item item, Attachment attachment) {
        // Only the buffers' emptiness and the returned Action reach the caller; the appended texts
        // are markers, not real URLs.
        switch (attachment.getType()) {

            case 1:
            case 3:
            case 10:
                //Do Nothing. These are not active links.
                if (bTraceDebug) {
                    location.warningT(Logger.UWL_UI, "No attachment link support "
                            + attachment.getType() + ": " + attachment.getTypeDesc() + "for \""
                            + attachment.getTitle() + "\" of item \"" + item.getSubject() + "\"");
                }
                break;

            case 5:
            case 8:
            case 9:
                // currently not supported
                location.infoT(Logger.UWL_UI, "Unsupported or invalid attachment: \""
                        + attachment.getTitle() + "\" - Therefore skipping.");
                break;

            case 2:
            case 4:
                downLoadLink.append("Download Attachment....");
                break;

            case 0:
            case 6:
            case 7:
                //  Create a link to the attachment
                urlLink.append("URL Link");
                break;

            case 11:
                // Loads the content first; a load failure is logged and returns false, and content
                // that is not an Action then takes the warning path below.
                populateAttachments(item, attachment, uwlService);

                Object action = attachment.getContent();
                if (action instanceof Action) {
                    if (bTraceDebug) {
                        location.debugT(Logger.UWL_UI, "Attachment Action indicated: "
                                + ((Action) action).getName());
                    }
                    return (Action) action;
                }
                location.warningT(Logger.UWL_UI,
                        "Attachment type (Action) did not return an Action: "
                                + attachment.getTitle());
                // Besides logging, a localized "Attachment_Error" warning is reported to the user.
                messageManager.reportWarning(textAccessor.getText("Attachment_Error"));
                break;

            default:
                // Unknown type codes are always logged and get no link.
                location.warningT(Logger.UWL_UI, "Bad attachment type " + attachment.getType()
                        + ": " + attachment.getTypeDesc() + "for \"" + attachment.getTitle()
                        + "\" of item \"" + item.getSubject() + "\"");
                break;
        }

        return null;
    }
    
    /**
     * Method populateAttachments.
     * 
     * @param item
     * @param atts
     * @param uwlService
     * @return boolean
     */
    public static boolean populateAttachments(Item item, Attachment atts, ServiceHelper uwlService) {
        // Logs the UWLException and returns false instead of propagating it.
        try {
            uwlService.populateAttachments(item, atts);
            return true;
        } catch (UWLException e) {
            Logger.logException(location, Logger.UWL_UI, e);
        }
        return false;
    }

    /**
     * Method populateAttachments.
     * 
     * @param item
     * @param atts
     * @return boolean
     */
    private boolean populateAttachments(Item item, Attachment[] atts) {
        // Array form of the static helper, with the same logging and result.
        try {
            uwlService.populateAttachments(item, atts);
            return true;
        } catch (UWLException e) {
            Logger.logException(location, Logger.UWL_UI, e);
        }

        return false;
    }

    /**
     * @param types
     * @param matchType
     * @return boolean
     */
    private boolean matchList(final List types, final int matchType) {
        // A null or empty type list matches nothing.
        if (types == null || types.size() == 0) {
            return false;
        }
        // Linear scan comparing each boxed code with the attachment's type.
        for (int i = 0; i < types.size(); i++) {
            Integer integer = (Integer) types.get(i);
            if (matchType == integer.intValue()) {
                return true;
            }
        }
        return false;
    }
    
    

}
