/*
 * Writes debug log lines that start with the caller's method, file and line, taken from the
 * current thread's stack trace, followed by a printf-style message.
 */
package com.braberio.basislibrary.utils;

import android.util.Log;

public class LogUtils {
    public static void logDebug(String message, Object... args) {
        // A null message is replaced by the text "null" before formatting. logDebugWithTag does
        // the same.
        Log.d("CTX日志", formatMessage(message != null ? message : "null", 4, args));
    }


    public static void logDebugWithTag(String tag, String message, Object... args) {
        Log.d(tag, formatMessage(message != null ? message : "null", 4, args));
    }


    private static String describeStackFrame(StackTraceElement[] stackTrace, int index) {
        StringBuilder sb = new StringBuilder();
        // An index past the end of the trace gives an empty prefix instead of an exception.
        if (stackTrace != null && stackTrace.length > index) {
            StackTraceElement stackFrame = stackTrace[index];
            sb.append(stackFrame.getMethodName())
                    .append("(")
                    .append(stackFrame.getFileName()).append(":")
                    .append(stackFrame.getLineNumber())
                    .append(")");
        }
        return sb.toString();
    }

    private static String formatMessage(String template, int stackFrameIndex, Object... args) {
        String message;
        try {
            // Index 4, passed by both public methods, counts down past formatMessage and the
            // public method to reach their caller. One more wrapper method in between would report
            // the wrong frame.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append(describeStackFrame(stackTrace, stackFrameIndex))
                    .append(String.format(template, args));
            message = sb.toString();
        } catch (Throwable e) {
            // Catching Throwable also covers a bad template, e.g. "%d" with a String argument,
            // which is then logged unformatted.
            message = template;
        }
        return message;
    }
}
