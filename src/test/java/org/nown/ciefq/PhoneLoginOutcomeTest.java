package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import java.lang.reflect.Field;
import kotlinx.coroutines.flow.MutableSharedFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.request.OCOCRPointActivity;
import unnamed.FetchResult;
import unnamed.SessionManager2;

/**
 * J05: the phone login screen goes on to the app once the login has succeeded. The outcome comes the way doLogin
 * records it (SessionManager2's login events); doLogin itself can't end under test (README "Known limits").
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PhoneLoginOutcomeTest {
  @Test
  @SuppressWarnings("unchecked")
  public void recordedLoginLeavesTheLoginScreen() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OCOCRPointActivity.class)
        .putExtra(OCOCRPointActivity.PHONE_EXTRA_KEY, "13800000000")
        .putExtra(OCOCRPointActivity.ZONE_EXTRA_KEY, 86);
    OCOCRPointActivity activity = Robolectric.buildActivity(OCOCRPointActivity.class, intent).setup().get();

    Field field = SessionManager2.class.getDeclaredField("mutableEvents");
    field.setAccessible(true);
    MutableSharedFlow<FetchResult> events = (MutableSharedFlow<FetchResult>) field.get(SessionManager2.getInstance());
    Idle.until(() -> events.getSubscriptionCount().getValue() > 0);
    events.tryEmit(new FetchResult.SuccessResult("{}"));
    Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

    assertTrue(activity.isFinishing());
    assertNotNull(shadowOf(activity).getNextStartedActivity()); // the main screen (or onboarding)
  }
}
