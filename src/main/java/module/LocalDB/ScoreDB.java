/*
 * Keeps best scores in a separate database, "score.db". open must come before the other calls;
 * getColsById returns an open cursor that the caller closes, and insertScore and updateScore write
 * with bound arguments. The table has no key, so there is one row per category, level and mode
 * only as long as callers insert after finding no row, as finishRound does.
 */
package module.LocalDB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Best scores, one row per category, level and mode ("classic" or "timer").
 */
public class ScoreDB extends SQLiteOpenHelper {
    private SQLiteDatabase db;

    public ScoreDB(Context context) {
        super(context, "score.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE score (category_id TEXT, level_id TEXT, score INTEGER, mode TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public Cursor getColsById(String categoryId, String levelId, String mode) {
        return db.rawQuery("SELECT * FROM score WHERE category_id = ? AND level_id = ? AND mode = ?",
                new String[]{categoryId, levelId, mode});
    }

    public void insertScore(String categoryId, String levelId, int score, String mode) {
        // Values go in column order: category_id, level_id, score, mode.
        db.execSQL("INSERT INTO score VALUES (?, ?, ?, ?)", new Object[]{categoryId, levelId, score, mode});
    }

    public void updateScore(String categoryId, String levelId, int score, String mode) {
        // Updates every row matching the three keys, which the insert-once rule keeps to one.
        db.execSQL("UPDATE score SET score = ? WHERE category_id = ? AND level_id = ? AND mode = ?",
                new Object[]{score, categoryId, levelId, mode});
    }
}
