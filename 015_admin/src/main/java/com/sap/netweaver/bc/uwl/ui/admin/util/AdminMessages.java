package com.sap.netweaver.bc.uwl.ui.admin.util;

import com.sap.tc.logging.Location;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class AdminMessages {

  private static Location location  = Location.getLocation(AdminMessages.class.getName());
  private final boolean   bTraceDebug              = location.beDebug();
  
  private static final String BUNDLE_NAME = "com.sap.netweaver.bc.uwl.ui.admin.i18n.AdminMessages";

  /**
   * Look up message by key. If the first lookup fails, the first character of the key is upper-cased and the lookup is
   * tried again. If it still fails, the key is truncated to the max key length 32 and tried once more.<br/>
   * If text message is not found or bundle is not found, returns <code>defaultValue</code> (doesn't throw an exception). 
   * 
   * @param key
   * @param locale
   * @param defaultValue value returned if no text is found
   * @return <code>defaultValue</code> if there is no text for <code>key</code>
   */
  public static String lookUpTextByKey(String key, Locale locale, String defaultValue ) {
    // The bundle is looked up afresh on each attempt, so up to three lookups happen for one key.
    String textMessage = textByKey(key, locale);
    
    if ( textMessage == null ) {
      // Second attempt: only the first character is upper-cased, for example "myKey" becomes
      // "MyKey". An empty key throws StringIndexOutOfBoundsException here.
      String newkey = key.substring(0,1).toUpperCase(Locale.ENGLISH) + key.substring(1);
      textMessage = textByKey(newkey, locale);
      
      // The truncated attempt is made only when the upper-cased key is longer than 32 characters,
      // since shorter keys would not change.
      if ( textMessage == null && newkey.length() > 32 ) {
        newkey = newkey.substring(0, 32);
        textMessage = textByKey(newkey, locale);
      }
    }
    if ( textMessage == null ) {
      return defaultValue;
    }
    else return textMessage;
  }
  
  /**
   * returns matching text for this key, or null if not resolved.
   *  
   */
  private static String textByKey(String key, Locale locale) {
    String textMessage = null;
    try {
      // Both a missing bundle and a missing key raise MissingResourceException, so both end up as
      // null here.
      ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
      textMessage = bundle.getString(key);
    
    }
    catch (MissingResourceException e) {
      // The failure is only traced and never rethrown; callers see null and decide on a fallback.
      location.catching(e);
    }
    return textMessage;
  }
  
  /**
   * gets the text message described by the key in the caption resources (dictionary file)
   * and formatted with the arguments.
   * If no message found, returns key.
   * 
   * @param key message key
   */  
  public static String getTextMessage(String key, Locale locale, Object[] args) {
    String textMessage = null;   
    // A null key returns null rather than the key, unlike every other failure path below.
    if (key == null) {
      return null;
    }
    try {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
       // keys are limited to 32 characters, truncate before lookup
        if ( key.length() > 32 ) key = key.substring(0, 32);
        textMessage = bundle.getString(key);
        if (textMessage==null)
          return key;

        // Without arguments the text is returned unformatted, so quotes and braces in it reach the
        // caller unchanged.
        if (args == null || args.length == 0) {
          return textMessage;
        }
        else {
          return MessageFormat.format(textMessage, args);
        }    
    }
    catch (MissingResourceException e) {
      // A missing bundle or key returns the possibly truncated key, not the key as the caller
      // passed it.
      return key;
    }
    catch (IllegalArgumentException e) {
      // If MessageFormat rejects the pattern, the raw unformatted text is returned instead.
      return textMessage;
    }
  }
}
