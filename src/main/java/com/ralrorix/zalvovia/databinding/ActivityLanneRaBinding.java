/*
 * Views of the LED text board: toolbar goes back, ledText scrolls across ledBoardContainer,
 * etInputText holds the text, seekBarSpeed and tvSpeedValue the speed, the colour buttons pick the
 * text colour, btnFullscreen opens the landscape board and btnPlay starts or stops scrolling.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

/**
 * Binds the LED text board layout: a LinearLayout root and eleven child views, checked once in
 * bind and then held as public fields.
 */
public final class ActivityLanneRaBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; the child views are public final and fixed once the binding
     * is built.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * An androidx Toolbar, so the layout must use that class under the toolbar id; a view of
     * another class there fails the cast in bind.
     */
    @NonNull public final Toolbar toolbar;
    /**
     * ledText is looked up separately from ledBoardContainer; the binding keeps both, so callers
     * need not search the container for the text.
     */
    @NonNull public final FrameLayout ledBoardContainer;
    @NonNull public final TextView ledText;
    @NonNull public final EditText etInputText;
    @NonNull public final SeekBar seekBarSpeed;
    @NonNull public final TextView tvSpeedValue;
    /**
     * The three colour buttons have the same type, so only their ids and their order in the
     * constructor tell them apart.
     */
    @NonNull public final Button colorRed;
    @NonNull public final Button colorGreen;
    @NonNull public final Button colorYellow;
    @NonNull public final Button btnFullscreen;
    @NonNull public final Button btnPlay;

    /**
     * Takes twelve views in a fixed order, five of them Buttons; swapping two Button arguments
     * would still compile and only show up as the wrong button acting, so keep this order matched
     * with the call in bind.
     */
    public ActivityLanneRaBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout ledBoardContainer, @NonNull TextView ledText, @NonNull EditText etInputText, @NonNull SeekBar seekBarSpeed, @NonNull TextView tvSpeedValue, @NonNull Button colorRed, @NonNull Button colorGreen, @NonNull Button colorYellow, @NonNull Button btnFullscreen, @NonNull Button btnPlay) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ledBoardContainer = ledBoardContainer;
        this.ledText = ledText;
        this.etInputText = etInputText;
        this.seekBarSpeed = seekBarSpeed;
        this.tvSpeedValue = tvSpeedValue;
        this.colorRed = colorRed;
        this.colorGreen = colorGreen;
        this.colorYellow = colorYellow;
        this.btnFullscreen = btnFullscreen;
        this.btnPlay = btnPlay;
    }

    /**
     * Narrows the root to LinearLayout so callers can use it without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; the root's layout attributes get no
     * LayoutParams until it is added somewhere.
     */
    @NonNull
    public static ActivityLanneRaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanneRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns this layout's root and not parent;
        // parent only supplies LayoutParams. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_lanne_ra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanneRaBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below sets id first, so breaking out leaves id naming the view that was
        // missing.
        missingId: {
            id = R.id.toolbar;
            // The result is cast to the type of the variable, so a view of the wrong class under
            // an id throws ClassCastException here, while a missing view leads to the
            // NullPointerException after the block.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.led_board_container;
            FrameLayout ledBoardContainer = ViewBindings.findChildViewById(rootView, id);
            if (ledBoardContainer == null) {
                break missingId;
            }
            id = R.id.led_text;
            TextView ledText = ViewBindings.findChildViewById(rootView, id);
            if (ledText == null) {
                break missingId;
            }
            id = R.id.et_input_text;
            // etInputText must be an EditText; a plain TextView under et_input_text fails at this
            // assignment.
            EditText etInputText = ViewBindings.findChildViewById(rootView, id);
            if (etInputText == null) {
                break missingId;
            }
            id = R.id.seek_bar_speed;
            // The eleven lookups run in field order, toolbar first and btnPlay last, so when
            // several views are missing the one earliest in this order is reported.
            SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
            if (seekBarSpeed == null) {
                break missingId;
            }
            id = R.id.tv_speed_value;
            TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedValue == null) {
                break missingId;
            }
            id = R.id.color_red;
            Button colorRed = ViewBindings.findChildViewById(rootView, id);
            if (colorRed == null) {
                break missingId;
            }
            id = R.id.color_green;
            Button colorGreen = ViewBindings.findChildViewById(rootView, id);
            if (colorGreen == null) {
                break missingId;
            }
            id = R.id.color_yellow;
            Button colorYellow = ViewBindings.findChildViewById(rootView, id);
            if (colorYellow == null) {
                break missingId;
            }
            id = R.id.btn_fullscreen;
            Button btnFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (btnFullscreen == null) {
                break missingId;
            }
            id = R.id.btn_play;
            // btnPlay is searched last, so the error can name it only when every other view was
            // found.
            Button btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }
            // Reached only when all eleven views exist; the argument order must match the
            // constructor, and the root must be a LinearLayout for the cast to succeed.
            return new ActivityLanneRaBinding((LinearLayout) rootView, toolbar, ledBoardContainer, ledText, etInputText, seekBarSpeed, tvSpeedValue, colorRed, colorGreen, colorYellow, btnFullscreen, btnPlay);
        }
        // Example: if color_green is absent, id is R.id.color_green and the message ends with a
        // full name such as com.ralrorix.zalvovia:id/color_green.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
