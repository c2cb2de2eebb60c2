/*
 * Reads one group's standings by joining each team with its group and classification rows. TOTAL
 * sums the three per-game point slots and SG is goals for minus goals against. Rows are ordered by
 * TOTAL, then SG, then goals for.
 */
package com.velraren.worldsoccertable.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TbGroup extends MyDB {
    private SQLiteDatabase db;

    public TbGroup(Context ctx) {
        super(ctx);
        // open runs before getDB, so the handle kept for getGroup is taken after opening.
        super.open();
        this.db = super.getDB();

    }

    public Cursor getGroup(long idGroup) {
        String query = "SELECT T.*, G.*, C.*, " +
                       "C.NU_POINTS_GAME1 + C.NU_POINTS_GAME2 + C.NU_POINTS_GAME3 AS 'TOTAL', " +
                       "C.NU_GOALS_PRO - C.NU_GOALS_COUNTER AS 'SG' " +
                       "FROM TB_TEAM AS T " +
                       "INNER JOIN TB_GROUP AS G ON " +
                       "T.ID_GROUP_TEAM = G.ID_GROUP " +
                       "INNER JOIN TB_CLASSIFICATION AS C ON " +
                       "T.ID_TEAM = C.ID_TEAM_CLASSIFICATION " +
                       "WHERE G.ID_GROUP = '" + idGroup + "' " +
                       "ORDER BY TOTAL DESC, SG DESC, C.NU_GOALS_PRO DESC";

        return db.rawQuery(query,null);
    }

}
