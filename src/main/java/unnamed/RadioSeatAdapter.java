/*
 * Shows the seats of a room as a RecyclerView list of Card items. Each submitted list is diffed by
 * the item callback. That callback builds pooled SeatChangePayload flags, and onBindSeatPayload
 * uses them to redraw only the changed parts of a seat; every other bind ends in bindSeat. Seat
 * views can be inflated ahead of time into a static deque through prefillPool, and
 * createSeatHolder takes views from it. A full bind files each holder under its user id in
 * holdersBySeatId, so voice, emoji and effect updates can reach a user's seat directly; unbindSeat
 * removes the entry when the holder leaves the window.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * T is the holder type the public methods take, yet createSeatHolder always constructs a
 * SeatViewHolder and casts it to T.
 */
public final class RadioSeatAdapter<T extends RadioSeatAdapter.SeatViewHolder> extends androidx.recyclerview.widget.ListAdapter {
    /**
     * Upper bound for prefilled views; fillRecycledPool stops inflating once the deque holds this
     * many.
     */
    private static final int MAX_POOL_SIZE = 20;
    /**
     * Static, so all adapter instances share it; it is filled by the coroutine started in
     * prefillPool and drained by createSeatHolder, which is why a concurrent deque is used.
     */
    public static final LinkedBlockingDeque<View> recycledViews = new LinkedBlockingDeque<>();
    /**
     * Set by prefillPool and cleared by clearRecycledViews; volatile so the filling loop sees a
     * stop request made on another thread.
     */
    public static volatile boolean poolFilling = false;

    /**
     * Entry point for the coroutine launched by prefillPool; the result is always null.
     */
    public static Object createPooledView(LayoutInflater inflater, CoroutineScope scope, Continuation completion) {
        return fillRecycledPool(inflater, scope, completion);
    }

    /**
     * Stopping the fill and clearing the deque happen under the deque's lock, the same lock
     * fillRecycledPool takes before offering, so a view inflated in flight cannot land in the pool
     * after the clear. The shared payload free list is emptied as well.
     */
    public static void clearRecycledViews() {
        synchronized (recycledViews) {
            poolFilling = false;
            recycledViews.clear();
        }
        SeatChangePayload.clearPool();
    }

    // Inflates seat views ahead of time until the pool is full or filling is stopped.
    private static Object fillRecycledPool(LayoutInflater inflater, CoroutineScope scope, Continuation completion) {
        // An exception thrown while inflating ends the fill and returns null; views offered before
        // it stay in the pool.
        try {
            while (true) {
                // Checked before each inflation, so the loop ends as soon as the pool reaches
                // MAX_POOL_SIZE or filling is turned off.
                if (recycledViews.size() >= MAX_POOL_SIZE || !poolFilling) {
                    return null;
                }
                // Inflated with no parent, since there is no RecyclerView to attach to while
                // prefilling.
                View view = inflater.inflate(R.layout.mihaa_item_kroom_radio_seats, null);
                synchronized (recycledViews) {
                    // Rechecked under the lock: if clearRecycledViews ran while this view was
                    // being inflated, the view is dropped instead of refilling the cleared pool.
                    if (poolFilling) {
                        recycledViews.offer(view);
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static void prefillPool(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Must be true before the coroutine starts, otherwise the first check in fillRecycledPool
        // would return at once.
        poolFilling = true;
        ThreadUtils.launchDefault((scope, completion) -> createPooledView(inflater, scope, completion));
    }

    public OnSeatClickListener itemClickListener;
    public final int bgWhiteA20R20ResId = R.drawable.mihaa_shape_bg_white_a20_r20;
    public final int bgBlueSelectedResId = R.drawable.mihaa_shape_s_18d0fd_e_1e65ff_f_white_r20;
    public final int bgTopResId = R.drawable.mihaa_kroom_counter_bg_top;
    public final int iconSofaOnlineResId = R.drawable.mihaa_radio_sofa;
    public final int iconHostResId = R.drawable.mihaa_room_host;
    public final int iconSitLockResId = R.drawable.mihaa_kroom_seat_lock;
    /**
     * Border color for seats without a user and for locked seats; whiteColor is the border for
     * seats with a user. Both are resolved once, at construction.
     */
    public final int transparentWhiteColor = ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_pure_white_30);
    public final int whiteColor = ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_pure_white);
    /**
     * Options for the bitmap fetch in SeatAvatarCallback.loadAvatar.
     */
    public final DisplayOptions userAvatarOptions = new DisplayOptions.Builder().setBitmapOnly(true).setMaxSize(50).build();
    /**
     * Options for user avatars: center-cropped to a square whose side comes from 48dp through
     * ThumbnailScaler, with one default drawable used as placeholder, error and fallback image.
     */
    public final DisplayOptions infoImageOptions = new DisplayOptions.Builder().setScaleType(ImageView.ScaleType.CENTER_CROP).setSize(ThumbnailScaler.INSTANCE.computeSide(DimensionUtils.dp(48.0F)), ThumbnailScaler.INSTANCE.computeSide(DimensionUtils.dp(48.0F))).setPlaceholder(R.drawable.mihaa_default_diagram_logo).setError(R.drawable.mihaa_default_diagram_logo).setFallback(R.drawable.mihaa_default_diagram_logo).build();
    /**
     * Built on first need in bindCounter, which reads the layout direction at that point.
     */
    public DisplayOptions counterIconOptions;
    /**
     * Maps a user id to the holder last fully bound for that user. It is filled in
     * onBindSeatPayload when no payload applies and cleared in unbindSeat. showEmoji,
     * refreshSeatVoice and refreshVoiceState read it.
     */
    public final SparseArray<SeatViewHolder> holdersBySeatId = new SparseArray<>();
    /**
     * Loaded once and given square bounds of smallIconSize in the constructor, then shared by
     * every CounterIconSpan that bindCounter creates.
     */
    public final Drawable counterIcon;
    public final LayoutInflater inflater;
    /**
     * Optional hooks run around full binds and after partial binds; setting or removing it rebinds
     * every seat.
     */
    public SeatListener seatListener;
    /** The seats' decoration (RoomSeatsView.updateSeatDecoration) and whether the seats are being edited. */
    public SeatDecoration decoration;
    public boolean editing;
    /**
     * Held only between onAttachedToRecyclerView and onDetachedFromRecyclerView and null
     * otherwise, so the code that reads it checks for null.
     */
    public RecyclerView recyclerView;


    /**
     * Called by the content, avatar and counter click listeners with the holder's absolute adapter
     * position.
     */
    public interface OnSeatClickListener {
        void onSeatClick(View view, int adapterIndex);
    }

    public transient float scale;
    public RadioSeatAdapter(Context context) {
        // getChangePayload, areContentsTheSame and areItemsTheSame delegate to diffPayload, contentsMatch and sameItem below.
        super(new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
            @Override
            public Object getChangePayload(Object oldItem, Object newItem) {
                return diffPayload((Card) oldItem, (Card) newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return contentsMatch((Card) oldItem, (Card) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return sameItem((Card) oldItem, (Card) newItem);
            }

            private transient int cachedIndex;
            // Old cards are read through their saved values (getSavedCounterMode, getSavedRole,
            // getSavedDecoration, getSavedCounter) and compared with the new card's current
            // values, so a card changed after its last save still counts as changed. Two empty
            // seats match on seat number, lock state and counter mode. An empty seat never matches
            // an occupied one. Two occupied seats must also agree on user id, mic and mute state,
            // role, level, decoration, avatar and nickname, and then on counter data.
            public boolean contentsMatch(Card oldItem, Card newItem) {
                RoomUserInfo oldInfo = oldItem.getUser();
                RoomUserInfo newInfo = newItem.getUser();
                if (oldInfo == null && newInfo == null) {
                    if (oldItem.getSeatNo() == newItem.getSeatNo() && oldItem.getLockState() == newItem.getLockState() && oldItem.getSavedCounterMode() == newItem.getCounterMode()) {
                        return true;
                    }
                    return false;
                } else if (oldInfo == null || newInfo == null) {
                    return false;
                } else {
                    boolean usersEqual = oldInfo.getUserId() == newInfo.getUserId()
                            && oldItem.getSavedCounterMode() == newItem.getCounterMode()
                            && oldItem.getMicState() == newItem.getMicState()
                            && oldItem.getRole() == newItem.getRole()
                            && oldItem.getSavedRole() == newItem.getRole()
                            && oldItem.getSeatNo() == newItem.getSeatNo()
                            && oldItem.getLevel() == newItem.getLevel()
                            && oldItem.getMuteState() == newItem.getMuteState()
                            && Objects.equals(oldItem.getSavedDecoration(), newItem.getDecoration())
                            && Objects.equals(oldItem.getDecorationExtra(), newItem.getDecorationExtra())
                            && Objects.equals(oldItem.getAvatar(), newItem.getAvatar())
                            && Objects.equals(oldItem.getNickname(), newItem.getNickname())
                            && oldItem.getLockState() == newItem.getLockState();
                    if (usersEqual) {
                        ItemHolder newDeco = newItem.getCounter();
                        ItemHolder oldDeco = oldItem.getSavedCounter();
                        // The same reference, including both null, counts as equal. One null and
                        // one set counts as different. Otherwise score, rank and icon state
                        // decide.
                        if (newDeco != oldDeco) {
                            if (newDeco != null && oldDeco != null) {
                                return newDeco.score == oldDeco.score
                                        && oldDeco.rank == newDeco.rank
                                        && oldDeco.iconState == newDeco.iconState;
                            }
                            return false;
                        }
                    }
                    return usersEqual;
                }
            }

            // Empty seats are the same item when their seat numbers match. Occupied seats are the
            // same item when they share the user object or the user id. An empty seat and an
            // occupied seat are never the same item, so DiffUtil reports sitting down or leaving
            // as a removal plus an insertion, not as a change.
            public boolean sameItem(Card oldItem, Card newItem) {
                RoomUserInfo oldInfo = oldItem.getUser();
                RoomUserInfo newInfo = newItem.getUser();
                return (oldInfo == null && newInfo == null)
                        ? oldItem.getSeatNo() == newItem.getSeatNo()
                        : (oldInfo == null || newInfo == null)
                        ? false
                        : (oldInfo == newInfo || oldInfo.getUserId() == newInfo.getUserId());
            }

            // Builds the flags that onBindSeatPayload reads. Example: an occupied seat whose mic
            // state flips, with everything else unchanged and the saved role equal to the current
            // one, gets micStateChanged true and every other flag false.
            public Object diffPayload(Card oldItem, Card newItem) {
                RoomUserInfo oldInfo = oldItem.getUser();
                RoomUserInfo newInfo = newItem.getUser();
                if (oldInfo == null && newInfo == null) {
                    SeatChangePayload payload = SeatChangePayload.obtain();
                    // For empty seats, a seat-number change is reported as statusChanged, a
                    // lock-state change as typeChanged, and a counter-mode change as
                    // occupancyChanged.
                    payload.statusChanged = oldItem.getSeatNo() != newItem.getSeatNo();
                    payload.typeChanged = oldItem.getLockState() != newItem.getLockState();
                    payload.occupancyChanged = oldItem.getSavedCounterMode() != newItem.getCounterMode();
                    return payload;
                }
                if (oldInfo != null && newInfo != null) {
                    // A lock change on an occupied seat returns no payload, so RecyclerView binds
                    // with an empty payload list and the seat takes the full bind path.
                    if (oldItem.getLockState() != newItem.getLockState()) {
                        return null;
                    }
                    SeatChangePayload payload = SeatChangePayload.obtain();
                    payload.occupancyChanged = oldItem.getSavedCounterMode() != newItem.getCounterMode();
                    ItemHolder newDeco = newItem.getCounter();
                    ItemHolder oldDeco = oldItem.getSavedCounter();
                    // Same counter rule as in contentsMatch: the same reference, including both
                    // null, leaves decorationChanged false; only one side null sets it.
                    if (newDeco != oldDeco) {
                        if (newDeco != null && oldDeco != null) {
                            payload.decorationChanged =
                                    newDeco.score != oldDeco.score
                                            || oldDeco.rank != newDeco.rank
                                            || oldDeco.iconState != newDeco.iconState;
                        } else {
                            payload.decorationChanged = true;
                        }
                    }
                    payload.micStateChanged = oldItem.getMicState() != newItem.getMicState() || oldItem.getMuteState() != newItem.getMuteState();
                    payload.stateChanged = oldItem.getRole() != newItem.getRole() || oldItem.getSavedRole() != newItem.getRole() || oldItem.getSeatNo() != newItem.getSeatNo();
                    payload.levelChanged = oldItem.getLevel() != newItem.getLevel();
                    // nicknameChanged follows the decoration fields and badgeChanged follows the
                    // nickname. onBindSeatPayload turns nicknameChanged into bindSeatUser and
                    // badgeChanged into resetting the name text.
                    payload.nicknameChanged = !Objects.equals(oldItem.getSavedDecoration(), newItem.getDecoration()) || !Objects.equals(oldItem.getDecorationExtra(), newItem.getDecorationExtra());
                    payload.avatarChanged = !Objects.equals(oldItem.getAvatar(), newItem.getAvatar());
                    payload.badgeChanged = !Objects.equals(oldItem.getNickname(), newItem.getNickname());
                    return payload;
                }
                // Reached only when exactly one side has a user; sameItem already calls such cards
                // different items.
                return null;
            }

            private transient float cachedScale;
            public long getItemId(int i, int i2) {
                return 1L;
            }

            public void clearState() {
            }
        });
        // The icon gets its bounds once, here, and is then reused by every counter span without
        // further sizing.
        this.counterIcon = SnsCapaAlbumExport.requireInstance().getDrawable(R.drawable.mihaa_kroom_counter_icon);
        this.inflater = LayoutInflater.from(context);
        int length = DimensionUtils.smallIconSize;
        this.counterIcon.setBounds(0, 0, length, length);
    }

    /**
     * Full bind. The listener hooks wrap bindSeat, and afterBind receives null here, while
     * onBindSeatPayload passes it the payload.
     */
    public void onBindSeat(T holder, int position) {
        SeatListener seatListener = this.seatListener;
        if (seatListener != null) {
            seatListener.beforeBind(holder, position);
        }
        bindSeat(holder, position);
        SeatListener seatListener2 = this.seatListener;
        if (seatListener2 != null) {
            seatListener2.afterBind(holder, position, null);
        }
    }

    /**
     * Seat 0 shows mic state on hostView and hides mikeStatusView; every other seat does the
     * reverse. The first flag equal to 1 wins over the second. Example: both flags 1 on position 3
     * shows the ban icon. With neither flag set, the view becomes INVISIBLE and keeps its space in
     * the layout.
     */
    private static <T extends SeatViewHolder> void bindMikeStatus(T holder, int position, int isLocked, int isOnline) {
        TextView hostTextView;
        ImageView mikeStatusView;
        if (position == 0) {
            mikeStatusView = holder.mikeStatusView;
            mikeStatusView.setVisibility(View.GONE);
            hostTextView = holder.hostView;
            if (isLocked == 1) {
                hostTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_mike_ban, 0, 0, 0);
                hostTextView.setBackgroundResource(R.drawable.mihaa_shape_bg_room_host);
                hostTextView.setVisibility(View.VISIBLE);
            } else if (isOnline == 1) {
                hostTextView.setVisibility(View.VISIBLE);
                hostTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_mike_close, 0, 0, 0);
                hostTextView.setBackgroundResource(R.drawable.mihaa_shape_bg_room_host_selected);
            } else {
                hostTextView.setVisibility(View.INVISIBLE);
            }
            // The selected state follows the second flag even when the first flag has already
            // chosen the ban icon and background.
            hostTextView.setSelected(isOnline == 1);
        } else {
            hostTextView = holder.hostView;
            hostTextView.setVisibility(View.GONE);
            mikeStatusView = holder.mikeStatusView;
            if (isLocked == 1) {
                mikeStatusView.setVisibility(View.VISIBLE);
                mikeStatusView.setImageResource(R.drawable.mihaa_mike_ban);
            } else if (isOnline == 1) {
                mikeStatusView.setVisibility(View.VISIBLE);
                mikeStatusView.setImageResource(R.drawable.mihaa_mike_close);
            } else {
                mikeStatusView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Identity 500 and identity 200 get fixed badges and no text. Any other value shows the
     * one-based seat number on a gender badge; gender 1 picks the female drawable and anything
     * else the male one. Example: identity 0 at position 4 shows "5".
     */
    private static <T extends SeatViewHolder> void bindIdentity(T holder, int position, int identity, int gender) {
        int badgeRes;
        TextView identityView = holder.identityView;
        if (identity == 500) {
            identityView.setText("");
            badgeRes = R.drawable.mihaa_houseowner;
        } else if (identity == 200) {
            identityView.setText("");
            badgeRes = R.drawable.mihaa_room_admin;
        } else {
            identityView.setText("" + (position + 1));
            badgeRes = gender == 1 ?
                    R.drawable.mihaa_shape_room_identity_female :
                    R.drawable.mihaa_shape_room_identity_male;
        }
        ImageLoader.getInstance().displayInto(badgeRes, identityView);
    }

    /**
     * Exactly one of three renderings follows. A seat with a non-zero lock state shows the lock
     * icon. A seat with a user shows that user. Any other seat shows the host or sofa placeholder.
     * The counter is handled first and on its own, so a locked or empty seat in counter mode 1
     * still shows its counter text.
     */
    private void bindSeat(T holder, int position) {
        Card seat = (Card) getItem(position);
        // getItem can yield null here; the null checks and the catch inside isSeatOccupied let
        // such a seat render as empty.
        RoomUserInfo seatUser = seat == null ? null : seat.getUser();
        if (seat != null && seat.getCounterMode() == 1) {
            holder.counterView.setVisibility(View.VISIBLE);
            bindCounter(holder, seat.getCounter());
        } else {
            holder.counterView.setVisibility(View.GONE);
            holder.counterIconView.setVisibility(View.GONE);
        }
        // Lock state is checked before the user, so a locked seat that has a user still renders as
        // locked.
        if (isSeatOccupied(position)) {
            String text;
            if (position == 0) {
                holder.nameView.setText(ResourceUtils.getString(R.string.mihaa_host_seat));
            } else {
                // Seats other than the host seat show the decoded label followed by the one-based
                // position, for example position 2 gives the label plus "3".
                text = StringDecoder.decode("IR1J=");
                holder.nameView.setText(text + (position + 1));
            }
            holder.counterView.setBackgroundResource(R.drawable.mihaa_shape_bg_white_a20_r20);
            holder.identityView.setVisibility(View.GONE);
            holder.setLevelColor(0);
            holder.counterIconView.setVisibility(View.GONE);
            holder.hostView.setVisibility(View.GONE);
            holder.mikeStatusView.setVisibility(View.GONE);
            // The pending avatar load is cancelled before the lock icon is set, so a late result
            // from an earlier bind cannot replace it.
            ImageLoader.getInstance().cancelDisplay(holder.avatarView);
            holder.resetAvatarAnim();
            holder.resetAvatarView();
            holder.resetVoiceView();
            ImageLoader.getInstance().displayInImageView(iconSitLockResId, holder.avatarView);
            holder.avatarView.setBorderColor(transparentWhiteColor);
            return;
        }
        if (seatUser != null) {
            holder.avatarView.setBorderColor(whiteColor);
            ImageLoader.getInstance().displayWithTransform(seatUser.getProfile().getAvatarUrl(), holder.avatarView, infoImageOptions);
            holder.nameView.setText(seatUser.getDisplayName(), TextView.BufferType.SPANNABLE);
            holder.identityView.setVisibility(View.VISIBLE);
            bindIdentity(holder, position, seatUser.getRole(), seatUser.getProfile().getGender());
            holder.bindSeatUser(seatUser);
            holder.setLevelColor(seatUser.getProfile().getLevel());
            // The profile's micBanned is passed as the first flag and getMicClosed as the second,
            // which sets their priority in bindMikeStatus.
            bindMikeStatus(holder, position, seatUser.getProfile().micBanned, seatUser.getProfile().getMicClosed());
            holder.resetAvatarView();
            holder.resetVoiceView();
            int gender = seatUser.getProfile().getGender();
            // The user's gender is passed as showSeatTip's second argument: 1 selects one voice
            // animation asset and any other value the other.
            showSeatTip(holder.voiceView, gender);
            return;
        }
        // Empty, unlocked seat: every user-specific view is hidden and the counter background is
        // reset.
        holder.hostView.setVisibility(View.GONE);
        holder.mikeStatusView.setVisibility(View.GONE);
        holder.identityView.setVisibility(View.GONE);
        String text;
        if (position == 0) {
            holder.nameView.setText(ResourceUtils.getString(R.string.mihaa_host_seat));
        } else {
            text = StringDecoder.decode("IR1J=");
            holder.nameView.setText(text + (position + 1));
        }
        holder.counterView.setBackgroundResource(bgWhiteA20R20ResId);
        holder.setLevelColor(0);
        holder.counterIconView.setVisibility(View.GONE);
        ImageLoader.getInstance().cancelDisplay(holder.avatarView);
        // Position 0 gets the host icon; every other position gets the sofa icon.
        ImageLoader.getInstance().displayInImageView(position == 0 ? iconHostResId : iconSofaOnlineResId, holder.avatarView);
        holder.avatarView.setBorderColor(transparentWhiteColor);
        holder.resetAvatarView();
        holder.resetVoiceView();
        holder.resetAvatarAnim();
    }

    /**
     * Stopping happens only when the view is not already INVISIBLE. Starting is skipped when the
     * view is VISIBLE and already playing, so repeated volume events do not restart the animation.
     * Exceptions are printed and then ignored.
     */
    private void setVoiceVisibility(SeatViewHolder holder, boolean voiceOnline) {
        int visibility;
        try {
            if (!voiceOnline) {
                if (holder.voiceView.getVisibility() != View.INVISIBLE) {
                    holder.resetVoiceView();
                }
                return;
            }
            visibility = holder.voiceView.getVisibility();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        VSVoiceBusinessUIDataSourceView voiceView = holder.voiceView;
        try {
            if (visibility == View.VISIBLE && voiceView.isPlaying()) {
                return;
            }
            voiceView.setVisibility(View.VISIBLE);
            voiceView.startPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clipping is turned off on the parent so seat effects can draw outside their cell. All three
     * click listeners forward a seat click only when holder.getAbsoluteAdapterPosition() is non-negative.
     */
    public T onCreateSeatHolder(ViewGroup parent, int viewType) {
        parent.setClipChildren(false);
        final T holder = RadioSeatAdapter.this.createSeatHolder(parent, viewType);
        // The content, avatar and counter listeners have the same body; the lastTime and lastCount
        // fields are never read.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            private long lastTime;

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int position = holder.getAbsoluteAdapterPosition();
                    if (position >= 0) {
                        itemClickListener.onSeatClick(v, position);
                    }
                }
            }

            private int lastCount;
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            private long lastTime;

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int position = holder.getAbsoluteAdapterPosition();
                    if (position >= 0) {
                        itemClickListener.onSeatClick(v, position);
                    }
                }
            }

        };
        holder.avatarView.setOnClickListener(clickListener);
        View.OnClickListener counterClickListener = new View.OnClickListener() {
            private long lastTime;

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int position = holder.getAbsoluteAdapterPosition();
                    if (position >= 0) {
                        itemClickListener.onSeatClick(v, position);
                    }
                }
            }

        };
        holder.counterView.setOnClickListener(counterClickListener);
        return holder;
    }

    /**
     * Takes a prefilled view when the pool has one; otherwise inflates against the parent without
     * attaching it, as RecyclerView requires.
     */
    public T createSeatHolder(ViewGroup parent, int viewType) {
        if (recycledViews.size() > 0) {
            return (T) new SeatViewHolder(recycledViews.poll());
        }
        return (T) new SeatViewHolder(this.inflater.inflate(R.layout.mihaa_item_kroom_radio_seats, parent, false));
    }

    /**
     * ORs every flag, so a field marked changed in any of the merged diffs is redrawn once.
     */
    private static void mergePayload(SeatChangePayload into, SeatChangePayload from) {
        into.statusChanged |= from.statusChanged;
        into.typeChanged |= from.typeChanged;
        into.occupancyChanged |= from.occupancyChanged;
        into.levelChanged |= from.levelChanged;
        into.decorationChanged |= from.decorationChanged;
        into.stateChanged |= from.stateChanged;
        into.badgeChanged |= from.badgeChanged;
        into.micStateChanged |= from.micStateChanged;
        into.nicknameChanged |= from.nicknameChanged;
        into.avatarChanged |= from.avatarChanged;
    }

    /**
     * The seat user is stored on the holder before any early return, so unbindSeat and the timed
     * tasks see the current user. The first payload is used only if it is a SeatChangePayload;
     * flags of later SeatChangePayloads are merged into it.
     */
    public void onBindSeatPayload(T holder, int position, List<Object> payloads) {
        Card seat = (Card) getItem(position);
        RoomUserInfo seatUser = seat == null ? null : seat.getUser();
        holder.setSeatUser(seatUser);
        // Example: payloads [A, B], both SeatChangePayload, give A with B's flags ORed in.
        // Payloads [X, A], where X is of another type, give null and a full bind.
        SeatChangePayload changePayload = payloads.isEmpty() ? null : payloads.get(0) instanceof SeatChangePayload
                ? (SeatChangePayload) payloads.get(0)
                : null;
        if (changePayload != null) {
            for (int i = 1; i < payloads.size(); i++) {
                // Entries identical to the first are skipped so a payload is never merged into
                // itself.
                if (payloads.get(i) instanceof SeatChangePayload && payloads.get(i) != changePayload) {
                    mergePayload(changePayload, (SeatChangePayload) payloads.get(i));
                }
            }
        }
        RadioSeatAdapter radioSeatAdapter = RadioSeatAdapter.this;
        // Partial path, taken only with a non-null card and a payload; every other case falls
        // through to the full bind below.
        if (seat != null && changePayload != null) {
            boolean showCounter;
            // The counter is refreshed when either counter mode or counter data changed; when the
            // mode is off, the text and icon views are hidden.
            if (changePayload.occupancyChanged || changePayload.decorationChanged) {
                int visibility = seat.getCounterMode() == 1
                        ? View.VISIBLE
                        : View.GONE;
                holder.counterView.setVisibility(visibility);
                showCounter = seat.getCounterMode() == 1;
                if (showCounter) {
                    bindCounter(holder, seat.getCounter());
                } else {
                    holder.counterIconView.setVisibility(View.GONE);
                }
            }
            int lockIcon = radioSeatAdapter.iconSitLockResId;
            int seatIcon = radioSeatAdapter.iconSofaOnlineResId;
            int hostIcon = radioSeatAdapter.iconHostResId;
            TextView nameText = holder.nameView;
            CircleImageView avatarView = holder.avatarView;
            String text;
            // Empty seat: a seat-number change relabels it and resets the placeholder icon, and a
            // lock change shows either the lock icon or the placeholder.
            if (seatUser == null) {
                if (changePayload.statusChanged) {
                    if (position == 0) {
                        nameText.setText(ResourceUtils.getString(R.string.mihaa_host_seat));
                    } else {
                        text = StringDecoder.decode("IR1J=");
                        nameText.setText(text + (position + 1));
                    }
                    ImageLoader.getInstance().displayInImageView(position == 0 ? hostIcon : seatIcon, avatarView);
                }
                if (changePayload.typeChanged) {
                    if (radioSeatAdapter.isSeatOccupied(position)) {
                        ImageLoader.getInstance().displayInImageView(lockIcon, avatarView);
                    } else {
                        ImageLoader.getInstance().displayInImageView(position == 0 ? hostIcon : seatIcon, avatarView);
                    }
                }
            } else {
                if (changePayload.typeChanged) {
                    if (radioSeatAdapter.isSeatOccupied(position)) {
                        ImageLoader.getInstance().displayInImageView(lockIcon, avatarView);
                    } else {
                        ImageLoader.getInstance().displayInImageView(position == 0 ? hostIcon : seatIcon, avatarView);
                    }
                }
                if (changePayload.badgeChanged) {
                    nameText.setText(seatUser.getDisplayName(), TextView.BufferType.SPANNABLE);
                }
                if (changePayload.stateChanged) {
                    // Gender here comes from the card, whereas bindSeat reads it from the user
                    // profile.
                    bindIdentity(holder, position, seatUser.getRole(), seat.getGender());
                }
                if (changePayload.micStateChanged) {
                    bindMikeStatus(holder, position, seatUser.getProfile().micBanned, seatUser.getProfile().getMicClosed());
                }
                if (changePayload.levelChanged) {
                    holder.setLevelColor(seatUser.getProfile().getLevel());
                }
                if (changePayload.avatarChanged) {
                    ImageLoader.getInstance().displayWithTransform(seatUser.getProfile().getAvatarUrl(), avatarView, infoImageOptions);
                }
                if (changePayload.nicknameChanged) {
                    holder.bindSeatUser(seatUser);
                }
            }
            SeatListener listener = seatListener;
            if (listener != null) {
                listener.afterBind(holder, position, changePayload);
            }
            // The payload goes back to the shared pool once every flag has been read, so nothing
            // may touch it after this line.
            changePayload.recycle();
            return;
        }
        // The holder is registered under the user id before the full bind, so later voice and
        // emoji calls can find it. The catch lets a failure here skip only the registration.
        if (seatUser != null) {
            try {
                holdersBySeatId.put(seatUser.getUserId(), holder);
            } catch (Exception e) {
            }
        }
        // The base adapter ignores the payload list and calls onBindViewHolder(holder, position),
        // which leads to onBindSeat.
        super.onBindViewHolder(holder, position, payloads);
    }


    /**
     * Runs on every detach from the window. The key is the user stored on the holder at bind time,
     * and only positive user ids are removed.
     */
    public void unbindSeat(T holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            RoomUserInfo userInfo = holder.seatUser;
            if (userInfo != null && userInfo.getUserId() > 0) {
                holdersBySeatId.remove(userInfo.getUserId());
            }
        } catch (Exception ex) {
        }
    }

    public List<Card> getSeats() {
        return getCurrentList();
    }

    /**
     * The argument is a list index. An out-of-range index or a null card yields null through the
     * catch.
     */
    public RoomUserInfo getSeatUser(int seatId) {
        try {
            return getSeats().get(seatId).getUser();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rebinds every seat so the new hooks run for each one.
     */
    public void setSeatListener(SeatListener seatListener) {
        this.seatListener = seatListener;
        notifyDataSetChanged();
    }

    /**
     * Ignored unless the given listener is the current one.
     */
    public void removeSeatListener(SeatListener seatListener) {
        if (seatListener != this.seatListener) {
            return;
        }
        this.seatListener = null;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnSeatClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * True when the card's lock state is non-zero; an invalid index or a null card gives false.
     */
    public boolean isSeatOccupied(int seatIndex) {
        try {
            return getSeats().get(seatIndex).getLockState() != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies the seats into a new list because ListAdapter skips diffing when the same list
     * instance is submitted again. A null list submits an empty one, which clears the seats.
     */
    public void submitSeats(List<Card> seats, int i2, SparseArray<ItemHolder> map, int i4) {
        ArrayList<Card> soulmates = new ArrayList<>();
        if (seats != null) {
            soulmates.addAll(seats);
        }
        submitList(soulmates);
    }

    public int getSpanCount() {
        return 1;
    }

    /**
     * The argument is a child index within the RecyclerView, not an adapter position. Null is
     * returned when the adapter is not attached or no such child exists.
     */
    public View findSeatAvatarView(int i) {
        ViewGroup viewGroup = this.recyclerView;
        View itemView2 = viewGroup == null ? null : viewGroup.getChildAt(i);
        if (itemView2 == null) {
            return null;
        }
        return itemView2.findViewById(R.id.mihaa_briv_user_avater);
    }

    /**
     * Rebinds every seat after the change.
     */
    public void setDecoration(SeatDecoration decoration) {
        this.decoration = decoration;
        notifyDataSetChanged();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    /**
     * Looks up the holder by user id and clears any face animation already running. It then plays
     * the item's image at index animCount, falling back to the first image when animCount is past
     * the end of the list. Example: three images and animCount 5 play images.get(0).
     * SeatAvatarCallback handles the end of the animation. Errors are logged and dropped.
     */
    public void showEmoji(int seatId, FaceItem item, int animCount) {
        SeatViewHolder holder;
        try {
            holder = this.holdersBySeatId.get(seatId);
            // Also covers a missing entry, since instanceof is false for null.
            if (!(holder instanceof SeatViewHolder)) {
                return;
            }
            holder.resetAvatarView();
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8kBQFBDjoABwUcMwNPHhsSHA==="), e);
            return;
        }
        RMSquareBtnManagerView avatarAnimView2 = holder.faceView;
        if (item == null) {
            return;
        }
        try {
            List<String> images = item.images;
            if (images != null && !images.isEmpty()) {
                String firstImage = item.images.get(0);
                // An empty image at the chosen index stops the call after the reset above, leaving
                // the face view hidden.
                String defaultImageRes = animCount < item.images.size() ? item.images.get(animCount) : firstImage;
                if (TextUtils.isEmpty(defaultImageRes)) {
                    return;
                }
                avatarAnimView2.setVisibility(View.VISIBLE);
                avatarAnimView2.setCallback(new SeatAvatarCallback(this, holder, item, animCount, holder, seatId));
                BannerHelper.play(avatarAnimView2, item, defaultImageRes);
            }
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8kBQFBDjoABwUcMwNPHhsSHA==="), e);
        }
    }

    public float getMoveSpeed(int type, int speed) {
        return 1.0f;
    }

    public float getScale(long scale) {
        return 1.0F;
    }

    /**
     * Affects only the seat of the current session user, if it is indexed.
     */
    public void refreshSeatVoice(boolean onLine) {
        try {
            SeatViewHolder seatHolder = this.holdersBySeatId.get(UserSession.getUserId());
            if (seatHolder != null) {
                RadioSeatAdapter.this.setVoiceVisibility(seatHolder, onLine);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null event stops the voice animation on every indexed seat. Otherwise the seat of the
     * event's user plays when the volume is at least 28: volume 27 stops it and volume 28 starts
     * it.
     */
    public void refreshVoiceState(MicPresence event) {
        try {
            if (event == null) {
                int count = this.holdersBySeatId.size();
                for (int i2 = 0; i2 < count; i2++) {
                    try {
                        SeatViewHolder seatHolder = this.holdersBySeatId.valueAt(i2);
                        if (seatHolder != null) {
                            RadioSeatAdapter.this.setVoiceVisibility(seatHolder, false);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            SeatViewHolder seatHolder2 = this.holdersBySeatId.get(event.getUserId());
            if (seatHolder2 != null) {
                RadioSeatAdapter.this.setVoiceVisibility(seatHolder2, event.getVolume() >= 28);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets one of two animation assets on the view: the value 1 selects the first and any other
     * value the second.
     */
    public void showSeatTip(VSVoiceBusinessUIDataSourceView toastTipView, int seatId) {
        String text = null;
        if (seatId == 1) {
            text = StringDecoder.decode("HAQAT0ECHgZPAjYcDx8NHUhDBwcWD3ELBgsBCAYcBUFAHAEJTw===");
        } else {
            text = StringDecoder.decode("HAQAT0ECHgZPAjYcDx8NHUhDBwcWD3EBCAwfGAEQCAAdGRAP=");
        }
        toastTipView.setAnimationPath(text);
    }

    /**
     * The counter text is an icon span, then a fixed decoded piece, then the value; a null talent
     * shows 0 on the default background. Rank 2 uses the selected background. Rank 3 wraps the
     * text in extra decoded pieces and uses the top background. The icon image appears only when
     * iconState is 1, iconUrl is non-empty and the user has no valid timed medal.
     */
    public void bindCounter(SeatViewHolder holder, ItemHolder talent) {
        SpannableStringBuilder counterText = SpannableStringBuilder.valueOf(StringDecoder.decode("Fw==="));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after the icon character
        // stays outside the span.
        counterText.setSpan(new CounterIconSpan(this.counterIcon), 0, counterText.length(), 33);
        holder.counterView.setVisibility(View.VISIBLE);
        int bgRes = this.bgWhiteA20R20ResId;
        ImageView counterIconView = holder.counterIconView;
        TextView counterView = holder.counterView;
        if (talent == null) {
            counterText.append(StringDecoder.decode("Tw===")).append(String.valueOf(0));
            counterView.setText(counterText);
            counterView.setBackgroundResource(bgRes);
            counterIconView.setVisibility(View.GONE);
            return;
        }
        counterText.append(StringDecoder.decode("Tw===")).append(talent.displayValue);
        counterView.setText(counterText);
        if (talent.rank == 2) {
            counterView.setBackgroundResource(this.bgBlueSelectedResId);
        } else if (talent.rank == 3) {
            // Inserting at 0 shifts the exclusive span right along with its character, so the icon
            // stays on its own text.
            counterText.insert(0, StringDecoder.decode("T1JH="))
                    .append(StringDecoder.decode("T1JHDg==="));
            counterView.setText(counterText);
            counterView.setBackgroundResource(this.bgTopResId);
        } else {
            counterView.setBackgroundResource(bgRes);
        }
        // A valid timed medal for the counter's user suppresses the icon image.
        TimedMedalState item = RoomController.getInstance().getRankItem(talent.userId);
        boolean showIcon = talent.iconState == 1
                && !TextUtils.isEmpty(talent.iconUrl)
                && !TimedMedalState.isValid(item);

        if (showIcon) {
            if (this.counterIconOptions == null) {
                this.counterIconOptions = new DisplayOptions.Builder()
                        .setLeftToRight(!UserBadgeUtils.isRtlLayout())
                        .build();
            }

            counterIconView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayWithTransform(talent.iconUrl, counterIconView, this.counterIconOptions);
        } else {
            counterIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Every detach goes through unbindSeat, which also calls the base implementation.
        unbindSeat((T) holder);
    }

    /**
     * Each card's current values are saved after super.onCurrentListChanged, so the next diff compares against what
     * is now shown. A size change forces a relayout.
     */
    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
        super.onCurrentListChanged(previousList, currentList);
        try {
            for (Card card : (List<Card>) currentList) {
                if (card != null) {
                    card.saveState();
                }
            }
            // A size change triggers a relayout, and only while the adapter is attached.
            if (previousList.size() != currentList.size()) {
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.requestLayout();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        super.onAttachedToRecyclerView(recyclerView2);
        this.recyclerView = recyclerView2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindSeat((T) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindSeatPayload((T) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateSeatHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView2) {
        super.onDetachedFromRecyclerView(recyclerView2);
        this.recyclerView = null;
    }

    /**
     * Per-diff change flags, reused through a singly linked free list headed by sPool and guarded
     * by sPoolLock. obtain pops the head or allocates a new object; recycle clears the flags and
     * pushes the object back.
     */
    static public final class SeatChangePayload {
        public boolean statusChanged = false;
        public boolean typeChanged = false;
        public boolean occupancyChanged = false;
        public boolean levelChanged = false;
        public boolean decorationChanged = false;
        public boolean stateChanged = false;
        public boolean badgeChanged = false;
        public boolean micStateChanged = false;
        public boolean nicknameChanged = false;
        public boolean avatarChanged = false;

        public static SeatChangePayload sPool;

        public static final Object sPoolLock = new Object();

        /**
         * Link to the next free payload; it is null whenever the payload is in use.
         */
        public SeatChangePayload nextInPool;

        static public SeatChangePayload obtain() {
            SeatChangePayload payload;
            Object lockObj = sPoolLock;
            synchronized (lockObj) {
                if (sPool != null) {
                    payload = sPool;
                    sPool = sPool.nextInPool;
                    // Unlinked before it is returned, so the caller does not hold a reference into
                    // the rest of the free list.
                    payload.nextInPool = null;
                    return payload;
                }
            }
            return new SeatChangePayload();
        }

        /**
         * Drops the whole free list; payloads recycled later simply start a new one.
         */
        static public void clearPool() {
            synchronized (sPoolLock) {
                sPool = null;
            }
        }

        /**
         * All ten flags are reset before the push, so every payload returned by obtain has all
         * flags false.
         */
        public void recycle() {
            this.badgeChanged = false;
            this.typeChanged = false;
            this.stateChanged = false;
            this.micStateChanged = false;
            this.levelChanged = false;
            this.statusChanged = false;
            this.avatarChanged = false;
            this.occupancyChanged = false;
            this.nicknameChanged = false;
            this.decorationChanged = false;
            synchronized (sPoolLock) {
                this.nextInPool = sPool;
                sPool = this;
            }
        }
    }

    /**
     * Holds the views of one seat cell and the seat user from the latest bind, which the timed
     * task and the animation callbacks read back.
     */
    static public final class SeatViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TVSSharePanelManagerDelegateLayout shimmerView;
        public final TextView identityView;
        public final RMSquareBtnManagerView faceView;
        public final TextView counterView;
        public final TextView hostView;
        public final VSVoiceBusinessUIDataSourceView voiceView;
        public final ImageView counterIconView;
        public final RMSquareBtnManagerView avatarAnimView;
        public final ImageView mikeStatusView;
        public final CircleImageView avatarView;
        public final View contentView;
        public RoomUserInfo seatUser;
        public AnimationPlayer.PlayDynamicInfo dynamicInfo = null;

        public SeatViewHolder(View itemView) {
            super(itemView);
            // Clipping is turned off so avatar effects can draw outside the cell.
            if (itemView instanceof ViewGroup) {
                ((ViewGroup) itemView).setClipChildren(false);
            }
            this.contentView = itemView.findViewById(R.id.mihaa_rlContent);
            this.faceView = itemView.findViewById(R.id.mihaa_svgaFace);
            this.voiceView = itemView.findViewById(R.id.mihaa_lav_yinbo);
            // Starts INVISIBLE, the same state resetVoiceView leaves it in, so
            // setVoiceVisibility's visibility checks hold from the first bind.
            this.voiceView.setVisibility(View.INVISIBLE);
            this.avatarView = itemView.findViewById(R.id.mihaa_briv_user_avater);
            this.hostView = itemView.findViewById(R.id.mihaa_tv_room_host);
            this.mikeStatusView = (ImageView) ViewFinder2.setTextAndFind(R.string.mihaa_room_host, this.hostView, itemView, R.id.mihaa_iv_mike_statu);
            this.identityView = itemView.findViewById(R.id.mihaa_tv_room_identity);
            this.nameView = itemView.findViewById(R.id.mihaa_tv_my_name);
            this.avatarAnimView = itemView.findViewById(R.id.mihaa_aminUserAvater);
            this.counterView = itemView.findViewById(R.id.mihaa_tvCounterCount);
            this.counterIconView = itemView.findViewById(R.id.mihaa_ivCounter);
            this.shimmerView = itemView.findViewById(R.id.mihaa_shimmerViewContainer);
        }

        public final Runnable hideVoiceTask = new Runnable() {
            @Override
            public void run() {
                SeatViewHolder.this.resetVoiceView();
            }
        };

        public void setSeatUser(RoomUserInfo info) {
            this.seatUser = info;
        }

        /**
         * Does nothing when the layout has no shimmer container. Level 7 and above, level 6, and
         * lower levels each get their own name color; binds pass 0 for empty and locked seats.
         */
        public void setLevelColor(int level) {
            if (this.shimmerView != null) {
                TVSSharePanelManagerDelegateLayout shimmerLayout = this.shimmerView;
                ShimmerHelper.bind(level, shimmerLayout);
                TextView nameTextView = this.nameView;
                int colorRes = R.color.mihaa_pure_white_60;
                if (level >= 7) {
                    nameTextView.setTextColor(ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_color_eb196f));
                    return;
                }
                if (level == 6) {
                    nameTextView.setTextColor(ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_color_e23e00_90));
                } else {
                    nameTextView.setTextColor(ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), colorRes));
                }
            }
        }

        /**
         * Chooses the avatar decoration in this order: a masked user plays a bundled asset looping
         * forever; a user with a valid timed medal plays its effect; a user with no frame URL has
         * the animation stopped; any other user plays the frame. Exceptions are swallowed, leaving
         * the previous animation in place.
         */
        public void bindSeatUser(RoomUserInfo info) {
            if (info != null) {
                try {
                    String frameUrl = info.getProfile().frameUrl;
                    String frameExtra = info.getProfile().frameExtra;
                    TimedMedalState medal = RoomController.getInstance().getRankItem(info.getUserId());
                    boolean masked = RoomController.getInstance().getMaskedUsers().contains(info.getUserId());
                    int loops = -1;
                    if (masked) {
                        playEffect(ImageScheme.ASSETS.load(StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EVBgwFFDABEEsLGx8LTxEdSxUHCBM==")), -1,
                                false);
                    } else if (TimedMedalState.isValid(medal)) {
                        String path = medal.medalInfo.effectUrl;
                        boolean playOnce = medal.pending;
                        // Example: a pending medal gives loops 1, and playEffect then installs a
                        // callback that runs bindSeatUser again for the stored seat user once the
                        // single play completes.
                        playEffect(path, playOnce ? 1 : loops, playOnce);
                    } else if (TextUtils.isEmpty(frameUrl)) {
                        resetAvatarAnim();
                    } else {
                        playFrame(frameUrl, frameExtra);
                    }
                } catch (Exception e) {
                }
            }
        }

        /**
         * loops 1 installs a callback that rebinds the current seat user on completion and stops
         * the animation on error; any other loop count clears the callback. With playOnce,
         * dynamicInfo is created on first use, or else its show info has the random flag set.
         */
        public void playEffect(String path, int loops, boolean playOnce) {
            if (playOnce) {
                AnimationPlayer.PlayDynamicInfo info = this.dynamicInfo;
                if (info == null) {
                    this.dynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null,
                            new AnimationPlayer.ShowInfo(null, null, false));
                } else {
                    info.getShowInfo().setRandom(playOnce);
                }
            }
            RMSquareBtnManagerView animView = this.avatarAnimView;
            if (loops == 1) {
                animView.setCallback(new ResultCallback4() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete() {
                        SeatViewHolder holder = SeatViewHolder.this;
                        holder.bindSeatUser(holder.seatUser);
                    }

                    @Override
                    public void onError() {
                        SeatViewHolder.this.resetAvatarAnim();
                    }

                    @Override
                    public void onMessage(String message) {
                    }
                });
            } else {
                animView.setCallback(null);
            }
            animView.setLoops(loops);
            animView.startAnimation(path, this.dynamicInfo);
        }

        public void playFrame(String frameUrl, String frameExtra) {
            RMSquareBtnManagerView animView = this.avatarAnimView;
            // A frame always loops without end until resetAvatarAnim stops it.
            animView.setLoops(-1);
            animView.playUrl(frameUrl, frameExtra);
        }

        /**
         * Schedules resetSeatTask 1.5 seconds later on the face view; resetAvatarView removes it,
         * so a reset cancels a pending timer.
         */
        public void startHideTimer() {
            this.faceView.postDelayed(this.resetSeatTask, 1500L);
        }

        /**
         * Clears the face view and, when the seat belongs to the session user, calls
         * dismissSearchSheet on SeatDialogController.
         */
        public final Runnable resetSeatTask = new Runnable() {
            @Override
            public void run() {
                SeatViewHolder holder = SeatViewHolder.this;
                holder.resetAvatarView();
                RoomUserInfo user = holder.seatUser;
                if (user != null && user.getUserId() == UserSession.getUserId()) {
                    SeatDialogController.getInstance().dismissSearchSheet();
                }
            }
        };

        /**
         * The pending load, the hide timer and the callback are removed before the animation
         * stops, so no late completion can show the face view again.
         */
        public void resetAvatarView() {
            ImageLoader.getInstance().cancelDisplay(this.faceView);
            this.faceView.removeCallbacks(this.resetSeatTask);
            this.faceView.setCallback(null);
            this.faceView.clearAnimation();
            this.faceView.stopAnimation();
            this.faceView.setVisibility(View.GONE);
        }

        /**
         * Hides the voice animation, drops a pending hideVoiceTask and stops playback.
         */
        public void resetVoiceView() {
            this.voiceView.setVisibility(View.INVISIBLE);
            this.voiceView.removeCallbacks(this.hideVoiceTask);
            this.voiceView.stopPlay();
        }

        /**
         * The callback is detached first, so stopping cannot trigger the rebind that playEffect
         * installs for single plays.
         */
        public void resetAvatarAnim() {
            this.avatarAnimView.setCallback(null);
            this.avatarAnimView.stopAnimation();
            this.avatarAnimView.setVisibility(View.GONE);
        }
    }


}
