/*
 * Task runner whose presenter base is seeded with the default message instance.
 */
package unnamed;

public final class DefaultTaskRunner extends BaseRoomPresenter implements StateSource {
    public DefaultTaskRunner(RunnerConfig config) {
        super(MessageLiteData.getDefaultInstance());
    }
}
