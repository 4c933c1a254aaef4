/*
 * Read-only access to chat texts, token counts and error text by state.
 */
package app.tokenizer;

/**
 * Accessors only.
 */
public interface ChatConfig {

    String getIdentityTips();

    String getErrorText(int state);

    String getDescription();

    int getMaxTokens();

    int getTokenLimit();
}
