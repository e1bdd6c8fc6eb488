package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The static slot contents of GiftCustomSection's PullRefreshList: the empty page is EmptyStateView (its only
 * caller); the loading and no-more ends of the list show nothing.
 */
public final class GiftCustomComposableSingletons {
    public static final GiftCustomComposableSingletons INSTANCE = new GiftCustomComposableSingletons();

    private final Function2<Composer, Integer, Unit> loading = (Function2) ComposableLambdaKt.composableLambdaInstance(-1290431410, false,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            });

    private final Function2<Composer, Integer, Unit> empty = (Function2) ComposableLambdaKt.composableLambdaInstance(-1290431409, false,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        GiftCustomScreenKt.EmptyStateView(composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            });

    private final Function2<Composer, Integer, Unit> noMore = (Function2) ComposableLambdaKt.composableLambdaInstance(-1290431408, false,
            new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            });

    private GiftCustomComposableSingletons() {
    }

    public final Function2<Composer, Integer, Unit> loadingContent() {
        return this.loading;
    }

    public final Function2<Composer, Integer, Unit> emptyContent() {
        return this.empty;
    }

    public final Function2<Composer, Integer, Unit> errorContent() {
        return this.noMore;
    }
}
