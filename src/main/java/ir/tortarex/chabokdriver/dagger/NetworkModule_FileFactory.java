/*
 * Builds the File from NetworkModule.file for Dagger and takes the Context from contextProvider on
 * every get. Nothing is kept here, so each get calls file again, and a null return becomes a
 * NullPointerException.
 */
package ir.tortarex.chabokdriver.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class NetworkModule_FileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_FileFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The Context is fetched before the module runs, so a failure inside contextProvider stops get
    // before file is called.
    return proxyFile(module, contextProvider.get());
  }

  public static NetworkModule_FileFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_FileFactory(module, contextProvider);
  }

  public static File proxyFile(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.file(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
