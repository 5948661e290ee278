/*
 * Implements GameApi as a layer over another GameApi, sending every call through executeApiCall.
 * Each method passes its arguments unchanged to the same-named method of the injected service
 * inside a block, and returns whatever executeApiCall yields for that block. No state is kept
 * between calls, so they need no particular order. Any shared handling of results or failures sits
 * in executeApiCall, not here.
 */
package trivia.shwartz.develop.api

import javax.inject.Inject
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

/**
 * Both dependencies come from the injector; because service is itself a GameApi, this class wraps
 * one implementation of the interface with another.
 */
class GameApiImpl @Inject constructor(
    private val executeApiCall: ExecuteApiCall,
    private val service: GameApi
) : GameApi {
    override suspend fun joinLobby(authorization: String): SimpleMessage {
        // The service call sits inside the block, so it runs only when executeApiCall invokes that
        // block, not when this method builds it.
        return executeApiCall {
            service.joinLobby(authorization)
        }
    }

    override suspend fun findGame(authorization: String): CompletedGame {
        return executeApiCall {
            service.findGame(authorization)
        }
    }

    /**
     * Like getToMemoryOf, this call sends no authorization token.
     */
    override suspend fun findNearestCategory(): HomeCategory {
        return executeApiCall {
            service.findNearestCategory()
        }
    }

    override suspend fun getAllCategories(
        authorization: String,
        date: String
    ): List<RemoteCategory> {
        // The date string is forwarded as given, with no parsing or format check here.
        return executeApiCall {
            service.getAllCategories(authorization, date)
        }
    }

    override suspend fun postCompletedChallengeGame(
        authorization: String,
        completedGame: PlayedGame
    ): SimpleMessage {
        return executeApiCall {
            service.postCompletedChallengeGame(authorization, completedGame)
        }
    }

    /**
     * Unlike the challenge variant, which returns a SimpleMessage, this submission returns a
     * UserScore.
     */
    override suspend fun postCompletedCompetitiveGame(
        authorization: String,
        completedGame: GameReport
    ): UserScore {
        return executeApiCall {
            service.postCompletedCompetitiveGame(authorization, completedGame)
        }
    }

    override suspend fun getLevel(authorization: String, level: Int): RemoteQuestions {
        return executeApiCall {
            service.getLevel(authorization, level)
        }
    }

    override suspend fun markCompletedQuestions(
        authorization: String,
        completed_questions: CompletedQuestions
    ): SimpleMessage {
        // The snake_case parameter is forwarded positionally, so its name has no effect on the
        // call.
        return executeApiCall {
            service.markCompletedQuestions(authorization, completed_questions)
        }
    }

    override suspend fun getUserLevel(authorization: String): LevelResult {
        return executeApiCall {
            service.getUserLevel(authorization)
        }
    }

    override suspend fun getToMemoryOf(): ToMemoryOf {
        return executeApiCall {
            service.getToMemoryOf()
        }
    }

    /**
     * The paged fetchers share one contract: startAfter is nullable and a null reaches the service
     * unchanged. The limit gets no bounds check, so zero or a negative value is passed through as
     * is.
     */
    override suspend fun getFillTheMissingQuestions(
        authorization: String,
        date: String,
        startAfter: String?,
        limit: Int
    ): FillTheMissingQuestionsPagination {
        return executeApiCall {
            service.getFillTheMissingQuestions(authorization, date, startAfter, limit)
        }
    }

    override suspend fun getSimpleQuestions(
        authorization: String,
        date: String,
        startAfter: String?,
        limit: Int
    ): QuestionsPagination {
        // Same paging arguments as above, returning a QuestionsPagination.
        return executeApiCall {
            service.getSimpleQuestions(authorization, date, startAfter, limit)
        }
    }

    override suspend fun getReorderQuestions(
        authorization: String,
        date: String,
        startAfter: String?,
        limit: Int
    ): ReOrderQuestionsPagination {
        // Same paging arguments again, returning a ReOrderQuestionsPagination.
        return executeApiCall {
            service.getReorderQuestions(authorization, date, startAfter, limit)
        }
    }
}
