package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The view holder of the adapters that name it: CellViewHolder (views cached by id, setters by id) under that name. */
public class BaseViewHolder extends CellViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    /** Creates a holder of layoutRes inflated into parent. */
    public static BaseViewHolder createViewHolder(ViewGroup parent, int layoutRes) {
        return new BaseViewHolder(parent, layoutRes);
    }

    /** The holder's position in the adapter. */
    public int getHolderPosition() {
        return getBindingAdapterPosition();
    }
}
