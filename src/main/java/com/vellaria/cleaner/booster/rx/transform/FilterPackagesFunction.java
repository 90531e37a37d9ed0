/*
 * Builds a new list holding, in their original order, only the items whose package name passes
 * UserPackagePredicate. One raw-typed instance is shared under an unchecked cast, since it holds
 * no state.
 */
package com.vellaria.cleaner.booster.rx.transform;

import com.vellaria.cleaner.booster.entity.Identifiable;
import com.vellaria.cleaner.booster.rx.filter.UserPackagePredicate;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FilterPackagesFunction<T extends Identifiable> implements Function<List<T>, Iterable<? extends T>> {

    private static final FilterPackagesFunction INSTANCE = new FilterPackagesFunction();

    public static <T extends Identifiable> FilterPackagesFunction<T> getInstance() {
        return INSTANCE;
    }

    @Override
    public Iterable<? extends T> apply(List<T> ts) throws Exception {
        List<T> filtered = new ArrayList<>();
        for (T t : ts) {
            if (UserPackagePredicate.getInstance().test(t)) {
                filtered.add(t);
            }
        }

        return filtered;
    }
}
