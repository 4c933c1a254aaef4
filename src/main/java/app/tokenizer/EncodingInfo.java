package app.tokenizer;

/**
 * Accessors only. The encoding name is an int here, not a string.
 */
public interface EncodingInfo {

    int getEncodingName();

    String getTokenText(int tokenId);

    String getDescription();

    int getMaxTokens();

    String getTokenLimit();
}
