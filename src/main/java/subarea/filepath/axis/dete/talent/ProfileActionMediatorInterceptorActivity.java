/*
 * Shows a short-lived notice banner built from title and content extras, and finishes immediately
 * if either is empty. onStart runs two animators on the banner: a 200 ms fade-in with a downward
 * slide, then a 4200 ms fade-out whose start delay equals the fade-in's duration. When the
 * fade-out ends, the activity finishes. Tapping the banner opens LinkAttrArrayEntityActivity with
 * a fixed URL. dispatchTouchEvent consumes touches on the banner and turns their release into a
 * click, and the window flags pass outside touches to the window below.
 */
package subarea.filepath.axis.dete.talent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;

import unnamed.ApiEndpoints;
import unnamed.DimensionUtils;
import unnamed.HtmlTagFilterHandler;
import unnamed.ResourceUtils;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;
import unnamed.ViewBackgroundHelper;

public class ProfileActionMediatorInterceptorActivity extends NewDiscoveryViewControllerActivity {
    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator fadeOutAnimator;
    public LinearLayout noticeView;

    public final static String EXTRA_TITLE = StringDecoder.decode("CgoTXA8wAwdaDww==");
    public final static String EXTRA_CONTENT = StringDecoder.decode("CgoTXA8wGh1J=");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_task_notice);

        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        final String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // It finishes and returns before any view is set, so the animators stay null and the null
        // checks in onStart and onStop skip them.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            // 不⽀持⾮有效数据展示
            finish();
            return;
        }

        TextView titleTv = findViewById(R.id.mihaa_tv_title);
        // The title is inserted into a format string and parsed as HTML, with a tag handler given
        // the primary color.
        final String titleText =
                UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_complete_task_title), title);
        titleTv.setText(Html.fromHtml(titleText, null,
                new HtmlTagFilterHandler(ResourceUtils.getColor(this, R.color.mihaa_primary))));
        TextView contentTv = findViewById(R.id.mihaa_tv_content);
        contentTv.setText(content);
        TextView moreTv = findViewById(R.id.mihaa_tv_more);
        moreTv.setText(ResourceUtils.getString(R.string.mihaa_more));

        noticeView = findViewById(R.id.mihaa_rl_relation_upgrade_notice);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color string.
        ViewBackgroundHelper.setBackground(noticeView, Color.parseColor(StringDecoder.decode("TBQBSAgJEQ===")),
                DimensionUtils.dpToPx(10f), ResourceUtils.getColor(this, R.color.mihaa_primary_30),
                DimensionUtils.dpToPx(9.34f), 0, 0);
        // The banner starts fully transparent so nothing shows before the fade-in runs.
        noticeView.setAlpha(0f);
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is reached through callOnClick in dispatchTouchEvent, because
                // touches are never passed on to super.
                Intent intent = new Intent(getActivity(), LinkAttrArrayEntityActivity.class);
                intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, ApiEndpoints.tokenUrl);
                startActivity(intent);

            }
        });


        setupAnimators();
        // The window is not touch-modal, so touches outside it reach the window beneath.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both animators start from onStart; the fade-out waits until the fade-in has finished.
        if (fadeInAnimator != null && !fadeInAnimator.isRunning()) {
            fadeInAnimator.start();
        }

        if (fadeOutAnimator != null && !fadeOutAnimator.isRunning()) {
            fadeOutAnimator.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The fade-in is checked with isRunning, but the fade-out with isStarted: during its 200
        // ms start delay the fade-out is started but not yet running. Cancelling a started
        // animator also delivers onAnimationEnd, so stopping during the display finishes the
        // activity.
        if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
            fadeInAnimator.cancel();
        }

        if (fadeOutAnimator != null && fadeOutAnimator.isStarted()) {
            fadeOutAnimator.cancel();
        }
    }

    private void setupAnimators() {
        // The banner goes from alpha 0 to 1 while moving down from 0 to 13 dp.
        PropertyValuesHolder fadeInAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder slideIn = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f, DimensionUtils.dpToPx(13f)));
        fadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(noticeView, fadeInAlpha, slideIn);
        fadeInAnimator.setDuration(200);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // The banner stays fully opaque for the first 92% of the run and fades to 0 over the last
        // 8%: 0.08 × 4200 = 336 ms. It is solid from 200 ms to 4064 ms after onStart and gone at
        // 4400 ms.
        PropertyValuesHolder fadeOutAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.92f, 1f), Keyframe.ofFloat(1f, 0f));
        fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(noticeView, fadeOutAlpha);
        fadeOutAnimator.setDuration(4200);
        // A delay of 200 ms makes the fade-out begin right as the fade-in ends, even though
        // onStart starts both together.
        fadeOutAnimator.setStartDelay(fadeInAnimator.getDuration());
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The banner closes itself once it has faded out.
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // The event coordinates are passed to isPointInView as ints. If anything in the check
            // throws, the trace is printed and the touch is reported as not handled.
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A touch inside the banner is consumed, and its release is handled as its click.
            // Touches elsewhere return false without reaching super.
            if (DimensionUtils.isPointInView(noticeView, x, y)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    noticeView.callOnClick();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
