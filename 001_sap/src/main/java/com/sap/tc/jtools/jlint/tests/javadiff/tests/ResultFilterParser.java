package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.tests.javadiff.filter.Filter;
import com.sap.tc.jtools.jlint.tests.javadiff.filter.ResultFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * This class is responsible for identifying the unwanted results in java based
 * diff. These messages need to be reported for developer review but not added
 * to API report.
 * <p>
 * The text files with definitions of unwanted messages may reside in valid
 * reference directories having name structure as unwantedMessages_D*.txt ,
 * mostly used for individual developer definitions, as well as in one central
 * file found in the first reference directory that contains it.
 */
public class ResultFilterParser {

    /**
     * List of filters to remove message from report.
     */
    private List<Filter> result_filters = new ArrayList<Filter>(); 

    /**
     * Location of central unwanted list of messages definition.
     */
    private File central_unwanted_list = null;

    /**
     * Reporter. Used only in trouble's case (e.g. file of unwanted list is
     * inaccessible, ...)
     */
    private ILogHandler report = null;

    /**
     * Parses the text files that contain the warning messages. Based on these
     * messages the result filters are generated.
     * <p>
     * Lines that cannot be parsed into a filter are reported and ignored. If
     * the central file is not found, no filters are returned.
     *                     
     * @param ref_dirs
     *            reference directories searched for the unwanted lists.
     * @param file_name
     *            name of the central unwanted list file.
     * @param reporter
     *            handler used to report problems.
     * @return the filters read from all unwanted lists.
     */
    public List<Filter> processUnwantedMsgList(String[] ref_dirs, String file_name,
            ILogHandler reporter) {
        // The reporter is kept in a field so the parse steps can report errors. It stays set after
        // the call returns.
        this.report = reporter;

        // 1. find central unwanted msg list file
        findFile(ref_dirs, file_name);

        // When no reference directory holds the central file, developer lists are not read either,
        // so nothing at all is filtered.
        if (central_unwanted_list == null) {
            // no central list found, nothing is filtered
            clearUp();
            return new ArrayList<Filter>();
        }

        // 2. parse central file
        parseUnwantedList(central_unwanted_list);

        // 3. parse all dev lists found
        parseDeveloperDefinedUnwantedList(ref_dirs);

        // 4. eliminate redundant definitions, merge and cleanup unwanted lists
        eliminateRedundantDefinitions();

        // 5. rewrite the central list
        rewriteCentralUnwantedList();

        // Resets the central file so the next call searches again. Filters collected so far stay
        // in result_filters, and a second call on the same instance appends to the same list.
        clearUp();
        return result_filters;
    }

    /**
     * Filters from developer lists are appended after the central ones. Duplicates are kept,
     * because eliminateRedundantDefinitions does nothing.
     */
    private void parseDeveloperDefinedUnwantedList(String[] ref_dirs) {
        // 1. find all developer unwanted lists
        List<File> dev_lists = findUnwantedListFiles(ref_dirs);

        Iterator<File> it_list = dev_lists.iterator();
        while (it_list.hasNext()) {
            File dev_file = it_list.next();

            // 2. parse every unwanted list and accumulate results
            parseUnwantedList(dev_file);
        }
    }

    /**
     * Rewriting the central list is currently not done.
     */
    private void rewriteCentralUnwantedList() {
    }

    /**
     * Elimination of redundant filters is currently not done.
     */
    private void eliminateRedundantDefinitions() {
    }

    /**
     * Uses the first reference directory that contains the given file as
     * central unwanted list.
     */
    private void findFile(String[] ref_dirs, String file_name) {
        // Directories are searched in array order, and the first match wins. Later directories
        // holding the same file name are ignored.
        for (int i = 0; i < ref_dirs.length; i++) {
            File f = new File(ref_dirs[i], file_name);
            if (f.exists()) {
                central_unwanted_list = f;
                break;
            }
        }
    }

    private List<File> findUnwantedListFiles(String[] ref_dirs) {
        FilenameFilter name_fil = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // The match is case sensitive. For example, "unwantedMessages_D123.txt" is
                // accepted, while "unwantedmessages_d1.txt" and "unwantedMessages_D1.TXT" are not.
                return name.startsWith("unwantedMessages_D")
                        && name.endsWith(".txt");
            }
        };

        List<File> result = new LinkedList<File>();

        for (int i = 0; i < ref_dirs.length; i++) {
            File f = new File(ref_dirs[i]);
            // listFiles returns null for a path that is missing or not a directory, so such
            // entries are skipped rather than failing.
            File[] unwant_dev = f.listFiles(name_fil);
            if (unwant_dev == null) {
                // not an existing directory
                continue;
            }
            for (int j = 0; j < unwant_dev.length; j++) {
                result.add(unwant_dev[j]);
            }

        }

        return result;
    }

    /**
     * Creates a filter from every line starting with "Warning".
     */
    private void parseUnwantedList(File unwanted_list) {

        BufferedReader br = null;
        
        try {
            // Files are always read as UTF-8, whatever the platform default encoding is.
            br = new BufferedReader(new InputStreamReader(new FileInputStream(unwanted_list),"UTF-8"));

            String line = null;
            int index = 0;
            while ((line = br.readLine()) != null) {
                
                // The counter is 1-based and counts every physical line, including skipped ones,
                // so reported numbers match the file.
                index++;
                // Leading whitespace is ignored when matching. Lines not starting with "Warning"
                // are silently skipped, and matching is case sensitive.
                if (line.trim().startsWith("Warning")) {
                    try {
                        ResultFilter rf = ResultFilter.createResultFilter(line);
                        result_filters.add(rf);

                    } catch (ParseException ex) {
                        Properties msgProps = new Properties();

                        // The suffix is appended before the empty check, so message is never null
                        // or empty here and the fallback below never applies.
                        String message = ex.getMessage()+" Line "+(index)+" in file "+unwanted_list;
                        if (message == null || message.length() == 0) {
                            message = "Exception of class "
                                    + ex.getClass().getName();
                        }
                        msgProps.setProperty("GENERAL_MESSAGE", message);
                        report
                                .addError("apidiff.36.Severe", msgProps,
                                        null);

                    }
                }
            }
        } catch (IOException ex) {
            Properties msgProps = new Properties();

            String message = ex.getMessage();
            if (message == null || message.length() == 0) {
                message = "Exception of class " + ex.getClass().getName();
            }
            msgProps.setProperty("GENERAL_MESSAGE", message);
            report.addError("apidiff.36.Severe", msgProps, null);
            // An unreadable list aborts the whole run after reporting. Filters added from earlier
            // files remain in result_filters.
            clearUp();
            throw new RuntimeException(ex.getMessage());
        }
        finally {
            // closing buffered reader
            if (br != null) {
                try {
                    // Runs on both success and failure. A close error is only reported and does
                    // not replace an exception already in flight.
                    br.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    Properties msgProps = new Properties();
                    String message = e1.getMessage();
                    if (message == null || message.length() == 0) {
                        message = "Exception of class " + e1.getClass().getName();
                    }
                    msgProps.setProperty("GENERAL_MESSAGE", message);
                    report.addError("apidiff.36.Severe", msgProps, null);
                }
            }          
        }
    }

    private void clearUp() {
        this.central_unwanted_list = null;
    }
}
