/*
 * Declares Retrofit calls that all target the root path: one GET sending a map as query
 * parameters, two URL-encoded form POSTs taking a field map, and one multipart POST built from
 * prepared parts.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiService {
    @GET("/")
    Call<ResponseBody> queryInfo(@QueryMap Map<String, Object> params);

    @POST("/")
    @FormUrlEncoded
    Call<ResponseBody> postForm(@FieldMap Map<String, Object> params);

    /**
     * Builds the same request shape as postForm; the two differ only in name.
     */
    @POST("/")
    @FormUrlEncoded
    Call<ResponseBody> post(@FieldMap Map<String, Object> params);

    /** A multipart form (HttpClient: a call whose parameters hold files). */
    @POST("/")
    @Multipart
    Call<ResponseBody> postParts(@Part List<MultipartBody.Part> parts);
}
