package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.List;

/**
 * This class represents a list of attributes out of an item type which should
 * be displayed in a certain view.
 */

public class DisplayAttributes extends AttributeCollection implements Cloneable,
    Serializable {

   /**
    * This method is responsible for instantiating the object that holds display
    * attributes.
    * @param attributes  the displays attributes.
    */
   public DisplayAttributes(List attributes) {
      // The clone relies on the superclass's clone; any copying of the list happens there.
      super(attributes);
   }

   /**
    * This method clones this instance.
    * @return the cloned instance.
    * @throws CloneNotSupportedException  never thrown.
    */
   public Object clone() throws CloneNotSupportedException {
      DisplayAttributes d = (DisplayAttributes)super.clone();
      return d;
   }
   static final long serialVersionUID = 1L;
}
