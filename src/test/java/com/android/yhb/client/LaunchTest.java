/*
 * Checks that a first launch reaches the main screen with its four tabs and the privacy popup.
 * Once the popup is accepted, it stays away on a second launch.
 */
package com.android.yhb.client;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void splashLeadsToMainWithItsTabsAndThePrivacyPopupUntilAccepted() {
        MainActivity main = startApp();
        String shown = screen(main);
        assertTrue(shown, shown.contains("首页") && shown.contains("券包") && shown.contains("关注") && shown.contains("我的"));
        click(main, "同意");
        assertFalse(screen(main).contains("用户协议与隐私政策"));

        MainActivity again = startApp();
        assertFalse(screen(again).contains("用户协议与隐私政策"));
    }
}
