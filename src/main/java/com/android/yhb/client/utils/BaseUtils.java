/*
 * Reports the user as logged in whenever Hawk holds a non-empty sp_token. Accepts passwords of 8
 * to 20 ASCII letters or digits that are not all digits: "abc12345" passes and "12345678" fails.
 */
package com.android.yhb.client.utils;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

public class BaseUtils {
    public static boolean isLogin(){
        String token = Hawk.get("sp_token", "");
        return !TextUtils.isEmpty(token);
    }

    public static Boolean checkPassword(String psw){
        return psw.matches("^(?![0-9]+$)[0-9A-Za-z]{8,20}$");
    }

}
