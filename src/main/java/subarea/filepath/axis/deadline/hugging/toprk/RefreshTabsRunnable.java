package subarea.filepath.axis.deadline.hugging.toprk;

/** Lays the cached tabs out again, then reloads the open page (GiftPagerAdapter.showTabs). */
public final class RefreshTabsRunnable implements Runnable {
    public final GiftPanel panel;

    public RefreshTabsRunnable(GiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        GiftPagerAdapter.showTabs(panel);
    }
}
