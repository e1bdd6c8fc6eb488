package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.insur.sroll.extend.NearbyAlbumEditViewActivity;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.FirstRechargeDialog;

/** J60: the store's pack icon opens the backpack, whose first tab (avatar frames) lists the item the user owns; its cars tab turns the page, and an item's renew checks the wallet (the backpack is the screen that check takes). */
@RunWith(RobolectricTestRunner.class)
public class StoreBackpackTest {
  @Test
  public void packIconOpensTheBackpackWithTheUsersItem() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    LoginJob.signInHeldAccount();
    QzoneSettingShimmeringNickViewControllerActivity store = Robolectric.buildActivity(
        QzoneSettingShimmeringNickViewControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), QzoneSettingShimmeringNickViewControllerActivity.class)).setup().get();
    Views.tap(store.findViewById(R.id.mihaa_ivPack));
    Intent opened = shadowOf(store).getNextStartedActivity();
    assertEquals(NearbyAlbumEditViewActivity.class.getName(), opened.getComponent().getClassName());

    NearbyAlbumEditViewActivity backpack = Robolectric.buildActivity(NearbyAlbumEditViewActivity.class, opened).setup().get();
    RecyclerView[] items = new RecyclerView[1];
    Idle.expect(() -> (items[0] = backpack.findViewById(R.id.mihaa_recycler_view)) != null && ((BaseRecyclerAdapter<?, ?>) items[0].getAdapter()).getDataCount() > 0);
    items[0].measure(1080, 1920);
    items[0].layout(0, 0, 1080, 1920);
    LinearLayout row = (LinearLayout) items[0].findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Golden frame", ((TextView) row.getChildAt(1)).getText().toString());

    RecyclerView tabs = backpack.findViewById(R.id.mihaa_rv_nav);
    tabs.measure(1080, 200);
    tabs.layout(0, 0, 1080, 200);
    Views.tap(tabs.findViewHolderForAdapterPosition(1).itemView);
    ViewPager2 pages = backpack.findViewById(R.id.mihaa_vp_content);
    assertEquals(1, pages.getCurrentItem());

    // The wallet is empty: the renew's check offers a top-up.
    row.getChildAt(3).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    Idle.until(() -> backpack.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FirstRechargeDialog));
    assertTrue(backpack.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FirstRechargeDialog));
  }
}
