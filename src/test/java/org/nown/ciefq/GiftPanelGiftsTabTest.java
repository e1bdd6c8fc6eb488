package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.hugging.toprk.GiftPanel;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;

/** J17: the gift panel's gifts tab, the one it opens on, shows the gifts of the gift list by name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftPanelGiftsTabTest {
  @Test
  public void giftsTabShowsTheGifts() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    TLSModalHostViewInteractorActivity page = MomentGiftPanelTest.openPhotoPage(
        Robolectric.buildActivity(AppCompatActivity.class).setup().get()); // from the moments feed
    Views.tap(page.findViewById(R.id.mihaa_iv_dynamic_info_gift));
    Idle.expect(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPanel);
    GiftPanel panel = (GiftPanel) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

    View content = panel.getContentView();
    Idle.until(() -> {
      content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
      content.layout(0, 0, 720, content.getMeasuredHeight());
      return Views.find(content, "Sports car") != null;
    });
    assertNotNull(Views.find(content, "Rose"));
    assertNotNull(Views.find(content, "Sports car"));
    for (View control : new View[] {panel.sendGiftButton, panel.countText, panel.tabLayout, content.findViewById(R.id.mihaa_gift_input_head_pay_layout)}) {
      assertTrue("a panel control has no size", control.getHeight() > 0);
    }
    panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }
}
