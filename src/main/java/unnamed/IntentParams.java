package unnamed;

/**
 * Holder created with each custom chat message row (ChatMessageAdapter), beside CourtingInfo and
 * ShareCardData.
 */
public final class IntentParams {
}
