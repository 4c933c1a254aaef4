/*
 * Runnable singleton whose run clears the shared static ResetFlag.active.
 */
package app.freecount.reset;

public final class FlagResetter implements Runnable {
    public static final FlagResetter INSTANCE = new FlagResetter();

    @Override
    public final void run() {
        ResetFlag.active = false;
    }
}
