package app.tokenizer;

import android.os.Build;

public final class TokenCounting {

    public static final TokenCounting instance = null;
    /**
     * Chooses the counter once, at class initialisation: RegistryTokenCounter on API 26 and newer,
     * JtokkitTokenCounter below. The static block below starts loading the encoding; counts are
     * 0 until that load has finished.
     */
    public static final TokenCounter counter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? new RegistryTokenCounter() : new JtokkitTokenCounter();

    static {
        // Starts the background load at first use; counts are 0 until it has finished.
        counter.loadEncoding();
    }

    /**
     * Counts the number of tokens in a given content string.
     *
     * @param content:  The content string for which to count tokens.
     *
     * @return          The number of tokens in the content string.
     */
    public static final int countTokens(String content) {
        return counter.countTokens(content);
    }
}
