/*
 * Defers one of 30 view lookups until invoke is called. The constructor stores a view and a
 * selector. invoke switches on the selector to pick a find method on one of the AccountGuest
 * banner holder types, passes it the stored view, and returns whatever that method returns.
 */
package unnamed;

import android.view.View;

import subarea.filepath.frames.launguage.bach.securing.AccountGuest;

public final class ViewAccessor implements ValueSupplier {
    /**
     * Selector for invoke: 0 through 28 each pick a fixed method, and any other int, negative
     * values included, takes the default branch.
     */
    public final int which;
    /**
     * The view that every lookup receives. It is passed through unchanged and is not checked for
     * null here.
     */
    public final View view;

    /**
     * The parameter order is view first, then selector, the reverse of the field order. Swapping
     * the arguments fails to compile because one is a View and the other an int.
     */
    public ViewAccessor(View view, int i) {
        this.which = i;
        this.view = view;
    }

    /**
     * Nothing is cached, so each call runs the selected lookup again.
     */
    @Override
    public final Object invoke() {
        // Selector numbers do not follow method order within a holder. For example, 1 goes to
        // CoinTimesBannerHolder.findThirdView and 2 to findSecondView, while 4 through 8 call
        // CoinProTimesBannerHolder from findFifthView down to findFirstView.
        switch (this.which) {
            case 0:
                return AccountGuest.CoinTimesBannerHolder.findFirstView(this.view);
            case 1:
                return AccountGuest.CoinTimesBannerHolder.findThirdView(this.view);
            case 2:
                return AccountGuest.CoinTimesBannerHolder.findSecondView(this.view);
            case 3:
                return AccountGuest.CoinTimesBannerHolder.findFourthView(this.view);
            case 4:
                return AccountGuest.CoinProTimesBannerHolder.findFifthView(this.view);
            case 5:
                return AccountGuest.CoinProTimesBannerHolder.findFourthView(this.view);
            case 6:
                return AccountGuest.CoinProTimesBannerHolder.findThirdView(this.view);
            case 7:
                return AccountGuest.CoinProTimesBannerHolder.findSecondView(this.view);
            case 8:
                return AccountGuest.CoinProTimesBannerHolder.findFirstView(this.view);
            case 9:
                return ((AccountGuest.GameBannerHolder) null).findSecondView(this.view);
            case 10:
                return ((AccountGuest.GameBannerHolder) null).findFourthView(this.view);
            case 11:
                return ((AccountGuest.GameBannerHolder) null).findFirstView(this.view);
            case 12:
                return ((AccountGuest.GameBannerHolder) null).findThirdView(this.view);
            case 13:
                return ((AccountGuest.NotifyBannerHolder) null).findSecondView(this.view);
            case 14:
                return ((AccountGuest.NotifyBannerHolder) null).findThirdView(this.view);
            case 15:
                return ((AccountGuest.NotifyBannerHolder) null).findSixthView(this.view);
            case 16:
                return ((AccountGuest.NotifyBannerHolder) null).findFourthView(this.view);
            case 17:
                return ((AccountGuest.NotifyBannerHolder) null).findFifthView(this.view);
            case 18:
                return ((AccountGuest.HallOfFameBannerHolder) null).findFirstView(this.view);
            case 19:
                return ((AccountGuest.HeartBeatBannerHolder) null).findFourthView(this.view);
            case 20:
                return ((AccountGuest.HeartBeatBannerHolder) null).findFirstView(this.view);
            case 21:
                return ((AccountGuest.HeartBeatBannerHolder) null).findThirdView(this.view);
            case 22:
                return ((AccountGuest.LuckyBagBannerHolder) null).findFourthView(this.view);
            case 23:
                return ((AccountGuest.LuckyBagBannerHolder) null).findSecondView(this.view);
            case 24:
                return ((AccountGuest.LuckyBagBannerHolder) null).findFirstView(this.view);
            case 25:
                return ((AccountGuest.LuckyBagBannerHolder) null).findThirdView(this.view);
            case 26:
                return ((AccountGuest.RocketBannerHolder) null).findThirdView(this.view);
            case 27:
                return ((AccountGuest.RocketBannerHolder) null).findSecondView(this.view);
            case 28:
                return ((AccountGuest.RocketBannerHolder) null).findFirstView(this.view);
            // For example, which = 29 and which = -1 both land here and call
            // SingleAvatarBannerHolder.findSecondView.
            default:
                return ((AccountGuest.SingleAvatarBannerHolder) null).findSecondView(this.view);
        }
    }
}
