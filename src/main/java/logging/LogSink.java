package logging;

/** Receives log lines, with an {@link android.util.Log} priority. */
public interface LogSink {
    /**
     * priority is an android.util.Log level such as Log.DEBUG or Log.ERROR.
     */
    void log(int priority, String message);
}
