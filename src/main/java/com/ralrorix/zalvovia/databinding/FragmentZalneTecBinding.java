/*
 * Collects the views of a fragment rooted in a FrameLayout: info, normal, value, label and zoom
 * texts, four Material buttons, an ImageView preview inside a card, a controls layout and a zoom
 * SeekBar. Fragment code sets text, images and listeners on these fields directly and shows the
 * FrameLayout from getRoot.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentZalneTecBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull public final TextView filterContrastText;
    @NonNull public final TextView filterNormalText;
    @NonNull public final TextView filterWarmText;
    /**
     * zoomInButton, zoomText and zoomSeekBar are separate views, so keeping them in step falls to
     * the code that holds this binding.
     */
    @NonNull public final MaterialButton zoomInButton;
    @NonNull public final TextView labelText;
    @NonNull public final MaterialButton captureButton;
    @NonNull public final MaterialButton rotateButton;
    @NonNull public final MaterialButton galleryButton;
    @NonNull public final ImageView previewImage;
    /**
     * previewCard and previewImage are separate fields, so code can style the card without
     * touching the image content.
     */
    @NonNull public final MaterialCardView previewCard;
    @NonNull public final LinearLayout controlsLayout;
    @NonNull public final SeekBar zoomSeekBar;
    @NonNull public final TextView zoomText;

    /**
     * Fourteen arguments map one to one onto fields; filterContrastText, filterNormalText and
     * filterWarmText share a type and sit side by side, so mixing up their order still compiles.
     */
    public FragmentZalneTecBinding(@NonNull FrameLayout rootFrame, @NonNull TextView filterContrastText, @NonNull TextView filterNormalText, @NonNull TextView filterWarmText, @NonNull MaterialButton zoomInButton, @NonNull TextView labelText, @NonNull MaterialButton captureButton, @NonNull MaterialButton rotateButton, @NonNull MaterialButton galleryButton, @NonNull ImageView previewImage, @NonNull MaterialCardView previewCard, @NonNull LinearLayout controlsLayout, @NonNull SeekBar zoomSeekBar, @NonNull TextView zoomText) {
        this.rootFrame = rootFrame;
        this.filterContrastText = filterContrastText;
        this.filterNormalText = filterNormalText;
        this.filterWarmText = filterWarmText;
        this.zoomInButton = zoomInButton;
        this.labelText = labelText;
        this.captureButton = captureButton;
        this.rotateButton = rotateButton;
        this.galleryButton = galleryButton;
        this.previewImage = previewImage;
        this.previewCard = previewCard;
        this.controlsLayout = controlsLayout;
        this.zoomSeekBar = zoomSeekBar;
        this.zoomText = zoomText;
    }

    /**
     * Returns rootFrame, the view a caller attaches to show this layout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
