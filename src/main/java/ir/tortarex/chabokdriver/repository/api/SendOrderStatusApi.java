/*
 * Retrofit POST to /api/v1/orders/{id}/status with the order id in the path and a ChangeStatusPost
 * as the body, and the reply is parsed into SendOrderStatusClass.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.SendOrderStatusClass;
import ir.tortarex.chabokdriver.models.Rest.Send.ChangeStatusPost;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface SendOrderStatusApi {

    @POST("/api/v1/orders/{id}/status")
    Call<SendOrderStatusClass> getOffDetailsBody(@Path("id") int orderId,@Body ChangeStatusPost changeStatusPost);
}
