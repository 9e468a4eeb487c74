/*
 * Module that holds a SyncRepository built in initPresenter and feeds synced data into it.
 * initPresenter must succeed first: until then presenter is null, so onSync drops everything and
 * findItem returns null.
 */
package routine.filter;

import app.filecache.FileStorage;

import services.ServiceModule;

import repository.SyncRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sync.SyncItem;

import data.DataSource;

public final class RoutineFilter extends FilterBase implements ServiceModule {
    public SyncRepository presenter;

    @Override // services.ServiceModule
    public final void onSync(FileStorage syncData) {
        List alarms = (List)syncData.first;
        // A null or empty alarm list leaves setAlarms uncalled.
        if (alarms != null && !alarms.isEmpty() && this.presenter != null) {
            this.presenter.setAlarms(alarms);
        }
        List routines = (List)syncData.second;
        if (routines != null && !routines.isEmpty()) {
            // Only items with selected set are forwarded: three routines with one selected give a
            // one-item list, and none selected gives an empty one.
            ArrayList selectedRoutines = new ArrayList();
            Iterator it = routines.iterator();
            while (it.hasNext()) {
                SyncItem item = (SyncItem)it.next();
                if (item.selected) {
                    selectedRoutines.add(item);
                }
            }
            if (this.presenter != null) {
                this.presenter.setRoutines(selectedRoutines);
            }
        }
    }
    @Override
    public final boolean initPresenter() {
        DataSource source = (DataSource)getDependency(DataSource.class);
        if (source == null) {
            // Without a DataSource dependency the presenter is left as it was.
            return false;
        }
        this.presenter = new SyncRepository(source, 0);
        return true;
    }

    @Override // routine.filter.FilterBase
    public final SyncItem findItem(String id) {
        if (this.presenter != null) {
            return this.presenter.getItem(id);
        }
        return null;
    }
}
