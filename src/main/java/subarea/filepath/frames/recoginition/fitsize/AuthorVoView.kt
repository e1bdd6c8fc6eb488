/*
 * Keeps a text view usable when the framework throws during selection, layout or text changes.
 * Before each touch, a negative selection is moved to the end of the text, and a press over a
 * non-empty range swaps the text out and back in. Measuring, setting gravity and setting text each
 * retry once after catching a failure, with the current text turned into a plain string.
 */
package subarea.filepath.frames.recoginition.fitsize

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

open class AuthorVoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {


    /**
     * The selection is fixed before the superclass handles the event, and any exception in that
     * step is swallowed, so the event always reaches the superclass.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            val start = selectionStart
            val end = selectionEnd

            if (start < 0 || end < 0) {
                // 如果选择位置无效，直接设置光标到文本末尾
                Selection.setSelection(text as Spannable, text.length)
            } else if (start != end && event.actionMasked == MotionEvent.ACTION_DOWN) {
                // 如果选择范围不为零，按下时重新设置文本以重置选择
                text.also {
                    setText(null)
                    setText(it)
                }
            }
        } catch (e: Exception) {
            // 忽略处理选择时出现的异常
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            // Only one retry is made: the second measure is outside the try, so a second failure
            // goes to the caller.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: Exception) {
            // 测量失败时重新设置文本后重试
            setText(text.toString())
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (selStart < 0) {
            // 如果选择起始点无效，将光标设置到文本的末尾
            Selection.setSelection(text as Spannable, text.length)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    override fun setGravity(gravity: Int) {
        try {
            super.setGravity(gravity)
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Calling toString drops all spans, so the retry works on unstyled text.
            setText(text.toString()) // 手动调用 setText 来避免越界问题
            super.setGravity(gravity)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        try {
            // The catch calls the one-argument setText, which routes back into this override with
            // a plain String, so the retry also runs inside this try.
            super.setText(text, type)
        } catch (e: ArrayIndexOutOfBoundsException) {
            // 捕获越界异常后改用纯文本重新设置
            setText(text.toString())
        }
    }
}
