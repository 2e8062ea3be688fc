package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * This class tries to detect the project name from an Eclipse project file.
 * 
 */
public class ProjectNameEclipse
    implements
    IContextInfo {

    private String projectName = null;

    public ProjectNameEclipse(String[] srcFolders) {
        // The first folder that yields a name wins; later folders are not read.
        for (int i = 0; i < srcFolders.length; i++) {
            String oneFolder = srcFolders[i];
            projectName = checkOneFolder(oneFolder);
            if (projectName != null) {
                return;
            }
        }
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * The source folder might is located in some subfolder. The Eclipse project
     * definition might not be in the same folder. We may check for parent
     * folder(s)
     */
    private String checkOneFolder(String folder) {
        String result = null;
        File srcFolder = new File(folder);
        File handle = new File(srcFolder, ".project");
        // The source folder itself is checked first, then only its direct parent.
        if (handle.canRead()) {
            result = checkProjectFile(handle);
        }
        if (result == null) {
            // May be null for a folder without a parent; new File(null, ".project") then names a
            // relative ".project".
            File parentFolder = srcFolder.getParentFile();
            handle = new File(parentFolder, ".project");
            if (handle.canRead()) {
                result = checkProjectFile(handle);
            }
        }
        return result;
    }

    /**
     * @return the project name or null. The first line containing the tags
     *         <name> and </name> is used.
     */
    private String checkProjectFile(File handle) {
        String result = null;
        try {
            Reader tmp = new FileReader(handle);
            BufferedReader reader = new BufferedReader(tmp);
            // ready() can stop the loop before end of file; only lines readable without blocking
            // are scanned.
            while (reader.ready()) {
                String line = reader.readLine();
                if (line != null) {
                    int startpos = line.indexOf("<name>");
                    if (startpos >= 0) {
                        int endpos = line.indexOf("</name>");
                        // Both tags must be on one line with the end tag after the start, e.g.
                        // "<name>p1</name>" gives "p1".
                        if (endpos > 0) {
                            result = line.substring(startpos + 6, endpos);
                            return result;
                        }
                    }
                }
            }
            reader.close();
            tmp.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Since the project meta data is has as a source an Eclipse project file the
     * codeline and the location cannot be retrieved
     * 
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.IContextInfo#getCodeline()
     */
    public String getCodeline() {
        return null;
    }

    /**
     * Since the project meta data is has as a source an Eclipse project file the
     * codeline and the location cannot be retrieved
     * 
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.IContextInfo#getLocation()
     */
    public String getLocation() {
        return null;
    }
}
