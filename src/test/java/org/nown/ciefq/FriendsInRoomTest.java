package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FriendsInRoomDialog;

/**
 * J12: the party page's friends-in-room dialog lists the friends the server says are in rooms, by name; a pull to refresh
 * that can't reach the server stops its spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsInRoomTest {
  @Test
  public void listsTheFriendsInRooms() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FriendsInRoomDialog dialog = new FriendsInRoomDialog(); // as PartyRankFragment shows it
    dialog.show(host.getSupportFragmentManager(), "");
    host.getSupportFragmentManager().executePendingTransactions();
    RecyclerView friends = dialog.requireView().findViewById(R.id.mihaa_rv_friends);
    Idle.until(() -> friends.getChildCount() > 0);

    assertEquals("Knight", ((TextView) friends.getChildAt(0).findViewById(R.id.mihaa_tv_nick_name)).getText().toString());
  }

  @Test
  public void aFailedRefreshStopsTheSpinner() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FriendsInRoomDialog dialog = new FriendsInRoomDialog();
    dialog.show(host.getSupportFragmentManager(), "");
    host.getSupportFragmentManager().executePendingTransactions();
    RecyclerView friends = dialog.requireView().findViewById(R.id.mihaa_rv_friends);
    Idle.expect(() -> friends.getChildCount() > 0);

    int closed;
    try (ServerSocket socket = new ServerSocket(0)) {
      closed = socket.getLocalPort(); // a port of this machine that nothing listens on
    }
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + closed + "/");
    try {
      dialog.refreshLayout.setRefreshing(true); // the pull, as the layout starts it
      dialog.onRefresh();
      Idle.until(() -> !dialog.refreshLayout.isRefreshing());
      assertFalse("the spinner still spins", dialog.refreshLayout.isRefreshing());
    } finally {
      System.setProperty("ciefq.api.url", ApiStub.start());
    }
  }
}
