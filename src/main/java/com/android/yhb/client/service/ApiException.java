/*
 * Unchecked exception that carries a server status code and message, so a failed API reply can
 * travel through RxJava error paths without checked-exception handling.
 */
package com.android.yhb.client.service;

public class ApiException extends RuntimeException {
    private int status;
    private String message;

    public int getErrCode() {
        return status;
    }

    public void setErrCode(int status) {
        this.status = status;
    }

    public String getErrMsg() {
        return message;
    }

    public void setErrMsg(String message) {
        this.message = message;
    }

    /**
     * Leaves the status at 0 and the errMsg field null; only getMessage() returns the text.
     */
    public ApiException(String message) {
        super(message);
    }


    /**
     * 错误代码和错误信息
     *
     * @param status 服务器返回的错误码
     */
    public ApiException(int status,String message) {
        this(message);
        this.status = status;
        this.message = message;
    }

}
