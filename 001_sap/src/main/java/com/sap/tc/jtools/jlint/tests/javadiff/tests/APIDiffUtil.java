package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File helpers of the API checks: reference archives (zips of _api.xml files) are extracted into a
 * temp directory and searched there, class lists are kept as properties files (class name =
 * classification), reference files are copied to a local cache.
 */
public class APIDiffUtil {

    /** Suffix of the file describing one class. */
    public static final String API_SUFFIX = "_api.xml";

    /** Zips already extracted in this run (path of zip and target), so each is extracted once. */
    private static Set<String> extractedZips = new HashSet<String>();

    /**
     * Forgets which zips were extracted, so the next project extracts them again.
     */
    public static void flushStatics() {
        // After this, extractZip unpacks every zip again, even into targets already filled.
        extractedZips = new HashSet<String>();
    }

    /**
     * Loads a class list. A missing file gives an empty list.
     *
     * @param tempFolder local cache, the file is copied there first if the folder is given
     * @param remoteFolder the folder holding the file, null for none
     * @param fileName the name of the properties file
     * @param log where to log
     * @param assumptions told about reads from reference folders
     * @param isReferenceData true if the folder is a reference data folder
     * @return the loaded properties
     * @throws RuntimeException if the file exists but cannot be read
     */
    public static Properties loadProcessedClasses(String tempFolder, String remoteFolder, String fileName,
                ILogHandler log, IAssumptions assumptions, boolean isReferenceData) {
        Properties result = new Properties();
        // Without a folder, the result is empty and nothing is logged or reported.
        if (remoteFolder == null) {
            return result;
        }
        File file = new File(remoteFolder, fileName);
        if (isReferenceData) {
            // Reported before the existence check, so a missing reference file is reported too.
            assumptions.centralRefDirIsUsed(file.getAbsolutePath());
        }
        if (!file.exists()) {
            if (log != null && log.isVerbose()) {
                log.logMessage("no class list " + file.getAbsolutePath(), null);
            }
            return result;
        }
        if (tempFolder != null) {
            File local = new File(tempFolder, fileName);
            // Copied when the cache has no readable copy or the remote file is newer. Otherwise
            // the cached copy is read as is.
            if (!local.canRead() || file.lastModified() > local.lastModified()) {
                copyFile(file.getAbsolutePath(), local.getAbsolutePath(), log);
            }
            // From here on, the local copy is read.
            file = local;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            result.load(in);
        } catch (IOException e) {
            throw new RuntimeException("cannot read class list " + file.getAbsolutePath() + ": " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("malformed class list " + file.getAbsolutePath() + ": " + e.getMessage(), e);
        } finally {
            close(in);
        }
        return result;
    }

    /**
     * Saves a class list, sorted by class name. Nothing is written without a folder.
     *
     * @throws RuntimeException if the file cannot be written
     */
    public static void saveProcessedClasses(String folder, String fileName, Properties classes,
                IAssumptions assumptions, boolean isReferenceData) {
        // A null folder or list writes nothing and reports no error.
        if (folder == null || classes == null) {
            return;
        }
        File file = new File(folder, fileName);
        if (isReferenceData) {
            assumptions.centralRefDirIsUsed(file.getAbsolutePath());
        }
        java.io.StringWriter text = new java.io.StringWriter();
        try {
            classes.store(text, null);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        // One entry per line; the date comment first, then the entries sorted.
        String[] lines = text.toString().split("\\R");
        // Entries sort by String order, so upper case sorts before lower case.
        Arrays.sort(lines, 1, lines.length);
        OutputStream out = null;
        try {
            out = makedirs(new File(folder), fileName);
            for (int i = 0; i < lines.length; i++) {
                // ISO 8859-1 is the encoding Properties.load(InputStream) reads back.
                out.write((lines[i] + System.lineSeparator()).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot write class list " + file.getAbsolutePath() + ": " + e.getMessage(), e);
        } finally {
            close(out);
        }
    }

    /**
     * Extracts every zip lying directly in the given folders into the target folder.
     */
    public static void extractAllZips(String[] folders, File targetDir, ILogHandler log, IAssumptions assumptions) {
        // A null array and null folder entries are skipped.
        for (int i = 0; folders != null && i < folders.length; i++) {
            if (folders[i] == null) {
                continue;
            }
            // listFiles gives null for a missing or unreadable folder.
            File[] zips = new File(folders[i]).listFiles();
            if (zips == null) {
                if (log != null) {
                    log.logMessage("reference folder not found " + folders[i], null);
                }
                continue;
            }
            // Sorted so the extraction order is fixed. A later zip overwrites equal entries of an
            // earlier one.
            Arrays.sort(zips);
            for (int j = 0; j < zips.length; j++) {
                if (zips[j].isFile() && zips[j].getName().endsWith(".zip")) {
                    extractZip(zips[j], targetDir, log, assumptions);
                }
            }
        }
    }

    /**
     * Extracts a zip into the target folder, keeping the entry paths. Entries leaving the folder
     * are skipped.
     *
     * @throws RuntimeException if the zip cannot be read
     */
    public static void extractZip(File zip, File targetDir, ILogHandler log, IAssumptions assumptions) {
        // Keyed by zip and target, so one zip extracted into two targets is extracted twice.
        String key = zip.getAbsolutePath() + File.pathSeparator + targetDir.getAbsolutePath();
        if (extractedZips.contains(key)) {
            return;
        }
        // Reported before reading, even if the zip later fails.
        assumptions.centralRefDirIsUsed(zip.getAbsolutePath());
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zip);
            // The trailing separator keeps "/t/a" from matching "/t/ab/x".
            String root = targetDir.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(targetDir, entry.getName());
                // Canonical paths resolve "..", so an entry like "../x" falls outside root and is
                // skipped. The root itself lacks the trailing separator and is skipped too.
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // copyInputStream closes both the entry stream and the new file.
                    copyInputStream(zipFile.getInputStream(entry), makedirs(targetDir, entry.getName()));
                }
            }
            // Recorded only after all entries succeeded, so a failed zip is extracted again on the
            // next call.
            extractedZips.add(key);
            if (log != null && log.isVerbose()) {
                log.logMessage("extracted " + zip.getAbsolutePath(), null);
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot extract " + zip.getAbsolutePath() + ": " + e.getMessage(), e);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    // already read
                }
            }
        }
    }

    /**
     * Opens the description of a class in an extracted reference folder.
     *
     * @param classPath the class as path, e.g. "com/x/Foo" (platform separator)
     * @param dir the folder holding the extracted zips
     * @return the opened file, null if the class is not there
     */
    public static InputStream findClassInZips(String classPath, File dir) {
        File file = new File(dir, classPath + API_SUFFIX);
        try {
            // A folder with this name gives null, like a missing file.
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Opens the description of a class found in the given folders, either as file below a folder or
     * as entry of a zip lying in it. The first folder holding it wins.
     *
     * @return the opened description, null if no folder holds the class
     */
    public static InputStream findClassInZips(String classPath, String[] dirs) {
        // Zip entry names always use '/', whatever the platform separator.
        String entryName = classPath.replace(File.separatorChar, '/') + API_SUFFIX;
        for (int i = 0; dirs != null && i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            // A loose file beats any zip in the same folder.
            InputStream in = findClassInZips(classPath, new File(dirs[i]));
            if (in != null) {
                return in;
            }
            // Zips are tried in listFiles order, which is not sorted here, unlike in
            // extractAllZips.
            File[] zips = new File(dirs[i]).listFiles();
            for (int j = 0; zips != null && j < zips.length; j++) {
                if (!zips[j].getName().endsWith(".zip")) {
                    continue;
                }
                try {
                    ZipFile zipFile = new ZipFile(zips[j]);
                    ZipEntry entry = zipFile.getEntry(entryName);
                    if (entry != null) {
                        // The entry is buffered in memory so the zip can be closed before
                        // returning.
                        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
                        copyInputStream(zipFile.getInputStream(entry), buffer);
                        zipFile.close();
                        return new java.io.ByteArrayInputStream(buffer.toByteArray());
                    }
                    zipFile.close();
                } catch (IOException e) {
                    // not a readable zip: look further
                }
            }
        }
        return null;
    }

    /**
     * Copies a file, creating the target folder.
     *
     * @throws RuntimeException if the copy fails
     */
    public static void copyFile(String from, String to, ILogHandler log) {
        try {
            // copyInputStream closes both streams. The target is created or truncated.
            copyInputStream(new FileInputStream(from), makedirs(new File(to).getAbsoluteFile().getParentFile(),
                        new File(to).getName()));
            if (log != null && log.isVerbose()) {
                log.logMessage("copied " + from + " to " + to, null);
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot copy " + from + " to " + to + ": " + e.getMessage(), e);
        }
    }

    /**
     * Opens a new file below a folder, creating the folders of its path.
     *
     * @param dir the base folder
     * @param name the relative path of the file ('/' separated)
     * @return the opened file
     */
    public static OutputStream makedirs(File dir, String name) throws IOException {
        File file = new File(dir, name);
        File parent = file.getParentFile();
        // An existing parent is used as is. Otherwise a failing mkdirs raises IOException.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create folder " + parent);
        }
        // An existing file is truncated.
        return new FileOutputStream(file);
    }

    /**
     * Copies a stream and closes both streams.
     */
    public static void copyInputStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            // -1 marks the end of the stream.
            while ((len = in.read(buffer)) >= 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Closed even when the copy fails, so callers must not reuse either stream.
            close(in);
            close(out);
        }
    }

    /**
     * @return true if both files have the same content
     */
    public static boolean filesAreEqual(File first, File second) throws IOException {
        // Different sizes answer without reading. Equal sizes read both files fully into memory.
        if (first.length() != second.length()) {
            return false;
        }
        return Arrays.equals(java.nio.file.Files.readAllBytes(first.toPath()),
                    java.nio.file.Files.readAllBytes(second.toPath()));
    }

    /**
     * Close errors are ignored.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }
}
