/*
 * Assembles the OkHttpClient from three inputs, an application Interceptor, an
 * HttpLoggingInterceptor and a Cache. Each is fetched from its provider when get() runs and handed
 * to the module's okHttpClient method. The client is used by the Retrofit factory, so this is the
 * point where all network dependencies meet.
 */
package ir.tortarex.chabokdriver.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<HttpLoggingInterceptor> laggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<HttpLoggingInterceptor> laggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.laggingInterceptorProvider = laggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The arguments resolve left to right: first the interceptor, which needs PrefHelper and then
    // Context, then the logging interceptor, then the cache, which needs the cache File. An
    // exception in any of them stops the call before the module is reached.
    return proxyOkHttpClient(module, interceptorProvider.get(), laggingInterceptorProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<HttpLoggingInterceptor> laggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_OkHttpClientFactory(module, interceptorProvider, laggingInterceptorProvider, cacheProvider);
  }

  /**
   * How the three pieces are combined is up to NetworkModule.okHttpClient; this method only
   * forwards them and rejects a null result with a NullPointerException.
   */
  public static OkHttpClient proxyOkHttpClient(NetworkModule instance, Interceptor interceptor,
      HttpLoggingInterceptor laggingInterceptor, Cache cache) {
    return Preconditions.checkNotNull(instance.okHttpClient(interceptor, laggingInterceptor, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
