package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import subarea.filepath.frames.launguage.bach.sheltered.SelectBgmActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.BgmPlayFragment;
import unnamed.PlaybackManager;
import unnamed.SeatDialogController;
import unnamed.SongItem;

/**
 * J25: in a room, the more menu's music row opens the music player, whose add opens the song picker; the songs picked go
 * into the player's list, whose play plays the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomMusicPickAndPlayTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    PlaybackManager.getInstance().clear(); // app-wide: later tests start with no music and an empty list
    PlaybackManager.getInstance().removeTracks(PlaybackManager.getInstance().getPlaylist());
    RoomJob.leave(opening);
  }

  @Test
  public void aPickedSongIsListedAndPlayed() throws Exception {
    opening = RoomJob.enter("200001");
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/Blue Moon.mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
    RoomJob.tapMoreItem(opening.get(), R.string.mihaa_kroom_bgm);
    Idle.expect(() -> SeatDialogController.getInstance().topicSheet != null && SeatDialogController.getInstance().topicSheet.isResumed());
    BgmPlayFragment player = SeatDialogController.getInstance().topicSheet;
    assertEquals(View.VISIBLE, player.getView().findViewById(R.id.mihaa_flNoData).getVisibility());

    Views.tap(player.getView().findViewById(R.id.mihaa_tvAdd));
    shadowOf(Looper.getMainLooper()).idle(); // the screens start from the main thread's queue
    Intent picking = null;
    for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      if (started.getComponent().getClassName().equals(SelectBgmActivity.class.getName())) picking = started;
    }
    assertNotNull("the add opened no song picker", picking);
    SongItem song = new SongItem(); // a picked song, as the picker's add hands it on (its rows can't be laid out here)
    song.title = "Blue Moon";
    song.path = "/music/Blue Moon.mp3";
    PlaybackManager.getInstance().addTracks(Collections.singletonList(song));

    Idle.expect(() -> player.getView().findViewById(R.id.mihaa_llPlay).getVisibility() == View.VISIBLE);
    assertEquals("Blue Moon", ((TextView) player.getView().findViewById(R.id.mihaa_songName)).getText().toString());
    Views.tap(player.getView().findViewById(R.id.mihaa_ivPlay));
    Idle.expect(() -> player.getView().findViewById(R.id.mihaa_ivPlay).isSelected());
    assertTrue(PlaybackManager.getInstance().isPlaying());
  }
}
