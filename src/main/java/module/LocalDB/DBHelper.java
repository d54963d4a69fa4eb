/*
 * Opens the bundled content database "duala.db" and reads it into bean objects for the screens.
 * onCreate builds schema and data on first use by running the statements in the duala.sql asset.
 * open must be called before any getter, because the getters use the db field, and callers close
 * it afterwards. Each getter runs one raw query, walks the cursor into a list and closes the
 * cursor, and word columns go through the shared word helper, which turns stored image and audio
 * names into resource ids via id.
 */
package module.LocalDB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import module.bean.CategoryDetail;
import module.bean.LevelDetail;
import module.bean.QuestionDetail;

/**
 * The content database: categories, levels, words (assets) and questions. It is made on first use
 * from assets/duala.sql. Pictures and sounds are stored by resource name.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * The six word columns come first in every query built on this prefix, so word() can read them
     * at positions 0 to 5 and callers read their own columns from 6 on.
     */
    private static final String WORD = "SELECT a.assets_id, a.english_name, a.french_name, a.nufi_name, a.image, a.audio";
    private final Context context;
    private SQLiteDatabase db;

    public DBHelper(Context context) {
        // With version 1 and an empty onUpgrade, onCreate is the only place the data is built, and
        // it runs only when the file is first created.
        super(context, "duala.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Statements are split at each semicolon and trimmed, and empty pieces are skipped;
            // for example "A; B;" yields "A", "B" and "", so only A and B run.
            Scanner scanner = new Scanner(context.getAssets().open("duala.sql"), "UTF-8").useDelimiter(";");
            while (scanner.hasNext()) {
                String sql = scanner.next().trim();
                if (sql.length() > 0) {
                    db.execSQL(sql);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset aborts database creation with an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        // A readable handle is enough because this class only queries.
        db = getReadableDatabase();
    }

    public List<CategoryDetail> getCategoryList() {
        List<CategoryDetail> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT category_id, name FROM category ORDER BY category_id", null);
        while (cursor.moveToNext()) {
            CategoryDetail category = new CategoryDetail();
            category.category_id = cursor.getString(0);
            category.name = cursor.getString(1);
            list.add(category);
        }
        cursor.close();
        return list;
    }

    public List<LevelDetail> getLevelList() {
        List<LevelDetail> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT level_id, name FROM level ORDER BY level_id", null);
        while (cursor.moveToNext()) {
            LevelDetail level = new LevelDetail();
            level.level_id = cursor.getString(0);
            level.name = cursor.getString(1);
            list.add(level);
        }
        cursor.close();
        return list;
    }

    // One category and level's questions in questions_id order, each with its word and options.
    public List<QuestionDetail> getQuestionList(String categoryId, String levelId) {
        List<QuestionDetail> list = new ArrayList<>();
        // The assets table is joined four times: as a for the question's own word and as o1, o2
        // and o3 for the options. Because these are inner joins, a question is dropped if any of
        // those ids has no asset row; the category and level are bound as parameters.
        Cursor cursor = db.rawQuery(WORD + ", q.questions_id, q.category_id, q.level_id, q.description,"
                + " o1.english_name, o1.image, o2.english_name, o2.image, o3.english_name, o3.image"
                + " FROM questions q JOIN assets a ON a.assets_id = q.assets_id"
                + " JOIN assets o1 ON o1.assets_id = q.option1 JOIN assets o2 ON o2.assets_id = q.option2"
                + " JOIN assets o3 ON o3.assets_id = q.option3"
                + " WHERE q.category_id = ? AND q.level_id = ? ORDER BY q.questions_id",
                new String[]{categoryId, levelId});
        while (cursor.moveToNext()) {
            QuestionDetail question = word(cursor);
            // Columns 6 to 15 follow the six word columns in the order of the SELECT.
            question.questions_id = cursor.getString(6);
            question.category_id = cursor.getString(7);
            question.level_id = cursor.getString(8);
            question.description = cursor.getString(9);
            question.name_option1 = cursor.getString(10);
            question.img_option1 = id(cursor.getString(11), "drawable");
            question.name_option2 = cursor.getString(12);
            question.img_option2 = id(cursor.getString(13), "drawable");
            question.name_option3 = cursor.getString(14);
            question.img_option3 = id(cursor.getString(15), "drawable");
            list.add(question);
        }
        cursor.close();
        return list;
    }

    public List<QuestionDetail> getWordList() {
        List<QuestionDetail> list = new ArrayList<>();
        // Returns every asset, not only those used in questions, in assets_id order.
        Cursor cursor = db.rawQuery(WORD + " FROM assets a ORDER BY a.assets_id", null);
        while (cursor.moveToNext()) {
            list.add(word(cursor));
        }
        cursor.close();
        return list;
    }

    private QuestionDetail word(Cursor cursor) {
        QuestionDetail word = new QuestionDetail();
        word.assets_id = cursor.getInt(0);
        word.english_name = cursor.getString(1);
        word.french_name = cursor.getString(2);
        word.nufi_name = cursor.getString(3);
        word.image = id(cursor.getString(4), "drawable");
        word.audio = id(cursor.getString(5), "raw");
        return word;
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in this package.
     */
    private int id(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
