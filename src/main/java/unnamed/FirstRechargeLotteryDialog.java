/*
 * Dialog fragment showing one content text and one confirm button whose click reports to a
 * Callback. showDialog is the entry point: it stores both texts and the callback in fields before
 * showing. onCreateView then inflates the layout, and onViewCreated binds the texts and the click
 * listener from those fields, or dismisses the dialog if no callback is set. The confirm click
 * only calls Callback.onConfirm; no code here closes the dialog afterwards.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class FirstRechargeLotteryDialog extends BaseDialogFragment3 {
   public transient float alphaValue;
   public Callback callback;
   public transient char separator;
   public TextView confirmButton;
   public String contentText;
   public String confirmText;
   public transient long timestamp;

   /**
    * Runs only after onViewCreated has checked callback, so the listener can call it without a
    * null test. Both ids must exist in the inflated layout, or findViewById returns null and the
    * chained calls fail.
    */
   private void bindViews(View view) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      ((TextView)view.findViewById(R.id.mihaa_tv_content)).setText(this.contentText);
      (this.confirmButton = (TextView)view.findViewById(R.id.mihaa_tv_confirm)).setText(this.confirmText);
      this.confirmButton.setOnClickListener(new View.OnClickListener() {
         public transient long stamp;
         public transient char marker;

         public float scale() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
         }

         public int index(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
         }

         @Override
         public void onClick(View clicked) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // callback is read through the outer instance at click time, so if a later showDialog
            // call replaced it, the replacement is the one invoked.
            FirstRechargeLotteryDialog.this.callback.onConfirm();
         }
      });
   }

   public void setDimAmount(float amount) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   public float measureKerning(char first, char second) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;
   }

   public float getDimAmount() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;
   }

   /**
    * The parameter named manager is a FragmentTransaction, passed with the tag straight to the
    * base show. The fields are assigned first because the view is built later and reads them.
    */
   public void showDialog(androidx.fragment.app.FragmentTransaction manager, String contentText, String confirmText, Callback callback) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.contentText = contentText;
      this.confirmText = confirmText;
      this.callback = callback;
      super.show(manager, StringDecoder.decode(""));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // attachToRoot is false so that the fragment machinery, not the inflater, adds the view to
      // container.
      return inflater.inflate(R.layout.mihaa_dialog_fragment_first_recharge_lottery2, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      super.onViewCreated(view, savedInstanceState);
      // The callback and texts live only in fields and cannot be restored, so a recreated dialog
      // closes instead of showing a confirm that fails.
      if (this.callback == null) {
         this.dismissAllowingStateLoss();
         return;
      }
      this.bindViews(view);
   }

   /**
    * Implemented by the caller of showDialog. onConfirm runs on each click of the confirm button,
    * so repeated taps call it repeatedly.
    */
   public interface Callback {
      void onConfirm();
   }
}
