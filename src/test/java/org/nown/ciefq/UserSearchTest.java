package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;

import android.view.inputmethod.EditorInfo;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.LivePushShoppingCouponNodeActivity;

/** J13: a user search (from the messages tab's search) lists the users the server finds, each by nickname. */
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
}
