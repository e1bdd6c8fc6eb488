package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import kotlinx.coroutines.flow.MutableSharedFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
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
    OCOCRPointActivity activity = PhoneLoginTest.open();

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
