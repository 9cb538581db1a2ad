package imports;

/**
 * One MovimientoImport row: links a movement to the import that created it.
 */
public final class MovimientoImport {
    public int movimientoId;
    public int importId;
}
