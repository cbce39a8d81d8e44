// Stand-in for CommonTitleBar (com.wuhenzhizao titlebar, not served here): a bar with a back
// button, a left text, a title and a right text; clicks reach the OnTitleBarListener.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.minonex.taximeter.R;

public class CommonTitleBar extends LinearLayout {
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_LEFT_TEXT = 1;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        // Only centerText and rightText are read; the library's other attributes, such as leftType
        // or titleBarColor, do nothing here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // Always added here, whatever leftType the layout sets.
        addText("返回", ACTION_LEFT_BUTTON, 0);
        leftTextView = addText(null, ACTION_LEFT_TEXT, 0);
        centerTextView = addText(a.getString(R.styleable.CommonTitleBar_centerText), 0, 1);
        centerTextView.setTextSize(18);
        rightTextView = addText(a.getString(R.styleable.CommonTitleBar_rightText), ACTION_RIGHT_TEXT, 0);
        a.recycle();
    }

    private TextView addText(CharSequence text, int action, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        if (action != 0) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onClicked(v, action, ((TextView) v).getText().toString());
            });
        }
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, weight));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
