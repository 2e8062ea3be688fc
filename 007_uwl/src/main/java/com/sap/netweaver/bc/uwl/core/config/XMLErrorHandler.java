/*
 * Reports SAX parse problems by logging each with the file name. Warnings, errors and fatal errors
 * are rethrown wrapped in a SAXException, which ends parsing. The one exception is errors about
 * certain NavigationNode attributes when ingoreNavigationErrors is set.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLErrorHandler implements ErrorHandler {
  /**
   * When true, error skips messages naming NavigationNode together with viewNamespace, groupId,
   * reference, roles or global.
   */
  private boolean ingoreNavigationErrors;
  private static final Location location = Location.getLocation(XMLErrorHandler.class.getName());

   private String filename;

   public XMLErrorHandler(String filename, boolean inoreNavigationErrors) {
      this.filename = filename;
      this.ingoreNavigationErrors =inoreNavigationErrors;                 
   }

   public void warning(SAXParseException exception) throws SAXException {
      try {
         Logger.CONFIG.warningT(location,"XML WARNING: " + exception.getMessage() + " in " + filename);
         // The original exception is caught and wrapped, so callers always receive a SAXException
         // whose cause is the parse exception.
         throw exception;
      } catch (Exception e) {
         throw new SAXException(e);
      }
   }

   public void error(SAXParseException exception) throws SAXException {
      try{
         String message = exception.getMessage();
         location.debugT("XML ERROR: " + message + " in " + filename);
         // indexOf(...) > 0 requires each word after the first character, so a message starting
         // with "NavigationNode" is not skipped.
         if( ingoreNavigationErrors && ( message.indexOf("NavigationNode") >0 ) && ( message.indexOf("viewNamespace") > 0 || message.indexOf("groupId") > 0 || message.indexOf("reference") > 0 || message.indexOf("roles")> 0 || message.indexOf("global") > 0 ) ){        
          return;
         }
         throw exception;
      }catch (Exception e) {
         throw new SAXException(e);
      }
   }

   public void fatalError(SAXParseException exception) throws SAXException {
      try{
      // Fatal errors are only logged at debug level, then wrapped and thrown.
      location.debugT("XML FATALERROR: " + exception.getMessage() + " in " + filename);
      throw exception;
      }catch (Exception e) {
         throw new SAXException(e);
      }
   }
}
