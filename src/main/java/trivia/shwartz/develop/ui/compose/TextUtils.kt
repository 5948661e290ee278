/*
 * One shared font family for text styling, mapping the rounded regular font file to bold weight.
 */
package trivia.shwartz.develop.ui.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import trivia.shwartz.develop.R

object TextUtils {
    val fontFamily = FontFamily(
        Font(R.font.varela_round_regular, weight = FontWeight.Bold),
    )
}
