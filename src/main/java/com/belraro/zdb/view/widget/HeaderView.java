/*
 * Builds a title bar by inflating the header_view layout into this LinearLayout and applying the
 * HeaderView XML attributes to its parts. The constructor reads the styleable values once and sets
 * images, texts, colors and visibility. It also gives the left area a default click that closes
 * the hosting Activity. The getters hand the inner views to callers, and several of them change
 * visibility as a side effect, so just fetching a view can show or hide parts of the bar.
 */
package com.belraro.zdb.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belraro.zdb.R;

public class HeaderView extends LinearLayout
{

    private ViewGroup leftLayout;

    private ViewGroup rightLayout;

    private ImageView leftImage;

    private TextView leftText;

    private ImageView rightText;

    private TextView midText;

    private ImageView rightPic;
    private LinearLayout ll_left_layout;

    public HeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The layout is inflated without a parent, and addView below then makes the whole inflated
        // tree the only child of this view.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.header_view, null);

        leftLayout = (ViewGroup) view.findViewById(R.id.header_left_layout);
        rightLayout = (ViewGroup) view.findViewById(R.id.header_right_layout);
        ll_left_layout=(LinearLayout)view.findViewById(R.id.ll_left_layout);
        leftImage = (ImageView) view.findViewById(R.id.header_left_arrow);
        leftText = (TextView) view.findViewById(R.id.tv_left);
        rightText = (ImageView) view.findViewById(R.id.titlelog);
        midText = (TextView) view.findViewById(R.id.middleText);
        rightPic = (ImageView) view.findViewById(R.id.header_right_pic);
        addView(view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);
        // Index 0 of the HeaderView styleable supplies the back icon, with ic_back as the
        // fallback. The left area is made visible only when index 0 is actually set.
        leftImage.setImageResource(typedArray.getResourceId(0, R.drawable.ic_back));
        if (typedArray.hasValue(1)) {
            rightText.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
        }
        if (typedArray.hasValue(0)) {
            leftLayout.setVisibility(View.VISIBLE);
        }
        // getResourceId returns the white default when the attribute is missing or is not a
        // resource reference, so a literal color value here also ends up white.
        midText.setTextColor(getResources().getColor(typedArray.getResourceId(5, R.color.white)));
        midText.setText(typedArray.getString(3));
        leftText.setTextColor(getResources().getColor(typedArray.getResourceId(6, R.color.white)));
        leftText.setText(typedArray.getString(2));

        // The default back action only finishes when the view was built with an Activity context;
        // with any other context the click does nothing.
        leftLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        // The array must not be read after it is recycled, so every attribute read happens above
        // this line.
        typedArray.recycle();
    }

    public void setLeftOnClickListener(OnClickListener leftOnClickListener)
    {
        leftLayout.setVisibility(View.VISIBLE);
        // The listener goes on ll_left_layout, while the finish handler from the constructor stays
        // on leftLayout.
        ll_left_layout.setOnClickListener(leftOnClickListener);
    }

    public void setRightText(CharSequence text)
    {
        rightText.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
    }

    public ViewGroup getLeftLayout()
    {
        return leftLayout;
    }

    public TextView getLeftTextView()
    {
        // Because visibility is forced here, fetching the view is enough to make the left text
        // appear.
        leftText.setVisibility(View.VISIBLE);
        return leftText;
    }

    public ImageView getLeftImageView()
    {
        return leftImage;
    }

    public TextView getMidTextView()
    {
        return midText;
    }

    public ImageView getRightText()
    {
        rightText.setVisibility(View.VISIBLE);
        return rightText;
    }

    public ImageView getRightPic()
    {
        // Showing the picture also hides the titlelog image, so the right side displays only one
        // of the two at a time.
        rightPic.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        return rightPic;
    }

    public LinearLayout getLeftLay(){
        return ll_left_layout;
    }
}
