package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.GoodNumListFragment;
import unnamed.GoodNumPage;
import unnamed.NumberCenterFragment;

/** J61: the store's number tab asks the server for the number categories, shows one tab a category, and the first category's page lists the numbers for sale. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class StoreNumberCategoriesTest {
  /** Opens the store on the number tab, as QzoneSettingShimmeringNickViewControllerActivity.Companion.start does, once its categories show. */
  private static QzoneSettingShimmeringNickViewControllerActivity openNumberTab() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), QzoneSettingShimmeringNickViewControllerActivity.class)
        .putExtra(QzoneSettingShimmeringNickViewControllerActivity.EXTRA_ORIGIN, QzoneSettingShimmeringNickViewControllerActivity.TAB_NUMBER);
    QzoneSettingShimmeringNickViewControllerActivity store =
        Robolectric.buildActivity(QzoneSettingShimmeringNickViewControllerActivity.class, intent).setup().get();
    Idle.until(() -> {
      NumberCenterFragment numbers = Views.resumed(store.getSupportFragmentManager(), NumberCenterFragment.class);
      return numbers != null && numbers.viewBinding.tabLayout.getTabCount() > 0;
    });
    return store;
  }

  @Test
  public void numberTabShowsTheCategoriesAndTheFirstOnesNumbers() throws Exception {
    QzoneSettingShimmeringNickViewControllerActivity store = openNumberTab();
    TabLayout tabs = Views.resumed(store.getSupportFragmentManager(), NumberCenterFragment.class).viewBinding.tabLayout;
    assertEquals(2, tabs.getTabCount());
    assertEquals("Gold", tabs.getTabAt(0).getText().toString());
    assertEquals("Silver", tabs.getTabAt(1).getText().toString());

    Idle.until(() -> {
      GoodNumListFragment page = Views.resumed(store.getSupportFragmentManager(), GoodNumListFragment.class);
      RecyclerView list = page == null ? null : Views.recycler(page.requireView());
      return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    });
    RecyclerView list = Views.recycler(Views.resumed(store.getSupportFragmentManager(), GoodNumListFragment.class).requireView());
    assertEquals("888888", ((GoodNumPage.GoodNumItem) ((BaseRecyclerAdapter) list.getAdapter()).getItem(0)).getNumber());
  }

  @Test
  public void theTappedCategoryListsOnlyItsNumbers() throws Exception {
    QzoneSettingShimmeringNickViewControllerActivity store = openNumberTab();
    Idle.until(() -> Views.resumed(store.getSupportFragmentManager(), GoodNumListFragment.class) != null);
    GoodNumListFragment gold = Views.resumed(store.getSupportFragmentManager(), GoodNumListFragment.class);
    Views.resumed(store.getSupportFragmentManager(), NumberCenterFragment.class).viewBinding.tabLayout.getTabAt(1).select(); // "Silver"
    Idle.expect(() -> { // the Silver page shows (the Gold one steps back) and holds its answer
      GoodNumListFragment page = Views.resumed(store.getSupportFragmentManager(), GoodNumListFragment.class);
      RecyclerView list = page == null || page == gold ? null : Views.recycler(page.requireView());
      return list != null && list.getAdapter() != null && !((BaseRecyclerAdapter) list.getAdapter()).getData().isEmpty();
    });
    BaseRecyclerAdapter silver = (BaseRecyclerAdapter) Views.recycler(
        Views.resumed(store.getSupportFragmentManager(), GoodNumListFragment.class).requireView()).getAdapter();
    assertEquals(1, silver.getData().size());
    assertEquals("666666", ((GoodNumPage.GoodNumItem) silver.getItem(0)).getNumber());
  }
}
