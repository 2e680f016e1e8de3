/*
 * Wraps the search screen's layout, holding its CoordinatorLayout root, the toolbar and a nested
 * binding for the included search content. inflate builds the view tree from
 * R.layout.activity_search and passes it to bind. bind resolves each child by ID and constructs
 * the object only when all of them are found; otherwise it throws with the missing resource's
 * name.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvodor.moviesseries.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ContentSearchBinding contentSearch;

    @NonNull
    public final Toolbar toolbar;

    private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ContentSearchBinding contentSearch, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contentSearch = contentSearch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, and attachment is done by hand afterward, so the
        // binding always wraps the inflated layout itself; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.contentSearch;
            View contentSearch = ViewBindings.findChildViewById(rootView, id);
            if (contentSearch != null) {
                // The included layout is bound before the toolbar is looked up, so its own binding
                // runs even when the toolbar later turns out to be missing.
                ContentSearchBinding binding_contentSearch = ContentSearchBinding.bind(contentSearch);
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // rootView must itself be a CoordinatorLayout, or this cast throws
                    // ClassCastException.
                    return new ActivitySearchBinding((CoordinatorLayout) rootView, binding_contentSearch,
                            toolbar);
                }
                else {
                    break missingId;
                }
            }
            else {
                break missingId;
            }
        }
        // id still holds the ID whose lookup failed, so the message names the first missing view;
        // for example, it names the toolbar when contentSearch was found but the toolbar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
