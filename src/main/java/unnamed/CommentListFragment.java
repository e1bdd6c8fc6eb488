/*
 * A fragment that shows a refreshable list of RecordBean comment rows backed by a
 * HistoryRecordPresenter. newInstance puts an int comment type into the arguments, and
 * createPresenter later reads it back to build the presenter. createAdapter builds one
 * CommentCellDelegate and attaches tap, comment, vote and long-press listeners to it; these route
 * to dialogs in the host activity, to a popup menu, or to presenter calls. onViewCreated observes
 * two presenter LiveData streams: one refreshes a single visible row's like state, and the other
 * replaces the whole item list and can scroll it to the top.
 */
package unnamed;

import android.view.Gravity;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import androidx.lifecycle.Observer;

/**
 * Binds the refresh-list base to RecordBean rows and a HistoryRecordPresenter. The inherited
 * fields adapter, recyclerView, presenter and noDataView are read throughout, and the casts to
 * HistoryRecordPresenter below rely on createPresenter having produced that type.
 */
public class CommentListFragment extends RefreshRecyclerFragment<RecordBean, HistoryRecordPresenter> implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the comment type and createViewModel reads it
     * back. Both sides must use this same constant, or getInt falls back to the Bundle default of
     * 0.
     */
    public static final String argKey = StringDecoder.decode("HxMVTwMwAh1HBw===");
    public transient char charValue;
    public transient long longValue;

    /**
     * Static accessors that hand the inherited adapter field to the anonymous listeners below. The
     * several adapter getters all return the same object, so a change made through one is seen
     * through the others.
     */
    public static BaseRecyclerAdapter getAdapter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.adapter;
    }

    /**
     * Returns the inherited RecyclerView. The comment-change observer uses it to find the view
     * holder of a row that is on screen.
     */
    public static RecyclerView getRecyclerView(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.recyclerView;
    }

    /**
     * Returns the inherited presenter field. Every presenter getter here returns that one object;
     * callers cast it to HistoryRecordPresenter before calling list actions.
     */
    public static BaseViewModel getItemPresenter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.presenter;
    }

    public static BaseViewModel getShieldPresenter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.presenter;
    }

    public static BaseRecyclerAdapter getLikeAdapter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.adapter;
    }

    public static BaseRecyclerAdapter getUnlikeAdapter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.adapter;
    }

    public static BaseRecyclerAdapter getRefreshAdapter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.adapter;
    }

    public static RecyclerView getListView(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.recyclerView;
    }

    public static BaseViewModel getDeletePresenter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.presenter;
    }

    public static BaseRecyclerAdapter getItemAdapter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.adapter;
    }

    public static BaseViewModel getFollowPresenter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.presenter;
    }

    public static BaseViewModel getUnfollowPresenter(CommentListFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return f.presenter;
    }

    /**
     * Factory that must be used instead of the bare constructor. createViewModel calls
     * getArguments().getInt(argKey), which needs the arguments Bundle set here. For example,
     * newInstance(2) stores 2 under argKey, and the presenter is later constructed with 2.
     */
    public static CommentListFragment newInstance(int commentType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle bundle = new Bundle();
        bundle.putInt(argKey, commentType);
        CommentListFragment commentListFragment = new CommentListFragment();
        commentListFragment.setArguments(bundle);
        return commentListFragment;
    }

    @Override
    public void releaseResources() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.releaseResources();
    }

    /**
     * Presenter creation is delegated to createViewModel, so the argument lookup happens there,
     * after setArguments has run.
     */
    @Override
    public HistoryRecordPresenter createPresenter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createViewModel();
    }

    /**
     * One CommentCellDelegate serves as the list adapter and receives three listeners: plain item
     * taps, per-comment actions (select, vote, reply), and long presses that open the more-menu.
     */
    @Override
    public BaseRecyclerAdapter<RecordBean, CellViewHolder> createAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final CommentCellDelegate commentcelldelegate = new CommentCellDelegate();
        commentcelldelegate.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            public transient float floatValue;
            public transient char charValue;
            public transient long longValue;

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The tapped row is fetched by its adapter position i and cast to RecordBean. It
                // is the same delegate that createAdapter returns.
                RecordBean recordBean = (RecordBean) getItemAdapter(CommentListFragment.this).getItem(i);
                // Rows without an owner ignore taps, so owner.userId and owner.nickname below can
                // be read without a null check.
                if (recordBean.owner == null) {
                    return;
                }
                // The comment owner is compared with the session user id. For your own comment the
                // tap opens the delete confirmation. For anyone else's it opens the host
                // activity's comment dialog with the owner id, startTime and nickname, but only
                // while isActive() holds.
                if (recordBean.owner.userId == UserSession.getUserId()) {
                    showDeleteDialog(recordBean);
                } else if (isActive()) {
                    ((LiveSaaSFeedNoticeCellActivity) getActivity()).showCommentDialog(new CommentDialog.CommentInfo(recordBean.owner.userId, recordBean.startTime, recordBean.owner.nickname));
                }
            }

            public void onItemChanged(char delayInMillis) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onRangeUpdate(long currentBeginPosition, long bottomRemainCount) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        commentcelldelegate.setListener(new CommentCellDelegate.CommentClickListener() {
            public transient int intValue;
            public transient float floatValue;

            public void onRangeChanged(int itemCount, int changeCount) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float getScale() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            @Override
            public void onCommentSelected(String targetUserId, String commentId, String contentText) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (!isActive()) {
                    return;
                }
                CommentDialog.CommentInfo reportTarget = new CommentDialog.CommentInfo(UserBadgeUtils.toLongSafe(targetUserId), UserBadgeUtils.toLongSafe(commentId), contentText);
                ((LiveSaaSFeedNoticeCellActivity) getActivity()).showCommentDialog(reportTarget);
            }

            @Override
            public void onVoteClick(RecordBean recordBean) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // type acts as the vote toggle. A row with type 0 calls sendDislike, and any other
                // type calls cancelVote. The comment-change observer shows the voted state only
                // for type 1.
                if (recordBean.type == 0) {
                    ((HistoryRecordPresenter) getFollowPresenter(CommentListFragment.this)).sendDislike(recordBean);
                } else {
                    ((HistoryRecordPresenter) getUnfollowPresenter(CommentListFragment.this)).cancelVote(recordBean);
                }
            }

            @Override
            public void onReplyClick(RecordBean recordBean) {
                // Asks the presenter to load the replies for this record; the result is not
                // handled here.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                ((HistoryRecordPresenter) getItemPresenter(CommentListFragment.this)).loadReplies(recordBean);
            }
        });
        commentcelldelegate.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            public transient long longValue;
            public transient int intValue;
            public transient float floatValue;

            @Override
            public boolean onItemLongClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                showMoreMenu(view, (RecordBean) commentcelldelegate.getItem(i));
                return false;
            }

            public void onElapsed(long repeatCount) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float onRatio(int drawableWidth, int widthRange) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            public int getCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        });
        return commentcelldelegate;
    }

    public float measureRatio(char ratio, char mainAxis) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public long getTimeoutMillis() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * Reads the comment type from the arguments and passes it to the new presenter. It must run
     * only after newInstance has set the arguments.
     */
    public HistoryRecordPresenter createViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new HistoryRecordPresenter(getArguments().getInt(argKey));
    }

    /**
     * Shows a CountdownDialog with the delete-comment message. The confirm button calls the
     * presenter's sendLike with the record, and the cancel button's callback has an empty body.
     */
    public void showDeleteDialog(final RecordBean recordBean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CountdownDialog countdowndialog = new CountdownDialog(getActivity());
        countdowndialog.setMessage(ResourceStrings.getString(R.string.mihaa_delete_comment_tips));
        countdowndialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm), new ItemPainter() {
            public transient long longValue;
            public transient int intValue;
            public transient float floatValue;

            public int compareRange(long firstIndex, long commentCount) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float getScale() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            public int applyScale(float scale) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void paint(DialogCallback commentpage, int i) {
                // Runs when the confirm button is pressed; recordBean is captured as final from
                // the enclosing call.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                ((HistoryRecordPresenter) getDeletePresenter(CommentListFragment.this)).sendLike(recordBean);
            }
        });
        countdowndialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
            public transient char charValue;
            public transient long longValue;

            public void onCharChanged(char char1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onRangeChanged(long firstIndex, long commentCount) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void paint(DialogCallback dialogcallback, int i) {
                // Cancel handler; the body does nothing beyond the shared static line.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        countdowndialog.show();
    }

    /**
     * Builds a popup with report and shield entries next to the pressed row. It returns early when
     * the record is null or the activity is gone, finishing or destroyed, because the popup needs
     * a live activity window.
     */
    public void showMoreMenu(View v, final RecordBean recordBean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final Activity activity = getActivity();
        if (recordBean == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final BasePopupWindow popup = new BasePopupWindow(activity);
        // Inflated with a null parent, so the view has no layout parameters from a container. Its
        // size is measured by hand further down before the popup is placed.
        View view = getLayoutInflater().inflate(R.layout.mihaa_song_layout_song_details_more, null);
        view.setBackgroundResource(R.drawable.mihaa_shape_bg_black_p100_r10);
        TextView shieldMark = (TextView) view.findViewById(R.id.mihaa_tvReport);
        shieldMark.setText(ResourceStrings.getString(R.string.mihaa_report));
        shieldMark.setVisibility(View.VISIBLE);
        shieldMark.setOnClickListener(new View.OnClickListener() {
            public transient char charValue;
            public transient long longValue;

            public void prepare() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onTimeout(long timestampMillis) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Report only shows a success toast and closes the popup; no presenter or network
                // call is made here.
                ToastUtil2.showToast(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_report_success);
                BasePopupWindow basePopupWindow = popup;
                if (basePopupWindow != null) {
                    basePopupWindow.dismiss();
                }
            }
        });
        TextView tvShield = (TextView) view.findViewById(R.id.mihaa_tvShield);
        tvShield.setVisibility(View.GONE);
        tvShield.setText(ResourceStrings.getString(R.string.mihaa_shield));
        tvShield.setOnClickListener(new View.OnClickListener() {
            public transient float floatValue;
            public transient char charValue;
            public transient long longValue;

            public int compare(float a, float b) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void getDelay() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int applyScale(long b) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(View view) {
                // Shield calls the presenter's onRecordDeleted with true, the record's updateTime
                // and startTime narrowed to int, and an empty string, then closes the popup.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                ((HistoryRecordPresenter) getShieldPresenter(CommentListFragment.this)).onRecordDeleted(true, (int) recordBean.updateTime, (int) recordBean.startTime, "");
                BasePopupWindow basePopupWindow = popup;
                if (basePopupWindow != null) {
                    basePopupWindow.dismiss();
                }
            }
        });
        tvShield.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.mihaa_tvShare)).setVisibility(View.GONE);
        // The popup ignores outside touches, has no window animation, and sizes to its content,
        // since -2 is the WRAP_CONTENT value.
        popup.setCancelable(false);
        popup.setAnimationStyle(0);
        popup.setContentView(view);
        popup.setWidth(-2);
        popup.setHeight(-2);
        int[] ivMoreLocation = new int[2];
        // Fills ivMoreLocation with the anchor's x and y in window coordinates, which is what
        // showAtLocation with TOP|LEFT gravity expects.
        v.getLocationInWindow(ivMoreLocation);
        // Measures with UNSPECIFIED specs so getMeasuredWidth and getMeasuredHeight give the
        // content's natural size before the popup is laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Center the popup horizontally over the anchor, clamped to the left edge
        int centerX = ivMoreLocation[0] + (v.getWidth() / 2) - (view.getMeasuredWidth() / 2);
        // Worked example: anchor x 20, anchor width 40, menu width 120 gives 20 + 20 - 60 = -20,
        // which is clamped to 0. The right edge is not clamped.
        if (centerX <= 0) {
            centerX = 0;
        }
        // The vertical offset puts the popup's bottom at the anchor's vertical center. For
        // example, anchor y 500, height 60 and menu height 200 give 500 + 30 - 200 = 330.
        popup.showAtLocation(v, Gravity.TOP | Gravity.LEFT, centerX, (ivMoreLocation[1] + (v.getHeight() / 2)) - view.getMeasuredHeight());
        // Auto-dismisses the popup 5000 ms after it is shown, using the anchor view's message
        // queue. Whichever happens first, this timer or a menu click, closes it.
        v.postDelayed(new Runnable() {
            public transient float floatValue;
            public transient char charValue;
            public transient long longValue;

            public float getDelay() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            public long onTimeout(char timeout) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void onRangeChanged(long previousR, long firstchars) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                BasePopupWindow basePopupWindow = popup;
                if (basePopupWindow != null) {
                    basePopupWindow.dismiss();
                }
            }
        }, 5000L);
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // super.onViewCreated runs first so the base class can set up its views. noDataView is
        // null-checked before its title is set to the no-comment text.
        super.onViewCreated(view, savedInstanceState);
        SBJson5StreamParserStateObjectGotKey emptyview = this.noDataView;
        if (emptyview != null) {
            emptyview.setTitleRes(R.string.mihaa_no_comment);
        }
        ((HistoryRecordPresenter) presenter).commentChanges.observe(getViewLifecycleOwner(), new Observer() {
            public transient float floatValue;
            public transient char charValue;
            public transient long longValue;

            public long getCount(float rotationAngle) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int compareChars(char pattern, char str) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void onClear() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            // Updates only a row that is currently bound. indexOf finds the record in the adapter
            // items by equality; a missing record (-1) or an off-screen row (null holder) is
            // skipped. An adapter position below 0 means the holder is not tied to a current
            // position, so it is left alone.
            public void onCommentChanged(RecordBean recordbean) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                int i = getAdapter(CommentListFragment.this).getItems().indexOf(recordbean);
                if (i >= 0) {
                    CellViewHolder viewholder = (CellViewHolder) getRecyclerView(CommentListFragment.this).findViewHolderForAdapterPosition(i);
                    if (viewholder != null) {
                        if (viewholder.getAdapterPosition() < 0) {
                            return;
                        }
                        // Voted rows (type 1) animate the like icon with 100 and true; any other
                        // type resets it with 0 and false.
                        if (recordbean.type == 1) {
                            ((CommentCellDelegate) getLikeAdapter(CommentListFragment.this)).bindLikeAnimation(100, true, (VSVoiceBusinessUIDataSourceView) viewholder.getView(R.id.mihaa_ivLike));
                        } else {
                            ((CommentCellDelegate) getUnlikeAdapter(CommentListFragment.this)).bindLikeAnimation(0, false, (VSVoiceBusinessUIDataSourceView) viewholder.getView(R.id.mihaa_ivLike));
                        }
                        int i2 = R.id.mihaa_tvLike;
                        boolean flag;
                        int status;
                        String s;
                        // The like count text and the like icon are shown only when type is 1 and
                        // hidden for any other value.
                        if (recordbean.type == 1) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        viewholder.setViewVisible(i2, flag);
                        if (recordbean.type == 1) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        viewholder.setViewVisible(R.id.mihaa_ivLike, flag);
                        // status is shown as the like count. Zero or any negative value prints
                        // "0", and positive values are formatted by formatCappedValue with a cap
                        // of 999, so a status of 0 or -3 both show "0".
                        status = recordbean.status;
                        if (status <= 0) {
                            s = "0";
                        } else {
                            s = UserBadgeUtils.formatCappedValue(status, 999);
                        }
                        viewholder.setText(R.id.mihaa_tvLike, s);
                    }
                }
            }

            @Override
            public void onChanged(Object value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // LiveData delivers an Object, which is cast to RecordBean; a value of another
                // type would throw ClassCastException here.
                onCommentChanged((RecordBean) value);
            }
        });
        ((HistoryRecordPresenter) presenter).listChanges.observe(getViewLifecycleOwner(), new Observer() {
            public transient int intValue;
            public transient float floatValue;

            public float getRatio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            public long getOffset(float rotationAngle) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            // The emitted Boolean only controls scrolling. The items are always re-read from
            // listLiveData and replace the adapter contents. true scrolls to position 0, while
            // false or null keep the current scroll position.
            public void onListChanged(Boolean boolean1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                getRefreshAdapter(CommentListFragment.this).setItems(((HistoryRecordPresenter) presenter).listLiveData.getValue());
                if (boolean1 != null && boolean1) {
                    getListView(CommentListFragment.this).scrollToPosition(0);
                }
            }

            @Override
            public void onChanged(Object value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onListChanged((Boolean) value);
            }
        });
        // The cast assumes noDataView sits inside a FrameLayout. The view is centered horizontally
        // with a top margin given by Dimens2.dp(180.0f), and the params are set again so the
        // change takes effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.noDataView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = Dimens2.dp(180.0f);
        this.noDataView.setLayoutParams(layoutParams);
    }
}
