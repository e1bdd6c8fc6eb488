package unnamed;

/**
 * A mention put as a span on the chat input's text (UserMention): the input drops it once the text under it no
 * longer is the mention.
 */
public interface MentionData {
    boolean isNotMentioned(String source);
}
