package com.sap.netweaver.bc.uwl.core.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * To read resources from a local folder
 */
public final class ResourceClassLoader extends ClassLoader {
    private File folder;
    private String rbName;

    /**
     * Constructs a ResourceClassLoader
     * 
     * @param path
     *            the folder holding the resources
     * @param resBundleName
     *            the resource bundle name
     */
    public ResourceClassLoader(File path, String resBundleName) {
        this.folder = path;
        this.rbName = resBundleName;
    }

    /**
     * Looks the resource up in the folder as getResourceAsStream does (ResourceBundle asks for it
     * by this method).
     */
    public URL getResource(String name) {
        int idx = name.lastIndexOf('/');
        File file = new File(folder, idx > 0 ? name.substring(idx + 1) : name);
        if (!file.exists())
            file = new File(folder, name.replace('/', '.'));
        try {
            return file.exists() ? file.toURI().toURL() : null;
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Overrides the getResourceAsStream method; looks the resource up in the
     * folder first by its simple name, then by its name with '/' replaced by '.'
     * 
     * @param name
     *            the resource bundle name
     * @return the byte stream (InputStream) read, or null if not found
     */
    public InputStream getResourceAsStream(String name) {
        int idx;
        String convertedName = name;
        idx = name.lastIndexOf('/');

        // Only the part after the last '/' is tried first; for "a/b/c.properties" that is
        // "c.properties". A leading '/' at index 0 is left unstripped.
        if (idx > 0) {
            convertedName = name.substring(idx + 1);
        }

        File file = new File(folder, convertedName);
        if (!file.exists()) {
            // Fallback: the whole path as a flat file name, e.g. "a.b.c.properties".
            convertedName = name.replace('/', '.');
            file = new File(folder, convertedName);

    		if (!file.exists()) {
    			return null;
    		}
        }

		// If the file vanishes between the exists check and the open, null is returned, the same
		// as not found.
		FileInputStream is = null;
		try {
			is = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			is = null;
		}
		return is;
    }
}
