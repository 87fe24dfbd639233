package com.quavilia.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the app.
 */
public class FileUtils {

    /**
     * A debug line for the app's log file (XLog writes it to GlobusLog/GlobusLog.txt).
     */
    public static void writeLog(String message) {
        XLog.d(message);
    }

    /**
     * A line of the sync's log, in the same log file, marked as coming from the sync.
     */
    public static void writeSyncLog(String message) {
        XLog.d("SYNC: " + message);
    }

    /**
     * Writes data to <app files>/folder/userId/orderId+extension (e.g. files/data/7/301.dat) and
     * returns that file's path; null when there is no context or data or the write fails. The same
     * user and order always give the same file, which is replaced.
     */
    public static String saveToPackageDir(Context context, byte[] data, String folder, String userId, String orderId, String extension) {
        if (context == null || data == null) return null;
        File directory = new File(new File(context.getFilesDir(), folder), userId);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            Utils.writeImportantLog("saveToPackageDir: cannot create " + directory);
            return null;
        }
        File file = new File(directory, orderId + extension);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(data);
        } catch (IOException e) {
            Utils.writeImportantLog("saveToPackageDir: " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * The display name the content provider gives for uri (e.g. a ringtone's title), else the last
     * segment of its path.
     */
    public static String getFileNameFromUri(ContentResolver contentResolver, Uri uri) {
        if (uri == null) return null;
        try (Cursor cursor = contentResolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
            }
        } catch (RuntimeException e) {
            Utils.writeImportantLog("getFileNameFromUri: " + e.getMessage());
        }
        return uri.getLastPathSegment();
    }
}
