/*
 * Robolectric tests for the Mine tab and the screens it leads to: history, messages, reviews,
 * feedback, web pages, tasks, the task hall and the brand tile. Most tests sign in as the demo
 * account through startAt, then check the fake backend's state after each action. The helpers
 * open, inOrder, titles and opensWebPage hold the repeated steps: opening a row's screen, checking
 * text order, reducing a screen to known titles, and checking a web page's URL and title.
 */
package com.android.yhb.client.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.ContainerActivity;
import com.android.yhb.client.ui.store.StoreActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {

    /** A tall screen, so that every task of a list is in view. */
    private static final String TALL = "h1600dp";

    /** Taps that row of Mine and waits for the text on the screen it opens. */
    private ContainerActivity open(String row, String text) {
        click(startAt(DEMO, "我的"), row);
        ContainerActivity page = next(ContainerActivity.class);
        see(page, text);
        return page;
    }

    /**
     * Asserts that each text occurs after the previous one in shown; at starts at -1, so the first
     * search begins at 0. Example: in "a b a" the texts "b", "a" find b at 2, then a from 3 at 4.
     * A missing text gives -1, which is not greater than at, so the assert fails with the whole
     * screen as its message.
     */
    private static void inOrder(String shown, String... texts) {
        int at = -1;
        for (String text : texts) {
            assertTrue(shown, shown.indexOf(text, at + 1) > at);
            at = shown.indexOf(text, at + 1);
        }
    }

    @Test
    public void historyListsTheShopsOpenedNewestFirst() {
        MainActivity main = startAt(DEMO, "我的");
        click(main, "关注");
        see(main, "樱花寿司屋(嘉里中心店)");
        click(main, "樱花寿司屋(嘉里中心店)");
        see(next(StoreActivity.class), "拱墅区延安路353号嘉里中心B1");
        click(main, "我的");
        click(main, "浏览记录");
        ContainerActivity history = next(ContainerActivity.class);
        see(history, "湖滨老灶火锅(湖滨店)");
        // The shop opened just now must head the history, ahead of the two shops listed after it.
        inOrder(screen(history), "浏览历史", "樱花寿司屋(嘉里中心店)", "武林小馆", "湖滨老灶火锅(湖滨店)");
    }

    @Test
    public void messagesArePagedMarkedReadAndOpenTheirLinks() {
        MainActivity main = startAt(DEMO, "首页");
        View dot = main.findViewById(R.id.ivMessageDot);
        // The dot is checked before the list is opened, so the later GONE check shows that opening
        // the list cleared it.
        waitUntil("the unread dot", () -> dot.getVisibility() == View.VISIBLE);
        click(main, "我的");
        click(main, "消息通知");
        ContainerActivity messages = next(ContainerActivity.class);
        see(messages, "新人福利");
        inOrder(screen(messages), "消息中心", "全部已读", "新人福利", "2025-03-08 09:30", "送您湖滨老灶火锅满100减20优惠券,快去看看吧!", "好券推荐");
        // Opening the list alone must mark every message of the account read on the backend.
        waitUntil("read on the server", () -> backend.messages(DEMO).stream().allMatch(m -> m.read));
        click(main, "首页");
        waitUntil("the dot to go", () -> dot.getVisibility() == View.GONE);

        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Scrolls in two steps with a pause, so the list can reach its last rows and load the page
        // whose message see waits for.
        list.scrollToPosition(9);
        settle(300);
        list.scrollToPosition(11);
        see(messages, "欢迎加入");

        // Unmarks one message on the backend, so the read-all tap has something to change.
        backend.messages(DEMO).get(0).read = false;
        click(messages, "全部已读");
        waitUntil("the toast", () -> "全部已读".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.messages(DEMO).get(0).read);

        list.scrollToPosition(0);
        settle(300);
        click(messages, "新人福利");
        see(next(StoreActivity.class), "湖滨老灶火锅(湖滨店)");
    }

    @Test
    public void myReviewsAreListed() {
        ContainerActivity reviews = open("我的评价", "技师手法专业,环境安静,就是周末要等位。");
        inOrder(screen(reviews), "我的评价", "舒心足道", "技师手法专业,环境安静,就是周末要等位。", "老杭州烧烤", "烤串很入味,羊肉串一点不膻,老板也很热情。");
    }

    @Test
    public void feedbackIsCheckedAndSentAndServiceCanBeCalledOrChatted() {
        MainActivity main = startAt(DEMO, "我的");
        see(main, "小集");
        click(main, "意见反馈");
        FeedBackMessageActivity feedback = next(FeedBackMessageActivity.class);
        see(feedback, "客服电话：400-826-1234");
        assertEquals(backend.url() + "img/kf_qrcode.png", shownUrl(feedback.findViewById(R.id.ivCode)));
        EditText name = feedback.findViewById(R.id.etName), phone = feedback.findViewById(R.id.etPhone),
                content = feedback.findViewById(R.id.etContent);
        phone.setText("13912345678");
        // The three submits check one rule at a time: empty name, then a ten-digit phone, then
        // empty content. The backend must still hold no feedback after them.
        click(feedback, "提交");
        assertEquals("姓名不能为空", name.getError().toString());
        name.setText("小集");
        phone.setText("1391234567");
        click(feedback, "提交");
        assertEquals("请输入正确的手机号", phone.getError().toString());
        phone.setText("13912345678");
        click(feedback, "提交");
        assertEquals("反馈内容不能为空", content.getError().toString());
        assertTrue(backend.feedback().isEmpty());

        click(feedback, "拨打");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickOn(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-826-1234", call.getDataString());

        click(feedback, "在线咨询");
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries a client info map with the profile's name and the account's
        // phone number.
        Map<?, ?> client = (Map<?, ?>) chat.getSerializableExtra(MQConversationActivity.EXTRA_CLIENT_INFO);
        assertEquals("小集", client.get("name"));
        assertEquals(DEMO, client.get("tel"));

        content.setText("希望多一些火锅店的优惠");
        click(feedback, "提交");
        waitUntil("the answer", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
        assertEquals("希望多一些火锅店的优惠", backend.feedback().get(0).description);
        assertEquals("小集", backend.feedback().get(0).contact_name);
    }

    @Test
    public void callTappedBeforeTheServiceInfoArrivesLeavesTheButtonWorking() {
        login(DEMO);
        // Builds the screen only through create and start, so the tap on tvCall comes before
        // resume and before the service info has loaded.
        ActivityController<FeedBackMessageActivity> opening = Robolectric.buildActivity(FeedBackMessageActivity.class).create().start();
        clickOn(opening.get().findViewById(R.id.tvCall));
        FeedBackMessageActivity feedback = opening.resume().visible().get();
        see(feedback, "客服电话：400-826-1234");
        click(feedback, "拨打");
        // After that early tap, a tap once the info has loaded must still show a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        opening.pause().stop().destroy();
    }

    private void opensWebPage(String url) {
        ContainerActivity page = next(ContainerActivity.class);
        // The web page is taken to be the first child of the container view.
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The shadow WebView runs no real page load, so the page-finished callback is called by
        // hand; the screen must then show the WebView's title.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        see(page, web.getTitle());
    }

    @Test
    public void moreAboutRulesAndJoinOpenTheirPages() {
        MainActivity main = startAt(DEMO, "我的");
        see(main, "小集");
        click(main, "商家入驻");
        opensWebPage("https://share.example/join");
        click(main, "更多");
        MoreActivity more = next(MoreActivity.class);
        see(more, "修改密码");
        click(more, "关于我们");
        see(next(AboutActivity.class), "版本 1.0");
        click(more, "规则中心");
        RulesActivity rules = next(RulesActivity.class);
        // Each row pairs a rule label with the tag its protocol URL must carry.
        String[][] rows = {{"评价规则", "evaluation_rule"}, {"隐私政策", "private_policy"}, {"用户服务协议", "user_service"}};
        for (String[] row : rows) {
            click(rules, row[0]);
            opensWebPage("https://share.example/protocol?tag=" + row[1]);
        }
    }

    @Test
    public void moreOffersToSetAPasswordWhenTheProfileHasNone() {
        // This account's profile has no password, so More must offer to set one.
        MainActivity main = startAt("18800000004", "我的");
        see(main, "阿杰");
        click(main, "更多");
        see(next(MoreActivity.class), "设置密码");
    }

    @Test
    public void brandTileListsBrandShopsNearTheLocation() {
        MainActivity main = startApp();
        click(main, "同意");
        // findViewById returns null until the tile exists, so the test waits for it before
        // tapping.
        waitUntil("the tiles", () -> main.findViewById(R.id.ivPic2) != null);
        clickOn(main.findViewById(R.id.ivPic2));
        ContainerActivity brands = next(ContainerActivity.class);
        see(brands, "樱花寿司屋(嘉里中心店)");
        String shown = screen(brands);
        inOrder(shown, "品牌优选", "樱花寿司屋(嘉里中心店)", "星光KTV(延安路店)");
        assertTrue(shown, !shown.contains("武林小馆") && !shown.contains("蜀香园川菜馆"));
    }

    /**
     * Reduces a screen to the order in which whole lines equal a given title, each followed by a
     * semicolon. Lines that only contain a title don't count, and a title shown on two lines
     * appears twice. Example: lines "A", "x", "B A", "C" with titles A, B, C give "A;C;".
     */
    private static String titles(String shown, String... all) {
        StringBuilder order = new StringBuilder();
        for (String line : shown.split("\n")) {
            for (String title : all) {
                if (line.equals(title)) order.append(title).append(';');
            }
        }
        return order.toString();
    }

    private static final String[] MINE = {"春节观影打卡", "到店消费2次", "分享给5位好友"};

    @Test
    @Config(qualifiers = TALL)
    public void myTasksFilterAndShowProgressAndTheInviteSharesTheTaskLink() {
        ContainerActivity tasks = open("我的任务", "分享给5位好友");
        assertEquals("春节观影打卡;到店消费2次;分享给5位好友;", titles(screen(tasks), MINE));
        click(tasks, "降序");
        waitUntil("latest end first", () -> titles(screen(tasks), MINE).equals("分享给5位好友;到店消费2次;春节观影打卡;"));
        // Each filter is opened by tapping its current label and then picking an option. So every
        // later choice first taps the label the filter shows now.
        click(tasks, "全部状态");
        click(tasks, "已完成");
        waitUntil("the completed task", () -> titles(screen(tasks), MINE).equals("到店消费2次;"));
        click(tasks, "到店消费2次");
        TaskInfoActivity done = next(TaskInfoActivity.class);
        see(done, "累计邀请2人，还剩0人");
        // A completed task shows the finished state and a disabled share button.
        assertTrue(screen(done).contains("已完成\n") && !done.findViewById(R.id.btnShare).isEnabled());

        click(tasks, "已完成");
        click(tasks, "已过期");
        see(tasks, "春节观影打卡");
        click(tasks, "春节观影打卡");
        see(next(TaskInfoActivity.class), "已过期");

        click(tasks, "已过期");
        click(tasks, "未完成");
        see(tasks, "分享给5位好友");
        click(tasks, "分享给5位好友");
        TaskInfoActivity open = next(TaskInfoActivity.class);
        see(open, "累计邀请2人，还剩3人");
        click(open, "立即邀请");
        waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickOn(ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWechat));
        // The share goes through a chooser; the SEND intent inside it must end with the task's
        // reward link.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT),
                send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://share.example/reward?shop_coupon_id=9&reward_id=401"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Taps the current label twice to pick the same filter again and reload the list. The
        // share must count as one more invite: 3 invited and 2 to go, against 2 and 3 before.
        click(tasks, "未完成");
        click(tasks, "未完成");
        see(tasks, "已邀请3人，还差2人");
    }

    @Test
    @Config(qualifiers = TALL)
    public void hallLinkListsTasksByTypeAndTakingOneAddsItToMine() {
        ContainerActivity messages = open("消息通知", "悬赏任务上新");
        click(messages, "悬赏任务上新");
        ContainerActivity hall = next(ContainerActivity.class);
        see(hall, "邀请3位好友领券");
        assertTrue(screen(hall), screen(hall).startsWith("悬赏大厅\n") && !screen(hall).contains("春节观影打卡"));
        click(hall, "全部类型");
        click(hall, "邀请领券");
        waitUntil("invite tasks", () -> !screen(hall).contains("分享3次得欢唱券"));
        String[] invites = {"邀请3位好友领券", "邀请5位好友尝鲜", "到店消费2次"};
        // Only the two invite tasks remain of the three titles, in this order; 到店消费2次 is filtered
        // out.
        assertEquals("邀请5位好友尝鲜;邀请3位好友领券;", titles(screen(hall), invites));

        click(hall, "邀请3位好友领券");
        GetTaskActivity task = next(GetTaskActivity.class);
        see(task, "预赠内容：领取即得满100减20优惠券");
        click(task, "立即领取");
        waitUntil("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Claiming closes the task screen and opens the account's own task list with the claimed
        // task on it.
        assertTrue(task.isFinishing());
        ContainerActivity mine = next(ContainerActivity.class);
        see(mine, "邀请3位好友领券");
        assertTrue(screen(mine).startsWith("我的悬赏\n"));
    }
}
