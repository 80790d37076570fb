/*
 * Wires the app's object graph: three modules supply factories, each factory is chained to the
 * providers it needs, and getApiService returns the finished ApiService. Callers go through
 * Builder, where ContextModule is required and the other two modules fall back to new instances.
 * Every provider except the context one is wrapped in DoubleCheck, so each of those objects is
 * created once per component, on first request, and then reused.
 */
package ir.tortarex.chabokdriver.dagger;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper;
import ir.tortarex.chabokdriver.repository.api.ApiService;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerChabokDriverApplicationComponent implements ChabokDriverApplicationComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<Context> contextProvider;

  private Provider<PrefHelper> sharedPreferenceProvider;

  private Provider<Cache> cacheProvider;

  private Provider<File> fileProvider;

  private Provider<HttpLoggingInterceptor> provideLaggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private DaggerChabokDriverApplicationComponent(ApiServiceModule apiServiceModuleParam,
      NetworkModule networkModuleParam, ContextModule contextModuleParam) {
    initialize(apiServiceModuleParam, networkModuleParam, contextModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ApiServiceModule apiServiceModuleParam,
      final NetworkModule networkModuleParam, final ContextModule contextModuleParam) {
    // The context and PrefHelper provider fields are assigned inside these nested calls, and later
    // lines read them, so this line must run first. The same PrefHelper provider later reaches the
    // Retrofit factory, so the interceptor and Retrofit share one PrefHelper.
    this.interceptorProvider = DoubleCheck.provider(NetworkModule_InterceptorFactory.create(networkModuleParam, sharedPreferenceProvider = DoubleCheck.provider(NetworkModule_SharedPreferenceFactory.create(networkModuleParam, contextProvider = ContextModule_ContextFactory.create(contextModuleParam)))));
    this.provideLaggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLaggingInterceptorFactory.create(networkModuleParam));
    // The cache-directory File comes from the same context provider; because both the File and the
    // Cache are DoubleCheck-wrapped, one directory backs one Cache.
    this.cacheProvider = DoubleCheck.provider(NetworkModule_CacheFactory.create(networkModuleParam, fileProvider = DoubleCheck.provider(NetworkModule_FileFactory.create(networkModuleParam, contextProvider))));
    // This line must come last because it reads the interceptor, logging, cache and PrefHelper
    // providers, which would still be null earlier. The chain is ApiService from Retrofit,
    // Retrofit from OkHttpClient, and OkHttpClient from the interceptor, logging interceptor and
    // cache.
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceModule_ApiServiceFactory.create(apiServiceModuleParam, retrofitProvider = DoubleCheck.provider(ApiServiceModule_RetrofitFactory.create(apiServiceModuleParam, okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModuleParam, interceptorProvider, provideLaggingInterceptorProvider, cacheProvider)), sharedPreferenceProvider))));
  }

  @Override
  public ApiService getApiService() {
    // The first call builds the whole chain, and later calls return the same ApiService.
    return apiServiceProvider.get();
  }

  public static final class Builder {
    private ApiServiceModule apiServiceModule;

    private NetworkModule networkModule;

    private ContextModule contextModule;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so a module stays unset only
     * if its setter is never called.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * For example, builder().contextModule(m).build() succeeds with a default ApiServiceModule and
     * NetworkModule, while builder().build() throws an IllegalStateException naming ContextModule.
     */
    public ChabokDriverApplicationComponent build() {
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChabokDriverApplicationComponent(apiServiceModule, networkModule, contextModule);
    }
  }
}
