// Stand-in for the LottieAlertDialog library (not served by any registry): a plain dialog, no animation.
package com.labters.lottiealertdialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog with a title, a description and the positive and negative buttons whose texts
 * were given, each in its given colours and calling its listener.
 */
public class LottieAlertDialog extends Dialog {

    /**
     * A plain dialog in place of the library's: the Builder stores a title, a description, button
     * texts, colours and listeners, and build() lays out the title, an optional description and
     * one row that holds the negative button before the positive one, leaving out any button whose
     * text was never set.
     */
    private LottieAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title, description, positiveText, negativeText;
        private Integer positiveButtonColor, positiveTextColor, negativeButtonColor, negativeTextColor;
        private ClickListener positiveListener, negativeListener;

        /**
         * The type is ignored, so every kind of dialog looks the same, whereas the library shows a
         * different animation for each type.
         */
        public Builder(Context context, int type) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setPositiveButtonColor(int color) {
            positiveButtonColor = color;
            return this;
        }

        public Builder setPositiveTextColor(int color) {
            positiveTextColor = color;
            return this;
        }

        public Builder setNegativeButtonColor(int color) {
            negativeButtonColor = color;
            return this;
        }

        public Builder setNegativeTextColor(int color) {
            negativeTextColor = color;
            return this;
        }

        public Builder setPositiveListener(ClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(ClickListener listener) {
            negativeListener = listener;
            return this;
        }

        public LottieAlertDialog build() {
            LottieAlertDialog dialog = new LottieAlertDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(40, 40, 40, 40);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(20);
            layout.addView(titleView);
            if (description != null) {
                TextView descriptionView = new TextView(context);
                descriptionView.setText(description);
                layout.addView(descriptionView);
            }
            LinearLayout buttons = new LinearLayout(context);
            addButton(dialog, buttons, negativeText, negativeButtonColor, negativeTextColor, negativeListener);
            addButton(dialog, buttons, positiveText, positiveButtonColor, positiveTextColor, positiveListener);
            layout.addView(buttons);
            dialog.setContentView(layout);
            return dialog;
        }

        private void addButton(LottieAlertDialog dialog, LinearLayout buttons, String text, Integer buttonColor,
                               Integer textColor, ClickListener listener) {
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            if (buttonColor != null) {
                button.setBackgroundColor(buttonColor);
            }
            if (textColor != null) {
                button.setTextColor(textColor);
            }
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog);
                }
            });
            buttons.addView(button);
        }
    }
}
