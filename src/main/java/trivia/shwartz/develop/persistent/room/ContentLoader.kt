/*
 * Syncs trivia content from GameRepository into the local Room database: categories first, then
 * three question kinds, each fetched page by page and stored along with one cross-reference row
 * per question-category pair. The invoke operator runs everything on the injected dispatcher and
 * passes the saved last-update timestamp to every remote call. It advances that timestamp only
 * after all inserts finish. Each pagination helper hands pages to a suspend callback that does the
 * inserts, so pages are written as they arrive instead of being collected first. Any throwable
 * stops the run, returns false and leaves the timestamp unchanged.
 */
package trivia.shwartz.develop.persistent.room

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.persistent.LastContentUpdate
import trivia.shwartz.develop.persistent.model.ArrangeQuestionCategoryCrossRef
import trivia.shwartz.develop.persistent.model.FillTheMissingQuestionCategoryCrossRef
import trivia.shwartz.develop.persistent.model.QuestionCategoryCrossRef
import trivia.shwartz.develop.ui.fragments.fillTheMissingToIBasicQuestions
import trivia.shwartz.develop.ui.fragments.remoteQuestionsToIBasicQuestions
import trivia.shwartz.develop.ui.fragments.reorderQuestionsToIBasicQuestions

class ContentLoader @Inject constructor(private var dispatcher: CoroutineDispatcher, private var mainDatabase: MainDatabase, private val gameRepository : GameRepository,private val lastContentUpdate: LastContentUpdate) {
    suspend operator fun invoke(): Boolean {
        val categoryDao = mainDatabase.category()
        val questionDao = mainDatabase.question()
        val arrangeDao = mainDatabase.arrange()
        val fillTheMissingDao = mainDatabase.fillTheMissing()

        return withContext(dispatcher)  {

            // If a failure happens partway, pages already inserted stay stored, and the next run
            // reuses the same timestamp because it was never advanced.
            return@withContext try {
                val lastUpdate = lastContentUpdate.lastContentUpdate

                val categories = gameRepository.getAllCategories(lastUpdate)
                // Categories are inserted before any question, so the cross-ref rows written below
                // point at categories already stored in this run.
                categoryDao.insert(categories.toTypedArray())

                getQuestionsWithPagination(lastUpdate) { remoteQuestions ->
                    val simpleQuestions = remoteQuestionsToIBasicQuestions(remoteQuestions)
                    questionDao.insert(*simpleQuestions.toTypedArray())
                    // Each listed category id gives its own row: a question with categories [3, 7]
                    // yields two QuestionCategoryCrossRef rows.
                    remoteQuestions.forEach {
                        it.categories.forEach { categoryId ->
                            questionDao.insertQuestionCategoryCrossRef(
                                QuestionCategoryCrossRef(it.question_id, categoryId)
                            )
                        }
                    }
                }

                getArrangeQuestionsWithPagination(lastUpdate) { arrangeQuestions ->
                    val simpleArrangeQuestions = reorderQuestionsToIBasicQuestions(arrangeQuestions)
                    arrangeDao.insert(simpleArrangeQuestions.toTypedArray())
                    // The cross-ref rows are inserted after their page's questions, just as for
                    // simple questions.
                    arrangeQuestions.forEach {
                        it.categories.forEach { categoryId ->
                            arrangeDao.insertQuestionCategoryCrossRef(
                                ArrangeQuestionCategoryCrossRef(it.question_id, categoryId)
                            )
                        }
                    }
                }

// Load Fill the Missing Questions
                getFillTheMissingQuestionsWithPagination(lastUpdate) { remoteFillTheMissingQuestions ->
                    val simpleFillTheMissingQuestions =
                        fillTheMissingToIBasicQuestions(remoteFillTheMissingQuestions)
                    fillTheMissingDao.insert(*simpleFillTheMissingQuestions.toTypedArray())
                    // This is the same pairing as above, but written to the fill-the-missing
                    // cross-ref table.
                    remoteFillTheMissingQuestions.forEach {
                        it.categories.forEach { categoryId ->
                            fillTheMissingDao.insertQuestionCategoryCrossRef(
                                FillTheMissingQuestionCategoryCrossRef(it.question_id, categoryId)
                            )
                        }
                    }
                }



                // The timestamp is taken when the run ends, after the last page of every question
                // kind is stored.
                lastContentUpdate.lastContentUpdate = System.currentTimeMillis()

                return@withContext (true)
            }
            catch(e:Throwable){
                // Catching Throwable also catches coroutine cancellation, so a cancelled sync
                // returns false here instead of propagating.
                e.printStackTrace()
                return@withContext (false)

            }
        }
    }

    private suspend fun getQuestionsWithPagination(lastUpdate:Long, onQuestionsAvailable : suspend (List<GameRepository.RemoteQuestion>) -> Unit) {

        // The first request passes a null cursor and asks for 60 items. Each later request passes
        // the previous page's lastDoc, and the loop ends when a page returns a null lastDoc. Every
        // page, including the first and the last, and even an empty one, is handed to the
        // callback.
        var pagination = gameRepository.getSimpleQuestions(lastUpdate, null, 60)
        onQuestionsAvailable(pagination.questions)
        while (pagination.lastDoc != null) {
            pagination = gameRepository.getSimpleQuestions(lastUpdate,pagination.lastDoc,60)
            onQuestionsAvailable(pagination.questions)
        }

    }

    private suspend fun getFillTheMissingQuestionsWithPagination(lastUpdate:Long, onQuestionsAvailable : suspend (List<GameRepository.FillTheMissing>) -> Unit) {

        // This uses the same cursor loop as getQuestionsWithPagination, with pages of 60.
        var pagination = gameRepository.getFillTheMissingQuestions(lastUpdate, null, 60)
        onQuestionsAvailable(pagination.questions)
        while (pagination.lastDoc != null) {
            pagination = gameRepository.getFillTheMissingQuestions(lastUpdate,pagination.lastDoc,60)
            onQuestionsAvailable(pagination.questions)
        }

    }

    private suspend fun getArrangeQuestionsWithPagination(lastUpdate:Long,onQuestionsAvailable : suspend (List<GameRepository.ReorderQuestion>) -> Unit) {

        // This uses the same cursor loop with pages of 60, applied to reorder questions.
        var pagination = gameRepository.getReorderQuestions(lastUpdate, null, 60)
        onQuestionsAvailable(pagination.questions)
        while (pagination.lastDoc != null) {
            pagination = gameRepository.getReorderQuestions(lastUpdate,pagination.lastDoc,60)
            onQuestionsAvailable(pagination.questions)
        }

    }

}
