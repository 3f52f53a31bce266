package app.data.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * View model factory that builds view models from their providers
 *
 * @property creators view model providers keyed by view model class
 */
class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    /**
     * Creates a view model of [modelClass], falling back to the first provider
     * registered for a class assignable to it
     */
    @Suppress("UNCHECKED_CAST")
    override fun <Result : ViewModel> create(modelClass: Class<Result>): Result {
        // An exact class match wins. The scan below runs only when no provider is keyed by this
        // very class.
        var creator = creators[modelClass]
        if (creator == null) {
            // With several assignable keys, the map's iteration order decides which provider is
            // used.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // Throws IllegalArgumentException when no provider matches.
        requireNotNull(creator) { "unknown model class $modelClass" }
        try {
            return creator.get() as Result
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
