/*
 * Implements ViewBinding without any view fields, and its getRoot returns null instead of a view.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardBloodPressureTrendBinding implements ViewBinding {
    @Override @NonNull public View getRoot() { return null; }
}
