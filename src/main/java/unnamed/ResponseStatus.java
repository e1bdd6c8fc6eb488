package unnamed;

/** The status object of an API answer envelope under the name other callers use; see {@link ApiEnvelope}. */
public final class ResponseStatus extends ApiEnvelope {
}
