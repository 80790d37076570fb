/*
 * Retrofit PATCH of /api/v2/orders/{id} that sends a SendReturnPointClass, so the body is a single
 * return_point integer, and parses the reply into ChangeReturnResponseClass.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.ChangeReturnResponseClass;
import ir.tortarex.chabokdriver.models.Rest.Send.SendReturnPointClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

@Deprecated
public interface ChangeReturnApi {

    @PATCH("/api/v2/orders/{id}")
    Call<ChangeReturnResponseClass> getOffDetailsBody(@Path(value = "id") int orderId, @Body SendReturnPointClass sendReturnPointClass);

}
