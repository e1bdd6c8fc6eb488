package unnamed;

/**
 * The request that {@link TaskCallback#createRequest} builds for a task; its callers read no member of it.
 */
public final class TaskRequest {
}
