package composestate;

import drawing.DrawContext;

import geometry.Bounds;

import scope.ScopeConfig;

/**
 * Supplies a duration and bounds for a draw context, plus the scope configuration.
 */
public interface TimerDependencies {
    long durationOf(DrawContext drawContext);

    ScopeConfig config();

    Bounds formatOf(DrawContext drawContext);
}
