/*
 * Binds family member rows in a RecyclerView. createMemberHolder inflates a row and wires the
 * avatar click. bindMember fills the avatar, name, formatted value, last-login text and role
 * label, and shows a delete icon only when isDeletable allows it. Both click paths report to the
 * base adapter's item click listener with a position shifted past header rows. memberRole, fixed
 * at construction, works with each member's role to decide whether a row can be deleted.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FamilyMemberAdapter extends BaseRecyclerAdapter {
    public final int memberRole;

    static {
        new Companion(null);
    }

    public FamilyMemberAdapter(int memberRole2) {
        this.memberRole = memberRole2;
    }

    public static void access$notifyMemberSelected$lambda$0(FamilyMemberAdapter this$0, CellViewHolder holder, View view) {
        notifyMemberSelected$lambda$0(this$0, holder, view);
    }

    public static void access$notifyMemberClicked$lambda$3(FamilyMemberAdapter this$0, CellViewHolder holder, View view) {
        notifyMemberClicked$lambda$3(this$0, holder, view);
    }

    /**
     * True only when the row's role fails FamilyRoleInfo.isValidRole while this adapter's
     * memberRole passes it; if memberRole itself is not valid, no row is deletable.
     */
    private final boolean isDeletable(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return !FamilyRoleInfo.isValidRole(i) && FamilyRoleInfo.isValidRole(this.memberRole);
    }

    /**
     * Counts calendar days, not 24-hour spans: both the login time and now are cut to local
     * midnight before subtracting. Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and
     * MILLISECOND.
     */
    private final String formatLoginDaysAgo(long timeMillis) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(timeMillis);
        cal2.set(11, 0);
        cal2.set(12, 0);
        cal2.set(13, 0);
        cal2.set(14, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long diff = calendar.getTimeInMillis() - cal2.getTimeInMillis();
        // Rounding instead of truncating still counts a 23- or 25-hour daylight-saving day as one.
        // For example, a login yesterday at 23:50 checked today at 00:10 gives midnights
        // 86,400,000 ms apart, so days = 1.
        int days = (int) Math.round(diff / 86400000.0d);
        if (days == 0) {
            return ResourceStrings.getString(R.string.mihaa_today);
        }
        // A future login (negative days) and any gap over 99 both show 99; a 150-day gap becomes
        // 99.
        if (days < 0 || days > 99) {
            days = 99;
        }
        String format = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_previous_login_num), Integer.valueOf(days));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    private static final void notifyMemberSelected$lambda$0(FamilyMemberAdapter this$0, CellViewHolder holder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        BaseRecyclerAdapter.OnItemClickListener listener = this$0.getOnItemClickListener();
        if (listener != null) {
            // Adapter positions count header rows, so the header count is subtracted to give the
            // data index; with one header, adapter position 3 reports 2.
            listener.onItemClick(this$0, view, holder.getAdapterPosition() - this$0.getHeaderLayoutCount());
        }
    }

    private static final void notifyMemberClicked$lambda$3(FamilyMemberAdapter this$0, CellViewHolder holder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        BaseRecyclerAdapter.OnItemClickListener listener = this$0.getOnItemClickListener();
        if (listener != null) {
            // Same header-adjusted position as the avatar click, so the listener can tell the
            // clicks apart only by the view it receives.
            listener.onItemClick(this$0, view, holder.getAdapterPosition() - this$0.getHeaderLayoutCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createMemberHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The casts assume every item is a HistoryItem and every holder came from
        // createMemberHolder.
        bindMember((CellViewHolder) holder, (HistoryItem) item);
    }

    public void bindMember(CellViewHolder holder, HistoryItem member) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (member != null) {
            ImageLoaderProxy.getInstance().displayInImageView(member.avatarUrl, (ImageView) holder.getView(R.id.mihaa_ivAvatar));
            holder.setText(R.id.mihaa_tvName, member.nickname);
            holder.setText(R.id.mihaa_tvValue, MedalNumberFormatter.formatCompactAlt(member.value));
            // onlineStatus 1 shows the today text directly, without any date arithmetic.
            if (member.onlineStatus == 1) {
                holder.setText(R.id.mihaa_tvStatus, ResourceStrings.getString(R.string.mihaa_today));
            } else {
                // lastLoginTime is taken as seconds and widened to long before multiplying by
                // 1000, so a large value cannot overflow int.
                holder.setText(R.id.mihaa_tvStatus, formatLoginDaysAgo(((long) member.lastLoginTime) * 1000));
            }
            holder.setText(R.id.mihaa_tvRole, FamilyRoleInfo.roleName(member.role));
            // The text is set for every role, but only roles 1, 2 and 3 show it; 0 is VISIBLE and
            // 8 is GONE.
            if (member.role == 1 || member.role == 2 || member.role == 3) {
                holder.setVisibility(R.id.mihaa_tvRole, 0);
            } else {
                holder.setVisibility(R.id.mihaa_tvRole, 8);
            }
            // The early return skips the hiding branch. Holders are reused, so the other path must
            // both hide the icon and drop the listener, or a row would keep a previous row's click
            // handler.
            if (isDeletable(member.role)) {
                holder.setOnClickListener(R.id.mihaa_ivDele, new MemberClickListener(this, holder, 1));
                holder.setVisibility(R.id.mihaa_ivDele, 0);
                return;
            }
            holder.setVisibility(R.id.mihaa_ivDele, 8);
            holder.setOnClickListener(R.id.mihaa_ivDele, null);
        }
    }

    public CellViewHolder createMemberHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CellViewHolder holder = HolderInflater.inflate(parent, "parent", parent, R.layout.mihaa_family_recy_item_member);
        // The avatar listener is attached once per holder, not on every bind; it is built with 0
        // here, while the delete icon's listener is built with 1.
        holder.setOnClickListener(R.id.mihaa_ivAvatar, new MemberClickListener(this, holder, 0));
        return holder;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
