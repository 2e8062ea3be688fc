/*
 * Ant task that gathers directory paths and three boolean options through its setters, then in
 * execute builds an XMLComparator from them and writes a report called "APIDiff_Results" into the
 * output directory. The setters only log and store their values, so execute must run after them:
 * it reads the fields as they stand, and any unset path is passed on as null. main runs that same
 * sequence with fixed paths.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.ant;

import com.sap.tc.jtools.jlint.tests.javadiff.XMLComparator;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class XMLComparatorAntWrapper extends Task{

	private String _outputDirectory = null;
	private String _oldDirectory = null;
	private String _newDirectory = null;
	private String _configDirectory = null;
	private String _tempDirectory = null;
	/**
	 * These two options start true, so execute treats everything as API and zips unless a setter
	 * changes them; the constructor does not reset either one.
	 */
	private boolean _everythingIsAPI = true;
    private boolean _doZip = true;
    private boolean _reportAllRepairLocations = false;
	
	public XMLComparatorAntWrapper(){
		super();
		_outputDirectory = null;
		_oldDirectory = null;
		_newDirectory = null;
		_configDirectory = null;
		_tempDirectory = null;
		_reportAllRepairLocations = false;	
		System.out.println("Konstruktor durchlaufen ");
	}
	
	public void setoutputdirectory( String param )
	{
		System.out.println("setze Output Directory auf " + param);
		_outputDirectory = param;
	}
	
	public void settempdirectory( String param )
	{
		System.out.println("setze temp Directory auf " + param);
		_tempDirectory = param;
	}
	
	public void setolddirectory( String param )
	{
		System.out.println("setze Old Directory auf " + param);
		_oldDirectory = param;
	}
	
	public void setnewdirectory( String param )
	{
		System.out.println("setze new Directory auf " + param);
		_newDirectory = param;
	}

	public void setconfigdirectory( String param )
	{
		System.out.println("setze config Directory auf " + param);
		_configDirectory = param;
	}
	
	/**
	 * Boolean.valueOf gives true only for "true" in any letter case, so "yes", "1" or null all set
	 * the flag to false.
	 */
	public void setEverythingIsApi( String param )
	{
		System.out.println("setze everythingIsApi auf " + param);
		_everythingIsAPI = Boolean.valueOf(param).booleanValue();
	}

	public void setdozip( String param )
	{
		System.out.println("setze doZip auf " + param);
		_doZip = Boolean.valueOf(param).booleanValue();
	}

	public void setReportAllRepairLocations( String param )
	{
		System.out.println("setze _reportAllRepairLocations auf " + param);
		_reportAllRepairLocations = Boolean.valueOf(param).booleanValue();
	}


	
	public void execute() throws BuildException
	{
		try{
    	    // Each directory is wrapped in a one-element array, and oldRef goes into both the
    	    // first and third constructor arguments.
    	    String newRef[] = { _newDirectory };
        	String oldRef[] = { _oldDirectory };
	        XMLComparator tmp = new XMLComparator(oldRef, newRef, oldRef, _configDirectory, _outputDirectory, _tempDirectory, _everythingIsAPI);
	        tmp.doReport(_outputDirectory, "APIDiff_Results", _doZip, true, _reportAllRepairLocations);
	        System.out.println("Execute has finished");
		}catch(RuntimeException ex){
			ex.printStackTrace();
			throw ex;
		}
	}
	
    public static void main(String[] args)
    {
        XMLComparatorAntWrapper tmp= new XMLComparatorAntWrapper();
        tmp.setoutputdirectory("C:/Temp/APIBIN2/compare/out");
        tmp.settempdirectory("c:/temp/APIBIN2/compare/temp");
        tmp.setnewdirectory("c:/temp/APIBIN/new");
	tmp.setolddirectory("c:/temp/APIBIN/old");
	tmp.setconfigdirectory("c:/temp");
	tmp.setEverythingIsApi("true");
	tmp.setdozip("false");
	tmp.execute();
    }	

}
