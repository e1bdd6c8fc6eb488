/*
 * Edit command that deletes a number of characters before and after the current selection of a
 * ResultData buffer when onResult runs. Both lengths are fixed at construction and may not be
 * negative. Text after the selection is deleted first, and only then is the selection start read
 * for the deletion before it. equals, hashCode and toString depend only on the two lengths.
 */
package unnamed;

public final class DeleteSurroundingTextCommand
implements ResultListener2 {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Zero is allowed for either length. A negative value sends a message to
        // UtilitiesKt.throwIllegalArgument, and the check runs after the fields are set so the
        // message can read them.
        boolean valid = lengthBeforeCursor >= 0 && lengthAfterCursor >= 0;
        if (!valid) {
            UtilitiesKt.throwIllegalArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + this.lengthBeforeCursor + " and " + this.lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public void onResult(ResultData resultData) {
        int end = resultData.getSelectionEnd();
        int after = this.lengthAfterCursor;
        int newEnd = end + after;
        // On overflow of the addition, delete up to the end of the text
        int deleteEnd = ((end ^ newEnd) & (after ^ newEnd)) < 0 ? resultData.getLength() : newEnd;
        // Math.min also clips an ordinary sum that runs past the text. For example, with length
        // 20, end 18 and after 5 the sum is 23, which is cut to 20.
        resultData.delete(resultData.getSelectionEnd(), Math.min(deleteEnd, resultData.getLength()));
        // The start is read only after the first delete has run.
        int start = resultData.getSelectionStart();
        int before = this.lengthBeforeCursor;
        int newStart = start - before;
        // On overflow of the subtraction, delete from the start of the text
        resultData.delete(Math.max(0, ((start ^ newStart) & (before ^ start)) < 0 ? 0 : newStart), resultData.getSelectionStart());
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand)object;
        return this.lengthBeforeCursor == deleteSurroundingTextCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }

    public int hashCode() {
        // Equal commands always get equal hashes, but distinct pairs can collide: (1,0) and (0,31)
        // both hash to 31.
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    public String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=").append(this.lengthBeforeCursor).append(", lengthAfterCursor="), this.lengthAfterCursor, ')');
    }
}
