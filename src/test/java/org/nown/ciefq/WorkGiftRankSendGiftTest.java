package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.hugging.toprk.GiftPanel;
import subarea.filepath.frames.fecth.zipcode.subheader.UStickerStatActivity;

/** J52/J17: the send-gift button of a work's gift ranking opens the gift panel with the work's owner as the receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class WorkGiftRankSendGiftTest {
  @Test
  public void sendGiftOpensThePanelForTheOwner() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UStickerStatActivity.companion.launch(caller, 5, 100002); // as the moment's details open it
    shadowOf(Looper.getMainLooper()).idle();
    UStickerStatActivity ranking = Robolectric.buildActivity(UStickerStatActivity.class,
        shadowOf(caller).getNextStartedActivity()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    Views.tap(ranking.getTvAction()); // the own-rank row's send-gift button
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPanel);

    PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(panel != null && panel.isShowing());
    assertEquals(1, ((GiftPanel) panel).userAdapter.getSelectedUsers().size());
    assertEquals(100002, ((GiftPanel) panel).userAdapter.getSelectedUsers().get(0).getUserId());
    panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }
}
