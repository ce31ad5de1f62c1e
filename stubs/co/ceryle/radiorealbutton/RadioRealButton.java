/*
 * Stand-in for the RadioRealButton library, which no registry here serves: a button showing its
 * text and its drawable, with only the members that the app calls.
 */
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class RadioRealButton extends Button {

    public RadioRealButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tints the button's drawables with the given colour.
     */
    public void setDrawableTint(int color) {
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
