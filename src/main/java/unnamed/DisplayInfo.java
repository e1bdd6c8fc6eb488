package unnamed;

import android.widget.ImageView;

import java.util.Map;

import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;

/**
 * What PlayerOverlayController shows: type 1 plays source as an asset, any other type as a file
 * path; dynamicKey and dynamicValue are the images and texts put into it; videoPath and
 * videoConfig a video played with it.
 */
public class DisplayInfo {
    public int type;
    public String source;
    public String videoPath;
    public ImageView.ScaleType scaleType;
    public Map<String, AnimationPlayer.ImageInfo> dynamicKey;
    public Map<String, AnimationPlayer.TextInfo> dynamicValue;
    public AnimationPlayer.VideoInfo videoConfig;

    public AnimationPlayer.VideoInfo getVideoConfig() {
        return videoConfig;
    }
}
