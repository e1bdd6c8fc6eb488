/*
 * Shows a dialog that hosts a record history list for one record id and reports the member picked
 * there. Factory.create stores the id in the arguments and the listener in a field. onViewCreated
 * reads the id back and dismisses at once when it is missing or not positive; otherwise it embeds
 * RecordHistoryFragment3 with a callback. A pick dismisses the dialog and then passes the item to
 * pickListener, while the close icon only dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MemberSelectDialog extends BaseDialogFragment2 {
    public static final Factory factory = new Factory(null);
    /**
     * The listener is kept only in this field, not in the arguments. A dialog built without
     * setPickListener, or recreated later as a new instance, dismisses on a pick without notifying
     * anyone.
     */
    public Function1<? super HistoryItem, Unit> pickListener;

    /**
     * These are static bridges that the lambdas in onViewCreated call; they add no logic of their
     * own.
     */
    public static Unit handleMemberPicked(MemberSelectDialog dialog, HistoryItem historyItem) {
        return onMemberPicked(dialog, historyItem);
    }

    public static void handleCloseClick(MemberSelectDialog dialog, View view) {
        onCloseClick(dialog, view);
    }

    @Override
    public boolean useDefaultStyle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    public final void setPickListener(Function1<? super HistoryItem, Unit> pickListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.pickListener = pickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.mihaa_family_fragment_member_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // The id is read under the same encoded key that Factory.create writes, so both must
        // change together. When there are no arguments, the id defaults to 0.
        int i = arguments != null ? arguments.getInt(StringDecoder.decode("HxMVTwMwBQFCBg===")) : 0;
        int recordId = i;
        // Ids of 0 or below, including the missing-argument case, close the dialog instead of
        // loading a list.
        if (recordId <= 0) {
            dismissAllowingStateLoss();
            return;
        }
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The callback given to the child fragment runs onMemberPicked on this dialog. If no
        // transaction is available, nothing is embedded and the dialog stays open.
        androidx.fragment.app.FragmentTransaction transaction = fragmentTransaction != null ? fragmentTransaction.replace(R.id.mihaa_ffContent, RecordHistoryFragment3.Companion.newInstance(recordId, picked -> handleMemberPicked(this, picked))) : null;
        if (transaction != null) {
            // Committing with state loss allowed means the call does not throw if the state has
            // already been saved, but the change may not survive a restore.
            transaction.commitAllowingStateLoss();
        }
        ((ImageView) HashUtils2.bindTitle(R.string.mihaa_family_select_members_appoint, (TextView) view.findViewById(R.id.mihaa_tvTitle), view, R.id.mihaa_ivClose)).setOnClickListener(clicked -> MemberSelectDialog.handleCloseClick(this, clicked));
    }

    static final Unit onMemberPicked(MemberSelectDialog this$0, HistoryItem historyItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(historyItem, "it");
        // The dialog is dismissed before the listener is invoked, so the listener runs after the
        // dismissal has been requested. A null listener turns a pick into a plain dismiss.
        this$0.dismissAllowingStateLoss();
        Function1<? super HistoryItem, Unit> function1 = this$0.pickListener;
        if (function1 != null) {
            function1.invoke(historyItem);
        }
        return Unit.INSTANCE;
    }

    private static final void onCloseClick(MemberSelectDialog this$0, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MemberSelectDialog create(int recordId, Function1<? super HistoryItem, Unit> listener) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle bundle = new Bundle();
            MemberSelectDialog memberSelectDialog = new MemberSelectDialog();
            // The id is written under the key that onViewCreated reads, and it is set before
            // setArguments.
            bundle.putInt(StringDecoder.decode("HxMVTwMwBQFCBg==="), recordId);
            memberSelectDialog.setArguments(bundle);
            memberSelectDialog.setPickListener(listener);
            return memberSelectDialog;
        }
    }
}
