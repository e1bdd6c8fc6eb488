package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import unnamed.CentralPanelFragment;
import unnamed.FirstRechargeDialog;
import unnamed.GoodNumPage;
import unnamed.ItemAdapter;

/** J60/J58: the store lists a tab's decorations from the server by name and price (the first commit's store cell); a chosen item shows its price, and buying it with too few coins (the wallet's balance check) offers a top-up. */
@RunWith(RobolectricTestRunner.class)
public class StoreBuyTest {
  private static void idle() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  @Test
  public void choosesAnItemAndOffersTopUpOnBuy() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    QzoneSettingShimmeringNickViewControllerActivity store = Robolectric.buildActivity(
        QzoneSettingShimmeringNickViewControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), QzoneSettingShimmeringNickViewControllerActivity.class)).setup().get();
    RecyclerView items = null;
    for (int i = 0; i < 60 && (items == null || items.getAdapter().getItemCount() == 0); i++) {
      idle();
      items = store.findViewById(R.id.mihaa_recyclerview);
    }
    items.measure(1080, 1920);
    items.layout(0, 0, 1080, 1920);
    ViewGroup cell = (ViewGroup) items.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Silver frame", ((TextView) cell.findViewById(R.id.mihaa_tv_cp_intimacy)).getText().toString()); // listed by its name
    assertEquals("500", ((TextView) cell.findViewById(R.id.mihaa_tv_price)).getText().toString()); // its price and discount price
    assertEquals("300", ((TextView) cell.findViewById(R.id.mihaa_tv_price_discard)).getText().toString());
    cell.performClick();
    idle();
    TextView price = store.findViewById(R.id.mihaa_tv_commodity_discount_price);
    assertEquals("300", price.getText().toString());

    Views.tap(store.findViewById(R.id.mihaa_tv_buy));
    for (int i = 0; i < 60 && store.getSupportFragmentManager().findFragmentByTag("") == null; i++) idle();
    idle();
    assertTrue(store.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FirstRechargeDialog));
  }

  /** The store's pages share one chosen item: back from the number tab, which chose its first number, the frames page marks none of its items. */
  @Test
  public void aPageMarksNoItemWhileAnotherTabsItemIsChosen() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    QzoneSettingShimmeringNickViewControllerActivity store = Robolectric.buildActivity(
        QzoneSettingShimmeringNickViewControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), QzoneSettingShimmeringNickViewControllerActivity.class)).setup().get();
    Idle.expect(() -> store.findViewById(R.id.mihaa_recyclerview) != null);
    store.binding.contentPager.setCurrentItem(5); // the number tab (TAB_NUMBER)
    Idle.expect(() -> store.viewModel.getSelectedState().getValue() instanceof GoodNumPage.GoodNumItem);
    store.binding.contentPager.setCurrentItem(0); // the frames tab
    ItemAdapter[] frames = new ItemAdapter[1];
    Idle.expect(() -> {
      CentralPanelFragment page = Views.resumed(store.getSupportFragmentManager(), CentralPanelFragment.class);
      frames[0] = page == null ? null : (ItemAdapter) Views.recycler(page.requireView()).getAdapter();
      return frames[0] != null && frames[0].getItemCount() > 0;
    });
    Idle.until(() -> frames[0].getSelectedItem() != null);
    assertNull(frames[0].getSelectedItem());
    assertEquals("5000", store.binding.discountPrice.getText().toString()); // the buy is the number's
  }

  /** Each tab lists its own level's items: opened on the cars tab, the store lists the car, and marks it once chosen. */
  @Test
  public void anotherTabMarksItsChosenItem() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    QzoneSettingShimmeringNickViewControllerActivity store = Robolectric.buildActivity(
        QzoneSettingShimmeringNickViewControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), QzoneSettingShimmeringNickViewControllerActivity.class)
            .putExtra(QzoneSettingShimmeringNickViewControllerActivity.EXTRA_ORIGIN, 1)).setup().get(); // the cars tab
    RecyclerView[] cars = new RecyclerView[1];
    Idle.expect(() -> {
      CentralPanelFragment page = Views.resumed(store.getSupportFragmentManager(), CentralPanelFragment.class);
      cars[0] = page == null ? null : Views.recycler(page.requireView());
      return cars[0] != null && cars[0].getAdapter().getItemCount() > 0;
    });
    cars[0].measure(1080, 1920);
    cars[0].layout(0, 0, 1080, 1920);
    ViewGroup cell = (ViewGroup) cars[0].findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Red car", ((TextView) cell.findViewById(R.id.mihaa_tv_cp_intimacy)).getText().toString());
    cell.performClick();
    ItemAdapter adapter = (ItemAdapter) cars[0].getAdapter();
    Idle.until(() -> adapter.getSelectedItem() != null);
    assertEquals(adapter.getItem(0), adapter.getSelectedItem());
  }
}
