/*
 * Hosts a chat bottom bar that switches between an options bar and an edit row with a text field,
 * an emoji panel and a hold-to-record sound panel. Toggle, click and touch listeners route into
 * show and hide methods that keep at most one panel visible, and each of them reports to a single
 * ChatBottomBarCallback. The softInputSpace spacer sits under the edit row and takes the
 * keyboard's height, the open panel's height or zero. Its height is animated from window insets
 * until applySoftInputHeight tags it and fixes it. Text edits are capped by a character count, and
 * an edit that goes over the cap is rolled back to the previous text.
 */
package subarea.filepath.axis.deadline;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;

import unnamed.ActivityRouter;
import unnamed.ClipboardUtil;
import unnamed.Dimens2;
import unnamed.LayoutRunnable;
import unnamed.ResourceStrings;
import unnamed.VoiceRecordListener;
import unnamed.StringDecoder;
import unnamed.TextDrawables;
import unnamed.TextLengthUtils;
import unnamed.ToastUtil2;
import unnamed.ViewInsetsUtil;

public class GoodsPOIModelLayout extends LinearLayout implements View.OnClickListener, View.OnTouchListener, TLSMethodArgumentItem.TextChangeListener, CompoundButton.OnCheckedChangeListener {
    public CheckBox emojiToggle;
    public CheckBox soundToggle;
    public TextView sendEntrance;
    public TextView soundHintText;
    public LinearLayout optionsBar;
    public RelativeLayout editLayout;
    public PanShareDirMemberModelLayout emojiPanel;
    public LinearLayout soundPanel;
    public ChatBottomBarCallback listener;
    public TLSMethodArgumentItem inputBar;
    public ImageView sendButton;
    public ImageView emojiButton;
    public ImageView soundButton;
    public View softInputSpace;
    /**
     * Y of the last ACTION_DOWN on the sound button, reset to 0 on up or cancel; ACTION_MOVE
     * measures how far the finger has slid up from it.
     */
    public float touchStartY2;
    /**
     * Whether the finger is currently past the slide-up threshold, so onCancelStateChanged fires
     * only when that state flips, not on every move.
     */
    public boolean swipedUp;
    /**
     * Text captured in beforeTextChanged, restored by afterTextChanged when an edit exceeds
     * maxInputLength.
     */
    public String lastText;
    public VoiceRecordListener pressListener;
    /**
     * Checked against TextLengthUtils.countChars, not String.length, so the two counts may differ.
     */
    public final int maxInputLength;

    public GoodsPOIModelLayout(Context context) {
        super(context);
        maxInputLength = 9000;
        lastText = "";
        bindViews();
    }

    /**
     * These static bridges give same-package callers such as InsetsListener access to the private
     * height and touch helpers.
     */
    public static void collapseSpace(GoodsPOIModelLayout layout) {
        layout.collapseSpaceNow();
    }

    public static void expandSpaceToSound(GoodsPOIModelLayout layout) {
        layout.expandToSoundHeight();
    }

    public static void expandSpaceToEmoji(GoodsPOIModelLayout layout) {
        layout.expandToEmojiHeightNow();
    }

    public static void dispatchSoundTouch(GoodsPOIModelLayout layout, MotionEvent event) {
        layout.handleSoundTouch(event);
    }

    public static boolean isSoftInputIdle(GoodsPOIModelLayout layout) {
        return layout.isSoftInputSpaceIdle();
    }

    public static void animateSpaceFromCallback(GoodsPOIModelLayout layout, int from, int to) {
        layout.animateSpace(from, to);
    }

    private void installInsetsListener() {
        ViewInsetsUtil.setInsetsListener(this, new InsetsListener(this));
    }

    /**
     * Drives the press-to-record gesture: down starts recording and highlights the button, up or
     * cancel ends it, and move reports slide-to-cancel transitions to pressListener.
     */
    private void handleSoundTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            swipedUp = false;
            float touchStartY = event.getY();
            touchStartY2 = touchStartY;
            if (pressListener != null) {
                pressListener.onRecordStart();
            }
            soundButton.setSelected(true);
            soundHintText.setTextColor(Color.parseColor(StringDecoder.decode("TEoEFldWQg===")));
            soundHintText.setText(ResourceStrings.getString(R.string.mihaa_chat_touch_leave_sound_send));

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchStartY2 = 0f;
            if (pressListener != null) {
                pressListener.onRecordEnd();
            }
            soundButton.setSelected(false);
            soundHintText.setTextColor(Color.parseColor(StringDecoder.decode("TEcEGwxZQA===")));
            soundHintText.setText(ResourceStrings.getString(R.string.mihaa_spy_speak_intouch));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float touchCurrentY = event.getY();
            if (pressListener != null) {
                // Sliding up past the threshold toggles the slide-out state once per crossing
                if (touchStartY2 - touchCurrentY > Dimens2.dpToPx(20.0F) && !swipedUp) {
                    swipedUp = true;

                    pressListener.onCancelStateChanged(true);
                } else if (touchStartY2 - touchCurrentY <= Dimens2.dpToPx(20.0F) && swipedUp) {
                    swipedUp = false;
                    pressListener.onCancelStateChanged(false);
                }
            }
        }
    }

    /**
     * Looks up the child views, so it needs the layout's children to exist, as they do after
     * inflation in onFinishInflate; the emoji panel gets the input field before listeners are
     * attached, and the insets listener is installed last.
     */
    private void bindViews() {
        soundHintText = findViewById(R.id.mihaa_tv_spy_speak_intouch);
        optionsBar = findViewById(R.id.mihaa_ll_opt);
        editLayout = findViewById(R.id.mihaa_rl_edit);
        findViewById(R.id.mihaa_ll_send_entrance).setOnClickListener(this);
        sendEntrance = findViewById(R.id.mihaa_tv_send_entrance);
        sendEntrance.setText(ResourceStrings.getString(R.string.mihaa_chat_room_input_tip));
        sendEntrance.setOnClickListener(this);
        inputBar = findViewById(R.id.mihaa_chat_bottombar_edit);
        sendButton = findViewById(R.id.mihaa_chat_bottombar_action);
        soundToggle = findViewById(R.id.mihaa_chat_bottombar_sound_cb);
        emojiButton = findViewById(R.id.mihaa_chat_bottombar_emoji_iv);
        emojiToggle = findViewById(R.id.mihaa_chat_bottombar_emoji_cb);
        emojiPanel = findViewById(R.id.mihaa_chat_bottombar_emoji_layout);
        emojiPanel.setInputField(inputBar.getInputField());
        soundPanel = findViewById(R.id.mihaa_chat_bottombar_sound_layout);
        soundButton = findViewById(R.id.mihaa_chat_sound_iv);
        softInputSpace = findViewById(R.id.mihaa_rl_edit_softinput_space);
        sendButton.setOnClickListener(this);
        soundToggle.setOnCheckedChangeListener(this);
        emojiToggle.setOnCheckedChangeListener(this);
        emojiButton.setOnClickListener(this);
        inputBar.getInputField().setOnTouchListener(this);
        inputBar.setTextListener(this);
        soundButton.setOnTouchListener(this);
        installInsetsListener();
    }

    /**
     * Runs on each animator frame, writing the interpolated height into the spacer; the callback's
     * onLayoutChanged fires only on the frame that lands exactly on targetHeight.
     */
    private void onSpaceAnimated(int targetHeight, ValueAnimator animator) {
        softInputSpace.getLayoutParams().height = (int) animator.getAnimatedValue();
        softInputSpace.requestLayout();
        if (softInputSpace.getLayoutParams().height == targetHeight) {
            if (listener != null) {
                listener.onLayoutChanged();
            }
        }
    }

    private void collapseSpaceNow() {
        softInputSpace.getLayoutParams().height = 0;
        softInputSpace.requestLayout();
    }

    private void expandToEmojiHeightNow() {
        softInputSpace.getLayoutParams().height = emojiPanel.getMeasuredHeight();
        softInputSpace.requestLayout();
    }

    private void expandToSoundHeight() {
        softInputSpace.getLayoutParams().height = soundPanel.getMeasuredHeight();
        softInputSpace.requestLayout();
    }

    /**
     * The spacer counts as idle until applySoftInputHeight sets its marker tag; while it is idle,
     * inset changes and panel posts may still resize it.
     */
    private boolean isSoftInputSpaceIdle() {
        return softInputSpace == null || !StringDecoder.decode("CRsfSwo==").equals(softInputSpace.getTag());
    }

    /**
     * Linear 100 ms tween of the spacer height, e.g. 0 to 600 px, with every frame handled by
     * onSpaceAnimated.
     */
    private void animateSpace(int from, int to) {
        long duration = 100;
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> this.onSpaceAnimated(to, animation));
        animator.start();
    }

    /**
     * Checking soundToggle notifies onCheckedChanged only when the state really changes, so the
     * re-entry into this method happens at most once.
     */
    public void showSoundPanel() {
        soundToggle.setChecked(true);
        hideEmojiPanel();
        soundPanel.setVisibility(View.VISIBLE);

        if (listener != null) {
            listener.onSoundPanelShown();
            listener.onLayoutChanged();
        }
        // The layout pass is posted only while the spacer is idle, because a fixed height from
        // applySoftInputHeight must not be overridden.
        if (isSoftInputSpaceIdle()) {
            post(new LayoutRunnable(this, 2));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both branches call updateSendButton, which works from the field's current text rather
        // than from the argument.
        if (s != null && s.length() > 0) {
            updateSendButton(101);
        } else {
            updateSendButton(101);
        }
        if (s != null) {
            // The cap uses TextLengthUtils.countChars; when an edit passes 9000, the text from
            // before the edit is put back and the user gets a toast.
            if (TextLengthUtils.countChars(s.toString()) > maxInputLength) {
                inputBar.setText(TextDrawables.buildSpannable(getContext(), lastText, 24));
                // With lastText empty there is nothing to place the cursor after, so the cursor is
                // moved to the end only when the restored text is non-empty.
                if (lastText.length() > 0) {
                    Object field = inputBar.getInputField();
                    if (field instanceof TextView && ((TextView) field).getText() instanceof Spannable) {
                        Spannable text = (Spannable) ((TextView) field).getText();
                        Selection.setSelection(text, text.length());
                    }
                }
                ToastUtil2.show(getContext(), R.string.mihaa_input_too_long_basic);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }


    /**
     * Removes the insets listener and tags the spacer, so from here on it keeps this height and
     * both InsetsListener and the panel posts leave it alone.
     */
    public void applySoftInputHeight(int height) {
        ViewInsetsUtil.setInsetsListener(this, null);
        softInputSpace.getLayoutParams().height = height;
        softInputSpace.requestLayout();
        softInputSpace.setTag(StringDecoder.decode("CRsfSwo=="));
    }

    /**
     * Returns to the collapsed state: the options bar is shown, the edit row is hidden and the
     * keyboard is dismissed.
     */
    public void showOptions() {
        if (listener != null) {
            listener.onPanelsClosed();
        }
        optionsBar.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        ClipboardUtil.hideSoftInput(inputBar.getInputField());
    }

    public void hideEmojiPanel() {
        emojiToggle.setChecked(false);
        emojiPanel.setVisibility(View.GONE);
    }

    public void hideSoundPanel() {
        soundToggle.setChecked(false);
        soundPanel.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == emojiToggle) {
            if (isChecked) {
                showEmojiPanel();
                optionsBar.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
            } else {
                hideEmojiPanel();
            }
        } else if (buttonView == soundToggle) {
            if (isChecked) {
                showSoundPanel();
            } else if (!emojiToggle.isChecked()) {
                hideAllPanels();
            }
        }
        listener.onEmojiShown();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The current text is handed to the callback, then the field is cleared for the next
            // message.
            case R.id.mihaa_chat_bottombar_action:
                String text = inputBar.getText();
                listener.onSendText(text);
                inputBar.setText("");
                break;
            case R.id.mihaa_chat_bottombar_emoji_iv:
                // When the emoji panel is already open, the click is ignored; otherwise it follows
                // the same path as checking the emoji toggle.
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    return;
                }
                onCheckedChanged(emojiToggle, true);
                break;
            case R.id.mihaa_tv_send_entrance:
                switchToTextInput();
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public GoodsPOIModelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxInputLength = 9000;
        lastText = "";
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sound-button touches are always consumed and handled only when the top activity is a
     * NewDiscoveryViewControllerActivity that grants the audio permission and shows no exit
     * dialog.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == soundButton) {
            Activity activity = ActivityRouter.getTopActivity();
            if (activity != null && activity instanceof NewDiscoveryViewControllerActivity && ((NewDiscoveryViewControllerActivity) activity).requestRecordAudioPermission(1002) && !((NewDiscoveryViewControllerActivity) activity).isExitDialogShowing()) {
                // When checkAndShowDialog returns true the event is handled at once; otherwise it
                // is handled later, if the dialog triggers onActionTriggered.
                if (((NewDiscoveryViewControllerActivity) activity).checkAndShowDialog(new NewDiscoveryViewControllerActivity.ActionCallback() {
                    public int getPointerIndex(float velocityTracker, float period) {
                        return 1;
                    }

                    public int getStep() {
                        return 1;
                    }

                    public long getScaleForTime(long time) {
                        return 1;
                    }

                    @Override
                    public void onActionTriggered() {
                        handleSoundTouch(event);
                    }
                })) {
                    handleSoundTouch(event);
                }
            }

            return true;
        }
        // For the input field, a press closes both panels but returns false, so the field still
        // gets the touch and can take focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideEmojiPanel();
            hideSoundPanel();
            if (listener != null) {
                listener.onEmojiShown();
            }
        }
        return false;
    }

    /**
     * Posts a collapse only when a panel was open and the spacer is idle; the panels are then
     * hidden and showOptions hides the keyboard.
     */
    public void hideAllPanels() {
        if (emojiPanel.getVisibility() == View.VISIBLE || soundPanel.getVisibility() == View.VISIBLE) {
            if (isSoftInputSpaceIdle()) {
                post(new LayoutRunnable(this, 0));
            }

        }
        hideEmojiPanel();
        hideSoundPanel();
        showOptions();
    }


    /**
     * Enabled only when the trimmed text is non-empty, so a field holding only spaces keeps the
     * send button disabled.
     */
    public void updateSendButton(int ONE) {
        sendButton.setEnabled(!inputBar.getText().trim().isEmpty());
    }

    public void hideKeyboard() {
        ClipboardUtil.hideSoftInput(inputBar.getInputField());
    }

    public void setListener(ChatBottomBarCallback listener) {
        this.listener = listener;
    }

    /**
     * Only onLayoutChanged and onSendText must be implemented; the other notifications default to
     * no-ops.
     */
    public interface ChatBottomBarCallback {

        default void onEmojiShown() {
        }

        void onLayoutChanged();

        default void onEmojiPanelShown() {
        }

        default void onSoundPanelShown() {
        }

        default void onPanelsClosed() {
        }

        void onSendText(String text);

        default void onInputOpened() {
        }
    }

    public void setPressListener(VoiceRecordListener pressListener) {
        this.pressListener = pressListener;
    }

    /**
     * Opens the keyboard and the edit row after closing both panels, so the keyboard and a panel
     * are never shown together through this path.
     */
    public void switchToTextInput() {
        hideEmojiPanel();
        hideSoundPanel();
        ClipboardUtil.showSoftInput(inputBar.getInputField());
        optionsBar.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onInputOpened();
        }
    }

    /**
     * The keyboard is hidden before the emoji panel shows, so InsetsListener sees a zero IME inset
     * while the panel is visible and sizes the spacer to the panel instead.
     */
    public void showEmojiPanel() {
        hideSoundPanel();
        ClipboardUtil.hideSoftInput(inputBar.getInputField());
        emojiPanel.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onEmojiPanelShown();
            listener.onLayoutChanged();
        }
        if (isSoftInputSpaceIdle()) {
            post(new LayoutRunnable(this, 1));
        }
    }

    /**
     * These return fixed values whatever arguments they receive.
     */
    public float getDefaultScale() {
        return 1.0F;
    }

    public long getDefaultDuration(int step) {
        return 1L;
    }

    public int getTouchSlot(float x, float y) {
        return 1;
    }

}
