/*
 * Lists work item attachments from a workflow backend and fills in their content on demand. The
 * two static lookupAnAttachmentHeaders methods turn a work item's object table, or its secondary
 * methods, into hollow Attachment headers. Link data is packed into each internal id, joined by
 * "$". Document headers are read either in one batch call or one document at a time, depending on
 * what the backend supports. Later, populateAnAttachment fills one hollow attachment, and
 * populateAttachments fills an array of them. Link-type attachments are decoded from the
 * "$"-separated id into an object link. All others are read through a remote document-read
 * function and converted by fillContent into a URL, an object link, text or a byte array. Each
 * Transaction created here is ended in a finally block.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IAttachmentConnector;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiCollection;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetMethods;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Mapping;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.ObjectLink;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.ObjectLinkException;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IAbstractRecord;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.resource.cci.MappedRecord;

/**
 * Connector whose id, "WFAttachmentConnector", is also the source name written into every
 * Attachment this class builds. upload does nothing, so content only flows from the backend to the
 * attachment.
 */
public class AttachmentConnector implements IAttachmentConnector {
  
  private static Location location = Location.getLocation(AttachmentConnector.class.getName());
  
  /**
   * Shared singletons: wfMapping converts backend priority numbers to UWL priorities, and
   * r3Mapping maps backend user ids and converts creation date and time values.
   */
  private static Mapping wfMapping = Mapping.getInstance();
  private static R3Mapping r3Mapping = R3Mapping.getInstance();
  
  /**
   * Passed to every new-structure ObjectLink.getWFObjectLink call. The static header lookups
   * cannot reach it and build their ids without it.
   */
  private final BootStrap bootstrap;
  
  public AttachmentConnector(BootStrap bs) {
    super();
    this.bootstrap = bs; 
  }
  
  /**
   * The id matches the source name given to each Attachment created in this class, which ties
   * those headers back to this connector.
   */
  public String getId() {
    return "WFAttachmentConnector";
  }  

  /**
   * The stream and attachment are ignored; callers get neither an error nor a stored upload.
   */
  public void upload(UWLContext uwlCtxt, Item item, Attachment att, ByteArrayInputStream inputStream) {
    // not supported by this connector
  }
  
  /* (non-Javadoc)
   * @see com.sap.netweaver.bc.uwl.connect.IAttachmentConnector#populateAnAttachment(com.sap.netweaver.bc.uwl.UWLContext, com.sap.netweaver.bc.uwl.Item, com.sap.netweaver.bc.uwl.Attachment)
   */
  public void populateAnAttachment(UWLContext uwlCtxt, Item item, Attachment hollowAttachment) throws ConnectorException {   
    // Dispatches on the hollow attachment's type code. The three codes below are skipped. Codes 6
    // and 7 are resolved into object links from the internal id alone. Every other code is read as
    // a document through a remote call.
    int type = hollowAttachment.getType(); 
    // error and unsupported attachment types cannot be populated so no action taken
    if ((type == 5) || (type == 8) || (type == 9)) {
      // Nothing is fetched for these types; the method returns with the content unset and without
      // an exception.
      location.debugT("No attachment population for \"" + hollowAttachment.getTitle()
                         + "\" of workitem \"" + item.getSubject()
                         + "\" in system " + item.getSystemId() + 
                         "Attachment of error/unsupported type cannot be looked up for content.");
      
      return;
    }
    
    // The debug strings are only built when debug logging is on, so their concatenation costs
    // nothing otherwise.
    if (location.beDebug()) {
      location.debugT("Start populating attachment for item <" + item.getExternalId() + "> for attachment <" + hollowAttachment.getTitle() + ">.");
      location.debugT("Hollow attachment type: <" + type + ">.");
    }
        
    // The item's system id selects the backend for the structure check, the link builder and the
    // document-read transaction.
    String system = item.getSystemId();
    
    if (type == 6 || type == 7) {                    
      try { 
        // The backend decides the id layout. New-structure ids hold object id, type and category,
        // plus the method for required reading. Old-structure ids hold an object value, optionally
        // followed by a method.
        if (BackendInfo.supportNewObjectStructure(system, uwlCtxt)) {
          
          // StringTokenizer skips empty tokens, so a leading "$" or consecutive separators lower
          // the token count checked below.
          StringTokenizer strTok = new StringTokenizer(hollowAttachment.getInternalId(), "$");
          int numTok = strTok.countTokens();
          
          // A required-reading id needs id, type, category and method, e.g. "K1$T1$C1$M1" gives 4
          // tokens. Fewer tokens fail with message 41.
          if (hollowAttachment.isRequiredReading() && numTok < 4) {
            Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), system, ErrorMessages.staticGetMessage(41, "Missing data to generate link for required reading attachment <" + hollowAttachment.getInternalId() + ">"));
            throw new ConnectorException(41, "Missing object data");
          }
          
          // Required-reading ids with 4 or more tokens always pass here, so in practice this check
          // only limits plain ids, which need at least 3 tokens.
          if (numTok < 3) {
            Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), system, ErrorMessages.staticGetMessage(41, "Missing data to generate link for object attachment <" + hollowAttachment.getInternalId() + ">"));
            throw new ConnectorException(41, "Missing object data");
          }
                
          // countTokens does not advance the tokenizer, so buildObjAttachment still receives every
          // token unread.
          buildObjAttachment(uwlCtxt, hollowAttachment, item, strTok);
          
        } else { // not support new object structure 
          // The old layout is tokenized the same way, but the counts required are lower because no
          // type or category tokens are carried.
          StringTokenizer strTok = new StringTokenizer(hollowAttachment.getInternalId(), "$");
          int numTok = strTok.countTokens();

          // An old required-reading id needs object data plus a method, so at least 2 tokens, e.g.
          // "OBJ$M1".
          if (hollowAttachment.isRequiredReading() && numTok < 2) {
            Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), system, ErrorMessages.staticGetMessage(41, "Missing data to generate link for required reading attachment <" + hollowAttachment.getInternalId() + ">"));
            throw new ConnectorException(41, "Missing object data");
          }

          // An empty id, or one made only of "$" characters, has zero tokens and is rejected.
          if (numTok < 1) {
            Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), system, ErrorMessages.staticGetMessage(41, "Missing data to generate link for object attachment <" + hollowAttachment.getInternalId() + ">"));
            throw new ConnectorException(41, "Missing object data");
          }

          String objData = null; 
          String method = null;
          
          // old object structure
          if (hollowAttachment.isRequiredReading() == false) {
            // Without method info, the whole internal id, separators included, is passed as object
            // data. The required-reading branch below splits it instead.
            objData = hollowAttachment.getInternalId();
            
            if (location.beDebug()) {
              location.debugT("Getting object link from with old object structure without method data");
            }

            if (objData == null) {
              Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), item.getSystemId(), "No object data available to generate object link for attachment: "+ hollowAttachment.getTitle());
              throw new ConnectorException(15, null);  
            }

            hollowAttachment.setContent(ObjectLink.getWFObjectLink(objData, system, item.getSubject(), uwlCtxt));
          } else {
            // old object structure with method info
            StringBuffer objDataBuf = new StringBuffer();
            // All tokens except the last are rejoined with "$" as object data. E.g. "A$B$M" has 3
            // tokens: the loop runs for i = 0 and 1, gives "A$B", and leaves "M" for the method.
            for (int i=0; strTok.hasMoreTokens() && i < numTok-1; i++) {
              objDataBuf.append(strTok.nextToken());
              // The separator goes only between kept tokens, never after the last one, so no
              // trailing "$" is produced.
              if (i+1 < numTok-1) {
                objDataBuf.append("$");
              }
            }
            objData = objDataBuf.toString();

            if (objData == null) {
              Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), item.getSystemId(), "No object data available to generate object link for attachment: "+ hollowAttachment.getTitle());
              throw new ConnectorException(15, null);  
            }

            // the method name is the last token of the internal id
            if (strTok.hasMoreTokens()) {
              method = strTok.nextToken();
            }
            
            if (location.beDebug()) {
              location.debugT("Getting object link from with old object structure with new method data " + method);
            }
            // The method token goes to the method-aware overload of getWFObjectLink, and the link
            // it returns becomes the attachment content.
            hollowAttachment.setContent(ObjectLink.getWFObjectLink(objData, method, system, item.getSubject(), uwlCtxt));
          }
        }
      } catch (ObjectLinkException ole) {
        // Link failures are logged and rethrown wrapped in a ConnectorException, which
        // populateAttachments catches to skip this attachment.
        Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, ole);
        if (location.beDebug()) location.debugT("Unable to generate business object link for object \"" + hollowAttachment.getTitle()
           							+ "\" of item \"" + item.getSubject() 
           							+ "\"(" + item.getExternalId() + ") in system " + system);
        throw new ConnectorException(ole);      	
      } catch (UWLException uwle) {
        // A UWLException from the link builder or from setContent is logged with the item's
        // subject, id and system, then rethrown wrapped.
        Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, uwle, "Unable to set attachment content for attachment \"" + hollowAttachment.getTitle()
         							+ "\" of item \"" + item.getSubject() 
         							+ "\"(" + item.getExternalId() + ") in system " + system);
        throw new ConnectorException(uwle);      	
      }
    } else {
      // Document branch: the transaction is created before the try so that the finally block can
      // end it whatever the outcome.
      Transaction t = new Transaction (system, uwlCtxt);

      try {
        // The input record and the FILTER structure are filled before executeFunction runs. The
        // document id sent is the attachment's internal id.
        MappedRecord ipList = t.createInput();
        ipList.put("DOCUMENT_ID", hollowAttachment.getInternalId());        

        IRecord filter = null;

        filter = t.createNewRecordInput("SO_DOCUMENT_READ_API1", "FILTER");
        // Only SEND_INFO is set here, to a blank. The header-only lookup further down sets both
        // SEND_INFO and NO_CONTENT to "X".
        filter.setString("SEND_INFO", " ");
        
        MappedRecord opList = t.executeFunction("SO_DOCUMENT_READ_API1");

        // OBJ_TYPE from the document data picks the conversion in fillContent, e.g. "URL", "OBJ",
        // "INT", "SCR", "TXT", or any other value for file data.
        IRecord docData = (IRecord) opList.get("DOCUMENT_DATA");
        String attType = docData.getString("OBJ_TYPE");

        if (location.beDebug()) {
          location.debugT("Internal SOFM attachment type is: " + attType);
        }

        Object attContent = null;

        // fillContent may also change the attachment's type and set its file name. A null result
        // leaves the content unset and raises no exception.
        attContent = fillContent(item, hollowAttachment, attType, docData, opList, uwlCtxt);
        
        if (attContent != null) {
          if (location.beDebug()) {
            location.debugT("Populated attachment content Successful.");
          }
          hollowAttachment.setContent(attContent);
        } else {
          if (location.beDebug()) location.debugT("No attachment population for \""
                             + hollowAttachment.getTitle()
                             + "\" of workitem \"" + item.getSubject()
                             + "\" in system " + system + ": Content not available.");

        }    
      } catch (ConnectorException ce) {
        // A ConnectorException, including those fillContent wraps, is logged and rethrown
        // unchanged rather than wrapped again.
        Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, ce, "Unable to retrieve SAP office data for attachment \"" + hollowAttachment.getTitle()
            + "\" of item \"" + item.getSubject() 
            + "\"(" + item.getExternalId() + ") in system " + system);
        throw ce;
      } catch (UWLException uwle) {
        Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, uwle, "Unable to set attachment content for attachment \"" + hollowAttachment.getTitle()
            + "\" of item \"" + item.getSubject() 
            + "\"(" + item.getExternalId() + ") in system " + system);
        throw new ConnectorException(uwle);      	
      } catch (Exception e) {
        // Any other exception, e.g. a ClassCastException from the record casts above, is wrapped
        // without logging.
        throw new ConnectorException(e);      	
      } finally {        
        // Ends the transaction on success and on every failure path.
        t.end();               
      }      
    }
  }
  
  /**
   * Build object attachment based on the attachment internal id. Required reading 
   * attachments carry the method name as the last token.
   * @param uwlCtxt
   * @param hollowAttachment
   * @param item
   * @param strTok
   * @throws ConnectorException
   * @throws UWLException 
   */
  private void buildObjAttachment(UWLContext uwlCtxt, Attachment hollowAttachment, 
      Item item, StringTokenizer strTok) throws ConnectorException, UWLException {
    
    // countTokens counts only the tokens not yet read. That is all of them here, because
    // populateAnAttachment passes an unread tokenizer.
    int numTok = strTok.countTokens();
    // The fixed trailing fields are type and category, plus the method for required reading.
    // Everything before them belongs to the object id.
    int numFixFields = hollowAttachment.isRequiredReading() ? 3 : 2;
    
    String objId = null;
    String objType = null;
    String objCat = null;    

    StringBuffer objDataBuf = new StringBuffer();

    // the object id may span several tokens
    for (int i=0; strTok.hasMoreTokens() && i < numTok-numFixFields; i++) {
      // E.g. "A$B$T$C" without a method: 4 tokens minus 2 fixed fields lets two tokens through,
      // giving object id "A$B". An id that itself contains "$" therefore survives the split.
      objDataBuf.append(strTok.nextToken());
      if (i+1 < numTok-numFixFields) {
        objDataBuf.append("$");
      }
    }
    objId = objDataBuf.toString();   
    
    // An empty object id is only logged; building the link still goes ahead with it.
    if (objId.length() == 0) {
      if (location.beDebug()) location.debugT("No object id available to generate object link for attachment \"" + hollowAttachment.getTitle()
             + "\" of workitem \"" + item.getSubject()
             + "\" in system " + item.getSystemId());
    }
    
    // object type
    if (strTok.hasMoreTokens()) {
      objType = strTok.nextToken();
    }

    // object category
    if (strTok.hasMoreTokens()) {
      objCat = strTok.nextToken();
    }
    
    // Without both type and category no link can be built, so the call fails with message 17
    // instead of passing nulls on.
    if (objType == null || objCat == null) {
      Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), item.getSystemId(), ErrorMessages.staticGetMessage(17, null));
      throw new ConnectorException(17, null);  
    } 
    
    if (hollowAttachment.isRequiredReading() == false) {
      if (location.beDebug()) {
        location.debugT("Getting object link from with new object structure without method");
      }
      // The category token is passed on as read. fillContent uses the fixed category "BO" for
      // objects embedded in documents instead.
      hollowAttachment.setContent(ObjectLink.getWFObjectLink(bootstrap, objType, objId, objCat, item.getSystemId(), item.getSubject(), uwlCtxt, item));    
    } else {
      // the method name is the last token of the internal id
      String method = null;
      
      // A missing method token leaves method null, and that null is passed to the link builder.
      if (strTok.hasMoreTokens()) {
        method = strTok.nextToken();
      }
      
      if (location.beDebug()) {
        location.debugT("Getting object link from with new object structure with method " + method);
      }
      hollowAttachment.setContent(ObjectLink.getWFObjectLink(bootstrap, objType, objId, objCat, method, item.getSystemId(), item.getSubject(), uwlCtxt, item));    
    }
  }
  
  /**
   * Returns the mapped user for a backend user id. When the mapping yields null, it returns the
   * backend id itself. buildDocAttachment uses the result as the author of each header.
   */
  private static String mapAuthorId(String wfUser, String systemId) {
    // map the backend user id
    String mappedAuthor = r3Mapping.manageUserId(wfUser, systemId);
    try {
      if (mappedAuthor != null) {
        return mappedAuthor;
      }
      else {
        if (location.beDebug()) {
          location.debugT("No mapping exists for author id " + wfUser + " of attachment in system " + systemId);
        }
        return wfUser;
      }
    }
    catch (Exception e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e, "Problem in mapping author id "
                                   + wfUser + " of attachment in system " + systemId);
      return wfUser;
    }
  }
  
  /**
   * Converts the document-read result into content according to OBJ_TYPE. "URL" gives a string,
   * "OBJ" an object link, "INT" and "SCR" text with line prefixes stripped, and anything else,
   * "TXT" included, a byte array cut to DOC_SIZE. It returns null when nothing usable is found.
   * Exceptions outside the streaming block are wrapped in a ConnectorException.
   */
  private Object fillContent(Item item, Attachment hollowAttachment,
                             String attType, IRecord docData, MappedRecord tabParams, UWLContext uwlCtxt) throws ConnectorException {
      
	  IRecordSet content = null;
      Object attContent = null;
      
      try {
        if (attType.equals("URL")) {
          /* the URL follows a 5-character prefix in the content line */                     
          content = (IRecordSet) tabParams.get("OBJECT_CONTENT");
          // The line is trimmed before 5 characters are cut, so leading blanks do not count toward
          // the prefix. E.g. "  PPPPPvalue" trims to "PPPPPvalue" and yields "value".
          String urlContent = content.getString("LINE").trim();
          // A line of 5 characters or fewer holds nothing after the prefix; it is logged as a
          // warning and gives null.
          if (urlContent.length() > 5) {
        	  return urlContent.substring(5);
          }
          else {
        	  Logger.CONNECTOR_WEBFLOW.warningT(location, "fillContent()", "Invalid attachment URL content: " + urlContent);
        	  return null;
          }
        }
        else if (attType.equals("OBJ")) {
          /* object type and key are read from the parameter table */
          
          content = (IRecordSet) tabParams.get("OBJECT_PARB");
          String objType = null;
          String objKey = null;
          // beforeFirst resets the cursor so the loop sees every parameter row from the start.
          content.beforeFirst();
          while(content.next()) {
        	// Rows are read only until both type and key are set. Before that, a later row with
        	// the same name prefix replaces an earlier value.
        	if (objType == null || objKey == null) {
	          if (content.getString("NAME").startsWith("&&OBJTYPE")) {
	            objType = content.getString("VALUE").trim();
	          } else if (content.getString("NAME").startsWith("&&OBJKEY")) {
	            objKey = content.getString("VALUE").trim();		            
	          }
        	}
		  }
    	  try {
    		  // The link uses the fixed category "BO". Either value may still be null if its row
    		  // was absent.
    		  attContent = ObjectLink.getWFObjectLink(bootstrap, objType, objKey, "BO", item.getSystemId(), item.getSubject(), uwlCtxt, item);
    		  return attContent;
          } catch (ObjectLinkException ole) {
            Logger.logException(location, Logger.CONNECTOR_WEBFLOW, ole);
            if (location.beDebug()) location.debugT("Unable to generate business object link for object \"" + hollowAttachment.getTitle()
            							+ "\" of item \"" + item.getSubject() 
            							+ "\"(" + item.getExternalId() + ") in system " + item.getSystemId());
            return null;
          }
        }
        else {
          // The file name stays empty when the header holds only "&SO_" or "&&INTERNET&&" control
          // lines.
          String fileName = "";
          
          // Content is treated as binary unless a "&SO_FORMAT" header line ending in "ASC" says
          // otherwise.
          boolean isBinary = true; 
          
          IRecordSet header = (IRecordSet) tabParams.get("OBJECT_HEADER");
          /* if the header contains &SO_FORMAT...ASC, the file is not binary */
          header.beforeFirst();
          while (header.next()) { // header is not null
        	  String line = header.getString("LINE");
        	  if (line != null && !line.equals("")) {
                  // Control lines start with "&SO_" or "&&INTERNET&&". Any other non-empty line
                  // becomes the file name, kept untrimmed, so the last such line wins. E.g.
                  // "&SO_FORMAT=ASC" marks text, while "report.pdf" becomes the file name.
                  if (line.trim().startsWith("&SO_") || line.trim().startsWith("&&INTERNET&&")) {
                      if (line.trim().startsWith("&SO_FORMAT") && line.trim().endsWith("ASC")) {
                    	  isBinary = false;
                      }
                  } else {
                	  fileName = line;
                  }
        	  }
          }
 
          if (location.beDebug()) location.debugT("Attachment \""+ docData.getString("OBJ_DESCR") + "\" has filename \"" + fileName + "\"");
          
          // For these three types the text table is always used, whatever the header format says.
          if (attType.equals("INT") || 
              attType.equals("SCR") ||
              attType.equals("TXT")) {
            
            content = (IRecordSet) tabParams.get("OBJECT_CONTENT");
            isBinary = false;
          } else {                
            // only support new system for binary attachments
            if (isBinary && BackendInfo.supportAttachment(item.getSystemId(), uwlCtxt) == false) {
              if (location.beDebug()) location.debugT("Internal error: old system does not support binary data attachment: "
            							+ hollowAttachment.getTitle());
              hollowAttachment.setType(Attachment.TYPE_UNSUPPORTED_OLDSYS);
              return null;
            }
            
            if (isBinary) {
            	if (location.beDebug()) location.debugT("Attachment \""+ 
                		docData.getString("OBJ_DESCR") + 
                		"\" has binary format: "+ isBinary);
            	
	            // Binary rows are taken from CONTENTS_HEX when that table is present.
	            content = (IRecordSet) tabParams.get("CONTENTS_HEX");
	
	            if (content == null) {
	              /* use text content as the backup for binary content */
	              Logger.CONNECTOR_WEBFLOW.warningT (location, "Binary data unavailable. Refer to textual content as backup for attachment: " + hollowAttachment.getTitle());
	              content = (IRecordSet) tabParams.get("OBJECT_CONTENT");
	            }	              
            }
            else {
            	if (location.beDebug()) location.debugT("The attachment doc of \"" + hollowAttachment.getTitle() + "\" has ASC format and textual content is retrieved.");
            	content = (IRecordSet) tabParams.get("OBJECT_CONTENT");
            }
          }
          
          // the document size limits the number of bytes taken from the record
          int docSize = Integer.parseInt(docData.getString("DOC_SIZE").trim());
          
          // The DOC_SIZE parse just above lies outside this block, so a non-numeric size reaches
          // the outer catch and becomes a ConnectorException. Failures inside this block are
          // logged and give null instead.
          try {
            // Text lines end with the platform line separator, so the same document yields
            // different line endings on different servers.
            String eolString = System.getProperty("line.separator");
            StringBuffer tempBuf = new StringBuffer();
            if (attType.equals("INT")){
              /*
               * Documents other than "ATTACHMENT" get an EOL after each line unless the 
               * 5th char in parameter "line" is 'X', which indicates that 
               * the line continues in the next record
               */
              content.beforeFirst();
              // Documents not named "ATTACHMENT" hold prefixed lines that are rebuilt line by
              // line. Those named "ATTACHMENT" are concatenated raw.
              if (!"ATTACHMENT".equals(docData.getString("OBJ_NAME").trim())) {
                while (content.next()) {
                	boolean newLine = true;
                	String line = content.getString("LINE"); 
                	// A line of 5 characters or fewer adds no text, only a line break. E.g.
                	// "1234Xabc" appends "abc" with no break, because its fifth character is 'X';
                	// "1234 abc" appends "abc" followed by a line break.
                	if (line != null && line.length() > 5) {
                		tempBuf.append(line.substring(5)); // skip the first 5 chars
                		newLine = line.charAt(4) != 'X'; // if more characters follow, will not append a newline ch
                	}
                    if (newLine) {// if not more chars follow, append a newline ch
                  	  tempBuf.append(eolString);
                    } 
                    else {
                    	// pad the line to make its length to 255
                    	if (line.length() < 255) {
	                      // A continued line is padded with blanks up to 255 characters of the raw
	                      // line, prefix included. E.g. a 200-character line adds 55 blanks after
	                      // its text.
	                      int paddingSize = 255 - line.length();
	                      for (int i=0; i<paddingSize; i++) {
	                        tempBuf.append(" ");
	                       }
	                    }
                    }
                }
              } else{ // lines are appended as they are
                // Raw lines are appended with no separators and no prefix stripping.
                while (content.next()) {
                  String line = content.getString("LINE");
                  tempBuf.append(line);
                }
              }
              attContent = tempBuf.toString();
            } else if(attType.equals("SCR")) {
              /* the first two characters of each line are skipped */
              content.beforeFirst();
              while (content.next()) {
                String line = content.getString("LINE");
                // Lines of 2 characters or fewer add only a line break. E.g. "* hello" becomes
                // "hello" followed by the separator.
                if (line != null && line.length() > 2) {
                	tempBuf.append(line.substring(2));
				}
                tempBuf.append(eolString);
              }
              attContent = tempBuf.toString();
            } else {
              // The stream is sized to DOC_SIZE up front. DOC_SIZE also caps how many bytes are
              // kept, so bytes past the declared size are dropped.
              ByteArrayOutputStream contentByte = new ByteArrayOutputStream(docSize);
              content.beforeFirst();
              int currentDocSize = docSize;
              while (content.next()) {
                byte[] docLineBytes = content.getBytes("LINE");

                // process DOCSIZE                
                int leftDocSize = currentDocSize - docLineBytes.length;

                if (leftDocSize > 0) {
                  currentDocSize = leftDocSize;
                  contentByte.write(docLineBytes);
                } else {                  
                  contentByte.write(docLineBytes, 0, currentDocSize);
                  currentDocSize = 0;
                }
              }
              contentByte.flush();
              attContent = contentByte.toByteArray();
            }            
            // The file name is set only when this block produced content; failures return before
            // reaching it.
            hollowAttachment.setFileName(fileName);
            return attContent;
          } catch (Throwable t) {
	            Logger.logException(location, Logger.CONNECTOR_WEBFLOW, t);
	            location.debugT("Failed to stream the attachment content for attachment \""
	              							+ hollowAttachment.getTitle()
	              							+ "\" of workitem " + item.getExternalId()
	              							+ " in system " + item.getSystemId());
	            return null;
	        }
        }
      } catch (Exception e) {
        throw new ConnectorException(e);      	
      } 
  }
  
  /**
   * Build attachment header including document headers as well as object line.
   * @param systemId, target system for lookup, not null
   * @param workitemId, Id of workitem being queried, used for logging
   * @param objTable, work item object table representing the backend values and structures of all attachments, including
   *                     document headers as well as business object link and include of the current workitem  
   * @return list of attachments found
   * @throws ConnectorException
   */
  static List lookupAnAttachmentHeaders(String systemId, String workitemId, 
      WapiCollection objTable, UWLContext uwlCtxt) throws ConnectorException {
    
    String thisMethod = "lookupAnAttachmentHeaders(String,String,WapiCollection,UWLContext)";
    // Object links and error entries are added in table order during the loop. Document headers
    // are added only after it, so documents always follow object links in the result.
    List attachments = new ArrayList();
    // docMap keys document ids to their default attribute. That attribute titles the error entries
    // when a header cannot be built. A repeated document id keeps only its last title and is read
    // once.
    Map docMap = new HashMap();

    try {
      objTable.beforeFirst();    	    	
      // i counts every row, so error entries get ids such as "error_3" for the third row.
      int i = 0; 
      while (objTable.next()) {
    	i++;
        Attachment attData = null;
        String internalId = objTable.getInternalId();
        
        String typeId = objTable.getTypeId();
        // Rows lacking an id or a type become error attachments titled by the row description, so
        // they are not silently dropped.
        if (internalId == null || typeId == null) {
        	// workitem without valid object id
        	attData = new Attachment("WFAttachmentConnector", Attachment.TYPE_ERROR, 
              objTable.getDescription(), "", "error_"+Integer.toString(i));
        	
        	attachments.add(attData);
        } else if ("SOFM".equals(typeId)) {
          // cache all documents, will do a read of all the objects later
          docMap.put(internalId, objTable.getDefAttrib());        	
        } else {          
          // business object attachment
          String objKey = null;
          
          // old and new systems have different data in the type and object id fields
          if (objTable.isNewSystem()) {
            // Object types configured as TYPE_NONE are skipped entirely and produce no entry.
            if (ObjectLink.TYPE_NONE.equals(ObjectLink.isObjectConfigured(typeId, objTable.getCatId(), systemId, uwlCtxt))) {
            	location.infoT(thisMethod, "Object type " + typeId + " is configured to be hidden");
            	continue;
              }
            
            // New systems get the layout "id$type$category", e.g. "K1$T1$C1", which
            // buildObjAttachment later splits back apart.
            objKey = internalId + "$"+ typeId + "$"+ objTable.getCatId();
          } else {
            // Old systems keep the object id as delivered. populateAnAttachment later passes it
            // whole as object data.
            objKey = objTable.getObjectId();
          }
          
          // The title is the row description plus the default attribute, or plus the internal id
          // when that attribute is empty.
          String objTitle2 = objTable.getDefAttrib();
          if (objTitle2 == null || "".equals(objTitle2)) {
            // use internal id as title
            objTitle2 = objTable.getInternalId();
          }
          
          attData = new Attachment("WFAttachmentConnector", objKey,
              Attachment.TYPE_OBJLINK, objTable.getDescription() + ": " + objTitle2);
          attachments.add(attData);
        }
      }
      
      // With no documents, no backend call is made.
      if (docMap.isEmpty()) {
    	  return attachments; // only object types
      }
      
      // Backends with a batch header read get all document ids in one call. Others fall back to
      // one document read per id.
      if (BackendInfo.supportAttachmentsLookup(systemId, uwlCtxt)) {
          // read all document headers in one call        	  
          Transaction t = new Transaction(systemId, uwlCtxt);      
          IRecordSet idTable = null;
          
          try {
            idTable = t.createNewRecordSetInput("UWL_DOCUMENTS_HEADER_READ", "DOCUMENT_IDS");      													             		
            Iterator docIter = docMap.keySet().iterator();
            
            while (docIter.hasNext()) {
              // Each document id becomes one row of the DOCUMENT_IDS input table before the
              // function executes.
              idTable.insertRow();
              idTable.setString("DOC_ID", (String) docIter.next());
            }
            
            MappedRecord out = t.executeFunction("UWL_DOCUMENTS_HEADER_READ");
                        
            IRecordSet docDataList = (IRecordSet) out.get("DOCUMENT_DATA_OUT");
           
            docDataList.beforeFirst();
            
            while (docDataList.next()) { 
            	// A null from buildDocAttachment, caused by an empty OBJECT_ID or a failure while
            	// building, is replaced by an error entry titled from docMap, so the document
            	// stays visible.
            	Attachment atth = buildDocAttachment(systemId, docDataList, uwlCtxt); 
                if (atth!= null) {
                	attachments.add(atth);
                } 
                else {
                	String docId = docDataList.getString("DOC_ID");
                    Logger.CONNECTOR_WEBFLOW.warningT(location, "Failed to read and construct an attachment header info for item " + workitemId
            					 + " in system " + systemId + " for attachment document id " + docId);
                    attachments.add(new Attachment("WFAttachmentConnector", Attachment.TYPE_ERROR, 
                    		(String) docMap.get(docId), "", docId));           		 
                   
                }
              }          	  
            return attachments;
          } catch (Exception ex) {
        	  // A failed batch call is logged, not rethrown. The method falls through to the final
        	  // return with whatever was added before the failure.
        	  Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, systemId, "Problem in reading attachment headers", ex);
          } finally {
            t.end();              
          }
      } else {
          // for older systems, need to read document one by one
    	  Iterator docIter = docMap.entrySet().iterator();
    	  while (docIter.hasNext()) {
    		  Map.Entry docEntry = (Map.Entry) docIter.next(); 
    		  // Each single read returns an attachment even on failure, because
    		  // lookupAnAttachmentHeader substitutes an error entry. The description passed is
    		  // empty.
    		  attachments.add(lookupAnAttachmentHeader(systemId, (String) docEntry.getKey(), (String) docEntry.getValue(), "", uwlCtxt));
    	  }
    	  return attachments;
      }          
      return attachments;
    } catch (Exception e) {
        // Any failure while walking the object table or building ids is wrapped, so callers see
        // only ConnectorException.
        throw new ConnectorException(e);
    }    
  }

  /**
   * Build attachment header excluding document headers but including object line.
   * @param systemId, target system for lookup, not null
   * @param workitemId, Id of workitem being queried
   * @param allMethods, work item methods; only secondary methods become attachments 
   * @return list of attachments found
   * @throws ConnectorException
   */
  static List lookupAnAttachmentHeaders(String systemId, String workitemId, 
      WapiGetMethods allMethods, UWLContext uwlCtxt) throws ConnectorException { 

	String thisMethod = "lookupAnAttachmentHeaders(String,String,WapiGetMethods,UWLContext)";
	// Only secondary methods become attachments. Each one is marked as required reading, which
	// later makes populateAnAttachment read the method name from the last id token.
	List attachments = new ArrayList();
    try {
      allMethods.beforeFirstMethod();
      int i = 0;
      while (allMethods.nextMethod()) {
        if (allMethods.isSecondaryMethod()) {
          // i counts secondary methods only, giving error ids such as "error_sm_2".
          i++;
          String methodTitle2 = allMethods.getObjDefAttrib();
          if (methodTitle2 == null || "".equals(methodTitle2)) {
            // use internal id as title
            methodTitle2 = allMethods.getObjInstanceId();          	
          }
         
          String objId = allMethods.getObjInstanceId();
          String typeId = allMethods.getObjTypeId();
          
          // An empty or missing object id or type yields an error entry, still marked as required
          // reading.
          if (objId == null || "".equals(objId) || typeId == null || "".equals(typeId)) {
        	// workitem without valid object id
        	Attachment attData = new Attachment("WFAttachmentConnector", Attachment.TYPE_ERROR, 
            		allMethods.getObjDesc()+": "+ methodTitle2 + " - " + allMethods.getMethodDesc(), "", "error_sm_"+Integer.toString(i));
        	attData.setRequiredReading(true);
        	
            attachments.add(attData);
          } else { 
        	Attachment attData; 
        	// As in the object-table lookup, types configured as TYPE_NONE are skipped and produce
        	// no entry.
        	if (BackendInfo.supportNewObjectStructure(systemId, uwlCtxt)) {
        	  if (ObjectLink.TYPE_NONE.equals(ObjectLink.isObjectConfigured(typeId, allMethods.getObjCategoryId(), systemId, uwlCtxt))) {
              	location.infoT(thisMethod, "Object type " + typeId + " is configured to be hidden");
              	continue;
                }
        	  
        	  // Layout "id$type$category$method", matching the four tokens populateAnAttachment
        	  // requires for required reading on new-structure systems.
        	  attData = new Attachment("WFAttachmentConnector", 
                   objId + "$" + typeId + "$" + allMethods.getObjCategoryId() + "$" + allMethods.getMethodName(),
                   Attachment.TYPE_OBJLINK, allMethods.getObjDesc() + ": " + methodTitle2 + " - " + allMethods.getMethodDesc());
        	} else { // old SAP system, embed method name in id
        	  // Old systems get "value$method", the two tokens the old required-reading path
        	  // requires. All but the last token are rejoined as object data.
        	  attData = new Attachment("WFAttachmentConnector",
               allMethods.getObjValue() + "$" + allMethods.getMethodName(),
               Attachment.TYPE_OBJLINK, allMethods.getObjDesc() + ": " + methodTitle2 + " - " + allMethods.getMethodDesc());
        	}
            
            // mark this attachment as secondary method
            attData.setRequiredReading(true);
            attachments.add(attData);
          }
        }
      }
      
      return attachments;
    } catch (Exception e) {
        throw new ConnectorException(e);
    }
  }
 
  /**
   * Builds a header from one document-data record. It returns null when OBJECT_ID is empty. It
   * also returns null, after logging, when any step throws, e.g. on a non-numeric DOC_SIZE or
   * PRIORITY.
   */
  private static Attachment buildDocAttachment(String systemId, 
      IAbstractRecord docData, UWLContext uwlCtxt) {
    Attachment attData = null;
    
    try {      		
      String objId = docData.getString("OBJECT_ID");
    		  
      if (objId == null || "".equals(objId)) {
        return null;
      }           
      
      String attType = docData.getString("OBJ_TYPE");

      // A missing type falls through to the generic file branch with an empty extension and
      // unknown data type.
      if (attType == null)
      {
        attType = "";
      }

      // URL and OBJ documents become link headers of TYPE_URL with no file data. The author is
      // mapped, and the creation date and time are converted using the backend's time zone.
      String attTitle = docData.getString("OBJ_DESCR");
      
      // URL and OBJ documents are links, with no file information.
      if(attType.equals("URL") || attType.equals("OBJ")) { 
        // this is a link
      
        attData = new Attachment("WFAttachmentConnector", Attachment.TYPE_URL,
                     attTitle,
                     "", 
                     docData.getString("DOC_ID"),
                     mapAuthorId(docData.getString("OWNER_NAM"), systemId),  
                     r3Mapping.convertWFDateTime(docData.getDate("CREAT_DATE"), 
                                                 docData.getDate("CREAT_TIME"),
                                                 R3SystemInfo.getTimeZone(systemId, uwlCtxt)),
                     wfMapping.mapToUWLPriority(Integer.parseInt(docData.getString("PRIORITY"))));                        
            
      } else { // attachments
        String fileExtension = "";
        // The unsupported type is kept only if no branch below sets another one; every
        // branch does.
        int docType = Attachment.TYPE_UNSUPPORTED;
        String mimeType = null;
        
        // INT and SCR give plain text with no extension. TXT gives mime data with extension "TXT"
        // and no mime type. Anything else gives unknown data, with the type as extension.
        if (attType.equals("INT") || attType.equals("SCR")) {
          // text type is decided by attType, not by &SO_FORMAT
          mimeType = "text/plain";
          docType = Attachment.TYPE_RAW_DATA;
          
          if (location.beDebug()) {
            location.debugT("RAW/SCR attachment <" + attTitle + "> with mime type: " + mimeType);
          }                
        } else if (attType.equals("TXT")) {
          fileExtension = attType;
          docType = Attachment.TYPE_MIME_DATA;
        } else {
          /* the first 3 characters of objId are used as document format info */
          String attFormat = objId.length() > 3 ? objId.substring(0, 3) : "";
          fileExtension = attType;
          
          if (location.beDebug()) {
            location.debugT("Attachment \"" + attTitle + "\" is of application type: \"" + fileExtension.toLowerCase(Locale.ENGLISH) + "\"");
          }                
          docType = Attachment.TYPE_UNKNOWN_DATA;
          
          if (!attFormat.equals("EXT")) {
            // other formats are only logged
            if (location.beDebug()) {
              location.debugT("Attachment \"" + attTitle + "\" has unknown format " +
                                 attFormat + ". Extension is \"" + fileExtension.toLowerCase(Locale.ENGLISH) + "\"");
            }                
          }
        }        

        // A non-numeric DOC_SIZE lands in the catch below, so the method returns null.
        int docSize = Integer.parseInt(docData.getString("DOC_SIZE").trim());
              
        attData = new Attachment("WFAttachmentConnector", docType,
                           attTitle,
                           "",
                           docData.getString("DOC_ID"),
                           mapAuthorId(docData.getString("OWNER_NAM"), systemId),
                           r3Mapping.convertWFDateTime(docData.getDate("CREAT_DATE"), 
                                     docData.getDate("CREAT_TIME"),
           							R3SystemInfo.getTimeZone(systemId, uwlCtxt)),
           						  wfMapping.mapToUWLPriority(Integer.parseInt(docData.getString("PRIORITY"))),
                           "",
                           fileExtension, 
                           mimeType,
                           docSize);
      }
    } catch (Exception ex) {
      // Failures are logged without rethrowing; the null result tells callers to substitute an
      // error entry.
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, ex, "Problem in getting attachment header info ");      
    }
        
    return attData;
  }  
  
  /**
   * Look up the header fields for a requested attachment, 
   * @param systemId, target system for lookup, not null
   * @param attId, attachment internal id, primary key, not null
   * @param attTitle, attachment title, fallback for lookup failure for correct display 
   * @param attDesc, attachment description related to the current workitem, fallback for lookup failure for correct display
   * @return Attachment attData, container object 
   */
  private static Attachment lookupAnAttachmentHeader(String systemId, String attId,
      String attTitle, String attDesc, UWLContext uwlCtxt) {
	  
    // Reads a single document header with SEND_INFO and NO_CONTENT both set to "X", for backends
    // without the batch read.
    Transaction t = new Transaction(systemId, uwlCtxt);
    Attachment attData = null;
    
    try {      
      MappedRecord ipList = t.createInput();
      ipList.put("DOCUMENT_ID", attId);
      IRecord filter = null;
      filter = t.createNewRecordInput("SO_DOCUMENT_READ_API1", "FILTER");
      filter.setString("SEND_INFO", "X");
      filter.setString("NO_CONTENT", "X");
      MappedRecord out = t.executeFunction("SO_DOCUMENT_READ_API1");
      IRecord docData = (IRecord) out.get("DOCUMENT_DATA");

      // A null here means the record had no OBJECT_ID or could not be converted; it is logged and
      // replaced in the finally block.
      attData = buildDocAttachment(systemId, docData, uwlCtxt); 
      
      if (attData == null) {
        Logger.CONNECTOR_WEBFLOW.warningT(location, "Failed to look up and construct attachment header for <" + attTitle + ">");
      }
            
    } catch (Exception ex) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, ex, 
                     "Failed to look up attachment \"" + attTitle + "\"");
    } finally {
      t.end();
          
      // The fallback runs in finally, after the transaction ends. A failed read still yields an
      // error attachment built from the given title, description and id, so this method never
      // returns null.
      if (attData == null) {            
        attData = new Attachment("WFAttachmentConnector", Attachment.TYPE_ERROR, 
                     attTitle, attDesc, attId);
      }
    }
    
    return attData;    
  }

  /* (non-Javadoc)
   * @see com.sap.netweaver.bc.uwl.connect.IAttachmentConnector#populateAttachments(com.sap.netweaver.bc.uwl.UWLContext, com.sap.netweaver.bc.uwl.Item, com.sap.netweaver.bc.uwl.Attachment[])
   */
  public void populateAttachments(UWLContext uwlCtxt, Item item,
      Attachment[] hollowAttachments) throws ConnectorException {
	  
	  // Each attachment is populated on its own. A ConnectorException is swallowed so one failure
	  // does not stop the rest, and the failed attachment keeps whatever content it had before.
	  for (int i = 0; i < hollowAttachments.length; i ++) {
		try {
		  this.populateAnAttachment(uwlCtxt, item, hollowAttachments[i]);
		}
		catch (ConnectorException e) {
		  // skip attachments that cannot be populated
		  continue;
		}
	  }
	} 
}
