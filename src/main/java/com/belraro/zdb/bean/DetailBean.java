/*
 * Holds a reply made of error and msg strings plus a list of DetailPro records; nothing sets data
 * on construction, so it stays null until setData or a deserializer fills it.
 */
package com.belraro.zdb.bean;

import java.util.ArrayList;

public class DetailBean {

    private String error;
    private String msg;
    private ArrayList<DetailPro> data;

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ArrayList<DetailPro> data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<DetailPro> getData() {
        return data;
    }
}
