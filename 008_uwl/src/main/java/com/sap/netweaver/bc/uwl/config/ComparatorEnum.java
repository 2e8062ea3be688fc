package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.HashMap;

/**
 * ComparatorEnum is an enumeration class defining the predefined
 * comparators.
 */

public final class ComparatorEnum implements Serializable
{
	static final long serialVersionUID = 1L;

	/**
	 * The type of this enumeration constant.
	 */
	private String value = null;

	/**
	 * Filled as a side effect of the constructor; each constant below registers itself under its
	 * string value during class initialisation.
	 */
	private static HashMap typemap = new HashMap(8);

	private ComparatorEnum(String val)
	{
		value = val;
		// A later constant created with the same string would replace the earlier one in the
		// lookup map.
		typemap.put(val, this);
	}

	/**
	 * Returns the hash code for this instance.
	 * 
	 * @return The hash code for this <code>ComparatorEnum</code>
	 *         instance.
	 */
	public int hashCode()
	{
		return value.hashCode();
	}

	/**
	 * Returns the value of this comparator
	 * 
	 * @return The value of this <code>ComparatorEnum</code> instance.
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Returns a String representation of this object.
	 * 
	 * @return String representation of the receiver.
	 */
	public String toString()
	{
		return value;
	}

	/**
	 * Matching is exact and case-sensitive; an unknown or null string returns null.
	 */
	public static ComparatorEnum getEnumFromString(String typ)
	{
		return (ComparatorEnum) typemap.get(typ);
	}

	public static final ComparatorEnum EQUAL_TO = new ComparatorEnum ("Equals");

	public static final ComparatorEnum NOT_EQUAL_TO = new ComparatorEnum (
			"NotEquals");

	public static final ComparatorEnum GREATER_THAN = new ComparatorEnum (
			"GreaterThan");

	public static final ComparatorEnum GREATER_THAN_OR_EQUALTO = new ComparatorEnum (
			"GreaterThanOrEquals");

	public static final ComparatorEnum LESS_THAN = new ComparatorEnum (
			"LessThan");

	public static final ComparatorEnum LESS_THAN_OR_EQUAL_TO = new ComparatorEnum (
			"LessThanOrEquals");
	
	public static final ComparatorEnum STARTS_WITH = new ComparatorEnum (
			"StartsWith");
	
	public static final ComparatorEnum ENDS_WITH = new ComparatorEnum (
			"EndsWith");
	
	public static final ComparatorEnum CONTAINS = new ComparatorEnum (
			"Contains");
	
	public static final ComparatorEnum CONTAINED_BY = new ComparatorEnum (
			"ContainedBy");
	
	public static final ComparatorEnum NOT_STARTS_WITH = new ComparatorEnum (
	"NotStartsWith");
	
	public static final ComparatorEnum NOT_ENDS_WITH = new ComparatorEnum (
			"NotEndsWith");

	public static final ComparatorEnum NOT_CONTAINS = new ComparatorEnum (
			"NotContains");

}
