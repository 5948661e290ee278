/*
 * Holds the game API's data records and a repository that runs each remote call on an injected
 * dispatcher. Most records implement Parcelable by hand: writeToParcel writes fields in a fixed
 * order, and the CREATOR reads them back in exactly that order, with each nested list sent as a
 * count followed by its elements. Most repository methods pass a callable object, built with the
 * repository itself, to withUser, which requires a signed-in Firebase user and turns a null result
 * into IllegalAccessException. joinLobby and findGame also go through withToken to get a bearer
 * string, while getHomeCategory and getToMemoryOf call service directly with no user check.
 */
package trivia.shwartz.develop.api

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import trivia.shwartz.develop.persistent.model.Category

/**
 * service and withToken are internal rather than private, so code in the same module can reach
 * them, such as the callable objects that are given this repository. The dispatcher and
 * firebaseAuth stay private.
 */
class GameRepository @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    internal val service: GameApiImpl,
    private val firebaseAuth: FirebaseAuth
) {

    /**
     * Mutable and not Parcelable, unlike most records here; asCategory converts it to the
     * persistent Category model.
     */
    data class HomeCategory(
        var name: String,
        var image: String,
        var category_id: String
    ) {
        /**
         * category_id goes first here, not in declaration order. All three are Strings, so
         * reordering either side would swap values silently, with no compile error.
         */
        fun asCategory() = Category(
            category_id,
            name,
            image
        )
    }

    data class SimpleMessage(
        val message: String
    ) : Parcelable {

        /**
         * The parcel holds only the message string, so the reader below needs just one readString.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        /**
         * Returns 0 because no file descriptors are written; every record here does the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR, so Kotlin emits a static CREATOR field on the class,
         * which is the name Android looks for when it rebuilds the object.
         */
        companion object CREATOR : Parcelable.Creator<SimpleMessage> {
            override fun createFromParcel(parcel: Parcel): SimpleMessage {
                // The !! relies on message having been written non-null, which its non-null type
                // ensures; a parcel from elsewhere that holds null here would throw
                // NullPointerException.
                return SimpleMessage(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SimpleMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CompletedGame(
        val player_id: String,
        val player_name: String,
        val game_id: String,
        val game: List<QuestionValue>,
        val questions: RemoteQuestions
    ) : Parcelable {

        /**
         * The layout is player_id, player_name, game_id, the game count, each QuestionValue, and
         * then the RemoteQuestions block; createFromParcel below must read in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(player_id)
            parcel.writeString(player_name)
            parcel.writeString(game_id)
            // The count comes before the elements so the reader knows how many to read. For
            // example, two entries give int 2 followed by two (int, long, long) groups.
            parcel.writeInt(game.size)
            game.forEach {
                // Calling writeToParcel directly, not writeParcelable, writes no class name, so
                // the reader must call QuestionValue.createFromParcel itself.
                it.writeToParcel(parcel, flags)
            }
            questions.writeToParcel(parcel, flags)

        }

        companion object CREATOR : Parcelable.Creator<CompletedGame> {
            override fun createFromParcel(parcel: Parcel): CompletedGame {
                val playerId = parcel.readString()!!
                val playerName = parcel.readString()!!
                val gameId = parcel.readString()!!
                val gameSize = parcel.readInt()
                // The ArrayList capacity comes straight from the parcel; a negative count would
                // make the constructor throw IllegalArgumentException.
                val game = ArrayList<QuestionValue>(gameSize).apply {
                    for (i in 0 until gameSize) {
                        add(QuestionValue.createFromParcel(parcel))
                    }
                }
                // Read last because writeToParcel writes questions after the game list.
                val questions = RemoteQuestions.createFromParcel(parcel)
                return CompletedGame(playerId, playerName, gameId, game, questions)
            }

            override fun newArray(size: Int): Array<CompletedGame?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Wraps a single Int score; the parcel holds just that one int.
     */
    data class UserScore(
        val score: Int,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(score)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserScore> {
            override fun createFromParcel(parcel: Parcel): UserScore {
                return UserScore(parcel.readInt())
            }

            override fun newArray(size: Int): Array<UserScore?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike CompletedGame, there is no player_id, and rating is an Int-to-Int map sent after the
     * game list.
     */
    data class PlayedGame(
        val player_name: String,
        val game_id: String,
        val game: List<QuestionValue>,
        val rating: Map<Int, Int>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(player_name)
            parcel.writeString(game_id)
            parcel.writeInt(game.size)
            game.forEach {
                it.writeToParcel(parcel, flags)
            }
            // The map is written as its size followed by key, value pairs. For example, {1=5, 3=2}
            // becomes 2, 1, 5, 3, 2.
            parcel.writeInt(rating.size)
            for ((k, v) in rating) {
                parcel.writeInt(k)
                parcel.writeInt(v)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlayedGame> {
            override fun createFromParcel(parcel: Parcel): PlayedGame {
                val playerName = parcel.readString()!!
                val gameId = parcel.readString()!!

                val gameSize = parcel.readInt()
                val game = ArrayList<QuestionValue>(gameSize).apply {
                    for (i in 0 until gameSize) {
                        add(QuestionValue.createFromParcel(parcel))
                    }
                }

                val ratingSize = parcel.readInt()
                // LinkedHashMap keeps entries in the order they are read, which matches the
                // writer's iteration order.
                val rating = LinkedHashMap<Int, Int>(ratingSize).apply {
                    for (i in 0 until ratingSize) {
                        // Kotlin evaluates arguments left to right, so the first readInt gives the
                        // key and the second gives the value, matching the writer.
                        put(parcel.readInt(), parcel.readInt())
                    }
                }

                return PlayedGame(playerName, gameId, game, rating)
            }

            override fun newArray(size: Int): Array<PlayedGame?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three numeric fields with no strings, so no !! checks are needed when reading.
     */
    data class QuestionValue(
        val c_index: Int,
        val time: Long,
        val score: Long
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(c_index)
            parcel.writeLong(time)
            parcel.writeLong(score)
        }

        companion object CREATOR : Parcelable.Creator<QuestionValue> {
            override fun createFromParcel(parcel: Parcel): QuestionValue {
                // Reads int, long, long, the same order writeToParcel uses; swapping time and
                // score on one side would mix them up without an error.
                return QuestionValue(parcel.readInt(), parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<QuestionValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds three question lists; each is written as its own count and elements, in the order
     * simple, reorder, fill-the-missing.
     */
    data class RemoteQuestions(
        var simple_questions: List<RemoteQuestion>,
        var reorder_questions: List<ReorderQuestion>,
        var fill_the_missing: List<FillTheMissing>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * An empty list writes only a 0 count, so the reader adds nothing and goes on to the next
         * count.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(simple_questions.size)
            simple_questions.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(reorder_questions.size)
            reorder_questions.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(fill_the_missing.size)
            fill_the_missing.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<RemoteQuestions> {
            override fun createFromParcel(parcel: Parcel): RemoteQuestions {
                // Each count must be read just before its own elements. Reading all three counts
                // first would misalign the parcel.
                val simpleQuestionsSize = parcel.readInt()
                val simpleQuestions = ArrayList<RemoteQuestion>(simpleQuestionsSize).apply {
                    for (i in 0 until simpleQuestionsSize) {
                        add(RemoteQuestion.createFromParcel(parcel))
                    }
                }
                val reorderQuestionsSize = parcel.readInt()
                val reorderQuestions = ArrayList<ReorderQuestion>(reorderQuestionsSize).apply {
                    for (i in 0 until reorderQuestionsSize) {
                        add(ReorderQuestion.createFromParcel(parcel))
                    }
                }
                val fillTheMissingSize = parcel.readInt()
                val fillTheMissing = ArrayList<FillTheMissing>(fillTheMissingSize).apply {
                    for (i in 0 until fillTheMissingSize) {
                        add(FillTheMissing.createFromParcel(parcel))
                    }
                }
                return RemoteQuestions(simpleQuestions, reorderQuestions, fillTheMissing)
            }

            override fun newArray(size: Int): Array<RemoteQuestions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * index, rating and right_index default to 0 when not given, but they are always written and
     * read, so parcelling keeps their values.
     */
    data class RemoteQuestion(
        var answers: List<String>,
        var categories: List<String>,
        var question_id: String,
        var image: String,
        var question: String,
        var index: Int = 0,
        var rating: Int = 0,
        var right_index: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeStringList stores the list's length and strings; createStringArrayList below
            // reads them back as an ArrayList.
            parcel.writeStringList(answers)
            parcel.writeStringList(categories)
            parcel.writeString(question_id)
            parcel.writeString(image)
            parcel.writeString(question)
            parcel.writeInt(index)
            parcel.writeInt(rating)
            parcel.writeInt(right_index)
        }

        companion object CREATOR : Parcelable.Creator<RemoteQuestion> {
            override fun createFromParcel(parcel: Parcel): RemoteQuestion {
                // The argument order must match writeToParcel: two string lists, three strings,
                // then three ints.
                return RemoteQuestion(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RemoteQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as RemoteQuestion, but with quote instead of question and no right_index, so it
     * ends after two ints.
     */
    data class ReorderQuestion(
        var answers: List<String>,
        var categories: List<String>,
        var question_id: String,
        var image: String,
        var quote: String,
        var index: Int = 0,
        var rating: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(answers)
            parcel.writeStringList(categories)
            parcel.writeString(question_id)
            parcel.writeString(image)
            parcel.writeString(quote)
            parcel.writeInt(index)
            parcel.writeInt(rating)
        }

        companion object CREATOR : Parcelable.Creator<ReorderQuestion> {
            override fun createFromParcel(parcel: Parcel): ReorderQuestion {
                return ReorderQuestion(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ReorderQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no answers list, so its parcel starts directly with categories.
     */
    data class FillTheMissing(
        var categories: List<String>,
        var question_id: String,
        var image: String,
        var sentence: String,
        var index: Int = 0,
        var rating: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(categories)
            parcel.writeString(question_id)
            parcel.writeString(image)
            parcel.writeString(sentence)
            parcel.writeInt(index)
            parcel.writeInt(rating)
        }

        companion object CREATOR : Parcelable.Creator<FillTheMissing> {
            override fun createFromParcel(parcel: Parcel): FillTheMissing {
                // Reads one string list, three strings and two ints, mirroring writeToParcel.
                return FillTheMissing(
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FillTheMissing?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings written and read in the order message, subtitle, picture.
     */
    data class ToMemoryOf(
        val message: String,
        val subtitle: String,
        val picture: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeString(subtitle)
            parcel.writeString(picture)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ToMemoryOf> {
            override fun createFromParcel(parcel: Parcel): ToMemoryOf {
                return ToMemoryOf(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ToMemoryOf?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * lastDoc is a nullable String, the same type as the startAfter parameter of the paged getters
     * below, so it can be passed straight back to them.
     */
    data class QuestionsPagination(
        val questions: List<RemoteQuestion>,
        val lastDoc: String?
    )

    data class ReOrderQuestionsPagination(
        val questions: List<ReorderQuestion>,
        val lastDoc: String?
    )

    data class FillTheMissingQuestionsPagination(
        val questions: List<FillTheMissing>,
        val lastDoc: String?
    )

    /**
     * The two Floats are written and read in the order level, total.
     */
    data class LevelResult(
        val level: Float,
        val total: Float
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(level)
            parcel.writeFloat(total)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LevelResult> {
            override fun createFromParcel(parcel: Parcel): LevelResult {
                return LevelResult(
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<LevelResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a list of Int values sent as a count followed by each int; an empty list writes only
     * 0.
     */
    data class CompletedQuestions(
        val completed_questions: List<Int>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(completed_questions.size)
            completed_questions.forEach { parcel.writeInt(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CompletedQuestions> {
            override fun createFromParcel(parcel: Parcel): CompletedQuestions {
                val size = parcel.readInt()
                val completedQuestions = ArrayList<Int>(size).apply {
                    for (i in 0 until size) {
                        add(parcel.readInt())
                    }
                }

                return CompletedQuestions(completedQuestions)
            }

            override fun newArray(size: Int): Array<CompletedQuestions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Written as two strings and a long, in the order player_id, game_id, score.
     */
    data class GameReport(
        val player_id: String,
        val game_id: String,
        val score: Long
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(player_id)
            parcel.writeString(game_id)
            parcel.writeLong(score)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameReport> {
            override fun createFromParcel(parcel: Parcel): GameReport {
                return GameReport(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<GameReport?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Like the calls below, this runs on the injected dispatcher, so the token wait in withToken
     * never blocks the caller's thread.
     */
    suspend fun joinLobby() = withContext(dispatcher) {
        // withUser supplies the user, withToken turns it into a bearer string, and JoinLobby
        // receives that string as its block.
        withUser { withToken(it, JoinLobby(this@GameRepository)) }
    }

    suspend fun findGame() = withContext(dispatcher) {
        // Same path as joinLobby, with FindGameLambda as the block that receives the bearer
        // string.
        withUser { withToken(it, FindGameLambda(this@GameRepository)) }
    }

    /**
     * withUser demands a signed-in user and turns a null service result into
     * IllegalAccessException.
     */
    suspend fun submitChallengeGame(completedGame: PlayedGame) = withContext(dispatcher) {
        // The callable object is passed directly as withUser's method, so it is invoked with the
        // current user.
        withUser(SubmitChallengeGameAuthorized(this@GameRepository, completedGame))
    }

    suspend fun submitCompleteCompetitiveGame(completedGame: GameReport) = withContext(dispatcher) {
        // Here the object is invoked inside a lambda with the user rather than passed directly;
        // the result still goes through withUser's null check.
        withUser { CompleteCompetitiveGameScore(this@GameRepository, completedGame)(it) }
    }

    /**
     * No withUser here, so it runs even when no one is signed in, and a null result from the
     * service is returned as is.
     */
    suspend fun getHomeCategory() =
        withContext(dispatcher) { service.findNearestCategory() }

    suspend fun getAllCategories(date: Long) = withContext(dispatcher) {
        // date is captured in the callable along with the repository.
        withUser(AllCategoriesLambda(this@GameRepository, date))
    }

    suspend fun getQuestionsForLevel(level: Int) = withContext(dispatcher) {
        // level is forwarded unchanged inside the callable.
        withUser(QuestionsForLevelLambda(this@GameRepository, level))
    }

    suspend fun markCompletedQuestions(completedQuestions: CompletedQuestions) = withContext(dispatcher) {
        // The CompletedQuestions record is handed to the callable unchanged.
        withUser(MarkCompletedQuestionsAuthorized(this@GameRepository, completedQuestions))
    }

    suspend fun getUserLevel() = withContext(dispatcher) {
        // Takes only the repository; the user comes from withUser.
        withUser(GetUserLevelAuthorized(this@GameRepository))
    }

    suspend fun getToMemoryOf() = withContext(dispatcher) {
        // No user check or token, like getHomeCategory, and its result is returned without a null
        // check.
        service.getToMemoryOf()
    }

    suspend fun getSimpleQuestions(date: Long, startAfter: String?, limit: Int) =
        withContext(dispatcher) {
            // date, startAfter and limit are forwarded as given, and a null startAfter passes
            // through unchanged.
            withUser(GetSimpleQuestionsAuthorized(this@GameRepository, date, startAfter, limit))
        }

    suspend fun getReorderQuestions(date: Long, startAfter: String?, limit: Int) =
        withContext(dispatcher) {
            // Same argument handling as getSimpleQuestions, but for reorder questions.
            withUser(ReorderQuestionsLambda(this@GameRepository, date, startAfter, limit))
        }

    suspend fun getFillTheMissingQuestions(date: Long, startAfter: String?, limit: Int) =
        withContext(dispatcher) {
            // Same argument handling as getSimpleQuestions, but for fill-the-missing questions.
            withUser(FillTheMissingQuestionsLambda(this@GameRepository, date, startAfter, limit))
        }

    /**
     * The T : Any bound lets the result be returned as non-null once the null check passes.
     */
    private suspend fun <T : Any> withUser(method: suspend (user: FirebaseUser) -> T?): T {
        // A missing user and a null result from method both throw with the same message, so
        // callers cannot tell the two cases apart from the exception alone.
        val user = firebaseAuth.currentUser ?: throw IllegalAccessException("Failed to fetch firebase user")
        return method(user) ?: throw IllegalAccessException("Failed to fetch firebase user")
    }

    /**
     * Fetches the user's ID token and passes block the full "Bearer <token>" string, not the bare
     * token. A null token or a null result throws IllegalAccessException.
     */
    internal suspend fun <T : Any> withToken(
        user: FirebaseUser,
        block: suspend (token: String) -> T?
    ): T {
        // Tasks.await blocks the current thread until the token task finishes and throws
        // IllegalStateException if called on the main thread. Passing false asks Firebase for the
        // cached token unless it has expired.
        val token = Tasks.await(user.getIdToken(false)).token ?: throw IllegalAccessException("Failed to fetch token")
        return (block("Bearer $token")) ?: throw IllegalAccessException("Failed to fetch token")
    }
}
