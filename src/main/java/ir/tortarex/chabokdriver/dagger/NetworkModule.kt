/*
 * Supplies the OkHttp stack: a cache folder and Cache, a PrefHelper, an interceptor that adds a
 * bearer token, a body-level logger, and the client that joins them. Context comes from
 * ContextModule. None of these providers is scoped, so Dagger builds new objects on each request
 * for them.
 */
package ir.tortarex.chabokdriver.dagger

import android.content.Context

import dagger.Module
import dagger.Provides

import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module(includes = [ContextModule::class])
class NetworkModule {

    @Provides
    fun file(context: Context): File {
        val file = File(context.cacheDir, "okhttp_cache")
        // mkdirs creates the folder if it is missing, and the File is returned whether or not the
        // call succeeds.
        file.mkdirs()
        return file
    }

    @Provides
    fun cache(cacheFile: File): Cache {
       // Maximum size is 20 * 1000 * 1000 = 20,000,000 bytes, a decimal figure of about 19 MiB.
       return Cache(cacheFile, 20 * 1000 * 1000)
    }

    @Provides
    fun sharedPreference(context: Context): PrefHelper {
        return PrefHelper(context)
    }

    //**************************** Auth Interceptor ***************************************************************************************

    @Provides
    fun interceptor(shp: PrefHelper): Interceptor {
        // shp.token is read inside the lambda, so it is read again for every request instead of
        // once when the interceptor is built.
        val interceptor = Interceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            // header() replaces any Authorization value already on the request, so a request never
            // carries two of them; method and body are copied unchanged.
            val newRequest = builder.header("Authorization", "Bearer ${shp.token}")
                .method(request.method(), request.body())
                .build()
            chain.proceed(newRequest)
        }
        return interceptor
    }
    //**************************** Lagging Interceptor *********************************************************************************

    @Provides
    fun provideLaggingInterceptor(): HttpLoggingInterceptor {
        // BODY logs request and response lines, headers and full bodies.
        val level = HttpLoggingInterceptor.Level.BODY

        val interceptor = HttpLoggingInterceptor().setLevel(level)
        // Keep the bearer token out of the logs
        interceptor.redactHeader("Authorization")
        return interceptor
    }
    //**************************** okHttpClient *********************************************************************************

    @Provides
    fun okHttpClient(interceptor: Interceptor, laggingInterceptor: HttpLoggingInterceptor,cache:Cache): OkHttpClient {
        // Interceptors run in the order they are added, so the logger sees the request after the
        // Authorization header is added and shows it redacted.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(laggingInterceptor)
            .cache(cache)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
            .build()
        return client
    }
}
