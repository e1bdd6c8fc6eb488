package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.deadline.hugging.limited.FaceFragment;
import subarea.filepath.axis.deadline.hugging.limited.KSearchDistrictByUIDParserLayout;
import unnamed.FaceItem;

/** J16: the room's emote panel lists the faces; tapping the dice hands it to the room and locks the panel for its cooldown. */
@RunWith(RobolectricTestRunner.class)
public class RoomEmotePickTest {
  private final List<FaceItem> sent = new ArrayList<>();

  @Test
  public void pickingAFaceSendsItAndStartsTheCooldown() {
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FaceFragment panel = FaceFragment.newInstance(0);
    panel.setResultListener((KSearchDistrictByUIDParserLayout.OnFaceSelectListener) (type, item) -> sent.add(item));
    panel.show(room.getSupportFragmentManager(), "");
    room.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    View dice = cellWithText(panel.getView(), "\uD83C\uDFB2");
    assertNotNull("the dice face is not shown", dice);
    dice.performClick();
    assertEquals(1, sent.size());
    assertEquals("face_7", sent.get(0).key);
    assertFalse(panel.layout.faceEnabled);
  }

  private static View cellWithText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      View cell = view;
      while (cell != null && !cell.hasOnClickListeners()) cell = (View) cell.getParent();
      return cell;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = cellWithText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
