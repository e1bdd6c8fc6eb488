package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import unnamed.LuckyBagDialogFragment;

/** J29: tapping a lucky bag in the room opens its records: who sent that bag and who got what from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class LuckyBagRecordsTest {
  public static class Room extends NewDiscoveryViewControllerActivity {}

  @Test
  public void listsTheBagsReceivers() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    subarea.filepath.axis.SnsCapaAlbumExport.counter = 1; // the room is opened from a started screen (else it restarts the app)
    Room room = Robolectric.buildActivity(Room.class).setup().get();
    LuckyBagDialogFragment.show2(room, 7);
    room.getSupportFragmentManager().executePendingTransactions();
    LuckyBagDialogFragment bag = LuckyBagDialogFragment.currentDialog;
    for (int i = 0; i < 50 && bag.getView().findViewById(R.id.mihaa_rv_lucky_bag_list) == null; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    RecyclerView list = bag.getView().findViewById(R.id.mihaa_rv_lucky_bag_list);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals(room.getString(R.string.mihaa_who_gift_lucky_bag, "Knight"),
        ((TextView) bag.getView().findViewById(R.id.mihaa_tv_who_lucky_bag)).getText().toString());
    bag.dismiss();
    shadowOf(Looper.getMainLooper()).idle(); // its onDismiss lets the next bag open

    LuckyBagDialogFragment.show2(room, 8); // another bag: Luna's, two receivers
    room.getSupportFragmentManager().executePendingTransactions();
    LuckyBagDialogFragment other = LuckyBagDialogFragment.currentDialog;
    Idle.until(() -> other.getView().findViewById(R.id.mihaa_rv_lucky_bag_list) != null);
    assertEquals(2, ((RecyclerView) other.getView().findViewById(R.id.mihaa_rv_lucky_bag_list)).getAdapter().getItemCount());
    assertEquals(room.getString(R.string.mihaa_who_gift_lucky_bag, "Luna"),
        ((TextView) other.getView().findViewById(R.id.mihaa_tv_who_lucky_bag)).getText().toString());
    other.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
