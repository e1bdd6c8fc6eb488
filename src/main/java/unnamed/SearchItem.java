package unnamed;

/**
 * The room notice that RoomApi.fetchNotice loads ("getNotice") and hands to its dialog (GameDialogFragment.applyNotice).
 * No member of it is read yet.
 */
public class SearchItem {
}
