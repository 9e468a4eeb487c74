package app.currency;

import java.util.List;

public interface ItemSource {
    /**
     * Returns a raw List, so callers cast elements themselves.
     */
    List getAll();
}
