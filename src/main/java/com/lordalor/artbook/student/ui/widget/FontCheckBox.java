/*
 * Check box whose typeface is chosen at construction from an integer attribute of the FontTextView
 * styleable. Each constructor sets up the superclass first and then calls initView, which maps the
 * value 1 or 2 to one of the two typefaces from the TypefaceUtils singleton and otherwise keeps
 * the inherited one.
 */
package com.lordalor.artbook.student.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.utils.TypefaceUtils;

/**
 * 自定义复选框
 */
public class FontCheckBox extends AppCompatCheckBox {
    public FontCheckBox(Context context) {
        super(context);
        initView(null);
    }

    public FontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FontCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FontTextView);
        int typefaceType = a.getInt(0, 0);
        // The value is already copied into an int, so the array is recycled before the switch; it
        // must not be read after this call.
        a.recycle();
        switch (typefaceType) {
            case 1:
                setTypeface(TypefaceUtils.getInstance().getTypeface1());
                break;
            case 2:
                setTypeface(TypefaceUtils.getInstance().getTypeface2());
                break;
            default:
                break;
        }
    }
}
