package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view holder that caches the views it looks up by id and sets their text, images, colours and clicks.
 */
public class CellViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /** The item view. */
    public final View rootView;
    private ViewBinding binding;

    public CellViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public CellViewHolder(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /** A holder for a bound row: the binding's root is the item view, getBinding hands the binding back. */
    public CellViewHolder(ViewBinding binding) {
        this(binding.getRoot());
        this.binding = binding;
    }

    /** The binding this holder was made from, or null for a holder made from a view. */
    public ViewBinding getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getViewOrNull(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) views.put(id, view);
        }
        return (V) view;
    }

    public <V extends View> V getView(int id) {
        return getViewOrNull(id);
    }

    public <V extends View> V findView(int id) {
        return getViewOrNull(id);
    }

    public <V extends View> V findViewById(int id) {
        return getViewOrNull(id);
    }

    public int getItemPosition() {
        return getAdapterPosition();
    }

    public CellViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public CellViewHolder setText(int id, int textRes) {
        TextView view = getView(id);
        view.setText(textRes);
        return this;
    }

    public CellViewHolder setTextRes(int id, int textRes) {
        return setText(id, textRes);
    }

    /** Takes a colour, or a colour resource id (0x7f…), which it resolves. */
    public CellViewHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(resolveColor(color));
        return this;
    }

    public CellViewHolder setTextColorRes(int id, int colorRes) {
        TextView view = getView(id);
        if (view != null) view.setTextColor(itemView.getContext().getResources().getColor(colorRes, null));
        return this;
    }

    public CellViewHolder setTextSize(int id, float sizeSp) {
        TextView view = getView(id);
        if (view != null) view.setTextSize(sizeSp);
        return this;
    }

    public CellViewHolder setVisibility(int id, int visibility) {
        View view = getView(id);
        if (view != null) view.setVisibility(visibility);
        return this;
    }

    public CellViewHolder setViewVisibility(int id, int visibility) {
        return setVisibility(id, visibility);
    }

    public CellViewHolder setVisible(int id, boolean visible) {
        return setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }

    public CellViewHolder setViewVisible(int id, boolean visible) {
        return setVisible(id, visible);
    }

    public CellViewHolder setViewFlag(int id, boolean visible) {
        return setVisible(id, visible);
    }

    public CellViewHolder setChecked(int id, boolean checked) {
        View view = getView(id);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
        return this;
    }

    public CellViewHolder setSelected(int id, boolean selected) {
        getView(id).setSelected(selected);
        return this;
    }

    public CellViewHolder setEnabled(int id, boolean enabled) {
        getView(id).setEnabled(enabled);
        return this;
    }

    public CellViewHolder setBackgroundRes(int id, int backgroundRes) {
        getView(id).setBackgroundResource(backgroundRes);
        return this;
    }

    public CellViewHolder setBackgroundColor(int id, int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }

    public CellViewHolder setImageResource(int id, int imageRes) {
        ImageView view = getView(id);
        view.setImageResource(imageRes);
        return this;
    }

    public CellViewHolder setImageRes(int id, int imageRes) {
        return setImageResource(id, imageRes);
    }

    public CellViewHolder setImageDrawable(int id, Drawable drawable) {
        ImageView view = getView(id);
        view.setImageDrawable(drawable);
        return this;
    }

    public CellViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public CellViewHolder setClickListener(int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }

    private int resolveColor(int color) {
        if ((color >>> 24) == 0x7f) {
            try {
                return itemView.getContext().getResources().getColor(color, null);
            } catch (Resources.NotFoundException notAColorRes) {
                return color;
            }
        }
        return color;
    }

    /** Creates holders for a layout. */
    public static final class ViewHolderCreator {
        private ViewHolderCreator() {
        }

        public static CellViewHolder createViewHolder(ViewGroup parent, int layoutRes) {
            return new CellViewHolder(parent, layoutRes);
        }
    }
}
