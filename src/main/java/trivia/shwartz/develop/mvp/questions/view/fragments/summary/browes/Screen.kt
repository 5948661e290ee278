/*
 * Named navigation destinations, each matched by its route string.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes

sealed class Screen(val route: String) {
    data object Home : Screen("home")
    data object QuestionsOverview : Screen("questionsOverview")
}
