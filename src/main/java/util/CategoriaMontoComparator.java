package util;

import androidx.room.RoomDatabase;

/**
 * The callback FinanzasDataBase registers on its builder.
 */
public class CategoriaMontoComparator extends RoomDatabase.Callback {
}
