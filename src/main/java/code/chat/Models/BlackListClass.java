/*
 * Parse model for the "BlackList" class, with a query factory and a getter for the "name" column;
 * it defines no setters.
 */
package code.chat.Models;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("BlackList")
public class BlackListClass extends ParseObject {
    public static final String COL_NAME = "name";

    public static ParseQuery<BlackListClass> getBlackListQuery(){
        return ParseQuery.getQuery(BlackListClass.class);
    }

    public String getColName() {
        return getString(COL_NAME);
    }

}
