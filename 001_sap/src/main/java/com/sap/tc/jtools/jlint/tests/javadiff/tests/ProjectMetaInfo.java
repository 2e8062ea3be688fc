/*
 * Keeps a serializable table of per-class meta information for one project, keyed by the
 * package-and-class string, and persists it to a file whose name is built from a prefix, the
 * project name and .ser. readAPIMetaInfo loads that file if it exists and is young enough;
 * otherwise it builds an empty instance. addClass, setIsExternalAPI, setTestFlag and
 * setInstanceMetaInfo then fill the table through the factory chosen by the prefix, and
 * saveProcessedClasses writes it back. The factory, log handler and file timestamp are transient,
 * so after loading, the factory is looked up again from the prefix and the log is attached by
 * readAPIMetaInfo or mergeMetaInfo. equals, hashCode and containsTheSameInfo compare only the
 * project name, the prefix and the class table.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Holds all MetaInfo for the checked classes in a single project, keyed by
 * package and class name.
 */
public class ProjectMetaInfo
    implements
    Serializable {

    /**
     * Changing this value makes existing .ser files fail to deserialize with an
     * InvalidClassException. That exception is an IOException, so readAPIMetaInfo deletes such a
     * file and starts with an empty instance.
     */
    private static final long serialVersionUID = 4L;
    /** file end for the serialized information structure */
    public static final String SERFILE_END = ".ser";

    /** reserved project name */
    public static final String UNKNOWN_PROJECT = "unknown";

    /**
     * Host name used by the two-argument addClass.
     */
    public static final String UNKNOWN_HOST = "unknown";

    /**
     * Class table keyed by the package-and-class string, with at most one InstanceMetaInfo per
     * key. Together with the project name and ser_start it is the only state written to the .ser
     * file.
     */
    private Map<String, InstanceMetaInfo> processedClasses1;

    /**
     * name of the project, has been autodetected (automatic, properties file) or
     * was given in ant - task (explicitly)
     */
    private String _projectName;

    /**
     * prefix of the serialized file name, also used to select the factory
     */
    private String ser_start;

    /**
     * Not written to the file; readObject rebuilds it from ser_start.
     */
    private transient InstanceMetaInfoFactory _factory;

    /**
     * Null after deserialization until readAPIMetaInfo or mergeMetaInfo sets it. It must be set
     * before addClass, saveProcessedClasses or checkForDifferences try to log.
     */
    private transient ILogHandler _log;

    /**
     * Last-modified time of the .ser file this instance was read from, or 0 for a fresh instance;
     * mergeMetaInfo keeps the larger of two values.
     */
    private transient long _timestamp;

    public ProjectMetaInfo(
        ILogHandler log,
        String projectName,
        String ser_prefix,
        InstanceMetaInfoFactory theFactory) {

        processedClasses1 = new HashMap<String, InstanceMetaInfo>();

        // The name feeds equals, hashCode and the file name, so a null name is refused before any
        // state is used.
        if (projectName == null) {
            throw new NullPointerException("project name must not be null");
        }
        _projectName = projectName;
        if (theFactory == null) {
            throw new RuntimeException("Factory not initialized.");
        }
        _factory = theFactory;
        _log = log;
        _timestamp = 0;
        ser_start = ser_prefix;
    }

    /**
     * Nothing done here. All fields of this object have to be serializable to
     * write them by the default mechanism.
     * 
     * @param out output stream to which to write
     * @throws IOException in case of an i/o problem
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException {
        out.defaultWriteObject();
    }

    /**
     * Reads the default fields and restores the transient InstanceMetaInfo
     * factory from the saved file name prefix.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Runs after defaultReadObject so that ser_start is already restored; the log and the
        // timestamp stay unset here.
        _factory = InstanceMetaInfoFactory.getFactory(ser_start);
    }

    /**
     * Reads the serialized object file <serPrefix><projectName>.ser from a given
     * directory. Any errors will simply create a new one.
     */
    public static ProjectMetaInfo readAPIMetaInfo(
        ILogHandler log,
        String folder,
        String projectName,
        String prefix,
        long outdated_limit,
        IAssumptions assumptions) {

        // Example: folder out, prefix api_ and project core give out/api_core.ser, joined with the
        // platform separator.
        String filename = folder + File.separator + prefix + projectName + SERFILE_END;
        File file = new File(filename);
        ProjectMetaInfo info = null;
        try {
            // lastModified returns 0 for a missing file, so the value is only used after the
            // exists check below.
            long last_mod = file.lastModified();
            Calendar c = Calendar.getInstance();
            long curr_time = c.getTime().getTime();
            // if file is to old it won't be used.
            if (file.exists()) {
                long age = curr_time - last_mod;
                // outdated_limit is in hours. A limit of 24 gives 86,400,000 ms, so a file
                // modified 25 hours ago is ignored and a fresh instance is built instead.
                long maxage = outdated_limit * 3600 * 1000;
                if (age <= maxage) {
                    // The stream is closed in finally even when deserialization fails; the
                    // exception still reaches the catch blocks below.
                    InputStream str = new FileInputStream(file);
                    Object tmp;
                    try {
                        BufferedInputStream bstr = new BufferedInputStream(str);
                        ObjectInputStream ostr = new ObjectInputStream(bstr);
                        tmp = ostr.readObject();
                        ostr.close();
                    } finally {
                        str.close();
                    }
                    // An object of another type is logged and discarded, leaving info null; unlike
                    // the catch blocks, this case keeps the file.
                    if (tmp != null) {
                        if (tmp instanceof ProjectMetaInfo) {
                            info = (ProjectMetaInfo) tmp;
                            // Exposed through getTimestampSerfile so callers can see how old the
                            // loaded data is.
                            info._timestamp = last_mod;
                        } else {
                            if (log.isVerbose()) {
                                log.logMessage(
                                    "Problem when reading file "
                                        + filename
                                        + " contains "
                                        + tmp.getClass().getName(),
                                    null);
                            }
                        }
                    }
                } else {
                    if (log.isVerbose()) {
                        log.logMessage(
                            "Ignoring problem when reading file " + filename + " since it's older then " + outdated_limit + "h",
                            null);
                    }
                }
            } else {
                if (log.isVerbose()) {
                    log.logMessage("File " + filename + " does not exist.", null);
                }
            }
        } catch (FileNotFoundException ex) {
            // A file that vanishes between the exists check and opening it leaves info null and
            // deletes nothing.
            info = null;
        } catch (IOException ex) {
            if (log.isVerbose()) {
                log.logMessage(
                    "Fixing problem when reading file " + filename + " " + ex.getMessage(),
                    null);
            }
            // Unreadable or incompatible content is deleted so it is not read again on a later
            // call.
            info = null;
            // first file is invalid.
            file.delete();
        } catch (ClassNotFoundException ex) {
            // A class missing from the classpath is handled like corrupt content: the file is
            // removed, but nothing is logged.
            info = null;
            // first file is invalid.
            file.delete();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            if (log.isVerbose()) {
                log.logMessage(
                    "Fixing problem when reading file " + filename + " " + ex.getMessage(),
                    null);
            }
            info = null;
            // first file is invalid.
            file.delete();
        }
        if (info == null) { // no file, wrong file or outdated file
            // Every failure path ends here with a fresh empty instance, so the method never
            // returns null.
            InstanceMetaInfoFactory factory = InstanceMetaInfoFactory.getFactory(prefix);
            info = new ProjectMetaInfo(log, projectName, prefix, factory);
        } else {
            // A loaded instance has no log after deserialization, so the caller's log is attached.
            info._log = log;
        }
        return info;
    }

    /**
     * Merges the classes of the other project into this one. Classes unknown so
     * far are taken over; for known classes the merge results are collected and
     * returned.
     */
    public Map<Properties, String> mergeMetaInfo(ProjectMetaInfo other) {
        // Collects the maps returned by mergeInstanceMetaInfo; equal keys coming from different
        // classes overwrite each other in this result.
        Map<Properties, String> result = new HashMap<Properties, String>();
        // Fills transient fields that deserialization left null, taking them from the other
        // instance.
        if (this._log == null) {
            this._log = other._log;
        }
        if (this._factory == null) {
            this._factory = other._factory;
        }
        if (_timestamp < other._timestamp) {
            _timestamp = other._timestamp;
        }
        Set<String> keys = other.processedClasses1.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String packageAndClass = it.next();
            InstanceMetaInfo old = this.getInstanceMetaInfo(packageAndClass);
            InstanceMetaInfo tmp = other.getInstanceMetaInfo(packageAndClass);
            if (tmp != null) {
                if (old == null) {
                    // Stores the other project's object itself, so both projects share that
                    // InstanceMetaInfo from now on.
                    this.processedClasses1.put(packageAndClass, tmp);
                } else {
                    Map<Properties, String> tmp2 = old.mergeInstanceMetaInfo(tmp);
                    result.putAll(tmp2);
                }
            }
        }
        return result;
    }

    /**
     * registers the given class, or merges new meta info into an already
     * registered one.
     */
    public void addClass(String packageAndClass, String hostname, String project, Traversable node) {
        // A new entry is created only when the project equals this one or either side is
        // UNKNOWN_PROJECT. For example, project core accepts a class from core or unknown but only
        // logs one from ui. An existing entry is always merged, whatever its project.
        InstanceMetaInfo old = processedClasses1.get(packageAndClass);
        if (old == null) {
            if (project.equals(this._projectName)) {
                old = _factory.createInstanceMetaInfo(packageAndClass, hostname, project);
                processedClasses1.put(packageAndClass, old);
            } else {
                // differing projects are only accepted if one of them is unknown
                if (project.equals(UNKNOWN_PROJECT) || _projectName.equals(UNKNOWN_PROJECT)) {
                    old = _factory.createInstanceMetaInfo(packageAndClass, hostname, project);
                    processedClasses1.put(packageAndClass, old);
                } else {
                    // The rejected class is not stored; the node is passed to the log for context.
                    if (_log.isVerbose()) {
                        _log.logMessage("Inconsistent", node);
                    }
                }
            }
        } else {
            // The temporary instance carries the new host and project into mergeInstanceMetaInfo;
            // the returned map is discarded here.
            InstanceMetaInfo tmp = _factory.createInstanceMetaInfo(packageAndClass, hostname, project);
            old.mergeInstanceMetaInfo(tmp);
        }
    }

    /**
     * Passes UNKNOWN_PROJECT, so the project check in addClass always accepts the class.
     */
    public void addClass(String packageAndClass, Traversable node) {
        addClass(packageAndClass, UNKNOWN_HOST, UNKNOWN_PROJECT, node);
    }

    /**
     * flags the given class name as API
     */
    public void setIsExternalAPI(String packageAndClass, String hostname, String project, boolean isAPI) {
        // Unlike addClass, this creates a missing entry without checking the project.
        InstanceMetaInfo old = processedClasses1.get(packageAndClass);
        if (old == null) {
            old = _factory.createInstanceMetaInfo(packageAndClass, hostname, project);
            processedClasses1.put(packageAndClass, old);
        }
        old.setIsExternalAPI(isAPI);
    }

    /**
     * flags the given class name as test class
     */
    public void setTestFlag(String packageAndClass, String hostname, String project, boolean isTest) {
        // Uses the same lookup-or-create rule as setIsExternalAPI, then sets only the test flag.
        InstanceMetaInfo old = processedClasses1.get(packageAndClass);
        if (old == null) {
            old = _factory.createInstanceMetaInfo(packageAndClass, hostname, project);
            processedClasses1.put(packageAndClass, old);
        }
        old.setIsTest(isTest);
    }

    /**
     * serializes this object to the file <ser_start><projectName>.ser in the
     * given output directory.
     */
    public void saveProcessedClasses(String outputDir, String projectName, IAssumptions assumptions) {
        // readAPIMetaInfo finds this file again only when it is given the same folder, prefix and
        // name.
        String completeFileName = outputDir + File.separator + ser_start + projectName + SERFILE_END;
        // used if ant produces this report file for the first time
        File outFolder = new File(outputDir);
        // The result of mkdirs is not checked; if the folder is still missing, opening the file
        // fails below and surfaces as a RuntimeException.
        outFolder.mkdirs();
        try {
            // A null name aborts the save before any file is opened.
            if (projectName == null) {
                if (_log.isVerbose()) {
                    _log.logMessage("ProjectName is null", null);
                }
                throw new RuntimeException("ProjectName is null");
            }
            FileOutputStream out = new FileOutputStream(completeFileName);
            ObjectOutputStream out2 = new ObjectOutputStream(out);
            // Writes the whole table with every InstanceMetaInfo in it; the transient fields are
            // left out.
            out2.writeObject(this);
            out2.reset();
            out2.close();
        } catch (FileNotFoundException ex) {
            if (_log.isVerbose()) {
                _log.logMessage("file not found " + completeFileName, null);
            }
            // I/O failures leave as an unchecked RuntimeException that carries only the original
            // message.
            throw new RuntimeException(ex.getMessage());
        } catch (IOException ex) {
            if (_log.isVerbose()) {
                _log.logMessage("io problem " + completeFileName, null);
            }
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }
    }

    /** returns the meta info about the requested class */
    public InstanceMetaInfo getInstanceMetaInfo(String packageAndClass) {
        // Returns null for an unregistered class; mergeMetaInfo relies on this to choose between
        // taking an entry over and merging it.
        InstanceMetaInfo result = processedClasses1.get(packageAndClass);
        return result;
    }

    /**
     * Sets the api relevant information about this class. The instance must be
     * of the type produced by this project's factory, otherwise an exception is
     * thrown.
     */
    public void setInstanceMetaInfo(InstanceMetaInfo info) {
        String packageAndClass = info.getPackageAndClass();
        String instanceName = info.getClass().getName();
        // Compares the exact runtime class name, so even a subclass of the factory's product is
        // rejected. An existing entry with the same key is replaced, not merged.
        String correctName = _factory.getNameOfProducedElements();
        if (!correctName.equals(instanceName)) {
            throw new RuntimeException("Wrong instance " + instanceName + " expected " + correctName);
        }
        processedClasses1.put(packageAndClass, info);
    }

    /**
     * Returns true for a null or empty name, or when any class whose key starts with the name is
     * not API; otherwise false, including when no key matches. Matching is a plain prefix test, so
     * a.b also matches a.bc.X.
     */
    public boolean packageContainsNonAPIClasses(String packageName) {
        boolean result = false;
        if (packageName == null) {
            result = true;
            return result;
        }
        if (packageName.equals("")) {
            result = true;
            return result;
        }
        Set<String> keys = processedClasses1.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String packageAndClass = it.next();
            if (packageAndClass.startsWith(packageName)) {
                InstanceMetaInfo info = processedClasses1.get(packageAndClass);
                if (!info.isAPI()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public Set<String> getProjectClasses() {
        // Returns the map's live key view, so it reflects later additions, and removing through it
        // removes entries.
        return processedClasses1.keySet();
    }

    public String getProjectName() {
        return _projectName;
    }

    /**
     * Stays 0 unless this instance was loaded from a file or merged with a loaded one.
     */
    public long getTimestampSerfile() {
        return _timestamp;
    }

    /**
     * Checks name, prefix and table size, then each entry through
     * InstanceMetaInfo.containsTheSameInfo, stopping at the first mismatch. When sizes match but a
     * key is absent from meta, null is passed to that method.
     */
    public boolean containsTheSameInfo(ProjectMetaInfo meta) {
        if (meta == null) {
            return false;
        }
        if (!_projectName.equals(meta._projectName)) {
            return false;
        }
        if (!ser_start.equals(meta.ser_start)) {
            return false;
        }
        if (processedClasses1.size() != meta.processedClasses1.size()) {
            return false;
        }
        Iterator<String> it_key = processedClasses1.keySet().iterator();
        while (it_key.hasNext()) {
            String key = it_key.next();
            InstanceMetaInfo meta_this = processedClasses1.get(key);
            InstanceMetaInfo meta_other = meta.processedClasses1.get(key);
            if (!meta_this.containsTheSameInfo(meta_other)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes the same comparisons as containsTheSameInfo but continues past mismatches, appending
     * one report line for each; the report is logged in one block when verbose. A null meta counts
     * as a missing generated file.
     */
    public boolean checkForDifferences(String filename, ProjectMetaInfo meta) {
        if (meta == null) {
            if (_log.isVerbose()) {
                _log.logMessage("File " + filename + SERFILE_END + " missing in the generated folder !", null);
            }
            return false;
        }
        StringBuffer report = new StringBuffer("");
        boolean result = true;
        if (!_projectName.equals(meta._projectName)) {
            report.append("Difference in project name - expected: " + _projectName + " | generated: " + meta._projectName + "\n");
            result = false;
        }
        if (!ser_start.equals(meta.ser_start)) {
            report.append("Difference in ser_start - expected: " + ser_start + " | generated: " + meta.ser_start + "\n");
            result = false;
        }
        if (processedClasses1.size() != meta.processedClasses1.size()) {
            report.append("Difference in count of processed classes - expected: " + processedClasses1.size() + " | generated: " + meta.processedClasses1.size() + "\n");
            result = false;
        }
        Iterator<String> it_key = processedClasses1.keySet().iterator();
        while (it_key.hasNext()) {
            String key = it_key.next();
            InstanceMetaInfo meta_this = processedClasses1.get(key);
            InstanceMetaInfo meta_other = meta.processedClasses1.get(key);
            // Each InstanceMetaInfo appends its own differences to the shared report.
            if (!meta_this.checkForDifferences(meta_other, report)) {
                result = false;
            }
        }
        if (!result && _log.isVerbose()) {
            _log.logMessage("Report on the differences between files " + filename + SERFILE_END + " in expected and generated folders:", null);
            _log.logMessage(new String(report), null);
        }
        return result;
    }

    /**
     * Combines name, prefix and table hashes with the 17/37 scheme over the same fields equals
     * compares, so equal instances give equal hashes.
     */
    public int hashCode() {
        int result = 17;
        int cons = _projectName.hashCode();
        result = result * 37 + cons;
        cons = ser_start.hashCode();
        result = result * 37 + cons;
        cons = processedClasses1.hashCode();
        result = result * 37 + cons;
        return result;
    }

    /**
     * Ignores the factory, log and timestamp, so a loaded copy equals the saved instance whenever
     * their table entries compare equal.
     */
    public boolean equals(Object other) {
        if (!(other instanceof ProjectMetaInfo)) {
            return false;
        }
        ProjectMetaInfo tmp = (ProjectMetaInfo) other;
        if (!tmp._projectName.equals(this._projectName)) {
            return false;
        }
        if (!tmp.ser_start.equals(this.ser_start)) {
            return false;
        }
        if (!tmp.processedClasses1.equals(this.processedClasses1)) {
            return false;
        }
        return true;
    }
}
