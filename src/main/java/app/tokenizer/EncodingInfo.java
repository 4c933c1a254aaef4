package app.tokenizer;

/**
 * Accessors only.
 */
public interface EncodingInfo {

    String getEncodingName();

    String getTokenText(int tokenId);

    String getDescription();

    int getMaxTokens();

    int getTokenLimit();
}
