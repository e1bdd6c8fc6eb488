package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.GoodNumListFragment;
import unnamed.GoodNumPage;
import unnamed.GoodNumViewModel;

/**
 * J61: a pretty-number category lists the server's numbers, selects the first, and a tap selects another for preview; the
 * next page repeats none. A category's own list shows its selected number as selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PrettyNumberListTest {
  @Test
  public void listsNumbersAndSelectsTheTappedOne() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, GoodNumListFragment.Companion.newInstance(-1)).commitNow();
    GoodNumViewModel model = new ViewModelProvider(host).get(GoodNumViewModel.class);
    for (int i = 0; i < 100 && model.getSelectedState().getValue() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals("888888", ((GoodNumPage.GoodNumItem) model.getSelectedState().getValue()).getNumber());

    RecyclerView list = host.findViewById(R.id.mihaa_rv_list);
    Idle.until(() -> list.getAdapter().getItemCount() > 2); // the shown rows ask for the next page, which is empty
    assertEquals(2, list.getAdapter().getItemCount());
    list.measure(1080, 1920);
    list.layout(0, 0, 1080, 1920);
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("666666", ((GoodNumPage.GoodNumItem) model.getSelectedState().getValue()).getNumber());
  }

  @Test
  public void aCategoryListShowsItsSelectedNumber() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, GoodNumListFragment.Companion.newInstance(2)).commitNow(); // as the store's tab of category 2
    GoodNumViewModel model = new ViewModelProvider(host).get(GoodNumViewModel.class);
    RecyclerView list = host.findViewById(R.id.mihaa_rv_list);
    Idle.until(() -> model.getSelectedState().getValue() != null && list.getAdapter().getItemCount() > 0);
    assertEquals("666666", ((GoodNumPage.GoodNumItem) model.getSelectedState().getValue()).getNumber());
    list.measure(1080, 1920);
    list.layout(0, 0, 1080, 1920);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("the selected number is not shown selected", list.findViewHolderForAdapterPosition(0).itemView.isSelected());
  }
}
