// Stand-in for material-dialogs (support-library build, not usable here): the Builder makes a platform AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Unlike the library's dialog, which has its own Dialog subclass and layout, this one extends the
 * platform AlertDialog and stacks its parts in a plain vertical layout, so it looks different.
 */
public class MaterialDialog extends AlertDialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private final Builder builder;
    private EditText input;

    private MaterialDialog(Builder b) {
        super(b.context, b.theme == null ? 0 : b.theme.style);
        builder = b;
        Context context = getContext();
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad / 2, pad, 0);
        if (b.title != null) {
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setTextSize(20);
            title.setPadding(pad, pad, pad, 0);
            if (b.titleColor != 0) title.setTextColor(b.titleColor);
            setCustomTitle(title);
        }
        if (b.content != null) {
            TextView content = new TextView(context);
            content.setText(b.content);
            content.setTextSize(16);
            content.setGravity(b.contentGravity);
            if (b.contentColor != 0) content.setTextColor(b.contentColor);
            body.addView(content, new LinearLayout.LayoutParams(-1, -2));
        }
        if (b.progress) {
            ProgressBar bar = b.horizontalProgress || !b.indeterminate
                    ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) : new ProgressBar(context);
            bar.setIndeterminate(b.indeterminate);
            bar.setMax(b.max);
            body.addView(bar);
        }
        if (b.inputCallback != null) {
            input = new EditText(context);
            input.setHint(b.hint);
            input.setText(b.prefill);
            if (b.inputType != 0) input.setInputType(b.inputType);
            body.addView(input, new LinearLayout.LayoutParams(-1, -2));
        }
        if (b.items != null) {
            for (int i = 0; i < b.items.length; i++) {
                TextView item = new TextView(context);
                item.setText(b.items[i]);
                item.setTextSize(16);
                item.setPadding(0, pad / 2, 0, pad / 2);
                final int which = i;
                item.setOnClickListener(v -> {
                    b.listCallback.onSelection(this, v, which, b.items[which]);
                    dismiss();
                });
                body.addView(item, new LinearLayout.LayoutParams(-1, -2));
            }
        }
        setView(body);
        if (b.positiveText != null) {
            setButton(BUTTON_POSITIVE, b.positiveText, (dialog, which) -> {
                if (input != null) b.inputCallback.onInput(this, input.getText());
                if (b.onPositive != null) b.onPositive.onClick(this, DialogAction.POSITIVE);
            });
        }
        if (b.negativeText != null) setButton(BUTTON_NEGATIVE, b.negativeText, (DialogInterface.OnClickListener) null);
        setOnDismissListener(b.dismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder.negativeColor != 0) getButton(BUTTON_NEGATIVE).setTextColor(builder.negativeColor);
        if (input != null && !builder.allowEmptyInput) {
            final Button positive = getButton(BUTTON_POSITIVE);
            positive.setEnabled(input.length() > 0);
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    positive.setEnabled(s.length() > 0);
                }
            });
        }
    }

    public static class Builder {
        private final Context context;
        private Theme theme;
        private CharSequence title;
        private CharSequence content;
        private int contentGravity = Gravity.START;
        private int titleColor;
        private int contentColor;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int negativeColor;
        private SingleButtonCallback onPositive;
        private int inputType;
        private CharSequence hint;
        private CharSequence prefill;
        private boolean allowEmptyInput;
        private InputCallback inputCallback;
        private CharSequence[] items;
        private ListCallback listCallback;
        private boolean progress;
        private boolean indeterminate;
        private int max;
        private boolean horizontalProgress;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            contentGravity = gravity.gravity;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder inputType(int type) {
            inputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.allowEmptyInput = allowEmptyInput;
            inputCallback = callback;
            return this;
        }

        public Builder items(int itemsRes) {
            items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        /** true: a horizontal bar; false: a spinning circle. */
        public Builder progressIndeterminateStyle(boolean horizontal) {
            horizontalProgress = horizontal;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
