package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FontFamilyConfig;
import unnamed.SignInFragment;

/** J64: the weekly sign-in shows the seven days with today marked and a sign-in button that signs in. */
@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {
  @Test
  public void showsTheWeekAndSignsIn() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FontFamilyConfig task = new FontFamilyConfig();
    task.weight = 2;
    task.files = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      FontFamilyConfig.FontFile day = new FontFamilyConfig.FontFile();
      day.metadata = new FontFamilyConfig.FontFile.FontMetadata();
      day.metadata.styleWeight = i + 1;
      day.italic = i < 2;
      task.files.add(day);
    }
    AtomicInteger signed = new AtomicInteger();
    SignInFragment fragment = SignInFragment.FACTORY.newInstance(task,
        () -> { signed.incrementAndGet(); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

    RecyclerView days = fragment.getBinding().rvDays;
    days.measure(1080, 1920);
    days.layout(0, 0, 1080, 1920);
    assertEquals(7, days.getAdapter().getItemCount());
    assertTrue(days.findViewHolderForAdapterPosition(2).itemView.isSelected());
    assertEquals(host.getString(R.string.mihaa_sign_in), fragment.getBinding().tvConfirm.getText().toString());
    fragment.getBinding().tvConfirm.performClick();
    assertEquals(1, signed.get());
  }
}
