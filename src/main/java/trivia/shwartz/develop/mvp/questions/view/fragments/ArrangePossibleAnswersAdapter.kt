/*
 * Shows answer strings as RecyclerView cells that the user reorders by dragging. The nested
 * Adapter sizes each cell from the parent's measured size and starts a drag through its
 * itemTouchHelper when a cell is touched down. When the ItemMoveCallback contract reports a row
 * move, the adapter shifts that entry in the list, reports the new order through
 * IArrangeAdapterCallback, and then notifies the view. itemTouchHelper must be assigned before any
 * cell is touched.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import trivia.shwartz.develop.R
import trivia.shwartz.develop.utils.ItemMoveCallback

class ArrangePossibleAnswersAdapter {

    class Adapter(context: Context?, private var answers: List<String>,
         private val callback: IArrangeAdapterCallback,
         private val orientation:  Int, private val padding: Int = 0) :
        RecyclerView.Adapter<ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * A getter rather than a copy, so after updateData every bind and move reads the newly
         * assigned list.
         */
        private val mAnswers: List<String> get() = answers
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, which
         * happens on the first ACTION_DOWN.
         */
        lateinit var itemTouchHelper: ItemTouchHelper

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = inflater.inflate(R.layout.question_cell, parent, false)
            // Vertical: one column filling the parent's height; otherwise two columns
            if(orientation == LinearLayout.VERTICAL){
                // Example: a parent 1000 tall with padding 10 and 4 items gives (1000 - 30) / 4 =
                // 242 per cell.
                view.layoutParams.height =
                    (parent.measuredHeight - padding * (itemCount - 1)) / (itemCount)
            }else{
                // Rows are items/2 rounded up, so 5 items make 3 rows. With a parent 1000 tall and
                // padding 10, that gives (1000 - 20) / 3 = 326.
                val height = (parent.measuredHeight - padding * ((itemCount + 1)/2 - 1)) /
                        ((itemCount + 1)/2)
                val width = parent.measuredWidth / 2
                view.layoutParams = ViewGroup.LayoutParams(width, height)
            }
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.onBindView(mAnswers[position])
            holder.itemView.setOnTouchListener { view, event ->
                when (event.action){
                    ACTION_DOWN -> {
                        // A drag starts on touch down itself, with no long-press.
                        itemTouchHelper.startDrag(holder)
                    }
                    ACTION_UP -> {
                        view.performClick()
                        return@setOnTouchListener false
                    }
                }
                // No event is consumed, so default touch handling still runs.
                false
            }
        }

        override fun getItemCount() = answers.size

        override fun onRowMoved(fromPosition: Int, toPosition: Int) {
            // Shifts the moved entry one slot at a time. Moving 0 to 2 on [A, B, C] swaps (0, 1)
            // and then (1, 2), giving [B, C, A].
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mAnswers, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mAnswers, i, i - 1)
                }
            }
            // The callback gets the already reordered list before the view is told about the move.
            callback.onArrange(mAnswers)
            notifyItemMoved(fromPosition, toPosition)
        }

        fun updateData(answers: List<String>){
            this.answers = answers
            // Replaces the whole list and redraws every cell, with no per-item diff.
            notifyDataSetChanged()
        }

    }

    class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView){

        private val answerText: TextView = itemView.findViewById<TextView>(R.id.answer)!!

        fun onBindView(answer: String){
            answerText.text = answer
        }
    }

    interface IArrangeAdapterCallback{
        fun onArrange(answers: List<String>)
    }

}
