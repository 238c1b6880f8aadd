/*
 * RxJava mapping function that unwraps an HttpResult: code 1 yields its data, and any other code
 * throws ApiException with the server's code and message.
 */
package com.android.yhb.client.service;

import com.android.yhb.client.model.HttpResult;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<HttpResult<T>,T> {
    @Override
    public T apply(HttpResult<T> tHttpResult) {
        if (tHttpResult.getCode() != 1){
            throw new ApiException(tHttpResult.getCode(), tHttpResult.getMsg());
        }
        return tHttpResult.getData();
    }
}
