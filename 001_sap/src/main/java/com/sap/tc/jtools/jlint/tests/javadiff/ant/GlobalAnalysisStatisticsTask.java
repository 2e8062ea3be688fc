/*
 * Implements an Ant task that writes a UTF-8 statistics report over the APIDiff_ .ser files in a
 * source folder. execute opens the shared writer bw and then runs three steps in a fixed order: a
 * version line from a resource bundle, makeStatistics, and outputStatistics. makeStatistics sorts
 * each file by its last-modified age and, for recent files, records which projects define each
 * class. It keeps that data in the counters and the two maps, and outputStatistics then turns them
 * into warnings and totals.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.ant;

import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIMetaInfo;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ProjectMetaInfo;
import com.sap.tools.ant.taskdefs.jlin.AbstractJLinTask;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

public class GlobalAnalysisStatisticsTask extends AbstractJLinTask {
	
	private static final String SER_START = "APIDiff_";

	/**
	 * Default expiry age in milliseconds, 2 days (2 × 86,400,000); setSerExp replaces it.
	 */
	private long ser_expire = 172800000L;

	/**
	 * Names of files older than ser_expire; these files are only listed in the report and are
	 * never counted.
	 */
	private List<String> expired_ser = new LinkedList<String>();

	private String report_file;

	private String src_dir;

	private BufferedWriter bw;

	private int proj_num_lim1 = 0;

	/**
	 * One day in milliseconds; only files at most this old add classes to the maps.
	 */
	private final static long LIMIT_1 = 86400000L;

    private int proj_num_lim2 = 0;

	/**
	 * Seven days in milliseconds, the window for proj_num_lim2.
	 */
	private final static long LIMIT_2 = 604800000L;

	/**
	 * Maps each class to the first project recorded for it; its size is reported as the number of
	 * classes.
	 */
	Map<String, String> c2proj = new HashMap<String, String>();

	/**
	 * Holds only classes seen in two or more projects, each mapped to the set of those projects.
	 */
	Map<String, Set<String>> c2projs = new HashMap<String, Set<String>>();
	
	public void setSrcdir(final String dir) {
		this.src_dir = dir;
	}
	
	public void setLogfile(final String file) {
		this.report_file = file;
	}

	public void setSerExp(final int exp_days) {
		// The long factors force long arithmetic, so large day counts do not overflow int; for
		// example 3 days gives 259,200,000.
		this.ser_expire = exp_days * 3600L * 24L * 1000L;
	}

	public void execute() {
		
		// report file - statistics
		try {
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(report_file), 
					                                                  "UTF-8"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		
		// write the version of global analysis
		writeGlobalAnalysisVersion();
		// do statistics
		makeStatistics();
		// write statistics
		try {
			outputStatistics();
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void writeGlobalAnalysisVersion() {
		ResourceBundle rb;
		rb = ResourceBundle.getBundle(
				"com.sap.tc.jtools.jlint.tests.javadiff.tests.resources.Messages",
		Locale.ENGLISH);
		try {
			bw.write(rb.getString("apidiff.19"));
			bw.newLine();
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	
	private void makeStatistics() {
		// list all relevant .ser files
		final File src_f = new File(src_dir);
		final APIMetaInfo.SerFileFilter serFilter = new APIMetaInfo.SerFileFilter(SER_START);

		final String[] files = src_f.list(serFilter);

		// collect statistics for each project
		for (int i = 0; i < files.length; i++) {
			final String f = files[i];
			this.collectProjectInfo(f);
		}
	}

	private void collectProjectInfo(final String f) {

		final File ser = new File(src_dir, f);
		// The age in milliseconds since the file was last modified.
		final long life = new Date().getTime() - ser.lastModified();

		// check if the .ser file is too old
		if (life > ser_expire) {
			expired_ser.add(f);
			return;
		}
		// check if the project is built within 'LIMIT_2'
		if (life > LIMIT_2) {
			return;
		}
		proj_num_lim2++;
		// check if the project is built within 'LIMIT_1'
		if (life > LIMIT_1) {
			return;
		}
		proj_num_lim1++;
		// Strips the "APIDiff_" prefix and ".ser" suffix, for example "APIDiff_core.ser" gives
		// "core".
		final String proj_name = f.substring(SER_START.length(), f.length()
				- ".ser".length());
		/* for one project */
		ProjectMetaInfo meta = null;
		try {
			// load projectmetainfo of a project
			meta = this.loadProjectMetaInfo(src_dir, proj_name,
					                                 SER_START);
			// get all classes of one project
			final Set<String> clazzes = meta.getProjectClasses();
			// get name of one project
			final String project = meta.getProjectName();
			// look each class
			final Iterator<String> it_c = clazzes.iterator();
			while (it_c.hasNext()) {
				final String cn = it_c.next();
				final String proj_n = c2proj.get(cn);
				// check if another project already has the same class
				if (proj_n == null || project.equals(proj_n)) {
					c2proj.put(cn, project);
					continue;
				}
				Set<String> s = c2projs.get(cn);
				if (s == null) {
					s = new HashSet<String>();
					c2projs.put(cn, s);
				}
				s.add(project);
				s.add(proj_n);
			}
		} catch (Exception e) {
			try {
				bw.write("[ERROR] Problem happened when reading .ser file ");
				bw.write(f);
				bw.write(". Statistics may not be accurate.");
				bw.newLine();
				bw.write("[ERROR] ");
				bw.write(e.getMessage());
				bw.newLine();
			} catch (IOException e1) {
				throw new RuntimeException(e1.getMessage());
			}
		}
	}

	private void outputStatistics() throws IOException {

		// output expired .ser files
		final Iterator<String> it_exp = expired_ser.iterator();
		while (it_exp.hasNext()) {
			final String exp_f = it_exp.next();
			// Integer division gives whole days, so the default of 172,800,000 shows as 2.
			bw.write("[WARN] .ser file " + exp_f + " is older than "
					+ (ser_expire / 86400000L) + " days");
			bw.newLine();
		}
		// is there an inconsistency ?
		final Iterator<String> it_dup = c2projs.keySet().iterator();
		while (it_dup.hasNext()) {
			final String clazz = it_dup.next();
			bw.write("[WARN] class " + clazz + " exists in following projects");
			bw.newLine();
			final Set<String> in_projs = c2projs.get(clazz);
			final Iterator<String> it_proj = in_projs.iterator();
			while (it_proj.hasNext()) {
				final String p = it_proj.next();
				bw.write("[WARN] ");
				bw.write(p);
				bw.newLine();
			}
		}
		// proj_num_lim1 counts files at most 1 day old and proj_num_lim2 counts files at most 7
		// days old, and both exclude expired files.
		bw.write("Since " + (LIMIT_1 / 86400000L) + " days "
				+ proj_num_lim1 + " projects have been built." );
		bw.newLine();
		bw.write("These projects consist of " + c2proj.size()
				+ " classes.");
		bw.newLine();
		bw.write("Since " + (LIMIT_2 / 86400000L) + " days "
				+ proj_num_lim2 + " projects have been built.");
	}

	/**
	 * Read the <code>ProjectMetaInfo</code> content from a .ser file
	 * 
	 * @param folder
	 * @param projectName
	 * @param prefix
	 * 
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private ProjectMetaInfo loadProjectMetaInfo(final String folder,
			                                    final String projectName, 
			                                    final String prefix) throws IOException,
			ClassNotFoundException {
		// open the file
		final String filename = folder + File.separator + prefix + projectName
				+ ".ser";
		final File file = new File(filename);
		final InputStream str = new FileInputStream(file);
		final BufferedInputStream bstr = new BufferedInputStream(str);
		final ObjectInputStream ostr = new ObjectInputStream(bstr);
		// Only the first object in the file is read, and the stream is closed before the type
		// check. Null, or an object that is not a ProjectMetaInfo, becomes a RuntimeException that
		// collectProjectInfo reports.
		final Object meta = ostr.readObject();
		ostr.close();
		if (meta == null) {
			throw new RuntimeException("Nothing is saved for this project!");
		} else if (meta instanceof ProjectMetaInfo) {
			// meta data was deserialized
			final ProjectMetaInfo result = (ProjectMetaInfo) meta;
			return result;
		}
		throw new RuntimeException(
				"The type of object in this .ser file is "
				+ meta.getClass().getName());
	}

}
