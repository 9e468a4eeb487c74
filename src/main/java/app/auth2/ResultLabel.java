/*
 * Turns a result object into a text label: success gives "Success", and each known failure gives
 * its name after a "Failure." prefix.
 */
package app.auth2;

import kotlin.NoWhenBranchMatchedException;

public abstract class ResultLabel {

    /**
     * Each check compares with equals against one shared INSTANCE, in order, so
     * NetworkError.INSTANCE returns "Failure.NetworkError". Any object that matches none of the
     * nine throws NoWhenBranchMatchedException.
     */
    public final String getLabel() {
        if (equals(Success.INSTANCE))
            return "Success";
        if (equals(NotLogin.INSTANCE))
            return "Failure.NotLogin";
        if (equals(NetworkError.INSTANCE))
            return "Failure.NetworkError";
        if (equals(AlreadyUpdating.INSTANCE))
            return "Failure.AlreadyUpdating";
        if (equals(Interrupt.INSTANCE))
            return "Failure.Interrupt";
        if (equals(FetchFail.INSTANCE))
            return "Failure.FetchFail";
        if (equals(UploadFail.INSTANCE))
            return "Failure.UploadFail";
        if (equals(Timeout.INSTANCE))
            return "Failure.Timeout";
        if (equals(HasResidualData.INSTANCE))
            return "Failure.HasResidualData";
        throw new NoWhenBranchMatchedException();
    }
}
