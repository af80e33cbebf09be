// Stand-in for com.hjq:titlebar (not served): only the members the app calls.
package com.hjq.bar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回、中间标题、右边文字（子View依次为 左、标题、右）
 */
public class TitleBar extends LinearLayout {

    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(padding * 4);

        TextView leftView = newPart(context, padding);
        leftView.setText("‹ 返回");
        mTitleView = newPart(context, padding);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mRightView = newPart(context, padding);
        mRightView.setVisibility(INVISIBLE);

        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mTitleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftClick(v);
                }
            }
        });
        mTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTitleClick(v);
                }
            }
        });
        mRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v);
                }
            }
        });
        // 布局里写的 app:title、app:rightTitle
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Attributes are matched by bare name and their raw text is applied as is, so a
            // resource reference is not resolved, unlike the library, which reads its styled
            // attributes through a TypedArray.
            if ("title".equals(attrs.getAttributeName(i))) {
                setTitle(attrs.getAttributeValue(i));
            } else if ("rightTitle".equals(attrs.getAttributeName(i))) {
                setRightTitle(attrs.getAttributeValue(i));
            }
        }
    }

    private TextView newPart(Context context, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setSingleLine(true);
        return view;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    //右边文字为空时隐藏
    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
        mRightView.setVisibility(TextUtils.isEmpty(title) ? INVISIBLE : VISIBLE);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }
}
