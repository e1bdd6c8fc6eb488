/*
 * Shows a report screen with seven labelled radio choices and a submit button that stays disabled
 * until any choice is clicked. Submitting calls showProgress, and 1.5 seconds later a success
 * toast is shown and the screen finishes, unless it is already finishing. The chosen option is
 * never read in this code. Companion.startOrRunOther decides between opening this screen and
 * running a fallback, depending on SnsCapaAlbumExport.Companion.isEnabled().
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import subarea.filepath.axis.SnsCapaAlbumExport;

import kotlin.jvm.functions.Function0;
import unnamed.ResourceStrings;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import kotlin.Unit;

public final class FeatureConfigServiceProtocolActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener {

   public Button submitButton;

   /**
    * The only Companion instance, since its constructor is private. The static startOrRunOther
    * forwards to it.
    */
   public static final FeatureConfigServiceProtocolActivity.Companion companion = new FeatureConfigServiceProtocolActivity.Companion();

   /**
    * If the activity is already finishing when the delay ends, for example because the user left,
    * neither the toast nor a second finish happens.
    */
   private static void finishAfterReport(FeatureConfigServiceProtocolActivity activity) {
      if (!activity.isFinishing()) {
         ToastUtil2.showText(activity, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_report_success));
         activity.finish();
      }
   }

   public static final void startOrRunOther(Context context, Function0<Unit> otherCall) {
      companion.startOrRunOther(context, otherCall);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(org.nown.ciefq.R.layout.mihaa_activity_report_local);
      ToolbarHelper.setBackButtonRes(getToolbar(), this, org.nown.ciefq.R.string.mihaa_report, this.backListener);
      TextView textView = findViewById(org.nown.ciefq.R.id.mihaa_tv_feedback_type);
      textView.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_select_feedback_type));
      RadioButton radioButton = findViewById(org.nown.ciefq.R.id.mihaa_rb_report0);
      radioButton.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_choose_report_content_0));
      radioButton.setOnClickListener(this);
      RadioButton radioButton2 = findViewById(org.nown.ciefq.R.id.mihaa_rb_report1);
      radioButton2.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_choose_report_content_1));
      radioButton2.setOnClickListener(this);
      RadioButton radioButton3 = findViewById(org.nown.ciefq.R.id.mihaa_rb_report2);
      radioButton3.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_choose_report_content_2));
      radioButton3.setOnClickListener(this);
      RadioButton radioButton4 = findViewById(org.nown.ciefq.R.id.mihaa_rb_report3);
      radioButton4.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_choose_report_content_3));
      radioButton4.setOnClickListener(this);
      RadioButton radioButton5 = findViewById(org.nown.ciefq.R.id.mihaa_rb_report4);
      radioButton5.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_choose_report_content_4));
      radioButton5.setOnClickListener(this);
      RadioButton radioButton6 = findViewById(org.nown.ciefq.R.id.mihaa_rb_report5);
      radioButton6.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_choose_report_content_5));
      radioButton6.setOnClickListener(this);
      RadioButton radioButton7 = findViewById(org.nown.ciefq.R.id.mihaa_rb_report6);
      radioButton7.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_choose_report_content_6));
      radioButton7.setOnClickListener(this);
      this.submitButton = findViewById(org.nown.ciefq.R.id.mihaa_btn_submit);
      Button view = this.submitButton;
      view.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_submit));
      View view2 = this.submitButton;
      view2.setEnabled(false);
      View view3 = this.submitButton;
      view3.setOnClickListener(this);
   }


   @Override
   public void onClick(View v) {
      // Clicking any radio button enables submit, no matter which option was picked.
      if (v instanceof RadioButton) {
         View view = this.submitButton;
         view.setEnabled(true);
         return;
      }
      if (v.getId() == org.nown.ciefq.R.id.mihaa_btn_submit) {
         showProgress();
         View view2 = this.submitButton;
         // The delay is posted on the submit button, with 1500 ms before finishAfterReport runs on
         // this activity.
         view2.postDelayed(() -> finishAfterReport(this), 1500L);
      }
   }

   public static final class Companion {
      private Companion() {
      }


      public final void startOrRunOther(Context context, Function0<Unit> otherCall) {
         // When the feature is enabled, a null context quietly does nothing. When it is disabled,
         // otherCall is invoked and must be non-null.
         if (SnsCapaAlbumExport.Companion.isEnabled()) {
            if (context != null) {
               context.startActivity(new Intent(context, FeatureConfigServiceProtocolActivity.class));
            }
         } else {
            otherCall.invoke();
         }
      }
   }
}
