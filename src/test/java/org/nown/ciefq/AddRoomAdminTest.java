package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity;
import unnamed.CustomDialog;
import unnamed.MemberAdminFragment;
import unnamed.ResourceStrings;
import unnamed.VipMedalInfo;
import unnamed.VipMedalProfile;

/** J21: in the VIP member list the owner taps the admin mark of a plain member (level 100) and is asked to make them admin. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class AddRoomAdminTest {
  @Test
  public void theOwnerIsAskedToMakeAPlainMemberAdmin() {
    MemberAdminFragment list = openMemberCentre();
    ((unnamed.BaseRecyclerAdapter<VipMedalProfile, ?>) list.adapter)
        .setItems(Collections.singletonList(new VipMedalProfile(new VipMedalInfo("", "", 1, "vip"), 100, 42, "member", "", 0L)));
    RecyclerView rows = Views.recycler(list.requireView());
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 1920);
    assertTrue("the admin button has no size", rows.getChildAt(0).findViewById(R.id.mihaa_ivAccept).getHeight() > 0);
    rows.getChildAt(0).findViewById(R.id.mihaa_ivAccept).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    CustomDialog asked = (CustomDialog) ShadowDialog.getLatestDialog();
    assertEquals(ResourceStrings.getString(R.string.mihaa_add_admin_tips), asked.getMessageView().getText().toString());
  }

  @Test
  public void typingANameShowsTheSearchsClearButton() {
    View page = openMemberCentre().requireView();
    ((android.widget.EditText) page.findViewById(R.id.mihaa_search_focus_friend_edittext)).setText("Kni");
    assertEquals(View.VISIBLE, page.findViewById(R.id.mihaa_delete_btn).getVisibility());
  }

  /** The owner's member centre of room 7 (its VIP list, type 500), as the room opens it; returns its list. */
  static MemberAdminFragment openMemberCentre() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPickCommonViewDelegateActivity.class)
        .putExtra(TrainPickCommonViewDelegateActivity.getRoomIdExtra(), 7)
        .putExtra(TrainPickCommonViewDelegateActivity.getTypeExtra(), 500);
    TrainPickCommonViewDelegateActivity screen = Robolectric.buildActivity(TrainPickCommonViewDelegateActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return Views.resumed(screen.getSupportFragmentManager(), MemberAdminFragment.class);
  }
}
