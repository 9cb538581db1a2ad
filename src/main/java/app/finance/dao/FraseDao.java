/*
 * Declares Frase access: varargs insert, lookup by fraseId, and count2.
 */
package app.finance.dao;

public interface FraseDao {
    void insert(Frase... frases);

    Frase findById(int fraseId);

    int count2();
}
