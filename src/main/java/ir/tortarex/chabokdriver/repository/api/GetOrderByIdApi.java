/*
 * Retrofit GET of /api/v2/orders/{id} returning an OrderClass, and a null id makes Retrofit throw
 * while building the request.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetOrderByIdApi {

    @GET("/api/v2/orders/{id}")
    Call<OrderClass> getOffDetailsBody(@Path(value = "id") Integer id);

}
