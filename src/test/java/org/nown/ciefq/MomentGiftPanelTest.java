package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.hugging.toprk.GiftPanel;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;
import unnamed.LessonInfo;

/** J17: the gift button on a moment's photo page opens the gift panel (its Material tab strip inflates through the Application), which lays out its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentGiftPanelTest {
  @Test
  public void giftButtonShowsTheGiftPanel() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    TLSModalHostViewInteractorActivity page = openPhotoPage(Robolectric.buildActivity(AppCompatActivity.class).setup().get());

    page.findViewById(R.id.mihaa_iv_dynamic_info_gift).performClick();
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

    PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(panel instanceof GiftPanel);
    assertTrue(panel.isShowing());
    Idle.until(() -> ((GiftPanel) panel).tabLayout.getTabCount() > 0);
    assertEquals(3, ((GiftPanel) panel).tabLayout.getTabCount()); // commonly used, gifts, backpack
    panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opens the photo page of a moment of user 100002 from the moments feed, as DynamicFeedAdapter opens it. */
  static TLSModalHostViewInteractorActivity openPhotoPage(AppCompatActivity feed) {
    LessonInfo moment = new LessonInfo();
    moment.setUserId(100002);
    moment.setPhotos(new ArrayList<>(List.of("photo-1")));
    moment.setFollowStatus(-1); // unknown until the page's follow status answer
    TLSModalHostViewInteractorActivity.start(feed, moment, 0);
    return Robolectric.buildActivity(TLSModalHostViewInteractorActivity.class,
        shadowOf(feed).getNextStartedActivity()).setup().get();
  }
}
