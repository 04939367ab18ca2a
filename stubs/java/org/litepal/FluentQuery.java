/*
 * Stand-in for LitePal's org.litepal.FluentQuery (LitePal is not served on Maven Central):
 * the rows of a model's table matching a where clause.
 */
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.Arrays;
import java.util.List;

/**
 * No select, order, limit or offset here, unlike LitePal's FluentQuery.
 */
public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        if (conditions == null || conditions.length == 0) {
            return DataHandler.find(modelClass, null, null);
        }
        return DataHandler.find(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
