package androidx.lifecycle

import android.os.Bundle
import discover.DiscoverGroupFragment

/** The fragment's arguments (R8 name `f` of Fragment.getArguments). */
val DiscoverGroupFragment.f: Bundle? get() = arguments
