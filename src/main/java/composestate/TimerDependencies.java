/*
 * Maps a DrawContext to a long duration and a Rect, and supplies a ScopeConfig.
 */
package composestate;

import drawing.DrawContext;

import androidx.compose.ui.geometry.Rect;

import scope.ScopeConfig;

public interface TimerDependencies {
    long durationOf(DrawContext drawContext);

    ScopeConfig config();

    Rect formatOf(DrawContext drawContext);
}
