/*
 * Provides the HttpLoggingInterceptor by calling the module's provideLaggingInterceptor method,
 * which takes no inputs, so this factory holds only the module. The component wraps it in
 * DoubleCheck, giving one logging interceptor per component, and a null from the module ends in a
 * NullPointerException.
 */
package ir.tortarex.chabokdriver.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLaggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLaggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return proxyProvideLaggingInterceptor(module);
  }

  public static NetworkModule_ProvideLaggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLaggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideLaggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideLaggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
