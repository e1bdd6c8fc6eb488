package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.GameDialogFragment;
import unnamed.GameEntryLauncher;

/** J30: the room's game dialog lists the games the server sends, each by its name; a tapped game opens and the dialog closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomGameListTest {
  @Test
  public void listsTheServersGames() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GameDialogFragment.Companion.show(host.getSupportFragmentManager());
    host.getSupportFragmentManager().executePendingTransactions();
    GameDialogFragment dialog = (GameDialogFragment) host.getSupportFragmentManager().findFragmentByTag("");
    RecyclerView games = dialog.getRecyclerView();
    Idle.until(() -> games.getChildCount() > 0);
    assertEquals(2, games.getAdapter().getItemCount());
    assertEquals("Ludo", ((TextView) ((ViewGroup) games.getChildAt(0)).getChildAt(1)).getText().toString());

    GameEntryLauncher.lastGameId = 0;
    Views.tap(games.getChildAt(1)); // Dice
    assertEquals(2, GameEntryLauncher.lastGameId); // the game host opens it (a stand-in here)
    assertFalse("the tap left the game dialog open", dialog.isAdded());
  }
}
