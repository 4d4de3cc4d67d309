/*
 * Volley error type used by this package, optionally carrying a numeric code and its own message.
 */
package com.selderia.colortry.network;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Error returned by net
 *
 */
public class NetError extends VolleyError {

  public static final int ERR_ACCOUNT_NOT_EXIST = 1301;
  public static final int ERR_SESSION_INVALID = 1311;
  public static final int ERR_SESSION_NOT_EXSIT = 1312;
  public static final int ERR_SESSION_RENEWED = 1313;

  private int code;
  private String message;


  public NetError(NetworkResponse response) {
    super(response);
  }

  public NetError(String exceptionMessage, Throwable reason) {
    super(exceptionMessage, reason);
  }

  /**
   * Only this constructor sets code and message; the others leave code 0 and message null, and
   * getMessage returns that null field rather than the superclass message.
   */
  public NetError(int code, String message) {
    super(message);
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  @Override
  public String getMessage() {
    return message;
  }


}
