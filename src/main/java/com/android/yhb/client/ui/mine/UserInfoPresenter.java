/*
 * Runs the profile requests for UserInfoActivity through ServiceAPI and routes each result back to
 * the activity. Every request is registered with add and passed through deliverFirst. split then
 * hands either the value or the error to the matching BiConsumer, together with the activity.
 * getUserInfo unwraps the response into a UserBean for setUserInfo. updateUser either sends the
 * bean directly, or first uploads a local header image and puts the returned image into the bean,
 * then sends it. Success goes to updateOK, and errors go to updateFail or onRequestError.
 */
package com.android.yhb.client.ui.mine;

import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.model.UploadResult;
import com.android.yhb.client.model.UserBean;
import com.android.yhb.client.service.ApiException;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

public class UserInfoPresenter extends RxPresenter<UserInfoActivity> {

    void getUserInfo() {

        // add registers the subscription with the presenter, which ties its lifetime to the
        // presenter.
        add(new ServiceAPI()
                .getUserInfo()
                .map(new HttpResultFunc<UserBean>())
                .compose(this.<UserBean>deliverFirst())
                .subscribe(split(new BiConsumer<UserInfoActivity, UserBean>() {
                    @Override
                    public void accept(UserInfoActivity activity, UserBean userInfo) throws Exception {
                        activity.setUserInfo(userInfo);
                    }
                }, new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity activity, Throwable error) throws Exception {
                        activity.onRequestError(error);
                    }
                }))
        );
    }

    void updateUser(final UserBean user){
        // A header that is already a URL needs no upload
        if(user.getHeader().contains("http")){
            add(new ServiceAPI()
                    .updateUser(user)
                    .compose(deliverFirst())
                    .subscribe(split(new BiConsumer<UserInfoActivity, HttpResult>() {
                        @Override
                        public void accept(UserInfoActivity activity, HttpResult s) throws Exception {

                            activity.updateOK();
                        }
                    }, new BiConsumer<UserInfoActivity, Throwable>() {
                        @Override
                        public void accept(UserInfoActivity activity, Throwable error) throws Exception {


                            // Only ApiException errors carry a server message to updateFail. Any
                            // other error goes to onRequestError.
                            if(error instanceof ApiException){
                                activity.updateFail(((ApiException) error).getErrMsg());
                            }else{

                                activity.onRequestError(error);
                            }

                        }
                    }))
            );

        }else{
            add(new ServiceAPI()
                    .uploadFile(user.getHeader(),String.valueOf(System.currentTimeMillis()))
                    .flatMap(new Function<HttpResult<UploadResult>, ObservableSource<HttpResult>>() {
                        @Override
                        public ObservableSource<HttpResult> apply(HttpResult<UploadResult> uploadResult) throws Exception {

                            // This changes the same bean the activity passed in, so after the
                            // upload the activity's userBean holds the image URL. Later saves then
                            // take the direct branch above.
                            user.setHeader(uploadResult.getData().getImage());
                            return new ServiceAPI().updateUser(user);
                        }
                    })
                    .compose(deliverFirst())
                    .subscribe(split(new BiConsumer<UserInfoActivity, HttpResult>() {
                        @Override
                        public void accept(UserInfoActivity activity, HttpResult s) throws Exception {
                            activity.updateOK();
                        }
                    }, new BiConsumer<UserInfoActivity, Throwable>() {
                        @Override
                        public void accept(UserInfoActivity activity, Throwable error) throws Exception {
                            // In the upload branch every error, ApiException included, goes to
                            // onRequestError instead of updateFail.
                            activity.onRequestError(error);
                        }
                    }))
            );

        }

    }

    void uploadFile(String filePath){

        // Uploads a file and ignores the result on success, while errors still reach
        // onRequestError.
        add(new ServiceAPI()
                .uploadFile(filePath,String.valueOf(System.currentTimeMillis()))
                .compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<UserInfoActivity, HttpResult>() {
                    @Override
                    public void accept(UserInfoActivity activity, HttpResult uploadResults) throws Exception {
                    }
                }, new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity activity, Throwable error) throws Exception {
                        activity.onRequestError(error);
                    }
                }))
        );
    }

}
