package subarea.filepath.axis.deadline;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;

import org.nown.ciefq.R;

/**
 * The chat's press-to-talk overlay. Shown, it records a voice message into the cache; hidden, it
 * stops. The message counts only if it lasted at least a second and was not cancelled (the finger
 * slid out: setCancelState(true) shows the cancel icon).
 */
public class EAccountCTEUtilView extends RelativeLayout {
    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    private int duration;
    private boolean cancelled;

    public EAccountCTEUtilView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mihaa_talk_view, this, true);
    }

    public void setCancelState(boolean cancel) {
        cancelled = cancel;
        findViewById(R.id.mihaa_chat_talkview_cancel_ic).setVisibility(cancel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) start();
        else stop();
    }

    private void start() {
        stop();
        cancelled = false;
        duration = 0;
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            if (recorder != null) recorder.release();
            recorder = null;
            file = null;
        }
    }

    private void stop() {
        if (recorder == null) return;
        try {
            recorder.stop();
            duration = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
        } catch (Exception e) {
            duration = 0;
        }
        recorder.release();
        recorder = null;
    }

    public boolean hasRecording() {
        return !cancelled && file != null && file.exists() && duration >= 1;
    }

    /** The recording's length in seconds. */
    public int getDuration() {
        return duration;
    }

    public String getFilePath() {
        return file != null ? file.getAbsolutePath() : null;
    }
}
