package app.auth.state

/**
 * message is only a constructor parameter and is not stored, so it cannot be read back; ERROR has
 * one subclass, NetworkError, for an unreachable server. A rejected login is Unauthenticated.
 */
sealed class Resource<T> (
    @JvmField
    val status: Status,
    val data: T? = null,
    message: String? = null,
){

    class Success<T>(data: T?) : Resource<T>(Status.AUTHENTICATED, data = data)
    class Loading<T>(data: T? = null) : Resource<T>(Resource.Status.LOADING, data = data)
    class Unauthenticated<T> : Resource<T>(Status.NOT_AUTHENTICATED)
    class NetworkError<T> : Resource<T>(Status.ERROR)

    enum class Status {
        AUTHENTICATED,
        ERROR,
        LOADING,
        NOT_AUTHENTICATED
    }
}
