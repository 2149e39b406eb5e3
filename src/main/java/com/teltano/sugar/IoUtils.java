/*
 * Small stream helpers: writing a byte array to a file with a boolean result, copying one stream
 * into another, and closing without raising IOException.
 */
package com.teltano.sugar;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
    /** @return whether all of data was written to the file at path */
    public static boolean writeFile(String path, byte[] data) {
        OutputStream output = null;
        try {
            output = new FileOutputStream(path);
            output.write(data);
            output.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and failure alike, so the stream is closed even after a failed
            // write. A null output left by a failed open is ignored.
            closeQuietly(output);
        }
    }

    public static void copy(InputStream input, OutputStream output) throws IOException {
        // Copies in 8 KB chunks until read returns -1. Neither stream is closed here; closing
        // stays with the caller.
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1)
            output.write(buffer, 0, count);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException ignore) {
        }
    }
}
