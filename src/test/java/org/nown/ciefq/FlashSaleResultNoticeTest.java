package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.RushingDialogFragment;
import unnamed.RushingResultDialog;
import unnamed.UserSession;

/** J59: the server's flash-sale result notice (IM type 1800, action 5) shows its prizes; out of confirm mode its button opens the flash sale again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FlashSaleResultNoticeTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void resultShowsItsPrizesAndItsButtonOpensTheSale() throws Exception {
    String result = "{\"DRMAehcfEg===\":5,\"items\":[{\"Bh8GSQs==\":\"\",\"AQcK=\":2},{\"Bh8GSQs==\":\"\",\"AQcK=\":5}],\"Dh4LaQEb=\":false}";
    TimonDelegateActivity main = MainScreenTopUpPromptTest.mainScreenGetsNotice(result, 1800);

    RushingResultDialog[] shown = new RushingResultDialog[1];
    Idle.expect(() -> (shown[0] = (RushingResultDialog) shown(main, RushingResultDialog.class)) != null && shown[0].getView() != null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, Views.first(shown[0].requireView(), RecyclerView.class).getAdapter().getItemCount());
    shown[0].requireView().findViewById(R.id.mihaa_tvSubmit).performClick();
    Idle.until(() -> shown(main, RushingDialogFragment.class) != null);
    assertTrue("the flash sale didn't open", shown(main, RushingDialogFragment.class) != null);
    Idle.close(MainScreenTopUpPromptTest.noticed);
  }

  private static Fragment shown(TimonDelegateActivity main, Class<? extends Fragment> type) {
    return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
  }
}
