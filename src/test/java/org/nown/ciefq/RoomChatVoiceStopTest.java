package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import subarea.filepath.axis.dete.saves.ChatMessageAdapter;
import subarea.filepath.axis.dete.saves.PrivateChatFragment;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomChatDialogFragment;
import unnamed.RoomChatListFragment;
import unnamed.RoomController;
import unnamed.SearchResultItem;
import unnamed.SeatDialogController;

/** J33: in the room's chat sheet, leaving a private chat while its voice message plays gives the room its audio back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomChatVoiceStopTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void leavingAPlayingVoiceChatWithdrawsItsAudioClaim() throws Exception {
    opening = RoomJob.enter("200001");
    SeatDialogController.getInstance().showImDialog(null); // as the messages entry does (its tap: RoomImSheetCloseTest)
    shadowOf(Looper.getMainLooper()).idle();
    RoomChatDialogFragment sheet =
        (RoomChatDialogFragment) opening.get().getSupportFragmentManager().findFragmentByTag("chat");
    RoomChatListFragment list = (RoomChatListFragment) sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_flroot);
    SearchResultItem row = new SearchResultItem();
    row.sortOrder = 4343; // a peer with no history: no rows to bind
    list.chatItems.add(row);
    list.onItemClick(null, null, 0);
    shadowOf(Looper.getMainLooper()).idle();
    ChatMessageAdapter adapter =
        ((PrivateChatFragment) sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_flroot)).messageAdapter;

    // a voice bubble's tap: the player restarts on the message's file; once playing, the chat claims the room's audio
    String voice = RuntimeEnvironment.getApplication().getCacheDir() + "/voice-4343";
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(60000, 0));
    adapter.voicePlayer.reset();
    adapter.voicePlayer.playFile(voice);
    Idle.until(() -> RoomController.getInstance().pendingRequests.contains(adapter));
    assertTrue(RoomController.getInstance().pendingRequests.contains(adapter));

    View back = sheet.getView().findViewById(R.id.mihaa_iv_back);
    assertTrue("the back button has no size", back.getWidth() > 0 && back.getHeight() > 0);
    back.performClick(); // back to the list: the chat's view goes
    shadowOf(Looper.getMainLooper()).idle();
    sheet.dismiss(); // the sheet closes too, so the next room test opens its own
    shadowOf(Looper.getMainLooper()).idle();
    CountDownLatch handled = new CountDownLatch(1); // the room's worker has taken what the chat posted
    RoomController.getInstance().workHandler.post(handled::countDown);
    assertTrue(handled.await(5, TimeUnit.SECONDS));
    assertFalse(RoomController.getInstance().pendingRequests.contains(adapter));
  }
}
