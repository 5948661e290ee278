package trivia.shwartz.develop.domain

import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.ui.fragments.fillTheMissingToIBasicQuestions
import trivia.shwartz.develop.ui.fragments.remoteQuestionsToIBasicQuestions
import trivia.shwartz.develop.ui.fragments.reorderQuestionsToIBasicQuestions

/**
 * Concatenates in a fixed order: simple questions first, then fill-the-missing, then reorder
 * questions, so list positions follow that grouping.
 */
internal fun GameRepository.RemoteQuestions.toIBasicQuestions(): List<IBasicQuestion> {
    val result: ArrayList<IBasicQuestion> = arrayListOf()
    result.addAll(remoteQuestionsToIBasicQuestions(simple_questions))
    result.addAll(fillTheMissingToIBasicQuestions(fill_the_missing))
    result.addAll(reorderQuestionsToIBasicQuestions(reorder_questions))
    return result
}
