package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FollowTipsDialog;

/** J36: after a follow the app tells once that the user's news will be shown; "I know" closes it and it never shows again. */
@RunWith(RobolectricTestRunner.class)
public class FollowTipsOnceTest {
  @Test
  public void tipsNameTheFollowedUserOnceAndCloseOnIKnow() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FragmentManager fm = host.getSupportFragmentManager();
    FollowTipsDialog.canShow = true;
    FollowTipsDialog tips = new FollowTipsDialog();
    tips.showFollowTips("Nova", fm);
    fm.executePendingTransactions();

    TextView text = tips.requireView().findViewById(R.id.mihaa_tv_follow_tips);
    assertTrue(text.getText().toString().contains("Nova"));
    tips.knowButton.performClick();
    fm.executePendingTransactions();
    assertTrue(fm.getFragments().isEmpty());

    new FollowTipsDialog().showFollowTips("Other", fm);
    fm.executePendingTransactions();
    assertTrue(fm.getFragments().isEmpty());
  }
}
