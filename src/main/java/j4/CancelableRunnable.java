/*
 * Runnable whose execute body is skipped if cancel was called before run.
 */
package j4;

public abstract class CancelableRunnable implements Runnable {
    boolean cancelled = false;

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (cancelled)
            return;
        execute();
    }

    protected abstract void execute();
}
