package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.frames.insur.sroll.extend.NearbyAlbumEditViewActivity;
import subarea.filepath.frames.insur.sroll.kind.ModuleUser18ProfileErrorVModelFragment;
import unnamed.BaseRecyclerAdapter;

/**
 * J60: the backpack's use button uses an owned item (the server keeps it, the list shows it in use), and the same button
 * puts it away; a tap on an owned item previews it, under its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class BackpackUseItemTest {
  @Test
  public void useThenPutAwayTheHeldFrame() throws Exception {
    NearbyAlbumEditViewActivity backpack = openBackpack();
    RecyclerView[] items = {backpack.findViewById(R.id.mihaa_recycler_view)};
    assertEquals(backpack.getString(R.string.mihaa_use), useButton(items[0]).getText().toString());

    useButton(items[0]).performClick();
    Idle.until(() -> backpack.getString(R.string.mihaa_useing).contentEquals(useButton(items[0]).getText()));
    assertEquals(backpack.getString(R.string.mihaa_useing), useButton(items[0]).getText().toString());
    assertEquals(backpack.getString(R.string.mihaa_use_product_success), ShadowToast.getTextOfLatestToast());

    useButton(items[0]).performClick(); // puts it away, as the data file holds it
    Idle.until(() -> backpack.getString(R.string.mihaa_use).contentEquals(useButton(items[0]).getText()));
    assertEquals(backpack.getString(R.string.mihaa_use), useButton(items[0]).getText().toString());
  }

  @Test
  public void tappedItemIsPreviewedUnderItsName() throws Exception {
    NearbyAlbumEditViewActivity backpack = openBackpack();
    RecyclerView items = backpack.findViewById(R.id.mihaa_recycler_view);
    items.measure(1080, 1920);
    items.layout(0, 0, 1080, 1920);

    items.findViewHolderForAdapterPosition(0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ModuleUser18ProfileErrorVModelFragment preview = Views.resumed(backpack.getSupportFragmentManager(), ModuleUser18ProfileErrorVModelFragment.class);
    assertNotNull(preview);
    assertEquals("Golden frame", preview.goodsNameView.getText().toString());
  }

  @Test
  public void animatedPreviewClosesItsLoadingOnceItPlays() throws Exception {
    NearbyAlbumEditViewActivity backpack = openBackpack();
    ModuleUser18ProfileErrorVModelFragment.showPreviewDialog(backpack.getSupportFragmentManager(), "car.svga", 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(backpack.getLoadingDialog().isShowing());
  }

  /** Signs the held account in (it owns the Golden frame: api-stub.json "owned") and opens its backpack, once it lists the items. */
  private static NearbyAlbumEditViewActivity openBackpack() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LoginJob.signInHeldAccount();
    NearbyAlbumEditViewActivity.start(caller, 0);
    Intent opened = shadowOf(caller).getNextStartedActivity();
    NearbyAlbumEditViewActivity backpack = Robolectric.buildActivity(NearbyAlbumEditViewActivity.class, opened).setup().get();
    Idle.expect(() -> backpack.findViewById(R.id.mihaa_recycler_view) != null
        && ((BaseRecyclerAdapter<?, ?>) ((RecyclerView) backpack.findViewById(R.id.mihaa_recycler_view)).getAdapter()).getDataCount() > 0);
    return backpack;
  }

  /** The first row's use button, as the list lays it out now. */
  private static TextView useButton(RecyclerView items) {
    items.measure(1080, 1920);
    items.layout(0, 0, 1080, 1920);
    return (TextView) ((LinearLayout) items.findViewHolderForAdapterPosition(0).itemView).getChildAt(4);
  }
}
