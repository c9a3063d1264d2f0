/*
 * Forwards each log record's message to Android's Log under the tag AndroidLog, prefixed with
 * "message=". The value from HashCodeHelper.ordinal picks the call: 0 logs as error, 1 as warning,
 * 2 as debug, and any other value is dropped.
 */
package app.logging;

import app.animation.HashCodeHelper;

import android.util.Log;

import logger.LogRecord;
import logger.LogSink;

public final class AndroidLogSink implements LogSink {
    /**
     * A single shared instance; the sink keeps no state, so one object serves every caller.
     */
    public static final AndroidLogSink INSTANCE = new AndroidLogSink();

    @Override
    public void log(LogRecord logRecord) {
        int level = HashCodeHelper.ordinal(logRecord.level);
        String message = logRecord.message;
        
        switch (level) {
            case 0:
                Log.e("AndroidLog", "message=" + message);
                break;
            case 1:
                Log.w("AndroidLog", "message=" + message);
                break;
            case 2:
                Log.d("AndroidLog", "message=" + message);
                break;
            default:
                break;
        }
    }
}
