/*
 * Holds the views of the font tab: three preview tabs, the preview title and body, the current
 * scale label, four scale chips, the 0..10 slider, the reset and save buttons and the eye-care
 * card's status text and button, under a root ScrollView.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

/**
 * Binds the views of the fragment_font_scale layout to typed fields, so callers use them without
 * looking up ids. The two-argument-free inflate delegates to the three-argument one, which
 * inflates the layout and passes its root to bind. bind finds each of the fifteen child views by
 * id and calls the constructor only when all are present, so a binding from bind is never half
 * filled. getRoot hands back the ScrollView that the whole layout hangs from.
 */
public final class FragmentFontScaleBinding implements ViewBinding {
    /**
     * The layout root itself, kept public here where the other bindings keep theirs private, and
     * the value getRoot returns.
     */
    @NonNull
    public final ScrollView rootScroll;
    @NonNull public final TextView tabMiniWechat;
    @NonNull public final TextView tabMiniPill;
    @NonNull public final TextView tabMiniNews;
    @NonNull public final TextView labelPreviewTitle;
    @NonNull public final TextView labelPreviewBody;
    @NonNull public final TextView labelCurrentScale;
    @NonNull public final TextView chipScale100;
    @NonNull public final TextView chipScale120;
    @NonNull public final TextView chipScale140;
    @NonNull public final TextView chipScale170;
    @NonNull public final SeekBar seekBarFontScale;
    @NonNull public final Button btnReset;
    @NonNull public final Button btnSaveApply;
    @NonNull public final TextView labelEyeCareStatus;
    @NonNull public final Button btnSyncEyeCare;

    /**
     * Stores the views as given without checking them; bind is the path that proves each one
     * exists before calling this.
     */
    public FragmentFontScaleBinding(@NonNull ScrollView rootScroll, @NonNull TextView tabMiniWechat, @NonNull TextView tabMiniPill, @NonNull TextView tabMiniNews, @NonNull TextView labelPreviewTitle, @NonNull TextView labelPreviewBody, @NonNull TextView labelCurrentScale, @NonNull TextView chipScale100, @NonNull TextView chipScale120, @NonNull TextView chipScale140, @NonNull TextView chipScale170, @NonNull SeekBar seekBarFontScale, @NonNull Button btnReset, @NonNull Button btnSaveApply, @NonNull TextView labelEyeCareStatus, @NonNull Button btnSyncEyeCare) {
        this.rootScroll = rootScroll;
        this.tabMiniWechat = tabMiniWechat;
        this.tabMiniPill = tabMiniPill;
        this.tabMiniNews = tabMiniNews;
        this.labelPreviewTitle = labelPreviewTitle;
        this.labelPreviewBody = labelPreviewBody;
        this.labelCurrentScale = labelCurrentScale;
        this.chipScale100 = chipScale100;
        this.chipScale120 = chipScale120;
        this.chipScale140 = chipScale140;
        this.chipScale170 = chipScale170;
        this.seekBarFontScale = seekBarFontScale;
        this.btnReset = btnReset;
        this.btnSaveApply = btnSaveApply;
        this.labelEyeCareStatus = labelEyeCareStatus;
        this.btnSyncEyeCare = btnSyncEyeCare;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootScroll;
    }

    @NonNull
    public static FragmentFontScaleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into layout params
        // and nothing is attached, so this form suits callers that add the view and set params
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFontScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root
        // rather than parent; a non-null parent still lets the root's layout_ attributes become
        // params for that parent type.
        View root = inflater.inflate(R.layout.fragment_font_scale, parent, false);
        // Attaching is done by hand after inflation, which needs a non-null parent when
        // attachToParent is true, or addView throws; addView appends the root as the parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFontScaleBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // view that was not found, which the error message then names.
        int id;
        // Each lookup breaks out of this block on the first null and skips the rest, so reaching
        // the return means every view was found; the order sets which id is reported, e.g. with
        // chip_scale_140 and btn_reset both absent the message names chip_scale_140.
        missingId: {
            id = R.id.tab_mini_wechat;
            TextView tabMiniWechat = ViewBindings.findChildViewById(rootView, id);
            if (tabMiniWechat == null) {
                break missingId;
            }
            id = R.id.tab_mini_pill;
            TextView tabMiniPill = ViewBindings.findChildViewById(rootView, id);
            if (tabMiniPill == null) {
                break missingId;
            }
            id = R.id.tab_mini_news;
            TextView tabMiniNews = ViewBindings.findChildViewById(rootView, id);
            if (tabMiniNews == null) {
                break missingId;
            }
            id = R.id.label_preview_title;
            TextView labelPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelPreviewTitle == null) {
                break missingId;
            }
            id = R.id.label_preview_body;
            TextView labelPreviewBody = ViewBindings.findChildViewById(rootView, id);
            if (labelPreviewBody == null) {
                break missingId;
            }
            id = R.id.label_current_scale;
            TextView labelCurrentScale = ViewBindings.findChildViewById(rootView, id);
            if (labelCurrentScale == null) {
                break missingId;
            }
            id = R.id.chip_scale_100;
            TextView chipScale100 = ViewBindings.findChildViewById(rootView, id);
            if (chipScale100 == null) {
                break missingId;
            }
            id = R.id.chip_scale_120;
            TextView chipScale120 = ViewBindings.findChildViewById(rootView, id);
            if (chipScale120 == null) {
                break missingId;
            }
            id = R.id.chip_scale_140;
            TextView chipScale140 = ViewBindings.findChildViewById(rootView, id);
            if (chipScale140 == null) {
                break missingId;
            }
            id = R.id.chip_scale_170;
            TextView chipScale170 = ViewBindings.findChildViewById(rootView, id);
            if (chipScale170 == null) {
                break missingId;
            }
            // findChildViewById is generic, so a view with this id of another type than SeekBar
            // fails with ClassCastException at this assignment rather than returning null.
            id = R.id.seek_bar_font_scale;
            SeekBar seekBarFontScale = ViewBindings.findChildViewById(rootView, id);
            if (seekBarFontScale == null) {
                break missingId;
            }
            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }
            id = R.id.btn_save_apply;
            Button btnSaveApply = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveApply == null) {
                break missingId;
            }
            id = R.id.label_eye_care_status;
            TextView labelEyeCareStatus = ViewBindings.findChildViewById(rootView, id);
            if (labelEyeCareStatus == null) {
                break missingId;
            }
            id = R.id.btn_sync_eye_care;
            Button btnSyncEyeCare = ViewBindings.findChildViewById(rootView, id);
            if (btnSyncEyeCare == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ScrollView; binding a view of another type
            // throws ClassCastException here even though every child lookup succeeded.
            return new FragmentFontScaleBinding((ScrollView) rootView, tabMiniWechat, tabMiniPill, tabMiniNews, labelPreviewTitle, labelPreviewBody, labelCurrentScale, chipScale100, chipScale120, chipScale140, chipScale170, seekBarFontScale, btnReset, btnSaveApply, labelEyeCareStatus, btnSyncEyeCare);
        }
        // getResourceName gives the full name in the form package:id/entry, so the message reads
        // like Missing required view with ID: …:id/btn_reset and points straight at the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
