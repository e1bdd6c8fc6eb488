package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.BgmPlayFragment;
import unnamed.PlaybackManager;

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
}
