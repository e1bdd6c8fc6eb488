package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import unnamed.FirstRechargeDialog;

/** J58: in approval mode a short wallet's balance check only says so (error 10022) and offers no top-up: the store's buy with too few coins opens no recharge offer. */
@RunWith(RobolectricTestRunner.class)
public class BalanceCheckApprovalModeTest {
  @Test
  public void shortWalletOffersNoTopUp() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    SnsCapaAlbumExport.getInstance().setApprovalState(1); // as the login's answer sets it
    QzoneSettingShimmeringNickViewControllerActivity store = Robolectric.buildActivity(
        QzoneSettingShimmeringNickViewControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), QzoneSettingShimmeringNickViewControllerActivity.class)).setup().get();
    RecyclerView[] items = new RecyclerView[1];
    Idle.expect(() -> (items[0] = store.findViewById(R.id.mihaa_recyclerview)) != null && items[0].getAdapter().getItemCount() > 0);
    items[0].measure(1080, 1920);
    items[0].layout(0, 0, 1080, 1920);
    items[0].findViewHolderForAdapterPosition(0).itemView.performClick();

    Views.tap(store.findViewById(R.id.mihaa_tv_buy));
    String said = store.getString(R.string.mihaa_error_10022);
    Idle.expect(() -> said.equals(ShadowToast.getTextOfLatestToast()));
    Idle.until(() -> store.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FirstRechargeDialog));
    assertTrue("a top-up was offered", store.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FirstRechargeDialog));
    assertEquals(said, ShadowToast.getTextOfLatestToast());
  }
}
