/*
 * A coroutine body that derives a value from the tasks list and publishes it to a MutableState2,
 * with kind choosing the derivation. Kind 0 publishes a copy of the list. Kind 1 publishes a base
 * list from AllHabits.ALL combined with TagFilter items built from DiscoverEntry tags. Kind 2
 * publishes AddEditListContentData items grouped by repeat unit. invoke makes a fresh instance
 * with create and runs invokeSuspend on it directly, and no branch suspends.
 */
package alarm.habit.edit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambda;

import app.coroutines.CoroutineScope;
import coroutines.Continuation2;
import app.core2.MutableState2;
import app.util4.AppHelpers;
import coroutine.CoroutineSingletons;
import app.discover.AllHabits;
import app.discover.TagFilter;
import app.discover.AddEditListContentData;
import discover.DiscoverGroupFragment;
import items.DiscoverEntry;
import app.ui.callbacks.SortComparator;
import alarm.schedule.repeat.RepeatConfig;
import alarm.schedule.repeat.RepeatType;
import life.enerjoy.alarm.schedule.db.RoomHabit;

public final class TaskListLoader extends SuspendLambda implements Function2 {
    public final int kind;
    public final List tasks;
    public final MutableState2 listState;

    public TaskListLoader(List tasks, MutableState2 listState, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.tasks = tasks;
        this.listState = listState;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return switch (kind) {
            // Kind 0 goes through the three-argument constructor, whose parameters come in
            // listState, tasks order. Any kind above 1 is copied as 2, so kind 7 yields a kind 2
            // copy that runs the grouping branch.
            case 0 -> new TaskListLoader(listState, tasks, completion);
            case 1 -> new TaskListLoader(tasks, listState, completion, 1);
            default -> new TaskListLoader(tasks, listState, completion, 2);
        };
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return switch (kind) {
            case 0 -> ((TaskListLoader) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((TaskListLoader) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default -> ((TaskListLoader) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0 -> {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                ArrayList arrayList = new ArrayList();
                arrayList.clear();
                // A new ArrayList is filled from tasks, so the state gets its own list object.
                // Adding or removing tasks later does not change what was published, though the
                // elements themselves are shared.
                arrayList.addAll(tasks);
                listState.setValue(arrayList);
                return Unit.INSTANCE;
            }
            case 1 -> {
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                List allTags = kotlin.collections.y_2.c(AllHabits.ALL);
                Collection tagNames = new ArrayList();
                // Every element must be a DiscoverEntry or the cast throws. Each entry's tags are
                // handed to E_2.r together with the shared tagNames collection.
                for (Object entry : tasks) {
                    kotlin.collections.E_2.r(((DiscoverEntry) entry).getTags(), tagNames);
                }
                Iterable uniqueTags = CollectionsKt.G((List) tagNames);
                // The value from A_2.o only sets the starting capacity of this ArrayList, which
                // still grows with each added TagFilter.
                Collection tagItems = new ArrayList(kotlin.collections.A_2.o(uniqueTags, 10));
                // Each tag string becomes one TagFilter, in the iteration order of uniqueTags.
                for (Object tag : uniqueTags) {
                    String it = (String) tag;
                    tagItems.add(new TagFilter(it));
                }
                List combined = CollectionsKt.X(allTags, (List) tagItems);
                int ignored = DiscoverGroupFragment.ZERO_VALUE;
                // The state receives allTags combined with the TagFilter list, not the raw
                // strings.
                listState.setValue(combined);
                return Unit.INSTANCE;
            }
            default -> {
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                // Grouping walks the elements in the order returned by CollectionsKt.e0 with
                // SortComparator(21), and every element must be an AddEditListContentData.
                Iterable sorted = CollectionsKt.e0(new SortComparator(21), tasks);
                Map grouped = new LinkedHashMap();
                for (Object element : sorted) {
                    // The key falls back to RepeatType.doItOnce when the habit or its repeat rule
                    // is null. Such items therefore share a group with those whose rule unit is
                    // doItOnce.
                    RepeatType key = RepeatType.doItOnce;
                    RoomHabit roomHabit = ((AddEditListContentData) element).memoryHabitData.habit;
                    if (roomHabit != null) {
                        RepeatConfig rule = roomHabit.getRepeatRule();
                        if (rule != null) key = rule.getRepeatUnit();
                    }
                    // LinkedHashMap keeps keys in the order they first appear. If the first item
                    // has no habit and the second has unit U, the map holds doItOnce then U, with
                    // each list in walk order. An empty tasks list publishes an empty map.
                    Map map = grouped;
                    Object group = map.get(key);
                    if (group == null) {
                        List newGroup = new ArrayList();
                        map.put(key, newGroup);
                        group = newGroup;
                    }
                    ((List) group).add(element);
                }
                listState.setValue(grouped);
                return Unit.INSTANCE;
            }
        }
    }

    public TaskListLoader(MutableState2 listState, List tasks, Continuation2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.listState = listState;
        this.tasks = tasks;
    }
}
