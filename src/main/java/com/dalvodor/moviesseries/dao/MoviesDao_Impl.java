/*
 * Implements the Room data access for a watchlist stored in the `results` table, where each row
 * maps one-to-one onto a MoviesList with fifteen columns. Writes go through a single insertion
 * adapter built in the constructor, and addToWatchlist runs it inside a database transaction
 * wrapped in a Completable. Both reads return RxJava Flowables from RxRoom. RxRoom observes the
 * `results` table and reruns the query each time that table changes, so subscribers get a fresh
 * list or row after every insert. Each read reuses one pooled query object, which stays bound to
 * its arguments for the Flowable's lifetime and is returned to the pool only when the callable is
 * finalized.
 */
package com.dalvodor.moviesseries.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvodor.moviesseries.models.MoviesList;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The warnings are suppressed because the Room helper calls used here would otherwise raise
 * unchecked and deprecation warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoviesDao_Impl implements MoviesDao {
  // The database handle is shared by the insertion adapter, the transaction calls and every query,
  // so all of them act on the same connection pool.
  private final RoomDatabase db;

  // This adapter is built once and reused for every insert. Room's insertion adapter caches the
  // compiled statement, so repeated addToWatchlist calls skip re-preparing the SQL.
  private final EntityInsertionAdapter<MoviesList> __insertionAdapterOfMoviesList;

  // The constructor only wires the adapter. Nothing touches the database until a method is called
  // or a Flowable is subscribed.
  public MoviesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMoviesList = new EntityInsertionAdapter<MoviesList>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing key deletes the old row
        // and inserts the new one, instead of failing. Adding the same movie twice therefore keeps
        // a single, updated entry. The column order here fixes the placeholder positions 1 to 15
        // used in bind.
        return "INSERT OR REPLACE INTO `results` (`cve`,`apik`,`title`,`sinopsis`,`formato_video`,`anio`,`url_video`,`clasificacion`,`thumbnail`,`bkthumbnail`,`ttitulo`,`tanio`,`tduration`,`tfondo`,`tclasificacion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesList value) {
        // cve and apik come from primitive int getters, so they can never be null and are bound
        // directly without a null check.
        stmt.bindLong(1, value.getCve());
        stmt.bindLong(2, value.getApik());
        // Every String field gets an explicit null check, because binding a null String directly
        // is not allowed. For example, a MoviesList whose title is null has NULL written into
        // column 3, and the read methods below turn that back into null.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSinopsis() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSinopsis());
        }
        if (value.getFormato_video() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFormato_video());
        }
        if (value.getAnio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnio());
        }
        if (value.getUrl_video() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl_video());
        }
        if (value.getClasificacion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClasificacion());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        if (value.getBkthumbnail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBkthumbnail());
        }
        if (value.getTtitulo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTtitulo());
        }
        if (value.getTanio() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTanio());
        }
        if (value.getTduration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTduration());
        }
        if (value.getTfondo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTfondo());
        }
        if (value.getTclasificacion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTclasificacion());
        }
      }
    };
  }

  @Override
  public Completable addToWatchlist(final MoviesList movies) {
    // The insert is deferred: nothing is written until the Completable is subscribed, and it runs
    // on whatever scheduler the caller subscribes on. A returned null just signals completion, and
    // any exception thrown by the insert is delivered as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // An explicit transaction makes the insert atomic. It also means table observers are
        // notified only after the transaction ends.
        db.beginTransaction();
        try {
          __insertionAdapterOfMoviesList.insert(movies);
          // The transaction is marked successful only after insert returns. If insert throws, this
          // line is skipped and endTransaction in the finally block rolls the write back.
          db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction always runs, so the transaction is never left open on the connection,
          // whether the insert committed or failed.
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<MoviesList>> getWatchlist() {
    // With no WHERE or ORDER BY clause, every row is returned in whatever order SQLite yields it.
    final String _sql = "SELECT * FROM results";
    // The second argument is the number of bind arguments. It is 0 here because the query takes no
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means the query runs outside a transaction. The `results` table name is the
    // only table watched, so changes to any other table never trigger a re-query.
    return RxRoom.createFlowable(db, false, new String[]{"results"}, new Callable<List<MoviesList>>() {
      @Override
      public List<MoviesList> call() throws Exception {
        // This runs again on every invalidation of `results`, producing a complete new list each
        // time rather than a diff. The false argument asks for the cursor without copying it into
        // a window first, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once per query, not once per row. getColumnIndexOrThrow
          // throws if the table lacks a column, so a schema mismatch fails the Flowable instead of
          // reading wrong data.
          final int _cursorIndexOfCve = CursorUtil.getColumnIndexOrThrow(_cursor, "cve");
          final int _cursorIndexOfApik = CursorUtil.getColumnIndexOrThrow(_cursor, "apik");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSinopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "sinopsis");
          final int _cursorIndexOfFormatoVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "formato_video");
          final int _cursorIndexOfAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "anio");
          final int _cursorIndexOfUrlVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "url_video");
          final int _cursorIndexOfClasificacion = CursorUtil.getColumnIndexOrThrow(_cursor, "clasificacion");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfBkthumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "bkthumbnail");
          final int _cursorIndexOfTtitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "ttitulo");
          final int _cursorIndexOfTanio = CursorUtil.getColumnIndexOrThrow(_cursor, "tanio");
          final int _cursorIndexOfTduration = CursorUtil.getColumnIndexOrThrow(_cursor, "tduration");
          final int _cursorIndexOfTfondo = CursorUtil.getColumnIndexOrThrow(_cursor, "tfondo");
          final int _cursorIndexOfTclasificacion = CursorUtil.getColumnIndexOrThrow(_cursor, "tclasificacion");
          // The list is presized to the row count, so an empty table gives an empty list rather
          // than null.
          final List<MoviesList> _result = new ArrayList<MoviesList>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits each row exactly once, in
          // cursor order.
          while(_cursor.moveToNext()) {
            final MoviesList _item;
            final int _tmpCve;
            // cve and apik are read as ints with no null check, which mirrors how they are bound
            // on insert.
            _tmpCve = _cursor.getInt(_cursorIndexOfCve);
            final int _tmpApik;
            _tmpApik = _cursor.getInt(_cursorIndexOfApik);
            final String _tmpTitle;
            // Each text column is checked with isNull, so a stored NULL comes back as a Java null.
            // This keeps the value the same shape in both directions.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSinopsis;
            if (_cursor.isNull(_cursorIndexOfSinopsis)) {
              _tmpSinopsis = null;
            } else {
              _tmpSinopsis = _cursor.getString(_cursorIndexOfSinopsis);
            }
            final String _tmpFormato_video;
            if (_cursor.isNull(_cursorIndexOfFormatoVideo)) {
              _tmpFormato_video = null;
            } else {
              _tmpFormato_video = _cursor.getString(_cursorIndexOfFormatoVideo);
            }
            final String _tmpAnio;
            if (_cursor.isNull(_cursorIndexOfAnio)) {
              _tmpAnio = null;
            } else {
              _tmpAnio = _cursor.getString(_cursorIndexOfAnio);
            }
            final String _tmpUrl_video;
            if (_cursor.isNull(_cursorIndexOfUrlVideo)) {
              _tmpUrl_video = null;
            } else {
              _tmpUrl_video = _cursor.getString(_cursorIndexOfUrlVideo);
            }
            final String _tmpClasificacion;
            if (_cursor.isNull(_cursorIndexOfClasificacion)) {
              _tmpClasificacion = null;
            } else {
              _tmpClasificacion = _cursor.getString(_cursorIndexOfClasificacion);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpBkthumbnail;
            if (_cursor.isNull(_cursorIndexOfBkthumbnail)) {
              _tmpBkthumbnail = null;
            } else {
              _tmpBkthumbnail = _cursor.getString(_cursorIndexOfBkthumbnail);
            }
            final String _tmpTtitulo;
            if (_cursor.isNull(_cursorIndexOfTtitulo)) {
              _tmpTtitulo = null;
            } else {
              _tmpTtitulo = _cursor.getString(_cursorIndexOfTtitulo);
            }
            final String _tmpTanio;
            if (_cursor.isNull(_cursorIndexOfTanio)) {
              _tmpTanio = null;
            } else {
              _tmpTanio = _cursor.getString(_cursorIndexOfTanio);
            }
            final String _tmpTduration;
            if (_cursor.isNull(_cursorIndexOfTduration)) {
              _tmpTduration = null;
            } else {
              _tmpTduration = _cursor.getString(_cursorIndexOfTduration);
            }
            final String _tmpTfondo;
            if (_cursor.isNull(_cursorIndexOfTfondo)) {
              _tmpTfondo = null;
            } else {
              _tmpTfondo = _cursor.getString(_cursorIndexOfTfondo);
            }
            final String _tmpTclasificacion;
            if (_cursor.isNull(_cursorIndexOfTclasificacion)) {
              _tmpTclasificacion = null;
            } else {
              _tmpTclasificacion = _cursor.getString(_cursorIndexOfTclasificacion);
            }
            // The constructor arguments follow the same field order as the columns. Reordering
            // them would swap values between fields.
            _item = new MoviesList(_tmpCve,_tmpApik,_tmpTitle,_tmpSinopsis,_tmpFormato_video,_tmpAnio,_tmpUrl_video,_tmpClasificacion,_tmpThumbnail,_tmpBkthumbnail,_tmpTtitulo,_tmpTanio,_tmpTduration,_tmpTfondo,_tmpTclasificacion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup throws
          // partway through.
          _cursor.close();
        }
      }

      // The pooled query object must outlive the Flowable, because it is reused on every re-query.
      // It is therefore released only when this callable is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<MoviesList> getMoviesFromWatchlist(final int movieId) {
    // LIMIT 1 means at most one row is read, even if several rows were to share the same cve.
    final String _sql = "SELECT * FROM results WHERE cve = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The movieId is bound once, before the Flowable is built. Every re-run after a change to
    // `results` therefore looks up the same id.
    _statement.bindLong(_argIndex, movieId);
    // Like getWatchlist, this re-queries whenever `results` changes. When the callable returns
    // null, RxRoom emits nothing for that run, because it wraps the callable in a Maybe.
    return RxRoom.createFlowable(db, false, new String[]{"results"}, new Callable<MoviesList>() {
      @Override
      public MoviesList call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfCve = CursorUtil.getColumnIndexOrThrow(_cursor, "cve");
          final int _cursorIndexOfApik = CursorUtil.getColumnIndexOrThrow(_cursor, "apik");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSinopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "sinopsis");
          final int _cursorIndexOfFormatoVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "formato_video");
          final int _cursorIndexOfAnio = CursorUtil.getColumnIndexOrThrow(_cursor, "anio");
          final int _cursorIndexOfUrlVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "url_video");
          final int _cursorIndexOfClasificacion = CursorUtil.getColumnIndexOrThrow(_cursor, "clasificacion");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfBkthumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "bkthumbnail");
          final int _cursorIndexOfTtitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "ttitulo");
          final int _cursorIndexOfTanio = CursorUtil.getColumnIndexOrThrow(_cursor, "tanio");
          final int _cursorIndexOfTduration = CursorUtil.getColumnIndexOrThrow(_cursor, "tduration");
          final int _cursorIndexOfTfondo = CursorUtil.getColumnIndexOrThrow(_cursor, "tfondo");
          final int _cursorIndexOfTclasificacion = CursorUtil.getColumnIndexOrThrow(_cursor, "tclasificacion");
          final MoviesList _result;
          // moveToFirst returns false on an empty cursor. That is the only way to reach the null
          // branch below.
          if(_cursor.moveToFirst()) {
            final int _tmpCve;
            _tmpCve = _cursor.getInt(_cursorIndexOfCve);
            final int _tmpApik;
            _tmpApik = _cursor.getInt(_cursorIndexOfApik);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSinopsis;
            if (_cursor.isNull(_cursorIndexOfSinopsis)) {
              _tmpSinopsis = null;
            } else {
              _tmpSinopsis = _cursor.getString(_cursorIndexOfSinopsis);
            }
            final String _tmpFormato_video;
            if (_cursor.isNull(_cursorIndexOfFormatoVideo)) {
              _tmpFormato_video = null;
            } else {
              _tmpFormato_video = _cursor.getString(_cursorIndexOfFormatoVideo);
            }
            final String _tmpAnio;
            if (_cursor.isNull(_cursorIndexOfAnio)) {
              _tmpAnio = null;
            } else {
              _tmpAnio = _cursor.getString(_cursorIndexOfAnio);
            }
            final String _tmpUrl_video;
            if (_cursor.isNull(_cursorIndexOfUrlVideo)) {
              _tmpUrl_video = null;
            } else {
              _tmpUrl_video = _cursor.getString(_cursorIndexOfUrlVideo);
            }
            final String _tmpClasificacion;
            if (_cursor.isNull(_cursorIndexOfClasificacion)) {
              _tmpClasificacion = null;
            } else {
              _tmpClasificacion = _cursor.getString(_cursorIndexOfClasificacion);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpBkthumbnail;
            if (_cursor.isNull(_cursorIndexOfBkthumbnail)) {
              _tmpBkthumbnail = null;
            } else {
              _tmpBkthumbnail = _cursor.getString(_cursorIndexOfBkthumbnail);
            }
            final String _tmpTtitulo;
            if (_cursor.isNull(_cursorIndexOfTtitulo)) {
              _tmpTtitulo = null;
            } else {
              _tmpTtitulo = _cursor.getString(_cursorIndexOfTtitulo);
            }
            final String _tmpTanio;
            if (_cursor.isNull(_cursorIndexOfTanio)) {
              _tmpTanio = null;
            } else {
              _tmpTanio = _cursor.getString(_cursorIndexOfTanio);
            }
            final String _tmpTduration;
            if (_cursor.isNull(_cursorIndexOfTduration)) {
              _tmpTduration = null;
            } else {
              _tmpTduration = _cursor.getString(_cursorIndexOfTduration);
            }
            final String _tmpTfondo;
            if (_cursor.isNull(_cursorIndexOfTfondo)) {
              _tmpTfondo = null;
            } else {
              _tmpTfondo = _cursor.getString(_cursorIndexOfTfondo);
            }
            final String _tmpTclasificacion;
            if (_cursor.isNull(_cursorIndexOfTclasificacion)) {
              _tmpTclasificacion = null;
            } else {
              _tmpTclasificacion = _cursor.getString(_cursorIndexOfTclasificacion);
            }
            _result = new MoviesList(_tmpCve,_tmpApik,_tmpTitle,_tmpSinopsis,_tmpFormato_video,_tmpAnio,_tmpUrl_video,_tmpClasificacion,_tmpThumbnail,_tmpBkthumbnail,_tmpTtitulo,_tmpTanio,_tmpTduration,_tmpTfondo,_tmpTclasificacion);
          } else {
            // No row matched the id, for example a movie that was never added. The null result
            // means subscribers see no emission, not an error.
            _result = null;
          }
          return _result;
        } finally {
          // As in getWatchlist, closing in finally keeps the cursor from leaking when reading a
          // row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This release is tied to the callable's lifetime for the same reason as in getWatchlist,
        // since the bound id is reused on every re-run.
        _statement.release();
      }
    });
  }

  // The list is empty because every column maps to an int or a String, which Room handles without
  // custom type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
