/*
 * Carries an optional API name as Google Play services API options and turns it into a Bundle. The
 * builder takes no settings, so build() and DEFAULT both hold a null name, and only the public
 * constructor can set one. equals and hashCode compare only apiName, so two instances with the
 * same name, or both with null, are interchangeable as options keys.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKeyOptions implements Api.ApiOptions.Optional, Api.ApiOptions {

  /** The default ApiKeyOptions. */
  public static final ApiKeyOptions DEFAULT = builder().build();
  
  public static final class Builder {

    /**
     * The marker argument is ignored; builder() passes null.
     */
    public Builder(BuilderMarker marker) {}

    /** Builds the {@link ApiKeyOptions}. */
    public ApiKeyOptions build() {
      return new ApiKeyOptions(/* apiName= */ null, null);
    }
  }

  public ApiKeyOptions(String apiName, OptionsMarker marker) {
    this.apiName = apiName;
  }

  public final String apiName;

  public static Builder builder() {
    return new Builder(/* marker= */ null);
  }

  /** Transforms ApiKeyOptions to a bundle. */
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    // A null name leaves the bundle empty instead of storing a null value under "api".
    if (apiName != null) {
      bundle.putString("api", apiName);
    }
    return bundle;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ApiKeyOptions)) {
      return false;
    }
    ApiKeyOptions otherApiKeyOptions = (ApiKeyOptions) other;
    return Objects.equal(apiName, otherApiKeyOptions.apiName);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(apiName);
  }

}
