package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.TopicChooserDialog;

/** J53: choosing a topic for a moment lists the server's topics; a tap selects one, a second tap clears it. */
@RunWith(RobolectricTestRunner.class)
public class TopicChooserTest {
  private static RecyclerView findList(android.view.View v) {
    if (v instanceof RecyclerView) return (RecyclerView) v;
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        RecyclerView r = findList(g.getChildAt(i));
        if (r != null) return r;
      }
    }
    return null;
  }

  private static TextView firstTopic(RecyclerView list) {
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    return list.getChildAt(0).findViewById(R.id.mihaa_tvTopic);
  }

  @Test
  public void listsTopicsAndTogglesTheChosenOne() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TopicChooserDialog dialog = TopicChooserDialog.companion.showIn(host.getSupportFragmentManager());
    host.getSupportFragmentManager().executePendingTransactions();
    RecyclerView list = null;
    for (int i = 0; i < 50 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
      list = findList(dialog.getView());
    }
    assertEquals("Summer songs", firstTopic(list).getText().toString());

    list.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(firstTopic(list).isSelected());
    list.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(firstTopic(list).isSelected());
  }
}
