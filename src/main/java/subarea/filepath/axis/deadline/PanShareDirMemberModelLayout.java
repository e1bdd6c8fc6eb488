/*
 * Emoji keyboard pager that, once inflated, builds five emoji grid pages and acts as their click
 * listener to edit the attached EditText. An emoji click inserts an emoji span at the cursor, and
 * the delete key sends a DEL key-down to the field.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

import unnamed.TextDrawables;

public class PanShareDirMemberModelLayout extends LiveSaaSEcommerceRankListBottomViewPage {

    public EditText inputField;

    public PanShareDirMemberModelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initPickers() {
        // pageCount and pages are filled before initViews and reset run on them.
        this.pageCount = 5;
        pages = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            // Each page gets category i, from 0 to 4, and this view as its click listener.
            MyDepartsPickViewControllerView pageView = new MyDepartsPickViewControllerView(getContext(),
                    i,
                    this);
            pages.add(pageView);
        }
        super.initViews();
        super.reset();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //将Emoji码值转换成Emoji，并在光标位置插入或删除Emoji
        if (inputField != null) {
            // Clicks do nothing until setInputField has attached a field.
            if (parent instanceof MyDepartsPickViewControllerView) {
                MyDepartsPickViewControllerView gridView = (MyDepartsPickViewControllerView) parent;
                // Positions below emojiCount are emojis, and the position just after them is the
                // delete key, for example position 17 on the category-4 page.
                if (position < gridView.emojiCount) {  //emoji键盘点击事件
                    TextDrawables.EmojiItem emoji = gridView.getItems().get(position);
                    int index = inputField.getSelectionStart();
                    Editable editable = inputField.getText();
                    editable.insert(index,
                            TextDrawables.createSpan(getContext(), emoji.symbol, emoji.index, 24));
                }
                else {  //删除按钮点击事件
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    // Sending DEL through onKeyDown lets the EditText apply its normal backspace
                    // handling at the cursor.
                    inputField.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                }
            }
        }
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // Pages are built after inflation completes, so setInputField only needs to be called
        // before the first click.
        initPickers();
    }

    public void setInputField(EditText inputField) {
        this.inputField = inputField;
    }
}
