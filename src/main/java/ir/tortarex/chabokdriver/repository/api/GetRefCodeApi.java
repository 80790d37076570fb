/*
 * Form-encoded Retrofit POST to /getrefcode.php with user_id, amount, driver and number fields.
 * Retrofit leaves a null amount or number out of the form, and the reply stays raw.
 */
package ir.tortarex.chabokdriver.repository.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Deprecated
public interface GetRefCodeApi {

    @FormUrlEncoded
    @POST("/getrefcode.php")
    Call<ResponseBody> getOffDetailsBody(@Field("user_id") int user_id, @Field("amount") Long amount, @Field("driver") int driver, @Field("number") String number);

}
