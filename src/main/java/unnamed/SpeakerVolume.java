package unnamed;

import java.io.Serializable;

/**
 * One speaker of a volume indication, as the engine service sends it to its caller.
 */
public final class SpeakerVolume implements Serializable {
    public int uid;
    public int volume;
    public int vad;
    public double voicePitch;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setVad(int vad) {
        this.vad = vad;
    }

    public void setVoicePitch(double voicePitch) {
        this.voicePitch = voicePitch;
    }
}
