/*
 * Multipart Retrofit POST to /api/v2/orders/{id}/messages/voices with one MultipartBody.Part, and
 * because that part carries its own name, the annotation gives none.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.SendVoiceReceiveClass;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

@Deprecated
public interface SendVoiceMessageApi {

    @Multipart
    @POST("/api/v2/orders/{id}/messages/voices")
    Call<SendVoiceReceiveClass> getOffDetailsBody(@Path("id") int id, @Part MultipartBody.Part image);
}
