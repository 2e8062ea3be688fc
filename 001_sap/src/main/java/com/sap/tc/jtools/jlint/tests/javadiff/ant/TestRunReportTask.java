package com.sap.tc.jtools.jlint.tests.javadiff.ant;

import com.sap.tools.ant.taskdefs.jlin.RunReportTask;

import java.io.File;

import org.apache.tools.ant.Project;

/**
 * RunReportTask with a fixed test Project so that it can be run from main outside an Ant build.
 */
public class TestRunReportTask extends RunReportTask {
    /**
     *  init this function is invoked by all executing 
     *  tasks in the ANT framework
     */
    public void init() {
        super.init();
    }
    /**
     * constructor. Set a Project variable for testing purposes
     */
    public TestRunReportTask() {
        // A new Project is set here because no Ant runtime injects one when the task is built in
        // main; the global test config property is preset on it.
        Project prj = new Project();
        prj.setProperty("jlin.testconfig.global.file",
                        "c:\\temp\\testconfig_UnusedImport.xml");
        setProject(prj);
    }  
    /**
     *  main for testing purposes
     * @param    args  file arguments
     */
    public static void  main(String[] args) {
        
        final File dirWithReports = new File("C:\\P3301\\base\\common.libs\\CoreDev_stream\\gen\\dbg\\java\\jlin");
        final File dirToWriteAggregatedReport = new File("C:\\P3301\\base\\common.libs\\CoreDev_stream\\gen\\dbg\\java\\jlin\\_tc~sapxmltoolkit");
        final File configFile = new File("c:\\temp\\testconfig_UnusedImport.xml");
        RunReportTask tmp = new TestRunReportTask();
        tmp.setConfigfile(configFile);
        tmp.setOutputDir(dirToWriteAggregatedReport);
        tmp.setLogDir(dirWithReports);
        tmp.execute();
        
    }

}
