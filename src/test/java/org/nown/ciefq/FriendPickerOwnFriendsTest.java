package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.VIModuleActivity;
import unnamed.MediaItem;
import unnamed.UserSession;

/** J32: the share's friend picker lists the signed-in user's own friends, not another user's (nor the user). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FriendPickerOwnFriendsTest {
  private final String heldToken = UserSession.token;
  private final int heldUser = UserSession.userId;

  @After
  public void signOut() { // back to the session the test found
    UserSession.token = heldToken;
    UserSession.userId = heldUser;
  }

  @Test
  public void listsTheSignedInUsersFriends() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight
    SnsCapaAlbumExport.counter = 1; // opened from the moment screen, which is started
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIModuleActivity.class)
        .putExtra(VIModuleActivity.EXTRA_PARCELABLE_MODEL, new MediaItem());
    VIModuleActivity screen = Robolectric.buildActivity(VIModuleActivity.class, intent).setup().get();
    Idle.until(() -> !screen.friends.isEmpty());

    RecyclerView list = screen.friendsRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    assertNotNull("Knight's friend Tester", Views.find(list, "Tester"));
    assertNull("Knight himself", Views.find(list, "Knight"));
    assertNull("Tester's friend Luna", Views.find(list, "Luna"));
  }

  @Test
  public void aSearchTypedAndClearedUnsentKeepsTheFriends() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight
    SnsCapaAlbumExport.counter = 1;
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIModuleActivity.class)
        .putExtra(VIModuleActivity.EXTRA_PARCELABLE_MODEL, new MediaItem());
    VIModuleActivity screen = Robolectric.buildActivity(VIModuleActivity.class, intent).setup().get();
    Idle.until(() -> !screen.friends.isEmpty());

    screen.searchEditText.setText("Tes"); // typed, never searched
    screen.searchEditText.setText("");
    RecyclerView list = screen.friendsRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    assertNotNull("Knight's friend Tester", Views.find(list, "Tester"));
  }
}
