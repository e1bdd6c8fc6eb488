package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import unnamed.CpDialogFragment;
import unnamed.ProductListFragment;
import unnamed.RingRecordViewModel;

/** J46: in the CP house's backgrounds, a background's preview opens the preview dialog and its button picks it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpBackgroundPreviewTest {
  @Test
  public void previewOpensTheDialogAndTheButtonPicksTheBackground() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
    SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
        shadowOf(me).getNextStartedActivity()).setup().get();
    Idle.expect(() -> house.findViewById(R.id.mihaa_ivEdit) != null);
    house.findViewById(R.id.mihaa_ivEdit).performClick(); // the cave's edit icon opens the backgrounds
    Idle.until(() -> backgrounds(house) != null && backgrounds(house).recyclerView.getAdapter().getItemCount() > 1);
    ProductListFragment list = backgrounds(house);
    list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.recyclerView.layout(0, 0, 1080, 1920);
    View item = list.recyclerView.getChildAt(0);

    item.findViewById(R.id.mihaa_iv_product_preview).performClick();
    Idle.until(() -> !list.getChildFragmentManager().getFragments().isEmpty());
    assertTrue(list.getChildFragmentManager().getFragments().get(0) instanceof CpDialogFragment);

    item.findViewById(R.id.mihaa_tv_buy).performClick();
    RingRecordViewModel shared = new ViewModelProvider(house).get(RingRecordViewModel.class);
    assertEquals("Pink sky", shared.getTitle().getValue());
  }

  private static ProductListFragment backgrounds(SpaceStageHandleProtocolActivity house) {
    for (Fragment f : house.getSupportFragmentManager().getFragments()) if (f instanceof ProductListFragment) return (ProductListFragment) f;
    return null;
  }
}
