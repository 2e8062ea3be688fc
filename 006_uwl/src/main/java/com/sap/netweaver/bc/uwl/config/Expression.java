package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;

/**
 * This class represents one Expression of a compound expression set..
 */
public final class Expression implements Cloneable, Serializable {

   /**
    * This method is the one and only constructor for an instance of this
    * class. It requires the name and the value the attribute needs to have,
    * as well as a comparator.
    * @param name  the attribute name.
    * @param value the value of the attribute in an item type item that is 
    *              described by this instance.
    * @param con   a comparator that indicates how to relate the attribute
    *              with the configured value.
    */
   public Expression(String name, String value, ComparatorEnum con) {
      this.name = name;
      this.value = value;
      this.comp = con;
   } /* expression */

   /**
    * This method simply returns the name of the attribute.
    * @return  the name.
    */
   public String getName() {
      return this.name;
   }

   /**
    * This method simply returns the string representing the expected value of
    * the attribute. 
    * @return  the value.
    */
   public String getValue() {
      return this.value;
   }

   /**
    * This method simply returns the comparator associated with this 
    * instance.
    * @return  the comparator.
    */
   public ComparatorEnum getComparator() {
      return this.comp;
   }

   /**
    * This method clones this instance.
    * @return the cloned instance.
    * @throws CloneNotSupportedException  never thrown.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * This method compares two Expression-objects for semantic equality.
    * In detail, name, value and comparator are compared.
    * @param obj an expression to compare the current one with.
    * @return <code>true</code> if the objects are identical, 
    *         <code>false</code> if that is not the case.
    */
    public boolean equals(Expression obj) {
      // Throws NullPointerException if the argument, the comparator or any field is null. This
      // overloads equals rather than overriding equals(Object), so hash-based collections and
      // equals(Object) callers never use it.
      if (this.getComparator().getValue().equals(obj.getComparator().getValue())
         && this.getName().equals(obj.getName())
         && this.getValue().equals(obj.getValue())) {
         return true;
      } else {
         return false;
      }
    }

   private String name;
   private String value;
   private ComparatorEnum comp;
	static final long serialVersionUID = 1L;
} /* Expression */
