/*
 * Settles the project name, codeline and location once, in the constructor; the getters only
 * return the stored values. An explicit parameter is used as given, while the literal AUTO_DETECT
 * asks three detectors in turn: Ant properties with cfg/.dcdef, an Eclipse .project file, and the
 * generated-folder rule. Each value takes the first non-null answer from that chain.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.util.Properties;

/**
 * This class tries to detect the project name from different sources. It checks
 * if the user has provided a project name in the Ant script. It checks the
 * Japro style configuration. It also checks for a Eclipse project file. If no
 * project does match the "nogen" rule the source folders look like being
 * generated
 * 
 */
public class ProjectName
    implements
    IContextInfo {

    private String _projectName;

    private String _codeline;

    private String _location;

    public ProjectName(
        String[] srcDirs,
        ILogHandler logger,
        Properties antProperties,
        String parameterProjectName,
        String parameterCodeline,
        String parameterLocation) {
        // All three detectors do their file checks here, even when every parameter is explicit.
        IContextInfo tmp1 = new ProjectNameJapro(srcDirs, logger, antProperties);
        IContextInfo tmp2 = new ProjectNameEclipse(srcDirs);
        IContextInfo tmp3 = new ProjectNameGenerated(srcDirs);
        if ("AUTO_DETECT".equals(parameterProjectName)) {
            _projectName = tmp1.getProjectName();
            if (_projectName == null) {
                _projectName = tmp2.getProjectName();
                if (_projectName == null) {
                    _projectName = tmp3.getProjectName();
                    if (_projectName == null) {
                        // Last resorts for the name: the first source folder, for example /src/x,
                        // which becomes ~src~x after mangling, or UNKNOWN_PROJECT when no folders
                        // are given.
                        if (srcDirs.length > 0) {
                            _projectName = srcDirs[0];
                            logger.logMessage("Using project name from SrcDir " + _projectName, null);
                        }
                        if (_projectName == null) {
                            _projectName = ProjectMetaInfo.UNKNOWN_PROJECT;
                            logger.logMessage("Using default project name " + _projectName, null);
                        }
                    } else {
                        logger.logMessage("Using project name from ProjectNameGenerated " + _projectName, null);
                    }
                } else {
                    logger.logMessage("Using project name from ProjectNameEclipse " + _projectName, null);
                }
            } else {
                logger.logMessage("Using Project name from ProjectNameJapro " + _projectName, null);
            }
            // Only auto-detected names are mangled; an explicit parameter keeps its slashes and
            // colons.
            _projectName = ProjectName.mangleName(_projectName);
        } else {
            logger.logMessage("Using project name from JLin parameter " + parameterProjectName, null);
            _projectName = parameterProjectName;
        }
        // Codeline and location fall back the same way, but of the three detectors only the Japro
        // one can return non-null, so they may stay null.
        if ("AUTO_DETECT".equals(parameterCodeline)) {
            _codeline = tmp1.getCodeline();
            if (_codeline == null) {
                _codeline = tmp2.getCodeline();
                if (_codeline == null) {
                    _codeline = tmp3.getCodeline();
                }
            }
        } else {
            _codeline = parameterCodeline;
        }
        if ("AUTO_DETECT".equals(parameterLocation)) {
            _location = tmp1.getLocation();
            if (_location == null) {
                _location = tmp2.getLocation();
                if (_location == null) {
                    _location = tmp3.getLocation();
                }
            }
        } else {
            _location = parameterLocation;
        }
    }

    public String getProjectName() {
        return _projectName;
    }

    /**
     * Path delimiters '/' and location delimiters ':' are replaced by '~'.
     */
    public static String mangleName(String projectName) {
        // Example: C:/work/proj becomes C~~work~proj.
        String tmp = projectName.replace('/', '~');
        String result = tmp.replace(':', '~');
        return result;
    }

    public String getCodeline() {
        return _codeline;
    }

    public String getLocation() {
        return _location;
    }
}
