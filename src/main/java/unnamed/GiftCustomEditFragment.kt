/*
 * Shows one editable text field per CustomInput from the activity's shared view model. Each edit
 * goes from the row's TextWatcher through the holder callback and the adapter to
 * checkProhibitedWords. That method stores the text on the item and validates it on a background
 * dispatcher. It redraws the row only when the item's prohibited flag changes. Rows find their
 * item through a view tag set in bind, so the watcher and callback always act on the item that the
 * recycled row currently shows.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager

class GiftCustomEditFragment : BaseFragment2() {

    /**
     * Inflated once per fragment instance on first access, and the header text is set at that
     * moment rather than in onViewCreated.
     */
    private val binding by lazy { FragmentGiftCustomBinding.inflate(layoutInflater).also { binding -> binding.textView.setText(R.string.mihaa_txt_gift_custom_item_text2) } }
    private val viewModel by activityViewModels<PublishSheetCellViewModel>()
    /**
     * Each edit first writes the new text onto the item, so the check started next reads the
     * latest value.
     */
    private val adapter by lazy { EditTextAdapter().also { it.setOnTextChanged { item, txt -> item.text = txt; checkProhibitedWords(item) } }}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            layoutManager = PanDownloadSettingHeaderManager(requireContext())
            addItemDecoration(ItemSpacingDecoration())
            // The qualified name is needed because inside run a plain adapter refers to the
            // RecyclerView's own property.
            adapter = this@GiftCustomEditFragment.adapter.apply { setItems(viewModel.getCustomInputs()) }
        }
    }

    private fun checkProhibitedWords(inputData: CustomInput) {
        lifecycleScope.launch {
            val old = inputData.isProhibited
            val text = inputData.text
            // The text is captured before switching threads so the result can be matched against
            // it afterwards.
            val result = withContext(Dispatchers.Default) {
                viewModel.validateText(text)
            }
            // Drops stale results: if the text changed while validation ran, a newer check owns
            // the flag. For example, if the check for "ab" returns after the text became "abc",
            // nothing is written.
            if (text != inputData.text) return@launch
            inputData.isProhibited = result
            // The row is rebound only when the flag changes. Rebinding calls setText, which fires
            // the watcher and starts one more check of the same text.
            if(old != inputData.isProhibited) adapter.notifyItemChanged(adapter.items.indexOf(inputData))
            viewModel.sendTextCount()
        }
    }

    inner class EditTextAdapter: BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {
        private var onTextChanged: ((item: CustomInput, text: String) -> Unit)? = null

        fun setOnTextChanged(onTextChanged: (item: CustomInput, text: String) -> Unit) {
            this.onTextChanged = onTextChanged
        }

        /**
         * Reads the item from the tag set in bind. Before any bind the tag is absent and the edit
         * is ignored.
         */
        fun notifyTextChanged(v: View, adapter: EditTextAdapter, text: String) = (v.getTag(R.id.mihaa_tvValue) as? CustomInput)?.let { data ->
            adapter.onTextChanged?.invoke(data, text)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.mihaa_activity_gift_custom_edit_text_cell, parent, false)
            return GiftCustomViewHolder(view) { text -> notifyTextChanged(view, this, text) }
        }

        override fun onBindViewHolder(holder2: RecyclerView.ViewHolder, item: Any) {
            // Both casts are unchecked, so an item that is not a CustomInput throws here.
            val holder = holder2 as GiftCustomViewHolder
            holder.bind(item as CustomInput)
        }
    }

    inner class GiftCustomViewHolder(itemView: View, val onAfterChange: (afterText: String) -> Unit): RecyclerView.ViewHolder(itemView) {
        private val textView = itemView.findViewById<TextView>(R.id.mihaa_textview)
        val countView = itemView.findViewById<TextView>(R.id.mihaa_edit_count)
        private val editText = itemView.findViewById<EditText>(R.id.mihaa_edit_text)
        val maxLength = 30

        init {
            // The length filter runs first, so pasted text is cut to 30 characters before the
            // surrogate check sees it.
            val lengthFilter = InputFilter.LengthFilter(maxLength)
            val invisibleFilter = ControlCharacterFilter()
            editText.filters = arrayOf(lengthFilter, invisibleFilter)

            editText.addTextChangedListener(HintCountWatcher(editText, this))
        }

        @SuppressLint("SetTextI18n")
        fun bind(data: CustomInput) {
            // Must come before setText below, because setText fires the watcher, which looks up
            // the item through this tag.
            itemView.setTag(R.id.mihaa_tvValue, data)
            textView.text = StringDecoder.format("AhsPTw8wVF8IUkkIDxkOEzgNXElF=", getString(R.string.mihaa_txt_gift_custom_item_text1), data.label).run { if(data.isProhibited) Html.fromHtml(StringDecoder.format("AhsPTw8wVF8IUkkIDxkOEzgNXElF=", this, "<font color='#FF5155'>${getString(R.string.mihaa_txt_gift_custom_input_text_prohibited)}</font>")) else this }
            editText.run {
                hint = data.hint
                setText(data.text)
                // The selected state is on when the field is empty or its text was flagged.
                isSelected = data.isProhibited || data.text.isEmpty()

                // Puts the cursor after the restored text.
                setSelection(data.text.length)
                countView.text = StringDecoder.format("AhsPTw8wVF8IUkYIDxkOEzgNXElF=", text?.length ?: 0, maxLength)
            }
        }
    }

    // Rejects any input that contains surrogate characters (e.g. emoji).
    private class ControlCharacterFilter: InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // Returning an empty string rejects the whole inserted chunk, not only the offending
            // characters. Returning null keeps the input as typed.
            for (i in start until end) if(Character.getType(source[i]) == Character.SURROGATE.toInt()) return ""

            return null
        }
    }

    class HintCountWatcher(private val editText: EditText, private val holder: GiftCustomViewHolder): TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Uses the flag as last stored, because the check for this new text has not finished
            // yet.
            editText.isSelected = s.isNullOrEmpty() || (holder.itemView.getTag(R.id.mihaa_tvValue) as? CustomInput)?.isProhibited == true
            // Runs the adapter callback, which updates the item and starts validation.
            holder.onAfterChange.invoke(s.toString())
            holder.countView.text = StringDecoder.format("AhsPTw8wVF8IUkYIDxkOEzgNXElF=", s?.length ?: 0, holder.maxLength)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    }

    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Sets a fixed 24 dp gap below every row, overwriting whatever the superclass set.
            outRect.set(0, 0, 0, DensityUtils.dpToPx(24))
        }
    }
}
