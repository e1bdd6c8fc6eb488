/* Stand-in for libpag (com.tencent.tav:libpag, org.libpag; served but native, it cannot run on the JVM). Decodes and plays nothing: it calls back as a player would. */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** play() reports start and one update, then end after a finite repeat count (a count of 0 or less repeats forever). */
public class PAGImageView extends View {
    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private int scaleMode = 2;
    private int currentFrame;
    private boolean playing;

    public PAGImageView(Context context) {
        this(context, null);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(PAGImageViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        currentFrame = 0;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void setScaleMode(int mode) {
        scaleMode = mode;
    }

    public int currentFrame() {
        return currentFrame;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (composition == null || playing) return;
        playing = true;
        post(() -> {
            for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
            for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(this);
            if (repeatCount > 0 && playing) {
                playing = false;
                for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
            }
        });
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }
}
