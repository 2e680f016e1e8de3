/*
 * Declares the abstract binding type for the show-details screen. It holds public final references
 * to the buttons, lists, pager, images and text views in the layout, plus protected bindable
 * fields for loading state, thumbnail, title, vote count, language, start date, description and
 * rating. Subclasses supply the setters, which decide whether and when a new value reaches the
 * views; the getters here only return the last stored value. The static inflate and bind methods
 * all funnel into ViewDataBinding with R.layout.activity_show_details, using DataBindingUtil's
 * default component unless one is passed in.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvodor.moviesseries.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityShowDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonFavorites;

  @NonNull
  public final AppCompatButton buttonFavoritesSeries;

  @NonNull
  public final AppCompatButton buttonPlay;

  @NonNull
  public final AppCompatButton buttonfolow;

  @NonNull
  public final TextView comesoon;

  @NonNull
  public final LinearLayout episodesContainer;

  @NonNull
  public final RecyclerView episodesRecyclerView;

  @NonNull
  public final ImageView imageFavorites;

  @NonNull
  public final RoundedImageView imageMovies;

  @NonNull
  public final LinearLayout layoutMisc;

  @NonNull
  public final LinearLayout moviesContainer;

  @NonNull
  public final AppCompatButton replay;

  @NonNull
  public final RecyclerView sesionsRecyclerView;

  @NonNull
  public final ViewPager2 sliderViewPager;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textGenre;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView textRuntime;

  @NonNull
  public final TextView textStarted;

  @NonNull
  public final TextView titleSeries;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewFadingEdge;

  /**
   * These fields are written by the subclass setters and returned unchanged by the getters below,
   * so a getter reports null until its setter has run.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected String mThumbnailA;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mVoteCount;

  @Bindable
  protected String mOriginalLanguage;

  @Bindable
  protected String mStartedDate;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mRating;

  /**
   * The view arguments arrive in a fixed order that matches the fields, so a subclass passing them
   * in a different order would store views under the wrong names. _localFieldCount is handed
   * straight to the base class as the number of observable fields the subclass tracks.
   */
  protected ActivityShowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonFavorites, AppCompatButton buttonFavoritesSeries,
      AppCompatButton buttonPlay, AppCompatButton buttonfolow, TextView comesoon,
      LinearLayout episodesContainer, RecyclerView episodesRecyclerView, ImageView imageFavorites,
      RoundedImageView imageMovies, LinearLayout layoutMisc, LinearLayout moviesContainer,
      AppCompatButton replay, RecyclerView sesionsRecyclerView, ViewPager2 sliderViewPager,
      TextView textDescription, TextView textGenre, TextView textName, TextView textRating,
      TextView textRuntime, TextView textStarted, TextView titleSeries, View viewDivider1,
      View viewDivider2, View viewFadingEdge) {
    // The base constructor must run first; the view fields are final, so each one is assigned
    // exactly once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFavorites = buttonFavorites;
    this.buttonFavoritesSeries = buttonFavoritesSeries;
    this.buttonPlay = buttonPlay;
    this.buttonfolow = buttonfolow;
    this.comesoon = comesoon;
    this.episodesContainer = episodesContainer;
    this.episodesRecyclerView = episodesRecyclerView;
    this.imageFavorites = imageFavorites;
    this.imageMovies = imageMovies;
    this.layoutMisc = layoutMisc;
    this.moviesContainer = moviesContainer;
    this.replay = replay;
    this.sesionsRecyclerView = sesionsRecyclerView;
    this.sliderViewPager = sliderViewPager;
    this.textDescription = textDescription;
    this.textGenre = textGenre;
    this.textName = textName;
    this.textRating = textRating;
    this.textRuntime = textRuntime;
    this.textStarted = textStarted;
    this.titleSeries = titleSeries;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewFadingEdge = viewFadingEdge;
  }

  /**
   * Implementations decide whether storing the value also schedules a rebind; calling the matching
   * getter never touches the views.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setThumbnailA(@Nullable String thumbnailA);

  @Nullable
  public String getThumbnailA() {
    return mThumbnailA;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setVoteCount(@Nullable String voteCount);

  @Nullable
  public String getVoteCount() {
    return mVoteCount;
  }

  public abstract void setOriginalLanguage(@Nullable String originalLanguage);

  @Nullable
  public String getOriginalLanguage() {
    return mOriginalLanguage;
  }

  public abstract void setStartedDate(@Nullable String startedDate);

  @Nullable
  public String getStartedDate() {
    return mStartedDate;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setRating(@Nullable String rating);

  @Nullable
  public String getRating() {
    return mRating;
  }

  @NonNull
  public static ActivityShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout by resource ID and returns the binding it creates for it,
    // typed here as this class; attachToRoot is forwarded unchanged.
    return ViewDataBinding.<ActivityShowDetailsBinding>inflateInternal(inflater, R.layout.activity_show_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the returned binding's root is detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityShowDetailsBinding>inflateInternal(inflater, R.layout.activity_show_details, null, false, component);
  }

  @NonNull
  public static ActivityShowDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the activity_show_details layout; the result of the base bind call
    // is cast to this type.
    return (ActivityShowDetailsBinding)bind(component, view, R.layout.activity_show_details);
  }
}
