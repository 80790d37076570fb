/*
 * Retrofit POST of a ChatClass body to /api/v2/orders/{id}/messages for the given order id, with
 * the reply parsed into SendMessageResponseClass.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.ChatClass;
import ir.tortarex.chabokdriver.models.Rest.Receive.SendMessageResponseClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface SendChatMessageApi {

    @POST("/api/v2/orders/{id}/messages")
    Call<SendMessageResponseClass> getOffDetailsBody(@Path("id") int id, @Body ChatClass sendMessageClass);
}
