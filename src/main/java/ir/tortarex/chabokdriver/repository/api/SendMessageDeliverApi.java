/*
 * Retrofit PATCH of /api/v2/users/{id}/messages/{messageId} that fills both path slots and sends a
 * SendDeliverMessageClass, whose delivered and seen values form the body.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Objects.MessageFCMClass;
import ir.tortarex.chabokdriver.models.Rest.Send.SendDeliverMessageClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

@Deprecated
public interface SendMessageDeliverApi {

    @PATCH("/api/v2/users/{id}/messages/{messageId}")
    Call<MessageFCMClass> getOffDetailsBody(@Path("id") int driverId, @Path("messageId") int messageId, @Body SendDeliverMessageClass sendDeliverMessageClass);
}
