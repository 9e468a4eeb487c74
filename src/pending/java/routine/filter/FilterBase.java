/*
 * Module base type that adds an abstract lookup of a SyncItem by string id.
 */
package routine.filter;

import modules.BaseModule;

import sync.SyncItem;

public abstract class FilterBase extends BaseModule {
    public abstract SyncItem findItem(String id);
}
