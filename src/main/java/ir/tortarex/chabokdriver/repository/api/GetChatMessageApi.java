/*
 * Retrofit interface that fetches an order's chat messages with GET /api/v2/orders/{id}/messages
 * and parses them into GetMessageReceiveClass.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.GetMessageReceiveClass;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Deprecated
public interface GetChatMessageApi {

    @GET("/api/v2/orders/{id}/messages")
    Call<GetMessageReceiveClass> getOffDetailsBody(@Path("id") int id);
}
