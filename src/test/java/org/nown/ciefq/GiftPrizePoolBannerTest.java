package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.deadline.hugging.toprk.GiftPanel;
import unnamed.CustomDialog;

/** J17: picking a prize-pool gift in the gift panel shows the pool's coins in its banner. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftPrizePoolBannerTest {
  @Test
  public void prizePoolGiftShowsThePoolInItsBanner() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    MomentGiftPanelTest.openPhotoPage(Robolectric.buildActivity(AppCompatActivity.class).setup().get())
        .findViewById(R.id.mihaa_iv_dynamic_info_gift).performClick();
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPanel);
    View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    Idle.until(() -> {
      content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
      content.layout(0, 0, 720, content.getMeasuredHeight());
      return Views.find(content, "Lucky clover") != null;
    });
    View cell = Views.find(content, "Lucky clover");
    while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
    cell.performClick();

    TextView banner = content.findViewById(R.id.mihaa_tvBannerDesc);
    Idle.until(() -> banner.getText().toString().endsWith("88888"));
    assertTrue(banner.getText().toString(), banner.getText().toString().endsWith("88888"));
    Views.tap(content.findViewById(R.id.mihaa_ivBackAction)); // the pool's call-back question, in the panel's window
    CustomDialog asked = (CustomDialog) ShadowDialog.getLatestDialog();
    assertEquals(content.getContext().getString(R.string.mihaa_kroom_gift_call_back), asked.getMessageView().getText().toString());
    asked.dismiss();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }
}
