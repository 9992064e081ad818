/*
 * Exposes one MaterialCardView as the root of a tool item binding, which getRoot returns.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemToolWithTextBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootCard;

    /**
     * Keeps rootCard alone; toolIcon, toolTitle and toolSubtitle are taken as arguments but get no
     * fields.
     */
    public ItemToolWithTextBinding(@NonNull MaterialCardView rootCard, @NonNull ImageView toolIcon, @NonNull TextView toolTitle, @NonNull TextView toolSubtitle) {
        this.rootCard = rootCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }
}
