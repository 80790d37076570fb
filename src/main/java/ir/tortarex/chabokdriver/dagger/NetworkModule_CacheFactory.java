/*
 * Produces the okhttp3 Cache by asking the module's cache method to build one around the File
 * taken from the file provider at each get(). In the component, both this factory and the File
 * provider are DoubleCheck-wrapped, so one directory and one Cache serve the OkHttpClient.
 */
package ir.tortarex.chabokdriver.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheFileProvider;

  public NetworkModule_CacheFactory(NetworkModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return proxyCache(module, cacheFileProvider.get());
  }

  public static NetworkModule_CacheFactory create(NetworkModule module,
      Provider<File> cacheFileProvider) {
    return new NetworkModule_CacheFactory(module, cacheFileProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException with the message instead of
   * passing null on.
   */
  public static Cache proxyCache(NetworkModule instance, File cacheFile) {
    return Preconditions.checkNotNull(instance.cache(cacheFile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
