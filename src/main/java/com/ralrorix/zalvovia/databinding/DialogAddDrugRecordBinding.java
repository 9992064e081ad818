/*
 * Gives dialog code typed access to three Material text inputs inside a linear layout, so it can
 * read the entered name, dosage and note text. getRoot supplies the layout that the dialog hosts.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogAddDrugRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull public final TextInputEditText nameInput;
    @NonNull public final TextInputEditText dosageInput;
    @NonNull public final TextInputEditText noteInput;

    /**
     * Keeps the root layout and the three text inputs in final fields as given; the two Button
     * arguments have no field in this class.
     */
    public DialogAddDrugRecordBinding(@NonNull LinearLayout rootLayout, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull TextInputEditText nameInput, @NonNull TextInputEditText dosageInput, @NonNull TextInputEditText noteInput) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.dosageInput = dosageInput;
        this.noteInput = noteInput;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
