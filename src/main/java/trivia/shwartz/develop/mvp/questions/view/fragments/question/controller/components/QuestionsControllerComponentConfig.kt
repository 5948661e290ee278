/*
 * Bundles the paging, question content, card colour, progress and button flags that a question
 * controller component is drawn from into one immutable value.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

import trivia.shwartz.develop.persistent.model.IBasicQuestion

/**
 * Callers may omit the last three fields, which then default to three hearts, a null score and
 * visible controller buttons.
 */
data class QuestionsControllerComponentConfig(
    val size: Int, val pageIndex: Int, val userScrollEnabled: Boolean,
    val questionType: IBasicQuestion.QuestionType,
    val title: String,
    val options: List<String>,
    val image: String?,
    val backgroundCardColor: Int,
    val progressState: Float,
    val showNextButton: Boolean,
    val animateAnswer: Boolean,
    val hearts: Int = 3,
    val score: Int? = null,
    val showControllerButtons: Boolean = true
)
