/*
 * Pairs a fixed Status2 state with a payload that can be set later.
 */
package app.support2;

import tasks.Status2;

public final class ResultHolder {
    public final Status2 state;
    public Object payload;

    public ResultHolder(Status2 status) {
        this.state = status;
    }
}
