// Stand-in for iangclifton's FloatLabel (com.iangclifton.android.floatlabel.view.FloatLabel): an EditText whose hint floats up as a label.
package com.iangclifton.android.floatlabel.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 一个 FrameLayout，内含标签 TextView 与 EditText。布局里的 android:hint 作为提示，android:inputType
 * 交给输入框；输入框有内容时提示文字显示在上方的标签里。
 */
public class FloatLabel extends FrameLayout {

	private final EditText editText;
	private final TextView label;

	public FloatLabel(Context context) {
		this(context, null);
	}

	public FloatLabel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatLabel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		CharSequence hint = null;
		int inputType = InputType.TYPE_CLASS_TEXT;
		if (attrs != null) {
			int[] wanted = new int[]{android.R.attr.hint, android.R.attr.inputType};
			android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, wanted);
			hint = a.getText(0);
			inputType = a.getInt(1, InputType.TYPE_CLASS_TEXT);
			a.recycle();
		}
		label = new TextView(context);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		label.setVisibility(View.INVISIBLE);
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

		editText = new EditText(context);
		editText.setInputType(inputType);
		editText.setSingleLine();
		LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		editParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
				getResources().getDisplayMetrics());
		addView(editText, editParams);
		setLabel(hint);

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				label.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
			}
		});
	}

	public EditText getEditText() {
		return editText;
	}

	public void setLabel(CharSequence text) {
		label.setText(text);
		editText.setHint(text);
	}
}
