/*
 * Declares the backend's HTTP endpoints for Retrofit as suspend functions that return the parsed
 * body, so Retrofit itself throws HttpException on a non-2xx reply. Every method except
 * findNearestCategory and getToMemoryOf sends the caller's token in the authorization header. The
 * three question lists are fetched page by page, with startAfter as the cursor and limit as the
 * page size, each filtered by a date string.
 */
package trivia.shwartz.develop.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import trivia.shwartz.develop.api.GameRepository.CompletedGame
import trivia.shwartz.develop.api.GameRepository.CompletedQuestions
import trivia.shwartz.develop.api.GameRepository.FillTheMissingQuestionsPagination
import trivia.shwartz.develop.api.GameRepository.GameReport
import trivia.shwartz.develop.api.GameRepository.HomeCategory
import trivia.shwartz.develop.api.GameRepository.LevelResult
import trivia.shwartz.develop.api.GameRepository.PlayedGame
import trivia.shwartz.develop.api.GameRepository.QuestionsPagination
import trivia.shwartz.develop.api.GameRepository.ReOrderQuestionsPagination
import trivia.shwartz.develop.api.GameRepository.RemoteQuestions
import trivia.shwartz.develop.api.GameRepository.SimpleMessage
import trivia.shwartz.develop.api.GameRepository.ToMemoryOf
import trivia.shwartz.develop.api.GameRepository.UserScore
import trivia.shwartz.develop.models.RemoteCategory

interface GameApi {
    @GET("api/get_games_v2")
    suspend fun findGame(
        @Header(AUTHORIZATION) authorization: String,
    ): CompletedGame

    /**
     * Competitive results post a GameReport and get a UserScore back, while challenge results
     * below post a PlayedGame and get only a SimpleMessage.
     */
    @POST("api/completedCompetitiveGameV2")
    suspend fun postCompletedCompetitiveGame(
        @Header(AUTHORIZATION) authorization: String,
        @Body completedGame: GameReport,
    ): UserScore

    @POST("api/submit_game")
    suspend fun postCompletedChallengeGame(
        @Header(AUTHORIZATION) authorization: String,
        @Body completedGame: PlayedGame,
    ): SimpleMessage

    /**
     * Sends no body, so the token in the header is all the request carries.
     */
    @POST("api/join_lobby")
    suspend fun joinLobby(
        @Header(AUTHORIZATION) authorization: String,
    ): SimpleMessage


    /**
     * Unauthenticated, like getToMemoryOf: no header is sent.
     */
    @GET("api/find_nearest_category")
    suspend fun findNearestCategory(): HomeCategory

    @GET("api/categories")
    suspend fun getAllCategories(
        @Header(AUTHORIZATION) authorization: String,
        @Query("date") date: String
    ): List<RemoteCategory>

    @GET("api/toMemoryOf")
    suspend fun getToMemoryOf(): ToMemoryOf

    /**
     * Pass null for startAfter on the first page; Retrofit leaves out a null query parameter, so
     * the URL then holds only date and limit.
     */
    @GET("api/getSimpleQuestions")
    suspend fun getSimpleQuestions(
        @Header(AUTHORIZATION) authorization: String,
        @Query("date") date: String,
        @Query("startAfter") startAfter: String?,
        @Query("limit") limit: Int
    ): QuestionsPagination

    @GET("api/getReorderQuestions")
    suspend fun getReorderQuestions(
        @Header(AUTHORIZATION) authorization: String,
        @Query("date") date: String,
        @Query("startAfter") startAfter: String?,
        @Query("limit") limit: Int
    ): ReOrderQuestionsPagination

    @GET("api/getFillTheMissingQuestions")
    suspend fun getFillTheMissingQuestions(
        @Header(AUTHORIZATION) authorization: String,
        @Query("date") date: String,
        @Query("startAfter") startAfter: String?,
        @Query("limit") limit: Int
    ): FillTheMissingQuestionsPagination

    @GET("api/getUserLevel")
    suspend fun getUserLevel(@Header(AUTHORIZATION) authorization: String): LevelResult

    @POST("api/markCompletedQuestions")
    suspend fun markCompletedQuestions(
        @Header(AUTHORIZATION) authorization: String,
        @Body completed_questions: CompletedQuestions
    ): SimpleMessage

    /**
     * The level is placed in the path, so level 3 requests api/getLevel/3.
     */
    @GET("api/getLevel/{level}")
    suspend fun getLevel(@Header(AUTHORIZATION) authorization: String, @Path("level") level: Int): RemoteQuestions

    companion object {
        /**
         * HTTP header names are case-insensitive, so this lowercase name matches an Authorization
         * header.
         */
        const val AUTHORIZATION: String = "authorization"
    }


}
