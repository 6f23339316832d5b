/*
 * Declares an empty public class with no fields or methods.
 */
package com.belraro.zdb.http;

public class UploadsHandler {
}
