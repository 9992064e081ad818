/*
 * Holds direct references to the views of a screen with a WebView, an icon, title and subtitle
 * text and a progress bar, so code can reach them without looking views up by id. A caller builds
 * it with all seven views and attaches the layout from getRoot to display them.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull public final ImageView iconImage;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final WebView webView;

    public ActivityWebviewBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    /**
     * Returns the outer LinearLayout, which is the view a caller attaches to show this layout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
