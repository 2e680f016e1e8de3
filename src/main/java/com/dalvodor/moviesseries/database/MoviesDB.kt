/*
 * Room database at schema version 1, holding only the MoviesList table. Room generates the body of
 * the abstract DAO accessor.
 */
package com.dalvodor.moviesseries.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dalvodor.moviesseries.dao.MoviesDao
import com.dalvodor.moviesseries.models.MoviesList

@Database(entities = [MoviesList::class], version = 1)
abstract class MoviesDB : RoomDatabase() {
    abstract fun MoviesDao(): MoviesDao
}
