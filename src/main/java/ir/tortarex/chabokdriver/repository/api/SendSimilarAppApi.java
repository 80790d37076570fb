/*
 * Retrofit PATCH of /api/v2/drivers/{userId} carrying a SendSimilarAppClass, so the body is a
 * similar_apps string array, and the reply is parsed into ReceiveSimilarAppClass.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.ReceiveSimilarAppClass;
import ir.tortarex.chabokdriver.models.Rest.Send.SendSimilarAppClass;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

@Deprecated
public interface SendSimilarAppApi {

    @PATCH("/api/v2/drivers/{userId}")
    Call<ReceiveSimilarAppClass> getOffDetailsBody(@Path("userId") int userId, @Body SendSimilarAppClass sendSimilarAppClass);

}
