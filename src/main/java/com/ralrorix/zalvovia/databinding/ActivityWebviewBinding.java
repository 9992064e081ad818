/*
 * Holds direct references to the views of a screen with a WebView, an icon, title and subtitle
 * text and a progress bar, so code can reach them without looking views up by id. A caller builds
 * it with all seven views, or inflates activity_webview, and attaches the layout from getRoot to
 * display them.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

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

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            return new ActivityWebviewBinding((LinearLayout) rootView, iconImage, contentLayout, progressBar, titleText, subtitleText, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
