package trivia.shwartz.develop.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseViewModel : ViewModel() {

    /**
     * We use call attempts to keep running count of how many times the user has
     * tried to make a request. After more than 3 attempts, don't just offer to try again
     */
    private var callAttempts : Int = 0

    sealed class NetworkRequest {
        /**
         * We know the request will fail again, so tell the user
         */
        data object UnrecoverableNetworkError : NetworkRequest()

        /**
         * This will simply be used when we want to try the request again.
         * Since suspend functions technically inject the "continuation", we should
         * be able to store the lambda here, and call it later
         */
        data class TryAgainV2<T>(val networkCall: suspend () -> T) : NetworkRequest()
    }

    private val _networkRequest = MutableLiveData<NetworkRequest>()
    val networkRequest : LiveData<NetworkRequest> get() = _networkRequest

    /**
     * Starts a fresh count, so each new request gets its own retries.
     */
    internal fun networkRequest(call: suspend () -> Unit) {
        callAttempts = 1
        viewModelScope.launch {
            wrapper(call)
        }
    }

    /**
     * Runs on Dispatchers.IO. Failures here are not caught and never touch networkRequest or
     * callAttempts.
     */
    internal fun databaseRequest(call: suspend () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                call()
            }
        }
    }

    /**
     * Network errors (an IOException such as no connection, a failed host lookup or a timeout) and
     * HttpException are reported through networkRequest. Any other failure just yields null; a
     * cancelled coroutine stays cancelled.
     */
    private suspend fun<T> wrapper(networkCall: suspend () -> T) : T? {
        return try {
            networkCall()
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // Probably network error
            if (t is IOException || t is HttpException)
            {
                // Example: failures on attempts 1, 2 and 3 offer a retry, and a failure on attempt
                // 4 is unrecoverable.
                _networkRequest.value = if (callAttempts <= 3)
                    NetworkRequest.TryAgainV2(networkCall)
                else NetworkRequest.UnrecoverableNetworkError
            }
            null
        }
    }

    /**
     * Returns null on failure, so a call whose result is itself null looks the same as a failed
     * one.
     */
    internal suspend fun<T> networkRequestReturnValue(call: suspend () -> T) : T? {
        callAttempts = 1
        return wrapper(call)
    }

    /**
     * Counts the attempt before the call runs.
     */
    fun<T> resubmitNetworkRequest(call: suspend () -> T) {
        callAttempts++
        viewModelScope.launch {
            wrapper(call)
        }
    }
}
