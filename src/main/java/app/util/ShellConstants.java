package app.util;

/**
 * Constants for the shell commands the app runs.
 */
public final class ShellConstants {
    public static final String LINE_SEP = "\n";

    private ShellConstants() {
    }
}
