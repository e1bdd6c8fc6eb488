package unnamed

import androidx.core.util.Pair
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer
import java.util.HashMap

/**
 * The images and texts of a room's animated background (MusicRoomFragment.updateRoomInfo reads them as RoomInfo2.getPages
 * gives them). RecordEntry is in the build while AnimationPlayer is not, so they are read here until the two build
 * together; then this belongs in RecordEntry as a field with its getter. Nothing sets a room's pages (RoomInfo2.setPages
 * has no caller either), so a room has none.
 */
fun RecordEntry.pages(): Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>>? = null
