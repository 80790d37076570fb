/*
 * Retrofit PATCH of /api/v1/orders/{id} with a SendDescriptionClass body. SendOverloadApi patches
 * the same path and uses the same SendDescriptionPaymentReceiveClass response type.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.SendDescriptionPaymentReceiveClass;
import ir.tortarex.chabokdriver.models.Rest.Send.SendDescriptionClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

@Deprecated
public interface SendDescriptionPaymentApi {

    @PATCH("/api/v1/orders/{id}")
    Call<SendDescriptionPaymentReceiveClass> getOffDetailsBody(@Path(value = "id") int orderId,@Body SendDescriptionClass descriptionClass);

}
