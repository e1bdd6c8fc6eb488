package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import unnamed.RingStoreFragment;

/** J47: the CP house's ring button opens the ring store, which lists the store's rings with their prices. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RingStoreListTest {
  static RingStoreFragment find(FragmentManager fm) {
    for (Fragment f : fm.getFragments()) {
      if (f instanceof RingStoreFragment) return (RingStoreFragment) f;
      RingStoreFragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
      if (inner != null) return inner;
    }
    return null;
  }

  @Test
  public void ringButtonListsTheStoresRings() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
    SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
        shadowOf(me).getNextStartedActivity()).setup().get();
    Idle.expect(() -> house.findViewById(R.id.mihaa_tvRingAction) != null);
    // hidden: it shows for the user's own CP (CpCaveFragment.selfCp), which the CP info's date stops here (README "Known limits")
    house.findViewById(R.id.mihaa_tvRingAction).performClick();
    Idle.until(() -> find(house.getSupportFragmentManager()) != null
        && find(house.getSupportFragmentManager()).recyclerView.getAdapter().getItemCount() == 2);

    RecyclerView rings = find(house.getSupportFragmentManager()).recyclerView;
    assertEquals(2, rings.getAdapter().getItemCount());
    rings.measure(1080, 1920);
    rings.layout(0, 0, 1080, 1920);
    TextView discounted = rings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mihaa_tv_commodity_discount_price);
    TextView plain = rings.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mihaa_tv_commodity_price);
    assertEquals("520", discounted.getText().toString());
    assertEquals("1314", plain.getText().toString());
  }
}
