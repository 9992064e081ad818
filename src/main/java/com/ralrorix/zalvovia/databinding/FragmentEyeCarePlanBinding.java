/*
 * Views of the eye-care plan screen: chip groups for work minutes, scene, light and symptoms, the
 * reading time seek bar, the active recipe texts, the feedback, timer, rest log, generate and sync
 * buttons, the seven-day rest chart and the recipe history list.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.ralrorix.zalvovia.R;

/**
 * Binds the eye-care plan layout: a ScrollView root and twenty-five child views, each checked once
 * in bind and then read as public fields.
 */
public final class FragmentEyeCarePlanBinding implements ViewBinding {
    /**
     * The root is a ScrollView, not a LinearLayout as in the activity bindings; getRoot returns it
     * with that type, and the casts in bind rely on it.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * The four ChipGroups are searched in this field order, so a layout missing several of them
     * reports durationGroup first.
     */
    @NonNull public final ChipGroup durationGroup;
    /**
     * readingTimeSeek and readingTimeLabel are separate views; the binding holds both so callers
     * can update the label without searching for it.
     */
    @NonNull public final SeekBar readingTimeSeek;
    @NonNull public final TextView readingTimeLabel;
    @NonNull public final ChipGroup sceneGroup;
    @NonNull public final ChipGroup lightGroup;
    @NonNull public final ChipGroup symptomGroup;
    /**
     * btnGenerate and the three recipe texts that follow are looked up right after the ChipGroups,
     * in this order.
     */
    @NonNull public final Button btnGenerate;
    @NonNull public final TextView recipeTitleText;
    @NonNull public final TextView recipeMetricsText;
    @NonNull public final TextView reminderListText;
    /**
     * syncStateText and tvSyncStatus are both TextViews, and three sync-related Buttons lie
     * between them; only their ids and constructor positions tell them apart.
     */
    @NonNull public final TextView syncStateText;
    @NonNull public final Button btnSyncFont;
    @NonNull public final Button syncPlanButton;
    @NonNull public final Button btnSync;
    @NonNull public final TextView tvSyncStatus;
    /**
     * Four Buttons of the same type in a row, so only their ids and constructor positions tell
     * them apart.
     */
    @NonNull public final Button temp5Button;
    @NonNull public final Button temp3Button;
    @NonNull public final Button temp1Button;
    @NonNull public final Button temp0Button;
    /**
     * ReadingCountDownTimer writes mm:ss into tvTimer on each tick, and on finish it resets
     * btnTimer's text and writes tvTimerStatus; it reaches them through a nullable binding, so a
     * tick with no binding left changes nothing.
     */
    @NonNull public final TextView tvTimer;
    @NonNull public final TextView tvTimerStatus;
    @NonNull public final Button btnTimer;
    @NonNull public final Button btnRestLog;
    /**
     * layoutEyeWeeklyBars and recipeListContainer are plain LinearLayouts that are searched last,
     * so they are named in the error only when every earlier view was found.
     */
    @NonNull public final LinearLayout layoutEyeWeeklyBars;
    @NonNull public final LinearLayout recipeListContainer;

    /**
     * Takes twenty-six views in a fixed order, with twelve Buttons and nine TextViews; swapping
     * two arguments of the same type still compiles but wires the wrong views, so this order must
     * match the call in bind.
     */
    public FragmentEyeCarePlanBinding(@NonNull ScrollView rootView, @NonNull ChipGroup durationGroup, @NonNull SeekBar readingTimeSeek, @NonNull TextView readingTimeLabel, @NonNull ChipGroup sceneGroup, @NonNull ChipGroup lightGroup, @NonNull ChipGroup symptomGroup, @NonNull Button btnGenerate, @NonNull TextView recipeTitleText, @NonNull TextView recipeMetricsText, @NonNull TextView reminderListText, @NonNull TextView syncStateText, @NonNull Button btnSyncFont, @NonNull Button syncPlanButton, @NonNull Button btnSync, @NonNull TextView tvSyncStatus, @NonNull Button temp5Button, @NonNull Button temp3Button, @NonNull Button temp1Button, @NonNull Button temp0Button, @NonNull TextView tvTimer, @NonNull TextView tvTimerStatus, @NonNull Button btnTimer, @NonNull Button btnRestLog, @NonNull LinearLayout layoutEyeWeeklyBars, @NonNull LinearLayout recipeListContainer) {
        this.rootView = rootView;
        this.durationGroup = durationGroup;
        this.readingTimeSeek = readingTimeSeek;
        this.readingTimeLabel = readingTimeLabel;
        this.sceneGroup = sceneGroup;
        this.lightGroup = lightGroup;
        this.symptomGroup = symptomGroup;
        this.btnGenerate = btnGenerate;
        this.recipeTitleText = recipeTitleText;
        this.recipeMetricsText = recipeMetricsText;
        this.reminderListText = reminderListText;
        this.syncStateText = syncStateText;
        this.btnSyncFont = btnSyncFont;
        this.syncPlanButton = syncPlanButton;
        this.btnSync = btnSync;
        this.tvSyncStatus = tvSyncStatus;
        this.temp5Button = temp5Button;
        this.temp3Button = temp3Button;
        this.temp1Button = temp1Button;
        this.temp0Button = temp0Button;
        this.tvTimer = tvTimer;
        this.tvTimerStatus = tvTimerStatus;
        this.btnTimer = btnTimer;
        this.btnRestLog = btnRestLog;
        this.layoutEyeWeeklyBars = layoutEyeWeeklyBars;
        this.recipeListContainer = recipeListContainer;
    }

    /**
     * Returns the ScrollView root with its own type, so callers need no cast.
     */
    @Override @NonNull public ScrollView getRoot() { return rootView; }

    /**
     * Inflates with no parent and no attaching, so the ScrollView has no LayoutParams until it is
     * added to a container.
     */
    @NonNull
    public static FragmentEyeCarePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEyeCarePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the ScrollView and not parent; parent only
        // gives LayoutParams. Attaching happens below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_eye_care_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEyeCarePlanBinding bind(@NonNull View rootView) {
        int id;
        // Each of the twenty-five lookups sets id first, so breaking out leaves id on the view
        // that was not found.
        missingId: {
            id = R.id.duration_group;
            // Each result is cast to its variable's type; a view of another class under an id
            // throws ClassCastException at that assignment rather than reaching the missing-view
            // error.
            ChipGroup durationGroup = ViewBindings.findChildViewById(rootView, id);
            if (durationGroup == null) {
                break missingId;
            }
            id = R.id.reading_time_seek;
            SeekBar readingTimeSeek = ViewBindings.findChildViewById(rootView, id);
            if (readingTimeSeek == null) {
                break missingId;
            }
            id = R.id.reading_time_label;
            TextView readingTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (readingTimeLabel == null) {
                break missingId;
            }
            id = R.id.scene_group;
            ChipGroup sceneGroup = ViewBindings.findChildViewById(rootView, id);
            if (sceneGroup == null) {
                break missingId;
            }
            id = R.id.light_group;
            ChipGroup lightGroup = ViewBindings.findChildViewById(rootView, id);
            if (lightGroup == null) {
                break missingId;
            }
            id = R.id.symptom_group;
            ChipGroup symptomGroup = ViewBindings.findChildViewById(rootView, id);
            if (symptomGroup == null) {
                break missingId;
            }
            id = R.id.btn_generate;
            Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }
            id = R.id.recipe_title_text;
            TextView recipeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (recipeTitleText == null) {
                break missingId;
            }
            id = R.id.recipe_metrics_text;
            TextView recipeMetricsText = ViewBindings.findChildViewById(rootView, id);
            if (recipeMetricsText == null) {
                break missingId;
            }
            id = R.id.reminder_list_text;
            TextView reminderListText = ViewBindings.findChildViewById(rootView, id);
            if (reminderListText == null) {
                break missingId;
            }
            id = R.id.sync_state_text;
            TextView syncStateText = ViewBindings.findChildViewById(rootView, id);
            if (syncStateText == null) {
                break missingId;
            }
            id = R.id.btn_sync_font;
            Button btnSyncFont = ViewBindings.findChildViewById(rootView, id);
            if (btnSyncFont == null) {
                break missingId;
            }
            id = R.id.sync_plan_button;
            Button syncPlanButton = ViewBindings.findChildViewById(rootView, id);
            if (syncPlanButton == null) {
                break missingId;
            }
            id = R.id.btn_sync;
            Button btnSync = ViewBindings.findChildViewById(rootView, id);
            if (btnSync == null) {
                break missingId;
            }
            id = R.id.tv_sync_status;
            TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncStatus == null) {
                break missingId;
            }
            id = R.id.temp5_button;
            // The four temp buttons are checked in the order 5, 3, 1, 0, so a layout missing more
            // than one reports the first in that order.
            Button temp5Button = ViewBindings.findChildViewById(rootView, id);
            if (temp5Button == null) {
                break missingId;
            }
            id = R.id.temp3_button;
            Button temp3Button = ViewBindings.findChildViewById(rootView, id);
            if (temp3Button == null) {
                break missingId;
            }
            id = R.id.temp1_button;
            Button temp1Button = ViewBindings.findChildViewById(rootView, id);
            if (temp1Button == null) {
                break missingId;
            }
            id = R.id.temp0_button;
            Button temp0Button = ViewBindings.findChildViewById(rootView, id);
            if (temp0Button == null) {
                break missingId;
            }
            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }
            id = R.id.tv_timer_status;
            TextView tvTimerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerStatus == null) {
                break missingId;
            }
            id = R.id.btn_timer;
            // btnTimer is checked after tvTimer and tvTimerStatus; all three are required, so a
            // layout lacking any of them cannot be bound.
            Button btnTimer = ViewBindings.findChildViewById(rootView, id);
            if (btnTimer == null) {
                break missingId;
            }
            id = R.id.btn_rest_log;
            Button btnRestLog = ViewBindings.findChildViewById(rootView, id);
            if (btnRestLog == null) {
                break missingId;
            }
            id = R.id.layout_eye_weekly_bars;
            LinearLayout layoutEyeWeeklyBars = ViewBindings.findChildViewById(rootView, id);
            if (layoutEyeWeeklyBars == null) {
                break missingId;
            }
            id = R.id.recipe_list_container;
            LinearLayout recipeListContainer = ViewBindings.findChildViewById(rootView, id);
            if (recipeListContainer == null) {
                break missingId;
            }
            // Reached only when all twenty-five views exist; the root must be a ScrollView or the
            // cast throws ClassCastException, and the arguments follow the constructor's order.
            return new FragmentEyeCarePlanBinding((ScrollView) rootView, durationGroup, readingTimeSeek, readingTimeLabel, sceneGroup, lightGroup, symptomGroup, btnGenerate, recipeTitleText, recipeMetricsText, reminderListText, syncStateText, btnSyncFont, syncPlanButton, btnSync, tvSyncStatus, temp5Button, temp3Button, temp1Button, temp0Button, tvTimer, tvTimerStatus, btnTimer, btnRestLog, layoutEyeWeeklyBars, recipeListContainer);
        }
        // Example: if btn_rest_log is absent, id is R.id.btn_rest_log and the message ends with a
        // full name such as com.ralrorix.zalvovia:id/btn_rest_log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
