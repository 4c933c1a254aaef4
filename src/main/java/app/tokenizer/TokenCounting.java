package app.tokenizer;

import android.os.Build;

public final class TokenCounting {

    public static final TokenCounting instance = null;
    /**
     * Chooses the counter once, at class initialisation: RegistryTokenCounter on API 26 and newer,
     * JtokkitTokenCounter below. Nothing here loads the encoding, so counts are 0 until
     * loadEncoding runs.
     */
    public static final TokenCounter counter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? new RegistryTokenCounter() : new JtokkitTokenCounter();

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
