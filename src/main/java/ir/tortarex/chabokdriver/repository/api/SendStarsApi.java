/*
 * Retrofit POST of a SendStarsSendClass body to /api/v1/orders/{id}/star for the given order id,
 * and the reply is parsed into SendStarsReceiveClass.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.SendStarsReceiveClass;
import ir.tortarex.chabokdriver.models.Rest.Send.SendStarsSendClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface SendStarsApi {

    @POST("/api/v1/orders/{id}/star")
    Call<SendStarsReceiveClass> getOffDetailsBody(@Path(value = "id") int orderId, @Body SendStarsSendClass sendStarsSendClass);

}
