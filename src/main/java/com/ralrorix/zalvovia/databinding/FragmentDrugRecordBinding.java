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
    @NonNull public final MaterialButton changeImageButton;
    @NonNull public final ImageView deleteIcon;
    @NonNull public final MaterialButton copyButton;
    @NonNull public final ImageView tipIcon;
    @NonNull public final ImageView historyIcon;
    @NonNull public final MaterialButton cameraButton;
    @NonNull public final MaterialCardView recordCard;
    @NonNull public final ImageView cardIcon;
    @NonNull public final LinearLayout listLayout;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final LinearLayout footerLayout;
    /**
     * This class sets no progress range or listener on the SeekBar, so both come from the layout
     * or from the code that holds this binding.
     */
    @NonNull public final SeekBar textSizeSeekBar;
    @NonNull public final TextView statusText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView hintText;

    /**
     * Assigns all sixteen arguments one for one to fields without checks, so passing a view in the
     * wrong slot still compiles whenever the types match, for example when two ImageViews are
     * swapped.
     */
    public FragmentDrugRecordBinding(@NonNull FrameLayout rootFrame, @NonNull MaterialButton changeImageButton, @NonNull ImageView deleteIcon, @NonNull MaterialButton copyButton, @NonNull ImageView tipIcon, @NonNull ImageView historyIcon, @NonNull MaterialButton cameraButton, @NonNull MaterialCardView recordCard, @NonNull ImageView cardIcon, @NonNull LinearLayout listLayout, @NonNull FrameLayout contentFrame, @NonNull LinearLayout footerLayout, @NonNull SeekBar textSizeSeekBar, @NonNull TextView statusText, @NonNull TextView valueText, @NonNull TextView hintText) {
        this.rootFrame = rootFrame;
        this.changeImageButton = changeImageButton;
        this.deleteIcon = deleteIcon;
        this.copyButton = copyButton;
        this.tipIcon = tipIcon;
        this.historyIcon = historyIcon;
        this.cameraButton = cameraButton;
        this.recordCard = recordCard;
        this.cardIcon = cardIcon;
        this.listLayout = listLayout;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.textSizeSeekBar = textSizeSeekBar;
        this.statusText = statusText;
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
            id = R.id.change_image_button;
            MaterialButton changeImageButton = ViewBindings.findChildViewById(rootView, id);
            if (changeImageButton == null) {
                break missingId;
            }
            id = R.id.delete_icon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }
            id = R.id.copy_button;
            MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }
            id = R.id.tip_icon;
            ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
            if (tipIcon == null) {
                break missingId;
            }
            id = R.id.history_icon;
            ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
            if (historyIcon == null) {
                break missingId;
            }
            id = R.id.camera_button;
            MaterialButton cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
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
            id = R.id.text_size_seek_bar;
            SeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (textSizeSeekBar == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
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
            return new FragmentDrugRecordBinding((FrameLayout) rootView, changeImageButton, deleteIcon, copyButton, tipIcon, historyIcon, cameraButton, recordCard, cardIcon, listLayout, contentFrame, footerLayout, textSizeSeekBar, statusText, valueText, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
