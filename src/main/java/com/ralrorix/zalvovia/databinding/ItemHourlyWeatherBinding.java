/*
 * Declares a ViewBinding with no view fields, and its getRoot returns null rather than a root.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHourlyWeatherBinding implements ViewBinding {
    @Override @NonNull public View getRoot() { return null; }
}
