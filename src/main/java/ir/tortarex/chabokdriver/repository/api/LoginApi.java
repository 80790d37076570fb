/*
 * Form-encoded Retrofit POST to /api/login_check that sends the credentials as the fields
 * _username and _password and parses the reply into LoginApiClass.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.LoginApiClass;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    @FormUrlEncoded
    @POST("/api/login_check")
    Call<LoginApiClass> getOffDetailsBody(@Field("_username") String username, @Field("_password") String password);

}
