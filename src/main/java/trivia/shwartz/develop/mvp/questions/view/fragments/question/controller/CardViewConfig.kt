/*
 * Immutable value holder describing how a single question card is drawn, compared by value as a
 * data class.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import trivia.shwartz.develop.persistent.model.IBasicQuestion

data class CardViewConfig(
    val title: String,
    val options: List<String>,
    val image: String?,
    val type: IBasicQuestion.QuestionType,
    val backgroundCardColor: Int,
    val flip: Boolean
)
