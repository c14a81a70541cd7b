package com.sydatro.backup.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The app's log: one line per backup, restore or schedule run, appended to a file in the app's
 * own storage. LogsFragment shows it.
 */
public final class LogUtils {
    public static final String LOG_FILE = "backup.log";

    private LogUtils() {
    }

    public static File logFile(Context context) {
        return new File(context.getFilesDir(), LOG_FILE);
    }

    public static synchronized void log(Context context, String message) {
        try (FileWriter writer = new FileWriter(logFile(context), true)) {
            writer.write(LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + " " + message + "\n");
        } catch (IOException e) {
            android.util.Log.e("LogUtils", "cannot write the log", e);
        }
    }
}
