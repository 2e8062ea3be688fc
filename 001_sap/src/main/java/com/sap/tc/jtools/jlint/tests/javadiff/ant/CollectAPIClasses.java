/*
 * Implements an Ant task that extracts from jar files only the class files named as keys in a
 * properties list, writing them under the output directory. execute loads the list, then passes
 * the same Properties object to handleOneZip for each jar. handleOneZip removes each key once its
 * class is found, so a class already taken from one jar is not extracted again from a later jar.
 * Any keys left after the last jar are printed as missing classes. setapilist and
 * setoutputdirectory must be called before execute.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.ant;

import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIDiffUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;

public class CollectAPIClasses extends Task {
    private String _outputDirectory = null;
    /**
     * Path of a properties file whose keys are dotted class names; the values are never read.
     */
    private String _apiList = null;
    private Set<String> _apijarfiles;

    public CollectAPIClasses() {
        super();
        _outputDirectory = null;
        _apijarfiles = new HashSet<String>();
        System.out.println("Konstruktor durchlaufen ");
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
     *  setapilist
     * @param     param  the properties file listing the API classes
     */
    public void setapilist(String param) {
        System.out.println("setze api list auf " +param );
        _apiList = param;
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
                // Each included file is stored as an absolute path under the fileset's base
                // directory, and the set drops duplicates.
                _apijarfiles.add(dirName + File.separator + fileName);
            }
        }
        
        
    }
    
    /**
     * Reads every entry of one jar and copies a class entry when its dotted name is still a key in
     * classes, then removes that key. An IOException is printed, stops the work on this jar only,
     * and execute goes on with the next jar.
     */
    private void handleOneZip(String jarname,
                              Properties classes) {
        try {
            File zipfileF = new File(jarname);
            File outDir = new File(_outputDirectory);
            ZipFile zipFile = new ZipFile(zipfileF);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // Slashes, backslashes and '$' all become dots, so keys must write nested classes
                // with a dot, for example "com/x/A$B.class" matches key "com.x.A.B".
                String comparename = name.replace('/','.');
                comparename = comparename.replace('$','.');
                comparename = comparename.replace('\\','.');
                if (name.endsWith(".class")) {
                    // The replacements keep the string length, so cutting at name.length() minus 6
                    // removes exactly ".class" from comparename.
                    comparename = comparename.substring(0,name.length()-6);
                    // check, if this needs to be extracted:
                    if (classes.containsKey(comparename)) {
                        if (entry.isDirectory()) {
                            File folder = new File(_outputDirectory, name);
                            folder.mkdirs();
                        } else {
                            InputStream in = zipFile.getInputStream(entry);                            
                            // makedirs receives the entry's full path inside the jar, so the
                            // extracted file keeps its package folders under the output directory.
                            OutputStream out = APIDiffUtil.makedirs(outDir, name);
                            APIDiffUtil.copyInputStream(in,out);
                        }
                        // Removing the key means only the first jar in set order that holds the
                        // class supplies it, and what is left in classes is exactly the unfound
                        // set.
                        classes.remove(comparename);
                    }
                }
            }
            zipFile.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     *   execute the task
     */
    public void execute() throws BuildException {
        try {
            Properties prop = new Properties();
            InputStream in;
            try {
                File file = new File(_apiList);
                in = new FileInputStream(file);
                prop.load(in);  
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Both load failures become a RuntimeException that carries only the message, and
                // the outer catch prints it again before rethrowing.
                throw new RuntimeException(e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage());

            }
            Iterator<String> it = _apijarfiles.iterator();
            while (it.hasNext()) {
                String oneZip = it.next();
                handleOneZip(oneZip,prop);
                
            }
            
            // prop.list prints each remaining key with its value, which gives the classes that no
            // jar supplied.
            if (!prop.isEmpty()) {
                System.out.println("Missing API classes:");
                prop.list(System.out);
            }
            System.out.println("Execute has finished");
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            throw ex;
        } 
    }
    
    
    /**
     *  main for testing purposes  
     * @param    args file arguments
     */
    public static void main(String[] args) {
        CollectAPIClasses tmp = new CollectAPIClasses();
        tmp.setoutputdirectory("C:/Temp/APIBIN3/out");
        tmp.setapilist("c:/temp/all_classes.txt");
        // Writes the private field directly, because the class offers no single-path setter for
        // API jars.
        tmp._apijarfiles.add("C:\\CheckTools\\Output\\BinaryConverter\\645\\layer\\tmp\\jars\\lib\\java/vendor.example~bi~mmr~core~default.jar");
        tmp.execute();
    }

}
