/*
 * Declares the operations on Drinks rows: insert that returns a row id, update, full and filtered
 * reads, lookup by id, and clearing.
 */
package app.dao;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;

public interface DrinksDao {

    long insertDrink(Drinks drinks);

    void updateDrink(Drinks drinks);

    ArrayList getAll();

    ArrayList getDrinksByActive(boolean active);

    Drinks getDrinkById(int id);

    void deleteAll();
}
