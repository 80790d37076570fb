/*
 * Multipart Retrofit POST to /api/v2/orders/{orderId}/points/{pointId}/signature with two parts.
 * One is a RequestBody sent under the part name name, and the other is an image part that carries
 * its own name and headers.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.SignReceiveClass;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

@Deprecated
public interface SendSignatureApi {

    @Multipart
    @POST("/api/v2/orders/{orderId}/points/{pointId}/signature")
    Call<SignReceiveClass> getOffDetailsBody(@Path("orderId") int orderId, @Path("pointId") int pointId, @Part("name") RequestBody requestBody, @Part MultipartBody.Part image);

}
