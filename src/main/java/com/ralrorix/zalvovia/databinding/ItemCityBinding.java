/*
 * Declares a ViewBinding holding no views, and its getRoot returns null.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCityBinding implements ViewBinding {
    @Override @NonNull public View getRoot() { return null; }
}
