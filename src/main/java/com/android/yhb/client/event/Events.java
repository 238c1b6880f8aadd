/*
 * Events pairs an int code with a payload for the bus in RxBus, which matches subscribers by that
 * code alone; receivers take the payload out through getContent, which casts it to whatever type
 * the call site expects.
 */
package com.android.yhb.client.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Events<T> {

    /**
     * Subscribers match codes with ==, so every code must stay unique; reusing a number would
     * deliver one kind of event to another kind's listeners.
     */
    public final static int DOWNLOAD_STATUS = 10;
    public final static int SELECT_DATE = 11;
    public final static int EXIT = 12;
    public final static int DOWNLOAD_COMPLETE = 13;
    public final static int FILE_DELETE = 14;
    public final static int DOWNLOAD_UPDATE = 15;
    public final static int PHOTO_TAP = 16;
    public final static int SELECT_CITY = 18;
    public final static int LOG_OUT = 19;
    public final static int FOLLOW_OK = 20;
    public final static int ADDCOUPON_OK = 21;
    public final static int PERMISSION_RESULT = 22;
    public final static int START_LOCATION = 23;
    public final static int LOCATION_RESULT = 24;
    public final static int UPDATE_USER_INFO = 25;
    public final static int USER_INFO_CITY = 26;
    public final static int SUBMIT_COMMENT_OK = 27;
    public final static int REFRESH_CHANNEL = 28;
    public final static int REFRESH_SHOP_LIST = 29;
    public final static int WECHAT_LOGIN = 30;
    public final static int SET_PASSWORD_OK = 31;
    public final static int SEARCH_OK = 40;
    public final static int LOGIN_OK = 50;
    public final static int BAGSCHEME = 51;
    public final static int PUSH_SCHEME = 52;
    public final static int SELECT_LOCATION = 66;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCode {
    }

    public int code;
    public T content;

    /**
     * Only content is set, so code stays 0, which is none of the codes above and is skipped by any
     * subscriber filtering on them.
     */
    public static <O> Events<O> just(O content) {
        Events<O> event = new Events<>();
        event.content = content;
        return event;
    }
    /**
     * The method's own T shadows the class's T, so the caller decides the unchecked cast; a wrong
     * type throws ClassCastException at the caller's assignment, not here.
     */
    public <T> T getContent() {
        return (T) content;
    }
}
