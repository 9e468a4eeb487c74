package app.task.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.discover.TagParcelable
import app.tags.SelectableOption

// ManageTaskEditTagDialog's names.

/** The tag a one-tag filter shows. */
val TagParcelable.tagId: String
    get() = tag

/** A tag entry is identified by its name. */
val SelectableOption.id: String
    get() = name

/** The activity that hosts the dialog (null once it is detached). */
fun Fragment.parentHost(): FragmentActivity? = activity

/** The fragment manager of the host, through which dialog results reach the screen that listens. */
fun FragmentActivity.tracker(): FragmentManager? = supportFragmentManager

/** Hands [result] to the listener registered for [key] (a fragment result). */
fun FragmentManager.putResult(result: Bundle, key: String) = setFragmentResult(key, result)
