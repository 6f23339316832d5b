package com.belraro.zdb.view.widget.bar;

/**
 * HorizontalMultiValueBar 的一组：标题，以及每行一个的金额、条长百分比和颜色（三个数组等长）。
 */
public class Score2 {
    private String title;
    private int[] value;
    private float[] ratio;
    private int[] color;

    public Score2(String title, int[] value, float[] ratio, int[] color) {
        this.title = title;
        this.value = value;
        this.ratio = ratio;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int[] getValue() {
        return value;
    }

    public float[] getRatio() {
        return ratio;
    }

    public int[] getColor() {
        return color;
    }
}
