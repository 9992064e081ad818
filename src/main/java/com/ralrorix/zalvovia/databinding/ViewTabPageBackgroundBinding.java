/*
 * Declares a ViewBinding with no view fields, and its getRoot returns null instead of a view.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTabPageBackgroundBinding implements ViewBinding {
    @Override @NonNull public View getRoot() { return null; }
}
