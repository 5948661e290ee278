package trivia.shwartz.develop.ui.utils

import android.os.Bundle
import trivia.shwartz.develop.persistent.model.ArrangeQuestion
import trivia.shwartz.develop.persistent.model.FillTheMissing
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.model.Question
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.FILL_THE_MISSING_QUESTIONS
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.REORDER_QUESTIONS
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.SIMPLE_QUESTIONS

/** The questions of a game as they travel in an intent or a navigation argument, one list a kind. */
fun List<IBasicQuestion>.toBundle() = Bundle().apply {
    putParcelableArrayList(SIMPLE_QUESTIONS, ArrayList(filterIsInstance<Question>()))
    putParcelableArrayList(FILL_THE_MISSING_QUESTIONS, ArrayList(filterIsInstance<FillTheMissing>()))
    putParcelableArrayList(REORDER_QUESTIONS, ArrayList(filterIsInstance<ArrangeQuestion>()))
}

/** Simple questions first, then fill-the-missing, then reorder ones, as the game lists them. */
@Suppress("DEPRECATION")
fun Bundle.toListIBasicQuestions(): List<IBasicQuestion> {
    classLoader = Question::class.java.classLoader
    return getParcelableArrayList<Question>(SIMPLE_QUESTIONS).orEmpty() +
        getParcelableArrayList<FillTheMissing>(FILL_THE_MISSING_QUESTIONS).orEmpty() +
        getParcelableArrayList<ArrangeQuestion>(REORDER_QUESTIONS).orEmpty()
}
