package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.PlaybackManager;
import unnamed.RoomController;
import unnamed.SongItem;
import unnamed.VoiceEngine;

/** J14: in a joined room with a user seated, the room joins its voice channel; the more menu's sound off then silences the room's music. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomVoiceChannelTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomController.getInstance().muted = false; // RoomController is app-wide: later tests start with the sound on, as leaveRoom leaves it
    PlaybackManager.getInstance().clear(); // and with no music
    RoomJob.leave(opening);
  }

  @Test
  public void theRoomJoinsItsVoiceChannelAndItsSoundOffSilencesTheMusic() throws Exception {
    opening = RoomJob.enter("200001");
    RoomJob.takeSeat(opening.get(), 1); // the user seated, as the room hears it

    Idle.until(() -> "200001".equals(VoiceEngine.getInstance().channel)); // the join answer's channel, through the engine service
    assertEquals("200001", VoiceEngine.getInstance().channel);

    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/Blue Moon.mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
    SongItem song = new SongItem(); // the room's music playing
    song.title = "Blue Moon";
    song.path = "/music/Blue Moon.mp3";
    PlaybackManager.getInstance().playTrack(song, true);
    assertTrue(PlaybackManager.getInstance().isPlaying());
    Field player = PlaybackManager.class.getDeclaredField("player");
    player.setAccessible(true);
    ShadowMediaPlayer playing = shadowOf((MediaPlayer) player.get(PlaybackManager.getInstance()));
    assertTrue(playing.getLeftVolume() > 0f);

    RoomJob.tapMoreItem(opening.get(), R.string.mihaa_sound_close);
    Idle.until(() -> playing.getLeftVolume() == 0f);
    assertEquals(0f, playing.getLeftVolume(), 0f);
    assertEquals(0f, playing.getRightVolume(), 0f);
  }
}
