package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The room's mic detail sheet, made by FACTORY and shown by SeatDialogController: it holds the room's mic apply
 * list (InviteToMicFragment).
 */
public class MicSheet extends BaseDialogFragment {

    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public MicSheet create() {
            return new MicSheet();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.setId(org.nown.ciefq.R.id.mihaa_container);
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(view.getId(), InviteToMicFragment.factory.newInstance()).commit();
        }
    }
}
