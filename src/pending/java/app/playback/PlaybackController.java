/*
 * Extends BaseDataSource with six abstract operations that subclasses must implement: binding a
 * source, setting items and config, resetting, and counting or filtering an ArrayList.
 */
package app.playback;

import Ni.CheckValvoLixContinuation;

import java.util.ArrayList;
import java.util.List;

import app.shared2.BaseDataSource;

public abstract class PlaybackController extends BaseDataSource {
    public abstract void bindSource(CheckValvoLixContinuation schedule);

    public abstract void setItems(List items);

    /**
     * This parameter is the pa type of that name, not the Ni type that bindSource takes.
     */
    public abstract void setConfig(pa.CheckValvoLixContinuation field);

    public abstract void reset();

    public abstract int countMatching(ArrayList items);

    public abstract List filterItems(ArrayList items);
}
