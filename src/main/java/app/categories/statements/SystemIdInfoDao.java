/*
 * Declares lookup, insert and removal of SystemIdInfo, keyed either by a WorkGenerationId or by a
 * work spec id string, plus a listing of system ids.
 */
package app.categories.statements;

import java.util.ArrayList;

public interface SystemIdInfoDao {
    ArrayList getAllSystemIds();

    SystemIdInfo getSystemIdInfo(WorkGenerationId workGenerationId);

    void insertSystemIdInfo(SystemIdInfo systemIdInfo);

    void removeSystemIdInfo(WorkGenerationId workGenerationId);

    void removeSystemIdInfoByWorkSpecId(String str);
}
