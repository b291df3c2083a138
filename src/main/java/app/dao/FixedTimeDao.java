/*
 * Declares insert, read-all and delete-all operations on FixedTime rows.
 */
package app.dao;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;

public interface FixedTimeDao {

    long insertFixedTime(FixedTime fixedTime);

    ArrayList getAll();

    void deleteAll();
}
