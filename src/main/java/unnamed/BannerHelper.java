package unnamed;

import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;

/** Plays a face on a seat (RadioSeatAdapter.showEmoji) and names the image of its result. */
public final class BannerHelper {

    private BannerHelper() {
    }

    /** Plays image (one of the face's animation images) on the seat's face view, cached under the face's key. */
    public static void play(RMSquareBtnManagerView view, FaceItem item, String image) {
        view.playUrl(image, item.key);
    }

    /** The result image of a face: its path, the result index, then the format (the file ending), e.g. dice_3.png. */
    public static String buildResultUrl(String path, String format, int index) {
        return path + index + format;
    }
}
