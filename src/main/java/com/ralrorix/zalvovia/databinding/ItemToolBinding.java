/*
 * Wraps a MaterialCardView as the root of a tool item view, and getRoot returns that card.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemToolBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootCard;

    /**
     * Only rootCard is stored, and the toolIcon argument has no field in this class.
     */
    public ItemToolBinding(@NonNull MaterialCardView rootCard, @NonNull ImageView toolIcon) {
        this.rootCard = rootCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }
}
