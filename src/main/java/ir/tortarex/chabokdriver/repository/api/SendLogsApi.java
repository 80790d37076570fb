/*
 * Retrofit POST of a SendLogsClass to /api/v1/logs, and the reply is parsed back into the same
 * SendLogsClass type.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Send.SendLogsClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Deprecated
public interface SendLogsApi {

    @POST("/api/v1/logs")
    Call<SendLogsClass> getOffDetailsBody(@Body SendLogsClass sendLogsClass);

}
