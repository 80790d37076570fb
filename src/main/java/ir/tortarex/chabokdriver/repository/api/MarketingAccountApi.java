/*
 * Retrofit POST of a SendAccountMarketing body to /api/v2/users, with the mod argument added as
 * query parameter m, and the reply parsed into ResponseAccountMarketing.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.ResponseAccountMarketing;
import ir.tortarex.chabokdriver.models.Rest.Send.SendAccountMarketing;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Deprecated
public interface MarketingAccountApi {

    @POST("/api/v2/users")
    Call<ResponseAccountMarketing> getOffDetailsBody(@Body SendAccountMarketing  sendAccountMarketing,@Query("m") int mod);
}
