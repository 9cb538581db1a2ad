package backup;

/**
 * Removes the rows that still point at a movement, so that the movement itself can be deleted.
 */
public interface IdRemover {
    void remove(int movimientoId);
}
