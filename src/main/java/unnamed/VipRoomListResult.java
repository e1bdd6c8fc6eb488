package unnamed;

/**
 * A room's VIP task info as getVipTaskInfo returns it; ViewModelHolder keeps the last one loaded.
 */
public class VipRoomListResult {
}
