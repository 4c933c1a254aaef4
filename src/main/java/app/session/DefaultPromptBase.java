/*
 * Concrete empty subclass of PromptBase that adds no members.
 */
package app.session;

public final class DefaultPromptBase extends PromptBase {
}
