package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FriendsInRoomDialog;

/** J12: the party page's friends-in-room dialog lists the friends the server says are in rooms, by name. */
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
}
