/*
 * String keys; QUESTIONS names both the intent extra and the navigation start argument that carry
 * the question bundle.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.main_categories

const val SIMPLE_QUESTIONS = "SIMPLE_QUESTIONS"
const val REORDER_QUESTIONS = "REORDER_QUESTIONS"
const val FILL_THE_MISSING_QUESTIONS = "FILL_THE_MISSING_QUESTIONS"
const val QUESTIONS = "QUESTIONS"
