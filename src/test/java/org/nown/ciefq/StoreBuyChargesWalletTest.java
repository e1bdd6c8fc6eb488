package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.insur.sroll.extend.NearbyAlbumEditViewActivity;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.GiveGoodsDialog;
import unnamed.UserSession;

/** J60: with the price in the wallet (the server's, a test's credit), the store's buy takes it, the balance shown drops and the bought item's backpack lists it; giving the item to a listed friend takes it too and closes the give dialog. */
@RunWith(RobolectricTestRunner.class)
public class StoreBuyChargesWalletTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  /** Signed in with 300 on the server's wallet: the store's first item (price 300) chosen, the balance shown. */
  private static QzoneSettingShimmeringNickViewControllerActivity openStoreWithItemChosen() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    ApiStub.credit(100001, 300);
    QzoneSettingShimmeringNickViewControllerActivity store = Robolectric.buildActivity(
        QzoneSettingShimmeringNickViewControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), QzoneSettingShimmeringNickViewControllerActivity.class)).setup().get();
    TextView balance = store.findViewById(R.id.mihaa_tv_other);
    RecyclerView[] items = new RecyclerView[1];
    Idle.until(() -> (items[0] = store.findViewById(R.id.mihaa_recyclerview)) != null && items[0].getAdapter().getItemCount() > 0
        && "300".contentEquals(balance.getText()));
    assertEquals("300", balance.getText().toString());
    items[0].measure(1080, 1920);
    items[0].layout(0, 0, 1080, 1920);
    items[0].findViewHolderForAdapterPosition(0).itemView.performClick();
    return store;
  }

  @Test
  public void buyTakesThePriceAndTheBackpackListsTheItem() throws Exception {
    QzoneSettingShimmeringNickViewControllerActivity store = openStoreWithItemChosen();
    TextView balance = store.findViewById(R.id.mihaa_tv_other);
    RecyclerView[] items = new RecyclerView[1];
    store.findViewById(R.id.mihaa_tv_buy).performClick();
    Dialog[] shown = new Dialog[1];
    Idle.expect(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing() && shown[0].findViewById(R.id.mihaa_rc_dialog_bottom_ok) != null);
    Dialog confirm = shown[0];
    confirm.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    Idle.until(() -> (shown[0] = ShadowDialog.getLatestDialog()) != confirm && shown[0].isShowing()
        && shown[0].findViewById(R.id.mihaa_rc_dialog_bottom_ok) != null && "0".contentEquals(balance.getText()));
    assertEquals("0", balance.getText().toString());

    // The bought dialog's backpack button: the backpack's frames tab lists the held frame and the bought one.
    shown[0].findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    NearbyAlbumEditViewActivity backpack = Robolectric.buildActivity(NearbyAlbumEditViewActivity.class,
        shadowOf(store).getNextStartedActivity()).setup().get();
    Idle.expect(() -> (items[0] = backpack.findViewById(R.id.mihaa_recycler_view)) != null && ((BaseRecyclerAdapter<?, ?>) items[0].getAdapter()).getDataCount() > 1);
    items[0].measure(1080, 1920);
    items[0].layout(0, 0, 1080, 1920);
    LinearLayout row = (LinearLayout) items[0].findViewHolderForAdapterPosition(1).itemView;
    assertEquals("Silver frame", ((TextView) row.getChildAt(1)).getText().toString());
  }

  @Test
  public void giveTakesThePriceAndClosesTheGiveDialog() throws Exception {
    QzoneSettingShimmeringNickViewControllerActivity store = openStoreWithItemChosen();
    TextView balance = store.findViewById(R.id.mihaa_tv_other);
    store.findViewById(R.id.mihaa_tv_give).performClick();
    Idle.until(() -> store.giveDialog != null && store.giveDialog.adapter != null && store.giveDialog.adapter.getDataCount() == 2);
    GiveGoodsDialog give = store.giveDialog;
    give.recyclerView.measure(1080, 1920);
    give.recyclerView.layout(0, 0, 1080, 1920);
    give.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    assertEquals(100002, give.selectedUser.getCount());
    give.giveButton.performClick();
    Idle.until(() -> store.giveDialog == null && "0".contentEquals(balance.getText()));
    assertNull(store.giveDialog);
    assertEquals("0", balance.getText().toString());
  }
}
