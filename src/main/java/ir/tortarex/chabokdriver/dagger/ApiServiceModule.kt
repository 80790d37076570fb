/*
 * Builds Retrofit over the OkHttpClient and PrefHelper that NetworkModule provides, then creates
 * the ApiService from that Retrofit.
 */
package ir.tortarex.chabokdriver.dagger

import dagger.Module
import dagger.Provides

import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.repository.api.ApiService

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [NetworkModule::class])
class ApiServiceModule {

    @Provides
    fun retrofit(client: OkHttpClient , shp: PrefHelper): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(shp.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    @Provides
    fun apiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

}
