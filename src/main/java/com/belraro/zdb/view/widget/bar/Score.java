package com.belraro.zdb.view.widget.bar;

/**
 * HorizontalValueBar 的一行：标题、金额、条长（占最大值的百分比）、颜色，以及这一行能否点开。
 */
public class Score {
    private String title;
    private float value;
    private float ratio;
    private int color;
    private boolean click;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
