/*
 * Appends text lines to one log file per day, named from a prefix and the current yyyyMMdd date,
 * inside a logs folder under the app's no-backup files directory. The folder is resolved once and
 * cached in a static field shared by all instances, and that first resolution also moves any files
 * from the external logs folder into it. Whenever a line is about to go to a day file that doesn't
 * exist yet, files with the same prefix whose encoded date is past the retention period are
 * deleted first.
 */
package com.dortelor.sdk.logging;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public final class RotatedFileLogger {

    public final Context context;
    public final String filePrefix;
    public final int retentionDays;
    /**
     * Shared by every instance once getLogDirectory has run; that method is synchronized so two
     * threads can't both create and assign it.
     */
    @Nullable
    public static File logDirectory;

    public RotatedFileLogger(Context context, String filePrefix, int retentionDays) {
        this.context = context;
        this.filePrefix = filePrefix;
        this.retentionDays = 7;
    }

    @TargetApi(21)
    public static synchronized File getLogDirectory(Context context) {
        if (logDirectory == null) {
            logDirectory = new File(context.getNoBackupFilesDir(), "logs");
            if (!logDirectory.exists()) {
                logDirectory.mkdir();
            }
            // Because this sits inside the null check, the move from external storage happens at
            // most once per process.
            moveExternalLogs(context, logDirectory);
        }
        return logDirectory;
    }

    public static void moveExternalLogs(Context context, File dstDir) {
        // Without mounted external storage the external folder can't be read, so nothing is moved.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }

        File externalDir = new File(context.getExternalFilesDir(null), "logs");
        if (externalDir.exists()) {
            File[] oldFiles = externalDir.listFiles();
            for (int i = 0; oldFiles != null && i < oldFiles.length; i++) {
                try {
                    FileUtils.copy(oldFiles[i], new File(dstDir, oldFiles[i].getName()));
                } catch (IOException e) {
                }
                oldFiles[i].delete();
            }
            externalDir.delete();
        }
    }

    public final void deleteExpiredFiles() {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Log.w("RotatedFileLogger", "Not trying to remove old files, media not mounted");
            return;
        } else if (retentionDays == -1) {
            return;
        }

        File logsDir = getLogDirectory(context);
        if (logsDir == null) {
            return;
        }

        File[] files = logsDir.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (!file.getName().startsWith(filePrefix + "-")) {
                continue;
            }
            // Only the part after the last dash is read as the date, so the prefix itself may
            // contain dashes.
            String[] parts = file.getName().split("-");
            try {
                String dateTimeString = parts[parts.length - 1].replaceAll(".gz$", "");
                // After a trailing gz suffix is dropped, an 8-character value is read as a day and
                // any other length as a day with seconds.
                String format = dateTimeString.length() == 8 ? "yyyyMMdd" : "yyyyMMddHHmmss";
                Date date = Dates.parse(dateTimeString, format);
                if (date == null) {
                    continue;
                }
                // With 7 days, a file dated day D is removed once the current time reaches D plus
                // 7 days.
                Date expirationDate = Dates.addDays(date, retentionDays);
                if (expirationDate.after(Dates.now())) {
                    continue;
                }
                file.delete();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Write the given line to the log file, rotate logs when needed.
     */
    public final void writeLine(String line) {
        PrintWriter writer = null;
        try {
            String dateString = Dates.format(System.currentTimeMillis(), "yyyyMMdd");
            File file = new File(getLogDirectory(context), filePrefix + "-" + dateString);
            // Cleanup runs only when today's file is about to be created, so it happens about once
            // per day rather than once per line.
            if (!file.exists()) {
                deleteExpiredFiles();
            }
            writer = new PrintWriter(new FileWriter(file, true));
            writer.println(line);

        } catch (IOException e) {
            Log.w("RotatedFileLogger", "Cannot write log to file", e);

        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
