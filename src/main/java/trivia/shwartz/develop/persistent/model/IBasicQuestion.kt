/*
 * Sealed contract shared by the question entities, so callers read problem, image, position and
 * answers and check replies without knowing the concrete kind.
 */
package trivia.shwartz.develop.persistent.model

sealed interface IBasicQuestion {

    val position:Int
    val identifier:String
    val problem:String
    val imageUrl:String?
    val correctAnswer:String
    fun isCorrectAnswer(answer:String):Boolean
    val shuffledAnswers:List<String>
    
    enum class QuestionType {
        ARRANGE,
        FILL_THE_MISSING,
        SELECT_ONE
    }

}
