package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.TokenCommandHandlerActivity;
import unnamed.ActivityRouter;
import unnamed.TokenCommand;

/** J45: a CP relation-upgrade notice names the other user and the new relation; tapping it opens that user's profile. */
@RunWith(RobolectricTestRunner.class)
public class CpUpgradeNoticeTest {
  @Test
  public void namesTheOtherUserAndOpensTheirProfileOnTap() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TokenCommand upgrade = new TokenCommand();
    upgrade.setName("Luna");
    upgrade.setLevel(2);
    upgrade.setLevelName("Lovers");
    upgrade.setTargetId(100002);
    ActivityRouter.openTokenCommand(host, upgrade);
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(host).getNextStartedActivity();

    TokenCommandHandlerActivity notice =
        Robolectric.buildActivity(TokenCommandHandlerActivity.class, started).setup().get();
    String tip = ((TextView) notice.findViewById(R.id.mihaa_tv_relation_upgrade_tip)).getText().toString();
    assertTrue(tip, tip.contains("Luna") && tip.contains("Lovers"));

    Views.tap(notice.noticeLayout);
    Intent profile = shadowOf(notice).getNextStartedActivity();
    assertEquals(ValkyrieGeometricalChordSegmentActivity.class.getName(), profile.getComponent().getClassName());
    assertEquals(100002, profile.getIntExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 0));
  }
}
