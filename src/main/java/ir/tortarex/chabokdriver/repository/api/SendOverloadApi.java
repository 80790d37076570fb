/*
 * Retrofit PATCH of /api/v1/orders/{id} whose body is a SendOverloadClass, so the JSON sent is an
 * invoice object holding an overload value.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.SendDescriptionPaymentReceiveClass;
import ir.tortarex.chabokdriver.models.Rest.Send.SendOverloadClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

@Deprecated
public interface SendOverloadApi {

    @PATCH("/api/v1/orders/{id}")
    Call<SendDescriptionPaymentReceiveClass> getOffDetailsBody(@Path(value = "id") int orderId, @Body SendOverloadClass descriptionClass);

}
