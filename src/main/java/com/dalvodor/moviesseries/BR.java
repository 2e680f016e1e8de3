/*
 * Holds fixed integer ids for bindable property names, numbered 0 to 21 with `_all` at 0.
 * DataBinderMapperImpl's InnerBrLookup maps each of these numbers back to the same name string, so
 * a constant added, removed or renumbered here must be changed there as well.
 */
package com.dalvodor.moviesseries;

public class BR {
  public static final int _all = 0;

  public static final int description = 1;

  public static final int imageURL = 2;

  public static final int isLoading = 3;

  public static final int isLoadingMore = 4;

  public static final int name = 5;

  public static final int originalLanguage = 6;

  public static final int poster = 7;

  public static final int rating = 8;

  public static final int results = 9;

  public static final int showLogout = 10;

  public static final int startedDate = 11;

  public static final int thumbnailA = 12;

  public static final int title = 13;

  public static final int trailerAnio = 14;

  public static final int trailerCla = 15;

  public static final int trailerTime = 16;

  public static final int trailerView = 17;

  public static final int trailertitle = 18;

  public static final int type = 19;

  public static final int url_video = 20;

  public static final int voteCount = 21;
}
