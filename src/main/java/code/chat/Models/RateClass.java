/*
 * Parse model for the "Rating" class with a query factory and setters for the author pointer and
 * an integer stored under "starts"; it has no getters.
 */
package code.chat.Models;

import com.ads.control.UsersSocialModel;
import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Rating")
public class RateClass extends ParseObject {
    public static final String RATE_STARTS = "starts";
    public static final String AUTHOR = "author";

    public static ParseQuery<RateClass> getRateQuery(){
        return ParseQuery.getQuery(RateClass.class);
    }


    public void setAuthor(UsersSocialModel value) {   put(AUTHOR, value);  }

    public void setRateStarts(int value)   {    put(RATE_STARTS, value);    }

}
