package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.inputmethod.EditorInfo;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.LivePushShoppingCouponNodeActivity;
import unnamed.UserSession;

/**
 * J13: a user search (from the messages tab's search) lists the users the server finds, each by nickname; a found user
 * whom the signed-in user follows is offered the chat, not the follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class UserSearchTest {
  @Test
  public void searchListsTheFoundUsersByNickname() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    LivePushShoppingCouponNodeActivity search =
        Robolectric.buildActivity(LivePushShoppingCouponNodeActivity.class).setup().get();
    search.searchInput.setText("knig");
    search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    Idle.until(() -> search.resultAdapter.getItems() != null && !search.resultAdapter.getItems().isEmpty());
    search.resultRecycler.measure(1080, 1920);
    search.resultRecycler.layout(0, 0, 1080, 1920);
    assertNotNull(Views.find(search.resultRecycler, "Knight")); // the found user's row shows the name
  }

  @Test
  public void aFoundUserWhomTheUserFollowsIsOfferedTheChat() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    try {
      LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight, who follows Tester
      Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
      LivePushShoppingCouponNodeActivity search =
          Robolectric.buildActivity(LivePushShoppingCouponNodeActivity.class).setup().get();
      search.searchInput.setText("tester");
      search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      Idle.expect(() -> search.resultAdapter.getItems() != null && !search.resultAdapter.getItems().isEmpty());

      search.resultRecycler.measure(1080, 1920);
      search.resultRecycler.layout(0, 0, 1080, 1920);
      search.resultRecycler.findViewById(R.id.mihaa_user_item_action_tv).performClick(); // the row's action button
      Intent chat = shadowOf(search).getNextStartedActivity();
      assertNotNull("the follow was sent instead of opening the chat", chat);
      assertEquals(ValkyrieGeometricalChordSegmentActivity.class.getName(), chat.getComponent().getClassName());
      assertEquals(100001, chat.getIntExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 0));
    } finally {
      UserSession.userId = 0;
    }
  }
}
