/*
 * Plain serializable holder for one question's data in public mutable fields: three options, each
 * with a name and an int image value, plus text and names in three languages.
 */
package module.bean;

import java.io.Serializable;

public class QuestionDetail implements Serializable {

    public String description;
    public int assets_id;
    public String name_option1;
    public String name_option2;
    public String name_option3;
    public int img_option1;
    public int img_option2;
    public int img_option3;
    public int audio;
    public int image;
    /**
     * The question, category and level ids are strings, while assets_id is an int.
     */
    public String questions_id;
    public String category_id;
    public String level_id;
    public String english_name;
    public String french_name;
    public String nufi_name;
}
