/*
 * Retrofit POST of a driver's coordinates to /api/v2/drivers/{id}/coords, with the driver id in
 * the path and a SendLocationSendClass as the body.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.SendLocationReceiveClass;
import ir.tortarex.chabokdriver.models.Rest.Send.SendLocationSendClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface SendLocationApi {

    @POST("/api/v2/drivers/{id}/coords")
    Call<SendLocationReceiveClass> getOffDetailsBody(@Path("id") int driverId, @Body SendLocationSendClass sendLocationSendClass);
}
