/*
 * Defers one of two static computations on a stored response until invoke: mode 0 returns
 * JNsCommVipGrowthSearchClientShowInfoRsp.resolveScreenHeight(rsp), and any other mode returns
 * resolveKeyboardThreshold(rsp). Each call computes again; nothing is cached.
 */
package unnamed;

import subarea.filepath.axis.deadline.JNsCommVipGrowthSearchClientShowInfoRsp;
import kotlin.jvm.functions.Function0;

public final class ShowInfoSupplier implements Function0 {
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return JNsCommVipGrowthSearchClientShowInfoRsp.resolveScreenHeight(rsp);
            default:
                return JNsCommVipGrowthSearchClientShowInfoRsp.resolveKeyboardThreshold(rsp);
        }
    }

    public final JNsCommVipGrowthSearchClientShowInfoRsp rsp;
    public final int mode;

    public ShowInfoSupplier(JNsCommVipGrowthSearchClientShowInfoRsp rsp, int mode) {
        this.mode = mode;
        this.rsp = rsp;
    }


}
