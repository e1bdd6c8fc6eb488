/*
 * Routes a result to CategoryListLoadCoroutine by switchIndex: 0 casts obj to Result.Success and
 * sends it to onSuccess, and any other index casts it to Result.Error for onError, so an object of
 * the wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ArgSwitchFunction implements Function1 {
    public final int switchIndex;
    public final CategoryListViewModel viewModel;

    public ArgSwitchFunction(CategoryListViewModel viewModel, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchIndex) {
            case 0:
                return CategoryListLoadCoroutine.onSuccess(this.viewModel, (Result.Success) obj);
            default:
                return CategoryListLoadCoroutine.onError(this.viewModel, (Result.Error) obj);
        }
    }
}
