/*
 * Supplies default values for many callers from one Function0 class, choosing the value by the
 * index fixed when the instance is made. Some branches build objects: a Room database, a DAO
 * wrapper and an empty filter holder. Others return fixed lists or maps, Unit or null, or throw to
 * signal that no default exists. Each invoke call evaluates its branch again.
 */
package app.promotion;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.alarm.edit.EditGoalUnitDialog;
import app.alarm.edit.EnterGoalNumberFragment;
import app.context.AppContext;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.delete.DrinkDeleteFragment;
import app.delete.HabitDeleteFragment;
import app.discover.DiscoverHabitEditFragment2;
import app.drink.process.ProcessDao;
import app.drink.process.SyncProcessDao;
import androidx.glance.color.DynamicThemeColorProviders;
import app.guide.PreferenceKeys;
import app.prefs.PreferenceStore;
import app.progress2.DrinkDataManager;
import app.savedstate.FilterHolder;
import app.util4.AppHelpers;

import life.enerjoy.alarm.R;
import life.enerjoy.alarm.module.drink.db.ProcessDatabase;

// Default value factories, selected by index.
public final class LazyDefaults implements Function0 {

    /**
     * Picks the branch taken in invoke; 27 and every value not listed, negatives included, fall to
     * the default, which returns Unit.
     */
    public final int index;

    public LazyDefaults(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int defaultIndex = index;
        switch (defaultIndex) {
            // A fixed, ordered list of habit IDs.
            case 0:
                return CollectionsKt.listOf("Habit_0019", "Habit_0002", "Habit_0021", "Habit_0491", "Habit_0054", "Habit_0020", "Habit_00100", "Habit_00101", "Habit_00189", "Habit_0373", "Habit_0077", "Habit_00218", "Habit_00187", "Habit_0467", "Habit_2013", "Habit_0497", "Habit_0035");
            // A two-element list of the listed app types.
            case 1:
                return CollectionsKt.listOf(new AppType[]{AppType.Shuteye, AppType.JustFIT});
            case 2:
                int actionPath = PromotionPopupFragment.DEFAULT_FLAGS;
                // Returns the value of PromotionManager's lazy, which is computed on its first
                // read and then kept.
                PromotionManager.INSTANCE.getClass();
                return (List) PromotionManager.managerLazy.getValue();
            case 3:
                // Each call builds a new ProcessDatabase backed by the file "drink.db".
                // allowMainThreadQueries lets its queries run on the main thread, where Room
                // otherwise throws IllegalStateException.
                RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(AppContext.getMainContext(), ProcessDatabase.class, "drink.db");
                databaseBuilder.allowMainThreadQueries();
                return (ProcessDatabase) databaseBuilder.build();
            case 4:
                DrinkDataManager.INSTANCE.getClass();
                // The DAO and the database both come from the same lazy, so SyncProcessDao wraps a
                // DAO together with the database it belongs to.
                Lazy secondaryStoreLazy = DrinkDataManager.secondaryStoreLazy;
                ProcessDao processDao = ((ProcessDatabase) secondaryStoreLazy.getValue()).getProcessDao();
                ProcessDatabase value = (ProcessDatabase) secondaryStoreLazy.getValue();
                return new SyncProcessDao(processDao, value);
            case 5: {
                int discoverIndex = DiscoverHabitEditFragment2.DEFAULT_INDEX;
                return Unit.INSTANCE;
            }
            case 6: {
                int discoverIndex = DiscoverHabitEditFragment2.DEFAULT_INDEX;
                return Unit.INSTANCE;
            }
            case 7:
                // A new empty map on every call means holders never share entries, and the map
                // keeps insertion order.
                LinkedHashMap map = new LinkedHashMap();
                return new FilterHolder(map);
            case 8: {
                // Cases 8, 15, 16 and 19 use null as their default.
                return null;
            }
            case 9:
                // Cases 9, 17, 18 and 20 throw, so reading a value that has no provider fails at
                // once with that message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 10: {
                HashMap cache = PreferenceStore.cache;
                // Returns whatever AppHelpers caches under the key "account_data_meta".
                return AppHelpers.getCachedInstance("account_data_meta");
            }
            case 11: {
                return Unit.INSTANCE;
            }
            case 12: {
                return Unit.INSTANCE;
            }
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Maps unit keys to string resource IDs, for example "km" to post_kilometer_unit;
                // a key not listed gives null from get.
                return MapsKt.mapOf(new Pair("times", Integer.valueOf(R.string.post_time_unit)), new Pair("glasses", Integer.valueOf(R.string.post_glass_unit)), new Pair("$", Integer.valueOf(R.string.post_pound_unit)),
                        new Pair("pages", Integer.valueOf(R.string.post_page_unit)), new Pair("meter", Integer.valueOf(R.string.post_meter_unit)), new Pair("km", Integer.valueOf(R.string.post_kilometer_unit)), new Pair("groups", Integer.valueOf(R.string.post_group_unit)), new Pair("steps", Integer.valueOf(R.string.post_step_unit)),
                        new Pair("grams", Integer.valueOf(R.string.post_gram_unit)), new Pair("kg", Integer.valueOf(R.string.post_kilogram_unit)), new Pair("books", Integer.valueOf(R.string.post_book_unit)), new Pair("kcal", Integer.valueOf(R.string.post_kcal_unit)), new Pair("oz", Integer.valueOf(R.string.post_ounce_unit)),
                        new Pair("ml", Integer.valueOf(R.string.post_ounce_unit2)), new Pair("L", Integer.valueOf(R.string.post_liter_unit)));
            case 15: {
                return null;
            }
            case 16: {
                return null;
            }
            case 17:
                throw new IllegalStateException("No default size");
            case 18:
                throw new IllegalStateException("No default context");
            case 19: {
                return null;
            }
            case 20:
                throw new IllegalStateException("No default glance id");
            case 21: {
                // Unlike the other local defaults this returns a real value, DynamicThemeColorProviders.
                return DynamicThemeColorProviders.INSTANCE;
            }
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24: {
                int deleteIndex = DrinkDeleteFragment.DEFAULT_INDEX;
                return Unit.INSTANCE;
            }
            case 25: {
                int deleteIndex = DrinkDeleteFragment.DEFAULT_INDEX;
                return Unit.INSTANCE;
            }
            case 26: {
                int deleteIndex = DrinkDeleteFragment.DEFAULT_INDEX;
                return Unit.INSTANCE;
            }
            case 27: {
                int deleteIndex = HabitDeleteFragment.DEFAULT_INDEX;
                return Unit.INSTANCE;
            }
            default: {
                int deleteIndex = HabitDeleteFragment.DEFAULT_INDEX;
                return Unit.INSTANCE;
            }
        }
    }
}
