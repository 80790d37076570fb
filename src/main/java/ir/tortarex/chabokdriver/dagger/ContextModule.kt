package ir.tortarex.chabokdriver.dagger

import android.content.Context

import dagger.Module
import dagger.Provides

/**
 * Hands the application's Context to NetworkModule (prefs, cache directory).
 */
@Module
class ContextModule(private val context: Context) {

    @Provides
    fun context(): Context {
        return context
    }
}
