/*
 * Abstract binding for the playback screen. It holds seventeen view references: a media3
 * PlayerView, a DefaultTimeBar, three buttons, one RelativeLayout and three LinearLayouts, a
 * poster ImageView, a ProgressBar and six text views. It also holds one @Bindable poster value,
 * which getPoster reads directly; setPoster is abstract, so how a new poster reaches the view is
 * left to a concrete subclass. The inflate overloads build the view tree from
 * R.layout.activity_play_content, the bind overloads attach to a view already inflated from it,
 * and the component-free forms delegate to the deprecated ones.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

@SuppressWarnings("unchecked")
public abstract class ActivityPlayContentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextEpisode;

  @NonNull
  public final Button btnOptions;

  @NonNull
  public final Button btnPlayPause;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout controlsOverlay;

  @NonNull
  public final LinearLayout infoOverlay;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout noSignal;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final TextView txtClock;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTopEpisode;

  @NonNull
  public final TextView txtTopSeason;

  @NonNull
  public final TextView txtTopTitle;

  @Bindable
  protected String mPoster;

  /**
   * Stores the views a concrete subclass has located. Because the fields are final, each reference
   * stays fixed after construction.
   */
  protected ActivityPlayContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextEpisode, Button btnOptions, Button btnPlayPause, RelativeLayout container,
      LinearLayout controlsOverlay, LinearLayout infoOverlay, ImageView ivPoster,
      ProgressBar loading, LinearLayout noSignal, PlayerView playerView, DefaultTimeBar timeBar,
      TextView txtClock, TextView txtDuration, TextView txtTime, TextView txtTopEpisode,
      TextView txtTopSeason, TextView txtTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextEpisode = btnNextEpisode;
    this.btnOptions = btnOptions;
    this.btnPlayPause = btnPlayPause;
    this.container = container;
    this.controlsOverlay = controlsOverlay;
    this.infoOverlay = infoOverlay;
    this.ivPoster = ivPoster;
    this.loading = loading;
    this.noSignal = noSignal;
    this.playerView = playerView;
    this.timeBar = timeBar;
    this.txtClock = txtClock;
    this.txtDuration = txtDuration;
    this.txtTime = txtTime;
    this.txtTopEpisode = txtTopEpisode;
    this.txtTopSeason = txtTopSeason;
    this.txtTopTitle = txtTopTitle;
  }

  /**
   * Abstract, so the subclass decides whether storing a poster also marks a dirty bit and
   * schedules a rebind.
   */
  public abstract void setPoster(@Nullable String Poster);

  @Nullable
  public String getPoster() {
    return mPoster;
  }

  /**
   * root supplies layout parameters for the new view. With attachToRoot true the view is added to
   * root; with false it is returned unattached.
   */
  @NonNull
  public static ActivityPlayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayContentBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_play_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view is created without parent layout parameters and
    // is not attached.
    return ViewDataBinding.<ActivityPlayContentBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_play_content, null, false, component);
  }

  public static ActivityPlayContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is resolved by the activity_play_content layout id and
    // then cast, so the view must come from that layout.
    return (ActivityPlayContentBinding)bind(component, view, com.dalvodor.moviesseries.R.layout.activity_play_content);
  }
}
