/*
 * Shows a memorial screen built from a GameRepository.ToMemoryOf passed in the intent under
 * CONTENT: Glide loads its picture into the image view, its message and subtitle fill the text
 * views, and a button opens a mail app to contact the developer.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.Glide
import javax.inject.Inject
import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.databinding.ToMemoryOfLayoutBinding

/**
 * Intent extra key shared with callers that start this activity.
 */
const val CONTENT = "content"

class ToMemoryOfActivity : Activity() {

    private lateinit var binding: ToMemoryOfLayoutBinding

    @Inject
    lateinit var vm: ToMemoryOfViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToMemoryOfLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is absent, nothing is bound and the layout stays as inflated, including a
        // contact button with no listener.
        intent.getParcelableExtra<GameRepository.ToMemoryOf>(CONTENT)?.let { content ->
            Glide.with(this)
                .load(content.picture)
                .into(binding.memoryOfPicture)

            binding.toMemoryOfTitle.setText(content.message)
            binding.toMemoryOfSubtitle.setText(content.subtitle)
            binding.contactDeveloper.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:contact@mail.example").buildUpon().build()
                    )
                )
            }
        }
    }

}
