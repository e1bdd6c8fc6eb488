package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.GiftCardsViewModel;
import unnamed.HistoryDialogFragment;

/** J17: the custom gift history lists the cards page by page: at the end of the first page it asks for the next, and stops when that one is empty. */
@RunWith(RobolectricTestRunner.class)
public class CustomGiftHistoryPagesTest {
  @Test
  public void listEndLoadsTheNextPageAndStopsWhenItIsEmpty() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity panel = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    HistoryDialogFragment history = new HistoryDialogFragment();
    history.show(panel.getSupportFragmentManager(), "history");
    panel.getSupportFragmentManager().executePendingTransactions();
    GiftCardsViewModel cards = HistoryDialogFragment.viewModelOf(history).getPageState();
    // One task at a time: a list that reloads its first page for ever never lets the looper drain.
    for (int i = 0; i < 4000 && cards.isEnabled(); i++) {
      shadowOf(Looper.getMainLooper()).runOneTask();
      Thread.sleep(1);
    }
    assertFalse(cards.isEnabled());
    assertEquals(2, cards.getCards().size());
    shadowOf(Looper.getMainLooper()).idle(); // leaves Compose's dispatcher with nothing pending for the next test
  }
}
