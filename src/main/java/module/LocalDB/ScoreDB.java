package module.LocalDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Best scores, one row per category, level and mode ("classic" or "timer").
 */
public class ScoreDB extends SQLiteOpenHelper {
    private static final String WHERE = "category_id = ? AND level_id = ? AND mode = ?";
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
        return db.query("score", null, WHERE, new String[]{categoryId, levelId, mode}, null, null, null);
    }

    public void insertmaster(String categoryId, String levelId, int score, String mode) {
        ContentValues values = new ContentValues();
        values.put("category_id", categoryId);
        values.put("level_id", levelId);
        values.put("score", score);
        values.put("mode", mode);
        db.insert("score", null, values);
    }

    public void updatemaster(String categoryId, String levelId, int score, String mode) {
        ContentValues values = new ContentValues();
        values.put("score", score);
        db.update("score", values, WHERE, new String[]{categoryId, levelId, mode});
    }
}
