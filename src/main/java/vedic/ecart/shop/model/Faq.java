package vedic.ecart.shop.model;

/**
 * A question and answer of the shop's FAQ (read with Gson, field names as the JSON keys).
 */
public class Faq {
    public String id, question, answer;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
