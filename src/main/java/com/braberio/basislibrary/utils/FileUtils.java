/*
 * Lists writable storage roots. It takes the primary external storage directory when it is mounted
 * and writable, plus extra volumes found by running the mount command and filtering its output.
 * getStorageDirectories returns one or two entries and falls back to the primary external
 * directory when none qualify. getLastStorageDirectory picks the last of them, which is the extra
 * volume when both were found.
 */
package com.braberio.basislibrary.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * 文件类型
     */
    public enum FileType {
        VIDEO, MUSIC, FILE, IMAGE
    }


    public static File getLastStorageDirectory() {
        File[] files = getStorageDirectories();
        // The returned array always holds one or two entries, so the last index is valid.
        return files[files.length - 1];
    }

    public static File[] getStorageDirectories() {
        // Final set of paths
        final List<String> listPath = new ArrayList<>();
        final String state = Environment.getExternalStorageState();
        final File externalDirectory = Environment.getExternalStorageDirectory();//外置SD卡整个存储空间或者内置SD卡的整个存储空间路径
        // First always get the external storage
        if (state.equals(Environment.MEDIA_MOUNTED) && externalDirectory.exists() && externalDirectory.isDirectory() && externalDirectory.canWrite()) {
            listPath.add(externalDirectory.getAbsolutePath());
        }
        // Determine extra external storage from the output of "mount"
        try {
            // Runs the shell mount command; an IOException while starting it or reading its output
            // is logged and only the primary directory, if it was added, is kept.
            final Process process = Runtime.getRuntime().exec("mount");
            final InputStream is = process.getInputStream();
            final InputStreamReader isr = new InputStreamReader(is);
            final BufferedReader br = new BufferedReader(isr);
            try {
            String line;
            while ((line = br.readLine()) != null) {
                // A line qualifies only if it mentions fat, fuse or storage and contains none of
                // the excluded words such as secure, asec, obb or data.
                if (line.contains("fat") || line.contains("fuse") || line.contains("storage")) {
                    if (!line.contains("secure")) {
                        if (!line.contains("asec")) {
                            if (!line.contains("firmware")) {
                                if (!line.contains("shell")) {
                                    if (!line.contains("obb")) {
                                        if (!line.contains("legacy")) {
                                            if (!line.contains("data")) {
                                                // The second space-separated field is taken as the
                                                // mount point, so a line of fuse /mnt/extsd fuse rw
                                                // gives /mnt/extsd.
                                                final String[] parts = line.split(" ");
                                                if (1 < parts.length) {
                                                    final String path = parts[1];
                                                    if (path.contains("/") && path.contains("data") == false && !path.contains("Data")) { // Skip data storage
                                                        final File fullPathStorage = new File(path);
                                                        if (fullPathStorage.exists() && fullPathStorage.isDirectory() && fullPathStorage.canWrite()) {        // Final check
                                                            // A writable mount point equal to the primary path
                                                            // is skipped so it is not listed twice.
                                                            if (!path.equals(externalDirectory.getAbsolutePath())) {    // Skip external storage path
                                                                listPath.add(path);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            } finally {
                br.close();
                process.destroy();
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // Size 1 returns that entry, size 0 falls back to the primary external directory even if
        // it is not writable, and larger lists keep only the first two.
        return listPath.size() == 1 ? new File[]{new File(listPath.get(0))} : listPath.size() == 0 ? new File[]{Environment.getExternalStorageDirectory()} : new File[]{new File(listPath.get(0)), new File(listPath.get(1))};
    }
}
