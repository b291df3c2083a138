package app.dao;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;

public interface CupsDao {

    // ------------------------ Insertar Registro ------------------------
    long insertAndReturnId(Cups cups);

    // ------------------------ Actualizar Registro ------------------------
    void update(Cups cups);

    // ------------------------ Eliminar Registro ------------------------
    void delete(Cups cups);

    // ------------------------ Obtener Número de Registros ------------------------
    int countRecords();

    // ------------------------ Obtener por ID ------------------------
    Cups getById(Integer id);

    // ------------------------ Obtener todos los Registros ------------------------
    ArrayList getAllRecords();

    // ------------------------ Obtener ------------------------
    ArrayList getAll();

    // ------------------------ Eliminar todos los Registros ------------------------
    void deleteAll();
}
