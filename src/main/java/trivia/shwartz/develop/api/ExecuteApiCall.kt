/*
 * Runs a suspending call and throws an HttpException when the result is an unsuccessful Retrofit
 * Response; any other result is returned unchanged.
 */
package trivia.shwartz.develop.api

import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

class ExecuteApiCall @Inject constructor() {
    suspend operator fun <T> invoke(block: suspend () -> T): T {
        val response = block()

        if (response is Response<*> && !response.isSuccessful) {
            throw HttpException(response)
        }

        return response
    }
}
