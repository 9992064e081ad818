/*
 * Declares a ViewBinding without view fields, and its getRoot returns null rather than a view.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemKnowledgeContentBinding implements ViewBinding {
    @Override @NonNull public View getRoot() { return null; }
}
