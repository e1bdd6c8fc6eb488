package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import unnamed.ProductListFragment;
import unnamed.RingRecordViewModel;
import unnamed.UserSession;

/** J46: in the CP house's backgrounds, the save icon saves the picked background and closes the backgrounds; opened again, they show it in use. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpBackgroundSaveTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void saveKeepsThePickedBackgroundAndClosesTheList() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
    SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
        shadowOf(me).getNextStartedActivity()).setup().get();
    Idle.expect(() -> house.findViewById(R.id.mihaa_ivEdit) != null);
    house.findViewById(R.id.mihaa_ivEdit).performClick();
    Idle.until(() -> backgrounds(house) != null && backgrounds(house).recyclerView.getAdapter().getItemCount() > 1);
    ProductListFragment list = backgrounds(house);
    list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.recyclerView.layout(0, 0, 1080, 1920);
    list.recyclerView.getChildAt(0).findViewById(R.id.mihaa_tv_buy).performClick(); // picks "Pink sky"

    Views.tap(house.findViewById(R.id.mihaa_ivSaveBg));
    RingRecordViewModel shared = new ViewModelProvider(house).get(RingRecordViewModel.class);
    Idle.until(() -> backgrounds(house) == null);
    assertEquals(Integer.valueOf(1), shared.getLoadStatus().getValue());
    assertEquals(null, backgrounds(house));

    // Opened again, the backgrounds show the saved one in use.
    house.findViewById(R.id.mihaa_ivEdit).performClick();
    Idle.expect(() -> backgrounds(house) != null && backgrounds(house).recyclerView.getAdapter().getItemCount() > 1);
    ProductListFragment again = backgrounds(house);
    again.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    again.recyclerView.layout(0, 0, 1080, 1920);
    assertEquals(house.getString(R.string.mihaa_useing),
        ((TextView) again.recyclerView.getChildAt(0).findViewById(R.id.mihaa_tv_buy)).getText().toString());
  }

  private static ProductListFragment backgrounds(SpaceStageHandleProtocolActivity house) {
    for (Fragment f : house.getSupportFragmentManager().getFragments()) if (f instanceof ProductListFragment) return (ProductListFragment) f;
    return null;
  }
}
