package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;

/**
 * The room's Lucky 777 (roulette) entry, inflated from mihaa_vsLucky777: shown while the roulette runs (state 1),
 * hidden otherwise; a tap opens its page with the roulette's text and height ratio, as the turntable entry does.
 */
public final class Lucky777Holder {
    public final View root;
    public RouletteInfo data;

    public Lucky777Holder(View root) {
        this.root = root;
        root.setOnClickListener(clicked -> openPage());
    }

    public View getRoot() {
        return root;
    }

    public void bind(RouletteInfo info) {
        data = info;
        root.setVisibility(info != null && info.state == 1 ? View.VISIBLE : View.GONE);
    }

    private void openPage() {
        RouletteInfo info = data;
        if (info == null || TextUtils.isEmpty(info.text)) return;
        Bundle bundle = new Bundle();
        bundle.putFloat(CelloObserverRegisteringView.KEY_RATIO, info.scale);
        bundle.putString(CelloObserverRegisteringView.KEY_LABEL, info.text);
        SeatDialogController.getInstance().launchActivity(bundle);
    }
}
