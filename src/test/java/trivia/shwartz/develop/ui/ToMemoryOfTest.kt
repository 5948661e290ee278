package trivia.shwartz.develop.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trivia.shwartz.develop.R
import trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf.CONTENT
import trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf.ToMemoryOfActivity

/** To memory of (job 11): the stand-in's text on screen, and the contact button mails the developer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToMemoryOfTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsTheTextFromTheExtraAndMailsTheDeveloper() {
        val toMemoryOf = StandInContent().use { runBlocking { it.controller.getToMemoryOf() } }
        val intent = Intent(context, ToMemoryOfActivity::class.java).putExtra(CONTENT, toMemoryOf)
        val activity = Robolectric.buildActivity(ToMemoryOfActivity::class.java, intent).setup().get()

        assertEquals("Dedicated in loving memory", activity.requireViewById<TextView>(R.id.to_memory_of_title).text.toString())
        assertEquals("May their memory be a blessing", activity.requireViewById<TextView>(R.id.to_memory_of_subtitle).text.toString())
        activity.requireViewById<TextView>(R.id.contact_developer).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:contact@mail.example"), mail.data)
    }
}
