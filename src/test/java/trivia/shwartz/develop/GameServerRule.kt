package trivia.shwartz.develop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import gameserver.GameServer
import java.io.File
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import trivia.shwartz.develop.api.di.NetworkModule

/** Starts the game server stand-in on 127.0.0.1 and points the app at it; nobody is signed in. */
class GameServerRule : ExternalResource() {
    lateinit var server: GameServer

    override fun before() {
        server = GameServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        FirebaseAuth.getInstance().signOut()
    }

    override fun after() = server.stop()

    /** Runs the main looper until the condition holds (the app's work runs on IO threads meanwhile). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    companion object {
        fun screenshot(view: View, name: String): File {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screenshots/$name").absoluteFile
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
