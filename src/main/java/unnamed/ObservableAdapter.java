package unnamed;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * The adapter ObservableCallAdapterFactory gives a Call of ApiResponse2 or ApiResult: the body is
 * read as the call's type argument, and the call is handed back as it is.
 */
public final class ObservableAdapter<R> implements CallAdapter<R, Call<R>> {
    private final Type responseType;

    public ObservableAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Call<R> adapt(Call<R> call) {
        return call;
    }
}
