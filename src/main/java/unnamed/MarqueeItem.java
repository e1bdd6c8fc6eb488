package unnamed;

/** One rebate notice of the gift panel's marquee: the user, his avatar and the rebate amount. */
public class MarqueeItem {
    public Long userId;
    public Long rebateAmount;
    public String avatarUrl;
}
