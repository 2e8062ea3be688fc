package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Class APIMetaInfo
 */
public class APIMetaInfo {

	private transient ILogHandler log;
	private transient IAssumptions _assumptions;
	// ser-prefix --> (project-name --> ProjectMetaInfo)
	private static transient HashMap<String,Map<String,ProjectMetaInfo>> metaInfoCache=new HashMap<String,Map<String,ProjectMetaInfo>>();

	HashMap<String,InstanceMetaInfo> processedClasses1=null;
	// project-name --> ProjectMetaInfo
	private HashMap<String,ProjectMetaInfo> processedProjects=null;
	
	// Classes added via addClass which are not in processedClasses1.
	private Set<String> unknownClasses;

	// ser-prefix --> global class for all external classes.
	private static transient Map<String,InstanceMetaInfo> externalClassCache=new HashMap<String,InstanceMetaInfo>();
	private static transient ExternalMetaInfo externalClasses=null;
	private String ser_prefix=null;
	private int ser_life_time=24000;
/**
 * APIMetaInfo constructor comment.
 */
public APIMetaInfo(String ser_start,ILogHandler logger,IAssumptions assumptions) {
	super();
	log=logger;
			
	processedClasses1=new HashMap<String,InstanceMetaInfo>();
	processedProjects=new HashMap<String,ProjectMetaInfo>();
	InstanceMetaInfoFactory factory=InstanceMetaInfoFactory.getFactory(ser_start);
	unknownClasses=new HashSet<String>();
	InstanceMetaInfo extern=factory.createInstanceMetaInfo("*","host","extern");
	extern.setIsExternalAPI(true);
	extern.setIsTest(false);
	// Each new instance replaces the shared external entry for its prefix and the static
	// externalClasses, which affects every other instance using the same prefix.
	externalClassCache.put(ser_start,extern);
	externalClasses=new ExternalMetaInfo(log);
	_assumptions=assumptions;
	ser_prefix=ser_start;
}
/**
 * Returns the newest modification time of all ser files in the given folders.
 * @return long
 * @param ser_start String
 * @param refFolders String[]
 */
public static long getTimestampNewestSerfile(String ser_start,String[] refFolders,IAssumptions assumptions) {
	// Stays 0 when no folder lists any matching file or a folder cannot be listed.
	long result=0;
	for(int i=0;i<refFolders.length;i++) {
		String oneDir=refFolders[i];
		SerFileFilter serFilter=new SerFileFilter(ser_start);
		File remoteFolder=new File(oneDir);
		String[] files=remoteFolder.list(serFilter);
		if (files!=null) {
			for(int j=0;j<files.length;j++) {
				String name=files[j];
				File file=new File(oneDir+File.separator+name);
				long tmp=file.lastModified();
				if (tmp>result) result=tmp;
			}
		}
	}
	return result;
}
/**
 * Reads all ser files of the input folder (via the temp folder) and merges them.
 * @param tempFolder String
 * @param inputfolder String
 */
public void addAPIMetaInfo(String tempFolder,String inputfolder) {	
	File remoteFolder=new File(inputfolder);
	
	File temp=new File(tempFolder);
	// The temp folder must exist before ser files are copied into it.
	if (!temp.isDirectory()) temp.mkdirs();
	externalClasses.addFolder(tempFolder,inputfolder,_assumptions);
	
	SerFileFilter serFilter=new SerFileFilter(ser_prefix);
	String[] files=remoteFolder.list(serFilter);
	if (files!=null) {
		Map<String,ProjectMetaInfo> meta_cache_pref=metaInfoCache.get(ser_prefix);
		if(meta_cache_pref==null) {
		  meta_cache_pref = new HashMap<String,ProjectMetaInfo>();
		  metaInfoCache.put(ser_prefix,meta_cache_pref);
		}
		for(int i=0;i<files.length;i++) {
			String fileName=files[i];
			// The project name is the file name minus the ser prefix and the ".ser" suffix, so
			// "APIStability_core.ser" with prefix "APIStability_" gives "core"; SerFileFilter
			// guarantees both ends are present.
			String proj_name=fileName.substring(ser_prefix.length(),fileName.length()-(".ser").length());
			String localFileName=tempFolder + File.separator + fileName;
			String remoteFileName=inputfolder + File.separator + fileName;
			
			// The cache is static and keyed per prefix, so a project read once is reused by every
			// later APIMetaInfo with the same prefix and the ser file is not read again.
			ProjectMetaInfo metaInfo=meta_cache_pref.get(proj_name);
			if (metaInfo==null) {
				File localFile=new File(localFileName);
				if (!localFile.canRead()) {
					// Copy from remote dir to temp dir
					APIDiffUtil.copyFile(remoteFileName,localFileName,log);
				}
				else {
				  
					File remote=new File(remoteFileName);
					long remoteTime=remote.lastModified();
					long localTime=localFile.lastModified();
					// The remote file is copied only when it is newer than the temp copy; an equal
					// or older timestamp keeps the local file.
					if (remoteTime>localTime) {
						// Copy from remote dir to temp dir
						APIDiffUtil.copyFile(remoteFileName,localFileName,log);
					}
				}
				 
				metaInfo=ProjectMetaInfo.readAPIMetaInfo(log,tempFolder,proj_name,ser_prefix,ser_life_time,_assumptions);
				meta_cache_pref.put(proj_name,metaInfo);
			}
			// A project already merged into this instance is skipped, so calling addAPIMetaInfo
			// twice on the same folder does not merge its classes twice.
			if (!processedProjects.containsKey(proj_name)) {
				mergeMetaInfo(metaInfo);
			}
		}
	}
	 
}
/**
 * @return java.util.Iterator
 */
public Iterator<String> iterateProcessedClasses() {
	return processedClasses1.keySet().iterator();
}
/**
 * @param other_ ProjectMetaInfo
 */
private void mergeMetaInfo(ProjectMetaInfo other_) {
	Set<String> keys=other_.getProjectClasses();
	
	// klassenbezogene Objekte in 'processedClasses1' sind Objekte vom Typ 'InstanceMetaInfo'
	Iterator<String> it=keys.iterator();
	while(it.hasNext()) {
		String packageAndClass=it.next();
		// getInstanceMetaInfo nicht direkt auf processedClasses1 arbeiten.
		InstanceMetaInfo old=this.getInstanceMetaInfo(packageAndClass);
		InstanceMetaInfo tmp=other_.getInstanceMetaInfo(packageAndClass);
		// Ist tmp null, soll die Klasse nicht auf null gemapped werden
		if(tmp!=null){
		  if (old==null)
			  processedClasses1.put(packageAndClass,tmp);
		  else {
			  // The shared external entry stands for all external classes, so merging project data
			  // into it would spread one project's data over every external class.
			  if (externalClassCache.containsValue(old)) {
			  	// Merge nicht notwendig, da ohnehin kein Eintrag.
				  
			  }
			  else old.mergeInstanceMetaInfo(tmp);
		  }
		  
		}
	}
	String projectName=other_.getProjectName();
	// A project seen again is merged into the stored object rather than replacing it.
	ProjectMetaInfo old=processedProjects.get(projectName);
	if (old==null)
		processedProjects.put(projectName,other_);
	else old.mergeMetaInfo(other_);
}
/**
 * Merkt sich die Klasse als unbekannt, falls sie nicht in processedClasses1 ist.
 * @param packageAndClass java.lang.String
 */
public void addClass(String packageAndClass) {

	// Only processedClasses1 is checked, so an external class that resolves through
	// getInstanceMetaInfo is still recorded as unknown.
	InstanceMetaInfo old=processedClasses1.get(packageAndClass);
	if(old==null) unknownClasses.add(packageAndClass);
}
/**
 * @return java.util.Set
 */
public Set<String> getUnknownClasses() {
	// The live set is returned, so callers see later additions and can change it.
	return unknownClasses;
}
/**
 * @return int
 */
public int getSize(boolean verbose) {
	int result=0;
	// Counts classes of every cached project for all prefixes, not only this instance's, plus the
	// external entries.
	if(metaInfoCache!=null) {
        Set<String> prefixes = metaInfoCache.keySet();
        Iterator<String> prefixIt=prefixes.iterator();
        while(prefixIt.hasNext()) {
        	String serPrefix=prefixIt.next();
        	Map<String,ProjectMetaInfo> serfile=metaInfoCache.get(serPrefix);
            Set<String> projects=serfile.keySet();
            Iterator<String> projectIt=projects.iterator();
            while(projectIt.hasNext()) {
            	String projectName=projectIt.next();
                ProjectMetaInfo prj=serfile.get(projectName);
                result+=prj.getProjectClasses().size();
            }
        }
    
    }
	
	String size1=Integer.toString(externalClassCache.size());
	result+=externalClassCache.size();
	String size2=Integer.toString(externalClasses.getSize());
	result+=externalClasses.getSize();
	if (verbose) {
		Properties prop1=new Properties();
		prop1.put("CLASSNAME","APIMetaInfo");
		prop1.put("NAME","externalClass1");
		prop1.put("SIZE",size1);
		log.addError("apidiff.50",prop1,null);
		Properties prop2=new Properties();
		prop2.put("CLASSNAME","APIMetaInfo");
		prop2.put("NAME","externalClasses");
		prop2.put("SIZE",size2);
		log.addError("apidiff.50",prop2,null);
	}
	return result;
}
/**
 * @param packageAndClass java.lang.String
 */
public InstanceMetaInfo getInstanceMetaInfo(String packageAndClass) {

	InstanceMetaInfo result=processedClasses1.get(packageAndClass);
	if (result==null) {
		// Externe Klassen teilen sich einen globalen Eintrag.
		if (externalClasses.isExternalClass(packageAndClass)) {
			result=externalClassCache.get(ser_prefix);
		}
	}
	
	if (result!=null) {
		InstanceMetaInfoFactory.assertInstance(ser_prefix,result);
	}
	return result;
}
/**
 * @param packageName java.lang.String
 */
public boolean packageContainsNonAPIClasses(String packageName,String projectname) {
	boolean result=false;
	
	// A null or empty package is treated as containing non-API classes.
	if (packageName==null) {
		return true;
	}
	if (packageName.equals("")) {
		return true;
	}
	
	Set<String> keys=processedClasses1.keySet();
	Iterator<String> it=keys.iterator();
	String packageAndClass="";
	while(it.hasNext()) {
		packageAndClass=it.next();
		// nur am Anfang des Paketes ist es von Bedeutung.
		if (packageAndClass.startsWith(packageName)) {
			InstanceMetaInfo info=processedClasses1.get(packageAndClass);
			if (!(info.getProjectName().equals(projectname)
				||info.isAPI())
			){
				return true;
			}
		}
	}
	return result;
}
/**
 * @return boolean true -> depends on items which are not free for usage
 * @param projectname String
 */
public boolean packageContainsNonAPIUsageClasses(String packageName,String projectname) {
	
	if (packageName==null) {
		return true;
	}
	if (packageName.equals("")) {
		return true;
	}
	Set<String> keys=processedClasses1.keySet();
	Iterator<String> it=keys.iterator();
	String packageAndClass="";
	while(it.hasNext()) {
		packageAndClass=it.next();
		// nur am Anfang des Paketes ist es von Bedeutung.
		if (packageAndClass.startsWith(packageName)) {
			// The cast assumes every stored entry is an InstanceMetaInfoCListGen; any other type
			// throws ClassCastException.
			InstanceMetaInfoCListGen info=(InstanceMetaInfoCListGen)processedClasses1.get(packageAndClass);
			if (!(info.getProjectName().equals(projectname)
				)&&(info.isNotFreeForUsage()||info.getResAPIUsage().equals("no_usage"))
			){
				return(true);
			}
		}
	}
	return false;
}
/**
 * @param projectName java.lang.String
 */
public void filterByProject(String projectName) {
	// Throws NullPointerException if the project was never merged; its classes are removed from
	// processedClasses1 even if another project also supplied them.
	ProjectMetaInfo project=processedProjects.get(projectName);
	processedProjects.remove(projectName);
	
	Set<String> keys=project.getProjectClasses();
	Iterator<String> it=keys.iterator();
	while(it.hasNext()) {
		String packageAndClass=it.next();
		processedClasses1.remove(packageAndClass);
	}
}
    /**
 * Class SerFileFilter
 */
	static public class SerFileFilter implements FilenameFilter {
		private String _ser_prefix;
/**
 * SerFileFilter constructor comment.
 */
public SerFileFilter(String ser_prefix) {
	super();
	_ser_prefix=ser_prefix;
}
	/**
	 * Accept only prefix*.ser - File
	 */
	public boolean accept(File dir, String fileName) {
		// Accepts only names starting with the prefix and ending in ".ser"; an empty prefix
		// accepts every ".ser" file.
		if (fileName.startsWith(_ser_prefix) && fileName.endsWith(".ser")) {
			return true;
		}
		else return false;
	}
	}
}
