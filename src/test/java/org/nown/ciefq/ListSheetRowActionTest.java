package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.BottomSheetListDialog;

/**
 * J77: the generic list sheet (the room's seat and "more" options) shows its rows; a row with an action runs it and
 * closes the sheet, a row without one leaves it open.
 */
@RunWith(RobolectricTestRunner.class)
public class ListSheetRowActionTest {
  @Test
  public void rowWithAnActionRunsItAndCloses() {
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AtomicInteger taken = new AtomicInteger();
    BottomSheetListDialog<BottomSheetListDialog.ItemInfo> sheet = BottomSheetListDialog.create(Arrays.asList(
        new BottomSheetListDialog.ItemInfo("Take the seat", R.color.mihaa_pure_white, 0, taken::incrementAndGet),
        new BottomSheetListDialog.ItemInfo("Seat 2", R.color.mihaa_pure_white, 0, null)), 0);
    sheet.show(room.getSupportFragmentManager(), "options");
    room.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, sheet.recyclerView.getChildCount());
    assertEquals("Take the seat",
        ((TextView) sheet.recyclerView.getChildAt(0).findViewById(R.id.mihaa_text)).getText().toString());
    sheet.recyclerView.getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(sheet.isAdded());
    sheet.recyclerView.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, taken.get());
    assertFalse(sheet.isAdded());
  }

  @Test
  public void sheetRecreatedByARotationClosesInsteadOfShowingNoRows() {
    ActivityController<AppCompatActivity> room = Robolectric.buildActivity(AppCompatActivity.class).setup();
    BottomSheetListDialog.create(Arrays.asList(
        new BottomSheetListDialog.ItemInfo("Seat 2", R.color.mihaa_pure_white, 0, null)), 0)
        .show(room.get().getSupportFragmentManager(), "options");
    room.get().getSupportFragmentManager().executePendingTransactions();

    room.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(room.get().getSupportFragmentManager().findFragmentByTag("options"));
  }
}
