/*
 * Builds the Retrofit for the graph by handing the module's retrofit method an OkHttpClient and a
 * PrefHelper, each taken from its provider when get() runs. In the component the result feeds
 * ApiServiceModule_ApiServiceFactory, and a null from the module method raises
 * NullPointerException with the stated message.
 */
package ir.tortarex.chabokdriver.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_RetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<PrefHelper> shpProvider;

  public ApiServiceModule_RetrofitFactory(ApiServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<PrefHelper> shpProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.shpProvider = shpProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client chain is resolved before the
    // PrefHelper; with DoubleCheck providers, the first call here can trigger construction of the
    // whole OkHttp chain.
    return proxyRetrofit(module, clientProvider.get(), shpProvider.get());
  }

  public static ApiServiceModule_RetrofitFactory create(ApiServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<PrefHelper> shpProvider) {
    return new ApiServiceModule_RetrofitFactory(module, clientProvider, shpProvider);
  }

  public static Retrofit proxyRetrofit(ApiServiceModule instance, OkHttpClient client,
      PrefHelper shp) {
    return Preconditions.checkNotNull(instance.retrofit(client, shp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
