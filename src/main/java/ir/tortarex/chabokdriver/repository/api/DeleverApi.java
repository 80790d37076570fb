/*
 * Retrofit POST to /api/v1/orders/{id} that sends a DeliverSendClass as JSON for the given order
 * id and parses the reply into DiliverReceiveClass.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.DiliverReceiveClass;
import ir.tortarex.chabokdriver.models.Rest.Send.DeliverSendClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface DeleverApi {

    @POST("/api/v1/orders/{id}")
    Call<DiliverReceiveClass> getOffDetailsBody(@Path(value = "id") int orderId, @Body DeliverSendClass deliverSendClass);

}
