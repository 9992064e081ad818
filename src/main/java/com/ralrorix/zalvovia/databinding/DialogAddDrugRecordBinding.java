/*
 * Gives dialog code typed access to three Material text inputs inside a linear layout, so it can
 * read the entered name, dosage and note text. getRoot supplies the layout that the dialog hosts.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralrorix.zalvovia.R;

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

    @NonNull
    public static DialogAddDrugRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddDrugRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_drug_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddDrugRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.name_input;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.dosage_input;
            TextInputEditText dosageInput = ViewBindings.findChildViewById(rootView, id);
            if (dosageInput == null) {
                break missingId;
            }
            id = R.id.note_input;
            TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }
            return new DialogAddDrugRecordBinding((LinearLayout) rootView, firstButton, secondButton, nameInput, dosageInput, noteInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
