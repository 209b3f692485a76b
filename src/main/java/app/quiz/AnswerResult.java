package app.quiz;

/*
Answer result enum
 */

public enum AnswerResult {
    /**
     * Marks each answer option of a question as wrong or correct.
     */
    WRONG,
    CORRECT
}
