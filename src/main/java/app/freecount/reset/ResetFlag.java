package app.freecount.reset;

/**
 * One static flag shared by the whole process. It starts false.
 */
public final class ResetFlag {
    /**
     * Cleared by {@link FlagResetter}.
     */
    public static boolean active;
}
