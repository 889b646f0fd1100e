// Stand-in for androidx.emoji2's EmojiEditTextHelper (obfuscated p0.a_2), emoji2 not being on the
// classpath. Without EmojiCompat data there is no emoji to handle: the wrappers pass input through.
package p0;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class a_2 {
    public final Helper a;

    public a_2(EditText editText, boolean expectInitializedEmojiCompat) {
        // Both arguments are ignored here; the library throws NullPointerException for a null edit
        // text.
        this.a = new Helper();
    }

    /** EmojiEditTextHelper.HelperInternal. */
    public static final class Helper {
        public InputConnection b(InputConnection inputConnection, EditorInfo editorInfo) {
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            }
            // A null connection gets wrapped here, where the library returns null.
            return new EmojiInputConnection(inputConnection);
        }

        // setEnabled: the pass-through wrappers have nothing to switch.
        public void c(boolean enabled) {
        }

        public KeyListener a(KeyListener keyListener) {
            if (keyListener == null || keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }
            return new EmojiKeyListener(keyListener);
        }
    }

    /** EmojiInputConnection. */
    public static final class EmojiInputConnection extends InputConnectionWrapper {
        EmojiInputConnection(InputConnection target) {
            super(target, false);
        }
    }

    /** EmojiKeyListener: hands every key to the wrapped listener. */
    public static final class EmojiKeyListener implements KeyListener {
        final KeyListener keyListener;

        EmojiKeyListener(KeyListener keyListener) {
            this.keyListener = keyListener;
        }

        @Override
        public int getInputType() {
            return keyListener.getInputType();
        }

        @Override
        public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
            // The library first lets EmojiCompat handle a delete key here; this stub never does.
            return keyListener.onKeyDown(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
            return keyListener.onKeyUp(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyOther(View view, Editable text, KeyEvent event) {
            return keyListener.onKeyOther(view, text, event);
        }

        @Override
        public void clearMetaKeyState(View view, Editable content, int states) {
            keyListener.clearMetaKeyState(view, content, states);
        }
    }
}
