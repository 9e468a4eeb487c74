/*
 * Measures a group of widgets through a WidgetMeasurer and wraps the outcome as a layout result.
 * Each measure call builds an empty LinkedHashMap, reads densityState, and asks the measurer to
 * measure the widgets against the incoming constraints, the scope's layout direction and the
 * stored WidgetConstraints, then reads layoutState. The measurer returns one long with width in
 * its high 32 bits and height in its low 32 bits; both are unpacked and given to
 * MeasureScope2.layoutResult with a MeasurePlacement that reuses the same measurer, widget list
 * and map. All fifteen branches run these steps alike and differ only in the number given to
 * MeasurePlacement.
 */
package app.routine.detail;

import java.util.LinkedHashMap;
import java.util.List;

import constraint.WidgetConstraints;
import constraint.WidgetMeasurer;

import measure.MeasureLayout;
import measure.MeasureResult2;
import measure.MeasureScope2;

import app.core2.MutableState2;

import units.LayoutDirectionValue;

/**
 * The constructor's last argument fixes which MeasurePlacement variant every measure call on this
 * instance will use.
 */
public final class RoutineLayoutMeasurer implements MeasureLayout {
    /**
     * Values 0 to 13 are passed through as they are; any other value, negatives included, ends up
     * as 14.
     */
    public final int measurePolicyIndex;

    /**
     * Read near the start of each measure call with its value discarded, so only the getValue call
     * itself counts.
     */
    public final MutableState2 densityState;
    public final WidgetMeasurer measurer;
    public final WidgetConstraints constraintsProvider;
    /**
     * Read right after performMeasure and likewise discarded; the computed size does not depend on
     * it.
     */
    public final MutableState2 layoutState;

    public RoutineLayoutMeasurer(MutableState2 densityValue, WidgetMeasurer measurer, WidgetConstraints constraints, MutableState2 layoutDirectionValue, int index) {
        this.measurePolicyIndex = index;
        this.densityState = densityValue;
        this.measurer = measurer;
        this.constraintsProvider = constraints;
        this.layoutState = layoutDirectionValue;
    }

    /**
     * widgets and constraints go unchanged to performMeasure; scope supplies the layout direction
     * before measuring and builds the result afterwards.
     */
    @Override
    public final MeasureResult2 measure(MeasureScope2 scope, List widgets, long constraints) {
        switch (measurePolicyIndex) {
            case 0: {
                // Created fresh on each call and shared by performMeasure and the placement
                // object, so nothing carries over from an earlier measure pass through this map.
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                // Shifting right by 32 keeps the high half: scaled = (320L << 32) | 480 gives
                // width 320.
                int width = (int) (scaled >> 32);
                // The mask 4294967295L keeps only the low 32 bits, so the same example gives
                // height 480; a low half of 0x80000000 or more turns negative after the int cast.
                int height = (int) (scaled & 4294967295L);
                // Variant 0 placement; it receives the map after performMeasure has had it, so
                // measuring must come first.
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 0));
            }
            // Case 1 repeats case 0 step for step; only the placement variant changes.
            case 1: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                // Variant 1 placement, sharing this call's measurer, widgets and map.
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 1));
            }
            // Case 2: same measuring steps, placement variant 2.
            case 2: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                // For a zero size, scaled = 0 gives width 0 and height 0.
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 2));
            }
            // Case 3 differs from the others only in the variant number at its end.
            case 3: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                // scaled = 1L << 32 unpacks to width 1 and height 0, since the low half is empty.
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 3));
            }
            // Case 4: identical measuring path, placement variant 4.
            case 4: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                // performMeasure receives the constraints exactly as the caller passed them; this
                // class never adjusts them.
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 4));
            }
            // Case 5 follows the same steps and ends in placement variant 5.
            case 5: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                // scaled = 5 unpacks to width 0 and height 5.
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 5));
            }
            // Case 6: same path; the placement variant is 6.
            case 6: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                // The layout direction is taken from the scope on each call, so a direction change
                // is picked up the next time measure runs.
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 6));
            }
            // Case 7 mirrors case 0 except for placement variant 7.
            case 7: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                // scaled = (100L << 32) | 200 unpacks to width 100 and height 200.
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 7));
            }
            // Case 8: same steps, placement variant 8.
            case 8: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                // The stored WidgetConstraints goes to performMeasure alongside the incoming
                // constraints value.
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 8));
            }
            // Case 9: same steps, placement variant 9.
            case 9: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 9));
            }
            // Case 10: same steps, placement variant 10.
            case 10: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 10));
            }
            // Case 11: same steps, placement variant 11.
            case 11: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 11));
            }
            // Case 12: same steps, placement variant 12.
            case 12: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 12));
            }
            // Case 13 is the last explicit case; it uses placement variant 13.
            case 13: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 13));
            }
            // Every index outside 0 to 13, for example 14, 15 or -1, lands here and is measured
            // the same way.
            default: {
                LinkedHashMap map = new LinkedHashMap();
                this.densityState.getValue();
                LayoutDirectionValue layout = scope.getLayoutDirection();
                WidgetConstraints constraintsProvider = this.constraintsProvider;
                WidgetMeasurer measurer = this.measurer;
                long scaled = measurer.performMeasure(constraints, layout, constraintsProvider, widgets, map);
                this.layoutState.getValue();
                int width = (int) (scaled >> 32);
                int height = (int) (scaled & 4294967295L);
                // The default branch always passes 14, whatever the stored index was.
                return MeasureScope2.layoutResult((MeasureScope2) scope, width, height, new MeasurePlacement(measurer, widgets, map, 14));
            }
        }
    }
}
