package app.tokenizer;

/**
 * Implementations shown here return 0 from countTokens until loadEncoding has finished its
 * background work.
 */
public interface TokenCounter {

    /**
     * Counts the number of tokens in the given content.
     *
     * @param c:    The content to be tokenized.
     *
     * @return      An integer representing the number of tokens in the given content.
     */
    int countTokens(String c);

    /**
     * Loads the encoding that the counter uses to turn text into tokens.
     */
    void loadEncoding();
}
