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

    // The house opened again (the screen keeps the save's closing status, which would close a list it opens), the
    // backgrounds show the saved one in use.
    SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
    SpaceStageHandleProtocolActivity again = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
        shadowOf(me).getNextStartedActivity()).setup().get();
    Idle.expect(() -> again.findViewById(R.id.mihaa_ivEdit) != null);
    again.findViewById(R.id.mihaa_ivEdit).performClick();
    Idle.expect(() -> firstBuyText(again) != null);
    assertEquals(again.getString(R.string.mihaa_useing), firstBuyText(again));
  }

  /** The first background's buy button text, once the list shows more than one, laid out; else null. */
  private static String firstBuyText(SpaceStageHandleProtocolActivity house) {
    ProductListFragment list = backgrounds(house);
    if (list == null || list.recyclerView.getAdapter().getItemCount() <= 1) return null;
    list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.recyclerView.layout(0, 0, 1080, 1920);
    return ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.mihaa_tv_buy)).getText().toString();
  }

  private static ProductListFragment backgrounds(SpaceStageHandleProtocolActivity house) {
    for (Fragment f : house.getSupportFragmentManager().getFragments()) if (f instanceof ProductListFragment) return (ProductListFragment) f;
    return null;
  }
}
