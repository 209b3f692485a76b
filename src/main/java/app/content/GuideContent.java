/*
 * Reads the guide's XML file in a single pass with a pull parser into plain lists of chapters and
 * tests. The most recent chapter, test and question act as cursors, and each nested tag is
 * attached to the current one. Tags that are not recognised are skipped, and text is read only
 * inside section and option tags.
 */
package app.content;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The chapters and tests of the education guide, read from its content file:
 * guide &gt; chapter(title, subtitle) &gt; section(title) text, and
 * guide &gt; test(title) &gt; question(text) &gt; option(correct="true" on the right one) text.
 */
public class GuideContent {

    public static class Section {
        public String title;
        public String text;
    }

    public static class Chapter {
        public String title;
        public String subtitle;
        public List<Section> sections = new ArrayList<>();
    }

    public static class Question {
        public String text;
        public List<String> options = new ArrayList<>();
        /**
         * Stays -1 when no option is marked correct, and then no answer can match it.
         */
        public int correct = -1;
    }

    public static class Test {
        public String title;
        public List<Question> questions = new ArrayList<>();
    }

    public List<Chapter> chapters = new ArrayList<>();
    public List<Test> tests = new ArrayList<>();

    public static GuideContent parse(File file) throws XmlPullParserException, IOException {
        GuideContent content = new GuideContent();
        // The stream is closed in finally, so a parse error does not leave it open.
        FileInputStream in = new FileInputStream(file);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            Chapter chapter = null;
            Test test = null;
            Question question = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags are acted on. End tags and text outside section and option tags
                // are skipped.
                if (event != XmlPullParser.START_TAG) continue;
                String tag = parser.getName();
                // A chapter becomes the current one, and sections attach to it until the next
                // chapter tag.
                if ("chapter".equals(tag)) {
                    chapter = new Chapter();
                    chapter.title = parser.getAttributeValue(null, "title");
                    chapter.subtitle = parser.getAttributeValue(null, "subtitle");
                    content.chapters.add(chapter);
                } else if ("section".equals(tag) && chapter != null) {
                    Section section = new Section();
                    section.title = parser.getAttributeValue(null, "title");
                    // nextText reads the text and leaves the parser on the matching end tag, and
                    // the loop's next() continues from there.
                    section.text = parser.nextText().trim();
                    chapter.sections.add(section);
                } else if ("test".equals(tag)) {
                    test = new Test();
                    test.title = parser.getAttributeValue(null, "title");
                    content.tests.add(test);
                } else if ("question".equals(tag) && test != null) {
                    question = new Question();
                    question.text = parser.getAttributeValue(null, "text");
                    test.questions.add(question);
                } else if ("option".equals(tag) && question != null) {
                    if ("true".equals(parser.getAttributeValue(null, "correct"))) {
                        // The index is the count before the add, so a correct third option gets 2.
                        // If several options are marked, the last one wins.
                        question.correct = question.options.size();
                    }
                    question.options.add(parser.nextText().trim());
                }
            }
        } finally {
            in.close();
        }
        return content;
    }
}
