/*
 * One class answers three callback interfaces, and each reads `first`, `second` and `kind` in its
 * own way. As a guarded action it schedules the target on the config's session. As a listener
 * event it forwards two playback positions and kind to a player listener. As an insets listener it
 * holds a window and a flag and clears the bottom of short insets.
 */
package app.window

import android.os.Build
import android.view.View
import android.view.Window
import config.AppConfig
import graphics.EdgeInsets
import listeners.ListenerEvent
import player.PlaybackPosition
import player.PlayerListener
import filter.ChatSession
import state.FlagHolder
import sync.GuardedAction
import transport.SessionTarget
import viewcompat.InsetsBuilder29
import viewcompat.InsetsBuilder30
import viewcompat.InsetsBuilder34
import viewcompat.InsetsBuilderImpl
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import viewcompat.LegacyInsetsBuilder
import viewcompat.ViewInsets

class InsetsTask : InsetsListener, ListenerEvent, GuardedAction {
	val first: Any?
	val second: Any?
	val kind: Int

	constructor(first: AppConfig, second: SessionTarget, kind: Int) {
		this.first = first
		this.second = second
		this.kind = kind
	}

	/**
	 * Takes kind first and accepts any types; the cast in each callback decides what the fields
	 * must hold.
	 */
	constructor(kind: Int, first: Any?, second: Any?) {
		this.kind = kind
		this.first = first
		this.second = second
	}

	override fun execute(): Any? {
		val config = first as AppConfig
		val target = second as SessionTarget?
		(config.session as ChatSession).schedule(target, kind + 1, false)
		return null
	}

	override fun invoke(p1: Any) {
		(p1 as PlayerListener).onPositionChanged(first as PlaybackPosition?, second as PlaybackPosition?, kind)
	}

	// Passes the insets on while the navigation bar is tall; once that has happened,
	// a short navigation bar is sent on with its bottom inset cleared.
	override fun onApplyInsets(v: View?, t: InsetsSnapshot): InsetsSnapshot {
		val holder = first as Window
		val fvsHolder = second as FlagHolder
		val systemBars = t.impl.getInsets(2)
		val sdk = Build.VERSION.SDK_INT

		// kind can only raise the threshold: kind 30 on SDK 32 leaves it at 44, while kind 80 on
		// SDK 34 raises it to 80.
		val minInset =
			if (sdk < 33) {
				maxOf(kind, 44)
			} else {
				maxOf(kind, 72)
			}
		if (systemBars.bottom > minInset) {
			ViewInsets.dispatch(holder.decorView, t)
			fvsHolder.value = true
			return t
		} else if (fvsHolder.value) {
			// Keeps the left, top and right insets and sets the bottom to 0.
			val zeroBottom = EdgeInsets.of(systemBars.left, systemBars.top, systemBars.right, 0)
			// The builder class is picked by SDK level: 34 and up, 30, 29, or the legacy builder
			// below that.
			val builder: InsetsBuilderImpl =
				if (sdk >= 34) {
					InsetsBuilder34()
				} else if (sdk >= 30) {
					InsetsBuilder30()
				} else if (sdk >= 29) {
					InsetsBuilder29()
				} else {
					LegacyInsetsBuilder()
				}
			builder.setInsets(2, zeroBottom)
			val compat = builder.build()
			ViewInsets.dispatch(holder.decorView, compat)
			// The decor view receives the rewritten insets, but the caller still gets the
			// unchanged t.
			return t
		}
		// Until a tall bottom inset has set the flag, short insets are not dispatched at all.
		return t
	}
}
