/*
 * Retrofit GET of /api/v2/users/{id}/financial/transactions for a user id, with the reply parsed
 * into TransactionReceiveClass.
 */
package ir.tortarex.chabokdriver.repository.api;

import ir.tortarex.chabokdriver.models.Objects.Transactions.TransactionReceiveClass;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Deprecated
public interface GetTransactionsApi {

    @GET("/api/v2/users/{id}/financial/transactions")
    Call<TransactionReceiveClass> getOffDetailsBody(@Path(value = "id") int id);

}
