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
            case 0:
                return RoomListLoadCoroutine.publishRoomList(this.viewModel, (Result.Success) obj);
            case 1:
                return GetMyRoomCoroutine.publishResult(this.viewModel, (Result.Success) obj);
            default:
                return RoomInfoLoader.handleResult(this.viewModel, (Result.Success) obj);
        }
    }
}
