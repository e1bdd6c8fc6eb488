package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ParcelableItem2;
import unnamed.RankFragment2;

/**
 * J77: a paged list (the charm board's) asks for its next page when its last row shows: after a next page that
 * fails it asks again, after one that comes back empty it asks no more.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedListNextPageTest {
  /** The last row shows again: the list asks for more only while it may have more. */
  private static boolean lastRowAsksForMore(RankFragment2.CharmDialogFragment list) {
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) list.adapter;
    int last = adapter.getItemCount() - 1;
    adapter.onBindViewHolder(adapter.createViewHolder(list.recyclerView, adapter.getItemViewType(last)), last);
    return list.adapter.isLoading();
  }

  @After
  public void restoreApiHost() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
  }

  @Test
  public void failedNextPageIsAskedAgainEmptyOneEndsTheList() throws Exception {
    System.clearProperty("ciefq.api.url"); // no API host: every page fails
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RankFragment2 sheet = RankFragment2.newInstance(100001);
    sheet.show(host.getSupportFragmentManager(), "charm");
    host.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();
    RankFragment2.CharmDialogFragment list = (RankFragment2.CharmDialogFragment)
        sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_ffContent);
    RankFragment2.RankListLoader loader = list.getLoader();
    Idle.until(() -> loader.state.getValue() != null); // the first page failed

    // The first page arrives (as its request's answer hands it on).
    ParcelableItem2.Entry row = ParcelableItem2.Entry.CREATOR.createFromParcel(Parcel.obtain());
    loader.onLoadSucceeded(false, 1, Arrays.asList(row, row));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(lastRowAsksForMore(list));
    Idle.until(() -> !list.adapter.isLoading()); // page 2 failed
    assertTrue("a failed next page is asked for again", lastRowAsksForMore(list));
    Idle.until(() -> !list.adapter.isLoading());

    loader.onLoadSucceeded(true, 2, Collections.emptyList()); // page 2 is empty
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse("an empty next page ends the list", lastRowAsksForMore(list));
  }
}
