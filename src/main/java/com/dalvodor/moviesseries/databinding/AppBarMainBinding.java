/*
 * Wraps the main app bar layout, exposing its CoordinatorLayout root, a title text view, an image
 * button and the toolbar. inflate builds R.layout.app_bar_main and hands the tree to bind. bind
 * looks up the three children in turn and constructs the object only if all of them exist;
 * otherwise it throws, naming the first absent ID.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvodor.moviesseries.R;

public final class AppBarMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView appbarTextView;

    @NonNull
    public final ImageButton leftRight;

    @NonNull
    public final Toolbar toolbarMain;

    private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView appbarTextView, @NonNull ImageButton leftRight,
            @NonNull Toolbar toolbarMain) {
        this.rootView = rootView;
        this.appbarTextView = appbarTextView;
        this.leftRight = leftRight;
        this.toolbarMain = toolbarMain;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, so the returned binding always wraps the
        // inflated root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The order of the checks decides which ID is reported: if both the text view and the
            // toolbar are missing, the message names the text view.
            id = R.id.appbar_text_view;
            TextView appbarTextView = ViewBindings.findChildViewById(rootView, id);
            if (appbarTextView == null) {
                break missingId;
            }

            id = R.id.leftRight;
            ImageButton leftRight = ViewBindings.findChildViewById(rootView, id);
            if (leftRight == null) {
                break missingId;
            }

            id = R.id.toolbar_main;
            Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMain == null) {
                break missingId;
            }

            // rootView must itself be a CoordinatorLayout, or this cast throws ClassCastException.
            return new AppBarMainBinding((CoordinatorLayout) rootView, appbarTextView, leftRight,
                    toolbarMain);
        }
        // getResourceName returns the full package, type and entry name, so the message ends in
        // id/toolbar_main when the toolbar lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
