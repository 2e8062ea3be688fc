package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Configuration class that stores mapping of display attribute values to images. 
 */
public class ImageMapping implements Cloneable, Serializable {

    public ImageMapping(HashMap maps, String defaultKey) {
         // With null maps the initial empty HashMap is kept, so lookups still work.
         if (maps != null)
             this.maps = maps;
         if (defaultKey != null) {
             // The default map is null when the key has no entry, and getImageMap then returns
             // null for unknown keys.
             this.defaultMap = (ImageMap) this.maps.get(defaultKey);
         }
    }
    
    /**
     * Get the image mapping for a specific value.
     * @param key the value of the display attribute the mapping is 
     *            associated with.
     * @return   the desired ImageMap, or the default value if the key is not known.
     */
    public ImageMap getImageMap(final String key) {
        // An unknown key or a null key gives the default map, which may be null.
        ImageMap data = (ImageMap) maps.get(key);
        if (data == null) data = defaultMap; 
        return data;
    }
    
    
    /**
     * Get all configured image maps for Attatchements etc.
     * @return all image maps that are configured for this attribute.
     */
    public Map getImageMaps() {
        return maps;
    }
    
    /**
     * This method indicates whether or not the image map provided as a parameter
     * is the default map for the display attribute with which this object is
     * associated.
     * @param map  the map to check.
     * @return <code>true</code> if this is the default image map,
     *         <code>false</code> otherwise.
     */
    public boolean isDefault(ImageMap map) {
        if (this.defaultMap == null)
            return false;
        // Compares by key through ImageMap.equals(ImageMap), not by identity.
        return this.defaultMap.equals(map);
    }
    
    /**
     * Get the Default ImageMap.
     * 
     * @return the Default ImageMap.
     */   
    public ImageMap getDefaultMap() {
      return this.defaultMap;
    }
       
    /**
     * Clones this instance. The clone contains deep copies of all the
     * encapsulated mappings in a new map. Only the default map reference
     * is pointed at the correct element.
     * 
     * @return a deep copy of this instance.
     * @throws CloneNotSupportedException never thrown from this routine, but
     *            may be thrown along the way.
     */
    public Object clone() throws CloneNotSupportedException {
        ImageMapping da = (ImageMapping)super.clone();
        // An empty map stays shared with the original, which is harmless only while nothing adds
        // entries to it.
        if (!da.maps.isEmpty()) {
            // if there are maps, clone the entire map list
            Iterator it = da.maps.keySet().iterator();
            HashMap newMap = new HashMap();
            while (it.hasNext()) {
                String key = (String)it.next();
                ImageMap d =    da.getImageMap(key);
                // A null value stored under a key makes this throw NullPointerException.
                newMap.put(key, (ImageMap)d.clone());
            } // while, cloning the maps
            if (da.defaultMap != null) {
                // The default is looked up by its key, so it points into the new copies. It
                // becomes null if its key is not in the map.
                da.defaultMap = (ImageMap)newMap.get(da.defaultMap.getKeyValue());
            }
            da.maps = newMap;
        }
        return da;
    }

    public static  class ImageMap implements Cloneable, Serializable {
        
        public ImageMap(String name, String imageName, Descriptions desc) {
            this.name = name;
            this.imageName = imageName;
            this.desc = desc;
        }
        
        /**
         * This is protected and overloads equals(Object) rather than overriding it. Two maps count
         * as equal when their keys match; a null key never matches.
         */
        protected boolean equals(ImageMap map){
            boolean matches = false;
            if (name!=null &&  name.equals(map.getKeyValue()))
                matches = true;
            return matches;
        }
        
        public String getShortText(Locale locale) {
            // Without descriptions the text is "", never null.
            String shortText = "";
            
            if (this.desc != null) {
               shortText = this.desc.getNonNullShort(locale);
            }
            
            return shortText;
        }
        
        public String getLongText(Locale locale) {
            String longText = "";
            
            if (this.desc != null) {
               longText = this.desc.getNonNullLong(locale);
            }
            
            return longText;
        }
        
        public Descriptions getDescriptions() {
            return desc;
        }
        
        public String getImageName() {
            return this.imageName;
        }
        
        public String getKeyValue() {
            return this.name;
        }
        
        public void setDescriptions(Descriptions descriptions)
        {
            this.desc = descriptions;
        }
        
        public void setImageName(String imageName)
        {
            this.imageName = imageName;
        }
        
        public void setKeyValue(String keyValue)
        {
            this.name = keyValue;
        }
        /**
         * This method indicates wether this map instance is an image map.
         * Image maps can corresponding images that are used for displaying the
         * value of an attribute.
         * 
         * @return <code>true</code> if this map can be used as an image map,
         *         <code>false</code> otherwise.
         */
        public boolean isImageMap() {
            // An image name made only of whitespace does not count as an image.
            if (this.imageName != null && this.imageName.trim().length() != 0)
                return true;
            else
                return false;
        }
        
        /**
         * This method implements a deep copy of this instance. Only the
         * <code>Descriptions</code> instance is copied, while the rest of the
         * elements of this data type are immutable.
         * 
         * @return a deep copy of this instance. 
         * @throws CloneNotSupportedException never thrown from this routine, but
         *            may be thrown along the way.
         */
        public Object clone() throws CloneNotSupportedException {
            ImageMap dm = (ImageMap)super.clone();
            if (dm.desc != null) {
                dm.desc = (Descriptions)dm.desc.clone();
            }
            return dm;
        }
        
        public String getRefBundle() {
            return refBundle;
        }
        
        public void setRefBundle(String refBundle) {
            this.refBundle = refBundle;
        }
        private String name;  // attribute
        private String imageName; // attribute
        private Descriptions desc;
        private String refBundle;
        static final long serialVersionUID = 1L;
    }
    
    private ImageMap defaultMap;
	private HashMap maps = new HashMap();
    static final long serialVersionUID = 1L;
}
