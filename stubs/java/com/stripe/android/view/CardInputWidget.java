// Stand-in (stubs/) for the Stripe Android SDK's CardInputWidget: three fields (card number,
// expiry MM/YY, CVC) whose content becomes the card of a payment once it is valid (a number of
// 12 to 19 digits passing the Luhn check, an expiry not in the past, a CVC of 3 or 4 digits).
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

public class CardInputWidget extends LinearLayout {
    public final EditText numberField;
    public final EditText expiryField;
    public final EditText cvcField;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        numberField = field(context, "Card number", 2f);
        expiryField = field(context, "MM/YY", 1f);
        cvcField = field(context, "CVC", 1f);
    }

    private EditText field(Context context, String hint, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setContentDescription(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    /** The card, or null while the fields do not hold a valid one. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String number = numberField.getText().toString().replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            return null;
        }
        String[] expiry = expiryField.getText().toString().trim().split("/");
        if (expiry.length != 2 || !expiry[0].matches("\\d{1,2}") || !expiry[1].matches("\\d{2}|\\d{4}")) {
            return null;
        }
        int month = Integer.parseInt(expiry[0]);
        int year = Integer.parseInt(expiry[1]);
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        if (month < 1 || month > 12 || year < now.get(Calendar.YEAR)
                || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1)) {
            return null;
        }
        if (!cvcField.getText().toString().trim().matches("\\d{3,4}")) {
            return null;
        }
        return PaymentMethodCreateParams.create(new PaymentMethodCreateParams.Card(number.substring(number.length() - 4)));
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
