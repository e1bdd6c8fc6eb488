/*
 * Declares callbacks that announce a task's start and completion and build a TaskRequest.
 */
package unnamed;

public interface TaskCallback {

    void onStart(TaskInfo info);

    void onComplete(Object result);

    TaskRequest createRequest(TaskInfo info, Object extra);
}
