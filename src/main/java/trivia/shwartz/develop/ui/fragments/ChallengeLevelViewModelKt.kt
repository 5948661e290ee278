@file:JvmName("ChallengeLevelViewModelKt")

package trivia.shwartz.develop.ui.fragments

import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.persistent.model.ArrangeQuestion
import trivia.shwartz.develop.persistent.model.FillTheMissing
import trivia.shwartz.develop.persistent.model.Question

/**
 * Maps each remote item to one model in the same order, so an empty list gives an empty list.
 */
internal fun List<GameRepository.RemoteQuestion>.remoteQuestionsToIBasicQuestions() =
    this.map {
        Question(
            it.question_id,
            it.image,
            it.question,
            it.answers.toTypedArray(),
            0,
            it.right_index,
            it.index
        )
    }

/**
 * Same order-keeping mapping; no answer list is passed here.
 */
internal fun List<GameRepository.FillTheMissing>.fillTheMissingToIBasicQuestions() =
    this.map {
        FillTheMissing(
            it.question_id,
            it.image,
            it.sentence,
            0,
            it.index
        )
    }

/**
 * The answers are copied into a new array by toTypedArray.
 */
internal fun List<GameRepository.ReorderQuestion>.reorderQuestionsToIBasicQuestions() =
    this.map {
        ArrangeQuestion(
            it.question_id,
            it.image,
            it.quote,
            it.answers.toTypedArray(),
            0,
            it.index
        )
    }
