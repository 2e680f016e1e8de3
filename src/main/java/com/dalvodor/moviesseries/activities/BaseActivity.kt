package com.dalvodor.moviesseries.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of MainActivity and CategoriesLiveActivity.
 */
open class BaseActivity : AppCompatActivity()
