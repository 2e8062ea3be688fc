/*
 * Implements an Ant task that gathers jar files and directories into two path sets, one for API
 * files and one for additional files, and hands them to a BinaryConverter when the build runs it.
 * The setters and nested fileset adders must all run before execute, because execute only reads
 * the two sets and the scalar fields at that point. Both sets are HashSets, so a path given twice
 * is kept once. The File arrays built in execute follow the sets' iteration order, not the order
 * in which paths were added.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.ant;

import com.sap.tc.jtools.jlint.tests.javadiff.BinaryConverter;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;

public class BinaryConverterAntWrapper extends Task {
    private String _outputDirectory = null;
    private String _scname = null;
    private Set<String> _apijarfiles;
    private Set<String> _additionaljarfiles;
    /**
     * Shared by every instance in the JVM; it only numbers the constructor's console message.
     */
    private static int counter = 0;
    /**
     * Defaults to true, so output is zipped unless setdozip is given a value other than "true".
     */
    private boolean _doZip = true;
    /**
     * Stays the char zero value when setpackageseparatorchar is never called, and that value is
     * passed on to the converter unchanged.
     */
    private char _packageSeparatorChar;
    /**
     *  constructor
     */
    public BinaryConverterAntWrapper() {
        super();
        _outputDirectory = null;
        _apijarfiles = new HashSet<String>();
        _additionaljarfiles = new HashSet<String>();
        System.out.println("Konstruktor durchlaufen " +counter );
        counter++;
    }
    /**
     *  setoutputdirectory
     * @param     param  the string containing the target directory name
     */
    public void setoutputdirectory(String param) {
        System.out.println("setze Output Directory auf " +param );
        _outputDirectory = param;
    }
    /**
     *   setrootdirectory
     * @param      param  the root directory where the class and jar 
     *                    files are stored in
     */
    public void setrootdirectory(String param) {
        System.out.println("setze root Directory auf " +param );
        // The path is only checked for existence, and a missing directory aborts with a
        // RuntimeException; the value is not stored in any field that execute reads.
        File dir = new File(param);
        if (!dir.exists()) {
            throw new RuntimeException("root dir does not exist "+param);
        }
    }
    /** 
     *  setotherjarfile
     * @param    param  the jarfile that is added to the api jar
     */  
    public void setotherjarfile(String param) {
        System.out.println("setze other jar file auf " +param );
        _additionaljarfiles.add(param);
    }
    /**
     * setdozip - whether the converter zips its output
     * @param   param  the string 
     */
    public void setdozip(String param) {
        System.out.println("setze doZip auf " +param );
        // parseBoolean is true only for "true" in any letter case; "yes", "1" or null all give
        // false.
        _doZip = Boolean.parseBoolean(param);
    }
    /**
     * setscname - store the component name in a corresponding property 
     * 
     * @param  param the name of the jar file
     */
    public void setscname(String param) {
        System.out.println("setze scname auf " +param );
        // The value is stored as given.
        _scname = param;
    }
    /**
     * setpackageseparatorchar.
     * @param     param  the separator 
     */
    public void setpackageseparatorchar(String param) {
        System.out.println("setze packageSeparatorChar auf " +param );
        // Only the first character is kept, so "::" gives ':'; an empty string throws
        // StringIndexOutOfBoundsException.
        _packageSeparatorChar = param.charAt(0);
    }
    /**
     *  addConfiguredApijarfileset - add the filenames as set (directory and 
     *                               includes
     * @param files
     */
    public void addConfiguredApijarfileset(FileSet files) {
        System.out.println("addjarfileset erreicht");
        String dirName = "";
        Project prj = getProject();
        if (prj == null) {
            System.out.println("prj ist leer ");
        }
        // A null fileset adds nothing; a null project is only logged and is still passed to the
        // fileset calls below.
        if (files==null) return;
        File file = files.getDir(prj);
        // When the fileset has no base directory, dirName stays "", so each entry becomes the
        // separator plus its relative name, for example "/lib/a.jar".
        if (file == null) {
            System.out.println("file ist leer ");
        } else {
            dirName = file.getAbsolutePath();
        }
        DirectoryScanner it = files.getDirectoryScanner(prj);
        if (it == null) {
            System.out.println("it ist leer ");
        }
        // The scan must run before getIncludedFiles, which reports only what the last scan found.
        it.scan();
        String filenames [] = it.getIncludedFiles();
        if (filenames == null) {
            System.out.println("filenames ist leer ");
        } else {
            int numElements = filenames.length;
            for (int i = 0 ; i < numElements ; i++) {
                String fileName = filenames[i];
                System.out.println("about to add " + fileName);
                // Relative names are joined to the absolute base path, for example base "/work"
                // and "lib/a.jar" give "/work/lib/a.jar" on Unix.
                _apijarfiles.add(dirName + File.separator + fileName);
            }
        }
        
        
    } 
    
    /**
     *  addConfiguredApiDirset - add the dirname (ending with '\' or '/')
     */
    public void addConfiguredApiDirset(String dir) {
        System.out.println("addConfdirset erreicht");
        if (dir == null) return;
        // The directory string goes into the same set as API jar paths, without any check;
        // setApiDir below has the same effect.
        _apijarfiles.add(dir);
    } 
    
    /**
     * setApiDir - add the dirname ending with '\' or '/'
     * @param dir
     */
    public void setApiDir(String dir) {
        System.out.println("setdir erreicht");
        if (dir == null) return;
        _apijarfiles.add(dir);
    } 
    
    /**
     *  addConfiguredOtherjarfileset - filename as directory and includes
     * @param files
     */
    public void addConfiguredOtherjarfileset(FileSet files) {
        // Works the same way as addConfiguredApijarfileset, except that the scanned paths go into
        // the additional set rather than the API set.
        System.out.println("addotherfileset erreicht");
        String dirName = "";
        Project prj = getProject();
        if (prj == null) {
            System.out.println("prj ist leer ");
        }
        if (files==null) return;
        File file = files.getDir(prj);
        if (file == null) {
            System.out.println("file ist leer ");
        } else {
            dirName = file.getAbsolutePath();
        }
        DirectoryScanner it = files.getDirectoryScanner(prj);
        if (it == null) {
            System.out.println("it ist leer ");
        }
        it.scan();
        String filenames [] = it.getIncludedFiles();
        if (filenames == null) {
            System.out.println("filenames ist leer ");
        } else {
            int numElements = filenames.length;
            for (int i = 0 ; i < numElements ; i++) {
                String fileName = filenames[i];
                System.out.println("about to add " + fileName);
                _additionaljarfiles.add(dirName + File.separator + fileName);
            }
        }
        
        
    }
    /**
     * addApijarfile add a single file for api 
     * @param jarfile
     */
    public void addApijarfile(String jarfile) {
        System.out.println("about to add2 " + jarfile);
        // Has the same effect as setApijarfile: one path is added as given, with no existence
        // check.
        _apijarfiles.add(jarfile);
    }
    /**
     * setApijarfile add a single file for api 
     *     
     * @param   jarfile the name of the file to be added
     */
    public void setApijarfile(String jarfile) {
        System.out.println("about to add3 " + jarfile);
        _apijarfiles.add(jarfile);
    }
    
    /**
     *  getConverter 
     * @param apiFiles
     * @param otherFiles
     * @param outputDirectory
     * @param doZip
     * @return {@link BinaryConverter} the created {@link BinaryConverter}
     */
    private BinaryConverter getConverter(File[] apiFiles,
                                         File[] otherFiles,
                                         String outputDirectory,
                                         boolean doZip,
                                         String scname
                                         ,char packageSeparatorChar ) {
        // The two true flags and the null sit at fixed positions for every converter built here;
        // only the file arrays, output directory, zip flag, component name and separator vary.
        BinaryConverter result =
            new BinaryConverter(apiFiles,
                                otherFiles,
                                outputDirectory,
                                doZip,
                                true,
                                true,
                                scname,
                                null,
                                packageSeparatorChar);
        return result;
    }
    /**
     *   execute the task
     */
    public void execute() throws BuildException {
        try {
            int numApiFiles = _apijarfiles.size();
            // The array is sized from the set and the iterator fills each slot exactly once, so no
            // element is left null. An empty set gives an empty array.
            File[] apiFiles = new File[numApiFiles];
            Iterator<String> it = _apijarfiles.iterator();
            int i = 0;
            while (it.hasNext()) {
                String file = it.next();
                File handle = new File(file);
                apiFiles[i] = handle;
                i++;
            }
    
            int numFiles = _additionaljarfiles.size();
            File[] otherFiles = new File[numFiles];
            it = _additionaljarfiles.iterator();
            i = 0;
            while (it.hasNext()) {
                String file = it.next();
                File handle = new File(file);
                otherFiles[i] = handle;
                i++;
            }
            BinaryConverter tmp =
                    getConverter(apiFiles,otherFiles,
                                 _outputDirectory,
                                 _doZip,_scname,_packageSeparatorChar);
            // The converter is built fresh on each execute, and saveStatistics is the only call
            // made on it here.
            tmp.saveStatistics();
            System.out.println("Execute has finished");
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            throw ex;
        } catch (Error err) { 
            err.printStackTrace();
            throw err;
        }
        
    }
    /**
     *  main for testing purposes  
     * @param    args file arguments
     */
    public static void main(String[] args) {
        // Calls the setters in the same way Ant does, and execute comes last so that it sees every
        // configured value.
        BinaryConverterAntWrapper tmp = new BinaryConverterAntWrapper();
        tmp.setoutputdirectory("c:/temp/APIBIN2");
        tmp.setdozip("false");
        tmp.setscname("scname");
        tmp.addApijarfile("c:/temp/ArchivePool/loggingStandard/");
        tmp.execute();
    }

}
