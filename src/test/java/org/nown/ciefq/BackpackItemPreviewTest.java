package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.insur.sroll.extend.NearbyAlbumEditViewActivity;
import subarea.filepath.frames.insur.sroll.kind.ModuleUser18ProfileErrorVModelFragment;
import unnamed.BaseRecyclerAdapter;

/** J60: a tap on an owned item in the backpack previews it, under its name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class BackpackItemPreviewTest {
  @Test
  public void tappedItemIsPreviewedUnderItsName() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LoginJob.signInHeldAccount(); // owns the Golden frame (api-stub.json "owned")
    NearbyAlbumEditViewActivity.start(caller, 0);
    Intent opened = shadowOf(caller).getNextStartedActivity();
    NearbyAlbumEditViewActivity backpack = Robolectric.buildActivity(NearbyAlbumEditViewActivity.class, opened).setup().get();
    RecyclerView[] items = new RecyclerView[1];
    Idle.expect(() -> (items[0] = backpack.findViewById(R.id.mihaa_recycler_view)) != null
        && ((BaseRecyclerAdapter<?, ?>) items[0].getAdapter()).getDataCount() > 0);
    items[0].measure(1080, 1920);
    items[0].layout(0, 0, 1080, 1920);

    items[0].findViewHolderForAdapterPosition(0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ModuleUser18ProfileErrorVModelFragment preview = Views.resumed(backpack.getSupportFragmentManager(), ModuleUser18ProfileErrorVModelFragment.class);
    assertNotNull(preview);
    assertEquals("Golden frame", preview.goodsNameView.getText().toString());
  }
}
