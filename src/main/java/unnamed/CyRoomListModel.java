package unnamed;

import java.util.List;

/**
 * One page of a room list as the room view models post it: the room type the page was loaded for
 * (RoomViewModel passes it as the page), the offset it was loaded at (RoomViewModel passes it as
 * the page size, CyRoomListViewModel as the category), and its rooms. The lists read the values
 * under the names noted below.
 */
public class CyRoomListModel {
    private int roomType;
    private int offset;
    private List<RoomItem> rooms;

    public void setCategory(int category) {
        this.offset = category;
    }

    /** The room type the page was loaded for, as set by {@link #setPage}. */
    public int getRoomType() {
        return roomType;
    }

    public void setPage(int page) {
        this.roomType = page;
    }

    /** The page's offset, as set by {@link #setPageSize} or {@link #setCategory}. */
    public int getOffset() {
        return offset;
    }

    public void setPageSize(int pageSize) {
        this.offset = pageSize;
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
