/*
 * Opens the Sobot customer-service screen for the current user. startSobot reads the cached
 * UserBean from Hawk and fills an Information with the user's name and phone plus fixed display
 * options. It then sets global SobotApi switches and listeners and opens either the chat or the
 * service center, depending on btnType.
 */
package com.android.yhb.client.utils;

import android.content.Context;

import com.android.yhb.client.model.UserBean;
import com.orhanobut.hawk.Hawk;
import com.sobot.chat.SobotApi;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.utils.SharedPreferencesUtil;

import java.util.HashMap;

public class SobotUtils {
    private static long sobot_show_history_ruler;
    /**
     * Never assigned here, so it stays 0 and the title-mode call uses values()[0].
     */
    private static int enumType;

    public static void startSobot(Context mContext,String btnType) {
        if (null == mContext) {
            return;
        }

        // 用户信息
        Information info = new Information();
        HashMap<String, String> customInfo = new HashMap<>();

        // Falls back to a fresh UserBean when nothing is stored under this key, so the getters
        // below run on a default object instead of null.
        UserBean userBean = Hawk.get("sp_user_info", new UserBean());

        // 关闭机器人语音
        info.setUseRobotVoice(false);
        info.setUname(userBean.getUsername());
        info.setTel(userBean.getMobile());
        customInfo = new HashMap<String, String>();

        /**
         * 聊天窗口全局开关设置
         */
        SobotApi.setSwitchMarkStatus(
                1,
                false);
        SobotApi.setNewHyperlinkListener(null);
        SobotApi.setChatStatusListener(null);
        SobotApi.setSwitchMarkStatus(
                2,
                true);
        info.setShowLeaveDetailBackEvaluate(false);
        info.setArtificialIntelligence(false);
        //智齿客服 AppKey
        info.setAppkey("YOUR_SOBOT_APP_KEY");
        //标题栏展示设置
        SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.values()[enumType],  "卖集客服", false);
        info.setShowLeftBackPop(true);
        SharedPreferencesUtil.saveBooleanData(mContext, "isShowEvaluateCancel", false);
        // "1" 打开会话页面，"2" 打开服务中心
        switch (btnType){
            case "1":
                ZCSobotApi.openZCChat(mContext, info);
                break;
            case "2":
                ZCSobotApi.openZCServiceCenter(mContext, info);
                break;
        }
}
}
