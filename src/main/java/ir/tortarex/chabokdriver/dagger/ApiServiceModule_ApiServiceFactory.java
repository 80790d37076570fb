/*
 * Supplies the ApiService to the object graph. On each get() it takes a Retrofit from its provider
 * and passes it, with the module, to the module's apiService method. A null result is turned into
 * a NullPointerException carrying the given message, so it is never handed to callers.
 */
package ir.tortarex.chabokdriver.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.tortarex.chabokdriver.repository.api.ApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ApiServiceFactory implements Factory<ApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ApiServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // This factory keeps no instance, so every call reaches the module again; the component wraps
    // it in DoubleCheck so that a single ApiService is kept.
    return proxyApiService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyApiService(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.apiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
