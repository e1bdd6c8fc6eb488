/*
 * Binds theme cells into RecyclerView rows, each showing a background image, a name, an info badge
 * and a selection icon. Views are inflated from one item layout and looked up once in
 * ThemeViewHolder. bindThemeItem chooses the badge text, background and icon from the cell's
 * fields, with separate paths for cells whose token count is zero and cells whose token count is
 * not.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RoomThemeAdapter extends BaseRecyclerAdapter {

    public transient char charValue;
    public transient long longValue;

    /**
     * The four child views are found once, in the constructor, so binding never searches the row
     * again.
     */
    public static final class ThemeViewHolder extends CellViewHolder {
        public transient long longValue;
        public transient int intValue;
        public transient float floatValue;
        public final ActionCardLiveRelatedConversationModel themeBackground;
        public final TextView themeInfo;
        public final TextView themeName;
        public final ImageView selectIcon;

        public ThemeViewHolder(View view) {
            super(view);
            this.themeBackground = (ActionCardLiveRelatedConversationModel) view.findViewById(R.id.mihaa_iv_theme_bg);
            this.themeInfo = (TextView) view.findViewById(R.id.mihaa_tv_theme_info);
            this.themeName = (TextView) view.findViewById(R.id.mihaa_tv_theme_name);
            this.selectIcon = (ImageView) view.findViewById(R.id.mihaa_iv_select_theme);
        }

        /**
         * Always full opacity, whatever the row's state.
         */
        public float getAlpha() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        /**
         * Each item takes one span whatever spanCount is, so a grid of 3 spans shows 3 themes per
         * row.
         */
        public int getItemSpan(int spanCount) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        /**
         * Returns 1.0 for any scroll values.
         */
        public float getOffset(float scroll, float totalScroll) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }

    public RoomThemeAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createThemeViewHolder(viewGroup, viewType);
    }

    /**
     * The items must be HistoryRecord2.HistoryCell and the holders must come from
     * createThemeViewHolder; any other type throws ClassCastException in the casts.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindThemeItem((CellViewHolder) holder, (HistoryRecord2.HistoryCell) obj);
    }

    /**
     * Rows are recycled, so every branch sets the badge's visibility, background, text and
     * drawables again, and no earlier row's state is left behind.
     */
    public void bindThemeItem(CellViewHolder baseViewHolder, HistoryRecord2.HistoryCell recognitionRecord) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) baseViewHolder;
        if (recognitionRecord.getTokenCount() == 0) {
            if (recognitionRecord.getGroupValue() == 1) {
                String string = ResourceStrings.getString(R.string.mihaa_room_theme_price);
                // A name that converts to a positive number, such as "30", is used as the first
                // price argument; otherwise the value from getExtra() is used.
                String name = UserBadgeUtils.toIntSafe(recognitionRecord.getName()) > 0 ? recognitionRecord.getName() : recognitionRecord.getExtra();
                themeViewHolder.themeInfo.setText(UserBadgeUtils.formatSafe(string, name, recognitionRecord.getDetail()));
                themeViewHolder.themeInfo.setVisibility(View.VISIBLE);
                ImageLoaderProxy.getInstance().displayWithTransform(Integer.valueOf(R.drawable.mihaa_kroom_them_add_def), themeViewHolder.themeBackground, new DisplayOptions.Builder().setCacheable(true).setSize(Integer.MIN_VALUE, Integer.MIN_VALUE).setScaleType(ImageView.ScaleType.FIT_XY).build());
                themeViewHolder.themeInfo.setBackgroundResource(R.drawable.mihaa_room_theme);
                Drawable drawable = this.context.getResources().getDrawable(R.drawable.mihaa_gold);
                // setCompoundDrawables draws nothing without bounds, so the gold icon is sized to
                // 11.34dp square before it is attached.
                drawable.setBounds(0, 0, Dimens2.dpToPx(11.34f), Dimens2.dpToPx(11.34f));
                themeViewHolder.themeInfo.setCompoundDrawables(drawable, null, null, null);
            } else {
                // When groupValue is not 1, the background comes from RoomController, and the
                // badge is hidden.
                ImageLoaderProxy.getInstance().displayWithTransform(RoomController.getInstance().getBackgroundRes(), themeViewHolder.themeBackground, DisplayOptions.DEFAULT);
                themeViewHolder.themeInfo.setVisibility(View.GONE);
            }
            themeViewHolder.themeName.setText(recognitionRecord.getTag());
        } else {
            // When the token count is not zero, the name is cleared and the caption image is
            // loaded; the badge is made visible and its drawables cleared, then each case below
            // fills it.
            themeViewHolder.themeName.setText("");
            ImageLoaderProxy.getInstance().displayInImageView(recognitionRecord.getCaption(), themeViewHolder.themeBackground);
            themeViewHolder.themeInfo.setVisibility(View.VISIBLE);
            themeViewHolder.themeInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            // The cases are checked in order: position 2 (free), then rating or sortOrder above
            // zero (renewal), then groupValue 1 (label status), then position 1 (activity unlock),
            // and otherwise the price.
            if (recognitionRecord.getPosition() == 2) {
                themeViewHolder.themeInfo.setBackgroundResource(R.drawable.mihaa_room_theme_free);
                themeViewHolder.themeInfo.setCompoundDrawables(null, null, null, null);
                themeViewHolder.themeInfo.setText(ResourceStrings.getString(R.string.mihaa_free));
            } else if (recognitionRecord.getRating() > 0 || recognitionRecord.getSortOrder() > 0) {
                themeViewHolder.themeInfo.setBackgroundResource(R.drawable.mihaa_room_theme_renewal);
                // The renewal text is an icon span, then a decoded separator, then the time left.
                SpannableStringBuilder builder = SpannableStringBuilder.valueOf(ImageSpanFactory.create(Integer.valueOf(R.drawable.mihaa_kroom_theme_downtime), Dimens2.iconSize, Dimens2.iconSize, R.drawable.mihaa_default_load_icon_logo));
                builder.append(StringDecoder.decode("Tw==="));
                // Days take priority: rating 3 shows the days format with 3; with rating 0 and
                // sortOrder 5, the hours format shows 5.
                if (recognitionRecord.getRating() > 0) {
                    builder.append((CharSequence) UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_theme_renewal_days), Integer.valueOf(recognitionRecord.getRating())));
                } else {
                    builder.append((CharSequence) UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_theme_renewal_hour), Integer.valueOf(recognitionRecord.getSortOrder() > 0 ? recognitionRecord.getSortOrder() : 1)));
                }
                themeViewHolder.themeInfo.setText(builder);
            } else if (recognitionRecord.getGroupValue() == 1) {
                // A label that cannot be read as a number gives -1 and falls into the last case,
                // which hides the badge; status 0 shows under review, 2 shows approval failed, and
                // 1 shows expired.
                int status = UserBadgeUtils.toIntOr(recognitionRecord.getLabel(), -1);
                if (status == 0) {
                    themeViewHolder.themeInfo.setBackgroundResource(R.drawable.mihaa_room_theme_ing);
                    themeViewHolder.themeInfo.setCompoundDrawables(null, null, null, null);
                    themeViewHolder.themeInfo.setText(ResourceStrings.getString(R.string.mihaa_under_review));
                } else if (status == 2) {
                    themeViewHolder.themeInfo.setBackgroundResource(R.drawable.mihaa_room_theme_ing);
                    themeViewHolder.themeInfo.setCompoundDrawables(null, null, null, null);
                    themeViewHolder.themeInfo.setText(ResourceStrings.getString(R.string.mihaa_approval_fail));
                } else if (status == 1) {
                    themeViewHolder.themeInfo.setText(ResourceStrings.getString(R.string.mihaa_is_expired));
                    themeViewHolder.themeInfo.setBackgroundResource(R.drawable.mihaa_room_theme);
                    themeViewHolder.themeInfo.setCompoundDrawables(null, null, null, null);
                } else {
                    themeViewHolder.themeInfo.setVisibility(View.GONE);
                }
            } else if (recognitionRecord.getPosition() == 1) {
                themeViewHolder.themeInfo.setBackgroundResource(R.drawable.mihaa_room_theme);
                themeViewHolder.themeInfo.setCompoundDrawables(null, null, null, null);
                themeViewHolder.themeInfo.setText(ResourceStrings.getString(R.string.mihaa_activity_unlock));
            } else {
                // Default case: the price comes from getExtra() and getDetail(), and the gold icon
                // is sized the same way as in the first branch.
                themeViewHolder.themeInfo.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_theme_price), recognitionRecord.getExtra(), recognitionRecord.getDetail()));
                themeViewHolder.themeInfo.setBackgroundResource(R.drawable.mihaa_room_theme);
                Drawable drawable2 = this.context.getResources().getDrawable(R.drawable.mihaa_gold);
                drawable2.setBounds(0, 0, Dimens2.dpToPx(11.34f), Dimens2.dpToPx(11.34f));
                themeViewHolder.themeInfo.setCompoundDrawables(drawable2, null, null, null);
            }
        }
        // Set for every cell, so a recycled row never keeps the previous row's selection mark.
        themeViewHolder.selectIcon.setVisibility(recognitionRecord.getKind() > 0 ? View.VISIBLE : View.GONE);
    }

    public CellViewHolder createThemeViewHolder(ViewGroup viewGroup, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout parameters resolve.
        return new ThemeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_room_theme, viewGroup, false));
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Every item id maps to type 1, so all rows share the same view type.
     */
    public int getItemType(long itemId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

}
