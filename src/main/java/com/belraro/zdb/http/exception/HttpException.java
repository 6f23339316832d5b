/*
 * Checked exception whose text is kept in the public errorMsg field.
 */
package com.belraro.zdb.http.exception;

public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    public String errorMsg;

    public HttpException(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
