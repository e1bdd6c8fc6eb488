package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import kotlinx.coroutines.flow.MutableSharedFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.talent.EmotionAttachmentActivity;
import subarea.filepath.frames.request.LiveFollowOperatorActivity;
import unnamed.FetchResult;
import unnamed.SessionManager2;
import unnamed.UserSession;

/**
 * J04: the landing's Google row signs in with Google and logs in with the signed-in account (login type 7); once the
 * login has succeeded, the landing goes on to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingGoogleSignInTest {
  @Test
  @SuppressWarnings("unchecked")
  public void googleRowLogsInWithTheSignedInAccountAndGoesOn() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    LiveFollowOperatorActivity landing = Robolectric.buildActivity(LiveFollowOperatorActivity.class, main).setup().get();
    landing.findViewById(R.id.mihaa_rl_google).performClick();
    ShadowActivity.IntentForResult signIn = shadowOf(landing).getNextStartedActivityForResult();

    // Play services' sign-in page answers with the signed-in account (id, id token, email), parcelled as it sends it.
    Parcel parcel = Parcel.obtain();
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, 3);
    SafeParcelWriter.writeString(parcel, 2, "g-4711", false);
    SafeParcelWriter.writeString(parcel, 3, "g-id-token", false);
    SafeParcelWriter.writeString(parcel, 4, "g@example.com", false);
    SafeParcelWriter.writeString(parcel, 9, "g-4711", false);
    SafeParcelWriter.writeTypedList(parcel, 10, new ArrayList<Scope>(), false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
    parcel.setDataPosition(0);
    GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
    Intent result = new Intent().putExtra("googleSignInAccount", account)
        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    LoginJob.run(() -> shadowOf(landing).receiveResult(signIn.intent, Activity.RESULT_OK, result));

    Idle.until(() -> "g-4711".equals(UserSession.getAccount()));
    assertEquals("g-4711", UserSession.getAccount());
    assertEquals(7, UserSession.getUserType());

    // The login's success, as doLogin records it (SessionManager2's login events); doLogin's own end can't come here
    // (README "Known limits").
    Field field = SessionManager2.class.getDeclaredField("mutableEvents");
    field.setAccessible(true);
    shadowOf(landing).clearNextStartedActivities(); // the sign-in page
    ((MutableSharedFlow<FetchResult>) field.get(SessionManager2.getInstance())).tryEmit(new FetchResult.SuccessResult("{}"));
    Idle.until(() -> shadowOf(landing).peekNextStartedActivity() != null);
    assertTrue("the landing stayed after the login", landing.isFinishing());
    String next = shadowOf(landing).getNextStartedActivity().getComponent().getClassName();
    assertTrue(next, next.equals(TimonDelegateActivity.class.getName()) || next.equals(EmotionAttachmentActivity.class.getName()));
  }
}
