/*
 * Gives item code direct access to a tool card's icon, title and subtitle, so each item can be
 * filled in without looking views up by id. getRoot returns the card itself.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemToolHorizontalBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull public final ImageView toolIcon;
    @NonNull public final TextView toolTitle;
    @NonNull public final TextView toolSubtitle;

    /**
     * Assigns all four arguments without checks; the two TextView parameters share a type, so
     * swapping toolTitle and toolSubtitle still compiles.
     */
    public ItemToolHorizontalBinding(@NonNull MaterialCardView rootCard, @NonNull ImageView toolIcon, @NonNull TextView toolTitle, @NonNull TextView toolSubtitle) {
        this.rootCard = rootCard;
        this.toolIcon = toolIcon;
        this.toolTitle = toolTitle;
        this.toolSubtitle = toolSubtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }
}
