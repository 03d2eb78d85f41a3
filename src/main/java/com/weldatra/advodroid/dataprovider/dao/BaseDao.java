package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;

/**
 * Shared insert and update contract for the DAOs in this package. T is the entity type each DAO
 * stores.
 */
public interface BaseDao<T> {

    /**
     * Insert the object in the database.
     *
     * @param obj the object to be inserted.
     */
    void insert(T... obj);

    /**
     * Insert the object in the database.
     *
     * @param objList the List of object to be inserted.
     */
    void insert(List<T> objList);

    /**
     * Update the object from the database.
     *
     * @param obj the object to be updated.
     */
    void update(T... obj);

    /**
     * Update the object from the database.
     *
     * @param objList List of object to be updated.
     */
    void update(List<T> objList);

}
