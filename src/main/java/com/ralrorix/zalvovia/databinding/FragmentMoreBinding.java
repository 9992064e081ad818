/*
 * Declares a ViewBinding with no view fields, whose getRoot returns null.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMoreBinding implements ViewBinding {
    @Override @NonNull public View getRoot() { return null; }
}
