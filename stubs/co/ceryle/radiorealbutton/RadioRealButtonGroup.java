/*
 * Stand-in for the RadioRealButton library, which no registry here serves: a LinearLayout of
 * RadioRealButtons that reports which one is tapped, with only the members that the app calls.
 */
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RadioRealButtonGroup extends LinearLayout {
    private OnClickedButtonListener onClickedButtonListener;

    public interface OnClickedButtonListener {
        void onClickedButton(RadioRealButton button, int position);
    }

    public RadioRealButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickedButtonListener(OnClickedButtonListener onClickedButtonListener) {
        this.onClickedButtonListener = onClickedButtonListener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioRealButton) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickedButtonListener != null) {
                        onClickedButtonListener.onClickedButton((RadioRealButton) view, indexOfChild(view));
                    }
                }
            });
        }
    }
}
