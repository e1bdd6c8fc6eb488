package subarea.filepath.axis.deadline.hugging.toprk;

/** Lays the gift panel's tabs out once the panel is attached (GiftPagerAdapter.showTabs). */
public final class ShowTabsRunnable implements Runnable {
    public final GiftPanel panel;

    public ShowTabsRunnable(GiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        GiftPagerAdapter.showTabs(panel);
    }
}
