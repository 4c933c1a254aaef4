/*
 * Fixes BaseRequestBuilder's self type to this class, adding no members of its own.
 */
package app.request;

public final class TranscodeBuilder<TranscodeType> extends BaseRequestBuilder<TranscodeBuilder<TranscodeType>, TranscodeType> {
}
