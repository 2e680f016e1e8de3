package com.dalvodor.moviesseries.dao

/**
 * Table and id names named by MoviesDao's queries.
 */
object Database {
    const val TABLE_WATCHLIST = "results"
    const val TABLE_ID = "cve"
}
