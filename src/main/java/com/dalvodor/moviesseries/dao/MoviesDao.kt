/*
 * Room access to the watchlist table. Both reads return Flowable streams that emit again whenever
 * the table changes. The insert returns a Completable that runs only when subscribed.
 */
package com.dalvodor.moviesseries.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalvodor.moviesseries.models.MoviesList
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface MoviesDao {
    /**
     * Newest rows by `index` come first. The column name is backquoted because INDEX is an SQL
     * keyword.
     */
    @Query("SELECT * FROM ${Database.TABLE_WATCHLIST} ORDER BY `index` DESC")
    fun getWatchlist(): Flowable<List<MoviesList>>

    @Query("SELECT * FROM ${Database.TABLE_WATCHLIST} WHERE ${Database.TABLE_ID}=:movieId")
    fun getMoviesFromWatchlist(movieId: Int): Flowable<MoviesList>

    /**
     * REPLACE means adding a row whose key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addToWatchlist(movies: MoviesList): Completable
}
