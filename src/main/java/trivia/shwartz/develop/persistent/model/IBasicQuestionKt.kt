/*
 * Maps a question to its QuestionType by runtime class; anything not ArrangeQuestion or
 * FillTheMissing, including Question, counts as SELECT_ONE.
 */
@file:JvmName("IBasicQuestionKt")

package trivia.shwartz.develop.persistent.model

val IBasicQuestion.type:IBasicQuestion.QuestionType get() {
    return when (this) {
        is ArrangeQuestion -> IBasicQuestion.QuestionType.ARRANGE
        is FillTheMissing -> IBasicQuestion.QuestionType.FILL_THE_MISSING
        else -> IBasicQuestion.QuestionType.SELECT_ONE
    }
}
