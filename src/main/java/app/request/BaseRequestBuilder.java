package app.request;

/**
 * Base of the request builders: CHILD is the concrete builder type and TranscodeType the type the
 * request produces. It declares no members.
 */
public abstract class BaseRequestBuilder<CHILD extends BaseRequestBuilder<CHILD, TranscodeType>, TranscodeType> {
}
