package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import unnamed.GoodNumPage;
import unnamed.GoodNumPreviewDialog;
import unnamed.UserSession;

/**
 * J61: with a number chosen on the store's number tab, the store's buy opens its preview of that number; the preview's
 * buy sends the number to the server, which sells it for its price (the balance shown, on return, is the wallet less it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PrettyNumberPreviewBuyTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.setToken("");
  }

  @Test
  public void buyPreviewsTheChosenNumberAndBuysIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    ApiStub.credit(100001, 5000); // the price of 888888 (api-stub.json)
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), QzoneSettingShimmeringNickViewControllerActivity.class)
        .putExtra(QzoneSettingShimmeringNickViewControllerActivity.EXTRA_ORIGIN, QzoneSettingShimmeringNickViewControllerActivity.TAB_NUMBER);
    ActivityController<QzoneSettingShimmeringNickViewControllerActivity> screen =
        Robolectric.buildActivity(QzoneSettingShimmeringNickViewControllerActivity.class, intent).setup();
    QzoneSettingShimmeringNickViewControllerActivity store = screen.get();
    Idle.expect(() -> store.viewModel.getSelectedState().getValue() instanceof GoodNumPage.GoodNumItem
        && "5000".contentEquals(store.binding.other.getText())); // the first number (888888), and the balance

    Views.tap(store.binding.buy);
    GoodNumPreviewDialog preview = Views.resumed(store.getSupportFragmentManager(), GoodNumPreviewDialog.class);
    assertNotNull(preview);
    assertEquals("888888", preview.item.getNumber());

    Views.tap(preview.buyText);
    assertNull(Views.resumed(store.getSupportFragmentManager(), GoodNumPreviewDialog.class));
    Idle.until(() -> false); // the buy's answer
    screen.pause().resume();
    Idle.expect(() -> "0".contentEquals(store.binding.other.getText()));
    Idle.close(screen);
  }

  @Test
  public void aNumberViewReusedForAPlainNumberShowsIt() {
    AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    F364673View uid = new F364673View(page);
    page.setContentView(uid);
    uid.setLabel(3, "888888");
    uid.applyLabel(0, "666666", false); // rebound before the levelled style has run
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("666666", uid.binding.uidText.getText().toString());
  }
}
