/*
 * Unpacks a configuration archive into a folder built from the configuration name, then finds the
 * configuration's XML file and resource bundle name among the extracted files. The constructor
 * saves the incoming stream as name.zip, unzips it, and on an IOException saves it again as
 * name.jar and retries. The folder, configuration name and archive file it records are shared by
 * the getters and by replaceFileInZip. replaceFileInZip rebuilds the archive with one entry
 * swapped for new content. Extraction checks every entry's canonical path and skips any entry that
 * would land outside the target folder.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.StreamUtils;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.util.Locale;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class Zipper
{
	private static final Location location = Location.getLocation(Zipper.class.getName());
	
	private String m_configuration = null;
	private File m_folder = null;
	/**
	 * Stays null when the constructor gets a null stream, and replaceFileInZip then returns
	 * without doing anything.
	 */
	private File m_zipFile = null;
	
	public static final String XML = "XML";
	/**
	 * getXmlFile checks both casings of the extension.
	 */
	public static final String xml = "xml";
	
	public static final String properties = "properties";
	
	public Zipper(String configName, String pathToUnzipTo, InputStream stream) throws IOException 
	{
		m_configuration = configName;
		
		// For example, configuration "a.b.c" under path "p" unpacks into p/a/b/c.
		m_folder = createFolder(pathToUnzipTo, m_configuration);
		
		try 
		{
			String nameToSave = null;
			if(stream != null)
			{
				nameToSave = m_configuration + ".zip";
				m_zipFile = saveOneFileInFolder(m_folder, nameToSave, stream);
			}
			
			// With a null stream, m_zipFile is null and unzip returns without reading, so the
			// folder keeps whatever it already held.
			unzip(m_folder, m_zipFile);
		}
		catch(IOException ex)
		{
			// retry with the stream saved as a jar file
			try 
			{
				String nameToSave = null;
				if(stream != null)
				{
					nameToSave = m_configuration + ".jar";
					// The .jar name makes createStream pick a JarInputStream. If this second
					// attempt also fails, the first IOException is the one thrown.
					m_zipFile = saveOneFileInFolder(m_folder, nameToSave, stream);
				}
				unzip(m_folder, m_zipFile);
			}catch(Exception helpEx){
				//throw the original exception
				throw ex; 
			}
		}
	}
	
	
	public File getZipFile()
	{
		return m_zipFile;
	}
	
	/**
	 * Tries three candidates in order. Take configuration "x.cfg": it first looks for
	 * "x.cfg.properties", then, after dropping the last dot segment, for "x.properties". Next it
	 * takes the first listed file with no underscore that ends in "properties" and returns its
	 * name up to the first dot. If nothing matches, it returns the last name tried even though no
	 * such file exists.
	 */
	public String getResourceBundleName()
	{
		String nametoUse = m_configuration;
		StringBuilder sb = new StringBuilder();
		sb.append(nametoUse);
		sb.append('.');
		sb.append(properties);
		
		String fileName = sb.toString();
		File checkFile = new File(m_folder, fileName);
		boolean bFound = checkFile.exists();
		if(!bFound)
		{
			int index = m_configuration.lastIndexOf('.');
			if(index > 0)
			{
				nametoUse = m_configuration.substring(0,index);
				sb = new StringBuilder();
				sb.append(nametoUse);
				sb.append('.');
				sb.append(properties);
				fileName = sb.toString();
				checkFile = new File(m_folder, fileName);
				bFound = checkFile.exists();
			}
		}
		
		if(!bFound)
		{
			String[] files = m_folder.list();
			for(int i = 0; i < files.length; i++)
			{
			    String lowerName = files[i].toLowerCase(Locale.ENGLISH);
				if(lowerName.indexOf('_') == -1) // skip locale-specific bundles
				{
					if(lowerName.endsWith(properties))
					{
						// For example, "uwl.properties" yields "uwl". A name starting with a dot
						// is skipped.
						int index = files[i].indexOf('.');
						if(index > 0)
						{
							bFound = true;
							nametoUse = files[i].substring(0,index);
							location.debugT(" Found bundlename as " + nametoUse);
							return nametoUse;
						}
					}
				}
			}
		}
		
		return nametoUse;
	}
	
	/**
	 * Creates the folder if it is missing. Only its direct children are deleted, and File.delete
	 * fails on non-empty subdirectories, so nested entries survive.
	 */
	public static void deleteFolderContents(String configName, String pathToUnzipTo)
	{
		File folder = createFolder(pathToUnzipTo, configName);
		
		//no need to delete the folder itself
		File[] files = folder.listFiles();
		for(int i = 0; i < files.length; i++)
		{
		    File file = files[i];
		    file.delete();
		}
	}
	
	/**
	 * Checks name.xml, then name.XML, then the first listed name ending in "xml" or "XML". That
	 * last match is case-sensitive and needs no dot, so ".Xml" is not matched. Returns null when
	 * nothing fits.
	 */
	public File getXmlFile() throws IOException {
		File file = new File(m_folder, m_configuration + '.' + xml);
		
		if ( file.exists() ) {
			return file;
		}
		
		file = new File(m_folder, m_configuration + '.' + XML);
		
		if ( file.exists() ) {
			return file;
		}
		
		String[] files = m_folder.list();
		
		String xmlFile = null;
		
		for ( int i=0 ; i<files.length ; i++ ) {
			String candidate = files[i];
			
			if ( candidate.endsWith(xml) || candidate.endsWith(XML) ) {
				xmlFile = candidate;
				break;
			}
		}
		
		if ( xmlFile == null ) {
			return null;
		}
		
		file = new File(m_folder, xmlFile);
		
		return file;
	}
	
	/**
	 * The stream type is chosen only from the file name's suffix.
	 */
	private static ZipInputStream createStream(String fileName, FileInputStream stream) throws IOException
	{
		ZipInputStream zis = null;
		
		if (isJar(fileName))
		{
			zis = new JarInputStream(stream);
		}
		else
		{
			zis = new ZipInputStream(stream);
		}
		
		return zis;
	}
	
	public static boolean isZipOrJar(String name)
	{
		return isZip(name) || isJar(name);
	}
	
	private static boolean isZip(String name)
	{
	    // Uppercasing with Locale.ENGLISH avoids locale-specific case rules, so the suffix test
	    // does not depend on the default locale.
	    name = name.toUpperCase(Locale.ENGLISH);
		return name.endsWith(".ZIP");
	}

	private static boolean isJar(String name)
	{
	    name = name.toUpperCase(Locale.ENGLISH);
		return name.endsWith(".JAR");
	}
	
	/**
	 * Returns false only for a null file. An IOException during extraction is logged and still
	 * yields true. Failures from opening the file or building the stream, which for a
	 * JarInputStream includes reading the manifest, propagate to the caller.
	 */
	private static boolean unzip(File targetFolder, File zipFile) throws IOException
	{
		if(zipFile == null)
		{
			location.debugT(" no zip file passed forunzipping ");
			return false;
		}
		FileInputStream stream = new FileInputStream(zipFile);
		ZipInputStream zis = createStream(zipFile.getName(), stream);
		try
		{
			ZipEntry entry = null;
			while((entry = zis.getNextEntry()) != null)
			{
				// Each call reads the data of the entry just returned by getNextEntry, so entries
				// are extracted strictly in archive order.
				extractOneFileFromZis(targetFolder, entry, zis);
			}
		}
		catch(IOException ex)
		{
			// extraction errors are only logged
			Logger.logException(location, Logger.CONFIG, ex);
			return true; 
		}
		finally
		{
			StreamUtils.closeStreamNoException(zis);
			StreamUtils.closeStreamNoException(stream);
		}
		
		return true;
	}
	
	
	// writes newFileContent into the zip as newFileName, dropping the entry originalFileName
	public void replaceFileInZip(String originalFileName, String newFileName, String newFileContent) throws IOException
	{
		if(m_zipFile == null || m_folder == null)
		{
			location.debugT(" No Zip file or foler found for m_configuration " + m_configuration);
			return;
		}
		
		// The new content is written to the folder first, then copied into the temporary archive
		// as its first entry, followed by the old entries.
		File newFile = saveOneFileInFolder(m_folder, newFileName, newFileContent);
		
		FileInputStream oldFileStream = new FileInputStream(m_zipFile);
		ZipInputStream oldZis = createStream(originalFileName, oldFileStream);
		// The temporary archive is the archive's name plus "tmp", in the same folder.
		File tmpTargetFile = new File(m_folder, m_zipFile.getName() + "tmp");
		if(!tmpTargetFile.exists())
		{
			tmpTargetFile.createNewFile();
		}
		
		ZipOutputStream tempZos = new ZipOutputStream(new FileOutputStream(tmpTargetFile));
		try
		{
			FileInputStream file = new FileInputStream(newFile);
			try
			{
				ZipEntry entry = new ZipEntry(newFileName);
				tempZos.putNextEntry(entry);
				StreamUtils.writeToStreamFromFis(tempZos, file);
				location.debugT(" Succesfully written the new file " + newFileName + " to the zip file ");
			}
			catch(IOException ex)
			{
				Logger.logExceptionWarning(location, Logger.CONFIG, ex);
				throw ex;
			}
			finally
			{
				StreamUtils.closeStreamNoException(file);
			}
			
			
			ZipEntry entry = null;
			while((entry = oldZis.getNextEntry()) != null)
			{
				// Directory entries are dropped, and the replaced entry is matched
				// case-insensitively.
				if((!entry.isDirectory()) &&
				   (!entry.getName().equalsIgnoreCase(originalFileName)))
				{
					location.debugT(" About to write " + entry.getName() + " to the zip file ");
					ZipEntry copiedEntry = new ZipEntry(entry.getName());
					tempZos.putNextEntry(copiedEntry);
					int sz = (int)entry.getSize();
					StreamUtils.writeToStreamFromZis(tempZos, oldZis, sz);
					location.debugT(" Succesfully written the" + entry.getName() + " to the zip file ");
				}
			}
		}
		finally
		{
			StreamUtils.closeStreamNoException(oldZis, tempZos);
		}
		
		// The old archive is deleted only when it lies directly in m_folder. Any same-named file
		// in the folder is then removed so renameTo has a free target.
		if(m_folder.getPath().equals(m_zipFile.getParent())){
			m_zipFile.delete();
		}
		
		File renamableFile = new File(m_folder, m_zipFile.getName());
		if ( renamableFile.exists() ) {
			renamableFile.delete();
		}
		
		// If the rename fails, m_zipFile points at the temporary archive, so later calls still see
		// the updated contents.
		boolean success = tmpTargetFile.renameTo(renamableFile);
		if(!success)
		{
			m_zipFile = tmpTargetFile;
		}
		
		location.debugT(" Succesfully Updated zip file Contents ");
	}
	
	// dots in the configuration name become directory separators
	private static final char DOT_CHAR = '.';
	private static File createFolder(String unzipPath, String name) 
	{
		name = name.replace(DOT_CHAR, File.separatorChar);
		File ret = new File(unzipPath, name);
		if(!ret.exists())
		{
			// mkdirs also creates missing parents, and its result is not checked.
			ret.mkdirs();
		}
		return ret; 
	}
	
	private static File saveOneFileInFolder(File folder, String fileName, String content) throws IOException
	{
		InputStream is = new StringBufferInputStream(content);
		try
		{
			// Delegates to the stream overload and closes the wrapper stream afterwards.
			return saveOneFileInFolder(folder, fileName, is);
		}
		finally
		{
			StreamUtils.closeStreamNoException(is);
		}
	}
	
	/**
	 * Overwrites any existing file. The content stream is left open for the caller to close.
	 */
	private static File saveOneFileInFolder(File folder, String fileName, InputStream content) throws IOException
	{
		File newFile = new File(folder, fileName);
		
		if(!newFile.exists())
		{
			newFile.createNewFile();
		}
		
		FileOutputStream fos = new FileOutputStream(newFile);
		try
		{
			StreamUtils.writeToStreamFromFis(fos, content);
		}
		finally
		{
			fos.close();
		}
		return newFile; 
	}
	
	// true if target lies inside folder after resolving ".." and links
	private static boolean isInsideFolder(File folder, File target) throws IOException
	{
		// The trailing separator keeps a sibling from matching; for example, folder /a/b must not
		// accept /a/bc/file.
		String folderPath = folder.getCanonicalPath() + File.separator;
		return target.getCanonicalPath().startsWith(folderPath);
	}
	
	private static void extractOneFileFromZis(File folder, ZipEntry ze, ZipInputStream zis) throws IOException 
	{
		
		if(ze.isDirectory()){
			// Directory entries only create directories inside the folder, and any failure is
			// swallowed so extraction continues.
			try {
				File dir = new File(folder,ze.getName());
				if (!isInsideFolder(folder, dir)) {
					return;
				}
				if (!dir.exists()) {
					dir.mkdirs();
				}
				
				return;
			} catch (Exception ex) {
				//may fail to creat the directory for example
				return;
			}
		}
		
		File oneFile = new File(folder, ze.getName());
		
		if (!isInsideFolder(folder, oneFile))
		{
			location.debugT(" Skipping entry outside the target folder: " + ze.getName());
			return;
		}
		
		if(!oneFile.exists())
		{
			// Parent directories are created first, so entries in nested paths can be written even
			// without their own directory entries.
			oneFile.getParentFile().mkdirs();
			oneFile.createNewFile();
		}
		
		FileOutputStream fos = new FileOutputStream(oneFile);
		try
		{
			// getSize returns -1 when the entry header does not record the size.
			int sz = (int)ze.getSize();
			StreamUtils.writeToStreamFromZis(fos, zis, sz);
		}
		catch(IOException ex)
		{
			// log it here so we can see which file fails to import
			Logger.logException(location, Logger.CONFIG, ex, " For File :" + oneFile.getName());
			if (ze.getName().toUpperCase(Locale.ENGLISH).endsWith(".MF")) // manifest failures are ignored
			{
				return;
			}
			// Any other failure leaves the per-file handler. unzip then logs it and stops
			// extracting the remaining entries.
			throw ex;
		}
		finally
		{
			fos.close();
		}
	}
}
