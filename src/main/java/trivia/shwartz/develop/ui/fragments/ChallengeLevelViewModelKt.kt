/*
 * Converts the repository's three remote question shapes into persistent model questions, one
 * function per kind. Each function maps the list element by element, keeping its order, and copies
 * the id, image and index across.
 */
@file:JvmName("ChallengeLevelViewModelKt")

package trivia.shwartz.develop.ui.fragments

import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.persistent.model.ArrangeQuestion
import trivia.shwartz.develop.persistent.model.FillTheMissing
import trivia.shwartz.develop.persistent.model.Question

/**
 * The answers list is copied into an array, and right_index is widened to Long for the Question
 * constructor.
 */
internal fun remoteQuestionsToIBasicQuestions(questions: List<GameRepository.RemoteQuestion>) =
    questions.map {
        Question(
            it.question_id,
            it.image,
            it.question,
            it.answers.toTypedArray(),
            0,
            it.right_index.toLong(),
            it.index
        )
    }

/**
 * No answers are carried over; only the sentence text goes into FillTheMissing.
 */
internal fun fillTheMissingToIBasicQuestions(questions: List<GameRepository.FillTheMissing>) =
    questions.map {
        FillTheMissing(
            it.question_id,
            it.image,
            it.sentence,
            0,
            it.index
        )
    }

/**
 * The quote becomes the question text, and its answers are copied into an array.
 */
internal fun reorderQuestionsToIBasicQuestions(questions: List<GameRepository.ReorderQuestion>) =
    questions.map {
        ArrangeQuestion(
            it.question_id,
            it.image,
            it.quote,
            it.answers.toTypedArray(),
            0,
            it.index
        )
    }
