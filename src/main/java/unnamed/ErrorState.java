package unnamed;

public class ErrorState {
    private VipStatus vipStatus;

    public final VipStatus getVipStatus() {
        return this.vipStatus;
    }
}
