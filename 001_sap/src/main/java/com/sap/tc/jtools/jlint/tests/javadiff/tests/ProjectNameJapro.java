/*
 * Derives the project name, codeline and location from Ant properties; the name may also come from
 * a cfg/.dcdef file above a source folder. PROJECT and SUBPROJECT.NAME form the base name. A name
 * from .dcdef is mangled and is used only when neither property is set. The codeline comes
 * straight from RELEASE and the location from LOCATION.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * This class tries to detect the project name from the Ant properties and the
 * Japro style configuration (cfg/.dcdef).
 * 
 */
public class ProjectNameJapro
    implements
    IContextInfo {

    private String projectName = null;

    private Properties antProperties;

    public ProjectNameJapro(
        String[] srcFolders,
        ILogHandler logger,
        Properties antProp) {

        antProperties = antProp;
        // A null argument is replaced by an empty Properties so the getters never work on null.
        if (antProperties == null) {
            antProperties = new Properties();
        }
        // Example: PROJECT=core with SUBPROJECT.NAME=ui gives core_ui; either property alone is
        // used as is.
        String antProjectName = antProperties.getProperty("PROJECT");
        String antSubProjectName = antProperties.getProperty("SUBPROJECT.NAME");
        if (antProjectName == null) {
            antProjectName = antSubProjectName;
        } else if (antSubProjectName != null) {
            antProjectName = antProjectName + "_" + antSubProjectName;
        }
        projectName = antProjectName; // may be null
        // Every folder is checked and each found name overwrites the previous, so the last
        // folder with a name counts.
        for (int i = 0; i < srcFolders.length; i++) {
            String oneFolder = srcFolders[i];
            String folderName = checkOneFolder(oneFolder);
            if (folderName != null) {
                projectName = folderName;
                // When an Ant name exists, a .dcdef name only produces a warning and the Ant name
                // is put back, so the properties always win.
                if (antProjectName != null) {
                    logger.logMessage("Project name not sure: " + antProjectName + " or " + projectName, null);
                    projectName = antProjectName;
                }
            }
        }
        if (antProjectName != null) {
            if (projectName == null) {
                projectName = antProjectName;
            }
        }
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * @return name of codeline if contained in the ant properties
     */
    public String getCodeline() {
        // Null when RELEASE is unset, letting ProjectName try the other detectors.
        return antProperties.getProperty("RELEASE");
    }

    /**
     * @return name of location if contained in the ant properties
     */
    public String getLocation() {
        return antProperties.getProperty("LOCATION");
    }

    /**
     * The japro file cfg/.dcdef is looked for in the parent folders of the
     * source folder, up to four levels above it.
     */
    private String checkOneFolder(String folder) {
        // Checks the cfg folder in the source folder's parent and then in up to three further
        // ancestors, stopping at the first .dcdef that yields a name. For a/b/c/d/src that is
        // a/b/c/d/cfg, a/b/c/cfg, a/b/cfg, then a/cfg. A bare relative name such as src has no
        // parent, so nothing is checked.
        String result = null;
        File srcFolder = new File(folder);
        File parentFolder = srcFolder.getParentFile();
        if (parentFolder != null) {
            File handle = new File(parentFolder, "cfg");
            if (handle.canRead() && handle.isDirectory()) {
                result = checkCfgFolder(handle);
            }
            if (result == null) {
                parentFolder = parentFolder.getParentFile();
                if (parentFolder != null) {
                    handle = new File(parentFolder, "cfg");
                    if (handle.canRead() && handle.isDirectory()) {
                        result = checkCfgFolder(handle);
                    }
                    if (result == null) {
                        parentFolder = parentFolder.getParentFile();
                        if (parentFolder != null) {
                            handle = new File(parentFolder, "cfg");
                            if (handle.canRead() && handle.isDirectory()) {
                                result = checkCfgFolder(handle);
                            }
                            if (result == null) {
                                parentFolder = parentFolder.getParentFile();
                                if (parentFolder != null) {
                                    handle = new File(parentFolder, "cfg");
                                    if (handle.canRead() && handle.isDirectory()) {
                                        result = checkCfgFolder(handle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    } // checkOneFolder

    private String checkCfgFolder(File cfgFolder) {
        String result = null;
        File dcdef = new File(cfgFolder, ".dcdef");
        if (dcdef.canRead()) {
            result = checkProjectFile(dcdef);
            if (result != null) {
                // Mangling here means the later mangle in ProjectName leaves this name unchanged.
                result = ProjectName.mangleName(result);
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
            // Reads while input is ready and takes the first line containing both tags. For
            // example, the line <name>core</name> gives core, the text between the tags.
            while (reader.ready()) {
                String line = reader.readLine();
                if (line != null) {
                    int startpos = line.indexOf("<name>");
                    if (startpos >= 0) {
                        int endpos = line.indexOf("</name>");
                        if (endpos > 0) {
                            result = line.substring(startpos + 6, endpos);
                            // Closing the BufferedReader also closes the FileReader beneath it.
                            reader.close();
                            tmp.close();
                            return result;
                        }
                    }
                }
            }
            reader.close();
            tmp.close();
        } catch (FileNotFoundException e) {
            // A missing file becomes an unchecked exception. Other read errors only print a trace
            // and return null unless the name was already read.
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
