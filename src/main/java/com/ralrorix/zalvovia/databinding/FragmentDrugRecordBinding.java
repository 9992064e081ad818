/*
 * Bundles the views of a fragment layout rooted in a FrameLayout: three Material buttons and three
 * icons, a card with its own icon, list and footer layouts, a content frame, a SeekBar and three
 * text views. Fragment code reads and updates these fields directly and adds the view from getRoot
 * to its container.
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

public final class FragmentDrugRecordBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * The buttons and icons are named by position only, and nothing in this class links a given
     * button to a given icon.
     */
    @NonNull public final MaterialButton firstButton;
    @NonNull public final ImageView firstIcon;
    @NonNull public final MaterialButton secondButton;
    @NonNull public final ImageView secondIcon;
    @NonNull public final ImageView thirdIcon;
    @NonNull public final MaterialButton thirdButton;
    @NonNull public final MaterialCardView recordCard;
    @NonNull public final ImageView cardIcon;
    @NonNull public final LinearLayout listLayout;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final LinearLayout footerLayout;
    /**
     * This class sets no progress range or listener on the SeekBar, so both come from the layout
     * or from the code that holds this binding.
     */
    @NonNull public final SeekBar doseSeekBar;
    @NonNull public final TextView nameText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView hintText;

    /**
     * Assigns all sixteen arguments one for one to fields without checks, so passing a view in the
     * wrong slot still compiles whenever the types match, for example when two ImageViews are
     * swapped.
     */
    public FragmentDrugRecordBinding(@NonNull FrameLayout rootFrame, @NonNull MaterialButton firstButton, @NonNull ImageView firstIcon, @NonNull MaterialButton secondButton, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull MaterialButton thirdButton, @NonNull MaterialCardView recordCard, @NonNull ImageView cardIcon, @NonNull LinearLayout listLayout, @NonNull FrameLayout contentFrame, @NonNull LinearLayout footerLayout, @NonNull SeekBar doseSeekBar, @NonNull TextView nameText, @NonNull TextView valueText, @NonNull TextView hintText) {
        this.rootFrame = rootFrame;
        this.firstButton = firstButton;
        this.firstIcon = firstIcon;
        this.secondButton = secondButton;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.thirdButton = thirdButton;
        this.recordCard = recordCard;
        this.cardIcon = cardIcon;
        this.listLayout = listLayout;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.doseSeekBar = doseSeekBar;
        this.nameText = nameText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    /**
     * Returns rootFrame, the outermost view, which the caller attaches to show this layout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
