package app.auth.state

/**
 * message is only a constructor parameter and is not stored, so it cannot be read back. A rejected
 * login is Unauthenticated (ERROR); an unreachable server is NetworkError (NETWORK_ERROR).
 */
sealed class Resource<T> (
    val status: Status,
    val data: T? = null,
    message: String? = null,
){

    class Success<T>(data: T?) : Resource<T>(Status.SUCCESS, data = data)
    class Loading<T>(data: T? = null) : Resource<T>(Resource.Status.LOADING, data = data)
    class Unauthenticated<T> : Resource<T>(Status.ERROR)
    class NetworkError<T> : Resource<T>(Status.NETWORK_ERROR)

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        NETWORK_ERROR
    }
}
