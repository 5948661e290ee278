/*
 * Converts the question groups returned by the game repository into one flat list of local
 * question objects for the game screen. All simple questions come first, then fill-the-missing
 * questions, then reorder questions, each group in its received order. The list is not sorted by
 * each item's index field; that value is only carried over.
 */
@file:JvmName("GameLobbyFragmentKt")

package trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting

import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.persistent.model.ArrangeQuestion
import trivia.shwartz.develop.persistent.model.FillTheMissing
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.model.Question

// Converts the remote question groups into local questions, in the order simple, fill-the-missing, reorder.
internal fun GameRepository.RemoteQuestions.toBasicQuestions(): List<IBasicQuestion> {
    val questions = mutableListOf<IBasicQuestion>()
    questions.addAll(simple_questions.map {
        Question(
            it.question_id,
            it.image,
            it.question,
            it.answers.toTypedArray(),
            0L,
            it.right_index.toLong(),
            it.index
        )
    })
    questions.addAll(fill_the_missing.map {
        FillTheMissing(
            it.question_id,
            it.image,
            it.sentence,
            0L,
            it.index
        )
    })

    // Arrange questions keep their answers in the order received. Each remote quote becomes the
    // question text.
    questions.addAll(reorder_questions.map {
        ArrangeQuestion(
            it.question_id,
            it.image,
            it.quote,
            it.answers.toTypedArray(),
            0L,
            it.index
        )
    })
    return questions
}
