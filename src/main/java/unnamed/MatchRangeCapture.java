/*
 * Replacement callback for Regex.replace that deletes each match while recording, in two shared
 * IntRef cells, where the first match starts and the last match ends.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.text.MatchResult;

public final class MatchRangeCapture extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {
    public final IntRef startRef;
    public final IntRef endRef;

    // Captures the character range that spans all matched whitespace runs.
    public MatchRangeCapture(IntRef startRef, IntRef endRef) {
        super(1);
        this.startRef = startRef;
        this.endRef = endRef;
    }

    /**
     * startRef is written only while it still holds -1, so callers must preset both refs to -1.
     * endRef is overwritten on every match with the exclusive end, last index plus one. For
     * matches at 1..1 and 3..4, the refs end as 1 and 5.
     */
    @Override
    public final CharSequence invoke(MatchResult matchResult) {
        if (startRef.element == -1) startRef.element = matchResult.getRange().getFirst();
        endRef.element = matchResult.getRange().getLast() + 1;
        return "";
    }
}
