package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import unnamed.BgmPlayFragment;
import unnamed.PlaybackManager;
import unnamed.SongItem;

/** J25: the room music player's play-type button goes from list loop to single cycle to shuffle and back, telling each. */
@RunWith(RobolectricTestRunner.class)
public class BgmPlayModeTest {
  @After
  public void listLoop() {
    PlaybackManager.getInstance().setPlayMode(0); // app-wide and kept: later tests start in list loop
  }

  @Test
  public void thePlayTypeCyclesListSingleShuffle() {
    PlaybackManager.getInstance().setPlayMode(0);
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    BgmPlayFragment player = BgmPlayFragment.newInstance();
    player.show(host.getSupportFragmentManager(), "bgm"); // as the room's music button shows it
    host.getSupportFragmentManager().executePendingTransactions();

    View playType = player.getView().findViewById(R.id.mihaa_ivPlayType);
    int[] modes = {1, 2, 0};
    int[] tips = {R.string.mihaa_single_cycle, R.string.mihaa_shuffle_playback, R.string.mihaa_list_loop};
    for (int i = 0; i < modes.length; i++) {
      Views.tap(playType);
      assertEquals(modes[i], PlaybackManager.getInstance().getPlayMode());
      assertEquals(host.getString(tips[i]), ShadowToast.getTextOfLatestToast());
    }
  }

  /** J25: music muted with the player's sound button stays muted when the player goes on to the next song. */
  @Test
  public void theNextSongPlaysMutedAfterTheSoundButtonMutes() throws Exception {
    PlaybackManager music = PlaybackManager.getInstance();
    List<SongItem> songs = new ArrayList<>();
    for (String name : new String[] {"One", "Two"}) {
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/" + name + ".mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
      SongItem song = new SongItem();
      song.title = name;
      song.path = "/music/" + name + ".mp3";
      songs.add(song);
    }
    music.addTracks(songs);
    try {
      AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      BgmPlayFragment player = BgmPlayFragment.newInstance();
      player.show(host.getSupportFragmentManager(), "bgm");
      host.getSupportFragmentManager().executePendingTransactions();
      Views.tap(player.getView().findViewById(R.id.mihaa_ivPlay));
      Views.tap(player.getView().findViewById(R.id.mihaa_ivSound)); // muted
      Views.tap(player.getView().findViewById(R.id.mihaa_ivNext));
      assertEquals("Two", music.getCurrentTrack().title);
      Field playing = PlaybackManager.class.getDeclaredField("player");
      playing.setAccessible(true);
      assertEquals(0f, shadowOf((MediaPlayer) playing.get(music)).getLeftVolume(), 0f);
    } finally {
      music.clear(); // app-wide: later tests start with no music, an empty list and the sound on
      music.removeTracks(music.getPlaylist());
      music.setVolume(music.getVolume());
    }
  }
}
