/*
 * Static helpers that buffer, copy and quietly close byte streams in 1024-byte chunks.
 */
package com.sap.netweaver.bc.uwl.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

public final class StreamUtils {

    /**
     * Reads until read returns 0 or -1 and returns a two-element array: a ByteArrayInputStream
     * over the copied bytes and the byte count as an Integer. The given stream is left open.
     */
    public static Object[] inputStreamToBytes(InputStream is) throws IOException {
        byte[] b = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16 * 1024);
        int read = 1;
        int totalRead = 0;
        while (read > 0) {
            read = is.read(b);
            if (read > 0) {
                baos.write(b, 0, read);
                totalRead += read;
            }
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(baos.toByteArray());
        Object[] ret = new Object[] { bis, new Integer(totalRead) };
        return ret;
    }

    /**
     * Closes the output before the input; each may be null, and an IOException from either is
     * dropped so the other still gets closed.
     */
    public static void closeStreamNoException(InputStream is, OutputStream os) {
        try {
            if (os != null) {
                os.close();
            }
        } catch (IOException ex) {}
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException ex) {}
    }

    public static void closeStreamNoException(InputStream is) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException ex) {}
    }

    /**
     * A negative sz copies to the end of the stream; otherwise at most sz bytes are copied,
     * stopping early at end of stream. With sz = 2500 the reads ask for 1024, 1024, then 452
     * bytes.
     */
    public static void writeToStreamFromZis(OutputStream fos, ZipInputStream zis, int sz) throws IOException {
        if (sz < 0) {
            writeToStreamFromFis(fos, zis);
        } else {
            final int N = 1024;
            byte[] buf = new byte[N];
            int ln = 0;
            while (sz > 0 && (ln = zis.read(buf, 0, Math.min(N, sz))) != -1) {
                fos.write(buf, 0, ln);
                sz -= ln;
            }
        }
    }

    public static void writeToStreamFromFis(OutputStream fos, InputStream fis) throws IOException {
        final int N = 1024;
        byte[] buf = new byte[N];
        int ln = 0;
        while ((ln = fis.read(buf)) != -1) {
            fos.write(buf, 0, ln);
        }
    }
}
