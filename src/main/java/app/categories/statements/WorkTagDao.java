/*
 * Declares removing a work spec's tags, adding a set of tags for one id, and finding ids by tag.
 */
package app.categories.statements;

import java.util.ArrayList;
import java.util.Set;

public interface WorkTagDao {
    void deleteByWorkSpecId(String str);

    void insertTags(String str, Set<String> set);

    ArrayList findWorkSpecIdsByTag(String str);
}
