/*
 * Deletes the file, or empty directory, at a path and returns whether it was removed.
 */
package com.cytedex.rhythm.utils;

import java.io.File;

public class FileUtils {

    public static boolean delete(String path) {
        return new File(path).delete();
    }
}
