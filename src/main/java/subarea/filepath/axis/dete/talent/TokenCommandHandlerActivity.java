/*
 * Shows a short notice, which closes itself, that two users' relationship has been upgraded, built
 * from a TokenCommand passed in the launching intent. onCreate fills in the tip text and both
 * avatars, hides the notice, the animation view and the relation icon, then builds the fade and
 * sway animators. onStart runs the animators and onStop cancels them. The fade-in reveals the
 * notice, and when it ends it shows the hidden views and hands over to the fade-out, whose end
 * finishes the activity. Tapping the notice opens another activity with the relation's target user
 * id, and this window does not handle touches anywhere else.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;

import unnamed.Dimens2;
import unnamed.ImageLoaderProxy;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.TokenCommand;
import unnamed.UserBadgeUtils;

/**
 * 用户升级cp关系提示界面
 */

public class TokenCommandHandlerActivity extends NewDiscoveryViewControllerActivity{

    /**
     * Intent extra key for the serialized TokenCommand read in onCreate; if a caller leaves it
     * out, the activity finishes at once.
     */
    public static final String EXTRA_RELATION_DATA = StringDecoder.decode("CgoTXA8wHgBIDA===");

    public RelativeLayout noticeLayout;
    public ImageView newRelationIcon;
    public VSVoiceBusinessUIDataSourceView relationLottieView;
    public ActionCardLiveRelatedConversationModel selfAvatar, oppositeAvatar;
    /**
     * Built in buildSwayAnimators, one per avatar; both share the same scale and alpha holders and
     * differ only in the direction of the horizontal move.
     */
    public ObjectAnimator leftSwayAnimator, rightSwayAnimator;
    public ObjectAnimator fadeInAnimator, fadeOutAnimator;
    /**
     * Relation read from the intent; it must be non-null with a non-zero status for anything to be
     * shown.
     */
    public TokenCommand relationInfo;



    /**
     * Touches inside the notice are consumed; their release clicks it. Every other touch returns
     * false without reaching super, so no other view in this window handles it. If the hit test
     * throws, the trace is printed and the touch counts as unhandled.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try{
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // The event's coordinates are truncated to whole pixels before the hit test.
            if(Dimens2.isPointInside(noticeLayout, x, y)){
                if(ev.getAction() == MotionEvent.ACTION_UP){
                    // A click needs only the release to land inside the notice; where the press
                    // started is not checked.
                    noticeLayout.callOnClick();
                }
                return true;
            }

        }catch (Exception e){
              e.printStackTrace();
        }

        return false;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_cp_res_notice);

        Intent data = getIntent();
        relationInfo = (TokenCommand)data.getSerializableExtra(EXTRA_RELATION_DATA);

        // A missing relation or status 0 closes the screen before any view or animator is set up,
        // so those fields stay null, which the null checks in onStart and onStop allow for.
        if(relationInfo == null || relationInfo.getRelationStatus() == 0){
            finish();
            return;
        }

        relationLottieView = (VSVoiceBusinessUIDataSourceView) findViewById(R.id.mihaa_lav_relation_upgrade);
        // Hidden until the fade-in ends, like the relation icon below.
        relationLottieView.setVisibility(View.GONE);

        TextView tvTip = (TextView)findViewById(R.id.mihaa_tv_relation_upgrade_tip);
        // The tip template is filled with the self name first and the opposite name second.
        tvTip.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_cp_relation_upgrade_tip),
             relationInfo.getSelfName(), relationInfo.getOppositeName()));

        newRelationIcon = (ImageView)findViewById(R.id.mihaa_iv_new_relation);
        newRelationIcon.setVisibility(View.GONE);
        newRelationIcon.setImageResource(R.drawable.mihaa_cp_relation_big);

        selfAvatar = (ActionCardLiveRelatedConversationModel)findViewById(R.id.mihaa_riv_self);
        selfAvatar.setBorder(1, Color.WHITE);
        ImageLoaderProxy.getInstance().displayInImageView(relationInfo.getSelfAvatarUrl(), selfAvatar);

        oppositeAvatar = (ActionCardLiveRelatedConversationModel)findViewById(R.id.mihaa_riv_opposite);
        oppositeAvatar.setBorder(1, Color.WHITE);
        ImageLoaderProxy.getInstance().displayInImageView(relationInfo.getOppositeAvatarUrl(), oppositeAvatar);

        noticeLayout = (RelativeLayout)findViewById(R.id.mihaa_rl_relation_upgrade_notice);
        // Starts fully transparent, and only the fade-in animator raises its alpha, so the notice
        // cannot be seen until onStart runs the animators.
        noticeLayout.setAlpha(0);
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs from a real click or from the callOnClick in dispatchTouchEvent.
                Intent intent = new Intent(getActivity(), ValkyrieGeometricalChordSegmentActivity.class);
                intent.putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, relationInfo.getTargetUserId());
                startActivity(intent);
            }
        });

        // Both builders use the views found above: the fade animators target noticeLayout and the
        // sway animators target the two avatars, so these calls must stay after the findViewById
        // lines.
        buildFadeAnimators();
        buildSwayAnimators();

        // With FLAG_NOT_TOUCH_MODAL, touches outside the window go to whatever lies behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    private void buildSwayAnimators(){
        // Scale and alpha keyframes shared by both sway animators: in the first 23% of 2600 ms
        // (about 598 ms) the avatar grows from half size and fades in, then it holds at full size
        // and opacity.
        PropertyValuesHolder animator_scale_y = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0, 0.5f),
                Keyframe.ofFloat(0.23f, 1.0f),
                Keyframe.ofFloat(1.0f, 1.0f));

        PropertyValuesHolder animator_scale_x = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0, 0.5f),
                Keyframe.ofFloat(0.23f, 1.0f),
                Keyframe.ofFloat(1.0f, 1.0f));

        PropertyValuesHolder animator_alpha = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0, 0.0f),
                Keyframe.ofFloat(0.23f, 1.0f),
                Keyframe.ofFloat(1.0f, 1.0f));

        // Self avatar's horizontal move: still for the first 4% (104 ms), out to -75 dp at 12.3%
        // (about 320 ms), back to -57 dp at 20% (520 ms), settling at -62 dp at 23% and holding
        // there, so it overshoots and settles to the left.
        PropertyValuesHolder animator_move_x_left = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0, 0.0f),
                Keyframe.ofFloat(0.04f, 0f),
                Keyframe.ofFloat(0.123f, -Dimens2.dpToPx(75)),
                Keyframe.ofFloat(0.2f, -Dimens2.dpToPx(57)),
                Keyframe.ofFloat(0.23f, -Dimens2.dpToPx(62)),
                Keyframe.ofFloat(1f, -Dimens2.dpToPx(62)));

        leftSwayAnimator = ObjectAnimator.ofPropertyValuesHolder(selfAvatar, animator_move_x_left,
                animator_scale_y, animator_scale_x, animator_alpha).setDuration(2600);
        // A linear interpolator keeps keyframe fractions equal to fractions of elapsed time, so
        // the millisecond figures above hold.
        leftSwayAnimator.setInterpolator(new LinearInterpolator());


        // Mirror of the left move with positive offsets, so the opposite avatar settles 62 dp to
        // the right.
        PropertyValuesHolder animator_move_x_right = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0, 0.0f),
                Keyframe.ofFloat(0.04f, 0f),
                Keyframe.ofFloat(0.123f, Dimens2.dpToPx(75)),
                Keyframe.ofFloat(0.2f, Dimens2.dpToPx(57)),
                Keyframe.ofFloat(0.23f, Dimens2.dpToPx(62)),
                Keyframe.ofFloat(1f, Dimens2.dpToPx(62)));

        rightSwayAnimator = ObjectAnimator.ofPropertyValuesHolder(oppositeAvatar, animator_move_x_right,
                animator_scale_y, animator_scale_x, animator_alpha).setDuration(2600);
        rightSwayAnimator.setInterpolator(new LinearInterpolator());
    }

    private void buildFadeAnimators(){
        PropertyValuesHolder animator_alpha = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0.0f, 0f),
                Keyframe.ofFloat(1.0f, 1.0f));

        // Together with the alpha holder, the fade-in takes the notice from transparent to opaque
        // over 200 ms while sliding it 13 dp down.
        PropertyValuesHolder animator_move_y = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0.0f, 0f),
                Keyframe.ofFloat(1.0f, Dimens2.dpToPx(13)));

        fadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(noticeLayout, animator_alpha, animator_move_y).setDuration(200);
        fadeInAnimator.setInterpolator(new LinearInterpolator());

        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The animation view and the relation icon appear only once the notice is fully
                // visible.
                relationLottieView.setVisibility(View.VISIBLE);
                newRelationIcon.setVisibility(View.VISIBLE);
                // The fade-out is started and then jumped to 200 ms, the fade-in's duration, so
                // about 2400 ms of it remain, and the notice ends about 2600 ms after onStart,
                // together with the sway animators.
                fadeOutAnimator.start();
                fadeOutAnimator.setCurrentPlayTime(animation.getDuration());
            }
        });

        // Fade-out alpha stays at 1 until 92% of 2600 ms (2392 ms), then drops to 0 in the last
        // 208 ms.
        PropertyValuesHolder animator_alpha2 = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0.0f, 1f),
                Keyframe.ofFloat(0.92f, 1f),
                Keyframe.ofFloat(1.0f, 0f));

        fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(noticeLayout, animator_alpha2).setDuration(2600);
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Finishing when the fade-out ends is what closes the notice by itself.
                finish();
            }
        });
    }

    /**
     * The fade-in and sway animators start together and the fade-out takes over when the fade-in
     * ends, on the same timeline; the 2600 ms fade-out sets how long the notice stays.
     */
    @Override
    public void onStart() {
        super.onStart();
        // With no start delay the fade-in counts as running once started, so the next check leaves
        // the fade-out to the fade-in's end listener, which starts it part-way through.
        if(fadeInAnimator != null && !fadeInAnimator.isRunning()){
            fadeInAnimator.start();
        }

        // The fade-out starts here only when the fade-in is not running.
        if(fadeOutAnimator != null && !fadeOutAnimator.isRunning() && !fadeInAnimator.isRunning()){
            fadeOutAnimator.start();
        }

        if(leftSwayAnimator != null && !leftSwayAnimator.isRunning()){
            leftSwayAnimator.start();
        }

        if(rightSwayAnimator != null && !rightSwayAnimator.isRunning()){
            rightSwayAnimator.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // cancel() also delivers onAnimationEnd to each listener, so cancelling here runs the
        // listeners set in buildFadeAnimators; for example, a cancelled fade-out finishes the
        // activity.
        if(fadeInAnimator != null && fadeInAnimator.isRunning()){
            fadeInAnimator.cancel();
        }

        if(fadeOutAnimator != null && fadeOutAnimator.isRunning()){
            fadeOutAnimator.cancel();
        }

        if(leftSwayAnimator != null && leftSwayAnimator.isRunning()){
            leftSwayAnimator.cancel();
        }

        if(rightSwayAnimator != null && rightSwayAnimator.isRunning()){
            rightSwayAnimator.cancel();
        }

    }


}
