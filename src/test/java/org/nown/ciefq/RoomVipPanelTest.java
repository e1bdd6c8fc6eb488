package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FullScreenComposeDialog;

/** J23: the room VIP (membership) panel opens full screen under its member-centre title. */
@RunWith(RobolectricTestRunner.class)
public class RoomVipPanelTest {
  @Test
  public void opensUnderTheMemberCentreTitle() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FullScreenComposeDialog panel = new FullScreenComposeDialog();
    panel.show(host.getSupportFragmentManager(), "vip");
    host.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    RootForTest root = Views.first(panel.getView(), RootForTest.class);
    StringBuilder texts = new StringBuilder();
    collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
    assertTrue(texts.toString(), texts.toString().contains(host.getString(R.string.mihaa_room_vip_member_center)));
  }

  private static void collect(SemanticsNode node, StringBuilder out) {
    for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
      if (e.getKey().getName().equals("Text")) out.append(e.getValue()).append('|');
    }
    for (SemanticsNode child : node.getChildren()) collect(child, out);
  }
}
