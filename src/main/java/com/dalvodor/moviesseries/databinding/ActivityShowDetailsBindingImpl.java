/*
 * Implements the show-details binding. The constructor maps the inflated tree into 25 slots,
 * passes the views up in field order, clears tags on the bound views and requests a full first
 * pass. The setters for thumbnail, rating, description, start date and title store the value,
 * raise one bit in mDirtyFlags under the object's lock, notify listeners and request a rebind. The
 * setters for vote count, original language and loading state only store their value.
 * executeBindings snapshots and clears the flags, then updates each view whose mask intersects
 * them, so the single 0x100 bit from invalidateAll refreshes every bound view.
 */
package com.dalvodor.moviesseries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;
import com.dalvodor.moviesseries.R;
import com.dalvodor.moviesseries.utilities.BindingAdaptersKt;

public class ActivityShowDetailsBindingImpl extends ActivityShowDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 24 are found by view ID; slots 0 to 6 are not listed, and they are exactly
        // the root layout, the poster image and the five text views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.sliderViewPager, 7);
        sViewsWithIds.put(R.id.viewFadingEdge, 8);
        sViewsWithIds.put(R.id.moviesContainer, 9);
        sViewsWithIds.put(R.id.buttonPlay, 10);
        sViewsWithIds.put(R.id.replay, 11);
        sViewsWithIds.put(R.id.buttonFavorites, 12);
        sViewsWithIds.put(R.id.viewDivider1, 13);
        sViewsWithIds.put(R.id.layoutMisc, 14);
        sViewsWithIds.put(R.id.imageFavorites, 15);
        sViewsWithIds.put(R.id.textRating, 16);
        sViewsWithIds.put(R.id.textRuntime, 17);
        sViewsWithIds.put(R.id.viewDivider2, 18);
        sViewsWithIds.put(R.id.episodesContainer, 19);
        sViewsWithIds.put(R.id.buttonfolow, 20);
        sViewsWithIds.put(R.id.buttonFavoritesSeries, 21);
        sViewsWithIds.put(R.id.comesoon, 22);
        sViewsWithIds.put(R.id.sesionsRecyclerView, 23);
        sViewsWithIds.put(R.id.episodesRecyclerView, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShowDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityShowDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[8]
            );
        this.imageMovies.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is kept here as
        // mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDescription.setTag(null);
        this.textGenre.setTag(null);
        this.textName.setTag(null);
        this.textStarted.setTag(null);
        this.titleSeries.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for a full refresh because every mask tested in
                // executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts the value to the setter's type, so a value of another type throws
        // ClassCastException; an ID that matches no branch leaves the binding untouched and
        // returns false.
        if (BR.voteCount == variableId) {
            setVoteCount((String) variable);
        }
        else if (BR.thumbnailA == variableId) {
            setThumbnailA((String) variable);
        }
        else if (BR.originalLanguage == variableId) {
            setOriginalLanguage((String) variable);
        }
        else if (BR.rating == variableId) {
            setRating((String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.startedDate == variableId) {
            setStartedDate((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoteCount(@Nullable String VoteCount) {
        // Only the value is stored: no dirty bit is raised, no rebind is requested, and
        // executeBindings never reads this field; the same holds for original language and loading
        // state.
        this.mVoteCount = VoteCount;
    }

    @Override
    public void setThumbnailA(@Nullable String ThumbnailA) {
        this.mThumbnailA = ThumbnailA;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.thumbnailA);
        super.requestRebind();
    }

    @Override
    public void setOriginalLanguage(@Nullable String OriginalLanguage) {
        this.mOriginalLanguage = OriginalLanguage;
    }

    @Override
    public void setRating(@Nullable String Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }

    @Override
    public void setStartedDate(@Nullable String StartedDate) {
        this.mStartedDate = StartedDate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.startedDate);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass raises its bit for the next pass.
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so textName and titleSeries always receive the
        // same title value within one pass.
        java.lang.String thumbnailA = mThumbnailA;
        java.lang.String rating = mRating;
        java.lang.String description = mDescription;
        java.lang.String startedDate = mStartedDate;
        java.lang.String title = mTitle;
        java.lang.String javaLangStringFechaDeLanzamientoStartedDate = null;

        // After setStartedDate alone the flags are 0x40; 0x40 & 0x140 is nonzero, so the label is
        // rebuilt, while 0x40 & 0x180 is zero, so the title views keep their text.
        if ((dirtyFlags & 0x140L) != 0) {
                // A null date yields the label followed by "null", through Java string
                // concatenation.
                javaLangStringFechaDeLanzamientoStartedDate = "Fecha de lanzamiento: " + startedDate;
        }
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdaptersKt.setImageURL(this.imageMovies, thumbnailA);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, description);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Under mask 0x108, the rating value is written into textGenre.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGenre, rating);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSeries, title);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStarted, javaLangStringFechaDeLanzamientoStartedDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, since it passes 0, so there is nothing
        // to react to here.
        return false;
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): thumbnailA
        flag 3 (0x8L): Rating
        flag 4 (0x10L): Description
        flag 6 (0x40L): startedDate
        flag 7 (0x80L): title
        flag 8 (0x100L): null
    flag mapping end*/
}
