/*
 * Shows a list of user title rows, where each RowItem's viewType picks both the layout that is
 * inflated and how the row's fields are drawn. onCreateViewHolder builds a shared outer item
 * layout and inflates one type-specific child into its container. onBindViewHolder then fills that
 * child from the row's image, title, background resource, resource and targetId. Title colour and
 * size are read only when a holder is created. Tapping a family tag with a positive targetId opens
 * an activity for that id and reports the click.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class UserTitleAdapter extends BaseRecyclerAdapter {

    /**
     * Used for medal images whose resource is an HTTP link: full-colour ARGB_8888 bitmaps, with
     * Integer.MIN_VALUE passed for both override dimensions.
     */
    public final DisplayOptions iconOptions = new DisplayOptions.Builder()
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .overrideSize(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .build();
    /**
     * Used for every other image: the low-memory setting with the same override values.
     */
    public final DisplayOptions defaultOptions = new DisplayOptions.Builder()
            .lowMemoryConfig(true)
            .overrideSize(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .build();
    /**
     * Holds a colour resource id, not a colour value; each new holder passes it to
     * setTextColorRes.
     */
    public int titleColor = R.color.mihaa_pure_white;
    /**
     * Text size given to the title view of each holder created after it is set.
     */
    public float titleSize = 9f;

    // Entry point used by the family tag click listener
    public static void onTagClick(UserTitleAdapter adapter, RowItem item, View view) {
        handleClick(adapter, item, view);
    }

    private static final void handleClick(UserTitleAdapter adapter, RowItem item, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$this_apply");
        // Opens the proxy activity for the row's targetId using the adapter's context, then
        // reports the click through CallbackDispatcher.
        ChameleonProxyActivity.LAUNCHER.start(adapter.context, item.targetId);
        CallbackDispatcher.addDecodedParam("itzRyPngOw9MBgU==", new Analytics.Builder(StringDecoder.decode("DgIXcQgOGgdCGjYNCRwKAgZJCw===")),
                StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object t) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindUserTitle((CellViewHolder) holder, (RowItem) t);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createUserTitleHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The row's own viewType field picks the holder layout, so rows of different kinds can
        // share one list.
        return ((RowItem) getData().get(position)).viewType;
    }

    public void bindUserTitle(CellViewHolder holder, RowItem t) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Intrinsics.checkNotNullParameter(holder, "holder");
        // Null rows are skipped, which leaves the recycled holder showing whatever it last bound.
        if (t == null) return;

        int itemViewType = t.viewType;
        // Each branch must match the layout that createUserTitleHolder inflated for the same
        // viewType, because a view id missing from that layout gives null from getViewOrNull.
        // Types 2, 4, 8 and any others not listed fall to the last branch.
        if (itemViewType == 0) {
            ImageLoaderProxy.getInstance().displayWithTransform(t.image, (ImageView) holder.getViewOrNull(R.id.mihaa_ivIcon), defaultOptions);
            holder.setText(R.id.mihaa_tvTitle, t.title);
            holder.itemView.setBackgroundResource(t.bgRes);
        } else if (itemViewType == 1) {
            WealthLevelView view_wealth_level =
                    (WealthLevelView) holder.getViewOrNull(R.id.mihaa_wealthLevelView);
            // The null check lets a holder whose layout lacks this view bind without failing.
            if (view_wealth_level != null) {
                view_wealth_level.setContent(t.image, t.bgRes, t.title);
            }
        } else if (itemViewType == 3) {
            holder.itemView.setBackgroundResource(t.bgRes);
            holder.setText(R.id.mihaa_tvTitle, t.title);
        } else if (itemViewType == 5) {
            ImageLoaderProxy.getInstance().displayWithTransform(t.image, (ImageView) holder.getViewOrNull(R.id.mihaa_iv_family_tag_preview), defaultOptions);
            holder.setBackgroundRes(R.id.mihaa_tv_family_tag_preview, t.bgRes);
            holder.setText(R.id.mihaa_tv_family_tag_preview, t.title);
            // A click listener is attached only when targetId is positive; otherwise any earlier
            // one is removed.
            if (t.targetId > 0) {
                holder.setOnClickListener(R.id.mihaa_tv_family_tag_preview, clicked -> UserTitleAdapter.onTagClick(this, t, clicked));
            } else {
                holder.setOnClickListener(R.id.mihaa_tv_family_tag_preview, null);
                // Clickable is turned off as well, so a recycled holder that earlier had a
                // listener stops taking taps.
                holder.getViewOrNull(R.id.mihaa_tv_family_tag_preview).setClickable(false);
            }
        } else if (itemViewType == 6) {
            holder.setText(R.id.mihaa_tvTitle, t.title);
            // Draws a resource bubble around the title, with the 49 dp and 7.6 dp values converted
            // to pixels and the shared Dimens2 insets passed alongside them.
            BubbleImages.showResourceBubble(t.resource, holder.getViewOrNull(R.id.mihaa_tvTitle), Dimens2.dpToPx(49.0f), Dimens2.bubbleInsetHorizontal, Dimens2.bubbleInsetVertical, Dimens2.dpToPx(7.6f));
        } else if (itemViewType == 7) {
            holder.setText(R.id.mihaa_tvName, t.title);
            UserBadgeUtils.bindView(t.resource, holder.getViewOrNull(R.id.mihaa_tvName));
        } else if (itemViewType == 9) {
            F364673View view = (F364673View) holder.getViewOrNull(R.id.mihaa_uidView);
            if (view != null) {
                // Passes targetId together with the title to the view, and only when the layout
                // holds one.
                view.setLabel(t.targetId, t.title);
            }
        } else {
            // For a RankLabelItem, the string form of resource is the rank key, and
            // NationalFlagLoader draws the medal; the method returns before reaching the generic
            // image load.
            if (t instanceof RankLabelItem) {
                String rank_num = t.resource.toString();
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                NationalFlagLoader.load(rank_num, itemView, R.id.mihaa_ivMedal);
                return;
            }
            // Otherwise resource is loaded as an image: an HTTP link gets iconOptions and anything
            // else gets defaultOptions.
            ImageLoaderProxy.getInstance().displayWithTransform(t.resource,
                    (ImageView) holder.getViewOrNull(R.id.mihaa_ivMedal),
                    UserBadgeUtils.isHttpLink(t.resource) ?
                            iconOptions
                            : defaultOptions);
        }
    }

    public CellViewHolder createUserTitleHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Every type starts from the same basic item layout, and the type-specific part goes into
        // its container below.
        CellViewHolder holder = CallbackDispatcher.createWrapper(parent, "parent", parent, R.layout.mihaa_kroom_recy_item_user_title_basic);
        ViewGroup title_content = (ViewGroup) holder.getViewOrNull(R.id.mihaa_ll_user_title_basic);

        if (title_content != null) {
            // The container is emptied first so that it holds only the one child inflated here.
            title_content.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Starts as the text layout, which types 3 and 6 keep because their case breaks
            // without reassigning it.
            int layoutId = R.layout.mihaa_kroom_recy_item_user_title_txt;
            // Types 7 and 8 share one layout, while types not listed, such as 4, get the image
            // layout.
            switch (viewType) {
                case 0:
                    layoutId = R.layout.mihaa_kroom_recy_item_user_title;
                    break;
                case 1:
                    layoutId = R.layout.mihaa_kroom_recy_item_user_wealth_level_view;
                    break;
                case 3:
                case 6:
                    break;
                case 2:

                    layoutId = R.layout.mihaa_kroom_recy_item_user_title_imge_medal;
                    break;
                case 7:
                case 8:
                    layoutId = R.layout.mihaa_kroom_layout_memeship_user_lv;
                    break;
                case 5:

                    layoutId = R.layout.mihaa_item_family_tag;
                    break;
                case 9:
                    layoutId = R.layout.mihaa_kroom_recy_item_user_good_number;
                    break;
                default:
                    layoutId = R.layout.mihaa_kroom_recy_item_user_title_imge;
                    break;
            }

            // Inflating with attachToRoot false and then calling addView applies the container's
            // layout params and adds the child exactly once.
            title_content.addView(inflater.inflate(layoutId, title_content, false));
        }
        // Because these are applied at creation, later calls to the setters reach only holders
        // created after them.
        holder.setTextColorRes(R.id.mihaa_tvTitle, titleColor);
        holder.setTextSize(R.id.mihaa_tvTitle, titleSize);
        // Type 6 replaces the configured colour and size with white and 9. It then adds start
        // padding from Dimens2.titleInsetStart, keeping the other paddings, and sets a bold italic
        // serif face.
        if (viewType == 6) {

            holder.setTextColorRes(R.id.mihaa_tvTitle, R.color.mihaa_pure_white);
            holder.setTextSize(R.id.mihaa_tvTitle, 9f);
            View findView = holder.getViewOrNull(R.id.mihaa_tvTitle);
            TextView titleView = findView instanceof TextView ? (TextView) findView : null;
            if (titleView != null) {
                titleView.setPaddingRelative(Dimens2.titleInsetStart, titleView.getPaddingTop(), titleView.getPaddingEnd(), titleView.getPaddingBottom());
                titleView.setTypeface(Typeface.SERIF, Typeface.BOLD_ITALIC);
            }
        }
        return holder;
    }

    /**
     * Takes a colour resource id, and only holders created after the call use it.
     */
    public final void setTitleColor(int titleColor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.titleColor = titleColor;
    }

    /**
     * Only holders created after this call pick up the new size.
     */
    public final void setTitleSize(float titleSize) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.titleSize = titleSize;
    }
}
