package app.dao;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;

public interface AchievementDao {

    // ------------------------ Actualizar Registro ------------------------
    void update(Achievement achievement);

    // ------------------------ Insertar y retornar Registro ------------------------
    long insertAndReturnId(Achievement achievement);

    // ------------------------ Obtener por Nombre ------------------------
    Achievement findByName(String name);

    // ------------------------ Obtener por si se alcanzaron ------------------------
    ArrayList findByReach(boolean reach);

    // ------------------------ Obtener ------------------------
    ArrayList getAll();
}
