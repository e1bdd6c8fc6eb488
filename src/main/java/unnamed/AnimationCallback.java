package unnamed;

/** Playback events of an animation view (VSVoiceBusinessUIDataSourceView): paused, finished, repeated, stepped. */
public interface AnimationCallback {
    void onPause();

    void onFinished();

    void onRepeat();

    /** frame: the current frame; percentage: 0..1 of the animation. */
    void onStep(int frame, double percentage);
}
