package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ConfirmDialogFragment;

/** J14: going to a room from the floating screen asks first; only confirm goes on. */
@RunWith(RobolectricTestRunner.class)
public class GoToRoomConfirmTest {
  private final AtomicInteger confirmed = new AtomicInteger();

  private ConfirmDialogFragment show(FragmentManager fm) {
    ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.newInstance(() -> {
      confirmed.incrementAndGet();
      return Unit.INSTANCE;
    });
    dialog.show(fm, "go-room");
    fm.executePendingTransactions();
    return dialog;
  }

  @Test
  public void confirmRunsTheActionAndCancelDoesNot() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FragmentManager fm = host.getSupportFragmentManager();

    ConfirmDialogFragment dialog = show(fm);
    TextView title = dialog.getView().findViewById(R.id.mihaa_tvTitle);
    assertEquals(host.getString(R.string.mihaa_floating_screen_go_room_tips1), title.getText().toString());
    dialog.getView().findViewById(R.id.mihaa_tvCancel).performClick();
    fm.executePendingTransactions();
    assertEquals(0, confirmed.get());
    assertNull(fm.findFragmentByTag("go-room"));

    dialog = show(fm);
    dialog.getView().findViewById(R.id.mihaa_tvConfirm).performClick();
    fm.executePendingTransactions();
    assertEquals(1, confirmed.get());
    assertNull(fm.findFragmentByTag("go-room"));
  }
}
