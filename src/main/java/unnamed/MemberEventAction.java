/*
 * Deferred action bound to an activity; its kind picks which ComposeScreen routine invoke runs,
 * and that routine's result is returned.
 */
package unnamed;

import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BroadcastMessageOgvRoomMemberChangeEventActivity;
import kotlin.jvm.functions.Function0;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.ComposeScreen;

public final class MemberEventAction implements Function0 {
  public final int kind;
  public final BroadcastMessageOgvRoomMemberChangeEventActivity activity;

  public MemberEventAction(BroadcastMessageOgvRoomMemberChangeEventActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Kind 0 closes and 1 refreshes; every other value, not only 2, falls through to loading data.
    switch (this.kind) {
      case 0:
        return ComposeScreen.runCloseScreen(this.activity);
      case 1:
        return ComposeScreen.runRefreshData(this.activity);
      default:
        return ComposeScreen.runLoadData(this.activity);
    }
  }
}
