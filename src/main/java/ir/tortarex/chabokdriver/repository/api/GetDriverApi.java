/*
 * Retrofit GET of /api/v2/users/{id}, parsed into GetDriverReceiveClass, and a null id makes
 * Retrofit throw while building the request.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverReceiveClass;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Deprecated
public interface GetDriverApi {

    @GET("/api/v2/users/{id}")
    Call<GetDriverReceiveClass> getOffDetailsBody(@Path(value = "id") Integer id);


}
