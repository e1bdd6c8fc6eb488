package unnamed;

import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BroadcastMessageOgvRoomMemberChangeEventActivity;
import kotlin.jvm.functions.Function0;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BroadcastMessageOgvRoomMemberChangeEventActivity$Content$ComposeScreen;

public final class MemberEventAction implements Function0 {
  public final int kind;
  public final BroadcastMessageOgvRoomMemberChangeEventActivity activity;

  public MemberEventAction(BroadcastMessageOgvRoomMemberChangeEventActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return BroadcastMessageOgvRoomMemberChangeEventActivity$Content$ComposeScreen.finishAction(this.activity);
      case 1:
        return BroadcastMessageOgvRoomMemberChangeEventActivity$Content$ComposeScreen.refreshAction(this.activity);
      default:
        return BroadcastMessageOgvRoomMemberChangeEventActivity$Content$ComposeScreen.loadDataAction(this.activity);
    }
  }
}
