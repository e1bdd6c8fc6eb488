package unnamed;

/**
 * Press-to-talk on the chat input (GoodsPOIModelLayout): the press starts and ends a voice
 * recording, and sliding the finger up past the threshold and back toggles cancelling it.
 */
public interface VoiceRecordListener {
    void onRecordStart();

    void onRecordEnd();

    void onCancelStateChanged(boolean cancel);
}
