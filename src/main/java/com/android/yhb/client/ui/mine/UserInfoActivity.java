/*
 * Shows and edits the signed-in user's profile. initData asks UserInfoPresenter for the profile,
 * and the presenter hands it back through setUserInfo, which replaces the shared userBean and
 * fills each row. Every edit (nickname dialog, gender list, city event, birthday picker, avatar
 * picker) changes userBean and then calls saveProfile. saveProfile sends the whole bean and opens
 * a progress dialog, and the presenter closes that dialog through updateOK or updateFail. Logging
 * out clears the stored token, posts LOG_OUT and closes the screen.
 */
package com.android.yhb.client.ui.mine;

import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.allen.library.SuperTextView;
import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.UserBean;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.GlideEngine;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.hawk.Hawk;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The annotation links UserInfoPresenter, so getPresenter() returns the object that fetches and
 * saves this profile.
 */
@RequiresPresenter(UserInfoPresenter.class)
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> {


    // Views are bound by UserInfoActivity$$ViewBinder
    SuperTextView tvNickName;
    SuperTextView tvGender;
    SuperTextView tvCity;
    SuperTextView tvBirth;
    MySimpleDraweeView ivAvatar;
    SuperTextView tvPhone;

    /**
     * Built anew by initTimePicker on each birthday tap, so it is null until the first tap.
     */
    private TimePickerView pvTime;

    /**
     * Starts empty and is replaced by the fetched bean in setUserInfo. Each edit changes only its
     * own fields and resends the whole object, so unchanged fields go back to the server as they
     * are.
     */
    private UserBean userBean = new UserBean();
    /**
     * Holds the progress dialog from the latest saveProfile call, which updateOK and updateFail
     * dismiss.
     */
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        enableUltimateBar = true;
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText(getString(R.string.str_user_info));
    }

    @Override
    public void initData() {
        super.initData();
        // The answer arrives asynchronously in setUserInfo, or in onRequestError on failure.
        getPresenter().getUserInfo();
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // Goes with the tvCity click, which opens the province screen. The chosen place is
        // expected back as a USER_INFO_CITY event on this activity-bound subscription.
        RxBus.withActivity(this)
                .setEvent(Events.USER_INFO_CITY)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // USER_INFO_CITY is expected to carry a UserBean with province and city filled
                        // in. Any other content type fails this cast.
                        UserBean temp = (UserBean) events.getContent();

                        // str_location is formatted with province first, then city.
                        tvCity.setRightString(String.format(getString(R.string.str_location),
                                temp.getProvince(), temp.getCity()));
                        // Only province and city are taken from the event's bean, and the rest of
                        // userBean stays as it was.
                        userBean.setProvince(temp.getProvince());
                        userBean.setCity(temp.getCity());
                        saveProfile();

                    }

                })
                .create();

    }

    public void onViewClicked(View view) {
        // Receives every click wired by the view binder. Ids not listed here fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.ivNavBack:
                finish();
                break;
            case R.id.tvNickName:
                // The input is prefilled with the current trimmed nickname. Passing false for
                // empty input keeps the dialog from accepting an empty entry.
                new MaterialDialog.Builder(this)
                        .title(R.string.str_nick_name)
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                        .positiveText(R.string.confirm)
                        .input("", tvNickName.getRightString().toString().trim(), false,
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        // Blank input, or input longer than 10 characters before
                                        // trimming, is dropped without saving. For example, "  abc
                                        // " has 7 characters and a non-empty trimmed text, so it
                                        // is accepted and stored untrimmed.
                                        if (TextUtils.isEmpty(input.toString().trim())
                                                || input.toString().length() > 10) {
                                            return;
                                        }
                                        tvNickName.setRightString(input);
                                        userBean.setUsername(input.toString());
                                        saveProfile();
                                    }
                                })
                        .show();
                break;

            case R.id.tvAvatar:

                gotoPictureSelector();

                break;
            case R.id.tvGender:

                new MaterialDialog.Builder(this)
                        .title("选择性别")
                        .theme(Theme.LIGHT)
                        .items(R.array.sex)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                tvGender.setRightString(text);
                                // The list position is stored as sex, matching setUserInfo, which
                                // indexes the same R.array.sex by getSex. Picking the second item
                                // stores 1.
                                userBean.setSex(which);
                                saveProfile();
                            }
                        })
                        .positiveText(R.string.cancle)
                        .show();

                break;
            case R.id.tvCity:

                ActivityUtil.gotoProvinceActivity(this);
                break;
            case R.id.tvBirth:

                // The picker is rebuilt on each tap, so its preselected date follows the current
                // birthday text.
                initTimePicker();
                pvTime.show();
                break;

            case R.id.tvLogOut:

                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .content("是否退出当前帐号")
                        .contentColor(ContextCompat.getColor(this, R.color.grey_66))
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancle)
                        .negativeColor(ContextCompat.getColor(this, R.color.grey_66))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Clearing the stored token and posting LOG_OUT lets other
                                // screens react to the logout before this one closes.
                                Hawk.put("sp_token", null);
                                // LOG_OUT goes out after the token is cleared, so listeners see
                                // the logged-out state before this screen finishes.
                                RxBus.getInstance().send(Events.LOG_OUT,null);
                                finish();
                            }
                        })
                        .show();

                break;
        }
    }

    private void gotoPictureSelector() {

        // Configured to pick one image from the gallery or the camera, compressed, with cropping
        // turned off.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        // Each returned item is shown and saved on its own.
                        for (LocalMedia media : result) {

                            String filePath;
                            // A cropped but uncompressed item uses its crop path, and any
                            // compressed item uses its compress path. Otherwise the original path
                            // is used. For example, isCut true and isCompressed true gives the
                            // compress path.
                            if (media.isCut() && !media.isCompressed()) {
                                filePath = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                filePath = media.getCompressPath();
                            } else {
                                filePath = media.getPath();
                            }
                            // The local file is shown at once as a file URI. The header becomes a
                            // local path without "http", so the presenter uploads it before
                            // updating the profile.
                            ivAvatar.setRoundDraweeViewUrl(Uri.fromFile(new File(filePath)).toString(), 10);
                            userBean.setHeader(filePath);
                            saveProfile();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    public void setUserInfo(UserBean userInfo) {
        // Replaces the working bean, so later edits change and resend this fetched object.
        userBean = userInfo;
        tvNickName.setRightString(userInfo.getUsername());

        String[] genders = getResources().getStringArray(R.array.sex);
        // sex is used directly as an index into R.array.sex, so a value outside the array's range
        // throws.
        tvGender.setRightString(genders[userInfo.getSex()]);

        tvCity.setRightString(String.format(getString(R.string.str_location),
                userInfo.getProvince(), userInfo.getCity()));

        // A birthday starting with "0000" counts as unset and shows empty. initTimePicker then
        // defaults to February 1, 1980.
        tvBirth.setRightString(userInfo.getBirthday().startsWith("0000") ? "" : userInfo.getBirthday());

        // The header is used as an image URL with a corner radius of 10.
        ivAvatar.setRoundDraweeViewUrl(userInfo.getHeader(), 10);

        tvPhone.setRightString(userInfo.getMobile());
    }

    /**
     * Called by the presenter after a successful update.
     */
    public void updateOK() {

        // Dismissing the progress dialog also fires its dismiss listener, which posts UPDATE_USER_INFO.
        materialDialog.dismiss();
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
    }

    //时间选择器
    private void initTimePicker() {
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        final Calendar selectDate = Calendar.getInstance();

        // Calendar months start at zero: (1900, 1, 1) is February 1, 1900, and (2029, 11, 28) is
        // December 28, 2029.
        startDate.set(1900, 1, 1);
        endDate.set(2029, 11, 28);

        if (TextUtils.isEmpty(tvBirth.getRightString())) {
            selectDate.set(1980, 1, 1);
        } else {
            // Expects the "yyyy-MM-dd" text written below. "1990-05-17" gives year 1990, month
            // index 4 and day 17, and text without three numeric parts throws.
            String[] birth = tvBirth.getRightString().toString().split("-");
            selectDate.set(Integer.parseInt(birth[0]), Integer.parseInt(birth[1]) - 1, Integer.parseInt(birth[2]));
        }

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Writes the same "yyyy-MM-dd" format that the parsing above reads back.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                tvBirth.setRightString(dateFormat.format(date));
                userBean.setBirthday(tvBirth.getRightString());
                saveProfile();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setTitleSize(21)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }

    private void saveProfile() {

        // The whole bean is sent, and then the progress dialog is created and shown.
        getPresenter().updateUser(userBean);

        materialDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .content("保存资料中,请稍后...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // UPDATE_USER_INFO is posted whenever a save dialog closes, whether the save
                        // succeeded or failed.
                        RxBus.getInstance().send(Events.UPDATE_USER_INFO,null);
                    }
                })
                .show();
    }

    /**
     * Called by the presenter with the server's message when a direct update fails with an
     * ApiException.
     */
    public void updateFail(String message) {
        materialDialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
