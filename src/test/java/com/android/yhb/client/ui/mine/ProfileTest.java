/*
 * Robolectric tests for the profile screen opened from Mine's avatar. Nickname, gender, birthday,
 * region and avatar changes must reach the fake backend and show on screen and on Mine. Each save
 * is detected by its toast: a test reads the toast count first and passes the count expected
 * before each save to saved. A local view search finds dialog controls by type and text.
 */
package com.android.yhb.client.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTest {

    /**
     * Opens Mine as the demo account and waits for its name to show.
     */
    private MainActivity mine() {
        MainActivity main = startAt(DEMO, "我的");
        see(main, "小集");
        return main;
    }

    private UserInfoActivity profile(MainActivity main) {
        clickOn(main.findViewById(R.id.ivAvatar));
        UserInfoActivity user = next(UserInfoActivity.class);
        see(user, DEMO);
        return user;
    }

    /** Waits for the save's toast, and the progress dialog to go. */
    private void saved(int toasts) {
        // Waits until the toast count exceeds the count taken before the save. The last toast must
        // be the success text, and the latest dialog, taken as the progress dialog, must be
        // closed.
        waitUntil("the save", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void nickname(UserInfoActivity user, String name) {
        clickOn(user.findViewById(R.id.tvNickName));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, null)).setText(name);
        clickOn(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search from view for the first view of the given type, also matching text when
     * text is not null. The text check casts to TextView, so a non-null text only works with
     * TextView types. Returns null when nothing matches.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void mineShowsTheServersAvatarAndName() {
        MainActivity main = mine();
        assertEquals(backend.url() + "img/avatar_1.png", shownUrl(main.findViewById(R.id.ivAvatar)));
    }

    @Test
    public void nicknameGenderAndBirthdayAreSavedAndMineFollows() {
        MainActivity main = mine();
        UserInfoActivity user = profile(main);
        int toasts = ShadowToast.shownToastCount();
        nickname(user, "西湖边的小集小集小集");
        saved(toasts);
        assertEquals("西湖边的小集小集小集", backend.user(DEMO).username);

        clickOn(user.findViewById(R.id.tvGender));
        clickOn(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "女"));
        saved(toasts + 1);
        assertEquals(2, backend.user(DEMO).sex);

        clickOn(user.findViewById(R.id.tvBirth));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 6 is July and the saved date is 1992-07-15.
        picker.getDatePicker().updateDate(1992, 6, 15);
        clickOn(picker.getButton(Dialog.BUTTON_POSITIVE));
        saved(toasts + 2);
        assertEquals("1992-07-15", backend.user(DEMO).birthday);
        assertTrue(screen(user), screen(user).contains("西湖边的小集小集小集\n") && screen(user).contains("女\n") && screen(user).contains("1992-07-15\n"));
        see(main, "西湖边的小集小集小集");
    }

    @Test
    public void blankOrLongNicknamesAreDropped() {
        UserInfoActivity user = profile(mine());
        int toasts = ShadowToast.shownToastCount();
        nickname(user, "   ");
        // A blank name and an eleven-character name are tried; the ten-character name in the test
        // above saves, but neither of these may, so no toast appears.
        nickname(user, "一二三四五六七八九十一");
        // Gives any save time to run before the test checks that nothing happened.
        settle(500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("小集", backend.user(DEMO).username);
        see(user, "小集");
    }

    @Test
    public void regionChoiceDeliversProvinceAndCity() {
        UserInfoActivity user = profile(mine());
        int toasts = ShadowToast.shownToastCount();
        clickOn(user.findViewById(R.id.tvCity));
        ContainerActivity provinces = next(ContainerActivity.class);
        see(provinces, "江苏省");
        click(provinces, "江苏省");
        ContainerActivity cities = next(ContainerActivity.class);
        see(cities, "苏州市");
        assertTrue(screen(cities), screen(cities).contains("选择城市") && !screen(cities).contains("杭州市"));
        click(cities, "苏州市");
        saved(toasts);
        // Picking the city closes both pickers, and province and city are saved together.
        assertTrue(cities.isFinishing() && provinces.isFinishing());
        see(user, "江苏省 苏州市");
        assertEquals(Arrays.asList("江苏省", "苏州市"), Arrays.asList(backend.user(DEMO).province, backend.user(DEMO).city));
    }

    @Test
    public void onlyANewAvatarIsUploadedThenShownFromTheServer() throws Exception {
        MainActivity main = mine();
        UserInfoActivity user = profile(main);
        String seeded = backend.url() + "img/avatar_1.png";
        int toasts = ShadowToast.shownToastCount();
        // A nickname save comes first, to show that a save without a new picture keeps the seeded
        // avatar URL.
        nickname(user, "小集2");
        saved(toasts);
        assertEquals(seeded, backend.user(DEMO).header);

        // Copies a picture from the backend into the public Pictures folder for the avatar tap to
        // find.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        try (InputStream in = new URL(backend.url() + "img/me.png").openStream()) {
            Files.copy(in, picture.toPath());
        }
        clickOn(user.findViewById(R.id.tvAvatar));
        saved(toasts + 1);
        String header = backend.user(DEMO).header;
        // The new avatar must be stored under the backend's upload path and serve the same bytes
        // as the picture.
        assertTrue(header, header.startsWith(backend.url() + "upload/"));
        try (InputStream in = new URL(header).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), readAll(in));
        }
        waitUntil("Mine's avatar", () -> header.equals(shownUrl(main.findViewById(R.id.ivAvatar))));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies 8 KB at a time until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
