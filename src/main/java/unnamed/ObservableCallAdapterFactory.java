/*
 * Retrofit adapter factory that accepts only Call<T> return types where T has raw type
 * ApiResponse2 or ApiResult, and passes T to a new ObservableAdapter. Any other return type yields
 * null, which lets Retrofit try its next factory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ObservableCallAdapterFactory extends CallAdapter.Factory {

	@Override
	public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo=RecognizedRecordHistoryCellDelegate.mihaaBoo;
		Intrinsics.checkNotNullParameter(returnType,"returnType");
		Intrinsics.checkNotNullParameter(annotations,"annotations");
		Intrinsics.checkNotNullParameter(retrofit,"retrofit");
		if (!(Intrinsics.areEqual((Object)Call.class, CallAdapter.Factory.getRawType(returnType)))) {
			return null;
		} else {
			if (returnType instanceof ParameterizedType) {
				// Index 0 is Call's single type argument; for example, Call<ApiResult<User>> gives
				// ApiResult<User>, and a wildcard such as Call<? extends ApiResult> resolves to
				// its bound.
				Type upperBound = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
				Type keyType = upperBound;
				Class<?> rawType = CallAdapter.Factory.getRawType(keyType);
				if (!Intrinsics.areEqual(rawType, ApiResponse2.class) && !Intrinsics.areEqual(rawType, ApiResult.class)) {
					return null;
				} else {
					Intrinsics.checkNotNull(keyType);
					return (CallAdapter<?, ?>)(new ObservableAdapter(keyType));
				}
			} else {
				// A raw Call with no type arguments cannot supply a response type, so the factory
				// fails here instead of returning null.
				String message=StringDecoder.decode("HRcTWxwBVxpXEwxFCwQcBkdMC08HD1wCBAASFB0bHUsKTxYdDiAICQpNLgIOfAscBwFAEAxZWjcAHVkQTgAFTm0CBQlaPAYaBk8sDgQLfAYaWQkEG1IhQQFRSQ===").toString();
				throw new IllegalStateException(message);
			}
		}
	}

}
