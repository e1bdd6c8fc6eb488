package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import unnamed.SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler.ActivityRoom;

/**
 * The room pager of the activity banner row: one page a room, showing its name. It reads the
 * holder's own room list, so notifyChanged after that list is refilled redraws the pages.
 */
public final class ActivityRoomPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<ActivityRoom> rooms;

    public ActivityRoomPagerAdapter(Context context, List<ActivityRoom> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(rooms.get(position).getName());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
