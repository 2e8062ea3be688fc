package com.sap.tc.jtools.jlint.tests.javadiff.tests;

/**
 * Detects generated sources: if every source folder contains a "gen" path
 * component, the project name is "generated", otherwise null.
 * 
 */
public class ProjectNameGenerated
    implements
    IContextInfo {

    /**
     * Starts as "generated" and is reset to null by the first folder lacking a "gen" component, so
     * an empty folder list counts as generated.
     */
    private String projectName = "generated";

    public ProjectNameGenerated(String[] srcFolders) {
        for (int i = 0; i < srcFolders.length; i++) {
            String oneFolder = srcFolders[i];
            if (isNotGenerated(oneFolder)) {
                projectName = null;
                return;
            }
        }
    }

    public String getProjectName() {
        return projectName;
    }

    private boolean isNotGenerated(String folder) {
        // Mangling lets "/gen/" and ":gen:" both match "~gen~"; a leading "gen/" without a
        // delimiter before it does not match.
        String tmp = ProjectName.mangleName(folder);
        if (tmp.indexOf("~gen~") < 0) {
            return true;
        }
        return false;
    }

    /**
     * Since the project was generated the codeline and the location cannot be
     * retrieved
     * 
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.IContextInfo#getCodeline()
     */
    public String getCodeline() {
        return null;
    }

    /**
     * Since the project was generated the codeline and the location cannot be
     * retrieved
     * 
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.IContextInfo#getLocation()
     */
    public String getLocation() {
        return null;
    }
}
