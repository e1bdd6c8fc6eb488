package unnamed;

import com.bumptech.glide.RequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serving many call sites: selector picks which static helper receives
 * callback together with the cast argument. Values 5 to 12 each have a branch; any other value is RemoteImage's
 * Glide transform (15), which hands the RequestBuilder to callback.
 */
public final class DispatchFunction4 implements Function1 {

    public final int selector;

    public final Function1 callback;

    public DispatchFunction4(Function1 function1, int selector) {
        this.selector = selector;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type its helper expects. An argument of the wrong type
        // throws ClassCastException, and null given to an int branch throws NullPointerException
        // on unboxing.
        switch (this.selector) {
            case 9:
                HorizontalPagerContent.selectPageUsed(this.callback, ((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 6:
                HorizontalPagerContent.clickItemUnused(this.callback, (GiftItem) obj);
                return Unit.INSTANCE;
            case 12:
                HorizontalPagerContent.dismissItemUsed(this.callback, (GiftItem) obj);
                return Unit.INSTANCE;
            case 7:
                HorizontalPagerContent.submitItemUnused(this.callback, (GiftItem) obj);
                return Unit.INSTANCE;
            case 10:
                HorizontalPagerContent.clickItemUsed(this.callback, (GiftItem) obj);
                return Unit.INSTANCE;
            case 8:
                HorizontalPagerContent.dismissItemUnused(this.callback, (GiftItem) obj);
                return Unit.INSTANCE;
            case 11:
                HorizontalPagerContent.submitItemUsed(this.callback, (GiftItem) obj);
                return Unit.INSTANCE;
            case 5:
                HorizontalPagerContent.selectPageUnused(this.callback, ((Integer) obj).intValue());
                return Unit.INSTANCE;
            default:
                return (RequestBuilder) this.callback.invoke((RequestBuilder) obj);
        }
    }
}
