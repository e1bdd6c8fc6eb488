/*
 * Asks the user to confirm deleting a family member, as a dialog fragment. Factory.newInstance
 * puts the member into the arguments under ARG_MEMBER. onCreateView inflates the layout, and
 * onViewCreated reads the member back, shows its avatar and nick name, and wires the close, cancel
 * and confirm clicks. Confirm passes the member id to requestPage on a HistoryListViewModel, and
 * each true value from that model's loading LiveData dismisses the dialog. The child views are
 * found lazily through requireView(), so they can be read only while the fragment's view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FamilyMemberDeleteDialog extends BaseDialogFragment3 {
   public static final FamilyMemberDeleteDialog.Factory FACTORY = new FamilyMemberDeleteDialog.Factory(null);
   /**
    * Factory.newInstance writes the member under this key and onViewCreated reads it back, so both
    * sides must use this one constant.
    */
   public static final String ARG_MEMBER = StringDecoder.decode("");
   public final Lazy avatarView$delegate;
   public final Lazy cancelButton$delegate;
   public final Lazy closeView$delegate;
   public final Lazy confirmButton$delegate;
   public final Lazy messageView$delegate;

   public FamilyMemberDeleteDialog() {
      // Each delegate gets a SwitchSupplier2 holding this dialog and its own index from 0 to 4.
      // Nothing is looked up until the first getValue, which in this class happens in
      // onViewCreated after the view has been inflated.
      this.closeView$delegate = LazyKt.lazy(new SwitchSupplier2(this, 0));
      this.avatarView$delegate = LazyKt.lazy(new SwitchSupplier2(this, 1));
      this.messageView$delegate = LazyKt.lazy(new SwitchSupplier2(this, 2));
      this.cancelButton$delegate = LazyKt.lazy(new SwitchSupplier2(this, 3));
      this.confirmButton$delegate = LazyKt.lazy(new SwitchSupplier2(this, 4));
   }

   /**
    * These static bridges only forward to the private lambda bodies, so the click listeners and
    * the helpers below can reach them.
    */
   public static CircleImageView access$onCreateView$lambda$0(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$0(dialog);
   }

   public static void access$onViewCreated$lambda$7(FamilyMemberDeleteDialog dialog, boolean dismiss) {
      onViewCreated$lambda$7(dialog, dismiss);
   }

   public static TextView access$onCreateView$lambda$5(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$5(dialog);
   }

   public static ImageView access$onCreateView$lambda$1(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$1(dialog);
   }

   public static void access$onCreateView$lambda$2(FamilyMemberDeleteDialog dialog, View view) {
      onCreateView$lambda$2(dialog, view);
   }

   public static TextView access$onCreateView$lambda$4(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$4(dialog);
   }

   public static void access$onViewCreated$lambda$6(HistoryListViewModel viewModel, HistoryItem member, View view) {
      onViewCreated$lambda$6(viewModel, member, view);
   }

   public static TextView access$onCreateView$lambda$3(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$3(dialog);
   }

   // The view lookups and the dismiss observer under the names SwitchSupplier2 and RankObserver call.
   public static ImageView findCloseIcon(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$1(dialog);
   }

   public static CircleImageView findAvatar(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$0(dialog);
   }

   public static TextView findNickView(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$4(dialog);
   }

   public static TextView findCancelView(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$3(dialog);
   }

   public static TextView findSubmitView(FamilyMemberDeleteDialog dialog) {
      return onCreateView$lambda$5(dialog);
   }

   /**
    * Forwards each loading value to the body at onViewCreated$lambda$7. True dismisses the dialog
    * and false leaves it open.
    */
   public static void onDismissChanged(FamilyMemberDeleteDialog dialog, boolean dismiss) {
      access$onViewCreated$lambda$7(dialog, dismiss);
   }

   private final CircleImageView getAvatarView() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Object value = this.avatarView$delegate.getValue();
      // If the lazy lookup gave null, this check throws at once, so a layout without the view's id
      // fails here and not later on a null view.
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (CircleImageView)value;
   }

   private final TextView getCancelView() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Object value = this.cancelButton$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (TextView)value;
   }

   private final TextView getConfirmView() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Object value = this.confirmButton$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (TextView)value;
   }

   private final TextView getMessageView() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Object value = this.messageView$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (TextView)value;
   }

   private static final CircleImageView onCreateView$lambda$0(FamilyMemberDeleteDialog dialog) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(dialog, "");
      // requireView throws IllegalStateException before onCreateView has returned a view or after
      // the view is destroyed, so each lookup like this one works only while the view exists.
      return (CircleImageView)dialog.requireView().findViewById(R.id.mihaa_ivAvatar);
   }

   private static final ImageView onCreateView$lambda$1(FamilyMemberDeleteDialog dialog) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(dialog, "");
      return (ImageView)dialog.requireView().findViewById(R.id.mihaa_ivColse);
   }

   private static final void onCreateView$lambda$2(FamilyMemberDeleteDialog dialog, View view) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(dialog, "");
      // dismissAllowingStateLoss lets close and cancel dismiss the dialog even after the host
      // saved its state, where a plain dismiss would throw.
      dialog.dismissAllowingStateLoss();
   }

   private static final TextView onCreateView$lambda$3(FamilyMemberDeleteDialog dialog) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(dialog, "");
      return (TextView)dialog.requireView().findViewById(R.id.mihaa_tvCancel);
   }

   private static final TextView onCreateView$lambda$4(FamilyMemberDeleteDialog dialog) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(dialog, "");
      return (TextView)dialog.requireView().findViewById(R.id.mihaa_tvNick);
   }

   private static final TextView onCreateView$lambda$5(FamilyMemberDeleteDialog dialog) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(dialog, "");
      return (TextView)dialog.requireView().findViewById(R.id.mihaa_tvSubmit);
   }

   private static final void onViewCreated$lambda$6(HistoryListViewModel viewModel, HistoryItem member, View view) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(viewModel, "$model");
      Intrinsics.checkNotNullParameter(member, "$this_apply");
      // Confirm only sends the member id to the model; the dialog closes later through the loading
      // observer, not in this click.
      viewModel.requestPage(member.memberId);
   }

   private static final void onViewCreated$lambda$7(FamilyMemberDeleteDialog dialog, boolean dismiss) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(dialog, "");
      if (dismiss) {
         dialog.dismissAllowingStateLoss();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment framework adds the returned view to the
      // container itself.
      return inflater.inflate(R.layout.mihaa_family_fragment_del, group, false);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      ((ImageView)this.closeView$delegate.getValue()).setOnClickListener(v -> FamilyMemberDeleteDialog.access$onCreateView$lambda$2(this, v));
      // With no arguments or no stored member, no avatar or message is set and the cancel and
      // confirm buttons get no listener, so only the close icon dismisses. The button texts below
      // are still set.
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         HistoryItem member = (HistoryItem)arguments.getSerializable(ARG_MEMBER);
         if (member != null) {
            ImageLoaderProxy.getInstance().displayInImageView(member.avatar, this.getAvatarView());
            // The list model comes from getSharedViewModel for RecordHistoryViewModel4 and is not
            // created here. The confirm click and the loading observer below both act on this same
            // object.
            HistoryListViewModel viewModel = ViewModelUtils.getSharedViewModel(this, RecordHistoryViewModel4.class).getRecordListModel(this);
            // The confirmation string resource and the member's nick name are passed to
            // UserBadgeUtils.format, and the result becomes the message text.
            this.getMessageView().setText(UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_family_member_del_confirm), member.nickName));
            this.getCancelView().setOnClickListener(v -> FamilyMemberDeleteDialog.access$onCreateView$lambda$2(this, v));
            this.getConfirmView().setOnClickListener(clicked -> FamilyMemberDeleteDialog.access$onViewCreated$lambda$6(viewModel, member, clicked));
            // The fragment itself is the lifecycle owner, so the observer gets values only while
            // the fragment is active and is removed when it is destroyed.
            viewModel.getLoading().observe(this, dismiss -> onDismissChanged(this, dismiss));
         }
      }

      // These texts are set on every path, including when no member was passed.
      this.getCancelView().setText(ResourceStrings.getString(R.string.mihaa_cancel));
      this.getConfirmView().setText(ResourceStrings.getString(R.string.mihaa_confirm1));
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * A null member is rejected before anything is built. Storing the member in the arguments
       * bundle keeps it across fragment recreation, which a constructor parameter would not
       * survive.
       */
      public final FamilyMemberDeleteDialog newInstance(HistoryItem member) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         Intrinsics.checkNotNullParameter(member, "member");
         Bundle bundle = new Bundle();
         bundle.putSerializable(FamilyMemberDeleteDialog.ARG_MEMBER, member);
         FamilyMemberDeleteDialog dialog = new FamilyMemberDeleteDialog();
         dialog.setArguments(bundle);
         return dialog;
      }
   }
}
