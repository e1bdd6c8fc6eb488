/*
 * Shows message notification settings: sound, vibration and an in-room-only floating screen
 * toggle. Each setting is a selectable TextView whose selected state mirrors the stored value.
 * onCreate sets the layout and toolbar, registers with TaskDispatcher for event type 4102, and
 * then calls initViews. initViews reads AppSettings and FloatingScreenManager to set each row's
 * starting state. A click flips a row, saves the new value and updates the view, and an event of
 * type 4102 dismisses the loading dialog.
 */
package subarea.filepath.axis.dete.talent;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppSettings;
import unnamed.FloatingScreenManager;
import unnamed.LoadingDialog;
import unnamed.ResourceStrings;
import unnamed.TaskDispatcher;
import unnamed.ToolbarHelper;

public class ANSPackageLogOperationActivity extends LiveSaaSMultiLinkerAudienceRouterActivity implements android.view.View.OnClickListener, TaskDispatcher.Listener {
    public transient float scale;
    public transient char separator;
    public transient long startTime;
    /**
     * Created in initViews; onEvent dismisses it, and onDestroy dismisses and clears it.
     */
    public LoadingDialog dialog;
    /**
     * Assigned in initViews and used by onClick to save the sound and vibration toggles.
     */
    public AppSettings settings;

    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        settings = AppSettings.getInstance();
        dialog = new LoadingDialog(this);

        android.widget.TextView soundLayout = findViewById(R.id.mihaa_activity_setting_msg_notify_sound_layout);
        soundLayout.setText(ResourceStrings.getString(R.string.mihaa_msg_notify_sound));
        soundLayout.setSelected(settings.isSoundEnabled());
        soundLayout.setOnClickListener(this);

        android.widget.TextView vibrateLayout = findViewById(R.id.mihaa_activity_setting_msg_notify_vibrate_layout);
        vibrateLayout.setText(ResourceStrings.getString(R.string.mihaa_msg_notify_vibrate));
        vibrateLayout.setSelected(settings.isVibrateEnabled());
        vibrateLayout.setOnClickListener(this);

        android.widget.TextView tipLayout = findViewById(R.id.mihaa_activity_setting_msg_notify_tip_layout);
        // This row gets a label only, with no selected state and no listener, so tapping it does
        // nothing here.
        tipLayout.setText(ResourceStrings.getString(R.string.mihaa_msg_notify_tip));

        android.widget.TextView floatingLayout = findViewById(R.id.mihaa_activity_setting_is_only_room_floating_screen);
        floatingLayout.setText(ResourceStrings.getString(R.string.mihaa_receive_float_screen_only_in_room));
        floatingLayout.setSelected(FloatingScreenManager.isFloatingShown());
        floatingLayout.setOnClickListener(this);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_message_notice_settings);
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_msg_notify, backListener);
        // 4102 is the only event type onEvent acts on; the registration is removed in onDestroy.
        TaskDispatcher.getInstance().register(this, 4102);
        // initViews must run after setContentView because its findViewById calls need the layout
        // to be inflated.
        initViews();
    }

    @Override
    public void onStop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStop();
        isFinishing();
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
        TaskDispatcher.getInstance().unregister(this);
        // dialog is null before initViews runs and after this cleanup has run once.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (event.type == 4102) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(android.view.View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int id = view.getId();
        if (id == R.id.mihaa_activity_setting_msg_notify_sound_layout) {
            // The new value is the opposite of the view's current selected state; it is saved
            // first and then shown. E.g. a selected row becomes unselected and the setting becomes
            // false.
            boolean isSelected = !view.isSelected();
            settings.setSoundEnabled(isSelected);
            view.setSelected(isSelected);
        } else if (id == R.id.mihaa_activity_setting_msg_notify_vibrate_layout) {
            boolean isSelected = !view.isSelected();
            settings.setVibrateEnabled(isSelected);
            view.setSelected(isSelected);
        } else if (id == R.id.mihaa_activity_setting_is_only_room_floating_screen) {
            boolean isSelected = !view.isSelected();
            // Unlike the other two rows, this value is stored through
            // FloatingScreenManager.setFloatingShownAndReport rather than AppSettings.
            FloatingScreenManager.setFloatingShownAndReport(isSelected);
            view.setSelected(isSelected);
        }
    }

    public void onSeparatorChanged(char c1, char c2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onLinkLost() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onLinkReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public long getStartTime() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void onVolumeChanged(float f1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
