package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.nown.ciefq.R;

/**
 * Binding for the wallet screen (C34OperatorActivity): the balance line and the product list.
 */
public final class ActivityOperatorBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView totalText;

    private ActivityOperatorBinding(LinearLayout root, RecyclerView recyclerView, TextView totalText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.totalText = totalText;
    }

    public static ActivityOperatorBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.mihaa_activity_operator, null, false));
    }

    public static ActivityOperatorBinding bind(View rootView) {
        return new ActivityOperatorBinding((LinearLayout) rootView,
                (RecyclerView) rootView.findViewById(R.id.mihaa_recycler_view),
                (TextView) rootView.findViewById(R.id.mihaa_tv_total));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
