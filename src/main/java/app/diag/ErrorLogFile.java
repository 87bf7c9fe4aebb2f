/*
 * Provides two diagnostics file helpers: reading the current process name from the kernel's /proc
 * command-line entry, and locating an error log file under the app's private files directory,
 * creating its folder and file on first use. The two methods share no state. INSTANCE is the
 * receiver for getLogFile.
 */
package app.diag;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogFile {
    public static final ErrorLogFile INSTANCE = new ErrorLogFile();

    // Reads this process's name from /proc and trims surrounding whitespace
    public static final String getProcessName(ErrorLogFile errorLogFile) {
        String processName;
        try {
            // The cmdline entry holds the process name followed by NUL bytes. Any read failure,
            // including a null first line reaching length(), falls to the catch and yields an
            // empty string.
            File cmdlineFile = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(cmdlineFile));
            String line = reader.readLine();
            int end = line.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Trims every char with code 32 or less from both ends, so spaces, control chars and
            // NULs all go. For example, " app\0" moves start to 1 and end from 4 to 3, giving
            // "app". An all-blank line leaves start past end and returns "".
            while (start <= end) {
                boolean blank = Intrinsics.compare(line.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!blank) {
                        break;
                    }
                    end--;
                }
            }
            processName = line.subSequence(start, end + 1).toString();
            reader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            processName = "";
        }
        return processName;
    }

    public final File getLogFile(Context context) throws IOException {
        // The errorAnalytics folder is created with any missing parents when absent. createNewFile
        // below throws IOException if the file still can't be made.
        File logFile = new File((context.getFilesDir().getAbsolutePath() + "/") + "errorAnalytics" + "/");
        if (!logFile.exists()) {
            logFile.mkdirs();
            if (!logFile.isDirectory()) {
                logFile.mkdirs();
            }
        }
        String logPath = logFile.getAbsolutePath() + "/" + "firebase.log";
        File fullFile = new File(logPath);
        if (!fullFile.exists()) {
            fullFile.createNewFile();
        }
        return fullFile;
    }
}
