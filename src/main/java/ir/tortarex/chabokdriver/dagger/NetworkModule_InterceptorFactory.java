/*
 * Supplies the OkHttp Interceptor that the component passes into the OkHttpClient; the module's
 * interceptor method builds it from a PrefHelper fetched on each get(). In the component, the
 * PrefHelper provider is shared with the Retrofit factory, so both see the same helper instance.
 */
package ir.tortarex.chabokdriver.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_InterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<PrefHelper> shpProvider;

  public NetworkModule_InterceptorFactory(NetworkModule module, Provider<PrefHelper> shpProvider) {
    this.module = module;
    this.shpProvider = shpProvider;
  }

  @Override
  public Interceptor get() {
    return proxyInterceptor(module, shpProvider.get());
  }

  public static NetworkModule_InterceptorFactory create(NetworkModule module,
      Provider<PrefHelper> shpProvider) {
    return new NetworkModule_InterceptorFactory(module, shpProvider);
  }

  /**
   * A null interceptor from the module fails here with a NullPointerException, not later inside
   * the client.
   */
  public static Interceptor proxyInterceptor(NetworkModule instance, PrefHelper shp) {
    return Preconditions.checkNotNull(instance.interceptor(shp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
