package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.hugging.toprk.GiftPanel;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;

/** J17: the gift panel's count control lists the counts to send a gift in; a picked count shows and is the one sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftCountPickTest {
  @Test
  public void aPickedCountIsShownAndKept() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    TLSModalHostViewInteractorActivity page = MomentGiftPanelTest.openPhotoPage(
        Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    Views.tap(page.findViewById(R.id.mihaa_iv_dynamic_info_gift));
    Idle.expect(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPanel);
    GiftPanel panel = (GiftPanel) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    View content = panel.getContentView();
    Idle.expect(() -> {
      content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
      content.layout(0, 0, 720, content.getMeasuredHeight());
      return Views.find(content, "Rose") != null;
    });
    View rose = Views.find(content, "Rose");
    while (!rose.hasOnClickListeners()) rose = (View) rose.getParent(); // its cell
    rose.performClick();

    panel.countText.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View counts = panel.giftCountPopup.getContentView();
    counts.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
    counts.layout(0, 0, 300, counts.getMeasuredHeight());
    RecyclerView list = Views.recycler(counts);
    assertEquals(7, list.getAdapter().getItemCount()); // the default counts 1, 10, 66, 99, 188, 520, 1314
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("10", panel.countText.getText().toString());
    assertEquals(10, panel.giftCount);
    panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }
}
