/*
 * Implements an Ant task that checks and copies serialized project data files from a source folder
 * to a destination folder, and writes read failures into a UTF-8 report. execute opens the shared
 * writer bw, chooses one of two prefix pairs according to the twoversions flag, and calls
 * handleAllSerFiles once per prefix. handleAllSerFiles then calls copyAndCheckConsistency for each
 * matching .ser file. A file is read through ProjectMetaInfo before it is copied, so a file that
 * fails to read is reported and not copied. bw must be open before any file is handled and is
 * closed once all prefixes are done.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.ant;

import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIDiffUtil;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIMetaInfo;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ConsoleLog;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ILogHandler;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ProjectMetaInfo;
import com.sap.tools.ant.taskdefs.jlin.AbstractJLinTask;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class GlobalAnalysisCompletionTask extends AbstractJLinTask {

	private String srcdir;

	private String dest_dir;

	private String report_file;

	/**
	 * When false, the XF_ and XREF_ prefixes are processed; when true, APIDiff_ and APIStability_.
	 */
	boolean two_versions_involved = false;

	BufferedWriter bw = null;
	
	// .ser prefixes processed when one version is involved
	private final String[] for_one_version = { "XF_", "XREF_" };

	// .ser prefixes processed when two versions are involved
	private final String[] for_two_versions = { "APIDiff_", "APIStability_" };

	public void setSrcdir(final String srcdir) {
		this.srcdir = srcdir;
	}
	
	public void setLogfile(final String file) {
		this.report_file = file;
	}
	
	public void setDestdir(final String dest) {
		this.dest_dir = dest;
	}
	
	public void setTwoversions(boolean two_vers) {
		this.two_versions_involved = two_vers;
	}

	public void execute() {

		// report file - aggregated report
		try {
			// If the report file cannot be opened, execute returns at once and no .ser file is
			// copied.
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(report_file), 
					                                                  "UTF-8"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		
		final String[] ser_to_process;
		if (two_versions_involved) {
			ser_to_process = for_two_versions;
		} else {
			ser_to_process = for_one_version;
		}
		
		// handle all relevant .ser files of each reference type
		for (int i = 0; i < ser_to_process.length; i++) {
			handleAllSerFiles(ser_to_process[i]);
		}
		
		try {
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	private void handleAllSerFiles(final String ser_start) {
		// list all relevant .ser files
				final File src_f = new File(srcdir);
				final APIMetaInfo.SerFileFilter serFilter = new APIMetaInfo.SerFileFilter(
						ser_start);

				// Only names accepted by the prefix filter are listed, and each of them is handled
				// in turn.
				final String[] files = src_f.list(serFilter);

				// copy and check each project
				for (int i = 0; i < files.length; i++) {
					final String f = files[i];
					this.copyAndCheckConsistency(f, ser_start);
				}
	}
	
	private void copyAndCheckConsistency(final String ser_file, 
			                                final String ser_start) {
		// The project name is the file name without prefix and suffix, for example "XREF_core.ser"
		// with prefix "XREF_" gives "core".
		final ILogHandler log = new ConsoleLog();
		// get project name from .ser file
		final String proj_name = ser_file.substring(ser_start.length(),
		                                      ser_file.length() - ".ser".length());
		try {
			IAssumptions assumptions = new AssumptionsChecker();
			// read all project data
			ProjectMetaInfo.readAPIMetaInfo(log, srcdir, proj_name,
					ser_start, 24000L, assumptions);
			// copy ser file
			final String to_c = new File(srcdir, ser_file)
					.getAbsolutePath();
			// The target name is rebuilt from prefix, project and ".ser", which gives the same
			// name as the source file.
			APIDiffUtil.copyFile(to_c, new File(dest_dir, ser_start + proj_name + ".ser")
							.getAbsolutePath(), log);
		} catch (RuntimeException e) {
			// The failure is appended to the report and the loop continues with the next file;
			// only an IOException while writing the report ends the whole run.
			try {
				bw.write("[ERROR] Problem happened when reading .ser file ");
				bw.write(ser_file);
				bw.newLine();
				bw.write(e.getMessage());
				bw.newLine();
			} catch (IOException e1) {
				throw new RuntimeException(e1.getMessage());
			}
		}
	}

}
