package com.bumptech.glide

import android.content.Context
import coil.ImageLoader
import coil.imageLoader
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * R8-merged static helpers of several libraries that the shrinker moved into this package (not a
 * Glide API). Each member calls its own library function.
 */
@Suppress("ClassName")
object d_2 {
    /** Coil's shared image loader of the app. */
    @JvmStatic
    fun x(context: Context): ImageLoader = context.imageLoader

    /** The navigation controller of [fragment] (NavHostFragment.findNavController). */
    @JvmStatic
    fun B(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
