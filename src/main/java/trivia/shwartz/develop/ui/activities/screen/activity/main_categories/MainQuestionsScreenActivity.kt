/*
 * Hosts the question screens, which other activities open through getIntent with a question bundle
 * stored under QUESTIONS. onCreate sets the layout, subscribes to the view model's action, then
 * hands the launching intent to init. No navigation graph is set until ShowQuestions arrives; the
 * browse graph then starts with the questions as its argument.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.main_categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.R
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(AppCompatActivity::class)
class MainQuestionsScreenActivity : Hilt_MainQuestionsScreenActivity() {

    private val mainQuestionViewModel: MainQuestionViewModel by viewModels()

    companion object{
        // The bundle must be readable by the view model's toListIBasicQuestions; SearchActivity
        // builds it with toBundle from a list of questions.
        fun getIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, MainQuestionsScreenActivity::class.java).apply {
                putExtra(QUESTIONS, bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_category_screen)
        // The activity is the lifecycle owner, so actions reach this observer only while it is at
        // least started.
        mainQuestionViewModel.action.observe(this){
            when(it){
                is MainQuestionViewModel.Action.ShowQuestions -> {
                    // The list is turned back into a Bundle for the graph's start destination,
                    // under the same QUESTIONS key.
                    findNavController(R.id.fragment_holder).setGraph(R.navigation.browse, bundleOf(QUESTIONS to it.questions.toBundle()))
                }
            }
        }
        mainQuestionViewModel.init(intent)
    }

}
