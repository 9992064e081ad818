/*
 * Bundles the views of a fragment layout rooted in a FrameLayout: three Material buttons and three
 * icons, a card with its own icon, list and footer layouts, a content frame, a SeekBar and three
 * text views. Fragment code reads and updates these fields directly and adds the view from getRoot
 * to its container.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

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

    @NonNull
    public static FragmentDrugRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrugRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drug_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDrugRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_button;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.second_button;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.third_icon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }
            id = R.id.third_button;
            MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.record_card;
            MaterialCardView recordCard = ViewBindings.findChildViewById(rootView, id);
            if (recordCard == null) {
                break missingId;
            }
            id = R.id.card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }
            id = R.id.list_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.dose_seek_bar;
            SeekBar doseSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (doseSeekBar == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            return new FragmentDrugRecordBinding((FrameLayout) rootView, firstButton, firstIcon, secondButton, secondIcon, thirdIcon, thirdButton, recordCard, cardIcon, listLayout, contentFrame, footerLayout, doseSeekBar, nameText, valueText, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
