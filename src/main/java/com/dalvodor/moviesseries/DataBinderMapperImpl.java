/*
 * Turns layout resource ids into generated binding objects for the app's 25 data-bound layouts.
 * getDataBinder looks up a layout id in INTERNAL_LAYOUT_ID_LOOKUP to get a local number from 1 to
 * 25. It then checks the root view's tag against the one string that layout expects and builds the
 * matching BindingImpl. getLayoutId does the reverse, from tag string to layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns BR numbers into names through InnerBrLookup. The
 * local constants, both lookup tables and the switch must list the same layouts and tag strings,
 * or a layout will fail to bind or will throw.
 */
package com.dalvodor.moviesseries;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.databinding.ActivityCategoriesBindingImpl;
import com.dalvodor.moviesseries.databinding.ActivityCategoriesLiveBindingImpl;
import com.dalvodor.moviesseries.databinding.ActivityFavoritesBindingImpl;
import com.dalvodor.moviesseries.databinding.ActivityHomeBindingImpl;
import com.dalvodor.moviesseries.databinding.ActivityMainBindingImpl;
import com.dalvodor.moviesseries.databinding.ActivityPlayContentBindingImpl;
import com.dalvodor.moviesseries.databinding.ActivityShowDetailsBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemContainerEpisodeBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemContainerListMainBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemContainerListSessionsBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemContainerLivetvlBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemContainerLivetvlChannelBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemContainerLivetvuBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemContainerMoviesBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemContainerSeriesBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemContainerSliderImageBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemFavoriteBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemHeaderChannelBindingImpl;
import com.dalvodor.moviesseries.databinding.ItemHeaderMoviesBindingImpl;
import com.dalvodor.moviesseries.databinding.LayoutChangePasswordBottonSheetBindingImpl;
import com.dalvodor.moviesseries.databinding.LayoutCodeAccessBottonSheetBindingImpl;
import com.dalvodor.moviesseries.databinding.LayoutDataUsersBottonSheetBindingImpl;
import com.dalvodor.moviesseries.databinding.LayoutExpiredBottonSheetBindingImpl;
import com.dalvodor.moviesseries.databinding.LayoutExpiryNoticeDialogBindingImpl;
import com.dalvodor.moviesseries.databinding.LayoutPasswordBottonSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. In
   * getDataBinder a result of 0 therefore means the layout id is not one this mapper handles.
   */
  private static final int LAYOUT_ACTIVITYCATEGORIES = 1;

  private static final int LAYOUT_ACTIVITYCATEGORIESLIVE = 2;

  private static final int LAYOUT_ACTIVITYFAVORITES = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPLAYCONTENT = 6;

  private static final int LAYOUT_ACTIVITYSHOWDETAILS = 7;

  private static final int LAYOUT_ITEMCONTAINEREPISODE = 8;

  private static final int LAYOUT_ITEMCONTAINERLISTMAIN = 9;

  private static final int LAYOUT_ITEMCONTAINERLISTSESSIONS = 10;

  private static final int LAYOUT_ITEMCONTAINERLIVETVL = 11;

  private static final int LAYOUT_ITEMCONTAINERLIVETVLCHANNEL = 12;

  private static final int LAYOUT_ITEMCONTAINERLIVETVU = 13;

  private static final int LAYOUT_ITEMCONTAINERMOVIES = 14;

  private static final int LAYOUT_ITEMCONTAINERSERIES = 15;

  private static final int LAYOUT_ITEMCONTAINERSLIDERIMAGE = 16;

  private static final int LAYOUT_ITEMFAVORITE = 17;

  private static final int LAYOUT_ITEMHEADERCHANNEL = 18;

  private static final int LAYOUT_ITEMHEADERMOVIES = 19;

  private static final int LAYOUT_LAYOUTCHANGEPASSWORDBOTTONSHEET = 20;

  private static final int LAYOUT_LAYOUTCODEACCESSBOTTONSHEET = 21;

  private static final int LAYOUT_LAYOUTDATAUSERSBOTTONSHEET = 22;

  private static final int LAYOUT_LAYOUTEXPIREDBOTTONSHEET = 23;

  private static final int LAYOUT_LAYOUTEXPIRYNOTICEDIALOG = 24;

  private static final int LAYOUT_LAYOUTPASSWORDBOTTONSHEET = 25;

  /**
   * Its capacity of 25 matches the number of entries put in the static block. It maps each
   * R.layout resource id to one of the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // The keys are resource ids taken from R at class initialization, so the table always matches
    // the ids of the build it is compiled into.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_categories, LAYOUT_ACTIVITYCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_categories_live, LAYOUT_ACTIVITYCATEGORIESLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorites, LAYOUT_ACTIVITYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_content, LAYOUT_ACTIVITYPLAYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_details, LAYOUT_ACTIVITYSHOWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_episode, LAYOUT_ITEMCONTAINEREPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_list_main, LAYOUT_ITEMCONTAINERLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_list_sessions, LAYOUT_ITEMCONTAINERLISTSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_livetvl, LAYOUT_ITEMCONTAINERLIVETVL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_livetvl_channel, LAYOUT_ITEMCONTAINERLIVETVLCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_livetvu, LAYOUT_ITEMCONTAINERLIVETVU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_movies, LAYOUT_ITEMCONTAINERMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_series, LAYOUT_ITEMCONTAINERSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_slider_image, LAYOUT_ITEMCONTAINERSLIDERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_channel, LAYOUT_ITEMHEADERCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_movies, LAYOUT_ITEMHEADERMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_password_botton_sheet, LAYOUT_LAYOUTCHANGEPASSWORDBOTTONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_code_access_botton_sheet, LAYOUT_LAYOUTCODEACCESSBOTTONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_users_botton_sheet, LAYOUT_LAYOUTDATAUSERSBOTTONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expired_botton_sheet, LAYOUT_LAYOUTEXPIREDBOTTONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expiry_notice_dialog, LAYOUT_LAYOUTEXPIRYNOTICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_botton_sheet, LAYOUT_LAYOUTPASSWORDBOTTONSHEET);
  }

  /**
   * Binds a single root view. It returns null for layout ids not in the table, throws
   * RuntimeException when the view has no tag, and throws IllegalArgumentException when the tag is
   * not the expected one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_home gives 4 (LAYOUT_ACTIVITYHOME), while an unrelated layout
    // id gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be read and checked before the switch. A known layout whose root view carries
      // no tag is an error here, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the "layout/<name>_0" tag for its own layout and either returns a
      // new binding or throws, so no case falls through to the next. For example, local number 8
      // requires the tag "layout/item_container_episode_0" and builds an
      // ItemContainerEpisodeBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATEGORIES: {
          // equals is called on the string literal, so a tag that is not a String compares false
          // and leads to the exception below rather than a ClassCastException.
          if ("layout/activity_categories_0".equals(tag)) {
            return new ActivityCategoriesBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, so a mismatched or stale tag
          // can be seen in the exception text.
          throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORIESLIVE: {
          if ("layout/activity_categories_live_0".equals(tag)) {
            return new ActivityCategoriesLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_categories_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITES: {
          if ("layout/activity_favorites_0".equals(tag)) {
            return new ActivityFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYCONTENT: {
          if ("layout/activity_play_content_0".equals(tag)) {
            return new ActivityPlayContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWDETAILS: {
          if ("layout/activity_show_details_0".equals(tag)) {
            return new ActivityShowDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINEREPISODE: {
          if ("layout/item_container_episode_0".equals(tag)) {
            return new ItemContainerEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERLISTMAIN: {
          if ("layout/item_container_list_main_0".equals(tag)) {
            return new ItemContainerListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_list_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERLISTSESSIONS: {
          if ("layout/item_container_list_sessions_0".equals(tag)) {
            return new ItemContainerListSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_list_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERLIVETVL: {
          if ("layout/item_container_livetvl_0".equals(tag)) {
            return new ItemContainerLivetvlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_livetvl is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERLIVETVLCHANNEL: {
          if ("layout/item_container_livetvl_channel_0".equals(tag)) {
            return new ItemContainerLivetvlChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_livetvl_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERLIVETVU: {
          if ("layout/item_container_livetvu_0".equals(tag)) {
            return new ItemContainerLivetvuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_livetvu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERMOVIES: {
          if ("layout/item_container_movies_0".equals(tag)) {
            return new ItemContainerMoviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERSERIES: {
          if ("layout/item_container_series_0".equals(tag)) {
            return new ItemContainerSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERSLIDERIMAGE: {
          if ("layout/item_container_slider_image_0".equals(tag)) {
            return new ItemContainerSliderImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_container_slider_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITE: {
          if ("layout/item_favorite_0".equals(tag)) {
            return new ItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERCHANNEL: {
          if ("layout/item_header_channel_0".equals(tag)) {
            return new ItemHeaderChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERMOVIES: {
          if ("layout/item_header_movies_0".equals(tag)) {
            return new ItemHeaderMoviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHANGEPASSWORDBOTTONSHEET: {
          if ("layout/layout_change_password_botton_sheet_0".equals(tag)) {
            return new LayoutChangePasswordBottonSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_change_password_botton_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCODEACCESSBOTTONSHEET: {
          if ("layout/layout_code_access_botton_sheet_0".equals(tag)) {
            return new LayoutCodeAccessBottonSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_code_access_botton_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATAUSERSBOTTONSHEET: {
          if ("layout/layout_data_users_botton_sheet_0".equals(tag)) {
            return new LayoutDataUsersBottonSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_users_botton_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPIREDBOTTONSHEET: {
          if ("layout/layout_expired_botton_sheet_0".equals(tag)) {
            return new LayoutExpiredBottonSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_expired_botton_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPIRYNOTICEDIALOG: {
          if ("layout/layout_expiry_notice_dialog_0".equals(tag)) {
            return new LayoutExpiryNoticeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_expiry_notice_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSWORDBOTTONSHEET: {
          if ("layout/layout_password_botton_sheet_0".equals(tag)) {
            return new LayoutPasswordBottonSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_botton_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because all 25 local
    // numbers have a case that returns or throws.
    return null;
  }

  /**
   * The multi-view form returns null for a null or empty array. For a known layout it checks that
   * the first view has a tag, throwing if it does not, and then still returns null, because none
   * of these layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The check runs only on views[0], since the array was already confirmed to hold at least one
    // element.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a view tag back to its layout resource id, returning 0 for a null tag or an unknown one.
   * For example, "layout/item_favorite_0" gives R.layout.item_favorite, and
   * "layout/item_favorite_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before the Integer is unboxed, because HashMap.get returns null for
    // a missing tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a key that is not present, so 5 gives "name" while 22 or any
   * negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list holding one freshly created instance of the library's base-adapters mapper.
   * Each call builds a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, its table is built the first time sKeys is read, not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * It has 22 entries, for keys 0 through 21, mirroring every constant in BR with the same
     * number and spelling.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "imageURL");
      sKeys.put(3, "isLoading");
      sKeys.put(4, "isLoadingMore");
      sKeys.put(5, "name");
      sKeys.put(6, "originalLanguage");
      sKeys.put(7, "poster");
      sKeys.put(8, "rating");
      sKeys.put(9, "results");
      sKeys.put(10, "showLogout");
      sKeys.put(11, "startedDate");
      sKeys.put(12, "thumbnailA");
      sKeys.put(13, "title");
      sKeys.put(14, "trailerAnio");
      sKeys.put(15, "trailerCla");
      sKeys.put(16, "trailerTime");
      sKeys.put(17, "trailerView");
      sKeys.put(18, "trailertitle");
      sKeys.put(19, "type");
      sKeys.put(20, "url_video");
      sKeys.put(21, "voteCount");
    }
  }

  /**
   * Like InnerBrLookup, this table is built only when getLayoutId first touches it. Its key
   * strings must equal the literals tested in getDataBinder's switch, or getLayoutId will report 0
   * for tags that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // The values are R.layout ids, the same keys used by INTERNAL_LAYOUT_ID_LOOKUP, so the two
      // tables form a round trip from tag to layout id to local number.
      sKeys.put("layout/activity_categories_0", R.layout.activity_categories);
      sKeys.put("layout/activity_categories_live_0", R.layout.activity_categories_live);
      sKeys.put("layout/activity_favorites_0", R.layout.activity_favorites);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_play_content_0", R.layout.activity_play_content);
      sKeys.put("layout/activity_show_details_0", R.layout.activity_show_details);
      sKeys.put("layout/item_container_episode_0", R.layout.item_container_episode);
      sKeys.put("layout/item_container_list_main_0", R.layout.item_container_list_main);
      sKeys.put("layout/item_container_list_sessions_0", R.layout.item_container_list_sessions);
      sKeys.put("layout/item_container_livetvl_0", R.layout.item_container_livetvl);
      sKeys.put("layout/item_container_livetvl_channel_0", R.layout.item_container_livetvl_channel);
      sKeys.put("layout/item_container_livetvu_0", R.layout.item_container_livetvu);
      sKeys.put("layout/item_container_movies_0", R.layout.item_container_movies);
      sKeys.put("layout/item_container_series_0", R.layout.item_container_series);
      sKeys.put("layout/item_container_slider_image_0", R.layout.item_container_slider_image);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_header_channel_0", R.layout.item_header_channel);
      sKeys.put("layout/item_header_movies_0", R.layout.item_header_movies);
      sKeys.put("layout/layout_change_password_botton_sheet_0", R.layout.layout_change_password_botton_sheet);
      sKeys.put("layout/layout_code_access_botton_sheet_0", R.layout.layout_code_access_botton_sheet);
      sKeys.put("layout/layout_data_users_botton_sheet_0", R.layout.layout_data_users_botton_sheet);
      sKeys.put("layout/layout_expired_botton_sheet_0", R.layout.layout_expired_botton_sheet);
      sKeys.put("layout/layout_expiry_notice_dialog_0", R.layout.layout_expiry_notice_dialog);
      sKeys.put("layout/layout_password_botton_sheet_0", R.layout.layout_password_botton_sheet);
    }
  }
}
