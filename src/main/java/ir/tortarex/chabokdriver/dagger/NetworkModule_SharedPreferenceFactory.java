/*
 * Creates the PrefHelper by passing the Context, fetched from the context provider on each get(),
 * to the module's sharedPreference method. In the component this PrefHelper feeds both the
 * Interceptor and the Retrofit factories, and it is DoubleCheck-wrapped there, so both receive one
 * instance.
 */
package ir.tortarex.chabokdriver.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper;

import javax.inject.Provider;

public final class NetworkModule_SharedPreferenceFactory implements Factory<PrefHelper> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_SharedPreferenceFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefHelper get() {
    return proxySharedPreference(module, contextProvider.get());
  }

  public static NetworkModule_SharedPreferenceFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_SharedPreferenceFactory(module, contextProvider);
  }

  /**
   * A null from the module raises a NullPointerException with the given message, so neither
   * dependent factory ever receives a null PrefHelper.
   */
  public static PrefHelper proxySharedPreference(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.sharedPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
