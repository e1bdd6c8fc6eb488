package unnamed;

/**
 * The task that {@link TaskCallback}'s start and request hooks are given; they read no member of it.
 */
public final class TaskInfo {
}
