/*
 * Copies the three counters of a CounterSet onto a performance Trace as metrics and logs a summary
 * line through the shared AndroidLogger.
 */
package app.ui.support;

import com.google.firebase.perf.metrics.Trace;

import perflogging.AndroidLogger;

import perfmetrics.CounterSet;

public abstract class TraceLogger {


    public static final AndroidLogger logger = AndroidLogger.getInstance();


    public static void logScreenTrace(Trace screenTrace, CounterSet counters){

        int first = counters.first;
        int third = counters.third;
        int second = counters.second;
        // Only positive counts are stored as metrics. Zero or negative counts are skipped, but all
        // three still appear in the log line.
        if (first > 0) {
            screenTrace.putMetric("", first);
        }

        if (second > 0) {
            screenTrace.putMetric("", second);
        }

        if (third > 0) {
            screenTrace.putMetric("", third);
        }

        StringBuilder builder = new StringBuilder();
        builder.append("Screen trace: ");
        builder.append(screenTrace.d);
        builder.append("");
        builder.append(counters.first);
        builder.append("");
        builder.append(second);
        builder.append("");
        builder.append(third);
        String message = builder.toString();
        logger.info(message);
    }
}
