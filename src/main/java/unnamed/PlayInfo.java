package unnamed;

import android.widget.ImageView;

import java.util.HashMap;

import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;

/**
 * What PageJumpTaskSystemParamsView asks to play: the animation's name (an asset), the images and
 * texts put into it, the videos of its click keys and the scale type.
 */
public class PlayInfo {
    public String name;
    public HashMap<String, AnimationPlayer.ImageInfo> images;
    public HashMap<String, AnimationPlayer.TextInfo> texts;
    public HashMap<String, AnimationPlayer.VideoInfo> clickKeys;
    public ImageView.ScaleType scaleType;
}
