package unnamed;

import android.view.ViewTreeObserver;

import subarea.filepath.axis.deadline.JNsCommVipGrowthSearchClientShowInfoRsp;

/** The layout listener of a JNsCommVipGrowthSearchClientShowInfoRsp: each layout pass schedules its keyboard hint check. */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final JNsCommVipGrowthSearchClientShowInfoRsp view;
    public final int kind;

    public GlobalLayoutCallback(JNsCommVipGrowthSearchClientShowInfoRsp view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        JNsCommVipGrowthSearchClientShowInfoRsp.requestHintUpdate(this.view);
    }
}
