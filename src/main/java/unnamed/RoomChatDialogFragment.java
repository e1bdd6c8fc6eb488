/*
 * Hosts, in one root frame, either a chat list or a private chat with one user, and keeps the
 * header and follow control in step with that user. It opens on the list; choosing an item calls
 * loadRoom, which swaps in a PrivateChatFragment, sets roomId and loads the profile into player,
 * and the back button returns to the list. From onCreateView until onDestroyView it listens on the
 * shared TaskDispatcher for types 3103 and 3203, acting only on events whose data equals roomId. A
 * keyboard watcher sizes the frame to fit above the soft keyboard and restores the first measured
 * height when it hides.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.saves.PrivateChatFragment;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class RoomChatDialogFragment extends BaseDialogFragment2 implements RoomChatListFragment.ChatItemClickListener,
        TaskDispatcher.Listener {

    public transient long lastActionTime;
    public transient int actionCount;
    public transient float actionScale;
    public ImageView backButton;
    public TextView msgListText;
    public ImageView closeButton;
    public TextView userNameText;
    public TextView followText;
    public FrameLayout rootLayout;
    /**
     * Height of rootLayout recorded once after the first layout pass; it stays 0 until then, which
     * onKeyboardHidden reads as not yet measured.
     */
    public int measuredHeight;
    /**
     * Called at most once: notifyDismiss clears it after the first call, although both onDismiss
     * and onDestroyView invoke notifyDismiss.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Profile of the user in the open private chat; it may be null, and onEvent changes its level
     * in place.
     */
    public FeedItem player;
    /**
     * User id of the open private chat, set by loadRoom and not reset by showMessageList; 0 before
     * any chat is opened. Both event types are dropped unless their data equals it.
     */
    public int roomId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Registration happens before the view exists and is undone in onDestroyView, so events
        // are handled from here until the view is destroyed.
        TaskDispatcher.getInstance().register(this, 3103, 3203);
        return inflater.inflate(R.layout.mihaa_fragment_dialog_room_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first: showMessageList changes the visibility of the header views
        // that setupViews looks up.
        setupViews(view);
        showMessageList();
    }

    @Override
    public void onStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStart();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDismiss(dialog);
        notifyDismiss();
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroyView();
        TaskDispatcher.getInstance().unregister(this);
        notifyDismiss();
    }

    private void setupViews(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        rootLayout = (FrameLayout) view.findViewById(R.id.mihaa_flroot);
        followText = (TextView) view.findViewById(R.id.mihaa_tv_follow);
        followText.setText(ResourceStrings.getString(R.string.mihaa_follow));
        followText.setOnClickListener(new View.OnClickListener() {
            public transient int tapCount;
            public transient float tapScale;

            public void resetTap() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long scaleToDelay(float factor) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Sends a request for the current roomId with type 3103; onEvent handles 3103
                // events for the same id, hiding this button and changing the player's level on
                // success.
                BlacklistManager.getInstance().submitRequest(roomId, 3103);
            }
        });

        backButton = (ImageView) view.findViewById(R.id.mihaa_iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public transient float pressAlpha;
            public transient char pressKey;
            public transient long pressTime;

            public float alphaFor(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float blendKeys(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public long getPressTime() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                goBackToMessages();
            }
        });

        msgListText = (TextView) view.findViewById(R.id.mihaa_tv_msg_list);
        // The helper is given the message-list string, msgListText and the root view; its return
        // value is cast to the user-name TextView.
        userNameText = (TextView) ViewTextHelper.setTextAndFindView(R.string.mihaa_msg_list, msgListText, view,
                R.id.mihaa_tv_user_name);

        closeButton = (ImageView) view.findViewById(R.id.mihaa_iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public transient char closeKey;
            public transient long closeTime;

            public void bindKeys(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int getCloseCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                dismiss();
            }
        });

        // Posting defers the read until the frame has been laid out; read directly here,
        // getMeasuredHeight could still be 0.
        rootLayout.post(new Runnable() {
            public transient long postTime;
            public transient int postCount;
            public transient float postScale;

            public float getScale() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public int clampIndex(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long span(float start, float end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                measuredHeight = rootLayout.getMeasuredHeight();
            }
        });
        SoftKeyboardWatcher appEventListenerManager = new SoftKeyboardWatcher(getActivity());
        appEventListenerManager.setListener(new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            public transient int eventCount;
            public transient float eventScale;

            public long delayFor(int height) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void applyScale(float x, float y) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            // Skips when no height is recorded yet or when the frame already has that height,
            // which avoids a needless relayout.
            @Override
            public void onKeyboardHidden() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                //恢复为初始测量的高度
                if (measuredHeight == 0 || rootLayout.getMeasuredHeight() == measuredHeight) {
                    return;
                }
                // The cast requires rootLayout's parent to be a LinearLayout; any other parent
                // type makes it throw ClassCastException.
                LinearLayout.LayoutParams rootLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
                rootLayoutParams.height = measuredHeight;
                rootLayout.setLayoutParams(rootLayoutParams);
            }

            @Override
            public void onKeyboardShown(int softKeyboardHeight) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                int screenHeight = DimensionUtils.getScreenHeight();
                int statusBarHeight = (int) SnsCapaAlbumExport.requireInstance().getResources().getDimension(
                        R.dimen.mihaa_action_bar_padding_top);
                // Space left below the action-bar padding and above the keyboard; the frame gets
                // that minus 49dp. Example: screen 2000px, padding 60px and keyboard 800px give
                // maxTop 1140; if dp2px(49) returns 147, the height becomes 993.
                int maxTop = screenHeight - statusBarHeight - softKeyboardHeight;
                LinearLayout.LayoutParams rootLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
                rootLayoutParams.height = maxTop - DimensionUtils.dp2px(49.0F);
                rootLayout.setLayoutParams(rootLayoutParams);
            }
        });
    }

    /**
     * Passes null as the dialog argument, so listeners must not rely on it.
     */
    private void notifyDismiss() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
            dismissListener = null;
        }
    }

    private void showMessageList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomChatListFragment fragment = new RoomChatListFragment();
        fragment.setItemClickListener(this);
        // Replacing the frame's content discards any open private chat; commitNow runs the
        // transaction immediately, and allowing state loss lets it run even after the state has
        // been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.mihaa_flroot, fragment).commitNowAllowingStateLoss();
        // List mode: only the close button and the list title stay visible in the header.
        followText.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        userNameText.setVisibility(View.GONE);
        msgListText.setVisibility(View.VISIBLE);
    }

    private void goBackToMessages() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        showMessageList();
    }

    /**
     * Switches to a private chat with userId: the chat fragment replaces the list, the header
     * shows back and the name, and roomId is updated so that events for this user are accepted.
     * Unlike showMessageList, the transaction is committed asynchronously.
     */
    private void loadRoom(int userId, String userName) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle args = new Bundle();
        args.putInt(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, userId);
        Fragment fragment = new PrivateChatFragment();
        fragment.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.mihaa_flroot, fragment).commitAllowingStateLoss();
        closeButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        userNameText.setVisibility(View.VISIBLE);
        msgListText.setVisibility(View.GONE);
        roomId = userId;
        // loadRecord's return value is used right away and the callback may replace it later, so
        // the follow rule is evaluated both here and in onResult.
        player = ProfileCacheManager.getInstance().loadRecord(userId, new ProfileCacheManager.ProfileResultCallback() {
            public transient float loadScale;
            public transient char loadKey;
            public transient long loadTime;

            public long elapsed(float start, float end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public int getLoadCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int toSeconds(long millis) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onResult(boolean success, FeedItem result, Object attach) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A null result also clears player, which hides the follow button.
                player = result;
                followText.setVisibility(
                        (userId != 10000 && player != null && player.getLevelValue() != 1 && player.getLevelValue() != 2
                                && (player.chart == null || player.chart.score != UserSession.getUserId()))
                                ? View.VISIBLE :
                                View.GONE);
            }
        }, null, false, true);
        // Follow is shown only when userId is not 10000, player is known, its level is neither 1
        // nor 2, and player.chart is null or its score differs from the session user id. Example:
        // level 0 with no chart shows it; level 1 or 2 hides it.
        followText.setVisibility((userId != 10000 && player != null && player.getLevelValue() != 1 &&
                player.getLevelValue() != 2 && (player.chart == null || player.chart.score !=
                UserSession.getUserId())) ? View.VISIBLE : View.GONE);
        userNameText.setText(userName);
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Event types other than 3103 and 3203 are ignored. event.data must be an Integer; a null
        // value would throw on unboxing.
        switch (event.type) {
            case 3103:
                if (((Integer) event.data).intValue() != roomId) {
                    return;
                }
                // When handleError returns true the event is dropped before its success flag is
                // read.
                if (event.handleError()) {
                    return;
                }
                if (event.success) {
                    if (followText.getVisibility() == View.VISIBLE) {
                        followText.setVisibility(View.GONE);
                    }
                    // Toggles the level: 1 becomes 2 and any other value becomes 1. Example: 0
                    // becomes 1, and a later success turns it into 2.
                    if (player != null)
                        player.setLevel(player.getLevelValue() == 1 ? 2: 1);
                }
                break;
            case 3203:
                if (((Integer) event.data).intValue() != roomId) {
                    return;
                }
                if (event.handleError()) {
                    return;
                }
                if (event.success) {
                    // Follow reappears only in private-chat mode, where closeButton is hidden, and
                    // only if it is currently hidden.
                    if (closeButton.getVisibility() == View.GONE && followText.getVisibility() == View.GONE) {
                        followText.setVisibility(View.VISIBLE);
                    }
                    // Resets the level to 0, which passes the level part of the follow rule in
                    // loadRoom.
                    if (player != null)
                        player.setLevel(0);
                }
                break;
        }
    }

    public float ratio(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int getPageCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long toMillis(float seconds) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void onChatItemSelected(SearchResultItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The item's sortOrder is used as the user id and its url as the name shown in the header.
        loadRoom(item.sortOrder, item.url);
    }
}
