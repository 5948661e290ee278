/*
 * String keys; QUESTIONS names the saved-state Bundle of questions.
 */
@file:JvmName("BaseQuestionsControllerViewModelKt")

package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

const val GAME_STATE = "GAME_STATE"

const val QUESTIONS = "QUESTIONS"
