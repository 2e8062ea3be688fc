package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * This exception is thrown if a property value exceeded its value bounds.
 */
public class PropertyValueOutOfBoundsException extends AbstractPropertyException {
  /**
   * Holds the bound that the property value exceeded. It stays 0 only until a constructor assigns
   * it.
   */
  private long valueBounds = 0;
  /**
   * Every constructor without an explicit logExceptionOnCreation argument passes this true value,
   * so by default the exception is logged when it is created.
   */
  private static final boolean LOG_EXCEPTION_ON_CREATION = true;

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName and value bounds.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName, long valueBounds) {
    // The superclass receives no message, so only the rid and property name identify the failure.
    super(rid, propertyName, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, and decision whether exception shall be logged
   * right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      boolean logExceptionOnCreation) {
    // Same as the first constructor, except the caller decides whether to log on creation.
    super(rid, propertyName, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds and Throwable.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param rootCause the underlying cause of this throwable
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      Throwable rootCause) {
    // Keeps the root cause and logs on creation by default.
    super(rid, propertyName, rootCause, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, Throwable and decision whether exception shall be logged
   * right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param rootCause the underlying cause of this throwable
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      Throwable rootCause,
      boolean logExceptionOnCreation) {
    // Keeps the root cause, with logging on creation chosen by the caller.
    super(rid, propertyName, rootCause, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }


  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds and message.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message message defining this exception.
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      String message) {
    // Uses a plain message text and logs on creation by default.
    super(rid, propertyName, message, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, message and arguments.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message message defining this exception.
   * @param args Message arguments.
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      String message,
      Object[] args) {
    // The args are passed on with the message for the superclass to use. Logs on creation by
    // default.
    super(rid, propertyName, message, args, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, message, and Throwable.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message message defining this exception.
   * @param rootCause the underlying cause of this throwable
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      String message,
      Throwable rootCause) {
    // Uses a plain message with a root cause and logs on creation by default.
    super(rid, propertyName, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, message, arguments and Throwable.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message message defining this exception.
   * @param args Message arguments.
   * @param rootCause the underlying cause of this throwable
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      String message,
      Object[] args,
      Throwable rootCause) {
    // Uses a message, its arguments and a root cause, and logs on creation by default.
    super(rid, propertyName, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, message and decision whether exception shall be logged
   * right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message message defining this exception.
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      String message,
      boolean logExceptionOnCreation) {
    // Uses a plain message, with logging on creation chosen by the caller.
    super(rid, propertyName, message, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, message, arguments and decision whether exception shall be logged
   * right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message message defining this exception.
   * @param args Message arguments.
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      String message,
      Object[] args,
      boolean logExceptionOnCreation) {
    // Uses a message with arguments, with logging on creation chosen by the caller.
    super(rid, propertyName, message, args, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, message, Throwable and decision whether exception shall
   * be logged right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message message defining this exception.
   * @param rootCause the underlying cause of this throwable
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      String message,
      Throwable rootCause,
      boolean logExceptionOnCreation) {
    // Uses a message with a root cause, with logging on creation chosen by the caller.
    super(rid, propertyName, message, rootCause, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }


  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * property name, value bounds, message, arguments, Throwable and decision whether exception
   * shall be logged right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message message defining this exception.
   * @param args Message arguments.
   * @param rootCause the underlying cause of this throwable
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  public PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      String message,
      Object[] args,
      Throwable rootCause,
      boolean logExceptionOnCreation) {
    // Takes the full set of text options, with logging on creation chosen by the caller. Every
    // constructor sets valueBounds only after the super call, because Java requires the super call
    // to come first.
    super(rid, propertyName, message, args, rootCause, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, resource accessor and message key.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param resourceAccessor resource accessor for the message catalog
   * @param key message key, to be looked up in the message catalog
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceAccessor resourceAccessor,
      String key) {
    // The protected constructors from here on take their text from a message catalog. The key is
    // looked up through the resource accessor, which suits subclasses that have their own catalog.
    super(rid, propertyName, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, resource accessor, message key and arguments.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param resourceAccessor resource accessor for the message catalog
   * @param key message key, to be looked up in the message catalog
   * @param args Message arguments.
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceAccessor resourceAccessor,
      String key,
      Object[] args) {
    // Catalog key plus arguments; logs on creation by default.
    super(rid, propertyName, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, resource accessor, message key, and Throwable.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param resourceAccessor resource accessor for the message catalog
   * @param key message key, to be looked up in the message catalog
   * @param rootCause the underlying cause of this throwable
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceAccessor resourceAccessor,
      String key,
      Throwable rootCause) {
    // Catalog key plus a root cause; logs on creation by default.
    super(rid, propertyName, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, resource accessor, message key, arguments and Throwable.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param resourceAccessor resource accessor for the message catalog
   * @param key message key, to be looked up in the message catalog
   * @param args Message arguments.
   * @param rootCause the underlying cause of this throwable
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceAccessor resourceAccessor,
      String key,
      Object[] args,
      Throwable rootCause) {
    // Catalog key, arguments and a root cause; logs on creation by default.
    super(rid, propertyName, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, resource accessor, message key and decision whether exception
   * shall be logged right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param resourceAccessor resource accessor for the message catalog
   * @param key message key, to be looked up in the message catalog
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceAccessor resourceAccessor,
      String key,
      boolean logExceptionOnCreation) {
    // Catalog key, with logging on creation chosen by the caller.
    super(rid, propertyName, resourceAccessor, key, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, resource accessor, message key, arguments and decision whether
   * exception shall be logged right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param resourceAccessor resource accessor for the message catalog
   * @param key message key, to be looked up in the message catalog
   * @param args Message arguments.
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceAccessor resourceAccessor,
      String key,
      Object[] args,
      boolean logExceptionOnCreation) {
    // Catalog key and arguments, with logging on creation chosen by the caller.
    super(rid, propertyName, resourceAccessor, key, args, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * PropertyName, value bounds, resource accessor, message key, Throwable and decision whether
   * exception shall be logged right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param resourceAccessor resource accessor for the message catalog
   * @param key message key, to be looked up in the message catalog
   * @param rootCause the underlying cause of this throwable
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceAccessor resourceAccessor,
      String key,
      Throwable rootCause,
      boolean logExceptionOnCreation) {
    // Catalog key and a root cause, with logging on creation chosen by the caller.
    super(rid, propertyName, resourceAccessor, key, rootCause, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with the ResourceIdentifier,
   * property name, value bounds, resource accessor, message key, arguments, Throwable and decision
   * whether exception shall be logged right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param resourceAccessor resource accessor for the message catalog
   * @param key message key, to be looked up in the message catalog
   * @param args Message arguments.
   * @param rootCause the underlying cause of this throwable
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceAccessor resourceAccessor,
      String key,
      Object[] args,
      Throwable rootCause,
      boolean logExceptionOnCreation) {
    // Catalog key, arguments and a root cause, with logging on creation chosen by the caller.
    super(rid, propertyName, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with a ResourceMessage,
   * ResourceIdentifier, PropertyName and value bounds.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message resource message defining this exception.
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceMessage message) {
    // Takes a prebuilt ResourceMessage instead of a key, and logs on creation by default.
    super(rid, propertyName, message, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with a ResourceMessage,
   * ResourceIdentifier, PropertyName, value bounds, and Throwable.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message resource message defining this exception.
   * @param rootCause the underlying cause of this throwable
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceMessage message,
      Throwable rootCause) {
    // Prebuilt ResourceMessage plus a root cause; logs on creation by default.
    super(rid, propertyName, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with a ResourceMessage,
   * ResourceIdentifier, PropertyName, value bounds and decision whether exception shall
   * be logged right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message resource message defining this exception.
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceMessage message,
      boolean logExceptionOnCreation) {
    // Prebuilt ResourceMessage, with logging on creation chosen by the caller.
    super(rid, propertyName, message, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }

  /**
   * Constructs a <code>PropertyValueOutOfBoundsException</code> with a ResourceMessage,
   * ResourceIdentifier, PropertyName, value bounds, Throwable and decision whether exception
   * shall be logged right on creation or not.
   * @param rid ResourceIdentifier
   * @param propertyName PropertyName
   * @param valueBounds The value bounds of the property
   * @param message resource message defining this exception.
   * @param rootCause the underlying cause of this throwable
   * @param logExceptionOnCreation <code>true</code> if exception shall be logged
   *                                               right on creation,
   *                               <code>false</code> otherwise.
   */
  protected PropertyValueOutOfBoundsException(IRid rid,
      IPropertyName propertyName,
      long valueBounds,
      ResourceMessage message,
      Throwable rootCause,
      boolean logExceptionOnCreation) {
    // Prebuilt ResourceMessage and a root cause, with logging on creation chosen by the caller.
    super(rid, propertyName, message, rootCause, logExceptionOnCreation);
    this.valueBounds = valueBounds;
  }


  /**
   * Returns the value bounds of the property.
   * @return The value bounds of the property
   */
  public long getValueBounds(){
    // Returns the bound given at construction. It is a plain long, so it carries no information
    // about whether the bound was an upper or a lower one.
    return this.valueBounds;
  }

}
