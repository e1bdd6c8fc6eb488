package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;

/** J17: picking a rebate gift in the gift panel shows the rebate list's notices in its marquee. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftRebateMarqueeTest {
  @Test
  public void rebateGiftShowsTheRebatesInItsMarquee() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    MomentGiftPanelTest.openPhotoPage(Robolectric.buildActivity(AppCompatActivity.class).setup().get())
        .findViewById(R.id.mihaa_iv_dynamic_info_gift).performClick();
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPanel);
    View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    Idle.expect(() -> laidOut(content, "Rebate star") != null);
    View cell = Views.find(content, "Rebate star");
    while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
    cell.performClick();

    // The marquee shows once the rebate list has answered; laid out on its own, it shows each notice.
    View marquee = content.findViewById(R.id.mihaa_gift_marquee);
    Idle.until(() -> marquee != null && marquee.getVisibility() == View.VISIBLE && laidOut(marquee, "Gift rebate content 100002 66") != null);
    assertNotNull(Views.find(marquee, "Gift rebate content 100002 66"));
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // the pages opened before
    Views.tap(content.findViewById(R.id.mihaa_rebate_container)); // the rebate's rule page, in the panel's window
    assertEquals(LinkAttrArrayEntityActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static View laidOut(View content, String text) {
    content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
    content.layout(0, 0, 720, content.getMeasuredHeight());
    return Views.find(content, text);
  }
}
