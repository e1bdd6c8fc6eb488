package unnamed

/**
 * getVipTaskInfo's answer, as ViewModelHolder names it: the room's VIP task list (MembershipTaskList: tasks, role,
 * today's count), which the VIP screen lists.
 */
typealias VipRoomListResult = MembershipTaskList
