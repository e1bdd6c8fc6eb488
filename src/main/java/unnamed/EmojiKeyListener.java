/*
 * Wraps another KeyListener and forwards every call to it, except that key-down events first go to
 * EmojiCompat through an EmojiKeyHelper. The one-argument constructor builds a new helper, and the
 * two-argument one takes the helper it is given.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiKeyListener implements KeyListener {
	public final KeyListener delegate;

	public final EmojiKeyHelper keyHelper;

	/**
	 * Thin instance wrapper over the static EmojiCompat.handleOnKeyDown call, the type the
	 * two-argument constructor accepts.
	 */
	public static final class EmojiKeyHelper {
		public boolean handleKeyDown(Editable content, int keyCode, KeyEvent event) {
			return EmojiCompat.handleOnKeyDown(content, keyCode, event);
		}
	}

	public EmojiKeyListener(KeyListener keyListener, EmojiKeyHelper emojiKeyHelper) {
		this.delegate = keyListener;
		this.keyHelper = emojiKeyHelper;
	}

	@Override // android.text.method.KeyListener
	public void clearMetaKeyState(View view, Editable content, int states) {
		this.delegate.clearMetaKeyState(view, content, states);
	}

	@Override // android.text.method.KeyListener
	public int getInputType() {
		return this.delegate.getInputType();
	}

	@Override // android.text.method.KeyListener
	public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
		// Short-circuit: when the helper reports the key handled, the delegate never sees this
		// key-down, and otherwise the delegate's own result is returned.
		return this.keyHelper.handleKeyDown(content, keyCode, event) || this.delegate.onKeyDown(view, content, keyCode, event);
	}

	@Override // android.text.method.KeyListener
	public boolean onKeyOther(View view, Editable content, KeyEvent event) {
		return this.delegate.onKeyOther(view, content, event);
	}

	@Override // android.text.method.KeyListener
	public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
		return this.delegate.onKeyUp(view, content, keyCode, event);
	}

	public EmojiKeyListener(KeyListener keyListener) {
		this(keyListener, new EmojiKeyHelper());
	}
}
