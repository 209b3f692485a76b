/*
 * Shows one already-answered quiz question for review: the question text or image, its options in
 * a fresh random order, the user's choice and the correct answer coloured, an expandable note,
 * image zoom and a read-aloud button. newInstance packs the question list and index into the
 * arguments. onCreateView reads them back, binds the views, fills them and wires the listeners in
 * one pass. The chosen option gets the wrong background first, and highlightCorrectAnswer runs
 * after it, so a correct choice ends up shown as right. A TextToSpeech engine is created with each
 * view and shut down when the fragment is destroyed.
 */
package app.review;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ids.AppConstants;
import app.ids.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.service.PrefsHelper;

import com.android.volley.toolbox.ImageLoader;
import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.helper.TouchImageView;
import com.syretor.quiz.model.Question;

import java.util.ArrayList;
import java.util.Collections;

public class ReviewFragment extends Fragment {

    /**
     * Overwritten in onCreateView with the list read from the arguments.
     */
    public ArrayList<Question> questions;

    public TextView questionText, questionTextAlt;
    public TextView optionText1, optionText2, optionText3, optionText4;
    public TextView optionText5;
    public RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5;
    public TextView noteToggle;
    public TextView solutionText;
    public TextView indexText;
    public TextView statusText;
    public TouchImageView questionImage;
    public RelativeLayout noteLayout;
    /**
     * New list holding the question's options in display order; indices 0 to 3, and 4 in e_mode,
     * map to option rows 1 to 5.
     */
    public ArrayList<String> shuffledOptions;
    public ScrollView mainScroll, questionScroll;
    public ImageLoader imageLoader = AppControllerQuiz.getInstance().getImageLoader();
    public TextToSpeech textToSpeech;
    public ImageView micButton;
    public ImageView zoomButton;
    /**
     * Counts zoom-button taps from 0 to 4 and wraps back to 0; as a field it keeps its value when
     * the view is recreated.
     */
    public int zoomStep = 0;

    public ReviewFragment() {
    }

    @SuppressLint("ValidFragment")
    public ReviewFragment(ArrayList<Question> questions) {
        // The list also travels in the arguments, which a fragment rebuilt by the system gets back.
        this.questions = questions;
    }

    /**
     * Factory that puts the question index and the list into the arguments that onCreateView
     * reads; the index is zero-based.
     */
    public static ReviewFragment newInstance(int index, ArrayList<Question> questions) {
        ReviewFragment f = new ReviewFragment(questions);
        Bundle args = new Bundle();
        args.putInt("question_index", index);
        args.putSerializable("questions", questions);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_review, container, false);
        optionText1 = view.findViewById(ViewIds.btnOpt1);
        optionText2 = view.findViewById(ViewIds.btnOpt2);
        optionText3 = view.findViewById(ViewIds.btnOpt3);
        optionText4 = view.findViewById(ViewIds.btnOpt4);
        optionText5 = view.findViewById(ViewIds.btnOpt5);
        questionText = view.findViewById(ViewIds.txtQuestion);
        questionTextAlt = view.findViewById(ViewIds.txtQuestion1);
        noteToggle = view.findViewById(ViewIds.tvExtraNote);
        solutionText = view.findViewById(ViewIds.tvSolution);
        indexText = view.findViewById(ViewIds.tvIndex);
        statusText = view.findViewById(ViewIds.tvQStatus);
        questionImage = view.findViewById(ViewIds.imgQuestion);
        micButton = view.findViewById(ViewIds.imgMic);
        zoomButton = view.findViewById(ViewIds.imgZoom);
        mainScroll = view.findViewById(ViewIds.mainScroll);
        questionScroll = view.findViewById(ViewIds.queScroll);
        noteLayout = view.findViewById(ViewIds.noteLyt);

        optionLayout1 = view.findViewById(ViewIds.a_layout);
        optionLayout2 = view.findViewById(ViewIds.b_layout);
        optionLayout3 = view.findViewById(ViewIds.c_layout);
        optionLayout4 = view.findViewById(ViewIds.d_layout);
        optionLayout5 = view.findViewById(ViewIds.e_layout);

        // Runs on each view creation; initTextToSpeech discards any engine left from an earlier
        // view.
        initTextToSpeech();

        final Question question;
        questions = (ArrayList<Question>) getArguments().getSerializable("questions");
        // The index must fall within the list; question is final because the click listeners below
        // capture it.
        question = questions.get(getArguments().getInt("question_index"));

        // Touches on the outer scroll view let the parent intercept again
        mainScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The touched view is mainScroll; the lookup finds the inner question scroll view
                // inside it and clears the no-intercept request on that view's parent, undoing
                // what the inner listener sets, while returning false lets the scroll itself
                // proceed.
                view.findViewById(ViewIds.queScroll).getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        // Touches on the question scroll view stay with it
        questionScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        String data = "";
        // Shown one-based: index 0 displays as 1.
        indexText.setText("" + (getArguments().getInt("question_index") + 1));
        questionImage.resetZoom();
        questionText.setText(Html.fromHtml(question.getQuestion()));
        questionTextAlt.setText(Html.fromHtml(question.getQuestion()));
        shuffledOptions = new ArrayList<>();
        shuffledOptions.addAll(question.getOptions());
        // Shuffled on every view creation, so option order can differ each time the page is
        // rebuilt; the answer matching below works by text, not by position.
        Collections.shuffle(shuffledOptions);

        // The fifth option is only shown in e_mode
        if (PrefsHelper.getBoolean("e_mode", getActivity())) {
            // The fifth row's visibility is set only in e_mode: hidden for exactly four options,
            // shown otherwise; outside e_mode it keeps whatever the layout gives it.
            if (shuffledOptions.size() == 4) {
                optionLayout5.setVisibility(View.GONE);
            } else {
                optionLayout5.setVisibility(View.VISIBLE);
            }
        }
        // Rows 1 to 4 always read indices 0 to 3, so every question needs at least four options.
        optionText1.setText(Html.fromHtml(shuffledOptions.get(0).trim()));
        optionText2.setText(Html.fromHtml(shuffledOptions.get(1).trim()));
        optionText3.setText(Html.fromHtml(shuffledOptions.get(2).trim()));
        optionText4.setText(Html.fromHtml(shuffledOptions.get(3).trim()));
        // The fifth row gets text only with e_mode on and exactly five options.
        if (PrefsHelper.getBoolean("e_mode", getActivity()) && shuffledOptions.size() == 5) {
            optionText5.setText(Html.fromHtml(shuffledOptions.get(4).trim()));
        }

        // Every row starts from the neutral background before the chosen and correct rows are
        // recoloured below.
        optionLayout1.setBackgroundResource(DrawableRes2.answer_bg);
        optionLayout2.setBackgroundResource(DrawableRes2.answer_bg);
        optionLayout3.setBackgroundResource(DrawableRes2.answer_bg);
        optionLayout4.setBackgroundResource(DrawableRes2.answer_bg);
        optionLayout5.setBackgroundResource(DrawableRes2.answer_bg);


        // The note section is shown only when the question has a note, and getNote must not return
        // null.
        if (question.getNote().isEmpty()) {
            noteLayout.setVisibility(View.GONE);
        }
        else {
            noteLayout.setVisibility(View.VISIBLE);
        }

        solutionText.setVisibility(View.GONE);
        noteToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_down, 0);
        // The tag tracks the toggle state: "up" means the solution is hidden with the down arrow
        // shown, and each click flips it.
        noteToggle.setTag("up");
        noteToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String note = question.getNote();

                if (noteToggle.getTag().equals("up")) {
                    noteToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_up, 0);
                    solutionText.setVisibility(View.VISIBLE);
                    // The note text is set on each expand, read from the captured question.
                    solutionText.setText(Html.fromHtml(note));
                    noteToggle.setTag("down");
                } else {
                    noteToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_down, 0);
                    solutionText.setVisibility(View.GONE);
                    noteToggle.setTag("up");
                }
            }
        });
        // With an image, the alternate question text view and the image replace the plain question
        // text, and the zoom button appears.
        if (!question.getImage().isEmpty()) {
            zoomButton.setVisibility(View.VISIBLE);
            questionTextAlt.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.GONE);
            questionImage.setImageUrl(question.getImage(), imageLoader);
            questionImage.setVisibility(View.VISIBLE);
            questionImage.setImageUrl(question.getImage(), imageLoader);
            zoomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps step the zoom through 1.25, 1.5, 1.75 and 2, then wrap: after the
                    // fourth tap zoomStep is back to 0, so the fifth tap gives 1.25 again.
                    zoomStep++;
                    if (zoomStep == 1) {
                        questionImage.setZoom(1.25f);
                    } else if (zoomStep == 2) {
                        questionImage.setZoom(1.5f);
                    } else if (zoomStep == 3) {
                        questionImage.setZoom(1.75f);
                    } else if (zoomStep == 4) {
                        questionImage.setZoom(2f);
                        zoomStep = 0;
                    }
                }
            });
        } else {
            zoomButton.setVisibility(View.GONE);
            questionImage.setVisibility(View.GONE);
            questionTextAlt.setVisibility(View.GONE);
            questionText.setVisibility(View.VISIBLE);
        }

        // With no recorded answer the status label is shown instead; otherwise the trimmed answer
        // is kept for matching against each row's displayed text, ignoring case, and only the
        // first matching row is marked.
        if (question.getSelectedAns() != null) {
            data = question.getSelectedAns().trim();
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
        }

        // Mark the chosen answer; the correct one is recoloured afterwards
        if (optionText1.getText().toString().equalsIgnoreCase(data)) {
            optionLayout1.setBackgroundResource(DrawableRes2.wrong_gradient);
        } else if (optionText2.getText().toString().equalsIgnoreCase(data)) {
            optionLayout2.setBackgroundResource(DrawableRes2.wrong_gradient);
        } else if (optionText3.getText().toString().equalsIgnoreCase(data)) {
            optionLayout3.setBackgroundResource(DrawableRes2.wrong_gradient);
        } else if (optionText4.getText().toString().equalsIgnoreCase(data)) {
            optionLayout4.setBackgroundResource(DrawableRes2.wrong_gradient);
        } else if (optionText5.getText().toString().equalsIgnoreCase(data)) {
            optionLayout5.setBackgroundResource(DrawableRes2.wrong_gradient);
        }

        // Must run after the wrong-answer marking so that a correct choice ends right, not wrong;
        // for example, chosen "Paris" with true answer "paris" both match the same row, which ends
        // with right_gradient.
        highlightCorrectAnswer(question);

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the raw question string rather than the rendered HTML, and QUEUE_FLUSH
                // drops anything still being spoken.
                textToSpeech.speak(question.getQuestion(), TextToSpeech.QUEUE_FLUSH, null);

            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine; the null check covers a fragment destroyed before its view
        // was ever created.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    public void initTextToSpeech() {
        // Shuts down an engine from an earlier view creation before building a new one, so only
        // one engine is held at a time.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language, rate and pitch are applied only after the engine reports a start
                // without error.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(AppConstants.ttsLanguage);
                    textToSpeech.setSpeechRate(1.0f);
                    textToSpeech.setPitch(1.1f);
                }
            }
        });
    }

    /**
     * Paints the first row whose displayed text equals the true answer, ignoring case, with
     * right_gradient; if no row matches, nothing changes.
     */
    public void highlightCorrectAnswer(Question question) {
        if (optionText1.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionLayout1.setBackgroundResource(DrawableRes2.right_gradient);
        } else if (optionText2.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionLayout2.setBackgroundResource(DrawableRes2.right_gradient);
        } else if (optionText3.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionLayout3.setBackgroundResource(DrawableRes2.right_gradient);
        } else if (optionText4.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionLayout4.setBackgroundResource(DrawableRes2.right_gradient);
        } else if (optionText5.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionLayout5.setBackgroundResource(DrawableRes2.right_gradient);
        }
    }
}
