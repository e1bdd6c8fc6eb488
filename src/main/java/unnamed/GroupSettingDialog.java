/*
 * Builds a bottom-docked dialog in which the user splits seated room users into a red and a blue
 * team, picks a match length and an optional text, then starts the match. onViewCreated fills
 * selectionManager with each non-null user found on a room seat. Tapping a real member in a team
 * list sends that member back to this pool, and tapping the team's null placeholder item moves the
 * pool's selected user into that team. Every view is found lazily through requireView, so the
 * getters work only once the view exists. The action handler checks both teams, reads the chosen
 * duration and hands both lists and the text to TraceFacade, in one mode and state only after a
 * confirmation alert.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;

/**
 * PK分组设置对话框
 */
public final class GroupSettingDialog extends BaseDialogFragment2 {
    /**
     * Holds the factory; it is built through the constructor that takes a
     * DefaultConstructorMarker, passed null here.
     */
    public static final GroupSettingDialog.Companion Companion = new GroupSettingDialog.Companion(null);
    /**
     * Each of these delegates runs its find method on the first getValue and keeps that view
     * afterwards. The first access must therefore come after the fragment has a view, because
     * requireView throws IllegalStateException before then.
     */
    public final Lazy titleView$delegate = LazyKt.lazy(() -> findTitleView(this));
    public final Lazy closeIcon$delegate = LazyKt.lazy(() -> findCloseIcon(this));
    public final Lazy actionView$delegate = LazyKt.lazy(() -> findActionView(this));
    public final Lazy pkTimeLabel$delegate = LazyKt.lazy(() -> findPkTime(this));
    public final Lazy timeGroup$delegate = LazyKt.lazy(() -> findTimeGroup(this));
    public final Lazy time10Button$delegate = LazyKt.lazy(() -> findTime10Button(this));
    public final Lazy time30Button$delegate = LazyKt.lazy(() -> findTime30Button(this));
    public final Lazy time60Button$delegate = LazyKt.lazy(() -> findTime60Button(this));
    public final Lazy rewardContentView$delegate = LazyKt.lazy(() -> findDescTitle(this));
    public final Lazy optionalView$delegate = LazyKt.lazy(() -> findDescTip(this));
    public final Lazy descInput$delegate = LazyKt.lazy(() -> findDescInput(this));
    public final Lazy addPlayersView$delegate = LazyKt.lazy(() -> findAddUserTitle(this));
    public final Lazy addUserDescView$delegate = LazyKt.lazy(() -> findAddUserTip(this));
    public final Lazy usersList$delegate = LazyKt.lazy(() -> findUsersList(this));
    /**
     * These two are assigned in the constructor rather than at the declaration, but they resolve
     * the same lazy way as the fields above.
     */
    public final Lazy redUsersList$delegate;
    public final Lazy blueUsersList$delegate;
    /**
     * Team lists. Each holds the members plus a null placeholder item; the click handlers treat a
     * null item at a tapped position as an add action, and the action handler strips it before
     * recording.
     */
    public final UserAdapter redAdapter;
    public final UserAdapter blueAdapter;
    /**
     * Pool of seated users who are on no team. Its selected entry is what a placeholder click
     * moves into a team, and a member removed from a team is added back here.
     */
    public final SelectionManager selectionManager;

    /**
     * The team adapters and the pool are created once per fragment instance, so assignments made
     * in the lists live as long as this object.
     */
    public GroupSettingDialog() {
        LazyKt.lazy(() -> findRedIcon(this));
        LazyKt.lazy(() -> findBlueIcon(this));
        this.redUsersList$delegate = LazyKt.lazy(() -> findRedUsersList(this));
        this.blueUsersList$delegate = LazyKt.lazy(() -> findBlueUsersList(this));
        // The red and blue adapters differ only in the drawable resource they are built with.
        this.redAdapter = new UserAdapter(R.drawable.mihaa_kroom_group_add_user_red);
        this.blueAdapter = new UserAdapter(R.drawable.mihaa_kroom_group_add_user_blue);
        this.selectionManager = new SelectionManager();
    }

    /**
     * The actionView lazy calls this; it forwards to the private lookup, as the other public find
     * methods do for their own views.
     */
    public static TextView findActionView(GroupSettingDialog this$0) {
        return actionView$lambda(this$0);
    }

    /**
     * Called by the blue-icon lazy that the constructor creates.
     */
    public static ImageView findBlueIcon(GroupSettingDialog this$0) {
        return blueIcon$lambda(this$0);
    }

    public static ImageView findCloseIcon(GroupSettingDialog this$0) {
        return closeIcon$lambda(this$0);
    }

    /**
     * Finds mihaa_editDesc in the inflated layout. The cast throws ClassCastException if that id
     * belongs to a view that is not an EditText.
     */
    private static final EditText descInput$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (EditText) this$0.requireView().findViewById(R.id.mihaa_editDesc);
    }

    /**
     * Finds mihaa_ivBlue in the inflated layout.
     */
    private static final ImageView blueIcon$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivBlue);
    }

    /**
     * Finds mihaa_ivClose; onViewCreated gives it its own click dispatcher.
     */
    private static final ImageView closeIcon$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivClose);
    }

    /**
     * Finds mihaa_ivRed in the inflated layout.
     */
    private static final ImageView redIcon$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivRed);
    }

    /**
     * Static shortcut to Companion.newInstance, so Java callers need not name the companion.
     */
    public static final GroupSettingDialog newInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Companion.newInstance();
    }

    /**
     * Reached through onRootClicked. dismissAllowingStateLoss does not throw when the click
     * arrives after the state is saved, as a plain dismiss would.
     */
    private static final void onViewCreated$lambda$6(GroupSettingDialog this$0, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
    }

    /**
     * Reached through onLayoutClicked. It passes the description input to
     * ClipboardUtil.hideKeyboard; getDescInput resolves the lazy view first if nothing has read it
     * yet.
     */
    private static final void onViewCreated$lambda$7(GroupSettingDialog this$0, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ClipboardUtil.hideKeyboard(this$0.getDescInput());
    }

    /**
     * Reached through onActionClicked. It validates both teams, copies their lists without the
     * placeholder, turns the checked radio button into a duration, then either asks for
     * confirmation or records the match at once. The dialog is dismissed on both paths that pass
     * validation.
     */
    private static final void onViewCreated$lambda$8(GroupSettingDialog this$0, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Read before validation; its mode and state choose the confirmation branch below.
        final MessageItem item = RoomController.getInstance().getMicController();
        // Sizes include the null placeholder, so 2 means at least one real member. Red [A, null]
        // has size 2 and passes; blue [null] has size 1, so the toast shows and the dialog stays
        // open.
        if (this$0.redAdapter.getDataSize() < 2 || this$0.blueAdapter.getDataSize() < 2) {
            ToastUtil2.show(this$0.requireContext(), R.string.mihaa_kroom_pk_least_one);
            return;
        }
        BaseRecyclerAdapter blueAdapter = this$0.blueAdapter;
        // 去掉列表中的“添加”占位项
        ArrayList redLeftLove = new ArrayList<>();
        List<RoomUserInfo> redData = this$0.redAdapter.getData();
        Intrinsics.checkNotNullExpressionValue(redData, "getData(...)");
        redLeftLove.addAll(redData);
        // ArrayList.remove(Object) drops only the first null, so one placeholder per team is
        // expected. The adapters' own lists are untouched because these are new lists.
        redLeftLove.remove(null);
        ArrayList blueLeftLove = new ArrayList<>();
        List blueData = blueAdapter.getData();
        Intrinsics.checkNotNullExpressionValue(blueData, "getData(...)");
        blueLeftLove.addAll(blueData);
        blueLeftLove.remove(null);
        // Kept in an IntRef so that the confirm lambda below can read the value chosen here.
        final Ref.IntRef time = new Ref.IntRef();
        time.element = 600;
        // An unchecked group returns -1, and the 10-minute button's id (mihaa_tvTime1) is not a
        // case here, so both fall to the default 600. The 30 and 60 buttons give 1800 and 3600,
        // each the label value times 60.
        switch (this$0.getTimeGroup().getCheckedRadioButtonId()) {
            case R.id.mihaa_tvTime30:
                time.element = 1800;
                break;
            case R.id.mihaa_tvTime60:
                time.element = 3600;
                break;
            default:
                time.element = 600;
                break;
        }
        // Only mode 0 with state 1 asks first. Confirm records the match and cancel does nothing;
        // this dialog is dismissed right after the alert is shown, before either choice is made.
        if (item.getMode() == 0) {
            if (item.getState() == 1) {
                SeatDialogController.getInstance().showAlertDialog(ResourceStrings.getString(R.string.mihaa_kroom_switch_pk_tip), (dlg, pos) -> GroupSettingDialog.onSwitchPkConfirmed(time, redLeftLove, blueLeftLove, this$0, dlg, pos), (dlg, pos) -> GroupSettingDialog.onSwitchPkCancelled(dlg, pos));
                this$0.dismissAllowingStateLoss();
                return;
            }
        }
        // Every other mode and state pair takes this path: duration, both team copies and the raw
        // description text, which may be empty, go to TraceFacade, then the dialog closes.
        TraceFacade.instance.recordLists(time.element, redLeftLove, blueLeftLove, this$0.getDescInput().getText().toString());
        this$0.dismissAllowingStateLoss();
    }

    /**
     * Body of the confirm path. It records the same values as the direct path, but it reads the
     * description text when the alert is confirmed, not when the alert was shown.
     */
    private static final void onViewCreated$lambda$8$startPkMatch(Ref.IntRef time, List $redLeftLove, List $blueLeftLove, GroupSettingDialog this$0, DialogCallback dialogCallback, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(time, "$times");
        Intrinsics.checkNotNullParameter($redLeftLove, "$reds");
        Intrinsics.checkNotNullParameter($blueLeftLove, "$blues");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TraceFacade.instance.recordLists(time.element, $redLeftLove, $blueLeftLove, this$0.getDescInput().getText().toString());
    }

    /**
     * Public bridge that the confirm lambda of the switch alert calls.
     */
    public static void onSwitchPkConfirmed(Ref.IntRef time, ArrayList redLeftLove, ArrayList blueLeftLove, GroupSettingDialog this$0, DialogCallback dialogCallback, int which) {
        onViewCreated$lambda$8$startPkMatch(time, redLeftLove, blueLeftLove, this$0, dialogCallback, which);
    }

    /**
     * Cancel path of the switch alert; it changes no state here.
     */
    private static final void onViewCreated$lambda$8$cancel(DialogCallback dialogCallback, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Public bridge that the cancel lambda of the switch alert calls.
     */
    public static void onSwitchPkCancelled(DialogCallback dialogCallback, int which) {
        onViewCreated$lambda$8$cancel(dialogCallback, which);
    }

    private static final void onViewCreated$lambda$9(GroupSettingDialog this$0, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
    }

    /**
     * Forwards to the blue-team click logic with the tapped adapter position.
     */
    public static void onBlueUserClicked(GroupSettingDialog this$0, BaseRecyclerAdapter adapter, View view, int position) {
        onViewCreated$lambda$11(this$0, adapter, view, position);
    }

    /**
     * Red-team click logic. A real member at the position is removed from red and returned to the
     * pool, without refreshState. A null item instead moves the pool's selected user into red and
     * calls refreshState. Example: with red [A, null], tapping position 0 sends A to the pool, and
     * tapping position 1 adds the pool's selected user.
     */
    private static final void onViewCreated$lambda$10(GroupSettingDialog this$0, BaseRecyclerAdapter adapter, View view, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RoomUserInfo s = this$0.redAdapter.getItemOrNull(position);
        UserAdapter _this = this$0.redAdapter;
        SelectionManager _that = this$0.selectionManager;
        if (s != null) {
            _this.removeAt(position);
            _that.addData(s);
            return;
        }
        // If the pool yields null for its selected position, neither list changes.
        RoomUserInfo r = _that.getItemOrNull(_that.getSelectedPosition());
        if (r != null) {
            _that.remove(r);
            _this.addMember(r);
            this$0.refreshState();
        }
    }

    /**
     * The addPlayersView lazy calls this.
     */
    public static TextView findAddUserTitle(GroupSettingDialog this$0) {
        return addUserTitle$lambda(this$0);
    }

    /**
     * Blue mirror of the red handler, with the same steps against blueAdapter. Any change to one
     * should be made to the other as well.
     */
    private static final void onViewCreated$lambda$11(GroupSettingDialog this$0, BaseRecyclerAdapter adapter, View view, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RoomUserInfo s = this$0.blueAdapter.getItemOrNull(position);
        UserAdapter _this = this$0.blueAdapter;
        SelectionManager _that = this$0.selectionManager;
        if (s != null) {
            _this.removeAt(position);
            _that.addData(s);
            return;
        }
        RoomUserInfo r = _that.getItemOrNull(_that.getSelectedPosition());
        if (r != null) {
            _that.remove(r);
            _this.addMember(r);
            this$0.refreshState();
        }
    }

    /**
     * The usersList lazy calls this; that list shows the pool.
     */
    public static RecyclerView findUsersList(GroupSettingDialog this$0) {
        return usersList$lambda(this$0);
    }

    /**
     * Finds mihaa_rcBlueUsers, which onViewCreated binds to blueAdapter.
     */
    private static final RecyclerView blueUsersList$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (RecyclerView) this$0.requireView().findViewById(R.id.mihaa_rcBlueUsers);
    }

    /**
     * The redUsersList lazy calls this.
     */
    public static RecyclerView findRedUsersList(GroupSettingDialog this$0) {
        return redUsersList$lambda(this$0);
    }

    /**
     * Finds mihaa_rcRedUsers, which onViewCreated binds to redAdapter.
     */
    private static final RecyclerView redUsersList$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (RecyclerView) this$0.requireView().findViewById(R.id.mihaa_rcRedUsers);
    }

    public static RadioButton findTime60Button(GroupSettingDialog this$0) {
        return time60Button$lambda(this$0);
    }

    /**
     * Finds mihaa_rcUsers, the list onViewCreated binds to selectionManager.
     */
    private static final RecyclerView usersList$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (RecyclerView) this$0.requireView().findViewById(R.id.mihaa_rcUsers);
    }

    public static TextView findTitleView(GroupSettingDialog this$0) {
        return titleView$lambda(this$0);
    }

    /**
     * Finds mihaa_rgGroup; its checked id sets the duration in the action handler.
     */
    private static final RadioGroup timeGroup$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (RadioGroup) this$0.requireView().findViewById(R.id.mihaa_rgGroup);
    }

    public static ImageView findRedIcon(GroupSettingDialog this$0) {
        return redIcon$lambda(this$0);
    }

    /**
     * Finds mihaa_tvAction; onViewCreated sets its text to the turn-on-PK string and gives it a
     * click dispatcher.
     */
    private static final TextView actionView$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvAction);
    }

    /**
     * Reached by a close click; forwards to the same dismissal the root handler uses.
     */
    public static void onCloseClicked(GroupSettingDialog this$0, View view) {
        onViewCreated$lambda$9(this$0, view);
    }

    /**
     * Finds mihaa_tvAddUserTip, which backs addUserDescView.
     */
    private static final TextView addUserTip$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvAddUserTip);
    }

    public static RadioButton findTime10Button(GroupSettingDialog this$0) {
        return time10Button$lambda(this$0);
    }

    /**
     * Finds mihaa_tvAddUserTitle, which backs addPlayersView.
     */
    private static final TextView addUserTitle$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvAddUserTitle);
    }

    /**
     * Forwards an action click to the validation and match-start logic.
     */
    public static void onActionClicked(GroupSettingDialog this$0, View view) {
        onViewCreated$lambda$8(this$0, view);
    }

    /**
     * Finds mihaa_tvDescTip, which backs optionalView and shows the optional label.
     */
    private static final TextView descTip$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvDescTip);
    }

    public static TextView findAddUserTip(GroupSettingDialog this$0) {
        return addUserTip$lambda(this$0);
    }

    /**
     * Finds mihaa_tvDescTitle, which backs rewardContentView and shows the reward-and-penalty
     * label.
     */
    private static final TextView descTitle$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvDescTitle);
    }

    public static EditText findDescInput(GroupSettingDialog this$0) {
        return descInput$lambda(this$0);
    }

    /**
     * Finds mihaa_tvPkTime, which backs pkTimeLabel.
     */
    private static final TextView pkTime$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvPkTime);
    }

    public static TextView findPkTime(GroupSettingDialog this$0) {
        return pkTime$lambda(this$0);
    }

    /**
     * This button resolves id mihaa_tvTime1, which is not a case in the action handler's switch,
     * so choosing it gives the default duration of 600.
     */
    private static final RadioButton time10Button$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (RadioButton) this$0.requireView().findViewById(R.id.mihaa_tvTime1);
    }

    public static RadioButton findTime30Button(GroupSettingDialog this$0) {
        return time30Button$lambda(this$0);
    }

    /**
     * Finds mihaa_tvTime30, which matches the 1800 case in the action handler.
     */
    private static final RadioButton time30Button$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (RadioButton) this$0.requireView().findViewById(R.id.mihaa_tvTime30);
    }

    /**
     * Forwards a click on the inner layout to the keyboard-hiding handler.
     */
    public static void onLayoutClicked(GroupSettingDialog this$0, View view) {
        onViewCreated$lambda$7(this$0, view);
    }

    /**
     * Finds mihaa_tvTime60, which matches the 3600 case in the action handler.
     */
    private static final RadioButton time60Button$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (RadioButton) this$0.requireView().findViewById(R.id.mihaa_tvTime60);
    }

    /**
     * Forwards to the red-team click logic with the tapped adapter position.
     */
    public static void onRedUserClicked(GroupSettingDialog this$0, BaseRecyclerAdapter adapter, View view, int position) {
        onViewCreated$lambda$10(this$0, adapter, view, position);
    }

    /**
     * Finds mihaa_tvTitle; onViewCreated sets it to the release-PK string.
     */
    private static final TextView titleView$lambda(GroupSettingDialog this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvTitle);
    }

    public static TextView findDescTitle(GroupSettingDialog this$0) {
        return descTitle$lambda(this$0);
    }

    public static RadioGroup findTimeGroup(GroupSettingDialog this$0) {
        return timeGroup$lambda(this$0);
    }

    public static void onRootClicked(GroupSettingDialog this$0, View view) {
        onViewCreated$lambda$6(this$0, view);
    }

    public static RecyclerView findBlueUsersList(GroupSettingDialog this$0) {
        return blueUsersList$lambda(this$0);
    }

    public static TextView findDescTip(GroupSettingDialog this$0) {
        return descTip$lambda(this$0);
    }

    /**
     * Called after a placeholder click adds a member to either team.
     */
    public final void refreshState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Each getter resolves its lazy delegate. checkNotNullExpressionValue throws
     * NullPointerException if findViewById found no view with that id.
     */
    public final EditText getDescInput() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.descInput$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (EditText) value;
    }

    /**
     * Same lazy lookup for the close icon.
     */
    public final ImageView getCloseIcon() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.closeIcon$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    /**
     * Same lazy lookup for the blue team list.
     */
    public final RecyclerView getBlueUsersList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.blueUsersList$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RecyclerView) value;
    }

    /**
     * Same lazy lookup for the red team list.
     */
    public final RecyclerView getRedUsersList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.redUsersList$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RecyclerView) value;
    }

    /**
     * Same lazy lookup for the pool list.
     */
    public final RecyclerView getUsersList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.usersList$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RecyclerView) value;
    }

    /**
     * Read by the action handler at click time, so the duration reflects the current selection.
     */
    public final RadioGroup getTimeGroup() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.timeGroup$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RadioGroup) value;
    }

    /**
     * Read twice in onViewCreated; the second call returns the cached view.
     */
    public final TextView getActionView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.actionView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    public final TextView getAddUserDescView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.addUserDescView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    public final TextView getAddPlayersView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.addPlayersView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    public final TextView getOptionalView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.optionalView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    public final TextView getRewardContentView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.rewardContentView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Same lazy lookup for the duration label.
     */
    public final TextView getPkTimeLabel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.pkTimeLabel$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Same lazy lookup; the view behind it has id mihaa_tvTime1.
     */
    public final RadioButton getTime10Button() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.time10Button$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RadioButton) value;
    }

    public final RadioButton getTime30Button() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.time30Button$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RadioButton) value;
    }

    public final RadioButton getTime60Button() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.time60Button$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RadioButton) value;
    }

    public final TextView getTitleView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.titleView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Reshapes the window of the base dialog. When the window or its attributes are null, the
     * dialog is returned unchanged.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Full width. The height is fixed at 522 dp and converted to pixels for this device.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = Dimens2.dp2px(522.0F);
                // Docks the dialog at the bottom of the screen.
                params.gravity = Gravity.BOTTOM;
                // Display-cutout modes exist only from Android P (API 28), so the params go
                // through WindowUtil.applyCutoutMode only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowUtil.applyCutoutMode(params);
                }
            }
        }
        return dialog;
    }

    /**
     * attachToRoot is false because the fragment attaches the returned view itself. Adding it here
     * as well would add it twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.mihaa_kroom_fragment_group_setting, container, false);
    }

    /**
     * Wires listeners, sets texts from string resources, binds the three lists and seeds the pool.
     * This is the earliest callback in which the lazy getters may run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The root view and the inner layout each get their own dispatcher index, 0 and 1; the
        // action and close views get 2 and 3 below.
        view.setOnClickListener(new ClickDispatcher3(this, 0));
        view.findViewById(R.id.mihaa_cslLayout).setOnClickListener(new ClickDispatcher3(this, 1));
        // Built in code as the pool's empty view, holding the team-selection-completed text. Wrap
        // width and full height are set as its layout params.
        TextView addUserTipView = new TextView(view.getContext());
        addUserTipView.setText(ResourceStrings.getString(R.string.mihaa_team_selection_completed));
        // In sp, so the text size scales with the user's font setting.
        addUserTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33F);
        // The color is resolved with the context from SnsCapaAlbumExport.instance rather than the
        // view's context.
        addUserTipView.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.instance.getContext(), R.color.mihaa_negative_color));
        addUserTipView.setGravity(Gravity.CENTER_VERTICAL);
        addUserTipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SelectionManager selectionManager = this.selectionManager;
        selectionManager.setEmptyView(addUserTipView);
        getActionView().setOnClickListener(new ClickDispatcher3(this, 2));
        getCloseIcon().setOnClickListener(new ClickDispatcher3(this, 3));
        getActionView().setText(ResourceStrings.getString(R.string.mihaa_turn_on_pk));
        getDescInput().setHint(ResourceStrings.getString(R.string.mihaa_kroom_pk_reward_or_punishment));
        getTitleView().setText(ResourceStrings.getString(R.string.mihaa_release_pk));
        getPkTimeLabel().setText(ResourceStrings.getString(R.string.mihaa_pk_time));
        getTime10Button().setText(ResourceStrings.getString(R.string.mihaa_pk_time_10));
        getTime30Button().setText(ResourceStrings.getString(R.string.mihaa_pk_time_30));
        getTime60Button().setText(ResourceStrings.getString(R.string.mihaa_pk_time_60));
        getRewardContentView().setText(ResourceStrings.getString(R.string.mihaa_reward_and_penalty_content));
        getOptionalView().setText(ResourceStrings.getString(R.string.mihaa_optional));
        getAddPlayersView().setText(ResourceStrings.getString(R.string.mihaa_add_players));
        getAddUserDescView().setText(ResourceStrings.getString(R.string.mihaa_kroom_pk_time_add_user_desc));
        // Each list gets its own layout manager instance, because RecyclerView does not let one
        // manager be attached to two lists.
        getRedUsersList().setLayoutManager(new PanDownloadSettingHeaderManager(getRedUsersList().getContext(), 0, false));
        RecyclerView redUsersList = getRedUsersList();
        BaseRecyclerAdapter userAdapter = this.redAdapter;
        redUsersList.setAdapter(userAdapter);
        // The red and blue listeners differ only in the index they are built with, 0 and 1.
        userAdapter.setOnItemClickListener(new RecordItemClickListener(this, 0));
        getBlueUsersList().setLayoutManager(new PanDownloadSettingHeaderManager(getBlueUsersList().getContext(), 0, false));
        RecyclerView blueUsersList = getBlueUsersList();
        BaseRecyclerAdapter userAdapter2 = this.blueAdapter;
        blueUsersList.setAdapter(userAdapter2);
        userAdapter2.setOnItemClickListener(new RecordItemClickListener(this, 1));
        // The pool's adapter is set before its layout manager; RecyclerView accepts either order.
        getUsersList().setAdapter(selectionManager);
        getUsersList().setLayoutManager(new PanDownloadSettingHeaderManager(getBlueUsersList().getContext(), 0, false));
        // Seeds the pool from the room's seats, skipping null seats and seats without a user.
        // Seats [seat(A), null, seat(no user), seat(B)] give [A, B].
        List<Card> seats = RoomController.getInstance().getSeats();
        List destination = new ArrayList<>();
        for (Card element : seats) {
            if (element != null) {
                RoomUserInfo user = element.getUser();
                if (user != null) {
                    destination.add(user);
                }
            }
        }
        // Replaces the pool contents with the collected users. With nobody seated, the list is
        // empty, which is the case the empty view set above is for.
        selectionManager.setList(destination);
    }

    /**
     * Factory holder; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new dialog with an empty argument Bundle, so nothing carries over
         * from an earlier instance.
         */
        public final GroupSettingDialog newInstance() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle bundle = new Bundle();
            GroupSettingDialog dialog = new GroupSettingDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        private Companion() {}
    }
}
