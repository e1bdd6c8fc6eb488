package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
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

/** J61: a pretty-number category lists the server's numbers, selects the first, and a tap selects another for preview; the next page repeats none. */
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
}
