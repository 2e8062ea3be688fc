/*
 * Packs the "_api.xml" files found under one root folder into zip archives written into that root,
 * at most about two thousand files each unless one group is larger. main validates the single
 * argument and stores it as the shared root. collectAllFiles then walks the tree, filling the
 * static file list and a parallel list of group sizes, and checks each file's package tag against
 * its path. addFilesToZip cuts the file list into ranges along those groups. All state is static,
 * so the steps must run once and in this order.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipRepacking {
  public static final int READ_BUFFER_SIZE = 4096;
  public static final String OUTPUT_FILE_PREFIX = "archive_";
  public static final String OUTPUT_FILE_TYPE = ".zip";
  public static final String INPUT_FILE_TYPE = "_api.xml";
  public static final String PACKAGE_TAG_IN_XML = "PKG";
  public static final String QUOTES_IN_XML = "\"";
  public static final int MIN_NUMBER_OF_FILES_TO_ONE_ZIP = 1000;
  public static final int MAX_NUMBER_OF_FILES_TO_ONE_ZIP = 2000;
  public static final int MAX_NUMBER_OF_FILES = 300000;
  /**
   * Paths of every matching file in walk order; the archive ranges in addFilesToZip are indexes
   * into this list.
   */
  private static Vector<String> allFilesToZip = new Vector<> (MAX_NUMBER_OF_FILES,0);
  public static final int FOLDERS_NUMBER = 10000;
  /**
   * Sizes, as decimal strings, of runs of matching files; a run ends when the walk meets a
   * directory, and the sizes sum to the length of allFilesToZip once main adds the last run.
   */
  private static Vector<String> filesNumberInFolder = new Vector<>(FOLDERS_NUMBER,0);
  private static int filesToOneZipNumber = 0;
  private static  int currentFolderFiles = 0;
  private static boolean inCurrentFolder = false;
  private static String rootFolder = null;
public ZipRepacking() {
}

  /**
   * The running count is not reset on return from a subfolder, so files listed after a subfolder
   * can join the count of that subfolder's last run.
   */
  public static void collectAllFiles (String rootFolder1) {
      File root = new File (rootFolder1);
    String[] contents = root.list();
    for (int i = 0; i < contents.length; i++) {
      String fileName = rootFolder1 + File.separator + contents[i];
      File file = new File(fileName);
      if(file.isDirectory()) {
          // Closes the current run only when it holds at least one file, so no zero sizes are
          // recorded here.
          if (inCurrentFolder){
              inCurrentFolder = false;
              //Print out value to filesNumberInFolder
              filesNumberInFolder.addElement(Integer.toString(currentFolderFiles));
              currentFolderFiles = 0;
          }
          collectAllFiles (file.toString());
      }
      else if (file.isFile() &&  file.toString().endsWith(INPUT_FILE_TYPE)){
          allFilesToZip.addElement(file.toString());
          currentFolderFiles++;
          if (!inCurrentFolder)
            inCurrentFolder = true;
          reportInconsistentPackageDeclaration(file);
      }
      else
        System.out.println("NOT for archive:  "+ file.toString());
    }
  }

  /**
   * Parsing of xml file for definition of the package extracted from xml file name
   */
    public static void reportInconsistentPackageDeclaration(File xmlFile){
    try (BufferedReader in = new BufferedReader(new FileReader(xmlFile))) {
        String record,xmlFileName = xmlFile.toString();

        int indexLast = xmlFileName.lastIndexOf(File.separator);
        // Expected package is the path between the root and the last separator, read from the
        // static root, so parsingParams must run first; Math.min yields an empty string for a file
        // directly in the root. Example: root C:\in and file C:\in\com\sap\a_api.xml give com\sap,
        // then com.sap below.
        String fileEntry = xmlFileName.substring(Math.min(rootFolder.length() + 1, indexLast),indexLast);
        fileEntry = fileEntry.replace('\\','.');
        while ((record=in.readLine()) != null)
        {
            int packageLine =record.indexOf(PACKAGE_TAG_IN_XML);
            if (packageLine !=-1){
                // Takes the text between the first two quotes after the tag, e.g. PKG="com.sap"
                // yields com.sap, compared ignoring case.
                int startIndex = record.indexOf(QUOTES_IN_XML,packageLine);
                int endIndex = record.indexOf(QUOTES_IN_XML,startIndex+1);
                if (startIndex !=-1 && endIndex !=-1){
                    String packageValue = record.substring(startIndex + 1,endIndex);
                    if (!packageValue.equalsIgnoreCase(fileEntry))
                        System.out.println("Do NOT Match package definition " + packageValue + " and file location of " +  xmlFileName);
                 }
                else{
                    System.out.println("Package value cannot be found in " + xmlFileName);
                    return;
                }
                // Only the first line containing the tag is checked.
                return;
              }
           }
           // Reached only when no line contains the tag. The reader is closed on every path.
           System.out.println("MISSING package definition in  " + xmlFileName);
         } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

  /**
   * Groups are never split: the running total grows group by group until it passes the maximum or
   * the last group is reached, then the files in [start, stop) go into one new archive.
   */
  public static void addFilesToZip(){
  
    int allEntries = filesNumberInFolder.size();
    int start = 0;
    int stop = 0;
    for (int i = 0; i < allEntries; i++){
    
      int number = Integer.parseInt(filesNumberInFolder.get(i));
      filesToOneZipNumber+=number;
      if (filesToOneZipNumber > MAX_NUMBER_OF_FILES_TO_ONE_ZIP || i == allEntries - 1){
        // Keep the current folder for the next zip unless it alone exceeds the limit
        if (i < allEntries - 1 && filesToOneZipNumber > number){
          // Stepping i back makes the loop revisit the overflowing group as the first of the next
          // batch. Example: sizes 1500, 800, 300 reach 2300 at i=1, so the first archive gets
          // files 0 to 1499 and the second 1500 to 2599. A single group above the maximum equals
          // the total and is archived alone.
          i--;
          filesToOneZipNumber -=number;
          }
        stop +=filesToOneZipNumber;
        Date date = new Date();
        String zipFileName = rootFolder + File.separator + OUTPUT_FILE_PREFIX + date.getTime() + OUTPUT_FILE_TYPE;
        System.out.println("Creating...  "+ zipFileName);
        try {
           //Create zip
           ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)));
           for (int j = start; j < stop; j++){
             String fileName = allFilesToZip.get(j);
             BufferedInputStream in = new BufferedInputStream(new FileInputStream(fileName));
             // Entry name is the path relative to the root folder
             String zipEntry = fileName.substring(rootFolder.length());
                    // Drops the leading separator so the entry path is relative, e.g.
                    // com\sap\a_api.xml.
                    if (zipEntry.startsWith(File.separator))
                      zipEntry = zipEntry.substring(1);

             out.putNextEntry(new ZipEntry(zipEntry));
             int count=0;
             byte[] buffer = new byte[READ_BUFFER_SIZE];
             while ((count = in.read(buffer, 0, READ_BUFFER_SIZE)) != -1) {
               out.write(buffer, 0, count);
             }
             in.close();
             out.closeEntry();
           }
           //Get here when finish with the current zip file
            out.close();
            // The next batch starts right after the files just written.
            start+=filesToOneZipNumber;
            filesToOneZipNumber = 0;
        }catch (IOException ex) {
           ex.printStackTrace();
        }
      }
    }
  }

  public static  void main(String[] args) {
    boolean isOK = parsingParams(args);
    if (!isOK)
      return;
    System.out.println();
    System.out.println("Collecting files for zipping... ");
    collectAllFiles(rootFolder);
    //Print out value to filesNumberInFolder
    filesNumberInFolder.addElement(Integer.toString(currentFolderFiles));
    System.out.println("Adding files to archive... ");
    addFilesToZip();
    System.out.println("Done. ");
  }											 

   public static boolean parsingParams(String[] args){
    if(args.length != 1){
      System.out.print("The tool has one parameter - input folder. ");
      return false;
    }
    else{
      rootFolder = args[0];
      File file = new File(rootFolder);
      if(!file.exists()){
        System.out.println("Please specify an existing folder. ");
        return false;
      }
      else if(!file.isDirectory()){
        System.out.println(args[0] + " is not a folder. ");
        return false;
      }
      else if (!file.canRead() || !file.canWrite()){
        System.out.println("The folder " + args[0] + " cannot be accsessed. ");
        return false;
      }
      else
        return true;
      }
    }

}
