package unnamed;

import java.util.List;

/**
 * One page of a room list as the room view models post it: the room category (the room type the
 * page belongs to), the page's offset and size, and its rooms. The lists read the values under
 * the names noted below.
 */
public class CyRoomListModel {
    private int category;
    private int page;
    private int pageSize;
    private List<RoomItem> rooms;

    public void setCategory(int category) {
        this.category = category;
    }

    /** The category the page was loaded for. */
    public int getRoomType() {
        return category;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** The page's offset, as set by {@link #setPage}. */
    public int getOffset() {
        return page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRooms(List<RoomItem> rooms) {
        this.rooms = rooms;
    }

    public List<RoomItem> getRooms() {
        return rooms;
    }

    /** The rooms. */
    public List<RoomItem> getItems() {
        return rooms;
    }
}
