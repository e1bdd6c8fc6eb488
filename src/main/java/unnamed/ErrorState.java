package unnamed;

import java.util.List;

public class ErrorState {
    private VipStatus vipStatus;
    private VipDetail vipDetail;
    private List<AwardInfo> awards;

    public final VipStatus getVipStatus() {
        return this.vipStatus;
    }

    public final VipDetail getVipDetail() {
        return this.vipDetail;
    }

    public final List<AwardInfo> getAwards() {
        return this.awards;
    }
}
