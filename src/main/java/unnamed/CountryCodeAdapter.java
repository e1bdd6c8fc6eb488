/*
 * Binds CountryZone entries to rows of a recycler list and reports taps to a RankPageListener.
 * onCreateViewHolder inflates a row, and CountryViewHolder looks up its views once.
 * onBindViewHolder fills those views and stores the row's adapter position as a tag on the
 * container. onClick reads that tag back and passes it to the listener. The adapter instance is
 * the click listener for every row it binds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CountryCodeAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    public transient int spareInt;
    public transient float spareFloat;
    public final Context context;
    public final RankPageListener listener;

    public CountryCodeAdapter(Context context, RankPageListener rankPageListener) {
        this.context = context;
        this.listener = rankPageListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CountryViewHolder countryViewHolder = (CountryViewHolder) viewHolder;
        CountryZone countryItem = (CountryZone) obj;
        // One listener serves all rows, so the row has to be identified by the tag set on the next
        // line, not by the listener.
        countryViewHolder.container.setOnClickListener(this);
        // The position is captured at bind time and stored under the container's own id as tag
        // key, which is the key onClick reads for that id.
        countryViewHolder.container.setTag(R.id.mihaa_item_country_total_layout, Integer.valueOf(countryViewHolder.getAdapterPosition()));
        // When name and displayName are equal, only one is shown. Otherwise BuilderConcat writes
        // displayName and a second string into the builder, and name plus a decoded suffix are
        // appended after it.
        if (countryItem.name.equals(countryItem.displayName)) {
            countryViewHolder.nameView.setText(countryItem.displayName);
        } else {
            StringBuilder builder = new StringBuilder();
            BuilderConcat.appendValueAndKey(builder, countryItem.displayName, "Rw===");
            countryViewHolder.nameView.setText(builder.append(countryItem.name).append(StringDecoder.decode("Rg===")).toString());
        }
        // The country code is inserted into the mihaa_country_code_simple_s string resource
        // through UserBadgeUtils.formatSafe.
        countryViewHolder.codeView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_country_code_simple_s), countryItem.code));
        // The key header is VISIBLE (0) only for selected items (the first of each group). The return skips the line that
        // sets it GONE (8), where it takes no space. Both branches set visibility, so recycled
        // rows never keep a stale header.
        if (countryItem.selected) {
            countryViewHolder.keyView.setVisibility(View.VISIBLE);
            countryViewHolder.keyView.setText(countryItem.group);
            return;
        }
        countryViewHolder.keyView.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new CountryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.mihaa_list_item_country_code, viewGroup, false));
    }

    /**
     * Returns 1 for any position.
     */
    public int getViewType(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getItemIdAt(float f, float f2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * The position itself is the id, so an item's id changes when it moves in the list.
     */
    @Override
    public long getItemId(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return i;
    }

    @Override
    public void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Bound rows carry the position under the container id, so this branch handles row taps.
        // Any other view sends its plain tag, which is null if none was set.
        if (view.getId() == R.id.mihaa_item_country_total_layout) {
            this.listener.onCountrySelected(view.getId(), (Integer) view.getTag(R.id.mihaa_item_country_total_layout));
        } else {
            this.listener.onCountrySelected(view.getId(), (Integer) view.getTag());
        }
    }

    /**
     * Holds the container, name, code and key views, found once per inflated row so binding does
     * not search the view tree again.
     */
    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public transient int spareInt;
        public transient float spareFloat;
        public final RelativeLayout container;
        public final TextView nameView;
        public final TextView codeView;
        public final TextView keyView;

        public CountryViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.mihaa_item_country_total_layout);
            this.nameView = (TextView) view.findViewById(R.id.mihaa_country_name_tv);
            this.codeView = (TextView) view.findViewById(R.id.mihaa_country_code_tv);
            this.keyView = (TextView) view.findViewById(R.id.mihaa_tvKey);
        }

        public void refresh() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        /**
         * Returns 1 for any input.
         */
        public int sizeFor(float f) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }
}
