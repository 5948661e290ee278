/*
 * Lays out a fill-in-the-blanks sentence as rows of single-line text cells inside a right-to-left
 * scroll view. setSentence keeps a copy of the words, packs them into horizontal rows by joined
 * length, and turns each blank word into an editable cell and each other word into a fixed cell.
 * Typing into a blank overwrites that word's slot in the shared copy and reports the whole
 * sentence joined by spaces, while the keyboard's done action reports finishing. getItems reads
 * the same copy, and disableEditing walks the rows to stop every cell taking focus; both only see
 * what the latest setSentence call built.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import trivia.shwartz.develop.R

class FillTheMissingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {


    /**
     * Working copy of the sentence words, indexed like the array passed to setSentence, whose
     * blank entries are overwritten by typed text; it stays empty until setSentence runs, so
     * getItems then returns an empty string.
     */
    private var editableAnswers = emptyArray<String>()

    init {
        // Makes the rows and their cells run right to left.
        layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    fun setSentence(
        sentence: Array<String>,
        onAnswerUpdated: (String) -> Unit,
        onFinishClicked: () -> Unit
    ) {

        val rootLinearLayout = LinearLayout(context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.orientation = LinearLayout.VERTICAL
            it.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
        }

        // NestedScrollView accepts a single direct child, so an earlier sentence's root is removed
        // before the new one is added.
        if (this.childCount == 0) {
            addView(rootLinearLayout)
        } else {
            removeAllViews()
            addView(rootLinearLayout)
        }

        // Copied so the text listeners write into this view's own array rather than into the
        // caller's sentence.
        editableAnswers = sentence.clone()
        // Maximum number of characters on one row
        val charsPerLine = resources.configuration.orientation.let { orientation ->
            if (orientation == Configuration.ORIENTATION_PORTRAIT) 10 else 20
        }

        // Index of the first word not yet placed; each pass of the outer loop takes at least one
        // word into a new row, so the loop always ends.
        var nextLineFirstItem = 0
        while (nextLineFirstItem < sentence.size) {
            var linePartLength = 0
            var line = ""
            // An item joins the row only while the joined text stays shorter than charsPerLine; in
            // portrait, "abc", "de" and "fgh" give 8 characters and share a row, but a further
            // "xy" would reach 10 and start the next row. The first item of a row always joins, so
            // a longer word gets a row of its own.
            while (nextLineFirstItem < sentence.size && (linePartLength == 0 || (line + sentence[nextLineFirstItem]).length < charsPerLine)) {
                linePartLength++
                line += sentence[nextLineFirstItem]
                nextLineFirstItem++
            }

            val linearLayout = LinearLayout(context)
            rootLinearLayout.addView(linearLayout)
            linearLayout.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            linearLayout.orientation = LinearLayout.HORIZONTAL
            // Counts down the words gathered for this row, which lets the index below walk them in
            // sentence order.
            while (linePartLength > 0) {
                val resources = linearLayout.context.resources
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
                    it.marginStart =
                        resources.getDimensionPixelSize(R.dimen.editable_start_end_margin)
                    it.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    it.marginEnd = resources.getDimensionPixelSize(R.dimen.editable_start_end_margin)
                    it.bottomMargin = resources.getDimensionPixelSize(R.dimen.editable_top_and_bottom)
                    it.topMargin = resources.getDimensionPixelSize(R.dimen.editable_top_and_bottom)
                }


                // For a row holding items 2, 3 and 4, nextLineFirstItem is 5 and linePartLength
                // goes 3, 2, 1, giving indexes 2, 3 and 4.
                val itemIndex = nextLineFirstItem - linePartLength
                val item = sentence[itemIndex]
                // A word made only of whitespace marks a blank to fill, and its length caps how
                // many characters can be typed.
                val isEditable = item.isBlank()
                val layout =
                    if (isEditable) R.layout.fill_the_missing_editable_cell else R.layout.fill_the_rmpty_not_editable_cell
                val editText = LayoutInflater.from(linearLayout.context).inflate(
                    layout, linearLayout, false
                ) as EditText
                linearLayout.addView(editText, params)

                if (isEditable) {
                    editText.apply {
                        // Each space of the blank shows as an asterisk, so a three-space blank
                        // hints "***" and accepts at most three characters.
                        hint = item.replace(" ", "*")
                        requestFocus()
                        filters = arrayOf(InputFilter.LengthFilter(item.length))
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        setSingleLine(true)
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?, start: Int, count: Int, after: Int
                            ) = Unit

                            override fun onTextChanged(
                                s: CharSequence?, start: Int, before: Int, count: Int
                            ) {
                                // Each blank writes its own slot of the sentence.
                                editableAnswers[itemIndex] = s.toString()
                                // Every slot is joined with single spaces, so blanks not yet typed
                                // into still contribute their original whitespace.
                                onAnswerUpdated(editableAnswers.joinToString(" "))
                            }

                            override fun afterTextChanged(s: Editable?) = Unit
                        })
                        setOnEditorActionListener { _, actionId, _ ->
                            when (actionId) {
                                // Returning true marks the done action as handled; any other
                                // action returns false and gets default handling.
                                EditorInfo.IME_ACTION_DONE -> {
                                    onFinishClicked()
                                    true
                                }
                                else -> false
                            }
                        }
                    }
                } else editText.apply {
                    // Fixed words show their text and cannot take focus, so only blanks receive
                    // input.
                    setText(item)
                    isFocusable = false
                }
                editText.error = null
                linePartLength--
            }
        }
    }

    /**
     * Gives the current sentence in the same joined form that onAnswerUpdated receives.
     */
    fun getItems() = editableAnswers.joinToString(" ")

    /**
     * Walks three levels: this view's single child is the vertical root, its children are the
     * rows, and each row's children are the cells, every one of which loses focusability,
     * including fixed cells that already had none.
     */
    fun disableEditing() = (0 until childCount).forEach { row ->
        (getChildAt(row) as LinearLayout).also { linearLayout ->
            (0 until linearLayout.childCount).forEach { column ->
                (linearLayout.getChildAt(column) as LinearLayout).also { linearLayout ->
                    (0 until linearLayout.childCount).forEach { editTextIndex ->
                        (linearLayout.getChildAt(editTextIndex) as EditText).isFocusable = false
                    }
                }
            }
        }
    }
}
