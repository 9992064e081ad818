/*
 * Implements ViewBinding without holding any views, and its getRoot returns null instead of a
 * root.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPrivacyBinding implements ViewBinding {
    @Override @NonNull public View getRoot() { return null; }
}
