/*
 * Retrofit GET whose whole address comes from the url argument, returning the raw ResponseBody
 * without parsing it.
 */
package ir.tortarex.chabokdriver.repository.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

@Deprecated
public interface DownloadVoiceApi {

    @GET
    Call<ResponseBody> getOffDetailsBody(@Url String url);

}
