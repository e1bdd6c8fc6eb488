package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ClickGuard;
import unnamed.CustomizeDaysDialog;

/** J24: buying a room theme for chosen days; plus/minus set the days (never below 1) and buy hands them on. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDaysPurchaseTest {
  @Test
  public void buyHandsOnTheChosenDays() throws Exception {
    // ClickGuard keeps the last tap in a static, and Robolectric starts SystemClock again for each
    // test: a tap an earlier test made in this JVM would lie "ahead" and block buy. Start clean.
    Field lastTap = ClickGuard.class.getDeclaredField("lastClickTime");
    lastTap.setAccessible(true);
    lastTap.setLong(null, 0L);
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<Integer> bought = new ArrayList<>();
    CustomizeDaysDialog dialog = CustomizeDaysDialog.newInstance("theme", days -> { bought.add(days); return Unit.INSTANCE; });
    dialog.show(host.getSupportFragmentManager(), "days");
    host.getSupportFragmentManager().executePendingTransactions();

    View root = dialog.getView();
    EditText days = root.findViewById(R.id.mihaa_ivAmount);
    assertEquals("1", days.getText().toString());
    root.findViewById(R.id.mihaa_tvReduce).performClick();
    assertEquals("1", days.getText().toString());
    root.findViewById(R.id.mihaa_tvPlus).performClick();
    root.findViewById(R.id.mihaa_tvPlus).performClick();
    assertEquals("3", days.getText().toString());
    root.findViewById(R.id.mihaa_tvBuy).performClick();
    assertEquals(List.of(3), bought);
  }
}
