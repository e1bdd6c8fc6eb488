/*
 * Binds car entries into RecyclerView rows. onCreateItemHolder inflates the mihaa_item_car layout
 * into a CarViewHolder, which looks up its icon, name, count and height views once. bindItem then
 * casts the holder and data and hands them to bindCarItem. bindCarItem loads the icon through
 * ImageLoader, sets the name, and picks either a days-left label or an expired label with a
 * matching background. It also posts a task that sets the row's top padding from its measured
 * height, so binding only works on holders this class created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CarCellDelegate extends BaseRecyclerAdapter {
    public transient char markerChar;
    public transient long markerTime;

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Throws ClassCastException unless data is a CarData.Entry; the holder must also be a
        // CarViewHolder, since bindCarItem casts it again.
        bindCarItem((BaseViewHolder) holder, (CarData.Entry) data);
    }

    /**
     * Gives the same weight, 1, for any character.
     */
    public int charWeight(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void onRange(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void bindCarItem(BaseViewHolder holder, CarData.Entry model) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Holders from createCarViewHolder are always CarViewHolder, so this cast holds for rows
        // made by onCreateItemHolder.
        CarViewHolder carViewHolder = (CarViewHolder) holder;
        ImageLoader.getInstance().load(model.getIconUrl(),carViewHolder.carIcon);
        carViewHolder.nameView.setText(model.getName());
        // getCount is unboxed with intValue, so it must not return null. For example, leftDays 5
        // shows the days-left text with 5, leftDays 0 with count 2 shows it with 1, and leftDays 0
        // with count 0 falls to the expired branch.
        if(model.getLeftDays()>0||model.getCount().intValue()>0){
            // The days-left label never shows a number below 1, because a leftDays that is not
            // positive is replaced by 1 here.
            carViewHolder.countView.setText(UserBadgeUtils.format( ResourceUtils.getString(R.string.mihaa_car_leftday),model.getLeftDays()>0?model.getLeftDays():1));
            carViewHolder.countView.setBackgroundResource(R.drawable.mihaa_shape_car_count_bg);
        } else {
            // Both branches set text and background together, so a recycled row never keeps the
            // other state's background.
            carViewHolder.countView.setText(ResourceUtils.getString(R.string.mihaa_kroom_lucky_expired));
            carViewHolder.countView.setBackgroundResource(R.drawable.mihaa_shape_car_expired_bg);
        }
        // 根据测得的高度设置顶部内边距
        carViewHolder.heightLayout.post(new Runnable() {
            public transient long lastTime;
            public transient int counter;
            public transient float scale;

            public int compareTimes(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float getScale() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            public int scaleIndex(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            // Runs later from the view's message queue rather than during binding, so the height
            // is read after binding returns, which gives the row a chance to be measured first.
            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                int layoutHeight =carViewHolder.heightLayout .getMeasuredHeight();
                float proportion =0.03f;
                // Padding is 3% of the height, truncated: 400 px gives 12, 50 gives 1 (from 1.5),
                // and any height under 34 gives 0.
                int margin = (int) (layoutHeight * proportion);
                // Left, right and bottom padding are set to 0, replacing whatever the layout
                // declared.
                carViewHolder.heightLayout.setPadding(0,margin,0,0);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createCarViewHolder(parent, viewType);
    }

    public BaseViewHolder createCarViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own layout params apply.
        View v = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_car, parent, false);
        return new CarViewHolder(v);
    }

    /**
     * Keeps the row's views, found once by id at creation, so each bind reads fields instead of
     * searching the view tree.
     */
    public static final class CarViewHolder extends BaseViewHolder {
        public transient long lastTime;
        public transient int counter;
        public transient float scale;
        /**
         * 车
         */
        public final ImageView carIcon;
        /**
         * 车名字
         */
        public final TextView nameView;
        /**
         * 车数量
         */
        public final TextView countView;

        public final RelativeLayout heightLayout;

        public CarViewHolder(View v) {
            super(v);
            carIcon = v.findViewById(R.id.mihaa_iv_car);
            heightLayout = v.findViewById(R.id.mihaa_rl_height);
            countView = v.findViewById(R.id.mihaa_tv_car_count);
            nameView = v.findViewById(R.id.mihaa_tv_car_name);
            TextView descView = v.findViewById(R.id.mihaa_tv_car_desc);
        }

        public int compareTimes(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float getScale() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public long scaleIndex(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }
}
