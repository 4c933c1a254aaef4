/*
 * Abstract base with no members of its own.
 */
package app.session;

public abstract class PromptBase {
}
