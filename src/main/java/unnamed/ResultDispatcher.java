/*
 * A Function1 whose kind picks the action. Kind 1 casts the argument to Result.Success and hands
 * it with the view model to GetMyRoomCoroutine.publishResult; any other kind throws
 * IllegalStateException naming the kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultDispatcher implements Function1 {
    public final int kind;
    public final RoomListViewModel viewModel;

    public ResultDispatcher(RoomListViewModel roomListViewModel, int i) {
        this.kind = i;
        this.viewModel = roomListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return GetMyRoomCoroutine.publishResult(this.viewModel, (Result.Success) obj);
            // No caller builds another kind.
            default:
                throw new IllegalStateException(String.valueOf(this.kind));
        }
    }
}
