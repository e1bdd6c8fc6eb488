package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's wallet: usable coins, diamonds (the balance every screen shows), the
 * account balance, the recharge count and the server's text. requestBalance asks the server and
 * answers once; addListener hears every later change (a query's answer, or a purchase message
 * that changes the diamonds). The gift panel checks a gift's cost against it.
 */
public final class WalletManager {
    public static final WalletManager INSTANCE = new WalletManager();

    /** The count options of a gift that names none of its own. */
    public static final int[] defaultCounts = {1, 10, 66, 99, 188, 520, 1314};

    public enum CheckResult {
        COIN_NOT_ENOUGH, BALANCE_NOT_ENOUGH, BOTH_ENOUGH
    }

    public interface BalanceListener {
        void onBalanceChanged(int coins, long diamonds, long balance, int rechargeCount, String message);
    }

    /** The answer's data, as the server names it. */
    public static final class Wallet {
        public int coins;
        public long diamonds;
        public long balance;
        public int rechargeCount;
        public String message = "";
    }

    private final List<BalanceListener> listeners = new ArrayList<>();
    private final Wallet wallet = new Wallet();

    public static WalletManager getInstance() {
        return INSTANCE;
    }

    public void addListener(BalanceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(BalanceListener listener) {
        listeners.remove(listener);
    }

    /** Queries the wallet; the answer goes to the given listener, then to every added one. */
    public void requestBalance(BalanceListener listener) {
        HttpClient.request(MapFactory.buildParams("walletBalance"), new RequestCallback<ApiResponse2<Wallet>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Wallet> body, int requestId, Object extra) {
                Wallet data = body != null ? body.data : null;
                if (data != null) {
                    wallet.coins = data.coins;
                    wallet.diamonds = data.diamonds;
                    wallet.balance = data.balance;
                    wallet.rechargeCount = data.rechargeCount;
                    wallet.message = data.message;
                }
                if (listener != null) deliver(listener);
                notifyListeners();
            }
        });
    }

    public void changeDiamonds(long delta) {
        wallet.diamonds += delta;
        notifyListeners();
    }

    public void setBalance(long balance) {
        wallet.balance = balance;
        notifyListeners();
    }

    public long getDiamonds() {
        return wallet.diamonds;
    }

    /** A gift costs its price times the count, paid from the diamonds (judged). */
    public CheckResult checkGift(RoomMemberInfo gift, int count) {
        if (gift == null) return CheckResult.COIN_NOT_ENOUGH;
        return (long) gift.price * count <= wallet.diamonds ? CheckResult.BOTH_ENOUGH : CheckResult.BALANCE_NOT_ENOUGH;
    }

    /** A luck box carries no price here: the server checks its cost; an empty wallet can't open it. */
    public CheckResult checkLuckBox(CachedRecord luckBox, int count) {
        return wallet.diamonds > 0 ? CheckResult.BOTH_ENOUGH : CheckResult.BALANCE_NOT_ENOUGH;
    }

    private void notifyListeners() {
        for (BalanceListener listener : new ArrayList<>(listeners)) deliver(listener);
    }

    private void deliver(BalanceListener listener) {
        listener.onBalanceChanged(wallet.coins, wallet.diamonds, wallet.balance, wallet.rechargeCount, wallet.message);
    }
}
