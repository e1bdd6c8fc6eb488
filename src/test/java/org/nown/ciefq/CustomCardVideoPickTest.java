package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.bootstrap.stamped.ContactPickGroupMultiSelectSearchHandlerActivity;

/** J62: on a custom card that takes a video, a tap on the video tab's area opens the video picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CustomCardVideoPickTest {
  @Test
  public void theVideoAreaOpensTheVideoPicker() throws Exception {
    // The card's detail: it has a video material ("BxMUeAcLEgFjAh0AFBgOHg===" 1), so its first tab is the video tab.
    try (LocalApi api = new LocalApi(call -> "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":"
        + (call.contains("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGJE8cCzMLWgIACQ") ? "{\"BxMUeAcLEgFjAh0AFBgOHg===\":1}" : "{}") + "}")) {
      AppCompatActivity center = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      ContactPickGroupMultiSelectSearchHandlerActivity.Launcher.start(center, 1);
      shadowOf(Looper.getMainLooper()).idle();
      ContactPickGroupMultiSelectSearchHandlerActivity upload = Robolectric.buildActivity(
          ContactPickGroupMultiSelectSearchHandlerActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
      View[] area = new View[1];
      Idle.expect(() -> (area[0] = upload.findViewById(R.id.mihaa_video_layout)) != null);
      Views.tap(area[0]);
      assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(upload).getNextStartedActivity().getAction());
    }
  }
}
