// Stand-in for XPopup (not served): a popup is a full-screen overlay added to the activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;

public class BasePopupView extends FrameLayout {
    /** Options set through XPopup.Builder. */
    public static class Info {
        public boolean dismissOnTouchOutside = true;
        public boolean hasShadowBg = true;
        public boolean isDarkTheme;
        public boolean autoOpenSoftInput;
        public View atView;
        public XPopupCallback callback;
    }

    public Info popupInfo = new Info();
    /** Holds the popup's content; touches on it never reach the overlay. */
    protected FrameLayout box;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) onBack();
            return true;
        });
    }

    /**
     * No show animation: the overlay is added and onShow and the callback run before this returns,
     * whereas XPopup animates the popup in and calls onShow only after that animation.
     */
    public BasePopupView show() {
        if (getParent() != null) return this;
        if (box == null) {
            box = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(cap(widthSpec, getMaxWidth()), cap(heightSpec, getMaxHeight()));
                }
            };
            box.setClickable(true);
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box);
            addView(box);
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        box.setLayoutParams(getBoxParams());
        Activity activity = activity(getContext());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBack();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (popupInfo.autoOpenSoftInput) openSoftInput();
        onShow();
        if (popupInfo.callback != null) popupInfo.callback.onShow();
        return this;
    }

    /**
     * The overlay is removed at once and onDismiss and the callback run right away; XPopup plays a
     * dismiss animation first, so there they come later.
     */
    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss();
    }

    public boolean isDismiss() {
        return getParent() == null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Caps the content's width; 0 means no cap. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Caps the content's height; 0 means no cap. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content sits in the overlay: the whole screen unless a subclass says otherwise. */
    protected LayoutParams getBoxParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!hasFocus()) requestFocus();
    }

    private void onBack() {
        if (popupInfo.callback == null || !popupInfo.callback.onBackPressed()) dismiss();
    }

    private void openSoftInput() {
        ArrayList<View> fields = new ArrayList<>();
        box.addFocusables(fields, FOCUS_DOWN);
        for (View field : fields) {
            if (field instanceof EditText) {
                field.requestFocus();
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(field, 0);
                return;
            }
        }
    }

    private static int cap(int spec, int max) {
        if (max <= 0 || MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max) {
            return spec;
        }
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }
}
